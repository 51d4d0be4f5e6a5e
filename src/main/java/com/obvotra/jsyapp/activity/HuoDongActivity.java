/*
 * Shows a paged list of activities for the current organ id, with pull-to-refresh, load-more and
 * links to the publish and detail screens. getData asks the presenter for the current page.
 * fabu_gethuodonglistSuccess either replaces the list on page 1 or appends to it, and uses a page
 * size of 10 to decide when loading ends. page, isRefresh and pos are shared between the listeners
 * and the callbacks: the publish or detail screen returns to onActivityResult, which either
 * reloads page 1 or removes the tapped row.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HuoDongAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HuoDongModel;
import com.obvotra.jsyapp.contract.HuoDongContract;
import com.obvotra.jsyapp.presenter.HuoDongPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */

public class HuoDongActivity extends BaseTitleActivity<HuoDongContract.HuoDongPresenter> implements HuoDongContract.HuoDongView<HuoDongContract.HuoDongPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HuoDongAdapter mAdapter;
    /**
     * True after a pull-to-refresh and false after a load-more; passed to loadMoreEnd to choose
     * whether the end footer is hidden.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Row last tapped; it is removed when the detail screen returns result 11.
     */
    private int pos = -1;
    List<HuoDongModel.DataBean.ListBean> mDataBeans = new ArrayList<>();

    @Override
    public void initView() {
        // The presenter is created here so it exists when initData fetches.
        presenter = new HuoDongPresenter(this);
    }

    @Override
    public void initData() {
        // The adapter must be built before getData, since the success callback writes into it.
        title();
        initAdapter();
        refresh();
        getData();
    }

    /**
     * 标题
     */
    private void title() {
        setTitle("活动");
        setLeft();
        showV10(true);
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(HuoDongfabuActivity.class, 11);
            }
        });
    }

    /**
     * 刷新与加载
     */
    private void refresh() {
        // The refresh layout only handles pull-to-refresh; paging is done by the adapter's
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mAdapter.setEnableLoadMore(false);
                isRefresh = true;
                page = 1;
                getData();
                // finishRefresh runs right after the request is sent, not when the data arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));//这里用线性显示 类似于listview
        rvList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mAdapter = new HuoDongAdapter(getTargetActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                HuoDongModel.DataBean.ListBean listBean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("content_id",listBean.getContent_id());
                startActivityForResult(HuoDongfabuDeatilActivity.class, bundle,11);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                page++;
                getData();
            }
        }, rvList);
        rvList.setAdapter(mAdapter);
        setEmptyView(mAdapter, rvList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to the first page only; isRefresh keeps its last value.
                page = 1;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        presenter.fabu_gethuodonglist(StringUtil.getOrganId(), page + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 serves both the publish and the detail screens: result 1 reloads page 1, and
        // result 11 drops row pos.
        if (requestCode == 11) {
            if (resultCode == 1) {
                page = 1;
                presenter.fabu_gethuodonglist(StringUtil.getOrganId(), page + "");
            } else if (resultCode == 11){
                mAdapter.remove(pos);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fabu_gethuodonglistSuccess(HuoDongModel bean) {
        // A null data object leaves the list and page unchanged.
        if (bean.getData() != null) {
            mDataBeans = bean.getData().getList();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // Fewer than 10 rows marks the last page. For example, if page 3 returns 4 rows, they
            // are appended and load-more ends. If it returns 0 rows, page steps back to 2, so a
            // later load-more asks for page 3 again.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (mDataBeans.size() == 0) {
                    page--;
                }
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list;
    }
}
