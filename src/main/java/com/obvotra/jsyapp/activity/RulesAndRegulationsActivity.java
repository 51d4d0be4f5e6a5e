/*
 * Lists rules and regulations one page at a time, fetched through the presenter with the stored
 * organ_id and the current page number. Tapping a row opens its guizhang_h5 page in a web screen.
 * The page number starts at 1; refresh and the empty-state retry reset it to 1, load-more
 * increments it, and getZlkGetGzSuccess reads it to decide whether to replace or append the
 * adapter's rows. Every fetch path checks the connection first and shows a toast when offline. A
 * page of fewer than 10 rows marks the end of the data.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RulesAndRegulationsAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZlkGzOrLcModel;
import com.obvotra.jsyapp.contract.RulesAndRegulationsContract;
import com.obvotra.jsyapp.presenter.RulesAndRegulationsPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 规章制度
 */
public class RulesAndRegulationsActivity extends BaseTitleActivity<RulesAndRegulationsContract.RulesAndRegulationsPresenter> implements RulesAndRegulationsContract.RulesAndRegulationsView<RulesAndRegulationsContract.RulesAndRegulationsPresenter> {


    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RulesAndRegulationsAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds only the most recently received page; the adapter keeps the rows gathered so far.
     */
    List<ZlkGzOrLcModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    private int position;
    /**
     * 1-based page number, sent as a decimal string. It is set before getData and read again when
     * the response arrives, so the response is handled using whatever value it has at that moment.
     */
    private int page = 1;

    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, RulesAndRegulationsActivity.class));
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new RulesAndRegulationsPresenter(this);
        setLeft();
        setTitle("规章制度");
    }

    /**
     * Empty-state layout, shown when the first page comes back empty; tapping it reloads page 1.
     */
    private RelativeLayout mRlQueShengYe;

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mAdapter = new RulesAndRegulationsAdapter(RulesAndRegulationsActivity.this, new RulesAndRegulationsAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(ZlkGzOrLcModel.DataDTO.ListDTO data, int position) {
                startActivity(WebsUnTitleActivity.startIntent(getTargetActivity(), "规章制度", data.getGuizhang_h5()));
            }

        });
        mRvList.setAdapter(mAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap has to pass Utils.isFastClick and needs a connection; a retry always
                // starts over from page 1.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }
                    page = 1;
                    getData();
                }
            }
        });
        // The first load goes through the same checks as the retry tap. When offline it stops
        // after the toast, and pull-to-refresh or the empty-state tap can load the data later.
        if (Utils.isFastClick()) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                return;
            }
            page = 1;
            getData();
        }
    }

    private void getData() {
        presenter.getZlkGetGz(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), page + "", "1");
    }

    private void refresh() {
        // Keeps the footer attached below the last row once the no-more-data state is set.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Runs 500 ms after the gesture. When offline the indicator is closed here,
                // because no response will arrive to close it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                            return;
                        }
                        page = 1;
                        getData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented only after the connection check passes, so an offline
                // attempt leaves it unchanged.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        page++;
                        getData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void getZlkGetGzSuccess(ZlkGzOrLcModel bean) {
        // Each response replaces dataBeans. The page value decides whether those rows become the
        // whole list or are appended to it.
        dataBeans = bean.getData().getList();
        if (page == 1) {
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page clears any earlier no-more-data state, so later paging is
                // not left blocked.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A first page of 10 or more items re-enables load-more. A shorter first page
                // marks that no more data exists.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // Rows from later pages are appended. A page of fewer than 10 rows, for example 4,
            // ends load-more.
            if(dataBeans.size()>0){
                mAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if(dataBeans.size()<10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty page is dropped and page is stepped back, so a request for page 3 that
                // returns nothing leaves page at 2, the last page that had rows.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
    }


    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }
}
