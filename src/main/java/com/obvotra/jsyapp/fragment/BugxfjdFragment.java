/*
 * Lists bugs filtered by a product id and a type, and opens a detail screen when one is tapped.
 * newInstance puts both values into the fragment arguments, and initData reads them back before
 * any request is made. getData sends them, together with the stored organ_id, through the
 * presenter. Lists reload by pull-to-refresh or by tapping the empty-state layout.
 * yanfabug_getpcbuglistSuccess pushes each list into the adapter and switches the empty state and
 * the no-more-data flag.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BugSbDetailActivity;
import com.obvotra.jsyapp.adapter.BugxfjdPersonAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BugxfjdPersonBean;
import com.obvotra.jsyapp.contract.BugXfjdlistContract;
import com.obvotra.jsyapp.presenter.BugXfjdlistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BugxfjdFragment extends BaseFragment<BugXfjdlistContract.BugXfjdlistPresenter> implements BugXfjdlistContract.BugXfjdlistView<BugXfjdlistContract.BugXfjdlistPresenter>{
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private BugxfjdPersonAdapter mAdapter;
    /**
     * Starts empty and is replaced by the list from each response.
     */
    private List<BugxfjdPersonBean.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    private String mType;
    /**
     * Argument keys shared by newInstance and initData; both must use the same key for each value.
     */
    private static String CP_ID = "CP_ID";
    private static String TYPE = "TYPE";
    /**
     * Empty until initData reads the argument.
     */
    private String mCpId = "";
    /**
     * Create this fragment only through this method, because initData reads getArguments() without
     * a null check.
     */
    public static BugxfjdFragment newInstance(String id,String type){
        BugxfjdFragment bugxfjdFragment = new BugxfjdFragment();
        Bundle bundle  = new Bundle();
        bundle.putString(CP_ID,id);
        bundle.putString(TYPE,type);
        bugxfjdFragment.setArguments(bundle);
        return bugxfjdFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }
    @Override
    public void initView(View v) {
        mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) v.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) v.findViewById(R.id.rl_que_sheng_ye);
        prsenter = new BugXfjdlistPresenter(this);
    }
    private void refresh() {
        mRefreshLayout.setEnableLoadMore(false);//将不会再触发加载事件
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//打开后在数据全部加载完成时，FooterView将会跟随内容而不是固定在原地。
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // On a pull, the indicator is closed after a 500 ms delay, and only then is the
                // network checked and the list requested again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            getData();
                        }
                    }
                }, 500);
            }
        });
    }
    private void getData() {
        // Sends organ_id from shared preferences plus mType and mCpId, so initData must have read
        // the arguments before the first call.
        prsenter.yanfabug_getpcbuglist(SharePreferencesUtil.getString(getTargetActivity(),"organ_id"),mType,mCpId);
    }
    @Override
    public void initData() {
        // Both arguments pass through StringUtil.checkStringBlank before getData uses them.
        mCpId = StringUtil.checkStringBlank(getArguments().getString(CP_ID));
        mType = StringUtil.checkStringBlank(getArguments().getString(TYPE));
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new BugxfjdPersonAdapter(getTargetActivity(), new BugxfjdPersonAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(String ids) {
                // Tapping an item opens the detail screen with the ids the adapter reports for it.
                BugSbDetailActivity.startActivity(getTargetActivity(),ids);
            }
        });
        mRvList.setAdapter(mAdapter);
        // Unlike the pull and retry paths, this first request is sent without a network check, and
        // it is sent before the refresh listener is installed.
        getData();
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                }else {
                    getData();
                }
            }
        });
    }
    @Override
    public void yanfabug_getpcbuglistSuccess(BugxfjdPersonBean model) {
        if (model.getData() != null){
            // Every list, including an empty one, replaces the adapter's items, so an empty reply
            // clears the rows on screen.
            dataBeans = model.getData().getList();
            mAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // With 0 items the empty state is shown and the no-more-data flag is reset. With 10 or
            // more, the flag is cleared through setNoMoreData(false). With 1 to 9 items, the flag
            // is left as it was.
            if (dataBeans.size() == 0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else{
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10){
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        }
    }
}
