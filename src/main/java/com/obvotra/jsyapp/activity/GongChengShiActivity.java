/*
 * Shows a list of people fetched for the "baoxiu_id" extra and dials the number of a tapped row.
 * initView finds the views and creates the presenter and adapter. initData asks the presenter for
 * data only when a connection exists, and GetWXUserSuccess appends the results and hides the
 * progress shown before the request.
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
import com.obvotra.jsyapp.contract.GongChengShiContract;
import com.obvotra.jsyapp.presenter.GongChengShiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class GongChengShiActivity extends BaseTitleActivity<GongChengShiContract.GongChengShiPresenter> implements GongChengShiContract.GongChengShiView<GongChengShiContract.GongChengShiPresenter>{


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

        presenter =new GongChengShiPresenter(this);

        // The adapter hands the tapped row's phone number to this listener, which passes it to
        // Tools.callPhone.
        gongChengShiAdapter =new GongChengShiAdapter(this, new GongChengShiAdapter.OnItemListener() {
            @Override
            public void onItemClick(String phone) {
                Tools.callPhone(GongChengShiActivity.this,phone);
            }
        });
        // A vertical LinearLayoutManager lists the rows one under another.
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(gongChengShiAdapter);
    }

    @Override
    public void initData() {
        Bundle extra =getIntent().getExtras();
        // Without a connection no request is made and no progress is shown, so nothing needs
        // hiding; a toast is shown and the list stays empty.
        if(NetUtils.isConnected(getTargetActivity())){
            showProgress();
            presenter.PostGetWXUser(extra.getString("baoxiu_id"));
        }else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    @Override
    public void GetWXUserSuccess(WXUserModel model) {
        // addItems appends the received rows to whatever the adapter already holds, then the
        // progress shown in initData is hidden.
        gongChengShiAdapter.addItems(model.getData());
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.fragmant_liebiao;
    }
}
