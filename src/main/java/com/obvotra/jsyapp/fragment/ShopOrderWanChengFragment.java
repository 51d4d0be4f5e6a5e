/*
 * Shows a paged list of shop orders for the organ_id read from shared preferences, requested
 * through ShopOrderDaiChuLiPresenter with a fixed shop_status of 3 and ten rows per page. Page 1
 * is loaded in initData, again whenever the fragment is shown, on pull-to-refresh and on a tap of
 * the empty-state view, while load-more asks for the next page. The presenter answers through
 * hfwogdingdanlistSuccess, which reads the shared page counter to decide between replacing and
 * appending rows. A row click stores its position in pos, and a later activity result or
 * hfwogdodingdanSuccess removes the row at that position.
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

public class ShopOrderWanChengFragment extends BaseFragment<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> implements ShopOrderDaiChuLiContract.ShopOrderDaiChuLiView<ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter> {
    private RecyclerView mRvList;

    private RelativeLayout mRlQueShengYe;
    /**
     * Page number of the latest request, shared by the first load, refresh, load-more and
     * visibility reloads. hfwogdingdanlistSuccess reads it when the reply arrives, not when the
     * request was sent.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    private ShopOrderDaiChuLiAdapter mShopOrderDaiChuLiAdapter;
    /**
     * Adapter position of the last clicked row, -1 until a click happens. Both removal paths use
     * it, so it has to still match the row the user opened.
     */
    private int pos = -1;
    /**
     * Status filter sent unchanged with every list request.
     */
    private int shop_status = 3;
    private int pagesize = 10;
    private String organ_id = "";
    /**
     * Holds only the page most recently received, not the whole list. The adapter keeps the
     * accumulated rows.
     */
    List<HfwogdingdanlistModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void initView(View view) {

        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment becomes visible again, without showing the
        // progress indicator.
        if (hidden == false) {
            page = 1;
            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
        }
    }

    @Override
    public void initData() {
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // Created before the first request below. The listeners registered later in this method
        // also call it.
        prsenter = new ShopOrderDaiChuLiPresenter(this);
        //设置布局管理器

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        //设置适配器
        mShopOrderDaiChuLiAdapter = new ShopOrderDaiChuLiAdapter(this, new ShopOrderDaiChuLiAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int positon, HfwogdingdanlistModel.DataBean.ListBean listBean, int type) {
                pos = positon;
                if (type == 1) {
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dingdan_id", StringUtil.checkStringBlank(listBean.getDingdan_id()));
                    // The request code follows the row's shop_status: "1" gives 20, "2" gives 21
                    // and any other value gives 22. Only 22 is acted on in onActivityResult.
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
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
        }
        // Load-more stays off while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both load-more and refresh wait 500 ms before they check the network and send
                // the request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            // When offline, the footer animation is ended here because no reply
                            // will arrive to end it. The page counter is left unchanged.
                            refreshLayout.finishLoadMore();
                        } else {
                            // The counter is advanced before the reply arrives, so
                            // hfwogdingdanlistSuccess sees page > 1 and appends instead of
                            // replacing.
                            page++;
                            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                        }

                    }
                }, 500);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            prsenter.hfwogdingdanlist(organ_id, shop_status, page, pagesize);
                        }

                    }
                }, 500);
            }

        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // The empty-state view is hidden first. An empty page 1 in the reply shows it
                    // again.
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
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Example: a row whose shop_status is "3" opens with code 22. If the detail screen returns
        // result code 11, that row is dropped from the adapter without a reload.
        if (requestCode == 22 && resultCode == 11) {
            mShopOrderDaiChuLiAdapter.remove(pos);
        }
    }

    @Override
    public void hfwogdingdanlistSuccess(HfwogdingdanlistModel bean) {
        List<HfwogdingdanlistModel.DataBean.ListBean> list = bean.getData().getList();
        // From here on, list and dataBeans refer to the same list object.
        dataBeans = list;


        // Page 1 replaces the adapter contents and ends a refresh. An empty reply shows the
        // empty-state view and clears the no-more-data flag.
        if (page == 1) {
            mShopOrderDaiChuLiAdapter.newsItems(list);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A full first page (10 or more rows) turns paging back on. A short first page
                // marks that no more data exists.
                if (dataBeans.size() >= pagesize) {
                    mRefreshLayout.setNoMoreData(false);

                } else {
                    mRefreshLayout.setNoMoreData(true);
                }

            }
        } else {
            // Example: page 3 with 4 rows appends them and ends the load, then marks no more data
            // because 4 < 10.
            if (list.size() > 0) {
                mShopOrderDaiChuLiAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < pagesize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page rolls the counter back, for example from 2 to 1, so the next
                // load-more asks for page 2 again.
                page--;
            }
        }
        // Reached on every branch. It ends the progress indicator started in initData or by the
        // empty-state tap.
        hideProgress();
    }

    @Override
    public void hfwogdodingdanSuccess(BaseBean bean) {
        // Removes the row at pos, the position stored by the last click.
        mShopOrderDaiChuLiAdapter.remove(pos);
    }
}
