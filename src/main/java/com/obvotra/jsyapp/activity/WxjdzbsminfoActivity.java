/*
 * Shows the details of one record whose id arrives as an intent extra, and lets the user dial the
 * contact number or pick an organisation or person for it. initData creates the presenter, reads
 * the id and requests the record. getRepairInfoSuccess stores the data and fills the text views,
 * including a date formatted from the safetime field. Both chooser screens are started with
 * request code 1, and a result code of 2 from either closes this screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxjdinfoBean;
import com.obvotra.jsyapp.contract.WxjdinfoContract;
import com.obvotra.jsyapp.presenter.WxjdinfoPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

public class WxjdzbsminfoActivity extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter>, View.OnClickListener {
    /**
     * Extra key used by newIntents and getIntents; both must agree for the id to arrive.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";
    private String mBaoXiuId = "";
    private TextView mTvSnameZbsmInfoWxjd;
    private TextView mTvNameZbsmInfoWxjd;
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIvtel;
    private TextView mTvTelZbsmInfoWxjd;
    private TextView mTvGzcontentZbsmInfoWxjd;
    private TextView mTvXmnameZbsmInfoWxjd;
    private TextView mTvXmorganZbsmInfoWxjd;
    private TextView mTvXmbhZbsmInfoWxjd;
    private TextView mTvZbtimeZbsmInfoWxjd;
    private TextView mTvCwborganZbsmInfoWxjd;
    private TextView mTvCwxrenZbsmInfoWxjd;
    /**
     * Null until a load succeeds with data; the person chooser click is ignored while it is null.
     */
    WxjdinfoBean.DataBean mDataBean = null;

    public static Intent newIntents(Context context, String baoXiuId) {
        Intent intent = new Intent(context, WxjdzbsminfoActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoXiuId);
        return intent;
    }

    @Override
    public void initView() {
        mTvSnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_sname_zbsm_info_wxjd);
        mTvNameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_name_zbsm_info_wxjd);
        mIv3 = (ImageView) findViewById(R.id.iv3);
        mT3 = (TextView) findViewById(R.id.t3);
        mIvtel = (ImageView) findViewById(R.id.ivtel);
        mTvTelZbsmInfoWxjd = (TextView) findViewById(R.id.tv_tel_zbsm_info_wxjd);
        mTvGzcontentZbsmInfoWxjd = (TextView) findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        mTvXmnameZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        mTvXmorganZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);
        mTvXmbhZbsmInfoWxjd = (TextView) findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        mTvZbtimeZbsmInfoWxjd = (TextView) findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        mTvCwborganZbsmInfoWxjd = (TextView) findViewById(R.id.tv_cwborgan_zbsm_info_wxjd);
        mTvCwxrenZbsmInfoWxjd = (TextView) findViewById(R.id.tv_cwxren_zbsm_info_wxjd);


        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
        // These two texts act as buttons that open the organisation and person choosers.
        mTvCwborganZbsmInfoWxjd.setOnClickListener(this);
        mTvCwxrenZbsmInfoWxjd.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The presenter must exist and getIntents must run before getRepairInfo, so the request
        // carries the id from the intent.
        presenter = new WxjdinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        presenter.getRepairInfo(mBaoXiuId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, replacing the initial empty
            // string.
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zbsminfo_wxjd;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials the text currently shown in the phone view, which is the record's mobile
                // once loaded.
                Tools.callPhone(this, mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.tv_cwborgan_zbsm_info_wxjd:
                // The organisation chooser needs only the id, so it can open before the record has
                // loaded.
                startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(), mBaoXiuId), 1);
                break;
            case R.id.tv_cwxren_zbsm_info_wxjd:
                // The person chooser needs the record type, so clicks before a successful load do
                // nothing.
                if (mDataBean == null) {
                    break;
                }
                startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(), mBaoXiuId,
                        StringUtil.checkStringBlank(mDataBean.getType()))
                        , 1);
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
            // Unlike the other details screen, these views show the subject name, organisation
            // name and subject code rather than organisation and address.
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_name()));
            mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));
            mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_code()));
            // safetime goes to getIntegerTime with a year-month-day pattern and no blank check,
            // unlike the other fields.
            mTvZbtimeZbsmInfoWxjd.setText(StringUtil.getIntegerTime(mDataBean.getSafetime(), "yyyy-MM-dd"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 closes this screen; other results keep it open
        // without reloading the record.
        if (requestCode == 1) {
            if (resultCode == 2) {
                closeActivity();
            }
        }
    }
}
