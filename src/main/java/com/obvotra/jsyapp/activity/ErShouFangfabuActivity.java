/*
 * Collects a second-hand house listing from a form, uploads its photos and then submits the
 * listing through the presenter. Pickers fed by presenter results (layout options from
 * secondHouseData, communities from getxiaoqumsg) fill the selection fields, and a recorded video
 * comes back through onActivityResult. Publishing is a fixed chain: fabuClick validates the fields
 * and asks for an upload token, huaifuwanggetTokenSuccess stores it and starts QiNiuImg, and
 * QiNiuImg uploads localMediaList one photo at a time, then sends a PostErShouFangfabuModel via
 * releaseSecondHouse. The fields num and mImg carry the chain's progress between callbacks, and
 * hfw_fabu_huodongSuccess closes the screen once the listing is accepted.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.contract.ErShouFangfabuContract;
import com.obvotra.jsyapp.presenter.ErShouFangfabuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for ErShouFangfabuContract, so the presenter reports each network result back
 * through the *Success callbacks, and handles its own clicks through onClick.
 */
public class ErShouFangfabuActivity extends BaseTitleActivity<ErShouFangfabuContract.ErShouFangfabuPresenter> implements ErShouFangfabuContract.ErShouFangfabuView<ErShouFangfabuContract.ErShouFangfabuPresenter>, View.OnClickListener {
    private EditText medLouceng, mTvTitleFwFbHfw, mEdShoujia, mEdMianji, mEdFangwuJiesao, mEdPhone;
    private ImageView mIvVideoFwFbHfw, mIvDel, mIvVideoPlay;
    private RecyclerView mRvImgFwFbHfw;
    private TextView mTvFabuFuwu, mTvHuxing, mTvChaoxiang, mEdDizhiMore, mTvFangwuLeixing, mTvZhuangxiu, mTvNiandai, mTvDizhi;
    private RelativeLayout mRlHuxing, mRlDizhi, mRlChaoxiang, mRlFangwuLeixing, mRlZhyuangxiu, mRlNiandai;
    /**
     * Form values are kept as strings that start empty, so the StringUtil.isBlank checks in
     * fabuClick treat an unset field exactly like a blank one.
     */
    private String price = "", mianji = "", huxing = "", area_id = "";
    /**
     * mImg collects the uploaded photo keys joined by commas, mp4Url is the video key appended to
     * the media host for playback, and type is sent unchanged as the listing type on every post.
     */
    private String mUserId = "", mOrganId = "", mImg = "", mp4Url = "", mp4Old = "", mMobile = "", mToken = "", title = "", detail = "", tel = "", louceng = "", chaoxiang = "", fangwuleixing = "", zhuangxiu = "", niandai = "", xiaoqu_id = "", address = "", type = "2";
    /**
     * maxSelectNum caps the photo picker at 9, num is the index of the next photo to upload, and
     * qiniubiaoshi is a suffix counter that keeps growing for as long as the activity lives.
     */
    private int maxSelectNum = 9, num = 0, qiniubiaoshi = 0;
    private NewGridImageAdapter mAdapter;
    /**
     * Holds the last year chosen in the year picker, starting at the current time, so that
     * reopening the picker lands on the previous choice.
     */
    Calendar dates = Calendar.getInstance();
    private List<String> huxingModel_1 = new ArrayList<>();
    private List<String> huxingModel_2 = new ArrayList<>();
    private List<String> huxingModel_3 = new ArrayList<>();
    private List<String> chaoxiangModel = new ArrayList<>();
    private List<String> fangwuleixingModel = new ArrayList<>();
    private List<String> zhuangxiuModel = new ArrayList<>();
    /**
     * Wheel positions of the last layout choice, fed back into setSelectOptions so that the picker
     * reopens on them.
     */
    private int huxing_1 = 0, huxing_2 = 0, huxing_3 = 0;
    private OptionsPickerView mOptionsPickerView;
    private XiaoquModel xiaoquModel = null;
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Wheel positions of the last area and community choice, reused in the same way as the layout
     * positions.
     */
    int xiaoqu_1 = 0, xiaoqu_2 = 0, xiaoqu_3 = 0;

