/*
 * Loads, edits and saves the signed-in user's personal record. initView binds the views, creates
 * the presenter and requests the education, nation and political-status lists. initData then
 * requests the stored record, which getuserdanganSuccess copies into the views. One shared date
 * picker and a per-call option picker fill fields chosen by mDateType or by the type key passed to
 * showSel. SubmitClick reads every value back from the views rather than from the fields filled at
 * load time, validates them according to the political status, and posts one model through the
 * presenter.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
* 个人档案
* */

public class RuzhiDanganPersonActivity extends BaseTitleActivity<RuzhiDanganPersonContract.RuzhiDanganPersonPresenter> implements RuzhiDanganPersonContract.RuzhiDanganPersonView<RuzhiDanganPersonContract.RuzhiDanganPersonPresenter> {
    /**
     * Each of these strings is overwritten from the views in SubmitClick, so their empty defaults
     * only matter before the first submit.
     */
    private String mUserId="";
    private String userName="";
    private String mTSex="";//性别Text
    /**
     * Set both when a record loads and when the form is submitted.
     */
    private String mSex="";//性别 1 男 2 女
    private String mDate="";//生日
    private String mNation="";//民族/籍贯
    private String mXueLi="";//学历
    private String mXueLiId="";//学历id
    private String mZzMm="";//政治面貌
    private String mRdDate="";//入党日期
    private String mZzDate="";//转正日期
    private String mGrjj="";//个人简介
    private String mTel1="";//手机号码1
    private String mRuzhiDate="";//入职日期
    /**
     * Holds today's date as yyyy-MM-dd when the picker is built, and is then overwritten with each
     * picked date.
     */
    private String currentDate ="";//当前日期
    private String mHomeZhuzhi="";//家庭住址
    private String mFatherName="";//父亲姓名
    private String mFatherDanwei="";//父亲单位
    private String mFatherTel="";//父亲电话
    private String mMotherName="";//母亲姓名
    private String mMotherDanwei="";//母亲单位
    private String mMotherTel="";//母亲电话
    private String mPeiouName="";//配偶姓名
    private String mPeiouDanwei="";//配偶单位
    private String mPeiouTel="";//配偶电话
    RuzhiDanganAddModel ruzhiDanganAddModel;
    private String mUserCenId="";

    /**
     * Rebuilt on every showSel call, so it always shows the list passed most recently.
     */
    OptionsPickerView mOptionsPickerView;
    /**
     * These three lists start empty and are replaced only by non-null server data; while a list is
     * empty, showSel will not open its picker.
     */
    List<EducationModel.DataBean> xuelis = new ArrayList<>();
    List<NationModel.DataBean> nations = new ArrayList<>();
    List<ZhengzhimianmaoModel.DataDTO> zzmms = new ArrayList<>();
    /**
     * Single time picker shared by the birthday, party-entry and confirmation fields; mDateType
     * decides which view a selection fills.
     */
    TimePickerView pvTime;
    private ClearEditText mEtUsername;
    private TextView mTvSex;
    private TextView mTvDate;
    private TextView mTvConfirmationDate;
    private TextView mTvNation;
    private TextView mTvXueli;
    private TextView mTvPhone;
    private TextView mTvJoinedDate;
    private TextView mTvPoliticalOutlook;
    private TextView mTvDateOfJoiningTheParty;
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
     * Each divider and row pair here is shown or hidden together, according to the political
     * status.
     */
    private View mVRdDate;
    private ConstraintLayout mClRdDate;
    private View mVZzDate;
    private ConstraintLayout mClZzDate;
    private View mVGrJianjie;
    private ConstraintLayout mClGrJianjie;

