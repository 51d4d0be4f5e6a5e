/*
 * Screen where a user completes the device details of one repair request, identified by the
 * "baoxiu_id" intent extra. initData asks the presenter for the request, and BaoxiuDetailsSuccess
 * fills the read-only fields plus any already linked device. The device can be replaced by looking
 * up a serial number, either typed with the keyboard search action or scanned through
 * CaptureActivity; both paths end in getDetailDeviceDataSuccess. The name comes from a list
 * screen, the model from XIngHaoDialog after SerialListSuccess, and the dates from a picker. Those
 * callbacks all write the same string fields, so the last one to run wins, and tv_next validates
 * them before detailAddDevice hands off to ErWeiMaXxActivity.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dc.zxinglibrary.android.CaptureActivity;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuInfoImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.BaoXiuXinXiBuChongXxContract;
import com.obvotra.jsyapp.dialog.XIngHaoDialog;
import com.obvotra.jsyapp.presenter.BaoXiuXinXiBuChongXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：报修详细详细信息完善
 */
public class BaoXiuXinXiBuChongXxActivity extends
        BaseTitleActivity<BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxPresenter> implements BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxView<BaoXiuXinXiBuChongXxContract.BaoXiuXinXiBuChongXxPresenter>, View.OnClickListener {
    private LinearLayout mRlBxGz;
    private RelativeLayout mRlName, mRlXinghao, mRlTimeCaigou, mRlZhibaoTime, mRlBxXuliehao, mRlBxXx, mRlBxName, mRlBxTel;
    private ImageView mIvShebeiName, mIvShebeiXh, mIvGzWeizhi, mIvCaigou, mIvZhibao, mIvBxXlh, mIvBxXx, mIvBxName,
            mIvBxTel, mIvBxGz;
    private TextView mTvShebeiName, mTvShebeiNameTitle, mTvShebeiXh, mTvBxTel, mTvBxTelTitle,
            mTvShebeiXhTitle, mTvGzWeizhiTitle, mTvBxGz, mTvBxGzInfo, mTvCaigouTitle, mTvTimeCaigou, mTvZhibaoTitle, mTvZhibaoTime, mTvNext, mTvBxXlhTitle, mTvBxXxTitle, mTvBxXx, mTvBxNameTitle, mTvBxName;
    private EditText mTvShebeiWz, mEdBxXlh;
    private XIngHaoDialog xIngHaoDialog;
    /** 报修图片区域 */
    private LinearLayout mLvImg;
    private RecyclerView mNoScrollgridview;
    /** 报修图片 */
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    /** 时间选择器 */
    private TimePickerView dateTimePick;
    /**
     * The scan handler checks these by index, camera at 0 and storage at 1, so their order
     * matters.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read from the intent in initView. It is sent with both the detail request and the add
     * request, and forwarded in the next screen's bundle.
     */
    private String baoxiu_id;
    /**
     * Shared form state written by the detail, lookup and model-dialog callbacks and by tv_next.
     * Starting as "" lets the isBlank checks in tv_next reject the form until each value has been
     * filled.
     */
    private String device_number = "", device_name = "", position = "", device_id = "", device_xh = "", zaibao = "";
    //采购和质保时间
    private String caigou_time = "", zhibao_time = "";

    /**
     * Layout resource handed to the base activity.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_bao_xiu_xin_xi_bu_chong_xx;
    }

    /**
     * Binds views, registers click handlers and creates the presenter. The presenter is only
     * assigned here, so initView must run before initData or any click that uses it.
     */
    @Override
    public void initView() {
        mRlBxXx = findViewById(R.id.rl_bx_xx);
        mIvBxXx = findViewById(R.id.iv_bx_xx);
        mTvBxXxTitle = findViewById(R.id.tv_bx_xx_title);
        mTvBxXx = findViewById(R.id.tv_bx_xx);
        mRlBxName = findViewById(R.id.rl_bx_name);
        mIvBxName = findViewById(R.id.iv_bx_name);
        mTvBxNameTitle = findViewById(R.id.tv_bx_name_title);
        mTvBxName = findViewById(R.id.tv_bx_name);
        mRlBxTel = findViewById(R.id.rl_bx_tel);
        mIvBxTel = findViewById(R.id.iv_bx_tel);
        mTvBxTelTitle = findViewById(R.id.tv_bx_tel_title);
        mTvBxTel = findViewById(R.id.tv_bx_tel);
        mRlBxGz = findViewById(R.id.rl_bx_gz);
        mIvBxGz = findViewById(R.id.iv_bx_gz);
        mTvBxGz = findViewById(R.id.tv_bx_gz);
        mTvBxGzInfo = findViewById(R.id.tv_bx_gz_info);
        // 图片控件
        mLvImg = findViewById(R.id.lv_img);
        mNoScrollgridview = findViewById(R.id.noScrollgridview);
        // 序列号
        mRlBxXuliehao = findViewById(R.id.rl_bx_xuliehao);
        mIvBxXlh = findViewById(R.id.iv_bx_xlh);
        mTvBxXlhTitle = findViewById(R.id.tv_bx_xlh_title);
        mEdBxXlh = findViewById(R.id.ed_bx_xlh);

        mRlName = findViewById(R.id.rl_name);
        mIvShebeiName = findViewById(R.id.iv_shebei_name);
        mTvShebeiNameTitle = findViewById(R.id.tv_shebei_name_title);
        mTvShebeiName = findViewById(R.id.tv_shebei_name);
        mRlXinghao = findViewById(R.id.rl_xinghao);
        mIvShebeiXh = findViewById(R.id.iv_shebei_xh);
        mTvShebeiXhTitle = findViewById(R.id.tv_shebei_xh_title);
        mTvShebeiXh = findViewById(R.id.tv_shebei_xh);
        mIvGzWeizhi = findViewById(R.id.iv_gz_weizhi);
        mTvGzWeizhiTitle = findViewById(R.id.tv_gz_weizhi_title);
        mTvShebeiWz = findViewById(R.id.tv_shebei_wz);
        mRlTimeCaigou = findViewById(R.id.rl_time_caigou);
        mIvCaigou = findViewById(R.id.iv_caigou);
        mTvCaigouTitle = findViewById(R.id.tv_caigou_title);
        mTvTimeCaigou = findViewById(R.id.tv_time_caigou);
        mRlZhibaoTime = findViewById(R.id.rl_zhibao_time);
        mIvZhibao = findViewById(R.id.iv_zhibao);
        mTvZhibaoTitle = findViewById(R.id.tv_zhibao_title);
        mTvZhibaoTime = findViewById(R.id.tv_zhibao_time);
        mTvNext = findViewById(R.id.tv_next);
        mRlName.setOnClickListener(this);
        mRlXinghao.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);
        mRlTimeCaigou.setOnClickListener(this);
        mRlZhibaoTime.setOnClickListener(this);
        presenter = new BaoXiuXinXiBuChongXxPresenter(this);
        setLeft();
        setTitle("详情");
        //定义九宫格的点击事件
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, List<LocalMedia> selectList) {
                // Opens a preview of the tapped photo, using its position in the adapter's list.
                Utils.ckPicture(BaoXiuXinXiBuChongXxActivity.this, pos, selectList);
            }
        });
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);

        //接收：
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        //监听搜索
        watchSearch();
        // Choosing a model overwrites device_id as well as device_xh. The id sent by tv_next is
        // therefore the model's id when a model was picked after a lookup.
        xIngHaoDialog = new XIngHaoDialog(getTargetActivity(), new XIngHaoDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String name, String id) {
                device_xh = StringUtil.checkStringBlank(name);
                device_id = StringUtil.checkStringBlank(id);
                mTvShebeiXh.setText(device_xh);
                xIngHaoDialog.dismiss();
            }
        });
        //右上角扫一扫
        setRight(false, true, "", R.mipmap.ic_sys, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that Utils.isFastClick rejects are ignored.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Runtime permission checks apply from API 23 on, and the scanner is started only
                // inside this branch.
                if (Build.VERSION.SDK_INT >= 23) {
                    //验证是否许可权限
                    boolean s = false;
                    boolean ss = false;
                    if (ContextCompat.checkSelfPermission(getTargetActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        s = true;
                    }
                    if (ContextCompat.checkSelfPermission(getTargetActivity(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                        ss = true;
                    }
                    // If either permission is missing, both are requested with code 100 and the
                    // scanner is not opened on this tap.
                    if (!s || !ss) {
                        ActivityCompat.requestPermissions(getTargetActivity(), permissions, 100);
                    } else {
                        Intent intent = new Intent(getTargetActivity(), CaptureActivity.class);
                        // Request code 999 is matched in onActivityResult to read the scanned
                        // text.
                        startActivityForResult(intent, 999);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a network only a toast is shown and the form stays empty. Otherwise
        // BaoxiuDetailsSuccess hides the progress indicator.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.PostBaoxiuDetails(baoxiu_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A name picked on SheBeiListXxActivity arrives with request and result codes both equal
        // to BU_CHONG_SHE_BEI. It only replaces the name; device_id is untouched until a model or
        // lookup sets it.
        if (requestCode == Constants.BU_CHONG_SHE_BEI && resultCode == Constants.BU_CHONG_SHE_BEI) {
            device_name = data.getStringExtra("name");
            mTvShebeiName.setText(device_name);
        }
        // Scanned text under "codedContent" is treated as a serial number and looked up exactly
        // like a typed search.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.getDetailDeviceData(StringUtil.checkStringBlank(content));
                }
            }
        }
    }

    /**
     * Runs the serial lookup when the keyboard's search action fires on the serial field.
     */
    public void watchSearch() {
        mEdBxXlh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    hintKeyBoard();
                    // device_number is updated even when the lookup is skipped or fails, so
                    // tv_next later re-reads the field anyway.
                    device_number = mEdBxXlh.getText().toString().trim();
                    if (!StringUtil.isBlank(device_number)) {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            presenter.getDetailDeviceData(device_number);
                        }
                    }
                    // The search action is consumed even for blank input, which only hides the
                    // keyboard.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel baoxiuInfoModel) {
        // Fills the form from the fetched repair request and then shows or hides the photo area.
        BaoXiuInfoModel.DataBean mInfoData = baoxiuInfoModel.getData();
        //初始化数据：
        if (mInfoData.getBasicData() != null) {
            // Converting with + "" makes device_id and zaibao strings whatever their model type.
            // zaibao is only forwarded in detailAddDeviceSuccess.
            device_id = mInfoData.getBasicData().getDevice_id() + "";
            device_number = mInfoData.getBasicData().getDevice_number();
            position = mInfoData.getBasicData().getAddress();
            zaibao = mInfoData.getBasicData().getZaibao() + "";
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getMobile()));
            // The device fields are shown only for a non-blank id other than "0". device_number
            // and position are still stored in the fields above either way.
            if (!StringUtil.isBlank(device_id) && !device_id.equals("0")) {
                mTvShebeiName.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getDevice_name()));
                mTvShebeiXh.setText(StringUtil.checkStringBlank(mInfoData.getBasicData().getDevice_serial()));
                mEdBxXlh.setText(StringUtil.checkStringBlank(device_number));
                mTvShebeiWz.setText(StringUtil.checkStringBlank(position));
            }
        }
        //显示报修图片
        if (!StringUtil.isBlank(mInfoData.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
            // The image string is split on literal commas, so "a.jpg,b.jpg" gives two grid items.
            // An empty string skips to the else branch and hides the area.
            String[] img = mInfoData.getImgurl().split("\\,");
            List<String> tempList = new ArrayList<>();
            tempList.addAll(Arrays.asList(img));
            baoXiuInfoImgAdapter.addItems(tempList);
        } else {
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }
        hideProgress();
    }

    @Override
    public void getDetailDeviceDataSuccess(DeviceDataModel mModel) {
        // A blank device id from the lookup leaves all earlier form values untouched and only
        // tells the user that no device was found.
        if (StringUtil.isBlank(mModel.getData().getDevice_id())) {
            showToast("未找到该设备");
            hideProgress();
            return;
        }
        device_number = mModel.getData().getDevice_number();
        position = mModel.getData().getPosition();
        // A successful lookup replaces device_id, serial, position and both dates at once,
        // discarding any model picked earlier.
        device_id = mModel.getData().getDevice_id();
        mTvShebeiName.setText(StringUtil.checkStringBlank(mModel.getData().getDevice_name()));
        mTvShebeiXh.setText(StringUtil.checkStringBlank(mModel.getData().getDevice_serial()));
        mEdBxXlh.setText(StringUtil.checkStringBlank(device_number));
        mTvShebeiWz.setText(StringUtil.checkStringBlank(position));
        // The lookup supplies epoch-second dates, and timesYMD formats them for display, so the
        // user need not open the picker.
        caigou_time = StringUtil.checkStringBlank(mModel.getData().getCaigou_time());
        mTvTimeCaigou.setText(StringUtil.timesYMD(caigou_time));
        zhibao_time = StringUtil.checkStringBlank(mModel.getData().getZhibao_time());
        mTvZhibaoTime.setText(StringUtil.timesYMD(zhibao_time));
        hideProgress();
    }

    @Override
    public void SerialListSuccess(SerialListModel mModel) {
        // An empty model list only shows a toast. Otherwise the dialog is opened if needed and
        // then receives the list together with the model text currently on screen.
        if (mModel.getData().size() > 0) {
            if (xIngHaoDialog != null && !xIngHaoDialog.isShowing()) {
                xIngHaoDialog.show();
            }
            xIngHaoDialog.setmData(mModel.getData(), mTvShebeiXh.getText().toString().trim());
        } else {
            showToast("该设备没有录入相应型号");
        }
        hideProgress();
    }

    @Override
    public void detailAddDeviceSuccess(AddDeviceModel addDeviceModel) {
        // device_number comes from the server response, while device_id, baoxiu_id and zaibao come
        // from this screen's state.
        Bundle bundle = new Bundle();
        bundle.putString("device_number", StringUtil.checkStringBlank(addDeviceModel.getData().getDevice_number()));
        bundle.putString("device_id", device_id);
        bundle.putString("baoxiu_id", baoxiu_id);
        bundle.putString("zaibao", zaibao);
        // Posts the plain string "ADD_SHE_BEI" to EventBus subscribers before leaving.
        EventBus.getDefault().post("ADD_SHE_BEI");
        startActivity(ErWeiMaXxActivity.class, bundle);
        hideProgress();
        // Finishing removes this form from the back stack, so returning from ErWeiMaXxActivity
        // skips it.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name://设备名称
                startActivityForResult(SheBeiListXxActivity.class, Constants.BU_CHONG_SHE_BEI);
                break;
            case R.id.rl_xinghao://设备型号
                // Models are listed per device name and per the "organ_id" saved in shared
                // preferences, so a name must be chosen first.
                device_name = mTvShebeiName.getText().toString().trim();
                if (StringUtil.isBlank(device_name)) {
                    showToast("请先选择设备名称");
                } else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.getDetailDeviceSerialList(device_name, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                    }
                }
                break;
            case R.id.tv_next://下一步
                // Text values are re-read from the views so that typed edits count. device_id and
                // the two times come only from callbacks. Checks run in field order, and the first
                // blank one shows its toast and stops.
                device_number = mEdBxXlh.getText().toString().trim();
                device_name = mTvShebeiName.getText().toString().trim();
                device_xh = mTvShebeiXh.getText().toString().trim();
                position = mTvShebeiWz.getText().toString().trim();
                if (StringUtil.isBlank(device_number)) {
                    showToast("请输入序列号");
                    return;
                }
                if (StringUtil.isBlank(device_name)) {
                    showToast("请先选择设备名称");
                    return;
                }
                if (StringUtil.isBlank(device_xh) || StringUtil.isBlank(device_id)) {
                    showToast("请先选择设备型号");
                    return;
                }
                if (StringUtil.isBlank(position)) {
                    showToast("请输入故障位置");
                    return;
                }
                if (StringUtil.isBlank(caigou_time)) {
                    showToast("请选择采购时间~");
                    return;
                }
                if (StringUtil.isBlank(zhibao_time)) {
                    showToast("请选择质保时间");
                    return;
                }
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.detailAddDevice(device_id, device_number, baoxiu_id, position, caigou_time, zhibao_time);
                }
                break;
            case R.id.rl_bx_tel://联系电话
                // Dials whatever text the contact field currently shows.
                Tools.callPhone(this, mTvBxTel.getText().toString());
                break;
            case R.id.rl_time_caigou://采购时间
                // Type 0 targets the purchase time and any other value the warranty time; see
                // initDatePicker.
                initDatePicker(0);
                break;
            case R.id.rl_zhibao_time://质保时间
                initDatePicker(1);
                break;
            default:
                break;
        }
    }


    /**
     * 功能描述：时间选择器
     */
    private void initDatePicker(final int type) {
        // Builds a new picker on each tap, starting at today and limited to two years back through
        // ten years ahead on the same month and day. For a current year Y, the range is Y-2 to
        // Y+10.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        startDate.set(nowDate.get(Calendar.YEAR) - 2, nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(nowDate.get(Calendar.YEAR) + 10, nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));
        dateTimePick = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 0) {
                    // Milliseconds are truncated to seconds, e.g. 1,700,000,000,123 ms gives
                    // "1700000000", the same form the lookup returns.
                    caigou_time = date.getTime() / 1000 + "";
                    mTvTimeCaigou.setText(StringUtil.timesYMD(caigou_time));
                } else {
                    zhibao_time = date.getTime() / 1000 + "";
                    mTvZhibaoTime.setText(StringUtil.timesYMD(zhibao_time));
                }
            }
        }).setDate(nowDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which delivers the chosen date to onTimeSelect, and then closes the
                        // picker. Cancel only closes it.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dateTimePick.returnData();
                                dateTimePick.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dateTimePick.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        // dateTimePick is reassigned on each call, and the button listeners refer to the field, so
        // they act on the picker just built.
        dateTimePick.show();
    }
}
