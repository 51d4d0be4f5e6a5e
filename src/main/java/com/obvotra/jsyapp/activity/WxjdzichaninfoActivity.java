/*
 * Shows the details of one asset repair order: the reporter, the phone number, the fault, the
 * location and three device fields. initData reads the order id from the Intent and asks the
 * presenter for the record, and getRepairInfoSuccess fills the text views. Tapping the phone row
 * dials the number shown. Tapping the organization or repairer row opens the matching picker with
 * request code 1, and a picker result of 2 closes this screen.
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

public class WxjdzichaninfoActivity  extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter> ,View.OnClickListener{
    //WXJD_BAOXIU_ID业务id
    private static String WXJD_BAOXIU_ID ="WXJD_BAOXIU_ID";
    private String mBaoXiuId = "";
    /*学校名称 */
    private TextView mTvSnameZbsmInfoWxjd;
    /* 姓名*/
    private TextView mTvNameZbsmInfoWxjd;
    /*电话*/
    private TextView mTvTelZbsmInfoWxjd;
    /*故障内容*/
    private TextView mTvGzcontentZbsmInfoWxjd;
    /*位置*/
    private TextView mTvXmnameZbsmInfoWxjd;
    /* 设备名称 */
    private TextView mTvXmbhZbsmInfoWxjd;
    /*设备序列号*/
    private TextView mTvZbtimeZbsmInfoWxjd;
    /*设备编号*/
    private TextView mTvXlbhZbsmInfoWxjd;
    /*承维修组织*/
    private TextView mTvCwborganZbsmInfoWxjd;
    /*承维修人*/
    private TextView mTvCwxrenZbsmInfoWxjd;
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIvtel;

    /**
     * Assigned only when the presenter delivers non-null data; the repairer picker needs its type,
     * so that row's tap depends on it.
     */
    WxjdinfoBean.DataBean mDataBean = null;
    /**
     * Builds the launch Intent carrying the repair order id under WXJD_BAOXIU_ID.
     */
    public static Intent newIntents(Context context, String baoxiuid){
        Intent intent = new Intent(context,WxjdzichaninfoActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID,baoxiuid);
        return intent;
    }


    /**
     * Besides the four phone tap targets, the organization and repairer rows are registered as
     * buttons that open pickers.
     */
    @Override
    public void initView() {
        //学校名称
        mTvSnameZbsmInfoWxjd = findViewById(R.id.tv_sname_zbsm_info_wxjd);
        //姓名
        mTvNameZbsmInfoWxjd = findViewById(R.id.tv_name_zbsm_info_wxjd);
        mIv3 = (ImageView)findViewById( R.id.iv3);
        mT3 = (TextView)findViewById( R.id.t3);
        mIvtel =  findViewById(R.id.ivtel);
        //电话
        mTvTelZbsmInfoWxjd = findViewById(R.id.tv_tel_zbsm_info_wxjd);
        //故障内容
        mTvGzcontentZbsmInfoWxjd = findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        //位置
        mTvXmnameZbsmInfoWxjd = findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        //设备名称
        mTvXmbhZbsmInfoWxjd = findViewById(R.id.tv_xmbh_zbsm_info_wxjd);
        //设备序列号
        mTvZbtimeZbsmInfoWxjd = findViewById(R.id.tv_zbtime_zbsm_info_wxjd);
        //设备编号
        mTvXlbhZbsmInfoWxjd = findViewById(R.id.tv_xlbh_zbsm_info_wxjd);
        //承维修组织
        mTvCwborganZbsmInfoWxjd = findViewById(R.id.tv_cwborgan_zbsm_info_wxjd);
        //承维修人
        mTvCwxrenZbsmInfoWxjd = findViewById(R.id.tv_cwxren_zbsm_info_wxjd);

        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
        mTvCwborganZbsmInfoWxjd.setOnClickListener(this);
        mTvCwxrenZbsmInfoWxjd.setOnClickListener(this);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_zichaninfo_wxjd;
    }

    /**
     * The id must be read from the Intent before getRepairInfo is called, or the empty default
     * would be sent.
     */
    @Override
    public void initData() {
        presenter = new WxjdinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        presenter.getRepairInfo(mBaoXiuId);

    }

    private void getIntents() {
        if (getIntent() != null){
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd: {
                // Dials the text the phone view holds at tap time, not a value taken from
                // mDataBean.
                Tools.callPhone(this,mTvTelZbsmInfoWxjd.getText().toString());
            }
            break;
            case R.id.tv_cwborgan_zbsm_info_wxjd: {//承维修组织
                // The organization picker needs only the order id, so this row works even before
                // the record has loaded.
                startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(),mBaoXiuId),1);
            }
            break;
            case R.id.tv_cwxren_zbsm_info_wxjd: {//承维修人
                // The repairer picker needs the record's type, so until data arrives this tap is
                // simply ignored.
                if (mDataBean == null) {
                    break;
                }
                startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(),mBaoXiuId, StringUtil.checkStringBlank(mDataBean.getType())),1);
            }
            break;
        }
    }

    @Override
    public void getRepairInfoSuccess(WxjdinfoBean bean) {
        // Null data leaves every view untouched. The organization and repairer rows are never
        // filled here, so they keep their layout text.
        if (bean.getData() != null){
            mDataBean = bean.getData();
            //学校名称
        mTvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
        //姓名
        mTvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));
        //电话
        mTvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
        //故障内容
        mTvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
        //位置
        mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getPosition()));
        //设备名称
        mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_name()));
        //设备序列号
        mTvZbtimeZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_serial()));
        //设备编号
        mTvXlbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDevice_number()));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from either picker closes the screen. Other results leave it open without
        // reloading the record.
        if (requestCode == 1&&resultCode==2){//重新分配成功
            closeActivity();
        }
    }

}
