/*
 * Checks number parsing, hexadecimal and byte conversion, half-precision decoding, and date
 * formatting, parsing, arithmetic and comparison, against the project's DateUtils and TimeUtils
 * and against the lorvizo DateUtils reached through the LDate subclass. Wall-clock dates come from
 * local and are shown by fmt, both in the default zone. Instants whose meaning must not depend on
 * the zone come from utc. The shared date D is the reference point for most date assertions.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import br.com.lorvizo.util.enumerations.DateResultTypeEnum;
import br.com.lorvizo.util.math.MathUtils;

/**
 * Numbers and dates: NumberUtils, MathUtils, both DateUtils and TimeUtils. Local dates are built
 * and formatted in the JVM's default zone, so the expectations hold in any zone.
 */
public class NumbersDatesTest {

    /** 31/01/2024 13:05:09.000, local time. */
    private static final Date D = local(2024, Calendar.JANUARY, 31, 13, 5, 9);

    /**
     * GregorianCalendar takes a zero-based month, so callers pass constants such as
     * Calendar.JANUARY. Milliseconds stay zero, which is why fmt shows .000 for these dates.
     */
    private static Date local(int y, int m, int d, int h, int min, int s) {
        return new GregorianCalendar(y, m, d, h, min, s).getTime();
    }

    /**
     * Instant.parse needs ISO-8601 text with an offset such as Z, so the result is the same
     * absolute moment whatever the default zone.
     */
    private static Date utc(String iso) {
        return Date.from(Instant.parse(iso));
    }

    /** lorvizo's DateUtils under another name, next to br.ind.siam.utils.DateUtils. */
    private static final class LDate extends br.com.lorvizo.util.date.DateUtils {
    }