    /**
     * Starts this screen with a plain intent that has no extras; the user is identified later from
     * StringUtil and stored preferences.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RuzhiDanganPersonActivity.class));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ruzhi_dangan_person;
    }

    private final static String TAG = "RuzhiDanganActivity";

    @Override
    public void initView() {

        // The click handlers and callbacks use these references, so the lookups must run before
        // any handler fires.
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

        // initData uses the presenter created here, so initView has to run first. The three list
        // requests show no progress dialog, and their results land in getXueLiSuccess,
        // getNationSuccess and getZzmmSuccess.
        presenter = new RuzhiDanganPersonPresenter(this);
        initDatePick();
        presenter.getXueLi();
        presenter.getNation();
        presenter.getZzmm();



    }

    private void initDatePick() {
        // Builds the shared picker with year, month and day wheels only, bounded below by the 1970
        // start and above by today's date.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // 起始日期
        Calendar startDate = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so 0 here is January.
        startDate.set(1970, 0, 1);
        // 结束日期
        Calendar endDate = Calendar.getInstance();
        // The upper bound is parsed back out of the yyyy-MM-dd string: the text before the first
        // '-' is the year, characters 5 up to the last '-' are the month, and characters 8 to the
        // end are the day. The month loses 1 for Calendar, so a month part of "07" becomes 6.
        // Index 5 assumes a four-digit year. The bound is fixed here, and later writes to
        // currentDate do not move it.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.lastIndexOf("-"))) - 1, Integer.parseInt(currentDate.substring(8, currentDate.length())));
        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If mDateType is not one of the three keys, for example the initial empty string,
                // the pick updates no view.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM-dd");
                if (mDateType.equals("csny")) {
                    mTvDate.setText(currentDate);
                } else if (mDateType.equals("rdrq")) {
                    mTvDateOfJoiningTheParty.setText(currentDate);
                } else if (mDateType.equals("zzrq")) {
                    mTvConfirmationDate.setText(currentDate);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))//确定按钮文字颜色
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();


    }


    @Override
    public void initData() {
        title();
        // SubmitClick creates a new model instance on each attempt, so no value carries over from
        // an earlier attempt on this screen.
        ruzhiDanganAddModel = new RuzhiDanganAddModel();
        mUserId = StringUtil.getUserId();
        // Both ids read here go with the load request and are copied into the model on submit.
        mUserCenId = SharePreferencesUtil.getString(getTargetActivity(), "user_cenid");
        // With no connection, the screen stays unfilled and no progress dialog appears. The record
        // is only requested again if initData runs again.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        } else {
            showProgress();
            presenter.getuserdangan(mUserId, mUserCenId);
        }


    }

    private void title() {
        setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns result code 3 to the caller; the save path in
                // userupdanganSuccess closes without setting a result here.
                setResult(3);
                closeActivity();
            }
        });
        setTitle("个人档案");
    }


    public void DateClick(View view) {
        // Every click handler goes on only when Utils.isFastClick returns true; otherwise the tap
        // is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        // mDateType must be set before show() so that the shared picker's callback writes to the
        // birthday view.
        mDateType = "csny";
        // The picker always opens on today, not on the date already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void SexClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        Tools.hideInput(getTargetActivity(), mTvSex);

        showSel(getSexList(), "sex");

    }

    public void NationClick(View view) {
        //民族
        if (!Utils.isFastClick()) {
            return;
        }
        Tools.hideInput(getTargetActivity(), mTvSex);
        showSel(getNationList(), "nation");
    }

    public void XueliClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Nothing opens until getXueLiSuccess has stored a non-empty list, because showSel returns
        // on an empty list.
        showSel(getXueLiList(), "xueli");
    }

    public void PhoneClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // The phone number is not typed on this screen; ChangePhoneActivity is opened instead.
        ChangePhoneActivity.startInstance(getTargetActivity());
    }

    public void PoliticalOutlookClick(View view) {
        //政治面貌
        if (!Utils.isFastClick()) {
            return;
        }
        // Picking a status in showSel also shows or hides the party-date and profile rows.
        showSel(getZhengZhiList(), "zzmm");
    }

    public void DateOfJoiningThePartyClick(View view) {
        //入党日期
        if (!Utils.isFastClick()) {
            return;
        }
        // Routes the shared picker's result to the party-entry date view.
        mDateType = "rdrq";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void ConfirmationDateClick(View view) {
        //转正日期
        if (!Utils.isFastClick()) {
            return;
        }
        // Routes the shared picker's result to the confirmation date view.
        mDateType = "zzrq";
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public void SubmitClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Hidden rows keep their text, so the party dates and the profile are read here even when
        // their rows are gone.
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


        // These eight fields are required for every status. A blank one stops the submit with a
        // toast before any model is built.
        if (StringUtil.isBlank(userName)
                || StringUtil.isBlank(mTSex)
                || StringUtil.isBlank(mDate)
                || StringUtil.isBlank(mNation)
                || StringUtil.isBlank(mXueLi)
                || StringUtil.isBlank(mTel1)
                || StringUtil.isBlank(mRuzhiDate)
                || StringUtil.isBlank(mZzMm)
        ) {
            showToast("请完善个人档案");
            return;
        }
        // 中共党员 also requires the entry date, the confirmation date and the profile. 中共预备党员
        // requires the entry date and the profile but not the confirmation date. Any other status
        // adds nothing.
        if (mZzMm.equals("中共党员")) {
            if (StringUtil.isBlank(mRdDate)
                    || StringUtil.isBlank(mZzDate)
                    || StringUtil.isBlank(mGrjj)
            ) {
                showToast("请完善个人档案");
                return;
            }

        } else if (mZzMm.equals("中共预备党员")) {
            if (StringUtil.isBlank(mRdDate)
                    || StringUtil.isBlank(mGrjj)
            ) {
                showToast("请完善个人档案");
                return;
            }
        }


        // Party dates and the profile are set only for the two party statuses, so text left in
        // hidden rows is not sent. Dates go back through StringUtil.getTime with the same
        // yyyy-MM-dd pattern that getuserdanganSuccess passes to numberDateFormat.
        ruzhiDanganAddModel = new RuzhiDanganAddModel();
        //user_cenid
        ruzhiDanganAddModel.setUser_cenid(mUserCenId);
        //user_id 用户id
        ruzhiDanganAddModel.setUser_id(mUserId);
//xingming 姓名
        ruzhiDanganAddModel.setXingming(userName);
        // sex 性别 1 男 2 女
        if (!StringUtil.isBlank(mTSex)) {
            // The view text is compared here rather than mTSex: "男" maps to "1", and every other
            // text, including "女", maps to "2".
            if ("男".equals(mTvSex.getText().toString())) {
                mSex = "1";
            } else {
                mSex = "2";
            }
            ruzhiDanganAddModel.setSex(mSex);
        }
        //shengri 生日
        ruzhiDanganAddModel.setShengri(StringUtil.getTime(mDate, "yyyy-MM-dd"));

        //minzu 民族
        ruzhiDanganAddModel.setMinzu(mNation);
        //xueli 学历
        ruzhiDanganAddModel.setXueli(mXueLi);
        //mobile1 手机号
        ruzhiDanganAddModel.setMobile1(mTel1);
        //ruzhi_date 入职日期
        ruzhiDanganAddModel.setRuzhi_date(StringUtil.getTime(mRuzhiDate, "yyyy-MM-dd"));
        //zhengzhi 政治面貌
        ruzhiDanganAddModel.setZhengzhi(mZzMm);
        //中共党员
        if (mZzMm.equals("中共党员")) {
            //rudang_time 入党日期
            ruzhiDanganAddModel.setRudang_time(StringUtil.getTime(mRdDate, "yyyy-MM-dd"));
            //zhuan_time 转正时间
            ruzhiDanganAddModel.setZhuan_time(StringUtil.getTime(mZzDate, "yyyy-MM-dd"));
            //geren_intro 个人简介
            ruzhiDanganAddModel.setGeren_intro(mGrjj);
            //预备党员
        } else if (mZzMm.equals("中共预备党员")) {
            //rudang_time 入党日期
            ruzhiDanganAddModel.setRudang_time(StringUtil.getTime(mRdDate, "yyyy-MM-dd"));
            //geren_intro 个人简介
            ruzhiDanganAddModel.setGeren_intro(mGrjj);
        }
        //address 家庭住址
        ruzhiDanganAddModel.setAddress(StringUtil.checkStringBlank(mHomeZhuzhi));
        //funame 父亲姓名
        ruzhiDanganAddModel.setFuname(StringUtil.checkStringBlank(mFatherName));
        //fugongzuo 父亲工作单位
        ruzhiDanganAddModel.setFugongzuo(StringUtil.checkStringBlank(mFatherDanwei));
        //fumobile 父亲手机号码
        ruzhiDanganAddModel.setFumobile(StringUtil.checkStringBlank(mFatherTel));

        //muname母亲姓名
        ruzhiDanganAddModel.setMuname(StringUtil.checkStringBlank(mMotherName));
        //mugongzuo 母亲工作单位
        ruzhiDanganAddModel.setMugongzuo(StringUtil.checkStringBlank(mMotherDanwei));
        //mumobile 母亲手机号码
        ruzhiDanganAddModel.setMumobile(StringUtil.checkStringBlank(mMotherTel));

        //peiname配偶姓名
        ruzhiDanganAddModel.setPeiname(StringUtil.checkStringBlank(mPeiouName));
        //peigongzuo 配偶工作单位
        ruzhiDanganAddModel.setPeigongzuo(StringUtil.checkStringBlank(mPeiouDanwei));
        //peimobile 配偶手机号码
        ruzhiDanganAddModel.setPeimobile(StringUtil.checkStringBlank(mPeiouTel));


        // The connectivity check comes after validation, so an offline user sees validation toasts
        // first. When offline, no request is sent and no progress dialog is shown.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        } else {
            showProgress();
            // The progress dialog stays up until userupdanganSuccess hides it.
            Log.e(TAG, "SubmitClick: "+ruzhiDanganAddModel.toString() );
            presenter.userupdangan(ruzhiDanganAddModel);
        }


    }


    @Override
    public void getuserdanganSuccess(RuzhiDanganModel model) {
        // With no data in the response, the progress dialog is dismissed and every view keeps its
        // layout text.
        if (model.getData() == null) {
            hideProgress();
            return;
        }
        // The response body is kept in the dataBean field, and only this method reads it.
        dataBean = model.getData();

        mEtUsername.setText(StringUtil.checkStringBlank(dataBean.getXingming()));

        // "1" shows 男, and any other non-blank value shows 女. A blank sex leaves the view
        // unchanged.
        if (!StringUtil.isBlank(dataBean.getSex())) {
            if ("1".equals(dataBean.getSex())) {
                mTvSex.setText("男");
                mSex = "1";
            } else {
                mTvSex.setText("女");
                mSex = "2";
            }
        }

        // A blank birthday still overwrites the view with an empty string, unlike the party dates
        // below, which are written only when present.
        String shengri="";
        if (!StringUtil.isBlank(dataBean.getShengri())){
            shengri=StringUtil.numberDateFormat(dataBean.getShengri(),"yyyy-MM-dd");
        }

        mTvDate.setText(shengri);
        mTvNation.setText(StringUtil.checkStringBlank(dataBean.getMinzu()));
        mTvXueli.setText(StringUtil.checkStringBlank(dataBean.getXueli()));
        mTvPhone.setText(StringUtil.checkStringBlank(dataBean.getMobile1()));

        if (!StringUtil.isBlank(dataBean.getRuzhi_date())) {
            // "0" is treated as no join date and shown as empty. A blank value leaves the view
            // untouched.
            if (dataBean.getRuzhi_date().equals("0")) {
                mTvJoinedDate.setText("");
            } else {
                mTvJoinedDate.setText(StringUtil.numberDateFormat(dataBean.getRuzhi_date(),"yyyy-MM-dd"));
            }
        }
        mTvPoliticalOutlook.setText(StringUtil.checkStringBlank(dataBean.getZhengzhi()));
        // Blank party dates leave whatever text the views already hold.
        if (!StringUtil.isBlank(dataBean.getRudang_time())) {
            mTvDateOfJoiningTheParty.setText(StringUtil.numberDateFormat(dataBean.getRudang_time(),"yyyy-MM-dd"));
        }
        if (!StringUtil.isBlank(dataBean.getZhuan_time())) {
            mTvConfirmationDate.setText(StringUtil.numberDateFormat(dataBean.getZhuan_time(),"yyyy-MM-dd"));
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


        // Row visibility follows the stored status with the same three-way split used when a
        // status is picked in showSel.
        if ("中共党员".equals(dataBean.getZhengzhi())){
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.VISIBLE);
            mClZzDate.setVisibility(View.VISIBLE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);


        }else if ("中共预备党员".equals(dataBean.getZhengzhi())){
            mVRdDate.setVisibility(View.VISIBLE);
            mClRdDate.setVisibility(View.VISIBLE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.VISIBLE);
            mClGrJianjie.setVisibility(View.VISIBLE);
        }else {
            mVRdDate.setVisibility(View.GONE);
            mClRdDate.setVisibility(View.GONE);
            mVZzDate.setVisibility(View.GONE);
            mClZzDate.setVisibility(View.GONE);
            mVGrJianjie.setVisibility(View.GONE);
            mClGrJianjie.setVisibility(View.GONE);
        }



        // The progress dialog is hidden only after every view is filled.
        hideProgress();
    }

    @Override
    public void userupdanganSuccess(BaseBean model) {
        // Shows the server's message and closes, whatever the response holds; no status field is
        // checked.
        showToast(model.getMsg());
        hideProgress();
        closeActivity();
    }

    @Override
    public void getXueLiSuccess(EducationModel model) {
        // A null list leaves the previous list, initially empty, in place.
        if (model.getData() != null)
            xuelis = model.getData();
    }

    @Override
    public void getNationSuccess(NationModel model) {
        if (model.getData() != null)
            nations = model.getData();
    }

    @Override
    public void getZzmmSuccess(ZhengzhimianmaoModel model) {
        if (model.getData() != null)
            zzmms = model.getData();
    }

    /**
     * Holds "csny", "rdrq" or "zzrq", set by the date click handlers; the time picker routes its
     * result by this key.
     */
    private String mDateType = "";


