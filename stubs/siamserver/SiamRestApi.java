/*
 * Stand-in for the SIAM server's REST API (/wssiam-ws/api/v1/...): terms of use, params, secrets,
 * notifications, keys, routes, invites, environments and reservations, kept as JSON objects with
 * the field names the app's Gson classes read, loaded from the data file's "api" object and
 * changed by the requests. Part of the SiamServer stand-in.
 */
package siamserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class SiamRestApi {

	static final class Answer {
		final int code;
		final String body;
		final String contentType;

		Answer(int code, String body, String contentType) {
			this.code = code;
			this.body = body;
			this.contentType = contentType;
		}
	}

	/** The REST dates: 2024-05-10T14:00:00.000-0300. */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	private final SiamServer server;
	private final JsonObject api;

	SiamRestApi(SiamServer server, JsonObject api) {
		this.server = server;
		this.api = api;
	}

	Answer handle(HttpExchange exchange, List<String> path, String body) {
		String method = exchange.getRequestMethod();
		String route = method + " " + String.join("/", path).replaceAll("(^|/)-?\\d+(?=/|$)", "$1{id}");
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/wssiam-ws/";
		if (route.equals("GET v1/terms/{id}/text")) {
			JsonObject term = find("terms", id(path, 2));
			return term == null ? error(404, "Termo n\u00e3o encontrado.") : new Answer(200, term.get("text").getAsString(), "text/html; charset=utf-8");
		}
		Integer user = server.userOf(exchange.getRequestHeaders().getFirst("Authorization"));
		if (user == null) return error(401, "Autentica\u00e7\u00e3o requerida.");
		Map<String, String> query = new java.util.HashMap<>();
		String rawQuery = exchange.getRequestURI().getQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		try {
			switch (route) {
				case "GET v1/terms": {
					JsonArray terms = api.getAsJsonArray("terms").deepCopy();
					for (JsonElement term : terms) {
						JsonObject object = term.getAsJsonObject();
						object.addProperty("url", base + "api/v1/terms/" + object.get("id").getAsInt() + "/text");
						object.remove("text");
					}
					return ok(terms);
				}
				case "POST v1/terms/{id}/agree": {
					JsonObject term = find("terms", id(path, 2));
					if (term == null) return error(404, "Termo n\u00e3o encontrado.");
					JsonObject agreement = JsonParser.parseString(body).getAsJsonObject();
					if (!agreement.has("location")) return error(422, "Informe a localiza\u00e7\u00e3o do aceite.");
					term.addProperty("need_agree_term", false);
					agreement.addProperty("term_id", term.get("id").getAsInt());
					agreement.addProperty("user_id", user);
					api.getAsJsonArray("agreements").add(agreement);
					return ok(agreement);
				}
				case "GET v1/params/invite":
					return ok(api.get("invite_params"));
				case "GET v1/params/devices":
					return ok(api.get("beacons"));
				case "GET v1/params/secrets": {
					JsonObject secrets = new JsonObject();
					secrets.add("instalation_secret", api.get("installation_secret"));
					secrets.add("user_secret", api.getAsJsonObject("user_secrets").get(String.valueOf(user)));
					return ok(secrets);
				}
				case "GET v1/notifications": {
					int size = api.get("page_size").getAsInt();
					int page = Integer.parseInt(query.getOrDefault("page", "1"));
					JsonArray all = api.getAsJsonArray("notifications"), result = new JsonArray();
					for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) result.add(all.get(i));
					return ok(result);
				}
				case "GET v1/keys":
					return ok(api.get("keys"));
				case "PUT v1/keys/{id}": {
					JsonObject key = find("keys", id(path, 2));
					if (key == null) return error(404, "Chave n\u00e3o encontrada.");
					JsonObject change = JsonParser.parseString(body).getAsJsonObject();
					if (!change.has("enabled")) return error(422, "Informe o estado da chave.");
					key.add("enabled", change.get("enabled"));
					return ok(key);
				}
				case "GET v1/routes":
					return ok(api.get("routes"));
				case "GET v1/invites": {
					JsonArray invites = new JsonArray();
					for (JsonElement invite : api.getAsJsonArray("invites")) invites.add(shared(invite.getAsJsonObject(), base));
					return ok(invites);
				}
				case "POST v1/invites":
					return saveInvite(null, JsonParser.parseString(body).getAsJsonObject(), base);
				case "PUT v1/invites/{id}": {
					JsonObject invite = find("invites", id(path, 2));
					return invite == null ? error(404, "Convite n\u00e3o encontrado.") : saveInvite(invite, JsonParser.parseString(body).getAsJsonObject(), base);
				}
				case "DELETE v1/invites/{id}":
					return remove("invites", id(path, 2)) ? new Answer(204, null, "application/json") : error(404, "Convite n\u00e3o encontrado.");
				case "GET v1/environments":
					return ok(api.get("environments"));
				case "GET v1/environments/{id}/reserved": {
					if (find("environments", id(path, 2)) == null) return error(404, "Ambiente n\u00e3o encontrado.");
					JsonArray reserved = new JsonArray();
					for (JsonElement element : api.getAsJsonArray("reservations")) {
						JsonObject reservation = element.getAsJsonObject();
						if (reservation.get("environment_id").getAsInt() == id(path, 2)
								&& new SimpleDateFormat("yyyy-MM-dd").format(date(reservation, "start_date")).equals(query.get("date"))) {
							JsonObject time = new JsonObject();
							time.add("start_date", reservation.get("start_date"));
							time.add("end_date", reservation.get("end_date"));
							reserved.add(time);
						}
					}
					return ok(reserved);
				}
				case "GET v1/reservations": {
					JsonArray reservations = new JsonArray();
					for (JsonElement element : api.getAsJsonArray("reservations")) {
						JsonObject reservation = element.getAsJsonObject().deepCopy();
						JsonObject invite = inviteOf(reservation.get("id").getAsInt());
						if (invite != null) reservation.add("invite", shared(invite, base));
						reservations.add(reservation);
					}
					return ok(reservations);
				}
				case "POST v1/reservations":
					return saveReservation(JsonParser.parseString(body).getAsJsonObject());
				case "DELETE v1/reservations/{id}": {
					JsonObject invite = inviteOf(id(path, 2));
					if (!remove("reservations", id(path, 2))) return error(404, "Reserva n\u00e3o encontrada.");
					if (invite != null) api.getAsJsonArray("invites").remove(invite);
					return new Answer(204, null, "application/json");
				}
				case "GET v1/reservations/{id}/invite": {
					JsonObject invite = inviteOf(id(path, 2));
					return invite == null ? error(404, "A reserva n\u00e3o tem convite.") : ok(shared(invite, base));
				}
				default:
					return error(404, "Recurso desconhecido: " + method + " " + String.join("/", path));
			}
		} catch (ParseException | RuntimeException e) {
			return error(400, "Requisi\u00e7\u00e3o inv\u00e1lida: " + e.getMessage());
		}
	}

	/** Validates and stores an invite: a reservation's (reservation_id) or one with routes and a validity. */
	private Answer saveInvite(JsonObject stored, JsonObject sent, String base) throws ParseException {
		JsonObject invite = stored == null ? new JsonObject() : stored.deepCopy();
		for (Map.Entry<String, JsonElement> field : sent.entrySet()) invite.add(field.getKey(), field.getValue());
		if (invite.has("reservation_id") && !invite.get("reservation_id").isJsonNull()) {
			if (find("reservations", invite.get("reservation_id").getAsInt()) == null) return error(422, "Reserva n\u00e3o encontrada.");
		} else {
			if (!invite.has("routes") || invite.getAsJsonArray("routes").size() == 0) return error(422, "Informe ao menos uma rota.");
			if (!date(invite, "start_date").before(date(invite, "end_date"))) return error(422, "O fim do convite deve ser depois do in\u00edcio.");
		}
		for (JsonElement element : invite.has("invitees") ? invite.getAsJsonArray("invitees") : new JsonArray()) {
			JsonObject invitee = element.getAsJsonObject();
			if (!invitee.has("id") || invitee.get("id").isJsonNull()) invitee.addProperty("id", server.newId());
			if (!invitee.has("present")) invitee.addProperty("present", false);
		}
		if (stored == null) {
			invite.addProperty("id", server.newId());
		} else {
			api.getAsJsonArray("invites").remove(stored);
		}
		api.getAsJsonArray("invites").add(invite);
		return new Answer(stored == null ? 201 : 200, shared(invite, base).toString(), "application/json");
	}

	private Answer saveReservation(JsonObject reservation) throws ParseException {
		JsonObject environment = find("environments", reservation.get("environment_id").getAsInt());
		if (environment == null) return error(422, "Ambiente n\u00e3o encontrado.");
		Date start = date(reservation, "start_date"), end = date(reservation, "end_date");
		if (!start.before(end)) return error(422, "O fim da reserva deve ser depois do in\u00edcio.");
		JsonElement term = environment.get("term");
		if (term != null && term.isJsonObject() && term.getAsJsonObject().get("need_agree_term").getAsBoolean()
				&& (!reservation.has("terms_of_use") || reservation.getAsJsonObject("terms_of_use").get("term_id").getAsInt() != term.getAsJsonObject().get("id").getAsInt())) {
			return error(422, "Aceite os termos de uso do ambiente.");
		}
		for (JsonElement element : api.getAsJsonArray("reservations")) {
			JsonObject other = element.getAsJsonObject();
			if (other.get("environment_id").equals(reservation.get("environment_id"))
					&& start.before(date(other, "end_date")) && date(other, "start_date").before(end)) {
				return error(422, "Hor\u00e1rio indispon\u00edvel.");
			}
		}
		reservation.addProperty("id", server.newId());
		api.getAsJsonArray("reservations").add(reservation);
		return new Answer(201, reservation.toString(), "application/json");
	}

	private JsonObject inviteOf(int reservationId) {
		for (JsonElement element : api.getAsJsonArray("invites")) {
			JsonElement reservation = element.getAsJsonObject().get("reservation_id");
			if (reservation != null && !reservation.isJsonNull() && reservation.getAsInt() == reservationId) return element.getAsJsonObject();
		}
		return null;
	}

	/** The invite as answered: with its share link when the server shares invites. */
	private JsonObject shared(JsonObject invite, String base) {
		JsonObject answer = invite.deepCopy();
		if (api.getAsJsonObject("invite_params").get("shareurl_enabled").getAsBoolean()) {
			answer.addProperty("share_url", base + "convite/" + invite.get("id").getAsInt());
		}
		return answer;
	}

	private JsonObject find(String list, int id) {
		for (JsonElement element : api.getAsJsonArray(list)) {
			if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
		}
		return null;
	}

	private boolean remove(String list, int id) {
		JsonObject found = find(list, id);
		return found != null && api.getAsJsonArray(list).remove(found);
	}

	private static int id(List<String> path, int index) {
		return Integer.parseInt(path.get(index));
	}

	private static Date date(JsonObject object, String field) throws ParseException {
		return new SimpleDateFormat(DATE_FORMAT).parse(object.get(field).getAsString());
	}

	private static Answer ok(JsonElement json) {
		return new Answer(200, json.toString(), "application/json");
	}

	private static Answer error(int code, String message) {
		JsonObject errors = new JsonObject();
		errors.add("errors", new JsonArray());
		errors.getAsJsonArray("errors").add(message);
		return new Answer(code, errors.toString(), "application/json");
	}
}
