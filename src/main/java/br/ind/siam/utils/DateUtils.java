/*
 * Static helpers for java.util.Date: fixed SimpleDateFormat patterns for file names and display
 * text, parsers that rethrow any failure as a runtime exception, field readers, day boundaries,
 * Calendar arithmetic and differences computed with TimeUnit. Each call builds its own
 * SimpleDateFormat or Calendar, so no formatter state is shared between calls or threads.
 * Formatting, field readers and the Calendar-based methods use the default time zone and locale
 * unless a Locale is passed, while the diff methods work on epoch milliseconds. The class holds no
 * mutable state and cannot be instantiated.
 */
package br.ind.siam.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
	
	/**
	 * A null constant of static type Date, usable for example as the defaultValue argument of the
	 * two-argument zone parser.
	 */
	public static final Date NULL = null;
	
	/**
	 * Patterns for SimpleDateFormat: quoted text such as 'às' is copied literally, X parses an ISO
	 * 8601 zone like Z or -03, and a single y formats the full year rather than two digits.
	 */
	private static final String
		DAY = "d",
		MONTH = "M",
		YEAR = "y",
		HOUR = "H",
		MINUTE = "m",
		SECOND = "s",
		YYYYMMDD_FILE_NAME = "yyyy-MM-dd",
		YYYYMMDD_HHMMSSMMM = "yyyy-MM-dd HH:mm:ss.SSS",
		YYYYMMDD_HHMMSS_X  = "yyyy-MM-dd HH:mm:ss X",
	    DDMMMYYYY_FILE_NAME = "dd-MMM-yyyy",
	    DDMMMYYYY_HH_FILE_NAME = "dd-MMM-yyyy_HH",
	    DDMMYYYY_COMMA_SPACE_HHMM = "dd/MM/yyyy, HH:mm",
	    DDMMYYYY_as_HHH_e_MMMin = "dd/MM/yyyy, 'às' HH'H e 'mm'Min'",
	    DDMMYYYY_as_HHMMSS = "dd/MM/yyyy, 'às' HH:mm:ss",
		DDMMMYYYY_HHMM_FILE_NAME = "dd-MMM-yyyy_HHmm",
		DDMMYYYY_HHMMSS_FILE_NAME = "dd-MM-yyyy_HH-mm-ss",
		DDMMYYYY_HHMMSSMMM_FILE_NAME = "dd-MM-yyyy_HH-mm-ss-SSS",
		DDMMYYYY_HHMMSSMMM = "dd/MM/yyyy HH:mm:ss:SSS",
		HHMM = "HH:mm",
		HHMMSS = "HH:mm:ss";
	
	
	/**
	 * YYYYMMDD_HHMMSS_DASH has the same pattern text as the private YYYYMMDD_HHMMSSMMM.
	 */
	public static final String
		DDMMYYYY = "dd/MM/yyyy",
		DDMMYYYY_HHMMSS = "dd/MM/yyyy HH:mm:ss",
		YYYYMMDD_HHMMSS_DASH = "yyyy-MM-dd HH:mm:ss.SSS";
			
	/**
	 * Half-open range check: true when date equals between1 or follows it, and is strictly before
	 * between2, so a date equal to between2 is excluded. A null date or between1 throws
	 * NullPointerException.
	 */
	public static final boolean between(final Date date, final Date between1, final Date between2) {
		return (between1.equals(date) || date.after(between1)) && date.before(between2);
	}

	/**
	 * Closed range check against clock times of today: both bounds come from currentDate, and
	 * because that returns null for 00:00 or 00:00:00, such a bound makes the result false.
	 * Example: bounds 08:00 and 18:00 accept a date at exactly 18:00 today, which between would
	 * reject.
	 */
	public static final boolean betweenTimeString(final String time1, final Date date, final String time2) {
		final Date date1 = currentDate(time1);
		final Date date2 = currentDate(time2);

		return date1 != null
				&& date2 != null
				&& (date.after(date1) || date.equals(date1))
				&& (date.before(date2) || date.equals(date2));
	}

	/**
	 * Builds a Date for today with the clock time from text of the form H:m or H:m:s; seconds
	 * default to 0 in the two-part form and milliseconds stay those of the current instant.
	 * Midnight returns null, text with any other number of colon parts returns the current instant
	 * unchanged, and a non-numeric part throws NumberFormatException. Calendar is lenient, so
	 * 25:00 rolls into the next day.
	 */
	public static final Date currentDate(final String time) {
		int hour = 0;
		int minute = 0;
		int second = 0;

		final Calendar calendar = Calendar.getInstance();

		{
			final String[] splitedTime = time.split(":");

			if (splitedTime.length == 3) {
				hour = Integer.parseInt(splitedTime[0]);
				minute = Integer.parseInt(splitedTime[1]);
				second = Integer.parseInt(splitedTime[2]);

				if (hour == 0 && minute == 0 && second == 0) {
					return null;
				}

				calendar.set(Calendar.HOUR_OF_DAY, hour);
				calendar.set(Calendar.MINUTE, minute);
				calendar.set(Calendar.SECOND, second);

			}

			if (splitedTime.length == 2) {
				hour = Integer.parseInt(splitedTime[0]);
				minute = Integer.parseInt(splitedTime[1]);

				if (hour == 0 && minute == 0) {
					return null;
				}

				calendar.set(Calendar.HOUR_OF_DAY, hour);
				calendar.set(Calendar.MINUTE, minute);
				calendar.set(Calendar.SECOND, second);

			}
		}

		return calendar.getTime();
	}

	/**
	 * Seconds since the epoch for the current instant, truncated by utc.
	 */
	public static final long currentTimeSeconds() {
		return utc(new Date());
	}
	
	/**
	 * Field readers like this format one pattern letter in the default zone and parse the digits;
	 * d gives 1 to 31.
	 */
	public static final int day(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(DAY).format(date));
	}
	
	/**
	 * Floors each instant to whole days since the epoch in UTC, not the local zone, before
	 * subtracting, so it counts UTC midnights crossed. Example: 23:59 and 00:01 of the next UTC
	 * day give 1 although they are two minutes apart; a later other gives a negative result.
	 */
	public static final long dayDiff(final Date now, final Date other) {
		final long nowDays = TimeUnit.MILLISECONDS.toDays(now.getTime());
		final long otherDays = TimeUnit.MILLISECONDS.toDays(other.getTime());

		return nowDays - otherDays;
	}

	/**
	 * Returns a Calendar constant, 1 for Sunday through 7 for Saturday.
	 */
	public static final int dayOfTheWeek(final Date date) {
		final Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Moves to the given day of date's month before reading the weekday; the lenient Calendar
	 * rolls day 0 back to the previous month's last day and days past the month's end into the
	 * next month.
	 */
	public static final int dayOfTheWeek(final int day, final Date date) {
		final Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.DAY_OF_MONTH, day);
		return c.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * MMM is the locale's abbreviated month name, so the text varies by locale.
	 */
	public static final String fileNameDdMmmYyyy(final Date date, final Locale locale) {
		return new SimpleDateFormat(DDMMMYYYY_FILE_NAME, locale).format(date);
	}

	public static final String fileNameDdMmmYyyy(final Locale locale) {
		return fileNameDdMmmYyyy(now(), locale);
	}
	
	public static final String fileNameDdMmmYyyyHh(final Date date, final Locale locale) {
		return new SimpleDateFormat(DDMMMYYYY_HH_FILE_NAME, locale).format(date);
	}

	public static final String fileNameDdMmmYyyyHh(final Locale locale) {
		return fileNameDdMmmYyyyHh(now(), locale);
	}
	
	public static final String fileNameDdMmmYyyyHhMm(final Date date, final Locale locale) {
		return StringUtils.captalizeFirstFound(new SimpleDateFormat(DDMMMYYYY_HHMM_FILE_NAME, locale).format(date));
	}
	
	public static final String fileNameDdMmmYyyyHhMm(final Locale locale) {
		return fileNameDdMmmYyyyHhMm(now(), locale);
	}
	
	public static final String fileNameDdMmYyyyHhMmSs(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_HHMMSS_FILE_NAME).format(date);
	}

	public static final String fileNameDdMmYyyyHhMmSsMmm() {
		return fileNameDdMmYyyyHhMmSsMmm(new Date());
	}
	
	public static final String fileNameDdMmYyyyHhMmSsMmm(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_HHMMSSMMM_FILE_NAME).format(date);
	}
	
	public static final String fileNameYyyyMmDd(final Date date) {
		return new SimpleDateFormat(YYYYMMDD_FILE_NAME).format(date);
	}
	
	/**
	 * Start of the date's day in the default zone: every time field at its minimum, giving
	 * 00:00:00.000. Null passes through as null.
	 */
	public static final Date first(final Date date) {
		if (date == null) {
			return null;
		}

		final Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));

		return calendar.getTime();
	}
	
	public static final String formatDdMmYyyy() {
		return formatDdMmYyyy(now());
	}
	
	public static final String formatDdMmYyyy(final Date date) {
		return new SimpleDateFormat(DDMMYYYY).format(date);
	}
	
	public static final String formatDdMmYyyyAsHhHEMmMin() {
		return formatDdMmYyyyAsHhHEMmMin(now());
	}

	/**
	 * Produces text in the form dd/MM/yyyy, às 14H e 05Min; the quoted parts are copied literally.
	 */
	public static final String formatDdMmYyyyAsHhHEMmMin(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_as_HHH_e_MMMin).format(date);
	}

	public static final String formatDdMmYyyyAsHhMmSs() {
		return new SimpleDateFormat(DDMMYYYY_as_HHMMSS).format(now());
	}

	public static final String formatDdMmYyyyAsHhMmSs(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_as_HHMMSS).format(date);
	}

	public static final String formatDdMmYyyyCommaSpaceHhMm(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_COMMA_SPACE_HHMM).format(date);
   }
	
	public static final String formatDdMmYyyyHhMmSs(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_HHMMSS).format(date);
	}
	
	public static final String formatDdMmYyyyHhMmSsMmm() {
		return formatDdMmYyyyHhMmSsMmm(now());
	}
	
	public static final String formatDdMmYyyyHhMmSsMmm(final Date date) {
		return new SimpleDateFormat(DDMMYYYY_HHMMSSMMM).format(date);
	}
	
	public static final String formatHhMm() {
		return formatHhMm(now());
	}

	public static final String formatHhMm(final Date date) {
		return new SimpleDateFormat(HHMM).format(date);
	}

	public static final String formatHhMmSs() {
		return formatHhMmSs(now());
	}

	public static final String formatHhMmSs(final Date date) {
		return new SimpleDateFormat(HHMMSS).format(date);
	}

	public static final String formatYyyy() {
		return new SimpleDateFormat(YEAR).format(now());
	}
	
	public static final String formatYyyyMmDdHhMmSsSssDash(final Date date) {
		return new SimpleDateFormat(YYYYMMDD_HHMMSSMMM).format(date);
	}
	
	/**
	 * H gives the hour from 0 to 23 in the default zone.
	 */
	public static final int hour(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(HOUR).format(date));
	}
	
	/**
	 * Adds value days through Calendar, so month and year roll over; a negative value goes back. A
	 * null value throws NullPointerException when unboxed.
	 */
	public static final Date incDay(final Date date, final Integer value) {
		final Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);
		calendar.add(Calendar.DATE, value);

		return calendar.getTime();
	}

	/**
	 * The seconds are added as milliseconds through Calendar.
	 */
	public static final Date incSecond(final Date date, final int value) {
		final Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);
		calendar.add(Calendar.MILLISECOND, value * 1000);

		return calendar.getTime();
	}
	
	/**
	 * End of the date's day: every time field at its maximum, giving 23:59:59.999, so first and
	 * last together bound a whole day inclusively. Null returns null.
	 */
	public static final Date last(final Date date) {
		if (date == null) {
			return null;
		}

		final Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));

		return calendar.getTime();
	}
	
	/**
	 * Number of days in the month containing date, for example 29 for February of a leap year.
	 */
	public static final int lengthOfMonth(final Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * month is zero-based as in Calendar, 0 for January, unlike month(Date), which returns 1 to
	 * 12; month 1 gives 28 or 29 depending on the year.
	 */
	public static final int lengthOfMonth(final int month, final int year) {
		return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * When the dates are equal, date2 is returned; min behaves the same way.
	 */
	public static final Date max(final Date date1, final Date date2) {
		return date1.after(date2) ? date1 : date2;
	}
	
	public static final Date min(final Date date1, final Date date2) {
		return date1.before(date2) ? date1 : date2;
	}
	
	public static final int minute(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(MINUTE).format(date));
	}
	
	/**
	 * Floors each instant to whole minutes before subtracting, so the result counts minute
	 * boundaries crossed: 10:00:59 minus 10:00:01 gives 0, while 10:01:00 minus 10:00:59 gives 1.
	 */
	public static final long minuteDiff(final Date now, final Date other) {
		final long nowDays = TimeUnit.MILLISECONDS.toMinutes(now.getTime());
		final long otherDays = TimeUnit.MILLISECONDS.toMinutes(other.getTime());

		return nowDays - otherDays;
	}

	/**
	 * On the same calendar day this equals minuteDiff. Otherwise the hour and minute of now are
	 * moved onto other's day, keeping other's seconds, so only the clock times count. Example: now
	 * at 10:30 on a later day and other at 09:00 give 90, and now at 08:00 gives -60.
	 */
	public static final long minuteDiffSameDay(final Date now, final Date other) {
		long nowDays = 0;
		long otherDays = 0;

		if (sameDay(now, other)) {
			nowDays = TimeUnit.MILLISECONDS.toMinutes(now.getTime());
			otherDays = TimeUnit.MILLISECONDS.toMinutes(other.getTime());

		} else {
			final int hour = hour(now);
			final int minute = minute(now);

			final Date newNow = newHour(other, hour, minute);
			nowDays = TimeUnit.MILLISECONDS.toMinutes(newNow.getTime());
			otherDays = TimeUnit.MILLISECONDS.toMinutes(other.getTime());
		}

		return nowDays - otherDays;
	}
	
	/**
	 * M gives 1 to 12, unlike the zero-based Calendar month.
	 */
	public static final int month(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(MONTH).format(date));
	}
	
	public static final Date newHour(final Date date, final Date other) {
		return newHour(date, hour(other), minute(other));
	}

	/**
	 * Replaces only the hour and the minute; seconds and milliseconds stay those of date. A null
	 * hour or minute throws NullPointerException on unboxing.
	 */
	public static final Date newHour(final Date date, final Integer hour, final Integer minute) {
		final Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);

		return calendar.getTime();
	}

	public static final Date now() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * SimpleDateFormat is lenient by default, so an out-of-range value such as 31/02 rolls into
	 * the next month instead of failing. Unparsable or null text is rethrown as the runtime
	 * exception that ExceptionUtils builds.
	 */
	public static final Date parseDdMmYyyy(final String text) {
		try {
			return new SimpleDateFormat(DDMMYYYY).parse(text);

		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static final Date parseDdMmYyyyCommaSpaceHhMm(final String text) {
	      try {
	          return new SimpleDateFormat(DDMMYYYY_COMMA_SPACE_HHMM).parse(text);

	      } catch (final Exception e) {
	          throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
	      }
	 }
	
	public static final Date parseDdMmYyyyHhMmSs(final String text) {
		try {
			return new SimpleDateFormat(DDMMYYYY_HHMMSS).parse(text);

		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static Date parseYyyyMmDdFileName(final String text) {
		try {
			return new SimpleDateFormat(YYYYMMDD_FILE_NAME).parse(text);

		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
	public static final Date parseYyyyMmDdHhMmSsSss(final String text) {
		try {
			return new SimpleDateFormat(YYYYMMDD_HHMMSSMMM).parse(text);

		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * X requires an ISO 8601 offset such as Z, -03 or -0300 after the space, and the result is the
	 * instant in that offset.
	 */
	public static final Date parseYyyyMmDdSpaceHhMmSsSpaceTimeZone(final String text) {
		try {
			return new SimpleDateFormat(YYYYMMDD_HHMMSS_X).parse(text);

		} catch (final Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * Any failure, including null text, yields defaultValue instead of an exception.
	 */
	public static final Date parseYyyyMmDdSpaceHhMmSsSpaceTimeZone(final String text, final Date defaultValue) {
		try {
			return parseYyyyMmDdSpaceHhMmSsSpaceTimeZone(text);

		} catch (final Exception e) {
			return defaultValue;
		}
	}
	
	/**
	 * Strictly before the current instant, so a date equal to now is not past.
	 */
	public static final boolean past(final Date date) {
		return date.before(now());
	}

	/**
	 * Floors the instant to a multiple of secondPrecision seconds since the epoch and drops the
	 * milliseconds. Example: at 125.7 s with precision 60, 125 / 60 = 2, so the result is 120 s. A
	 * precision of 0 throws ArithmeticException.
	 */
	public static final Date roundBySeconds(final Date date, final int secondPrecision) {
		final long time = date.getTime() / 1000;

		final long mod = time / secondPrecision;

		return new Date((mod * secondPrecision) * 1000);
	}
	
	/**
	 * Compares day, month and year as formatted in the default zone, ignoring the clock time.
	 */
	public static final boolean sameDay(final Date date1, final Date date2) {
		return day(date1) == day(date2)
				&& month(date1) == month(date2)
				&& year(date1) == year(date2);

	}
	
	public static final int second(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(SECOND).format(date));
	}
	
	/**
	 * Uses the same flooring as minuteDiff, at the scale of seconds: 2000 ms minus 1999 ms gives
	 * 1.
	 */
	public static final long secondDiff(final Date now, final Date other) {
		final long nowSecond = TimeUnit.MILLISECONDS.toSeconds(now.getTime());
		final long otherSecond = TimeUnit.MILLISECONDS.toSeconds(other.getTime());

		return nowSecond - otherSecond;
	}

	/**
	 * Truncates the milliseconds to whole seconds since the epoch.
	 */
	public static long utc(final Date date) {
		return date.getTime() / 1000;
	}
	
	public static final int year(final Date date) {
		return NumberUtils.parseInt(new SimpleDateFormat(YEAR).format(date));
	}
	
	private DateUtils() {}

}
