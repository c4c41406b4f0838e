/*
 * Turns the "messages" array of a JSON object into a list of SiamXJson_messages, one per element,
 * keeping array order.
 */
package br.ind.siam.x.json;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;

@SuppressWarnings("javadoc")
public final class SiamXJson_data {

    public List<SiamXJson_messages> messages;

  public SiamXJson_data(JsonObject json) {

	messages = newList(json.getJsonArray("messages"));

  }

  /**
   * @param jsonArray
   * @return
   */
  private final List<SiamXJson_messages> newList(JsonArray jsonArray) {
	// An empty array gives an empty list; every element must be a JSON object, since getJsonObject
	// casts each one.
	int size = jsonArray.size();
	List<SiamXJson_messages> result = new ArrayList<>(size);
	int i = 0;
	while (i < size) {
	  SiamXJson_messages message = new SiamXJson_messages(jsonArray.getJsonObject(i));
	  result.add(message);
	  i++;
	}
	return result;
  }

}
