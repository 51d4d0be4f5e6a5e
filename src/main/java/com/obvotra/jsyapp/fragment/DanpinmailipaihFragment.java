/*
 * Shows a paged sales-ranking list limited to the current calendar month. initData works out the
 * month's first and last moments as strings, sets up the presenter and adapter, and asks for page
 * 1. The refresh and load-more listeners reuse those bounds, either resetting page to 1 or moving
 * it forward. getsellRankSuccess is the presenter's callback: it replaces or appends rows
 * according to page, shows or hides the empty-state layout, and sets the no-more-data state using
 * 10 rows as a full page. The page field is shared by requests and the callback, so it is stepped
 * back when a later page brings nothing.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DanpmlphAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.XiaosoupaihModel;
import com.obvotra.jsyapp.contract.PaihContract;
import com.obvotra.jsyapp.presenter.PaihPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 单品卖粒排行榜
 */

public class DanpinmailipaihFragment extends BaseFragment <PaihContract.PaihPresenter> implements PaihContract.PaihView<PaihContract.PaihPresenter>{

    private RecyclerView mRvList;
    private RefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    private DanpmlphAdapter mDanpmlphAdapter;
    /**
     * One-based page number, sent as a string. Refresh sets it to 1, load-more raises it before
     * the request, and the callback lowers it again when that page returns nothing.
     */
    private int page = 1;
    /**
     * Empty-state layout, shown when page 1 has no rows. Tapping it hides it and starts a refresh.
     */
    private RelativeLayout mRlQueShengYe;
    private String curMonthBegin;
    private String curMonthEnd;
    private Calendar mCalendar= Calendar.getInstance();
    private int  curYear=0;//当前年
    private int curMonth=0;//当前月
    /**
     * Holds only the rows of the latest response, not the whole list shown by the adapter.
     */
    List<XiaosoupaihModel.DataBean>dataBeans=new ArrayList<>();

    @Override
    public void initView(View view) {
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);

    }

    @Override
    public void initData() {
        //当前时间
        curYear=mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get 1 to 12 for the date strings,
        // e.g. March gives 3.
        curMonth=mCalendar.get(Calendar.MONTH)+1;
        //本月开始时间
        curMonthBegin = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/1/00/00/00", "yyyy/MM/dd/HH/mm/ss"));
        //获取当前月表示的天数
        mCalendar.set(Calendar.YEAR, curYear);//Calendar.YEAR=year
        // Sets the calendar back to the zero-based month so getActualMaximum counts days in this
        // month, e.g. February 2024 gives 29 and the end string becomes 2024/2/29/23/59/59.
        mCalendar.set(Calendar.MONTH, curMonth-1);//Calendar.MONTH=month-1,但本身year和month值不变
        //获取当前年，当前月共有多少天。
        int day = mCalendar.getActualMaximum(Calendar.DATE);

        //本月结束时间
        curMonthEnd = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/" + day + "/23/59/59", "yyyy/MM/dd/HH/mm/ss"));


        prsenter = new PaihPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mDanpmlphAdapter = new DanpmlphAdapter(this);
        mRvList.setAdapter(mDanpmlphAdapter);
        //判断是否有网络
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            // First load with the month bounds and the organ_id read from shared preferences; the
            // result arrives in getsellRankSuccess.
            prsenter.getsellRank("1", page + "",curMonthBegin,curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
        // Listeners are registered even when the first request was skipped for lack of network, so
        // the user can still pull to retry.
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                mRlQueShengYe.setVisibility(View.GONE);
                // autoRefresh runs the onRefresh listener below, which reloads page 1.
                mRefreshLayout.autoRefresh();

            }
        });
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//设置是否在加载更多完成后, 探头应该跟随内容的变化而变化(默认False)
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 500 ms before requesting. With no network no callback will come, so the
                // refresh animation is finished here.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否有网络
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            prsenter.getsellRank("1", page + "",curMonthBegin,curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                        }


                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否有网络
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishLoadMore();
                        } else {
                            // The page is raised before the request; getsellRankSuccess lowers it
                            // back if that page turns out empty or null.
                            page++;
                            prsenter.getsellRank("1", page + "",curMonthBegin,curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                        }

                    }
                }, 500);
            }
        });
    }


    /**
     * Callback for every ranking request; page tells it whether the reply answers a refresh or a
     * load-more.
     */
    @Override
    public void getsellRankSuccess(XiaosoupaihModel bean) {
        if (bean.getData() != null) {
            dataBeans = bean.getData();
            if (page == 1) {
                // Page 1 replaces the adapter's rows rather than appending.
                mDanpmlphAdapter.newsItems(bean.getData());
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();//恢复上拉状态
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // The code treats 10 rows as a full page. A first page of at least 10 rows
                    // turns load-more back on. A shorter one marks that no more data exists.
                    if (dataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (bean.getData().size() > 0) {
                    // Later pages are appended after the rows already shown.
                    mDanpmlphAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    // A short page, e.g. 7 rows on page 3, is taken as the last one.
                    if (dataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    // Stepping back means the next load-more asks for the same page again.
                    page--;
                }
            }
        } else if (page == 1) {
            // Null data on page 1 clears the list and shows the empty-state layout, the same as an
            // empty page.
            mDanpmlphAdapter.newsItems(new ArrayList<XiaosoupaihModel.DataBean>());
            mRefreshLayout.finishRefresh();
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();//恢复上拉状态
        } else {
            mRefreshLayout.finishLoadMore();
            page--;
        }
        // Reached on every path, so the progress shown before the first request is always hidden
        // here.
        hideProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dpmlph;
    }
}
