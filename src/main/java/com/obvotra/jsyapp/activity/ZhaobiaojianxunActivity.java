/*
 * Lists articles fetched page by page through ZhaobiaojianxunPresenter with a fixed first argument
 * "1"; tapping an item opens ZhaobiaojianxuninfoActivity with that item's content URL. Pull to
 * refresh and a click on the empty view restart at page 1, while paging forward comes from the
 * adapter's own load-more. getData records in isRefresh whether the request is for page 1.
 * PostgetarticlelistSuccess then uses page to replace or append, and the result size to end or
 * continue paging.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhaobiaojianxunAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZhaobiaojianxunModel;
import com.obvotra.jsyapp.contract.ZhaobiaojianxunContract;
import com.obvotra.jsyapp.presenter.ZhaobiaojianxunPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhaobiaojianxunActivity extends BaseTitleActivity<ZhaobiaojianxunContract.ZhaobiaojianxunPresenter> implements ZhaobiaojianxunContract.ZhaobiaojianxunView<ZhaobiaojianxunContract.ZhaobiaojianxunPresenter> {


    /**
     * Both bound fields are also assigned again with findViewById in initView.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ZhaobiaojianxunAdapter mAdapter;
    private int page = 1;
    /**
     * True while the pending request is for page 1; it is passed to loadMoreEnd.
     */
    private boolean isRefresh = true;
    /**
     * Holds only the latest response's items and is replaced on each success.
     */
    List<ZhaobiaojianxunModel.DataBean.ListBean> mDataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.rx_list_new;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    public void initData() {
        setTitle("招标简讯");
        setLeft();
        // The adapter must exist before getData toggles its load-more state, and the presenter
        // must exist before the first request.
        initAdapter();
        presenter = new ZhaobiaojianxunPresenter(this);
        getData();
        refresh();
    }

    private void refresh() {
        // The layout's own load more is off because the adapter handles paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
                // Closes the indicator right after the request is sent, not when it returns.
                refreshlayout.finishRefresh();
            }
        });
    }

    public void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvList.addItemDecoration(new RecycleViewDivider(ZhaobiaojianxunActivity.this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(ZhaobiaojianxunActivity.this, R.color.cl_F5F5F5)));
        mAdapter = new ZhaobiaojianxunAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; an empty response steps it back.
                page++;
                getData();
            }
        }, mRvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhaobiaojianxunModel.DataBean.ListBean dataBean = mAdapter.getData().get(position);
                startActivity(ZhaobiaojianxuninfoActivity.newInstance(ZhaobiaojianxunActivity.this, StringUtil.checkStringBlank(dataBean.getContent_url())));
            }
        });
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        // A click on the empty view reloads from page 1.
        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });

    }

    private void getData() {
        if (page == 1) {
            // Load-more is disabled during a page-1 request so it cannot fire while the list is
            // being replaced; the success handler turns it back on.
            mAdapter.setEnableLoadMore(false);
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        presenter.Postgetarticlelist("1", page + "");
    }


    @Override
    public void PostgetarticlelistSuccess(ZhaobiaojianxunModel zhaobiaojianxunModel) {
        if (zhaobiaojianxunModel.getData() != null) {
            mDataBeans = zhaobiaojianxunModel.getData().getList();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }

            // Fewer than 10 items marks the last page. For example, if page 3 returns 4 items they
            // are appended and loading ends. If it returns 0, page drops back to 2 so a later load
            // more asks for page 3 again.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (zhaobiaojianxunModel.getData().getList().size() == 0) {
                    page--;
                }
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

}
