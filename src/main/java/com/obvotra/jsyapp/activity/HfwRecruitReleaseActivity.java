/*
 * Lets a company user fill in and publish a job posting, optionally with a recorded video whose
 * thumbnail is uploaded as a cover. initView asks the presenter for the posting's option tags, and
 * recruitBeforeActionSuccess splits them into the welfare, education, work-year and salary lists
 * that the pickers and the welfare dialog read from. fabuClick validates the form and builds an
 * HfwRecruitfabuModel. With no video it is released at once; otherwise the flow goes token
 * request, huaifuwanggetTokenSuccess, Qiniu upload of the cover, then release. The presenter's
 * callbacks either close the screen with a result or show an error, with a call-support dialog
 * when the company balance is too low.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.bean.HfwRecruitfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.HfwRecruitReleaseContract;
import com.obvotra.jsyapp.dialog.FringeBenefitsDialog;
import com.obvotra.jsyapp.dialog.TigYuEBuZuDialog;
import com.obvotra.jsyapp.presenter.HfwRecruitReleasePresenter;
import com.obvotra.jsyapp.utils.FileUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘-发布招聘
 */
public class HfwRecruitReleaseActivity extends BaseTitleActivity<HfwRecruitReleaseContract.HfwRecruitReleasePresenter> implements HfwRecruitReleaseContract.HfwRecruitReleaseView<HfwRecruitReleaseContract.HfwRecruitReleasePresenter> {

    private ImageView mIvVideoPostFbHfw, mIvDel, mIvVideoPlay, mIvCheckDiscussPersonallyPostFbHfw, mIvCheckSeveralPeoplePostFbHfw;
    /**
     * mp4ImgPathFirst is the local file holding the video thumbnail and acts as the "a video is
     * attached" flag. mp4Url is the video path appended to the media host. mp4ImgFirst is the
     * uploaded cover key, and mToken is the upload token from the presenter.
     */
    private String mp4ImgPathFirst = "", mp4Url = "", mp4ImgFirst = "", mp4Old = "", mToken = "";
    private int maxSelectNum = 9, num = 0, qiniubiaoshi = 0;
    private FringeBenefitsDialog mFbDialog;
    /**
     * All four lists stay null until recruitBeforeActionSuccess fills them from the server tags,
     * so every reader null-checks them or goes through the get* helpers.
     */
    private List<HFWRecruitBeforActionModel.DataBean.TagsBean> mWelfares, mEducations, mWorkYears, mMonthlySalarys;
    private TextView mEtMonthlyPayPostFbHfw, mTvFringeBenefitsPostFbHfw, mTvEducationalRequirementsPostFbHfw, mTvWorkingYearsPostFbHfw, mTvFabuPost;
    private ClearEditText mEtPostFbHfw, mEtSeveralPeoplePostFbHfw, mEtJobDescriptionPostFbHfw, mEtPlaceOfWorkPostFbHfw, mEtTelPostFbHfw;
    private EditText mTvTitlePostFbHfw;
    private RelativeLayout mRlBottom;
    /**
     * mType is fixed at "2" and sent as the posting type. The other fields are filled from the
     * form or the pre-action data in fabuClick.
     */
    private String mOrganId = "", mCateId = "", mTitle = "", mDanwei = "", mAreaId = "", mType = "2", mPosition = "", mSalary = "", mSalaryName = "", mPeopleNum = "", mWelfare = "", mDescribe = "", mWorkAddress = "", mTel = "", mVideo = "", mCoverimg = "";
    /**
     * These hold the display names chosen in the pickers and the welfare dialog, and they are what
     * fabuClick validates and sends.
     */
    private String mWelfareName="",mWorkYearName="",mEducationName="";
    /**
     * mModel is the posting built by fabuClick, and it is kept in a field so the asynchronous
     * upload callback can add the video and cover before releasing it.
     */
    HfwRecruitfabuModel mModel;
    private List<HFWRecruitBeforActionModel.DataBean.TagsBean> tagsBeans;
    /**
     * A new picker is built for every selection, so this always refers to the most recently opened
     * one.
     */
    private OptionsPickerView mPickerView;
    /**
     * isMianYi marks the salary as negotiable, and isRgren marks the head count as unspecified.
     * Each is cleared when the user supplies the matching concrete value.
     */
    private boolean isMianYi=false,isRgren=false;
    /**
     * Built once in initView and shown by recruitReleaseError when the balance message arrives.
     */
    private TigYuEBuZuDialog mTigDialog;

