/*
 * Lists the vouchers for the "baoxiu_id" passed in the extras, and opens a picture viewer when an
 * item is tapped. initView binds the views and creates the presenter and the adapter before
 * initData sends the request. GetVoucherSuccess passes the response to the adapter and hides the
 * progress shown in initData.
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
import com.obvotra.jsyapp.contract.PingZhengContract;
import com.obvotra.jsyapp.presenter.PingZhengPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.refreshload.SpringView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PingZhengActivity extends BaseTitleActivity<PingZhengContract.PingZhengPresenter> implements PingZhengContract.PingZhengView<PingZhengContract.PingZhengPresenter> {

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
        presenter = new PingZhengPresenter(this);
        pingZhengAdapter = new PingZhengAdapter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(pingZhengAdapter);
        // A tap passes the position and that item's LocalMedia list to Utils.ckPicture, with this
        // activity as the context.
        pingZhengAdapter.setPzClickListener(new PingZhengAdapter.pzClickListener() {
            @Override
            public void pzClick(int position, List<LocalMedia> list) {
                Utils.ckPicture(PingZhengActivity.this, position, list);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // When offline it shows a toast and sends no request, so the list stays empty and there is
        // no retry.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The progress shown here is hidden only in GetVoucherSuccess.
            showProgress();
            presenter.PostGetVoucher(bundle.getString("baoxiu_id"));
        }
    }

    @Override
    public void GetVoucherSuccess(VoucherModel data) {
        // Hands data.getData() to the adapter and only then hides the progress.
        pingZhengAdapter.addItems(data.getData());
        hideProgress();
    }

    @Override
    public int setContentView() {
        // Uses the same layout as PingZhengXxActivity.
        return R.layout.fragmant_liebiao;
    }

}
