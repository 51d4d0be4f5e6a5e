/*
 * Launch screen that makes app start wait on privacy consent, then routes to login or the main
 * screen. initView sizes the splash image. initData checks the stored consent flag: with consent
 * it starts the push agent and schedules goHome after 500 ms; without it, it builds both consent
 * dialogs and shows the first. Declining the first dialog shows a second warning dialog, whose
 * cancel button finishes every collected activity. Accepting either dialog stores consent, calls
 * MyApplication.init() and schedules the same delayed goHome, which picks its target from the
 * stored user_cenid.
 */
package com.obvotra.jsyapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.dialog.AlertTigDialog;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.view.TextYhxyClick;
import com.obvotra.jsyapp.view.TextYszcClick;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity implements DialogInterface.OnKeyListener {
    private final static String TAG = "SplashActivity";
    private static final int DELAY_TIME = 500;
    /**
     * Tab index forwarded to MainActivity as the po extra; defaults to 0.
     */
    private int position = 0;
    private AlertTigDialog firstRunDialog;
    private AlertTigDialog tigDialog;
    private ImageView mImgSplash;

    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public void initView() {
        setStatusBar(Color.WHITE, true);
        mImgSplash=findViewById(R.id.img_splash);
        int width = Tools.getScreenWidth(getTargetActivity());
        // On large screen layouts the image takes half the screen width, so 1600 px becomes 800
        // px; otherwise it takes the full width. Height always fills the parent, and the image is
        // centred.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Log.e("doMeasure: ", "大屏");
            width = width / 2;
        } else {//小屏
            Log.e("doMeasure: ", "小屏");
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mImgSplash.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        // Read as an int first; goHome replaces it when po arrives as a string extra.
        position = getIntent().getIntExtra("po", 0);
        // The dialogs are created only on the no-consent path, so both dialog fields stay null
        // once consent is stored.
        if (hasAgreedAgreement()){
            PushAgent.getInstance(this).onAppStart();
            DaoJiShi();
        }else {
            initFirstDialog();
            initTigDialog();
            firstRun();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the back key, so neither consent dialog can be dismissed without choosing a
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    private boolean hasAgreedAgreement() {
        return MyPreferences.getInstance(this).hasAgreePrivacyAgreement();
    }

    private void goHome() {
        String userId = SharePreferencesUtil.getString(this, "user_cenid");
        Intent intent = new Intent();
        // A blank stored user id sends the user to login and drops all incoming extras.
        if (StringUtil.isBlank(userId)) {
            intent.setClass(this, LoginVerificationCodeActivity.class);
        } else {
            if (getIntent().getStringExtra("po") != null) {
                // A string po overrides the int value; a non-numeric string makes parseInt throw
                // NumberFormatException.
                position = Integer.parseInt(getIntent().getStringExtra("po"));
            }
            if (getIntent().getStringExtra("gzt_type") != null) {
                intent.putExtra("gzt_type", getIntent().getStringExtra("gzt_type"));
            }
            if (getIntent().getStringExtra("taskid") != null) {
                intent.putExtra("taskid", getIntent().getStringExtra("taskid"));
                // msgtype is forwarded only together with taskid.
                if (getIntent().getStringExtra("msgtype") != null) {
                    intent.putExtra("msgtype", getIntent().getStringExtra("msgtype"));
                }
            }
            intent.putExtra("po", position);
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        // Called after startActivity, so the splash leaves the back stack once the next screen is
        // launched.
        closeActivity();
    }


    private void setTigDialog(){
        SpannableStringBuilder builder = new SpannableStringBuilder("如果你不同意个人信息保护指引,你将无法使用晨光汇APP,你可以选择直接退出应用");
        tigDialog.setTitle("温馨提示")
                .setContent(builder)
                .setTxtCancel("退出APP")
                .setTxtSure("同意并继续")
                .show();
    }

    private void initTigDialog() {
        // Choice "0" exits by finishing every collected activity; choice "1" records consent the
        // same way the first dialog does.
        tigDialog = new AlertTigDialog(getTargetActivity(), new AlertTigDialog.OnChooseListener() {
                    @Override
                    public void onChooseClick(String choose) {
                        switch (choose) {
                            case "0":
                                tigDialog.dismiss();
                                ActivityCollector.finishAll();
                                break;
                            case "1":
                                tigDialog.dismiss();
                                MyPreferences.getInstance(getApplicationContext()).setAgreePrivacyAgreement(true);
                                MyApplication.init();
                                DaoJiShi();
                                break;
                        }
                    }

                }
        );
        tigDialog.setOnKeyListener(this);
    }

    private void DaoJiShi(){
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // goHome runs there after DELAY_TIME ms.
        new Handler().postDelayed(() -> goHome(),DELAY_TIME);
    }

    private void firstRun() {
        SpannableStringBuilder builder = new SpannableStringBuilder("欢迎使用晨光汇！我们将通过《用户协议》和《隐私政策》帮助你了解我们提供的服务，及收集、处理个人信息的方式。");
        // Offsets 13 to 19 and 20 to 26 cover the two bracketed titles in this text, brackets
        // included. Any edit to the sentence means recounting them.
        builder.setSpan(new TextYhxyClick(getTargetActivity()),13,19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextYszcClick(getTargetActivity()),20,26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // firstRunDialog must already be built by initFirstDialog, which initData calls before
        // firstRun.
        firstRunDialog.setTitle("个人信息保护指引")
                .setContent(builder)
                .setTxtCancel("不同意")
                .setTxtSure("同意")
                .show();
    }

    private void initFirstDialog() {
        firstRunDialog = new AlertTigDialog(getTargetActivity(),
                new AlertTigDialog.OnChooseListener() {
                    @Override
                    public void onChooseClick(String choose) {
                        switch (choose) {
                            case "0":
                                firstRunDialog.dismiss();
                                // Declining does not exit directly; it shows the second warning
                                // dialog, which initTigDialog has already created.
                                setTigDialog();
                                break;
                            case "1":
                                firstRunDialog.dismiss();
                                MyPreferences.getInstance(getApplicationContext()).setAgreePrivacyAgreement(true);
                                MyApplication.init();
                                DaoJiShi();
                                break;
                        }
                    }
                });
        firstRunDialog.setOnKeyListener(this);
    }
}
