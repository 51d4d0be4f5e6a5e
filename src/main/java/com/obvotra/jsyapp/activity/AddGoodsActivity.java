/*
 * Builds a new shop goods listing from form input, pickers, a recorded video and two picture
 * grids, then submits it in one chained sequence. Picker screens return brand, category and unit
 * through onActivityResult, and each value is written straight into the shared postAddGoods
 * request object. Tapping publish validates that object, resets the upload state and asks the
 * presenter for an upload token. getTokenSuccess then starts a callback chain: QiNiuImg uploads
 * the product pictures one at a time, QiNiuImgMsg uploads the detail pictures, and the last detail
 * callback sends the request. The chain must run in this order, because each step reads counters
 * and keys left by the one before it.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.PostAddGoods;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.AddGoodsContract;
import com.obvotra.jsyapp.presenter.AddGoodsPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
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
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the view for AddGoodsContract and the click handler bound through ButterKnife, so
 * presenter callbacks and user taps all land in this one activity.
 */
public class AddGoodsActivity extends BaseTitleActivity<AddGoodsContract.AddGoodsPresenter> implements AddGoodsContract.AddGoodsView<AddGoodsContract.AddGoodsPresenter>, View.OnClickListener {

    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_gouwu_title)
    TextView mTvGouwuTitle;
    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R.id.tv_fabu)
    TextView mTvFabu;
    @BindView(R.id.tv_peisong_title)
    TextView mTvPeisongTitle;
    @BindView(R.id.tv_pingtaijia_title)
    TextView mTvPingtaijiaTitle;
    @BindView(R.id.tv_plus_price_title)
    TextView mTvPlusPriceTitle;
    @BindView(R.id.tv_plus_price_title2)
    TextView mTvPlusPriceTitle2;
    @BindView(R.id.tv_danwei_title)
    TextView mTvDanweiTitle;
    @BindView(R.id.tv_danwei)
    TextView mTvDanwei;
    @BindView(R.id.tv_fenlei_title)
    TextView mTvFenleiTitle;
    @BindView(R.id.tv_fenlei)
    TextView mTvFenlei;
    @BindView(R.id.tv_pingtaijia_danwei)
    TextView mTvPingtaijiaDanwei;
    @BindView(R.id.ed_pingtaijia)
    EditText mEdPingtaijia;
    @BindView(R.id.ed_plus_price)
    EditText mEdPlusPrice;
    @BindView(R.id.tv_plus_danwei)
    TextView mTvPlusDanwei;
    @BindView(R.id.tv_pinpai_title)
    TextView mTvPinpaiTitle;
    @BindView(R.id.tv_pinpai)
    TextView mTvPinpai;
    @BindView(R.id.rl_choose_pinpai)
    RelativeLayout mRlChoosePinpai;
    @BindView(R.id.tv_peisong)
    TextView mTvPeisong;
    @BindView(R.id.iv_ziti)
    ImageView mIvZiti;
    @BindView(R.id.tv_ziti)
    TextView mTvZiti;
    @BindView(R.id.ll_ziti)
    LinearLayout mLlZiti;
    @BindView(R.id.iv_peisong)
    ImageView mIvPeisong;
    @BindView(R.id.ll_peisong)
    LinearLayout mLlPeisong;
    @BindView(R.id.rl_choose_danwei)
    RelativeLayout mRlChooseDanwei;
    @BindView(R.id.rl_choose_fenlei)
    RelativeLayout mRlChooseFenlei;
    @BindView(R.id.ed_num)
    EditText mEdNum;
    @BindView(R.id.sb_zhuangtai)
    SwitchButton mSbZhuangtai;
    @BindView(R.id.tv_zhuangtai)
    TextView mTvZhuangtai;
    @BindView(R.id.rv_img_info)
    RecyclerView mRvImgInfo;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.cl_video)
    ConstraintLayout mClVideo;
    @BindView(R.id.ed_gouwu_xuzhi)
    EditText mEdGouwuXuzhi;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    /**
     * Adapter for the product picture grid. It is created in initImg, so it is null until initData
     * has run.
     */
    private NewGridImageAdapter mAdapter;
    /**
     * Upload token from getTokenSuccess. Every put call in the upload chain reuses it, and each
     * new submit fetches a fresh one.
     */
    private String mToken = "";
    /**
     * Device ANDROID_ID, read in initView. It prefixes every uploaded file key made by
     * getPohotFileName.
     */
    private String android_id = "";
    /**
     * Selection limit applied to both picture grids and passed to the picker as its maximum.
     */
    private int maxSelectNum = 9;
    /**
     * Index into localMediaList of the picture QiNiuImg uploads next. Its range is 0 to the list
     * size, and onClick resets it to 0 before each submit.
     */
    private int num = 0;
    /**
     * Index into localMediaList_msg for QiNiuImgMsg, with the same range and reset rule as num.
     */
    private int nummsg = 0;
    /**
     * Suffix added to each upload key. It is incremented before every put and never reset, so two
     * uploads in the same second still get different keys, for example prefix+time+"3" and
     * prefix+time+"4".
     */
    private int qiniubiaoshi = 0;

    private String goodsname = "";//商品名称
    private String xiangou = "";//商品的限购数量
    /**
     * Upload keys of the product pictures, joined by commas in upload order, for example "k1,k2".
     * onClick clears it before each submit, and goodsmsg below follows the same rule.
     */
    private String goodsimg = "";//商品的图片
    private String goodsmsg = "";//商品的详情
    private String goodsvideo = "";//商品视频ID
    private String danwei = "";//商品的单位
    private String cate_id = "";//商品分类ID
    private String cate_name = "";//商品分类
    private String pinpai_id = "";//商品品牌ID
    private String pinpai_name = "";//商品品牌
    private String price = "";//商品价格
    private String plus_price = "";//plus价格
    private String xuzhi = "";//购物须知
    /**
     * Both are read from shared preferences in initData and copied into the request only after the
     * last detail picture has uploaded.
     */
    private String organ_id = "";
    private String area_id = "";

    /**
     * The single request object shared by the switch, the pickers, the video callbacks and the
     * submit checks. It is created in initView, so every handler that writes to it depends on
     * initView having run first.
     */
    private PostAddGoods postAddGoods;

    /**
     * The key is android_id followed by a seconds-resolution timestamp. Callers append
     * qiniubiaoshi because two uploads in the same second would otherwise collide.
     */
    private String getPohotFileName() {//时间加android_id来给图片命名
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    /**
     * Multiplies by 100, rounds to the nearest whole number and then widens to double, so tiny
     * floating errors disappear. For example, "9.99" becomes 999 after rounding and the method
     * returns "999.0". Blank or unparsable text returns "".
     */
    private String toFen(String yuan) {
        if (StringUtil.isBlank(yuan)) {
            return "";
        }
        try {
            return (double) Math.round(Double.parseDouble(yuan) * 100) + "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public int setContentView() {
        // Pan mode shifts the window so the focused field stays visible instead of resizing the
        // layout when the keyboard opens. The return value is the layout this activity inflates.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_add_shop_goods;
    }

    @Override
    public void initView() {
        // The presenter must exist before any submit, because onClick and the upload chain call
        // getToken and hfwyxsetGoods on it.
        presenter = new AddGoodsPresenter(this);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        setLeft();
        setTitle("添加商品");
        postAddGoods = new PostAddGoods();
        // toggle followed by setChecked(true) leaves the switch on whatever its starting state
        // was. The listener is attached only afterwards, so these calls do not trigger it, and the
        // status is set by hand below.
        mSbZhuangtai.toggle();
        mSbZhuangtai.setChecked(true);//true表示默认开关打开
        // The defaults written here are status "1" (listed, matching the "上架" label) and peisong
        // "1" (delivery), so the status and delivery checks in onClick pass unless these defaults
        // are changed.
        postAddGoods.setStatus("1");
        mTvZhuangtai.setText("上架");
        postAddGoods.setPeisong("1");


        // Keeps the request status in step with the switch: "1" when on and "2" when off. The
        // label text changes to match.
        mSbZhuangtai.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("onCheckedChanged: ", view.isChecked() + "*&");
                if (isChecked) {
                    mSbZhuangtai.setChecked(true);
                    postAddGoods.setStatus("1");
                    mTvZhuangtai.setText("上架");
                } else {
                    mSbZhuangtai.setChecked(false);
                    postAddGoods.setStatus("2");
                    mTvZhuangtai.setText("下架");
                }
            }
        });

    }

    @Override
    public void initData() {
        // Both values come from shared preferences saved elsewhere in the app. They are kept in
        // fields and applied to the request only when it is sent.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        initImg();
    }

    private void initImg() {
        // Each RecyclerView needs its own layout manager instance, so two managers are created,
        // each with 3 columns in a vertical layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImg.setLayoutManager(manager);
        mRvImgInfo.setLayoutManager(manager2);

        // Spacing of 10dp between cells, converted to pixels. The false argument leaves no spacing
        // on the outer edges.
        mRvImg.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mRvImgInfo.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));

        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int p) {
                // The delete callback can report -1 or a stale position, so the list is changed
                // only when p is a valid index.
                if (p != -1) {
                    if (localMediaList.size() > p) {
                        localMediaList.remove(p);
                        mAdapter.notifyItemRemoved(p);
                        Log.e("getUpdInfo del: ", localMediaList.toString());
                        // After a removal, the items after p move down one place. Rebinding that
                        // range updates the positions their delete buttons report.
                        mAdapter.notifyItemRangeChanged(p, localMediaList.size());
                    }

                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        // The detail picture grid repeats the product grid setup but reads and writes
        // localMediaList_msg and uses its own add listener.
        mRvImgInfoAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener_msg, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int p) {
                if (p != -1) {
                    if (localMediaList_msg.size() > p) {
                        localMediaList_msg.remove(p);
                        mRvImgInfoAdapter.notifyItemRemoved(p);
                        Log.e("getUpdInfo del: ", localMediaList_msg.toString());
                        mRvImgInfoAdapter.notifyItemRangeChanged(p, localMediaList_msg.size());
                    }

                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImg.setAdapter(mAdapter);
        // Tapping a picture opens a preview of the adapter's current list at that position. An
        // empty list is skipped.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> list = mAdapter.getData();
            if (list.size() > 0) {
                Utils.ckPicture(AddGoodsActivity.this, position, list);
            }
        });
        mRvImgInfoAdapter.setSelectMax(maxSelectNum);
        mRvImgInfo.setAdapter(mRvImgInfoAdapter);
        mRvImgInfoAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> list = mRvImgInfoAdapter.getData();
            if (list.size() > 0) {
                Utils.ckPicture(AddGoodsActivity.this, position, list);
            }
        });
    }


    /**
     * The final step of the submit chain. It hides the progress shown in onClick and returns
     * result code 27 to the screen that started this one before closing.
     */
    @Override
    public void hfwyxsetGoodsSuccess() {
        hideProgress();
        setResult(27);
        finish();
    }

    @Override
    public void getTokenSuccess(TokenModel model) {
        // Runs after presenter.getToken. The token is stored first because every put in the chain
        // reads mToken, and the chain then starts at num, which onClick has reset to 0.
        mToken = model.getData();
        QiNiuImg();
    }

    private void QiNiuImg() {
        // Uploads localMediaList.get(num). The submit checks guarantee the list is not empty
        // before the first call. Each completion callback calls this method again, so pictures go
        // up strictly one after another.
        UploadManager uploadManager = new UploadManager();
        // The counter is bumped before the key is built, so the first key of the app session ends
        // in "1".
        qiniubiaoshi++;
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        // On success, the returned key is appended to goodsimg. If the JSON has no
                        // "key", the stack trace is printed and the chain still moves on to the
                        // next picture.
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                if (StringUtil.isBlank(goodsimg)) {
                                    goodsimg = res.getString("key");
                                } else {
                                    goodsimg = goodsimg + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // With 3 pictures, num goes 1, 2, 3. At 3 it equals the list size, and
                            // control passes to the detail picture uploads.
                            num++;
                            Log.e("onResult1: ", "" + num);
                            if (num < localMediaList.size()) {
                                QiNiuImg();
                            } else {
                                QiNiuImgMsg();
                            }

                        } else {
                            // A failed upload stops the chain: no further put is made, the
                            // progress is hidden and the user must tap publish again. The next
                            // attempt rebuilds goodsimg and goodsmsg from scratch.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                        }
                    }
                }, null);
    }

    /**
     * The second half of the chain, called only after every product picture has uploaded. It walks
     * localMediaList_msg with nummsg, collects keys into goodsmsg and then sends the request.
     */
    private void QiNiuImgMsg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        uploadManager.put(localMediaList_msg.get(nummsg).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                if (StringUtil.isBlank(goodsmsg)) {
                                    goodsmsg = res.getString("key");
                                } else {
                                    goodsmsg = goodsmsg + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            nummsg++;
                            Log.e("onResult1: ", "" + nummsg);
                            if (nummsg < localMediaList_msg.size()) {
                                QiNiuImgMsg();
                            } else {
                                // The request is completed only here, once both key strings are
                                // final. organ_id and area_id are copied in at this point as well.
                                postAddGoods.setOrgan_id(organ_id);
                                postAddGoods.setArea_id(area_id);
                                postAddGoods.setGoodsimg(goodsimg);
                                postAddGoods.setGoodsmsg(goodsmsg);
                                Gson gson = new Gson();
                                String ss = gson.toJson(postAddGoods);
                                Log.e("complete: ", ss);
                                // The presenter reports success through hfwyxsetGoodsSuccess,
                                // which closes the screen.
                                presenter.hfwyxsetGoods(postAddGoods);
                            }

                        } else {
                            // As with a product picture failure, the chain stops and both indexes
                            // go back to 0. Keys already uploaded are dropped on the next submit,
                            // because onClick clears both key strings.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                            nummsg = 0;
                        }
                    }
                }, null);
    }

    /**
     * Restores the placeholder image, hides the delete and play icons, and clears the video key
     * both here and in the request, so the submit check asks for a video again.
     */
    public void delCkick(){
        mIvVideo.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        goodsvideo = "";
        postAddGoods.setGoodsvideo(goodsvideo);
    }
    public void getVideoClick(){
        // No video yet means record one. Once a video exists, tapping it plays that video with a
        // thumbnail made by StringUtil.getVideoImg.
        if(StringUtil.isBlank(goodsvideo)){
            //视频
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            // The reason dialog is shown only before the first system prompt. A
                            // later denial goes through the settings dialog below instead.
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
                            // Recording starts only when all four permissions are granted. A
                            // partial grant does nothing.
                            if (allGranted) {
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }
                        }
                    });
        }else{
            TikTokActivity.startActivty(getTargetActivity(), "http://img.shop-media.example/"+goodsvideo, StringUtil.getVideoImg("http://img.shop-media.example/"+goodsvideo));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result code must both match for each branch. For the pickers, the
        // screen returns the same constant it was started with.
        if (data != null) {
            // The recorder returns the video key in the "mp4" extra. That key is kept locally and
            // in the request, the play and delete icons appear, and a thumbnail URL derived from
            // the key is loaded into the video view.
            if (requestCode == 6 && resultCode == 9) {
                goodsvideo = data.getStringExtra("mp4");
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvDel.setVisibility(View.VISIBLE);
                postAddGoods.setGoodsvideo(goodsvideo);
                GlideUtils.loadImageView(getTargetActivity(),StringUtil.getVideoImg("http://img.shop-media.example/"+goodsvideo),mIvVideo);
            }
            // The unit also updates both price suffixes, so choosing "斤" shows "元/斤" next to each
            // price field.
            if(requestCode == Constants.GOOD_ADD_DANWEI && resultCode == Constants.GOOD_ADD_DANWEI){
                danwei = StringUtil.checkStringBlank(data.getStringExtra("danwei"));
                mTvDanwei.setText(danwei);
                mTvPingtaijiaDanwei.setText("元/"+danwei);
                mTvPlusDanwei.setText("元/"+danwei);
                postAddGoods.setDanwei_name(danwei);
            }
            // Only the id goes into the request. The name is used for display only, and the brand
            // branch below follows the same rule.
            if(requestCode == Constants.GOOD_ADD_CATE && resultCode == Constants.GOOD_ADD_CATE){
                cate_id = StringUtil.checkStringBlank(data.getStringExtra("cate_id"));
                cate_name = StringUtil.checkStringBlank(data.getStringExtra("cate_name"));
                mTvFenlei.setText(cate_name);
                postAddGoods.setCate_id(cate_id);
            }
            if(requestCode == Constants.GOOD_ADD_PINPAI && resultCode == Constants.GOOD_ADD_PINPAI){
                pinpai_id = StringUtil.checkStringBlank(data.getStringExtra("pinpai_id"));
                pinpai_name = StringUtil.checkStringBlank(data.getStringExtra("pinpai_name"));
                mTvPinpai.setText(pinpai_name);
                postAddGoods.setPinpai_id(pinpai_id);
            }
        }
    }

    /**
     * Tapping the add cell of the product grid opens the picker through selImg.
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };
    /**
     * Pictures chosen for the product grid. It is replaced as a whole by each picker result and
     * shrunk by the delete callback. The submit check requires at least one picture, and QiNiuImg
     * reads items by index.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    private void selImg() {
        // The current adapter data is passed as the existing selection. This way the picker starts
        // from what is shown, and its result replaces the list instead of adding to it.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 结果回调
                localMediaList = result;
                // The picker result becomes the new list and the adapter redraws it in full,
                // because any number of items may have changed.
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }

    private NewGridImageAdapter mRvImgInfoAdapter;
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener_msg = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImgMsg();
        }
    };
    /**
     * Detail pictures, handled like localMediaList but uploaded by QiNiuImgMsg into goodsmsg.
     */
    List<LocalMedia> localMediaList_msg = new ArrayList<>();


    private void selImgMsg() {
        // Same flow as selImg, using the detail adapter's data and list.
        Utils.scdjxcandxj(this, maxSelectNum, mRvImgInfoAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 结果回调
                localMediaList_msg = result;
                mRvImgInfoAdapter.setList(localMediaList_msg);
                mRvImgInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }

    /**
     * All bound views share one handler. Every picker is started with a bundle whose "type" is
     * "add", and its result comes back through onActivityResult.
     */
    @OnClick({R.id.rl_choose_fenlei,R.id.rl_choose_danwei,R.id.ll_ziti, R.id.ll_peisong, R.id.rl_choose_pinpai,R.id.tv_fabu,R.id.iv_del,R.id.iv_video ,R.id.iv_video_play})
    @Override
    public void onClick(View v) {
        // The body runs only when Utils.isFastClick returns true, so a tap it rejects has no
        // effect at all.
        if (Utils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("type","add");
            switch (v.getId()) {
                // The two delivery options act as one radio pair. Each sets its own icon and
                // colour to selected, resets the other, and stores "2" for self pickup or "1" for
                // delivery.
                case R.id.ll_ziti:
                    mIvZiti.setImageResource(R.mipmap.ic_check_money_on);
                    mTvZiti.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mIvPeisong.setImageResource(R.mipmap.ic_check_off);
                    mTvPeisong.setTextColor(getResources().getColor(R.color.first_level_title));
                    postAddGoods.setPeisong("2");
                    break;
                case R.id.ll_peisong:
                    mIvPeisong.setImageResource(R.mipmap.ic_check_money_on);
                    mTvPeisong.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mIvZiti.setImageResource(R.mipmap.ic_check_off);
                    mTvZiti.setTextColor(getResources().getColor(R.color.first_level_title));
                    postAddGoods.setPeisong("1");
                    break;
                case R.id.rl_choose_pinpai:
                    startActivityForResult(PinpailistActivity.class,bundle,Constants.GOOD_ADD_PINPAI);
                    //选择品牌
                    break;
                case R.id.rl_choose_fenlei:
                    startActivityForResult(CatelistActivity.class,bundle,Constants.GOOD_ADD_CATE);
                    //选择分类
                    break;
                case R.id.rl_choose_danwei:
                    startActivityForResult(DanweilistActivity.class,bundle,Constants.GOOD_ADD_DANWEI);
                    //选择单位
                    break;
                case R.id.iv_video:
                case R.id.iv_video_play:
                    //视频
                    getVideoClick();
                    break;
                case R.id.iv_del:
                    //删除视频
                    delCkick();
                    break;
                case R.id.tv_fabu:
                    // Text fields are read and trimmed only at publish time, so edits made before
                    // the tap are all picked up.
                    goodsname = mEdName.getText().toString().trim();
                    xiangou = mEdNum.getText().toString().trim();
                    price =  mEdPingtaijia.getText().toString().trim();
                    plus_price =  mEdPlusPrice.getText().toString().trim();
                    xuzhi =  mEdGouwuXuzhi.getText().toString().trim();
                    // The checks run in a fixed order, and the first failure shows its message and
                    // stops. Category, unit, brand and video come from picker or recorder results
                    // already stored in postAddGoods, while the other fields come from the text
                    // just read.
                    postAddGoods.setXiangou(xiangou);
                    postAddGoods.setGoodsname(goodsname);
                    // Prices are sent in hundredths of a yuan as a double string, e.g. "12.5"
                    // becomes "1250.0". Blank or non-numeric text is left empty so the checks
                    // below report it.
                    postAddGoods.setPrice(toFen(price));
                    postAddGoods.setPlus_price(toFen(plus_price));
                    postAddGoods.setXuzhi(xuzhi);
                    //提交
                    if(StringUtil.isBlank(postAddGoods.getGoodsname())){
                        showToast("请输入商品名称");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getCate_id())){
                        showToast("请选择商品分类");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getDanwei_name())){
                        showToast("请选择商品单位");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getPinpai_id())){
                        showToast("请选择商品品牌");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getStatus())){
                        showToast("请选择商品上架状态");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getXiangou())){
                        showToast("请输入限购数量");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getPeisong())){
                        showToast("请选择是否配送");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getPrice())){
                        showToast("请输入平台价");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getPlus_price())){
                        showToast("请输入PLUS价");
                        return;
                    }
                    // Both picture lists must be non-empty, because QiNiuImg and QiNiuImgMsg read
                    // index 0 without checking.
                    if(localMediaList.size() == 0){
                        showToast("请添加商品图片");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getGoodsvideo())){
                        showToast("请上传视频");
                        return;
                    }
                    if(StringUtil.isBlank(postAddGoods.getXuzhi())){
                        showToast("请输入购物须知");
                        return;
                    }
                    if(localMediaList_msg.size() == 0){
                        showToast("请添加详情图片");
                        return;
                    }
                    // The connection check comes last, so a missing field is reported even when
                    // offline.
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }
                    // Indexes and key strings are reset before the token request, so a retry after
                    // a failed upload starts from the first picture with no keys left over from
                    // the earlier attempt.
                    showProgress();
                    num = 0;
                    nummsg = 0;
                    // 重新提交时清空上次已上传的图片key
                    goodsimg = "";
                    goodsmsg = "";
                    // Nothing is uploaded here. The upload chain starts only when the presenter
                    // calls getTokenSuccess.
                    presenter.getToken();
            }
        }
    }

}
