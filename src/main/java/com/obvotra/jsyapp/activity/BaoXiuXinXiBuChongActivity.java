/*
 * Shows a repair report's details and lets the user attach a device to it, then binds the two on
 * the server. On start it reads the repair id from the Intent and asks the presenter for details;
 * the success callback fills the reporter fields, any device already attached, and a four-column
 * image grid. A device can be found by typing a serial and pressing search, by scanning a code, or
 * by picking a name and then a model from a dialog. Each of these paths writes into the shared
 * device fields and the matching views. The Next button re-reads the views, validates them and
 * requests the binding; on success it posts an event, opens ErWeiMaActivity and finishes.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.zxinglibrary.android.CaptureActivity;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuInfoImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.BaoXiuXinXiBuChongContract;
import com.obvotra.jsyapp.dialog.XIngHaoDialog;
import com.obvotra.jsyapp.presenter.BaoXiuXinXiBuChongPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the contract; every success callback here ends by hiding the progress indicator
 * that was shown just before the request went out.
 */
public class BaoXiuXinXiBuChongActivity extends BaseTitleActivity<BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongPresenter> implements BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongView<BaoXiuXinXiBuChongContract.BaoXiuXinXiBuChongPresenter>, View.OnClickListener {


    /**
     * Working copies of the chosen device, started as empty strings rather than null; details,
     * serial lookup, model choice and scan results overwrite them in turn.
     */
    private String device_number = "";
    private String device_name = "";
    private String position = "";
    private String device_id = "";

    /**
     * Repair id from the launching Intent's "baoxiu_id" extra; it is passed to the details and
     * bind requests and on to the next screen.
     */
    private String baoxiu_id;
    private String device_xh = "";
    /**
     * Set only from the details response and forwarded unchanged to ErWeiMaActivity.
     */
    private String zaibao = "";

    private RelativeLayout mRlBxXx;
    private ImageView mIvBxXx;
    private TextView mTvBxXxTitle;
    private TextView mTvBxXx;
    private RelativeLayout mRlBxName;
    private ImageView mIvBxName;
    private TextView mTvBxNameTitle;
    private TextView mTvBxName;
    private RelativeLayout mRlBxTel;
    private ImageView mIvBxTel;
    private TextView mTvBxTelTitle;
    private TextView mTvBxTel;
    private LinearLayout mRlBxGz;
    private ImageView mIvBxGz;
    private TextView mTvBxGz;
    private TextView mTvBxGzInfo;
    private LinearLayout mLvImg;
    private RecyclerView mNoScrollgridview;
    private RelativeLayout mRlBxXuliehao;
    private ImageView mIvBxXlh;
    private TextView mTvBxXlhTitle;
    private EditText mEdBxXlh;
    private RelativeLayout mRlName;
    private ImageView mIvShebeiName;
    private TextView mTvShebeiNameTitle;
    private TextView mTvShebeiName;
    private RelativeLayout mRlXinghao;
    private ImageView mIvShebeiXh;
    private TextView mTvShebeiXhTitle;
    private TextView mTvShebeiXh;
    private ImageView mIvGzWeizhi;
    private TextView mTvGzWeizhiTitle;
    private EditText mTvShebeiWz;
    /**
     * Built once in initView and reused; each serial-list result refills it.
     */
    private XIngHaoDialog xIngHaoDialog;
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private TextView mTvNext;

    @Override
    public int setContentView() {
        return R.layout.activity_bao_xiu_xin_xi_bu_chong;
    }

