package br.ind.siam.utils;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

public final class XMLGregorianCalendarUtils {

	public static final Date toDate(final XMLGregorianCalendar calendar){
		return calendar == null ? null : calendar.toGregorianCalendar().getTime();
	}
	
	private XMLGregorianCalendarUtils(){
		super();
	}
}
