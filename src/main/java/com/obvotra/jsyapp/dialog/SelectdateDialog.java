/*
 * Shows a bottom sheet calendar for picking a date range, with a header giving the year and month
 * of the current or last selected day. Confirm reads the selected range, turns its first day into
 * a start at 00:00:00 and its last day into an end at 23:59:59, and passes both day strings and
 * both converted values to the listener. The selection is then cleared. Cancel clears the
 * selection and dismisses; confirm does not dismiss.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class SelectdateDialog extends BottomSheetDialog implements View.OnClickListener, CalendarView.OnCalendarSelectListener {
    private static final String TAG = "SelectdateDialog";
    private Context context;//上下文环境

    private ImageView mIvCancel;
    private TextView mTvSure;
    private TextView mTvDate;
    private CalendarView mCalendarView;

    public void setOnChooseSureListener(OnChooseSureListener onChooseSureListener) {
        this.onChooseSureListener = onChooseSureListener;
    }

    private OnChooseSureListener onChooseSureListener;

    public interface OnChooseSureListener {
        void onChooseSure(String startDate, String endDate,String startTime, String endTime);
    }

    public SelectdateDialog(Context context) {

        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
            setContentView(LayoutInflater.from(context)
                    .inflate(R.layout.dialog_bootom_sel_date, null));

            //将dialog的背景设为类似透明的
            getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        mIvCancel = findViewById(R.id.iv_cancel);
        mTvSure = findViewById(R.id.tv_sure);
        mTvDate = findViewById(R.id.tv_date);
        mCalendarView = findViewById(R.id.calendar_view);

        mIvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);

        mCalendarView.setOnCalendarSelectListener(this);
        // The year and month are joined as numbers with "/", so the month has no leading zero.
        mTvDate.setText(mCalendarView.getCurYear() + "/" + mCalendarView.getCurMonth());
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Runs on every selection, including each end of a range, so the header follows the latest
        // day tapped.
        mTvDate.setText(calendar.getYear() + "/" + calendar.getMonth());
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_cancel:
                mCalendarView.clearSelectRange();
                dismiss();
                break;
            case R.id.tv_sure:
                Log.e(TAG, "onClick: ****" );

                List<Calendar> calendars = mCalendarView.getSelectCalendarRange();
                // With nothing selected, confirm returns without calling the listener and leaves
                // the selection and the dialog as they are.
                if (calendars == null || calendars.size() == 0) {
                    return;
                }

                Log.e(TAG, "onClick: " + String.format("选择了%s个日期: %s —— %s", calendars.size(), calendars.get(0).toString(), calendars.get(calendars.size() - 1).toString()));

                //日期选择后 取开始日期结束日期 直接取数据
                String start_time="" + StringUtil.getStringToDates(calendars.get(0).toString()+"000000", "yyyyMMddHHmmss")+"";
                // Each day's toString() is joined with a time of day and parsed with the pattern
                // yyyyMMddHHmmss, so the day string must be yyyyMMdd. A one-day range yields the
                // same day twice, from 00:00:00 to 23:59:59.
                String stop_time=""+StringUtil.getStringToDates(calendars.get(calendars.size() - 1).toString()+"235959", "yyyyMMddHHmmss")+"";
        
                // Arguments go in this order: the first day string, the last day string, then the
                // converted start and stop values.
                onChooseSureListener.onChooseSure(  calendars.get(0).toString(), calendars.get(calendars.size() - 1).toString(),start_time,stop_time);
                // Clearing after the callback means the next opening starts with no range. Confirm
                // does not call dismiss().
                mCalendarView.clearSelectRange();
                break;
        }
    }


}
