/*
 * Shows a paged list of records for one chosen month, fetched through the presenter by user id,
 * month and page number. The month comes from a year-month picker and starts at the current month.
 * Picking a month, pulling to refresh, clicking the empty view and receiving the matching event
 * string each set page back to 1 and fetch again, while the adapter's load-more raises page by
 * one. postSearchWaichuRecordBysjSuccess takes each reply: page 1 replaces the list, later pages
 * append, and a page of fewer than 10 rows ends load-more. page and isRefresh are shared by all
 * these paths, so each reply is read against whatever page holds when it arrives.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WaichurecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WaichurecordModel;
import com.obvotra.jsyapp.contract.WaichurecordContract;
import com.obvotra.jsyapp.presenter.WaichurecordPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class WaichurecordActivity extends BaseTitleActivity<WaichurecordContract.WaichurecordPresenter> implements WaichurecordContract.WaichurecordView<WaichurecordContract.WaichurecordPresenter> {

    private static final String TAG = "WaichurecordActivity";

    @BindView(R.id.tv_wc_record_sel_time)
    TextView mTvWcRecordSelTime;
    @BindView(R.id.ll_sel_wc_date)
    RelativeLayout mLlSelWcDate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    TimePickerView pvTime;
    /**
     * Month as "yyyy-MM" text, filled with the current month by initDatePick and changed by the
     * picker; each request passes it through StringUtil.getTime with the same pattern.
     */
    private String currentDate = "";
    /**
     * One-based page number, sent as text; load-more increments it, every reset path sets it to 1,
     * and an empty later page steps it back so the next load-more asks for the same number again.
     */
    private int page = 1;
    List<WaichurecordModel.DataBean> mDataBeans = new ArrayList<>();
    WaichurecordAdapter mAdapter;
    /**
     * True when the last request made through getData or onEvent was for page 1; passed to
     * loadMoreEnd when a short page arrives.
     */
    private boolean isRefresh = true;

    @Override
    public void initView() {
        presenter = new WaichurecordPresenter(this);
        setTitle("外出申请-记录");
        setLeft();
        initDatePick();
        // No other result is set in this class, so a caller that started this screen for a result
        // receives RESULT_OK when it closes.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void initData() {
        initAdapter();
        // getData uses mAdapter, so initAdapter has to run first; refresh only installs the pull
        // listener and sends nothing itself.
        getData();
        refresh();

    }

    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WaichurecordAdapter();
        mRvList.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, Utils.dip2px(getTargetActivity(), 10), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        //设置加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; if that page comes back empty the success handler
                // lowers it again.
                page++;
                getData();
            }
        }, mRvList);

        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the empty view retries from the first page.
                page = 1;
                getData();
            }
        });

    }

    private void getData() {
        // Worked out from page before the request, e.g. page 3 gives false and page 1 gives true.
        isRefresh = page == 1;
        if (page == 1) {
            // Load-more is off while page 1 loads, so scrolling cannot ask for page 2 at the same
            // time; the success handler switches it back on.
            mAdapter.setEnableLoadMore(false);
        }
        //获取数据
        presenter.postSearchWaichuRecordBysj(StringUtil.getUserId(), StringUtil.getTime(currentDate, "yyyy-MM"), page+"");
    }

    private void refresh() {
        // Paging uses only the adapter's load-more, so the refresh layout's own footer loading is
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
                // The pull indicator closes as soon as the request is sent, before any reply; the
                // success handler also closes it for page 1.
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvWcRecordSelTime.setText(currentDate);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect: " + date);
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvWcRecordSelTime.setText(currentDate);
                // The progress indicator is shown only for picker changes; the success handler
                // hides it.
                showProgress();
                page = 1;
                getData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(true)//是否只显示中间选中项的标签
                .build();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_waichu_record;
    }

    @Override
    public void postSearchWaichuRecordBysjSuccess(WaichurecordModel bean) {
        // Takes the reply's list even when it is null; on a null list no adapter call below runs,
        // but hideProgress still does.
        mDataBeans = bean.getData();
        if (bean.getData() != null) {
            mDataBeans = bean.getData();
            if (page == 1) {
                // Page 1 replaces the whole list and turns load-more back on after getData turned
                // it off.
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // A page of fewer than 10 rows counts as the last one. With pages of 10 and then 4
            // rows, the reply for page 2 calls loadMoreEnd; had page 3 come back with 0 rows, page
            // would drop from 3 to 2.
            if (mDataBeans.size() < 10) {
                  // isRefresh is passed as loadMoreEnd's flag, so the end footer is handled
                  // differently when page 1 itself was short.
                  mAdapter.loadMoreEnd(isRefresh);
                if (bean.getData().size() == 0) {
                    page--;
                }
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        hideProgress();
    }

    @Override
    @Subscribe
    public void onEvent(String string) {
        // Only this exact string reloads the list; any other string received here is ignored.
        if ("REFRESH_WcSq_Y".equals(string)) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                page = 1;
                isRefresh = true;
                // The request goes straight to the presenter rather than through getData, so
                // load-more stays enabled while page 1 loads.
                presenter.postSearchWaichuRecordBysj(StringUtil.getUserId(), StringUtil.getTime(currentDate, "yyyy-MM"), page + "");
            }
        }
    }

    @OnClick(R.id.ll_sel_wc_date)
    public void onClick() {
        // The picker always reopens at today's date, not at the month last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
