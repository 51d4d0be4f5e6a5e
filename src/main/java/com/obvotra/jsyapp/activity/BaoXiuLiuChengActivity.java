/*
 * Shows the progress steps of one repair request in a list whose rows can dial a phone number.
 * initView connects the list to an adapter whose call callback hands the tapped number to
 * Tools.callPhone. When a network connection is present, initData shows progress and asks the
 * presenter for the details of the "baoxiu_id" extra. progressDetailsSuccess passes the steps,
 * together with the repairer's and reviewer's phone numbers, to the adapter and hides the
 * progress.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuJinDuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.contract.BaoXiuLiuChengContract;
import com.obvotra.jsyapp.presenter.BaoXiuLiuChengPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

/**
 * 报修申请详情
 */

public class BaoXiuLiuChengActivity extends BaseTitleActivity<BaoXiuLiuChengContract.BaoXiuLiuChengPresenter>
        implements BaoXiuLiuChengContract.BaoXiuLiuChengView<BaoXiuLiuChengContract.BaoXiuLiuChengPresenter> {

    private RecyclerView mRvList;
    private TextView mTvShenheRen;
    private BaoXiuJinDuAdapter baoXiuJinDuAdapter;

    @Override
    public void initView() {
        mTvShenheRen = findViewById(R.id.tv_shenhe_ren);
        mRvList = findViewById(R.id.rv_list);
        // initData calls into presenter, so it is created here first.
        presenter = new BaoXiuLiuChengPresenter(this);

        setTitle("详情");
        setLeft(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        baoXiuJinDuAdapter = new BaoXiuJinDuAdapter(this, new BaoXiuJinDuAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(String content) {
                // The row's number text goes through checkStringBlank before it is dialed.
                Tools.callPhone(BaoXiuLiuChengActivity.this,
                        StringUtil.checkStringBlank(content));
            }
        });
        mRvList.setAdapter(baoXiuJinDuAdapter);
    }

    @Override
    public void initData() {
        // When offline, only a toast is shown and no request is made, so the list stays empty and
        // no progress indicator is opened.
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
        // An empty step list passes nothing to the adapter, but the progress opened in initData is
        // still hidden below.
        if (bean.getData().getList().size() > 0) {
            baoXiuJinDuAdapter.addItems(bean.getData().getList(),
                    bean.getData().getWeixiuren_phone(),
                    bean.getData().getShenheren_phone());
        }
        hideProgress();
    }
}
