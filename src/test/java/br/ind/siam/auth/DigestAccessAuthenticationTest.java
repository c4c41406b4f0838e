/*
 * Checks DigestAccessAuthentication in both directions. On the client side, a header is parsed
 * into its fields and the expected response is computed from user, password and method. On the
 * server side, a challenge is built, the client fields are filled in, and format turns the object
 * into a header that parses back to the same response.
 */
package br.ind.siam.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * HTTP Digest authentication with qop=auth, checked against the example of RFC 2617 §3.5.
 */
public class DigestAccessAuthenticationTest {

    /** The RFC's Authorization header without its opaque parameter, which has no field here. */
    private static final String HEADER = "Digest username=\"Mufasa\", realm=\"testrealm@host.com\", "
            + "nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", uri=\"/dir/index.html\", qop=auth, nc=00000001, "
            + "cnonce=\"0a4f113b\", response=\"6629fae49393a05397450978507c4ef1\"";

    @Test
    public void parsesHeaderAndAuthenticatesRfc2617Example() {
        DigestAccessAuthentication digest = new DigestAccessAuthentication(HEADER);

        // With qop=auth the response hashes the user, realm and password, the method and uri, and
        // the nonce, nc, cnonce and qop; the expected value is the one the header itself carries.
        assertEquals("6629fae49393a05397450978507c4ef1", digest.response("Mufasa", "Circle Of Life", "GET"));
        assertTrue(digest.isAuthenticated("Mufasa", "Circle Of Life", "GET"));
        // quoted and bare values
        assertEquals("Mufasa", digest.getUsername());
        assertEquals("testrealm@host.com", digest.getRealm());
        assertEquals("dcd98b7102dd2f0e8b11d0f600bfb0c093", digest.getNonce());
        assertEquals("/dir/index.html", digest.getUri());
        // qop and nc are unquoted in HEADER and are still read, with no quotes left in the value.
        assertEquals("auth", digest.getQop());
        assertEquals("00000001", digest.getNc());
        assertEquals("0a4f113b", digest.getCnonce());
        assertEquals("6629fae49393a05397450978507c4ef1", digest.getResponse());
    }

    @Test
    public void rejectsWrongPasswordUserOrMethod() {
        DigestAccessAuthentication digest = new DigestAccessAuthentication(HEADER);
        // Changing only the password's case changes the hash, so the check fails.
        assertFalse(digest.isAuthenticated("Mufasa", "circle of life", "GET"));
        // The username goes into the hash as well, so a different case fails too.
        assertFalse(digest.isAuthenticated("mufasa", "Circle Of Life", "GET"));
        // The method enters the hash, so POST yields a response other than the one in the header.
        assertFalse(digest.isAuthenticated("Mufasa", "Circle Of Life", "POST"));
        // A changed cnonce changes the computed response while the header's response stays the
        // same, so they no longer match.
        assertFalse(new DigestAccessAuthentication(HEADER.replace("0a4f113b", "0a4f113c")).isAuthenticated("Mufasa", "Circle Of Life", "GET"));
    }

    @Test
    public void formatIsTheInverseOfParsing() {
        // server side: challenge values first, then what the client fills in
        DigestAccessAuthentication digest = new DigestAccessAuthentication("testrealm@host.com", "auth", "dcd98b7102dd2f0e8b11d0f600bfb0c093");
        // Only the challenge fields are set so far, and format writes them in realm, qop, nonce
        // order with qop quoted.
        assertEquals("Digest realm=\"testrealm@host.com\", qop=\"auth\", nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\"", digest.format());
        digest.setUsername("Mufasa");
        digest.setUri("/dir/index.html");
        digest.setNc("00000001");
        digest.setCnonce("0a4f113b");
        digest.setResponse("Circle Of Life", "GET");

        // The parsed response equals the RFC value, so setResponse hashed the username, uri, nc
        // and cnonce set above together with the challenge values.
        DigestAccessAuthentication parsed = new DigestAccessAuthentication(digest.format());
        assertEquals("6629fae49393a05397450978507c4ef1", parsed.getResponse());
        assertTrue(parsed.isAuthenticated("Mufasa", "Circle Of Life", "GET"));
    }

    @Test
    public void unknownParameterIsSkippedAndNullHeaderIsEmpty() {
        // The opaque parameter has no field; parsing skips it and still reads every other value.
        assertTrue(new DigestAccessAuthentication(HEADER + ", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"").isAuthenticated("Mufasa", "Circle Of Life", "GET"));
        // A null header gives an object with empty fields instead of an exception.
        assertNull(new DigestAccessAuthentication(null).getResponse());
    }
}
