/*
 * Shows the 合同到期 contract list for the organization id stored in preferences. initData builds the
 * adapter, whose item listener opens PersonnelContractDetailActivity. It then requests the list,
 * makes the empty-state layout retry on tap, and wires pull-to-refresh. gethetongoverSuccess swaps
 * the adapter's items, shows or hides the empty state, and ends any refresh.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RsbbHeTongDaoQiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RsbbHeTongDaoQiModel;
import com.obvotra.jsyapp.contract.RsbbHeTongDaoQiContract;
import com.obvotra.jsyapp.presenter.RsbbHeTongDaoQiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:合同到期
 */
public class RsbbHeTongDaoQiActivity extends BaseTitleActivity<RsbbHeTongDaoQiContract.RsbbHeTongDaoQiPresenter> implements RsbbHeTongDaoQiContract.RsbbHeTongDaoQiView<RsbbHeTongDaoQiContract.RsbbHeTongDaoQiPresenter> {
    RsbbHeTongDaoQiAdapter mAdapter;
    /**
     * Replaced by the model's list on each successful load, not appended to.
     */
    List<RsbbHeTongDaoQiModel.DataDTO> mDataBeans = new ArrayList<>();
    private RecyclerView mRvHtdq;
    private RelativeLayout mRlQueShengYe;
    private RefreshLayout mRefreshlayout;

    public static void startInstance(Activity activity) {
        Intent intent = new Intent(activity, RsbbHeTongDaoQiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_hetongdaoqi_rsbb;
    }

    @Override
    public void initView() {
        mRefreshlayout = (RefreshLayout) findViewById(R.id.refreshlayout);
        mRvHtdq = (RecyclerView) findViewById(R.id.rv_htdq);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new RsbbHeTongDaoQiPresenter(this);
        setLeft();
        setTitle("合同到期");
    }

    @Override
    public void initData() {
        initAdapter();
        getData();
        // Tapping the empty-state layout reloads directly, without the network check that
        // pull-to-refresh makes.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        refresh();
    }

    private void initAdapter() {
        mRvHtdq.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // An item tap opens the contract detail with "IS_GE_RN" set to false and "ID" set to the
        // id the adapter reports for that row.
        mAdapter = new RsbbHeTongDaoQiAdapter(this, new RsbbHeTongDaoQiAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(String id) {
                Intent intent = new Intent(getTargetActivity(), PersonnelContractDetailActivity.class);
                intent.putExtra("IS_GE_RN", false);
                intent.putExtra("ID", id);
                startActivity(intent);
            }
        });
        mRvHtdq.setAdapter(mAdapter);
    }

    private void refresh() {
        // Load-more is off, so only pull-down refresh triggers a reload.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Offline, the refresh ends at once with a toast. Online, it ends in
                // gethetongoverSuccess.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishRefresh();
                    return;
                }
                getData();
            }
        });
    }

    private void getData() {
        // "organ_id" is read from preferences on every call, so a changed organization shows up on
        // the next reload.
        presenter.gethetongover(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
    }

    @Override
    public void gethetongoverSuccess(RsbbHeTongDaoQiModel rsbbHeTongDaoQiModel) {
        // Null or empty data shows the empty layout, and a non-empty list hides it. When the data
        // is null, the adapter keeps its old items.
        if (rsbbHeTongDaoQiModel.getData() != null) {
            mDataBeans = rsbbHeTongDaoQiModel.getData();
            mAdapter.newsItems(mDataBeans);
            if (mDataBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        // Called on every success, so the pull indicator stops even when the load came from
        // initData or a retry tap.
        mRefreshlayout.finishRefresh();
    }
}
