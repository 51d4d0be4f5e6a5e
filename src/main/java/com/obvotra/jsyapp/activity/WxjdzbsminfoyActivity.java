/*
 * Shows the details of one warranty repair order whose id comes from the launching Intent.
 * initData creates the presenter, reads the id and requests the record. getRepairInfoSuccess then
 * fills the text views and shows the company panel, the individual repairer panel or both. It also
 * records in reType which reassignment picker the reassign button opens. Tapping the reporter's
 * phone row or an assignee panel dials the number its text view shows at that moment. A picker
 * started with request code 1 that returns result code 2 closes this screen.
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

public class WxjdzbsminfoyActivity extends BaseTitleActivity<WxjdinfoContract.WxjdinfoPresenter> implements WxjdinfoContract.WxjdinfoView<WxjdinfoContract.WxjdinfoPresenter> ,View.OnClickListener{
    //WXJD_BAOXIU_ID业务id
    private static String WXJD_BAOXIU_ID ="WXJD_BAOXIU_ID";
    /**
     * Repair order id sent to the presenter; getIntents replaces this empty default with the
     * Intent extra, which is null when the extra is absent.
     */
    private String mBaoXiuId = "";
    /*学校名称 */
    private TextView mTvSnameZbsmInfoWxjd;
    /* 姓名*/
    private TextView mTvNameZbsmInfoWxjd;
    /*电话*/
    private TextView mTvTelZbsmInfoWxjd;
    /*故障内容*/
    private TextView mTvGzcontentZbsmInfoWxjd;
    /*项目名称*/
    private TextView mTvXmnameZbsmInfoWxjd;
    /* 建设单位 */
    private TextView mTvXmorganZbsmInfoWxjd;
    /*招标编号 */
    private TextView mTvXmbhZbsmInfoWxjd;
    /*质保时间*/
    private TextView mTvZbtimeZbsmInfoWxjd;
    private ImageView mIv1;
    private TextView mT1;
    private ImageView mIv2;
    private TextView mT2;
    /**
     * mIv3 and mT3 are only wired as extra tap targets for dialing the reporter's phone.
     */
    private ImageView mIv3;
    private TextView mT3;
    private ImageView mIvtel;
    private ImageView mIv4;
    private TextView mT4;
    private ImageView mIv5;
    private TextView mT5;
    private ImageView mIv6;
    private TextView mT6;
    private ImageView mIv7;
    private TextView mT7;
    private View mV1;
    private View mV4;
    private View mV2;
    private View mV5;
    private View mV6;
    /**
     * Shared container for both assignee panels; the shown code only ever sets it VISIBLE, once a
     * company or individual name is non-blank.
     */
    private RelativeLayout mRlQyOrWxr;
    private ImageView mIvHeadWxWxr;
    private TextView mTvNameWxr;
    private TextView mTvNameZwWxr;
    private ImageView mIv8Wxr;
    private TextView mTvTelWxWxr;
    private ImageView mIvHeadWxQy;
    private TextView mTvNameQy;
    private ImageView mIv10Qy;
    private TextView mTvTelWxQy;
    /**
     * Last record delivered by the presenter; stays null until getRepairInfoSuccess receives
     * non-null data.
     */
    WxjdinfoBean.DataBean mDataBean = null;
    private ConstraintLayout mClQy;
    private ConstraintLayout mClWxr;
    private TextView mTvCxfp;
    /**
     * Stays "0" until data arrives, and then the reassign tap does nothing. When both a company
     * and a repairer name are present, the repairer check runs last, so "2" wins.
     */
    private String reType = "0";//1=企业维修 2=维修人
    /**
     * Builds the launch Intent carrying the repair order id under WXJD_BAOXIU_ID.
     */
    public static Intent newIntents(Context context, String baoxiuid){
        Intent intent = new Intent(context,WxjdzbsminfoyActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID,baoxiuid);
        return intent;
    }



    /**
     * Four views (icon, label, phone icon and number) share one onClick case for dialing. The two
     * assignee panels are clickable as wholes, so a tap anywhere on one dials its own number.
     */
    @Override
    public void initView() {
        mIv1  =findViewById( R.id.iv1);
        mT1 =  findViewById(R.id.t1);
//学校名称
        mTvSnameZbsmInfoWxjd = findViewById(R.id.tv_sname_zbsm_info_wxjd);

        mV1 =  findViewById( R.id.v1);
        mIv2 =  findViewById( R.id.iv2);
        mT2 =  findViewById(R.id.t2);
//姓名
        mTvNameZbsmInfoWxjd = findViewById(R.id.tv_name_zbsm_info_wxjd);

        mV2  =findViewById( R.id.v2);
        mIv3  =findViewById( R.id.iv3);
        mT3  =findViewById( R.id.t3);
        mIvtel = findViewById(R.id.ivtel);

//电话
        mTvTelZbsmInfoWxjd = findViewById(R.id.tv_tel_zbsm_info_wxjd);


        mIv4  =findViewById( R.id.iv4);
        mT4  =findViewById( R.id.t4);
//故障内容
        mTvGzcontentZbsmInfoWxjd = findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);


        mV4  =findViewById( R.id.v4);
        mIv5  =findViewById( R.id.iv5);
        mT5  =findViewById( R.id.t5);
//项目名称和建设单位
        mTvXmnameZbsmInfoWxjd = findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        mTvXmorganZbsmInfoWxjd = findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);


        mV5  =findViewById( R.id.v5);
        mIv6  =findViewById( R.id.iv6);
        mT6  =findViewById( R.id.t6);
