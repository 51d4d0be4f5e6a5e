/*
 * Lists overtime records for one count time and one user, with pull-to-refresh and a tappable
 * empty-state view that retries the load. The target user defaults to the logged-in user and can
 * be overridden by the launching intent. initView creates the presenter, getData sends the
 * request, and postJiaBanTongJiCkSuccess fills the adapter and toggles the empty state. Tapping a
 * record opens its details by overtime id.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiabanTjCkAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiabanTjCkModel;
import com.obvotra.jsyapp.contract.JiaBanTongJiCkContract;
import com.obvotra.jsyapp.presenter.JiaBanTongJiCkPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 加班统计查看
 */
public class JiaBanTongJiCkActivity extends BaseTitleActivity<JiaBanTongJiCkContract.JiaBanTongJiCkPresenter>
implements JiaBanTongJiCkContract.JiaBanTongJiCkView<JiaBanTongJiCkContract.JiaBanTongJiCkPresenter> {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlQueShengYe;

    /**
     * Preset to the current user in initData and replaced only when the USER_ID extra is non-null.
     */
    private String mUserId = "";
    /**
     * Left empty when no COUNT_TIME extra is given, and sent to the presenter as is.
     */
    private String mCountTime = "";
    private JiabanTjCkAdapter mJiabanTjCkAdapter;

    @Override
    public int setContentView() {
        return R.layout.rx_list_top_10;
    }

    /**
     * Intent keys shared by startInstance and initData; changing one side without the other loses
     * the value.
     */
    private static String COUNT_TIME = "COUNT_TIME";
    private static String USER_ID = "USER_ID";

    public static void startInstance(Activity groupActivity, String countTime, String userId) {
        Intent intent = new Intent(groupActivity, JiaBanTongJiCkActivity.class);
        intent.putExtra(COUNT_TIME, countTime);
        intent.putExtra(USER_ID, userId);
        groupActivity.startActivity(intent);
    }


    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);

        // getData calls this presenter, so it must exist before any load starts.
        presenter = new JiaBanTongJiCkPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("加班统计");
        mUserId = StringUtil.getUserId();
        if (getIntent().getStringExtra(COUNT_TIME) != null) {
            mCountTime = getIntent().getStringExtra(COUNT_TIME);
        }
        if (getIntent().getStringExtra(USER_ID) != null) {
            mUserId = getIntent().getStringExtra(USER_ID);
        }
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
        rlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when Utils.isFastClick() returns true, and also checks connectivity
                // first.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        getData();
                    }
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Vertical divider 10dp tall, converted to pixels for the current screen density, in color
        // cl_F5F5F5.
        rvList.addItemDecoration(new RecycleViewDivider(getTargetActivity(), LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));

        jbtjckAdapter();

        refresh();
    }

    private void jbtjckAdapter() {
        mJiabanTjCkAdapter = new JiabanTjCkAdapter(JiaBanTongJiCkActivity.this, new JiabanTjCkAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(JiabanTjCkModel.DataDTO model) {
                // Only the overtime id is passed on; the details screen is opened through its
                // static startIntent.
                JiabanRecordDetailsActivity.startIntent(getTargetActivity(), model.getOvertime_id());
            }
        });
        rvList.setAdapter(mJiabanTjCkAdapter);
    }


    /**
     * 加班查看 成功
     */
    @Override
    public void postJiaBanTongJiCkSuccess(JiabanTjCkModel model) {
        // A null data list leaves both the adapter and the empty state unchanged; the progress is
        // still hidden.
        if (model.getData() != null) {
            if (model.getData().size() > 0) {
                mJiabanTjCkAdapter.newsItems(model.getData());
                rlQueShengYe.setVisibility(View.GONE);
            } else {
                // An empty list shows the placeholder, but the adapter keeps any items from an
                // earlier load.
                rlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();
    }

    private void getData() {
        presenter.postJiaBanTongJiCk(mCountTime, mUserId);
    }

    private void refresh() {
        // Load-more is turned off, so only pull-down refresh reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, then sends the request and ends the refresh animation right away,
                // without waiting for the response; results appear later through the success
                // callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            getData();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, (long) 500);
            }
        });
    }

}
