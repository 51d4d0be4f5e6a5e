package com.obvotra.jsyapp.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Last-refresh time for the pull-to-refresh header. The "%s" in the pattern given (e.g.
 * "更新于 %s") is filled with a time whose detail depends on how long ago it was: "HH:mm" today,
 * "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, "yyyy-MM-dd" before.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mPattern;

    public DynamicTimeFormat(String pattern) {
        super("HH:mm", Locale.getDefault());
        mPattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String timePattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            timePattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            timePattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            timePattern = "昨天 HH:mm";
        } else {
            timePattern = "MM-dd HH:mm";
        }
        String time = new SimpleDateFormat(timePattern, Locale.getDefault()).format(date);
        return toAppendTo.append(String.format(mPattern, time));
    }
}
