/*
 * Shows a paged message list fetched through YiDuPresenter for the user_id stored in preferences,
 * with pull-to-refresh, load-more and a placeholder view for an empty first page. Every fetch goes
 * through getData, which sends the current page number. Page 1 is requested on resume, on
 * pull-to-refresh, on a placeholder tap and when the EventBus string "MSG_OPERATION" arrives,
 * while load-more increments page. YiDuListSuccess receives the result and either replaces the
 * adapter contents (page 1) or appends them, treating a batch of fewer than 10 items as the end of
 * the list. Tapping an item opens MsgInfoActivity with that item and the tag "read".
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MsgInfoActivity;
import com.obvotra.jsyapp.adapter.MsgAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.contract.YiDuContract;
import com.obvotra.jsyapp.presenter.YiDuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YiDuFragment extends BaseFragment<YiDuContract.YiDuPresenter> implements YiDuContract.YiDuView<YiDuContract.YiDuPresenter> {
    private RecyclerView rvList;
    private RelativeLayout mRlQueShengYe;
    private RefreshLayout mRefreshLayout;
    private MsgAdapter msgAdapter;
    /**
     * Read in initView and reused by every request after that.
     */
    private String userId;
    /**
     * One-based page number sent with each request; YiDuListSuccess reads it to choose between
     * replacing and appending, so it must be set before getData is called.
     */
    private int page = 1;
    /**
     * Holds only the latest response batch, replaced on each success, not the full list on screen.
     */
    List<MsgModel.DataBean>dataBeans = new ArrayList<>();
    LinearLayoutManager layoutManager;
    public static YiDuFragment newInstance(){
        YiDuFragment fragmentTwo = new YiDuFragment();
        return fragmentTwo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rx_list;
    }

    @Override
    public void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
        userId = SharePreferencesUtil.getString(getTargetActivity(),"user_id");
    }

    @Override
    public void initData() {
       // The presenter must exist before getData runs, because getData calls it directly.
       prsenter=new YiDuPresenter(this);
        layoutManager=new LinearLayoutManager(getTargetActivity());
        rvList.setLayoutManager(layoutManager);

        msgAdapter = new MsgAdapter(this, new MsgAdapter.OnItemReadListener() {
            @Override
            public void onItemReadClick(int pos, MsgModel.DataBean dataBean) {
                startActivity(MsgInfoActivity.starIntent(getActivity(),dataBean,"read"));
            }
        });
        rvList.setAdapter(msgAdapter);
        refresh();
        // warning 点击缺省页重新请求数据
        mRlQueShengYe.setOnClickListener(view -> {
            // The reload runs only when Utils.isFastClick returns true and the device is
            // connected; it hides the placeholder and shows progress before asking for page 1.
            if (Utils.isFastClick()){
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        });
    }
    private void getData() {
        // The page goes out as a decimal string, e.g. page 3 becomes "3".
        prsenter.postYiduMsg(userId,""+page);
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册事件
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe
    public void onEvent(String type) {
        // Any other string posted on EventBus is ignored; "MSG_OPERATION" reloads from page 1
        // without showing progress.
        if("MSG_OPERATION".equals(type)){
            if (!NetUtils.iConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                page=1;
                getData();
            }
        }
    }
    /**
     * @Description ：  刷新
     */
    private void refresh() {
        // warning 设置是否加载到底可见提示
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Each handler waits 500 ms, then closes its own refresh or load-more indicator
                // whether or not a request was sent; when offline the page number is left
                // unchanged.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!NetUtils.iConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else{
                            page = 1;
                            getData();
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
                        if(!NetUtils.iConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        }else{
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
    public void YiDuListSuccess(MsgModel model) {
        dataBeans = model.getData();
        // Worked example: a page-1 result of 7 items fills the list and marks no more data, 10 or
        // more keeps load-more on, and 0 shows the placeholder; on page 3, 4 items are appended
        // and then no more data is set, while 0 items set no more data and step page back to 2, so
        // the next load-more asks for page 3 again.
        if (page == 1) {
            msgAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page resets the no-more-data state while the placeholder is
                // shown.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (dataBeans.size() > 0) {
                //更新数据
                msgAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // Progress shown by onResume or a placeholder tap is hidden here on every success path.
        hideProgress();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with a progress indicator each time the fragment resumes.
        if (!NetUtils.iConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            getData();
        }
    }
}
