/*
 * An Android screen for editing a personnel record that arrives in its launching intent. initData
 * fills the fields from that record. Sex is chosen from a fixed local list. Nation and education
 * lists are first fetched through the presenter, and their success callbacks open the option
 * picker. Both date fields share one date picker, and timeType decides which field receives the
 * chosen date. saveData copies the fields back into the same record, sends it through the
 * presenter, and on success returns it to the caller with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.contract.DjPersonDanganupdContract;
import com.obvotra.jsyapp.presenter.DjPersonDanganupdPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the contract's view: the presenter created in initData reports back through
 * updatedyusermsgSuccess, getEducationListSuccess and getNationListSuccess, and every clickable
 * view is routed through onClick.
 */
public class DjPersonDanganDetailAddActivity extends BaseTitleZhdjActivity<DjPersonDanganupdContract.DjPersonDanganupdPresenter> implements DjPersonDanganupdContract.DjPersonDanganupdView<DjPersonDanganupdContract.DjPersonDanganupdPresenter>, View.OnClickListener {

    private static final String TAG = "DjPersonDanganDetailAdd";
    private TextView mTvName;
    private TextView mTvPost;
    private TextView mTvSex;
    private ImageView mIvSex;
    /**
     * Replaced with a freshly built picker on each showSel call, so it only ever holds the most
     * recent list.
     */
    OptionsPickerView mOptionsPickerView;
    private TextView mTvEducation;
    private ImageView mIvEducation;
    private TextView mTvJoinPartyDate;
    private ImageView mIvJoinPartyDate;
    private TextView mTvBecomeDate;
    private ImageView mIvBecomeDate;
    private TextView mTvSubmit;
    /**
     * The record read from the intent. setModel displays it, saveData writes the edits into this
     * same object, and the success callback returns it to the caller.
     */
    private DjPersonDanganDetailModel.DataBean mDataBeans;

    private String mUserName = "";

    /**
     * Extra key shared by startInstance, which writes the record, and getIntents, which reads it
     * back.
     */
    private static String DANG_AN_BEAN = "DANG_AN_BEAN";
    private TextView mTvNation;
    private ImageView mIvNation;
    /**
     * One date picker built in initDatePick and reused for both the join date and the conversion
     * date.
     */
    TimePickerView pvTime;
    /**
     * Ids saved with the record. getIntents seeds them from the record, so saving without
     * reopening a picker keeps the original ids; picker selections replace them.
     */
    private String mEducationId = "";
    private String mIdentifyId = "";
    private String mNationId = "";
    private String currentDate = "";
    /**
     * Either "rudang" or "zhuanzheng", set in onClick just before the date picker is shown.
     */
    private String timeType = "";
    /**
     * Filled by the success callbacks in the same order as the picker labels, so a picker index
     * maps straight back to an entry here.
     */
    private List<EducationModel.DataBean> educationBeans;
    private List<NationModel.DataBean> nationBeans;
    private EditText mTvPersonalProfile;

    /**
     * Only builds the intent; the caller must start it, and it should expect a result, since the
     * screen ends with setResult. The record is stored as a Serializable extra.
     */
    public static Intent startInstance(Context pActivity, DjPersonDanganDetailModel.DataBean dataBean) {
        Intent intent = new Intent(pActivity, DjPersonDanganDetailAddActivity.class);
        intent.putExtra(DANG_AN_BEAN, dataBean);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_djpersondangan_add;
    }

