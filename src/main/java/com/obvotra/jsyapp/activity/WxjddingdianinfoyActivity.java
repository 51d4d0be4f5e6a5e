/*
 * Shows the details of one record whose id arrives as an intent extra, and lets the user dial the
 * numbers shown or reassign the record. initData creates the presenter, reads the id and requests
 * the record. getRepairInfoSuccess then fills the text views and reveals a company block, a person
 * block, or both. It also sets reType and shows tv_cxfp only for status "0" or "1". Clicking
 * tv_cxfp opens one of two chooser screens with request code 1, and a result code of 2 from either
 * chooser closes this screen.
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

public class WxjddingdianinfoyActivity extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter>, View.OnClickListener {
    /**
     * Extra key shared by newIntents and getIntents; both must use the same string or the id is
     * lost.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";
    /**
     * Starts as an empty string, but getIntents overwrites it with getStringExtra, which yields
     * null when the extra is absent.
     */
    private String mBaoXiuId = "";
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
    private TextView mTvXmorganZbsmInfoWxjd;
    /**
     * Kept after a successful load so onClick can read the record type for the person chooser;
     * null until getRepairInfoSuccess runs with non-null data.
     */
    WxjdinfoBean.DataBean mDataBean = null;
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
    /**
     * Selects the chooser that tv_cxfp opens: "0" by default, "1" when a company name is present,
     * "2" when a service user name is present. The person check runs last, so a record with both
     * ends as "2", and with "0" a click does nothing.
     */
    String reType = "0";
    private TextView mTvCxfp;

    /**
     * Puts the id under WXJD_BAOXIU_ID so getIntents can read it back when the screen starts.
     */
    public static Intent newIntents(Context context, String baoXiuId) {
        Intent intent = new Intent(context, WxjddingdianinfoyActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoXiuId);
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
        mTvXmorganZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);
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


        // Every phone-related view, both contact blocks and tv_cxfp route to onClick, which
        // switches on the clicked view's id.
        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
        mClWxr.setOnClickListener(this);
        mClQy.setOnClickListener(this);
        mTvCxfp.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The presenter must exist and getIntents must run before getRepairInfo, otherwise the
        // request goes out with the initial empty id.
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
        return R.layout.activity_dingdianinfoy_wxjd;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials whatever text the phone view shows at click time, so before the load
                // completes it uses the layout's initial text.
                Tools.callPhone(this, mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.tv_cxfp:
                // For example, a record with only a company name gives reType "1" and opens the
                // organisation chooser with just the id.
                if (reType.equals("1")) {
                    startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(), mBaoXiuId), 1);
                } else if (reType.equals("2")) {
                    // The person chooser also receives the loaded record's type, blank-checked, so
                    // this branch reads mDataBean.
                    startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(), mBaoXiuId,
                            StringUtil.checkStringBlank(mDataBean.getType()))
                            , 1);
                }
                break;
            case R.id.cl_wxr:
                //维修人
                Tools.callPhone(this, mTvTelWxWxr.getText().toString());
                break;
            case R.id.cl_qy:
                //企业
                Tools.callPhone(this, mTvTelWxQy.getText().toString());
                break;
        }
    }

    @Override
    public void getRepairInfoSuccess(WxjdinfoBean info) {
        if (info.getData() != null) {
            mDataBean = info.getData();
            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));
            mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getAddress()));
            // Each contact block is shown only when its name is non-blank. Either branch makes the
            // shared container visible, so one block alone is enough to show it.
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
            // tv_cxfp is visible only for status "0" or "1"; any other status, including a blank
            // one, hides it.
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
        // Request code 1 matches both choosers started in onClick; only result code 2 closes this
        // screen, and any other result leaves it open.
        if (requestCode == 1) {
            if (resultCode == 2) {
                closeActivity();
            }
        }
    }
}
