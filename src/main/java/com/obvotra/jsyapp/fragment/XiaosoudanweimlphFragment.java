/*
 * Shows a ranking list for the current calendar month. PaihPresenter requests it with type "3",
 * the page, the month's start and end bounds, and the stored organ_id. initData computes the
 * bounds once, sets up the list and sends the first page-1 request. refresh() then starts an
 * automatic refresh and wires pull-down and pull-up callbacks, which send the same request 500 ms
 * after the pull. getsellRankSuccess reads the shared page field to replace or append rows and to
 * set the empty placeholder and the footer's no-more-data state.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XsDanpmlphAdapter;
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

public class XiaosoudanweimlphFragment extends BaseFragment<PaihContract.PaihPresenter> implements PaihContract.PaihView<PaihContract.PaihPresenter> {
    private RecyclerView mRvList;
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mRlQueShengYe;
    private XsDanpmlphAdapter mXsDanpmlphAdapter;
    LinearLayoutManager layoutManager;

    List<XiaosoupaihModel.DataBean> dataBeans = new ArrayList<>();
    /**
     * Starts at the current date. initData reads the year and month from it, then uses it to find
     * the month's length.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private int curYear = 0;// 获取当前的年
    /**
     * Kept 1-based. Calendar.MONTH is 0-based, so in March get returns 2 and curMonth becomes 3.
     */
    private int curMonth = 0; // 获取当前月份
    /**
     * Both bounds are computed once in initData and stay fixed for the life of the fragment, so
     * every request asks for the month in which it was created.
     */
    private String curMonthBegin;// 当月开始时间
    private String curMonthEnd;// 当月结束时间

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xsdwmlph;
    }


    @Override
    public void initView(View view) {
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        // The start bound is day 1 at 00:00:00, passed as text in the
        // year/month/day/hour/minute/second pattern, for example <year>/3/1/00/00/00 for March.
        curYear = mCalendar.get(Calendar.YEAR);
        curMonth = mCalendar.get(Calendar.MONTH) + 1;
        //选择时间 格式：年/月/日/时/分/秒
        curMonthBegin = String.valueOf(StringUtil.getStringToDates(curYear +
                "/" +
                curMonth +
                "/" +
                1 +
                "/" +
                "00" +
                "/" +
                "00" +
                "/" +
                "00", "yyyy/MM/dd/HH/mm/ss"));
        // Setting the year and month back to the values just read keeps the calendar on the
        // current month, so getActualMaximum returns its real length: 28 or 29 for February, 30 or
        // 31 otherwise. The end bound is that day at 23:59:59.
        mCalendar.set(Calendar.YEAR, curYear);
        // 要设置月份，calendar对象是从0-11,所以为了让用户选择的是正常的月份所以要减1
        mCalendar.set(Calendar.MONTH, curMonth - 1);
        // 获取月份的最大天数，29,30,31,28
        int c = mCalendar.getActualMaximum(Calendar.DATE);
        //选择时间 格式：年/月/日/时/分/秒
        curMonthEnd = String.valueOf(StringUtil.getStringToDates(curYear +
                "/" +
                curMonth +
                "/" +
                c +
                "/" +
                "23" +
                "/" +
                "59" +
                "/" +
                "59", "yyyy/MM/dd/HH/mm/ss"));
        prsenter = new PaihPresenter(this);
        //设置线性布局管理器
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mXsDanpmlphAdapter = new XsDanpmlphAdapter(this);
        //设置adapter
        mRvList.setAdapter(mXsDanpmlphAdapter);
        // The first page-1 request goes out here with a progress indicator. The autoRefresh in
        // refresh() below sends another page-1 request once its onRefresh callback runs.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.getsellRank("3", page + "", curMonthBegin, curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // This tap does no network check of its own. onRefresh performs the check after
                // autoRefresh triggers it.
                mRlQueShengYe.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void refresh() {
        //自动刷新
        mRefreshLayout.autoRefresh();
        //没有更多数据时底部跟随内容
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //监听上拉下拉拉取数据时候回调
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each request runs 500 ms after the pull. With no connection the header is closed
                // here; otherwise getsellRankSuccess closes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            prsenter.getsellRank("3", page + "", curMonthBegin, curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                        }
                    }
                }, 500);
            }

            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // page is only advanced when a request is actually sent, so a failed
                            // connection check leaves it unchanged.
                            page++;
                            prsenter.getsellRank("3", page + "", curMonthBegin, curMonthEnd, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                        }

                    }
                }, 500);
            }
        });
    }

    @Override
    public void getsellRankSuccess(XiaosoupaihModel xiaosoupaihModel) {
        List<XiaosoupaihModel.DataBean> data = xiaosoupaihModel.getData();
        dataBeans = data;
        // page still holds the number of the request being answered. A page of 1 covers both the
        // first load and every pull-down refresh.
        if (page == 1) {
            //设置数据
            mXsDanpmlphAdapter.newsItems(dataBeans);
            //刷新收起
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {//没有数据
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A full first page of 10 re-enables load-more after an earlier no-more state. A
                // shorter one marks that no more data exists.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (data.size() > 0) {
                mXsDanpmlphAdapter.addItems(dataBeans);
                //刷新收起
                mRefreshLayout.finishLoadMore();
                // For example, pages of 10 and then 6 rows show 16 rows and set the footer to no
                // more data, so further pulls stop loading.
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page undoes the increment made in onLoadMore, so the next pull
                // asks for the same page number again.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                //上拉加载数据页数减一
                page--;
            }
        }
        hideProgress();
    }
}
