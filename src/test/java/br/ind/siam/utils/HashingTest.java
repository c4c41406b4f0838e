package br.ind.siam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import br.com.lorvizo.util.ConvertHex;
import br.ind.siam.exceptions.SiamException;

/**
 * Hashing and encryption: MD5 and SHA against RFC 1321 / FIPS 180 vectors, AES-128 against the
 * FIPS-197 vector, Base64 against RFC 4648, and lorvizo's ConvertHex.
 */
public class HashingTest {

    private static byte[] hex(String s) {
        return ByteUtils.hexStringToBytes(s);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void md5OfPasswordIsLowerCaseHex() {
        // RFC 1321 appendix A.5; "a" checks that a leading zero byte keeps both digits
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.encode(""));
        // The string overload returns lowercase hex; the byte overload returns the raw 16 digest
        // bytes.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.encode("a"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.encode("abc"));
        assertArrayEquals(hex("900150983cd24fb0d6963f7d28e17f72"), Md5Utils.encode(ascii("abc")));
        // Both overloads return null for null input instead of throwing.
        assertNull(Md5Utils.encode((String) null));
        assertNull(Md5Utils.encode((byte[]) null));
    }

    @Test
    public void md5PseudoProtocolIsAddedOnceAndStripped() {
        String encoded = Md5Utils.encodeIfNotEncoded("abc");
        assertEquals("md5://900150983cd24fb0d6963f7d28e17f72", encoded);
        // Input that already carries the prefix is returned unchanged, so a value is never hashed
        // twice.
        assertEquals(encoded, Md5Utils.encodeIfNotEncoded(encoded));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.fix(encoded));
        // fix removes the prefix only when it is present, and passes other strings and null
        // through.
        assertEquals("plain", Md5Utils.fix("plain"));
        assertNull(Md5Utils.fix(null));
    }

    @Test
    public void shaDigests() {
        // bytesToHexString gives uppercase hex. The default algorithm gives 32 bytes (64 digits),
        // while ALGORITHM_1 gives 20 bytes (40 digits).
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
                ByteUtils.bytesToHexString(Sha256Utils.encode(ascii("abc"))));
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D",
                ByteUtils.bytesToHexString(Sha256Utils.encode(ascii("abc"), Sha256Utils.ALGORITHM_1)));
        // An unknown algorithm name surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> Sha256Utils.encode(ascii("abc"), "NO-SUCH-DIGEST"));
    }

    @Test
    public void aes128KnownVectorAndRoundTrips() {
        // FIPS-197 appendix C.1
        byte[] key = hex("000102030405060708090a0b0c0d0e0f");
        byte[] plain = hex("00112233445566778899aabbccddeeff");
        // The two-argument encode turns 16 bytes into 16, so it adds no padding block.
        byte[] cipher = AES128Utils.encode(plain, key);
        assertArrayEquals(hex("69c4e0d86a7b0430d8cdb78070b4c55a"), cipher);
        assertArrayEquals(plain, AES128Utils.decode(cipher, key));

        byte[] text = ascii("twenty-one bytes long");
        for (String t : new String[]{AES128Utils.TRANSFORMATION_CBC_PKCS5PADDING, AES128Utils.TRANSFORMATION_ECB_PKCS5PADDING}) {
            byte[] c = AES128Utils.encode(text, key, t);
            // PKCS5 pads the 21 bytes up to the next multiple of 16, which is 32, in both CBC and
            // ECB.
            assertEquals(32, c.length);
            assertArrayEquals(text, AES128Utils.decode(c, key, t));
        }
        // with a zero IV the first CBC block equals the ECB block
        byte[] cbc = AES128Utils.encode(plain, key, AES128Utils.TRANSFORMATION_CBC_NOPADDING);
        assertArrayEquals(cipher, cbc);
    }

    @Test
    public void aes128Errors() {
        byte[] key = new byte[16];
        // Without padding, an input that is not a whole 16-byte block is rejected, and so is a
        // 15-byte key on the next line.
        assertThrows(SiamException.class, () -> AES128Utils.encode(new byte[15], key));
        assertThrows(SiamException.class, () -> AES128Utils.encode(new byte[16], new byte[15]));
        // 16 zero bytes end in 0, which is no valid PKCS5 padding
        byte[] c = AES128Utils.encode(new byte[16], key);
        assertThrows(SiamException.class, () -> AES128Utils.decode(c, key, AES128Utils.TRANSFORMATION_ECB_PKCS5PADDING));
    }

    @Test
    public void base64Rfc4648Vectors() {
        String[][] vectors = {{"", ""}, {"f", "Zg=="}, {"fo", "Zm8="}, {"foo", "Zm9v"}, {"foob", "Zm9vYg=="}, {"foobar", "Zm9vYmFy"}};
        for (String[] v : vectors) {
            // encode takes bytes and returns text, and decode turns text back into a String.
            assertEquals(v[1], Base64Utils.encode(ascii(v[0])));
            assertEquals(v[0], Base64Utils.decode(v[1]));
        }
        // "+" and "/" belong to the standard alphabet, and the "=" pads two bytes out to a group
        // of three.
        assertArrayEquals(new byte[]{(byte) 0xFB, (byte) 0xFF}, Base64Utils.decodeAsArray("+/8="));
        assertNull(Base64Utils.encode((String) null));
        assertNull(Base64Utils.decodeAsArray(null));
    }

    @Test
    public void convertHex() {
        // Tokens are separated by single spaces; a double space makes an empty token, which fails
        // to parse as hex.
        assertArrayEquals(new byte[]{0x01, 0x7F, (byte) 0xFF}, ConvertHex.convertPasstoHex("01 7F FF"));
        assertThrows(NumberFormatException.class, () -> ConvertHex.convertPasstoHex("01  02"));

        // Only the first n bytes are compared: the arrays agree on two bytes and differ at the
        // third, and an array shorter than n never matches.
        assertTrue(ConvertHex.compareBytes(new byte[]{1, 2, 3}, new byte[]{1, 2, 4}, 2));
        assertFalse(ConvertHex.compareBytes(new byte[]{1, 2, 3}, new byte[]{1, 2, 4}, 3));
        assertFalse(ConvertHex.compareBytes(new byte[]{1}, new byte[]{1, 2}, 2));

        // The "0x" prefix and a trailing comma are dropped, and blank input gives an empty string.
        assertEquals("45", ConvertHex.convStrtoHex("0x45,"));
        assertEquals("69", ConvertHex.convStrtoHex("0x69"));
        assertEquals("69", ConvertHex.convStrtoHex("0x6A"));
        assertEquals("", ConvertHex.convStrtoHex(" "));
    }
}
