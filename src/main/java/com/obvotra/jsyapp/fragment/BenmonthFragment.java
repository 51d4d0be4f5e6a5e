/*
 * Shows a total amount for one calendar month and lets the user step back or forward a month at a
 * time, crossing year boundaries. initView binds the labels and arrow buttons, and initData then
 * starts at the current month. Both initData and each arrow click turn curYear and curMonth into a
 * first-to-last-day time range and pass it to getMoney. getMoney asks the presenter for the
 * figure, and JYSearchSuccess puts the result into the amount label.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YssearchModel;
import com.obvotra.jsyapp.contract.SelecttimeContract;
import com.obvotra.jsyapp.presenter.SelecttimePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.Calendar;

public class BenmonthFragment extends BaseFragment<SelecttimeContract.SelecttimePresenter> implements SelecttimeContract.SelecttimeView<SelecttimeContract.SelecttimePresenter> ,View.OnClickListener {
    private TextView mJhMoneyMonth;
    private TextView mTvDate;
    private ImageButton mLast;
    private ImageButton mNext;
    private Calendar mCalendar = Calendar.getInstance();
    private int curYear = 0;
    /**
     * Month on screen, 1 to 12, which is one more than the zero-based Calendar.MONTH value.
     */
    private int curMonth = 0;
    @Override
    public void initView(View v) {
        mJhMoneyMonth = (TextView) v.findViewById(R.id.jh_money_month);
        mTvDate = (TextView) v.findViewById(R.id.tv_date);
        mLast = (ImageButton) v.findViewById(R.id.last);
        mNext = (ImageButton) v.findViewById(R.id.next);
        mLast.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }
    @Override
    public void initData() {
        prsenter = new SelecttimePresenter(this);
        mJhMoneyMonth.setText("¥ 0.0");
        curYear = mCalendar.get(Calendar.YEAR);//获取当前年份
        // Calendar months count from zero, so one is added for display and for the date strings,
        // and curMonth - 1 is written back below.
        curMonth = mCalendar.get(Calendar.MONTH) + 1;
        mTvDate.setText(curYear + "年" + curMonth + "月");
        mCalendar.set(Calendar.YEAR,curYear);
        mCalendar.set(Calendar.MONTH,curMonth-1);
        int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份天数
        // For February 2024, day is 29 and the request covers "2024/2/1/00/00/00" to
        // "2024/2/29/23/59/59"; month and day are not zero-padded.
        getMoney(String.valueOf(StringUtil.getStringToDates(curYear+"/"+curMonth+"/"+1+"/00/00/00","yyyy/MM/dd/HH/mm/ss")),String.valueOf(StringUtil.getStringToDates(curYear+"/"+curMonth+"/"+day + "/23/59/59","yyyy/MM/dd/HH/mm/ss")));
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_benmonth;
    }
    @Override
    public void onClick(View view) {
        if (!Utils.isFastClick()){
            return ;
        }
        switch (view.getId()){
            case R.id.last:
                // Stepping back from January wraps to December of the previous year, and stepping
                // forward from December wraps to January of the next, so curMonth stays within 1
                // to 12.
                if (curMonth != 1){
                    curMonth--;
                }else {
                    curYear--;
                    curMonth = 12;
                }
                break;
            case R.id.next:
                if (curMonth != 12){
                    curMonth++;
                }else {
                    curYear++;
                    curMonth = 1;
                }
                break;
        }
        mTvDate.setText(curYear + "年" + curMonth + "月");
        // Setting the day to 1 before the month stops a lenient Calendar from rolling over.
        // Without it, a date on the 31st moved into a 30-day month would spill into the next
        // month, and getActualMaximum would report that later month's length.
        mCalendar.set(Calendar.DAY_OF_MONTH,1);
        mCalendar.set(Calendar.YEAR,curYear);
        mCalendar.set(Calendar.MONTH,curMonth-1);
        int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份天数
        getMoney(String.valueOf(StringUtil.getStringToDates(curYear+"/"+curMonth+"/"+1+"/00/00/00","yyyy/MM/dd/HH/mm/ss")),String.valueOf(StringUtil.getStringToDates(curYear+"/"+curMonth+"/"+day + "/23/59/59","yyyy/MM/dd/HH/mm/ss")));
    }
    private void getMoney(String startTime,String endTime) {
        // Offline, only a toast appears and no request is sent; online, the progress shown here is
        // hidden in JYSearchSuccess. The request carries the organ_id from shared preferences.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            prsenter.JYSearch(startTime,endTime, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
    }
    @Override
    public void JYSearchSuccess(YssearchModel model) {
        // A null data field leaves the previous amount on screen, but the progress is hidden
        // either way.
        if (model.getData() != null){
            mJhMoneyMonth.setText(StringUtil.checkStringBlank("¥" + StringUtil.getBigDecimal(model.getData())));
        }
        hideProgress();
    }
}
