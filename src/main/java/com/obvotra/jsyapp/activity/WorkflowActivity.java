/*
 * Paged list screen, titled "工作流程", that fetches entries through `presenter.getZlkGetGz` with the
 * stored "organ_id", the page number as text, and "2". Pull-to-refresh resets to page 1. Load-more
 * waits 500 ms, checks the network, then advances the page. `getZlkGetGzSuccess` replaces the list
 * on page 1 or appends on later pages, and treats a page of fewer than 10 items as the end.
 * Tapping an entry opens `WebsUnTitleActivity` with the entry's H5 link, and tapping the
 * empty-state layout reloads page 1.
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
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WorkflowActivity extends BaseTitleActivity<RulesAndRegulationsContract.RulesAndRegulationsPresenter> implements RulesAndRegulationsContract.RulesAndRegulationsView<RulesAndRegulationsContract.RulesAndRegulationsPresenter> {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    LinearLayoutManager layoutManager;
    private RulesAndRegulationsAdapter mAdapter;
    private RelativeLayout mRlQueShengYe;
    private int position;
    /**
     * One-based and shared by refresh, load-more and the success callback, which uses it to choose
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    public static void startInstance(Activity context) {
        context.startActivity(new Intent(context, WorkflowActivity.class));
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        // Created in `initView` so it exists before `initData` issues the first request.
        presenter = new RulesAndRegulationsPresenter(this);
        setLeft();
        setTitle("工作流程");
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mAdapter = new RulesAndRegulationsAdapter(this, new RulesAndRegulationsAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(ZlkGzOrLcModel.DataDTO.ListDTO bean, int pos) {
                startActivity(WebsUnTitleActivity.startIntent(getTargetActivity(), "详情", StringUtil.checkStringBlank(bean.getGuizhang_h5())));
            }
        });
        mRvList.setAdapter(mAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    page = 1;
                    getData();
                }
            }
        });
        // The first load, like the empty-state reload, runs only when `Utils.isFastClick()`
        // returns true.
        if (Utils.isFastClick()) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        // `"" + page` converts the counter to text, so page 3 is sent as "3".
        presenter.getZlkGetGz(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), "" + page, "2");
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When offline, the footer is finished without changing `page`, so the next
                // attempt asks for the same page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // The page is incremented before the request. If that page comes back
                        // empty, the callback steps it back.
                        page++;
                        getData();
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }


    /**
     * Holds only the most recent response's list, replaced on each success.
     */
    List<ZlkGzOrLcModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();

    @Override
    public void getZlkGetGzSuccess(ZlkGzOrLcModel model) {
        dataBeans = model.getData().getList();
        if (page == 1) {
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page shows the empty-state layout and clears any earlier
                // no-more-data state.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (dataBeans.size() > 0) {
                mAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
    }
}
