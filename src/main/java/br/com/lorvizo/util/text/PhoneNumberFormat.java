/*
 * Extracts phone numbers from a semicolon-separated string and reduces each to digits only, with
 * the country prefix "55" added where needed. Only results of exactly twelve digits are kept.
 * extractAndFormatPhoneNumber drives the process. For each token it calls isValidPhoneNumber to
 * choose between formatPhoneNumber, which may add the prefix, and removeCharacters, which only
 * strips non-digits.
 */
package br.com.lorvizo.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormat {
	
	private static final String DELIMITADOR = ";";
	private static final String COUNTRY_CODE = "55";
	
	private static final int VALID_LENGTH = 12;
	
	public static List<String> extractAndFormatPhoneNumber(String input) {
		List<String> phoneNumbers = new ArrayList<String>();
		
		StringTokenizer st = new StringTokenizer(input, DELIMITADOR);
		while (st.hasMoreElements()) {
			String digits = st.nextToken();
			if (!isValidPhoneNumber(digits)) {
				digits = formatPhoneNumber(digits);
			} else {
				digits = removeCharacters(digits);
			}
			// An 11-digit token gets the prefix and becomes 13 digits, so this check drops it.
			if (digits.length()==VALID_LENGTH) {
				phoneNumbers.add(digits);
			}
		}
		return phoneNumbers;
	}
	
	public static String formatPhoneNumber(String digits) {
		if (digits != null) {
			digits = digits.trim();
			Pattern p = Pattern.compile("[^0-9]"); 
		    Matcher m = p.matcher(digits);
			digits = m.replaceAll("");
			// A ten-digit number gets the prefix even if it already starts with 55. A shorter one
			// gets it only when it doesn't start with 55. For example, "(11) 3456-7890" becomes
			// "1134567890" and then "551134567890".
			if (digits.length() == VALID_LENGTH - COUNTRY_CODE.length()
					|| (digits.length() < (VALID_LENGTH) && !digits.startsWith(COUNTRY_CODE))) {
				digits = COUNTRY_CODE + digits;
			}
		}
		return digits;
	}

	public static boolean isValidPhoneNumber(String digits) {
		if (digits == null) {
			return false;
		}
		Pattern p = Pattern.compile("[^0-9]"); 
	    Matcher m = p.matcher(digits);
	    digits = m.replaceAll("");
		return digits.length()==VALID_LENGTH;
	}
	
	public static String removeCharacters(String value){
		Pattern p = Pattern.compile("[^0-9]"); 
	    Matcher m = p.matcher(value);
	    return m.replaceAll("");
	}
}
