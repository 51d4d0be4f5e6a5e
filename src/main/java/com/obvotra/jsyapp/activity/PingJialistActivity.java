/*
 * Shows the organisation's goods reviews in a paged list with pull-to-refresh and load-more. Every
 * load calls presenter.hfwyxgetGoodspingjia with organ_id from shared preferences, the current
 * page and a page size of 10. hfwyxgetGoodspingjiaSuccess replaces the list on page 1, appends on
 * later pages, and decides whether more pages remain. The empty-state layout shows when page 1 or
 * the list after a removal is empty, and tapping it reloads page 1. The page and loadingMore
 * fields keep refresh and load-more replies apart.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.PingJialistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.PingJialistModel;
import com.obvotra.jsyapp.contract.PingJialistContract;
import com.obvotra.jsyapp.presenter.PingJialistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PingJialistActivity extends BaseTitleActivity<PingJialistContract.PingJialistPresenter> implements PingJialistContract.PingJialistView<PingJialistContract.PingJialistPresenter> {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
LinearLayoutManager layoutManager;

    private PingJialistAdapter mPingJialistAdapter;
    /**
     * 1-based page of the latest request. It steps back when a load-more returns nothing, so the
     * next load-more asks for the same page again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Row index handed to the adapter's remove when request 16 returns result 11.
     */
    private int pos = -1;
    /**
     * Set when a load-more request is sent. While it is set, pull-to-refresh is ignored, so a
     * page-1 reply cannot mix with an append.
     */
    private boolean loadingMore = false;
    private String organ_id="";
    List<PingJialistModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("商品评价");
        setLeft();
        showV10(true);
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new PingJialistPresenter(this);

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mPingJialistAdapter = new PingJialistAdapter(this);
        mRvList.setAdapter(mPingJialistAdapter);

        showProgress();
        page = 1;
        presenter.hfwyxgetGoodspingjia(organ_id,page,pagesize);
        /************************************下拉刷新、上拉加载******************************************/
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshlayout.finishLoadMore();
                    return;
                }
                // The page advances before the reply arrives; an empty reply steps it back.
                page++;
                loadingMore = true;
                presenter.hfwyxgetGoodspingjia(organ_id,page,pagesize);
                // Ends the footer animation at once. The reply may later close load-more for good.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (loadingMore){
                    refreshlayout.finishRefresh();
                    return;
                }
                page = 1;
                presenter.hfwyxgetGoodspingjia(organ_id,page,pagesize);
                refreshlayout.finishRefresh();
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    presenter.hfwyxgetGoodspingjia(organ_id,page,pagesize);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16: result 1 reloads from page 1, and result 11 removes the row at pos and shows
        // the empty state if no rows remain.
        if (requestCode == 16){
            if (resultCode == 1){
                showProgress();
                page = 1;
                presenter.hfwyxgetGoodspingjia(organ_id,page,pagesize);
            }
            else if (resultCode == 11){
                mPingJialistAdapter.remove(pos);
                if (mPingJialistAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void hfwyxgetGoodspingjiaSuccess(PingJialistModel data) {
        List<PingJialistModel.DataBean.ListBean> dataBeans2 = data.getData().getList();
        // Holds only the latest page, not the whole list; the adapter keeps the combined rows.
        dataBeans = dataBeans2;
        if (page == 1){
            mPingJialistAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }
            else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A page of 10 or more rows keeps load-more open, and fewer rows mean no further
                // pages. For example, 7 rows on page 1 set no-more-data.
                if (dataBeans.size()>=10){
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
        else {
            // Later pages: a short page is appended and closes load-more. An empty page closes it
            // and steps page back, so an empty page 3 returns page to 2.
            if (dataBeans2.size()>0){
                mPingJialistAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size()<10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // Also clears loadingMore, so refresh works again once any reply has been handled.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // Every reply ends here, a failed one too, so a refresh waits for a load-more only while
        // its reply is on the way.
        loadingMore = false;
        super.hideProgress();
    }
}
