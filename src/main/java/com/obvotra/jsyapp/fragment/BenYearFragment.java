/*
 * Shows a total amount for one calendar year and lets the user step back or forward one year at a
 * time. initView binds the amount label, the year label and the two arrow buttons, so it must run
 * before initData, which starts at the current year. Both initData and each arrow click build a
 * start and end time string spanning the whole year and pass them to getMoney. getMoney asks the
 * presenter for the figure, and JYSearchSuccess writes the returned amount back into the label.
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

public class BenYearFragment extends BaseFragment<SelecttimeContract.SelecttimePresenter> implements SelecttimeContract.SelecttimeView<SelecttimeContract.SelecttimePresenter> , View.OnClickListener{
    private TextView mJhMoneyYear;
    private ImageButton mLast;
    private TextView mTvDate;
    private ImageButton mNext;
    /**
     * Reused for every year change; only its year and month are overwritten, and it is used solely
     * to find the length of December.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Year currently shown; zero until initData reads it from the calendar.
     */
    private int curYear = 0;
    @Override
    public void initView(View v) {
        mJhMoneyYear = (TextView) v.findViewById(R.id.jh_money_year);
        mLast = (ImageButton) v.findViewById(R.id.last);
        mTvDate = (TextView) v.findViewById(R.id.tv_date);
        mNext = (ImageButton) v.findViewById(R.id.next);
        mLast.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }
    @Override
    public void initData() {
        prsenter = new SelecttimePresenter(this);
        mJhMoneyYear.setText("¥ 0.00");
        curYear = mCalendar.get(Calendar.YEAR);//获取当前年份
        mTvDate.setText(curYear + "年");
        mCalendar.set(Calendar.YEAR,curYear);
        mCalendar.set(Calendar.MONTH, Calendar.DECEMBER);       //Calendar对象默认一月为0
        // December always has 31 days, so for 2024 the request covers "2024/1/1/00/00/00" to
        // "2024/12/31/23/59/59".
        int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份天数
        getMoney(String.valueOf(StringUtil.getStringToDates(curYear+"/1/1/00/00/00","yyyy/MM/dd/HH/mm/ss")),String.valueOf(StringUtil.getStringToDates(curYear+"/12/"+day + "/23/59/59","yyyy/MM/dd/HH/mm/ss")));

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_benyear;
    }
    @Override
    public void onClick(View view) {
        // Clicks are dropped whenever Utils.isFastClick() returns false, so they change no year
        // and send no request.
        if (!Utils.isFastClick()){
            return ;
        }
        // Any view other than the two arrows leaves curYear unchanged but still relabels and
        // re-requests the same year.
        switch (view.getId()){
            case R.id.last:
                curYear--;
                break;
            case R.id.next:
                curYear++;
                break;
        }
        mTvDate.setText(curYear + "年");
        mCalendar.set(Calendar.YEAR,curYear);
        mCalendar.set(Calendar.MONTH, Calendar.DECEMBER);       //Calendar对象默认一月为0
        int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份天数
        getMoney(String.valueOf(StringUtil.getStringToDates(curYear+"/1/1/00/00/00","yyyy/MM/dd/HH/mm/ss")),String.valueOf(StringUtil.getStringToDates(curYear+"/12/"+day + "/23/59/59","yyyy/MM/dd/HH/mm/ss")));
    }
    private void getMoney(String startTime,String endTime) {
        // Offline, only a toast appears and the label keeps its previous amount; online, the
        // progress shown here stays up until JYSearchSuccess hides it. The organ_id stored in
        // shared preferences is sent along with the time range.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            prsenter.JYSearch(startTime,endTime, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
    }
    @Override
    public void JYSearchSuccess(YssearchModel model) {
        // When data is null the old amount stays on screen, but the progress is still hidden.
        if (model.getData() != null){
            mJhMoneyYear.setText(StringUtil.checkStringBlank("¥" + StringUtil.getBigDecimal(model.getData())));
        }
        hideProgress();
    }
}
