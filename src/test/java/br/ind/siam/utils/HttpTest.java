package br.ind.siam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import br.com.lorvizo.util.net.NetUtils;
import br.ind.siam.dto.SimpleDto;

/**
 * HTTP and URL helpers against a local server on 127.0.0.1, the servlet helpers through proxies,
 * and NetUtils' address checks (no connection).
 */
public class HttpTest {

    /**
     * server, executor and base are rebuilt for every test; base can only be set after start, once
     * the system has chosen the port.
     */
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    /**
     * The exact body length is sent in the headers before the body is written, and close ends the
     * exchange.
     */
    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes method, query, Content-type, Authorization, Cookie, X-Test and body, one per line
        server.createContext("/echo", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(ex, 200, ex.getRequestMethod() + "\n" + ex.getRequestURI().getQuery() + "\n"
                    + ex.getRequestHeaders().getFirst("Content-type") + "\n" + ex.getRequestHeaders().getFirst("Authorization") + "\n"
                    + ex.getRequestHeaders().getFirst("Cookie") + "\n" + ex.getRequestHeaders().getFirst("X-Test") + "\n" + body);
        });
        server.createContext("/missing", ex -> reply(ex, 404, "not here"));
        server.createContext("/auth", ex -> {
            ex.getResponseHeaders().add("WWW-Authenticate", "Digest realm=\"r\"");
            reply(ex, 401, "denied");
        });
        // The delay is far longer than the 300 ms timeout the JSON test uses, so that client gives
        // up first; the interrupt flag is restored so shutdownNow can end the thread.
        server.createContext("/slow", ex -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reply(ex, 200, "late");
        });
        // A cached pool runs each exchange on its own thread, so a sleeping /slow handler does not
        // hold up the other contexts.
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) does not wait for open exchanges, and shutdownNow interrupts a handler that is
        // still sleeping.
        server.stop(0);
        executor.shutdownNow();
    }

    @Test
    public void urlUtilsGetAndPost() {
        // A one-element array works as an out parameter: each call stores the HTTP status in
        // code[0].
        int[] code = {0};
        String get = UrlUtils.getUrl(base + "/echo?a=1", 5000, code);
        assertEquals(200, code[0]);
        assertTrue(get, get.startsWith("GET\na=1\n"));

        String post = UrlUtils.postUrl(base + "/echo", 5000, UrlUtils.CONTENT_TYPE__APPLICATION_JSON, "{\"a\":1}", code);
        assertEquals(200, code[0]);
        // Trace of the echo lines: POST, no query ("null"), the content type with ";charset=UTF-8"
        // appended, no Authorization, Cookie or X-Test ("null" each), then the body.
        assertEquals("POST\nnull\napplication/json;charset=UTF-8\nnull\nnull\nnull\n{\"a\":1}", post);
    }

    @Test
    public void urlUtilsErrorStatuses() {
        int[] code = {0};
        // On an error status the response body is still returned, and the code is set to 404.
        assertEquals("not here", UrlUtils.getUrl(base + "/missing", 5000, code));
        assertEquals(404, code[0]);
        // A null content type and a null body are accepted for a POST.
        assertEquals("not here", UrlUtils.postUrl(base + "/missing", 5000, null, (String) null, code));
        assertEquals(404, code[0]);
        // on 401 the challenge comes back instead of the body
        assertEquals("Digest realm=\"r\"", UrlUtils.getUrl(base + "/auth", 5000, code));
        assertEquals(401, code[0]);
        // The byte-array variant returns null on 401 rather than the challenge.
        assertNull(UrlUtils.getUrlAsByteArray(base + "/auth", 5000, code));
    }

    @Test
    public void jsonPostMapsFailuresToStatusJson() throws IOException {
        // server-protocol.md §3 "Answer handling"
        assertTrue(JsonUtils.postUrl(base + "/echo", 5000, "{\"x\":1}").endsWith("\n{\"x\":1}"));
        // A 404 becomes status -80, and mensagemErro holds the code line and the body joined by a
        // newline.
        assertEquals("{\"status\":-80,\"erro\":\"ERRO_HTTP_STATUS\",\"mensagemErro\":\"Response Code: 404\\nnot here\"}",
                JsonUtils.postUrl(base + "/missing", 5000, "{}"));

        // The socket is bound only to learn a free port and is closed at once, so nothing listens
        // there and the connection is refused (-91).
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        assertTrue(JsonUtils.postUrl("http://127.0.0.1:" + closedPort + "/x", 5000, "{}").startsWith("{\"status\":-91,\"erro\":\"CONEXAO_NEGADA\""));
        // A 300 ms timeout against the three-second /slow handler gives status -90.
        assertTrue(JsonUtils.postUrl(base + "/slow", 300, "{}").startsWith("{\"status\":-90,\"erro\":\"TIMEOUT\""));
    }

    @Test
    public void urlBuilding() throws Exception {
        String u = "http://127.0.0.1/p";
        // "?" starts the query when there is none, and "&" joins later pairs; a URL that already
        // ends in "&" gets no second one.
        assertEquals(u + "?a=1", UrlUtils.addParameter(u, "a", "1"));
        assertEquals(u + "?a=1&b=2", UrlUtils.addParameter(u + "?a=1", "b", "2"));
        assertEquals(u + "?a=1&b=2", UrlUtils.addParameter(u + "?a=1&", "b", "2"));

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("a", "x y");
        params.put("skip", null);
        params.put("c", "&=");
        // The null value is skipped, values are form-encoded (space becomes +, "&" and "=" are
        // percent-encoded), and LinkedHashMap keeps the order fixed.
        assertEquals(u + "?a=x+y&c=%26%3D", UrlUtils.addParameters(u, params));

        // ç is encoded as its UTF-8 bytes, C3 A7.
        assertEquals("a+b%26c%3D%C3%A7", UrlUtils.escape("a b&c=\u00e7"));
        assertEquals("a b&c=\u00e7", UrlUtils.unescape("a+b%26c%3D%C3%A7"));

        // A null protocol defaults to http, and a URL that already has a protocol is left alone.
        assertEquals("http://127.0.0.1:8080", UrlUtils.putProtocol("127.0.0.1:8080", null));
        assertEquals("https://127.0.0.1", UrlUtils.putProtocol("127.0.0.1", UrlUtils.PROTOCOL__HTTPS));
        assertEquals("ftp://127.0.0.1", UrlUtils.putProtocol("ftp://127.0.0.1", UrlUtils.PROTOCOL__HTTP));

        // An existing port is replaced, a missing one is inserted after the host, and a bare host
        // just gets ":9090".
        assertEquals("http://127.0.0.1:9090/p", UrlUtils.putPort("http://127.0.0.1:8080/p", 9090));
        assertEquals("http://127.0.0.1:9090/p", UrlUtils.putPort("http://127.0.0.1/p", 9090));
        assertEquals("127.0.0.1:9090", UrlUtils.putPort("127.0.0.1", 9090));
    }

    @Test
    public void httpClientUtils() {
        SimpleDto get = HttpClientUtils.getUrl(base + "/echo?q=2", "SESSION", "abc", false);
        assertEquals(200, get.status);
        // A limit of -1 keeps trailing empty strings, so the line indexes match the echo layout.
        String[] lines = ((String) get.data).split("\n", -1);
        assertEquals("GET", lines[0]);
        assertEquals("q=2", lines[1]);
        assertEquals("SESSION=abc", lines[4]);

        // The header name and value arrive as X-Test, and the ç in the body comes back intact as
        // UTF-8.
        SimpleDto post = HttpClientUtils.postUrl(base + "/echo", "X-Test", "1", "{\"\u00e7\":1}");
        assertEquals(200, post.status);
        assertTrue((String) post.data, ((String) post.data).endsWith("\n1\n{\"\u00e7\":1}"));

        assertEquals(404, HttpClientUtils.getUrl(base + "/missing").status);
    }

    /**
     * Every method returns the map entry for its name, or null when there is none; a method with a
     * primitive return type therefore needs an entry, because null cannot be unboxed.
     */
    private static Object proxy(Class<?> type, Map<String, Object> answers, List<Object[]> calls) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            // Each call appends its argument array in order, so the tests can index calls by
            // position.
            if (calls != null) {
                calls.add(args);
            }
            return answers.get(method.getName());
        });
    }

    @Test
    public void servletRequestHelpers() {
        Map<String, Object> answers = new LinkedHashMap<>();
        answers.put("getRequestURL", new StringBuffer("http://127.0.0.1:8080/app/login"));
        answers.put("getContextPath", "/app");
        answers.put("getScheme", "http");
        answers.put("getServerPort", 8080);
        answers.put("getLocalPort", 8081);
        HttpServletRequest request = (HttpServletRequest) proxy(HttpServletRequest.class, answers, null);

        // The public form uses the scheme, host and server port of the request URL (8080) and
        // drops the context path; the localhost form uses getLocalPort (8081).
        assertEquals("http://127.0.0.1:8080", HttpUtils.applicationForPublic(request));
        assertEquals("http://localhost:8081", HttpUtils.applicationForLocalhostLocalPort(request));
    }

    @Test
    public void cookiesAreEscapedOnSetAndUnescapedOnGet() {
        List<Object[]> calls = new ArrayList<>();
        HttpServletResponse response = (HttpServletResponse) proxy(HttpServletResponse.class, new LinkedHashMap<>(), calls);
        CookieUtils.set(CookieUtils.LOCALE_COOKIE_NAME, "pt BR", 60, response);
        CookieUtils.del(CookieUtils.AUTH_COOKIE_NAME, response);

        // Index 0 and 1 hold the cookies because set and del each make one call on the response.
        Cookie set = (Cookie) calls.get(0)[0];
        assertEquals("LOCALE", set.getName());
        // The value is form-escaped on set: "pt BR" becomes "pt+BR".
        assertEquals("pt+BR", set.getValue());
        assertEquals(60, set.getMaxAge());
        Cookie del = (Cookie) calls.get(1)[0];
        assertEquals("", del.getValue());
        assertEquals(CookieUtils.DELETE_COOKIE, del.getMaxAge());

        Map<String, Object> answers = new LinkedHashMap<>();
        // get returns the first cookie with a matching name, unescaped; the later "second" cookie
        // is ignored.
        answers.put("getCookies", new Cookie[]{new Cookie("OTHER", "x"), set, new Cookie("LOCALE", "second")});
        assertEquals("pt BR", CookieUtils.get("LOCALE", (HttpServletRequest) proxy(HttpServletRequest.class, answers, null)));
        // With no getCookies answer the proxy returns a null array, and get returns null.
        assertNull(CookieUtils.get("LOCALE", (HttpServletRequest) proxy(HttpServletRequest.class, new LinkedHashMap<>(), null)));
    }

    @Test
    public void netUtilsAddressChecks() throws Exception {
        // Loopback, the 10.x and 192.168.x ranges and the IPv6 fd00 range count as private.
        assertTrue(NetUtils.isPrivateIP("10.1.2.3"));
        assertTrue(NetUtils.isPrivateIP("127.0.0.1"));
        assertTrue(NetUtils.isPrivateIP("192.168.0.1"));
        assertTrue(NetUtils.isPrivateIP("fd00::1"));
        assertFalse(NetUtils.isPrivateIP("8.8.8.8"));
        assertFalse(NetUtils.isPrivateIP("100.64.0.1"));

        // Addresses that differ only in the last octet share a network; a difference in the third
        // octet does not, both as strings and as InetAddress.
        assertTrue(NetUtils.sameNetwork("127.0.0.1", "127.0.0.254"));
        assertFalse(NetUtils.sameNetwork("127.0.0.1", "127.0.1.1"));
        InetAddress a = InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 10});
        InetAddress b = InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, (byte) 200});
        InetAddress c = InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 2, 10});
        assertTrue(NetUtils.sameNetwork(a, b));
        assertFalse(NetUtils.sameNetwork(a, c));
    }
}
