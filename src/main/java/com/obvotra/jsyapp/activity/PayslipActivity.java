/*
 * Shows one month's pay slip for the current user: a total paid amount and a list of detail rows.
 * The month can be changed with a year-month picker or with previous and next buttons. The label
 * text in mTvSelYue is the single source of the month for each request: every month change writes
 * it first, and getData then reads it back and passes it, converted, with the user id to the
 * presenter. The presenter answers through getZlkGongZiSuccess, which fills the adapter, the
 * total, the empty-state layout and the next-month button's visibility. initView must run before
 * initData because it creates the presenter, picker and adapter those calls use.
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
import com.obvotra.jsyapp.adapter.GongziParentAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.contract.PayslipContract;
import com.obvotra.jsyapp.dialog.GuizeDialog;
import com.obvotra.jsyapp.presenter.PayslipPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类描述 ：工资条
 */
public class PayslipActivity extends BaseTitleActivity<PayslipContract.PayslipPresenter> implements PayslipContract.PayslipView<PayslipContract.PayslipPresenter> {

    /**
     * Month label in yyyy-MM form; getData sends its text, so it must be set before each request.
     */
    private TextView mTvSelYue;
    private TextView mTvLastYue;
    /**
     * Hidden by isCurrTime while the current month is shown, which keeps the user from stepping
     * past today.
     */
    private TextView mTvNextYue;
    /**
     * Total paid amount; it keeps its previous text when a response carries a blank amount.
     */
    private TextView mTvGongzi;
    private RecyclerView mRvParent;
    private GongziParentAdapter mParentAdapter;
    /**
     * Empty-state layout, shown when a response has no detail rows.
     */
    private RelativeLayout mRlQueShengYe;
    /**
     * Mirrors the label after each month change; requests read the label, not this field.
     */
    private String currentDate = "";//当前选择时间

    /**
     * Starts the screen with no extras; the shown month is built later from the current time.
     */
    public static void startInstance(Activity activity) {
        Intent intent = new Intent(activity, PayslipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_payslip;
    }

    @Override
    public void initView() {
        mTvSelYue = (TextView) findViewById(R.id.tv_sel_yue);
        mTvLastYue = (TextView) findViewById(R.id.tv_last_yue);
        mTvNextYue = (TextView) findViewById(R.id.tv_next_yue);
        mTvGongzi = (TextView) findViewById(R.id.tv_gongzi);
        mRvParent = (RecyclerView) findViewById(R.id.rv_parent);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        // Created before initDatePick and initAdapter, so the requests from the callbacks and from
        // initData have a presenter to go to.
        presenter = new PayslipPresenter(this);
        setLeft();
        setTitle("工资条");
        mTvLastYue.setText("< " + "上一月");
        mTvNextYue.setText("下一月" + " >");
        initDatePick();
        initAdapter();
    }


    /**
     * The second listener's callback is empty, so tapping a row does nothing; only the rule
     * callback opens a dialog.
     */
    private void initAdapter() {
        mRvParent.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mParentAdapter = new GongziParentAdapter(getTargetActivity(), new GongziParentAdapter.OnItemGuizeListener() {
            @Override
            public void onItemClick(String materialName, String note) {
                showGuiZe(materialName, note);
            }
        }, new GongziParentAdapter.OnItemListener() {
            @Override
            public void onItemClick(String name) {

            }
        });
        mRvParent.setAdapter(mParentAdapter);
    }

    /**
     * Built once in initDatePick and reused by every SelYueClick.
     */
    TimePickerView pvTime;//时间选择

    private void initDatePick() {
        // The label and the picker's upper bound both start from today's month, formatted in the
        // device locale.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvSelYue.setText(currentDate);
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker; Calendar months are zero-based, so 0 means January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Splits the yyyy-MM text: the year is everything before the dash and the month starts at
        // index 5. For example, a month part of "03" gives 3, and the bound is set with 3 - 1 = 2
        // because Calendar months are zero-based.
        int selyear = Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-")));
        int selmonth = Integer.parseInt(currentDate.substring(5, currentDate.length()));
        endDate.set(selyear, selmonth - 1, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(getTargetActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked month is written to the label before getData runs, because getData
                // reads the month from the label.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvSelYue.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    getData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})//年月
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


    @Override
    public void initData() {
        // The first load shows no progress dialog, although the success callback still hides one.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            getData();
        }
    }

    private void getData() {
        // StringUtil.getTime converts the label text with the same yyyy-MM pattern it was written
        // in.
        presenter.getZlkGongZi(StringUtil.getUserId(), StringUtil.getTime(mTvSelYue.getText().toString(), "yyyy-MM"));
    }

    //选择月份
    public void SelYueClick(View view) {
        // The picker always opens on today's date, not on the month currently shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();//显示时间选择器
    }

    //上一月
    public void LastYueClick(View view) {
        // The shown label goes to TimeUtil.upDonwMonth with the direction "back" and the separator
        // "-". Its result becomes both the field and the label, so getData then requests that
        // month.
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "back", "-");
        mTvSelYue.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }

    //下一月
    public void NextYueClick(View view) {
        // No upper bound is checked here; the button itself is hidden once the current month's
        // data has loaded.
        currentDate = TimeUtil.upDonwMonth(mTvSelYue.getText().toString(), "next", "-");
        mTvSelYue.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }

    GuizeDialog mGuizeDialog;

    /**
     * A blank note is replaced by placeholder text saying that no introduction is available.
     */
    public void showGuiZe(String materialName, String note) {
        String rule_note;
        if (StringUtil.isBlank(note)) {
            rule_note = "暂无简介";
        } else {
            rule_note = note;
        }
        // Each call builds a fresh dialog; the earlier reference is dropped rather than reused.
        mGuizeDialog = null;
        mGuizeDialog = new GuizeDialog(getTargetActivity());
        mGuizeDialog.setTitle(materialName).setContent(rule_note).show();
    }

    //返回数据
    List<GongziModel.DataDTO.DetailDTO> dataBeans = new ArrayList<>();

    @Override
    public void getZlkGongZiSuccess(GongziModel bean) {
        // With null data nothing on screen changes, except that the progress dialog is hidden.
        if (bean.getData() != null) {
            // The field is replaced by the response's list, which the adapter then shows.
            dataBeans = bean.getData().getDetail();
            isCurrTime();
            mParentAdapter.newItems(dataBeans);
            if (!StringUtil.isBlank(bean.getData().getShifa())) {
                // A paid amount of exactly "0" is shown as dashes; any other non-blank value is
                // formatted by StringUtil.getBigDecimal.
                if (bean.getData().getShifa().equals("0")) {
                    mTvGongzi.setText("------");
                } else {
                    mTvGongzi.setText("" + StringUtil.getBigDecimal(bean.getData().getShifa()));
                }
            }
            if (dataBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every success, including null data, so a progress dialog opened by a month
        // change is closed.
        hideProgress();
    }

    /**
     * Compares the label with today's yyyy-MM in the same locale. A match hides the next-month
     * button, for example when the label has been stepped forward back to today's month.
     */
    private void isCurrTime() {
        String currDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        if (mTvSelYue.getText().toString().trim().equals(currDate)) {
            mTvNextYue.setVisibility(View.GONE);
        } else {
            mTvNextYue.setVisibility(View.VISIBLE);
        }
    }
}
