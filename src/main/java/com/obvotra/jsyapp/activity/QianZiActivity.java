/*
 * Shows a full-screen signature image from the path passed to start, with a back action that
 * closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.utils.GlideUtils;

public class QianZiActivity extends BaseActivity {
    /**
     * Extra key shared by start and getIntents.
     */
    private static String QIAN_ZI_URL = "QIAN_ZI_URL";
    private ImageView mIvQianzi;
    private ImageView mIvBack;

    private String mQianZi = "";

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, QianZiActivity.class);
        intent.putExtra(QIAN_ZI_URL, path);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBar(-1, true);
        mIvQianzi = findViewById(R.id.iv_qianzi);
        mIvBack = findViewById(R.id.iv_back);
    }

    @Override
    public void initData() {
        getIntents();
    }

    /**
     * Reads the path, logs it, and loads it into mIvQianzi through GlideUtils along with
     * R.color.cl_000000.
     */
    private void getIntents() {
        if (getIntent() != null) {
            mQianZi = getIntent().getStringExtra(QIAN_ZI_URL);
            String myTag = "getIntents: ";
            Log.e(myTag, mQianZi);

            GlideUtils.loadImageView(this, mQianZi, R.color.cl_000000, mIvQianzi);
        }
    }

    /**
     * Closes the screen through the base class's closeActivity.
     */
    public void backClick(View view) {
        closeActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qianzi_activity;
    }
}