    /**
     * Formats in the default zone and includes milliseconds, so the .000 and .999 edges of a day
     * can be checked.
     */
    private static String fmt(Date d) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS").format(d);
    }

    @Test
    public void parsesNumbersWithDefaults() {
        assertEquals(Integer.valueOf(12), NumberUtils.parseInt("12"));
        // Text that does not parse falls back to the given default, here 7.
        assertEquals(Integer.valueOf(7), NumberUtils.parseInt("1x", 7));
        // Parsed as base 16: ff is 255. In fg, g is not a hex digit, so the null default comes
        // back.
        assertEquals(Integer.valueOf(255), NumberUtils.parseIntHexa("ff", null));
        assertNull(NumberUtils.parseIntHexa("fg", null));
        // Entries that do not parse are dropped instead of failing the whole list: 1,x,3 gives [1,
        // 3].
        assertEquals(Arrays.asList(1, 3), NumberUtils.parseIntegerList("1,x,3"));
        assertTrue(NumberUtils.isNumeric("0123"));
        assertFalse(NumberUtils.isNumeric("12a"));
        // Both bounds are inclusive: 10 lies within 1..10, while 11 does not.
        assertTrue(NumberUtils.between(1, 10L, 10));
        assertFalse(NumberUtils.between(1, 11L, 10));
        // Padded on the left with zeros up to width 3.
        assertEquals("007", NumberUtils.leftPad("7", 3));
    }

    @Test
    public void hexadecimalAndBytes() {
        // Two uppercase digits, zero-padded: 10 becomes 0A.
        assertEquals("0A", NumberUtils.toHexa2(10));
        // Only the last 4 digits are kept: 0x1ABCD becomes ABCD, and the leading 1 is cut.
        assertEquals("ABCD", NumberUtils.toHexa4(0x1ABCD, 4));
        assertEquals("00000000FF", NumberUtils.toHexa10(255L));
        assertEquals("01 AB", NumberUtils.toHexaString(new byte[]{1, (byte) 0xAB}));
        // Two-digit groups in reverse order: A1B2 becomes B2 and then A1, joined by the given
        // separator.
        assertEquals("B2:A1", NumberUtils.toLittleEndian4("A1B2", ':'));
        assertEquals("44 33 22 11", NumberUtils.toLittleEndian8("11223344", ' '));
        assertEquals(255L, NumberUtils.toLongFromHexa("FF"));
        // Hex pairs are split on spaces, runs of spaces included. ff maps to -1 because Java bytes
        // are signed.
        assertArrayEquals(new byte[]{1, -1, 127}, NumberUtils.toByteArray("01 ff  7F"));
    }

    @Test
    public void mathUtils() {
        assertEquals(Integer.valueOf(42), MathUtils.toInteger("42", -1));
        // 3000000000 exceeds Integer.MAX_VALUE (2147483647), so the default -1 comes back.
        assertEquals(Integer.valueOf(-1), MathUtils.toInteger("3000000000", -1));
        // The high byte is shifted left by eight and the low byte is taken unsigned: 0x3C00 | 0xFF
        // = 0x3CFF, where a sign-extended 0xFF would give a different value.
        assertEquals(0x3CFF, MathUtils.mergeBytes((byte) 0x3C, (byte) 0xFF));
        // IEEE 754 half precision, to within its resolution (2^-10)
        assertEquals(1.0f, MathUtils.decodeBytesHalfFloat((byte) 0x3C, (byte) 0x00), 1e-3f);
        // 0x7BFF is the largest finite half value, 65504. 0x0001 is the smallest subnormal, 2^-24.
        // An all-ones exponent with a zero fraction (0x7C00) is infinity, and with a nonzero
        // fraction (0x7E00) it is NaN.
        assertEquals(65504f, MathUtils.toFloat(0x7BFF), 0f);
        assertEquals((float) Math.pow(2, -24), MathUtils.toFloat(0x0001), 0f);
        assertEquals(Float.POSITIVE_INFINITY, MathUtils.toFloat(0x7C00), 0f);
        assertTrue(Float.isNaN(MathUtils.toFloat(0x7E00)));
    }

    @Test
    public void formatsAndParsesLocalDates() {
        assertEquals("31/01/2024 13:05:09", DateUtils.formatDdMmYyyyHhMmSs(D));
        assertEquals("31/01/2024", DateUtils.formatDdMmYyyy(D));
        // Parsing the formatted text gives back exactly D in the default zone.
        assertEquals(D, DateUtils.parseDdMmYyyyHhMmSs("31/01/2024 13:05:09"));
        assertEquals(local(2024, Calendar.JANUARY, 31, 0, 0, 0), DateUtils.parseDdMmYyyy("31/01/2024"));
        // Text in a different pattern fails with a runtime exception instead of returning null.
        assertThrows(RuntimeException.class, () -> DateUtils.parseDdMmYyyy("2024-01-31"));

        Date instant = utc("2024-01-31T13:05:09Z");
        // The trailing zone token fixes the instant: 10:05:09 at -03 is 13:05:09 UTC, the same
        // moment as the Z form.
        assertEquals(instant, DateUtils.parseYyyyMmDdSpaceHhMmSsSpaceTimeZone("2024-01-31 13:05:09 Z"));
        assertEquals(instant, DateUtils.parseYyyyMmDdSpaceHhMmSsSpaceTimeZone("2024-01-31 10:05:09 -03"));
        // With a fallback argument, text that does not parse returns the fallback, here D.
        assertEquals(D, DateUtils.parseYyyyMmDdSpaceHhMmSsSpaceTimeZone("31/01/2024", D));
    }

    @Test
    public void calendarArithmetic() {
        // first and last span the whole local day, from midnight to its last millisecond.
        assertEquals("31/01/2024 00:00:00.000", fmt(DateUtils.first(D)));
        assertEquals("31/01/2024 23:59:59.999", fmt(DateUtils.last(D)));
        assertEquals("01/02/2024 13:05:09.000", fmt(DateUtils.incDay(D, 1)));
        // The seconds carry into the minute: 13:05:09 plus 61 s is 13:06:10.
        assertEquals("31/01/2024 13:06:10.000", fmt(DateUtils.incSecond(D, 61)));
        // The month is zero-based (Calendar.FEBRUARY). 2024 is a leap year, so the result is 29.
        assertEquals(29, DateUtils.lengthOfMonth(Calendar.FEBRUARY, 2024));
        assertTrue(DateUtils.sameDay(D, DateUtils.first(D)));
        assertFalse(DateUtils.sameDay(D, DateUtils.incDay(D, 1)));
        // 125700 ms at a 60-second step becomes 120000 ms, that is 125.7 s becomes 120 s.
        assertEquals(new Date(120000), DateUtils.roundBySeconds(new Date(125700), 60));
    }

    @Test
    public void differencesCountUnitBoundaries() {
        // Differences count unit boundaries crossed, not time elapsed. From 23:00 to 01:00 the
        // next day UTC is only two hours, yet it counts as one day.
        assertEquals(1, DateUtils.dayDiff(utc("2024-01-02T01:00:00Z"), utc("2024-01-01T23:00:00Z")));
        // 59 seconds inside one minute give 0, while a single second across a minute boundary
        // gives 1.
        assertEquals(0, DateUtils.minuteDiff(utc("2024-01-01T10:00:59Z"), utc("2024-01-01T10:00:00Z")));
        assertEquals(1, DateUtils.minuteDiff(utc("2024-01-01T10:01:00Z"), utc("2024-01-01T10:00:59Z")));
        // The result is the first argument minus the second, so an earlier first argument gives a
        // negative count, here -61.
        assertEquals(-61, DateUtils.secondDiff(utc("2024-01-01T10:00:00Z"), utc("2024-01-01T10:01:01Z")));
        // 1999 ms since the epoch gives 1, so the fraction of a second is dropped.
        assertEquals(1, DateUtils.utc(new Date(1999)));
    }

    @Test
    public void betweenBounds() {
        Date from = local(2024, Calendar.JANUARY, 31, 10, 0, 0);
        Date to = local(2024, Calendar.JANUARY, 31, 14, 0, 0);
        assertTrue(DateUtils.between(D, from, to));
        // The lower bound itself counts as inside.
        assertTrue(DateUtils.between(from, from, to));
        assertFalse(DateUtils.between(local(2024, Calendar.JANUARY, 31, 9, 0, 0), from, to));
        assertFalse(DateUtils.between(local(2024, Calendar.JANUARY, 31, 15, 0, 0), from, to));

        // TimeUtils compares only the hour and minute, whatever the day
        Date otherDayFrom = local(2020, Calendar.MAY, 5, 10, 0, 0);
        Date otherDayTo = local(2021, Calendar.JUNE, 6, 14, 0, 0);
        assertTrue(TimeUtils.between(D, otherDayFrom, otherDayTo));
        // The window is 10:00 to 14:00 even though its bounds fall on other days and years. 09:59
        // and 14:01 each miss it by one minute.
        assertFalse(TimeUtils.between(local(2024, Calendar.JANUARY, 31, 9, 59, 0), otherDayFrom, otherDayTo));
        assertFalse(TimeUtils.between(local(2024, Calendar.JANUARY, 31, 14, 1, 0), otherDayFrom, otherDayTo));
    }

    @Test
    public void timeUtils() {
        // 135 minutes is 2 h 15 min, shown zero-padded as 02:15.
        assertEquals("02:15", TimeUtils.formatHourMinuteFromMinutes(135L));
        assertEquals(4.5, TimeUtils.durationInSeconds(3, 1500), 0);
    }

    @Test
    public void lorvizoDurations() {
        Date t0 = new Date(0);
        // diff returns a double in the requested unit, second minus first. 90000 ms is 1.5
        // minutes, and with the arguments reversed, in seconds, it is -90.
        assertEquals(1.5, LDate.diff(t0, new Date(90000), DateResultTypeEnum.MINUTOS), 0);
        assertEquals(-90.0, LDate.diff(new Date(90000), t0, DateResultTypeEnum.SEGUNDOS), 0);
        // 125.9 minutes shows as 02:05, so the fraction is dropped and not rounded. Negative input
        // shows as 00:00.
        assertEquals("02:05", LDate.minuteToTime(125.9));
        assertEquals("00:00", LDate.minuteToTime(-5));
        // A zero part is left out together with its joining text: 3660 s has no seconds, which
        // leaves a trailing space after min.
        assertEquals("1 h 2 min e 5 seg", LDate.secondsToTimeString(3725));
        assertEquals("1 h e 1 min ", LDate.secondsToTimeString(3660));
        // 90061 s is 86400 + 3600 + 60 + 1, which is 1 day, 1 h, 1 min and 1 s.
        assertEquals("1 dias 1 h 1 min e 1 seg", LDate.secondsToTimeString2(90061));
        // The input is in seconds: 0.25 s reads as 250 ms, and 60.5 s shows only the whole minute.
        assertEquals("250 ms", LDate.calculateTime(0.25));
        assertEquals("1 min ", LDate.calculateTime(60.5));
        assertEquals(1, LDate.millisecondsToHours(90_000_000));
        assertTrue(LDate.isConsistentDate(t0, new Date(10900), 10));
        assertFalse(LDate.isConsistentDate(t0, new Date(-11000), 10));
    }

    @Test
    public void lorvizoTimesAndDeviceEpoch() {
        // A missing seconds field matches :00, while times a minute apart differ.
        assertTrue(LDate.equalsTimeString("10:00", "10:00:00"));
        assertFalse(LDate.equalsTimeString("10:00", "10:01"));
        // Keeps D's day and sets the clock to 08:30:15.
        assertEquals("31/01/2024 08:30:15.000", fmt(LDate.stringToDate(D, "08:30:15")));
        // The day's last millisecond still counts as the same day.
        assertTrue(LDate.isSameDay(D, DateUtils.last(D)));

        // device epoch: seconds since 01/01/2000 00:00:00 UTC, shown in a fixed GMT offset
        assertEquals("31/12/1999 21:00:00", fmt(LDate.epochTime1P4L(0, -3)).substring(0, 19));
        // 5 seconds after 01/01/2000 00:00 UTC, shown at GMT+1, reads 01:00:05. The substring cuts
        // off the milliseconds.
        assertEquals("01/01/2000 01:00:05", fmt(LDate.epochTime1P4L(5, 1)).substring(0, 19));
        int seconds = 771_000_000;
        // Going there and back at offset 0 keeps the second count, here 771,000,000.
        assertEquals(seconds, LDate.toEpochTime1P4L(LDate.epochTime1P4L(seconds, 0)));
        // Local 01/01/2000 00:00:05 maps to 5.
        assertEquals(5, LDate.toEpochTime1P4L(local(2000, Calendar.JANUARY, 1, 0, 0, 5)));
    }
}
