/*
 * Lists the current user's bug reports page by page and opens a report's detail screen on tap.
 * getData sends the current page number to the presenter, and addBugRecordSuccess either replaces
 * the list for page 1 or appends later pages, treating a page shorter than ten rows as the last.
 * Pull-to-refresh and the empty view both reset page to 1, while the adapter's load-more callback
 * advances it. page, isRefresh and the adapter's load-more state are shared by these paths and
 * must stay in step.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BugSbRecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BugSbRecordBean;
import com.obvotra.jsyapp.contract.BugSbRecordContract;
import com.obvotra.jsyapp.presenter.BugSbRecordPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Bug上报 记录
 */
public class BugSbRecordActivity extends BaseTitleActivity<BugSbRecordContract.BugSbRecordPresenter> implements BugSbRecordContract.BugSbRecordView<BugSbRecordContract.BugSbRecordPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BugSbRecordAdapter mAdapter;
    /**
     * Page number last requested; it starts at 1 and is sent to the presenter as a string.
     */
    private int page = 1;
    /**
     * True when the request in flight is for page 1; it is passed to loadMoreEnd.
     */
    private boolean isRefresh = true;
    List<BugSbRecordBean.DataDTO.ListDTO> mDataBeans = new ArrayList<>();

    /**
     * 设置layout
     *
     * @return
     */
    @Override
    public int setContentView() {
        return R.layout.rx_list_new;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        presenter = new BugSbRecordPresenter(this);

    }

    @Override
    public void initData() {
        setTitle("Bug上报-记录");
        setLeft();
        initAdapter();
        getData();
        // The refresh layout's own load-more is turned off, so paging is driven only by the
        // adapter's load-more callback.
        refresh();

    }

    @Subscribe
    @Override
    public void onEvent(String event) {

    }

    /**
     * 刷新
     */
    private void refresh() {
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The refresh indicator is closed as soon as the request is sent, without waiting
                // for the reply.
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getData() {
        isRefresh = page == 1;
        if (page == 1) {
            // Load-more is turned off during a first-page load, so the adapter cannot ask for page
            // 2 before page 1 arrives; addBugRecordSuccess turns it back on.
            mAdapter.setEnableLoadMore(false);
        }
        presenter.addBugRecord(StringUtil.getUserId(), page + "");
    }


    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new BugSbRecordAdapter(getTargetActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the adapter's current data at that position, and
                // its bug id opens the detail screen.
                BugSbRecordBean.DataDTO.ListDTO dataBeans = (BugSbRecordBean.DataDTO.ListDTO) mAdapter.getData().get(position);

                BugSbDetailActivity.startActivity(getTargetActivity(), StringUtil.checkStringBlank(dataBeans.getBug_id()));


            }
        });
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();

            }
        }, mRvList);


        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();

            }
        });

    }


    @Override
    public void addBugRecordSuccess(BugSbRecordBean bugSbRecordBean, String forPage) {
        // A next page asked for before a refresh may answer after it; it is not taken as page 1.
        if (!forPage.equals(page + "")) {
            return;
        }
        if (bugSbRecordBean.getData() != null) {
            mDataBeans = bugSbRecordBean.getData().getList();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();

            } else {
                mAdapter.addData(mDataBeans);
            }

            // Fewer than ten rows ends paging; with isRefresh true, BaseQuickAdapter hides the end
            // footer for a short first page.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (mDataBeans.size() == 0) {
                    // An empty page gives its number back: if page 3 returns nothing, page drops
                    // to 2, so a later load-more asks for 3 again.
                    page--;
                }

            } else {
                mAdapter.loadMoreComplete();

            }
        }

    }
}
