package br.ind.siam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Version comparison (Versao) and the web service settings read by JSConfig from
 * META-INF/js-config.properties and META-INF/stubs-config.properties.
 */
public class VersaoJSConfigTest {

    private static Versao v(String s) {
        return new Versao(s);
    }

    @Test
    public void comparesVersionsPartByPart() {
        // The first parts are both 0, so the second part decides: 19 is greater than 0.
        assertTrue(v("0.19.0").greaterOrEquals(Versao._0_0_45));
        assertFalse(Versao._0_0_44.greaterOrEquals(Versao._0_0_45));
        assertTrue(Versao._0_0_44.lowerOrEquals(Versao._0_0_45));
        assertFalse(v("0.19.0").lowerOrEquals(Versao._0_0_45));
        // Equal versions satisfy both greaterOrEquals and lowerOrEquals.
        assertTrue(Versao._0_0_45.greaterOrEquals(v("0.0.45")));
        assertTrue(Versao._0_0_45.lowerOrEquals(v("0.0.45")));
    }

    @Test
    public void partsAreNumbersNotText() {
        // 100 > 45 and 10 > 9, although "100" < "45" and "10" < "9" as text
        assertTrue(v("0.0.100").greaterOrEquals(v("0.0.45")));
        assertTrue(v("0.10.0").greaterOrEquals(v("0.9.9")));
        // an earlier part decides before later ones
        assertTrue(v("1.0.0").greaterOrEquals(v("0.99.99")));
        assertFalse(v("1.0.0").lowerOrEquals(v("0.99.99")));
    }

    @Test
    public void parsingStopsAtFirstNonNumber() {
        // equals compares parsed parts only, while toString further down keeps the text as it was
        // given.
        assertTrue(v("0.19.0-SNAPSHOT").equals(v("0.19.0")));
        // Parsing drops "-rc.7", so this version equals 0.18.3 and passes both checks.
        assertTrue(v("0.18.3-rc.7").greaterOrEquals(v("0.18.3")));
        assertTrue(v("0.18.3-rc.7").lowerOrEquals(v("0.18.3")));
        assertFalse(v("0.18.3").equals(v("0.18.4")));
        // A missing trailing part compares as 0.
        assertTrue(v("1.2").equals(v("1.2.0")));
        assertEquals("0.19.0-SNAPSHOT", v("0.19.0-SNAPSHOT").toString());
        // a version without parts (INDEFINIDA, or text only) passes both checks
        assertTrue(v(Versao.INDEFINIDA).greaterOrEquals(Versao._0_0_56));
        assertTrue(v("x").lowerOrEquals(Versao._0_0_24));
    }

    @Test
    public void readsSettingsFromBothBundles() {
        // instance is shared by every test, so all of them read the same loaded bundles.
        JSConfig c = JSConfig.instance;
        assertEquals("siam-mobile", c.getWsAuth());
        assertEquals("0.19.0", c.getVersion());
        assertEquals(10000, c.getTimeout());
        assertEquals("http", c.getProtocol());
        assertEquals("localhost", c.getHost());
        assertEquals(8080, c.getPort());
        // ACCEPT_INVALID_CERTIFICATE is absent: defaults to false
        assertEquals(Boolean.FALSE, c.getAcceptInvalidCertificate());
    }

    @Test
    public void fillsUrlTemplates() {
        JSConfig c = JSConfig.instance;
        // Host and port are passed, and the protocol falls back to the configured http.
        String login = c.getUrlLogin("127.0.0.1", 8081);
        assertEquals("http://127.0.0.1:8081/wssiam-ws/ws/login/", login);
        // Operation names are appended straight onto the base URL, which is why every template
        // ends with a slash.
        assertEquals("http://127.0.0.1:8081/wssiam-ws/ws/login/login", login + JSConfig.OperationsForLogin.login);

        // The three-argument overload takes the protocol first, then host and port.
        assertEquals("https://127.0.0.1:8443/wssiam-ws/ws/get/", c.getUrlGet("https", "127.0.0.1", 8443));
        // With no arguments, protocol, host and port all come from the configuration.
        assertEquals("http://localhost:8080/wssiam-ws/ws/set/", c.getUrlSet());
        // Only the port is given, so protocol and host stay http and localhost.
        assertEquals("http://localhost:9090/wssiam-ws/ws/execute/", c.getUrlExecute(9090));
        // This overload takes the port first and the protocol second, the reverse of the
        // three-argument order.
        assertEquals("https://localhost:9090/wssiam-ws/ws/report/", c.getUrlReport(9090, "https"));
    }

    @Test
    public void eachUrlGetterUsesItsOwnTemplate() {
        JSConfig c = JSConfig.instance;
        // Each row holds a path name and the results of the three overloads for that getter. A
        // getter built from another getter's template would show up as a wrong path segment in the
        // loop below.
        String[][] urls = {
            {"alertas", c.getUrlAlertas("h", 1), c.getUrlAlertas("p", "h", 1), c.getUrlAlertas(1, "p")},
            {"controlesGrupos", c.getUrlControlesGrupos("h", 1), c.getUrlControlesGrupos("p", "h", 1), c.getUrlControlesGrupos(1, "p")},
            {"events", c.getUrlEvents("h", 1), c.getUrlEvents("p", "h", 1), c.getUrlEvents(1, "p")},
            {"execute", c.getUrlExecute("h", 1), c.getUrlExecute("p", "h", 1), c.getUrlExecute(1, "p")},
            {"get", c.getUrlGet("h", 1), c.getUrlGet("p", "h", 1), c.getUrlGet(1, "p")},
            {"login", c.getUrlLogin("h", 1), c.getUrlLogin("p", "h", 1), c.getUrlLogin(1, "p")},
            {"ping", c.getUrlPing("h", 1), c.getUrlPing("p", "h", 1), c.getUrlPing(1, "p")},
            {"report", c.getUrlReport("h", 1), c.getUrlReport("p", "h", 1), c.getUrlReport(1, "p")},
            {"reservas", c.getUrlReservas("h", 1), c.getUrlReservas("p", "h", 1), c.getUrlReservas(1, "p")},
            {"set", c.getUrlSet("h", 1), c.getUrlSet("p", "h", 1), c.getUrlSet(1, "p")},
            {"visitas", c.getUrlVisitas("h", 1), c.getUrlVisitas("p", "h", 1), c.getUrlVisitas(1, "p")},
        };
        for (String[] u : urls) {
            String path = ":1/wssiam-ws/ws/" + u[0] + "/";
            // With only host and port given, the protocol falls back to the configured http.
            assertEquals("http://h" + path, u[1]);
            assertEquals("p://h" + path, u[2]);
            // The port-and-protocol overload keeps the configured host, localhost.
            assertEquals("p://localhost" + path, u[3]);
        }
    }
}
