/*
 * Shows a paged list loaded through the presenter's hfwyxcontentgoodslist call, keyed by the
 * organ_id read from shared preferences. Five paths start a load: first open, pull-to-refresh,
 * load-more, a tap on the empty-state view, and returning from the publish screen. Each one checks
 * connectivity, sets page and calls the presenter, and the result comes back through
 * hfwyxcontentgoodslistSuccess. That callback reads the shared page field to decide whether to
 * replace or append adapter items and how to settle the refresh layout's no-more-data state.
 * Tapping an item opens the video player for that item's video path.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YouXuanListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YouXuanListModel;
import com.obvotra.jsyapp.contract.YouXuanListContract;
import com.obvotra.jsyapp.presenter.YouXuanListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class YouXuanListActivity extends BaseTitleActivity<YouXuanListContract.YouXuanListPresenter> implements YouXuanListContract.YouXuanListView<YouXuanListContract.YouXuanListPresenter> {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    /**
     * One-based page number sent to the presenter as a string. It is set to 1 before every reload
     * and incremented before load-more, and the success callback reads it again, so it must hold
     * the page of the request in flight.
     */
    private int page = 1;
    LinearLayoutManager layoutManager;
    private int pos = -1;
    private YouXuanListAdapter mYouXuanListAdapter;
    private String organ_id="";
    private RelativeLayout mRlQueShengYe;
    /**
     * Holds only the most recently returned page, not the whole list; the adapter keeps the
     * accumulated items.
     */
    List<YouXuanListModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("优选");
        setLeft();
        showV10(true);
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // The presenter is created here, before any of the load calls below can use it.
        presenter = new YouXuanListPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(),1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mYouXuanListAdapter = new YouXuanListAdapter(this, new YouXuanListAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, YouXuanListModel.DataBean.ListBean ub) {
                // Builds the video URL by adding a fixed host prefix to the item's blank-checked
                // video path, and derives the cover image from the prefixed path.
                TikTokActivity.startActivty(YouXuanListActivity.this.getTargetActivity(),"http://img.video-cdn.example/" + StringUtil.checkStringBlank(ub.getVideo()), StringUtil.getVideoImg("http://img.video-cdn.example/" + ub.getVideo()));
            }
        });
        mRvList.setAdapter(mYouXuanListAdapter);
        // When offline on open, this only shows a toast and leaves the list empty; pull-to-refresh
        // can load it later.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            page = 1;
            presenter.hfwyxcontentgoodslist(organ_id,page + "") ;
        }
        // Keeps load-more from firing when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh and load-more both run their work 500 ms later on the layout's view.
                // When offline they finish the gesture themselves; otherwise the success callback
                // finishes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(YouXuanListActivity.this.getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.hfwyxcontentgoodslist(organ_id,page + "") ;
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(YouXuanListActivity.this.getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // The page is incremented before the request, and an empty result
                            // rolls it back in the success callback.
                            page++;
                            presenter.hfwyxcontentgoodslist(organ_id,page + "") ;
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs only when Utils.isFastClick() returns true. The empty-state view is
                // hidden before reloading so that a new empty result can show it again.
                if (Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.hfwyxcontentgoodslist(organ_id,page + "") ;
                    }
                }
            }
        });

        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 25 is matched in onActivityResult to reload the list.
                startActivityForResult(YouXuanfabuActivity.class,25);
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page 1 is reloaded for request 25 whatever the result code, so the list refreshes
        // whether or not anything was published.
        if (requestCode == 25){
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                page = 1;
                presenter.hfwyxcontentgoodslist(organ_id,page + "") ;
            }
        }
    }

    @Override
    public void hfwyxcontentgoodslistSuccess(YouXuanListModel model) {
        // Takes the page's items straight from the model's data; whether they replace or extend
        // the list depends on page below.
        List<YouXuanListModel.DataBean.ListBean> zu = model.getData().getList();
        dataBeans = zu;
        // Page 1 replaces the adapter contents. For example, 0 items shows the empty-state view
        // and resets no-more-data so that a later refresh can load more.
        if (page == 1) {
            mYouXuanListAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A first page of 10 or more re-enables load-more. With 1 to 9 items it
                // marks that no more data exists.
                if (dataBeans.size() >= 10){
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {

            // For example, page 2 with 7 items appends them and marks no more data. Page 2 with 0
            // items marks no more data and drops page back to 1, so the next load-more asks for
            // page 2 again.
            if (zu.size() > 0) {
                mYouXuanListAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // The progress dialog is hidden on every success path, including load-more, where none was
        // shown.
        hideProgress();
    }
}
