package br.ind.siam.x.json;

import br.ind.siam.utils.Closer;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;

/**
 * XJson
 */
@SuppressWarnings("javadoc")
public final class SiamXJson {

  public static final int SUCCESS = 0;

  /**
   * Compare with SUCCESS.
   */
  public int status;
  public SiamXJson_data data;

  public SiamXJson(JsonObject json) {
	// @formatter:off

	status = json.getInt("status");
	// Null when "data" is absent. A missing or non-numeric "status" makes getInt throw.
	data = newData(json.getJsonObject("data"));

	// @formatter:on
  }

  /**
   * Returns this object as a valid java instance
   *
   * @throws RuntimeException
   *           if JSON is invalid
   */
  public static final SiamXJson read(String str) {
	SiamXJson message = null;
	JsonReader reader = null;
	try {
	  reader = Json.createReader(new StringReader(str));
	  // reads json into jsonobject
	  JsonObject root = reader.readObject();
	  message = new SiamXJson(root);
	} catch (Exception e) {
      // Any parse or mapping failure is rethrown with the raw input embedded.
      throw new RuntimeException("[str]" + str + "[/str]", e);
	} finally {
	  // Runs on both paths; reader is still null if createReader failed.
	  Closer.close(reader);
	}
	return message;
  }

  /**
   * @param json
   * @return
   */
  private final SiamXJson_data newData(JsonObject json) {
    return json == null ? null : new SiamXJson_data(json);
  }

}
