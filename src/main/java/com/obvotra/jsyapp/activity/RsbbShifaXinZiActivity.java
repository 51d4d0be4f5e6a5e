/*
 * Lists, page by page, the employees paid under one bumenId in one month; the net total comes from
 * the caller rather than a request. initView reads the month, bumenId and amount from the Intent.
 * initData sends the first page request and installs the pull-to-refresh and load-more handlers,
 * and getbumenuserlistSuccess merges each response according to mPage. Tapping an employee opens
 * RsbbPayslipActivity for that user id and the same month.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RsbbShifaXinziAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RsbbYuanGongXinZiModel;
import com.obvotra.jsyapp.contract.RsbbShiFaXinZiContract;
import com.obvotra.jsyapp.presenter.RsbbShiFaXinZiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RsbbShifaXinZiActivity extends BaseTitleActivity<RsbbShiFaXinZiContract.RsbbShiFaXinZiPresenter> implements RsbbShiFaXinZiContract.RsbbShiFaXinZiView<RsbbShiFaXinZiContract.RsbbShiFaXinZiPresenter> {

    /**
     * Extra keys shared by startInstance and initView.
     */
    private static String TIME = "TIME";
    private static String BUMEN_ID = "BUMEN_ID";
    private static String SHIFA_MONET = "SHIFA_MONET";

    private TextView mTvMoneySfje;
    private RecyclerView mRvParent;
    private RelativeLayout mRlQueShengYe;
    private  SmartRefreshLayout refreshLayout;


    private String mTime = "";
    private String mBuMenId = "";
    private String mShiFaMoney = "";
    /**
     * One-based page number sent with every request. Load-more raises it before asking, refresh
     * resets it to 1, and a failed or empty later page steps it back.
     */
    private int mPage = 1;

    /**
     * 适配器
     */
    private RsbbShifaXinziAdapter mAdapter;

    List<RsbbYuanGongXinZiModel.DataDTO> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_shifaxinzi_rsbb;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        mTvMoneySfje = findViewById(R.id.tv_money_sfje);
        mRvParent = findViewById(R.id.rv_parent);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        presenter = new RsbbShiFaXinZiPresenter(this);

        setLeft();
        setTitle("实发工资");

        if (getIntent() != null) {
            mTime = getIntent().getStringExtra(TIME);
            mBuMenId = getIntent().getStringExtra(BUMEN_ID);
            mShiFaMoney = getIntent().getStringExtra(SHIFA_MONET);
        }
        // The header amount is the string passed by the caller and is shown unchanged; no response
        // updates it.
        mTvMoneySfje.setText(mShiFaMoney);
        initAdapter();
    }

    public static void startInstance(Activity mActivity, String time, String bumenId, String shifaMoney) {
        Intent intent = new Intent(mActivity, RsbbShifaXinZiActivity.class);
        intent.putExtra(TIME, time);
        intent.putExtra(BUMEN_ID, bumenId);
        intent.putExtra(SHIFA_MONET, shifaMoney);
        mActivity.startActivity(intent);
    }

    /**
     * 初始化 适配器
     */
    private void initAdapter() {
        mRvParent.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new RsbbShifaXinziAdapter(this, new RsbbShifaXinziAdapter.OnItemInfoListener() {

            @Override
            public void onItemInfoClick(String userid) {
                RsbbPayslipActivity.startInstance(getTargetActivity(), mTime,userid);
            }
        });
        mRvParent.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            getData();
        }
        // The listeners are installed even when the first request was skipped for lack of network,
        // so a pull-to-refresh can still load the list.
        refresh();
    }

    private void getData() {
        // The page is sent as a string, so mPage 3 is sent as "3".
        presenter.getbumenuserlist(mBuMenId, mTime,""+mPage);
    }


    @Override
    public void getbumenuserlistSuccess(RsbbYuanGongXinZiModel listModel) {
        if (listModel.getData() != null) {
            dataBeans = listModel.getData();
            // Page 1 replaces the adapter contents; any later page appends to them.
            if (mPage == 1) {
                mAdapter.newsItems(dataBeans);
                refreshLayout.finishRefresh();
                // An empty first page shows the empty-state view and clears the no-more-data flag,
                // so a later refresh starts with a normal footer.
                if (dataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    refreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // Ten or more rows leave load-more open and fewer mark the end. A first page
                    // of 7 rows sets no-more-data, and the footer stops asking.
                    if(dataBeans.size() >= 10) {
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if(dataBeans.size() > 0) {
                    mAdapter.addItems(dataBeans);
                    refreshLayout.finishLoadMore();
                                        // A later page of under 10 rows, say 4, is added and then
                                        // ends loading for good.
                                        if(dataBeans.size() < 10) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    // An empty later page adds nothing, and stepping back keeps mPage equal to the
                    // last page that returned rows.
                    mPage--;
                }
            }
        } else if (mPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            mPage--;
        }
    }

    private void refresh() {
        // Lets the footer follow the content once no-more-data is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Both handlers wait 500 ms before acting. When offline, they end the running
                // refresh or load-more animation instead of leaving it spinning.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishLoadMore();
                        } else {
                            // The page is raised before the request, which is why the response
                            // handler can choose between appending and replacing from mPage alone.
                            mPage++;
                            getData();
                        }
                    }
                }, 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            mPage = 1;
                            getData();
                        }
                    }
                }, 500);
            }
        });
    }

}
