/*
 * Shows the details of one repair request whose id arrives in the launching Intent. initData
 * creates the presenter, reads the id and asks for the record. The presenter then calls back
 * getRepairInfoSuccess, which fills the text views and may reveal a company panel or a
 * service-person panel. That callback also sets reType and shows or hides the reassign button.
 * Taps on the phone views dial the number shown. The reassign button starts a chooser screen for a
 * result, and onActivityResult may close this screen when the chooser returns.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxjdinfoBean;
import com.obvotra.jsyapp.contract.WxjdinfoContract;
import com.obvotra.jsyapp.presenter.WxjdinfoPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

/**
 * Description:维修进度资产详情y
 */

public class WxjdzichaninfoyActivity extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter>, View.OnClickListener {
    /**
     * Extra key under which newIntents stores the repair id and getIntents reads it back, so both
     * sides must use this same key.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";
    private ImageView mIv1;
    private TextView mT1;
    private TextView mTvSnameZbsmInfoWxjd;
    private View mV1;
    private ImageView mIv2;
    private TextView mT2;
    private TextView mTvNameZbsmInfoWxjd;
    private View mV2;
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIvtel;
    private TextView mTvTelZbsmInfoWxjd;
    private ImageView mIv4;
    private TextView mT4;
    private TextView mTvGzcontentZbsmInfoWxjd;
    private View mV4;
    private ImageView mIv5;
    private TextView mT5;
    private TextView mTvXmnameZbsmInfoWxjd;
    private View mV5;
    private ImageView mIv6;
    private TextView mT6;
    private TextView mTvXmbhZbsmInfoWxjd;
    private View mV6;
    private ImageView mIv7;
    private TextView mT7;
    private TextView mTvZbtimeZbsmInfoWxjd;
    private View mV7;
    private ImageView mIv8;
    private TextView mT8;
    private TextView mTvXlbhZbsmInfoWxjd;
    private RelativeLayout mRlQyOrWxr;
    private ConstraintLayout mClQy;
    private ImageView mIvHeadWxQy;
    private TextView mTvNameQy;
    private ImageView mIv10Qy;
    private TextView mTvTelWxQy;
    private ConstraintLayout mClWxr;
    private ImageView mIvHeadWxWxr;
    private TextView mTvNameWxr;
    private TextView mTvNameZwWxr;
    private ImageView mIv8Wxr;
    private TextView mTvTelWxWxr;
    private TextView mTvCxfp;

    /**
     * Id of the repair request, sent to the presenter and forwarded to the chooser screens.
     * getIntents fills it before getRepairInfo is called.
     */
    private String mBaoXiuId = "";
    /**
     * Last loaded record. It stays null until getRepairInfoSuccess receives data, and onClick
     * reads its type when opening the person chooser.
     */
    WxjdinfoBean.DataBean mDataBean = null;
    /**
     * Selects which chooser the reassign button opens. With the initial "0" neither branch in
     * onClick matches, so the tap does nothing.
     */
    private String reType = "0"; //  0不是           1 维修企业           2 维修人

    /**
     * Builds an Intent carrying the repair id under WXJD_BAOXIU_ID, so callers do not need to know
     * the key.
     */
    public static Intent newIntents(Context context, String id) {
        Intent intent = new Intent(context, WxjdzichaninfoyActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, id);
        return intent;
    }

