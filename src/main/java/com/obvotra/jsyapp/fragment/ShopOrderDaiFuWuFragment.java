/*
 * Lists orders with shop_status 2 for the organ_id saved in shared preferences, ten per request
 * through ShopOrderDaiChuLiPresenter, with pull-to-refresh and load-more. Every list request lands
 * in hfwogdingdanlistSuccess, which replaces the list when page is 1 and otherwise appends,
 * leaving out rows already shown. A row tap either sends hfwogdodingdan at once or opens
 * OrderDetailChuLiActivity, and pos links the tap to the later removal of that row. The first
 * load, refresh and empty-view retry go out without a connection check; only load-more checks and
 * shows a toast.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.OrderDetailChuLiActivity;
import com.obvotra.jsyapp.adapter.ShopOrderDaiChuLiAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;
import com.obvotra.jsyapp.contract.ShopOrderDaiChuLiContract;
import com.obvotra.jsyapp.presenter.ShopOrderDaiChuLiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待服务
 */

public class ShopOrderDaiFuWuFragment extends BaseFragment<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> implements ShopOrderDaiChuLiContract.ShopOrderDaiChuLiView<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> {


    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Pages start at 1. Each load-more works page out from the rows shown, so after an empty
     * load-more reply the next load-more repeats that page.
     */
    private int page = 1;
    /**
     * Rows of the requested load-more page that are already shown and are left out when it is added.
     */
    private int skip = 0;
    private ShopOrderDaiChuLiAdapter mShopOrderDaiChuLiAdapter;
    /**
     * Position of the last tapped row, read later by hfwogdodingdanSuccess and onActivityResult to
     * remove that row; it is -1 before any tap.
     */
    private int pos = -1;
    /**
     * This list's status; hfwogdodingdan from a row passes shop_status + 1, that is 3.
     */
    private int shop_status = 2;
    private int pagesize = 10;
    private String organ_id = "";
    List<HfwogdingdanlistModel.DataBean.ListBean> dataBeans = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }


    @Override
    public void initView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
    }

    /**
     * Reloads page 1 whenever the fragment becomes visible again, with no progress view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
        }
    }

    @Override
    public void initData() {

        // organ_id is read once from shared preferences and reused for every request.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        prsenter = new ShopOrderDaiChuLiPresenter(this);

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mShopOrderDaiChuLiAdapter = new ShopOrderDaiChuLiAdapter(this, new ShopOrderDaiChuLiAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwogdingdanlistModel.DataBean.ListBean listBean, int state) {
                // For state 1, hfwogdodingdan is sent at once. For state 2, the detail screen
                // opens with request code 20, 21 or 22 for a row shop_status of "1", "2" or
                // anything else, and only code 21 is handled in onActivityResult here.
                pos = position;
                if (state == 1) {
                    prsenter.hfwogdodingdan(StringUtil.checkStringBlank(listBean.getDingdan_id()), organ_id, shop_status + 1);
                } else if (state == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dingdan_id", StringUtil.checkStringBlank(listBean.getDingdan_id()));
                    if (StringUtil.checkStringBlank(listBean.getShop_status()).equals("1")) {
                        startActivityForResult(OrderDetailChuLiActivity.class, bundle, 20);
                    } else if (StringUtil.checkStringBlank(listBean.getShop_status()).equals("2")) {
                        startActivityForResult(OrderDetailChuLiActivity.class, bundle, 21);
                    } else {
                        startActivityForResult(OrderDetailChuLiActivity.class, bundle, 22);
                    }
                }
            }
        });
        mRvList.setAdapter(mShopOrderDaiChuLiAdapter);


        // The first load goes out at once, and the progress view stays until
        // hfwogdingdanlistSuccess hides it.
        showProgress();
        page = 1;
        prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh sends page 1 and closes its indicator right away, without waiting for
                // the reply.
                page = 1;
                prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                refreshlayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshlayout.finishLoadMore();
                    return;
                }
                // page follows the rows shown, so rows removed after a confirm do not shift the
                // next request. An empty reply rolls it back in hfwogdingdanlistSuccess.
                page = mShopOrderDaiChuLiAdapter.getItemCount() / pagesize + 1;
                // Example with pagesize 10: 14 rows shown gives page 2 and skip 4, so a 10-row
                // reply adds its last 6. With fewer than 10 rows shown page is 1, and the reply
                // replaces the list instead of appending.
                skip = mShopOrderDaiChuLiAdapter.getItemCount() % pagesize;
                prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                // The indicator is closed as soon as the request is sent; when the reply arrives,
                // hfwogdingdanlistSuccess closes it again or marks no more data.
                refreshlayout.finishLoadMore();
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 11 from a detail screen opened with request code 21 removes the row at pos;
        // other codes change nothing.
        if (requestCode == 21 && resultCode == 11) {
            mShopOrderDaiChuLiAdapter.remove(pos);
        }
    }

    @Override
    public void hfwogdingdanlistSuccess(HfwogdingdanlistModel model) {
        dataBeans = model.getData().getList();
        // Page 1 replaces the list. An empty reply shows the empty view, and a reply under 10 rows
        // marks no more data.
        if (page == 1) {
            mShopOrderDaiChuLiAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();     //加载成功;
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= pagesize) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            int size = dataBeans.size();
            // The start is clamped to the reply size, so a reply no longer than skip gives an
            // empty sublist and ends load-more. The end check uses size, the count before
            // trimming.
            dataBeans = dataBeans.subList(Math.min(skip, size), size);
            if (dataBeans.size() > 0) {
                mShopOrderDaiChuLiAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();//加载成功
                if (size < pagesize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();    //完成加载并标记没有更多数据
                // Keeps page on the last page that returned rows; the next load-more recomputes it
                // from the row count anyway.
                page = page - 1;
            }
        }
        // Runs after both branches, so every reply clears the progress view.
        hideProgress();
    }

    @Override
    public void hfwogdodingdanSuccess(BaseBean baseBean) {
        // Removes the row at pos once the status request succeeds, without reloading the list.
        mShopOrderDaiChuLiAdapter.remove(pos);
    }

}