    /**
     * Starts this screen with request code 1. On a successful release the caller receives result
     * code 200 from recruitReleaseSuccess.
     */
    public static void startInstance(Activity context) {
        Intent intent = new Intent(context, HfwRecruitReleaseActivity.class);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Builds a unique name from the current time to the second plus a random UUID, joined by an
     * underscore.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }

    /**
     * Binds the views, reads the stored organ_id, prepares the low-balance dialog and creates the
     * presenter. The presenter is created before it is used to fetch the option tags.
     */
    @Override
    public void initView() {
        mTvTitlePostFbHfw = findViewById(R.id.tv_title_post_fb_hfw);
        mIvVideoPostFbHfw = findViewById(R.id.iv_video_post_fb_hfw);
        mIvDel = findViewById(R.id.iv_del);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        mEtPostFbHfw = findViewById(R.id.et_post_fb_hfw);
        mEtMonthlyPayPostFbHfw = findViewById(R.id.et_monthly_pay_post_fb_hfw);
        mIvCheckDiscussPersonallyPostFbHfw = findViewById(R.id.iv_check_discuss_personally_post_fb_hfw);
        mIvCheckSeveralPeoplePostFbHfw = findViewById(R.id.iv_check_several_people_post_fb_hfw);
        mEtSeveralPeoplePostFbHfw = findViewById(R.id.et_several_people_post_fb_hfw);
        mTvFringeBenefitsPostFbHfw = findViewById(R.id.tv_fringe_benefits_post_fb_hfw);
        mEtJobDescriptionPostFbHfw = findViewById(R.id.et_job_description_post_fb_hfw);
        mTvEducationalRequirementsPostFbHfw = findViewById(R.id.tv_educational_requirements_post_fb_hfw);
        mTvWorkingYearsPostFbHfw = findViewById(R.id.tv_working_years_post_fb_hfw);
        mEtPlaceOfWorkPostFbHfw = findViewById(R.id.et_place_of_work_post_fb_hfw);
        mEtTelPostFbHfw = findViewById(R.id.et_tel_post_fb_hfw);
        mRlBottom = findViewById(R.id.rl_bottom);
        mTvFabuPost = findViewById(R.id.tv_fabu_post);
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        yuEBuZuDialog();
        presenter = new HfwRecruitReleasePresenter(this);
        // Without a connection the tag lists are never fetched, so they stay null and the pickers
        // open empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.recruitBeforeAction(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
    }