    @Override
    public void initView() {
        mRlBxXx = (RelativeLayout) findViewById(R.id.rl_bx_xx);
        mIvBxXx = (ImageView) findViewById(R.id.iv_bx_xx);
        mTvBxXxTitle = (TextView) findViewById(R.id.tv_bx_xx_title);
        mTvBxXx = (TextView) findViewById(R.id.tv_bx_xx);
        mRlBxName = (RelativeLayout) findViewById(R.id.rl_bx_name);
        mIvBxName = (ImageView) findViewById(R.id.iv_bx_name);
        mTvBxNameTitle = (TextView) findViewById(R.id.tv_bx_name_title);
        mTvBxName = (TextView) findViewById(R.id.tv_bx_name);
        mRlBxTel = (RelativeLayout) findViewById(R.id.rl_bx_tel);
        mIvBxTel = (ImageView) findViewById(R.id.iv_bx_tel);
        mTvBxTelTitle = (TextView) findViewById(R.id.tv_bx_tel_title);
        mTvBxTel = (TextView) findViewById(R.id.tv_bx_tel);
        mRlBxGz = (LinearLayout) findViewById(R.id.rl_bx_gz);
        mIvBxGz = (ImageView) findViewById(R.id.iv_bx_gz);
        mTvBxGz = (TextView) findViewById(R.id.tv_bx_gz);
        mTvBxGzInfo = (TextView) findViewById(R.id.tv_bx_gz_info);
        mLvImg = (LinearLayout) findViewById(R.id.lv_img);
        mNoScrollgridview = (RecyclerView) findViewById(R.id.noScrollgridview);
        mRlBxXuliehao = (RelativeLayout) findViewById(R.id.rl_bx_xuliehao);
        mIvBxXlh = (ImageView) findViewById(R.id.iv_bx_xlh);
        mTvBxXlhTitle = (TextView) findViewById(R.id.tv_bx_xlh_title);
        mEdBxXlh = (EditText) findViewById(R.id.ed_bx_xlh);
        mRlName = (RelativeLayout) findViewById(R.id.rl_name);
        mIvShebeiName = (ImageView) findViewById(R.id.iv_shebei_name);
        mTvShebeiNameTitle = (TextView) findViewById(R.id.tv_shebei_name_title);
        mTvShebeiName = (TextView) findViewById(R.id.tv_shebei_name);
        mRlXinghao = (RelativeLayout) findViewById(R.id.rl_xinghao);
        mIvShebeiXh = (ImageView) findViewById(R.id.iv_shebei_xh);
        mTvShebeiXhTitle = (TextView) findViewById(R.id.tv_shebei_xh_title);
        mTvShebeiXh = (TextView) findViewById(R.id.tv_shebei_xh);
        mIvGzWeizhi = (ImageView) findViewById(R.id.iv_gz_weizhi);
        mTvGzWeizhiTitle = (TextView) findViewById(R.id.tv_gz_weizhi_title);
        mTvShebeiWz = (EditText) findViewById(R.id.tv_shebei_wz);
        mTvNext = (TextView) findViewById(R.id.tv_next);


        // Only these four rows react to taps; the other views only display data.
        mRlName.setOnClickListener(this);
        mRlXinghao.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);

        // The presenter is created with this view, so its results come back through the success
        // callbacks below.
        presenter = new BaoXiuXinXiBuChongPresenter(this);
        setLeft();
        setTitle("详情");

