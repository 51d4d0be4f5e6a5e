/*
 * Hosts a pull-to-refresh list. initView binds the SmartRefreshLayout, the RecyclerView and the
 * mRlQueShengYe layout. initData attaches a vertical YwbbYgjdDetailAdapter, calls getData once,
 * and wires getData to taps on mRlQueShengYe and to pull-down refresh. getData is the single entry
 * point shared by all three triggers.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YwbbYgjdDetailAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class YwbbYgjdDetailActivity extends BaseTitleActivity {


    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRvZzry;
    private RelativeLayout mRlQueShengYe;
    private YwbbYgjdDetailAdapter mAdapter;

    @Override
    public void initView() {
        mRefreshlayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        mRvZzry = (RecyclerView) findViewById(R.id.rv_zzry);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        initAdapter();
        getData();
        // Tapping mRlQueShengYe calls getData directly, without the connectivity check that the
        // refresh listener performs.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        refresh();
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    /**
     * Attaches the adapter with a vertical linear layout. It runs first in initData, ahead of
     * getData.
     */
    private void initAdapter(){
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YwbbYgjdDetailAdapter(getTargetActivity());
        mRvZzry.setAdapter(mAdapter);

    }

    private void refresh() {
        // Only pull-down refresh is enabled. Load-more is turned off, so pulling up never triggers
        // a further load.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, the refresh is finished right here so the spinner stops. The
                // online branch finishes it after loading the data.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshlayout.finishRefresh();
                } else {
                    getData();
                    refreshlayout.finishRefresh();
                }
            }
        });
    }

    private void getData() {

    }
}
