/*
 * Shows a paged list of progress items for one product and opens the three-tab progress screen for
 * a tapped item. initData reads the product id and name, wires the adapter and the pull-to-refresh
 * listeners, then loads page 1 through getData. The presenter answers in
 * newgetappreportlistSuccess, which replaces the list for page 1 or appends to it for later pages.
 * The page field is the shared state: refresh and the empty-state view reset it to 1, load-more
 * raises it, and an empty later page lowers it back. A page with fewer than 10 items is treated as
 * the last one.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YanFaXiangMuJinDuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.contract.YanFaJinDuXiangMuContract;
import com.obvotra.jsyapp.presenter.YanFaJinDuXiangMuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 研发项目进度项目
 */
public class YanFaJinDuXiangMuActivity extends BaseTitleActivity<YanFaJinDuXiangMuContract.YanFaJinDuXiangMuPresenter> implements YanFaJinDuXiangMuContract.YanFaJinDuXiangMuView<YanFaJinDuXiangMuContract.YanFaJinDuXiangMuPresenter> {

    private SmartRefreshLayout mRefreshLayout;
    private YanFaXiangMuJinDuAdapter mAdapter;

    private RecyclerView mRvList;
    /**
     * 1-based page number sent with each request; the success callback reads it to decide between
     * replacing and appending.
     */
    private int page = 1;
    private RelativeLayout mRlQueShengYe;
    /**
     * Holds only the most recent page from the server, not everything the adapter shows.
     */
    private List<YanFaXiangMuJinDuBean.DataDTO.ListDTO> dataBeans;

    private static String CHANPIN_ID = "CHANPIN_ID";
    private static String CHANPIN_NAME = "CHANPIN_NAME";
    private String mChanPinId = "";
    private String mChanPinName = "";

    /**
     * chanpinId is sent as a request filter and chanpinName becomes the screen title.
     */
    public static void startInstance(Activity activity, String chanpinId, String chanpinName) {
        Intent intent = new Intent(activity, YanFaJinDuXiangMuActivity.class);
        intent.putExtra(CHANPIN_ID, chanpinId);
        intent.putExtra(CHANPIN_NAME, chanpinName);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);

        presenter = new YanFaJinDuXiangMuPresenter(this);
    }

    @Override
    public void initData() {
        mChanPinId = StringUtil.checkStringBlank(getIntent().getStringExtra(CHANPIN_ID));
        mChanPinName = StringUtil.checkStringBlank(getIntent().getStringExtra(CHANPIN_NAME));
        setLeft();
        setTitle(mChanPinName);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YanFaXiangMuJinDuAdapter(getTargetActivity(), new YanFaXiangMuJinDuAdapter.OnItemListener() {
            @Override
            public void onItemClick(String xiangmuId, String xiangmuName, String type) {
                // Tab index for the next screen: wks gives 0, jxz gives 1, ywc gives 2, and any
                // other type stays at 0; for example, type jxz opens the second tab.
                int pagePo = 0;
                if (type.equals("wks")) {
                    pagePo = 0;
                } else if (type.equals("jxz")) {
                    pagePo = 1;
                } else if (type.equals("ywc")) {
                    pagePo = 2;
                }
                // The tapped item's id and name fill the product id and name parameters of the
                // next screen.
                YanFaXiangMuJinDuActivity.startActivity(getTargetActivity(), pagePo, xiangmuId, xiangmuName);
            }
        });
        mRvList.setAdapter(mAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // Tapping the empty-state view retries from the first page; without a
                    // connection it only shows a toast and the view stays visible.
                    page = 1;
                    getData();
                }
            }
        });
        // refresh above only installs listeners; this call makes the first request.
        page = 1;
        getData();

    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void newgetappreportlistSuccess(YanFaXiangMuJinDuBean data) {
        // A null data payload leaves the list, the page number and the refresh footer untouched.
        if (data.getData() != null) {
            dataBeans = data.getData().getList();
            // Page 1 replaces the list; for example, 7 items fill the adapter and set no more
            // data, while 10 or more keep load-more enabled.
            if (page == 1) {
                mAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {//没数据
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // Clearing the no-more-data flag after an empty first page puts the footer
                    // back in its normal state.
                    mRefreshLayout.resetNoMoreData();//重置无更多数据
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeans.size() >= 10) {//有更多数据
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // For example, page 3 returning 4 items appends them and ends loading with no more
                // data, while an empty page 3 sets page back to 2 so the next load-more asks for
                // page 3 again.
                if (data.getData().getList().size() > 0) {
                    mAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
    }


    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//开启是否跟随内容变化
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any refresh animation is ended at once; the load-more footer is closed later by
                // the success callback or, when offline, right here.
                refreshLayout.finishRefresh();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed immediately, before the reload, so the pull gesture does
                // not wait for the server.
                refreshlayout.finishRefresh();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    page = 1;
                    getData();
                }
            }
        });
    }



    //获取数据
    private void getData() {
        // The page number is sent as a string alongside the user id and the product id.
        presenter.newgetappreportlist(StringUtil.getUserId(), page + "", mChanPinId);
    }
}
