/*
 * Converts between JSON text and Java values, using the javax.json parser for input and hand-built
 * strings for output, and posts JSON over HTTP. Decoding parses text into a JsonObject or
 * JsonArray, then either copies the entries into plain maps (decodeObject, decodeArray) or walks
 * the keys and writes each matching field of a target object through IntrospectionUtils, recursing
 * into nested objects whose type SiamUtils.isSiamObject accepts. Encoding reads an object's fields
 * by reflection, and value picks the JSON form of each, calling back into encode, encodeArray or
 * encodeEnum for nested values. Both sides share conventions so output can be read back: enums
 * travel as "Type.CONSTANT", and "filtro" lists are keyed by element type name. postUrl sends
 * encoded JSON and answers with a string, turning HTTP and connection failures into a status JSON
 * built by encode.
 */
package br.ind.siam.utils;

import br.ind.siam.SiamUtils;
import br.ind.siam.model.enums.FinalStatus;

import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonNumber;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonString;
import javax.json.JsonValue;
import javax.xml.datatype.XMLGregorianCalendar;

public final class JsonUtils
{
	/**
	 * Same text that encodeArray produces for an array with no elements.
	 */
	public static final String EMPTY_LIST = "[]";
	/**
	 * Written by value in place of a positive infinite Double or Float, with the negative form
	 * below for negative infinity, since JSON has no infinity literal.
	 */
	private static final String INFINITY_POSITIVE = "1E9999";
	private static final String INFINITY_NEGATIVE = "-1E9999";

	public static final int LINE_SIZE = 2048;
	
	public static final String json = "json";

