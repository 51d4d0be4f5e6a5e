/*
 * Shows a paged list of payment trade records for the id passed as "yf_id", with a name and an
 * amount passed as "wldw_name" and "yf_yue". initData sets up the presenter, the adapter and the
 * refresh listeners, and it requests page 1 only when the network is connected. Pull-to-refresh
 * resets page to 1 and load-more increments it, each after a 500 ms delay. The shared page field
 * then decides in getPayTradeRecordSuccess whether results replace or extend the list, and a page
 * with fewer than 10 items stops further loading. Tapping the empty-state view hides it and starts
 * a refresh.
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
import com.obvotra.jsyapp.contract.FkinfoContract;
import com.obvotra.jsyapp.presenter.FkinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FkinfoActivity extends BaseTitleActivity<FkinfoContract.FkinfoPresenter> implements FkinfoContract.FkinfoView<FkinfoContract.FkinfoPresenter> {
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mFsrRegionLyt;
    private TextView mTvWldw;
    private TextView mTvYfyue;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private String yfId;
    /**
     * Reset to 1 on refresh and incremented before each load-more request. It is decremented when
     * a load-more page comes back empty, so the page number is not left pointing past the data.
     */
    private int page = 1;
    private String wldwName;
    private String yfYue;
    LinearLayoutManager layoutManager;
    List<YslwjlModel.DataBean.ListBean> mDataBeans = new ArrayList<>();
    private SkinfoAdapter mSkinfoAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_fkinfo;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mFsrRegionLyt = (RelativeLayout) findViewById(R.id.fsr_region_lyt);
        mTvWldw = (TextView) findViewById(R.id.tv_wldw);
        mTvYfyue = (TextView) findViewById(R.id.tv_yfyue);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        setLeft();
        setTitle("查看详情");
    }

    @Override
    public void initData() {
        yfId = getIntent().getStringExtra("yf_id");
        wldwName = getIntent().getStringExtra("wldw_name");
        yfYue = getIntent().getStringExtra("yf_yue");
        mTvWldw.setText(wldwName);
        // This amount comes from the Intent and is overwritten by the total_price of every
        // successful response.
        mTvYfyue.setText("" + StringUtil.getBigDecimal(yfYue));

        presenter = new FkinfoPresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager=new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mSkinfoAdapter = new SkinfoAdapter(this, new SkinfoAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YslwjlModel.DataBean.ListBean dataBean) {

                Bundle bundle = new Bundle();
                bundle.putString("record_id", dataBean.getRecord_id());
                startActivity(YfInfoActivity.class, bundle);
            }
        });
        mRvList.setAdapter(mSkinfoAdapter);
        // When offline, no request is sent and no progress is shown. The list stays empty until a
        // refresh succeeds.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getPayTradeRecord(yfId, "" + page);
        }
        // Stops load-more from firing while the rows do not fill the screen, so a short first page
        // cannot trigger page 2 by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The network check and the request run 500 ms after the pull, not at the moment
                // of the gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            // No response will arrive in this case, so the refresh has to be
                            // finished here or its indicator keeps spinning.
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getPayTradeRecord(yfId, "" + page);
                        }

                    }
                }, 500);
            }


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishLoadMore();
                        } else {
                            // The page number is incremented before the request is sent. For
                            // example, 2 becomes 3 and "3" is sent.
                            page++;
                            presenter.getPayTradeRecord(yfId, "" + page);
                        }


                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is hidden and a refresh is started only when Utils.isFastClick()
                // returns true.
                if (Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    // autoRefresh runs the onRefresh listener above, which resets page to 1 and
                    // fetches again.
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getPayTradeRecordSuccess(YslwjlModel mYslwjlBean) {
        // Holds only this response's rows. The adapter keeps the accumulated list, either through
        // newsItems on page 1 or through addItems later.
        mDataBeans = mYslwjlBean.getData().getList();
        mTvYfyue.setText("" + StringUtil.getBigDecimal(StringUtil.checkStringBlank(mYslwjlBean.getData().getTotal_price())));
        if (page == 1) {//刷新或第一次加载
            mSkinfoAdapter.newsItems(mDataBeans);
            mRefreshLayout.finishRefresh();//刷新完成
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();//重置无数据状态
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // 10 acts as the full page size. A first page with 10 or more rows keeps load-more
                // enabled, while one with 7 rows marks no more data.
                if (mDataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {//加载更多
            if (mDataBeans.size() > 0) {
                mSkinfoAdapter.addItems(mDataBeans);
                mRefreshLayout.finishLoadMore();
                // A later page with, for example, 4 rows is still appended before load-more is
                // ended.
                if (mDataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // Undoes the increment. For example, an empty page 3 sets page back to 2.
                page--;
            }
        }
        // Runs for both refresh and load-more results, but only on this success path.
        hideProgress();
    }
}
