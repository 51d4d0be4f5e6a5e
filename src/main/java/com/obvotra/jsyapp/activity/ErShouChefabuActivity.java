/*
 * Runs a form for posting a second-hand car listing: title, price, brand, model, mileage,
 * registration month, description, phone, up to nine images and an optional recorded video. On
 * submit the fields are checked in a fixed order, then the presenter is asked for an upload token.
 * When the token arrives, images are uploaded to Qiniu one at a time, each upload starting from
 * the previous one's completion handler, and the returned keys are joined with commas. After the
 * last image, the listing model is built and sent through the presenter, whose success callback
 * closes the screen. The counter `num`, the key string `mImg` and `localMediaList` are shared by
 * that chain.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouChefabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.ErShouChefabuContract;
import com.obvotra.jsyapp.presenter.ErShouChefabuPresenter;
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
 * Acts as the contract's view for the presenter's callbacks and as the click listener for the
 * video, submit and time views.
 */
public class ErShouChefabuActivity extends BaseTitleActivity<ErShouChefabuContract.ErShouChefabuPresenter> implements ErShouChefabuContract.ErShouChefabuView<ErShouChefabuContract.ErShouChefabuPresenter>, View.OnClickListener {
    private EditText mTvTitleFwFbHfw;
    private RecyclerView mRvImgFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private ImageView mIvDel;
    private ImageView mIvVideoPlay;
    private EditText mEdShoujia;
    private EditText mEdPinpai;
    private EditText mEdChexing;
    private EditText mEdLicheng;
    private RelativeLayout mRlTime;
    private TextView mTvTime;
    private EditText mEdFangwuJiesao;
    private EditText mEdPhone;
    private TextView mTvFabuFuwu;
    /**
     * These strings are copied from the inputs in fabuClick, so the upload chain builds the model
     * from the values as they were when submit was pressed.
     */
    private String price = "";
    private String area_id = "";
    private String mUserId = "";
    private String mOrganId = "";
    /**
     * Comma-separated upload keys built up by the upload chain; fabuClick resets it to empty
     * before each submit.
     */
    private String mImg = "";
    /**
     * Video key returned by the recorder screen; empty means no video, which switches
     * getVideoClick to recording mode and sends an empty video_url.
     */
    private String mp4Url = "";
    private String mp4Old = "";
    private String mMobile = "";
    private String mToken = "";
    private String title = "";
    private String detail = "";
    private String tel = "";
    /**
     * Registration time in epoch seconds as a string, set only by the picker; while blank, submit
     * is refused.
     */
    private String shangpai_time = "";
    private String pinpai = "";
    private String chexing = "";
    private String licheng = "";
    /**
     * Image cap passed both to the adapter and to the picker.
     */
    private int maxSelectNum = 9;
    private NewGridImageAdapter mAdapter;
    /**
     * Index into localMediaList of the next image to upload; set to 0 on submit and on a failed
     * upload.
     */
    private int num = 0;
    /**
     * Grows by one on every upload attempt and is never reset; it is appended to each key, so the
     * second upload's key ends with the UUID followed by 2.
     */
    private int qiniubiaoshi = 0;

