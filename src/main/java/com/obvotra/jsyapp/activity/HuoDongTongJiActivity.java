/*
 * Shows the marketing-voucher amount statistics for the organisation whose organ_id is stored in
 * shared preferences. initView creates a ShopYingShouPresenter and sets the title bar. initData
 * reads organ_id, builds the adapter, sends the first request and wires up the retry and refresh
 * handlers. Tapping a row opens YingShouInfoActivity with that row's bean. Results arrive in
 * hfwgetyingshoumoneySuccess, which replaces the list and closes the refresh header.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ShopYingShouAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.contract.ShopYingShouContract;
import com.obvotra.jsyapp.presenter.ShopYingShouPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HuoDongTongJiActivity extends BaseTitleActivity<ShopYingShouContract.ShopYingShouPresenter> implements ShopYingShouContract.ShopYingShouView<ShopYingShouContract.ShopYingShouPresenter> {

    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRvZzry;
    private RelativeLayout mRlQueShengYe;

    ShopYingShouAdapter mAdapter;
    private String organ_id = "";

    @Override
    public int setContentView() {
        return R.layout.activity_yingshou;
    }

    @Override
    public void initView() {
        mRefreshlayout = findViewById(R.id.refreshlayout);
        mRvZzry = findViewById(R.id.rv_zzry);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

        presenter = new ShopYingShouPresenter(this);
        setLeft();
        setTitle("营销活动券额统计");
        showV10(true);
    }

    @Override
    public void initData() {
        // The same organ_id is sent with every request from this screen.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");

        initAdapter();
        getData();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        refresh();
    }

    /**
     * The request is sent with no connectivity check and no progress dialog. Of the callers, only
     * the refresh path checks the network first.
     */
    private void getData() {
        presenter.hfwgetyingshoumoney(organ_id);
    }

    private void initAdapter() {
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new ShopYingShouAdapter(this, new ShopYingShouAdapter.OnItemListener() {
            @Override
            public void onDetailClick(ShopYingShouBean.DataBean model) {
                Bundle bundle = new Bundle();
                // The row bean is passed as a Serializable under the key "model".
                bundle.putSerializable("model", model);
                startActivity(YingShouInfoActivity.class, bundle);
            }
        });
        mRvZzry.setAdapter(mAdapter);
    }

    private void refresh() {
        mRefreshlayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // A load-more gesture requests no other page; the footer is closed at once.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When offline, the header is closed here. When online, it stays open
                        // until the success callback calls finishRefresh.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            getData();
                        }
                    }
                }, 500);
            }
        });
    }
    List<ShopYingShouBean.DataBean> mDataBeans = new ArrayList<>();
    @Override
    public void hfwgetyingshoumoneySuccess(ShopYingShouBean shopYingShouBean) {
        // Non-null data replaces the list. Zero items show the placeholder and reset the
        // no-more-data state.
        if (shopYingShouBean.getData()!=null){
            mDataBeans = shopYingShouBean.getData();
            mAdapter.newsItems(mDataBeans);
            mRefreshlayout.finishRefresh();
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshlayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // The no-more-data flag is cleared only for ten or more items. For example, 12
                // items clear it, while 5 items leave it as it was.
                if (mDataBeans.size() >= 10) {
                    mRefreshlayout.setNoMoreData(false);
                }
            }
        } else {
            // When the data is null, the header is still closed and the placeholder shown, so an
            // empty or failed answer looks the same to the user.
            mRefreshlayout.finishRefresh();
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
    }
}
