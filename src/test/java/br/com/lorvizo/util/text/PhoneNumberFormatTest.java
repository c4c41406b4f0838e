/*
 * Checks PhoneNumberFormat. removeCharacters keeps only digits. formatPhoneNumber strips the rest
 * and adds 55 only to short numbers that lack it. isValidPhoneNumber expects the 12 digits
 * described above. extractAndFormatPhoneNumber splits on semicolons, formats each entry and keeps
 * only the valid results.
 */
package br.com.lorvizo.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Brazilian phone numbers: 12 digits with the country code 55 (55 + area code + 8 digits).
 */
public class PhoneNumberFormatTest {

    @Test
    public void extractsAndFormatsSemicolonSeparatedNumbers() {
        // empty entries are skipped; a 13-digit result (mobile with the ninth digit) is dropped
        assertEquals(Arrays.asList("551187654321", "551133334444"),
                PhoneNumberFormat.extractAndFormatPhoneNumber("(11) 8765-4321;;551133334444;11987654321"));
        // "123" formats to "55123", which is too short to be valid, so the result is an empty list
        // rather than null.
        assertEquals(Collections.emptyList(), PhoneNumberFormat.extractAndFormatPhoneNumber("123"));
    }

    @Test
    public void formatAddsCountryCodeOnlyWhenShortAndMissing() {
        assertEquals("551187654321", PhoneNumberFormat.formatPhoneNumber(" (11) 8765-4321 "));
        // After stripping, this already starts with 55 and has 12 digits, so nothing is added.
        assertEquals("551187654321", PhoneNumberFormat.formatPhoneNumber("55 11 8765-4321"));
        // Eleven digits without 55 still get the prefix, giving 13 digits, even though that result
        // would not pass isValidPhoneNumber.
        assertEquals("5511987654321", PhoneNumberFormat.formatPhoneNumber("11987654321"));
        // Seven digits that already start with 55 are returned stripped but without a second
        // prefix.
        assertEquals("5598765", PhoneNumberFormat.formatPhoneNumber("5598765"));
        assertNull(PhoneNumberFormat.formatPhoneNumber(null));
    }

    @Test
    public void validityCountsDigitsOnly() {
        assertTrue(PhoneNumberFormat.isValidPhoneNumber("+55 (11) 8765-4321"));
        // Ten digits without 55 fail, so validity does not add the country code the way
        // formatPhoneNumber does.
        assertFalse(PhoneNumberFormat.isValidPhoneNumber("(11) 8765-4321"));
        assertFalse(PhoneNumberFormat.isValidPhoneNumber("5511987654321"));
        assertFalse(PhoneNumberFormat.isValidPhoneNumber(null));
        assertEquals("1187654321", PhoneNumberFormat.removeCharacters("(11) 8765-4321"));
    }
}
