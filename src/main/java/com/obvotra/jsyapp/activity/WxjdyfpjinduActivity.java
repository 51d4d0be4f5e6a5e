/*
 * Lists the progress steps of a record and lets the user dial phone numbers from the list items.
 * initView finds the list, creates the presenter and sets up the title bar. initData attaches an
 * adapter whose call callback dials the given number. If the network is up, it shows a progress
 * indicator and requests details for the "baoxiu_id" extra. On success, the non-empty list and two
 * phone numbers go to the adapter and the indicator is hidden.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuJinDuWxjdAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.contract.BaoXiuLiuChengContract;
import com.obvotra.jsyapp.presenter.BaoXiuLiuChengPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

public class WxjdyfpjinduActivity extends BaseTitleActivity<BaoXiuLiuChengContract.BaoXiuLiuChengPresenter> implements BaoXiuLiuChengContract.BaoXiuLiuChengView<BaoXiuLiuChengContract.BaoXiuLiuChengPresenter> {
    private RecyclerView mRvList;
    private BaoXiuJinDuWxjdAdapter baoXiuJinDuAdapter;

    /**
     * Adds no extras, while initData reads the record id from a "baoxiu_id" extra.
     */
    public static Intent newIntents(Context context) {
        Intent intent = new Intent(context, WxjdyfpjinduActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        // Created here because initData uses it to send the request.
        presenter = new BaoXiuLiuChengPresenter(this);

        setLeft();
        setTitle("详情");

    }

    @Override
    public void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        baoXiuJinDuAdapter = new BaoXiuJinDuWxjdAdapter(this, new BaoXiuJinDuWxjdAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(String telPhone) {
                // The adapter passes the number of the tapped item; it is blank-checked before
                // being dialled.
                Tools.callPhone(WxjdyfpjinduActivity.this, StringUtil.checkStringBlank(telPhone));

            }
        });
        mRvList.setAdapter(baoXiuJinDuAdapter);
        // When offline, only a toast is shown: no request is sent and no progress indicator
        // appears.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.progressDetails(getIntent().getStringExtra("baoxiu_id"));
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jindu_yfp_wxjd;
    }

    @Override
    public void progressDetailsSuccess(ProgressDetailsModel model) {
        // An empty list leaves the adapter untouched, but hideProgress still runs so the indicator
        // never stays up.
        if (model.getData().getList().size() > 0) {
            baoXiuJinDuAdapter.addItems(model.getData().getList(), model.getData().getWeixiuren_phone(), model.getData().getShenheren_phone());
        }
        hideProgress();
    }
}
