/*
 * Shows a paged sales-rank list for the current calendar month in a pull-to-refresh RecyclerView.
 * initData builds the month's start and end strings, creates the presenter and adapter, sends a
 * page-1 request, then wires refresh and load-more handlers that repeat the same request after 500
 * ms with the page reset or advanced. getsellRankSuccess receives each response and replaces or
 * appends adapter items depending on the page, toggling the empty-state view and the no-more-data
 * footer. The page field is shared by the request handlers and the callback, which steps it back
 * when a later page fails or comes back empty.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaosoupaihAdapter;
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

public class XiaosoupaihFragment extends BaseFragment<PaihContract.PaihPresenter> implements PaihContract.PaihView<PaihContract.PaihPresenter> {
    private RefreshLayout mRefreshLayout;
    /**
     * One-based page number sent with each request: reset to 1 on refresh, incremented on
     * load-more and decremented when a later page yields nothing.
     */
    private int page=1;
    private RecyclerView mRvList;
    private XiaosoupaihAdapter mXiaosoupaihAdapter;
    private RelativeLayout mRlQueShengYe;
    private String curMonthBegin;
    private String curMonthEnd;
    /**
     * Captures the time the fragment is constructed; initData reads the current year and month
     * from it.
     */
    private Calendar mCalendar=Calendar.getInstance();
    private int curYear=0;
    private int curMonth=0;
    /**
     * Holds only the most recent response's list, not the accumulated rows; it is reassigned on
     * every successful response.
     */
    List<XiaosoupaihModel.DataBean> dataBeans=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xsph;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        curYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get a calendar month, e.g. March gives
        // 2 + 1 = 3 in the date string.
        curMonth = mCalendar.get(Calendar.MONTH) + 1;
        curMonthBegin = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/1/00/00/00", "yyyy/MM/dd/HH/mm/ss"));
        mCalendar.set(Calendar.YEAR, curYear);
        mCalendar.set(Calendar.MONTH, curMonth - 1);
        // Month is set back to zero-based so getActualMaximum returns that month's real length,
        // e.g. 29 for February of a leap year.
        int lastDate = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Uses the last day at 23:59:59 so the range spans the whole month.
        curMonthEnd = String.valueOf(StringUtil.getStringToDates(curYear + "/" + curMonth + "/" + lastDate + "/23/59/59", "yyyy/MM/dd/HH/mm/ss"));
        prsenter=new PaihPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mXiaosoupaihAdapter = new XiaosoupaihAdapter(this);
        mRvList.setAdapter(mXiaosoupaihAdapter);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            //第一次进入界面 数据位空
            showProgress();
            page =1;
            // Page 1 is sent with the organ_id stored in shared preferences; the same arguments
            // are reused by the refresh and load-more handlers.
            prsenter.getsellRank("2",page+"",curMonthBegin,curMonthEnd,SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));
        }
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state view reacts only when Utils.isFastClick returns true.
                if (Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    // autoRefresh drives the onRefresh handler registered in refresh(), which
                    // reloads page 1.
                    mRefreshLayout.autoRefresh();//重新刷新页面数据信息
                }
            }
        });

    }
    LinearLayoutManager layoutManager;
    private void refresh(){
        mRefreshLayout.autoRefresh();//自动刷新
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新.清除之前的数据,从第一页开始加载数据
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            // No request is sent here, so the header must be finished explicitly
                            // or the refresh animation would keep running.
                            refreshLayout.finishRefresh();
                        } else {
                            page =1;
                            prsenter.getsellRank("2",page+"",curMonthBegin,curMonthEnd,SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // The page is advanced before the request, and getsellRankSuccess
                            // rolls it back if that page turns out empty or fails.
                            page+=1;
                            prsenter.getsellRank("2",page+"",curMonthBegin,curMonthEnd,SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));

                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void getsellRankSuccess(XiaosoupaihModel xiaosoupaihModel) {
        // A null data list is treated as a failed load: on page 1 refreshing stops and the
        // empty-state view is shown; on later pages the footer is released and the page stepped back.
        if (xiaosoupaihModel.getData()!=null) {//获取数据成功
            List<XiaosoupaihModel.DataBean> data = xiaosoupaihModel.getData();
            dataBeans=data;
            // Page 1 replaces the adapter contents, while later pages append to them.
            if (page==1){
                mXiaosoupaihAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size()==0){
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();//当列表没数据的时候也忽略掉更多。
                }else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    //此处判断每页返回的数据是否填充满一页
                    if (dataBeans.size()>=10){
                        mRefreshLayout.setNoMoreData(false);//防止出现页面不够但是有加载更多的问题
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }else {
                if (data.size()>0){
                    mXiaosoupaihAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    // A short later page, e.g. 4 rows, is still appended before the footer
                    // switches to no-more-data.
                    if (dataBeans.size()<10){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // Rolling back lets the next load-more request the same page number again
                    // instead of skipping past it.
                    page--;
                }
            }
        }else if (page>1){
            mRefreshLayout.finishLoadMore();
            page--;
        }else {//获取数据失败
            mRefreshLayout.finishRefresh();
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();//当列表没数据的时候也忽略掉更多。
        }
        // Runs on every branch, so the progress indicator shown before the first request is always
        // dismissed once any response arrives.
        hideProgress();
    }
}
