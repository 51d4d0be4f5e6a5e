/*
 * Lists the user's messages from NoDuPresenter one page at a time, with pull-to-refresh,
 * load-more, and an empty-state view that also works as a retry button. Each reload sets page to 1
 * and calls getData, which sends userId and the page number. NoDuListSuccess then replaces or
 * appends the adapter items and sets the footer's no-more-data state from the page size. Reloads
 * happen on resume, on a pull refresh, on a tap on the empty view, on a "push_new_msg" EventBus
 * string, and when MsgInfoActivity returns MSG_RESULT.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MsgInfoActivity;
import com.obvotra.jsyapp.adapter.MsgAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.NoDuContract;
import com.obvotra.jsyapp.presenter.NoDuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoDuFragment extends BaseFragment<NoDuContract.NoDuPresenter> implements NoDuContract.NoDuView<NoDuContract.NoDuPresenter> {
    private RecyclerView rvList;
    private MsgAdapter msgAdapter;
    /**
     * The page number starts at 1. Load-more raises it before the request, and NoDuListSuccess
     * lowers it again when that page comes back empty.
     */
    private int page = 1;
    LinearLayoutManager layoutManager;
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mRlQueShengYe;
    private String userId = "";
    /**
     * Holds only the most recent page returned, not the whole list the adapter shows.
     */
    List<MsgModel.DataBean> dataBeans = new ArrayList<>();


    public NoDuFragment() {
    }

    public static NoDuFragment newInstance() {
        NoDuFragment fragment = new NoDuFragment();
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        rvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mRlQueShengYe = (RelativeLayout) rootView.findViewById(R.id.rl_que_sheng_ye);
        userId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");
    }

    /**
     * Adapter index of the last message tapped, set just before MsgInfoActivity is started.
     */
    private int position;

    @Override
    public void initData() {
        prsenter = new NoDuPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        rvList.setLayoutManager(layoutManager);
        msgAdapter = new MsgAdapter(this, new MsgAdapter.OnItemReadListener() {
            @Override
            public void onItemReadClick(int positione, MsgModel.DataBean dataBean) {
                position = positione;
                startActivityForResult(MsgInfoActivity.starIntent(getActivity(), dataBean, "unread"), NewConstans.MSG_REQUEST);
            }
        });
        rvList.setAdapter(msgAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // The empty view is hidden before the reload, and NoDuListSuccess shows it
                    // again if page 1 comes back empty.
                    mRlQueShengYe.setVisibility(View.GONE);
                    page = 1;
                    getData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the MSG_REQUEST launch with MSG_RESULT is handled. The bottom-bar
        // badge at index 1 is first reset from the stored push_msg_num, then page 1 is fetched
        // again.
        if (requestCode == NewConstans.MSG_REQUEST && resultCode == NewConstans.MSG_RESULT) {
            if (getActivity() instanceof MainActivity) {
                int push_msg_num = SharePreferencesUtil.getInt(getActivity(), "push_msg_num");
                ((MainActivity) getActivity()).mBottomBarLayout.setUnread(1, push_msg_num);
            }
            if (!NetUtils.iConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                page = 1;
                getData();
            }
        }
    }

    private void getData() {
        prsenter.postNoduMsg(userId, page + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which drops any pages that load-more had added.
        if (!NetUtils.iConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered checks prevent a second registration, which EventBus rejects with an
        // exception, and prevent unregistering a subscriber that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(String pushMes) {
        // Only the exact string push_new_msg triggers a reload; any other String posted on the
        // default bus is ignored.
        if ("push_new_msg".equals(pushMes)) {
            if (!NetUtils.iConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                page = 1;
                getData();
            }
        }
    }

    private void refresh() {

        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The work runs 500 ms after the gesture. finishRefresh is called whether or not
                // the network check passed, so the header closes even when offline.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            getData();
                            // Only a pull refresh also asks for the unread counts that
                            // GetAllUnreadCountsSuccess stores.
                            getUnReadNum();
                        }

                        mRefreshLayout.finishRefresh();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // page is raised before the request, and if that page is empty
                            // NoDuListSuccess lowers it back. For example, an empty page 2 returns
                            // page to 1, so the next load-more asks for page 2 again.
                            page++;
                            getData();

                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.rx_list;
    }

    @Override
    public void NoDuListSuccess(MsgModel model) {
        List<MsgModel.DataBean> data = model.getData();
        dataBeans = data;
        // The branch depends on the current page field: page 1 replaces the adapter items, and any
        // higher page appends to them.
        if (page == 1) {
            msgAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten items count as a full page. A first page of 10 or more keeps load-more
                // enabled, while a first page of 7 items marks that there is no more data.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // An empty later page ends loading and undoes the increment made in onLoadMore.
            if (data.size() <= 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            } else {
                msgAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                // A short non-empty page, for example 4 items, is appended and then also marked as
                // the last one.
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }


    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel model) {
        String newuser_id = model.getData().getNewuser_id();
        String organ_id = model.getData().getOrgan_id();
        // A newuser_id of "0" leaves the stored user_id unchanged and any other value replaces it,
        // but this fragment's userId field keeps the value read in initView.
        if (!"0".equals(newuser_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "user_id", newuser_id);
        }
        // When organ_id is "0", a fixed organ name and that "0" are stored; any other organ_id
        // stores nothing here.
        if ("0".equals(organ_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "organ_name", "示例机构");
            SharePreferencesUtil.putString(getTargetActivity(), "organ_id", organ_id);
        }
        int count1 = model.getData().getCount1();
        int count2 = model.getData().getCount2();
        // For example, count1 = 3 and count2 = 5 store a total of 8, push_msg_num 5 and
        // push_db_num 3.
        SharePreferencesUtil.putInt(getTargetActivity(), "push_total_no_reading", count1 + count2);
        SharePreferencesUtil.putInt(getTargetActivity(), "push_msg_num", count2);
        SharePreferencesUtil.putInt(getTargetActivity(), "push_db_num", count1);
        // Bottom-bar slot 1 shows count2 and slot 2 shows count1, matching the push_msg_num and
        // push_db_num keys. The badge update happens only when the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).mBottomBarLayout.setUnread(1, count2);
            ((MainActivity) getActivity()).mBottomBarLayout.setUnread(2, count1);
            Utils.setBadgeNum(getActivity());
        }
    }

    private void getUnReadNum() {
        prsenter.GetAllUnreadCounts(userId);

    }

}
