/*
 * Screen for publishing an activity. It collects a category, an activity kind (top-up or sign-up),
 * a title, images, an optional video, details, a phone number and start and end dates, then
 * uploads the images to Qiniu one at a time and posts the form through the presenter. fabuClick
 * validates the form and asks the presenter for an upload token. huaifuwanggetTokenSuccess stores
 * that token and starts QiNiuImg, which walks localMediaList through the shared index num and
 * joins the returned keys into mImg. After the last image it builds a PostHuoDongFaBuModel whose
 * extra payload depends on hd_type, and hfw_fabu_huodongSuccess ends the screen with result code
 * 1.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.obvotra.jsyapp.adapter.HuoDongChongZhiAdapter;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;
import com.obvotra.jsyapp.bean.PostHuoDongFaBuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.HuoDongfabuContract;
import com.obvotra.jsyapp.presenter.HuoDongfabuPresenter;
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
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongfabuActivity extends BaseTitleActivity<HuoDongfabuContract.HuoDongfabuPresenter> implements
        HuoDongfabuContract.HuoDongfabuView<HuoDongfabuContract.HuoDongfabuPresenter> {
    //开始时间
    private String start_time="";
    //结束时间
    private String end_time="";
    //活动分类
    private String hd_type="";
    /**
     * Sign-up fee as typed text, where "0" means free. The fee field's watcher and chooseWu keep
     * it in step with the free checkbox, and fabuClick re-reads it from the field before
     * validating; it is posted only when hd_type is "2".
     */
    private String baomingfei="0";
    //发布分类id
    private String mFwTypeId = "";
    //地区id
    private String area_id = "";
    //本地机构id
    private String mOrganId = "";
    //七牛上传成功后的地址
    private String mImg = "";
    /**
     * Video address returned by the recorder (request code 6, result code 9). When it is blank,
     * getVideoClick records a new video; otherwise it plays this one. It is posted as video_url
     * even when empty, because the video is optional.
     */
    private String mp4Url = "";
    /**
     * Local path returned by the recorder; it is used only to build the thumbnail and is cleared
     * together with mp4Url in delCkick.
     */
    private String mp4Old = "";
    //本地手机号码
    private String mMobile = "";
    //七牛上传用的token
    private String mToken = "";
    //标题
    private String title = "";
    //详情
    private String detail = "";
    //联系电话
    private String tel = "";
    //最多可选图片数量
    private int maxSelectNum = 9;
    //当前上传的图片下标
    private int num = 0;
    /**
     * Incremented before every upload attempt, including the retry after a failed one.
     */
    private int qiniubiaoshi = 0;
    /**
     * Set in fabuClick: it stays true only if every top-up row has both amounts filled.
     */
    private boolean chongZhiCanpost = false;
    private EditText mTvDetailFwFbHfw;
    private ImageView mIvDel;
    private TextView mTvFenleiFabu;
    private EditText mTvTitleFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private ImageView mIvVideoPlay;
    private RecyclerView mRvImgFwFbHfw;
    private EditText mTvTelFwFbHfw;
    private EditText mEdbaomingfei;
    /**
     * Holds the top-up rows; initImg seeds it with one blank row and addChongZhi appends more.
     */
    private RecyclerView rv_chongzhi;
    private HuoDongChongZhiAdapter huoDongChongZhiAdapter;
    private NewGridImageAdapter mAdapter;
    /**
     * Images picked for upload. selImg replaces the whole list, the delete callback removes from
     * it by position, and QiNiuImg reads it by num.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * The pattern has no separator between the date and the hour, and it only goes down to
     * seconds. A random UUID keeps names of other devices apart, and the counter appended in
     * QiNiuImg those of this screen.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }
    /**
     * Shows the chosen activity kind from showSelChanPin.
     */
    private TextView mtvType;
    /**
     * Rebuilt on each tap of chooseTimeStarClick; pvEndTime works the same way through
     * chooseTimeEndClick.
     */
    TimePickerView pvStartTime;
    TimePickerView pvEndTime;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Free-fee checkbox icon; its on image matches choose being true.
     */
    private ImageView iv_choose_wu;
    /**
     * Both panels start hidden, and showSelChanPin shows exactly one of them once a kind is
     * picked.
     */
    private LinearLayout ll_baoming;
    private LinearLayout ll_chongzhi;
    /**
     * Binds the views and hides both kind-specific panels until a kind is chosen.
     */
    @Override
    public void initView() {
        mIvDel = findViewById(R.id.iv_del);
        mTvFenleiFabu = findViewById(R.id.tv_fenlei_fabu);
        mtvType = findViewById(R.id.tv_type);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        iv_choose_wu = findViewById(R.id.iv_choose_wu);
        mRvImgFwFbHfw = findViewById(R.id.rv_img_fw_fb_hfw);
        rv_chongzhi = findViewById(R.id.rv_chongzhi);
        mTvDetailFwFbHfw = findViewById(R.id.tv_detail_fw_fb_hfw);
        mTvTelFwFbHfw = findViewById(R.id.tv_tel_fw_fb_hfw);
        mEdbaomingfei = findViewById(R.id.ed_baomingfei);

        ll_chongzhi = findViewById(R.id.ll_chongzhi);
        ll_baoming = findViewById(R.id.ll_baoming);
        ll_chongzhi.setVisibility(View.GONE);
        ll_baoming.setVisibility(View.GONE);
        // Calls to setText in chooseWu also pass through this watcher, so the field, the checkbox
        // and baomingfei always end up agreeing.
        mEdbaomingfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The box is ticked only for exactly "0" after trimming. For example, "0" sets
                // free, while "00" or blank unticks it and stores "00" or "" as the fee.
                String string = s.toString().trim();
                if( string.equals("0") ){
                    baomingfei="0";
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_money_on);
                    choose = true;
                }else{
                    baomingfei=s.toString().trim();
                    iv_choose_wu.setImageResource(R.mipmap.ic_check_off);
                    choose = false;
                }
            }
        });
    }

    /**
     * Creates the presenter before any click can ask it for a token, then loads the area, organ
     * and mobile values from preferences and prefills the phone field with the stored mobile
     * number.
     */
    @Override
    public void initData() {
        presenter = new HuoDongfabuPresenter(this);
        //拿到本地地区
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        //拿到本地机构id
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        //拿到本地手机号码
        mMobile = SharePreferencesUtil.getString(getTargetActivity(),"mobile");
        mTvTelFwFbHfw.setText(mMobile);
        title();
        //初始化图片adapater
        initImg();
        // Dates are kept as epoch seconds in string form, the same unit the pickers write. For
        // example, 12,345,678 ms becomes "12345". end_time has no default, so the user must pick
        // it.
        start_time=TimeUtils.getCurTimeMills() / 1000+"";
        tv_start_time.setText( StringUtil.times(start_time,"yyyy-MM-dd"));
    }

    /**
     * Sets up a three-column image grid with 10dp spacing, limited to maxSelectNum images, and the
     * top-up list.
     */
    private void initImg() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter
                .onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Skips -1 and out-of-range positions. It removes the image from localMediaList so
                // the upload loop no longer sees it, then rebinds the following items so their
                // positions shift down.
                if (position != -1 && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    Log.e("getUpdInfo del: ", localMediaList.toString());
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);

        // Tapping an image previews the adapter's data starting at that position; nothing happens
        // when the grid is empty.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                Utils.ckPicture(HuoDongfabuActivity.this, position, selectList);
            }
        });
        rv_chongzhi.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        huoDongChongZhiAdapter = new HuoDongChongZhiAdapter(HuoDongfabuActivity.this);
        rv_chongzhi.setAdapter(huoDongChongZhiAdapter);
        // One blank row makes sure at least one top-up row exists; fabuClick rejects it until both
        // amounts are filled.
        PostHuoDongFaBuModel.CzlistBean czlistBean = new PostHuoDongFaBuModel.CzlistBean();
        czlistBean.setMoney2("");
        czlistBean.setMoney1("");
        huoDongChongZhiAdapter.addItem(czlistBean);
    }

    private void title() {
        //设置左侧返回键
        setLeft();
        //设置标题
        setTitle("发布活动");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_huodong;
    }

    /**
     * fabuClick has already reset num and mImg, so the upload chain starts with the first image.
     */
    @Override
    public void huaifuwanggetTokenSuccess(TokenModel bean) {
        mToken = bean.getData();
        QiNiuImg();
    }

    /**
     * Uploads only the image at index num. The next call comes only from the completion handler,
     * so images are uploaded one after another, in list order.
     */
    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        Log.e("onResult0: ", num + "");
        // The key is a second-resolution timestamp and a random UUID plus a counter that is never
        // reset, so two uploads in the same second still get different keys. For example, a third
        // upload in that second ends in "3".
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Keys are joined with commas in upload order. For example, keys a, b and
                        // c give "a,b,c".
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                if (StringUtil.isBlank(mImg)) {
                                    mImg = response.getString("key");
                                } else {
                                    mImg = (mImg + "," + response.getString("key"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            num++;
                            Log.e("onResult1: ", num + "");
                            // While images remain, it recurses. After the last one it checks the
                            // network before building and posting the form.
                            if (num < localMediaList.size()) {
                                QiNiuImg();
                            } else {
                                if (!NetUtils.isConnected(getTargetActivity())) {//判断网络状态
                                    // When offline, it hides the progress and posts nothing. A
                                    // later tap of publish clears mImg and uploads every image
                                    // again.
                                    hideProgress();
                                    showToast("网络链接失败，请检查网络!");
                                } else {
                                    PostHuoDongFaBuModel postFwModel = new PostHuoDongFaBuModel();
                                    postFwModel.setTitle(title);
                                    postFwModel.setHd_type_id(mFwTypeId);
                                    postFwModel.setVideo_url(mp4Url);
                                    postFwModel.setImg_url(mImg);
                                    postFwModel.setDetail(detail);
                                    postFwModel.setMobile(tel);
                                    postFwModel.setOrgan_id(mOrganId);
                                    postFwModel.setArea_id(area_id);
                                    postFwModel.setUser_id(StringUtil.getUserId());
                                    postFwModel.setStart_time(start_time);
                                    postFwModel.setEnd_time(end_time);
                                    postFwModel.setHd_type(hd_type);
                                    // Kind "2" sends the fee; any other kind sends the top-up rows
                                    // as the adapter holds them.
                                    if(hd_type.equals("2")){
                                        postFwModel.setBaomingfei(baomingfei);
                                    }else {
                                        postFwModel.setCzlist(huoDongChongZhiAdapter.getData());
                                    }
                                    // The progress dialog stays up until hfw_fabu_huodongSuccess
                                    // hides it.
                                    presenter.hfw_fabu_huodong(postFwModel);
                                    Gson gson = new Gson();
                                    Log.e("post",gson.toJson(postFwModel));
                                }
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            Log.e("qiniu1", info.toString());
                            // A failed upload stops the chain and resets num, so the next try
                            // starts again from the first image.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            num = 0;
                        }
                    }
                }, null);

    }

    /**
     * Opens the category list with request code 1; onActivityResult takes result code 3 from it.
     */
    public void chooseFenleiClick(View view) {
        startActivityForResult(HuoDongFaBuTypeListActivity.class,1);
    }

    private OptionsPickerView mOptionsPickerView;
    /**
     * The order of the two options matters, because showSelChanPin turns the chosen index into
     * hd_type.
     */
    public void selTypeClick(View v) {
        List<String> typeNames = new ArrayList<>();
        typeNames.add("充值");
        typeNames.add("报名");
        showSelChanPin(typeNames);
    }
    private void showSelChanPin(List<String> typeNames) {
        mOptionsPickerView = new OptionsPickerBuilder(HuoDongfabuActivity.this, new
                OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View view) {
                        mtvType.setText(StringUtil.checkStringBlank(typeNames.get(options1)));
                        //1 充值，2 报名
                        hd_type = (options1+1)+"";
                        if( hd_type.equals("1")){
                            ll_baoming.setVisibility(View.GONE);
                            ll_chongzhi.setVisibility(View.VISIBLE);
                        }else if( hd_type.equals("2")){
                            ll_chongzhi.setVisibility(View.GONE);
                            ll_baoming.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮的颜色
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // Builds a new picker on every tap, hides the soft keyboard, then shows the picker.
        mOptionsPickerView.setPicker(typeNames);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }
    //发布的点击事件
    public void fabuClick(View v) {
        // Utils.isFastClick returning false ends the tap here without doing anything.
        if (!Utils.isFastClick()) {
            return;
        }
        //拿到标题
         title = mTvTitleFwFbHfw.getText().toString().trim();
        //拿到详情
         detail = mTvDetailFwFbHfw.getText().toString().trim();
        //拿到联系电话
         tel = mTvTelFwFbHfw.getText().toString().trim();
        // The fee field is read again here, so what it shows is what gets checked and posted.
        baomingfei = mEdbaomingfei.getText().toString().trim();
        // The first failing check shows its toast and stops, so each tap shows at most one
        // message. Images are required; the video is not checked.
        if (StringUtil.isBlank(mFwTypeId)) {
            showToast("请选择发布分类");
        }else if (StringUtil.isBlank(hd_type)) {
            showToast("请选择服务分类");
        }else if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
        }else if (localMediaList.size()==0) {
            showToast("请上传图片");
        }else if (StringUtil.isBlank(detail)) {
            showToast("请输入详情描述");
        } else if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
        } else if (StringUtil.isBlank(start_time)) {
            showToast("请选择开始时间");
        } else if (StringUtil.isBlank(end_time)) {
            showToast("请选择结束时间");
        } else {
            // Resets the upload index and the joined keys so that a retry after a failure starts
            // clean.
            num = 0;
            mImg = "";
            if(hd_type.equals("1")){//如果是充值
                    chongZhiCanpost = true;
                List<PostHuoDongFaBuModel.CzlistBean> list = huoDongChongZhiAdapter.getData();
                for(PostHuoDongFaBuModel.CzlistBean bean : list){
                    // A single blank amount in any row blocks the post. If the list has no rows,
                    // the flag stays true.
                    if(StringUtil.isBlank(bean.getMoney1()) || StringUtil.isBlank(bean.getMoney2())){
                        chongZhiCanpost = false;
                    }
                }
                if (!chongZhiCanpost) {
                    showToast("请完善充值设置");
                }
                else {
                    // Progress stays visible until success, an upload failure or the offline check
                    // hides it.
                    showProgress();
                    presenter.huaifuwanggetToken();
                }
            }else {
                // Any non-blank fee passes, including "0" for free.
                if (StringUtil.isBlank(baomingfei)) {
                    showToast("请输入报名费");
                } else {
                    showProgress();
                    presenter.huaifuwanggetToken();
                }
            }
        }
    }

    //视频删除点击事件
    public void delCkick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Restores the placeholder and clears both video fields, so the next tap of the video area
        // records again.
        mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        mp4Url = "";
        mp4Old = "";
    }

    public void getVideoClick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
        // With no video yet, it asks for camera, audio and storage permissions and opens the
        // recorder only when all are granted. Otherwise it plays the uploaded video from a fixed
        // base address plus mp4Url, using the cover returned by StringUtil.getVideoImg.
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String>
                                deniedList, boolean beforeRequest) {
                            // The reason dialog appears only before the first request, not after a
                            // denial.
                            if (beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频",
                                        "我已明白");
                            }
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope forwardScope, List<String>
                                forwardList) {
                            // Shown for permissions that can only be granted in system settings.
                            forwardScope.showForwardToSettingsDialog(forwardList, "允许访问才能发布视频", "去设置",
                                    "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String>
                                deniedList) {
                            // If only some permissions are granted, nothing happens.
                            if (allGranted) {
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }
                        }
                    });
        } else {
            TikTokActivity.startActivty(getTargetActivity(), "http://img.demo-media.example/" + mp4Url, StringUtil
                    .getVideoImg("http://img.demo-media.example/" + mp4Url));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored. Request 6 with result 9 comes back from the recorder, and
        // request 1 with result 3 from the category list.
        if (data != null) {
            //录制视频返回
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                // The thumbnail is taken from the local file mp4Old, not from the returned
                // address.
                Bitmap bitmap = Utils.compressImage(Utils.getVideoThumb(mp4Old));
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(bitmap);
                mIvDel.setVisibility(View.VISIBLE);
            }
            //选择发布分类返回
            if (requestCode == 1 && resultCode == 3) {
                // The category id stored here is the first thing fabuClick checks.
                HuoDongFaBuTypeListModel.DataBean item = (HuoDongFaBuTypeListModel.DataBean) data
                        .getSerializableExtra(HuoDongFaBuTypeListActivity.TYPE_BEAN);
                mTvFenleiFabu.setText(StringUtil.checkStringBlank(item.getHdtype_name()));
                mFwTypeId = StringUtil.checkStringBlank(item.getHd_type_id());
            }
        }
    }

    /**
     * Tapping the add tile in the image grid opens the picker.
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };

    /**
     * 添加图片
     */
    private void selImg() {
        // Opens the picker with the adapter's current images preselected and a cap of nine. The
        // result replaces localMediaList completely, so an image deselected in the picker is
        // dropped; cancelling keeps the current list.
        Utils.scdjxcandxj(HuoDongfabuActivity.this, maxSelectNum, mAdapter.getData(), true, new
                OnResultCallbackListener<LocalMedia>() {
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
    public void hfw_fabu_huodongSuccess(BaseBean bean) {
        showToast(bean.getMsg());
        setResult(1);
        hideProgress();
        closeActivity();
    }
    /**
     * Tracks the free-fee checkbox; it starts false even though baomingfei starts as "0".
     */
    private boolean choose = false;
    public void chooseWu(View v){
        // `choose ^= true` flips the flag and returns the new value. A new false unticks the box
        // and clears the fee; a new true sets the fee to "0".
        if(!(choose ^= true)){
            iv_choose_wu.setImageResource(R.mipmap.ic_check_off);
            baomingfei="";
            mEdbaomingfei.setText("");
        }else{
            baomingfei="0";
            mEdbaomingfei.setText("0");
            iv_choose_wu.setImageResource(R.mipmap.ic_check_money_on);
        }
    }

    /**
     * Appends a blank top-up row, which must be filled in before fabuClick lets the form post.
     */
    public void addChongZhi(View v){
        PostHuoDongFaBuModel.CzlistBean czlistBean = new PostHuoDongFaBuModel.CzlistBean();
        czlistBean.setMoney2("");
        czlistBean.setMoney1("");
        huoDongChongZhiAdapter.addItem(czlistBean);
    }
    /**
     * Hides the keyboard, builds a new start-date picker and shows it; chooseTimeEndClick does the
     * same for the end date.
     */
    public void chooseTimeStarClick(View view){
        KeyboardUtils.hideSoftInput(getTargetActivity());
        initStartDatePick();
        pvStartTime.show();
    }
    public void chooseTimeEndClick(View view){
        KeyboardUtils.hideSoftInput(getTargetActivity());
        initEndDatePick();
        pvEndTime.show();
    }
    /**
     * Date-only picker (year, month and day). The choice is stored as epoch seconds and shown as
     * yyyy-MM-dd; for example, a Date whose getTime is 86,400,000 stores "86400".
     */
    private void initStartDatePick() {
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("onTimeSelect.start: ", date + "");
                String string = TimeUtils.dateToString(date, "yyyy-MM-dd");
                start_time = date.getTime()/1000+"";
                tv_start_time.setText(string);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isCenterLabel(true) //是否显示标签
                .build();
    }
    /**
     * Same date-only picker as the start date, writing end_time. Its reference is replaced on
     * every call.
     */
    private void initEndDatePick() {
        if (pvEndTime != null) {
            pvEndTime = null;
        }
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String string = TimeUtils.dateToString(date, "yyyy-MM-dd");
                end_time = date.getTime()/1000+"";
                tv_end_time.setText(string);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isCenterLabel(true) //是否显示标签
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
    }

}