    /**
     * Gives the upload key's time prefix and a random UUID. There is no separator between the day
     * and the hour.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The date and hour are joined with no separator, followed by an underscore and a random
        // UUID.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return format.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public void initView() {
        mTvTitleFwFbHfw = (EditText) findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = (ImageView) findViewById(R.id.iv_video_fw_fb_hfw);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvVideoPlay = (ImageView) findViewById(R.id.iv_video_play);
        mRvImgFwFbHfw = (RecyclerView) findViewById(R.id.rv_img_fw_fb_hfw);
        mEdShoujia = (EditText) findViewById(R.id.ed_shoujia);
        mEdPinpai = (EditText) findViewById(R.id.ed_pinpai);
        mEdChexing = (EditText) findViewById(R.id.ed_chexing);
        mEdLicheng = (EditText) findViewById(R.id.ed_licheng);
        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mEdFangwuJiesao = (EditText) findViewById(R.id.ed_fangwu_jiesao);
        mEdPhone = (EditText) findViewById(R.id.ed_phone);
        mTvFabuFuwu = (TextView) findViewById(R.id.tv_fabu_fuwu);

        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabuFuwu.setOnClickListener(this);
        mRlTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new ErShouChefabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        // The stored mobile only prefills the field; the edited field text is what gets submitted.
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布二手车");
        showV10(true);
        initImg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.tv_fabu_fuwu:
                fabuClick();
                break;
            case R.id.rl_time:
                // Hides the keyboard so it does not cover the picker; the picker is rebuilt on
                // every tap.
                KeyboardUtils.hideSoftInput(getTargetActivity());
                initStartDatePick();
                pvStartTime.show();
                break;
        }
    }

    TimePickerView pvStartTime;

    private void initStartDatePick() {
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows only year and month, but the stored value is the whole selected
                // Date in seconds; dividing the millisecond time by 1000 drops the remainder.
                String time = TimeUtils.dateToString(date, "yyyy-MM");
                shangpai_time = date.getTime() / 1000 + "";
                mTvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void releaseSecondGoodsSuccess(BaseBean bean) {
        showToast(bean.getMsg());
        // Result code 1 tells the calling screen that a listing was posted; hideProgress pairs
        // with showProgress in fabuClick.
        setResult(1);
        hideProgress();
        closeActivity();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_ershou_che;
    }

    public void fabuClick() {
        if (!Utils.isFastClick()) {
            return;
        }
        price = mEdShoujia.getText().toString().trim();
        pinpai = mEdPinpai.getText().toString().trim();
        chexing = mEdChexing.getText().toString().trim();
        licheng = mEdLicheng.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mEdFangwuJiesao.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();

        // Only the first failing check is shown as a toast, in this order; at least one image is
        // required, while the video is optional.
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
        } else if (localMediaList.size() == 0) {
            showToast("请上传图片");
        } else if (StringUtil.isBlank(price)) {
            showToast("请输入价格");
        } else if (StringUtil.isBlank(pinpai)) {
            showToast("请输入品牌车系");
        } else if (StringUtil.isBlank(chexing)) {
            showToast("请输入车型");
        } else if (StringUtil.isBlank(licheng)) {
            showToast("请输入公里");
        } else if (StringUtil.isBlank(shangpai_time)) {
            showToast("请选择上牌时间");
        } else if (StringUtil.isBlank(detail)) {
            showToast("请输入车子概况");
        } else if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
        } else {
            // Resetting the index and keys lets a retry after a failed upload start again from the
            // first image without keeping old keys; the token arrives later in
            // huaifuwanggetTokenSuccess.
            num = 0;
            mImg = "";
            showProgress();
            presenter.huaifuwanggetToken();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 6 with result code 9 is handled. The "mp4" extra is stored as the
            // video key, and "mp4_old" is the path from which the thumbnail is taken.
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                Bitmap bitmap = Utils.getVideoThumb(mp4Old);
                bitmap = Utils.compressImage(bitmap);
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap);
                mIvDel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 删除视频
     */
    public void delCkick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Clearing both strings puts getVideoClick back into recording mode and makes the next
        // submit send no video.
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
        // With no video yet, it asks for camera, audio and storage permissions and opens the
        // recorder; otherwise it plays the existing video from its key.
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this)
                    .permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        // The reason dialog is shown only before the first system request; the
                        // settings dialog covers permissions the user has refused for good.
                        if (beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                        }
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // If any permission is refused, nothing opens.
                        if (allGranted) {
                            HfwVideoRecordActivity.startActivity(getTargetActivity());
                        }
                    });
        } else {
            TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + mp4Url, StringUtil.getVideoImg("http://img.media.example/" + mp4Url));
        }
    }

    /**
     * 选择的图片集合
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * 初始化图片
     */
    private void initImg() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // A position of -1 or one past the list end is ignored, so a stale tap cannot
                // remove the wrong entry.
                if (position != -1 && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    Log.e("getUpdInfo del: ", localMediaList.toString());
                    // Rebinds the items that moved up, so their positions match the list after the
                    // removal.
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            // 预览图片
            List<LocalMedia> list = mAdapter.getData();
            // Preview opens only when there is at least one image.
            if (list.size() > 0) {
                Utils.ckPicture(this, position, list);
            }

        });
    }

    /**
     * 上传图片监听
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };

    /**
     * 选择图片上传方式
     */
    private void selImg() {
        // The current adapter data is passed so the picker opens with the existing selection; the
        // result replaces both the list and the adapter's contents.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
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

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel model) {
        // Storing the token before starting the chain is required, because every upload in the
        // chain reuses it.
        mToken = model.getData();
        QiNiuImg();
    }

    /**
     * 上传图片的集合
     */
    private void QiNiuImg() {
        // A new UploadManager is created for each image.
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi += 1;
        // The compressed file is uploaded under the timestamp-UUID key plus the counter; the final
        // null means no extra upload options.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // The first key starts the string and later keys are appended, so three
                        // images give "k1,k2,k3". If the response has no "key", the error is only
                        // printed and that image is missing from the list, but the index still
                        // advances.
                        if (StringUtil.isBlank(mImg)) {
                            mImg = res.getString("key");
                        } else {
                            mImg = mImg + "," + res.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num++;
                    Log.e("onResult1: ", num + "");
                    // Each next upload starts from this callback, so uploads run one after another
                    // and the keys stay in list order.
                    if (num < localMediaList.size()) {
                        QiNiuImg();
                    } else {
                        // Connectivity is checked only after the last image has uploaded; when it
                        // fails, the progress is hidden and nothing is posted.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                        } else {
                            PostErShouChefabuModel model = new PostErShouChefabuModel();
                            model.setDetail(detail);
                            model.setMobile(tel);
                            model.setVideo_url(mp4Url);
                            model.setImg_url(mImg);
                            model.setTitle(title);
                            model.setPrice(price);
                            model.setOrgan_id(mOrganId);
                            model.setArea_id(area_id);
                            model.setUser_id(mUserId);
                            model.setPinpai(pinpai);
                            model.setChexing(chexing);
                            model.setLicheng(licheng);
                            model.setShangpai_time(shangpai_time);
                            // The presenter sends the listing; success comes back in
                            // releaseSecondGoodsSuccess.
                            presenter.releaseSecondCar(model);
                            Log.e("post", new Gson().toJson(model));
                        }
                    }
                } else {
                    // A failed upload ends the chain and resets the index; mImg keeps its partial
                    // keys until the next submit clears it.
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    num = 0;
                }
            }
        }, null);
    }
}