    /**
     * Builds a unique upload key from the current time and a random UUID. QiNiuImg appends the
     * qiniubiaoshi counter, so the third upload gets a key ending in "_<uuid>3", and keys still
     * differ after a failed attempt is retried.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_ershoufang;
    }

    @Override
    public void initView() {
        // Binds the form views. Only the video tile, the publish button and the picker rows get
        // this activity as their click listener, while the text fields are read directly when
        // publishing.
        medLouceng = findViewById(R.id.ed_louceng);
        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        mRvImgFwFbHfw = findViewById(R.id.rv_img_fw_fb_hfw);
        mEdShoujia = findViewById(R.id.ed_shoujia);

        mRlHuxing = findViewById(R.id.rl_huxing);
        mTvHuxing = findViewById(R.id.tv_huxing);
        mEdMianji = findViewById(R.id.ed_mianji);
        mRlChaoxiang = findViewById(R.id.rl_chaoxiang);
        mTvChaoxiang = findViewById(R.id.tv_chaoxiang);

        mRlFangwuLeixing = findViewById(R.id.rl_fangwu_leixing);
        mTvFangwuLeixing = findViewById(R.id.tv_fangwu_leixing);

        mRlZhyuangxiu = findViewById(R.id.rl_zhyuangxiu);
        mTvZhuangxiu = findViewById(R.id.tv_zhuangxiu);

        mRlNiandai = findViewById(R.id.rl_niandai);
        mTvNiandai = findViewById(R.id.tv_niandai);

        mEdFangwuJiesao = findViewById(R.id.ed_fangwu_jiesao);

        mRlDizhi = findViewById(R.id.rl_dizhi);
        mTvDizhi = findViewById(R.id.tv_dizhi);
        mEdDizhiMore = findViewById(R.id.ed_dizhi_more);
        mEdPhone = findViewById(R.id.ed_phone);

        mTvFabuFuwu = findViewById(R.id.tv_fabu_fuwu);
        mIvDel = findViewById(R.id.iv_del);

        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabuFuwu.setOnClickListener(this);
        mRlHuxing.setOnClickListener(this);
        mRlChaoxiang.setOnClickListener(this);
        mRlFangwuLeixing.setOnClickListener(this);
        mRlZhyuangxiu.setOnClickListener(this);
        mRlNiandai.setOnClickListener(this);
        mRlDizhi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter must exist before secondHouseData is called at the end, and its answer
        // arrives later in secondHouseDataSuccess.
        presenter = new ErShouFangfabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        // Prefills the contact phone with the stored mobile number, which the user may still edit
        // before publishing.
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布二手房");
        showV10(true);
        // The image grid has to be set up before any photo can be chosen, since selImg reads the
        // adapter's current data.
        initImg();
        presenter.secondHouseData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.rl_huxing:
                showThreeChoose(huxingModel_1, huxingModel_2, huxingModel_3);
                break;
            case R.id.rl_dizhi:
                // The community list is fetched once and cached in xiaoquModel. The first tap only
                // triggers the request, and getxiaoqumsgSuccess opens the picker. Both option
                // lists are cleared first because showXiaoQuChoose appends to them.
                if (xiaoquModel != null) {
                    options1Items.clear();
                    options2Items.clear();
                    showXiaoQuChoose(xiaoquModel);
                } else {
                    presenter.getxiaoqumsg(area_id);
                }
                break;
            case R.id.rl_chaoxiang:
                // Looks for the current value in the list so that the picker opens on it. The last
                // match wins, and an unset value such as "" falls back to position 0. The same
                // pattern repeats for the next two pickers.
                int chaoxiangIndex = 0;
                for (int i = 0; i < chaoxiangModel.size(); i++) {
                    if (chaoxiang.equals(chaoxiangModel.get(i))) {
                        chaoxiangIndex = i;
                    }
                }
                showOneChoose(chaoxiangModel, "chaoxiang", chaoxiangIndex);
                break;
            case R.id.rl_fangwu_leixing:
                int fangwuleixingIndex = 0;
                for (int i = 0; i < fangwuleixingModel.size(); i++) {
                    if (fangwuleixing.equals(fangwuleixingModel.get(i))) {
                        fangwuleixingIndex = i;
                    }
                }
                showOneChoose(fangwuleixingModel, "fangwuleixing", fangwuleixingIndex);
                break;
            case R.id.rl_zhyuangxiu:
                int zhuangxiuIndex = 0;
                for (int i = 0; i < zhuangxiuModel.size(); i++) {
                    if (zhuangxiu.equals(zhuangxiuModel.get(i))) {
                        zhuangxiuIndex = i;
                    }
                }
                showOneChoose(zhuangxiuModel, "zhuangxiu", zhuangxiuIndex);
                break;
            case R.id.rl_niandai:
                // The year picker is rebuilt on each tap. setDate must run after
                // initStartDatePick, because pvTime is created there and is null before the first
                // tap.
                KeyboardUtils.hideSoftInput(getTargetActivity());
                initStartDatePick();
                //注意：这里一定要给他设置时间
                pvTime.setDate(dates);
                pvTime.show();
                break;
            case R.id.tv_fabu_fuwu:
                fabuClick();
                break;
            default:
                break;
        }
    }

    TimePickerView pvTime;

    /**
     * 日期选择器
     */
    private void initStartDatePick() {
        // Shows only the year wheel. The text shows the year, but niandai stores the whole
        // selected instant in seconds, so a getTime() of 1500000000123 ms is saved as
        // "1500000000".
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                final String cropTimeN;
                Log.e("onTimeSelect.start: ", "" + date);
                cropTimeN = TimeUtils.dateToString(date, "yyyy");
                niandai = "" + (date.getTime() / 1000);
                mTvNiandai.setText(cropTimeN);
                // Remembering the full date lets the next opening of the picker start on this
                // year.
                dates.setTime(date);
            }

        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCyclic(false)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)
                .build();
    }

    @Override
    public void secondHouseDataSuccess(SecondHouseDataModel data) {
        // Takes the first three inner lists of the layout data as the three wheel columns. Until
        // this callback runs, all option lists are empty.
        huxingModel_1 = data.getData().getHuxing().get(0);
        huxingModel_2 = data.getData().getHuxing().get(1);
        huxingModel_3 = data.getData().getHuxing().get(2);

        chaoxiangModel = data.getData().getChaoxiang();
        fangwuleixingModel = data.getData().getFangwuleixing();
        zhuangxiuModel = data.getData().getZhuangxiu();
    }

    /**
     * Shared single-column picker. The type string decides which of the three fields and labels
     * the chosen entry updates, and options_1 is the position to show first.
     */
    private void showOneChoose(final List<String> modelList, final String type, int options_1) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores positions outside the list, which also covers an empty list before the
                // option data has loaded.
                if (options1 < 0 || options1 >= modelList.size()) return;
                if (type.equals("chaoxiang")) {
                    chaoxiang = modelList.get(options1);
                    mTvChaoxiang.setText(chaoxiang);
                } else if (type.equals("fangwuleixing")) {
                    fangwuleixing = modelList.get(options1);
                    mTvFangwuLeixing.setText(fangwuleixing);
                } else if (type.equals("zhuangxiu")) {
                    zhuangxiu = modelList.get(options1);
                    mTvZhuangxiu.setText(zhuangxiu);
                }
            }
        }).setSelectOptions(options_1).setOutSideCancelable(false).setCancelColor(getResources().getColor(R.color.cl_666666)).setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();
        mOptionsPickerView.setPicker(modelList);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    /**
     * Three-column layout picker. It rejects a selection when any column is empty, so choosing
     * before secondHouseDataSuccess leaves huxing blank.
     */
    private void showThreeChoose(final List<String> modelList_1, final List<String> modelList_2, final List<String> modelList_3) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (modelList_1.isEmpty() || modelList_2.isEmpty() || modelList_3.isEmpty()) return;
                // The layout text is the three labels joined with nothing between them. For
                // example, positions 1, 0, 2 over columns whose labels there are "A", "B" and "C"
                // give "ABC". The positions are kept for the next opening.
                huxing = modelList_1.get(options1) + modelList_2.get(option2) + modelList_3.get(options3);
                mTvHuxing.setText(huxing);
                huxing_1 = options1;
                huxing_2 = option2;
                huxing_3 = options3;
            }
        }).setSelectOptions(huxing_1, huxing_2, huxing_3).setOutSideCancelable(false).setCancelColor(getResources().getColor(R.color.cl_666666)).setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();
        mOptionsPickerView.setNPicker(modelList_1, modelList_2, modelList_3);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    @Override
    public void hfw_fabu_huodongSuccess(BaseBean data) {
        showToast(data.getMsg());
        setResult(1);
        hideProgress();
        closeActivity();
    }

    @Override
    public void getxiaoqumsgSuccess(XiaoquModel data) {
        // A response without data is not cached, so the next tap on the area row asks the
        // presenter again.
        if (data.getData() == null) {
            return;
        }
        xiaoquModel = data;
        options1Items.clear();
        options2Items.clear();
        showXiaoQuChoose(xiaoquModel);
    }

    //选择小区
    private void showXiaoQuChoose(final XiaoquModel xiaoquModel) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String areaName = "";
                if (xiaoquModel.getData().size() > 0) {
                    areaName = xiaoquModel.getData().get(options1).getName();
                }
                String xiaoquName = "";
                // When the chosen area has no children, xiaoquName and xiaoqu_id stay empty. The
                // label then shows only the area, and fabuClick still refuses to publish.
                if (xiaoquModel.getData().size() > 0 && xiaoquModel.getData().get(options1).getChildren().size() > 0) {
                    xiaoquName = xiaoquModel.getData().get(options1).getChildren().get(option2).getName();
                }
                xiaoqu_id = "";
                if (xiaoquModel.getData().size() > 0 && xiaoquModel.getData().get(options1).getChildren().size() > 0) {
                    xiaoqu_id = xiaoquModel.getData().get(options1).getChildren().get(option2).getXiaoqu_id();
                }
                mTvDizhi.setText(areaName + xiaoquName);
                xiaoqu_1 = options1;
                xiaoqu_2 = option2;
                xiaoqu_3 = options3;
            }
        }).setOutSideCancelable(false).setSelectOptions(xiaoqu_1, xiaoqu_2, xiaoqu_3).setCancelColor(getResources().getColor(R.color.cl_666666)).setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();
        // An empty top-level list shows a no-data toast instead of an empty picker.
        if (xiaoquModel.getData().size() > 0) {
            for (int i = 0; i < xiaoquModel.getData().size(); i++) {
                ArrayList<String> typeList = new ArrayList<>();
                for (int j = 0; j < xiaoquModel.getData().get(i).getChildren().size(); j++) {
                    typeList.add(xiaoquModel.getData().get(i).getChildren().get(j).getName());
                }
                options2Items.add(typeList);
                options1Items.add(xiaoquModel.getData().get(i).getName());
            }
            mOptionsPickerView.setPicker(options1Items, options2Items);
            KeyboardUtils.hideSoftInput(getTargetActivity());
            mOptionsPickerView.show();
        } else {
            showToast("暂无数据");
        }

    }

    public void fabuClick() {
        // Returns at once when Utils.isFastClick() reports false. The same guard opens delCkick
        // and getVideoClick.
        if (!Utils.isFastClick()) {
            return;
        }
        price = mEdShoujia.getText().toString().trim();
        louceng = medLouceng.getText().toString().trim();
        mianji = mEdMianji.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mEdFangwuJiesao.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
        address = mEdDizhiMore.getText().toString().trim();

        // The checks run in form order, and only the first missing field is reported. The video is
        // the only part of the form that is never required.
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
        } else if (localMediaList.size() == 0) {
            showToast("请上传图片");
        } else if (StringUtil.isBlank(price)) {
            showToast("请输入售价");
        } else if (StringUtil.isBlank(huxing)) {
            showToast("请选择户型");
        } else if (StringUtil.isBlank(mianji)) {
            showToast("请输入面积");
        } else if (StringUtil.isBlank(louceng)) {
            showToast("请输入楼层");
        } else if (StringUtil.isBlank(chaoxiang)) {
            showToast("请选择朝向");
        } else if (StringUtil.isBlank(fangwuleixing)) {
            showToast("请选择房屋类型");
        } else if (StringUtil.isBlank(zhuangxiu)) {
            showToast("请选择装修");
        } else if (StringUtil.isBlank(niandai)) {
            showToast("请选择年代");
        } else if (StringUtil.isBlank(detail)) {
            showToast("请输入房屋介绍");
        } else if (StringUtil.isBlank(xiaoqu_id)) {
            showToast("请选择所在地区");
        } else if (StringUtil.isBlank(address)) {
            showToast("请输入详细地址");
        } else if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
        } else {
            // Resetting num and mImg lets a retry after a failed upload start again from the first
            // photo with an empty key list, instead of appending to keys from the last attempt.
            num = 0;
            mImg = "";
            showProgress();
            // The upload token comes back in huaifuwanggetTokenSuccess, which starts the photo
            // upload chain.
            presenter.huaifuwanggetToken();
        }
    }

    public void delCkick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Puts the video tile back to its placeholder and clears both video paths, so the next tap
        // on the tile records again instead of playing.
        mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        mp4Url = "";
        mp4Old = "";
    }

    public void getVideoClick() {
        if (!Utils.isFastClick()) {
            return;
        }
        // With no video yet, the camera, audio and storage permissions are requested first, with
        // an explanation dialog before the request and a settings dialog for permanent denials.
        // The recorder opens only when every permission is granted.
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                    if (beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                    }
                }
            }).onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                    scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                }
            }).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List
                        <String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        HfwVideoRecordActivity.startActivity(getTargetActivity());
                    }
                }
            });
        } else {
            // Once a video exists, the tile plays it instead, building the full address from the
            // media host and the stored key, and the cover image from the same address.
            TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/" + mp4Url, StringUtil.getVideoImg("http://img.media-host.example/" + mp4Url));
        }
    }

    List<LocalMedia> localMediaList = new ArrayList<>();

    private void initImg() {
        // Three-column grid with 10dp spacing. maxSelectNum limits how many photos it accepts.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        int spacingInPixels = DensityUtil.dip2px(this, 10);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores a position of -1 or one past the end of the list. Otherwise it removes
                // the photo and refreshes the rows after it so their positions stay correct.
                if (position == -1 || localMediaList.size() <= position) return;
                localMediaList.remove(position);
                mAdapter.notifyItemRemoved(position);
                Log.e("getUpdInfo del: ", localMediaList.toString());
                mAdapter.notifyItemRangeChanged(position, localMediaList.size());
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        // Tapping a thumbnail previews the current adapter list starting at that position, and
        // nothing happens while the list is empty.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                Utils.ckPicture(ErShouFangfabuActivity.this, position, selectList);
            }
        });

    }

    /**
     * The add tile only opens the photo picker, and the picked photos arrive in selImg's callback.
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };

    /**
     * Uploads the photo at index num with the token from mToken. Each success calls this method
     * again for the next index, so only one upload is in flight at a time. qiniubiaoshi is
     * increased before building the key so that every upload gets a new suffix.
     */
    private void QiNiuImg() {// 上传图片到服务器
        UploadManager manager = new UploadManager();
        qiniubiaoshi++;
        Log.e("onResult0: ", "" + num);
        manager.put(
                localMediaList.get(num).getCompressPath(),
                getPohotFileName() + qiniubiaoshi,
                mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // Keys are joined in upload order, so three photos give
                                // "k1,k2,k3". A response without a key only logs the exception,
                                // and the chain still moves on to the next photo.
                                if (StringUtil.isBlank(mImg)) {
                                    mImg = res.getString("key");
                                } else {
                                    mImg = mImg + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            num++;
                            Log.e("onResult1: ", "" + num);
                            // With three photos, num goes 1, 2, 3. The third success finds num
                            // equal to the list size and builds the post instead of uploading
                            // again.
                            if (num < localMediaList.size()) {
                                QiNiuImg();
                            } else {
                                // When the network is down after the last upload, nothing is
                                // posted. Progress is hidden, and the user has to press publish
                                // again, which restarts all uploads.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                    return;
                                }
                                PostErShouFangfabuModel modecl = new PostErShouFangfabuModel();
                                modecl.setHuxing(huxing);
                                modecl.setMianji(mianji);
                                modecl.setLouceng(louceng);
                                modecl.setChaoxiang(chaoxiang);
                                modecl.setFangwuleixing(fangwuleixing);
                                modecl.setZhuangxiu(zhuangxiu);
                                modecl.setNiandai(niandai);
                                modecl.setDetail(detail);
                                modecl.setAddress(address);
                                modecl.setMobile(tel);
                                // mp4Url is sent even when empty, so a listing without a video
                                // carries a blank video field.
                                modecl.setVideo_url(mp4Url);
                                modecl.setImg_url(mImg);
                                modecl.setTitle(title);
                                modecl.setPrice(price);
                                modecl.setXiaoqu_id(xiaoqu_id);
                                modecl.setOrgan_id(mOrganId);
                                modecl.setArea_id(area_id);
                                modecl.setUser_id(mUserId);
                                modecl.setType(type);
                                presenter.releaseSecondHouse(modecl);
                                Log.e("post", new Gson().toJson(modecl));
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            Log.e("qiniu1", info.toString());
                            // A failed upload stops the chain and resets num, so the photos
                            // uploaded before it in this attempt are not posted.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                        }
                    }
                }, null);
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel data) {
        mToken = data.getData();
        QiNiuImg();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recorder's reply is handled: request code 6 with result code 9. Any other
        // reply, or one without data, leaves the video state as it was.
        if (data == null) return;
        if (requestCode == 6) {
            if (resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                // The thumbnail is taken from the local file in mp4_old, while mp4 holds the key
                // used for playback and for the post.
                Bitmap img = Utils.getVideoThumb(mp4Old);
                img = Utils.compressImage(img);
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(img);
                mIvDel.setVisibility(View.VISIBLE);

            }
        }
    }

    private void selImg() {
        // The picker opens with the current adapter photos already selected, up to maxSelectNum.
        // Its result replaces localMediaList as a whole, and that list is what fabuClick checks
        // and QiNiuImg uploads.
        Utils.scdjxcandxj(ErShouFangfabuActivity.this, maxSelectNum
                , mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        localMediaList = result;
                        mAdapter.setList(localMediaList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the current selection unchanged.
                        Log.e("onCancel: ", "PictureSelector Cancel");
                    }
                });
    }
}
