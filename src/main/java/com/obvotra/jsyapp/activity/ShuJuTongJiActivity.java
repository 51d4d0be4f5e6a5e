/*
 * Shows per-canteen statistics for the stored organisation over a chosen date range, with a grand
 * total and a paged list driven by SmartRefreshLayout. Pull-to-refresh resets to page 1 and
 * load-more advances the page counter; both call qiyeTongjiList with company_id, start_time,
 * end_time and the page. SelectdateDialog sets the range, which triggers an automatic refresh.
 * Results arrive in qiyeTongjiListSuccess, which replaces the list on page 1 and appends on later
 * pages. Tapping a row opens CanTingOrderListActivity with the same filter plus that row's
 * canteen.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ShuJuTongJiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.QiyeTongjiListModel;
import com.obvotra.jsyapp.contract.ShuJuTongJiContract;
import com.obvotra.jsyapp.dialog.SelectdateDialog;
import com.obvotra.jsyapp.presenter.ShuJuTongJiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 数据统计
 */
public class ShuJuTongJiActivity extends BaseTitleActivity<ShuJuTongJiContract.ShuJuTongJiPresenter> implements ShuJuTongJiContract.ShuJuTongJiView<ShuJuTongJiContract.ShuJuTongJiPresenter>, SelectdateDialog.OnChooseSureListener, View.OnClickListener {

    /**
     * start_time and end_time stay empty until a range is chosen, so requests made before that
     * send empty strings.
     */
    private String company_id = "", start_time = "", end_time = "";//company_id:机构id start_time开始时间 ，end_time结束时间
    private LinearLayout mLlTop;
    private TextView mTvAllPrice;
    private RelativeLayout mRlData;
    private TextView mTvDataTitle;
    private ImageView mIvNext;
    private TextView mTvData;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    /**
     * Shared by both refresh callbacks and the success handler, which use it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private SelectdateDialog mSelectdateDialog;
    private ShuJuTongJiAdapter shuJuTongJiAdapter;

    @Override
    public void initView() {
        mLlTop = (LinearLayout) findViewById(R.id.ll_top);
        mTvAllPrice = (TextView) findViewById(R.id.tv_all_price);
        mRlData = (RelativeLayout) findViewById(R.id.rl_data);
        mTvDataTitle = (TextView) findViewById(R.id.tv_data_title);
        mIvNext = (ImageView) findViewById(R.id.iv_next);
        mTvData = (TextView) findViewById(R.id.tv_data);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlData.setOnClickListener(this);
        setTitle("数据统计");
        setLeft();
        presenter = new ShuJuTongJiPresenter(this);

        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        shuJuTongJiAdapter = new ShuJuTongJiAdapter(this, new ShuJuTongJiAdapter.OnItemListener() {
            @Override
            public void onItemClick(String dining_hall_id, String title) {
                // Forwards the current filter, the tapped canteen and the displayed range text so
                // the next screen can show the same period.
                Bundle bundle = new Bundle();
                bundle.putString("company_id", company_id);
                bundle.putString("start_time", start_time);
                bundle.putString("end_time", end_time);
                bundle.putString("dining_hall_id", dining_hall_id);
                bundle.putString("title", title);
                bundle.putString("data", mTvData.getText().toString());
                startActivity(CanTingOrderListActivity.class, bundle);
            }
        });
        mRvList.setAdapter(shuJuTongJiAdapter);
        // Only registers the refresh and load-more listeners; no request is made here.
        refresh();
        mSelectdateDialog = new SelectdateDialog(getTargetActivity());
        mSelectdateDialog.setOnChooseSureListener(this);
    }


    @Override
    public int setContentView() {
        return R.layout.activity_shu_ju_tong_ji;
    }

    @Override
    public void initData() {
        company_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
    }

    private void refresh() {
        // Keeps the footer attached to the list content when the layout is marked as having no
        // more data.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Each request starts after a 500 ms delay, and the spinner is finished before the
                // request is sent rather than when it returns.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        if (!com.obvotra.jsyapp.utils.NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The page is reset only after the network check passes, so a failed
                            // offline refresh leaves the page number unchanged.
                            page = 1;
                            presenter.qiyeTongjiList(company_id, start_time, end_time, page + "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        if (!com.obvotra.jsyapp.utils.NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The counter is advanced before the response arrives, and it is not
                            // rolled back if the request fails.
                            page++;
                            presenter.qiyeTongjiList(company_id, start_time, end_time, page + "");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * startData and endData are compact eight-character "yyyyMMdd" strings; inserting at 4 and
     * then at 7 (the first dash already counted) turns each into "yyyy-MM-dd". The start_time and
     * end_time arguments are stored unchanged as the request filter.
     */
    @Override
    public void onChooseSure(String startData, String endData, String start_time, String end_time) {
        StringBuilder startStr, endStr;

        startStr = new StringBuilder(startData);
        startStr.insert(4, "-");
        startStr.insert(7, "-");

        endStr = new StringBuilder(endData);
        endStr.insert(4, "-");
        endStr.insert(7, "-");

        mTvData.setText(startStr.toString() + "至" + endStr.toString());
        this.start_time = start_time;
        this.end_time = end_time;

        // The label and filter are updated before the dialog is dismissed, so the new range is
        // already in place when autoRefresh fires onRefresh.
        mSelectdateDialog.dismiss();

        if (!NetUtils.isConnected(getTargetActivity())) showToast("网络链接失败，请检查网络!");
        else mRefreshLayout.autoRefresh();
    }

    @Override
    public void qiyeTongjiListSuccess(QiyeTongjiListModel mLoginModel) {
        // The total is rewritten on every page, using whatever value the latest response carries.
        mTvAllPrice.setText("￥" + StringUtil.checkStringBlank(mLoginModel.getData().getAll_price()));
        if (page == 1) {
            // An empty first page clears the old rows and shows the empty-state view; an empty
            // later page appends nothing.
            if (mLoginModel.getData().getList().size() == 0) {
                shuJuTongJiAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                shuJuTongJiAdapter.newsItems(mLoginModel.getData().getList());
            }
        } else {
            // On later pages the empty-state view is left as it was, which after a non-empty first
            // page means hidden.
            shuJuTongJiAdapter.addItems(mLoginModel.getData().getList());
        }
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_data:
                // The dialog is built once in initView and only shown again if it is not already
                // visible.
                if (mSelectdateDialog != null && !mSelectdateDialog.isShowing()) {
                    mSelectdateDialog.show();
                }
                break;
        }
    }

}
