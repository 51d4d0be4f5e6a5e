/*
 * Same list screen as the other tabs, but it requests status "1" and configures the adapter with
 * "0". initView binds the views and creates the presenter. initData then loads once and wires up
 * pull-to-refresh and the placeholder tap, and both of those call getPageData.
 * yanfabug_getsubprocesspcSuccess swaps in the full returned list and decides whether the empty
 * placeholder is visible.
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
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YfxmjdWeiKaiShiFragment extends BaseFragment<YfxmjdlistContract.YfxmjdlistPresenter> implements YfxmjdlistContract.YfxmjdlistView<YfxmjdlistContract.YfxmjdlistPresenter> {
    /**
     * Argument key shared by newInstance and initData.
     */
    private static String CP_ID = "CP_ID";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private YfxmjdAdapter mAdapter;
    private int selectedPosition = -1;
    /**
     * Replaced wholesale by each response; it is never merged with earlier results.
     */
    private List<YfxmjdListModel.DataDTO.ListDTO> dataBeans  = new ArrayList<>();
    private String mCpId = "";


    /**
     * Stores the id in arguments so it survives fragment recreation.
     */
    public static YfxmjdWeiKaiShiFragment newInstance(String id){
        YfxmjdWeiKaiShiFragment fragment = new YfxmjdWeiKaiShiFragment();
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
        // Creating the presenter here is what allows initData's first fetch to run.
        prsenter=new YfxmjdlistPresenter(this);
    }

    private void refresh(){
        // Paging is disabled, so a refresh is always a full reload.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs before the request is sent, so the spinner does not track
                // network time.
                refreshLayout.finishRefresh();
                getPageData();
            }
        });
    }

    private void getPageData(){
        // "1" is the status sent for this tab; userId comes from StringUtil on each call, so it is
        // read fresh every time.
        prsenter.yanfabug_getsubprocesspc(StringUtil.getUserId(), mCpId, "1");
    }

    @Override
    public void initData() {
        // Normalises a null or blank argument to "" before it reaches the presenter; this requires
        // creation through newInstance.
        mCpId = StringUtil.isBlank(getArguments().getString(CP_ID)) ? "" : getArguments().getString(CP_ID);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // The adapter gets "0" in both positions here, where the sibling tabs pass "1" and "2".
        mAdapter = new YfxmjdAdapter(getTargetActivity(), "0", new YfxmjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id) {
                YwbbRwdDetailActivity.startActivity(getTargetActivity(), id);
            }
        }, "0");
        mRvList.setAdapter(mAdapter);
        // Initial load runs before the refresh listener is installed.
        getPageData();
        refresh();

        // The placeholder acts as a retry button when the list is empty.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageData();
            }
        });
    }


    @Override
    public void yanfabug_getsubprocesspcSuccess(YfxmjdListModel model) {
        // A null data payload is ignored entirely, including the finishRefresh call.
        if (model.getData() != null) {
            dataBeans = model.getData().getList();
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // Example: an empty list shows the placeholder and resets the no-more footer; 10 or
            // more items hide it and call setNoMoreData(false).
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
