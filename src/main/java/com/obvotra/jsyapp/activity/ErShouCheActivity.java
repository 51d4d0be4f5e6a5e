/*
 * Lists second-hand car entries for the organ id stored in shared preferences, fetched one page at
 * a time as the user refreshes or scrolls. The field page is shared by the refresh, load-more,
 * empty-view and result handlers, and getErShouChelistSuccess reads it to decide whether to
 * replace or append rows. Both the detail screen and the publish screen start with request code
 * 17. When they return, onActivityResult either reloads from page 1 or removes the row at pos.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ErShouCheAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ErShouCheModel;
import com.obvotra.jsyapp.contract.ErShouCheContract;
import com.obvotra.jsyapp.presenter.ErShouChePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ErShouCheActivity extends BaseTitleActivity<ErShouCheContract.ErShouChePresenter> implements ErShouCheContract.ErShouCheView<ErShouCheContract.ErShouChePresenter> {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    LinearLayoutManager layoutManager;
    private RelativeLayout mRlQueShengYe;
    /**
     * page is 1-based and is sent to the presenter as a string.
     */
    private int page = 1;
    private ErShouCheAdapter mErShouCheAdapter;
    /**
     * pos is the adapter position of the row whose detail screen was opened last; result code 11
     * removes that row.
     */
    private int pos =-1;
    private String organ_id = "";
    List<ErShouCheModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("二手车");
        setLeft();
        showV10(true);
        // Every request in this screen uses this organ_id.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new ErShouChePresenter(ErShouCheActivity.this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        // Draws a 1dp divider between rows.
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mErShouCheAdapter = new ErShouCheAdapter(this ,new ErShouCheAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, ErShouCheModel.DataBean.ListBean dataBean) {
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("content_id", dataBean.getContent_id());
                // Request code 17 is shared with the publish button, so onActivityResult handles
                // results from both screens.
                startActivityForResult(ErShouCheDeatilActivity.class, bundle,17);
            }
        });
        mRvList.setAdapter(mErShouCheAdapter);
        showProgress();
        page = 1;
        presenter.getorgansecondcar(organ_id, page + "");
        // Load-more does not trigger while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getorgansecondcar(organ_id, page + "");
                // The refresh indicator is stopped at once, and getErShouChelistSuccess also stops
                // it when page 1 arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The connection is checked before page is incremented, so an offline attempt does
                // not skip a page.
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // This increment is undone in getErShouChelistSuccess if the page comes back
                // empty.
                page = page + 1;
                presenter.getorgansecondcar(organ_id, page + "");
                refreshLayout.finishLoadMore();
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only acts when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // Tapping the empty-state view hides it and reloads from page 1.
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    presenter.getorgansecondcar(organ_id, page + "");
                }
            }
        });

        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(ErShouChefabuActivity.class,17);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) {
            // Result 1 reloads from page 1, and result 11 removes only the opened row without any
            // request.
            if (resultCode == 1) {
                showProgress();
                page = 1;
                presenter.getorgansecondcar(organ_id, page + "");
            }else if (resultCode == 11){//删除成功
                mErShouCheAdapter.remove(pos);
                // If that removal left no rows, the empty-state view is shown again.
                if (mErShouCheAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    @Override
    public void getErShouChelistSuccess(ErShouCheModel model) {
        // Page 1 replaces the adapter's rows and later pages append to them.
        dataBeans = model.getData().getList();
        if (page == 1) {
            mErShouCheAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A first page of 10 or more rows allows load-more, and fewer rows mark the end;
                // for example, 7 rows calls setNoMoreData(true).
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (dataBeans.size() > 0) {
                mErShouCheAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    // A later page with 1 to 9 rows is appended and ends paging.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page rolls page back: if page 3 returns nothing, page becomes 2,
                // so the next load-more asks for page 3 again.
                page = page - 1;
            }
        }
        hideProgress();
    }
}
