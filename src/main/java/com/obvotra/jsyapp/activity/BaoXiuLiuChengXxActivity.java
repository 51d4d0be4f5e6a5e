/*
 * Lists the progress steps of one repair request, with rows that can place a phone call. initView
 * sets up the list with an adapter whose call callback dials the tapped number through
 * Tools.callPhone. initData asks the presenter for the details of the "baoxiu_id" intent extra,
 * but only when a network connection is present, and shows progress while the request runs.
 * progressDetailsSuccess gives the steps and the repairer's and reviewer's phone numbers to the
 * adapter, then hides the progress.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuJinDuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.contract.BaoXiuLiuChengXxContract;
import com.obvotra.jsyapp.presenter.BaoXiuLiuChengXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

/**
 * 报修申请详情
 */

public class BaoXiuLiuChengXxActivity extends BaseTitleActivity<BaoXiuLiuChengXxContract.BaoXiuLiuChengXxPresenter>
        implements BaoXiuLiuChengXxContract.BaoXiuLiuChengXxView<BaoXiuLiuChengXxContract.BaoXiuLiuChengXxPresenter> {

    private RecyclerView mRvList;
    private TextView mTvShenheRen;
    private BaoXiuJinDuAdapter baoXiuJinDuAdapter;

    @Override
    public void initView() {
        mTvShenheRen = (TextView) findViewById(R.id.tv_shenhe_ren);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        // Created before initData, which relies on presenter being set.
        presenter = new BaoXiuLiuChengXxPresenter(this);

        setTitle("详情");
        setLeft(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        baoXiuJinDuAdapter = new BaoXiuJinDuAdapter(this, new BaoXiuJinDuAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(String content) {
                // The number from the row goes through checkStringBlank before Tools.callPhone
                // dials it.
                Tools.callPhone(BaoXiuLiuChengXxActivity.this,
                        StringUtil.checkStringBlank(content));
            }
        });
        mRvList.setAdapter(baoXiuJinDuAdapter);
    }

    @Override
    public void initData() {
        // Without a connection, the user gets only a toast; no request is sent and no progress is
        // shown, so the list stays empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.progressDetails(getIntent().getStringExtra("baoxiu_id"));
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_baoxiu_jindu;
    }

    @Override
    public void progressDetailsSuccess(ProgressDetailsModel bean) {
        // When the step list is empty, the adapter receives nothing, yet hideProgress below still
        // closes the progress from initData.
        if (bean.getData().getList().size() > 0) {
            baoXiuJinDuAdapter.addItems(bean.getData().getList(),
                    bean.getData().getWeixiuren_phone(),
                    bean.getData().getShenheren_phone());
        }

        hideProgress();
    }
}
