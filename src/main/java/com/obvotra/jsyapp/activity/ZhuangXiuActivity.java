/*
 * Shows a paged list fetched through ZhuangXiuPresenter for the organ_id kept in shared
 * preferences, with pull-to-refresh, load-more, an empty-state view that retries on tap, and entry
 * points to a detail screen and a publish screen. Every fetch calls presenter.jsy_zhuangxiulist
 * with the current page. The result comes back in jsy_zhuangxiulistSuccess, which replaces the
 * rows on page 1 and appends them otherwise. All these paths share the page field, so each one
 * sets it before calling the presenter. Both child screens start with request code 15, and
 * onActivityResult either reloads from page 1 or removes the row remembered in pos.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhuangXiuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZhuangXiuModel;
import com.obvotra.jsyapp.contract.ZhuangXiuContract;
import com.obvotra.jsyapp.presenter.ZhuangXiuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuActivity extends BaseTitleActivity<ZhuangXiuContract.ZhuangXiuPresenter> implements ZhuangXiuContract.ZhuangXiuView<ZhuangXiuContract.ZhuangXiuPresenter> {
    LinearLayoutManager layoutManager;
    private RecyclerView mRvList;
    private ZhuangXiuAdapter mZhuangXiuAdapter;
    private RelativeLayout mRlQueShengYe;
    private RefreshLayout mRefreshLayout;
    /**
     * The page number starts at 1 and is sent to the server as a string. It goes back to 1 on any
     * full reload and only load-more increments it.
     */
    private int page = 1;
    /**
     * Adapter position of the last opened item, kept so that a delete reported by the detail
     * screen removes the right row; it is -1 until an item is clicked.
     */
    private int pos = -1;
    private String organ_id = "";
    /**
     * Holds only the most recent page returned, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    List<ZhuangXiuModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("装修");
        setLeft();
        showV10(true);
        // Read once here and reused by every list request, so the whole screen is scoped to this
        // stored id.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new ZhuangXiuPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        //实例化Item适配器
        mZhuangXiuAdapter = new ZhuangXiuAdapter(this, new ZhuangXiuAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, ZhuangXiuModel.DataBean.ListBean model) {
                // Remembers the row before leaving so that onActivityResult can remove it if the
                // detail screen reports a delete.
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("content_id", model.getContent_id());
                startActivityForResult(ZhuangXiuDeatilActivity.class, bundle, 15);
            }
        });
        mRvList.setAdapter(mZhuangXiuAdapter);
        showProgress();
        page = 1;
        presenter.jsy_zhuangxiulist(organ_id, page + "");
        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // trigger a second request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                    @Override
                    public void onRefresh(final RefreshLayout refreshLayout) {
                        // The connectivity check and the request run 500 ms later on the layout's
                        // handler. Without a network the refresh is finished right away; otherwise
                        // jsy_zhuangxiulistSuccess finishes it.
                        refreshLayout.getLayout().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    refreshLayout.finishRefresh();
                                } else {
                                    page = 1;
                                    presenter.jsy_zhuangxiulist(organ_id, page + "");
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
                                    // Advances the page before requesting. If that page comes back
                                    // empty, the success callback steps page back: an empty page 3
                                    // leaves page at 2, so the next pull asks for 3 again.
                                    page++;
                                    presenter.jsy_zhuangxiulist(organ_id, page + "");
                                }
                            }
                        }, 500);
                    }
                });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Utils.isFastClick() returns true. The empty view is hidden first
                // and shown again by the success callback if the reload is still empty.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.jsy_zhuangxiulist(organ_id, page + "");
                    }
                }
            }
        });
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same request code 15 as the detail screen, so the same branch in
                // onActivityResult handles its result.
                startActivityForResult(ZhuangXiufabuActivity.class, 15);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15) {
            // Result 1 reloads the whole list from page 1. Result 11 is what the detail screen
            // sets after a successful delete; it removes only the remembered row locally, with no
            // network call.
            if (resultCode == 1) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    presenter.jsy_zhuangxiulist(organ_id, page + "");
                }
            } else if (resultCode == 11) {
                mZhuangXiuAdapter.remove(pos);
                // Removing the last row leaves the list empty, so the empty-state view is shown
                // just as after an empty first page.
                if (mZhuangXiuAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void jsy_zhuangxiulistSuccess(ZhuangXiuModel model) {
        dataBeans = model.getData().getList();
        // Page 1 comes from the first load, a refresh, a retry or a reload after a result, and it
        // replaces the adapter contents.
        if (page == 1) {
            mZhuangXiuAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A full page is taken as 10 rows. For example, 10 rows keep load-more open, while
                // 7 rows mark no more data.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // A later page is appended. A short one, e.g. 4 rows, ends load-more with no more
            // data; an empty one also rolls page back so it can be requested again.
            if (model.getData().getList().size() > 0) {
                mZhuangXiuAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // Hides the progress shown by the initial load, retry or reload, and it runs on every
        // success path.
        hideProgress();
    }
}
