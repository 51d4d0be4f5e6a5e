/*
 * Collects a second-hand item listing and submits it. The listing holds a category, a title, up to
 * nine images, an optional video, a price, a description and a phone number. FaBuTypeListActivity
 * supplies the category under request code 1 and result code 3. A result with request code 6 and
 * result code 9 supplies the video. Submitting takes four steps: fabuClick validates the inputs
 * and asks the presenter for an upload token, huaifuwanggetTokenSuccess starts QiNiuImg, QiNiuImg
 * uploads the images one at a time and gathers their keys, and releaseSecondGoods then sends the
 * post. releaseSecondGoodsSuccess sets result code 1 and closes the screen.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FaBuTypeListModel;
import com.obvotra.jsyapp.bean.PostErShouWuPinfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.ErShouWuPinfabuContract;
import com.obvotra.jsyapp.presenter.ErShouWuPinfabuPresenter;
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

public class ErShouWuPinfabuActivity extends BaseTitleActivity<ErShouWuPinfabuContract.ErShouWuPinfabuPresenter> implements ErShouWuPinfabuContract.ErShouWuPinfabuView<ErShouWuPinfabuContract.ErShouWuPinfabuPresenter>, View.OnClickListener {
    private EditText mTvTitleFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private RecyclerView mRvImgFwFbHfw;
    private EditText mEdShoujia, mEdFangwuJiesao, mEdPhone;
    /**
     * Form values are copied from the inputs when the user submits, so the upload callbacks later
     * build the post from those fixed values.
     */
    private String price = "", area_id = "", mOrganId = "", mImg = "", mp4Url = "";
    private String mp4Old = "", mMobile = "", goodscate_id = "", mToken = "", title = "";
    private String detail = "", tel = "";
    private TextView mTvFabuFuwu, mTvFenleiFabu;
    /**
     * Sent unchanged as the post's type; this screen never changes it.
     */
    private String type = "2";
    private RelativeLayout mRlFenleiFabu;
    /**
     * Caps both the adapter's grid and the picker in selImg at nine images.
     */
    private int maxSelectNum = 9;
    /**
     * Index of the next image to upload. fabuClick and a failed upload reset it to 0, and each
     * successful upload advances it.
     */
    private int num = 0;
    private ImageView mIvDel;
    private ImageView mIvVideoPlay;
    /**
     * Increases on every upload attempt and is never reset, so each upload key gets a new suffix.
     */
    private int qiniubiaoshi = 0;
    private NewGridImageAdapter mAdapter;

    /**
     * Gives the current time to the second, with no separator between the date and the hour, and
     * a random UUID that keeps names of other devices apart.
     * QiNiuImg appends qiniubiaoshi to it, so uploads started within the same second still get
     * distinct keys.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return format.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_ershou_wupin;
    }

    @Override
    public void initView() {
        mTvTitleFwFbHfw = (EditText) findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = (ImageView) findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = (ImageView) findViewById(R.id.iv_video_play);
        mRvImgFwFbHfw = (RecyclerView) findViewById(R.id.rv_img_fw_fb_hfw);
        mEdShoujia = (EditText) findViewById(R.id.ed_shoujia);
        mEdFangwuJiesao = (EditText) findViewById(R.id.ed_fangwu_jiesao);
        mEdPhone = (EditText) findViewById(R.id.ed_phone);
        mTvFabuFuwu = (TextView) findViewById(R.id.tv_fabu_fuwu);
        mRlFenleiFabu = (RelativeLayout) findViewById(R.id.rl_fenlei_fabu);
        mTvFenleiFabu = (TextView) findViewById(R.id.tv_fenlei_fabu);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mTvFabuFuwu = (TextView) findViewById(R.id.tv_fabu_fuwu);
        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabuFuwu.setOnClickListener(this);
        mRlFenleiFabu.setOnClickListener(this);
    }

    /**
     * The chosen images. selImg replaces it with the picker result, the delete callback shrinks
     * it, and QiNiuImg uploads from it by index.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    public void initData() {
        // The presenter must exist before any click can reach fabuClick or the token callback.
        presenter = new ErShouWuPinfabuPresenter(this);
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        // The stored mobile only pre-fills the phone field; fabuClick reads whatever the field
        // holds at submit time.
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布二手物品");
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
            case R.id.rl_fenlei_fabu:
                // The category screen answers with result code 3, which onActivityResult matches
                // together with this request code 1.
                startActivityForResult(FaBuTypeListActivity.class, 1);
                break;
        }
    }

    @Override
    public void releaseSecondGoodsSuccess(BaseBean dataBean) {
        showToast(dataBean.getMsg());
        // Result code 1 tells the launching screen that a post was published.
        setResult(1);
        hideProgress();
        closeActivity();
    }

    /**
     * The method goes on only when Utils.isFastClick() returns true. The checks run in a fixed
     * order: category, title, images, price, description, phone. The first check that fails shows
     * its toast and stops, so with no category and an empty title only the category toast appears.
     */
    public void fabuClick() {
        if (!Utils.isFastClick()) {
            return;
        }
        price = mEdShoujia.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mEdFangwuJiesao.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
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
        if (StringUtil.isBlank(price)) {
            showToast("请输入价格");
            return;
        }
        if (StringUtil.isBlank(detail)) {
            showToast("请输入商品介绍");
            return;
        }
        if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
            return;
        }
        // Resets the upload index and key list, so a retry after a failed upload starts again from
        // image 0 and does not append to keys from the earlier attempt.
        num = 0;
        mImg = "";
        // The progress dialog stays up until the post succeeds, an upload fails, or the network
        // check after the last upload fails.
        showProgress();
        presenter.huaifuwanggetToken();
    }

    /**
     * Clears the chosen video. A blank mp4Url makes the video tile start recording again and makes
     * the post send an empty video URL.
     */
    public void delCkick(View view) {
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
        // With no video chosen, this branch asks for the camera, audio and storage permissions and
        // opens the recorder only when all four are granted. With a video chosen, the else branch
        // plays it from its remote path instead.
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            // The reason dialog appears only before the first system prompt, not
                            // after a denial; permanent denials reach the settings dialog instead.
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
            TikTokActivity.startActivty(getTargetActivity(), "http://img.example/" + mp4Url, StringUtil.getVideoImg("http://img.example/" + mp4Url));
        }
    }

    private void initImg() {
        // Three-column grid with 10dp spacing; the adapter receives the add-tile listener and a
        // delete callback that edits localMediaList.
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(ErShouWuPinfabuActivity.this, 3, FullyGridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager3);
        int spacingInPixels = DensityUtil.dip2px(ErShouWuPinfabuActivity.this, 10);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        mAdapter =
                new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
                    @Override
                    public void onDelPicClick(int position) {
                        // A position of -1 or past the end of the list is ignored, so a stale
                        // click cannot remove the wrong image.
                        if (position != -1) {
                            if (localMediaList.size() > position) {
                                localMediaList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                Log.e("getUpdInfo del: ", localMediaList.toString());
                                // Rebinds the items after the removed one so their stored
                                // positions shift down. Removing index 1 from four images leaves
                                // three and rebinds from position 1 over a count of 3.
                                mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                            }
                        }
                    }
                }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> data = mAdapter.getData();
            // Tapping an image previews the adapter's current data, starting at the tapped
            // position.
            if (data.size() > 0) {
                Utils.ckPicture(ErShouWuPinfabuActivity.this, position, data);
            }
        });
    }

    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The add tile opens the picker; the picker result replaces the whole selection.
            selImg();
        }
    };

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel dataBean) {
        // One token serves every upload in the chain. QiNiuImg starts at index 0, and fabuClick's
        // checks ensure the list is not empty.
        mToken = dataBean.getData();
        QiNiuImg();
    }

    // Uploads the images one after another; once all are done the post is submitted.
    private void QiNiuImg() {
        // A new UploadManager is created for each image in the chain.
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        Log.e("onResult0: ", num + "");
        // Uploads the compressed file of image num under the key from getPohotFileName plus the
        // counter.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");

                    try {
                        // Keys are joined with commas in upload order, so three images give
                        // "k1,k2,k3".
                        if (StringUtil.isBlank(mImg)) {
                            mImg = res.getString("key");
                        } else {
                            mImg = mImg + "," + res.getString("key");
                        }
                    } catch (JSONException e) {
                        // If the key cannot be read, the index still advances, so that image is
                        // left out of mImg and the chain goes on.
                        e.printStackTrace();
                    }
                    num = num + 1;
                    Log.e("onResult1: ", num + "");
                    if (num < localMediaList.size()) {
                        // The next upload starts only from this completion callback, so one upload
                        // runs at a time and the post waits for the last one.
                        QiNiuImg();
                    } else {
                        // The network is checked only after every image has uploaded.
                        if (NetUtils.isConnected(getTargetActivity())) {
                            PostErShouWuPinfabuModel model = new PostErShouWuPinfabuModel();
                            model.setDetail(detail);
                            model.setMobile(tel);
                            model.setVideo_url(mp4Url);
                            model.setImg_url(mImg);
                            model.setTitle(title);
                            model.setPrice(price);
                            model.setOrgan_id(mOrganId);
                            model.setArea_id(area_id);
                            model.setUser_id(StringUtil.getUserId());
                            model.setType(type);
                            model.setGoodscate_id(goodscate_id);
                            // The post is built from the values fabuClick captured plus the joined
                            // image keys.
                            presenter.releaseSecondGoods(model);
                            Gson gson = new Gson();
                            String s = gson.toJson(model);
                            Log.e("post", s);
                        } else {
                            hideProgress();
                            showToast("网络链接失败，请检查网络!");
                        }
                    }
                } else {
                    Log.e("qiniu", "Upload Fail");
                    Log.e("qiniu1", info.toString());
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    // Only the index is reset here; fabuClick clears mImg before the next attempt.
                    num = 0;
                }
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored for both request codes.
        if (data != null) {
            if (requestCode == 6 && resultCode == 9) {
                // mp4 is the remote path used for playback; mp4_old is the local file that
                // supplies the thumbnail.
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                Bitmap bitmap = Utils.compressImage(Utils.getVideoThumb(mp4Old));
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap);
                mIvDel.setVisibility(View.VISIBLE);
            }
            if (requestCode == 1 && resultCode == 3) {
                // The category's name is shown and its id is stored, both passed through
                // StringUtil.checkStringBlank. A blank id still fails fabuClick's first check.
                FaBuTypeListModel.DataBean serializableExtra = (FaBuTypeListModel.DataBean) data.getSerializableExtra(FaBuTypeListActivity.TYPE_BEAN);
                mTvFenleiFabu.setText(StringUtil.checkStringBlank(serializableExtra.getGoodscate_name()));
                goodscate_id = StringUtil.checkStringBlank(serializableExtra.getGoodscate_id());
            }
        }
    }

    private void selImg() {
        // The adapter's current data is passed in as the existing selection, with at most
        // maxSelectNum images.
        Utils.scdjxcandxj(ErShouWuPinfabuActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The picker result replaces the whole selection rather than adding to it.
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
}
