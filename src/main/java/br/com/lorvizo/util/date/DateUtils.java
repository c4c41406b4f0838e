/*
 * Static helpers convert between Date, Calendar, java.sql.Time, colon-separated time strings,
 * minute or second counts, and epoch counts in seconds from the start of 2000. Most methods build
 * a Calendar in the JVM default time zone, set or read fields, and return a new value, so their
 * results depend on that zone. diff is the shared core: currentEpochTime, currentEpochTimeUTC,
 * toEpochTime and isConsistentDate all take their second counts from it. The 1P4L pair move a
 * wall-clock reading between a GMT calendar and a default-zone calendar by copying fields. No
 * mutable state is shared, only the epoch constant.
 */
package br.com.lorvizo.util.date;

import br.com.lorvizo.util.enumerations.DateResultTypeEnum;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
	/**
	 * Millisecond instant of 2000-01-01 00:00:00 UTC; adding seconds*1000 to it turns an epoch
	 * count into a Date, and subtracting it turns an instant back into milliseconds since that
	 * start.
	 */
	private static final long EPOCH_2000_01_01 = 946684800000L;

	/**
	 * Returns d2 minus d1, so the result is positive when d2 is later, scaled to the requested
	 * unit in double arithmetic so fractions survive: 90 000 ms in MINUTOS gives 1.5. MESES counts
	 * 30-day months, and an enum value no branch names leaves the result in milliseconds.
	 */
	public static double diff(Date d1, Date d2, DateResultTypeEnum dateResultType) {
		double diff = d2.getTime() - d1.getTime();

		if (dateResultType.equals(DateResultTypeEnum.SEGUNDOS))
			diff = diff / 1000;
		else if (dateResultType.equals(DateResultTypeEnum.MINUTOS))
			diff = diff / (60 * 1000);
		else if (dateResultType.equals(DateResultTypeEnum.HORAS))
			diff = diff / (60 * 60 * 1000);
		else if (dateResultType.equals(DateResultTypeEnum.DIAS))
			diff = diff / (24 * 60 * 60 * 1000);
		else if (dateResultType.equals(DateResultTypeEnum.MESES))
			diff = diff / (24 * 60 * 60 * 1000) / 30;

		return diff;
	}

	/**
	 * Formats a minute count as zero-padded hours:minutes. The cast on the next lines binds to
	 * tempoPlanejado before dividing, so 135.7 truncates to 135, giving hour 2 and minute 15,
	 * "02:15". Zero or negative input gives "00:00", and 100 or more hours print every digit.
	 */
	public static String minuteToTime(double tempoPlanejado) {
		int hour = 0;
		int minute = 0;

		if (tempoPlanejado > 0) {
			hour = (int) tempoPlanejado / 60;
			minute = (int) tempoPlanejado - (hour * 60);
		}

		DecimalFormat decimalFormat = new DecimalFormat("00");
		String s = decimalFormat.format(hour) + ":";

		return s + decimalFormat.format(minute);
	}

	/**
	 * Returns 00:00:00.000 of the given date's day in the default zone as a new Date; the argument
	 * is not modified.
	 */
	public static Date setToFirstHourOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 9);
		c.setTimeInMillis(date.getTime());
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		return c.getTime();
	}

	/**
	 * Same as setToFirstHourOfDay but also moves to day 1, giving the first millisecond of the
	 * date's month.
	 */
	public static Date setToFirstHourOfMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 9);
		c.setTimeInMillis(date.getTime());
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);

		return c.getTime();
	}

	/**
	 * Returns 23:59:59.999 of the date's day, the last millisecond, usable as an inclusive upper
	 * bound together with setToFirstHourOfDay.
	 */
	public static Date setToLastHourOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 9);
		c.setTimeInMillis(date.getTime());
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);

		return c.getTime();
	}

  
  /**
   * Parses "H:m" or "H:m:s" into a Time whose date part is year 9 with the current month and day,
   * so only the time of day carries meaning. Null or blank gives null; a string with no colon
   * throws ArrayIndexOutOfBoundsException, and non-numeric fields throw NumberFormatException.
   * Fields past the third are ignored.
   */
  public static Time stringToTime(String sTime){
    if (sTime == null || sTime.trim().length() == 0){
      return null;
    }
    int hora = 0;
    int minuto = 0;
    int segundo = 0;
    
    String[] sTimes = sTime.split(":");
    hora = Integer.parseInt(sTimes[0]);
    minuto = Integer.parseInt(sTimes[1]);
    if (sTimes.length > 2) {
    	segundo = Integer.parseInt(sTimes[2]);
    }
    
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, 9);
    // Calendar is lenient by default, so out-of-range values roll over: "25:00" becomes 01:00 of
    // the next day.
    cal.set(Calendar.HOUR_OF_DAY,hora);
    cal.set(Calendar.MINUTE, minuto);
    cal.set(Calendar.SECOND, segundo);
    cal.set(Calendar.MILLISECOND,0);
    
    return new Time(cal.getTimeInMillis());
  }

  /**
   * Same parsing as stringToTime, but the fields are applied to the current date, returning a Date
   * at that time today.
   */
  public static Date stringToCurrentDate(String sTime){
    if (sTime == null || sTime.trim().length() == 0){
      return null;
    }
    int hora = 0;
    int minuto = 0;
    int segundo = 0;
    
    String[] sTimes = sTime.split(":");
    hora = Integer.parseInt(sTimes[0]);
    minuto = Integer.parseInt(sTimes[1]);
    if (sTimes.length > 2) {
    	segundo = Integer.parseInt(sTimes[2]);
    }
    
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    cal.set(Calendar.HOUR_OF_DAY,hora);
    cal.set(Calendar.MINUTE, minuto);
    cal.set(Calendar.SECOND, segundo);
    cal.set(Calendar.MILLISECOND,0);
    
    return cal.getTime();
  }

  /**
   * Keeps the year, month and day of the given date and replaces its time of day with the parsed
   * "H:m[:s]" value; milliseconds are cleared.
   */
  public static Date stringToDate(Date date, String sTime){
	    if (sTime == null || sTime.trim().length() == 0){
	      return null;
	    }
	    int hora = 0;
	    int minuto = 0;
	    int segundo = 0;
	    
	    String[] sTimes = sTime.split(":");
	    hora = Integer.parseInt(sTimes[0]);
	    minuto = Integer.parseInt(sTimes[1]);
	    if (sTimes.length > 2) {
	    	segundo = Integer.parseInt(sTimes[2]);
	    }
	    
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    cal.set(Calendar.HOUR_OF_DAY,hora);
	    cal.set(Calendar.MINUTE, minuto);
	    cal.set(Calendar.SECOND, segundo);
	    cal.set(Calendar.MILLISECOND,0);
	    
	    return cal.getTime();
	  }
  
  /**
   * Returns the first colon-separated field as an int, or 0 for null or blank input.
   */
  public static int stringToHour(String _s){
    if (_s == null || _s.trim().length() == 0){
      return 0;
    }
    String[] sTimes = _s.split(":");
    return Integer.parseInt(sTimes[0]);
  }

  /**
   * Returns the second field; input with no colon throws ArrayIndexOutOfBoundsException.
   */
  public static int stringToMinute(String _s){
    if (_s == null || _s.trim().length() == 0){
      return 0;
    }
    String[] sTimes = _s.split(":");
    return Integer.parseInt(sTimes[1]);
  }
  
  /**
   * Returns the third field when present, otherwise 0, so "08:30" yields 0.
   */
  public static int stringToSecond(String _s){
    if (_s == null || _s.trim().length() == 0){
      return 0;
    }
    String[] sTimes = _s.split(":");
    if (sTimes.length > 2) {
    	return Integer.parseInt(sTimes[2]);
    }
    return 0;
  }

  /**
   * Splits Time.toString(), which is in hh:mm:ss form, and joins the three fields back with
   * colons; null gives null.
   */
  public static String timeToString(Time _time){
    if (_time == null){
      return null;
    }
    String[] sTimes = _time.toString().split(":");
    return sTimes[0]+":"+sTimes[1]+":"+sTimes[2];
  }

  
  /**
   * Integer overload of minuteToTime with no truncation step: 61 gives "01:01", and zero or
   * negative gives "00:00".
   */
  public static String minuteToTime(int _minutes){
    int h = 0;
    int m = 0;

    if (_minutes>0) {
      h = _minutes / 60;
      m = _minutes - (h*60) ;
    }

    DecimalFormat decimalFormat = new DecimalFormat("00");
    String s = decimalFormat.format(h) + ":";

    return s + decimalFormat.format(m);
  }

  /**
   * Adds the given seconds through Calendar.add, which carries into minutes, hours and days; a
   * negative count moves back in time.
   */
  public static Date incrementDate(Date _date, int _seconds) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, 9);
    cal.setTime(_date);
    cal.add(Calendar.SECOND,_seconds);
    
    return cal.getTime();
  }
  
  /**
   * Compares the two dates at one-second resolution in the default zone, so instants that differ
   * only in milliseconds are equal. Both arguments must be non-null.
   */
  public static boolean equals(Date _date1, Date _date2){
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    return sdf.format(_date1).equals(sdf.format(_date2));
  }
  
  /**
   * Parses "dd/MM/yyyy"; the month in the text is 1-based and Calendar months are 0-based, so
   * month 3 is stored as 2. Hour, minute, second and millisecond keep the current clock values
   * because only year, month and day are set.
   */
  public static Date stringToDate(String sDate){
    int ano = 0;
    int mes = 0;
    int dia = 0;

    String[] sDates=sDate.split("/");
    dia = Integer.parseInt(sDates[0]);
    mes = Integer.parseInt(sDates[1]);
    ano = Integer.parseInt(sDates[2]);
    
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR,ano);
    cal.set(Calendar.MONTH,(mes-1));
    cal.set(Calendar.DAY_OF_MONTH, dia);

    return cal.getTime();
  }
	
  /**
   * Splits a second count into hours, minutes and seconds and places them on today's date: 3725
   * gives h 1, m 2, s 5. Hours past 23 roll into later days through leniency, and milliseconds
   * stay at the current value.
   */
  public static Date secondsToTime(int _seccond) {
    Calendar t = Calendar.getInstance();
      int h = _seccond / 3600;
      int m = (_seccond / 60) - (h * 60);
      int s = _seccond - ((h*3600)+(m*60));
      t.set(Calendar.HOUR_OF_DAY,h);
      t.set(Calendar.MINUTE,m);
      t.set(Calendar.SECOND,s);
      return t.getTime();
  }
	
  /**
   * Retorna o tempo entre data e hora atual e a data passada
   */
  public static String dateToString(Date _data_passado){
	// Picks the coarsest non-zero unit using truncating integer division: 150 minutes gives
	// diffHoras 2 and "± 2 horas". A date in the future makes every difference negative, so it
	// falls through to "alguns segundos atrás".
	Date _data_atual = new Date();  
    String retorno = "";
    long diffMillis = _data_atual.getTime() - _data_passado.getTime();
    long diffMinutos = diffMillis / 1000 / 60;
    long diffHoras = diffMinutos /60;
    long diffDias = diffHoras/24;
    
    if(diffDias>0){
      retorno = "± " + diffDias + " dia";
      if (diffDias>1){
        retorno+="s";
      }
    } else if(diffHoras>0){
      retorno = "± " + diffHoras + " hora";
      if (diffHoras>1){
        retorno+="s";
      }
    } else if(diffMinutos>0){
      retorno = "± " + diffMinutos + " minuto";
      if (diffMinutos>1){
        retorno+="s";
      }
    } else {
      retorno = "alguns segundos atrás";
    }
     
    return  retorno;
  }
  
  /**
   * Builds a Portuguese duration from whole seconds. 3725 gives "1 h 2 min e 5 seg", while 3720
   * gives "1 h e 2 min " because "e" moves before the minutes when seconds are zero. Zero or
   * negative input returns an empty string, and the pieces leave trailing spaces.
   */
  public static String secondsToTimeString(int seconds){
	String timeString = "";

	int hours = 0;
	int mins = 0;
	int secs = 0;
	int milis = 0;

	  if (seconds > 0) {
		  hours = seconds / 3600;
	      mins = (seconds / 60) - (hours * 60);
	      secs = seconds - ((hours*3600)+(mins*60));
	      // Subtracting whole hours, minutes and seconds from the same count times 1000 leaves 0
	      // for any int input.
	      milis = (seconds*1000) - ((hours*3600000)+(mins*60000)+(secs*1000));
	  }
	  if (hours > 0) {
		  timeString += hours + " h ";
	  }
	  if (mins > 0) {
		  if (mins>0 && hours>0 && secs==0){
			  timeString += "e ";
		  }
		  timeString += mins + " min ";
	  }
	  if (secs > 0) {
		  if (hours>0 || mins>0){
			  timeString += "e ";
		  }
		  timeString += secs + " seg";
	  } else {
		  if (milis > 0 && timeString.length()==0){
			  timeString += milis + " ms";
		  }
	  }

	return timeString;
  }

  /**
   * Long-based variant that also emits days, with hours taken within the day. 90061 gives days 1,
   * hours 25 - 24 = 1, mins 1501 - 1500 = 1 and secs 1, so "1 dias 1 h 1 min e 1 seg". "dias"
   * stays plural for 1, and 86401 gives "1 dias 1 seg" with no "e", since only hours or minutes
   * add it.
   */
  public static String secondsToTimeString2(long seconds){
	String timeString = "";

	long days = 0;
	long hours = 0;
	long mins = 0;
	long secs = 0;
	long milis = 0;

	  if (seconds > 0) {
		  days = (int) TimeUnit.SECONDS.toDays(seconds);
		  hours = TimeUnit.SECONDS.toHours(seconds) - (days *24);
		  mins = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)*60);
		  secs = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) *60);
		  milis =  TimeUnit.SECONDS.toMillis(seconds) - ((days*24*3600) + (hours*3600) + (mins*60) + secs)*1000;
	  }
	  if (days > 0) {
		  timeString += days + " dias ";
	  }
	  if (hours > 0) {
		  timeString += hours + " h ";
	  }
	  if (mins > 0) {
		  if (mins>0 && hours>0 && secs==0){
			  timeString += "e ";
		  }
		  timeString += mins + " min ";
	  }
	  if (secs > 0) {
		  if (hours>0 || mins>0){
			  timeString += "e ";
		  }
		  timeString += secs + " seg";
	  } else {
		  if (milis > 0 && timeString.length()==0){
			  timeString += milis + " ms";
		  }
	  }
	return timeString;
  }

  /**
   * Uses remainders on a double so sub-second parts survive: 0.25 gives mils 250 and "250 ms", and
   * 3661.5 gives "1 h 1 min e 1 seg". Milliseconds are printed only when nothing else was printed
   * and seconds are zero.
   */
  public static String calculateTime(double seconds) {
      // Precedence reads this as ((seconds % 60) * 1000) % 1000, the fractional second in
      // milliseconds.
      long mils = (long)((seconds % 60 * 1000) % 1000);
      long secs = (long)(seconds % 60); 
      long mins = (long)((seconds % 3600) / 60);
      long hrs = (long)((seconds % 86400) / 3600);
      long days = (long)(seconds / 86400);

      StringBuilder result = new StringBuilder();
      
      if(days > 0) {
    	  result.append(days);
    	  result.append(" dias ");
      }
      if (hrs > 0) {
    	  result.append(hrs);
    	  result.append(" h ");
      }
      if (mins > 0) {
    	  if (mins>0 && hrs>0 && secs==0){
    		  result.append("e ");
		  }
    	  result.append(mins);
    	  result.append(" min ");
      }
      if (secs > 0) {
    	  if(hrs>0 || mins>0) {
    		  result.append("e ");
    	  }
    	  result.append(secs);
    	  result.append(" seg");
      } else {
    	if (mils > 0 && result.toString().length()==0){
    		result.append(mils);
    		result.append(" ms");
		  }
      }
      return result.toString();
  }
  
  /**
   * Integer division drops the sub-second part before calculateTime runs, so 1500 prints "1 seg"
   * and 999 prints an empty string.
   */
  public static String milisecondsToTimeString(long miliseconds){
	  long seconds = miliseconds/1000;
	  return calculateTime(seconds);
  }

  /**
   * Hour-of-day part of a millisecond span, wrapping every 24 hours: 90 000 000 ms is 25 h, giving
   * 1. An int holds spans up to about 24.8 days.
   */
  public static int millisecondsToHours(int miliseconds){
	return (miliseconds/(60*60*1000))%24;
  }
  
  /**
   * Minute within the hour of the span; negative input gives a negative result under Java's
   * remainder.
   */
  public static int millisecondsToMinutes(int miliseconds){
	return (miliseconds/(60*1000))%60;
  }

  
  /**
   * Second within the minute of the span, from 0 to 59 for non-negative input.
   */
  public static int millisecondsToSeconds(int miliseconds){
	return (miliseconds/1000)%60;
  }

  /**
   * Millisecond within the second of the span.
   */
  public static int millisecondsToMilliseconds(int miliseconds){
	return miliseconds%1000;
  }
  

  
  /** 
   * Formato de armazenamento de datas no ST10-4G
   * O epoch == 0, corresponde a data de 01/01/2000 00:00:00 (00:00 hs)
   * número inteiro => diferença em segundos da data atual em relação a data de 01/01/2000 00:00:00 (00:00 hs)
   */
  public static int currentEpochTime(){
	  // Builds the start of 2000 in the default zone; AM_PM set to AM together with HOUR 0 puts it
	  // at 00 h. Both calendars have DST_OFFSET set to 0, so neither instant is computed with a
	  // daylight-saving shift. diff returns fractional seconds, since the current time keeps its
	  // milliseconds, and the int cast truncates them.
	  Calendar calEpoch = Calendar.getInstance();
	  calEpoch.set(Calendar.AM_PM, Calendar.AM);
	  calEpoch.set(Calendar.DAY_OF_MONTH, 1);
	  calEpoch.set(Calendar.MONTH, Calendar.JANUARY);
	  calEpoch.set(Calendar.YEAR, 2000);
	  calEpoch.set(Calendar.HOUR, 0);
	  calEpoch.set(Calendar.MINUTE, 0);
	  calEpoch.set(Calendar.SECOND, 0);
	  calEpoch.set(Calendar.MILLISECOND, 0);
	  calEpoch.set(Calendar.DST_OFFSET, 0);
	  
	  Calendar calCurrent = Calendar.getInstance();
	  calCurrent.set(Calendar.DST_OFFSET, 0);
	  return (int) diff(calEpoch.getTime(), calCurrent.getTime(), DateResultTypeEnum.SEGUNDOS);
	  
  }
  
  /**
   * Current zone offset in whole hours, including daylight saving: -10 800 000 ms gives -3.
   * Integer division truncates toward zero, so a -3:30 zone gives -3.
   */
  public static byte getLocaleOffset(){
	  Calendar calCurrent = Calendar.getInstance();
	  int diff = calCurrent.get(Calendar.DST_OFFSET) + calCurrent.getTimeZone().getRawOffset();
	  return Integer.valueOf(diff/3600000).byteValue();
  }
  
  /**
   * Seconds from the 2000 epoch instant to now; both are absolute instants, so the default zone
   * does not change the count.
   */
  public static int currentEpochTimeUTC(){
	  Calendar calEpoch = Calendar.getInstance();
	  calEpoch.setTimeInMillis(EPOCH_2000_01_01);
	  
	  Calendar calCurrent = Calendar.getInstance();
	  return (int)diff(calEpoch.getTime(), calCurrent.getTime(), DateResultTypeEnum.SEGUNDOS);
	  
  }
  
  /**
   * Converte o EPOCH time do equipamento (segundos desde 01/01/2000) em data local,
   * considerando o offset em horas passado pelo usuário
   */
  public static Date epochTime1P4L(long epochTime, int gmtOffset){
	  // Converts the epoch count to an instant, then reads its wall-clock fields in a zone whose
	  // raw offset is gmtOffset hours. With epoch 3600 and gmtOffset -3, the fields read hour 22
	  // of the day before the epoch start.
	  Date fullEpoch2000 = new Date(epochTime*1000+EPOCH_2000_01_01);
	  
	  TimeZone tz = TimeZone.getTimeZone("GMT-00:00");
	  tz.setRawOffset(gmtOffset*60*60*1000);
	  
	  Calendar calFullEpoch = Calendar.getInstance(tz);
	  calFullEpoch.setTime(fullEpoch2000);

	  int year = calFullEpoch.get(Calendar.YEAR);
	  int month = calFullEpoch.get(Calendar.MONTH);
	  int day = calFullEpoch.get(Calendar.DATE);
	  int hour = calFullEpoch.get(Calendar.HOUR_OF_DAY);
	  int minute = calFullEpoch.get(Calendar.MINUTE);
	  int second = calFullEpoch.get(Calendar.SECOND);
	  
	  // Writes those fields into a default-zone calendar, so the returned Date shows the same
	  // wall-clock reading in the JVM zone rather than the same instant.
	  Calendar cal = Calendar.getInstance();
	  cal.set(Calendar.AM_PM, Calendar.AM);
	  cal.set(Calendar.YEAR, year);
	  cal.set(Calendar.MONTH, month);
	  cal.set(Calendar.DATE, day);
	  cal.set(Calendar.HOUR_OF_DAY, hour);
	  cal.set(Calendar.MINUTE, minute);
	  cal.set(Calendar.SECOND, second);
	  
	  return cal.getTime();
  }
  
  /**
   * Reads the date's wall-clock fields in the default zone and writes them into a GMT calendar, so
   * the local reading is counted as if it were UTC. A local reading 10 seconds into 2000 gives 10,
   * whatever the default zone.
   */
  public static int toEpochTime1P4L(Date date){
	  Calendar calendar = Calendar.getInstance();
	  calendar.setTime(date);
	  Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-00:00"));
	  cal.set(Calendar.AM_PM, Calendar.AM);
	  cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
	  cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
	  cal.set(Calendar.DATE, calendar.get(Calendar.DATE));
	  cal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
	  cal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
	  cal.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
	  long currentTime = cal.getTimeInMillis();
	  return (int)((currentTime - EPOCH_2000_01_01) / 1000);
  }
  
  /**
   * Returns the start of the given year in the default zone plus the given seconds; Calendar.add
   * carries large counts into minutes, days and months.
   */
  public static Date epochTime(int year, int seconds){
	  Calendar calEpoch = Calendar.getInstance();
	  calEpoch.set(Calendar.AM_PM, Calendar.AM);
	  calEpoch.set(Calendar.DAY_OF_MONTH, 1);
	  calEpoch.set(Calendar.MONTH, Calendar.JANUARY);
	  calEpoch.set(Calendar.YEAR, year);
	  calEpoch.set(Calendar.HOUR, 0);
	  calEpoch.set(Calendar.MINUTE, 0);
	  calEpoch.set(Calendar.SECOND, 0);
	  calEpoch.set(Calendar.MILLISECOND, 0);

	  calEpoch.add(Calendar.SECOND, seconds);

	  return calEpoch.getTime();
  }
  
  /**
   * Seconds from the start of the given year in the given zone, with daylight saving forced off
   * for that start, to data. A date before that start gives a negative count, and the int cast
   * truncates toward zero.
   */
  public static int toEpochTime(int year, Date data, TimeZone timeZone){
	  Calendar calEpoch = Calendar.getInstance(timeZone);
	  calEpoch.set(Calendar.AM_PM, Calendar.AM);
	  calEpoch.set(Calendar.DAY_OF_MONTH, 1);
	  calEpoch.set(Calendar.MONTH, Calendar.JANUARY);
	  calEpoch.set(Calendar.YEAR, year);
	  calEpoch.set(Calendar.HOUR, 0);
	  calEpoch.set(Calendar.MINUTE, 0);
	  calEpoch.set(Calendar.SECOND, 0);
	  calEpoch.set(Calendar.MILLISECOND, 0);
	  calEpoch.set(Calendar.DST_OFFSET, 0);
	  
	  return (int) diff(calEpoch.getTime(), data, DateResultTypeEnum.SEGUNDOS);
  }
  
  /**
   * Returns true when either string is null. Missing fields count as 0 and fields compare as
   * numbers, so "08:30" equals "08:30:00" and "8:5" equals "08:05". An empty string still splits
   * into one empty field, and parseInt throws NumberFormatException on it.
   */
  public static boolean equalsTimeString(String tempoInicial, String tempoFinal){
	  if (tempoInicial==null || tempoFinal==null){
		  return true;
	  }
	  //pega a hora, min e segundo (apenas para não dar arrayIndexOutOfBounds)
	  String[] sTimeInicial = tempoInicial.split(":");
	  String[] sTimeFinal = tempoFinal.split(":");
	  int horaInicial = sTimeInicial.length>0?Integer.parseInt(sTimeInicial[0]):0;
	  int minutoInicial = sTimeInicial.length>1?Integer.parseInt(sTimeInicial[1]):0;
	  int segundoInicial = sTimeInicial.length>2?Integer.parseInt(sTimeInicial[2]):0;
	  int horaFinal = sTimeFinal.length>0?Integer.parseInt(sTimeFinal[0]):0;
	  int minutoFinal = sTimeFinal.length>1?Integer.parseInt(sTimeFinal[1]):0;
	  int segundoFinal = sTimeFinal.length>2?Integer.parseInt(sTimeFinal[2]):0;
	  return horaInicial==horaFinal && minutoInicial==minutoFinal && segundoInicial==segundoFinal;
  }
  
  /**
   * HOUR and HOUR_OF_DAY both return the first field exactly as written, with no 12-hour
   * conversion. Null input and any other field constant return 0.
   */
  public static int extractFromTimeString(String tempo, int campoCalendar){
	  if (tempo==null){
		  return 0;
	  }
	  //pega a hora, min e segundo (apenas para não dar arrayIndexOutOfBounds)
	  String[] sTime = tempo.split(":");
	  int hora = sTime.length>0?Integer.parseInt(sTime[0]):0;
	  int minuto = sTime.length>1?Integer.parseInt(sTime[1]):0;
	  int segundo = sTime.length>2?Integer.parseInt(sTime[2]):0;
	  //Retorna de acordo com o campo
	  if (campoCalendar==Calendar.HOUR_OF_DAY || campoCalendar==Calendar.HOUR){
		  return hora;
	  } else if (campoCalendar==Calendar.MINUTE){
		  return minuto;
	  } else if (campoCalendar==Calendar.SECOND){
		  return segundo;
	  }
	  //Senão erro
	  return 0;
  }

  //Verifica se a data informada cai no dia da semana informado
  public static boolean isWeekendDay(Date date, int dayWeek){
	  //Pega o dia da semana da data informada
	  Calendar calendar = Calendar.getInstance();
	  // dayWeek is compared with Calendar.DAY_OF_WEEK, whose values run from SUNDAY = 1 to
	  // SATURDAY = 7, so any weekday can match, not only Saturday or Sunday.
	  calendar.setTime(date);
	  int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
	  return dayOfWeek==dayWeek;
  }

  //Verifica se é realmente a mesma data (dia, mes e ano)
  public static boolean isSameDay(Date dateParam1, Date dateParam2){
	  // Compares the calendar day in the default zone, ignoring the time of day: 00:01 and 23:59
	  // of the same day are equal.
	  Calendar calendar1 = Calendar.getInstance();
	  Calendar calendar2 = Calendar.getInstance();
	  calendar1.setTime(dateParam1);
	  calendar2.setTime(dateParam2);
	  boolean result = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) 
			  && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) 
			  && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
	  return result;
  }
  
