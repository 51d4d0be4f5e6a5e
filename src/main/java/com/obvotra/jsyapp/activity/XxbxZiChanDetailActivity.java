/*
 * Shows the read-only details of one asset, looked up by the serial number passed in the intent
 * extras. initView binds the views, creates the presenter and adds a right-hand title button that
 * opens ErWeiMaZcActivity with some of the shown values. initData reads the serial number, checks
 * the network and asks the presenter for the detail. The presenter answers through
 * xxbxZiChanDetailSuccess, which fills the views and ends the progress indicator that initData
 * started. initData calls the presenter that initView creates, so initView has to run first.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;
import com.obvotra.jsyapp.contract.XxbxZiChanDetailContract;
import com.obvotra.jsyapp.presenter.XxbxZiChanDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 *
 * 类描述：资产详情
 */
public class XxbxZiChanDetailActivity extends BaseTitleActivity<XxbxZiChanDetailContract.XxbxZiChanDetailPresenter> implements XxbxZiChanDetailContract.XxbxZiChanDetailView<XxbxZiChanDetailContract.XxbxZiChanDetailPresenter> {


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
    private TextView mTvWeizhi;

    /**
     * Serial number from the intent; it, not the text shown in mTvXuliehao, is what the title
     * button forwards.
     */
    private String xulie_num = "";

    @Override
    public int setContentView() {
        return R.layout.activity_xxbx_zi_chan_detail;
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
        mTvWeizhi = (TextView) findViewById(R.id.tv_weizhi);
        setLeft();
        setTitle("详情");
        // The presenter is given this view, so its results come back through
        // xxbxZiChanDetailSuccess.
        presenter = new XxbxZiChanDetailPresenter(this);

        setRightText("打印二维码", "#FFFFFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the TextViews at click time, so before the detail arrives
                // they carry whatever the layout set; the purchase time passed on is the already
                // formatted text from timesYMD, not the raw value.
                Bundle bundle = new Bundle();
                bundle.putString("caigoufang",mTvCaigoufang.getText().toString().trim());
                bundle.putString("name",mTvName.getText().toString().trim());
                bundle.putString("xinghao",mTvXinghao.getText().toString().trim());
                bundle.putString("xulie_num",xulie_num);
                bundle.putString("caigou_time",mTvCaigouTime.getText().toString().trim());

                startActivity(ErWeiMaZcActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The key must match the one the opening screen put into the extras.
        xulie_num = bundle.getString("xulie_num");

        // When offline, only a toast is shown: no request is sent, no progress is started and the
        // fields stay unfilled.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.xxbxZiChanDetail(xulie_num);
        }
    }


    @Override
    public void xxbxZiChanDetailSuccess(XxbxZiChanDetailModel detailModel) {
        // Every field goes through StringUtil.checkStringBlank before display; the price gets the
        // currency suffix appended, and the two dates are then passed to timesYMD for formatting.
        mTvXuliehao.setText(StringUtil.checkStringBlank(detailModel.getData().getXulie_num()));
        mTvName.setText(StringUtil.checkStringBlank(detailModel.getData().getDevice_name()));

        mTvXinghao.setText(StringUtil.checkStringBlank(detailModel.getData().getDevice_serial()));
        mTvPrice.setText(StringUtil.checkStringBlank(detailModel.getData().getPrice()) + "元");
        mTvGongyingshang.setText(StringUtil.checkStringBlank(detailModel.getData().getGongyingshang()));
        mTvCaigoufang.setText(StringUtil.checkStringBlank(detailModel.getData().getCaigoufang()));
        mTvCaigouTime.setText(StringUtil.timesYMD(StringUtil.checkStringBlank(detailModel.getData().getCaigou_time())));
        mTvZhibaoTime.setText(StringUtil.timesYMD(StringUtil.checkStringBlank(detailModel.getData().getZhibao_time())));
        mTvWeizhi.setText(StringUtil.checkStringBlank(detailModel.getData().getWeizhi()));
        // Closes the progress shown in initData once all fields are set.
        hideProgress();
    }


}
