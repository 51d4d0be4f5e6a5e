/*
 * Collects a training listing from the form, checks it, uploads the picked images one at a time to
 * Qiniu, and posts the listing through the presenter. Publishing runs in a fixed order. fabuClick
 * checks the fields and asks for an upload token. huaifuwanggetTokenSuccess stores the token and
 * starts QiNiuImg. Each finished upload appends its key to mImg and starts the next, and after the
 * last image it builds PostPeiXunfabuModel and calls releasePeiXun. The fee field and the "free"
 * toggle share baomingfei and choose, which the text watcher and onClick keep in step.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.bean.PostPeiXunfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.PeiXunfabuContract;
import com.obvotra.jsyapp.presenter.PeiXunfabuPresenter;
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

public class PeiXunfabuActivity extends BaseTitleActivity<PeiXunfabuContract.PeiXunfabuPresenter> implements PeiXunfabuContract.PeiXunfabuView<PeiXunfabuContract.PeiXunfabuPresenter>, View.OnClickListener {
    private EditText mTvTitleFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private ImageView mIvVideoPlay;
    private RecyclerView mRvImgFwFbHfw;
    private EditText mEdFangwuJiesao;
    private EditText mEdPhone;
    private TextView mTvFabuFuwu;
    private RelativeLayout mRlFenleiFabu;
    private TextView mTvFenleiFabu;
    private ImageView mIvDel;
    private EditText mEdbaomingfei;
    private RelativeLayout rl_choose_wu;
    private ImageView iv_choose_wu;

    /**
     * Fee sent as the price. "0" means free and matches the toggle's checked state. fabuClick
     * overwrites it with the fee field's text before checking it.
     */
    private String baomingfei = "0";
    //区域代码
    private String area_id = "";
    //客户id
    private String mUserId = "";
    //企业id
    private String mOrganId = "";
    //图片链接
    private String mImg = "";
    //视频链接
    private String mp4Url = "";
    /**
     * Local path of the chosen video, used only to draw its first-frame thumbnail. mp4Url holds
     * the key that is sent and played.
     */
    private String mp4Old = "";
    //手机号码
    private String mMobile = "";
    //发布分类id
    private String goodscate_id="";
    AlertDialog mPermissionDialog;
    //七牛云token
    private String mToken = "";

    private String title = "";//标题
    private String detail = "";//描述详情
    private String tel = "";//联系方式
    /**
     * Key of the first image uploaded in the current publish run, sent as the cover.
     */
    private String coverimg = "";//封面图

    private int maxSelectNum = 9;// 图片最大可选数

    /**
     * Index into localMediaList of the image being uploaded. It is reset to 0 before each publish
     * run and after a failed upload.
     */
    private int num = 0;           //循环上传次数

    /**
     * Appended to each upload key. It grows on every upload attempt, across publish runs, and
     * nothing here resets it.
     */
    private int qiniubiaoshi = 0;
    /**
     * True while the free toggle is on. The fee text watcher sets it true exactly when the trimmed
     * text is "0".
     */
    private boolean choose = false;
    //上传图片类
    private NewGridImageAdapter mAdapter;
    /**
     * Second resolution plus a random UUID for other devices; uploads of this screen in the same
     * second also need the counter suffix added in QiNiuImg.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }

    /**
     * Images picked for upload. The picker result replaces the whole list, and the adapter's
     * delete callback removes entries. While it is empty, publishing stops with a prompt.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    @Override
    public int setContentView() {
        return R.layout.activity_fabu_peixun;
    }

    @Override
    public void initView() {
        mTvTitleFwFbHfw = (EditText) findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw =  (ImageView) findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay =  (ImageView) findViewById(R.id.iv_video_play);
        mRvImgFwFbHfw =  (RecyclerView) findViewById(R.id.rv_img_fw_fb_hfw);
        mEdFangwuJiesao =  (EditText) findViewById(R.id.ed_fangwu_jiesao);
        mEdPhone =  (EditText) findViewById(R.id.ed_phone);
        mTvFabuFuwu =  (TextView) findViewById(R.id.tv_fabu_fuwu);
        mRlFenleiFabu = (RelativeLayout) findViewById(R.id.rl_fenlei_fabu);
        rl_choose_wu = findViewById(R.id.rl_choose_wu); mTvFenleiFabu = (TextView) findViewById(R.id.tv_fenlei_fabu);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        iv_choose_wu = findViewById(R.id.iv_choose_wu);
        mEdbaomingfei = findViewById(R.id.ed_baomingfei);
        mTvFabuFuwu = (TextView) findViewById(R.id.tv_fabu_fuwu);

        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabuFuwu.setOnClickListener(this);
        mRlFenleiFabu.setOnClickListener(this);
        rl_choose_wu.setOnClickListener(this);
        mEdbaomingfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact trimmed text "0" turns the toggle on. Any other text, such as
                // "00" or "0.0", turns it off and becomes the fee as typed.
                if (s.toString().trim().equals("0")){
                    baomingfei = "0";
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_money_on);
                    choose = true;
                }
                else {
                    baomingfei = s.toString().trim();
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_off);
                    choose = false;
                }

            }
        });
    }

    @Override
    public void initData() {
        presenter = new PeiXunfabuPresenter(this);

        mUserId = StringUtil.getUserId();
        // Area, organisation and mobile are read from shared preferences; the stored mobile
        // pre-fills the contact field.
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        mEdPhone.setText(mMobile);

        setLeft();
        setTitle("发布培训");
        showV10(true);

        initImg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_choose_wu:
                // Turning the toggle on writes "0" into the field, which also fires the watcher
                // and keeps choose true. Turning it off clears the field, which empties the fee,
                // so fabuClick then asks for one.
                choose = !choose;
                if (choose){
                    baomingfei = "0";
                    mEdbaomingfei.setText("0");
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_money_on);
                }
                else{
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_off);
                    baomingfei = "";
                    mEdbaomingfei.setText("");
                }
                break;
            case R.id.rl_fenlei_fabu:
                //选择发布分类
                Bundle bundle = new Bundle();
                // Opens the category list with organ category 4. The pick comes back in
                // onActivityResult with request 1 and result 3.
                bundle.putString("organ_cate_id", "4");
                startActivityForResult(FaBuTypeListHunJiaActivity.class, bundle, 1);
                break;
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.tv_fabu_fuwu:
                fabuClick();
                break;
            default:
                break;
        }

    }

    @Override
    public void releaseHunjiaSuccess(BaseBean data) {
        showToast(data.getMsg());
        // Result code 1 tells the opening screen that a listing was published.
        setResult(1);
        hideProgress();
        closeActivity();
    }

    public void fabuClick() {
        //检测是否连续点击
        if (!Utils.isFastClick()) {
            return;
        }
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mEdFangwuJiesao.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
        // The fee is re-read from the field, so the field's current text replaces any value set
        // earlier by the toggle.
        baomingfei = mEdbaomingfei.getText().toString().trim();

        if (StringUtil.isBlank(goodscate_id)) {
            showToast("请选择发布分类");
            return;
        }
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
            return;
        }
        // Images are required but a video is not; an empty mp4Url is sent as it is.
        if (localMediaList.size() == 0) {
            showToast("请上传图片");
            return;
        }
        if (StringUtil.isBlank(detail)) {
            showToast("请输入商品介绍");
            return;
        }
        if (StringUtil.isBlank(baomingfei)) {
            showToast("请输入报名费");
            return;
        }
        if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
            return;
        }
        //开始获取七牛云Token
        num = 0;
        mImg = "";
        coverimg = "";
        showProgress();
        presenter.huaifuwanggetToken();
    }


    public void delCkick(View view) {
        //检测是否连续点击
        if (!Utils.isFastClick()) {
            return;
        }
        // Restores the placeholder and hides the play and delete icons. With mp4Url empty, tapping
        // the thumbnail does nothing and no video is sent.
        mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        //视频
        mp4Url = "";
        mp4Old = "";
    }

    public void getVideoClick() {
        //检测是否连续点击
        if (!Utils.isFastClick()) {
            return;
        }
        // Plays only once a video key is set. The key is joined to the media host to form both the
        // play address and the cover address.
        if (!StringUtil.isBlank(mp4Url) ) {
            TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/"+mp4Url, StringUtil.getVideoImg("http://img.media-host.example/"+mp4Url));
        }
    }


    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };
    private void initImg() {
        // Three-column grid with 10dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores a stale or out-of-range position. After the removal, the range notify
                // rebinds the rows that moved up one slot.
                if (position!=RecyclerView.NO_POSITION&&localMediaList.size()>position){
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    Log.e("getUpdInfo del: ", localMediaList.toString());
                    mAdapter.notifyItemRangeChanged(position,localMediaList.size());
                }
            }
        },R.mipmap.ic_addimg_fw_hfw);
        // Caps the grid at nine images, the same limit that selImg passes to the picker.
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, view) -> {
            List<LocalMedia> selectList1  = mAdapter.getData();
            if (selectList1.size() > 0) {
                Utils.ckPicture(this,position,selectList1);
            }
        });

    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel data) {
        // The same token is used for every image in this publish run.
        mToken = data.getData();
        QiNiuImg();
    }

    /**
     * Uploads localMediaList[num], and its completion callback calls this method again for the
     * next index, so images go up one after another in list order. Example with three images: keys
     * k0, k1 and k2 come back, mImg becomes "k0,k1,k2", coverimg is k0, num ends at 3 and the
     * listing is posted. A failed upload ends the chain, and tapping publish again fetches a new
     * token and starts from the first image.
     */
    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        Log.e("onResult0: ", ""+num);

        // Uploads the compressed path of each picked image. The key is a timestamp-and-UUID name
        // followed by the counter.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // If the response has no key, the JSONException is only logged and
                                // num still advances, so that image is left out of mImg.
                                if (StringUtil.isBlank(mImg)) {
                                    mImg = res.getString("key");
                                    coverimg = mImg;
                                } else {
                                    mImg = mImg + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            num++;
                            Log.e("onResult1: ", ""+num);

                            if (num<localMediaList.size()){
                                QiNiuImg();
                            } else {
                                // Connectivity is checked only after every image is up, just
                                // before posting.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                    return;
                                }
                                PostPeiXunfabuModel childCatesModel = new PostPeiXunfabuModel();
                                // Category id 8 is fixed here; the category the user chose is sent
                                // as organ_cate_id.
                                childCatesModel.setCate_id("8");
                                childCatesModel.setDetail(detail);
                                childCatesModel.setMobile(tel);
                                childCatesModel.setVideo(mp4Url);
                                childCatesModel.setImg_url(mImg);
                                childCatesModel.setTitle(title);
                                childCatesModel.setOrgan_id(mOrganId);
                                childCatesModel.setArea_id(area_id);
                                childCatesModel.setUser_id(mUserId);
                                childCatesModel.setCoverimg(coverimg);
                                childCatesModel.setorgan_cate_id(goodscate_id);
                                // The fee goes out as the text that was checked in fabuClick, "0"
                                // when free.
                                childCatesModel.setPrice(baomingfei);

                                presenter.releasePeiXun(childCatesModel);
                                Log.e("post", new Gson().toJson(childCatesModel) + "");
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            Log.e("qiniu1", info.toString());
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                        }
                    }
                }, null);
    }


    /**
     * Cancels the dialog and drops the reference; does nothing when no dialog is held.
     */
    private void cancelPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled results read extras, so a result without an Intent is ignored.
        if (data==null){
            return;
        }
        //选择视频后的回调
        if (requestCode == 6 && resultCode == 9) {
            mp4Url = data.getStringExtra("mp4");
            mp4Old = data.getStringExtra("mp4_old");
            //取当前视频第一帧作为缩略图
            Bitmap bitmap = Utils.getVideoThumb(mp4Old);
            Bitmap bitmap1 = Utils.compressImage(bitmap);
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvVideoFwFbHfw.setImageBitmap(bitmap1);
            mIvDel.setVisibility(View.VISIBLE);
        }
        // Category pick: the name fills the label, and the id becomes goodscate_id, which
        // fabuClick requires.
        if (requestCode == 1 && resultCode == 3) {
            FaBuTypeListHunJiaModel.DataBean dataBean= (FaBuTypeListHunJiaModel.DataBean) data.getSerializableExtra(FaBuTypeListHunJiaActivity.TYPE_BEAN);
            mTvFenleiFabu.setText(StringUtil.checkStringBlank(dataBean.getOrgan_cate_name()));
            goodscate_id = StringUtil.checkStringBlank(dataBean.getOrgan_cate_id());
        }
    }

    private void selImg() {
        // The picker gets the adapter's current images as its starting selection and the
        // nine-image cap. Its result replaces localMediaList and the grid as a whole.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 结果回调
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // 取消
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }

}
