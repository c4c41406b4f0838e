/*
 * Checks EncryptAccessKeyUtils against published HOTP, TOTP and CRC vectors, then the access key
 * block built from them, then ChaveAcessoUtils. A key block is the fw bytes in hex followed by a
 * 16-byte AES-128 body. The body is the serial length, the serial, two bytes, the TOTP, 0xFF
 * padding up to 14 bytes and a CRC-16 of those 14 bytes. ChaveAcessoUtils converts between numbers
 * and comma-separated hex byte lists that begin with a type prefix.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import br.ind.siam.exceptions.ExceptionChaveInvalida;
import br.ind.siam.utils.wssiam.ChaveAcessoUtils;

/**
 * One-time access keys: HOTP (RFC 4226 appendix D) and TOTP (RFC 6238 appendix B) vectors, the
 * CRC-16 of the key block, the encrypted key block and ChaveAcessoUtils conversions.
 */
public class AccessKeysTest {

    private static final String SHA1 = EncryptAccessKeyUtils.ALGORITHM_HMAC_SHA1;

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The 20-byte ASCII secret behind the SHA-1 vectors of both RFCs.
     */
    private static final byte[] RFC_KEY = ascii("12345678901234567890");

    @Test
    public void hotpMatchesRfc4226() {
        int[] expected = {755224, 287082, 359152, 969429, 338314, 254676, 287922, 162583, 399871, 520489};
        // The counter runs from 0 to 9, and each count yields a 6-digit code.
        for (int count = 0; count < expected.length; count++) {
            assertEquals("count " + count, expected[count], EncryptAccessKeyUtils.generateHOTP(SHA1, RFC_KEY, count, 6));
        }
    }

    @Test
    public void totpMatchesRfc6238() {
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        int[] sha1 = {94287082, 7081804, 14050471, 89005924, 69279037, 65353130};
        for (int i = 0; i < times.length; i++) {
            // The counter is time divided by the 30-second period, so time 59 gives counter 1;
            // codes have 8 digits.
            assertEquals("time " + times[i], sha1[i], EncryptAccessKeyUtils.generateTOTP(SHA1, RFC_KEY, times[i], 30, 8));
        }
        // The SHA-256 vector uses a 32-byte secret in place of the 20-byte one.
        assertEquals(46119246, EncryptAccessKeyUtils.generateTOTP("HmacSHA256", ascii("12345678901234567890123456789012"), 59, 30, 8));
    }

    @Test
    public void totpRangeIsHexAndExcludesEnd() {
        // counters 1 and 2 (times 59 and 89); 119 is the end and is left out
        String[] codes = EncryptAccessKeyUtils.generateTOTP(RFC_KEY, 59, 119, 30, 8, SHA1);
        // Range results are the TOTP values as 8-digit uppercase hex, not decimal; 94287082 is the
        // time-59 value checked above.
        assertArrayEquals(new String[]{String.format("%08X", 94287082), String.format("%08X", EncryptAccessKeyUtils.generateHOTP(SHA1, RFC_KEY, 2, 8))}, codes);
        // A generated TOTP key is 16 bytes long.
        assertEquals(16, EncryptAccessKeyUtils.generateTOTPKey().length);
    }

    @Test
    public void crc16Ccitt() {
        // CRC-16/CCITT-FALSE check value
        assertArrayEquals(new byte[]{0x29, (byte) 0xB1}, EncryptAccessKeyUtils.crc16CCITT(ascii("123456789")));
        // On empty input the initial value 0xFFFF comes back unchanged.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF}, EncryptAccessKeyUtils.crc16CCITT(new byte[0]));
    }

