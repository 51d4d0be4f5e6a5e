/*
 * Shows one repair order to the repairer, lets them scan a device QR code, then binds that code
 * and the device's position, name and model to the order before opening the plan-filling screen.
 * initData reads the repair id and asks the presenter for the order; the success callback fills
 * the header and keeps the school id. A scan result posted on EventBus sets mCode and triggers a
 * device lookup, and the lookup result fills, and where it can locks, the three edit texts. The
 * Next tap validates, binds the code, then checks for an existing plan; that result opens
 * WxrwaddfanganActivity, and its result code 2 closes this screen too.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dc.zxinglibrary.bean.ZxingConfig;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.EventCaptureBean;
import com.obvotra.jsyapp.bean.EventbxgbtigBean;
import com.obvotra.jsyapp.bean.WxrwbcsbinfoBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.bean.WxrwsmgetsbinfoBean;
import com.obvotra.jsyapp.contract.WxrwinfoContract;
import com.obvotra.jsyapp.presenter.WxrwinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.zxing.android.CaptureActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxrwddaddfanganActivity extends BaseTitleActivity<WxrwinfoContract.WxrwinfoPresenter> implements WxrwinfoContract.WxrwinfoView<WxrwinfoContract.WxrwinfoPresenter>, View.OnClickListener {
    /**
     * Extra key shared by newIntents and getIntents; both must use the same value or the id
     * arrives null.
     */
    private static String WXJD_BAOXIU_ID = "WXJD_BAOXIU_ID";
    private ImageView iv1;
    private TextView t1;
    private TextView tvSnameZbsmInfoWxjd;
    private View v1;
    private ImageView iv2;
    private TextView t2;
    private TextView tvNameZbsmInfoWxjd;
    private View v2;
    private ImageView iv3;
    private TextView t3;
    private ImageView ivtel;
    private TextView tvTelZbsmInfoWxjd;
    private ImageView iv4;
    private TextView t4;
    private TextView tvGzcontentZbsmInfoWxjd;
    private View v4;
    private ImageView iv5;
    private TextView t5;
    private TextView tvXmnameZbsmInfoWxjd;
    private TextView tvXmorganZbsmInfoWxjd;
    private TextView tbc;
    private RelativeLayout rlSmGetSb;
    private View vbc;
    private ImageView ivbc1;
    private TextView tbc1;
    private EditText tvGzPosition;
    private View vbc1;
    private ImageView ivbc2;
    private TextView tbc2;
    private EditText tvSbName;
    private View vbc2;
    private ImageView ivbc3;
    private TextView tbc3;
    private EditText tvSbXh;
    private View vbc3;
    private ImageView ivbc4;
    private TextView tbc4;
    private TextView tvXlBh;
    private TextView tvNext;


    /**
     * Repair order id from the launching intent; passed to the detail, bind and plan-check
     * requests and to the next screen.
     */
    private String mBaoXiuId = "";
    /**
     * Scanned QR content. It stays empty until a scan event arrives, and Next refuses to bind
     * while it is blank, so a device cannot be bound by typing alone.
     */
    private String mCode = "";
    private String mPosition = "";//设备所在位置
    private String mDeviceName = "";//设备名称
    private String mDeviceSerial = "";//设备型号
    /**
     * Filled from the order details and sent along with the bind request; stays empty if the
     * details never load.
     */
    private String mSchoolId = "";


    /**
     * Builds the launch intent carrying only the repair id under WXJD_BAOXIU_ID.
     */
    public static Intent newIntents(Context context, String baoxiuId) {
        Intent intent = new Intent(context, WxrwddaddfanganActivity.class);
        intent.putExtra(WXJD_BAOXIU_ID, baoxiuId);
        return intent;
    }

    /**
     * Order details from the last successful detail request; null until then.
     */
    WxrwinfoBean.DataBean mDataBean = null;
    /**
     * Device info from the last successful scan lookup; kept only as the source of the field
     * values.
     */
    WxrwsmgetsbinfoBean.DataBean smsbinfo = null;

    /**
     * Binds every view, but only the phone row, the scan row and Next get click handling.
     */
    @Override
    public void initView() {
        iv1 = findViewById(R.id.iv1);
        t1 = findViewById(R.id.t1);
        tvSnameZbsmInfoWxjd = findViewById(R.id.tv_sname_zbsm_info_wxjd);
        v1 = findViewById(R.id.v1);
        iv2 = findViewById(R.id.iv2);
        t2 = findViewById(R.id.t2);
        tvNameZbsmInfoWxjd = findViewById(R.id.tv_name_zbsm_info_wxjd);
        v2 = findViewById(R.id.v2);
        iv3 = findViewById(R.id.iv3);
        t3 = findViewById(R.id.t3);
        ivtel = findViewById(R.id.ivtel);
        tvTelZbsmInfoWxjd = findViewById(R.id.tv_tel_zbsm_info_wxjd);
        iv4 = findViewById(R.id.iv4);
        t4 = findViewById(R.id.t4);
        tvGzcontentZbsmInfoWxjd = findViewById(R.id.tv_gzcontent_zbsm_info_wxjd);
        v4 = findViewById(R.id.v4);
        iv5 = findViewById(R.id.iv5);
        t5 = findViewById(R.id.t5);
        tvXmnameZbsmInfoWxjd = findViewById(R.id.tv_xmname_zbsm_info_wxjd);
        tvXmorganZbsmInfoWxjd = findViewById(R.id.tv_xmorgan_zbsm_info_wxjd);
        tbc = findViewById(R.id.tbc);
        rlSmGetSb = findViewById(R.id.rl_sm_get_sb);
        vbc = findViewById(R.id.vbc);
        ivbc1 = findViewById(R.id.ivbc1);
        tbc1 = findViewById(R.id.tbc1);
        tvGzPosition = findViewById(R.id.tv_gz_position);
        vbc1 = findViewById(R.id.vbc1);
        ivbc2 = findViewById(R.id.ivbc2);
        tbc2 = findViewById(R.id.tbc2);
        tvSbName = findViewById(R.id.tv_sb_name);
        vbc2 = findViewById(R.id.vbc2);
        ivbc3 = findViewById(R.id.ivbc3);
        tbc3 = findViewById(R.id.tbc3);
        tvSbXh = findViewById(R.id.tv_sb_xh);
        vbc3 = findViewById(R.id.vbc3);
        ivbc4 = findViewById(R.id.ivbc4);
        tbc4 = findViewById(R.id.tbc4);
        tvXlBh = findViewById(R.id.tv_xl_bh);
        tvNext = findViewById(R.id.tv_next);

        iv3.setOnClickListener(this);
        t3.setOnClickListener(this);
        ivtel.setOnClickListener(this);
        tvTelZbsmInfoWxjd.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        rlSmGetSb.setOnClickListener(this);
    }

    /**
     * The presenter must exist before the detail request, and getIntents must run first so the
     * request carries the real id.
     */
    @Override
    public void initData() {
        presenter = new WxrwinfoPresenter(this);
        setLeft();
        setTitle("详情");
        getIntents();
        presenter.getRepairInfoForRepairer(mBaoXiuId);
    }

    /**
     * 获取意图
     */
    private void getIntents() {
        // If the extra is absent, getStringExtra returns null and the detail request is sent with
        // a null id.
        if (getIntent() != null) {
            mBaoXiuId = getIntent().getStringExtra(WXJD_BAOXIU_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_adfninfo_wxrw;
    }


    /**
     * All four phone-row views share one handler that dials whatever number the phone text view
     * currently shows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv3:
            case R.id.t3:
            case R.id.ivtel:
            case R.id.tv_tel_zbsm_info_wxjd:
                Tools.callPhone(WxrwddaddfanganActivity.this, tvTelZbsmInfoWxjd.getText().toString());
                break;

            case R.id.tv_next://下一步(修改设备信息或继续下一步)
                // Each edit text is read on every tap. A value taken from device info is already
                // shown in its field, so reading the field keeps it.
                mPosition = tvGzPosition.getText().toString().trim();
                mDeviceName = tvSbName.getText().toString().trim();
                mDeviceSerial = tvSbXh.getText().toString().trim();
                // All four values are required. Example: a scan left mCode set and the fields hold
                // position and name but an empty model, so a toast is shown and nothing is sent.
                if (StringUtil.isBlank(mCode) || StringUtil.isBlank(mPosition) || StringUtil.isBlank(mDeviceName) || StringUtil.isBlank(mDeviceSerial)) {
                    showToast("请输入设备信息");
                } else {
                    // Connectivity is checked before showing progress, so a failed check never
                    // leaves the progress indicator stuck.
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        // Hidden again either when the plan-check result arrives or when the
                        // network is found lost between bind and plan check.
                        showProgress();
                        presenter.bindQrcode(mCode, mPosition, mDeviceName, mDeviceSerial, mSchoolId, mBaoXiuId);
                    }
                }
                break;

            case R.id.rl_sm_get_sb://扫码获取设备信息
                // The scanner needs camera and storage access, requested through PermissionX
                // before it opens.
                PermissionX.init(WxrwddaddfanganActivity.this)//权限获取
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                                // The explanation dialog is shown only before the first system
                                // prompt, not after a denial.
                                if (beforeRequest) {
                                    scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                                }
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                // Reached for permissions the user denied permanently; offers a
                                // jump to the app settings.
                                scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                // If any permission is denied, nothing opens and no message is
                                // shown.
                                if (allGranted) {
                                    ZxingConfig config = new ZxingConfig();
                                    config.setPlayBeep(true);//是否播放提示音
                                    config.setShake(true);//是否震动
                                    // Started without a request code: the scan result comes back
                                    // as an EventCaptureBean on EventBus, not through
                                    // onActivityResult.
                                    startActivity(CaptureActivity.newIntents(getTargetActivity(), config));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Runs on the main thread for each posted scan result, so it can update state that the UI
     * callbacks read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventCaptureBean msg) {//二维码数据
        if (msg != null) {
            // Trimmed before storage so stray whitespace from the scanner does not become part of
            // the bound code.
            mCode = msg.getContent().trim();
            mCode = StringUtil.checkStringBlank(mCode);
            // The lookup result arrives in getDeviceInfoSuccess or getDeviceInfoError.
            presenter.getDeviceInfo(mCode);
        }
    }

    /**
     * Request code 1 is the plan screen started from isHavingReviewSuccess; when it returns result
     * code 2, this screen closes as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 2:
                        closeActivity();
                        break;
                }
                break;
        }
    }

    /*   报修详情接口返回数据   */
    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {
        // A response with null data changes nothing, so the header keeps its layout text.
        if (wxrwinfoBean.getData() != null) {//请求成功
            mDataBean = wxrwinfoBean.getData();

            mSchoolId = StringUtil.checkStringBlank(mDataBean.getSchool_id());//学校编号

            tvSnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));//的学校名称
            tvNameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUser_truename()));//用户名称
            tvTelZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));//手机号
            tvGzcontentZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));//故障内容
            tvXmnameZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));//项目名称
            tvXmorganZbsmInfoWxjd.setText(StringUtil.checkStringBlank(mDataBean.getAddress()));//项目单位


        }
    }

    /*   绑定故障编码接口返回数据   */
    @Override
    public void bindQrcodeSuccess(WxrwbcsbinfoBean wxrwbcsbinfoBean) {
        // Only a non-null result moves on to the plan check; otherwise the progress indicator
        // stays shown.
        if (wxrwbcsbinfoBean.getData() != null) {//请求成功
            // The network is checked again because a second request follows the bind.
            if (!NetUtils.isConnected(getTargetActivity())) {
                hideProgress();
                showToast("网络链接失败，请检查网络!");
            } else {
                presenter.isHavingReview(mBaoXiuId);
            }

        }
    }

    /*   扫码获取设备信息接口返回数据   */
    @Override
    public void getDeviceInfoSuccess(WxrwsmgetsbinfoBean wxrwsmgetsbinfoBean) {
        // Each of the three fields follows one rule: a blank server value leaves it editable, a
        // non-blank one locks it (TYPE_NULL) and copies the value into the matching member.
        // Example: position "Room 3" and a blank model lock the position field showing "Room 3",
        // while the model field stays editable with the model member's old value.
        if (wxrwsmgetsbinfoBean.getData() != null) {//请求成功
            smsbinfo = wxrwsmgetsbinfoBean.getData();
            if (StringUtil.isBlank(smsbinfo.getPosition())) {
                tvGzPosition.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                tvGzPosition.setInputType(InputType.TYPE_NULL);
                mPosition = smsbinfo.getPosition();
            }
            if (StringUtil.isBlank(smsbinfo.getDevice_name())) {
                tvSbName.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                tvSbName.setInputType(InputType.TYPE_NULL);
                mDeviceName = smsbinfo.getDevice_name();
            }
            if (StringUtil.isBlank(smsbinfo.getDevice_serial())) {
                tvSbXh.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                tvSbXh.setInputType(InputType.TYPE_NULL);
                mDeviceSerial = smsbinfo.getDevice_serial();
            }
            // Written after the three checks, so a field whose server value was blank shows the
            // member's previous value, which is empty unless an earlier Next tap stored typed
            // text.
            tvGzPosition.setText(mPosition);
            tvSbName.setText(mDeviceName);
            tvSbXh.setText(mDeviceSerial);
            // The scanned code is shown read-only; the bind request uses mCode, not this text.
            tvXlBh.setText(mCode);
            // Closes the scanner only after a successful lookup, so on error the scan screen stays
            // open.
            CaptureActivity.instance.finish();//关闭二维码扫描页面
        }
    }

    @Override
    public void getDeviceInfoError(String msg) {
        // The error message is reposted as an EventbxgbtigBean and not shown here, so any
        // subscriber, such as the still-open scanner, can display it.
        EventbxgbtigBean eventbxgbtigBean = new EventbxgbtigBean();
        eventbxgbtigBean.setMsg(msg);
        EventBus.getDefault().post(eventbxgbtigBean);
    }

    /*   是否填报方案接口返回数据   */
    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {
        // Request code 1 ties the return to onActivityResult; the plan-check result is passed on
        // to the plan screen.
        startActivityForResult(WxrwaddfanganActivity.newIntents(getTargetActivity(), mBaoXiuId, wxrwisscfanganBean), 1);
        hideProgress();
    }

}
