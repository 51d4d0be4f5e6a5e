/*
 * Collects a new-property listing (title, optional video, gallery photos, floor plans, price, area
 * range, greening rate, property fee, opening date, estate and addresses, phone) and publishes it
 * through the presenter. initView binds the views, and initData loads user, area and organisation
 * ids from preferences and sets up both image grids. A publish tap validates the form and asks the
 * presenter for an upload token. huaifuwanggetTokenSuccess then uploads the floor plans one at a
 * time to Qiniu, and after them the gallery photos, each completion callback starting the next
 * upload. After the last photo a PostXinFangfabuModel is posted, and releaseHouseSuccess closes
 * the screen. The counters num, num_huxing and qiniubiaoshi and the key list mImg are shared
 * across these callbacks, so they carry progress between uploads and between publish attempts.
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
import com.obvotra.jsyapp.adapter.NewGridHuXingAdapter;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostXinFangfabuModel;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.XinFangfabuContract;
import com.obvotra.jsyapp.presenter.XinFangfabuPresenter;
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
 * Serves as both the presenter's view and the click listener for the four tappable views wired in
 * initView; all form state lives in the fields below.
 */
public class XinFangfabuActivity extends BaseTitleActivity<XinFangfabuContract.XinFangfabuPresenter> implements XinFangfabuContract.XinFangfabuView<XinFangfabuContract.XinFangfabuPresenter>, View.OnClickListener {
    /**
     * Shared by the estate picker and the three-column picker; each time either one is shown, a
     * new picker is built and assigned here.
     */
    private OptionsPickerView mOptionsPickerView;
    private EditText mTvTitleFwFbHfw;
    private ImageView mIvVideoFwFbHfw;
    private RecyclerView mRvImg;
    private RecyclerView mRvImgHuxing;
    private EditText mEdShoujia;
    private EditText mEdJianmianStart;
    private EditText mEdJianmianEnd;
    private EditText mEdLvhualv;
    private EditText mEdWuyefei;
    private TextView mEdKaipan;
    private RelativeLayout mRlDizhi;
    private RelativeLayout mRlKaipan;
    private TextView mTvDizhi;
    private TextView mTvFabu;
    private EditText mEdDizhiMore;
    private EditText mEdAdress;
    private EditText mEdPhone;
    private ImageView mIvDel, mIvVideoPlay;
    private NewGridImageAdapter mAdapter;
    private NewGridHuXingAdapter mHuXingAdapter;
    /**
     * Text inputs are copied into price and the other string fields only when publish is tapped;
     * kaipan_time is set by the date picker instead.
     */
    private String price = "";
    private String kaipan_time = "";
    private String huxing_msg = "";
    private String area_id = "";
    private String mUserId = "";
    private String mOrganId = "";
    private String mImg = "";
    private String mp4Url = "", mp4Old = "";
    private String mMobile = "";
    private String mToken = "";
    private String title = "";
    /**
     * The fields on this line are filled at publish time from the inputs; the exceptions are
     * xiaoqu_id, set by the estate picker, and type, which stays "2" and is posted unchanged.
     */
    private String detail = "", tel = "", jianmian_start = "", jianmian_end = "", lvhualv = "", wuyefei = "", loupanaddress = "", xiaoqu_id = "", address = "", type = "2";
    /**
     * Caps both grids at 9 items, and the photo selector at 9 picks.
     */
    private int maxSelectNum = 9;
    /**
     * num indexes the next gallery photo to upload and num_huxing the next floor plan;
     * qiniubiaoshi goes up by one on every upload and is appended to the upload key.
     */
    private int num = 0, num_huxing = 0, qiniubiaoshi = 0;
    /**
     * Starts at the current moment and then holds the last chosen opening date, so the picker
     * reopens on that date.
     */
    Calendar dates = Calendar.getInstance();
    TimePickerView pvTime;
    /**
     * Column indices of the last three-column choice, fed back as the initial selection the next
     * time that picker opens.
     */
    private int huxing_1 = 0, huxing_2 = 0, huxing_3 = 0;
    private XiaoquModel xiaoquModel = null;
    /**
     * Both option lists are appended to by showXiaoQuChoose, so callers clear them first or
     * entries would repeat.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * The last estate picker indices, used to preselect the same entry when the picker reopens.
     */
    int xiaoqu_1 = 0, xiaoqu_2 = 0, xiaoqu_3 = 0;
    /**
     * Gallery photos chosen in the selector; publish requires at least one, and their compressed
     * paths are what QiNiuImg uploads.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Media list returned with the most recent floor plan, passed on to the floor-plan adapter.
     */
    List<LocalMedia> localMediaList_model = new ArrayList<>();

