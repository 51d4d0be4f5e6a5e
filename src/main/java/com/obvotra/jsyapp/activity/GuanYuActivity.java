package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.VersionUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * 关于
 */

public class GuanYuActivity extends BaseTitleActivity {


    private ImageView mIvGy;
    private String gyContent = "瑞达通是天衡科技旗下开发的APP，本产品主要针对于企业内部制度的管理，" +
            "达到快速解决企业繁杂功能的效果，欢迎广大用户使用。";
    private TextView mTvGy;
    private TextView mTvCurVersion;
    private ImageView mIv1;
    private TextView mTvTel;
    private RelativeLayout mRlCallTel;
    CallTelDialog mCallTelDialog;

    @Override
    public void initView() {
        mIvGy = (ImageView) findViewById(R.id.iv_gy);
        mTvGy = (TextView) findViewById(R.id.tv_gy);
        mTvCurVersion = (TextView) findViewById(R.id.tv_cur_version);
        mRlCallTel = (RelativeLayout) findViewById(R.id.rl_call_tel);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mTvTel = (TextView) findViewById(R.id.tv_tel);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("关于");
        mIvGy.setImageResource(R.mipmap.ic_gy_logo);
        mTvGy.setText(gyContent);

        String curVersion = "V" + VersionUtils.getVersionName(this);
        mTvCurVersion.setText(curVersion);
    }


    public void callClick(View view) {

        if (!StringUtil.isBlank(mTvTel.getText().toString())) {

            callTel(mTvTel.getText().toString());

        } else {
            showToast("暂无联系电话");

        }
    }
    private void callTel(String tel) {
        if (StringUtil.isBlank(tel)){
            showToast("暂无联系方式");
            return;
        }

        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope,
                                                @NonNull List<String> deniedList, boolean beforeRequest) {
                        if (beforeRequest){
                            scope.showRequestReasonDialog(deniedList, "允许访问才能拨打联系电话", "我已明白");
                        }

                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope,
                                                    @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "允许访问才能拨打联系电话", "去设置", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList,
                                         @NonNull List<String> deniedList) {
                        if (allGranted) {
                            mCallTelDialog = new CallTelDialog(getTargetActivity(), tel);
                            mCallTelDialog.show();
                            mCallTelDialog.setOnCall(new CallTelDialog.OnCall() {
                                @Override
                                public void SelCall(String phone) {
                                    call(phone);
                                    mCallTelDialog.dismiss();
                                }
                            });

                        }
                    }
                });
    }


    @SuppressLint("MissingPermission")
    private void call(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }catch  (SecurityException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_guan_yu;
    }


}
