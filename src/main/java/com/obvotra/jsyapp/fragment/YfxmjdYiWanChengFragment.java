/*
 * Completed-status tab of the same list screen, requesting status "3" and configuring the adapter
 * with "2". Unlike its siblings, a pull waits 500 ms, closes the spinner, and then fetches only if
 * NetUtils reports a connection; otherwise it shows a network-failure toast. The placeholder tap
 * performs the same connectivity check. The initial load in initData runs without any check.
 * Results arrive in yanfabug_getsubprocesspcSuccess, which replaces the list and toggles the
 * placeholder.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YwbbRwdDetailActivity;
import com.obvotra.jsyapp.adapter.YfxmjdAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YfxmjdListModel;
import com.obvotra.jsyapp.contract.YfxmjdlistContract;
import com.obvotra.jsyapp.presenter.YfxmjdlistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YfxmjdYiWanChengFragment extends BaseFragment<YfxmjdlistContract.YfxmjdlistPresenter> implements YfxmjdlistContract.YfxmjdlistView<YfxmjdlistContract.YfxmjdlistPresenter> {
    /**
     * Key linking newInstance's bundle to the read in initData.
     */
    private static String CP_ID = "CP_ID";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private YfxmjdAdapter mAdapter;
    private List<YfxmjdListModel.DataDTO.ListDTO> dataBeans  = new ArrayList<>();
    private int selectedPosition = -1;
    private String mCpId = "";


    /**
     * Keeps the id in arguments so Android can restore it after recreation.
     */
    public static YfxmjdYiWanChengFragment newInstance(String id){
        YfxmjdYiWanChengFragment fragment = new YfxmjdYiWanChengFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CP_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
        // The presenter exists only after initView, and getPageData depends on it.
        prsenter=new YfxmjdlistPresenter(this);
    }

    private void getPageData(){
        // "3" picks this tab's list; the user id and the id from the arguments complete the
        // request.
        prsenter.yanfabug_getsubprocesspc(StringUtil.getUserId(), mCpId,"3");
    }

    private void refresh(){
        // No load-more: every fetch brings back the complete list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 500 ms delay keeps the refresh animation visible briefly before the spinner
                // closes and the network check runs.
                refreshLayout.getLayout().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        refreshLayout.finishRefresh();
                        // When offline, no request is sent and the list keeps its old contents.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            getPageData();
                        }
                    }
                },500);

            }
        });
    }


    @Override
    public void initData() {
        // A null or blank id is turned into ""; getArguments() must be non-null, which newInstance
        // guarantees.
        mCpId = StringUtil.isBlank(getArguments().getString(CP_ID)) ? "" : getArguments().getString(CP_ID);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YfxmjdAdapter(getTargetActivity(), "2", new YfxmjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id) {
                YwbbRwdDetailActivity.startActivity(getTargetActivity(),id);
            }
        }, "2");
        mRvList.setAdapter(mAdapter);

        // This first fetch skips the connectivity check used by the refresh and retry paths.
        getPageData();
        refresh();

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap retries only when a connection is reported; otherwise it only shows the
                // toast.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    getPageData();
                }            }
        });
    }


    @Override
    public void yanfabug_getsubprocesspcSuccess(YfxmjdListModel model) {
        // No data in the response means no UI change.
        if (model.getData() != null) {
            dataBeans = model.getData().getList();
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // 0 items show the placeholder and reset no-more; 1 to 9 items only hide it; 10 or
            // more also clear the no-more flag.
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        }

    }

}