        // Four images per row; tapping one opens the picture viewer at that index within the
        // adapter's image list.
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> mImages) {
                Utils.ckPicture(BaoXiuXinXiBuChongActivity.this, position, mImages);
            }
        });
        // Read before initData, which sends this id in the details request.
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        watchSearch();
        // The chosen name is shown as the model and stored in device_xh, while the chosen xh
        // becomes device_id, replacing any id set earlier by the serial lookup or the details
        // response.
        xIngHaoDialog = new XIngHaoDialog(getTargetActivity(), new XIngHaoDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String name, String xh) {
                device_xh = StringUtil.checkStringBlank(name);
                device_id = StringUtil.checkStringBlank(xh);
                mTvShebeiXh.setText(device_xh);
                xIngHaoDialog.dismiss();
            }
        });
        // Right title button with the scan icon: after a fast-click check it asks for camera and
        // storage access, explains the reason first, and offers the settings screen if access was
        // refused for good.
        setRight(false, true, "", R.mipmap.ic_sys, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    PermissionX.init(BaoXiuXinXiBuChongActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .explainReasonBeforeRequest()//在申请之前先要给用户解释这个权限的目的
                            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                @Override
                                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                    // The explanation is shown only before the first request; when
                                    // beforeRequest is false this callback does nothing.
                                    if (beforeRequest) {//向用户解释为什么需要这个权限
                                        scope.showRequestReasonDialog(deniedList, "允许访问才能扫码需要报修的商品", "我已明白");
                                    }

                                }
                            })
                            .onForwardToSettings(new ForwardToSettingsCallback() {
                                @Override
                                public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                    scope.showForwardToSettingsDialog(deniedList, "允许访问才能扫码需要报修的商品", "去设置", "取消");
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    // The scanner starts only when every requested permission is
                                    // granted; its result returns to onActivityResult under
                                    // request code 999.
                                    if (allGranted) {
                                        Intent intent = new Intent(getTargetActivity(), CaptureActivity.class);
                                        startActivityForResult(intent, 999);
                                    }
                                }
                            });
                }
            }
        });

    }

    @Override
    public void initData() {
        // Without a network no request is sent and the screen stays empty; nothing here retries
        // later.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.PostBaoxiuDetails(baoxiu_id);
        }
    }

    /**
     * Turns the serial field's search key into a device lookup by serial number.
     */
    public void watchSearch() {
        mEdBxXlh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false,
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hintKeyBoard();
                    //搜索
                    device_number = mEdBxXlh.getText().toString().trim();
                    // A blank serial still consumes the key but sends nothing and shows no
                    // message.
                    if (!StringUtil.isBlank(device_number)) {
                        //数据查询
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            presenter.getDetailDeviceData(device_number);
                        }
                    }
                    return true;

                }
                return false;
            }
        });
    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel model) {
        BaoXiuInfoModel.DataBean data = model.getData();
        // Reporter fields and device fields are filled only when basic data is present; the image
        // block below is handled either way.
        if (data.getBasicData() != null) {
            // The id is turned into a string by concatenation, so a numeric zero becomes "0",
            // which the check below treats as no device attached.
            device_id = data.getBasicData().getDevice_id() + "";
            device_number = data.getBasicData().getDevice_number();
            position = data.getBasicData().getAddress();
            zaibao = data.getBasicData().getZaibao() + "";
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(data.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(data.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(data.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(data.getBasicData().getMobile()));
            // Device views are filled only for a real device id; otherwise they stay empty, and
            // the user must look up or pick a device before Next.
            if (!StringUtil.isBlank(device_id) && !device_id.equals("0")) {
                mTvShebeiName.setText(StringUtil.checkStringBlank(data.getBasicData().getDevice_name()));
                mTvShebeiXh.setText(StringUtil.checkStringBlank(data.getBasicData().getDevice_serial()));
                mEdBxXlh.setText(StringUtil.checkStringBlank(device_number));
                mTvShebeiWz.setText(StringUtil.checkStringBlank(position));
            }
        }
        if (!StringUtil.isBlank(data.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
            // Splits the comma-joined URL string; for example "a.jpg,b.jpg" gives two grid items,
            // and trailing empty pieces are dropped by String.split.
            String[] imgString = data.getImgurl().split("\\,");
            List<String> urlList = new ArrayList<>();
            urlList.addAll(Arrays.asList(imgString));
            baoXiuInfoImgAdapter.addItems(urlList);
        } else {
            //无图片
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }
        hideProgress();
    }

    @Override
    public void getDetailDeviceDataSuccess(DeviceDataModel model) {

        // A blank id in the response means no match: the toast is shown and every device field
        // keeps its previous value.
        if (StringUtil.isBlank(model.getData().getDevice_id())) {
            ToastUtils.showCenter(getTargetActivity(), "未找到该设备");
            hideProgress();
            return;
        }
        // The server's device number also replaces the serial box text, so a scanned code ends up
        // shown as the serial.
        device_number = model.getData().getDevice_number();
        position = model.getData().getPosition();
        device_id = model.getData().getDevice_id();
        mTvShebeiName.setText(StringUtil.checkStringBlank(model.getData().getDevice_name()));
        mTvShebeiXh.setText(StringUtil.checkStringBlank(model.getData().getDevice_serial()));
        mEdBxXlh.setText(StringUtil.checkStringBlank(device_number));
        mTvShebeiWz.setText(StringUtil.checkStringBlank(position));

        hideProgress();

    }

    @Override
    public void SerialListSuccess(SerialListModel model) {
        // An empty list only shows a toast; the dialog is opened only when there is at least one
        // model.
        if (model.getData().size() > 0) {
            if (xIngHaoDialog != null && !xIngHaoDialog.isShowing()) {
                xIngHaoDialog.show();
            }
            // The current model text is passed along with the list, whether or not the dialog was
            // already open.
            xIngHaoDialog.setmData(model.getData(), mTvShebeiXh.getText().toString().trim());
        } else {
            ToastUtils.showCenter(getTargetActivity(), "该设备没有录入相应型号");
        }
        hideProgress();

    }

    /**
     * Only the device number comes from the bind response; the ids and zaibao come from this
     * screen's fields.
     */
    @Override
    public void detailAddDeviceSuccess(AddDeviceModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("device_number", StringUtil.checkStringBlank(model.getData().getDevice_number()));
        bundle.putString("device_id", device_id);
        bundle.putString("baoxiu_id", baoxiu_id);
        bundle.putString("zaibao", zaibao);
        // The event is posted before the next screen opens, and finish removes this screen so Back
        // does not return to it.
        EventBus.getDefault().post("ADD_SHE_BEI");
        startActivity(ErWeiMaActivity.class, bundle);
        hideProgress();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request and result codes must both equal BU_CHONG_SHE_BEI. Only the name changes here,
        // so device_id and the model text keep their earlier values until the model dialog sets
        // them again.
        if (requestCode == Constants.BU_CHONG_SHE_BEI && resultCode == Constants.BU_CHONG_SHE_BEI) {
            device_name = data.getStringExtra("name");
            mTvShebeiName.setText(device_name);
        }

        // The scanned text is sent as the serial number, and the result goes through the same
        // lookup callback as a typed search.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.getDetailDeviceData(StringUtil.checkStringBlank(codedContent));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the last one are dropped for every row.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_bx_tel:
                    Tools.callPhone(this, mTvBxTel.getText().toString());
                    break;
                case R.id.rl_name:

                    startActivityForResult(SheBeiListActivity.class, Constants.BU_CHONG_SHE_BEI);
                    break;
                case R.id.rl_xinghao://获取设备型号列表
                    // The model list needs a chosen device name plus the organ_id kept in shared
                    // preferences, so it cannot be opened first.
                    device_name = mTvShebeiName.getText().toString().trim();
                    if (StringUtil.isBlank(device_name)) {
                        ToastUtils.showCenter(getTargetActivity(), "请先选择设备名称");
                    } else {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            presenter.getDetailDeviceSerialList(device_name, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                        }
                    }
                    break;
                case R.id.tv_next:
                    //绑定设备
                    device_number = mEdBxXlh.getText().toString().trim();
                    device_name = mTvShebeiName.getText().toString().trim();
                    device_xh = mTvShebeiXh.getText().toString().trim();
                    position = mTvShebeiWz.getText().toString().trim();
                    // Checks run in order and stop at the first failure with its own toast; for
                    // example, with a serial and a name but no model chosen, the model message is
                    // shown.
                    if (StringUtil.isBlank(device_number)) {
                        ToastUtils.showCenter(getTargetActivity(), "请输入序列号");
                        return;
                    }
                    if (StringUtil.isBlank(device_name)) {
                        ToastUtils.showCenter(getTargetActivity(), "请先选择设备名称");
                        return;
                    }
                    // Both the model text and device_id must be present; a model typed into the
                    // view is not enough without the id set by a lookup, the details response or
                    // the dialog.
                    if (StringUtil.isBlank(device_xh) || StringUtil.isBlank(device_id)) {
                        ToastUtils.showCenter(getTargetActivity(), "请先选择设备型号");
                        return;
                    }
                    if (StringUtil.isBlank(position)) {
                        ToastUtils.showCenter(getTargetActivity(), "请输入故障位置");
                        return;
                    }
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // Only the device id, serial, repair id and location are sent; the device
                        // name and model text serve only for validation.
                        presenter.detailAddDevice(device_id, device_number, baoxiu_id,
                                position);
                    }
                    break;
            }
        }
    }
}
