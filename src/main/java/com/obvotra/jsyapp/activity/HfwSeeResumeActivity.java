/*
 * Shows one applicant's resume for a recruitment entry, identified by a user id and a recruit id
 * that startInstance passes as Intent extras. initView binds the views and creates the presenter.
 * initData then reads the extras, gives the work, education and certificate lists each a vertical
 * adapter, and asks the presenter for the resume if the device is online. The presenter answers
 * through recruitseeresumeSuccess, which fills the header line and text sections from the base
 * info and hands each list to its adapter. A section whose text is blank, or whose list is present
 * but empty, has its content hidden and its placeholder view shown instead.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwCertificatesAndAwardsAdapter;
import com.obvotra.jsyapp.adapter.HfwEducationalExperienceAdapter;
import com.obvotra.jsyapp.adapter.HfwWorkExperienceAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.contract.HfwSeeResumeContract;
import com.obvotra.jsyapp.presenter.HfwSeeResumePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.List;

/*查看简历*/
public class HfwSeeResumeActivity extends BaseTitleActivity<HfwSeeResumeContract.HfwSeeResumePresenter> implements HfwSeeResumeContract.HfwSeeResumeView<HfwSeeResumeContract.HfwSeeResumePresenter> {
    /**
     * Extra keys shared by startInstance and initData; if the two sides used different strings the
     * id would arrive as null and the field would keep its empty default.
     */
    private static String RECRUIT_ID = "RECRUIT_ID";
    private static String USER_ID = "USER_ID";
    /**
     * Both ids start empty, so a missing extra sends an empty string, not null, to the presenter.
     */
    private String mUSerId = "";
    private String mRecruitId = "";
    private LinearLayout mLlBasicInfo;
    private TextView mTvUsername;
    private TextView mTvInfo;
    private LinearLayout mLlJobIntention;
    private TextView mTvJobIntention;
    private TextView mTvMonthlyPay;
    private RecyclerView mRvWorkExperience;
    private LinearLayout mLlEducationalExperience;
    private RecyclerView mRvEducationalExperience;
    private LinearLayout mLlSelfDescription;
    private TextView mTvSelfDescription;
    private LinearLayout mLlProfessionalSkills;
    private TextView mTvProfessionalSkills;
    private LinearLayout mLlSpecialtyDescription;
    private TextView mTvSpecialtyDescription;
    private LinearLayout mLlCertificatesAndAwards;
    private RecyclerView mRvCertificatesAndAwards;
    /**
     * Placeholder views that recruitseeresumeSuccess makes visible in place of a section with no
     * content; nothing in this class hides them again.
     */
    private TextView mNJobIntention;
    private TextView mNWorkExperience;
    private TextView mNEducationalExperience;
    private TextView mNSelfDescription;
    private TextView mNProfessionalSkills;
    private TextView mNSpecialtyDescription;
    private TextView mNCertificatesAndAwards;
    private HfwWorkExperienceAdapter mWeAdapter;
    private HfwEducationalExperienceAdapter mEeAdapter;
    private HfwCertificatesAndAwardsAdapter mCertificatesAndAwardsAdapter;

    /**
     * Kept as fields but used only to attach each RecyclerView's layout manager in the matching
     * setup method.
     */
    private LinearLayoutManager weeLayoutManager;
    private LinearLayoutManager eeLayoutManager;

    private LinearLayoutManager caaLayoutManager;

    /**
     * Labels that initView passes to StringUtil.setTextBold with 0.7f; they are not touched
     * anywhere else here.
     */
    private TextView mT1;
    private TextView mT2;
    private TextView mT3;
    private TextView mT4;
    private TextView mT5;
    private TextView mT6;
    private TextView mT7;
    private TextView mT8;


    /**
     * The last lists and base info received from the presenter; they are written and read only
     * inside recruitseeresumeSuccess.
     */
    List<HfwRecruitSeeResumeModel.DataBean.CerBean> cerBeans;


    HfwRecruitSeeResumeModel.DataBean.BaseInfoBean baseInfoBean;

    List<HfwRecruitSeeResumeModel.DataBean.WorkBean> workBeans;

    List<HfwRecruitSeeResumeModel.DataBean.EduBean> eduBeans;

