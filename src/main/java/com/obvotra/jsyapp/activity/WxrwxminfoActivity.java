/*
 * Loads one repair order by the id passed in the launch intent, fills in the school, contact,
 * fault and project details, and then shows or hides the repair, voucher and rejection sections
 * according to the order's status. All server work goes through WxrwinfoPresenter, and the results
 * come back through the contract callbacks. onClick handles the follow-up step. For status 4 it
 * asks the presenter whether a review exists, and isHavingReviewSuccess then opens the plan form.
 * For status 8 it opens the voucher upload screen directly. Both child screens use request code 1,
 * and a result code of 2 closes this screen too.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
 * 耗材项目详情
 */

public class WxrwxminfoActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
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
    private View mV5;
    private ImageView mIv6;
    private TextView mT6;
    private TextView mTvXmbhZbsmInfoWxjd;
    private View mV6;
    private ImageView mIv7;
    private TextView mT7;
    private TextView mTvZbtimeZbsmInfoWxjd;
    private LinearLayout mLlWxinfo;
    private RelativeLayout mRlWxinfo;
    private RelativeLayout mRlPzinfo;
    private ConstraintLayout mClJujueReason;
    private TextView mTjj;
    private TextView mTvJujueReason;
    private TextView mTvNext;

    /**
     * Extra key that newIntents writes the repair order id under and getIntents reads it back
     * from, so the two must use the same key.
     */
    private static String WXRW_BAOXIU_ID = "WXRW_BAOXIU_ID";
    private String mBaoXiuId = "";
    /**
     * Callers should start this screen through this builder so the id reaches getIntents.
     */
    public static Intent newIntents(Context context, String baoXiuId) {
        Intent intent = new Intent(context, WxrwxminfoActivity.class);
        intent.putExtra(WXRW_BAOXIU_ID, baoXiuId);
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
        mV5 = findViewById(R.id.v5);
        mIv6 = (ImageView) findViewById(R.id.iv6);
        mT6 = (TextView) findViewById(R.id.t6);
        mTvXmbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        mV6 = findViewById(R.id.v6);
        mIv7 = (ImageView) findViewById(R.id.iv7);
        mT7 = (TextView) findViewById(R.id.t7);
        mTvZbtimeZbsmInfoWxjd = (TextView) findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        mLlWxinfo = (LinearLayout) findViewById(R.id.ll_wxinfo);
        mRlWxinfo = (RelativeLayout) findViewById(R.id.rl_wxinfo);
        mRlPzinfo = (RelativeLayout) findViewById(R.id.rl_pzinfo);
        mClJujueReason = (ConstraintLayout) findViewById(R.id.cl_jujue_reason);
        mTjj = (TextView) findViewById(R.id.tjj);
        mTvJujueReason = (TextView) findViewById(R.id.tv_jujue_reason);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        // The presenter is created with this activity as its view, so initData can call it and
        // replies arrive through the callbacks below.
        presenter = new WxrwinfoPresenter(this);

        // The rows, the next button and all four phone-related views share onClick, which tells
        // them apart by view id.
        mRlWxinfo.setOnClickListener(this);
        mRlPzinfo.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitle("详情");
        setLeft();
        // The id must be read from the intent before the request below uses it.
        getIntents();
        // With no connection only a toast is shown and no request is sent, so the fields keep
        // their layout text and mDataBean stays null.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The progress indicator shown here is hidden at the end of
            // getRepairInfoForRepairerSuccess.
            showProgress();
            presenter.getRepairInfoForRepairer(mBaoXiuId);
        }
    }

    private void getIntents() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and that null replaces the
            // empty default.
            mBaoXiuId = getIntent().getStringExtra(WXRW_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_xminfo_wxrw;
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

    /**
     * Last loaded order data; onClick reads its status to choose the next action.
     */
    WxrwinfoBean.DataBean mDataBean = null;

    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean bean) {
        // When the response has no data, no field or section is changed, but the progress
        // indicator is still hidden.
        if (bean.getData() !=null){
            mDataBean = bean.getData();
            //工程师，保修维修信息
            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));//学校名称
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));//用户姓名
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));//预约人电话
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));//故障描述

            //工程师，保修耗材项目
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_name()));//项目名称
            mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));//单位名称
            mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_code()));//项目编码
            // The warranty time is formatted as a year-month-day date by
            // StringUtil.getIntegerTime.
            mTvZbtimeZbsmInfoWxjd.setText(StringUtil.getIntegerTime(mDataBean.getSafetime(),"yyyy-MM-dd"));//质保时间

            //根据当前status状态控制各区域的显示
            int status = mDataBean.getStatus();
            if (status<=1){//初始状态
                mLlWxinfo.setVisibility(View.GONE);
                mClJujueReason.setVisibility(View.GONE);
                mTvNext.setVisibility(View.GONE);
            }
            if (status >1){//显示维修信息
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);
                // Status 4 shows the review rejection reason and relabels the button, so onClick
                // takes the plan branch.
                if (status == 4){  //维修方案被驳回了
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getReview_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新填写维修方案");
                }
            }

            if (status >5){//显示维修信息和凭证信息
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);
                mRlPzinfo.setVisibility(View.VISIBLE);
                // Status 8 shows the voucher rejection reason instead, and onClick sends the
                // button to the upload screen.
                if (status == 8){//凭证被驳回了
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getPass_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新上传凭证");
                }
            }
        }

        hideProgress();
    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean bean) {
        // Runs after the isHavingReview request from onClick succeeds. The presenter's result goes
        // to the plan form, which is started with request code 1 so that onActivityResult sees its
        // outcome.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(),mBaoXiuId,bean),1);
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                // The button is only made visible for status 4 or 8; any other status does nothing
                // here.
                if (mDataBean.getStatus() == 4){//（1）被驳回后未被重新填写方案前的情况----重新填写维修方案
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.isHavingReview(mBaoXiuId);
                    }
                }else if (mDataBean.getStatus() == 8){//（2）被驳回后未被重新上传凭证前的情况----重新上传凭证
                    // The upload screen gets only the id, with no network check or progress
                    // indicator first.
                    startActivityForResult(WxrwscpzActivity.newIntents(getTargetActivity(),mBaoXiuId),1);
                }
                break;
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials the number currently displayed, which is the mobile value after
                // StringUtil.checkStringBlank.
                Tools.callPhone(this,mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.rl_wxinfo://查看维修信息
                // Both detail rows use plain startActivity, so their results never reach
                // onActivityResult.
                startActivity(WxrwwxinfoActivity.newIntents(getTargetActivity(),mBaoXiuId));
                break;
            case R.id.rl_pzinfo://查看凭证信息
                startActivity(WxrwpzinfoActivity.newIntents(getTargetActivity(),mBaoXiuId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plan form and the upload screen both use request code 1; when either returns result
        // code 2, this screen finishes as well instead of staying open.
        if (requestCode == 1 && resultCode == 2) {
            closeActivity();
        }
    }
}
