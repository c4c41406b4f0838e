package br.ind.siam.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UrlUtils {

	public static final String CONTENT_TYPE = "Content-type";

	public static final String CONTENT_TYPE__AAPPLICATION_OCTET_STREAM = "application/octet-stream";

	public static final String CONTENT_TYPE__APPLICATION_JSON = "application/json;charset=UTF-8";

	public static final int HTTP_NOT_FOUND = 404;

	public static final int HTTP_OK = 200;

	public static final int HTTP_UNAUTHORIZED = 401;

	public static final String METHOD_GET = "GET";

	public static final String METHOD_POST = "POST";

	public static final String PROTOCOL__FTTP = "ftp://";

	public static final String PROTOCOL__HTTP = "http://";

	public static final String PROTOCOL__HTTPS = "https://";

	/**
	 * Adds a parameter to the specified URL.
	 * <pre>
	 * UrlUtils.addParameter("http://foo.bar", "a", "1") = http://foo.bar?a=1
	 * UrlUtils.addParameter("http://foo.bar/", "a", "1") = http://foo.bar/?a=1
	 * UrlUtils.addParameter("http://foo.bar?a=1", "b", "2") = http://foo.bar?a=1&b=2
	 * UrlUtils.addParameter("http://foo.bar/?a=1", "b", "2") = http://foo.bar/?a=1&b=2
	 * UrlUtils.addParameter("http://foo.bar?a=1&", "b", "2") = http://foo.bar?a=1&b=2
	 * UrlUtils.addParameter("http://foo.bar/?a=1&", "b", "2") = http://foo.bar/?a=1&b=2
	 * </pre>
	 *
	 * @param url
	 * @param parameter
	 * @param value
	 * @return The new URL.
	 * @throws MalformedURLException
	 */
	public static String addParameter(String url, String parameter, String value) throws MalformedURLException {
		String query = new URL(url).getQuery();
		StringBuilder s = new StringBuilder(url);

		if (StringUtils.empty(query)) {
			if (query == null) {
				s.append('?');
			}
		}
		else if (!query.endsWith("&")) {
			s.append('&');
		}

		// Name and value are appended exactly as given; only addParameters passes values through
		// escape().
		s.append(parameter).append('=').append(value);

		return s.toString();
	}

	/**
	 * Adds the specified map as parameters to the specified url.
	 *
	 * @param url
	 * @param parameters
	 * @return The new URL.
	 * @throws MalformedURLException
	 */
	public static final String addParameters(String url, Map<String, Object> parameters) throws MalformedURLException {
		StringBuilder s = new StringBuilder();

		if (parameters != null) {
			for (Map.Entry<String, Object> entry : parameters.entrySet()) {
				// Entries with a null value are skipped entirely, including their key.
				Object value = entry.getValue();

				if (value != null) {
					// The URL is parsed only when the first non-null value is found, so the
					// separator is chosen once. A malformed url throws only if at least one value
					// is non-null.
					if (s.length() == 0) {
						String query = new URL(url).getQuery();

						s.append(url);

						if (query == null) {
							s.append('?');
						}
						else {
							s.append('&');
						}
					}
					else {
						s.append('&');
					}

					s.append(entry.getKey());
					s.append("=");
					// Values are UTF-8 form-encoded; keys are appended unencoded.
					s.append(UrlUtils.escape(value.toString()));
				}
			}
		}

		return (s.length() == 0) ? url : s.toString();
	}

	public static final String buildFtp(String user, String host, int port, String path) {
		return putProtocol(
			StringUtils.valSep(user, "@") +
				host + ":" + port + "/" + StringUtils.slashSafe(StringUtils.nullSafe(path)), PROTOCOL__FTTP);
	}

	public static final String buildHttp(String host, int port, String path) {
		return
			putProtocol(host + ":" + port + "/" + StringUtils.nullSafe(path), PROTOCOL__HTTP);
	}

	public static final String buildHttps(String host, int port, String path) {
		return
			putProtocol(host + ":" + port + "/" + StringUtils.nullSafe(path), PROTOCOL__HTTPS);
	}

	public static final URL createURL(String url, boolean silent) {
		try {
			return new URL(url);
		}
		catch (MalformedURLException murle) {
			// With silent set, a malformed URL yields null instead of a RuntimeException.
			if (silent) {
				return null;
			}

			throw ExceptionUtils.runtimeException(murle, ExceptionUtils.message(murle));
		}
	}

	/**
	 * Performs URL escape on the specified string.
	 *
	 * @param text The text that should be escaped
	 * @return The escaped text
	 */
	public static final String escape(final String text) {
		try {
			return (text == null) ? null : URLEncoder.encode(text, "UTF-8");
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static final String getParent(URL url) {
		String f = url.toExternalForm();
		int slash = f.lastIndexOf('/', f.length() - 2);

		return (slash < 0) ? null : f.substring(0, slash);
	}

	/**
	 * Fetches the data from the specified host using the <b>GET</b> method.
	 *
	 * @param uri
	 * @param timeout
	 * @param code
	 * @return
	 */
	public static final String getUrl(String uri, int timeout, int[] code) {
		return getUrl(uri, timeout, code, null, null);
	}

	/**
	 * Fetches the data from the specified host using the <b>GET</b> method.
	 *
	 * @param uri
	 * @param timeout
	 * @param code
	 * @param header
	 * @param data
	 * @return
	 */
	public static final String getUrl(String uri, int timeout, int[] code, String header, String data) {
		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(uri);

			conn = (HttpURLConnection)url.openConnection();

			// The same timeout, in milliseconds, applies to both connecting and reading;
			// HttpURLConnection treats 0 as no limit.
			conn.setRequestMethod(METHOD_GET);
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);

			if (url.getUserInfo() != null) {
				conn.setRequestProperty("Authorization", "Basic " + Base64Utils.encode(url.getUserInfo().getBytes(StandardCharsets.UTF_8)));
			}

			if (header != null) {
				conn.setRequestProperty(header, data);
			}

			// For a non-200 response, getInputStream() throws for error codes, so the error stream
			// is preferred. It falls back to the input stream only when getErrorStream() is null,
			// meaning there is no error body.
			if (conn.getResponseCode() == HTTP_OK) {
				is = conn.getInputStream();
			}
			else if (conn.getResponseCode() == HTTP_UNAUTHORIZED) {
				is = conn.getErrorStream();
			}
			else if (conn.getErrorStream() == null) {
				is = conn.getInputStream();
			}
			else {
				is =  conn.getErrorStream();
			}

			// The status is stored before the 401 return, so callers see 401 alongside the
			// challenge header.
			if (code != null) {
				code[0] = conn.getResponseCode();
			}

			if (conn.getResponseCode() == HTTP_UNAUTHORIZED) {
				// On 401 the body is discarded and the WWW-Authenticate challenge is returned
				// instead.
				return conn.getHeaderField("WWW-Authenticate");
			}

			return ScannerUtils.readAll(is);
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e , "(host: " + uri + ", timeout: " + timeout + ")");
		}
		finally {
			Closer.close(is, null);
			Closer.close(conn);
		}
	}

	/**
	 * Fetches the data from the specified host using the <b>GET</b> method.
	 * It returns the content into a byte array.
	 *
	 * @param uri
	 * @param timeout
	 * @param code
	 * @return
	 */
	public static final byte[] getUrlAsByteArray(String uri, int timeout, int[] code) {
		return getUrlAsByteArray(uri, timeout, code, null, null);
	}

	/**
	 * Fetches the data from the specified host using the <b>GET</b> method.
	 * It returns the content into a byte array.
	 *
	 * @param uri
	 * @param timeout
	 * @param code
	 * @param header
	 * @param data
	 * @return
	 */
	public static final byte[] getUrlAsByteArray(String uri, int timeout, int[] code, String header, String data) {
		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(uri);

			conn = (HttpURLConnection)url.openConnection();

			conn.setRequestMethod(METHOD_GET);
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);

			if (url.getUserInfo() != null) {
				conn.setRequestProperty("Authorization", "Basic " + Base64Utils.encode(url.getUserInfo().getBytes(StandardCharsets.UTF_8)));
			}

			if (header != null) {
				conn.setRequestProperty(header, data);
			}

			// Unlike getUrl, every non-2xx status reads the error stream, which may be null when
			// the server sent no body.
			if (conn.getResponseCode() >= HTTP_OK && conn.getResponseCode() < 300) {
				is = conn.getInputStream();
			}
			else {
				is =  conn.getErrorStream();
			}

			if (code != null) {
				code[0] = conn.getResponseCode();
			}

			// A 401 returns null rather than bytes, after code[0] has already been set.
			if (conn.getResponseCode() == HTTP_UNAUTHORIZED) {
				return null;
			}

			return ScannerUtils.readAllBytes(is);
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e , "(host: " + uri + ", timeout: " + timeout + ")");
		}
		finally {
			Closer.close(is, null);
			Closer.close(conn);
		}
	}

	/**
	 * Sends the content of the specified file to the specified host using the <b>POST</b> method.
	 *
	 * @param host
	 * @param timeout
	 * @param contentType
	 * @param filePath
	 * @return The response body
	 */
	public static final String postFile(String host, int timeout, String contentType, String filePath) {
		InputStream is = null;
		HttpURLConnection conn = null;

		OutputStream os = null;
		InputStream fs = null;

		try {
			URL url = new URL(host);

			conn = ((HttpURLConnection)url.openConnection());

			conn.setRequestMethod(METHOD_POST);

			if (!StringUtils.empty(contentType)) {
				conn.setRequestProperty(CONTENT_TYPE, contentType);
			}

			// Method, headers and timeouts must all be set before getOutputStream(), because that
			// call opens the connection.
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);

			os = conn.getOutputStream();

			// An empty filePath still sends a POST, just with an empty body.
			if (!StringUtils.empty(filePath)) {
				File file = new File(filePath);

				int bytesRead;
				int bufferSize = 4096;
				byte[] buffer = new byte[bufferSize];

				fs = new FileInputStream(file);

				while ((bytesRead = fs.read(buffer)) != -1) {
					os.write(buffer, 0, bytesRead);
				}
			}

			// getResponseCode() completes the request, so it must come after the whole file has
			// been written.
			if (conn.getResponseCode() >= HTTP_OK && conn.getResponseCode() < 300) {
				is = conn.getInputStream();
			}
			else {
				is =  conn.getErrorStream();
			}

			return ScannerUtils.readAll(is);
		}
		catch (IOException ioe) {
			throw ExceptionUtils.runtimeException(ioe, "(filePath: " + filePath + ")");
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e , "(host: " + host + ", timeout: " + timeout + ")");
		}
		finally {
			Closer.close(is, os, fs);
			Closer.close(conn);
		}
	}

	/**
	 * Fetches the data from the specified host using the <b>POST</b> method.
	 *
	 * @param host
	 * @param timeout
	 * @param contentType
	 * @param data
	 * @return
	 */
	public static final String postUrl(String host, int timeout, String contentType, byte[] data) {
		return postUrl(host, timeout, contentType, data, null);
	}

	/**
	 * Fetches the data from the specified host using the <b>POST</b> method.
	 *
	 * @param host
	 * @param timeout
	 * @param contentType
	 * @param data
	 * @param code
	 * @return
	 */
	public static final String postUrl(String host, int timeout, String contentType, byte[] data, int[] code) {
		InputStream is = null;
		HttpURLConnection conn = null;

		OutputStream os = null;

		try {
			URL url = new URL(host);

			conn = ((HttpURLConnection)url.openConnection());

			conn.setRequestMethod(METHOD_POST);

			if (!StringUtils.empty(contentType)) {
				conn.setRequestProperty(CONTENT_TYPE, contentType);
			}

			if (url.getUserInfo() != null) {
				conn.setRequestProperty("Authorization", "Basic " + Base64Utils.encode(url.getUserInfo().getBytes(StandardCharsets.UTF_8)));
			}

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);

			// The output stream is opened even when data is empty, so the request is always sent
			// as a POST with a body, possibly zero-length.
			os = conn.getOutputStream();

			if (!ArrayUtils.empty(data)) {
				os.write(data);
			}

			if (conn.getResponseCode() >= HTTP_OK && conn.getResponseCode() < 300) {
				is = conn.getInputStream();
			}
			else {
				is =  conn.getErrorStream();
			}

			if (code != null) {
				code[0] = conn.getResponseCode();
			}

			return ScannerUtils.readAll(is);
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e , "(host: " + host + ", timeout: " + timeout + ")");
		}
		finally {
			Closer.close(is, os);
			Closer.close(conn);
		}
	}

	public static final String postUrl(String host, int timeout, String contentType, String data) {
		// getBytes() uses the platform default charset, not the charset named in contentType.
		return postUrl(host, timeout, contentType, StringUtils.empty(data) ? null : data.getBytes());
	}

	public static final String postUrl(String host, int timeout, String contentType, String data, int[] code) {
		return postUrl(host, timeout, contentType, StringUtils.empty(data) ? null : data.getBytes(), code);
	}

	/**
	 * Replaces (or adds) the port of the specified url.
	 *
	 * @param url
	 * @param port
	 * @return The url with the new port
	 */
	public static final String putPort(String url, int port) {
		int slash;
		int colon;
		// Searching past "//" keeps the scheme's own colon from being mistaken for a port
		// separator.
		int p = url.indexOf("//");

		if (p >= 0) {
			slash = url.indexOf("/", p + 2);
			colon = url.indexOf(":", p);
		}
		else {
			slash = url.indexOf("/");
			colon = url.indexOf(":");
		}

		if (slash >= 0) {
			String address = null;

			// colon > 0 rather than >= 0, so a colon at index 0 is treated as no port.
			if (colon > 0 && colon < slash) {
				address = url.substring(0, colon);
			}
			else {
				address = url.substring(0, slash);
			}

			return address + ":" + port + url.substring(slash);
		}

		if (colon > 0) {
			return url.substring(0, colon) + ":" + port;
		}

		return url + ":" + port;
	}

	/**
	 * Prefixes the host with the specified protocol, unless it already starts with a known one.
	 *
	 * @param host
	 * @param protocol
	 * @return The host with a protocol
	 */
	public static final String putProtocol(String host, String protocol) {
		if (host == null) {
			return null;
		}

		// A host that already carries http, https or ftp keeps its own scheme, and the protocol
		// argument is ignored.
		if (ListUtils.startsWith(host, new String[]{PROTOCOL__HTTP, PROTOCOL__HTTPS, PROTOCOL__FTTP})) {
			return host;
		}

		// A null protocol defaults to http.
		return  (protocol == null ? PROTOCOL__HTTP : protocol) + host;
	}

	/**
	 * Performs URL unescape on the specified string.
	 *
	 * @param text The text that should be unescaped
	 * @return The unescaped text
	 */
	public static final String unescape(final String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private UrlUtils() {
	}
}
