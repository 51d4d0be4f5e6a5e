/*
 * Publishes a decoration listing: the screen collects a title, a three-part layout choice, area,
 * style, price, description, phone, an optional recorded video and groups of effect images, then
 * uploads the images and posts the form. initData reads stored user, area, organisation and phone
 * values, seeds the image list with one empty group and asks the presenter for the layout options,
 * which secondHouseDataSuccess keeps for the picker. On submit, fabuClick validates the fields,
 * resets the upload state and requests an upload token. huaifuwanggetTokenSuccess then starts
 * QiNiuImg, which calls itself from each completion callback so the images upload one after
 * another, and it finally hands the assembled model to the presenter. jsy_fabuzhuangxiuSuccess
 * sets result 1 and closes the screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhuangXiuImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZhuangXiufabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.ZhuangXiuXIaoGuoModel;
import com.obvotra.jsyapp.contract.ZhuangXiufabuContract;
import com.obvotra.jsyapp.presenter.ZhuangXiufabuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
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

public class ZhuangXiufabuActivity extends BaseTitleActivity<ZhuangXiufabuContract.ZhuangXiufabuPresenter> implements ZhuangXiufabuContract.ZhuangXiufabuView<ZhuangXiufabuContract.ZhuangXiufabuPresenter>, View.OnClickListener {
    /**
     * The form values below are copied from the inputs by fabuClick and read when QiNiuImg builds
     * the final model.
     */
    private String fengge = "";
    private String price = "";
    private String mianji = "";
    private String huxing = "";
    private String area_id = "";
    private String mUserId = "";
    private String mOrganId = "";
    /**
     * Video key returned to onActivityResult. When it is blank, getVideoClick records a new video;
     * otherwise it plays this one.
     */
    private String mp4Url = "";
    /**
     * Local path of the recorded file, used only to draw the thumbnail.
     */
    private String mp4Old = "";
    private String mMobile = "";
    private String mToken = "";
    private String title = "";
    private String detail = "";
    private String tel = "";
    /**
     * Sent unchanged in every post.
     */
    private String type = "2";
    /**
     * num indexes the current image group in mData and num_img the image within that group.
     * Together they drive the upload chain, and both are reset before each submit and after a
     * failed upload.
     */
    private int num = 0;
    private int num_img = 0;
    /**
     * Incremented before every upload and never reset, so it keeps growing across submits.
     */
    private int qiniubiaoshi = 0;
    /**
     * The three picker columns, taken from the first three entries of the server's huxing list.
     * They stay empty until that request succeeds.
     */
    private List<String> huxingModel_1 = new ArrayList<>();
    private List<String> huxingModel_2 = new ArrayList<>();
    private List<String> huxingModel_3 = new ArrayList<>();
    /**
     * Indexes of the last chosen options, reused as the picker's initial selection.
     */
    private int huxing_1 = 0, huxing_2 = 0, huxing_3 = 0;
    private EditText mTvTitleFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private ImageView mIvVideoPlay;
    private RelativeLayout mRlHuxing;
    private TextView mTvHuxing;
    private EditText mEdMianji;
    private EditText mEdFengge;
    private EditText mEdShoujia;
    private EditText mEdFangan;
    private RecyclerView mRvImg;
    private TextView mTvAdd;
    private EditText mEdPhone;
    private TextView mTvFabu;
    private ZhuangXiuImgAdapter mAdapter;
    private ImageView mIvDel;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Comma-joined object keys of the group being uploaded, for example "k1,k2" after two images.
     * It is cleared when moving to the next group.
     */
    private String mImg = "";

    /**
     * Builds the base object key from the current time and a random UUID; QiNiuImg appends the
     * counter to it.
     */
    private String getPohotFileName() {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        // There is no separator between the date and the hour, and the resolution is one second.
        // A random UUID keeps names of other devices apart, the qiniubiaoshi suffix this screen's.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_zhuangxiu;
    }

    @Override
    public void initView() {
        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        mRlHuxing = findViewById(R.id.rl_huxing);
        mTvHuxing = findViewById(R.id.tv_huxing);
        mEdMianji = findViewById(R.id.ed_mianji);
        mEdFengge = findViewById(R.id.ed_fengge);
        mEdShoujia = findViewById(R.id.ed_shoujia);
        mEdFangan = findViewById(R.id.ed_fangan);
        mRvImg = findViewById(R.id.rv_img);
        mTvAdd = findViewById(R.id.tv_add);
        mEdPhone = findViewById(R.id.ed_phone);
        mTvFabu = findViewById(R.id.tv_fabu);
        mIvDel = findViewById(R.id.iv_del);
        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabu.setOnClickListener(this);
        mRlHuxing.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter must exist before the secondHouseData call below and before any submit.
        presenter = new ZhuangXiufabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        // Prefills the contact phone with the stored mobile, which the user can still edit.
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布装修");
        showV10(true);
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZhuangXiuImgAdapter(this);
        mRvImg.setAdapter(mAdapter);
        // Starts with one empty image group; the add button appends further groups the same way.
        ZhuangXiuXIaoGuoModel mZhuangXiuXIaoGuoModel = new ZhuangXiuXIaoGuoModel();
        mZhuangXiuXIaoGuoModel.setHuxing_msg("");
        mAdapter.addItem(mZhuangXiuXIaoGuoModel);
        // Loads the layout options asynchronously. Until secondHouseDataSuccess runs, the picker
        // is shown with empty lists.
        presenter.secondHouseData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.rl_huxing:
                showThreeChoose(huxingModel_1, huxingModel_2, huxingModel_3);
                break;
            case R.id.tv_add:
                ZhuangXiuXIaoGuoModel mZhuangXiuXIaoGuoModel = new ZhuangXiuXIaoGuoModel();
                mZhuangXiuXIaoGuoModel.setHuxing_msg("");
                mAdapter.addItem(mZhuangXiuXIaoGuoModel);
                break;
            case R.id.tv_fabu:
                fabuClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void secondHouseDataSuccess(SecondHouseDataModel mData) {
        // Requires the response's huxing list to hold at least three entries, one per picker
        // column.
        huxingModel_1 = mData.getData().getHuxing().get(0);
        huxingModel_2 = mData.getData().getHuxing().get(1);
        huxingModel_3 = mData.getData().getHuxing().get(2);
    }

    @Override
    public void jsy_fabuzhuangxiuSuccess(BaseBean mBaesBean) {
        showToast(mBaesBean.getMsg());
        setResult(1);
        // Hides the progress that fabuClick showed, then closes with result 1.
        hideProgress();
        closeActivity();
    }


    /**
     * Builds a fresh picker on every open, preselected with the indexes chosen last time.
     */
    private void showThreeChoose(final List<String> typeNames_1, final List<String> typeNames_2, final List<String> typeNames_3) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A choice made before the options load is ignored, so huxing stays blank and
                // validation still blocks submit.
                if (typeNames_1.isEmpty() || typeNames_2.isEmpty() || typeNames_3.isEmpty()) return;
                // The layout is the three chosen labels joined with no separator.
                huxing = typeNames_1.get(options1) + typeNames_2.get(options2) + typeNames_3.get(options3);
                mTvHuxing.setText(huxing);
                huxing_1 = options1;
                huxing_2 = options2;
                huxing_3 = options3;
            }
        }).setSelectOptions(huxing_1, huxing_2, huxing_3).setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // setNPicker gives three independent columns, so a choice in one column does not change
        // the others.
        mOptionsPickerView.setNPicker(typeNames_1, typeNames_2, typeNames_3);
        // Hides the keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    /**
     * Checks the fields in a fixed order and shows a toast naming the first one that is missing.
     * The upload chain starts only when every check passes, and the video is not required.
     */
    public void fabuClick() {
        if (!Utils.isFastClick()) {
            return;
        }
        price = mEdShoujia.getText().toString().trim();
        mianji = mEdMianji.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
        fengge = mEdFengge.getText().toString().trim();
        detail = mEdFangan.getText().toString().trim();
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
        } else if (StringUtil.isBlank(huxing)) {
            showToast("请选择户型");
        } else if (StringUtil.isBlank(mianji)) {
            showToast("请输入面积");
        } else if (StringUtil.isBlank(fengge)) {
            showToast("请输入风格");
        } else if (StringUtil.isBlank(price)) {
            showToast("请输入价格");
        } else if (StringUtil.isBlank(detail)) {
            showToast("请输入方案解析");
        } else if (!mAdapter.isPost()) {
            showToast("请完善效果图");
        } else if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
        } else {
            // Snapshots the adapter's groups and clears the counters, key buffer and result list,
            // so a retry after a failed upload starts again from the first image.
            mData = mAdapter.getmData();
            num = 0;
            num_img = 0;
            mImg = "";
            xiaoguoImgBean_list.clear();
            showProgress();
            // No upload happens here; it begins once the token arrives in
            // huaifuwanggetTokenSuccess.
            presenter.huaifuwanggetToken();
        }
    }

    /**
     * Clears the video state, so the next tap on the video view records instead of playing.
     */
    public void delCkick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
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
        // Records only after all four permissions are granted; when any is denied, nothing opens.
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            // The explanation dialog appears only before the first request, not
                            // after a denial.
                            if (beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                            }
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                        }

                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }
                        }
                    });
        } else {
            // Plays the already uploaded video by its key, with a thumbnail derived from the same
            // remote address.
            TikTokActivity.startActivty(getTargetActivity(), "http://img.cdn.example/" + mp4Url, StringUtil.getVideoImg("http://img.cdn.example/" + mp4Url));
        }
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel mData) {
        // The same token serves every upload of this submit.
        mToken = mData.getData();
        // Begins at group 0, image 0, as set by fabuClick.
        QiNiuImg();
    }

    // Uploads the effect images one at a time, group by group, then posts the form
    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        // Uploads the compressed file of image num_img in group num. Its key is the
        // timestamp-and-UUID name followed by the counter.
        uploadManager.put(mData.get(num).getLocalMediaList().get(num_img).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        if (StringUtil.isBlank(mImg)) {
                            // The key the server returns is the one stored, not the local name.
                            mImg = response.getString("key");
                        } else {
                            mImg = mImg + "," + response.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num_img++;
                    // Trace with groups of 2 and 1 images: the uploads run (0,0) then (0,1); group
                    // 0 is closed into a bean; num becomes 1 and num_img 0; (1,0) uploads; and the
                    // last group triggers the post.
                    if (num_img < mData.get(num).getLocalMediaList().size()) {
                        QiNiuImg();
                    } else {
                        // This local shadows the mImg field, so the field's joined keys are read
                        // through ZhuangXiufabuActivity.this.
                        PostZhuangXiufabuModel.XiaoguoImgBean mImg = new PostZhuangXiufabuModel.XiaoguoImgBean();
                        mImg.setHuxing_msg(mData.get(num).getHuxing_msg());
                        mImg.setHuxing_url(ZhuangXiufabuActivity.this.mImg);
                        xiaoguoImgBean_list.add(mImg);
                        // Moves on only while groups remain; the group's key buffer must be
                        // cleared so keys do not carry over into the next group's bean.
                        if (num < mData.size() - 1) {
                            num++;
                            num_img = 0;
                            ZhuangXiufabuActivity.this.mImg = "";
                            QiNiuImg();
                        } else {
                            // Network is checked once, just before posting. Failing here keeps the
                            // uploaded images unused and ends the progress.
                            if (NetUtils.isConnected(getTargetActivity())) {
                                PostZhuangXiufabuModel mPostZhuangXiufabuModel = new PostZhuangXiufabuModel();
                                mPostZhuangXiufabuModel.setTitle(title);
                                mPostZhuangXiufabuModel.setVideo_url(mp4Url);
                                mPostZhuangXiufabuModel.setXiaoguo_img(xiaoguoImgBean_list);
                                mPostZhuangXiufabuModel.setMianji(mianji);
                                mPostZhuangXiufabuModel.setFengge(fengge);
                                mPostZhuangXiufabuModel.setPrice(price);
                                mPostZhuangXiufabuModel.setDetail(detail);
                                mPostZhuangXiufabuModel.setOrgan_id(mOrganId);
                                mPostZhuangXiufabuModel.setArea_id(area_id);
                                mPostZhuangXiufabuModel.setUser_id(mUserId);
                                mPostZhuangXiufabuModel.setType(type);
                                mPostZhuangXiufabuModel.setHuxing(huxing);
                                mPostZhuangXiufabuModel.setMobile(tel);
                                // A fixed category id is sent with every listing.
                                mPostZhuangXiufabuModel.setOrgan_cate_id("8");
                                // The result arrives in jsy_fabuzhuangxiuSuccess, which closes the
                                // screen.
                                presenter.jsy_fabuzhuangxiu(mPostZhuangXiufabuModel);
                                Log.e("post", new Gson().toJson(mPostZhuangXiufabuModel));
                            } else {
                                hideProgress();
                                showToast("网络链接失败，请检查网络!");
                            }
                        }
                    }
                } else {
                    // A failed upload stops the chain at once. Keys gathered so far are dropped,
                    // and the next tap on publish restarts from the first image.
                    Log.e("qiniu", "Upload Fail");
                    Log.e("qiniu1", info.toString());
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    num = 0;
                    num_img = 0;
                    mImg = "";
                }
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after backing out, leaves the video state untouched.
        if (data != null) {
            // Both the request code and the result code must match before the video extras are
            // read.
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                // The thumbnail comes from the local file and is compressed before display.
                Bitmap bitmap = Utils.getVideoThumb(mp4Old);
                Bitmap bitmap1 = Utils.compressImage(bitmap);
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap1);
                mIvDel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One bean per image group, in upload order, each holding the group's description and its
     * comma-joined keys. It is filled by QiNiuImg and cleared by fabuClick.
     */
    List<PostZhuangXiufabuModel.XiaoguoImgBean> xiaoguoImgBean_list = new ArrayList<>();
    /**
     * The image groups copied from the adapter at submit time; num indexes into this list.
     */
    List<ZhuangXiuXIaoGuoModel> mData = new ArrayList<>();
}
