/*
 * Static helpers that step text dates by one day, month or year, choose a display pattern for a
 * seconds timestamp, parse a fixed-layout date-time string into a Calendar, and count whole hours
 * between two second values. For stepping, "back" moves one unit earlier and any other direction,
 * null included, moves one unit later.
 */
package com.obvotra.jsyapp.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * The same pattern parses and formats, so the input's layout is kept; unparseable text yields
     * an empty string.
     */
    public static String upDonwDay(String date, String upOrDown, String pattern) {
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dateObj = null;
        try {
            dateObj = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
        if ("back".equals(upOrDown)) {
            dateObj = new Date(dateObj.getTime() - 1 * 24L * 60L * 60L * 1000L);
        } else {
            dateObj = new Date(dateObj.getTime() + 1 * 24L * 60L * 60L * 1000L);
        }

        result = sdf.format(dateObj);
        return result;
    }

    public static String upDonwMonth(String date, String upOrDown, String symbol) {
        // Year is the text before the first separator and month is everything after it;
        // non-numeric parts throw NumberFormatException.
        int year = Integer.parseInt(date.substring(0, date.indexOf(symbol)));
        int month = Integer.parseInt(date.substring(date.indexOf(symbol) + 1, date.length()));

        // Going forward, month 12 wraps to month 1 of the next year; going back, month 1 wraps to
        // month 12 of the previous year.
        if ("back".equals(upOrDown)) {
            if (month == 1) {
                year = year - 1;
                month = 12;
            } else {
                month = month - 1;
            }
        } else {
            if (month == 12) {
                month = 1;
                year = year + 1;
            } else {
                month = month + 1;
            }
        }

        String result;
        // With separator "-", month 3 is written "03", so the month always has two digits.
        if (month < 10) {
            result = year + symbol + "0" + month;
        } else {
            result = year + symbol + month;
        }

        return result;
    }

    public static String upDonwYear(String year, String upOrDown) {
        int years = Integer.parseInt(year);

        if ("back".equals(upOrDown)) {
            years = years - 1;
        } else {
            years = years + 1;
        }
        return years + "";
    }

    /**
     * 格式化时间（参数为秒）：当天返回 HH:mm，当年返回 MM-dd，其他返回 yyyy-MM-dd
     */
    public static String convertTimeToFormat(long time) {
        String curDate = System.currentTimeMillis() + "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDateFormat = new Date(Long.valueOf(curDate));
        // The argument is in seconds; both instants become yyyy-MM-dd strings, so the checks below
        // compare the calendar day first and then the four-character year prefix.
        Date paramDateFormat = new Date(Long.valueOf(time) * 1000);
        String curDateStr = formatter.format(curDateFormat);
        String paramDateStr = formatter.format(paramDateFormat);

        String result;
        if (curDateStr.equals(paramDateStr)) {
            //当天
            result = StringUtil.getIntegerTime((int) time, "HH:mm");
        } else if (curDateStr.substring(0, 4).equals(paramDateStr.substring(0, 4))) {
            //当年
            result = StringUtil.getIntegerTime((int) time, "MM-dd");
        } else {
            //其他
            result = StringUtil.getIntegerTime((int) time, "yyyy-MM-dd");
        }
        return result;
    }

    public static Calendar getSel_yMdHm(String date) {
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(date.substring(0, date.indexOf("-")));
        // Fixed positions assume a yyyy-MM-dd HH:mm layout: month starts at index 5, day is at 8
        // and 9, and hour starts at 11.
        int month = Integer.parseInt(date.substring(5, date.lastIndexOf("-")));
        int day = Integer.parseInt(date.substring(8, 10));
        int hour = Integer.parseInt(date.substring(11, date.lastIndexOf(":")));
        int minute = Integer.parseInt(date.substring(date.lastIndexOf(":") + 1, date.length()));
        // Calendar months are zero-based, hence month - 1; seconds and milliseconds keep the
        // values from getInstance.
        calendar.set(year, month - 1, day, hour, minute);
        Log.e("getSel_yMdHm: ", calendar + "");
        return calendar;
    }

    public static String getDifferenceHour(long startSeconds, long endSeconds){
        long difference = endSeconds-startSeconds;
        // Integer division truncates, so 7199 seconds gives 1.
        long hour = difference/3600;
        return hour+"";
    }
}