//项目编号
        mTvXmbhZbsmInfoWxjd = findViewById(R.id.tv_xmbh_zbsm_info_wxjd);


        mV6  =findViewById( R.id.v6);
        mIv7  =findViewById( R.id.iv7);
        mT7  =findViewById( R.id.t7);
//质保时间
        mTvZbtimeZbsmInfoWxjd = findViewById(R.id.tv_zbtime_zbsm_info_wxjd);


        mRlQyOrWxr = findViewById(R.id.rl_qy_or_wxr);

        mClQy = (ConstraintLayout)findViewById( R.id.cl_qy);
        mIvHeadWxQy = (ImageView)findViewById( R.id.iv_head_wx_qy);
        mTvNameQy = (TextView)findViewById( R.id.tv_name_qy);
        mIv10Qy = (ImageView)findViewById( R.id.iv10_qy);
        mTvTelWxQy = (TextView)findViewById( R.id.tv_tel_wx_qy);


        mClWxr = (ConstraintLayout)findViewById( R.id.cl_wxr);
        mIvHeadWxWxr = (ImageView)findViewById( R.id.iv_head_wx_wxr);
        mTvNameWxr = (TextView)findViewById( R.id.tv_name_wxr);
        mTvNameZwWxr = (TextView)findViewById( R.id.tv_name_zw_wxr);
        mIv8Wxr = (ImageView)findViewById( R.id.iv8_wxr);
        mTvTelWxWxr = (TextView)findViewById( R.id.tv_tel_wx_wxr);

        mTvCxfp = (TextView)findViewById( R.id.tv_cxfp);
        mIv3.setOnClickListener(this);
        mT3.setOnClickListener(this);
        mIvtel.setOnClickListener(this);
        mTvTelZbsmInfoWxjd.setOnClickListener(this);
        mTvCxfp.setOnClickListener(this);
        mClWxr.setOnClickListener(this);
        mClQy.setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_sminfoy_wxjd;
    }

    /**
     * getIntents must run before getRepairInfo, otherwise the request would carry the empty
     * default id instead of the one from the Intent.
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
                // Reads the phone number from the view at tap time, not from mDataBean, so it uses
                // whatever the view holds if data has not arrived yet.
                Tools.callPhone(this,mTvTelZbsmInfoWxjd.getText().toString());
            }
            break;
            case R.id.tv_cxfp: {//重新分配
                // Request code 1 is what onActivityResult checks for when a picker reports a
                // successful reassignment.
                if (reType.equals("1")) {//企业维修
                    startActivityForResult(WxjdChoosewxorganActivity.newIntents(getTargetActivity(),mBaoXiuId),1);
                } else if (reType.equals("2")) {//维修人
                    // mDataBean cannot be null here, because reType only becomes "2" after
                    // getRepairInfoSuccess has assigned it.
                    startActivityForResult(WxjdChoosewxrenActivity.newIntents(getTargetActivity(),mBaoXiuId, StringUtil.checkStringBlank(mDataBean.getType())),1);
                }
            }
            break;
            case R.id.cl_wxr: {//维修人模块
                Tools.callPhone(this,mTvTelWxWxr.getText().toString());
            }
            break;
            case R.id.cl_qy: {//企业模块
                Tools.callPhone(this,mTvTelWxQy.getText().toString());
            }
            break;
        }
    }

    @Override
    public void getRepairInfoSuccess(WxjdinfoBean bean) {
        // With null data nothing changes: the views keep their layout text, reType stays "0" and
        // the reassign button keeps its layout visibility.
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
//项目名称和建设单位
        mTvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_name()));
        mTvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));
//项目编号
        mTvXmbhZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSubject_code()));
//质保时间
        mTvZbtimeZbsmInfoWxjd.setText(StringUtil.getIntegerTime(mDataBean.getSafetime(),"yyyy-MM-dd"));

        // The two panel checks are independent and neither hides a panel, so a record naming both
        // a company and a repairer shows both.
        if (StringUtil.isBlank(mDataBean.getOut_company_name())==false) {//企业维修
            mRlQyOrWxr.setVisibility(View.VISIBLE);
            mClQy.setVisibility(View.VISIBLE);
            mTvNameQy.setText(StringUtil.checkStringBlank(mDataBean.getOut_company_name()));
            mTvTelWxQy.setText(StringUtil.checkStringBlank(mDataBean.getOut_company_tel()));
            reType = "1";
        }
        if (StringUtil.isBlank(mDataBean.getService_user_name())==false){//维修人维修
            mRlQyOrWxr.setVisibility(View.VISIBLE);
            mClWxr.setVisibility(View.VISIBLE);

            mTvNameWxr.setText(StringUtil.checkStringBlank(mDataBean.getService_user_name()));
            mTvTelWxWxr.setText(StringUtil.checkStringBlank(mDataBean.getService_user_mobile()));
            reType = "2";
        }
        // 只有状态为 0 或 1 时才显示重新分配
            String status = StringUtil.checkStringBlank(mDataBean.getStatus());
            // Reassignment is offered only for status "1" or "0"; for example, status "2" hides
            // the button. The literal goes first in equals, so a null status would not throw here.
            if ("1".equals(status)||"0".equals(status)){
                mTvCxfp.setVisibility(View.VISIBLE);
            }else {
                mTvCxfp.setVisibility(View.GONE);
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 2 closes the screen. Any other result leaves it open,
        // and the data is not reloaded.
        if (requestCode == 1&&resultCode==2){//重新分配成功
            closeActivity();
        }
    }
}
