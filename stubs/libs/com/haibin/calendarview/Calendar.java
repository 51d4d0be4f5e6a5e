// Stand-in for CalendarView (com.haibin.calendarview.Calendar): one day; toString() is yyyyMMdd.
package com.haibin.calendarview;

import java.util.Locale;

/**
 * Holds only year, month and day; the library's Calendar also carries scheme and lunar data and
 * has setters.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    /** month counts from 1. */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    java.util.Calendar toJava() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    static Calendar of(java.util.Calendar calendar) {
        return new Calendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
