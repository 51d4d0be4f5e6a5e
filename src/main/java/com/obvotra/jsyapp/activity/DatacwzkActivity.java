/*
 * Shows the finance status of the stored organ: a total amount and a list loaded through
 * FinancestatusPresenter, refreshed by pull-down or by tapping the empty-state view. initData sets
 * up the adapter, the refresh listener and the empty-view click, then makes the first request. The
 * presenter answers through getFinanceStatusSuccess, which either replaces or appends the list
 * according to page.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DatacwzkAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.FinancestatusModel;
import com.obvotra.jsyapp.contract.FinancestatusContract;
import com.obvotra.jsyapp.presenter.FinancestatusPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据--财务状况
 */
public class DatacwzkActivity extends BaseTitleActivity<FinancestatusContract.FinancestatusPresenter> implements FinancestatusContract.FinancestatusView<FinancestatusContract.FinancestatusPresenter> {
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mFsrRegionLyt;
    private TextView mTvYsSumMoney;
    private RecyclerView mRvList;
    private DatacwzkAdapter mDatacwzkAdapter;
    private RelativeLayout mRlQueShengYe;
    LinearLayoutManager layoutManager;
    /**
     * Page being loaded; 1 means the response replaces the list, and higher values append to it.
     */
    private int page = 1;
    /**
     * Replaced by the response list on every success rather than accumulated.
     */
    List<FinancestatusModel.DataBean.ListBean> mListBeanArrayList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_data_cwzk;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mFsrRegionLyt = (RelativeLayout) findViewById(R.id.fsr_region_lyt);
        mTvYsSumMoney = (TextView) findViewById(R.id.tv_ys_sum_money);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("财务状况");
        // The presenter must exist before the first getFinanceStatus call below.
        presenter = new FinancestatusPresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // Tapping an item opens CkliusuiActivity with that item's zb_id.
        mDatacwzkAdapter = new DatacwzkAdapter(this, new DatacwzkAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(FinancestatusModel.DataBean.ListBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putString("zb_id", listBean.getZb_id());
                startActivity(CkliusuiActivity.class, bundle);
            }
        });
        mRvList.setAdapter(mDatacwzkAdapter);
        // Without a network only a toast appears: no progress, no request, and so no success
        // callback.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getFinanceStatus(SharePreferencesUtil.getString(this, "organ_id"));

        }
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 500 ms delay the network is checked again. On failure finishRefresh
                // stops the spinner, since no success callback will end it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getFinanceStatus(SharePreferencesUtil.getString(DatacwzkActivity.this, "organ_id"));
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClick gates the tap. When it passes, the empty view is hidden and
                // autoRefresh runs the refresh listener above.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getFinanceStatusSuccess(FinancestatusModel financestatusModel) {
        FinancestatusModel.DataBean dataBean = financestatusModel.getData();
        mListBeanArrayList = dataBean.getList();
        // The total is prefixed with "¥ " and updated for every page, not just the first.
        mTvYsSumMoney.setText("¥ " + StringUtil.getBigDecimal(dataBean.getTotal_money()));
        if (page == 1) {
            mDatacwzkAdapter.newsItems(mListBeanArrayList);
            mRefreshLayout.finishRefresh();
            // An empty first page shows the empty view and resets the no-more-data state.
            if (mListBeanArrayList.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // 10 works as the page size: a first page of 10 or more turns loading more back
                // on, while a shorter one leaves that state as it was.
                if (mListBeanArrayList.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (mListBeanArrayList.size() > 0) {
                mDatacwzkAdapter.addItems(mListBeanArrayList);
                mRefreshLayout.finishLoadMore();
                // A later page shorter than 10, such as 7 items, is appended and then marked as
                // the end.
                if (mListBeanArrayList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page is not counted, so the next load asks for the same page
                // number again.
                page--;
            }
        }
        // The progress indicator is hidden after every response, whichever branch ran.
        hideProgress();
    }
}
