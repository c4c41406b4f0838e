/*
 * Time-of-day and duration helpers built on DateUtils and NumberUtils.
 */
package br.ind.siam.utils;

import java.util.Date;

public final class TimeUtils {

	public static final boolean between(Date atDate, Date fromHour, Date toHour) {
		Date at = DateUtils.newHour(new Date(0L), atDate);
		Date from = DateUtils.newHour(new Date(0L), fromHour);
		Date to = DateUtils.newHour(new Date(0L), toHour);
		return DateUtils.between(at, from, to);
	}

	public static final double durationInSeconds(int quantity, int time) {
		// time divided by 1000, times quantity: (3, 250) gives 0.75.
		return (1D * time / 1000) * quantity;
	}

	public static final String formatHourMinuteFromMinutes(Long minuts) {
		// Splits minutes into hours and leftover minutes, so 135 gives 2 and 15; a null argument
		// throws on unboxing.
		long wHH = minuts / 60;
		long wMM = minuts % 60;
		return NumberUtils.format2(wHH) + ":" + NumberUtils.format2(wMM);
	}


}
