// Stand-in for CalendarView (com.haibin.calendarview.CalendarView) in range mode: a month grid with
// ‹ › to change month; the first tap starts a range, the second ends it (a tap before the start
// starts again). Each tap is reported to the OnCalendarSelectListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFF3296FA;
    private static final int IN_RANGE = 0xFFD6E8FE;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final LinearLayout grid;
    private final TextView title;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Attributes are ignored here; the library's CalendarView reads its colours and select
        // mode from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        LinearLayout nav = row();
        // These arrow cells and the title row exist only here; the library pages months by swiping
        // and draws no title.
        nav.addView(cell("‹", v -> changeMonth(-1)));
        title = cell("", null);
        nav.addView(title, new LayoutParams(0, dp(40), 5));
        nav.addView(cell("›", v -> changeMonth(1)));
        addView(nav);
        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name, null));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        showMonth();
    }

    /** Every day from the range's start to its end (just the start while no end is chosen). */
    public List<Calendar> getSelectCalendarRange() {
        // With a start but no end this returns the start alone, unlike the library, which gives an
        // empty list until both ends are set.
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null) {
            return days;
        }
        java.util.Calendar day = rangeStart.toJava();
        java.util.Calendar last = (rangeEnd == null ? rangeStart : rangeEnd).toJava();
        while (!day.after(last)) {
            days.add(Calendar.of(day));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Taps a day of the month shown (as the user would). */
    public void selectDay(int day) {
        Calendar calendar = new Calendar(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1, day);
        if (rangeStart == null || rangeEnd != null || calendar.toJava().before(rangeStart.toJava())) {
            rangeStart = calendar;
            rangeEnd = null;
        } else {
            rangeEnd = calendar;
        }
        showMonth();
        if (listener != null) {
            listener.onCalendarSelect(calendar, true);
        }
    }

    private void changeMonth(int months) {
        shown.add(java.util.Calendar.MONTH, months);
        showMonth();
    }

    private void showMonth() {
        title.setText(shown.get(java.util.Calendar.YEAR) + "年" + (shown.get(java.util.Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        int blanks = shown.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> range = getSelectCalendarRange();
        LinearLayout week = null;
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                week = row();
                grid.addView(week);
            }
            int day = i - blanks + 1;
            if (day < 1) {
                week.addView(cell("", null));
                continue;
            }
            TextView cell = cell(String.valueOf(day), v -> selectDay(day));
            Calendar calendar = new Calendar(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1, day);
            if (calendar.equals(rangeStart) || calendar.equals(rangeEnd)) {
                cell.setBackgroundColor(SELECTED);
                cell.setTextColor(Color.WHITE);
            } else if (range.contains(calendar)) {
                cell.setBackgroundColor(IN_RANGE);
            }
            week.addView(cell);
        }
        while (week != null && week.getChildCount() < 7) {
            week.addView(cell("", null));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF333333);
        view.setLayoutParams(new LayoutParams(0, dp(40), 1));
        view.setOnClickListener(onClick);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called here, as no minimum or maximum date is set; the library calls it for taps
         * outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
