/*
 * Shows a pull-to-refresh list of entries fetched through the presenter, keyed by the current user
 * id and the stored "organ_id". initView finds the views and creates the presenter. initData then
 * attaches the adapter, issues the first request and wires the refresh handlers. Every request
 * goes through getData, and its result comes back in yanfabug_getreportuserjindupcSuccess, which
 * replaces the list and shows a placeholder view when it is empty. Tapping an item's detail opens
 * YuanGongJinDuActivity with that item's two ids.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YuanGongJinDuActivity;
import com.obvotra.jsyapp.adapter.YwbbYanFaBaoBiaoAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuBean;
import com.obvotra.jsyapp.contract.YuanGongGongZuoJinDuContract;
import com.obvotra.jsyapp.presenter.YuanGongGongZuoJinDuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuanGongGongZuoJinDuFragment extends BaseFragment<YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuPresenter> implements YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuView<YuanGongGongZuoJinDuContract.YuanGongGongZuoJinDuPresenter>{
    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRvZzry;
    private RelativeLayout mRlQueShengYe;
    YwbbYanFaBaoBiaoAdapter mAdapter;
    List<YuanGongGongZuoJinDuBean.DataDTO.ListDTO> mDataBeans = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_yggzjd;
    }

    @Override
    public void initView(View view) {
        mRefreshlayout = view.findViewById(R.id.refreshlayout);
        mRvZzry = (RecyclerView) view.findViewById(R.id.rv_zzry);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        // getData calls methods on prsenter, so this assignment must happen before initData runs
        // the first request.
        prsenter = new YuanGongGongZuoJinDuPresenter(this);
    }

    @Override
    public void initData() {
        initAdapter();
        getData();

        // The empty-state placeholder also works as a retry button and reissues the same request.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        refresh();
    }

    private void getData() {
        // The organ id is read from shared preferences on each call, so a changed value is used by
        // the next refresh.
        prsenter.yanfabug_getreportuserjindupc(StringUtil.getUserId(), SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));
    }

    private void initAdapter() {
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // The listener passes the tapped item's task and remark user ids straight through as the
        // new activity's arguments.
        mAdapter = new YwbbYanFaBaoBiaoAdapter(this, new YwbbYanFaBaoBiaoAdapter.OnItemListener() {
            @Override
            public void onDetailClick(String task_user_id, String remark_user_id) {
                YuanGongJinDuActivity.startActivity(getTargetActivity(), task_user_id, remark_user_id);
            }
        });
        mRvZzry.setAdapter(mAdapter);
    }

    private void refresh() {
        // Load-more is off, so the list only updates through a full pull-to-refresh reload.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay, an offline device gets a toast and the spinner is stopped
                // here. Otherwise the spinner is stopped by the success callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                            return;
                        }
                        getData();
                    }
                }, 500);
            }
        });
    }
    @Override
    public void yanfabug_getreportuserjindupcSuccess(YuanGongGongZuoJinDuBean yuanGongGongZuoJinDuBean) {
        // The response is acted on only when its data is non-null.
        if (yuanGongGongZuoJinDuBean.getData() != null) {
            List<YuanGongGongZuoJinDuBean.DataDTO.ListDTO> dataBeans = yuanGongGongZuoJinDuBean.getData().getList();
            // The new list replaces the old one instead of being appended to it.
            mDataBeans = dataBeans;
            mAdapter.newsItems(dataBeans);
            mRefreshlayout.finishRefresh();
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // With no entries, the placeholder is shown and the no-more-data state is reset.
                mRefreshlayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // The no-more-data flag is cleared only when there are 10 or more entries; with 1
                // to 9 it is left unchanged.
                if (mDataBeans.size() >= 10) {
                    mRefreshlayout.setNoMoreData(false);
                }
            }
        }
    }
}
