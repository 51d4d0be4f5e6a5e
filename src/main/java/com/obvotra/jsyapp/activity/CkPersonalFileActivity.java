/*
 * Fetches one user's personal record through the presenter and shows it in read-only text views.
 * initView binds the views, creates the presenter, sets the title and reads the user id from the
 * starting Intent. initData checks the network and, if connected, shows progress and requests the
 * record using that id and the "user_cenid" value from shared preferences. getuserdanganSuccess
 * writes each field and formats the date fields. It shows or hides the party-date and profile
 * sections based on the political-status value, and hides the progress on both of its exit paths.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.contract.CkPersonalFileContract;
import com.obvotra.jsyapp.presenter.CkPersonalFilePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 查看时的档案信息
 */
public class CkPersonalFileActivity extends BaseTitleActivity<CkPersonalFileContract.CkPersonalFilePresenter> implements CkPersonalFileContract.CkPersonalFileView<CkPersonalFileContract.CkPersonalFilePresenter> {
    /**
     * The same key is used to store the id in startInstance and to read it back in initView.
     */
    private static String GRDA_USER_ID = "GRDA_USER_ID";
    private TextView mEtHomeAddress;
    /**
     * Starts as "" but becomes null when the Intent lacks the extra, because getStringExtra
     * returns null in that case.
     */
    private String mGrdaUserId = "";
    private TextView mTvSex;
    private TextView mTvDate;
    private TextView mTvNation;
    private TextView mTvXueli;
    private TextView mTvPhone;
    private TextView mEtFatherName;
    private TextView mEtFatherDanwei;
    private TextView mEtFatherTel;
    private TextView mEtMotherName;
    private TextView mEtMotherDanwei;
    private TextView mEtMotherTel;
    private TextView mEtPeiouName;
    private TextView mEtPeiouDanqwi;
    private TextView mEtPeiouTel;
    private TextView mEtUsername;
    /**
     * Holds the last record received; it is written only in getuserdanganSuccess.
     */
    RuzhiDanganModel.DataDTO dataBean;
    private TextView mTvJoinedDate;
    private TextView mTvDateOfJoiningTheParty, mTvConfirmationDate;
    private TextView mTvPoliticalOutlook;
    private TextView mEtPersonalProfile;
    /**
     * Each optional section is a View paired with a ConstraintLayout, and the two are always
     * toggled together.
     */
    private View mVRdDate, mVZzDate, mVGrJianjie;
    private ConstraintLayout mClRdDate, mClZzDate, mClGrJianjie;

