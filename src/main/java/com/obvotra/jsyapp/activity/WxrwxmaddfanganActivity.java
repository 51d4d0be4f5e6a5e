/*
 * Shows the details of one record for the id passed in the Intent, loaded through the presenter's
 * getRepairInfoForRepairer. The phone row dials the shown number, and the next button calls
 * isHavingReview; that reply opens WxrwaddfanganActivity for a result. This screen closes itself
 * only when that activity returns result code 0x02 for request 0x01. It implements the shared
 * WxrwinfoView contract, so some callbacks have empty bodies here.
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
 * 名称：维修任务项目维修方案信息
 **/
public class WxrwxmaddfanganActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
    /**
     * Key shared by newIntents and getIntents for passing the id.
     */
    private static String WXRW_BAOXIU_ID = "WXRW_BAOXIU_ID";
    private String mBaoXiuId = "";
    private ImageView iv1, iv2, iv3, ivtel, iv4, iv5, iv6, iv7;
    private TextView t1, tvSnameZbsmInfoWxjd, tvNameZbsmInfoWxjd, t2, t3, tvTelZbsmInfoWxjd,
            t4, tvGzcontentZbsmInfoWxjd, t5, tvXmnameZbsmInfoWxjd, tvXmorganZbsmInfoWxjd,
            t6, tvXmbhZbsmInfoWxjd, t7, tvZbtimeZbsmInfoWxjd, tvNext;
    private View v1, v2, v4, v5, v6;

    public static Intent newIntents(Context context, String baoXiuId) {
        Intent intent = new Intent(context, WxrwxmaddfanganActivity.class);
        intent.putExtra(WXRW_BAOXIU_ID, baoXiuId);
        return intent;
    }

    @Override
    public void initView() {
        iv1 = findViewById(R.id.iv1);
        t1 = findViewById(R.id.t1);
        tvSnameZbsmInfoWxjd = findViewById(R.id.tv_sname_zbsm_info_wxjd);
        v1 = findViewById(R.id.v1);
        iv2 = findViewById(R.id.iv2);
        t2 = findViewById(R.id.t2);
        tvNameZbsmInfoWxjd = findViewById(R.id.tv_name_zbsm_info_wxjd);
        v2 = findViewById(R.id.v2);
        iv3 = findViewById(R.id.iv3);
        t3 = findViewById(R.id.t3);
        ivtel = findViewById(R.id.ivtel);
        tvTelZbsmInfoWxjd = findViewById(R.id.tv_tel_zbsm_info_wxjd);
        iv4 = findViewById(R.id.iv4);
        t4 = findViewById(R.id.t4);
        tvGzcontentZbsmInfoWxjd = findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        v4 = findViewById(R.id.v4);
        iv5 = findViewById(R.id.iv5);
        t5 = findViewById(R.id.t5);
        tvXmnameZbsmInfoWxjd = findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        tvXmorganZbsmInfoWxjd = findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);
        v5 = findViewById(R.id.v5);
        iv6 = findViewById(R.id.iv6);
        t6 = findViewById(R.id.t6);
        tvXmbhZbsmInfoWxjd = findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        v6 = findViewById(R.id.v6);
        iv7 = findViewById(R.id.iv7);
        t7 = findViewById(R.id.t7);
        tvZbtimeZbsmInfoWxjd = findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        tvNext = findViewById(R.id.tv_next);
        // All five views below share this activity as listener, and onClick routes by view id.
        presenter = new WxrwinfoPresenter(this);

        iv3.setOnClickListener(this);
        t3.setOnClickListener(this);
        ivtel.setOnClickListener(this);
        tvTelZbsmInfoWxjd.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitle("详情");
        setLeft();
        // The id must be read before the request, since it is the request's only argument.
        getIntents();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getRepairInfoForRepairer(mBaoXiuId);
        }
    }

    private void getIntents() {
        if (getIntent() != null) {
            // If the extra is absent, getStringExtra gives null, and that null is later sent to
            // both presenter calls.
            mBaoXiuId = getIntent().getStringExtra(WXRW_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_adfanganinfo_wxrw;
    }

    /**
     * Holds the last loaded data. It is set only by the success callback and stays null if the
     * reply had no data.
     */
    WxrwinfoBean.DataBean mDataBean = null;

    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {
        if (wxrwinfoBean.getData() != null) {
            mDataBean = wxrwinfoBean.getData();
            tvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
            tvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));
            tvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
            tvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
            tvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_name()));
            tvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));
            tvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_code()));
            // getSafetime is rendered with the "yyyy-MM-dd" pattern through
            // StringUtil.getIntegerTime.
            tvZbtimeZbsmInfoWxjd.setText(StringUtil.getIntegerTime(mDataBean.getSafetime(),"yyyy-MM-dd"));
        }
        // The progress indicator is hidden whether or not the reply carried data.
        hideProgress();
    }

    /**
     * Required by the shared view contract, left empty here.
     */
    @Override
    public void bindQrcodeSuccess(WxrwbcsbinfoBean wxrwbcsbinfoBean) {

    }

    @Override
    public void getDeviceInfoSuccess(WxrwsmgetsbinfoBean wxrwsmgetsbinfoBean) {

    }

    @Override
    public void getDeviceInfoError(String msg) {

    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {
        // Request code 0x01 must match the check in onActivityResult. The review result bean is
        // passed on together with the id.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(),
                mBaoXiuId, wxrwisscfanganBean), 0x01);
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tap on next checks the network again, and a new review check starts only when
        // connected.
        if (id == R.id.tv_next) {
            //下一步
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                presenter.isHavingReview(mBaoXiuId);
            }
        } else if (id == R.id.iv3 || id == R.id.t3 || id == R.id.ivtel || id == R.id.tv_tel_zbsm_info_wxjd) {
            // Dials whatever text the phone label holds at tap time, so a tap before the data
            // loads uses the layout's initial text.
            Tools.callPhone(this, tvTelZbsmInfoWxjd.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 0x01 with 0x02 closes this screen. Any other result, such as
        // RESULT_CANCELED (0) from pressing back, leaves it open.
        if (requestCode == 0x01 && resultCode == 0x02) {
            closeActivity();
        }
    }
}
