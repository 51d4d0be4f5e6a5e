/*
 * Lets a user publish a marriage-category post. It collects a category, a title, a description, a
 * phone number, up to nine pictures and an optional recorded video, then uploads the pictures one
 * at a time and submits the post. fabuClick validates the form and asks the presenter for an
 * upload token. huaifuwanggetTokenSuccess stores that token and starts QiNiuImg, which calls
 * itself from each upload's completion until every picture in localMediaList is sent, building a
 * comma-separated key list. After the last upload the post model goes to presenter.releaseHunjia,
 * and releaseHunjiaSuccess sets result 1 and closes the screen; the category and the video come
 * back through onActivityResult.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.bean.PostHunJiafabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.HunJiafabuContract;
import com.obvotra.jsyapp.presenter.HunJiafabuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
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
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 婚嫁发布
 */
public class HunJiafabuActivity extends BaseTitleActivity<HunJiafabuContract.HunJiafabuPresenter> implements HunJiafabuContract.HunJiafabuView<HunJiafabuContract.HunJiafabuPresenter>, View.OnClickListener {

    /**
     * area_id, mUserId, mOrganId and mMobile are read once in initData; the first three go into
     * the post, while mMobile only prefills the phone box.
     */
    private String area_id = "";
    private TextView mTvFabuFuwu, mTvFenleiFabu;
    private RelativeLayout mRlFenleiFabu;
    private String mUserId = "";
    private String mOrganId = "";
    /**
     * Holds the upload keys in upload order, joined by commas and rebuilt from empty on each
     * publish; the first key also becomes coverimg.
     */
    private String mImg = "";//多张图
    /**
     * Set from the result extra "mp4". When blank, getVideoClick opens the recorder instead of the
     * player; the value is sent as the post's video.
     */
    private String mp4Url = "";//视频
    /**
     * Set from the result extra "mp4_old" and used only to build the thumbnail; delCkick clears it
     * together with mp4Url.
     */
    private String mp4Old = "";//视频
    private String mMobile = "";
    /**
     * Category id returned by the type list screen; while it is blank, publishing is refused, and
     * it is sent as organ_cate_id.
     */
    private String goodscate_id = "";
    private EditText mTvTitleFwFbHfw;

    private EditText mEdFangwuJiesao, mEdPhone;

    private String mToken = "";
    /**
     * title, detail and tel are trimmed snapshots taken in fabuClick. The upload callback reads
     * these, not the edit boxes, so edits made during the upload do not reach the post.
     */
    private String title = "";
    private String detail = "";
    private String tel = "";
    private String coverimg = "";
    private ImageView mIvVideoFwFbHfw;

    private RecyclerView mRvImgFwFbHfw;
    private NewGridImageAdapter mAdapter;
    /**
     * Cap of nine pictures, given both to the grid adapter and to the picker.
     */
    private int maxSelectNum = 9;
    /**
     * Index of the picture currently being uploaded; reset to 0 before each publish and after a
     * failed upload.
     */
    private int num = 0;
    /**
     * Incremented on every upload attempt and never reset in this class, so it keeps counting
     * across retries and becomes part of each file key.
     */
    private int qiniubiaoshi = 0;//七牛上传时的标识
    private ImageView mIvVideoPlay;
    private ImageView mIvDel;

