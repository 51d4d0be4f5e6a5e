/*
 * Lists orders with shop_status 1 for the organ_id saved in shared preferences, ten per request
 * through ShopOrderDaiChuLiPresenter, with pull-to-refresh and load-more on a SmartRefreshLayout.
 * Every list request goes through hfwogdingdanlist and returns to hfwogdingdanlistSuccess, which
 * replaces the list when page is 1 and otherwise appends. Tapping a row either sends
 * hfwogdodingdan for it at once or opens OrderDetailChuLiActivity. Either way the row is
 * remembered in pos, and the hfwogdodingdan reply or a result of 11 for request 20 removes it. An
 * empty view replaces the list when the first page is empty, and tapping it reloads.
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
 * 待处理订单
 */

public class ShopOrderDaiChuLiFragment extends BaseFragment<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> implements ShopOrderDaiChuLiContract.ShopOrderDaiChuLiView<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> {


    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Pages start at 1 and every reload resets to 1. Each load-more works page out from the rows
     * shown, so after an empty load-more reply the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Rows of the requested load-more page that are already shown and are left out when it is added.
     */
    private int skip = 0;
    /**
     * Adapter position of the last tapped row, -1 until a row is tapped. Both the hfwogdodingdan
     * reply and the detail screen's result remove the row at this position, so it must still point
     * at the same row when they arrive.
     */
    private int pos = -1;
    private ShopOrderDaiChuLiAdapter mShopOrderDaiChuLiAdapter;
    /**
     * Status this list asks for; sending hfwogdodingdan from a row passes shop_status + 1, here 2.
     */
    private int shop_status = 1;
    /**
     * Rows per request, and also the divisor that turns the shown row count into page and skip for
     * load-more.
     */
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
     * Each time the fragment is shown again it reloads page 1, with no progress view and no
     * network check, using the presenter and organ_id set in initData.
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

        // organ_id is read once here and sent with every list and status request.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        prsenter = new ShopOrderDaiChuLiPresenter(this);

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mShopOrderDaiChuLiAdapter = new ShopOrderDaiChuLiAdapter(this, new ShopOrderDaiChuLiAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwogdingdanlistModel.DataBean.ListBean listBean, int state) {
                // For state 1, hfwogdodingdan is sent right away and the row goes when
                // hfwogdodingdanSuccess arrives. For state 2, the detail screen opens with request
                // code 20, 21 or 22, chosen by the row's shop_status of "1", "2" or anything else.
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

        // Without a connection the first load is skipped with a toast, and the list stays empty
        // until a refresh or the fragment is shown again.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
        }
        // Load-more only triggers once the rows fill the screen, so scrolling a short first page
        // never asks for another page.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request goes out 500 ms after the pull, and the connection is checked at
                // that moment. On failure the refresh indicator is closed here, since no request
                // was sent and no reply will close it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishLoadMore();
                        } else {
                            // page follows the rows shown, so rows removed after a confirm do not shift the
                            // next request. An empty reply rolls it back in hfwogdingdanlistSuccess.
                            page = mShopOrderDaiChuLiAdapter.getItemCount() / pagesize + 1;
                            // Example with pagesize 10: 23 rows shown gives page 3 and skip 3, so
                            // the first 3 rows of page 3's reply are dropped as already shown.
                            // With 7 rows shown page becomes 1, and hfwogdingdanlistSuccess then
                            // treats the reply as a reload and replaces the list.
                            skip = mShopOrderDaiChuLiAdapter.getItemCount() % pagesize;
                            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // The empty view is hidden before the retry, and hfwogdingdanlistSuccess shows
                    // it again if page 1 is still empty.
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 11 from a detail screen opened with request code 20 removes the row at
        // pos; replies to codes 21 and 22 change nothing here.
        if (requestCode == 20 && resultCode == 11) {
            mShopOrderDaiChuLiAdapter.remove(pos);
        }
    }

    @Override
    public void hfwogdingdanlistSuccess(HfwogdingdanlistModel model) {
        dataBeans = model.getData().getList();
        // Page 1 replaces the whole list and closes both the refresh and the load-more indicators.
        if (page == 1) {
            mShopOrderDaiChuLiAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();     //加载成功;
            mRefreshLayout.finishLoadMore();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page shows the empty view and clears the no-more-data mark.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A full page of 10 or more rows leaves load-more open, and a shorter one marks
                // the end.
                if (dataBeans.size() >= pagesize) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            int size = dataBeans.size();
            // Example: skip 3 with a 10-row reply adds rows 3 to 9. With a 2-row reply the start
            // is clamped to 2, the sublist is empty and the else branch ends load-more. size keeps
            // the count before trimming, so an 8-row reply adds 5 rows and still marks the end.
            dataBeans = dataBeans.subList(Math.min(skip, size), size);
            if (dataBeans.size() > 0) {
                mShopOrderDaiChuLiAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();//加载成功
                if (size < pagesize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();    //完成加载并标记没有更多数据
                // Steps page back to the last page that returned rows; the next load-more
                // recomputes it from the row count anyway.
                page = page - 1;
            }
        }
        // Runs after every reply, including reloads that never called showProgress.
        hideProgress();
    }

    @Override
    public void hfwogdodingdanSuccess(BaseBean baseBean) {
        // The row at pos is dropped from this list locally, and no reload is requested.
        mShopOrderDaiChuLiAdapter.remove(pos);
    }

}
