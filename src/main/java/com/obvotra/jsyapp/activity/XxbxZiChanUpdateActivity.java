/*
 * Lets the user change the location of one asset while its other details are shown read-only.
 * initData reads zichan_id and xulie_num from the intent and requests the detail by serial number.
 * xxbxZiChanDetailSuccess fills the views and keeps the loaded location in weizhi. Saving sends
 * zichan_id and the edited location only when the text differs from weizhi, and
 * xxbxZiChanUpdateSuccess returns the id and new location to the caller as the activity result and
 * finishes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.XxbxZiChanUpdateContract;
import com.obvotra.jsyapp.presenter.XxbxZiChanUpdatePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

/**
 *
 * 类描述：位置编辑
 */
public class XxbxZiChanUpdateActivity extends BaseTitleActivity<XxbxZiChanUpdateContract.XxbxZiChanUpdatePresenter> implements XxbxZiChanUpdateContract.XxbxZiChanUpdateView<XxbxZiChanUpdateContract.XxbxZiChanUpdatePresenter>, View.OnClickListener {


    private String zichan_id = "";
    /**
     * Location as loaded, used as the baseline for the change check; it stays empty until the
     * detail arrives.
     */
    private String weizhi = "";
    private String xulie_num = "";

    private TextView mTv1;
    private TextView mTvXuliehao;
    private TextView mTv2;
    private TextView mTvName;
    private TextView mTv3;
    private TextView mTvXinghao;
    private TextView mTv4;
    private TextView mTvPrice;
    private TextView mTv5;
    private TextView mTvGongyingshang;
    private TextView mTv6;
    private TextView mTvCaigoufang;
    private TextView mTv7;
    private TextView mTvCaigouTime;
    private TextView mTv8;
    private TextView mTvZhibaoTime;
    private TextView mTv9;
    private EditText mTvWeizhi;
    private TextView mTvBaocun;

    @Override
    public int setContentView() {
        return R.layout.activity_xxbx_zi_chan_update;
    }

    @Override
    public void initView() {
        mTv1 = (TextView) findViewById(R.id.tv_1);
        mTvXuliehao = (TextView) findViewById(R.id.tv_xuliehao);
        mTv2 = (TextView) findViewById(R.id.tv_2);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTv3 = (TextView) findViewById(R.id.tv_3);
        mTvXinghao = (TextView) findViewById(R.id.tv_xinghao);
        mTv4 = (TextView) findViewById(R.id.tv_4);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTv5 = (TextView) findViewById(R.id.tv_5);
        mTvGongyingshang = (TextView) findViewById(R.id.tv_gongyingshang);
        mTv6 = (TextView) findViewById(R.id.tv_6);
        mTvCaigoufang = (TextView) findViewById(R.id.tv_caigoufang);
        mTv7 = (TextView) findViewById(R.id.tv_7);
        mTvCaigouTime = (TextView) findViewById(R.id.tv_caigou_time);
        mTv8 = (TextView) findViewById(R.id.tv_8);
        mTvZhibaoTime = (TextView) findViewById(R.id.tv_zhibao_time);
        mTv9 = (TextView) findViewById(R.id.tv_9);
        mTvWeizhi = (EditText) findViewById(R.id.tv_weizhi);
        mTvBaocun = (TextView) findViewById(R.id.tv_baocun);

        mTvBaocun.setOnClickListener(this);
        setLeft();
        setTitle("编辑");
        // initData uses this presenter, so initView must run before it.
        presenter = new XxbxZiChanUpdatePresenter(this);
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // zichan_id is used for the update and the result; xulie_num is used only for the detail
        // lookup.
        zichan_id = bundle.getString("zichan_id");
        xulie_num = bundle.getString("xulie_num");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.xxbxZiChanDetail(xulie_num);
        }
    }

    @Override
    public void xxbxZiChanDetailSuccess(XxbxZiChanDetailModel detailModel) {
        mTvXuliehao.setText(StringUtil.checkStringBlank(detailModel.getData().getXulie_num()));
        mTvName.setText(StringUtil.checkStringBlank(detailModel.getData().getDevice_name()));

        mTvXinghao.setText(StringUtil.checkStringBlank(detailModel.getData().getDevice_serial()));
        // Same formatting as the detail screen: blank-checked values, a currency suffix on the
        // price, and dates passed through timesYMD.
        mTvPrice.setText(StringUtil.checkStringBlank(detailModel.getData().getPrice()) + "元");
        mTvGongyingshang.setText(StringUtil.checkStringBlank(detailModel.getData().getGongyingshang()));
        mTvCaigoufang.setText(StringUtil.checkStringBlank(detailModel.getData().getCaigoufang()));
        mTvCaigouTime.setText(StringUtil.timesYMD(StringUtil.checkStringBlank(detailModel.getData().getCaigou_time())));
        mTvZhibaoTime.setText(StringUtil.timesYMD(StringUtil.checkStringBlank(detailModel.getData().getZhibao_time())));

        // The baseline and the edit text get the same checked value, so untouched text compares
        // equal on save.
        weizhi = StringUtil.checkStringBlank(detailModel.getData().getWeizhi());


        mTvWeizhi.setText(StringUtil.checkStringBlank(detailModel.getData().getWeizhi()));
        hideProgress();
    }

    @Override
    public void xxbxZiChanUpdateSuccess(BaseBean baseBean) {

        // The result code and the keys id and weizhi match what
        // XxbxZiChanListActivity.onActivityResult checks and reads; the location is read from the
        // edit text again here.
        Intent intent = new Intent();
        intent.putExtra("id",zichan_id);
        intent.putExtra("weizhi",mTvWeizhi.getText().toString().trim());
        setResult(Constants.ZI_CAN_BIAN_JI,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // When Utils.isFastClick() returns false, the click is dropped before any work.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_baocun:
                // The edited text is trimmed before the comparison: with weizhi "Room 3", an input
                // of " Room 3 " counts as unchanged and only a toast is shown.
                if (weizhi.equals(mTvWeizhi.getText().toString().trim())) {
                    showToast("您并未作出修改~");
                } else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // Sends the trimmed text under zichan_id; on success the screen closes.
                        presenter.xxbxZiChanUpdate(zichan_id, mTvWeizhi.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }
}
