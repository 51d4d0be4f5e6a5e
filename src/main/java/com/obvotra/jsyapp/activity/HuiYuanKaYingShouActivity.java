/*
 * Shows a list of actual receivable amounts for the organisation stored in shared preferences,
 * with pull-to-refresh and a tappable empty-state view. initData loads the first page, and both
 * the refresh listener and the empty view call getData. hfwgetyingshoumoneyhuiyuankaSuccess
 * replaces the whole list on each response, and tapping a row opens HuiYuanKaYingShouInfoActivity
 * with that row stored under the "model" key.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HuiYuanKaYingShouAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;
import com.obvotra.jsyapp.contract.HuiYuanKaYingShouContract;
import com.obvotra.jsyapp.presenter.HuiYuanKaYingShouPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HuiYuanKaYingShouActivity extends BaseTitleActivity<HuiYuanKaYingShouContract.HuiYuanKaYingShouPresenter> implements HuiYuanKaYingShouContract.HuiYuanKaYingShouView<HuiYuanKaYingShouContract.HuiYuanKaYingShouPresenter> {
    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRvZzry;

    List<HuiYuanKaYingShouBean.DataDTO.ListDTO> mDataBeans = new ArrayList<>();
    /**
     * No code in this class changes page, so every request asks for page 1.
     */
    private int page = 1;
    private String organ_id = "";
    private RelativeLayout mRlQueShengYe;
    HuiYuanKaYingShouAdapter mAdapter;

    @Override
    public void initView() {
        mRefreshlayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        mRvZzry = (RecyclerView) findViewById(R.id.rv_zzry);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);

        presenter = new HuiYuanKaYingShouPresenter(this);
        setLeft();
        setTitle("实际应收金额");
        showV10(true);

    }

    @Override
    public void initData() {
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        initAdapter();
        getData();
        // The empty-state view doubles as a retry button.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        refresh();

    }

    private void getData() {
        presenter.hfwgetyingshoumoneyhuiyuanka(organ_id,
                "" + page
        );
    }

    private void initAdapter() {
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new HuiYuanKaYingShouAdapter(this, new HuiYuanKaYingShouAdapter.OnItemListener() {
            @Override
            public void onDetailClick(HuiYuanKaYingShouBean.DataDTO.ListDTO bean) {
                Bundle bundle = new Bundle();
                // The row is passed under "model", the key HuiYuanKaYingShouInfoActivity reads
                // back.
                bundle.putSerializable("model", bean);
                startActivity(HuiYuanKaYingShouInfoActivity.class, bundle);

            }
        });
        mRvZzry.setAdapter(mAdapter);
    }

    private void refresh() {
        mRefreshlayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs after 500 ms. When offline, the spinner stops at once; when
                // online, it stops in the success callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            getData();
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more ends immediately without a request, so the footer never fetches
                // another page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_yingshou;
    }

    @Override
    public void hfwgetyingshoumoneyhuiyuankaSuccess(HuiYuanKaYingShouBean bean) {
        if (bean.getData() != null) {
            // Each response replaces the list rather than appending to it.
            mDataBeans = bean.getData().getList();
            mAdapter.newsItems(mDataBeans);
            mRefreshlayout.finishRefresh();
            // An empty list shows the empty view and clears the no-more-data state. A page of 10
            // or more rows re-enables loading more, while 7 rows, for example, leave that state as
            // it was.
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshlayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (mDataBeans.size() >= 10) {
                    mRefreshlayout.setNoMoreData(false);
                }
            }

        }

    }

}
