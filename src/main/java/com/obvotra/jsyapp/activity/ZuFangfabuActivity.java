/*
 * Runs the form screen for publishing a rental house listing, from loading picker options to
 * uploading images and posting the listing. initData reads the stored user, area, organ and phone
 * values and asks the presenter for layout and orientation options, and later presenter callbacks
 * fill the pickers. Picker selections and the image selector fill the fields, the image list and
 * the result of the optional video record screen. fabuClick checks the fields, then asks for an
 * upload token. QiNiuImg then uploads the images one at a time, joins their keys and sends one
 * PostZuFangfabuModel through the presenter. On success the screen sets result 1 and closes.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostZuFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.contract.ZuFangfabuContract;
import com.obvotra.jsyapp.presenter.ZuFangfabuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PermissionUtil;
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
 * Serves as the presenter's view and as the click listener for the form rows and buttons; each
 * presenter success callback moves the flow to its next step.
 */
public class ZuFangfabuActivity extends BaseTitleActivity<ZuFangfabuContract.ZuFangfabuPresenter>
        implements ZuFangfabuContract.ZuFangfabuView<ZuFangfabuContract.ZuFangfabuPresenter>, View.OnClickListener {
    private TextView mEdDizhiMore;
    private EditText mEdFangwuJiesao;
    private EditText mEdMianji;
    private EditText mEdPhone;
    private EditText mEdShoujia;
    private ImageView mIvDel;
    private ImageView mIvVideoFwFbHfw;
    private ImageView mIvVideoPlay;
    private RelativeLayout mRlChaoxiang;
    private RelativeLayout mRlDizhi;
    private RelativeLayout mRlHuxing;
    private RecyclerView mRvImgFwFbHfw;
    private TextView mTvChaoxiang;
    private TextView mTvDizhi;
    private TextView mTvFabuFuwu;
    private TextView mTvHuxing;
    private EditText mTvTitleFwFbHfw;
    private String price = "";//价格
    private String mianji = "";//面积
    private String huxing = "";//户型
    /**
     * Read from preferences in initData; it is both the key for loading the community list and a
     * field of the posted listing.
     */
    private String area_id = "";//区域id
    /**
     * Filled once in initData, together with mOrganId, and copied into every post.
     */
    private String mUserId = "";
    private String mOrganId = "";


    /**
     * Comma-joined upload keys in image order; fabuClick clears it before each publish attempt and
     * QiNiuImg appends to it.
     */
    private String mImg = "";
    /**
     * A blank value means no video, which makes getVideoClick open the recorder instead of the
     * player; it is posted as video_url even when blank.
     */
    private String mp4Url = "";
    /**
     * Local path of the recorded video, used only to build its thumbnail in onActivityResult;
     * delCkick clears it with mp4Url.
     */
    private String mp4Old = "";
    private String mMobile = "";
    /**
     * Set by huaifuwanggetTokenSuccess and reused for every image upload in that publish run.
     */
    private String mToken = "";

    /**
     * title, detail, tel and the other form strings below are copied from the inputs in fabuClick;
     * huxing and chaoxiang are set only by their pickers.
     */
    private String title = "";
    private String detail = "";
    private String tel = "";
    private String louceng = "";
    private String chaoxiang = "";
    private EditText medLouceng;
    /**
     * Set only by the community picker; a blank value stops fabuClick with the area prompt.
     */
    private String xiaoqu_id = "";
    private String address = "";
    //设置权限
    AlertDialog mPermissionDialog;

    /**
     * Posted unchanged as the listing type.
     */
    private String type = "2";


    @Override
    public int setContentView() {
        return R.layout.activity_fabu_zufang;
    }

    /**
     * Names the uploaded file after the current time, down to the second, and a random UUID.
     * QiNiuImg adds a counter after it.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern has no separator between the day and the hour and contains colons; the name
        // is joined to a UUID, so the time part alone does not need to be unique.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        //图片名称 时间命名
        String photoName = dateFormat.format(date) + "_" + UUID.randomUUID().toString();
        return photoName;
    }

    @Override
    public void initView() {
        // All lookups must run before initData, which writes the stored phone into mEdPhone.
        medLouceng = (EditText) findViewById(R.id.ed_louceng);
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
        mEdFangwuJiesao = findViewById(R.id.ed_fangwu_jiesao);
        mRlDizhi = findViewById(R.id.rl_dizhi);
        mTvDizhi = findViewById(R.id.tv_dizhi);
        mEdDizhiMore = findViewById(R.id.ed_dizhi_more);
        mEdPhone = findViewById(R.id.ed_phone);
        mTvFabuFuwu = findViewById(R.id.tv_fabu_fuwu);
        mIvDel = findViewById(R.id.iv_del);
        // Only these five views are routed through onClick; the delete icon gets no listener here.
        mIvVideoFwFbHfw.setOnClickListener(this);
        mTvFabuFuwu.setOnClickListener(this);
        mRlHuxing.setOnClickListener(this);
        mRlChaoxiang.setOnClickListener(this);
        mRlDizhi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter is created before any call through it, and onClick and every later
        // callback depend on it.
        presenter = new ZuFangfabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(),"area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(),"mobile");
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布租房");
        showV10(true);
        initImg();
        // The reply arrives later in secondHouseDataSuccess; until then the layout and orientation
        // lists are empty and their pickers show nothing.
        presenter.secondHouseData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fabu_fuwu://发布
                fabuClick();
                break;
            case R.id.iv_video_fw_fb_hfw://播放视频
                getVideoClick();
                break;
            case R.id.rl_huxing://户型
                // The picker reopens at the indexes last confirmed, kept in huxing_1 to huxing_3.
                showThreeChoose(huxingModel_1,huxingModel_2,huxingModel_3);
                break;
            case R.id.rl_chaoxiang://朝向
                // Reopens the picker on the current orientation; with no match, for example while
                // chaoxiang is still blank, it opens at index 0, and if values repeat the last
                // match wins.
                int position = 0;//数据回显
                for (int i = 0 ; i<chaoxiangModel.size();i++){
                    if (chaoxiang.equals(chaoxiangModel.get(i))){
                        position = i;
                    }
                }
                showOneChoose(chaoxiangModel,"chaoxiang",position);
                break;
            case R.id.rl_dizhi://所在地区-小区名称
                // The first tap only requests the list, and getxiaoqumsgSuccess then opens the
                // picker; later taps reuse the cached model.
                if(xiaoquModel == null){
                    presenter.getxiaoqumsg(area_id);
                }else {
                    // The option lists are cleared because showXiaoQuChoose appends to them, so a
                    // reopen would otherwise show every entry twice.
                    options1Items.clear();
                    options2Items.clear();
                    showXiaoQuChoose(xiaoquModel);
                }
                break;
        }
    }

    private List<String> huxingModel_1 = new ArrayList<>();
    private List<String> huxingModel_2 = new ArrayList<>();
    private List<String> huxingModel_3 = new ArrayList<>();
    private List<String> chaoxiangModel = new ArrayList<>();
    @Override
    public void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel) {
        // Assumes the layout data holds at least three lists, one for each picker column; each
        // list is replaced outright, not merged.
        huxingModel_1 = secondHouseDataModel.getData().getHuxing().get(0);
        huxingModel_2 = secondHouseDataModel.getData().getHuxing().get(1);
        huxingModel_3 = secondHouseDataModel.getData().getHuxing().get(2);
        chaoxiangModel = secondHouseDataModel.getData().getChaoxiang();
    }

    @Override
    public void releaseRentingHouseSuccess(BaseBean Model) {
        // Shows the server message, then hands result code 1 back to the caller before the
        // progress view is hidden and the screen closes.
        showToast(Model.getMsg());
        setResult(1);
        hideProgress();
        closeActivity();
    }


    /**
     * 选择弹框户型
     */
    private int huxing_1 = 0;
    /**
     * With huxing_1, these hold the three indexes last confirmed in the layout picker and are its
     * starting selection next time.
     */
    private int huxing_2 = 0;
    private int huxing_3 = 0;
    /**
     * A single picker field shared by the three pickers and replaced by whichever one opened last.
     */
    private OptionsPickerView mOptionsPickerView;

    /**
     * Builds a one-column picker over typeNames; only the "chaoxiang" type writes a value, and the
     * size check skips selections from an empty list.
     */
    private void showOneChoose(List<String> typeNames,String type,int position) {
        //条件选择器
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type.equals("chaoxiang") && options1 < typeNames.size()){
                    chaoxiang = typeNames.get(options1);
                    mTvChaoxiang .setText(chaoxiang);
                }
            }
        }).setSelectOptions(position).setOutSideCancelable(false).setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();
        mOptionsPickerView.setPicker(typeNames);
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    /**
     * Builds three independent columns with setNPicker, not linked levels; the label is the three
     * chosen strings joined with no separator, so "a", "b" and "c" give "abc".
     */
    private void showThreeChoose(List<String> typeNames_1,List<String> typeNames_2,List<String> typeNames_3) {
        //条件选择器
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Any empty column, for example before secondHouseDataSuccess has run, makes the
                // selection do nothing, so huxing stays blank.
                if (typeNames_1.isEmpty() || typeNames_2.isEmpty() || typeNames_3.isEmpty()) return;
                huxing = typeNames_1.get(options1)+typeNames_2.get(option2)+typeNames_3.get(options3);
                mTvHuxing.setText(huxing);
                huxing_1 = options1;
                huxing_2 = option2;
                huxing_3 = options3;
            }
        }).setSelectOptions(huxing_1,huxing_2,huxing_3).setOutSideCancelable(false).setCancelColor(getResources().getColor(R.color.cl_666666))
               .setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();
        mOptionsPickerView.setNPicker(typeNames_1,typeNames_2,typeNames_3);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    /**
     * Cached community tree; it stays null until a load returns data, so every tap before that
     * requests it again.
     */
    private XiaoquModel xiaoquModel = null;
    private List<String> options1Items = new ArrayList<>();//一级 数据集合
    /**
     * Entry i lists the child names of first-level entry i, which makes the picker levels linked.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级 数据集合
    @Override
    public void getxiaoqumsgSuccess(XiaoquModel xiaoquModel22) {
        // A reply with null data leaves the cache untouched and shows no picker.
        if (xiaoquModel22.getData() == null) return;
        xiaoquModel = xiaoquModel22;
        options1Items.clear();
        options2Items.clear();
        showXiaoQuChoose(xiaoquModel);
    }
    /**
     * The picker has two levels, so xiaoqu_3 only stores the third index it reports.
     */
    int xiaoqu_1 = 0, xiaoqu_2 = 0,xiaoqu_3 = 0;
    /**
     * Fills the two linked levels from the model and opens the picker, where each choice sets the
     * label, xiaoqu_id and the indexes to restore.
     */
    private void showXiaoQuChoose(XiaoquModel xiaoquModel) {
        //条件选择器
        mOptionsPickerView =  new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city_name = "";
                String area_name = "";
                if (xiaoquModel.getData().size()>0){
                    city_name = xiaoquModel.getData().get(options1).getName();
                    // A first-level entry with no children leaves area_name blank, so the label
                    // shows only the city name.
                    if (xiaoquModel.getData().get(options1).getChildren().size()>0) {
                        area_name =xiaoquModel.getData().get(options1).getChildren().get(option2).getName();
                    }
                }
                // The community id comes only from a child entry; picking a city with no children
                // clears xiaoqu_id, and fabuClick then asks for the area again.
                if (xiaoquModel.getData().size()>0 && xiaoquModel.getData().get(options1).getChildren().size()>0){
                    xiaoqu_id = xiaoquModel.getData().get(options1).getChildren().get(option2).getXiaoqu_id();
                }else {
                    xiaoqu_id = "";
                }
                // The names are joined with no separator.
                mTvDizhi.setText(city_name+area_name);
                xiaoqu_1 = options1;
                xiaoqu_2 = option2;
                xiaoqu_3 = options3;
            }
        })
                .setOutSideCancelable(false)
                .setSelectOptions(xiaoqu_1,xiaoqu_2,xiaoqu_3)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // Appends to options1Items and options2Items, so both callers clear them first.
        if (xiaoquModel.getData().size()>0){
            for (int i = 0 ; i<xiaoquModel.getData().size();i++){
                ArrayList<String> options2Items_a = new ArrayList<>();
                for (int j = 0 ; j<xiaoquModel.getData().get(i).getChildren().size();j++){
                    options2Items_a.add(xiaoquModel.getData().get(i).getChildren().get(j).getName());//区
                }
                options2Items.add(options2Items_a);//市

                options1Items.add(xiaoquModel.getData().get(i).getName());
            }
            mOptionsPickerView.setPicker(options1Items, options2Items); //二级
            KeyboardUtils.hideSoftInput(getTargetActivity());
            mOptionsPickerView.show();
        }else {
            // An empty top level shows a toast and opens no picker.
            showToast("暂无数据");
        }
    }

    /**
     * Removes the chosen video by restoring the placeholder image and hiding the play and delete
     * icons; clearing mp4Url makes the next tap on the video area record again.
     */
    public void delCkick(View view){
        // The same gate is used in fabuClick and getVideoClick: the action runs only when
        // Utils.isFastClick returns true.
        if (!Utils.isFastClick()){
            return;
        }
        mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        mp4Url = "";
        mp4Old = "";
    }

    /**
     * Copies the inputs into fields, then checks them in a fixed order so only the first missing
     * item is reported; only a full pass starts the token request and upload chain.
     */
    public void fabuClick(){
        if (!Utils.isFastClick()){
            return;
        }
        price = mEdShoujia.getText().toString().trim();
        louceng = medLouceng.getText().toString().trim();
        mianji = mEdMianji.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        detail = mEdFangwuJiesao.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
        address = mEdDizhiMore.getText().toString().trim();
        if (StringUtil.isBlank(title)){
            showToast("请输入标题");
        }else if (localMediaList.size() == 0){
            showToast("请上传图片");
        }else  if (StringUtil.isBlank(price)){
            showToast("请输入售价");
        } else if (StringUtil.isBlank(huxing)){
            showToast("请选择户型");
        } else if (StringUtil.isBlank(mianji)){
            showToast("请输入面积");
        } else if (StringUtil.isBlank(louceng)){
            showToast("请输入楼层");
        } else if (StringUtil.isBlank(chaoxiang)){
            showToast("请选择朝向");
        } else if (StringUtil.isBlank(detail)){
            showToast("请输入房屋介绍");
        }else if (StringUtil.isBlank(xiaoqu_id)){
            showToast("请选择所在地区");
        } else if (StringUtil.isBlank(address)){
            showToast("请输入详细地址");
        }else if (StringUtil.isBlank(tel)){
            showToast("请输入联系电话");
        }else {
            // Resetting the index and key string lets a retry after a failed upload start again
            // from the first image without keys from the failed attempt.
            num = 0;
            mImg = "";
            showProgress();
            presenter.huaifuwanggetToken();
        }
    }
    /**
     * Suffix added to each upload name; it grows with every upload and is never reset while the
     * screen lives.
     */
    private int qiniubiaoshi = 0;

    public void getVideoClick(){
        if (!Utils.isFastClick()){
            return;
        }
        // With no video yet, the camera, microphone and storage permissions are requested before
        // recording; with a video, the tap plays it.
        if (StringUtil.isBlank(mp4Url)){
            //判断权限
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                            // The explanation dialog is shown only before the first system
                            // request, not after a denial.
                            if (beforeRequest){
                                scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                            }
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted){
                                // The recorded video comes back through onActivityResult.
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }else {
                                // When any permission is still refused, a dialog offers the system
                                // settings page, and both buttons dismiss it first.
                                mPermissionDialog = new AlertDialog.Builder(getTargetActivity())
                                        .setMessage("已禁用权限，请手动授予")
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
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
                    });
        }else {
            TikTokActivity.startActivty(getTargetActivity(), "http://media.example/" + mp4Url,StringUtil.getVideoImg("http://media.example/"+mp4Url));
        }


    }

    private NewGridImageAdapter mAdapter;
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开选择
            selImg();
        }
    };
    /**
     * The image limit, passed both to the grid adapter and to the selector.
     */
    private int maxSelectNum = 9;

    /**
     * Sets up a three-column grid with 10dp spacing whose add tile opens the selector, whose
     * delete icon removes from localMediaList and whose image tap opens a preview.
     */
    private void initImg(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvImgFwFbHfw.setLayoutManager(manager);
        mRvImgFwFbHfw.addItemDecoration(new GridSpacingItemDecoration(3,  DensityUtil.dip2px(this, 10), false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int pos) {
                // Skips positions that are -1 or no longer inside the list.
                if (pos != -1 && localMediaList.size() > pos){
                    localMediaList.remove(pos);
                    mAdapter.notifyItemRemoved(pos);
                    Log.e("getUpdInfo del: ",localMediaList.toString());
                    // Rebinds the items after the removed one so their positions match the shorter
                    // list.
                    mAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImgFwFbHfw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new com.obvotra.jsyapp.view.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                List<LocalMedia> selectList = mAdapter.getData();
                // Preview opens only when the adapter holds images.
                if (selectList.size() > 0) {
                    Utils.ckPicture(ZuFangfabuActivity.this,position,selectList);
                }
            }
        });
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel model) {
        // The token is stored before the upload chain starts, since every QiNiuImg call reads it.
        mToken = model.getData();
        QiNiuImg();
    }

    /**
     * Index of the next image in localMediaList to upload.
     */
    private int num = 0;
    /**
     * Uploads image num, and each success callback calls this again for the next image, so uploads
     * run one at a time and keys join in list order; with three images mImg becomes "k1", then
     * "k1,k2", then "k1,k2,k3" before the post.
     */
    private void QiNiuImg(){
        //创建上传对象
        UploadManager uploadManager = new UploadManager();
        /** 第一个参数：文件路径，第二个参数：上传文件时使用的文件名，必须保证文件名的唯一性。第三个参数：上传文件所需要的token
         * 第四个参数：上传完成后的回调*/
        qiniubiaoshi++;
        Log.e("onResult0: ", num+"");
        uploadManager.put(localMediaList.get(num).getCompressPath(),  getPohotFileName()+qiniubiaoshi, mToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // The first key is stored without a leading comma.
                        if (StringUtil.isBlank(mImg)){
                            mImg = response.getString("key");
                        }else {
                            mImg = mImg + "," + response.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num++;
                    Log.e("onResult1: ", num+"");
                    // Further images restart the method; after the last one the listing is posted.
                    if (num<localMediaList.size()){
                        QiNiuImg();
                    }else {
                        // Connectivity is checked once more before the final post; without a
                        // connection the progress view is hidden and nothing is sent.
                        if (!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                        }else {
                            //发布请求
                            PostZuFangfabuModel postZuFangfabuModel = new PostZuFangfabuModel();
                            postZuFangfabuModel.setHuxing(huxing);
                            postZuFangfabuModel.setMianji(mianji);
                            postZuFangfabuModel.setLouceng(louceng);
                            postZuFangfabuModel.setChaoxiang(chaoxiang);
                            postZuFangfabuModel.setDetail(detail);
                            postZuFangfabuModel.setAddress(address);
                            postZuFangfabuModel.setMobile(tel);
                            postZuFangfabuModel.setVideo_url(mp4Url);
                            postZuFangfabuModel.setImg_url(mImg);
                            postZuFangfabuModel.setTitle(title);
                            postZuFangfabuModel.setPrice(price);
                            postZuFangfabuModel.setXiaoqu_id(xiaoqu_id);
                            postZuFangfabuModel.setOrgan_id(mOrganId);
                            postZuFangfabuModel.setArea_id(area_id);
                            postZuFangfabuModel.setUser_id(mUserId);
                            postZuFangfabuModel.setType(type);
                            //发布请求
                            presenter.releaseRentingHouse(postZuFangfabuModel);
                            Log.e("post", new Gson().toJson(postZuFangfabuModel));
                        }
                    }
                }else{
                    // A failed upload ends the chain, and num is reset so the user can retry from
                    // the first image.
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
     * Cancels the permission dialog and drops the reference, so a second call does nothing.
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
        // Only a non-null result with request code 6 and result code 9 is accepted; anything else
        // is ignored.
        if (null != data && requestCode == 6 && resultCode == 9){
            mp4Url = data.getStringExtra("mp4");//mp4
            mp4Old = data.getStringExtra("mp4_old");
            // The thumbnail is built from the local path, not from the upload key.
            Bitmap bitmap = Utils.compressImage(Utils.getVideoThumb(mp4Old));
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvVideoFwFbHfw.setImageBitmap(bitmap);
            mIvDel.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The images to upload; each selector result replaces the whole list, and the delete callback
     * removes single entries.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    private void selImg(){
        // The adapter's current images are passed in, so the selector opens with earlier picks and
        // its result is the full new selection.
        Utils.scdjxcandxj(ZuFangfabuActivity.this, maxSelectNum,  mAdapter.getData(),true,new OnResultCallbackListener<LocalMedia>() {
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



}
