/*
 * Copies the optional "type", "message" and "field" string values of one JSON message object into
 * public fields.
 */
package br.ind.siam.x.json;

import javax.json.JsonObject;
import javax.json.JsonString;

@SuppressWarnings("javadoc")
public final class SiamXJson_messages {

  public String type;
    public String message;
    public String field;

  public SiamXJson_messages(JsonObject json) {

	// @formatter:off

	type = newString(json.getJsonString("type"));
	message = newString(json.getJsonString("message"));
	field = newString(json.getJsonString("field"));

	// @formatter:on
  }

  /**
   * @param string
   * @return
   */
  private static final String newString(JsonString string) {
    // A key with no mapping leaves its field null rather than throwing.
    return string == null ? null : string.getString();
  }

}
