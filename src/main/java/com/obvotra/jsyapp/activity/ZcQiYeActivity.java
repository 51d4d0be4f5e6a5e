/*
 * Offers two ways to create an enterprise, a numeric code or a QR scan, and passes the isLogin
 * flag given to setActivity on to whichever screen comes next. A scan starts CaptureActivity for a
 * result, and the decoded text goes to QiYeErweiCodeActivity. When isLogin is true, the back
 * button stores "0" as organ_id and opens MainActivity with po set to 0 before closing.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dc.zxinglibrary.android.CaptureActivity;
import com.dc.zxinglibrary.bean.ZxingConfig;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

public class ZcQiYeActivity extends BaseTitleActivity {
    /**
     * Extra key shared by setActivity and initData.
     */
    private static String IS_LOGIN = "IS_LOGIN";

    private TextView mT22;
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    private int REQUEST_CODE_SCAN = 2;
    private boolean mIsLogin = false;

    /**
     * Starts this screen with isLogin as an extra, which initData reads back.
     */
    public static void setActivity(Activity activity, boolean isLogin) {
        Intent intent = new Intent(activity, ZcQiYeActivity.class);
        intent.putExtra(IS_LOGIN, isLogin);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zc_create_qi_ye;
    }

    @Override
    public void initView() {
        mT22 = (TextView) findViewById(R.id.t22);
        StringUtil.setTextBold(mT22, (float) 0.7);
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            mIsLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        }
        // The back handler is installed after the flag is read and checks it only when clicked.
        title();
    }

    private void title() {
        setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLogin) {
                    SharePreferencesUtil.putString(getTargetActivity(), "organ_id", "0");
                    Bundle bundle = new Bundle();
                    bundle.putInt("po", 0);
                    startActivity(MainActivity.class, bundle);
                }
                closeActivity();
            }
        });
    }

    /*
     * 数字码创建企业
     * */
    public void shuziCodeQiYeClick(View v) {
        ShuziQiYeActivity.startActivity(getTargetActivity(), mIsLogin);
    }

    /*
     * 二维码创建企业
     *
     * */
    public void erWeiMaQiYeClick(View v) {
        Intent intent = new Intent(getTargetActivity(), CaptureActivity.class);
        /* 扫描配置：播放提示音、震动 */
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        intent.putExtra("zxingConfig", config);
        // The decoded text returns to onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            // Only a successful result with non-null data is forwarded; a cancelled scan does
            // nothing.
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    QiYeErweiCodeActivity.start(getTargetActivity(), result, mIsLogin);
                }

            }
        }
        // Separate from the scan branch: a result with request code 1 and result code 2 closes
        // this screen.
        if (requestCode == 1 && resultCode == 2) {
            closeActivity();
        }
    }

    /**
     * 返回首页
     *
     */
    public void goHomeClick(View v) {
        // Opens MainActivity with po 0 and closes this screen whatever the login flag is.
        Bundle bundle = new Bundle();
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        closeActivity();
    }
}
