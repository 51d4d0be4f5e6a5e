/*
 * Shows the list titled 待转正 for the organization id stored in preferences. initData builds the
 * adapter, requests the list, makes the empty-state layout retry on tap, and wires
 * pull-to-refresh. getzhenglistSuccess swaps the adapter's items, shows or hides the empty state,
 * and ends any refresh.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RsbbDaiZhuanZhengAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RsbbDzzListModel;
import com.obvotra.jsyapp.contract.RsbbDaiZhuanZhengContract;
import com.obvotra.jsyapp.presenter.RsbbDaiZhuanZhengPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:待转正
 */
public class RsbbDaiZhuanZhengActivity extends BaseTitleActivity<RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengPresenter> implements RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengView<RsbbDaiZhuanZhengContract.RsbbDaiZhuanZhengPresenter> {
    RsbbDaiZhuanZhengAdapter mAdapter;
    /**
     * Replaced by the model's list on each successful load, not appended to.
     */
    List<RsbbDzzListModel.DataDTO> mDataBeans = new ArrayList<>();
    private RecyclerView mRvDzz;
    private RelativeLayout mRlQueShengYe;
    private RefreshLayout mRefreshlayout;

    public static void startInstance(Activity activity) {
        Intent intent = new Intent(activity, RsbbDaiZhuanZhengActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_daizhuanzheng_rsbb;
    }

    @Override
    public void initView() {
        mRefreshlayout = (RefreshLayout) findViewById(R.id.refreshlayout);
        mRvDzz = (RecyclerView) findViewById(R.id.rv_dzz);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new RsbbDaiZhuanZhengPresenter(this);
        setLeft();
        setTitle("待转正");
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
        mRvDzz.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new RsbbDaiZhuanZhengAdapter(this);
        mRvDzz.setAdapter(mAdapter);
    }

    private void refresh() {
        // Load-more is off, so only pull-down refresh triggers a reload.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Offline, the refresh ends at once with a toast. Online, it ends in
                // getzhenglistSuccess.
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
        // "organ_id" is read from preferences on every call, and the second argument is always
        // "0".
        presenter.getzhenglist(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), "0");
    }

    @Override
    public void getzhenglistSuccess(RsbbDzzListModel rsbbDzzListModel) {
        // The list comes from getDate(). Null or empty shows the empty layout, and a non-empty
        // list hides it. When it is null, the adapter keeps its old items.
        if (rsbbDzzListModel.getDate() != null) {
            mDataBeans = rsbbDzzListModel.getDate();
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
