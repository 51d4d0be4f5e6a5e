/*
 * Loads the people linked to the "baoxiu_id" extra through GongChengShiXxPresenter and lists them,
 * each row able to start a phone call. initView binds the views and sets up the adapter. initData
 * starts the request only when a connection exists, and GetWXUserSuccess adds the rows and closes
 * the progress indicator.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GongChengShiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WXUserModel;
import com.obvotra.jsyapp.contract.GongChengShiXxContract;
import com.obvotra.jsyapp.presenter.GongChengShiXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class GongChengShiXxActivity extends BaseTitleActivity<GongChengShiXxContract.GongChengShiXxPresenter> implements GongChengShiXxContract.GongChengShiXxView<GongChengShiXxContract.GongChengShiXxPresenter>{


    private View mV1;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private GongChengShiAdapter gongChengShiAdapter;

    @Override
    public void initView() {
        mV1 = findViewById(R.id.v_1);
        mSpvOrderList = (SpringView) findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);

        setTitle("详情");
        setLeft();

        presenter =new GongChengShiXxPresenter(this);

        // Row taps deliver a phone number, which Tools.callPhone uses with this activity as the
        // context.
        gongChengShiAdapter =new GongChengShiAdapter(this, new GongChengShiAdapter.OnItemListener() {
            @Override
            public void onItemClick(String phone) {
                Tools.callPhone(GongChengShiXxActivity.this,phone);
            }
        });
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(gongChengShiAdapter);
    }

    @Override
    public void initData() {

        // The extras are read only once the connection check passes; offline, a toast is shown and
        // the list stays empty.
        if(NetUtils.isConnected(getTargetActivity())){
            // Progress is shown before the request and hidden only in GetWXUserSuccess.
            showProgress();
            Bundle extra =getIntent().getExtras();
            presenter.PostGetWXUser(extra.getString("baoxiu_id"));
        }else {
            showToast("网络链接失败，请检查网络!");
        }


    }

    @Override
    public void GetWXUserSuccess(WXUserModel model) {
        // Received rows are appended to the adapter rather than replacing its contents.
        gongChengShiAdapter.addItems(model.getData());
        hideProgress();
    }

    @Override
    public int setContentView() {
        // Uses the list layout whose ids initView looks up.
        return R.layout.fragmant_liebiao;
    }
}