	/**
	 * Fills objJson from a parsed JsonObject and returns the same instance; json must be a
	 * JsonObject or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T decode(Object json, T objJson)
	{
		JsonObject joRoot = (JsonObject)json;
		Iterator<String> iteKeys = joRoot.keySet().iterator();
		Object value;
		Field field;
		Object arr;

		while (iteKeys.hasNext())
		{
			String key = iteKeys.next();
			value = joRoot.get(key);
			field = IntrospectionUtils.getField(key, objJson);

			// Keys with no matching field are skipped, so extra JSON members are ignored.
			if (field == null)
				continue;
			else if (value instanceof JsonString)
				IntrospectionUtils.setValue(field, objJson, decodeEnumOrString(field.getType(), ((JsonString)value).getString()));
			else if (value instanceof JsonNumber)
				IntrospectionUtils.setValue(field, objJson, decodeNumber(field.getType(), (JsonNumber)value));
			else if (value instanceof JsonObject)
			{
				// Nested objects become a fresh instance of the field type, decoded recursively;
				// other field types receive a Map from decodeObject.
				if (SiamUtils.isSiamObject(field.getType()))
					IntrospectionUtils.setValue(field, objJson, decode(value, IntrospectionUtils.newObject(field.getType())));
				else
					IntrospectionUtils.setValue(field, objJson, decodeObject(value));
			} // fim else-if JsonObject
			else if (value instanceof JsonArray)
			{
				// Array types are recognised by the element class name, e.g. a Map[] field has
				// type name "[Ljava.util.Map;", which ends with "java.util.Map;". Each array
				// element must be a JSON object and becomes a HashMap; booleans and nulls inside
				// it are dropped.
				if (field.getType().getName().endsWith(Map.class.getName() + ";"))
				{
					Object[] objs = (Object[])IntrospectionUtils.newArrayForField(field, ((JsonArray)value).size());
					Map<String, Object> mapLocal;
					JsonObject joArrayValue;
					Object obj;
				
					for (int i = 0; i < ((JsonArray)value).size(); i++)
					{
						joArrayValue = ((JsonArray)value).getJsonObject(i);
						mapLocal = new HashMap<>();
					
						for (String keyArrayValue : joArrayValue.keySet())
						{
							obj = joArrayValue.get(keyArrayValue);
						
							if (obj instanceof JsonString)
								mapLocal.put(keyArrayValue, ((JsonString)obj).getString());
							else if (obj instanceof JsonNumber)
								mapLocal.put(keyArrayValue, numberValue((JsonNumber)obj));
							else if (obj instanceof JsonObject)
								mapLocal.put(keyArrayValue, decodeObject(obj));
							else if (obj instanceof JsonArray)
								mapLocal.put(keyArrayValue, decodeArray(obj));
						}
					
						objs[i] = mapLocal;
					}
					
					IntrospectionUtils.setValue(field, objJson, objs);
				} // fim if map
				else if (field.getType().getName().endsWith(Long.class.getName() + ";"))
				{
					// Every element must be a JSON number; longValue truncates any fraction.
					Object[] objs = (Object[])IntrospectionUtils.newArrayForField(field, ((JsonArray)value).size());
					
					for (int i = 0; i < ((JsonArray)value).size(); i++)
						objs[i] = ((JsonArray)value).getJsonNumber(i).longValue();
					
					IntrospectionUtils.setValue(field, objJson, objs);
				} // fim Long[]
				else if (field.getType().getName().endsWith(Integer.class.getName() + ";"))
				{
					// intValueExact throws ArithmeticException for fractions or values outside int
					// range, e.g. 2.5 or 3000000000.
					Object[] objs = (Object[])IntrospectionUtils.newArrayForField(field, ((JsonArray)value).size());
					
					for (int i = 0; i < ((JsonArray)value).size(); i++)
						objs[i] = ((JsonArray)value).getJsonNumber(i).intValueExact();
					
					IntrospectionUtils.setValue(field, objJson, objs);
				} // fim Integer[]
				else if (field.getType().getName().endsWith(Boolean.class.getName() + ";"))
				{
					// Every element must be a JSON boolean, or getBoolean throws
					// ClassCastException.
					Object[] objs = (Object[])IntrospectionUtils.newArrayForField(field, ((JsonArray)value).size());
					
					for (int i = 0; i < ((JsonArray)value).size(); i++)
						objs[i] = ((JsonArray)value).getBoolean(i);
					
					IntrospectionUtils.setValue(field, objJson, objs);
				} // fim Boolean[]
				else if (field.getType() == List.class || field.getType() == ArrayList.class)
				{
					// List fields always receive a new ArrayList, replacing any list already in
					// the field.
					List<Object> ints = new ArrayList<>();
					
					// A "filtro" array holds objects like {"abc": {...}}; each key becomes a class
					// name under br.ind.siam.dto.filtros.v1_0_0 built from
					// StringUtils.captalizeFirstFound(key) plus "Pojo", and the body is decoded
					// into a new instance of it. This mirrors encodeArray with usarObjetoNoValor
					// set.
					if (key.equals("filtro"))
					{
						JsonObject joFiltro;
						JsonObject joChild;
						
						for (int i = 0; i < ((JsonArray)value).size(); i++)
						{
							joFiltro = (JsonObject)((JsonArray)value).get(i);
							
							// each key names the filter type, whose value is the filter body
							for (String key2 : joFiltro.keySet())
							{
								joChild = (JsonObject)joFiltro.get(key2);
								
								if (joChild != null)
									ints.add(decode(joChild, IntrospectionUtils.newObject("br.ind.siam.dto.filtros.v1_0_0." + StringUtils.captalizeFirstFound(key2) + "Pojo")));
							}
						}
					}
					else
					{
						// Object elements are decoded into an instance made from the list's
						// generic element type; strings and numbers go through the one-argument
						// decode, and other kinds throw IllegalAccessError.
						for (int i = 0; i < ((JsonArray)value).size(); i++)
							ints.add(((JsonArray)value).get(i) instanceof JsonObject ? decode(((JsonArray)value).get(i), IntrospectionUtils.newObjectForList(field.getGenericType())) : decode(((JsonArray)value).get(i)));
					}
					IntrospectionUtils.setValue(field, objJson, ints);
				} // fim List
				else if (field.getType() == Byte[].class)
				{
					// Elements are expected to be integral numbers, narrowed to byte, e.g. 300
					// becomes 44.
					Byte[] bytes = new Byte[((JsonArray)value).size()];
					
					for (int i = 0; i < ((JsonArray)value).size(); i++)
					{
						arr = ((JsonArray)value).get(i) == null ? null : decode(((JsonArray)value).get(i));
						bytes[i] = arr == null ? null : ((Long)arr).byteValue();
					}
					
					IntrospectionUtils.setValue(field, objJson, bytes);
				} // fim Byte[]
				else
					throw new IllegalAccessError("jsonutils non implemented (2)!!! field: " + field);
			} // JsonArray
			else if (value instanceof JsonValue)
			{
				// JSON true and false set the matching Boolean; JSON null falls here too but
				// leaves the field unchanged.
				if (((JsonValue)value).getValueType() == JsonValue.ValueType.TRUE)
					IntrospectionUtils.setValue(field, objJson, Boolean.TRUE);
				else if (((JsonValue)value).getValueType() == JsonValue.ValueType.FALSE)
					IntrospectionUtils.setValue(field, objJson, Boolean.FALSE);
			}
		} // fim while

		return objJson;
	}
	/**
	 * Returns null for empty input; otherwise the text must be a JSON object, and the result is
	 * the flat map made by decodeObject.
	 */
	public static Map<String, Object> decode(String jsonStr)
	{
		if (StringUtils.empty(jsonStr))
			return null;
		
		return decodeObject(Json.createReader(new StringReader(jsonStr)).readObject());
	}
	/**
	 * With ignoreError set, any runtime failure while parsing or converting gives null instead of
	 * an exception.
	 */
	public static Map<String, Object> decode(String jsonStr, boolean ignoreError)
	{
		try
		{
			return decode(jsonStr);
		}
		catch (Exception e)
		{
			if (!ignoreError)
				throw e;
			else
				return null;
		}
	}
	/**
	 * Empty input clears obj and returns null. Otherwise the text must be a top-level array; each
	 * element is decoded into a new clazz instance and appended to obj, which must be non-null and
	 * is not cleared first.
	 */
	public static <T> List<T> decode(String jsonStr, List<T> obj, Class<T> clazz)
	{
		if (StringUtils.empty(jsonStr))
		{
			if (obj != null)
				obj.clear();
			
			return null;
		}
		
		JsonArray arr = Json.createReader(new StringReader(jsonStr)).readArray();
		
		for (JsonValue item : arr)
			obj.add(decode(item, IntrospectionUtils.newObject(clazz)));
		
		return obj;
	}
	/**
	 * Parses the text as one JSON object and fills objJson through the private decode; empty input
	 * gives null and leaves objJson untouched.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T decode(String jsonStr, T objJson)
	{
		if (StringUtils.empty(jsonStr))
			return null;
		
		JsonReader jr = Json.createReader(new StringReader(jsonStr));
		
		return (T)decode(jr.readObject(), objJson);
	}
	public static <T> T decode(String jsonStr, T objJson, boolean ignoreError)
	{
		try
		{
			return decode(jsonStr, objJson);
		}
		catch (Exception e)
		{
			if (!ignoreError)
				throw e;
			else
				return null;
		}
	}
	/**
	 * Converts one scalar JSON value: strings to String, numbers through numberValue; any other
	 * kind throws IllegalAccessError.
	 */
	private static <T> Object decode(T arrValue)
	{
		if (arrValue instanceof JsonString)
			return ((JsonString)arrValue).getString();
		else if (arrValue instanceof JsonNumber)
			return numberValue((JsonNumber)arrValue);
		else
			throw new IllegalAccessError("jsonutils non implemented (1)!!! json: " + arrValue);
	}
	/**
	 * Each element must be a JSON object. Nested objects are kept as their JSON text, nested
	 * arrays recurse, and booleans and nulls are left out of the map.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object>[] decodeArray(Object json)
	{
		JsonArray joValue = (JsonArray)json;
		Map<String, Object>[] arr = new HashMap[joValue.size()];
		Iterator<String> iteSubKeys;
		Map<String, Object> map;
		JsonObject jo;
		String key2;
		Object value;
		
		for (int i = 0; i < joValue.size(); i++)
		{
			jo = joValue.getJsonObject(i);
			iteSubKeys = jo.keySet().iterator();
			map = new HashMap<>();
			
			while (iteSubKeys.hasNext())
			{
				key2 = iteSubKeys.next();
				value = jo.get(key2);
				
				if (value instanceof JsonString)
					map.put(key2, ((JsonString)value).getString());
				else if (value instanceof JsonNumber)
					map.put(key2, numberValue((JsonNumber)value));
				else if (value instanceof JsonObject)
					map.put(key2, ((JsonObject)value).toString());
				else if (value instanceof JsonArray)
					map.put(key2, decodeArray(value));
			}
			
			arr[i] = map;
		}
		
		return arr;
	}
	/**
	 * Enum values may arrive as "Type.CONSTANT", as encodeEnum writes them, or as the bare
	 * constant; names that match no constant give null rather than an exception.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object decodeEnumOrString(Class<?> fieldType, String string)
	{
		if (fieldType.isEnum())
		{
			Class enumClass = IntrospectionUtils.newClass(fieldType.getName());
			
			if (string.contains("."))
			{
				// Only the text between the first and second dot is kept, e.g. "Status.ATIVO"
				// gives "ATIVO".
				string = string.split("\\.")[1];
				
				if (EnumUtils.contains((Enum[])enumClass.getEnumConstants(), string))
					return Enum.valueOf(enumClass, string);
				else
					return null;
			}
			else
			{
				if (EnumUtils.contains((Enum[])enumClass.getEnumConstants(), string))
					return Enum.valueOf(enumClass, string);
				else
					return null;
			}
		}
		else
			return string;
	}
	/**
	 * Converts by the declared field type: Date fields read epoch milliseconds, Integer and the
	 * default Long use exact conversion and throw ArithmeticException on fractions or overflow,
	 * and Double and Float accept fractions.
	 */
	private static Object decodeNumber(Class<?> fieldType, JsonNumber jn)
	{
		if (fieldType == Date.class)
			return new Date(jn.longValueExact());
		else if (fieldType == Integer.class)
			return jn.intValueExact();
		else if (fieldType == Double.class)
			return jn.doubleValue();
		else if (fieldType == Float.class)
			return (float)jn.doubleValue();
		else
			return jn.longValueExact();
	}
	/**
	 * Builds a flat map of one JSON object; nested objects are stored as their JSON text, not as
	 * maps.
	 */
	private static Map<String, Object> decodeObject(Object json)
	{
		JsonObject joValue = (JsonObject)json;
		Map<String, Object> map = new HashMap<>();
		Iterator<String> iteSubKeys = joValue.keySet().iterator();
		
		while (iteSubKeys.hasNext())
		{
			String key = iteSubKeys.next();
			Object value = joValue.get(key);
			
			if (value instanceof JsonString)
				map.put(key, ((JsonString)value).getString());
			else if (value instanceof JsonNumber)
				map.put(key, numberValue((JsonNumber)value));
			else if (value instanceof JsonObject)
				map.put(key, ((JsonObject)value).toString());
			else if (value instanceof JsonArray)
				map.put(key, decodeArray(value));
		}
		
		return map;
	}
	public static String encode(FinalStatus status, String versao)
	{
		// The versao part supplies the closing quote of "erro" when present, e.g. null gives
		// {"status":N,"erro":"NAME"} and "1.0" gives {"status":N,"erro":"NAME","versao":"1.0"}.
		return "{\"status\":" + status.getValue() + ",\"erro\":\"" + status.name() + (versao == null ? "" : "\",\"versao\":\"" + versao) + "\"}";
	}
	public static String encode(FinalStatus status, String versao, String msgErro)
	{
		// Same layout as above with a "mensagemErro" member added; msgErro goes through escape, so
		// it must be non-null.
		return "{\"status\":" + status.getValue() + ",\"erro\":\"" + status.name() + (versao == null ? "" : "\",\"versao\":\"" + versao) + "\",\"mensagemErro\":\"" + escape(msgErro) + "\"}";
	}
	/**
	 * Writes each message as an object with type and escaped message, adding field and thrownClass
	 * only when set; elements are separated by ", ", and a null list gives [].
	 */
	public static String encode(List<ReturnMessage> result)
	{
		StringBuilder builder = new StringBuilder();
		ReturnMessage tempReturnMessage;
		
		builder.append('[');
		
		if (result != null)
		{
			int size = result.size();
			
			for (int i = 0; i < size; i++)
			{
				tempReturnMessage = result.get(i);
				
				builder.append('{');
				builder.append("\"type\":");
				builder.append("\"");
				builder.append(StringUtils.nullSafe(tempReturnMessage.getType().name()));
				builder.append("\"");
				builder.append(",");
				builder.append("\"message\":");
				builder.append("\"");
				builder.append(JsonUtils.escape(StringUtils.nullSafe(tempReturnMessage.getMessage())));
				builder.append("\"");
				
				if (!StringUtils.empty(tempReturnMessage.getField()))
				{
					builder.append(",");
					builder.append("\"field\":");
					builder.append("\"");
					builder.append(tempReturnMessage.getField());
					builder.append("\"");
				}
				
				if (tempReturnMessage.getThrownClass() != null)
				{
					builder.append(",");
					builder.append("\"thrownClass\":");
					builder.append("\"");
					builder.append(tempReturnMessage.getThrownClass());
					builder.append("\"");
				}
				
				builder.append('}');
				
				if (i < size - 1)
					builder.append(", ");
			}
		}
		
		return builder.append(']').toString();
	}
	/**
	 * Keys are turned into strings and escaped; a null value yields the text null because value
	 * returns null and StringBuilder appends it as "null".
	 */
	public static String encode(Map<?, ?> map)
	{
		if (map == null)
			return StringUtils.NULL;

		StringBuilder builder = new StringBuilder();
		Set<?> set = map.keySet();
		Object obj;

		builder.append('{');

		for (Iterator<?> iterator = set.iterator(); iterator.hasNext();)
		{
			obj = iterator.next();

			builder.append("\"");
			builder.append(escape(String.valueOf(obj)));
			builder.append("\"");
			builder.append(":");
			builder.append(value(map.get(obj), null, false));

			if (iterator.hasNext())
				builder.append(",");
		}

		builder.append('}');

		return builder.toString();
	}
	public static String encode(Object obj)
	{
		return encode(obj, null);
	}
	/**
	 * Primitive arrays are boxed through toObjectArray before encoding. For other objects every
	 * field read by IntrospectionUtils is written, except fields whose value is the same instance
	 * as objIgnore and fields that are null, which value turns into a skipped null.
	 */
	public static String encode(Object obj, Object objIgnore)
	{
		if (obj == null)
			return StringUtils.NULL;
		else if (obj.getClass().isArray())
			return encodeArray(obj instanceof Object[] ? (Object[]) obj : toObjectArray(obj), false);
		else if (obj instanceof List<?>)
			return encodeArray(((List<?>)obj).toArray(), false);
		else if (obj.getClass() == String.class)
			return value(obj, objIgnore, false);
		else
		{
			StringBuilder builder = new StringBuilder();
			List<Field> fields = IntrospectionUtils.getFields(obj.getClass(), null);
			Field field;
			
			builder.append('{');

			// Records the length after the opening brace, so a comma is added only once a member
			// has been written.
			int lengthStart = builder.length();
			for (int i = 0, size = fields.size(); i < size; i++)
			{
				field = fields.get(i);
				Object value = IntrospectionUtils.getValue(field, obj);
				
				if (value == objIgnore)
					continue;
			
				// A field named "filtro" makes list values wrap each element with its type name,
				// matching the "filtro" handling in decode.
				String valueStr = value(value, obj, (field.getName().equals("filtro")));

				if (valueStr != null)
				{
					if (builder.length() > lengthStart)
						builder.append(",");

					builder.append("\"");
					builder.append(field.getName());
					builder.append("\"");
					builder.append(":");
					builder.append(valueStr);
				}
			}

			builder.append('}');

			return builder.toString();
		}
	}
	/**
	 * With usarObjetoNoValor, each element becomes {"name":value}, where name is the class simple
	 * name without its last "Pojo", passed through StringUtils.uncaptalizeFirstFound.
	 */
	public static String encodeArray(Object[] arr, boolean usarObjetoNoValor)
	{
		if (arr == null)
			return StringUtils.NULL;

		StringBuilder builder = new StringBuilder();

		builder.append('[');

		for (int i = 0; i < arr.length; i++)
		{
			Object obj = arr[i];
			
			if (usarObjetoNoValor)
				builder.append("{\"" + StringUtils.uncaptalizeFirstFound(StringUtils.replaceLast(obj.getClass().getSimpleName(), "Pojo", "")) + "\":");

			builder.append(value(obj, null, false));

			if (usarObjetoNoValor)
				builder.append('}');
			
			if (i < arr.length - 1)
				builder.append(",");
		}

		builder.append(']');

		return builder.toString();
	}
	/**
	 * Produces a quoted "Type.CONSTANT" string, e.g. constant ATIVO of enum Status gives
	 * "Status.ATIVO"; decodeEnumOrString reads this form back.
	 */
	public static String encodeEnum(Enum<?> enumObj)
	{
		return "\"" + StringUtils.replaceLast(enumObj.getClass().getSimpleName(), "Pojo", "") + "." + enumObj.name() + "\"";
	}
	/**
	 * Backslashes are doubled first, so the backslashes added for quotes and control characters
	 * are not doubled again, e.g. a"b becomes a\"b and a newline becomes the two characters \n.
	 */
	public static String escape(String string)
	{
		return string.
				replaceAll("\\\\", "\\\\\\\\").    // \
				replaceAll("\"", "\\\\\"").        // "
				replaceAll("\r", "\\\\\\r").       // "\r"
				replaceAll("\n", "\\\\\\n").       // "\n"
				replaceAll("\t", "\\\\\\t");       // "\t"
	}
	/**
	 * Uses plain replace, not a regex, to put a backslash before every single quote.
	 */
	public static String escapeQuote(String string)
	{
		return string.replace("'", "\\'");
	}
	/**
	 * Adds a line separator after a ':', ',' or '}' once at least size characters have passed
	 * since the last break, but never inside a quoted string.
	 */
	public static String lineBreak(String json, int size)
	{
		if (json == StringUtils.NULL)
			return StringUtils.NULL;

		StringBuilder strbuilder = new StringBuilder();
		char[] chars = json.toCharArray();
		int total = 0;
		boolean foundQuote = false, firstQuote = false;
		char lastChar = 0;

		for (char charac : chars)
		{
			total++;
			strbuilder.append(charac);

			// The opening quote sets both flags; firstQuote stops the same character from being
			// taken as the closing quote further down.
			if (charac == '"' && !foundQuote)
				foundQuote = firstQuote = true;

			// The counter keeps growing inside strings, so the break lands on the first separator
			// after the string ends.
			if (total >= size && (charac == ':' || charac == ',' || charac == '}') && !foundQuote)
			{
				strbuilder.append(System.lineSeparator());
				total = 0;
			}

			if (firstQuote)
				firstQuote = false;
			else if (charac == '"' && lastChar != '\\' && foundQuote)
				foundQuote = false;

			// An escaped backslash pair resets lastChar, so in "a\\" the final quote still closes
			// the string instead of counting as escaped.
			lastChar = (lastChar == '\\' && charac == '\\') ? 0 : charac;
		}

		return strbuilder.toString();
	}
	public static String postUrl(String url, int timeout, Object obj)
	{
		return postUrl(url, timeout, encode(obj, null));
	}
	public static String postUrl(String url, int timeout, String json)
	{
		try
		{
			// One-slot out parameter that UrlUtils.postUrl fills with the HTTP response code.
			int[] codes = {0};
			String msg = StringUtils.empty(json) ? null : json;
			// An empty body is sent as null rather than as zero bytes; the body is UTF-8 encoded
			// to match the content type.
			String retorno = UrlUtils.postUrl(url, timeout, "application/json;charset=UTF-8", msg == null ? null : msg.getBytes(StandardCharsets.UTF_8), codes);
			
			// Any status other than 200 turns the response body into an ERRO_HTTP_STATUS JSON
			// carrying the code and body.
			return codes[0] == HttpURLConnection.HTTP_OK ? retorno : encode(FinalStatus.ERRO_HTTP_STATUS, null, "Response Code: " + codes[0] + "\n" + retorno);
		}
		catch (Exception e)
		{
			Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
			
			// The exception's cause, not the exception itself, is checked, so a refused connection
			// or a timeout wrapped by UrlUtils maps to its own status.
			if (ExceptionUtils.isClass(e.getCause(), ConnectException.class))
				return encode(FinalStatus.CONEXAO_NEGADA, null, FinalStatus.CONEXAO_NEGADA.getMsg());
			else if (ExceptionUtils.isClass(e.getCause(), SocketTimeoutException.class))
				return encode(FinalStatus.TIMEOUT, null, FinalStatus.TIMEOUT.getMsg());
			else
				return encode(FinalStatus.ERRO_REQUISICAO, null, StringUtils.nullSafe(e.getMessage()));
		}
	}
	/**
	 * Returns null for null input, which callers treat as "omit" or print as null. Only Strings
	 * are quoted; numbers, booleans and other types use escaped toString without quotes.
	 */
	private static String value(Object obj, Object objIgnore, boolean filtro)
	{
		if (obj == null)
			return null;

		StringBuilder builder = new StringBuilder();

		boolean primitivo = obj instanceof String;
		if (primitivo)
			builder.append("\"");

		// Dates, both XMLGregorianCalendar and Date, are written as epoch milliseconds, which
		// decodeNumber reads back for Date fields.
		if (obj instanceof XMLGregorianCalendar)
			builder.append(XMLGregorianCalendarUtils.toDate((XMLGregorianCalendar)obj).getTime());
		else if (obj instanceof Date)
			builder.append(((Date)obj).getTime());
		else if (obj instanceof Map<?, ?>)
			builder.append(encode((Map<?, ?>)obj));
		else if (obj instanceof Object[])
			builder.append(encodeArray((Object[]) obj, false));
		else if (EnumUtils.isEnum(obj))
			builder.append(encodeEnum((Enum<?>)obj));
		else if (SiamUtils.isSiamObject(obj))
			builder.append(encode(obj, objIgnore));
		else if (obj instanceof List<?>)
			builder.append(encodeArray(((List<?>)obj).toArray(), filtro));
		else if (obj instanceof Double)
		{
			// NaN becomes JSON null, and infinities become the INFINITY constants, since neither
			// is valid JSON.
			if (Double.isNaN((Double)obj))
				builder.append("null");
			else if (Double.isInfinite((Double)obj) && (Double)obj > 0)
				builder.append(INFINITY_POSITIVE);
			else if (Double.isInfinite((Double)obj) && (Double)obj < 0)
				builder.append(INFINITY_NEGATIVE);
			else
				builder.append(obj.toString());
		}
		else if (obj instanceof Float)
		{
			if (Float.isNaN((Float)obj))
				builder.append("null");
			else if (Float.isInfinite((Float)obj) && (Float)obj > 0)
				builder.append(INFINITY_POSITIVE);
			else if (Float.isInfinite((Float)obj) && (Float)obj < 0)
				builder.append(INFINITY_NEGATIVE);
			else
				builder.append(obj.toString());
		}
		else
			builder.append(escape(obj.toString()));

		if (primitivo)
			builder.append("\"");

		return builder.toString();
	}

	/**
	 * Integral values fitting in a long come back as Long, others as Double, e.g. 3 gives 3L and
	 * 2.5 gives 2.5.
	 */
	private static Object numberValue(JsonNumber jn)
	{
		try
		{
			return jn.longValueExact();
		}
		catch (ArithmeticException e)
		{
			return jn.doubleValue();
		}
	}
	private static Object[] toObjectArray(Object arr)
	{
		Object[] objs = new Object[Array.getLength(arr)];

		for (int i = 0; i < objs.length; i++)
			objs[i] = Array.get(arr, i);

		return objs;
	}

	private JsonUtils() {}
	
	/**
	 * Plain holder whose public fields mirror a JSON-RPC response with a string result.
	 */
	public static final class JsonRpcResponse
	{
		public String jsonrpc;
		public Long id;
		public String result;
	} // fim class JsonRpcResponse
}
