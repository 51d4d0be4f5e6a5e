/*
 * Shows a paged list of expense-claim records and opens the detail screen for a tapped row.
 * initData builds the adapter and listeners, then makes the first request only when the network is
 * up. Each load-more increments page and calls getData, which picks one of two presenter calls by
 * type. Both success callbacks pass their rows to showList, which reads the shared page counter to
 * decide whether to replace or append. Pull-to-refresh is turned off, so page only moves forward,
 * except when an empty later page steps it back.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzRecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BzRecordModel;
import com.obvotra.jsyapp.contract.BzRecordContract;
import com.obvotra.jsyapp.presenter.BzRecordPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 报账记录. BaozhangActivity hands over its entry type under "type": "bz" lists through getBZList,
 * the xtjc types through v3/xtjcbaoZhangList. Pages of 10; a row opens BzInfoActivity.
 */
public class BaozhangRecordActivity extends BaseTitleActivity<BzRecordContract.BzRecordPresenter> implements BzRecordContract.BzRecordView<BzRecordContract.BzRecordPresenter> {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private BzRecordAdapter mBzRecordAdapter;
    /**
     * Read from the intent in initData. If the extra is missing this is null, and getData then
     * takes the non-"bz" branch.
     */
    private String type = "";
    private String userId = "";
    /**
     * 1-based page sent to the server. It is incremented before each load-more request and
     * decremented when that page comes back empty, so the next load-more asks for the same page
     * again.
     */
    private int page = 1;

    @Override
    public int setContentView() {
        return R.layout.activity_baozhang_record;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("报账记录");
        presenter = new BzRecordPresenter(this);
        type = getIntent().getStringExtra("type");
        // The user id is read from shared preferences under "user_id" and sent with every list
        // request.
        userId = SharePreferencesUtil.getString(this, "user_id");
        mBzRecordAdapter = new BzRecordAdapter(type);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, Utils.dip2px(getTargetActivity(), 10), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setAdapter(mBzRecordAdapter);
        mBzRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is acted on only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the tapped row's id plus the same type, so it can
                    // query the same kind of record.
                    bundle.putString("bz_id", mBzRecordAdapter.getData().get(position).getId());
                    bundle.putString("type", type);
                    startActivity(BzInfoActivity.class, bundle);
                }
            }
        });
        // With refresh off, page 1 is requested only once, from initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    // No request goes out on this path, so the footer has to be finished here or
                    // it keeps spinning.
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData();
            }
        });
        // When offline at start, the screen only shows a toast, and the list stays empty until a
        // load-more succeeds.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }

    private void getData() {
        if ("bz".equals(type)) {
            // The page number is sent as a string, for example page 2 becomes "2".
            presenter.getBZList(userId, page + "");
        } else {
            // Fields in order: bz_type, bzList_type, page, user_id. No caller names a list kind,
            // so bzList_type goes empty.
            presenter.PostXtjcbaoZhangList(type, "", page + "", userId);
        }
    }

    @Override
    public void getBZListSuccess(BzRecordModel result) {
        showList(result.getData());
    }

    @Override
    public void PostXtjcbaoZhangListSuccess(BzRecordModel result) {
        showList(result.getData());
    }

    /**
     * Page 1 replaces the rows and shows the empty view when there are none; later pages append,
     * and a page under 10 rows ends loading.
     */
    private void showList(List<BzRecordModel.DataBean> data) {
        // The first page replaces whatever the adapter held. Only this branch touches the empty
        // view.
        if (page == 1) {
            mBzRecordAdapter.setNewData(data);
            mRlQueShengYe.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (data.size() > 0) {
            mBzRecordAdapter.addData(data);
            mRefreshLayout.finishLoadMore();
        } else {
            // An empty later page undoes the increment from onLoadMore. For example, if page 3
            // returns 0 rows, page goes back to 2.
            page--;
        }
        // Runs on every page. For example, a first page of 7 rows both fills the list and ends
        // loading, while a later page of 10 rows leaves load-more on.
        if (data.size() < 10) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Called on every path, including load-more replies, where no progress dialog was shown.
        hideProgress();
    }
}