    @Override
    public void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvPost = findViewById(R.id.tv_post);
        mTvSex = findViewById(R.id.tv_sex);
        mIvSex = findViewById(R.id.iv_sex);
        mTvNation = findViewById(R.id.tv_nation);
        mIvNation = findViewById(R.id.iv_nation);
        mTvEducation = findViewById(R.id.tv_education);
        mIvEducation = findViewById(R.id.iv_education);
        mTvJoinPartyDate = findViewById(R.id.tv_join_party_date);
        mIvJoinPartyDate = findViewById(R.id.iv_join_party_date);
        mTvBecomeDate = findViewById(R.id.tv_become_date);
        mIvBecomeDate = findViewById(R.id.iv_become_date);
        mTvPersonalProfile = findViewById(R.id.tv_personal_profile);
        mTvSubmit = findViewById(R.id.tv_submit);
        // Listeners are registered here, after every view is bound, so none of the
        // setOnClickListener calls sees an unassigned field.
        initListeners();
    }

    private void initListeners() {
        mTvSex.setOnClickListener(this);
        mIvSex.setOnClickListener(this);
        mTvNation.setOnClickListener(this);
        mIvNation.setOnClickListener(this);
        mTvEducation.setOnClickListener(this);
        mIvEducation.setOnClickListener(this);
        mTvJoinPartyDate.setOnClickListener(this);
        mIvJoinPartyDate.setOnClickListener(this);
        mTvBecomeDate.setOnClickListener(this);
        mIvBecomeDate.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title();
        presenter = new DjPersonDanganupdPresenter(this);
        getIntents();
        // The name comes from shared preferences and is only displayed; saveData does not write it
        // into the record.
        mUserName = SharePreferencesUtil.getString(getTargetActivity(),"user_name");
        mTvName.setText(mUserName);
        setModel();
        initDatePick();
    }

    private void getIntents() {
        if (getIntent() != null) {
            // The record is read from the intent and its nation and education ids are kept
            // separately, because the pickers replace ids and names independently.
            mDataBeans = (DjPersonDanganDetailModel.DataBean) getIntent().getSerializableExtra(DANG_AN_BEAN);
            mEducationId = mDataBeans.getEducation_id();
            mNationId = mDataBeans.getNation_id();
        }

    }

    private void title() {
        setLeft();
        setTitle("编辑");
    }

    private void setModel() {
        mTvPost.setText(StringUtil.checkStringBlank(mDataBeans.getIdentify_name()));
        mTvSex.setText(StringUtil.checkStringBlank(mDataBeans.getSex()));
        mTvNation.setText(StringUtil.checkStringBlank(mDataBeans.getNation_name()));
        mTvEducation.setText(StringUtil.checkStringBlank(mDataBeans.getEducation_name()));
        // Times are shown with the year年month月day日 pattern; saveData parses the display text back
        // with the same pattern, so both places must keep this pattern in step.
        mTvJoinPartyDate.setText(StringUtil.times(StringUtil.checkStringBlank(mDataBeans.getRudang_time()),"yyyy年MM月dd日"));
        mTvBecomeDate.setText(StringUtil.times(StringUtil.checkStringBlank(mDataBeans.getZhuan_time()),"yyyy年MM月dd日"));
        mTvPersonalProfile.setText(StringUtil.checkStringBlank(mDataBeans.getGeren_intro()));
    }

    /**
     * A new picker is built for each call. type selects which view and id are updated, and
     * options1 is the index into pCompanyBeans. For sex, index 1 looks up a freshly built
     * getSexList and yields "女". For education and nation, the same index reads the bean list that
     * was built in that order.
     */
    private void showSel(List<String> pCompanyBeans, String type) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("sex".equals(type)) {
                    Log.e(TAG, "onOptionsSelect: " + options1);
                    mTvSex.setText(getSexList().get(options1));
                } else if ("education".equals(type)) {
                    mTvEducation.setText(educationBeans.get(options1).getEducation_name());
                    mEducationId = educationBeans.get(options1).getEducation_id();
                } else if ("nation".equals(type)) {
                    mTvNation.setText(nationBeans.get(options1).getNation_name());
                    mNationId = nationBeans.get(options1).getNation_id();

                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_cd0401))
                .build();
        mOptionsPickerView.setPicker(pCompanyBeans);
        mOptionsPickerView.show();
    }

    private void initDatePick() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted once and placed into the field that timeType names; any
                // other timeType leaves both fields unchanged.
                Log.e(TAG, "onTimeSelect: " + date);
                currentDate = TimeUtils.dateToString(date, "yyyy年MM月dd日");
                if ("rudang".equals(timeType)) {
                    mTvJoinPartyDate.setText(currentDate);
                } else if ("zhuanzheng".equals(timeType)) {
                    mTvBecomeDate.setText(currentDate);
                }
            }
        })
                //只显示年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .isCenterLabel(true) //只在中间选中项显示标签
                .setSubmitColor(getResources().getColor(R.color.cl_cd0401))//确定按钮文字颜色
                .isCyclic(false)
                .setOutSideCancelable(false)
                .build();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sex || id == R.id.iv_sex) {
            showSel(getSexList(), "sex");
        } else if (id == R.id.tv_nation || id == R.id.iv_nation) {
            // When offline, a toast is shown and no request is sent, so no progress indicator is
            // left waiting for a callback.
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // The picker opens later, from getNationListSuccess, once the list arrives.
                presenter.getNationList();
            }
        } else if (id == R.id.tv_education || id == R.id.iv_education) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                presenter.getEducationList();
            }
        } else if (id == R.id.tv_join_party_date || id == R.id.iv_join_party_date) {
            timeType = "rudang";
            // The picker always starts at today, not at the date already shown in the field.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        } else if (id == R.id.tv_become_date || id == R.id.iv_become_date) {
            // When the record's identify id equals "7", only a toast is shown and timeType stays
            // as it was.
            if (!"7".equals(mDataBeans.getIdentify_id())) {
                timeType = "zhuanzheng";
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            }else {
                showToast(" 您还未到转正时间，不能选择");
            }
        } else if (id == R.id.tv_submit) {
            saveData();
        }
    }

    private void saveData() {
        // The record is updated in memory before the connectivity check, so an offline save still
        // leaves mDataBeans holding the edited values.
        mDataBeans.setUser_id(StringUtil.getUserId());
        mDataBeans.setSex(mTvSex.getText().toString().trim());
        mDataBeans.setNation_id(mNationId);
        mDataBeans.setNation_name(mTvNation.getText().toString().trim());
        mDataBeans.setEducation_id(mEducationId);
        mDataBeans.setEducation_name(mTvEducation.getText().toString().trim());
        // Both dates are converted from their displayed text back to the stored form using the
        // same pattern setModel used for display.
        mDataBeans.setRudang_time(StringUtil.getTime(mTvJoinPartyDate.getText().toString().trim(),"yyyy年MM月dd日"));
        mDataBeans.setZhuan_time(StringUtil.getTime(mTvBecomeDate.getText().toString().trim(),"yyyy年MM月dd日"));
        mDataBeans.setGeren_intro(mTvPersonalProfile.getText().toString().trim());
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.updatedyusermsg(mDataBeans);
        }
    }

    /**
     * Each call builds a new two-entry list; the sex picker callback relies on it keeping this
     * order.
     */
    public List<String> getSexList() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    @Override
    public void updatedyusermsgSuccess(BaseBean bean) {

        // The caller receives result code 2 with the updated record under the "da" key. Progress
        // is hidden before the screen closes.
        Intent intent = new Intent();
        intent.putExtra("da", mDataBeans);
        setResult(2, intent);
        Log.e(TAG, "updatedyusermsgSuccess1: " + mDataBeans.toString());
        hideProgress();
        closeActivity();
    }

    @Override
    public void getEducationListSuccess(EducationModel bean) {
        // When the response carries no data, no picker opens, but the progress indicator is still
        // hidden below.
        if (bean.getData() != null) {
            educationBeans = bean.getData();
            List<String> educats = new ArrayList<>();
            // The names are added in list order, so picker index i maps to educationBeans.get(i).
            for (EducationModel.DataBean dataBean : educationBeans) {
                educats.add(dataBean.getEducation_name());
            }
            showSel(educats, "education");
        }

        hideProgress();
    }

    @Override
    public void getNationListSuccess(NationModel bean) {
        // Mirrors the education callback: a null data list skips the picker, and the name order
        // matches nationBeans.
        if (bean.getData() != null) {
            nationBeans = bean.getData();
            List<String> nations = new ArrayList<>();
            for (NationModel.DataBean dataBean : nationBeans) {
                nations.add(dataBean.getNation_name());
            }
            showSel(nations, "nation");
        }

        hideProgress();
    }
}