    /**
     * Builds the time part of an upload key, at one-second resolution. The pattern has no
     * separator between day and hour, so those digits run together. A random UUID keeps names of
     * other devices apart; the callers append qiniubiaoshi to keep this screen's keys apart.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        // The upload key is the formatted time, an underscore, a UUID, and then the caller's
        // counter appended with no separator; for example, a counter of 3 adds a trailing "3".
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public int setContentView() {
        // Layout inflated by the base class for this screen.
        return R.layout.activity_fabu_xinfang;
    }

    @Override
    public void initView() {
        mTvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        mIvVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        mIvVideoPlay = findViewById(R.id.iv_video_play);
        mRvImg = findViewById(R.id.rv_img);
        mRvImgHuxing = findViewById(R.id.rv_img_huxing);
        mEdShoujia = findViewById(R.id.ed_shoujia);
        mEdJianmianStart = findViewById(R.id.ed_jianmian_start);
        mEdJianmianEnd = findViewById(R.id.ed_jianmian_end);
        mEdLvhualv = findViewById(R.id.ed_lvhualv);
        mEdWuyefei = findViewById(R.id.ed_wuyefei);
        mEdKaipan = findViewById(R.id.ed_kaipan);
        mRlDizhi = findViewById(R.id.rl_dizhi);
        mRlKaipan = findViewById(R.id.rl_kaipan);
        mTvDizhi = findViewById(R.id.tv_dizhi);
        mTvFabu = findViewById(R.id.tv_fabu);
        mEdDizhiMore = findViewById(R.id.ed_dizhi_more);
        mEdAdress = findViewById(R.id.ed_adress);
        mEdPhone = findViewById(R.id.ed_phone);
        mIvDel = findViewById(R.id.iv_del);
        // Only these four views get this activity as their click listener; no listener is set here
        // on the delete icon.
        mIvVideoFwFbHfw.setOnClickListener(this);
        mRlDizhi.setOnClickListener(this);
        mTvFabu.setOnClickListener(this);
        mRlKaipan.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The presenter is created here, and every path that calls presenter methods depends on it
        // already being set.
        presenter = new XinFangfabuPresenter(this);
        mUserId = StringUtil.getUserId();
        // area_id serves two purposes: it scopes the estate list request and it is posted with the
        // listing.
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mMobile = SharePreferencesUtil.getString(getTargetActivity(), "mobile");
        // The stored mobile number pre-fills the phone field; the user can still edit it, since
        // publish reads the field itself.
        mEdPhone.setText(mMobile);
        setLeft();
        setTitle("发布新房");
        showV10(true);
        // The adapters are created here; fabuClick and the token callback read mHuXingAdapter, so
        // they rely on this call having run.
        initImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_fw_fb_hfw:
                getVideoClick();
                break;
            case R.id.rl_dizhi:
                // The estate list fetched earlier is reused; without cached data, the presenter is
                // asked for it, and getxiaoqumsgSuccess then shows the picker.
                if (xiaoquModel != null) {
                    options1Items.clear();
                    options2Items.clear();
                    showXiaoQuChoose(xiaoquModel);
                } else {
                    presenter.getxiaoqumsg(area_id);
                }
                break;
            case R.id.rl_kaipan:
                // The keyboard is hidden first so it does not cover the picker; a new picker is
                // built on each tap and preset to dates.
                KeyboardUtils.hideSoftInput(getTargetActivity());
                initStartDatePick();
                pvTime.setDate(dates);
                pvTime.show();
                break;
            case R.id.tv_fabu:
                fabuClick();
                break;
        }
    }

    private void initStartDatePick() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown as year-month-day and stored as epoch seconds; for
                // example, getTime() of 1700000000123 ms gives "1700000000", because integer
                // division drops the milliseconds.
                String time = TimeUtils.dateToString(date, "yyyy-MM-dd");
                kaipan_time = date.getTime() / 1000 + "";
                mEdKaipan.setText(time);
                dates.setTime(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Empty because this screen has no use for that callback; the view interface still requires
     * it.
     */
    @Override
    public void secondHouseDataSuccess(SecondHouseDataModel secondHouseDataModel) {

    }

