/*
 * Lists paged records for the zb_id passed in the intent, with pull-to-refresh, load-more and an
 * empty-state view. The page field is shared by the listeners and the success callback. A refresh
 * sets it to 1, load-more increments it, and getZBRecordSuccess reads it to decide between
 * replacing and appending, stepping it back after an empty follow-up page. Tapping a row opens
 * DatainfoActivity with that record under "zb_record_detail". Tapping the empty-state view hides
 * it and starts an automatic refresh.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.CkliusuiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZbrecordModel;
import com.obvotra.jsyapp.contract.CkliusuiContract;
import com.obvotra.jsyapp.presenter.CkliusuiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CkliusuiActivity extends BaseTitleActivity<CkliusuiContract.CkliusuiPresenter>
        implements CkliusuiContract.CkliusuiView<CkliusuiContract.CkliusuiPresenter> {


    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private CkliusuiAdapter mCkliusuiAdapter;
    private RelativeLayout mRlQueShengYe;
    private String zbId;
    /**
     * Pages are numbered from 1, and the presenter receives the number as a string.
     */
    private int page = 1;
    /**
     * This list holds only the most recent page received, not every record shown.
     */
    List<ZbrecordModel.DataBean> mDataBeans = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    public int setContentView() {
        return R.layout.activity_ck_liusui;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        setLeft();
        setTitle("查看流水");
    }

    @Override
    public void initData() {
        zbId = getIntent().getStringExtra("zb_id");
        // The presenter is created before the first getZBRecord call below, which depends on it.
        presenter = new CkliusuiPresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mCkliusuiAdapter = new CkliusuiAdapter(this, new CkliusuiAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(ZbrecordModel.DataBean data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("zb_record_detail", data);
                startActivity(DatainfoActivity.class, bundle);
            }
        });
        mRvList.setAdapter(mCkliusuiAdapter);

        // When the device is offline at start, only a toast appears: no request is sent, no
        // progress is shown, and the list stays empty until a refresh succeeds.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getZBRecord(zbId, page + "");
        }
        // Load-more cannot start while the records do not fill the visible area.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The network check and the request both run 500 ms after the pull. On the offline
                // path finishRefresh is called so the header does not keep spinning.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            // Resetting to 1 makes getZBRecordSuccess take the replace branch for
                            // this response.
                            page = 1;
                            presenter.getZBRecord(zbId, page + "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // The page number is incremented before the request. If that page
                            // comes back empty, the callback decrements it again. For example, an
                            // empty page 3 sets page back to 2, so the next load-more asks for 3
                            // again.
                            page++;
                            presenter.getZBRecord(zbId, page + "");
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts only when Utils.isFastClick() returns true. autoRefresh then
                // triggers onRefresh above, which reloads page 1.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getZBRecordSuccess(ZbrecordModel zbrecordModel) {
        List<ZbrecordModel.DataBean> dataBeans = zbrecordModel.getData();
        mDataBeans = dataBeans;
        // page == 1 covers both the initial load and every pull-to-refresh.
        if (page == 1) {
            mCkliusuiAdapter.newsItems(mDataBeans);
            mRefreshLayout.finishRefresh();
            // An empty first page shows the empty-state view and resets the no-more-data flag, so
            // a later refresh can enable load-more again.
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A first page of 10 or more items re-enables loading more. A shorter first page
                // marks that no more data exists.
                if (mDataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // The dataBeans here is the same list assigned to mDataBeans above.
            if (dataBeans.size() > 0) {
                mCkliusuiAdapter.addItems(mDataBeans);
                mRefreshLayout.finishLoadMore();
                // A follow-up page below the same 10-item threshold is still appended, but it ends
                // paging. For example, 7 items are added and then load-more shows that no more
                // data exists.
                if (mDataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // The progress indicator is hidden after each successful response, whichever branch ran.
        hideProgress();
    }
}
