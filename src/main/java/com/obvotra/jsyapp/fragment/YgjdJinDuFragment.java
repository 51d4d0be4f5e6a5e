/*
 * Lists one user's progress records of a given type through YuanGongGongZuoJinDuPersonPresenter.
 * newInstance puts the user id and type into arguments. initView creates the presenter, and
 * initData reads both values, installs the adapter, fetches once, and wires pull-to-refresh and
 * the placeholder tap to the same request. yanfabug_getreportuserchakanSuccess replaces the list
 * and shows the placeholder when it is empty. Tapping a record opens a detail screen with that
 * record's sub_id and the user id.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YwbbRwdDetailPersionActivity;
import com.obvotra.jsyapp.adapter.YuanGongGongZuoJinDuPersonAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuPersonBean;
import com.obvotra.jsyapp.contract.YuanGongGongZuoJinDuPersonContract;
import com.obvotra.jsyapp.presenter.YuanGongGongZuoJinDuPersonPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YgjdJinDuFragment extends BaseFragment<YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonPresenter> implements YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonView<YuanGongGongZuoJinDuPersonContract.YuanGongGongZuoJinDuPersonPresenter> {
    /**
     * The key string is "CP_ID" even though it carries the user id; newInstance and initData both
     * go through this field, so they stay consistent.
     */
    private static String USER_ID = "CP_ID";
    private static String TYPE = "TYPE";
    private RelativeLayout mRlQueShengYe;
    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;

    private YuanGongGongZuoJinDuPersonAdapter mAdapter;
    /**
     * Package-private, unlike the other fields; it holds the most recent response list.
     */
    List<YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    private String mUId = "";
    private String mType = "";

    /**
     * Both values travel in arguments, so they survive fragment recreation.
     */
    public static YgjdJinDuFragment newInstance(String id,String type){
        YgjdJinDuFragment fragment = new YgjdJinDuFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, id);
        bundle.putString(TYPE, type);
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
        // The presenter must be created before initData calls getPageData.
        prsenter=new YuanGongGongZuoJinDuPersonPresenter(this);
    }


    private void refresh(){
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the spinner immediately; the success callback closes it again after data
                // arrives.
                refreshLayout.finishRefresh();
                getPageData();
            }
        });
    }

    private void getPageData(){
        // Sends the stored user id and type unchanged; no paging parameter exists because
        // load-more is off.
        prsenter.yanfabug_getreportuserchakan(mUId,mType);
    }


    @Override
    public void initData() {
        // Both arguments pass through checkStringBlank before use, and getArguments() is non-null
        // only when the fragment came from newInstance.
        mUId = StringUtil.checkStringBlank(getArguments().getString(USER_ID));
        mType = StringUtil.checkStringBlank(getArguments().getString(TYPE));
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // The adapter receives this fragment itself plus "0"; taps pass the tapped record's sub_id
        // (through checkStringBlank) and mUId to the detail screen.
        mAdapter = new YuanGongGongZuoJinDuPersonAdapter(this, new YuanGongGongZuoJinDuPersonAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO mdto) {
                YwbbRwdDetailPersionActivity.startActivity(getTargetActivity(), StringUtil.checkStringBlank(mdto.getSub_id()),mUId);
            }
        }, "0");
        mRvList.setAdapter(mAdapter);

        // Loads once immediately, then attaches the refresh listener.
        getPageData();
        refresh();
        // Tapping the empty placeholder re-sends the request.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageData();
            }
        });
    }

    @Override
    public void yanfabug_getreportuserchakanSuccess(YuanGongGongZuoJinDuPersonBean bean) {
        // A null data payload leaves the current list and placeholder in place.
        if (bean.getData() != null) {
            dataBeans = bean.getData().getList();
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // With an empty list the placeholder shows and the footer no-more state resets; with
            // 15 records it hides and setNoMoreData(false) is called.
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
