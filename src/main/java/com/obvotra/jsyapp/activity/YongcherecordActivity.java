/*
 * Shows a paged list of one user's vehicle-use records for a chosen month, fetched through the
 * presenter. initData builds the month picker, the adapter and pull-to-refresh, then requests page
 * 1. Each reload goes through getData, which reads the shared month string and page counter:
 * picking a month, pulling down, tapping the empty view, or the adapter's load-more callback.
 * PostcarRecordSuccess replaces the list for page 1 and appends for later pages, and uses the
 * returned size to decide whether more pages remain.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YongcherecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YongcherecordModel;
import com.obvotra.jsyapp.contract.YongcherecordContract;
import com.obvotra.jsyapp.presenter.YongcherecordPresenter;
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

/**
 * desc:外出用车 记录
 */
public class YongcherecordActivity extends BaseTitleActivity<YongcherecordContract.YongcherecordPresenter>
        implements YongcherecordContract.YongcherecordView<YongcherecordContract.YongcherecordPresenter>, View.OnClickListener {
    private static final String TAG = "YongcherecordActivity";
    private TextView mTvWcRecordSelTime;
    private RelativeLayout mLlSelWcDate;
    /**
     * Built in initDatePick, which initData runs before any click can reach onClick, so it is set
     * by the time the date row is tapped.
     */
    TimePickerView pvTime;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    YongcherecordAdapter mAdapter;
    private RelativeLayout mRlQueShengYe;
    /**
     * True while page 1 loads, so loadMoreEnd below hides the footer then and shows the end after
     * a load-more.
     */
    private boolean isRefresh = true;
    private String userId = "";
    /**
     * Month in "yyyy-MM" form, set from the clock in initDatePick and replaced on each picker
     * selection; every request sends it.
     */
    private String currentDate = "";
    /**
     * One-based page number, sent as a string; load-more raises it before the request and the
     * success handler lowers it again when that page comes back empty.
     */
    private int page = 1;
    /**
     * Holds only the latest returned page, not the whole list; the adapter keeps the accumulated
     * rows.
     */
    List<YongcherecordModel.DataBean> mDataBeans = new ArrayList<>();

    private int position;

    @Override
    public int setContentView() {
        return R.layout.activity_waichu_record;
    }

    @Override
    public void initView() {
        mTvWcRecordSelTime = (TextView) findViewById(R.id.tv_wc_record_sel_time);
        mLlSelWcDate = (RelativeLayout) findViewById(R.id.ll_sel_wc_date);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        listener();
    }

    @Override
    public void initData() {
        setLeft();
        presenter = new YongcherecordPresenter(this);
        // Set at startup so the caller gets RESULT_OK whenever this screen finishes, unless
        // something sets a different result later.
        setResult(RESULT_OK);
        userId = StringUtil.getUserId();
        setTitle("用车申请-记录");
        // Order matters: initDatePick fills currentDate and initAdapter creates mAdapter before
        // getData sends a request whose response touches both.
        initDatePick();
        initAdapter();
        page = 1;
        getData();
        // Only attaches the pull-down listener; the first load was already requested above.
        refresh();
    }

    public void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mAdapter = new YongcherecordAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多数据
                page++;
                getData();
            }
        }, mRvList);
        mRvList.setAdapter(mAdapter);
        // Shown while the adapter holds no rows; tapping it reloads page 1 with the progress
        // indicator.
        mAdapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView() {
        View inflate = getLayoutInflater().inflate(R.layout.no_net_zanwei, mRvList, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                page = 1;
                getData();
            }
        });
        return inflate;
    }

    private void listener() {
        mLlSelWcDate.setOnClickListener(this);
    }

    private void getData() {
        // Derived from page so loadMoreEnd later knows whether the reply belongs to a first load.
        isRefresh = page == 1;
        presenter.PostcarRecord(userId, StringUtil.getTime(currentDate, "yyyy-MM"), page + "");
    }

    private void refresh() {
        // The layout's own load-more is off because paging is driven by the adapter's load-more
        // listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the adapter from firing load-more while page is reset; the page-1 branch
                // of the success handler switches it back on.
                mAdapter.setEnableLoadMore(false);
                isRefresh = true;
                page = 1;
                getData();
                // Ends the pull animation as soon as the request is sent, without waiting for the
                // reply; the success handler also calls finishRefresh for page 1.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvWcRecordSelTime.setText(currentDate);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month of the year; this is the
        // picker's lower bound.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Splits currentDate at the dash: the year is the text before it, the month is characters
        // 5 onward minus 1 for Calendar. For example "07" parses to 7 and becomes 6. The current
        // month is the upper bound, so later months cannot be picked.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.length())) - 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect: " + date);
                // A selection restarts paging at page 1 for the new month.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvWcRecordSelTime.setText(currentDate);
                page = 1;
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消").setCancelColor(getResources().getColor(R.color.cl_666666)).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.colorPrimary)).setOutSideCancelable(false).setRangDate(startDate, endDate).isCenterLabel(true).build();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sel_wc_date:
                // The wheel opens on today rather than on the month already chosen.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }
    }

    @Override
    public void PostcarRecordSuccess(YongcherecordModel bean) {
        // A null data list leaves the rows untouched, but the progress indicator is still hidden
        // below.
        if (bean.getData() != null) {
            mDataBeans = bean.getData();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // A reply shorter than 10 rows counts as the last page. With 7 rows load-more ends;
            // with exactly 10 it completes, and the next scroll asks for page + 1.
            if (mDataBeans.size() < 10) {
                // Passing true after a first load hides the end footer; after a load-more, false
                // shows it.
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

}