    /**
     * Builds the low-balance dialog once. Its call button goes through a CALL_PHONE permission
     * request before dialing.
     */
    private void yuEBuZuDialog() {
        mTigDialog = new TigYuEBuZuDialog(getTargetActivity(), "企业币不足，请联系客服充值，客服电话：", "000-0000000", new TigYuEBuZuDialog.OnItemListener() {

            @Override
            public void onCallClick(String tel) {
                PermissionX.init(HfwRecruitReleaseActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                                // The rationale is only shown before the first system prompt, not
                                // after a denial.
                                if (beforeRequest) {
                                    scope.showRequestReasonDialog(deniedList, "允许访问才能拨打电话", "我已明白");
                                }
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                // Reached when the permission can no longer be requested in-app,
                                // and offers to open the system settings instead.
                                scope.showForwardToSettingsDialog(deniedList, "允许访问才能拨打电话", "去设置", "取消");
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // Dials only when CALL_PHONE was granted, because ACTION_CALL in
                                // call() needs it.
                                if (allGranted) {
                                    call(tel);
                                }
                            }
                        });
            }
        });
        // The dialog does not close on an outside touch, so it has to be dismissed through its own
        // controls.
        mTigDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Runs after initView: it sets the title bar, prefills the contact phone from the stored
     * "mobile" value, builds the welfare dialog and attaches the head-count watcher.
     */
    @Override
    public void initData() {
        title();
        mEtTelPostFbHfw.setText(SharePreferencesUtil.getString(getTargetActivity(), "mobile"));
        initFuliDialog();
        listener();
    }

    /**
     * Any edit to the head-count field cancels the "unspecified count" checkbox, so a typed number
     * and the checkbox are never both active.
     */
    private void listener() {
        mEtSeveralPeoplePostFbHfw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The flag is cleared before the image changes, and it only changes when it was
                // set, so typing while unchecked does nothing.
                if(isRgren){
                    isRgren=false;
                    mIvCheckSeveralPeoplePostFbHfw.setImageResource(R.mipmap.ic_check_off);
                }
            }
        });
    }

    private void title() {
        setLeft();
        setTitle("发布招聘");
    }

    /**
     * Shows a single-column picker over list. The type string selects which field and backing tag
     * list receive the choice. The chosen index is mapped back into mWorkYears, mEducations or
     * mMonthlySalarys, so list must be built from that same tag list in the same order.
     */
    private void initPickerView(List<String> list, String type) {
        mPickerView = new OptionsPickerBuilder(getTargetActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An empty list, for example when the tags were never loaded, gives no valid
                // index, and this returns before the tag lists are indexed.
                if (options1 < 0 || options1 >= list.size()) return;
                if (type.equals("year")) {
                    mWorkYearName = StringUtil.checkStringBlank(mWorkYears.get(options1).getTag_name());
                    mTvWorkingYearsPostFbHfw.setText(mWorkYearName);
                } else if (type.equals("education")) {
                    mEducationName = StringUtil.checkStringBlank(mEducations.get(options1).getTag_name());
                    mTvEducationalRequirementsPostFbHfw.setText(mEducationName);
                } else if (type.equals("monthly_salary")) {
                    // Choosing a salary stores the tag id in mSalary, but fabuClick later
                    // overwrites mSalary with the displayed text, so the name is what gets sent.
                    mSalary = StringUtil.checkStringBlank(mMonthlySalarys.get(options1).getTag_id());
                    mSalaryName = StringUtil.checkStringBlank(mMonthlySalarys.get(options1).getTag_name());
                    mEtMonthlyPayPostFbHfw.setText(mSalaryName);
                    // Picking a concrete salary unchecks "negotiable", so the two options stay
                    // mutually exclusive.
                    if(isMianYi){
                        //选择了面议
                        mIvCheckDiscussPersonallyPostFbHfw.setImageResource(R.mipmap.ic_check_off);
                        isMianYi=false;
                    }
                }
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // The picker opens on index 0 because of setSelectOptions(0). For education and work years
        // that index is the "不限" entry added in recruitBeforeActionSuccess.
        mPickerView.setPicker(list);
        mPickerView.show();
    }

    /**
     * Builds the welfare multi-select dialog. Its callback replaces mWelfares with the returned
     * list, which carries each tag's is_select state.
     */
    private void initFuliDialog() {
        mFbDialog = new FringeBenefitsDialog(getTargetActivity(), new FringeBenefitsDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(Context context, List<HFWRecruitBeforActionModel.DataBean.TagsBean> tagList) {
                // Both strings are rebuilt from scratch on each confirm, so deselected tags drop
                // out. For example, selected tags A(id 1) and C(id 3) give the names "A,C" and the
                // ids "1,3".
                mWelfareName="";
                mWelfare="";
                // The list is cleared and refilled in place rather than replaced, so the same list
                // instance is passed to setData the next time the dialog opens.
                mWelfares.clear();
                mWelfares.addAll(tagList);
                for (HFWRecruitBeforActionModel.DataBean.TagsBean tag : mWelfares) {
                    if(tag.isIs_select()){
                        if(StringUtil.isBlank(mWelfareName)){
                            mWelfareName = StringUtil.checkStringBlank(tag.getTag_name());
                            mWelfare = StringUtil.checkStringBlank(tag.getTag_id());
                        }else{
                            mWelfareName +=","+ StringUtil.checkStringBlank(tag.getTag_name());
                            mWelfare +=","+ StringUtil.checkStringBlank(tag.getTag_id());
                        }
                    }
                }
                // An empty selection leaves both strings blank, which fabuClick then rejects with
                // the welfare prompt.
                mTvFringeBenefitsPostFbHfw.setText(mWelfareName);
                mFbDialog.dismiss();
            }
        });
    }

    /**
     * Opens the work-year picker after hiding the keyboard so the picker is not covered.
     */
    public void clickSelYears(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        initPickerView(getYears(), "year");
    }

    /**
     * Returns the work-year display names in mWorkYears order, or an empty list before the tags
     * load. The order must match, because the picker's index is used to read mWorkYears.
     */
    private List<String> getYears() {
        List<String> list = new ArrayList<>();
        if (mWorkYears != null && mWorkYears.size() > 0) {
            for (HFWRecruitBeforActionModel.DataBean.TagsBean tag : mWorkYears) {
                list.add(tag.getTag_name());
            }
        }
        return list;
    }

    /**
     * Same mapping for education tags, including the "不限" entry at index 0.
     */
    private List<String> getEducation() {
        List<String> list = new ArrayList<>();
        if (mEducations != null && mEducations.size() > 0) {
            for (HFWRecruitBeforActionModel.DataBean.TagsBean tag : mEducations) {
                list.add(tag.getTag_name());
            }
        }
        return list;
    }

    /**
     * Same mapping for salary tags, which get no "不限" entry.
     */
    private List<String> getMonthlySalary() {
        List<String> list = new ArrayList<>();
        if (mMonthlySalarys != null && mMonthlySalarys.size() > 0) {
            for (HFWRecruitBeforActionModel.DataBean.TagsBean tag : mMonthlySalarys) {
                list.add(tag.getTag_name());
            }
        }
        return list;
    }

    /**
     * Does nothing while the tags are unloaded, shows a toast when no welfare tags exist, and
     * otherwise opens the dialog with the current selection state.
     */
    public void clickSelFringeBenefits(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        if (mFbDialog != null && mWelfares != null) {
            if (mWelfares.size() > 0) {
                mFbDialog.setData(mWelfares);
                mFbDialog.show();
            } else {
                showToast("暂无福利");
            }
        }
    }

    /**
     * Opens the education picker after hiding the keyboard.
     */
    public void clickSelEducationalRequirements(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        initPickerView(getEducation(), "education");
    }

    /**
     * Toggles the "unspecified head count" option.
     */
    public void clickSelNumberOfRecruits(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        // The field is cleared before the flag is toggled. Clearing fires the watcher, which would
        // uncheck the box if isRgren were already true. Doing the toggle first would undo a fresh
        // check at once.
        if(!StringUtil.isBlank(mEtSeveralPeoplePostFbHfw.getText().toString().trim())){
            mEtSeveralPeoplePostFbHfw.setText("");
        }
        int checkImg;
        if (isRgren) {
            isRgren = false;
            checkImg = R.mipmap.ic_check_off;
        } else {
            isRgren = true;
            checkImg = R.mipmap.ic_check_money_on;
        }
        mIvCheckSeveralPeoplePostFbHfw.setImageResource(checkImg);
    }

    /**
     * Toggles "negotiable salary". Checking it also clears the selected salary text, while
     * unchecking leaves the field empty for a new pick.
     */
    public void clickSelNegotiableMonthlySalary(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        int checkImg;
        if (isMianYi) {
            isMianYi = false;
            checkImg = R.mipmap.ic_check_off;
        } else {
            isMianYi = true;
            checkImg = R.mipmap.ic_check_money_on;
            mEtMonthlyPayPostFbHfw.setText("");
        }
        mIvCheckDiscussPersonallyPostFbHfw.setImageResource(checkImg);
    }

    /**
     * Opens the salary picker. A selection there also unchecks "negotiable".
     */
    public void clickSelMonthlySalary(View view) {
        KeyboardUtils.hideSoftInput(getTargetActivity());
        initPickerView(getMonthlySalary(), "monthly_salary");
    }

    /**
     * Receives the pre-release data: it stores the category and area ids, prefills the work
     * address and sorts the tags into the four lists.
     */
    @Override
    public void recruitBeforeActionSuccess(HFWRecruitBeforActionModel model) {
        // With no data the lists stay null and the pickers and welfare dialog stay empty.
        if (model.getData() != null) {
            HFWRecruitBeforActionModel.DataBean data = model.getData();
            mCateId = StringUtil.checkStringBlank(data.getCate_id());
            mAreaId = StringUtil.checkStringBlank(data.getArea_id());
            mEtPlaceOfWorkPostFbHfw.setText(StringUtil.checkStringBlank(data.getBusiness_address()));
            tagsBeans = new ArrayList<>();
            tagsBeans = data.getTags();
            mWelfares = new ArrayList<>();
            mEducations = new ArrayList<>();
            mWorkYears = new ArrayList<>();
            mMonthlySalarys = new ArrayList<>();
            // Tags are sorted by type: "1" welfare, "2" education, "3" work years, "4" monthly
            // salary. Any other type is ignored.
            for (HFWRecruitBeforActionModel.DataBean.TagsBean tag : tagsBeans) {
                if (tag.getType().equals("1")) {
                    mWelfares.add(tag);
                }else if (tag.getType().equals("2")) {
                    mEducations.add(tag);
                } else if (tag.getType().equals("3")) {
                    mWorkYears.add(tag);
                }else if (tag.getType().equals("4")) {
                    mMonthlySalarys.add(tag);
                }
            }
            // A "不限" entry with a blank id is put first in education and work years only, so those
            // two fields can be satisfied without a specific requirement.
            mEducations.add(0,new HFWRecruitBeforActionModel.DataBean.TagsBean("","不限","2",false));
            mWorkYears.add(0,new HFWRecruitBeforActionModel.DataBean.TagsBean("","不限","3",false));
        }
    }

    /**
     * Sets result 200 for the caller of startInstance, then hides the progress indicator and
     * closes.
     */
    @Override
    public void recruitReleaseSuccess(BaseBean basebean) {
        setResult(200);
        hideProgress();
        closeActivity();
    }

    @Override
    public void recruitReleaseError(String message) {
        // Only this exact server message opens the balance dialog, and only if it is not already
        // showing. Every other message appears as a toast.
        if(message.equals("企业币余额不足，请先充值")){
            if(mTigDialog!=null&&!mTigDialog.isShowing()){
                mTigDialog.show();
            }
        }else{
            showToast(message);
        }
    }

    /**
     * Stores the upload token and starts the cover upload. This path runs only when fabuClick
     * found an attached video.
     */
    @Override
    public void huaifuwanggetTokenSuccess(TokenModel model) {
        mToken = model.getData();
        QiNiuVideo();
    }

    /**
     * Uploads the saved thumbnail file to Qiniu, then completes and submits mModel from the
     * completion callback.
     */
    private void QiNiuVideo() {
        UploadManager uploadManager = new UploadManager();
        // The key is the upload time formatted as "yyyy-MM-ddHH:mm:ss" (no separator between day
        // and hour) and a random UUID, followed by "cover", so uploads in the same second still get
        // different keys.
        String key = getPohotFileName() + "cover";
        // The final null argument passes no upload options, so the library defaults apply.
        uploadManager.put(mp4ImgPathFirst, key, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the model gets the video path and the cover key before
                        // release. On failure nothing is released and the user is asked to retry.
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // Only the first cover key obtained for the attached video is
                                // kept; a later successful upload does not replace a non-blank
                                // mp4ImgFirst.
                                if (StringUtil.isBlank(mp4ImgFirst)) {
                                    mp4ImgFirst = res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mModel != null) {
                                mModel.setVideo(mp4Url);
                                mModel.setCoverimg(mp4ImgFirst);
                            }
                            // Connectivity is checked again because time has passed during the
                            // upload.
                            if (!NetUtils.isConnected(getTargetActivity())) {
                                hideProgress();
                                showToast("网络链接失败，请检查网络!");
                            } else {
                                Log.e("fabuClick1: ",mModel.toString() );
                                presenter.recruitRelease(mModel);
                            }
                        } else {
                            // The progress indicator is hidden here because no release callback
                            // will follow a failed upload.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            Log.i("qiniu", "Upload Fail");
                            Log.i("qiniu1", info.toString());
                        }
                    }
                }, null);
    }

    /**
     * Removes the attached video and restores the placeholder image and hidden controls.
     */
    public void delCkick(View view) {
        // The handler continues only when Utils.isFastClick returns true, which is the same guard
        // used by getVideoClick and fabuClick.
        if (!Utils.isFastClick()) {
            return;
        }
        mIvVideoPostFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        // Clearing mp4ImgPathFirst switches getVideoClick back to recording and makes fabuClick
        // skip the cover upload. mp4ImgFirst is reset so the next video gets its own cover key.
        mp4Url = "";
        mp4Old = "";
        mp4ImgPathFirst = "";
        mp4ImgFirst = "";
    }

    /**
     * With no video attached this requests camera, audio and storage permissions and opens the
     * recorder. With a video attached it plays mp4Url from the media host instead.
     */
    public void getVideoClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        if (StringUtil.isBlank(mp4ImgPathFirst)) {
            //拍摄视频
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                    if (beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                    }
                }
            }).onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                    scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                }
            }).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    if (allGranted) {
                        HfwVideoRecordActivity.startActivity(getTargetActivity());
                    }
                }
            });

        } else {
            //查看视频
            TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + mp4Url, StringUtil.getVideoImg("http://img.media.example/" + mp4Url));
        }
    }

    /**
     * Accepts a recording only when data is present and the request and result codes are 6 and 9.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 6 && resultCode == 9) {
            mp4Url = data.getStringExtra("mp4");
            mp4Old = data.getStringExtra("mp4_old");
            // The thumbnail is taken from the mp4_old path, while the mp4 value is the path kept
            // for upload and playback.
            Bitmap fenchui = Utils.getVideoThumb(mp4Old);
            fenchui = Utils.compressImage(fenchui);
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvVideoPostFbHfw.setImageBitmap(fenchui);
            Log.e("onActivityResult1: ", mp4Url);
            Log.e("onActivityResult2: ", mp4Old);
            // Saving the compressed thumbnail sets mp4ImgPathFirst, which switches getVideoClick
            // to playback and makes fabuClick upload the cover.
            mp4ImgPathFirst = FileUtil.saveFile(getTargetActivity(), "jsyRecruitVideoFirst", fenchui);
            Log.e("onActivityResult3: ", mp4ImgPathFirst);
            mIvDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads and trims the form fields, checks the required ones in a fixed order with one toast
     * per first failure, then builds the model and chooses the plain release or the upload-first
     * path.
     */
    public void fabuClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        mTitle=mTvTitlePostFbHfw.getText().toString().trim();
        mPosition=mEtPostFbHfw.getText().toString().trim();
        // The salary is read back from the displayed text, so a picked salary is sent by its name.
        mSalary=mEtMonthlyPayPostFbHfw.getText().toString().trim();
        mPeopleNum=mEtSeveralPeoplePostFbHfw.getText().toString().trim();
        mDescribe=mEtJobDescriptionPostFbHfw.getText().toString().trim();
        mWorkAddress=mEtPlaceOfWorkPostFbHfw.getText().toString().trim();
        mTel=mEtTelPostFbHfw.getText().toString().trim();
        if (StringUtil.isBlank(mTitle)) {
            showToast("请输入标题");
            return;
        }
        if (StringUtil.isBlank(mPosition)) {
            showToast("请输入职位");
            return;
        }
        // An empty salary passes only when "negotiable" is checked, and an empty head count only
        // when "unspecified" is checked.
        if (StringUtil.isBlank(mSalary)&&!isMianYi) {
            showToast("请完善月薪");
            return;
        }
        if (StringUtil.isBlank(mPeopleNum)&&!isRgren) {
            showToast("请完善招聘人数");
            return;
        }
        // The welfare check uses the id string, but the model receives the joined names.
        if (StringUtil.isBlank(mWelfare)) {
            showToast("请选择福利待遇");
            return;
        }
        if (StringUtil.isBlank(mDescribe)) {
            showToast("请选择职位描述");
            return;
        }
        // The "不限" choice has a non-blank name, so it passes these checks.
        if (StringUtil.isBlank(mEducationName)) {
            showToast("请选择学历要求");
            return;
        }
        if (StringUtil.isBlank(mWorkYearName)) {
            showToast("请选择工作年限");
            return;
        }
        if (StringUtil.isBlank(mWorkAddress)) {
            showToast("请输入工作地点");
            return;
        }
        if (StringUtil.isBlank(mTel)) {
            showToast("请输入联系电话");
            return;
        }

        showProgress();
        mModel=new HfwRecruitfabuModel();
        mModel.setUser_id(StringUtil.getUserId());
        mModel.setOrgan_id(mOrganId);
        mModel.setCate_id(mCateId);
        mModel.setTitle(mTitle);
        mModel.setDanwei("");//默认为空
        mModel.setArea_id(mAreaId);
        mModel.setType(mType);
        mModel.setPosition(mPosition);
        // The fixed words "面议" and "若干人" replace the salary and the head count when their
        // checkboxes are set.
        if(isMianYi){
            mModel.setSalary("面议");
        }else{
            mModel.setSalary(mSalary);
        }
        if(isRgren){
            mPeopleNum="若干人";
        }
        mModel.setPeople_num(mPeopleNum);
        mModel.setWelfare(mWelfareName);
        mModel.setDescribe(mDescribe);
        mModel.setEducation(mEducationName);
        mModel.setWork_year(mWorkYearName);
        mModel.setWork_address(mWorkAddress);
        mModel.setTel(mTel);
        if(!NetUtils.isConnected(getTargetActivity())){
            hideProgress();
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            // Without a video the model is released without video or cover values. With a video
            // the token request starts the upload chain in huaifuwanggetTokenSuccess.
            if (StringUtil.isBlank(mp4ImgPathFirst)) {
                Log.e("fabuClick1: ",mModel.toString() );
                presenter.recruitRelease(mModel);
            } else {
                presenter.huaifuwanggetToken();
            }
        }
    }

    /**
     * Supplies the layout that the base activity inflates.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_recruit_release;
    }

    /**
     * Dials the number directly through ACTION_CALL. A SecurityException is caught and printed, so
     * a missing permission causes no crash and no call.
     */
    private void call(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            mContext.startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