    @Override
    public void releaseHouseSuccess(BaseBean baseBean) {
        // After a successful release, the server's message is shown, result code 1 is handed back
        // to the caller, and the screen closes.
        showToast(baseBean.getMsg());
        setResult(1);
        hideProgress();
        closeActivity();
    }

    /**
     * Builds a picker with three independent columns; on confirm, the three chosen labels are
     * joined into huxing_msg and the indices are kept so the next opening starts on the same
     * choice.
     */
    private void showThreeChoose(List<String> typeNames_1, List<String> typeNames_2, List<String> typeNames_3) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                huxing_msg = typeNames_1.get(options1) + typeNames_2.get(option2) + typeNames_3.get(option3);
                huxing_1 = options1;
                huxing_2 = option2;
                huxing_3 = option3;
            }
        }).setSelectOptions(huxing_1, huxing_2, huxing_3)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();

        // setNPicker supplies three unlinked columns, so the choice in one column does not change
        // the options in the others.
        mOptionsPickerView.setNPicker(typeNames_1, typeNames_2, typeNames_3);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }


    @Override
    public void getxiaoqumsgSuccess(XiaoquModel xiaoquModel) {
        // When the data is null, nothing is cached, so the next tap on the address row sends the
        // request again.
        if (xiaoquModel.getData() == null) return;
        this.xiaoquModel = xiaoquModel;
        options1Items.clear();
        options2Items.clear();
        showXiaoQuChoose(this.xiaoquModel);
    }

    /**
     * Shows a two-level picker of groups and the estates under each group, and on confirm sets the
     * address label and xiaoqu_id from the chosen entries.
     */
    private void showXiaoQuChoose(final XiaoquModel xiaoquModel) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {

                String name_1 = "";
                String name_2 = "";

                name_1 = xiaoquModel.getData().size() > 0 ? xiaoquModel.getData().get(options1).getName() : "";
                // When the chosen group has no estates, name_2 and xiaoqu_id become empty; the
                // label then shows only the group name, and publish later stops at the estate
                // prompt.
                name_2 = xiaoquModel.getData().size() > 0 && xiaoquModel.getData().get(options1).getChildren().size() > 0 ?
                        xiaoquModel.getData().get(options1).getChildren().get(option2).getName() : "";
                xiaoqu_id = xiaoquModel.getData().size() > 0 && xiaoquModel.getData().get(options1).getChildren().size() > 0 ?
                        xiaoquModel.getData().get(options1).getChildren().get(option2).getXiaoqu_id() : "";
                mTvDizhi.setText(name_1 + name_2);
                xiaoqu_1 = options1;
                xiaoqu_2 = option2;
                xiaoqu_3 = option3;
            }
        }).setSelectOptions(xiaoqu_1, xiaoqu_2, xiaoqu_3)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa)).build();

        // Builds parallel lists in which options2Items.get(i) holds the estate names of group i,
        // matching the indices the listener uses to read xiaoquModel.
        if (xiaoquModel.getData().size() > 0) {
            for (int i = 0; i < xiaoquModel.getData().size(); i++) {
                ArrayList<String> options2Items_Item = new ArrayList<>();
                for (int j = 0; j < xiaoquModel.getData().get(i).getChildren().size(); j++) {
                    options2Items_Item.add(xiaoquModel.getData().get(i).getChildren().get(j).getName());
                }
                options2Items.add(options2Items_Item);
                options1Items.add(xiaoquModel.getData().get(i).getName());
            }
            mOptionsPickerView.setPicker(options1Items, options2Items);
            KeyboardUtils.hideSoftInput(getTargetActivity());
            mOptionsPickerView.show();
        } else {
            // An empty list only shows a toast; the picker is not shown and xiaoqu_id keeps its
            // earlier value.
            showToast("暂无数据");
        }
    }

    /**
     * Publish handler: repeated fast taps are ignored, every input is read and trimmed, and the
     * fields are then checked in a fixed order. The first failing check shows its toast and stops.
     * The video is not checked, so mp4Url may be posted empty.
     */
    public void fabuClick() {
        if (!Utils.isFastClick()) return;
        // After trim, input made only of whitespace becomes empty and so fails the blank checks
        // below.
        price = mEdShoujia.getText().toString().trim();
        jianmian_start = mEdJianmianStart.getText().toString().trim();
        jianmian_end = mEdJianmianEnd.getText().toString().trim();
        lvhualv = mEdLvhualv.getText().toString().trim();
        loupanaddress = mEdAdress.getText().toString().trim();
        wuyefei = mEdWuyefei.getText().toString().trim();
        title = mTvTitleFwFbHfw.getText().toString().trim();
        tel = mEdPhone.getText().toString().trim();
        address = mEdDizhiMore.getText().toString().trim();

        // The opening date and the estate are checked through kaipan_time and xiaoqu_id, which
        // only the pickers set, not through text fields.
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
            return;
        } else if (localMediaList.size() == 0) {
            showToast("请上传图片");
            return;
        } else if (mHuXingAdapter.getModel().size() == 0) {
            showToast("请添加户型信息");
            return;
        } else if (StringUtil.isBlank(price)) {
            showToast("请输入售价");
            return;
        } else if (StringUtil.isBlank(kaipan_time)) {
            showToast("请选择开盘时间");
            return;
        } else if (StringUtil.isBlank(jianmian_start)) {
            showToast("请输入建面");
            return;
        } else if (StringUtil.isBlank(jianmian_end)) {
            showToast("请输入建面");
            return;
        } else if (StringUtil.isBlank(lvhualv)) {
            showToast("请输入绿化率");
            return;
        } else if (StringUtil.isBlank(wuyefei)) {
            showToast("请输入物业费");
            return;
        } else if (StringUtil.isBlank(xiaoqu_id)) {
            showToast("请选择楼盘地址");
            return;
        } else if (StringUtil.isBlank(address)) {
            showToast("请输入详细地址");
            return;
        } else if (StringUtil.isBlank(loupanaddress)) {
            showToast("请输入请输入售楼地址");
            return;
        } else if (StringUtil.isBlank(tel)) {
            showToast("请输入联系电话");
            return;
        } else {
            // The gallery index and key list start afresh for this attempt, while the floor-plan
            // index keeps its place, before the token request that triggers the uploads.
            num = 0;
            mImg = "";
            // The progress indicator stays up until a success, failure or offline handler hides
            // it.
            showProgress();
            presenter.huaifuwanggetToken();
        }
    }

    /**
     * Clears the recorded video, which resets the thumbnail, hides the play and delete icons, and
     * empties both video fields, so the next tap on the video area starts the recording path
     * again.
     */
    public void delCkick(View view) {
        if (!Utils.isFastClick()) return;
        mIvVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        mIvDel.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.GONE);
        mp4Url = "";
        mp4Old = "";
    }

    /**
     * With no video yet, the tap asks for camera, audio and storage permissions and opens the
     * recorder only if all are granted; with a video, the tap plays it.
     */
    public void getVideoClick() {
        if (!Utils.isFastClick()) return;
        if (StringUtil.isBlank(mp4Url)) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                            if (beforeRequest) {
                                // The reason dialog appears only before the first system request;
                                // denials that send the user to settings get a separate dialog
                                // with a settings button.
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
                            if (allGranted) {
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }
                        }
                    });
        } else {
            // mp4Url holds the uploaded key, which is appended to a fixed base address both for
            // playback and for the thumbnail lookup.
            TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/" + mp4Url, StringUtil.getVideoImg("http://img.media-host.example/" + mp4Url));
        }
    }

    /**
     * Sets up two three-column grids with 10dp spacing. In the gallery grid, the add cell opens
     * the photo selector and delete removes the entry from localMediaList. In the floor-plan grid,
     * the add cell opens the floor-plan form for a result.
     */
    private void initImg() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager_huxing = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRvImg.setLayoutManager(manager);
        mRvImgHuxing.setLayoutManager(manager_huxing);

        mRvImg.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mRvImgHuxing.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));

        mAdapter = new NewGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new NewGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // The -1 check and the size check ignore positions that no longer exist in
                // localMediaList.
                if (position != -1) {
                    if (localMediaList.size() > position) {
                        localMediaList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        Log.e("getUpdInfo del: ", localMediaList.toString());
                        // 刷新删除位置之后的列表项
                        mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                    }
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mHuXingAdapter = new NewGridHuXingAdapter(this, new NewGridHuXingAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The returned floor plan arrives in onActivityResult under request code
                // HU_XING_XIN_XI.
                startActivityForResult(HuXingXinXiActivity.class, Constants.HU_XING_XIN_XI);
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mHuXingAdapter.setSelectMax(maxSelectNum);
        mRvImg.setAdapter(mAdapter);
        mRvImgHuxing.setAdapter(mHuXingAdapter);
        // Tapping a cell previews the images starting at that position, using the adapter's own
        // list.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                Utils.ckPicture(this, position, selectList);
            }
        });
        mHuXingAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mHuXingAdapter.getData();
            if (selectList.size() > 0) {
                Utils.ckPicture(this, position, selectList);
            }
        });

    }

    /**
     * 添加图片点击回调
     */
    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selImg();
        }
    };

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel tokenModel) {
        // The token is stored for every upload in the chain. Floor plans are uploaded first while
        // any remain; since num_huxing is never reset, a later attempt whose floor plans are all
        // done goes straight to the gallery.
        mToken = tokenModel.getData();
        if (num_huxing < mHuXingAdapter.getModel().size()) {
            QiNiuImg_huxing();
        } else {
            QiNiuImg();
        }
    }

    /**
     * Uploads the floor plan at num_huxing from its stored local path. On success, that entry's
     * huxing_url is replaced with the returned key, so the posted model carries keys rather than
     * paths. Each success starts the next upload, and the last one starts the gallery uploads.
     */
    private void QiNiuImg_huxing() {
        // A new UploadManager is made for each upload; the final null argument passes no extra
        // upload options.
        UploadManager uploadManager = new UploadManager();
        // The counter goes up before the key is built, so each upload from this screen gets a
        // distinct suffix.
        qiniubiaoshi++;
        Log.e("onResult0: ", num_huxing + "");
        uploadManager.put(mHuXingAdapter.getModel().get(num_huxing).getHuxing_url(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // If the response has no key, the stack trace is printed, the
                                // entry keeps its local path, and the chain still moves on.
                                mHuXingAdapter.getModel().get(num_huxing).setHuxing_url(response.getString("key"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            num_huxing++;
                            Log.e("onResult1: ", num_huxing + "");
                            if (num_huxing < mHuXingAdapter.getModel().size()) {
                                QiNiuImg_huxing();
                            } else {
                                QiNiuImg();
                            }
                        } else {
                            // 上传失败，重置计数
                            hideProgress();
                            showToast("上传失败，请重试");
                            // On failure the progress is hidden and the gallery counter goes back
                            // to 0; floor plans already uploaded keep their keys, so the next
                            // publish tap resumes from the floor plan that failed.
                            num = 0;
                        }
                    }
                }, null);
    }

    /**
     * Uploads the gallery photo at num and appends its key to mImg, separated by commas, so keys
     * a, b and c give "a,b,c". After the last photo, it checks the network and then posts the
     * listing.
     */
    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        Log.e("onResult0: ", num + "");
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                if (StringUtil.isBlank(mImg)) {
                                    mImg = response.getString("key");
                                } else {
                                    mImg += ("," + response.getString("key"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            num++;
                            Log.e("onResult1: ", num + "");
                            // The check for the next photo uses localMediaList.size(), so this
                            // chain covers exactly the photos validated in fabuClick.
                            if (num < localMediaList.size()) {
                                QiNiuImg();
                            } else {
                                // When offline after all uploads, only the progress is hidden; the
                                // next publish resets num and mImg, so the gallery photos are
                                // uploaded again.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    hideProgress();
                                    showToast("网络链接失败，请检查网络!");
                                } else {
                                    // The model combines the inputs read at publish time, the
                                    // picker values, the floor-plan list now holding keys, and the
                                    // ids loaded in initData.
                                    PostXinFangfabuModel model = new PostXinFangfabuModel();
                                    model.setHuxing(mHuXingAdapter.getModel());
                                    model.setKaipan_time(kaipan_time);
                                    model.setJianmian_start(jianmian_start);
                                    model.setJianmian_end(jianmian_end);
                                    model.setLvhualv(lvhualv);
                                    model.setWuyefei(wuyefei);
                                    model.setLoupanaddress(loupanaddress);
                                    model.setAddress(address);
                                    model.setMobile(tel);
                                    model.setVideo_url(mp4Url);
                                    model.setImg_url(mImg);
                                    model.setTitle(title);
                                    model.setPrice(price);
                                    model.setXiaoqu_id(xiaoqu_id);
                                    model.setOrgan_id(mOrganId);
                                    model.setArea_id(area_id);
                                    model.setUser_id(mUserId);
                                    model.setType(type);
                                    // When the presenter succeeds, it calls releaseHouseSuccess,
                                    // which closes the screen.
                                    presenter.releaseHouse(model);
                                    Log.e("post", new Gson().toJson(model));
                                }
                            }
                        } else {
                            // 上传失败，重置计数
                            hideProgress();
                            showToast("上传失败，请重试");
                            // Only num is reset here; mImg is cleared by the next publish tap
                            // before the gallery uploads run again.
                            num = 0;
                        }
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 6 && resultCode == 9) {
                mp4Url = data.getStringExtra("mp4");
                mp4Old = data.getStringExtra("mp4_old");
                // The thumbnail comes from the local file in mp4_old, while mp4 holds the key that
                // is later posted and played.
                Bitmap imgUrl = Utils.compressImage(Utils.getVideoThumb(mp4Old));
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoFwFbHfw.setImageBitmap(imgUrl);
                mIvDel.setVisibility(View.VISIBLE);
            }
            if (requestCode == Constants.HU_XING_XIN_XI && resultCode == Constants.HU_XING_XIN_XI) {
                PostXinFangfabuModel.HuxingBean huxingBean = new PostXinFangfabuModel.HuxingBean();
                // Each floor-plan extra goes through checkStringBlank before it is stored.
                // huxing_url starts as a local image path, which QiNiuImg_huxing later swaps for
                // an upload key.
                huxingBean.setHuxing_url(StringUtil.checkStringBlank(data.getStringExtra("huxing_img")));
                huxingBean.setHuxing_mianji(StringUtil.checkStringBlank(data.getStringExtra("mianji")));
                huxingBean.setHuxing_msg(StringUtil.checkStringBlank(data.getStringExtra("huxing_msg")));
                // The serialisable extra is cast to List<LocalMedia> without a check; its items
                // are handed with the bean to the floor-plan adapter.
                localMediaList_model = (List<LocalMedia>) data.getSerializableExtra("huxing_model");
                // Adds the new entry to the model list that num_huxing indexes during upload.
                mHuXingAdapter.addModel(huxingBean, localMediaList_model);
            }
        }
    }

    private void selImg() {
        // The selector opens with the current gallery items preselected and at most 9 picks
        // allowed.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The result replaces the whole selection rather than adding to it, so items
                // unpicked in the selector drop out of the upload.
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // Cancelling only logs; the current selection and grid stay as they were.
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }
}