    @Test
    public void encodesKeyBlock() {
        byte[] fw = {0x51, 0x00};
        byte[] serial = {0x12, 0x34, 0x56, 0x78};
        byte[] b16 = ByteUtils.hexStringToBytes("000102030405060708090A0B0C0D0E0F");

        // Time 59 with period 30 gives counter 1, so the body carries the 8-digit TOTP 94287082
        // from the RFC vector.
        String code = EncryptAccessKeyUtils.encode(fw, serial, RFC_KEY, b16, 59, 30);

        // The code is hex: the first four characters are the fw bytes in clear, and the rest is
        // decrypted with b16 as the key.
        assertTrue(code, code.startsWith("5100"));
        byte[] plain = AES128Utils.decode(ByteUtils.hexStringToBytes(code.substring(4)), b16);
        // serial length, serial, 1, 0, TOTP 94287082 = 0x059EB4EA, 0xFF up to 14 bytes, CRC
        byte[] body = ByteUtils.hexStringToBytes("0004" + "12345678" + "0100" + "059EB4EA" + "FFFF");
        // The body is 2 + 4 + 2 + 4 + 2 = 14 bytes, which leaves the last 2 of the 16 for the CRC.
        assertArrayEquals(body, Arrays.copyOf(plain, 14));
        assertArrayEquals(EncryptAccessKeyUtils.crc16CCITT(body), Arrays.copyOfRange(plain, 14, 16));

        // Unlike the TOTP range above, this range yields three codes, and the first equals the
        // single code for time 59.
        List<String> codes = EncryptAccessKeyUtils.encode(fw, serial, RFC_KEY, b16, 59, 119, 30);
        assertEquals(3, codes.size());
        assertEquals(code, codes.get(0));
    }

    @Test
    public void chaveAcessoRoundTrips() {
        // The third argument is a count of hex digits: 6 digits give the three bytes 0xA1, 0xB2
        // and 0xC3 after the prefix.
        String codigo = ChaveAcessoUtils.toCodigo("0x4B", 0xA1B2C3L, 6);
        assertEquals("0x4B,0xA1,0xB2,0xC3", codigo);
        assertEquals(Long.valueOf(0xA1B2C3L), ChaveAcessoUtils.toLong(codigo, "0x4B"));
        // The extra argument of 1 drops one trailing byte here, so 0xC3 is left out.
        assertEquals(Long.valueOf(0xA1B2L), ChaveAcessoUtils.toLong(codigo, "0x4B", 1));

        String padded = ChaveAcessoUtils.toCodigo("0x4B", 0xA1B2C3L, 8);
        // Eight digits need four bytes, so a leading 0x00 is added.
        assertEquals("0x4B,0x00,0xA1,0xB2,0xC3", padded);
        // 0xA1B2C3 is 10597059 in decimal, and the leading zero byte does not change the value.
        assertEquals("10597059", ChaveAcessoUtils.toLongAsString(padded, "0x4B"));

        // Spaces around the commas are accepted, and the result is a boxed Byte array.
        assertArrayEquals(new Byte[]{0x00, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}, ChaveAcessoUtils.toByteArray("0x00, 0xA1,0xB2, 0xC3"));
        assertNull(ChaveAcessoUtils.toByteArray(null));
    }

    @Test
    public void chaveAcessoInvalidAndEmptyKeys() {
        assertThrows(ExceptionChaveInvalida.class, () -> ChaveAcessoUtils.toLong("0x4B,0xNAN", "0x4B"));
        // toLongAsString does not throw on a bad byte; it returns the input with invalid-key_ in
        // front.
        assertEquals("invalid-key_0x4B,0xNAN", ChaveAcessoUtils.toLongAsString("0x4B,0xNAN", "0x4B"));
        // A code with nothing after the prefix gives null, which toLongAsString turns into "null".
        assertNull(ChaveAcessoUtils.toLong("0x4B", "0x4B"));
        assertEquals("null", ChaveAcessoUtils.toLongAsString("0x4B", "0x4B"));
    }

    @Test
    public void siamKeyPerType() {
        // password type: zeros become "A", odd length padded with "0", length prefix counts the type
        assertEquals("034B12A3", ChaveAcessoUtils.toSiamKey("1203", "0x4B"));
        // "120" first has its zero turned into A, giving "12A", and is then padded with "0" to
        // "12A0"; the bytes 4B, 12 and A0 make three, hence 03.
        assertEquals("034B12A0", ChaveAcessoUtils.toSiamKey("120", "0x4B"));
        // types starting with 51 or 42 stay in front of the key
        assertEquals("0451001234", ChaveAcessoUtils.toSiamKey("0x12,0x34", "5100"));
        assertEquals("0442011122", ChaveAcessoUtils.toSiamKey("0x11,0x22", "4201"));
        // any other type is dropped
        assertEquals("021234", ChaveAcessoUtils.toSiamKey("0x12,0x34", "0x4C"));
    }
}