    /**
     * Puts both ids under the shared keys and starts the screen; either id may be null, which
     * initData turns into an empty string.
     */
    public static void startInstance(Activity context, String USerId, String recruitId) {
        Intent intent = new Intent(context, HfwSeeResumeActivity.class);
        intent.putExtra(USER_ID, USerId);
        intent.putExtra(RECRUIT_ID, recruitId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mLlBasicInfo = (LinearLayout) findViewById(R.id.ll_basic_info);
        mTvUsername = (TextView) findViewById(R.id.tv_username);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mLlJobIntention = (LinearLayout) findViewById(R.id.ll_job_intention);
        mTvJobIntention = (TextView) findViewById(R.id.tv_job_intention);
        mTvMonthlyPay = (TextView) findViewById(R.id.tv_monthly_pay);
        mRvWorkExperience = (RecyclerView) findViewById(R.id.rv_work_experience);
        mLlEducationalExperience = (LinearLayout) findViewById(R.id.ll_educational_experience);
        mRvEducationalExperience = (RecyclerView) findViewById(R.id.rv_educational_experience);
        mLlSelfDescription = (LinearLayout) findViewById(R.id.ll_self_description);
        mTvSelfDescription = (TextView) findViewById(R.id.tv_self_description);
        mLlProfessionalSkills = (LinearLayout) findViewById(R.id.ll_professional_skills);
        mTvProfessionalSkills = (TextView) findViewById(R.id.tv_professional_skills);
        mLlSpecialtyDescription = (LinearLayout) findViewById(R.id.ll_specialty_description);
        mTvSpecialtyDescription = (TextView) findViewById(R.id.tv_specialty_description);
        mLlCertificatesAndAwards = (LinearLayout) findViewById(R.id.ll_certificates_and_awards);
        mRvCertificatesAndAwards = (RecyclerView) findViewById(R.id.rv_certificates_and_awards);

        mNJobIntention = (TextView) findViewById(R.id.n_job_intention);
        mNWorkExperience = (TextView) findViewById(R.id.n_work_experience);
        mNEducationalExperience = (TextView) findViewById(R.id.n_educational_experience);
        mNSelfDescription = (TextView) findViewById(R.id.n_self_description);
        mNProfessionalSkills = (TextView) findViewById(R.id.n_professional_skills);
        mNSpecialtyDescription = (TextView) findViewById(R.id.n_specialty_description);
        mNCertificatesAndAwards = (TextView) findViewById(R.id.n_certificates_and_awards);

        mT1 = (TextView) findViewById(R.id.t1);
        mT2 = (TextView) findViewById(R.id.t2);
        mT3 = (TextView) findViewById(R.id.t3);
        mT4 = (TextView) findViewById(R.id.t4);
        mT5 = (TextView) findViewById(R.id.t5);
        mT6 = (TextView) findViewById(R.id.t6);
        mT7 = (TextView) findViewById(R.id.t7);
        mT8 = (TextView) findViewById(R.id.t8);

        // Each of the eight labels receives the same 0.7f value, so changing the emphasis means
        // changing all eight calls.
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT2, 0.7f);
        StringUtil.setTextBold(mT3, 0.7f);
        StringUtil.setTextBold(mT4, 0.7f);
        StringUtil.setTextBold(mT5, 0.7f);
        StringUtil.setTextBold(mT6, 0.7f);
        StringUtil.setTextBold(mT7, 0.7f);
        StringUtil.setTextBold(mT8, 0.7f);




        // The presenter is created here rather than in initData because initData ends with
        // getData, which calls into it, so initView has to run first.
        presenter = new HfwSeeResumePresenter(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_see_resume;
    }

    @Override
    public void initData() {
        // Each extra is read once to test for null and again to store it, so the field keeps its
        // empty default when the extra is absent.
        if (getIntent().getStringExtra(USER_ID) != null) {
            mUSerId = getIntent().getStringExtra(USER_ID);
        }

        if (getIntent().getStringExtra(RECRUIT_ID) != null) {
            mRecruitId = getIntent().getStringExtra(RECRUIT_ID);
        }

        // The three adapter setups must come before getData, because the success callback pushes
        // lists straight into mWeAdapter, mEeAdapter and mCertificatesAndAwardsAdapter.
        title();
        WeeAdapter();
        EeAdapter();
        CaaAdapter();
        getData();
    }

    /**
     * Gives the education list a vertical LinearLayoutManager and an empty adapter; rows arrive
     * later through newItems in recruitseeresumeSuccess.
     */
    private void EeAdapter() {
        eeLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvEducationalExperience.setLayoutManager(eeLayoutManager);
        mEeAdapter = new HfwEducationalExperienceAdapter(getTargetActivity());
        mRvEducationalExperience.setAdapter(mEeAdapter);

    }

    private void CaaAdapter() {
        caaLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvCertificatesAndAwards.setLayoutManager(caaLayoutManager);
        mCertificatesAndAwardsAdapter = new HfwCertificatesAndAwardsAdapter(getTargetActivity());
        mRvCertificatesAndAwards.setAdapter(mCertificatesAndAwardsAdapter);
    }

    private void WeeAdapter() {
        weeLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvWorkExperience.setLayoutManager(weeLayoutManager);
        mWeAdapter = new HfwWorkExperienceAdapter(getTargetActivity());
        mRvWorkExperience.setAdapter(mWeAdapter);

    }

    private void title() {
        setLeft();
        setTitle("查看简历");
    }

    /**
     * Sends one request when online; when offline only a toast appears and nothing here retries,
     * so the sections stay as laid out until the screen is reopened.
     */
    private void getData() {
        if (NetUtils.isConnected(getTargetActivity())) {
            presenter.recruitseeresume(mUSerId, mRecruitId);
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    /**
     * A null data object leaves the whole screen untouched. A null base info skips only the header
     * and text sections, while the three lists are still handled.
     */
    @Override
    public void recruitseeresumeSuccess(HfwRecruitSeeResumeModel model) {
        if (model.getData() != null) {
            if (model.getData().getBase_info() != null) {
                baseInfoBean = model.getData().getBase_info();
                mTvUsername.setText(StringUtil.checkStringBlank(baseInfoBean.getTrue_name()));
                // The code "1" maps to the first gender word and "2" to the second; any other
                // value, blank included, becomes an empty string.
                String sex = StringUtil.checkStringBlank(baseInfoBean.getSex());
                if (sex.equals("1")) {
                    sex = "男";
                } else if (sex.equals("2")) {
                    sex = "女";
                } else {
                    sex = "";
                }
                // The phone number comes from the data object itself, not from the base info like
                // the other parts of this line.
                String tel = StringUtil.checkStringBlank(model.getData().getTel());
                // The year suffix is appended even when the birthday is blank. For example "1990"
                // gives "1990年", while a blank birthday leaves the suffix alone.
                String birthday = StringUtil.checkStringBlank(baseInfoBean.getBirthday()) + "年";
                String education = StringUtil.checkStringBlank(baseInfoBean.getH_education());
                String workYear = StringUtil.checkStringBlank(baseInfoBean.getWork_year());
                // The five parts are joined with full-width commas whether or not they are empty.
                // For example, an unknown sex code makes the line start with a comma.
                mTvInfo.setText(StringUtil.checkStringBlank(sex + "，" + tel + "，" + birthday + "，" + education + "，" + workYear));


                // The job intention section shows only when the position is non-blank. The salary
                // then gets a per-month suffix unless it is exactly 面议: "8000" becomes "8000/月",
                // while 面议 is shown unchanged.
                if (!StringUtil.isBlank(baseInfoBean.getPosition())) {
                    mTvJobIntention.setText(baseInfoBean.getPosition());
                    if("面议".equals(StringUtil.checkStringBlank(baseInfoBean.getSalary()))){
                        mTvMonthlyPay.setText(StringUtil.checkStringBlank(baseInfoBean.getSalary()));
                    }else {
                        mTvMonthlyPay.setText(StringUtil.checkStringBlank(baseInfoBean.getSalary()) + "/月");
                    }

                } else {
                    // Here the whole container is hidden, whereas the text sections below hide
                    // only their TextView and keep their container.
                    mLlJobIntention.setVisibility(View.GONE);
                    mNJobIntention.setVisibility(View.VISIBLE);
                }

                if (!StringUtil.isBlank(baseInfoBean.getDescribe_myself())) {
                    mTvSelfDescription.setText(baseInfoBean.getDescribe_myself());
                } else {
                    mTvSelfDescription.setVisibility(View.GONE);
                    mNSelfDescription.setVisibility(View.VISIBLE);
                }

                if (!StringUtil.isBlank(baseInfoBean.getSkill())) {
                    mTvProfessionalSkills.setText(baseInfoBean.getSkill());
                } else {
                    mTvProfessionalSkills.setVisibility(View.GONE);
                    mNProfessionalSkills.setVisibility(View.VISIBLE);
                }

                if (!StringUtil.isBlank(baseInfoBean.getSp_describe())) {
                    mTvSpecialtyDescription.setText(baseInfoBean.getSp_describe());
                } else {
                    mTvSpecialtyDescription.setVisibility(View.GONE);
                    mNSpecialtyDescription.setVisibility(View.VISIBLE);
                }
            }

            // A null list leaves the section as laid out, with an empty RecyclerView. Only a list
            // that is present but empty swaps in the placeholder, and a non-empty list replaces
            // the adapter's items through newItems.
            if (model.getData().getWork() != null) {
                workBeans = model.getData().getWork();
                if (workBeans.size() > 0) {
                    mWeAdapter.newItems(workBeans);
                } else {
                    mRvWorkExperience.setVisibility(View.GONE);
                    mNWorkExperience.setVisibility(View.VISIBLE);
                }
            }

            if (model.getData().getEdu() != null) {
                eduBeans = model.getData().getEdu();
                if (eduBeans.size() > 0) {
                    mEeAdapter.newItems(eduBeans);
                } else {
                    mRvEducationalExperience.setVisibility(View.GONE);
                    mNEducationalExperience.setVisibility(View.VISIBLE);
                }
            }
            if (model.getData().getCer() != null) {
                cerBeans = model.getData().getCer();
                if (cerBeans.size() > 0) {
                    mCertificatesAndAwardsAdapter.newItems(cerBeans);
                } else {
                    mRvCertificatesAndAwards.setVisibility(View.GONE);
                    mNCertificatesAndAwards.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
