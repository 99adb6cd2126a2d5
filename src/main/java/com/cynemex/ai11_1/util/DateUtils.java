package com.cynemex.ai11_1.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the lists: a time in milliseconds becomes a Date, a Date a text of a pattern.
 */
public class DateUtils {

    public static Date createDate(long time) {
        return new Date(time);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isSameString(String a, String b) {
        return a != null && a.equals(b);
    }
}