    @Override
    public void initView() {
        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        mRvImgFwFbHfw = findViewById(R.id.rv_img_fw_fb_hfw);
        mEdFangwuJiesao = findViewById(R.id.ed_fangwu_jiesao);
        mEdPhone = findViewById(R.id.ed_phone);
        mTvFabuFuwu = findViewById(R.id.tv_fabu_fuwu);
        mRlFenleiFabu = findViewById(R.id.rl_fenlei_fabu);
        mTvFenleiFabu = findViewById(R.id.tv_fenlei_fabu);

        mIvDel = findViewById(R.id.iv_del);

        mTvFabuFuwu = findViewById(R.id.tv_fabu_fuwu);

        // The video thumbnail, the publish button and the category row all route through the
        // onClick switch below.
        mIvVideoFwFbHfw.setOnClickListener(this);

        mTvFabuFuwu.setOnClickListener(this);
        mRlFenleiFabu.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter is created here, before any click or token request can use it.
        presenter = new HunJiafabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布婚嫁");
        showV10(true);
        //封装选择图片和视频
        initImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fabu_fuwu:
                fabuClick();
                break;
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.rl_fenlei_fabu:
                Bundle bundle = new Bundle();
                bundle.putString("organ_cate_id", "3");
                // Opens the category list with request code 1 and organ_cate_id "3"; the choice
                // comes back through onActivityResult with result code 3.
                startActivityForResult(FaBuTypeListHunJiaActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    public void releaseHunjiaSuccess(BaseBean huaifuwanggetTokenModel) {
        showToast(huaifuwanggetTokenModel.getMsg());
        // Result 1 tells the opening screen that a post was made; the progress view is hidden
        // before the screen closes.
        setResult(1);
        hideProgress();
        closeActivity();
    }

    /**
     * 发布点击
     */
    public void fabuClick() {
        // The body runs only when Utils.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (!Utils.isFastClick()) {
        } else {
            title = mTvTitleFwFbHfw.getText().toString().trim();
            detail = mEdFangwuJiesao.getText().toString().trim();
            tel = mEdPhone.getText().toString().trim();

            // The checks run in this order and stop at the first failure, each with its own toast:
            // category, title, at least one picture, description, phone.
            if (StringUtil.isBlank(goodscate_id)) {
                showToast("请选择发布分类");
                return;
            }
            if (StringUtil.isBlank(title)) {
                showToast("请输入标题");
                return;
            }
            if (localMediaList.size() == 0) {
                showToast("请上传图片");
                return;
            }
            if (StringUtil.isBlank(detail)) {
                showToast("请输入商品介绍");
                return;
            }
            if (StringUtil.isBlank(tel)) {
                showToast("请输入联系电话");
                return;
            } else {
                // num and mImg are reset so that a retry after a failed upload starts at the first
                // picture with an empty key list; the token response then drives the upload chain.
                num = 0;
                mImg = "";
                showProgress();
                presenter.huaifuwanggetToken();
            }
        }
    }

    public void delCkick(View view) {
        if (!Utils.isFastClick()) {
        } else {
            // Restores the placeholder image, hides the delete and play icons and clears both
            // video fields, so the next tap on the thumbnail records again instead of playing.
            mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
            mIvDel.setVisibility(View.GONE);
            mIvVideoPlay.setVisibility(View.GONE);

            mp4Url = "";
            mp4Old = "";
        }
    }

    /**
     * 获取视频
     */
    public void getVideoClick() {
        if (!Utils.isFastClick()) {
        } else {
            // A blank mp4Url means nothing has been recorded yet: ask for camera, microphone and
            // storage permissions, then open the recorder; otherwise play the stored video by its
            // key.
            if (StringUtil.isBlank(mp4Url)) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                // The reason dialog is shown only before the system prompt, not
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

                                // If any permission is denied, nothing opens.
                                if (allGranted) {
                                    HfwVideoRecordActivity.startActivity(getTargetActivity());

                                }
                            }
                        });

            } else {
                TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + mp4Url, StringUtil.getVideoImg("http://img.media.example/" + mp4Url));
            }
        }
    }

    /**
     * 获取文件名称
     */
    private String getPohotFileName() {
        // The pattern has no separator between date and hour and stops at seconds, so every call
        // within one second returns the same text; QiNiuImg appends a counter and a UUID to keep
        // keys distinct.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * 封装选择图片和视频
     */
    private void initImg() {
        // Builds a three-column grid with 10dp spacing; the adapter shows the add tile using
        // ic_addimg_fw_hfw and accepts at most maxSelectNum pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));

        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores stale or out-of-range positions. notifyItemRangeChanged after the
                // removal rebinds the items that moved up, so their stored positions stay right.
                if (position != RecyclerView.NO_POSITION && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    Log.e("getUpdInfo del: ", localMediaList.toString());
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> images = mAdapter.getData();
            // The preview opens only when the adapter holds at least one picture.
            if (images.size() > 0) {
                Utils.ckPicture(this, position, images);
            }
        });
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel huaifuwanggetTokenModel) {
        // The same token is reused for every picture of this publish.
        mToken = huaifuwanggetTokenModel.getData();
        QiNiuImg();
    }

    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi += 1;
        Log.e("onResult0: ", num + "");
        // For example, the third upload in this activity uses the formatted time followed by "3"
        // and a random suffix.
        String pFileName = getPohotFileName() + qiniubiaoshi + "_" + UUID.randomUUID().toString();
        // Uploads the compressed file of picture num. Completion runs later, so num must stay
        // unchanged until the callback fires.
        uploadManager.put(localMediaList.get(num).getCompressPath(), pFileName, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");

                            try {
                                // The first successful key becomes the cover and later keys follow
                                // after commas; for example, three pictures give "k1,k2,k3" with
                                // coverimg "k1". A JSONException only skips that key, and num
                                // still advances.
                                if (StringUtil.isBlank(mImg)) {
                                    mImg = res.getString("key");
                                    coverimg = mImg;
                                } else {
                                    mImg += ("," + res.getString("key"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            num += 1;
                            Log.e("onResult1: ", num + "");
                            // The chain continues until num reaches the list size; with three
                            // pictures it uploads indexes 0, 1 and 2 and posts after the third
                            // completes.
                            if (num < localMediaList.size()) {
                                QiNiuImg();
                            } else {
                                // Connectivity is checked only once, before the final post. On
                                // failure the keys stay in mImg until the next fabuClick resets
                                // them.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                } else {
                                    PostHunJiafabuModel hunJiafabuModel = new PostHunJiafabuModel();
                                    // The category id is fixed at "6"; the category the user
                                    // picked travels separately as organ_cate_id.
                                    hunJiafabuModel.setCate_id("6");
                                    hunJiafabuModel.setDetail(detail);
                                    hunJiafabuModel.setMobile(tel);
                                    hunJiafabuModel.setVideo(mp4Url);
                                    hunJiafabuModel.setImg_url(mImg);
                                    hunJiafabuModel.setTitle(title);
                                    hunJiafabuModel.setOrgan_id(mOrganId);
                                    hunJiafabuModel.setArea_id(area_id);
                                    hunJiafabuModel.setUser_id(mUserId);
                                    hunJiafabuModel.setCoverimg(coverimg);
                                    hunJiafabuModel.setorgan_cate_id(goodscate_id);
                                    presenter.releaseHunjia(hunJiafabuModel);
                                    Log.e("post", new Gson().toJson(hunJiafabuModel));
                                }
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            Log.e("qiniu1", info.toString());
                            // A failed picture stops the chain. Uploads already done are left as
                            // they are, and the next publish starts again from index 0.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                        }
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request 6 with result 9 carries the video key in "mp4" and a local path in
            // "mp4_old"; a frame from that path is compressed into the thumbnail.
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                Bitmap bitmap = Utils.compressImage(Utils.getVideoThumb(mp4Old));
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap);
                mIvDel.setVisibility(View.VISIBLE);
            }
            // Request 1 with result 3 carries the selected category bean; its name is shown on the
            // row and its id becomes goodscate_id.
            if (requestCode == 1 && resultCode == 3) {
                FaBuTypeListHunJiaModel.DataBean addressModel = (FaBuTypeListHunJiaModel.DataBean) data.getSerializableExtra(FaBuTypeListHunJiaActivity.TYPE_BEAN);
                mTvFenleiFabu.setText(StringUtil.checkStringBlank(addressModel.getOrgan_cate_name()));
                goodscate_id = StringUtil.checkStringBlank(addressModel.getOrgan_cate_id());
            }
        }
    }

    /**
     * Pictures chosen in the picker; its size gates publishing and bounds the upload chain.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    private void selImg() {
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The picker, seeded with the adapter's current data, returns a list that replaces
                // this one wholesale, and the adapter is then pointed at it.
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }

    /**
     * Tapping the grid's add tile opens the picker.
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_hunjia;
    }

}
