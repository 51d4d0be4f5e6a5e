/*
 * Shows a paged, pull-to-refresh list of trade records for the entry named by the ys_id extra.
 * initData reads the extras, builds the presenter, adapter and refresh listeners, then asks for
 * page 1. Every fetch (first load, pull-down, load-more, or a tap on the empty-state view) calls
 * presenter.getTradeRecord with the shared page counter. getTradeRecordSuccess then replaces the
 * list items when page is 1 and appends them otherwise. Tapping a row opens YsInfoActivity for
 * that record.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SkinfoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YslwjlModel;
import com.obvotra.jsyapp.contract.SkinfoContract;
import com.obvotra.jsyapp.presenter.SkinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SkinfoActivity extends BaseTitleActivity<SkinfoContract.SkinfoPresenter> implements SkinfoContract.SkinfoView<SkinfoContract.SkinfoPresenter> {

    private RelativeLayout mFsrRegionLyt;
    private TextView mTvWldw;
    private TextView mTvYfyue;
    private RecyclerView mRvList;
    private RefreshLayout mRefreshLayout;
    private SkinfoAdapter mSkinfoAdapter;
    private RelativeLayout mRlQueShengYe;
    /**
     * Page number last requested. A value of 1 means a fresh load that replaces the list, and
     * higher values append. Load-more increments it before requesting, and getTradeRecordSuccess
     * rolls it back when a page comes back empty.
     */
    private int page = 1;
    private String ysId, wldwName, ysYue;

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mFsrRegionLyt = findViewById(R.id.fsr_region_lyt);
        mTvWldw = findViewById(R.id.tv_wldw);
        mTvYfyue = findViewById(R.id.tv_yfyue);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        setLeft();
        setTitle("查看详情");
    }

    @Override
    public void initData() {
        ysId = getIntent().getStringExtra("ys_id");
        wldwName = getIntent().getStringExtra("wldw_name");
        ysYue = getIntent().getStringExtra("ys_yue");
        mTvWldw.setText(wldwName);
        // Shows the balance passed in by the caller until the first response overwrites it with
        // the server's total_price.
        mTvYfyue.setText(StringUtil.getBigDecimal(ysYue) + "");
        // The presenter must exist before the first getTradeRecord call below and before any
        // refresh callback fires.
        presenter = new SkinfoPresenter(this);

        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mSkinfoAdapter = new SkinfoAdapter(this, new SkinfoAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YslwjlModel.DataBean.ListBean dataBeanX) {
                Bundle bundle = new Bundle();
                bundle.putString("record_id", dataBeanX.getRecord_id());
                startActivity(YsInfoActivity.class, bundle);
            }
        });
        mRvList.setAdapter(mSkinfoAdapter);
        // When offline, the first page is never requested and no progress is shown; the user can
        // still pull down to retry.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getTradeRecord(ysId, page + "");
        }
        // Load-more is not offered while the list is shorter than the screen, so a short first
        // page does not trigger a second request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh waits 500 ms on the layout's handler before checking the network.
                // When offline it must call finishRefresh itself, because no response will arrive
                // to end the animation.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getTradeRecord(ysId, page + "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // page is advanced before the request. If that page returns empty,
                            // getTradeRecordSuccess decrements it so the next load-more asks for
                            // the same page again.
                            page++;
                            presenter.getTradeRecord(ysId, page + "");
                        }
                    }
                }, 500);
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 快速点击处理
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        mRlQueShengYe.setVisibility(View.GONE);
                        mRefreshLayout.autoRefresh();
                    }
                }
            }
        });
    }

    LinearLayoutManager layoutManager;
    List<YslwjlModel.DataBean.ListBean> mDataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_skinfo;
    }

    @Override
    public void getTradeRecordSuccess(YslwjlModel yslwjlModel) {
        // Holds only the latest page, not the whole list; the adapter keeps the accumulated items.
        mDataBeans = yslwjlModel.getData().getList();
        // Every response, including later pages, refreshes the balance text from total_price after
        // checkStringBlank.
        mTvYfyue.setText(StringUtil.getBigDecimal(StringUtil.checkStringBlank(yslwjlModel.getData().getTotal_price())) + "");
        if (page == 1) {
            mSkinfoAdapter.newsItems(mDataBeans);
            mRefreshLayout.finishRefresh();
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten is the page size these checks assume: a full first page of 10 leaves
                // load-more open, while a first page of 7 marks the list as finished.
                if (mDataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

        } else {
            // A later page with 1 to 9 items is appended and then closes the list. An empty page
            // closes it and steps page back, so after an empty page 3 the counter returns to 2.
            if (mDataBeans.size() > 0) {
                mSkinfoAdapter.addItems(mDataBeans);
                mRefreshLayout.finishLoadMore();
                if (mDataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }

        // Ends the spinner started for the first load; refresh and load-more only end their own
        // animations above.
        hideProgress();
    }
}
