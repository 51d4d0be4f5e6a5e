/*
 * Shows monthly overtime statistics: a total pay figure and a per-person list for the month shown
 * in the date text view. That text view holds the state: getData reads the month from it, so every
 * path sets it first and then requests data. The paths are first load, previous/next month, the
 * month picker, pull-to-refresh and tapping the empty view. postJiaBanTongJiSuccess fills the
 * total and the list, and isCurrTime then shows or hides the previous/next buttons. The buttons
 * are limited by the picker's fixed start month and the current month. A tap on a row opens the
 * detail screen for that person and the displayed month.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RstjjbtjAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaBanTongJiModel;
import com.obvotra.jsyapp.contract.JiabanTongjiContract;
import com.obvotra.jsyapp.presenter.JiabanTongjiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JiabanTongjiActivity extends BaseTitleActivity<JiabanTongjiContract.JiabanTongjiPresenter> implements JiabanTongjiContract.JiabanTongjiView<JiabanTongjiContract.JiabanTongjiPresenter> {

    private ClassicsFooter footJbtj;
    private ConstraintLayout cl1Jbtj;
    private TextView tvSelDateJbtj;
    private TextView tvPreviousPageJbtj;
    private TextView tvNextPageJbtj;
    private TextView txtMoneyJbtj;
    private TextView tvMoneyJbtj;
    private LinearLayout ll1Jbtj;
    private View v2Jbtj;
    private LinearLayout t1Jbtj;
    private View v3Jbtj;
    private RecyclerView rvListJbtj;
    private RelativeLayout rlQueShengYe;
    private TextView tvZanwu;
    private ImageView imgZanwu;
    private RstjjbtjAdapter mRstjjbtjAdapter;
    /**
     * Data from the latest successful response; it is replaced on each reply whose data is
     * non-null.
     */
    JiaBanTongJiModel.DataDTO dataDTO;
    private SmartRefreshLayout refreshLayout;

    /**
     * Holds the last "yyyy-MM" month the code set; requests do not read it but take the month from
     * tvSelDateJbtj.
     */
    private String currentDate = "";
    /**
     * Read once in initData from shared preferences and sent with every statistics request.
     */
    private String organId = "";
    private int position = 0;
    /**
     * Built in initDatePick; selYueClick uses it, so initDatePick must run before the month label
     * can be tapped.
     */
    TimePickerView pvTime;
    private TextView mTv1;

    public static void startInstance(Activity aty) {
        aty.startActivity(new Intent(aty, JiabanTongjiActivity.class));

    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        cl1Jbtj = findViewById(R.id.cl1_jbtj);
        tvSelDateJbtj = findViewById(R.id.tv_sel_date_jbtj);
        tvPreviousPageJbtj = findViewById(R.id.tv_previous_page_jbtj);
        tvNextPageJbtj = findViewById(R.id.tv_next_page_jbtj);
        txtMoneyJbtj = findViewById(R.id.txt_money_jbtj);
        tvMoneyJbtj = findViewById(R.id.tv_money_jbtj);
        ll1Jbtj = findViewById(R.id.ll1_jbtj);
        v2Jbtj = findViewById(R.id.v2_jbtj);
        t1Jbtj = findViewById(R.id.t1_jbtj);
        v3Jbtj = findViewById(R.id.v3_jbtj);
        rvListJbtj = findViewById(R.id.rv_list_jbtj);
        rlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        tvZanwu = findViewById(R.id.tv_zanwu);
        imgZanwu = findViewById(R.id.img_zanwu);
        footJbtj = findViewById(R.id.foot_jbtj);
        mTv1 = findViewById(R.id.tv1);
        StringUtil.setTextBold(mTv1, 0.7f);
        tvPreviousPageJbtj.setText("< 上一月");
        tvNextPageJbtj.setText("下一月 >");
        presenter = new JiabanTongjiPresenter(this);


    }

    @Override
    public void initData() {
        initTitle();
        // organId is stored before the first getData call, because getData sends this field.
        organId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        tvSelDateJbtj.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // This first request runs before initDatePick, but both write the same current month
            // into the label, so the month sent matches what is shown.
            getData();

        }
        initDatePick();
        rlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload runs only when Utils.isFastClick returns true; otherwise the tap is
                // ignored.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        getData();

                    }
                }
            }
        });
        rvListJbtj.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        jiabanAdapter();
        refresh();
    }

    private void jiabanAdapter() {
        mRstjjbtjAdapter = new RstjjbtjAdapter(this, new RstjjbtjAdapter.OnItemListener() {
            @Override
            public void onDetailClick(String userName) {
                // The detail screen gets the displayed month converted by StringUtil.getTime and
                // the row's user name passed through checkStringBlank.
                JiaBanTongJiCkActivity.startInstance(getTargetActivity(), StringUtil.getTime(tvSelDateJbtj.getText().toString(), "yyyy-MM"), StringUtil.checkStringBlank(userName));

            }
        });
        rvListJbtj.setAdapter(mRstjjbtjAdapter);
    }

    private void initTitle() {
        setLeft();
        setTitle("加班统计");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_tongji_jiaban;
    }


    @Override
    public void postJiaBanTongJiSuccess(JiaBanTongJiModel jiaBanTongJiModel) {
        // A null data object changes nothing on screen, but hideProgress still runs below, so the
        // spinner is always dismissed.
        if (jiaBanTongJiModel.getData() != null) {
            dataDTO = jiaBanTongJiModel.getData();
            // Button visibility is updated only when a reply arrives, so while a request is
            // pending the buttons keep their old state.
            isCurrTime();
            tvMoneyJbtj.setText(StringUtil.getBigDecimal(StringUtil.checkStringBlank(dataDTO.getPay_count())) + "");
            // Both branches replace the adapter items; the only difference is whether the
            // empty-state view is shown.
            if (dataDTO.getList().size() > 0) {
                mRstjjbtjAdapter.newsItems(dataDTO.getList());
                rlQueShengYe.setVisibility(View.GONE);
            } else {
                mRstjjbtjAdapter.newsItems(dataDTO.getList());
                rlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();
    }

    /**
     * Exactly one of the four checks below matches, because each combines "label equals today's
     * month" with "label equals the start month" in a different way. For example, when the label
     * shows the start month and today is later, the previous button is hidden and the next one is
     * shown.
     */
    private void isCurrTime() {
        String currDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        // This local variable hides the field of the same name; only the label text is compared
        // here.
        String currentDate = tvSelDateJbtj.getText().toString().trim();
        // Both months pass through the same StringUtil.getTime conversion and Integer.parseInt, so
        // the result must be numeric or this call throws.
        int selTime = Integer.parseInt(StringUtil.getTime(currentDate, "yyyy-MM"));
        int selTime1 = Integer.parseInt(StringUtil.getTime("2019-01", "yyyy-MM"));
        //当前月份==所选月份==开始月份时 不可前后切换
        if (currentDate.equals(currDate) && selTime == selTime1) {
            tvPreviousPageJbtj.setVisibility(View.GONE);
            tvNextPageJbtj.setVisibility(View.GONE);
        }
        //当前月份!=所选月份==开始月份时 不可往前切换
        if (!currentDate.equals(currDate) && selTime == selTime1) {
            tvPreviousPageJbtj.setVisibility(View.GONE);
            tvNextPageJbtj.setVisibility(View.VISIBLE);
        }
        //当前月份!=所选月份!=开始月份时 可前后切换
        if (!currentDate.equals(currDate) && selTime != selTime1) {
            tvPreviousPageJbtj.setVisibility(View.VISIBLE);
            tvNextPageJbtj.setVisibility(View.VISIBLE);
        }
        //当前月份==所选月份!=开始月份时 可往前切换不可往后切换
        if (currentDate.equals(currDate) && selTime != selTime1) {
            tvPreviousPageJbtj.setVisibility(View.VISIBLE);
            tvNextPageJbtj.setVisibility(View.GONE);
        }
    }

    public void selYueClick(View view) {
        // The picker is reset to today each time it opens, so it starts on the current month
        // rather than on the displayed one.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void lastYueClick(View view) {
        // The new month is written to the label before getData, because getData reads its month
        // from the label.
        currentDate = TimeUtil.upDonwMonth(tvSelDateJbtj.getText().toString(), "back", "-");
        tvSelDateJbtj.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();

        }
    }

    public void nextYueClick(View view) {
        // Nothing here limits the step forward; the limit comes only from isCurrTime hiding this
        // button when the label shows the current month.
        currentDate = TimeUtil.upDonwMonth(tvSelDateJbtj.getText().toString(), "next", "-");
        tvSelDateJbtj.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();

        }
    }


    private void getData() {
        // The displayed month is converted by StringUtil.getTime, and the same conversion is used
        // for the detail screen, so both send the month in one format.
        String stime = StringUtil.getTime(tvSelDateJbtj.getText().toString(), "yyyy-MM");
        presenter.postJiaBanTongJi(stime, organId);

    }

    private void initDatePick() {
        // This writes today's month into the label again, which is the same value initData just
        // set.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        tvSelDateJbtj.setText(currentDate);
        Calendar startDate = Calendar.getInstance();
        // The lower bound of the picker is the first day of the fixed start month; Calendar months
        // count from 0, so 0 means January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The year is the text before the dash and the month is the text from index 5 onward minus
        // 1, because Calendar months start at 0. For example, a value ending in "-07" becomes
        // month index 6, which makes the current month the upper bound of the picker.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.length())) - 1, 1);
        pvTime = new TimePickerBuilder(getTargetActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is reduced to "yyyy-MM" and written to the label before the
                // request, so getData sends the chosen month.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                tvSelDateJbtj.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    getData();

                }

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(7)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)// 点击外部不可取消
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();
    }

    private void refresh() {
        // Load-more is turned off, so the only gesture is pull-to-refresh, which reloads the whole
        // month.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the same month is requested again without a progress
                // dialog. finishRefresh is called at once, whatever the network state, so the
                // refresh animation ends before the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            getData();

                        }

                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });


    }

}