//Verifica se é realmente a mesma data (dia, mes, ano, hora e minuto)
  public static boolean isSameDayHourMinute(Date dateParam1, Date dateParam2){
	  // Like isSameDay but also matches hour and minute, so seconds and milliseconds are ignored.
	  Calendar calendar1 = Calendar.getInstance();
	  Calendar calendar2 = Calendar.getInstance();
	  calendar1.setTime(dateParam1);
	  calendar2.setTime(dateParam2);
	  boolean result = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) 
			  && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) 
			  && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
			  && calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY)
			  && calendar1.get(Calendar.MINUTE) == calendar2.get(Calendar.MINUTE);
	  return result;
  }

  //Verifica se as duas data são no máximo X segundos antes ou depois da outra
  public static boolean isConsistentDate(Date dateParam1, Date dateParam2, int relativeSeconds){
	  // The difference is taken as an absolute value, so argument order does not matter, and the
	  // long cast truncates it: dates 10.9 s apart with relativeSeconds 10 give 10 and return
	  // true.
	  return (Math.abs((long)diff(dateParam1, dateParam2, DateResultTypeEnum.SEGUNDOS)) <= relativeSeconds);
  }
  
	/**
	 * Returns today with the time set from "H:m:s" or "H:m". An all-zero time such as "0:0"
	 * returns null. Any other field count leaves the current time unchanged, as do milliseconds in
	 * every case.
	 */
	public static Date currentDate(String timeString) {
		Calendar calendar = Calendar.getInstance();
		int hours = 0;
		int minutes = 0;

		String[] times = timeString.split(":");
		if (times.length == 3) {
			hours = Integer.parseInt(times[0]);
			minutes = Integer.parseInt(times[1]);
			int seconds = Integer.parseInt(times[2]);
			if (hours == 0 && minutes == 0 && seconds == 0)
				return null;
			calendar.set(Calendar.HOUR_OF_DAY, hours);
			calendar.set(Calendar.MINUTE, minutes);
			calendar.set(Calendar.SECOND, seconds);
		}

		if (times.length == 2) {
			hours = Integer.parseInt(times[0]);
			minutes = Integer.parseInt(times[1]);
			if (hours == 0 && minutes == 0)
				return null;
			calendar.set(Calendar.HOUR_OF_DAY, hours);
			calendar.set(Calendar.MINUTE, minutes);
			calendar.set(Calendar.SECOND, 0);
		}
		return calendar.getTime();
	}  
}
