/*
 * Shows a paged list of posts for the organisation id stored in preferences, loaded through the
 * presenter into a RecyclerView with pull-to-refresh and load-more. Each request sends organ_id
 * and the shared page field as a string. jsy_HunJialistSuccess reads that same field to decide
 * whether a response replaces the list (page 1) or is appended. Tapping a row opens the detail
 * screen with request code 18 and remembers the row's position, so a delete reported back removes
 * that row without a reload. The publish button uses the same code, and its result 1 reloads page
 * one.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HunJiaAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HunJiaModel;
import com.obvotra.jsyapp.contract.HunJiaContract;
import com.obvotra.jsyapp.presenter.HunJiaPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HunJiaActivity extends BaseTitleActivity<HunJiaContract.HunJiaPresenter> implements HunJiaContract.HunJiaView<HunJiaContract.HunJiaPresenter> {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private HunJiaAdapter mHunJiaAdapter;
    private RelativeLayout mRlQueShengYe;
    LinearLayoutManager layoutManager;
    /**
     * Each response replaces this reference, so it holds only the latest page; its size drives the
     * no-more-data checks in the success callback.
     */
    List<HunJiaModel.DataBean> dataBeans = new ArrayList<>();
    //下拉刷新，上啦加载，页面
    private int page = 1;
    //页面跳转回来的标记
    private int pos = -1;
    //组织id
    private String organ_id = "";
    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("婚嫁");
        setLeft();
        showV10(true);
        //获取组织id
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new HunJiaPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mHunJiaAdapter = new HunJiaAdapter(this, new HunJiaAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HunJiaModel.DataBean dataBean) {
                // Saved so onActivityResult can remove this row if the detail screen reports a
                // delete with result 11.
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("content_id", dataBean.getContent_id());
                // The detail screen reads "content_id" from these extras to fetch the post.
                startActivityForResult(HunJiaDeatilActivity.class, bundle, 18);
            }
        });
        mRvList.setAdapter(mHunJiaAdapter);
        // The progress shown here is hidden again in jsy_HunJialistSuccess.
        showProgress();
        page = 1;
        presenter.jsy_HunJialist(organ_id, page+"");
        //不满一页时是否触发加载更多功能
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback replace the list instead of
                // appending to it.
                page = 1;
                presenter.jsy_HunJialist(organ_id, page+"");
                // This ends the refresh animation as soon as the request is sent; the page-1
                // branch of the success callback finishes it again.
                refreshLayout.finishRefresh();//传入false表示加载失败
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no network, page is left unchanged, so the next pull-up asks for the same
                // page.
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request; if the server returns an empty page,
                // the success callback steps it back.
                page++;
                presenter.jsy_HunJialist(organ_id, page+"");
                refreshLayout.finishLoadMore();
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // The empty-state view doubles as a retry button: it hides itself and reloads
                    // from page 1, but only when Utils.isFastClick() returns true.
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    presenter.jsy_HunJialist(organ_id, page+"");
                }
            }
        });

        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(HunJiafabuActivity.class, 18);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 18 is shared by the detail screen and the publish screen.
        if (requestCode == 18){
            // Result 1 reloads the list from page 1.
            if (resultCode == 1){
                showProgress();
                page = 1;
                presenter.jsy_HunJialist(organ_id, page+"");
            }else if (resultCode == 11){
                // Result 11, set by the detail screen after a delete, removes the row at pos
                // locally; once the last row is gone, the empty-state view is shown.
                mHunJiaAdapter.remove(pos);
                if (mHunJiaAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }

    }
    @Override
    public void jsy_HunJialistSuccess(HunJiaModel hunJiaModel) {
        List<HunJiaModel.DataBean> data = hunJiaModel.getData();
       dataBeans = data;
        if (page == 1) {
            mHunJiaAdapter.newsItems(data);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0 ){
                //是空页面
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A first page of 10 or more items turns pull-up loading back on. A page of 7
                // marks that no more data exists.
                if (dataBeans.size() >= 10) {
                    //打开上拉加载功能
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // A later page that has items is appended. For example, page 3 returning 4 items
            // (fewer than 10) ends loading with no-more-data, while 10 items leaves load-more on.
            if (data.size() > 0) {
                mHunJiaAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                //结束加载加载更多并显示没有更多数据，不再触发加载更多事件。
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty page steps page back, e.g. from 3 to 2, so page again names the last
                // page that returned data.
                page--;
            }

        }
        // This single hide covers the first load and the reloads started from the empty view or
        // from onActivityResult.
        hideProgress();
    }

    @Override
    public int setContentView() {
        // The layout must hold refreshLayout, rv_list and rl_que_sheng_ye, which initView looks
        // up.
        return R.layout.rx_list_old;
    }
}
