/*
 * Converts dates between the server's ISO-style timestamp text and the dd/MM display forms, and
 * formats money and rounded numbers. The three SimpleDateFormat instances are static and shared by
 * every call.
 */
package net.zalbeto.android.siam.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatHelper {

    private static final SimpleDateFormat viewDateFormat = new SimpleDateFormat("dd/MM/yyy");
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyy HH:mm");
    private static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Tries the server pattern first and falls back to the display date pattern. Returns null for
     * null input or when neither pattern parses.
     */
    public static Date parse(String date){
        if (date != null){
            try {
                return serverDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                try {
                    return viewDateFormat.parse(date);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String format(Date date){
        return date != null ? viewDateFormat.format(date) : null;
    }

    public static String formatDateTime(Date date){
        return date != null ? dateTimeFormat.format(date) : null;
    }

    public static String formatServer(Date date){
        return date != null ? serverDateFormat.format(date) : null;
    }

    /**
     * Null or unparseable text gives null, since both steps pass null through.
     */
    public static String parseAndFormatDateTime(String date){
        return formatDateTime(parse(date));
    }

    public static String currency(float f){
        // Symbol and separators follow the device's default locale.
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(f);
    }

    public static float round(float value, int places) {
        // Going through Float.toString keeps the short decimal form. So round(2.345f, 2) works on
        // 2.345 and rounds HALF_UP to 2.35, rather than on the binary value just below 2.345.
        BigDecimal bd = new BigDecimal(Float.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

}
