/*
 * Shows one repair record's details: school, contact, phone, fault description, unit name and
 * address. From here the user can call the contact or open the unit or repair-person picker.
 * initView binds the views and registers the click targets. initData creates the presenter, reads
 * the repair id and requests the record, and the response fills the text fields. The response also
 * keeps the record so its type can be passed to the repair-person picker. Both pickers are started
 * with request code 1, and a result code of 2 from either one closes this screen too.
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

public class WxjddingdianinfoActivity extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter>, View.OnClickListener {
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";

    private TextView mTvSnameZbsmInfoWxjd;
    private TextView mTvNameZbsmInfoWxjd;
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIvtel;
    private TextView mTvTelZbsmInfoWxjd;
    private TextView mTvGzcontentZbsmInfoWxjd;
    private TextView mTvXmnameZbsmInfoWxjd;
    private TextView mTvXmorganZbsmInfoWxjd;
    private TextView mTvCwborganZbsmInfoWxjd;
    private TextView mTvCwxrenZbsmInfoWxjd;

    private String mBaoXiuId = "";
    /**
     * Null until the first non-null response. The repair-person tap below depends on it for the
     * type extra.
     */
    WxjdinfoBean.DataBean mDataBean = null;

    public static Intent newIntents(Context context, String baoxiuid) {
        Intent intent = new Intent(context, WxjddingdianinfoActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoxiuid);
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
        mTvCwborganZbsmInfoWxjd = (TextView) findViewById(R.id.tv_cwborgan_zbsm_info_wxjd);
        mTvCwxrenZbsmInfoWxjd = (TextView) findViewById(R.id.tv_cwxren_zbsm_info_wxjd);

        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvCwborganZbsmInfoWxjd.setOnClickListener(this);
        mTvCwxrenZbsmInfoWxjd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created here, in initData, before getRepairInfo uses it.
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
        return R.layout.activity_dingdianinfo_wxjd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv3://呼叫
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                // Dials whatever the phone field currently shows, which is the mobile from the
                // last response. Before any response, it is the layout's own text.
                Tools.callPhone(this, mTvTelZbsmInfoWxjd.getText().toString());
                break;
            case R.id.tv_cwborgan_zbsm_info_wxjd:
                // Uses request code 1, so a result code of 2 from the unit picker also closes this
                // screen in onActivityResult.
                startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(), mBaoXiuId), 1);
                break;
            case R.id.tv_cwxren_zbsm_info_wxjd:
                // Taps before the record has loaded are ignored, because the picker needs the
                // record's type.
                if (mDataBean == null) {
                    break;
                }
                // WxjdChoosewxrenActivity returns result code 2 after a successful submit, which
                // triggers the close in onActivityResult.
                startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(), mBaoXiuId,StringUtil.checkStringBlank(mDataBean.getType())), 1);
                break;
        }


    }

    @Override
    public void getRepairInfoSuccess(WxjdinfoBean data) {
        if (data.getData() != null) {
            // Kept so the repair-person picker can read the type later. A response with null data
            // leaves the previous record and fields as they are.
            mDataBean = data.getData();
            mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));//学校名称
            mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));//联系人
            mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));//联系方式
            mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));//故障描述
            mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));//单位名称
            mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getAddress()));//地址

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 1. Any other result code, such as backing out of a picker,
        // keeps this screen open.
        if (requestCode == 1&&resultCode==2){
            closeActivity();
        }
    }
}
