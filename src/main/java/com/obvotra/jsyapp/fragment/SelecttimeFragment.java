/*
 * Shows a money total for a date range, which defaults to the current calendar month and can be
 * changed through SelectdateDialog. initData formats the month range for display, turns its first
 * and last second into strings via StringUtil.getStringToDates, and asks the presenter for the
 * total. Choosing a range in the dialog repeats the same request through getMoney, and
 * JYSearchSuccess writes the result into the amount TextView.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YssearchModel;
import com.obvotra.jsyapp.contract.SelecttimeContract;
import com.obvotra.jsyapp.dialog.SelectdateDialog;
import com.obvotra.jsyapp.presenter.SelecttimePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.Calendar;

public class SelecttimeFragment extends BaseFragment<SelecttimeContract.SelecttimePresenter> implements SelecttimeContract.SelecttimeView<SelecttimeContract.SelecttimePresenter>, SelectdateDialog.OnChooseSureListener, View.OnClickListener {

    /**
     * Created once in initView and reused: tapping the date row shows it and onChooseSure
     * dismisses it.
     */
    SelectdateDialog mSelectdateDialog;

    private Calendar mCalendar = Calendar.getInstance();
    private TextView mJhMoneySelTime;
    private LinearLayout mLlSelDate;
    private TextView mTvBeginToEndTime;
    private int curYear = 0;
    private int curMonth = 0;

    @Override
    public void initView(View view) {
        mJhMoneySelTime = view.findViewById(R.id.jh_money_sel_time);
        mLlSelDate = view.findViewById(R.id.ll_sel_date);
        mTvBeginToEndTime = view.findViewById(R.id.tv_begin_to_end_time);

        mSelectdateDialog = new SelectdateDialog(getTargetActivity());
        mSelectdateDialog.setOnChooseSureListener(this);

        mLlSelDate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mJhMoneySelTime.setText("¥ 0.00");
        prsenter = new SelecttimePresenter(this);


        curYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added for display and subtracted again when set
        // back. Setting the same year and month lets getActualMaximum return the day count, so a
        // 30-day month gives the text Y.M-01至Y.M-30.
        curMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCalendar.set(Calendar.YEAR, curYear);
        mCalendar.set(Calendar.MONTH, curMonth - 1);
        int daysInMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        mTvBeginToEndTime.setText(curYear + "." + curMonth + "-01至" + curYear + "." + curMonth + "-" + daysInMonth);

        // The literal 01 is the int 1, so the day appears as /1/; the range runs from 00:00:00 on
        // day 1 to 23:59:59 on the last day.
        String beginString = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/" + 01 + "/00/00/00", "yyyy/MM/dd/HH/mm/ss"));
        String endString = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/" + daysInMonth + "/23/59/59", "yyyy/MM/dd/HH/mm/ss"));

        getMoney(beginString, endString);

    }

    @Override
    public void JYSearchSuccess(YssearchModel mModel) {
        // If the response has no data, the previous amount stays on screen; the progress indicator
        // is hidden either way.
        if (mModel.getData() != null) {
            mJhMoneySelTime.setText(StringUtil.checkStringBlank("¥" + StringUtil.getBigDecimal(mModel.getData())));
        }
        hideProgress();
    }

    private void getMoney(String beginString, String endString) {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            prsenter.JYSearch(beginString, endString, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
    }


    @Override
    public void onChooseSure(String beginTime, String endTime, String beginString, String endString) {
        StringBuilder stringBuilder_begin = new StringBuilder(beginTime);
        // The second insert counts the dot already added, so an eight-character string 12345678
        // becomes 1234.56-78.
        stringBuilder_begin.insert(4,".");
        stringBuilder_begin.insert(7,"-");

        StringBuilder stringBuilder_end = new StringBuilder(endTime);
        stringBuilder_end.insert(4,".");
        stringBuilder_end.insert(7,"-");

        mTvBeginToEndTime.setText(stringBuilder_begin.toString() + "至" + stringBuilder_end.toString());

        getMoney(beginString, endString);

        mSelectdateDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sel_date:
                if (mSelectdateDialog != null) {
                    // Shows the dialog only when it is not already visible, so repeated taps do
                    // nothing.
                    if (!mSelectdateDialog.isShowing()) {
                        mSelectdateDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seltime;
    }
}
