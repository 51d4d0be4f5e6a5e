/*
 * Shows one organization's sales total for a chosen year and lets the user step or pick the year.
 * The year text in mTvSelYue is the shared state: the previous and next buttons and the picker
 * callback each rewrite it, then getData reads it back, converts it with StringUtil.getTime using
 * the "yyyy" pattern and sends it with organ_id and type through the presenter. The presenter
 * reports back in hfwgetxiaoshoumoneySuccess, which writes the amount and hides the next button
 * once the shown year is the current one. initView must run before any fetch, because it creates
 * the presenter and the picker.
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

public class ShopZongErYearFragment extends BaseFragment<ShopZongErDayContract.ShopZongErDayPresenter>
        implements ShopZongErDayContract.ShopZongErDayView<ShopZongErDayContract.ShopZongErDayPresenter>, View.OnClickListener {
    /**
     * Holds the displayed year; every request reads its year from this text rather than from
     * currentDate.
     */
    private TextView mTvSelYue;
    private TextView mTvLastYue;
    private TextView mTvNextYue;
    /**
     * Mirrors the last year written to mTvSelYue; getData never reads it.
     */
    private String currentDate = "";
    /**
     * Year-only picker built once in initDatePick and reused by every SelYueClick.
     */
    TimePickerView pvTime;
    private TextView mTvGongzi;
    /**
     * Filled by initData from shared preferences and sent with every sales request.
     */
    private String organ_id = "";
    /**
     * Sent unchanged as the third argument of each sales request; nothing in this class changes
     * it.
     */
    private String type = "3";
    @Override
    public void initView(View view) {
        mTvSelYue = (TextView) view.findViewById(R.id.tv_sel_yue);
        mTvLastYue = (TextView) view.findViewById(R.id.tv_last_yue);
        mTvNextYue = (TextView) view.findViewById(R.id.tv_next_yue);
        mTvGongzi = (TextView) view.findViewById(R.id.tv_gongzi);
        // The presenter must exist before getData runs, since every fetch path calls it.
        prsenter = new ShopZongErDayPresenter(this);
        mTvLastYue.setText("< 上一年");
        mTvNextYue.setText("下一年 >");
        mTvSelYue.setOnClickListener(this);
        mTvLastYue.setOnClickListener(this);
        mTvNextYue.setOnClickListener(this);
        // Also writes the current year into mTvSelYue, so the label has a value before initData
        // fetches.
        initDatePick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_yue:
                SelYueClick();
                break;
            case R.id.tv_last_yue:
                LastYueClick();
                break;
            case R.id.tv_next_yue:
                NextYueClick();
                break;
        }
    }

    /**
     * 上一年
     */
    public void LastYueClick() {
        // The new year is derived from the label text with the "back" flag and written to the
        // label before the connection check, so the label moves even when no request is sent and
        // the amount from the earlier year stays on screen.
        currentDate = TimeUtil.upDonwYear(mTvSelYue.getText().toString(), "back");
        mTvSelYue.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }else {
            showProgress();
            // Unlike initData, click-triggered fetches show progress first; the success callback
            // or the presenter's error path hides it.
            getData();
        }

    }

    /**
     * 下一年
     */
    public void NextYueClick() {
        // Same flow as LastYueClick, with the "next" flag.
        currentDate = TimeUtil.upDonwYear(mTvSelYue.getText().toString(), "next");
        mTvSelYue.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }else {
            showProgress();
            getData();
        }

    }

    /**
     * 选择时间的Showdialog
     */
    private void initDatePick() {
        //默认时间
        currentDate =
                TimeUtils.milliseconds2String(System.currentTimeMillis(),
                        new SimpleDateFormat("yyyy", Locale.getDefault()));
        mTvSelYue.setText(currentDate);
        //限定 最小时间  开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the lower bound is the first day of
        // that year, while endDate stays at the current moment, so future years cannot be picked.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(getTargetActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year of the chosen date is kept, in the same "yyyy" form the label uses
                // elsewhere.
                currentDate = TimeUtils.dateToString(date, "yyyy");
                mTvSelYue.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }else {
                    showProgress();
                    getData();
                }
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .isCyclic(false)//不循环滚动
                .setItemVisibleCount(7)//可见item数量
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)//点击外部不dismiss
                .setRangDate(startDate, endDate)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_zonger;
    }

    @Override
    public void initData() {
        // The stored organ id is loaded before the first fetch; when offline the method returns
        // after the toast and nothing is requested.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // No showProgress here, unlike the click paths.
        getData();

    }
    private void getData() {
        // The year comes from the label text, not from currentDate, so whichever path last changed
        // the label decides what is fetched.
        prsenter.hfwgetxiaoshoumoney(organ_id, StringUtil.getTime(mTvSelYue.getText().toString(), "yyyy"), type);
    }

    /**
     * 选择年份
     */
    public void SelYueClick() {
        Calendar calendar = Calendar.getInstance();
        // Resets the picker to today each time, so it opens on the current year rather than the
        // one shown.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Compares the trimmed label with the current year formatted the same way; when they match the
     * next button is hidden so stepping forward past the current year is blocked, otherwise it is
     * shown again.
     */
    private void isCurrTime() {
        String min_time =
                TimeUtils.milliseconds2String(System.currentTimeMillis(),
                        new SimpleDateFormat("yyyy", Locale.getDefault()));
        if (mTvSelYue.getText().toString().trim().equals(min_time)) {
            mTvNextYue.setVisibility(View.GONE);
        } else {
            mTvNextYue.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void hfwgetxiaoshoumoneySuccess(ShopZongErDayModel model) {
        // A response with null data clears the amount and leaves the button unchanged, and the
        // progress is still hidden.
        if (model.getData() != null) {
            // Next-button visibility is recalculated only after data arrives.
            isCurrTime();
            // Assumes model itself is non-null; the formatted amount gets a yuan sign prefix.
            mTvGongzi.setText("￥" + StringUtil.getBigDecimal(model.getData().getXiaoshou_price()));
        } else {
            mTvGongzi.setText("");
        }
        hideProgress();
    }
}
