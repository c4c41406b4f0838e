/*
 * Produces random test values (booleans, bytes, ints, longs, dates, letters, strings, list items)
 * from one shared static Random. Most methods build on randomInt(int, int), which includes both
 * ends: letters come from fixed ASCII ranges, strings from repeated letter calls, and dates from
 * randomLong.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class RandomUtils {
    private static final int MAX_LOWER_CHAR = 122;
    private static final int MAX_RANDOM_STRING_SIZE = 16;
    private static final int MAX_UPPER_CHAR = 90;
    private static final int MIN_LOWER_CHAR = 97;
    private static final int MIN_RANDOM_STRING_SIZE = 4;
    private static final int MIN_UPPER_CHAR = 65;
    private static final int ONE = 1;
    /**
     * Every method draws from this one sequence, and nothing here seeds it.
     */
    private static final Random random = new Random();

    public static final boolean randomBool() {
        // Every even result of nextInt() gives true, negative ones such as -4 included.
        return random.nextInt() % 2 == 0;
    }

    public static final byte randomByte() {
        // The range -128 to 127 gives a bound of 256, so nextInt(256) - 128 covers every byte
        // value.
        return randomByte(Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    private static final byte randomByte(final float min, final float max) {
        return (byte) randomInt(min, max);
    }

    public static final String randomCaptalizedString() {
        // The length is drawn from 4 to 16 inclusive.
        return randomCaptalizedString(randomInt(MIN_RANDOM_STRING_SIZE, MAX_RANDOM_STRING_SIZE));
    }

    public static final String randomCaptalizedString(final int length) {
        final StringBuilder sb = new StringBuilder();
        sb.append(randomUpperChar());
        // The first letter is upper case and length - 1 lower-case letters follow; a length of 0
        // or less still gives one upper-case letter.
        for (int i = 0; i < length - ONE; i++) {
            sb.append(randomLowerChar());
        }
        return sb.toString();
    }

    public static final char randomChar() {
        if (randomBool()) {
            return randomUpperChar();
        }
        return randomLowerChar();
    }

    public static final Date randomDate() {
        return new Date(randomLong());
    }

    public static final Date randomDate(final Date min, final Date max) {
        return new Date(randomLong(min.getTime(), max.getTime()));
    }

    public static final double randomDouble() {
        return random.nextDouble();
    }

    public static final float randomFloat() {
        return random.nextFloat();
    }

    public static final int randomInt(final int min, final int max) {
        // Both ends are inclusive: (4, 16) draws nextInt(13) + 4, giving 4 to 16. If max is below
        // min the bound is not positive and nextInt throws IllegalArgumentException.
        return random.nextInt(max - min + ONE) + min;
    }

    public static final int randomInt(final float min, final float max) {
        // The bound is truncated to int, and min is added as a float before the final cast: for
        // (2.5, 5.0) the bound is (int) 3.5 = 3, so 2.5 to 4.5 is cast down to 2 to 4.
        return (int) (random.nextInt((int) (max - min + ONE)) + min);
    }

    public static final int randomInt() {
        return random.nextInt();
    }

    public static List<Integer> randomIntList(final float min, final float max) {
        // Only the list length is bounded by min and max; the elements are unbounded ints.
        final int length = randomInt(min, max);
        final List<Integer> list = new ArrayList<Integer>(length);
        for (int i = 0; i < length; i++) {
            list.add(randomInt());
        }
        return list;
    }

    public static final <T> T randomItem(final List<T> list) {
        // An empty list gives randomInt(0, -1), so nextInt(0) throws IllegalArgumentException.
        return list.get(randomInt(0, list.size() - 1));
    }

    public static final long randomLong() {
        return randomLong(0, Long.MAX_VALUE);
    }

    public static final long randomLong(final long min, final long max) {
        // The width is computed in double, so large ranges lose precision. For (10, 20) the width
        // is 11; a nextDouble of 0.5 gives 5.5 + 10 = 15.5, truncated to 15.
        return (long) (random.nextDouble() * ((double) max - min + 1L) + min);
    }

    public static final char randomLowerChar() {
        // 97 to 122 are the ASCII codes of 'a' to 'z'.
        return (char) randomInt(MIN_LOWER_CHAR, MAX_LOWER_CHAR);
    }

    public static final Integer randomPositiveSmallInt() {
        return randomInt(1, Short.MAX_VALUE);
    }

    public static final Integer randomSmallInt() {
        return randomInt(Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public static final String randomString() {
        return randomString(randomInt(MIN_RANDOM_STRING_SIZE, MAX_RANDOM_STRING_SIZE));
    }

    public static final String randomString(final int length) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A coin flip in randomBool picks upper or lower case for each character; a length of
            // 0 gives "".
            sb.append(randomChar());
        }
        return sb.toString();
    }

    public static final char randomUpperChar() {
        // 65 to 90 are the ASCII codes of 'A' to 'Z'.
        return (char) randomInt(MIN_UPPER_CHAR, MAX_UPPER_CHAR);
    }

    public static final String randomUrl() {
        // The part after the scheme is 4 to 16 mixed-case letters, with no dot or path.
        return "http://" + randomString();
    }

    private RandomUtils() {
    }
}
