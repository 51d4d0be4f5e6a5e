/*
 * Shows a paged stock-warning list and a total count for the organ_id kept in shared preferences.
 * The page field is shared by all loads: the first load and pull-to-refresh request page 1,
 * load-more increments it before requesting, and getYJListSuccess uses it to decide whether to
 * replace or append rows. An empty result shows the rl_que_sheng_ye placeholder, and tapping the
 * placeholder hides it and starts a refresh.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.KcyjAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.KucunyujingModel;
import com.obvotra.jsyapp.contract.KucunyujingContract;
import com.obvotra.jsyapp.presenter.KucunyujingPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存预警
 */
public class KucunyujingActivity extends BaseTitleActivity<KucunyujingContract.KucunyujingPresenter> implements KucunyujingContract.KucunyujingView<KucunyujingContract.KucunyujingPresenter> {

    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private RelativeLayout mFsrRegionLyt;
    private RefreshLayout mRefreshLayout;
    private TextView mTvYjKcNum;
    /**
     * 1-based page number, sent to the presenter as a string.
     */
    private int page = 1;
    private String organId = "";

    @Override

    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mFsrRegionLyt = findViewById(R.id.fsr_region_lyt);
        mTvYjKcNum = findViewById(R.id.tv_yj_kc_num);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        setLeft();
        setTitle("库存预警");
        organId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
    }

    private KcyjAdapter mKcyjAdapter;
    List<KucunyujingModel.DataBean.ListBean> mListBeanArrayList = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    public void initData() {
        presenter = new KucunyujingPresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        //RecyclerView
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mKcyjAdapter = new KcyjAdapter(this);
        mRvList.setAdapter(mKcyjAdapter);
        // When offline, the first load only shows a toast and the list stays empty until a
        // refresh.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getYJList("" + page, organId);
        }

        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts after 500 ms, and getYJListSuccess ends the refresh on
                // success; the offline path ends it at once.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getYJList("" + page, organId);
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
                            // page is advanced before the response arrives, and getYJListSuccess
                            // steps it back if that page comes back empty.
                            page++;
                            presenter.getYJList("" + page, organId);
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh goes through onRefresh above, so this reloads page 1.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getYJListSuccess(KucunyujingModel data) {
        KucunyujingModel.DataBean dataBean = data.getData();
        mListBeanArrayList = dataBean.getList();
        // The total count from the response is shown whichever page was requested.
        mTvYjKcNum.setText(dataBean.getTotal_count());
        // page still holds the requested value, so it tells a fresh load apart from a load-more.
        if (page == 1) {
            mKcyjAdapter.newsItems(mListBeanArrayList);
            mRefreshLayout.finishRefresh();
            if (mListBeanArrayList.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten rows count as a full page here: 12 rows keep load-more open, while 7 rows
                // mark that there is no more data.
                if (mListBeanArrayList.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // A short later page, for example 4 rows, is appended and closes load-more. An empty
            // page also closes load-more and moves page back to the last page that had rows.
            if (mListBeanArrayList.size() > 0) {
                mKcyjAdapter.addItems(mListBeanArrayList);
                mRefreshLayout.finishLoadMore();
                if (mListBeanArrayList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // Reached on every path, which ends the spinner started by the first load.
        hideProgress();

    }

    @Override
    public int setContentView() {

        return R.layout.activity_kcyj;
    }
}
