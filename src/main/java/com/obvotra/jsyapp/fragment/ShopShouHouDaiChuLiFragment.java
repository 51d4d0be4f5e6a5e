/*
 * Shows a paged list of after-sales records for the organ_id read from shared preferences,
 * requested through ShopShouHouDaiChuLiPresenter with status "0" and ten rows per page. Page 1 is
 * loaded in initData, whenever the fragment is shown, on pull-to-refresh and on a tap of the
 * empty-state view, while load-more asks for the next page. hfwoggetshouhoulistSuccess reads the
 * shared page counter to decide between replacing and appending rows. A click stores the row
 * position and opens one of three activities with request code 24, and a result of 24 or
 * hfwogdoshouhoudanSuccess later removes that row.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JuJueShouHouActivity;
import com.obvotra.jsyapp.activity.ShouHouInfoActivity;
import com.obvotra.jsyapp.activity.TongYiShouHouActivity;
import com.obvotra.jsyapp.adapter.ShopShouHouDaiChuLiAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwoggetshouhoulistModel;
import com.obvotra.jsyapp.contract.ShopShouHouDaiChuLiContract;
import com.obvotra.jsyapp.presenter.ShopShouHouDaiChuLiPresenter;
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
 * 待处理售后
 */
public class ShopShouHouDaiChuLiFragment extends BaseFragment<ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiPresenter> implements ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiView<ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiPresenter> {
    private RecyclerView mRvList;

    private RelativeLayout mRlQueShengYe;
    /**
     * Page number of the latest request, shared by every load path and read by
     * hfwoggetshouhoulistSuccess when the reply arrives.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    private ShopShouHouDaiChuLiAdapter mShopShouHouDaiChuLiAdapter;
    /**
     * Adapter position of the last clicked row, -1 until a click. Both removal paths rely on it
     * still pointing at the opened row.
     */
    private int pos = -1;
    private int pagesize = 10;
    /**
     * Status filter sent as a string with every list request.
     */
    private String status = "0";
    private String organ_id = "";
    /**
     * Holds only the page most recently received. The adapter keeps the accumulated rows.
     */
    List<HfwoggetshouhoulistModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void initView(View view) {

        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment is shown again, without the progress indicator.
        if (hidden == false) {
            page = 1;
            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
        }
    }

    @Override
    public void initData() {
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // Created before the first request below, and used by the listeners registered later in
        // this method.
        prsenter = new ShopShouHouDaiChuLiPresenter(this);
        //设置布局管理器

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        //设置适配器
        mShopShouHouDaiChuLiAdapter = new ShopShouHouDaiChuLiAdapter(this, new ShopShouHouDaiChuLiAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int positon, HfwoggetshouhoulistModel.DataBean.ListBean listBean, int type) {
                pos = positon;
                Bundle bundle = new Bundle();
                // Every click type passes the row's tuihuo_id to the opened screen.
                bundle.putString("tuihuo_id", StringUtil.checkStringBlank(listBean.getTuihuo_id()));
                // Type 0 opens JuJueShouHouActivity, 1 opens TongYiShouHouActivity and any other
                // value opens ShouHouInfoActivity. All three use code 24, so onActivityResult
                // handles their results the same way.
                if (type == 0) {
                    startActivityForResult(JuJueShouHouActivity.class, bundle, 24);
                } else if (type == 1) {
                    startActivityForResult(TongYiShouHouActivity.class, bundle, 24);

                } else {
                    startActivityForResult(ShouHouInfoActivity.class, bundle, 24);

                }

            }

        });
        mRvList.setAdapter(mShopShouHouDaiChuLiAdapter);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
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
                            // will end it, and page stays unchanged.
                            refreshLayout.finishLoadMore();
                        } else {
                            // Advanced before the reply arrives, so the success callback sees page
                            // > 1 and appends.
                            page++;
                            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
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
                            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
                        }

                    }
                }, 500);
            }

        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // Hidden first. An empty page 1 in the reply makes it visible again.
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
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
        //处理售后更新状态
        if (requestCode == 24 && resultCode == 24) {
            // Example: the user taps a row at position 3 and the opened screen returns result code
            // 24, so the row at position 3 is dropped without a reload.
            mShopShouHouDaiChuLiAdapter.remove(pos);

        }
    }

    @Override
    public void hfwoggetshouhoulistSuccess(HfwoggetshouhoulistModel bean) {
        List<HfwoggetshouhoulistModel.DataBean.ListBean> list = bean.getData().getList();
        // From here on, list and dataBeans refer to the same list object.
        dataBeans = list;


        // Page 1 replaces the adapter contents and ends a refresh. An empty reply shows the
        // empty-state view and clears the no-more-data flag.
        if (page == 1) {
            mShopShouHouDaiChuLiAdapter.newsItems(list);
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
            // Example: page 2 with 7 rows appends them and ends the load, then marks no more data
            // because 7 < 10.
            if (list.size() > 0) {
                mShopShouHouDaiChuLiAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < pagesize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page rolls the counter back, for example from 3 to 2, so the next
                // load-more asks for page 3 again.
                page--;
            }
        }
        // Reached on every branch, ending a progress indicator started in initData or by the
        // empty-state tap.
        hideProgress();
    }

    @Override
    public void hfwogdoshouhoudanSuccess(BaseBean bean) {
        // Removes the row at pos, the position stored by the last click.
        mShopShouHouDaiChuLiAdapter.remove(pos);
    }
}
