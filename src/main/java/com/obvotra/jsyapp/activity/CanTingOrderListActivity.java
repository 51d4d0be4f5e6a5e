/*
 * Shows a paged list of dining-hall orders and their total price for the company, dining hall and
 * time range passed in as intent extras. initView finds the views, sets up the adapter, registers
 * the pull-to-refresh and load-more listener and creates the date dialog. initData then reads the
 * extras and calls autoRefresh, so initView has to run first. Refresh resets the shared page
 * counter to 1 and load-more increments it. Both ask the presenter for that page, and
 * diningHallOrderListSuccess uses the same counter to decide between replacing and appending rows.
 * Picking a new range in the dialog updates the query times and refreshes again.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.CanTingOrderListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DiningHallOrderListModel;
import com.obvotra.jsyapp.contract.CanTingOrderListContract;
import com.obvotra.jsyapp.dialog.SelectdateDialog;
import com.obvotra.jsyapp.presenter.CanTingOrderListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @description : 订单列表
 */
public class CanTingOrderListActivity extends BaseTitleActivity<CanTingOrderListContract.CanTingOrderListPresenter> implements CanTingOrderListContract.CanTingOrderListView<CanTingOrderListContract.CanTingOrderListPresenter>, SelectdateDialog.OnChooseSureListener, View.OnClickListener {

    private TextView mTvAllPrice;
    private TextView mTvData;
    private RelativeLayout mRlQueShengYe;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlData;
    private CanTingOrderListAdapter canTingOrderListAdapter;
    /**
     * The query fields start as empty strings until initData overwrites them with the extras.
     * Bundle.getString yields null for a missing key.
     */
    private String company_id = "";
    private String start_time = "";
    private String end_time = "";
    private String dining_hall_id = "";
    private String title = "";
    private String  data = "";


    @Override
    public int setContentView() {
        return R.layout.activity_shu_ju_tong_ji;
    }

    @Override
    public void initView() {
        mTvAllPrice = findViewById(R.id.tv_all_price);
        mTvData = findViewById(R.id.tv_data);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlData = findViewById(R.id.rl_data);
        mRlData.setOnClickListener(this);
        setLeft();
        presenter = new CanTingOrderListPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // A tapped row opens FoodsOrderDetailActivity with its order id and the screen title.
        canTingOrderListAdapter = new CanTingOrderListAdapter(this, new CanTingOrderListAdapter.OnItemListener() {
            @Override
            public void onItemClick(String order_id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putString("title", title);
                startActivity(FoodsOrderDetailActivity.class, bundle);
            }
        });
        mRvList.setAdapter(canTingOrderListAdapter);
        // The listener is registered here, before initData calls autoRefresh, so the first
        // automatic refresh reaches onRefresh.
        refresh();
        mSelectdateDialog = new SelectdateDialog(getTargetActivity());
        mSelectdateDialog.setOnChooseSureListener(this);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        company_id = extras.getString("company_id");
        start_time = extras.getString("start_time");
        end_time = extras.getString("end_time");
        dining_hall_id = extras.getString("dining_hall_id");
        title = extras.getString("title");
        data  = extras.getString("data");
        setTitle(title);
        mTvData.setText(data);
        mRefreshLayout.autoRefresh();
    }

    /**
     * The 1-based page number is shared by onRefresh, onLoadMore and diningHallOrderListSuccess.
     * The success handler uses it to choose between replacing and appending rows.
     */
    private int page = 1;

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request is issued 500 ms later on the UI thread. finishRefresh then runs
                // right after it is sent, not when the response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            // The page is sent as text, so a refresh requests "1".
                            presenter.diningHallOrderList(company_id, start_time, end_time, dining_hall_id, page + "");
                        }
                        refreshlayout.finishRefresh();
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
                        } else {
                            // The first load-more after a refresh moves page from 1 to 2 and
                            // requests "2".
                            page++;
                            presenter.diningHallOrderList(company_id, start_time, end_time, dining_hall_id, page + "");
                        }
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }


        });
    }

    private SelectdateDialog mSelectdateDialog;

    @Override
    public void onChooseSure(String start_date, String end_date, String start_time, String end_time) {
        // The dates arrive in compact yyyyMMdd form and are shown as yyyy-MM-dd. Inserting at 4
        // gives yyyy-MMdd, and the second dash goes at 7 because the first one shifted the
        // month/day boundary from 6 to 7. Each date needs at least six characters, or the second
        // insert throws StringIndexOutOfBoundsException.
        StringBuilder sb_start = new StringBuilder(start_date);
        int index_start = 4;
        sb_start.insert(index_start, "-");
        int index_start2 = 7;
        sb_start.insert(index_start2, "-");
        StringBuilder sb_end = new StringBuilder(end_date);
        int index_end = 4;
        sb_end.insert(index_end, "-");
        int index_end2 = 7;
        sb_end.insert(index_end2, "-");
        // The date parameters only feed this label. The query uses the separate
        // start_time/end_time parameters.
        mTvData.setText(sb_start.toString() + "至" + sb_end.toString());
        // this. is required because the parameters shadow the fields of the same names.
        this.start_time = start_time;
        this.end_time = end_time;
        mSelectdateDialog.dismiss();
        // autoRefresh goes through onRefresh, so the new range is always fetched from page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void diningHallOrderListSuccess(DiningHallOrderListModel model) {
        // The total is rewritten on every response, including load-more pages.
        mTvAllPrice.setText("￥" + StringUtil.checkStringBlank(model.getData().getAll_price()));
        // On the first page, an empty result clears the adapter and shows the empty-state layout,
        // and a non-empty one hides it and replaces all rows. Later pages only append, so an empty
        // later page changes nothing.
        if (page == 1) {
            if (model.getData().getList().size() == 0) {
                canTingOrderListAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                canTingOrderListAdapter.newsItems(model.getData().getList());
            }
        } else {
            canTingOrderListAdapter.addItems(model.getData().getList());
        }
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        // The switch runs only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_data:
                    // The dialog is created in initView. The isShowing check keeps a repeat tap
                    // from calling show on an already visible dialog.
                    if (mSelectdateDialog != null && !mSelectdateDialog.isShowing()) {
                        mSelectdateDialog.show();
                    }
                    break;
            }
        }
    }
}
