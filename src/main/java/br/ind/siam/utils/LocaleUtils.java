/*
 * Holds locale tags for Brazilian Portuguese and US English and builds the matching Locale objects
 * from separate language and country codes.
 */
package br.ind.siam.utils;

import java.util.Locale;

public final class LocaleUtils
{
	public static final String LOCALE_PT_BR = "pt-BR";
	private static final String LANGUAGE_PT = "pt";
	private static final String COUNTRY_BR = "BR";
		
	public static final String LOCALE_EN_US = "en-US";
	private static final String LANGUAGE_EN = "en";
	private static final String COUNTRY_US = "US";

	/**
	 * Each call returns a new Locale instance.
	 */
	public static final Locale enUS()
	{
		return new Locale(LANGUAGE_EN, COUNTRY_US);
	}
	public static final Locale ptBr()
	{
		return new Locale(LANGUAGE_PT, COUNTRY_BR);
	}
		
	private LocaleUtils() {}
}
