/*
 * Shows one tab of a pull-to-refresh list fetched through YfxmjdlistPresenter for the id passed to
 * newInstance, with the status argument fixed to "2". initView binds the views and creates the
 * presenter. initData then reads the id, installs the adapter, fetches once, and arms two retry
 * paths: pull-to-refresh and a tap on the empty placeholder. Every response arrives in
 * yanfabug_getsubprocesspcSuccess, which replaces the whole adapter list, because load-more is
 * switched off and there is no paging.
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

public class YfxmjdJinXingZhongFragment extends BaseFragment<YfxmjdlistContract.YfxmjdlistPresenter> implements YfxmjdlistContract.YfxmjdlistView<YfxmjdlistContract.YfxmjdlistPresenter> {
    /**
     * Bundle key that newInstance writes and initData reads back, so both must keep using this
     * same field.
     */
    private static String CP_ID = "CP_ID";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private YfxmjdAdapter mAdapter;
    private int selectedPosition = -1;
    /**
     * The last list received; each successful response replaces it rather than appending to it.
     */
    private List<YfxmjdListModel.DataDTO.ListDTO> dataBeans  = new ArrayList<>();
    private String mCpId = "";


    /**
     * Passing the id through arguments instead of a constructor lets Android restore it when it
     * recreates the fragment.
     */
    public static YfxmjdJinXingZhongFragment newInstance(String id){
        YfxmjdJinXingZhongFragment fragment = new YfxmjdJinXingZhongFragment();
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
        // The presenter is created here, so getPageData only works once initView has run.
        prsenter=new YfxmjdlistPresenter(this);
    }

    private void refresh(){
        // Load-more stays off because each request returns the complete list for the tab.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes at once instead of waiting for the response; the success
                // callback calls finishRefresh again, which is harmless.
                refreshLayout.finishRefresh();
                getPageData();
            }
        });
    }

    private void getPageData(){
        // The third argument selects this tab's list; the sibling tabs pass "1" and "3" to the
        // same call.
        prsenter.yanfabug_getsubprocesspc(StringUtil.getUserId(), mCpId, "2");
    }

    @Override
    public void initData() {
        // A missing or blank id becomes "", so the request never carries null; getArguments() is
        // non-null only when the fragment was built by newInstance.
        mCpId = StringUtil.isBlank(getArguments().getString(CP_ID)) ? "" : getArguments().getString(CP_ID);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // Item taps open the detail screen with the tapped item's id; the two "1" arguments
        // configure the adapter for this tab.
        mAdapter = new YfxmjdAdapter(getTargetActivity(), "1", new YfxmjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id) {
                YwbbRwdDetailActivity.startActivity(getTargetActivity(), id);
            }
        }, "1");
        mRvList.setAdapter(mAdapter);
        // The first fetch is issued before the refresh listener is attached, so the first load
        // does not depend on a pull gesture.
        getPageData();
        refresh();

        // Tapping the empty placeholder retries the same request.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        getPageData();
                                                    }
                                                });
    }


    @Override
    public void yanfabug_getsubprocesspcSuccess(YfxmjdListModel model) {
        // When the response carries no data, the list and the placeholder keep their previous
        // state.
        if (model.getData() != null) {
            dataBeans = model.getData().getList();
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // With 0 items the placeholder shows and the footer's no-more flag is reset; with 4
            // items it hides; with 12 items it hides and setNoMoreData(false) is also called.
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
