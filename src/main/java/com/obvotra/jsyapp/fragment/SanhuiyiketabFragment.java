/*
 * Shows one category's paged list of ZbfcModel items in a RecyclerView, with pull-to-refresh,
 * load-more and a tap-to-retry empty view. initData reads the part id from the arguments and the
 * organ id from shared preferences, builds the presenter and adapter, and then getData requests
 * page 1 and registers the listeners. Every request goes through getShykflListData to the
 * presenter, and its success callback getContentListSuccess either replaces or appends adapter
 * rows. The choice between replacing and appending depends on the page field, the single cursor
 * shared by refresh, load-more, the empty-view retry and that callback.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ZhibufengcaiinfoActivity;
import com.obvotra.jsyapp.adapter.ZhibufengcaiAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.contract.ZhibufengcaiContract;
import com.obvotra.jsyapp.presenter.ZhibufengcaiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SanhuiyiketabFragment extends BaseFragment<ZhibufengcaiContract.ZhibufengcaiPresenter> implements ZhibufengcaiContract.ZhibufengcaiView<ZhibufengcaiContract.ZhibufengcaiPresenter>{

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Page number of the most recent request: 1 means replace the rows and higher values mean
     * append. Refresh and retry reset it to 1, load-more increments it, and getContentListSuccess
     * steps it back when a later page comes back empty.
     */
    private int page = 1;
    private String mPartId = "";
    private String organId = "";
    private TextView mTvZanwu;
    private ImageView mImgZanwu;

    /**
     * Bundle key under which newInstance stores the part id and initData reads it back.
     */
    private static String SHYK_FL_LIST_PARTID = "shykfl_list_partid";
    private ZhibufengcaiAdapter mZhibufengcaiAdapter;
    /**
     * Holds only the items of the latest response, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    List<ZbfcModel.DataBean.ListBean> mDataBeans = new ArrayList<>();
    /**
     * Build the fragment through this factory so the part id travels in the fragment arguments;
     * without arguments mPartId stays the empty string.
     */
    public static SanhuiyiketabFragment newInstance(String partid) {
        SanhuiyiketabFragment fragment = new SanhuiyiketabFragment();
        Bundle args = new Bundle();
        args.putString(SHYK_FL_LIST_PARTID,partid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = view.findViewById(R.id.tv_zanwu);
        mImgZanwu = view.findViewById(R.id.img_zanwu);
    }

    @Override
    public void initData() {
        // The presenter is created before adapter() and getData() because getShykflListData calls
        // it straight away.
        prsenter = new ZhibufengcaiPresenter(this);
        if (getArguments() != null) {
            mPartId = getArguments().getString(SHYK_FL_LIST_PARTID);
        }
        organId = SharePreferencesUtil.getString(getActivity(),"organ_id");
        adapter();
        getData();
    }

    /**
     * When offline, only a toast is shown and no request is made, but the retry click and refresh
     * listeners are still installed so the user can try again.
     */
    private void getData() {
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            page = 1;
            getShykflListData(page);
        }
        refresh();
    }

    private void refresh() {
        //刷新、加载
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The work runs 500 ms later, and the refresh indicator is closed even when
                // offline so it does not keep spinning.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            page = 1;
                            getShykflListData(page);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            // Advances the cursor before the request; getContentListSuccess
                            // decrements it if this page comes back empty, so an empty page 3
                            // leaves page at 2 and the next load-more asks for page 3 again.
                            page++;
                            getShykflListData(page);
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
                // Requests only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        getShykflListData(page);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field; the page number is sent as decimal text and the page size
     * always as the string "12".
     */
    private void getShykflListData(int page){
        prsenter.getContentList(organId,mPartId,page+"","12");
    }


    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Tapping a row opens ZhibufengcaiinfoActivity for that row's bean.
        mZhibufengcaiAdapter = new ZhibufengcaiAdapter(getActivity(), "1", new ZhibufengcaiAdapter.OnItemListener() {
            @Override
            public void onItemClick(ZbfcModel.DataBean.ListBean mAllZhikuBean) {
                startActivity(ZhibufengcaiinfoActivity.startInstance(getActivity(), mAllZhikuBean));
            }
        });
        mRvList.setAdapter(mZhibufengcaiAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rx_list_zhkc;
    }


    @Override
    public void getContentListSuccess(ZbfcModel mModel) {
        // A response with no data or no list changes nothing except hiding the progress indicator.
        if (mModel.getData() != null && mModel.getData().getList() != null){
            List<ZbfcModel.DataBean.ListBean> listBeanList = mModel.getData().getList();
            mDataBeans = listBeanList;
            // Page 1 replaces all rows. An empty result shows the empty view and resets
            // no-more-data, 10 or more items leave load-more enabled, and 1 to 9 items mark the
            // end.
            if (page == 1) {
                mZhibufengcaiAdapter.newsItems(mDataBeans);
                mRefreshLayout.finishRefresh();
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (mDataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Later pages append their items. Fewer than 10 new items, for example 7, are
                // appended and then marked as no more data, while 0 items mark the end and undo
                // the page increment.
                if (listBeanList.size() > 0) {
                    mZhibufengcaiAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        hideProgress();
    }
}
