/*
 * Shows a single amount for one selected month, fetched through
 * ShopZongErDayPresenter.hfwgetxiaoshoumoney with the stored organ_id and type "2", sharing the
 * same presenter, model and layout as the day view. The selected month is kept only as the text of
 * mTvSelYue. The previous-month button, the next-month button and the month picker each rewrite
 * that text, and getData reads it back and converts it with StringUtil.getTime using the "yyyy-MM"
 * pattern. initView builds the views, the presenter and the picker and sets the label to the
 * current month; initData then loads organ_id and makes the first request. When a response carries
 * data, the next-month button is hidden if the label shows the current month.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.ShopZongErDayModel;
import com.obvotra.jsyapp.contract.ShopZongErDayContract;
import com.obvotra.jsyapp.presenter.ShopZongErDayPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShopZongErMoFragment extends BaseFragment<ShopZongErDayContract.ShopZongErDayPresenter>
        implements ShopZongErDayContract.ShopZongErDayView<ShopZongErDayContract.ShopZongErDayPresenter>, View.OnClickListener {


    private TextView mTvSelYue;
    private TextView mTvLastYue;
    private TextView mTvNextYue;
    private TextView mTvGongzi;
    TimePickerView pvTime;
    /**
     * Mirrors the label after each change; requests read the label itself, not this field.
     */
    private String currentDate = "";
    private String organ_id = "";
    /**
     * Sent as the third argument of every request; this value is what distinguishes a month
     * request from the day fragment's "1".
     */
    private String type = "2";

    @Override
    public void initView(View v) {


        mTvSelYue = v.findViewById(R.id.tv_sel_yue);
        mTvLastYue = v.findViewById(R.id.tv_last_yue);
        mTvNextYue = v.findViewById(R.id.tv_next_yue);
        mTvGongzi = v.findViewById(R.id.tv_gongzi);

        // Created here in initView, so it already exists when initData makes its first request.
        prsenter = new ShopZongErDayPresenter(this);


        mTvLastYue.setText("< 上一月");
        mTvNextYue.setText("下一月 >");


        mTvSelYue.setOnClickListener(this);
        mTvLastYue.setOnClickListener(this);
        mTvNextYue.setOnClickListener(this);

       //时间选择器
        initDatePick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_yue:
                //选月
                SelYueClick();
                break;
            case R.id.tv_last_yue:
                //上个月
                LastYueClick();
                break;
            case R.id.tv_next_yue:
                //下个月
                NextYueClick();
                break;
        }
    }

    /**
     * Passes the current label text, "back" and the "-" separator to TimeUtil.upDonwMonth, then
     * shows the returned string and fetches again for it.
     */
    public void LastYueClick() {

        //上个月
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "back", "-");

        mTvSelYue.setText(currentDate);

        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }

    }


    /**
     * Works like LastYueClick but passes "next".
     */
    public void NextYueClick() {
        //下个月
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "next", "-");

        mTvSelYue.setText(currentDate);

        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }


    private void initDatePick() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        // The current month in "yyyy-MM" form, matching the pattern getData uses to parse the
        // label.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), simpleDateFormat);

        mTvSelYue.setText(currentDate);

        //时间选择器
        //设置可供选择的时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is the first month; the time of day stays
        // as getInstance set it.
        startDate.set(2019, 0, 1);
        // The upper bound is the current moment, so the picker offers no later month.
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(getTargetActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调


                // Only year and month are kept, so the label stays in the form getData parses.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");

                mTvSelYue.setText(currentDate);

                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    getData();
                }

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)
                .setItemVisibleCount(7)//默认可视个数
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)//是否只显示中间的label文字
                .build();

    }


    @Override
    public void initData() {

        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");

        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Unlike the button and picker paths, this first request shows no progress dialog,
            // though the success callback still calls hideProgress.
            getData();
        }
    }

    private void getData() {
        // Reads the month from the label text rather than from currentDate, so whatever the label
        // shows is what gets requested.
        prsenter.hfwgetxiaoshoumoney(organ_id, StringUtil.getTime(mTvSelYue.getText().toString(), "yyyy-MM"), type);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_zonger;
    }


    public void SelYueClick() {
        //选月
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Compares the trimmed label with the current month string: when they are equal the next-month
     * button is hidden, otherwise it is shown. Until a response with data arrives, the button
     * keeps its layout visibility.
     */
    private void isCurrTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

        String currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), simpleDateFormat);

        if (mTvSelYue.getText().toString().trim().equals(currentDate)) {
            mTvNextYue.setVisibility(View.GONE);
        } else {
            mTvNextYue.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The label check and the amount only update when data is present; without data the amount is
     * cleared. The progress dialog is hidden either way.
     */
    @Override
    public void hfwgetxiaoshoumoneySuccess(ShopZongErDayModel shopZongErDayModel) {

        if (shopZongErDayModel.getData() != null) {
            isCurrTime();

            mTvGongzi.setText("￥" + StringUtil.getBigDecimal(shopZongErDayModel.getData().getXiaoshou_price()));
        } else {
            mTvGongzi.setText("");
        }

        hideProgress();
    }
}
