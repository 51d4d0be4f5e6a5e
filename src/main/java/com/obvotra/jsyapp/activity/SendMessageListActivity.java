/*
 * Shows the current user's sent messages as a paged list with pull-to-refresh and load-more, and
 * opens a message's details when a row is tapped. Each load goes through the presenter with the
 * user id and a page number, and the result comes back in SendMsgListSuccess. The page field is
 * shared by the first load, refresh, load-more, the empty-state retry and the return from
 * SendMessageActivity. The success callback reads that field to decide whether to replace or
 * append rows.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SendMsgListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.SendMsgListModel;
import com.obvotra.jsyapp.contract.SendMessageListContract;
import com.obvotra.jsyapp.presenter.SendMessageListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SendMessageListActivity extends BaseTitleActivity<SendMessageListContract.SendMessageListPresenter> implements SendMessageListContract.SendMessageListView<SendMessageListContract.SendMessageListPresenter>, View.OnClickListener {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private ImageButton mIbSendMsg;
    private SendMsgListAdapter sendMsgListAdapter;
    LinearLayoutManager layoutManager;
    /**
     * One-based page number, sent as a string. Every full reload sets it to 1, load-more raises it
     * before the request, and an empty load-more page lowers it again.
     */
    private int page = 1;
    /**
     * Holds only the rows of the latest response; the accumulated list lives in the adapter.
     */
    List<SendMsgListModel.DataBean> dataBeans = new ArrayList<>();
    /**
     * Empty-state view: shown when page 1 comes back empty, and tapping it reloads page 1.
     */
    private RelativeLayout mRlQueShengYe;

    @Override
    public int setContentView() {
        return R.layout.activity_send_message;
    }


    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mIbSendMsg = (ImageButton) findViewById(R.id.ib_send_msg);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);

    }

    @Override
    public void initData() {
        mIbSendMsg.setOnClickListener(this);
        setTitle("发消息");
        setLeft();
        presenter = new SendMessageListPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // The tapped row's id goes under the "msg_id" extra, which SendMsgInfoActivity reads to
        // fetch the details.
        sendMsgListAdapter = new SendMsgListAdapter(this, new SendMsgListAdapter.OnItemReadListener() {

            @Override
            public void onItemReadClick(String msgId) {
                Intent intent = new Intent(getTargetActivity(), SendMsgInfoActivity.class);
                intent.putExtra("msg_id", msgId);
                startActivity(intent);
            }
        });
        mRvList.setAdapter(sendMsgListAdapter);
        // When offline, nothing is requested and the list stays empty until the user refreshes or
        // returns from composing.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.postSendMsgList(SharePreferencesUtil.getString(getTargetActivity(), "user_id"), page + "");
        }
        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // trigger a second request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The network check and request run 500 ms after the pull. When offline, the
                // indicator must be finished here, because no success callback will come to finish
                // it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                            return;
                        } else {
                            page = 1;
                            presenter.postSendMsgList(StringUtil.getUserId(), page + "");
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
                            return;
                        } else {
                            // The page is advanced before the request, so SendMsgListSuccess sees
                            // a page above 1 and appends instead of replacing.
                            page++;
                            presenter.postSendMsgList(SharePreferencesUtil.getString(getTargetActivity(), "user_id"), page + "");
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // The empty view is hidden before reloading; SendMsgListSuccess shows it again
                    // if page 1 is still empty.
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.postSendMsgList(SharePreferencesUtil.getString(getTargetActivity(), "user_id"), page + "");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick. Only result code 3
        // from that screen reloads the list from page 1.
        if (requestCode == 1 && resultCode == 3) {
            mRlQueShengYe.setVisibility(View.GONE);
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                page = 1;
                presenter.postSendMsgList(SharePreferencesUtil.getString(getTargetActivity(), "user_id"), page + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ib_send_msg:
                    startActivityForResult(SendMessageActivity.class, 1);
                    break;
            }
        }
    }


    /**
     * Branches on the page field set by the caller. Page 1 replaces the adapter's rows and ends
     * the refresh; later pages append and end the load-more.
     */
    @Override
    public void SendMsgListSuccess(SendMsgListModel model) {
        dataBeans = model.getData();
        if (page == 1) {
            sendMsgListAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten rows act as a full page: 10 rows leave load-more open, while 7 rows mark the
                // list as having no more data.
                if (dataBeans.size() >= 10)
                    mRefreshLayout.setNoMoreData(false);
                else
                    mRefreshLayout.setNoMoreData(true);
            }
        } else {
            if (model.getData().size() > 0) {
                sendMsgListAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10)
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // This undoes the increment so the next load-more asks for the same page again.
                // For example, page 2 becomes 3, returns no rows, and goes back to 2, so the next
                // pull requests 3.
                --page;
            }

        }

        // Hides the progress shown for the first load, the retry and the reload after composing;
        // the refresh and load-more paths never show it.
        hideProgress();
    }
}