    private void showSel(List<String> data, final String type) {
        // An empty list, for example before the options have loaded, opens nothing.
        if (data.isEmpty()) {
            return;
        }
        // A new picker is built on every call so that its listener captures this call's type.
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("sex".equals(type)) {
                    // The callback rebuilds the list and indexes it with options1, which relies on
                    // the list matching the one given to setPicker.
                    mTvSex.setText(getSexList().get(options1));

                } else if ("xueli".equals(type)) {
                    mTvXueli.setText(getXueLiList().get(options1));
                } else if ("zzmm".equals(type)) {
                    // Besides showing the name, a picked status toggles the party rows, so
                    // SubmitClick's conditional checks match what the user sees.
                    String s = getZhengZhiList().get(options1);
                    mTvPoliticalOutlook.setText(s);
                    if (s.equals("中共党员")){
                        mVRdDate.setVisibility(View.VISIBLE);
                        mClRdDate.setVisibility(View.VISIBLE);
                        mVZzDate.setVisibility(View.VISIBLE);
                        mClZzDate.setVisibility(View.VISIBLE);
                        mVGrJianjie.setVisibility(View.VISIBLE);
                        mClGrJianjie.setVisibility(View.VISIBLE);


                    }else if (s.equals("中共预备党员")){
                        mVRdDate.setVisibility(View.VISIBLE);
                        mClRdDate.setVisibility(View.VISIBLE);
                        mVZzDate.setVisibility(View.GONE);
                        mClZzDate.setVisibility(View.GONE);
                        mVGrJianjie.setVisibility(View.VISIBLE);
                        mClGrJianjie.setVisibility(View.VISIBLE);
                    }else {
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
        }).
                setSelectOptions(0).
                setOutSideCancelable(false).
                setCancelColor(getResources().getColor(R.color.cl_666666)).
                setSubmitColor(getResources().getColor(R.color.cl_3296fa)).
                build();
        // Only the first wheel is filled, so options2 and options3 go unused.
        mOptionsPickerView.setPicker(data);
        mOptionsPickerView.show();
    }


    /**
     * Built fresh on each call; index 0 is 男 and index 1 is 女, the order the picker shows.
     */
    public List<String> getSexList() {
        List<String> list = new ArrayList<>();

        list.add("男");
        list.add("女");

        return list;
    }

    /**
     * Keeps server order, so a picker index maps straight back to an entry here.
     */
    public List<String> getZhengZhiList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < zzmms.size(); i++) {
            ZhengzhimianmaoModel.DataDTO dataBean = zzmms.get(i);
            list.add(dataBean.getName());
        }
        return list;
    }


    public List<String> getXueLiList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < xuelis.size(); i++) {
            EducationModel.DataBean dataBean = xuelis.get(i);
            list.add(dataBean.getEducation_name());
        }
        return list;
    }

    public List<String> getNationList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < nations.size(); i++) {
            NationModel.DataBean dataBean = nations.get(i);
            list.add(dataBean.getNation_name());
        }
        return list;
    }


    /**
     * Last loaded record, set in getuserdanganSuccess.
     */
    RuzhiDanganModel.DataDTO dataBean;


}
