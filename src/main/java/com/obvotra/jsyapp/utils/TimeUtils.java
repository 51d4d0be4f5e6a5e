/*
 * Turns millisecond timestamps and Date values into text and reads the current time in
 * milliseconds; the methods share no state, and dateToString builds a new formatter on each call.
 */
package com.obvotra.jsyapp.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond and Date formatting (StringUtil does the second-based server times).
 */
public class TimeUtils {

    public static String milliseconds2String(long milliseconds, DateFormat format) {
        return format.format(new Date(milliseconds));
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}
