/*
 * Shows one repair order's details and, depending on its status, extra sections and a retry action
 * for the repairer. initData sends the repair id to the presenter; getRepairInfoForRepairerSuccess
 * fills the header and sets which sections and which button label are visible. The Next button
 * reads the same status: 4 restarts the plan through a plan check and WxrwaddfanganActivity, 8
 * opens WxrwscpzActivity to upload vouchers again. Both are started with request code 1, and
 * result code 2 closes this screen. Only the detail and plan-check requests are sent, so the bind
 * and device callbacks are empty.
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

public class WxrwddinfoActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
    /**
     * Extra key shared by newIntents and getIntents.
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
    private TextView mTvXmorganZbsmInfoWxjd;
    private LinearLayout mLlWxinfo;
    private RelativeLayout mRlWxinfo;
    private RelativeLayout mRlPzinfo;
    private ConstraintLayout mClJujueReason;
    private TextView mTjj;
    private TextView mTvJujueReason;
    private TextView mTvNext;


    /**
     * Repair order id from the launching intent; a missing extra makes it null.
     */
    private String mBaoXiuId = "";
    private String mCode = "";
    private String mPosition = "";//设备所在位置
    private String mDeviceName = "";//设备名称
    private String mDeviceSerial = "";//设备型号
    private String mSchoolId = "";


    /**
     * Builds the launch intent carrying only the repair id.
     */
    public static Intent newIntents(Context context, String baoxiuId) {
        Intent intent = new Intent(context, WxrwddinfoActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoxiuId);
        return intent;
    }

    /**
     * Order details kept so the Next handler can read the status; null until the detail request
     * succeeds.
     */
    WxrwinfoBean.DataBean mDataBean = null;

    @Override
    public void initView() {
        mIv1 = findViewById(R.id.iv1);
        mT1 = findViewById(R.id.t1);
        mTvSnameZbsmInfoWxjd = findViewById(R.id.tv_sname_zbsm_info_wxjd);
        mV1 = findViewById(R.id.v1);
        mIv2 = findViewById(R.id.iv2);
        mT2 = findViewById(R.id.t2);
        mTvNameZbsmInfoWxjd = findViewById(R.id.tv_name_zbsm_info_wxjd);
        mV2 = findViewById(R.id.v2);
        mIv3 = findViewById(R.id.iv3);
        mT3 = findViewById(R.id.t3);
        mIvtel = findViewById(R.id.ivtel);
        mTvTelZbsmInfoWxjd = findViewById(R.id.tv_tel_zbsm_info_wxjd);
        mIv4 = findViewById(R.id.iv4);
        mT4 = findViewById(R.id.t4);
        mTvGzcontentZbsmInfoWxjd = findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        mV4 = findViewById(R.id.v4);
        mIv5 = findViewById(R.id.iv5);
        mT5 = findViewById(R.id.t5);
        mTvXmnameZbsmInfoWxjd = findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        mTvXmorganZbsmInfoWxjd = findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);
        mLlWxinfo = findViewById(R.id.ll_wxinfo);
        mRlWxinfo = findViewById(R.id.rl_wxinfo);
        mRlPzinfo = findViewById(R.id.rl_pzinfo);
        mClJujueReason = findViewById(R.id.cl_jujue_reason);
        mTjj = findViewById(R.id.tjj);
        mTvJujueReason = findViewById(R.id.tv_jujue_reason);
        mTvNext = findViewById(R.id.tv_next);

        presenter = new WxrwinfoPresenter(this);

        // The two section rows open the repair-info and voucher-info screens; the phone-row views
        // all dial.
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
        // The detail request needs both the presenter and the id read by getIntents, so those two
        // steps come first.
        presenter = new WxrwinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        presenter.getRepairInfoForRepairer(mBaoXiuId);
    }

    /**
     * 获取意图
     */
    private void getIntents() {
        if (getIntent() != null) {
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ddinfo_wxrw;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                Tools.callPhone(WxrwddinfoActivity.this, mTvTelZbsmInfoWxjd.getText().toString());
                break;

            case R.id.tv_next://下一步 重新提交维修方案/上传凭证
                    // Only statuses 4 and 8 do anything, which are the two cases where the details
                    // callback makes this button visible and gives it a label.
                    int status = mDataBean.getStatus();
                    if (status==4){//重新填写方案
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            // The plan check's result arrives in isHavingReviewSuccess, which
                            // opens the plan screen and hides the progress indicator.
                            presenter.isHavingReview(mBaoXiuId);
                        }
                    }else if (status ==8){//上传票证
                        // Uses request code 1 too, so result code 2 from the voucher screen also
                        // closes this one.
                        startActivityForResult(WxrwscpzActivity.newIntents(getTargetActivity(),mBaoXiuId),1);
                    }
                break;
            case R.id.rl_wxinfo:
                startActivity(WxrwwxinfoActivity.newIntents(getTargetActivity(),mBaoXiuId));
                break;
            case R.id.rl_pzinfo:
                startActivity(WxrwpzinfoActivity.newIntents(getTargetActivity(),mBaoXiuId));
                break;
        }
    }


    /**
     * Handles returns from both the plan screen and the voucher screen; any other result code
     * leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 2:
                        closeActivity();
                        break;
                }
                break;
        }
    }
     /*   报修详情接口返回数据   */
    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {
        if (wxrwinfoBean.getData() != null) {//请求成功
            mDataBean = wxrwinfoBean.getData();

            mSchoolId = StringUtil.checkStringBlank(mDataBean.getSchool_id());//学校编号

            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));//的学校名称
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));//用户名称
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));//手机号
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));//故障内容
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));//项目名称
            mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getAddress()));//项目单位

            // The three range checks run in sequence and overlap. Example: status 1 hides the info
            // block, reason and button; status 4 shows the repair-info row and the review
            // rejection reason; status 8 passes both the >1 and >5 checks, adds the voucher row
            // and shows the pass rejection reason. For other statuses above 1, the reason and
            // button visibility are not set here and keep the layout's state.
            int status = mDataBean.getStatus();

            if (status <= 1) {

                mLlWxinfo.setVisibility(View.GONE);
                mClJujueReason.setVisibility(View.GONE);
                mTvNext.setVisibility(View.GONE);
            }
            // Shows the block but only the repair-info row; the voucher row is left as the layout
            // has it until status exceeds 5.
            if (status > 1) {
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);
                if (status==4){
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getReview_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新填写维修方案");
                }

            }
            // Statuses 6, 7 and 8 also reveal the voucher-info row alongside the repair-info row.
            if (status > 5) {
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);
                mRlPzinfo.setVisibility(View.VISIBLE);
                if (status==8){
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getPass_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新上传凭证");
                }

            }


        }
    }

    /*   绑定故障编码接口返回数据   */
    @Override
    public void bindQrcodeSuccess(WxrwbcsbinfoBean wxrwbcsbinfoBean) {

    }

    /*   扫码获取设备信息接口返回数据   */
    @Override
    public void getDeviceInfoSuccess(WxrwsmgetsbinfoBean wxrwsmgetsbinfoBean) {

    }

    @Override
    public void getDeviceInfoError(String msg) {

    }

    /*   是否填报方案接口返回数据   */
    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {
        // Same flow as the scan-and-bind screen: request code 1 is used so that result code 2 from
        // the plan screen closes this screen.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(), mBaoXiuId, wxrwisscfanganBean), 1);
        hideProgress();
    }


}
