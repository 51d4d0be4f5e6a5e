/*
 * Collects a service listing (a category, title, images, an optional recorded video, a description
 * and a phone number) and publishes it. fabuClick checks the fields, shows progress and asks the
 * presenter for an upload token. When the token arrives, the video cover (if any) is uploaded
 * first, then each picked image one after another with the Qiniu UploadManager. The returned keys
 * are built into URLs that accumulate in fields, and after the last image the presenter's
 * jsysetfwmsg submits everything. The upload callbacks share state through fields: num, mImg,
 * mp4ImgFirst and mToken.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.HfwfuwufabuContract;
import com.obvotra.jsyapp.presenter.HfwfuwufabuPresenter;
import com.obvotra.jsyapp.utils.FileUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PermissionUtil;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HfwfuwufabuActivity extends BaseTitleActivity<HfwfuwufabuContract.HfwfuwufabuPresenter> implements HfwfuwufabuContract.HfwfuwufabuView<HfwfuwufabuContract.HfwfuwufabuPresenter> {

    /**
     * Stays blank until a category comes back through onActivityResult, and fabuClick refuses to
     * publish while it is blank.
     */
    private String mFwTypeId = "";
    private ImageView mIvVideoPlay,mIvVideoFwFbHfw;
    private TextView mTvType,mTvFbFuwu;
    private RelativeLayout mRlType;
    private RecyclerView mRvImgFwFbHfw;
    private EditText mTvTitleFwFbHfw,mTvDetailFwFbHfw,mTvTelFwFbHfw;
    private NewGridImageAdapter mAdapter;
    AlertDialog mPermissionDialog;
    private String mUserId = "";
    private String mOrganId = "";
    /**
     * Comma-joined image URLs, built one upload at a time; after three uploads it reads
     * "urlA,urlB,urlC".
     */
    private String mImg = "";
    private String mp4ImgPathFirst = "";//要上传的视频第一帧图片的路径
    private String mp4Url = "";//上传到七牛之后返回的视频地址
    private String mp4ImgFirst = "";//上传到七牛之后返回的视频第一帧图片的地址
    private String mp4Old = "";//没上传到七牛之前，原始视频地址
    private String mMobile = "";
    private String mToken = "";
    private String title = "";
    private String detail = "";
    private String tel = "";
    private int maxSelectNum=9;
    /**
     * Index into localMediaList of the next image to upload; it is reset to 0 only on a failed
     * upload or when the network check fails before submit.
     */
    private int num= 0;
    /**
     * Counter appended to each image key; it is only ever incremented, never reset.
     */
    private int qiniubiaoshi= 0;

    private List<HfwfuwuTypeModel.DataBean> typeList = new ArrayList<>();
    private List<String> typeStrList = new ArrayList<>();
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * The time only goes down to seconds, so a random UUID follows to keep keys of other devices
     * apart. Callers add a suffix ("cover" or the upload counter).
     */
    private String getPohotFileName() {//格式化时间
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
            }
    /**
     * Returns an explicit Intent for this screen; the caller decides how to start it.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, HfwfuwufabuActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        mRlType = findViewById(R.id.rl_type);
        mTvType = findViewById(R.id.tv_type);

        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mRvImgFwFbHfw = findViewById(R.id.rv_img_fw_fb_hfw);
        mTvDetailFwFbHfw = findViewById(R.id.tv_detail_fw_fb_hfw);
        mTvTelFwFbHfw = findViewById(R.id.tv_tel_fw_fb_hfw);
        mTvFbFuwu = findViewById(R.id.tv_fabu_fuwu);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
    }

    @Override
    public void initData() {
        // The presenter must exist before any click handler runs, because fabuClick and the upload
        // callbacks call it directly.
        presenter = new HfwfuwufabuPresenter(this);

        mUserId = SharePreferencesUtil.getString(getTargetActivity(),"user_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(),"mobile");

        // Pre-fills the contact field with the stored mobile number, which the user may still edit
        // before publishing.
        mTvTelFwFbHfw.setText(mMobile);

        title();
        initImg();
    }
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };
    private void initImg() {
        // Uses three columns, matching spanCount below so the spacing decoration lines up with the
        // grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        //设置item 之间的间距
        int spanCount = 3;
        int spacing = 10; //间距dp
        boolean includeEdge = false;
        // Converts 10 dp to pixels for the gap; with includeEdge false the gap goes only between
        // items, not along the outer border.
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, spacing), includeEdge));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(),onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores position -1 and stale positions past the end, so a late tap after a
                // removal cannot throw.
                if (position!=-1 && localMediaList.size() > position){
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);//删除图片
                    Log.e("getUpdInfo del: ", localMediaList.toString());
                    // Rebinds every item from the removed position to the end, so the shifted
                    // items get their new indexes for later delete clicks.
                    mAdapter.notifyItemRangeChanged(position,localMediaList.size());
                }
            }
        },R.mipmap.ic_addimg_fw_hfw);
        // Caps the grid at maxSelectNum (9), the same limit passed to the picker in selImg.
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> list = mAdapter.getData();
            // Opens the preview only when there is something to show.
            if (list.size() > 0) {
                Utils.ckPicture(this, position, list);
            }
        });
    }

    private void title() {
        setLeft();
        setTitle("发布服务");
    }

    @Override
    public void jsysetfwmsgSuccess(BaseBean model) {
        // Result code 1 lets the calling screen know a listing was published before this one
        // closes.
        setResult(1);
        hideProgress();
        closeActivity();
    }

    //获取七牛token
    @Override
    public void huaifuwanggetTokenSuccess(TokenModel model) {
        // The token is kept in a field because every later put call in the upload chain reuses it.
        mToken = model.getData();
        // A blank cover path means no video was recorded, so the chain starts straight at the
        // images; otherwise the cover goes first and QiNiuImg follows from its callback.
        if (StringUtil.isBlank(mp4ImgPathFirst)){
            QiNiuImg();
        }else {
            QiNiuVideoImg();
        }
    }

    private void QiNiuVideoImg() {
        UploadManager uploadManager = new UploadManager();
        // The "cover" suffix keeps the cover key apart from image keys, which end in the counter.
        uploadManager.put(mp4ImgPathFirst, getPohotFileName() + "cover", mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // Only the first successful cover URL is kept, so a second publish attempt
                        // keeps the URL stored the first time.
                        if (StringUtil.isBlank(mp4ImgFirst)){
                            mp4ImgFirst =  "http://img.huaifuwang.com/" + res.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Continues the chain with the images only after the cover succeeded; on
                    // failure the chain stops and the user must tap publish again.
                    QiNiuImg();
                } else {
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    Log.i("qiniu", "Upload Fail");
                    Log.i("qiniu1",info.toString());
                }
            }
        }, null);
    }

    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        // Incremented before the put, so the first image key ends in "1".
        qiniubiaoshi++;
        Log.e("onResult0: ",""+num);
        // The key is the formatted time and a random UUID plus a counter that is never reset, so
        // uploads made within the same second still get distinct keys. For example, the third call
        // in one second ends in "3".
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // The first URL is stored as is and later ones are prefixed with a comma,
                        // so the joined string has no leading separator.
                        if (StringUtil.isBlank(mImg)){
                            mImg =  "http://img.huaifuwang.com/" + res.getString("key");
                        }else {
                            mImg = mImg + ",http://img.huaifuwang.com/" + res.getString("key") ;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Moves to the next image only after this one succeeded, so the images upload
                    // strictly one at a time and their URLs keep the order of localMediaList.
                    num++;
                    Log.e("onResult1: ",""+num);
                    //逐张上传，上传完最后一张后提交
                    if (num < localMediaList.size()){
                        QiNiuImg();
                    }else {
                        // Checked only once, after all uploads; a failed check drops the collected
                        // URLs and resets num so the next publish starts over from the first
                        // image.
                        if (!NetUtils.iConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                            num= 0;
                            mImg = "";
                            return;
                        }
                        Log.e("complete.title: ", title );
                        Log.e("complete.mImg: ", mImg );
                        Log.e("complete.detail: ", detail );
                        Log.e("complete.mUserId: ", mUserId );
                        Log.e("complete.mFwTypeId: ", mFwTypeId );
                        Log.e("complete.tel: ", tel );
                        Log.e("complete.mOrganId: ", mOrganId );
                        Log.e("complete.mp4Url: ", mp4Url );
                        Log.e("complete.mp4ImgFirst: ", "" + mp4ImgFirst );
                        // Sends the text fields captured in fabuClick along with the collected
                        // URLs; mp4Url and mp4ImgFirst are still blank when no video was recorded.
                        presenter.jsysetfwmsg(title,mImg,detail,mUserId,mFwTypeId,tel,mOrganId,mp4Url,mp4ImgFirst);
                    }
                } else {
                    Log.e("qiniu", "Upload Fail");
                    Log.e("qiniu1",info.toString());
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    // Clears progress state so a retry starts over with the first image and an
                    // empty URL list.
                    num= 0;
                    mImg = "";
                }
            }
        }, null);
    }

    //分类点击事件
    public void selTypeClick(View view) {
        HfwServiceTypeListActivity.start(getTargetActivity());
    }

    public void fabuClick(View view) {
        // Ignores the tap unless Utils.isFastClick() returns true.
        if (!Utils.isFastClick()){
            return;
        }
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mTvDetailFwFbHfw.getText().toString().trim();
        tel = mTvTelFwFbHfw.getText().toString().trim();

        // Checks run in order and only the first missing field is reported: category, title, at
        // least one image, description, phone.
        if (StringUtil.isBlank(mFwTypeId)){
            showToast("请选择分类");
        }else if (StringUtil.isBlank(title)){
            showToast("请输入标题");
        }else if (localMediaList.size() ==0){
            showToast("请上传图片");
        }else if (StringUtil.isBlank(detail)){
            showToast("请输入内容");
        }else if (StringUtil.isBlank(tel)){
            showToast("请输入联系电话");
        }else {
            showProgress();
            // Uploading starts only from the token callback, huaifuwanggetTokenSuccess.
            presenter.huaifuwanggetToken();
        }
    }


    public void getVideoClick(View view) {
        if (!Utils.isFastClick()){
            return;
        }
        // Asks for camera, microphone and storage together; the recorder starts only if all are
        // granted.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {//有权限
                        HfwVideoRecordActivity.startActivity(getTargetActivity());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial that can still be asked again shows nothing; only an
                        // always-denied permission shows the dialog pointing to settings.
                        if (AndPermission.hasAlwaysDeniedPermission(HfwfuwufabuActivity.this, permissions)) {
                            // These permissions have been refused, please guide the user to authorize in the settings.
                            mPermissionDialog = new AlertDialog.Builder(getTargetActivity())
                                    .setMessage("已禁用权限，请手动授予")
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The dialog is dismissed before leaving for the
                                            // settings screen.
                                            cancelPermissionDialog();
                                            PermissionUtil.gotoPermission(getTargetActivity());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelPermissionDialog();
                                        }
                                    })
                                    .create();
                            mPermissionDialog.show();
                        }
                    }
                })
                .start();
    }

    private void cancelPermissionDialog() {
        // Clearing the reference after cancel makes repeated calls do nothing.
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for both the video and the category requests.
        if (data != null) {
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                // The thumbnail comes from mp4_old, the original video path, while mp4 is stored
                // as the video URL to submit.
                Bitmap bitmap = Utils.compressImage(Utils.getVideoThumb(mp4Old));
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap);
                // Saving the thumbnail sets a non-blank mp4ImgPathFirst, which makes the next
                // token callback upload the cover before the images.
                mp4ImgPathFirst = FileUtil.saveFile(getTargetActivity(),"jsyFuwuVideoFirst",bitmap);
                Log.e("onActivityResult: ",mp4ImgPathFirst);
            }

            if (requestCode == 1 && resultCode == 3) {
                // Request 1 with result 3 carries the chosen category bean; both its name and id
                // pass through checkStringBlank before use.
                HfwfuwuTypeModel.DataBean model = (HfwfuwuTypeModel.DataBean) data.getSerializableExtra(HfwServiceTypeListActivity.TYPE_BEAN);
                mTvType.setText(StringUtil.checkStringBlank(model.getFuwutype_name()));
                mFwTypeId = StringUtil.checkStringBlank(model.getFuwutype_id());
            }
        }
    }
    private void selImg() {
        // Passes the adapter's current list and the limit of 9 to the picker.
        Utils.scdjxcandxj(this,maxSelectNum,mAdapter.getData(),true, new OnResultCallbackListener <LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The picker result replaces the whole list rather than adding to it, and the
                // adapter is given the same list object so deletes made through it change what
                // gets uploaded.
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
    public int setContentView() {
        return R.layout.activity_fabu_fuwu_hfw;
    }
}
