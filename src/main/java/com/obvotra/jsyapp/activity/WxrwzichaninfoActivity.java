/*
 * Shows the details of one repair record, identified by an id passed in the launching Intent.
 * initData reads that id and asks WxrwinfoPresenter for the record.
 * getRepairInfoForRepairerSuccess stores the returned data in mDataBean, fills the text views and
 * uses the numeric status to pick which sections and which action button to show. The action
 * button branches on that same stored status: status 4 goes through a presenter check and then to
 * WxrwaddfanganActivity, and status 8 opens WxrwscpzActivity. Both screens are started with
 * request code 1, so a result code of 2 from either also closes this screen.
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

public class WxrwzichaninfoActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
    /**
     * Extra key shared by newIntents, which writes the repair id, and getIntents, which reads it
     * back.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";

    /**
     * Builds the launch Intent for this screen; the id passed here is what initData later sends to
     * the presenter and to every child screen.
     */
    public static Intent newIntents(Context mac, String baoxiu_id) {
        Intent intent = new Intent(mac, WxrwzichaninfoActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoxiu_id);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zichaninfo_wxrw;
    }

    private LinearLayout mLlWxinfo;
    private RelativeLayout mRlWxinfo;
    private RelativeLayout mRlPzinfo;
    private TextView mTvNext;
    private TextView mTvSnameZbsmInfoWxjd;
    private TextView mTvNameZbsmInfoWxjd;
    private TextView mTvTelZbsmInfoWxjd;
    private TextView mTvGzcontentZbsmInfoWxjd;
    private TextView mTvXmnameZbsmInfoWxjd;
    private TextView mTvXmbhZbsmInfoWxjd;
    private TextView mTvZbtimeZbsmInfoWxjd;
    private TextView mTvXlbhZbsmInfoWxjd;
    private ImageView mIvtel;
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIv1;
    private TextView mT1;
    private View mV1;
    private ImageView mIv2;
    private TextView mT2;
    private View mV2;
    private ImageView mIv4;
    private TextView mT4;
    private View mV4;
    private ImageView mIv5;
    private TextView mT5;
    private View mV5;
    private ImageView mIv6;
    private TextView mT6;
    private View mV6;
    private ImageView mIv7;
    private TextView mT7;
    private View mV7;
    private ImageView mIv8;
    private TextView mT8;
    private ConstraintLayout mClJujueReason;
    private TextView mTjj;
    private TextView mTvJujueReason;
    /**
     * Repair id used for every presenter call and every child screen started here; set from the
     * launching Intent in getIntents.
     */
    private String mBaoXiuId = "";
    /**
     * Record from the last successful load; it stays null until getRepairInfoForRepairerSuccess
     * receives non-null data, and onClick reads its status to choose what tv_next does.
     */
    WxrwinfoBean.DataBean mDataBean = null;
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
        mLlWxinfo = (LinearLayout) findViewById(R.id.ll_wxinfo);
        mRlWxinfo = (RelativeLayout) findViewById(R.id.rl_wxinfo);
        mRlPzinfo = (RelativeLayout) findViewById(R.id.rl_pzinfo);
        mClJujueReason = (ConstraintLayout) findViewById(R.id.cl_jujue_reason);
        mTjj = (TextView) findViewById(R.id.tjj);
        mTvJujueReason = (TextView) findViewById(R.id.tv_jujue_reason);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        presenter = new WxrwinfoPresenter(this);
        // Seven click targets share onClick: the two info rows, the action button, and two
        // icon-and-text pairs that both dial the displayed phone number.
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
        presenter = new WxrwinfoPresenter(this);
        setLeft();
        setTitle("详情");
        // The id must be read before the request below, because the presenter call uses mBaoXiuId.
        getIntents();
        presenter.getRepairInfoForRepairer(mBaoXiuId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so the empty-string default is
            // kept only when getIntent() itself returns null.
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The button's meaning depends on the status stored by the last load; for any
                // status other than 4 or 8 a tap does nothing.
                int status = mDataBean.getStatus();
                if (status == 4) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {  //重新填写审核方案
                        // The progress indicator stays up until isHavingReviewSuccess hides it
                        // after starting the plan screen.
                        showProgress();
                        presenter.isHavingReview(mBaoXiuId);
                    }
                } else if (status == 8) {
                    // Request code 1 is matched in onActivityResult, so a result code of 2 from
                    // this screen also closes this one.
                    startActivityForResult(WxrwscpzActivity.newIntents(getTargetActivity(), mBaoXiuId), 1);
                }
                break;
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials the text currently in the phone view, which
                // getRepairInfoForRepairerSuccess filled from getMobile.
                Tools.callPhone(this, mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.rl_wxinfo:
                startActivity(WxrwwxinfoActivity.newIntents(getTargetActivity(), mBaoXiuId));
                break;
            case R.id.rl_pzinfo:
                startActivity(WxrwpzinfoActivity.newIntents(getTargetActivity(), mBaoXiuId));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and both child screens are started with it, so result
        // code 2 from either one calls closeActivity here.
        if (requestCode == 1) {
            if (resultCode == 2) {
                closeActivity();
            }
        }
    }

    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {
        // A response with null data leaves the views and mDataBean unchanged.
        if (wxrwinfoBean.getData() != null) {
            mDataBean = wxrwinfoBean.getData();
            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getPosition()));
            mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_name()));
            mTvZbtimeZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_serial()));
            mTvXlbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_number()));
            // The status tiers are separate ifs, not else-if, so a higher status runs every lower
            // tier as well. For example, status 8 passes status > 1 (info block and first row
            // shown; it is not 4, so no reason yet) and then status > 5 (second row shown, plus
            // the reason from getPass_reject_reason and the button text). Status 3 runs only the
            // middle block, so the reason and the button keep whatever visibility they already
            // had.
            int status = mDataBean.getStatus();
            // Status 1 or lower hides the info block, the reject reason and the action button.
            if (status <= 1) {
                mLlWxinfo.setVisibility(View.GONE);
                mClJujueReason.setVisibility(View.GONE);
                mTvNext.setVisibility(View.GONE);
            }

            if (status > 1) {
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);

                //当前状态为4，审核不通过
                if (status == 4) {
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getReview_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新填写维修方案");
                }
            }

            // Above 5 the rl_pzinfo row is shown as well; status 4 never reaches this block, so it
            // shows only the first row and the review rejection reason.
            if (status > 5) {
                mLlWxinfo.setVisibility(View.VISIBLE);
                mRlWxinfo.setVisibility(View.VISIBLE);
                mRlPzinfo.setVisibility(View.VISIBLE);

                //通过状态为8，验证不通过
                if (status == 8) {
                    mClJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getPass_reject_reason()));
                    mTvNext.setVisibility(View.VISIBLE);
                    mTvNext.setText("重新上传凭证");
                }
            }
        }
    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {
        // The presenter's response bean is passed on to the plan screen, and request code 1 ties
        // that screen's result to onActivityResult.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(), mBaoXiuId, wxrwisscfanganBean), 1);
        // Hides the progress indicator that onClick showed for status 4.
        hideProgress();
    }

    @Override
    public void getDeviceInfoError(String str) {

    }

    @Override
    public void getDeviceInfoSuccess(WxrwsmgetsbinfoBean mWxrwsmgetsbinfoBean) {

    }

    @Override
    public void bindQrcodeSuccess(WxrwbcsbinfoBean mWxrwbcsbinfoBean) {

    }
}
