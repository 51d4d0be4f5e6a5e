/*
 * Bottom-anchored dialog with four wheel pickers: year, month, day and morning/afternoon.
 * Builder.create inflates the layout and fills each LoopView with zero-padded number strings. It
 * also wires listeners that pull the year, month and day back inside the optional min/max bounds
 * and rebuild the day wheel to the month's real length. The wheels are stored in a shared Params
 * object so that the finish button can read them through getCurrDateValues. The callback then
 * receives {year, month, day, half-day position}; cancel calls onCancel instead.
 */
package com.obvotra.jsyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义时间选择Dialog
 */
public class DatePickerDialog extends Dialog {
    /**
     * Set to the current year when the class loads. The year wheel runs from MIN_YEAR to MAX_YEAR,
     * so a year's wheel index is that year minus MIN_YEAR.
     */
    private static int MIN_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static int MAX_YEAR = 2030;
    private Params params;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Bounds and selections are nullable Integers, where null means "not set" and create falls
     * back to defaults. setOnDateSelectedListener must be called before the buttons are used,
     * because both buttons call params.callback directly.
     */
    public static class Builder {
        private final Context context;
        private final Params params;
        //可选时间范围
        private Integer minYear;
        private Integer maxYear;
        private Integer minMonth;
        private Integer maxMonth;
        private Integer minDay;
        private Integer maxDay;
        //选中时间
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;
        private Integer selectShangWu;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }
        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }
        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }
        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }
        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }


        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }
        public Builder setSelectShangWu(int selectShangWu) {
            this.selectShangWu = selectShangWu;
            return this;
        }

        /**
         * Only valid after create has stored the wheels in params. Each displayed string is
         * parsed, for example "07" becomes 7. The fourth element is loopShangWu.positon, a
         * position rather than a parsed value.
         */
        private final int[] getCurrDateValues() {
            int currentYear = Integer.parseInt(params.loopYear.getCurrentItemValue());
            int currentMonth = Integer.parseInt(params.loopMonth.getCurrentItemValue());
            int currentDay = Integer.parseInt(params.loopDay.getCurrentItemValue());
            Log.e("***********",params.loopShangWu.getCurrentItemValue()+"------------");
            return new int[]{currentYear, currentMonth, currentDay,params.loopShangWu.positon};
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            params.callback = listener;
            return this;
        }


        public DatePickerDialog create() {
            // params.shadow defaults to true and nothing in this file changes it, so the shadowed
            // theme is the one used.
            final DatePickerDialog dialog = new DatePickerDialog(context,
                    params.shadow ?
                            R.style.Theme_Light_NoTitle_Dialog :
                            R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        dialog.dismiss();
                        params.callback.onCancel();
                    }

                }
            });
            Calendar calanderYear = Calendar.getInstance();

            //上下午
            final LoopView loop_shangwu =  contentView.findViewById(R.id.loop_shangwu);
            // Index 0 is 上午 (morning) and index 1 is 下午 (afternoon); with no selectShangWu, index
            // 1 is preselected.
            List list = new ArrayList<>();
            list.add("上午");

            list.add("下午");
            loop_shangwu.setArrayList(list);
            if (selectShangWu != null) {
                loop_shangwu.setCurrentItem(selectShangWu);
            } else {
                loop_shangwu.setCurrentItem(1);
            }
            loop_shangwu.setNotLoop();

            //Day
            final LoopView loop_day =  contentView.findViewById(R.id.loop_day);
            // The day wheel starts with 30 entries, "01" to "30". The year/month listener rebuilds
            // it with the real month length. The default index is the day of the month minus one,
            // so on the 15th index 14 shows "15".
            loop_day.setArrayList(createPaddedRange(1, 30));
            if (selectDay != null) {
                loop_day.setCurrentItem(selectDay);
            } else {
                loop_day.setCurrentItem(calanderYear.get(Calendar.DAY_OF_MONTH) - 1);
            }
            loop_day.setNotLoop();
            //Year
            final LoopView loop_year =  contentView.findViewById(R.id.loop_year);
            // For example, with MIN_YEAR 2024 the length is 7, giving "2024" to "2030". With no
            // selectYear, index MAX_YEAR - MIN_YEAR (here 6) selects the last entry.
            loop_year.setArrayList(createPaddedRange(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            if (selectYear != null) {
                loop_year.setCurrentItem(selectYear - MIN_YEAR + 1);
            } else {
                loop_year.setCurrentItem(MAX_YEAR - MIN_YEAR);
            }
            loop_year.setNotLoop();
            //Month
            final LoopView loop_month =  contentView.findViewById(R.id.loop_month);
            loop_month.setArrayList(createPaddedRange(1, 12));
            if (selectMonth != null) {
                loop_month.setCurrentItem(selectMonth);
            } else {
                // Calendar.MONTH is zero-based, so it is already the wheel index: March is 2,
                // which shows "03".
                loop_month.setCurrentItem(calanderYear.get(Calendar.MONTH));
            }
            loop_month.setNotLoop();
            // Shared by the year and month wheels. If the year equals minYear and the month is
            // below minMonth, the month is moved to index minMonth - 1. If the year is below
            // minYear, the year is moved to index minYear - MIN_YEAR. The max checks mirror this,
            // after which the day wheel is rebuilt for the chosen month.
            LoopListener listener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    Calendar calendar = Calendar.getInstance();
                    if (minYear != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == minYear) {
                            if (minMonth != null && Integer.parseInt(loop_month.getCurrentItemValue()) < minMonth) {
                                loop_month.setCurrentItem(minMonth - 1);
                            }
                        } else if (Integer.parseInt(loop_year.getCurrentItemValue()) < minYear) {
                            loop_year.setCurrentItem(minYear - MIN_YEAR);
                        }
                    }
                    if (maxYear != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == maxYear) {
                            if (maxMonth != null && Integer.parseInt(loop_month.getCurrentItemValue()) > maxMonth) {
                                loop_month.setCurrentItem(maxMonth - 1);
                            }
                        } else if (Integer.parseInt(loop_year.getCurrentItemValue()) > maxYear) {
                            loop_year.setCurrentItem(maxYear - MIN_YEAR);
                        }
                    }

                    // Sets the calendar to day 1 of the selected month. Rolling DATE down by one
                    // then wraps within that month to its last day without changing the month, so
                    // DAY_OF_MONTH gives the month's length; February 2028, for example, gives 29.
                    calendar.set(Integer.parseInt(loop_year.getCurrentItemValue()), Integer.parseInt(loop_month.getCurrentItemValue()) - 1, 1);
                    calendar.roll(Calendar.DATE, false);
                    int dayCount = calendar.get(Calendar.DAY_OF_MONTH);
                    // The index is read before the list is replaced so the selection can be
                    // carried over to the new list.
                    int curIndex = loop_day.getCurrentItem();

                    loop_day.setArrayList(createPaddedRange(1, dayCount));

                    // Keeps the old index inside the new list. Index 30 ("31") becomes 29 ("30")
                    // when switching to a 30-day month.
                    curIndex = (curIndex >= dayCount) ? dayCount - 1 : curIndex;
                    loop_day.setCurrentItem(curIndex);

                }
            };

            // Each bound applies only when all three of its fields are set, and only on that exact
            // year and month. The day is then moved to index minDay - 1 or maxDay - 1.
            LoopListener listenerDay = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (minYear != null && minMonth != null && minDay != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == minYear
                                && Integer.parseInt(loop_month.getCurrentItemValue()) == minMonth
                                && Integer.parseInt(loop_day.getCurrentItemValue()) < minDay) {
                            loop_day.setCurrentItem(minDay - 1);
                        }
                    }
                    if (maxYear != null && maxMonth != null && maxDay != null) {
                        if (Integer.parseInt(loop_year.getCurrentItemValue()) == maxYear
                                && Integer.parseInt(loop_month.getCurrentItemValue()) == maxMonth
                                && Integer.parseInt(loop_day.getCurrentItemValue()) > maxDay) {
                            loop_day.setCurrentItem(maxDay - 1);
                        }
                    }

                }
            };
            // Sets the half-day wheel to the index the wheel reported.
            LoopListener listenerShangWu = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    loop_shangwu.setCurrentItem(item);

                }
            };

            loop_year.setListener(listener);
            loop_month.setListener(listener);
            loop_day.setListener(listenerDay);
            loop_shangwu.setListener(listenerShangWu);

            // Dismisses first and then reports the values; getCurrDateValues still reads the wheel
            // views after the dismiss.
            contentView.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        dialog.dismiss();
                        params.callback.onDateSelected(getCurrDateValues());
                    }
                }
            });
            Window window = dialog.getWindow();
            // Removes the decor padding and sets full width, wrap-content height and bottom
            // gravity, so the picker spans the screen edge to edge along the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(contentView);
            // canCancel defaults to true, so both outside touches and back presses close the
            // dialog.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            // These references let the Builder's getCurrDateValues read the same wheels the
            // listeners adjust.
            params.loopYear = loop_year;
            params.loopMonth = loop_month;
            params.loopDay = loop_day;
            params.loopShangWu = loop_shangwu;
            dialog.setParams(params);
            return dialog;
        }

        /**
         * Returns length strings counting up from start, with numbers below 10 prefixed by "0".
         * For example, (1, 3) gives "01", "02", "03" and (2024, 2) gives "2024", "2025". A length
         * of 0 gives an empty list. The list is fixed-size and backed by the array.
         */
        private static List<String> createPaddedRange(int start, int length) {
            String[] rs = new String[length];
            for (int i = start; i < start + length; i++) {
                String temp = (i >= 10) ? "" + i : "0" + i;
                rs[i - start] = temp;
            }
            return Arrays.<String>asList(rs);
        }
    }

    /**
     * One instance per Builder, holding the callback, the two flags and the wheel references that
     * create fills in.
     */
    private static final class Params {
        private OnDateSelectedListener callback;
        private boolean shadow = true;
        private boolean canCancel = true;
        private LoopView loopYear, loopMonth, loopDay,loopShangWu;
    }

    public interface OnDateSelectedListener {
        /**
         * values holds {year, month (1 to 12), day, half-day position}.
         */
        void onDateSelected(int[] values);

        void onCancel();
    }

}
