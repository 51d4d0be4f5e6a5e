/*
 * Shows the current user's service posts as a paged list, with pull-to-refresh, load-more and a
 * tap-to-retry empty view. initData reads the stored user id, attaches the presenter and asks for
 * page 1, and getServiceSuccess either replaces the adapter's rows or appends to them, depending
 * on the shared page counter. Tapping a row or the publish button starts a screen for result with
 * request code 9. onActivityResult then either removes the remembered row when the detail screen
 * reports a delete with result code 11, or reloads page 1 on result code 1.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwfuwulistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwfuwulistModel;
import com.obvotra.jsyapp.contract.HfwfuwulistContract;
import com.obvotra.jsyapp.presenter.HfwfuwulistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is created in getData, before the first request and before any refresh or retry
 * listener can fire.
 */
public class HfwfuwulistActivity extends BaseTitleActivity<HfwfuwulistContract.HfwfuwulistPresenter> implements HfwfuwulistContract.HfwfuwulistView<HfwfuwulistContract.HfwfuwulistPresenter> {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Shared by the first load, refresh, load-more and retry paths; the success handler reads it
     * to choose between replacing and appending rows.
     */
    private int page = 1;

    public static Intent newInstance(Context activity){
        Intent intent = new Intent(activity,HfwfuwulistActivity.class);
        return intent ;
    }
    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        getData();
        title();
        adapter();
    }
    /**
     * Adapter position of the row last opened, used to remove that row when the detail screen
     * reports a delete; -1 means none was opened.
     */
    private int pos = -1;
    private String mUserId = "";
    /**
     * Reads the user id from preferences, so every page request is scoped to that stored id.
     */
    private void getData() {
        mUserId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");
        presenter = new HfwfuwulistPresenter(this);
        // The empty-view retry and the refresh listeners are attached even when offline, so the
        // user can retry after connecting.
        noDataRefresh();
        if (!NetUtils.iConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            getData(page);
        }

        refresh();
    }
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms, then resets to page 1 and ends the refresh animation whether or
                // not a request was sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            page = 1;
                            getData(page);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            // Raises the page before the request; the success handler steps it
                            // back if that page comes back empty.
                            page++;
                            getData(page);
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }
    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry only runs when Utils.isFastClick allows it, and then it reloads page 1
                // with a progress indicator.
                if (Utils.isFastClick()) {
                    if (!NetUtils.iConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        getData(page);
                    }
                }
            }
        });
    }
    /**
     * Sends the page number as a string along with the stored user id.
     */
    private void getData(int page) {
        presenter.getService(mUserId,page+"");
    }

    private void title() {
        setLeft();
        setTitle("服务");
        showV10(true);
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 9 is shared with the detail screen, so onActivityResult tells the
                // two apart only by result code.
                startActivityForResult(HfwfuwufabuActivity.newInstance(getTargetActivity()), 9);
            }
        });
    }


    private HfwfuwulistAdapter mHfwfuwulistAdapter;
    List<HfwfuwulistModel.DataBean.ListBean> mDataBeans = new ArrayList<>();
    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mHfwfuwulistAdapter = new HfwfuwulistAdapter(this,new HfwfuwulistAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwfuwulistModel.DataBean.ListBean listBean) {

                pos = position;
               startActivityForResult(HfwfuwufabudetailActivity.newInstance(getTargetActivity(),listBean.getFwmsg_id()),9);
            }
        });
        mRvList.setAdapter(mHfwfuwulistAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list;
    }

    /**
     * Null data changes nothing except hiding the progress indicator.
     */
    @Override
    public void getServiceSuccess(HfwfuwulistModel result) {
        if (result.getData()!=null){
            mDataBeans = result.getData().getList();
            if (page == 1) {
                // Page 1 replaces all rows and shows the empty view when the list is empty.
                mHfwfuwulistAdapter.newsItems(mDataBeans);
                mRefreshLayout.finishRefresh();
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                }else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // A first page of 10 or more rows leaves load-more enabled; for example 7 rows
                    // means no more data.
                    if (mDataBeans.size()>= 10){
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }else {
                // A later page with rows is appended, and fewer than 10 rows marks the end of the
                // list.
                if (result.getData().getList().size()>0){
                    mHfwfuwulistAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else
                {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // An empty later page rolls the counter back; if page 3 comes back empty it
                    // returns to 2, so the next load-more asks for 3 again.
                    page--;
                }
            }
        }
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9){
            if(resultCode == 11) {
                // Removes the row at pos, the position recorded when the detail screen was opened,
                // and shows the empty view once no rows are left.
                mHfwfuwulistAdapter.remove(pos);
                if (mHfwfuwulistAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
            // Result code 1 reloads from page 1 instead of editing rows in place.
            if (resultCode == 1) {
                if (!NetUtils.iConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                }else {
                    showProgress();
                    page = 1;
                    getData(page);
                }
            }
        }
    }
}
