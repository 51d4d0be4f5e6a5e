/*
 * Shows one month's organisation-wide net pay total and headcount, with a breakdown per bumenId,
 * and lets the user change the month. The month is held as "yyyy-MM" text in mTvSelYue. The picker
 * and the previous and next buttons each rewrite that text and then call getData, which reads it
 * back together with the stored organ_id for RsbbXinZiBaoBiaoPresenter. getbumenshifamsgSuccess
 * fills the list, the totals and the empty-state view. Tapping a row opens RsbbShifaXinZiActivity
 * with the same month, the bumenId and its amount.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RsbbXinZiBaoBiaoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RsbbShiFaXinZiModel;
import com.obvotra.jsyapp.contract.RsbbXinZiBaoBiaoContract;
import com.obvotra.jsyapp.presenter.RsbbXinZiBaoBiaoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RsbbXinZiBaoBiaoActivity extends BaseTitleActivity<RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoPresenter> implements RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoView<RsbbXinZiBaoBiaoContract.RsbbXinZiBaoBiaoPresenter> {
    /**
     * Last chosen month as "yyyy-MM". Requests read mTvSelYue, not this field, so the two are
     * always written together.
     */
    private String currentDate = "";
    private TextView mTvSelYue;
    private TextView mTvLastYue;
    private TextView mTvNextYue;
    private TextView mTvMoneySfje;
    private TextView mTvFbRenNum;
    private RecyclerView mRvParent;
    private RelativeLayout mRlQueShengYe;

    /**
     * 适配器
     */
    private RsbbXinZiBaoBiaoAdapter mAdapter;

    List<RsbbShiFaXinZiModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    RsbbShiFaXinZiModel.DataDTO data1;

    @Override
    public int setContentView() {
        return R.layout.activity_xinzibb_rsbb;
    }

    @Override
    public void initView() {
        mTvSelYue = findViewById(R.id.tv_sel_yue);
        mTvLastYue = findViewById(R.id.tv_last_yue);
        mTvNextYue = findViewById(R.id.tv_next_yue);
        mTvMoneySfje = findViewById(R.id.tv_money_sfje);
        mTvFbRenNum = findViewById(R.id.tv_fb_ren_num);
        mRvParent = findViewById(R.id.rv_parent);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        presenter = new RsbbXinZiBaoBiaoPresenter(this);


        setLeft();
        setTitle("薪资报表");
        mTvLastYue.setText("< 上一月");
        mTvNextYue.setText("下一月 >");
        initDatePick();
        initAdapter();
    }

    public static void startInstance(Activity mActivity) {
        Intent intent = new Intent(mActivity, RsbbXinZiBaoBiaoActivity.class);
        mActivity.startActivity(intent);
    }

    TimePickerView pvTime;

    private void initDatePick() {
        //时间选择器
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(),
                new SimpleDateFormat("yyyy-MM", Locale.getDefault()));

        // The label starts on the current month, so the first request from initData asks for that
        // month.
        mTvSelYue.setText(currentDate);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month; the earliest selectable month
        // is fixed here.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The year is the text before the dash and the month is the text from index 5, minus one
        // for Calendar. For a label ending in "-07" the month becomes 6, and the upper bound is
        // the first day of the current month, so future months cannot be picked.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.length())) - 1, 1);


        pvTime = new TimePickerBuilder(getTargetActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A confirmed pick rewrites the label and reloads. With no connection the label
                // still changes, but the list keeps the old month's data.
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
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)
                .setItemVisibleCount(7)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
    }

    /**
     * 初始化 适配器
     */
    private void initAdapter() {
        mRvParent.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new RsbbXinZiBaoBiaoAdapter(this, new RsbbXinZiBaoBiaoAdapter.OnItemListener() {

            @Override
            public void onItemClick(String bumenId,String shifaMoney) {
                // The month is re-read from the label at click time, so the next screen gets
                // whichever month is currently displayed.
                RsbbShifaXinZiActivity.startInstance(getTargetActivity(), StringUtil.getTime(mTvSelYue.getText().toString(),"yyyy-MM"),bumenId,shifaMoney);
            }
        });
        mRvParent.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            getData();
        }
    }

    private void getData() {
            // organ_id comes from SharePreferencesUtil, and the month text is passed through
            // StringUtil.getTime with the yyyy-MM pattern.
            presenter.getbumenshifamsg(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), StringUtil.getTime(mTvSelYue.getText().toString(),"yyyy-MM"));
    }

    public void SelYueClick(View v) {
        // The wheel is reset to today before it is shown, so it opens on the current month rather
        // than the last pick.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void LastYueClick(View v) {
        // The direction argument passed to TimeUtil.upDonwMonth is "back" here and "next" in
        // NextYueClick, with "-" as the label's separator.
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "back", "-");
        mTvSelYue.setText(currentDate);
        // When offline, the label has already moved while the list still shows the previous month.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }

    public void NextYueClick(View v) {
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "next", "-");
        mTvSelYue.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }

    }


    @Override
    public void getbumenshifamsgSuccess(RsbbShiFaXinZiModel listModel) {
        if (listModel.getData() != null) {
            data1 = listModel.getData();
            // Runs on every successful load, so the next-month button disappears once the label
            // reaches the current month.
            isCurrTime();
            dataBeans = data1.getList();
            mAdapter.newsItems(dataBeans);
            // Blank totals and counts go through checkStringBlank before they are formatted and
            // shown.
            mTvMoneySfje.setText("" + StringUtil.getBigDecimal(StringUtil.checkStringBlank(data1.getTotalmoney())));
            mTvFbRenNum.setText("发薪人数：" + StringUtil.checkStringBlank(data1.getTotalcount()) + "人");
            if (dataBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();
    }

    private void isCurrTime() {
        String time = TimeUtils.milliseconds2String(System.currentTimeMillis(),
                new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        // Compares the trimmed label with the current month in the same yyyy-MM format. An equal
        // string hides the next button; any other shows it.
        if (mTvSelYue.getText().toString().trim().equals(time)) {
            mTvNextYue.setVisibility(View.GONE);
        } else {
            mTvNextYue.setVisibility(View.VISIBLE);
        }
    }
}
