/*
 * Shows a paged list of second-hand items for the organ_id kept in shared preferences, loading
 * pages through ErShouWuPinPresenter into a RecyclerView backed by ErShouWuPinAdapter. First
 * launch, pull-to-refresh, a tap on the empty-state view and a returned result code 1 all set page
 * back to 1 and request again, while load-more adds one to page first.
 * hfw_getorgansecondwupinSuccess reads the shared page field to decide whether to replace or
 * append rows and how to set the no-more-data state. Tapping a row records its position and opens
 * the detail screen with request code 16, and that screen's result 11 removes the recorded row.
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
import com.obvotra.jsyapp.adapter.ErShouWuPinAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ErShouWuPinModel;
import com.obvotra.jsyapp.contract.ErShouWuPinContract;
import com.obvotra.jsyapp.presenter.ErShouWuPinPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe    二手物品
 */

public class ErShouWuPinActivity extends BaseTitleActivity<ErShouWuPinContract.ErShouWuPinPresenter> implements ErShouWuPinContract.ErShouWuPinView<ErShouWuPinContract.ErShouWuPinPresenter> {


    /**
     * Cast from SmartRefreshLayout, whose no-more-data flag the success callback keeps in step
     * with the size of each page.
     */
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    LinearLayoutManager layoutManager;
    private RelativeLayout mRlQueShengYe;

    /**
     * Current 1-based page, sent to the presenter as a string; the success callback reads it to
     * tell a first page from a later one.
     */
    private int page=1;
    private ErShouWuPinAdapter mErShouWuPinAdapter;
    /**
     * Holds only the most recently received page, not the whole list; the adapter keeps the rows
     * on screen.
     */
    List<ErShouWuPinModel.DataBean.ListBean> dataBeans=new ArrayList<>();
    /**
     * Adapter position of the last tapped row, kept so a delete result from the detail screen can
     * remove that row; -1 until a row is tapped.
     */
    private int pos=-1;
    private String organ_id="";

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }


    @Override
    public void initData() {
        setTitle("二手物品");
        setLeft();
        showV10(true);
        // Read once here and sent with every page request.
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        presenter=new ErShouWuPinPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        // 1dp divider between rows, converted to pixels for the screen density.
        mRvList.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this,R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mErShouWuPinAdapter =new ErShouWuPinAdapter(this, new ErShouWuPinAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, ErShouWuPinModel.DataBean.ListBean bean) {
                pos=position;
                Bundle bundle=new Bundle();
                bundle.putString("content_id",bean.getContent_id());
                // Request code 16 is also used by the publish button, so onActivityResult tells
                // the two flows apart only by the result code.
                startActivityForResult(ErShouWuPinDeatilActivity.class,bundle,16);
            }
        });
        mRvList.setAdapter(mErShouWuPinAdapter);

        // Without a connection no request is sent and no progress indicator is shown.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.hfw_getorgansecondwupin(organ_id, page + "");
        }

        // Load-more stays off while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 500 ms after the gesture; when offline the header is closed
                // here, otherwise the success callback closes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.hfw_getorgansecondwupin(organ_id, page + "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // Page moves forward before the request; if that page comes back empty
                            // the success callback steps it back, so the next load-more asks for
                            // the same page again.
                            page += 1;
                            presenter.hfw_getorgansecondwupin(organ_id, page + "");
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload only runs when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    // The empty-state view is hidden before reloading and shown again if page 1
                    // comes back empty.
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.hfw_getorgansecondwupin(organ_id, page + "");
                    }
                }
            }
        });
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(ErShouWuPinfabuActivity.class,16);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==16){
            // Result 1 reloads from page 1; result 11, set by the detail screen after a delete,
            // removes the tapped row locally with no request.
            if (resultCode==1){
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    presenter.hfw_getorgansecondwupin(organ_id, page + "");
                }
            }else if (resultCode==11){
                mErShouWuPinAdapter.remove(pos);
                // Removing the last row shows the empty-state view.
                if (mErShouWuPinAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void hfw_getorgansecondwupinSuccess(ErShouWuPinModel model) {
        dataBeans=model.getData().getList();
        // Page 1 replaces all rows and ends the refresh; later pages append and end the load-more.
        if (page == 1) {
            mErShouWuPinAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page clears any earlier no-more-data flag.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten rows count as a full page: 10 rows leave load-more on, while 7 rows mark the
                // list as finished.
                if(dataBeans.size()>=10){
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (model.getData().getList().size() > 0) {
                mErShouWuPinAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                // A short later page is still appended and then marks the end, for example a third
                // page of 4 rows.
                if(dataBeans.size()<10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // Empty later page: page is rolled back, so after page 3 returns nothing page is 2
                // again.
                page -= 1;
            }
        }
        // Progress is hidden after every successful response, for the first page and for later
        // pages.
        hideProgress();
    }
}
