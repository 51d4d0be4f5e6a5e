/*
 * Shows and edits a personal record form: name, sex, birth date, nation, education, phone, joining
 * date, political status with party dates and a profile, a home address and three family contacts.
 * startActivity passes a login flag and an organ id and name as Intent extras. initView binds the
 * views, creates the presenter, builds one shared date picker and asks the presenter for the
 * education, nation and political-status lists; initData then reads the extras and requests the
 * saved record, so it depends on the presenter that initView created. The presenter answers
 * through the get…Success callbacks, which fill the form or store option lists for the options
 * picker. SubmitClick checks the form, builds a RuzhiDanganAddModel and sends it; on success the
 * screen closes. mDateType is shared state: each date handler sets it before opening the picker,
 * and the picker's callback uses it to choose which field to write.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;
import com.obvotra.jsyapp.contract.RuzhiDanganPersonContract;
import com.obvotra.jsyapp.presenter.RuzhiDanganPersonPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RuzhiDanganActivity extends BaseTitleActivity<RuzhiDanganPersonContract.RuzhiDanganPersonPresenter> implements RuzhiDanganPersonContract.RuzhiDanganPersonView<RuzhiDanganPersonContract.RuzhiDanganPersonPresenter> {

    private static final String TAG = "RuzhiDanganActivity";
    private ClearEditText mEtUsername;
    private TextView mTvSex;
    private TextView mTvDate;
    private TextView mTvNation;
    private TextView mTvXueli;
    private TextView mTvPhone;
    private TextView mTvJoinedDate;
    private TextView mTvPoliticalOutlook;
    private TextView mTvDateOfJoiningTheParty;
    private TextView mTvConfirmationDate;
    private EditText mEtPersonalProfile;
    private ClearEditText mEtHomeAddress;
    private ClearEditText mEtFatherName;
    private ClearEditText mEtFatherDanwei;
    private ClearEditText mEtFatherTel;
    private ClearEditText mEtMotherName;
    private ClearEditText mEtMotherDanwei;
    private ClearEditText mEtMotherTel;
    private ClearEditText mEtPeiouName;
    private ClearEditText mEtPeiouDanqwi;
    private ClearEditText mEtPeiouTel;
    private TextView mTvSure;
    /**
     * Set to "0" in initData, and the same value is sent both when loading the record and in the
     * submitted model.
     */
    private String mUserId = "";
    private String userName = "";
    /**
     * mTSex holds the sex label as read from the view and is used for the blank check; mSex holds
     * the code "1" or "2" that is sent, derived from the label.
     */
    private String mTSex = "";
    private String mSex = "";
    private String mDate = "";
    private String mNation = "";
    private String mXueLi = "";
    private String mXueLiId = "";
    private String mZzMm = "";
    private String mRdDate = "";
    private String mZzDate = "";
    private String mGrjj = "";
    private String mTel1 = "";
    private String mRuzhiDate = "";
    /**
     * Starts as today's date in yyyy-MM-dd, which sets the picker's upper bound, and is later
     * overwritten with each date the user picks.
     */
    private String currentDate = "";
    private String mHomeZhuzhi = "";//家庭住址
    private String mFatherName = "";
    private String mFatherDanwei = "";
    private String mFatherTel = "";
    private String mMotherName = "";
    private String mMotherDanwei = "";
    private String mMotherTel = "";
    private String mPeiouName = "";
    private String mPeiouDanwei = "";
    private String mPeiouTel = "";
    /**
     * Row containers for party joining date, confirmation date and personal profile, together with
     * their divider views below; these are shown or hidden as a group according to the political
     * status.
     */
    private ConstraintLayout mClRdDate, mClZzDate, mClGrJianjie;
    private View mVRdDate, mVZzDate, mVGrJianjie;
    /**
     * Filled by the presenter callbacks. Until those arrive they are empty, so the matching picker
     * opens with no options.
     */
    List<EducationModel.DataBean> xuelis = new ArrayList<>();
    List<NationModel.DataBean> nations = new ArrayList<>();
    List<ZhengzhimianmaoModel.DataDTO> zzmms = new ArrayList<>();
    RuzhiDanganAddModel ruzhiDanganAddModel;
    /**
     * Intent extra keys shared by startActivity and initData.
     */
    private static String IS_LOGIN = "IS_LOGIN";
    private static String ORGAN_ID = "ORGAN_ID";
    private static String ORGAN_NAME = "ORGAN_NAME";
    /**
     * One of "csny", "rzrq", "rdrq" or "zzrq", selecting birth, joining, party joining or
     * confirmation date. While it is still empty, a pick only updates currentDate.
     */
    private String mDateType = "";
    private boolean mIsLogin = false;
    private String mOrganId = "";
    private String mOrganName = "";

    /**
     * Static launcher. isLogin decides whether a successful submit opens MainActivity before this
     * screen closes.
     */
    public static void startActivity(Activity activity, boolean isLogin, String organId, String organName) {
        Intent i = new Intent(activity, RuzhiDanganActivity.class);
        i.putExtra(IS_LOGIN, isLogin);
        i.putExtra(ORGAN_ID, organId);
        i.putExtra(ORGAN_NAME, organName);
        activity.startActivity(i);
    }

    @Override
    public void initView() {
        mEtUsername = findViewById(R.id.et_username);
        mTvSex = findViewById(R.id.tv_sex);
        mTvDate = findViewById(R.id.tv_date);
        mTvNation = findViewById(R.id.tv_nation);
        mTvXueli = findViewById(R.id.tv_xueli);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvJoinedDate = findViewById(R.id.tv_joined_date);
        mTvPoliticalOutlook = findViewById(R.id.tv_political_outlook);
        mTvDateOfJoiningTheParty = findViewById(R.id.tv_date_of_joining_the_party);
        mTvConfirmationDate = findViewById(R.id.tv_confirmation_date);
        mEtPersonalProfile = findViewById(R.id.et_personal_profile);
        mEtHomeAddress = findViewById(R.id.et_home_address);
        mEtFatherName = findViewById(R.id.et_father_name);
        mEtFatherDanwei = findViewById(R.id.et_father_danwei);
        mEtFatherTel = findViewById(R.id.et_father_tel);
        mEtMotherName = findViewById(R.id.et_mother_name);
        mEtMotherDanwei = findViewById(R.id.et_mother_danwei);
        mEtMotherTel = findViewById(R.id.et_mother_tel);
        mEtPeiouName = findViewById(R.id.et_peiou_name);
        mEtPeiouDanqwi = findViewById(R.id.et_peiou_danqwi);
        mEtPeiouTel = findViewById(R.id.et_peiou_tel);
        mTvSure = findViewById(R.id.tv_sure);
        mVRdDate = findViewById(R.id.v_rd_date);
        mVZzDate = findViewById(R.id.v_zz_date);
        mVGrJianjie = findViewById(R.id.v_gr_jianjie);
        mClRdDate = findViewById(R.id.cl_rd_date);
        mClZzDate = findViewById(R.id.cl_zz_date);
        mClGrJianjie = findViewById(R.id.cl_gr_jianjie);

        // The presenter must exist before the three requests below and before initData's record
        // request.
        presenter = new RuzhiDanganPersonPresenter(this);
        initDatePick();

        // Each result arrives in getXueLiSuccess, getNationSuccess or getZzmmSuccess, which
        // replace the matching list field.
        presenter.getXueLi();
        presenter.getNation();
        presenter.getZzmm();
    }

    /**
     * Builds the single date picker once; all four date fields reuse it. Selectable dates run from
     * the start of 1970 to the day the picker was built.
     */
    private void initDatePick() {
        //时间选择器
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        Calendar starCalendar1 = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 here is January.
        starCalendar1.set(1970, 0, 1);
        Calendar selectCalendar1 = Calendar.getInstance();
        // Splits the yyyy-MM-dd string by position: characters 0–3 give the year, 5–6 the month
        // and 8 to the end the day.
        int year = Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-")));
        int month = Integer.parseInt(currentDate.substring(5, currentDate.lastIndexOf("-")));
        int day = Integer.parseInt(currentDate.substring(8, currentDate.length()));
        // The parsed month is 1-based, so 1 is subtracted for Calendar; without this the upper
        // bound would fall a month late.
        selectCalendar1.set(year, month - 1, day);
        //时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            Log.e(TAG, "onTimeSelect: " + date);
            currentDate = TimeUtils.dateToString(date, "yyyy-MM-dd");
            if (mDateType.equals("csny")) {
                mTvDate.setText(currentDate);
            } else if (mDateType.equals("rzrq")) {
                mTvJoinedDate.setText(currentDate);
            } else if (mDateType.equals("rdrq")) {
                mTvDateOfJoiningTheParty.setText(currentDate);
            } else if (mDateType.equals("zzrq")) {
                mTvConfirmationDate.setText(currentDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//"年月日时分秒"的显示与否，不设置则默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(starCalendar1, selectCalendar1)//起始终止年月日设定
                .isCenterLabel(true)//是否只显示中间的label文字，false则每项item全部都带有label
                .build();
    }

    TimePickerView pvTime;

    /**
     * If an extra is absent, the flag falls back to false and the two organ strings come back
     * null; mOrganId is then passed as-is into the submitted model.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            mIsLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
            mOrganId = getIntent().getStringExtra(ORGAN_ID);
            mOrganName = getIntent().getStringExtra(ORGAN_NAME);
        }

        title();
        ruzhiDanganAddModel = new RuzhiDanganAddModel();
        mUserId = "0";
        // Without a connection only a toast is shown: the record is not requested and the form
        // stays empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        presenter.getuserdangan(mUserId, StringUtil.getUserCenId());
    }

    private void title() {
        setLeft();
        setTitle("入职档案");
    }

    /**
     * Each click handler goes on only when Utils.isFastClick() returns true. Here the type is set
     * before show() so the callback writes the birth date, and setDate resets the wheels to the
     * current day each time instead of keeping the last pick.
     */
    public void DateClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        mDateType = "csny";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Hides the soft keyboard left by the text inputs before the picker covers the screen.
     */
    public void SexClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        Tools.hideInput(getTargetActivity(), mTvSex);
        showSel(getSexList(), "sex");
    }

    public void NationClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        Tools.hideInput(getTargetActivity(), mTvSex);
        showSel(getNationList(), "nation");
    }

    /**
     * Uses whatever education names have loaded; before getXueLiSuccess arrives the list is empty.
     */
    public void XueliClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        showSel(getXueLiList(), "xueli");
    }

    /**
     * The phone number is not edited here; this opens ChangePhoneActivity instead.
     */
    public void PhoneClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        ChangePhoneActivity.startInstance(getTargetActivity());
    }

    /**
     * Same pattern as DateClick, with the type that targets the joining-date field.
     */
    public void JoinedDateClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        mDateType = "rzrq";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void PoliticalOutlookClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        showSel(getZhengZhiList(), "zzmm");
    }

    /**
     * Targets the party joining-date field, which is only visible for the two party statuses.
     */
    public void DateOfJoiningThePartyClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        mDateType = "rdrq";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Targets the confirmation-date field, which is only visible for the full-member status
     * "中共党员".
     */
    public void ConfirmationDateClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        mDateType = "zzrq";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Reads every field, checks the required ones, builds a new model and sends it through
     * presenter.userupdangan; any failed check shows one toast and sends nothing.
     */
    public void SubmitClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        userName = StringUtil.checkStringBlank(mEtUsername.getText().toString());
        mTSex = StringUtil.checkStringBlank(mTvSex.getText().toString());
        mDate = StringUtil.checkStringBlank(mTvDate.getText().toString().trim());
        mNation = StringUtil.checkStringBlank(mTvNation.getText().toString().trim());
        mXueLi = StringUtil.checkStringBlank(mTvXueli.getText().toString());
        mTel1 = StringUtil.checkStringBlank(mTvPhone.getText().toString());
        mRuzhiDate = StringUtil.checkStringBlank(mTvJoinedDate.getText().toString());
        mZzMm = StringUtil.checkStringBlank(mTvPoliticalOutlook.getText().toString());
        mRdDate = StringUtil.checkStringBlank(mTvDateOfJoiningTheParty.getText().toString());
        mZzDate = StringUtil.checkStringBlank(mTvConfirmationDate.getText().toString());
        mGrjj = StringUtil.checkStringBlank(mEtPersonalProfile.getText().toString());

        mHomeZhuzhi = StringUtil.checkStringBlank(mEtHomeAddress.getText().toString());

        mFatherName = StringUtil.checkStringBlank(mEtFatherName.getText().toString());
        mFatherDanwei = StringUtil.checkStringBlank(mEtFatherDanwei.getText().toString());
        mFatherTel = StringUtil.checkStringBlank(mEtFatherTel.getText().toString());

        mMotherName = StringUtil.checkStringBlank(mEtMotherName.getText().toString());
        mMotherDanwei = StringUtil.checkStringBlank(mEtMotherDanwei.getText().toString());
        mMotherTel = StringUtil.checkStringBlank(mEtMotherTel.getText().toString());

        mPeiouName = StringUtil.checkStringBlank(mEtPeiouName.getText().toString());
        mPeiouDanwei = StringUtil.checkStringBlank(mEtPeiouDanqwi.getText().toString());
        mPeiouTel = StringUtil.checkStringBlank(mEtPeiouTel.getText().toString());

        // Eight fields are required for every user. The family fields and the address are optional
        // and never checked.
        if (StringUtil.isBlank(userName) || StringUtil.isBlank(mTSex) || StringUtil.isBlank(mDate) || StringUtil.isBlank(mNation) || StringUtil.isBlank(mXueLi) || StringUtil.isBlank(mTel1) || StringUtil.isBlank(mRuzhiDate) || StringUtil.isBlank(mZzMm)) {
            showToast("请完善个人档案");
            return;
        }
        // "中共党员" also requires both party dates and the profile, and "中共预备党员" requires the joining
        // date and the profile. For any other status these fields are still read but neither
        // checked nor sent.
        if (mZzMm.equals("中共党员")) {
            if (StringUtil.isBlank(mRdDate) || StringUtil.isBlank(mZzDate) || StringUtil.isBlank(mGrjj)) {
                showToast("请完善个人档案");
                return;
            }
        } else if (mZzMm.equals("中共预备党员")) {
            if (StringUtil.isBlank(mRdDate) || StringUtil.isBlank(mGrjj)) {
                showToast("请完善个人档案");
                return;
            }
        }

        ruzhiDanganAddModel = new RuzhiDanganAddModel();
        ruzhiDanganAddModel.setUser_cenid(StringUtil.getUserCenId());
        ruzhiDanganAddModel.setOrgan_id(mOrganId);
        ruzhiDanganAddModel.setUser_id(mUserId);
        ruzhiDanganAddModel.setXingming(userName);
        // The check above guarantees mTSex is not blank, so this branch always runs here: "男" maps
        // to "1" and any other label to "2", matching the mapping used when loading.
        if (!StringUtil.isBlank(mTSex)) {
            if ("男".equals(mTvSex.getText().toString())) {
                mSex = "1";
            } else {
                mSex = "2";
            }
            ruzhiDanganAddModel.setSex(mSex);
        }
        // Dates are parsed with the same yyyy-MM-dd pattern the picker writes and
        // getuserdanganSuccess displays.
        ruzhiDanganAddModel.setShengri(StringUtil.getTime(mDate, "yyyy-MM-dd"));
        ruzhiDanganAddModel.setMinzu(mNation);
        ruzhiDanganAddModel.setXueli(mXueLi);
        ruzhiDanganAddModel.setMobile1(mTel1);
        ruzhiDanganAddModel.setRuzhi_date(StringUtil.getTime(mRuzhiDate, "yyyy-MM-dd"));
        ruzhiDanganAddModel.setZhengzhi(mZzMm);
        // Party dates and profile are set only for the two statuses. The model is created anew on
        // each submit, so a value set by an earlier submit on this screen does not stay on it.
        if (mZzMm.equals("中共党员")) {
            ruzhiDanganAddModel.setRudang_time(StringUtil.getTime(mRdDate, "yyyy-MM-dd"));
            ruzhiDanganAddModel.setZhuan_time(StringUtil.getTime(mZzDate, "yyyy-MM-dd"));
            ruzhiDanganAddModel.setGeren_intro(mGrjj);
        } else if (mZzMm.equals("中共预备党员")) {
            ruzhiDanganAddModel.setRudang_time(StringUtil.getTime(mRdDate, "yyyy-MM-dd"));
            ruzhiDanganAddModel.setGeren_intro(mGrjj);
        }

        ruzhiDanganAddModel.setAddress(StringUtil.checkStringBlank(mHomeZhuzhi));
        ruzhiDanganAddModel.setFuname(StringUtil.checkStringBlank(mFatherName));
        ruzhiDanganAddModel.setFugongzuo(StringUtil.checkStringBlank(mFatherDanwei));
        ruzhiDanganAddModel.setFumobile(StringUtil.checkStringBlank(mFatherTel));
        ruzhiDanganAddModel.setMuname(StringUtil.checkStringBlank(mMotherName));
        ruzhiDanganAddModel.setMugongzuo(StringUtil.checkStringBlank(mMotherDanwei));
        ruzhiDanganAddModel.setMumobile(StringUtil.checkStringBlank(mMotherTel));
        ruzhiDanganAddModel.setPeiname(StringUtil.checkStringBlank(mPeiouName));
        ruzhiDanganAddModel.setPeigongzuo(StringUtil.checkStringBlank(mPeiouDanwei));
        ruzhiDanganAddModel.setPeimobile(StringUtil.checkStringBlank(mPeiouTel));

        // Connectivity is checked after the model is built, so an offline submit leaves the form
        // as typed and can simply be retried.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        Log.e(TAG, "SubmitClick: " + ruzhiDanganAddModel.toString());
        presenter.userupdangan(ruzhiDanganAddModel);
    }

    RuzhiDanganModel.DataDTO dataBean;

    @Override
    public void getuserdanganSuccess(RuzhiDanganModel ruzhiDanganModel) {
        if (ruzhiDanganModel.getData() == null) {
            hideProgress();
            return;
        }
        dataBean = ruzhiDanganModel.getData();
        mEtUsername.setText(StringUtil.checkStringBlank(dataBean.getXingming()));
        // A blank sex leaves the label unchanged; "1" shows "男" and any other value shows "女".
        if (!StringUtil.isBlank(dataBean.getSex())) {
            if ("1".equals(dataBean.getSex())) {
                mTvSex.setText("男");
                mSex = "1";
            } else {
                mTvSex.setText("女");
                mSex = "2";
            }
        }
        // The birth date is cleared when missing, while the other three dates below keep their
        // current text when the record has none.
        String date1 = "";
        if (!StringUtil.isBlank(dataBean.getShengri())) {
            date1 = StringUtil.numberDateFormat(dataBean.getShengri(), "yyyy-MM-dd");
        }
        mTvDate.setText(date1);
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

        // Showing these rows only controls what the user sees; SubmitClick applies its own check
        // based on the status text.
        if ("中共党员".equals(dataBean.getZhengzhi())) {
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.VISIBLE);
            mClZzDate.setVisibility(View.VISIBLE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);
        } else if ("中共预备党员".equals(dataBean.getZhengzhi())) {
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);
        } else {
            mVRdDate.setVisibility(View.GONE);
            mClRdDate.setVisibility(View.GONE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.GONE);
            mClGrJianjie.setVisibility(View.GONE);
        }
        hideProgress();
    }

    @Override
    public void userupdanganSuccess(BaseBean baseBean) {
        showToast(baseBean.getMsg());
        if (mIsLogin) {
            Bundle bundle = new Bundle();
            //第一项
            bundle.putInt("po", 0);
            startActivity(MainActivity.class, bundle);
        }
        hideProgress();
        closeActivity();
    }

    @Override
    public void getXueLiSuccess(EducationModel educationModel) {
        // A null list keeps the previous (initially empty) list rather than replacing it with
        // null, so the picker code can always iterate it.
        if (educationModel.getData() != null) {
            xuelis = educationModel.getData();
        }
    }

    @Override
    public void getNationSuccess(NationModel nationModel) {
        if (nationModel.getData() != null) {
            nations = nationModel.getData();
        }
    }

    @Override
    public void getZzmmSuccess(ZhengzhimianmaoModel zhengzhimianmaoModel) {
        if (zhengzhimianmaoModel.getData() != null) {
            zzmms = zhengzhimianmaoModel.getData();
        }
    }

    OptionsPickerView mOptionsPickerView;

    /**
     * Builds a new options picker for each call. type selects which field the chosen item goes to
     * and must be "sex", "xueli", "zzmm" or "nation"; any other value leaves every field
     * unchanged.
     */
    private void showSel(List<String> list, String type) {
        //选项选择器
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rejects an index outside the list shown, which also covers an empty list. The
                // label is then taken from a newly built list of the same type, which matches the
                // shown list only while the source field is unchanged.
                if (options1 < 0 || options1 >= list.size()) {
                    return;
                }
                if ("sex".equals(type)) {
                    mTvSex.setText(getSexList().get(options1));
                } else if ("xueli".equals(type)) {
                    mTvXueli.setText(getXueLiList().get(options1));
                } else if ("zzmm".equals(type)) {
                    // Picking a status toggles the party rows at once. Values already in hidden
                    // rows stay in their views but are not sent unless one of the two party
                    // statuses is chosen again.
                    String zzmm = getZhengZhiList().get(options1);
                    mTvPoliticalOutlook.setText(zzmm);
                    if (zzmm.equals("中共党员")) {
                        mVRdDate.setVisibility(View.VISIBLE);
                        mClRdDate.setVisibility(View.VISIBLE);
                        mVZzDate.setVisibility(View.VISIBLE);
                        mClZzDate.setVisibility(View.VISIBLE);
                        mVGrJianjie.setVisibility(View.VISIBLE);
                        mClGrJianjie.setVisibility(View.VISIBLE);
                    } else if (zzmm.equals("中共预备党员")) {
                        mVRdDate.setVisibility(View.VISIBLE);
                        mClRdDate.setVisibility(View.VISIBLE);
                        mVZzDate.setVisibility(View.GONE);
                        mClZzDate.setVisibility(View.GONE);
                        mVGrJianjie.setVisibility(View.VISIBLE);
                        mClGrJianjie.setVisibility(View.VISIBLE);
                    } else {
                        mVRdDate.setVisibility(View.GONE);
                        mClRdDate.setVisibility(View.GONE);
                        mVZzDate.setVisibility(View.GONE);
                        mClZzDate.setVisibility(View.GONE);
                        mVGrJianjie.setVisibility(View.GONE);
                        mClGrJianjie.setVisibility(View.GONE);
                    }
                } else if ("nation".equals(type)) {
                    mTvNation.setText(getNationList().get(options1));
                }
            }
        })
                .setSelectOptions(0)//默认选中项
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))//确定按钮文字颜色
                .build();
        // The list must be set before show(); it is the same list that the selection callback
        // checks the index against.
        mOptionsPickerView.setPicker(list);
        mOptionsPickerView.show();//弹出自定义数据显示
    }

    /**
     * Index 0 must stay "男": both the sex mapping in SubmitClick and the label set while loading
     * use that exact text.
     */
    public List<String> getSexList() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    /**
     * These names are compared to the literals "中共党员" and "中共预备党员" for the row visibility and
     * validation rules, so the server's names must match them exactly for those rules to apply.
     */
    public List<String> getZhengZhiList() {
        List<String> list = new ArrayList<>();
        for (ZhengzhimianmaoModel.DataDTO entry : zzmms) {
            list.add(entry.getName());
        }
        return list;
    }

    public List<String> getXueLiList() {
        List<String> list = new ArrayList<>();
        for (EducationModel.DataBean entry : xuelis) {
            list.add(entry.getEducation_name());
        }
        return list;
    }

    public List<String> getNationList() {
        List<String> list = new ArrayList<>();
        for (NationModel.DataBean entry : nations) {
            list.add(entry.getNation_name());
        }
        return list;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ruzhi_dangan;
    }
}
