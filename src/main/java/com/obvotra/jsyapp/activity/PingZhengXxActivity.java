/*
 * Lists the vouchers for the "baoxiu_id" passed in the extras, and opens a picture viewer when an
 * item is tapped. The flow matches PingZhengActivity, but requests go through
 * PingZhengXxPresenter. initView builds the list and the presenter, initData checks the network
 * and sends one request, and GetVoucherSuccess fills the adapter and hides the progress.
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
import com.obvotra.jsyapp.adapter.PingZhengAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.VoucherModel;
import com.obvotra.jsyapp.contract.PingZhengXxContract;
import com.obvotra.jsyapp.presenter.PingZhengXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.refreshload.SpringView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * @Description 凭证信息
 */

public class PingZhengXxActivity extends BaseTitleActivity<PingZhengXxContract.PingZhengXxPresenter> implements PingZhengXxContract.PingZhengXxView<PingZhengXxContract.PingZhengXxPresenter> {
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    private ImageView mImgZanwu;
    private TextView mTvZanwu;
    private View mV1;
    private PingZhengAdapter pingZhengAdapter;

    @Override
    public void initView() {
        mV1 = findViewById(R.id.v_1);
        mSpvOrderList = (SpringView) findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        setTitle("凭证");
        setLeft(true);
        presenter = new PingZhengXxPresenter(this);
        pingZhengAdapter = new PingZhengAdapter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(pingZhengAdapter);
        // A tap passes the position and that item's LocalMedia list to Utils.ckPicture, with this
        // activity as the context.
        pingZhengAdapter.setPzClickListener(new PingZhengAdapter.pzClickListener() {
            @Override
            public void pzClick(int position, List<LocalMedia> list) {
                Utils.ckPicture(PingZhengXxActivity.this, position, list);
            }
        });
    }

    @Override
    public void initData() {
        // The extras are read before the network check but used only when connected.
        Bundle bundle = getIntent().getExtras();
        // When offline it shows a toast and sends no request; nothing retries afterwards.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The progress shown here is hidden only when GetVoucherSuccess runs.
            showProgress();
            presenter.PostGetVoucher(bundle.getString("baoxiu_id"));
        }
    }

    @Override
    public void GetVoucherSuccess(VoucherModel data) {
        // Hands data.getData() to the adapter, then hides the progress.
        pingZhengAdapter.addItems(data.getData());
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.fragmant_liebiao;
    }
}
