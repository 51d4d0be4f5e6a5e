// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): year, month, day,
// hour, minute and second wheels (those the type shows) within the range; reports the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.obvotra.jsyapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    /** The value of each wheel's first item (months count from 1). */
    private final int[] first = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : year(1900, Calendar.JANUARY, 1);
        end = options.endDate != null ? options.endDate : year(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            int field = i;
            wheels[i].setOnItemSelectedListener(index -> {
                if (field < 2) {
                    fill(selected());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar year(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    /** Turns the wheels to this date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar calendar = (Calendar) date.clone();
        if (calendar.before(start)) {
            calendar = (Calendar) start.clone();
        } else if (calendar.after(end)) {
            calendar = (Calendar) end.clone();
        }
        fill(calendar);
    }

    /** Refills the wheels so that only dates within the range can be chosen, showing this date. */
    private void fill(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        Calendar firstOfMonth = year(year, month, 1);
        setWheel(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setWheel(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setWheel(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, date.get(Calendar.MINUTE));
        setWheel(5, 0, 59, date.get(Calendar.SECOND));
    }

    private void setWheel(int i, int from, int to, int value) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            // Puts the label into every item's text, unlike the library, whose wheel draws the
            // label itself instead of making it part of the items.
            items.add(v + mPickerOptions.labels[i]);
        }
        first[i] = from;
        wheels[i].setItems(items);
        wheels[i].setCurrentItem(Math.max(0, Math.min(value, to) - from));
    }

    /** The date the wheels show. */
    private Calendar selected() {
        Calendar calendar = year(first[0] + wheels[0].getCurrentItem(), Calendar.JANUARY, 1);
        calendar.set(Calendar.MONTH, first[1] + wheels[1].getCurrentItem() - 1);
        int day = first[2] + wheels[2].getCurrentItem();
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            calendar.set(FIELDS[i], first[i] + wheels[i].getCurrentItem());
        }
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(start)) {
            return (Calendar) start.clone();
        }
        return calendar.after(end) ? (Calendar) end.clone() : calendar;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
        }
    }
}
