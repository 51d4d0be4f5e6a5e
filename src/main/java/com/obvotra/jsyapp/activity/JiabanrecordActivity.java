/*
 * Shows a month's overtime records as a paged list and opens a record's details when a row is
 * tapped. Month selection, pull-to-refresh, tapping the empty view and the "REFRESH_WcSq_Y" event
 * each reset page to 1 and call getData. Load-more advances page before calling it. The presenter
 * reports back through getjiabanlistSuccess, which replaces or appends rows depending on page and
 * steps page back on a null or empty reply. initView must run before initData, because it creates
 * the presenter and fills currentDate, and getData reads both.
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
import com.obvotra.jsyapp.adapter.JiabanrecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiabanrecordModel;
import com.obvotra.jsyapp.contract.JiabanrecordContract;
import com.obvotra.jsyapp.presenter.JiabanrecordPresenter;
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

public class JiabanrecordActivity extends BaseTitleActivity<JiabanrecordContract.JiabanrecordPresenter>
        implements JiabanrecordContract.JiabanrecordView<JiabanrecordContract.JiabanrecordPresenter> {
    private final static String TAG = "JiabanrecordActivity";
    @BindView(R.id.tv_wc_record_sel_time)
    TextView mTvWcRecordSelTime;
    @BindView(R.id.ll_sel_wc_date)
    RelativeLayout mLlSelWcDate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built once in initDatePick and reused every time the month selector is tapped.
     */
    TimePickerView pvTime;
    JiabanrecordAdapter mAdapter;
    @Override
    public int setContentView() {
        return R.layout.activity_waichu_record;
    }

    @Override
    public void initView() {
        setLeft();
        presenter = new JiabanrecordPresenter(this);
        setTitle("加班申请-记录");
        initDatePick();
    }

    @Override
    public void initData() {
        // Set up front, so the caller gets RESULT_OK however the screen is closed.
        setResult(Activity.RESULT_OK);
        initAdapter();
        getData();
        refresh();
    }
    /**
     * Holds only the most recent page received; the adapter keeps the accumulated rows.
     */
    List<JiabanrecordModel.DataDTO> mDataBeans = new ArrayList<>();
    private void initAdapter() {
        mAdapter = new JiabanrecordAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new RecycleViewDivider(this
                , LinearLayoutManager.VERTICAL
                , Utils.dip2px(getTargetActivity(), 10)
                , ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter rather than mDataBeans, because position indexes every
                // loaded page, not just the last one.
                JiabanrecordModel.DataDTO dataBean = (JiabanrecordModel.DataDTO) mAdapter.getData()
                        .get(position);
                JiabanRecordDetailsActivity.startIntent(getTargetActivity()
                        , StringUtil.checkStringBlank(dataBean.getOvertime_id()));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; getjiabanlistSuccess steps it back if
                // the reply carries no list.
                page++;
                getData();
            }
        }, mRvList);
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        // Tapping the empty view restarts from the first page.
        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getData();
            }
        });
    }

    /**
     * Month filter in "yyyy-MM" form. It starts as the current month and changes only when the
     * picker's selection is confirmed.
     */
    private String currentDate = "";
    /**
     * Sent as a string. The last-page test in getjiabanlistSuccess compares against a literal 10,
     * so the two must change together.
     */
    private String pageSize = "10";
    private int page = 1;//页码
    private boolean isRefresh = true;//是否是下拉刷新

    private void getData() {
        // Recorded when the request is issued. On page 1, load-more is switched off so the footer
        // cannot request page 2 while page 1 is still loading.
        isRefresh = page == 1;
        if (page == 1) {
            mAdapter.setEnableLoadMore(false);
        }

        presenter.getjiabanlist("" + page, pageSize
                , StringUtil.getUserId(), StringUtil.getTime(currentDate, "yyyy-MM"));
    }

    private void refresh() {
        // The refresh layout's own load-more is disabled because paging is driven by the adapter's
        // footer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The spinner is closed as soon as the request is sent; a page-1 success also
                // calls finishRefresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    /*---------------------------日期选择-------------------------------*/
    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis()
                , new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvWcRecordSelTime.setText(currentDate);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect: "+date);
                // A new month replaces the filter and restarts paging at page 1.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvWcRecordSelTime.setText(currentDate);
                showProgress();
                page = 1;
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// "年月日时分秒" 的显示二项设置,true:显示，false:隐藏
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)

                .isCenterLabel(true) //是否显示标签
                .build();
    }
    /*---------------------------end-------------------------------*/

    /*---------------------------EventBus-------------------------------*/
    @Override
    @Subscribe
    public void onEvent(String tag) {
        // Any other tag is ignored.
        if ("REFRESH_WcSq_Y".equals(tag)) {
            page = 1;
            getData();
        }
    }
    /*---------------------------end-------------------------------*/

    @Override
    public void getjiabanlistSuccess(JiabanrecordModel jiabanrecordModel) {
        // A null list leaves the rows as they were; a load-more page is undone and its footer reset.
        if (jiabanrecordModel.getData() == null) {
            if (page > 1) {
                page--;
                mAdapter.loadMoreFail();
            }
            return;
        }
        mDataBeans = jiabanrecordModel.getData();
        if (page == 1) {
            // Page 1 replaces all rows and turns load-more back on, after getData turned it off.
            mAdapter.setNewData(mDataBeans);
            mAdapter.setEnableLoadMore(true);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(mDataBeans);
        }
        // Fewer than 10 rows means the last page. The end footer stays hidden on page 1 and shows
        // after a load-more.
        if (mDataBeans.size() < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            // An empty page is undone so the next load-more asks for it again. For example, page 3
            // returning 0 rows sets page to 2, and the next scroll requests 3.
            if (jiabanrecordModel.getData().size() == 0) {
                page--;
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.ll_sel_wc_date)
    public void onClick() {
        // The picker opens on today's date each time, not on the month currently shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
