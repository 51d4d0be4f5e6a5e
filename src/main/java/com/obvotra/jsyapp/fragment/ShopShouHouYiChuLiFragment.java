/*
 * Shows a paged list of records fetched through ShopShouHouDaiChuLiPresenter.hfwoggetshouhoulist,
 * using the stored organ_id, the fixed status "1,2" and ten rows per page. Every load path sets
 * the shared page counter before it asks the presenter: the first load, showing the fragment
 * again, pull-to-refresh, load-more and tapping the empty-state view. hfwoggetshouhoulistSuccess
 * reads that counter to decide whether to replace the adapter's rows or append to them, and how to
 * set the refresh layout's no-more-data state. Tapping a row stores its index in pos and opens
 * ShouHouInfoActivity. The activity result and hfwogdoshouhoudanSuccess later remove the row at
 * that stored index.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ShouHouInfoActivity;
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

public class ShopShouHouYiChuLiFragment extends BaseFragment<ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiPresenter> implements ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiView<ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiPresenter> {


    private RecyclerView mRvList;
    LinearLayoutManager layoutManager;
    /**
     * 1-based page number sent with each request; the success callback compares it with 1 to
     * choose between replacing and appending rows.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    /**
     * Index of the last tapped row, -1 until a row is tapped; it is read when that row is removed
     * from the adapter.
     */
    private int pos = -1;
    private int pagesize = 10;
    private ShopShouHouDaiChuLiAdapter mShopShouHouDaiChuLiAdapter;
    /**
     * Status filter sent unchanged with every list request.
     */
    private String status = "1,2";
    private String organ_id = "";
    /**
     * Empty-state view: it is shown when the first page comes back empty, and tapping it retries
     * the first page.
     */
    private RelativeLayout mRlQueShengYe;

    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView(View v) {

        mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        mRvList = v.findViewById(R.id.rv_list);

        mRlQueShengYe = v.findViewById(R.id.rl_que_sheng_ye);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again it reloads page 1 and replaces the list;
        // this path shows no progress dialog.
        if (!hidden) {
            page = 1;
            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
        }

    }

    @Override
    public void initData() {

        // organ_id comes from shared preferences and is sent with every later request.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // The presenter has to exist before the first request below and before any listener fires;
        // this method also uses the views found in initView, so initView must run first.
        prsenter = new ShopShouHouDaiChuLiPresenter(this);


        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);

        mShopShouHouDaiChuLiAdapter = new ShopShouHouDaiChuLiAdapter(this, new ShopShouHouDaiChuLiAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwoggetshouhoulistModel.DataBean.ListBean item, int type) {

                // Kept so the row can be removed once the detail screen or the presenter reports
                // back.
                pos = position;

                Bundle bun = new Bundle();
                bun.putString("tuihuo_id", StringUtil.checkStringBlank(item.getTuihuo_id()));
                // Opened with request code 24.
                startActivityForResult(ShouHouInfoActivity.class, bun, 24);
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


        // Stops load-more from firing when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // The network check and the request run 500 ms after the pull; when online, the
                // spinner keeps running until hfwoggetshouhoulistSuccess calls finishRefresh.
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

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();

                        } else {

                            // The page is advanced before the request; if that page comes back
                            // empty, the success callback steps it back.
                            page++;
                            prsenter.hfwoggetshouhoulist(organ_id, status, page, pagesize);
                        }
                    }
                }, 500);
            }
        });


        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The retry runs only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // Hidden before the retry; the success callback shows it again if page 1 is
                    // still empty.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 23 together with result code 11 removes the row remembered in pos; any
        // other result leaves the list unchanged.
        if (requestCode == 23 && resultCode == 11) {
            mShopShouHouDaiChuLiAdapter.remove(pos);
        }
    }

    /**
     * Holds only the most recent page returned, replaced on each success; it is not the whole list
     * the adapter shows.
     */
    List<HfwoggetshouhoulistModel.DataBean.ListBean> dataBeans = new ArrayList<>();


    @Override
    public void hfwoggetshouhoulistSuccess(HfwoggetshouhoulistModel hfwoggetshouhoulistModel) {


        List<HfwoggetshouhoulistModel.DataBean.ListBean> listBeans = hfwoggetshouhoulistModel.getData().getList();

        dataBeans = listBeans;


        // Page 1 replaces all rows; any later page is appended.
        if (page == 1) {

            mShopShouHouDaiChuLiAdapter.newsItems(listBeans);
            mRefreshLayout.finishRefresh();


            if (dataBeans.size() == 0) {

                mRlQueShengYe.setVisibility(View.VISIBLE);

                // An empty first page clears any no-more-data state left over from an earlier
                // load.
                mRefreshLayout.resetNoMoreData();

            } else {

                mRlQueShengYe.setVisibility(View.GONE);

                // A full first page turns load-more back on. A shorter one marks that no more
                // data exists.
                if (dataBeans.size() >= pagesize) {
                    mRefreshLayout.setNoMoreData(false);


                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {


            // A non-empty later page is appended. For example, page 3 returning 4 rows, fewer than
            // the pagesize of 10, is added and then load-more is closed with no more data.
            if (listBeans.size() > 0) {
                mShopShouHouDaiChuLiAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();

                if (dataBeans.size() < pagesize) {

                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page rolls the counter back, for example from 4 to 3, so it again
                // names the last page that held rows.
                page--;
            }
        }

        // Runs on every branch, including the paths that never called showProgress.
        hideProgress();


    }

    @Override
    public void hfwogdoshouhoudanSuccess(BaseBean baseBean) {
        // Removes the row at the index stored when a row was last tapped.
        mShopShouHouDaiChuLiAdapter.remove(pos);
    }

}
