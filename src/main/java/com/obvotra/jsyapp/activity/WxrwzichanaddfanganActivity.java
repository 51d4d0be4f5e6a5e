/*
 * Loads a repair order by the id in the launch intent and shows its contact, fault and device
 * details: position, name, serial number and device number. The next button asks WxrwinfoPresenter
 * whether a review exists, and its success callback opens the plan form with request code 1. A
 * result code of 2 from that form closes this screen as well. The order's status is not consulted
 * anywhere here.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxrwbcsbinfoBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.bean.WxrwsmgetsbinfoBean;
import com.obvotra.jsyapp.contract.WxrwinfoContract;
import com.obvotra.jsyapp.presenter.WxrwinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

/**
 * 固定资产添加方案页面
 */

public class WxrwzichanaddfanganActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
    private ImageView iv1;
    private TextView t1;
    private TextView tvSnameZbsmInfoWxjd;
    private View v1;
    private ImageView iv2;
    private TextView t2;
    private TextView tvNameZbsmInfoWxjd;
    private View v2;
    private ImageView iv3;
    private TextView t3;
    private ImageView ivtel;
    private TextView tvTelZbsmInfoWxjd;
    private ImageView iv4;
    private TextView t4;
    private TextView tvGzcontentZbsmInfoWxjd;
    private View v4;
    private ImageView iv5;
    private TextView t5;
    private TextView tvXmnameZbsmInfoWxjd;
    private View v5;
    private ImageView iv6;
    private TextView t6;
    private TextView tvXmbhZbsmInfoWxjd;
    private View v6;
    private ImageView iv7;
    private TextView t7;
    private TextView tvZbtimeZbsmInfoWxjd;
    private View v7;
    private ImageView iv8;
    private TextView t8;
    private TextView tvXlbhZbsmInfoWxjd;
    private TextView tvNext;

    /**
     * Extra key shared by newIntents and getIntents for the repair order id.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";
    private String mBaoXiuId = "";

    /**
     * Start this screen through this builder so that getIntents finds the id.
     */
    public static Intent newIntents(Context context, String baoXiuId) {
        Intent intent = new Intent(context, WxrwzichanaddfanganActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoXiuId);
        return intent;
    }

    @Override
    public void initView() {
        iv1 = (ImageView) findViewById(R.id.iv1);
        t1 = (TextView) findViewById(R.id.t1);
        tvSnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_sname_zbsm_info_wxjd);
        v1 = findViewById(R.id.v1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        t2 = (TextView) findViewById(R.id.t2);
        tvNameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_name_zbsm_info_wxjd);
        v2 = findViewById(R.id.v2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        t3 = (TextView) findViewById(R.id.t3);
        ivtel = (ImageView) findViewById(R.id.ivtel);
        tvTelZbsmInfoWxjd = (TextView) findViewById(R.id.tv_tel_zbsm_info_wxjd);
        iv4 = (ImageView) findViewById(R.id.iv4);
        t4 = (TextView) findViewById(R.id.t4);
        tvGzcontentZbsmInfoWxjd = (TextView) findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        v4 = findViewById(R.id.v4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        t5 = (TextView) findViewById(R.id.t5);
        tvXmnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        v5 = findViewById(R.id.v5);
        iv6 = (ImageView) findViewById(R.id.iv6);
        t6 = (TextView) findViewById(R.id.t6);
        tvXmbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        v6 = findViewById(R.id.v6);
        iv7 = (ImageView) findViewById(R.id.iv7);
        t7 = (TextView) findViewById(R.id.t7);
        tvZbtimeZbsmInfoWxjd = (TextView) findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        v7 = findViewById(R.id.v7);
        iv8 = (ImageView) findViewById(R.id.iv8);
        t8 = (TextView) findViewById(R.id.t8);
        tvXlbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xlbh_zbsm_info_wxjd);
        tvNext = (TextView) findViewById(R.id.tv_next);
        // The phone views and the next button share onClick, which tells them apart by view id.
        iv3.setOnClickListener(this);
        t3.setOnClickListener(this);
        ivtel.setOnClickListener(this);
        tvTelZbsmInfoWxjd.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter is created here, before getIntents and the request that needs it.
        presenter = new WxrwinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        // This load runs with no network check or progress indicator, and its success callback
        // hides none.
        presenter.getRepairInfoForRepairer(mBaoXiuId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, replacing the empty default.
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_adfnzichaninfo_wxrw;
    }

    @Override
    public void bindQrcodeSuccess(WxrwbcsbinfoBean wxrwbcsbinfoBean) {

    }

    @Override
    public void getDeviceInfoSuccess(WxrwsmgetsbinfoBean wxrwsmgetsbinfoBean) {

    }

    @Override
    public void getDeviceInfoError(String info) {

    }

    WxrwinfoBean.DataBean mDataBean = null;

    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean bean) {
        // When the response has no data, every field keeps its layout text and mDataBean stays
        // null.
        if (bean.getData() != null) {
            mDataBean = bean.getData();
            //工程师，保修维修信息
            tvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));//学校名称
            tvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));//用户姓名
            tvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));//预约人电话
            tvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));//预约故障

            //工程师，保修维修设备
            tvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getPosition()));//位置
            tvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_name()));//设备名称
            tvZbtimeZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_serial()));//设备序列号
            tvXlbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_number()));//设备编号
        }
    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean bean) {
        // Runs after the isHavingReview request from onClick succeeds. The result goes to the plan
        // form, which is started with request code 1, and the indicator shown in onClick is
        // hidden.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(), mBaoXiuId, bean), 1);
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials the displayed number, which is the mobile value after
                // StringUtil.checkStringBlank.
                Tools.callPhone(this, tvTelZbsmInfoWxjd.getText().toString());
                break;
            // With a connection, the button always checks for a review, whatever the status;
            // otherwise only a toast is shown.
            case R.id.tv_next:
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.isHavingReview(mBaoXiuId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the plan form started with request code 1 returns result code 2, this screen
        // finishes as well.
        if (requestCode == 1 && resultCode == 2) {
            closeActivity();
        }
    }
}