    @Override
    public void initView() {
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mT1 = (TextView) findViewById(R.id.t1);
        mTvSnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_sname_zbsm_info_wxjd);
        mV1 = findViewById(R.id.v1);
        mIv2 = (ImageView) findViewById(R.id.iv2);
        mT2 = (TextView) findViewById(R.id.t2);
        mTvNameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_name_zbsm_info_wxjd);
        mV2 = findViewById(R.id.v2);
        mIv3 = (ImageView) findViewById(R.id.iv3);
        mT3 = (TextView) findViewById(R.id.t3);
        mIvtel = (ImageView) findViewById(R.id.ivtel);
        mTvTelZbsmInfoWxjd = (TextView) findViewById(R.id.tv_tel_zbsm_info_wxjd);
        mIv4 = (ImageView) findViewById(R.id.iv4);
        mT4 = (TextView) findViewById(R.id.t4);
        mTvGzcontentZbsmInfoWxjd = (TextView) findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        mV4 = findViewById(R.id.v4);
        mIv5 = (ImageView) findViewById(R.id.iv5);
        mT5 = (TextView) findViewById(R.id.t5);
        mTvXmnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        mV5 = findViewById(R.id.v5);
        mIv6 = (ImageView) findViewById(R.id.iv6);
        mT6 = (TextView) findViewById(R.id.t6);
        mTvXmbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        mV6 = findViewById(R.id.v6);
        mIv7 = (ImageView) findViewById(R.id.iv7);
        mT7 = (TextView) findViewById(R.id.t7);
        mTvZbtimeZbsmInfoWxjd = (TextView) findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        mV7 = findViewById(R.id.v7);
        mIv8 = (ImageView) findViewById(R.id.iv8);
        mT8 = (TextView) findViewById(R.id.t8);
        mTvXlbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xlbh_zbsm_info_wxjd);
        mRlQyOrWxr = (RelativeLayout) findViewById(R.id.rl_qy_or_wxr);
        mClQy = (ConstraintLayout) findViewById(R.id.cl_qy);
        mIvHeadWxQy = (ImageView) findViewById(R.id.iv_head_wx_qy);
        mTvNameQy = (TextView) findViewById(R.id.tv_name_qy);
        mIv10Qy = (ImageView) findViewById(R.id.iv10_qy);
        mTvTelWxQy = (TextView) findViewById(R.id.tv_tel_wx_qy);
        mClWxr = (ConstraintLayout) findViewById(R.id.cl_wxr);
        mIvHeadWxWxr = (ImageView) findViewById(R.id.iv_head_wx_wxr);
        mTvNameWxr = (TextView) findViewById(R.id.tv_name_wxr);
        mTvNameZwWxr = (TextView) findViewById(R.id.tv_name_zw_wxr);
        mIv8Wxr = (ImageView) findViewById(R.id.iv8_wxr);
        mTvTelWxWxr = (TextView) findViewById(R.id.tv_tel_wx_wxr);
        mTvCxfp = (TextView) findViewById(R.id.tv_cxfp);

        // Four views in the reporter's phone row dial that number, the two contact panels dial
        // their own numbers, and tv_cxfp opens a chooser.
        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
        mClWxr.setOnClickListener(this);
        mTvCxfp.setOnClickListener(this);
        mClQy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter must exist and mBaoXiuId must be read from the Intent before getRepairInfo
        // runs; otherwise the request would go out with the initial empty id.
        presenter = new WxjdinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        presenter.getRepairInfo(mBaoXiuId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zichaninfoy_wxjd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivtel:
            case R.id.iv3:
            case R.id.t3:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials whatever text the view currently shows, so a tap before the data arrives
                // uses the layout's initial text.
                Tools.callPhone(WxjdzichaninfoyActivity.this, mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.tv_cxfp:
                // Both choosers use request code 1, which onActivityResult checks. The person
                // chooser also receives the record's type through StringUtil.checkStringBlank.
                if (reType.equals("1")) {
                    startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(), mBaoXiuId), 1);
                } else if (reType.equals("2")) {
                    startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(), mBaoXiuId,
                            StringUtil.checkStringBlank(mDataBean.getType())), 1);
                }
                break;
            // Each contact panel dials the number displayed inside it.
            case R.id.cl_qy:
                Tools.callPhone(WxjdzichaninfoyActivity.this, mTvTelWxQy.getText().toString());
                break;
            case R.id.cl_wxr:
                Tools.callPhone(WxjdzichaninfoyActivity.this, mTvTelWxWxr.getText().toString());
                break;
        }
    }

    @Override
    public void getRepairInfoSuccess(WxjdinfoBean bean) {
        // When the response has no data part, every view, mDataBean and reType stay as they were.
        if (bean.getData() != null) {
            mDataBean = bean.getData();
            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getPosition())); // 位置
            mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_name()));
            mTvZbtimeZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_serial()));
            mTvXlbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_number()));
            // Both checks can pass, and the service-person block runs second. For example, a
            // record naming both company "A" and person "B" shows both panels and ends with reType
            // "2", so the button opens the person chooser.
            if (!StringUtil.isBlank(mDataBean.getOut_company_name())) {
                mRlQyOrWxr.setVisibility(View.VISIBLE);
                mClQy.setVisibility(View.VISIBLE);
                mTvNameQy.setText(StringUtil.checkStringBlank(mDataBean.getOut_company_name()));
                mTvTelWxQy.setText(StringUtil.checkStringBlank(mDataBean.getOut_company_tel()));
                reType = "1";
            }
            if (!StringUtil.isBlank(mDataBean.getService_user_name())) {
                mRlQyOrWxr.setVisibility(View.VISIBLE);
                mClWxr.setVisibility(View.VISIBLE);
                mTvNameWxr.setText(StringUtil.checkStringBlank(mDataBean.getService_user_name()));
                mTvTelWxWxr.setText(StringUtil.checkStringBlank(mDataBean.getService_user_mobile()));
                reType = "2";
            }
            // The reassign button shows only for status "1" or "0". Any other value, blank
            // included, hides it.
            String status = StringUtil.checkStringBlank(mDataBean.getStatus());
            if ("1".equals(status) || "0".equals(status)) {
                mTvCxfp.setVisibility(View.VISIBLE);
            } else {
                mTvCxfp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a chooser started with request code 1 returns result code 2, this screen closes as
        // well. Any other result keeps it open.
        if (requestCode == 1 && resultCode == 2)
            closeActivity();
    }
}