    /**
     * Uses startActivity, so no result is expected back, unlike the order detail screens.
     */
    public static void startInstance(Activity activity, String user_id) {
        Intent intent = new Intent(activity, CkPersonalFileActivity.class);
        intent.putExtra(GRDA_USER_ID, user_id);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        mEtUsername = (TextView) findViewById(R.id.et_username);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvNation = (TextView) findViewById(R.id.tv_nation);
        mTvXueli = (TextView) findViewById(R.id.tv_xueli);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvJoinedDate = (TextView) findViewById(R.id.tv_joined_date);
        mTvPoliticalOutlook = (TextView) findViewById(R.id.tv_political_outlook);
        mVRdDate=findViewById(R.id.v_rd_date);
        mClRdDate=findViewById(R.id.cl_rd_date);
        mTvDateOfJoiningTheParty = (TextView) findViewById(R.id.tv_date_of_joining_the_party);
        mVZzDate=findViewById(R.id.v_zz_date);
        mClZzDate=findViewById(R.id.cl_zz_date);
        mTvConfirmationDate = (TextView) findViewById(R.id.tv_confirmation_date);
        mVGrJianjie=findViewById(R.id.v_gr_jianjie);
        mClGrJianjie=findViewById(R.id.cl_gr_jianjie);
        mEtPersonalProfile = (TextView) findViewById(R.id.et_personal_profile);
        mEtHomeAddress = (TextView) findViewById(R.id.et_home_address);
        mEtFatherName = (TextView) findViewById(R.id.et_father_name);
        mEtFatherDanwei = (TextView) findViewById(R.id.et_father_danwei);
        mEtFatherTel = (TextView) findViewById(R.id.et_father_tel);
        mEtMotherName = (TextView) findViewById(R.id.et_mother_name);
        mEtMotherDanwei = (TextView) findViewById(R.id.et_mother_danwei);
        mEtMotherTel = (TextView) findViewById(R.id.et_mother_tel);
        mEtPeiouName = (TextView) findViewById(R.id.et_peiou_name);
        mEtPeiouDanqwi = (TextView) findViewById(R.id.et_peiou_danqwi);
        mEtPeiouTel = (TextView) findViewById(R.id.et_peiou_tel);
        // The presenter must exist before initData uses it.
        presenter = new CkPersonalFilePresenter(this);
        setLeft();
        setTitle("个人档案");
        if(getIntent()!=null){
            mGrdaUserId = getIntent().getStringExtra(GRDA_USER_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ck_personal_file;
    }

    @Override
    public void initData() {
        // Without a connection, only a toast is shown; no progress appears and no request is made,
        // so there is nothing to hide later.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // This progress is hidden in getuserdanganSuccess, whichever way that method returns.
            showProgress();
            presenter.getuserdangan(mGrdaUserId, SharePreferencesUtil.getString(getTargetActivity(), "user_cenid"));
        }
    }

    @Override
    public void getuserdanganSuccess(RuzhiDanganModel ruzhiDanganModel) {
        // When the record is missing, the progress is hidden and every field keeps the text from
        // the layout.
        if(null==ruzhiDanganModel.getData()){
            hideProgress();
            return;
        }
        dataBean = ruzhiDanganModel.getData();
        mEtUsername.setText(StringUtil.checkStringBlank(dataBean.getXingming()));
        // A sex value of "1" shows 男 and any other non-blank value shows 女; a blank value leaves
        // the view untouched.
        if (!StringUtil.isBlank(dataBean.getSex())) {
            if ("1".equals(dataBean.getSex())) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }
        }
        // The birth date falls back to "", so its view is cleared when the value is blank; the
        // other dates below are simply left unchanged when blank.
        String particular_year = "";
        if (!StringUtil.isBlank(dataBean.getShengri())) {
            // Converts the stored value into a "yyyy-MM-dd" string through
            // StringUtil.numberDateFormat.
            particular_year = StringUtil.numberDateFormat(dataBean.getShengri(), "yyyy-MM-dd");
        }
        mTvDate.setText(particular_year);
        mTvNation.setText(StringUtil.checkStringBlank(dataBean.getMinzu()));
        mTvXueli.setText(StringUtil.checkStringBlank(dataBean.getXueli()));
        mTvPhone.setText(StringUtil.checkStringBlank(dataBean.getMobile1()));
        if (!StringUtil.isBlank(dataBean.getRuzhi_date())) {
            mTvJoinedDate.setText(StringUtil.numberDateFormat(dataBean.getRuzhi_date(), "yyyy-MM-dd"));
        }
        mTvPoliticalOutlook.setText(StringUtil.checkStringBlank(dataBean.getZhengzhi()));
        if (!StringUtil.isBlank(dataBean.getRudang_time())) {
            mTvDateOfJoiningTheParty.setText(StringUtil.numberDateFormat(dataBean.getRudang_time(), "yyyy-MM-dd"));
        }
        if (!StringUtil.isBlank(dataBean.getZhuan_time())) {
            mTvConfirmationDate.setText(StringUtil.numberDateFormat(dataBean.getZhuan_time(), "yyyy-MM-dd"));
        }
        mEtPersonalProfile.setText(StringUtil.checkStringBlank(dataBean.getGeren_intro()));
        mEtHomeAddress.setText(StringUtil.checkStringBlank(dataBean.getAddress()));
        mEtFatherName.setText(StringUtil.checkStringBlank(dataBean.getFuname()));
        mEtFatherDanwei.setText(StringUtil.checkStringBlank(dataBean.getFugongzuo()));
        mEtFatherTel.setText(StringUtil.checkStringBlank(dataBean.getFumobile()));
        mEtMotherName.setText(StringUtil.checkStringBlank(dataBean.getMuname()));
        mEtMotherDanwei.setText(StringUtil.checkStringBlank(dataBean.getMugongzuo()));
        mEtMotherTel.setText(StringUtil.checkStringBlank(dataBean.getMumobile()));
        mEtPeiouName.setText(StringUtil.checkStringBlank(dataBean.getPeiname()));
        mEtPeiouDanqwi.setText(StringUtil.checkStringBlank(dataBean.getPeigongzuo()));
        mEtPeiouTel.setText(StringUtil.checkStringBlank(dataBean.getPeimobile()));
        //判断模块显示
        if("中共党员".equals(dataBean.getZhengzhi())){
            // For status 中共党员, the joining-date, confirmation-date and profile sections are all
            // shown.
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.VISIBLE);
            mClZzDate.setVisibility(View.VISIBLE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);
        }else if("中共预备党员".equals(dataBean.getZhengzhi())){
            // For status 中共预备党员, only the confirmation-date section is hidden; joining date and
            // profile stay visible.
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);
        }else{
            // Any other status, including null, hides all three sections, even though their text
            // views were filled above.
            mVRdDate.setVisibility(View.GONE);
            mClRdDate.setVisibility(View.GONE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.GONE);
            mClGrJianjie.setVisibility(View.GONE);
        }
        // Runs only after every field and section has been updated.
        hideProgress();
    }
}
