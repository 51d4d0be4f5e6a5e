/*
 * Shows the user's leave records as a paged list keyed by the user_id in shared preferences, using
 * the same page-1 refresh and increment-on-load-more scheme that LeaveRecordSuccess relies on.
 * Tapping a row remembers its position and opens LeaveRecordDetailsActivity. A result for request
 * code 2 then either updates that row through the adapter's change method or reloads page 1. The
 * screen uses the activity_send_message layout with its ib_send_msg button hidden, and it receives
 * String events but ignores them.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.LeaveRecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.QingjiajiluModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.LeaveRecordContract;
import com.obvotra.jsyapp.presenter.LeaveRecordPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LeaveRecordActivity extends BaseTitleActivity<LeaveRecordContract.LeaveRecordPresenter> implements LeaveRecordContract.LeaveRecordView<LeaveRecordContract.LeaveRecordPresenter> {


    private RecyclerView mRvList;
    /**
     * User id read once from shared preferences in initView and sent with every page request.
     */
    private String userId = "";
    private ImageButton mIbSendMsg;
    private LeaveRecordAdapter mLeaveRecordAdapter;
    private RefreshLayout mRefreshLayout;
    private int page = 1;
    private RelativeLayout mRlQueShengYe;

    @Override

    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mIbSendMsg = findViewById(R.id.ib_send_msg);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        userId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");
    }

    List<QingjiajiluModel.DataBean> dataBeans = new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    public void initData() {
        // The layout's send button is hidden on this screen.
        mIbSendMsg.setVisibility(View.GONE);
        setTitle("请假记录");
        setLeft();
        presenter = new LeaveRecordPresenter(this);
        //RecyclerView
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mLeaveRecordAdapter = new LeaveRecordAdapter(this, new LeaveRecordAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(QingjiajiluModel.DataBean dataBean, int pos) {
                // position is kept for onActivityResult, which applies a revoke result to this
                // row.
                position = pos;
                LeaveRecordDetailsActivity.startIntent(LeaveRecordActivity.this, "", dataBean.getQingjia_id(), "");
            }
        });
        mRvList.setAdapter(mLeaveRecordAdapter);
        // When offline, the first load only shows a toast and the list stays empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.PostLeaveRecord("" + page, userId);
        }

        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh and load-more both wait 500 ms before requesting; when offline, the
                // spinner ends at once.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.PostLeaveRecord("" + page, userId);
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
                            // page is advanced before the response arrives and stepped back in
                            // LeaveRecordSuccess if that page is empty or has no data.
                            page++;
                            presenter.PostLeaveRecord("" + page, userId);
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * Adapter index of the last tapped row; it stays 0 until a row is tapped.
     */
    private int position = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled. QJ_REVOKE_RESULT updates the remembered row in place,
        // while QJ_UPDATE_RESULT resets page to 1 and reloads, which replaces any rows loaded from
        // later pages.
        if (requestCode == 2) {
            if (resultCode == NewConstans.QJ_REVOKE_RESULT) {
                mLeaveRecordAdapter.change(position);
            }
            if (resultCode == NewConstans.QJ_UPDATE_RESULT) {
                page = 1;
                presenter.PostLeaveRecord("" + page, userId);
            }
        }

    }

    @Override
    public void LeaveRecordSuccess(QingjiajiluModel qingjiajiluModel) {
        // A null data field leaves the list unchanged; it ends the spinner and steps an advanced
        // page back.
        if (qingjiajiluModel.getData() != null) {
            dataBeans = qingjiajiluModel.getData();
            // Page 1 replaces the rows; a later page appends to them.
            if (page == 1) {
                mLeaveRecordAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // Ten rows count as a full page: 10 or more keep load-more open, and fewer
                    // mark that there is no more data.
                    if (dataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A later page with 3 rows is appended and closes load-more. An empty page also
                // closes load-more and moves page back to the last page that returned rows.
                if (dataBeans.size() > 0) {
                    mLeaveRecordAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }

        } else if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            page--;
        }
        // Runs on every path, which ends the first-load spinner.
        hideProgress();
    }

    /**
     * String events delivered here are ignored.
     */
    @Override
    @Subscribe
    public void onEvent(String msg) {

    }

    @Override
    public int setContentView() {

        // The rl_que_sheng_ye and ib_send_msg views looked up in initView come from this layout.
        return R.layout.activity_send_message;
    }
}
