/*
 * Base screen for the app's activities, pairing the view contract with a presenter of type T.
 * onCreate runs a fixed sequence: register on the default EventBus, join ActivityCollector, set
 * the layout from getLayoutId(), color the status bar, let baseTitleView() add title parts, bind
 * ButterKnife, run initView() then initData(), and finally pin the orientation. Subclasses supply
 * the layout and both init steps, and title subclasses also hook baseTitleView(). All subclasses
 * share one loading dialog, class-based navigation, toasts and the forced re-login path, and
 * onDestroy undoes the bus and collector registration.
 */
package com.obvotra.jsyapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.dialog.IOSLoadingDialog;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView<T> {
    private static final String TAG = "BaseActivity";
    protected Context mContext;
    protected T presenter;
    protected Typeface mTypeface;
    /**
     * Status bar color as an ARGB int; the default -1 is 0xFFFFFFFF, opaque white. It is kept with
     * isLightModel so the no-argument setStatusBar() can reapply both.
     */
    int stateBarColor = -1;
    boolean isLightModel = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked first because EventBus refuses a second registration of the same subscriber; the
        // @Subscribe method below makes every subclass a valid subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityCollector.addActivity(this);
        mContext = this;

        // The layout must exist before baseTitleView(), which in title subclasses looks up views
        // in it and adds the subclass content. ButterKnife.bind comes after both, so it can reach
        // views that baseTitleView() added.
        setContentView(getLayoutId());
        setStatusBar();

        baseTitleView();
        ButterKnife.bind(this);
        initView();
        initData();

        // Pins the screen to the orientation it was created in: created in landscape it stays
        // landscape, otherwise it stays portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected void setStatusBar(int stateBarColor, boolean isLightModel) {
        this.stateBarColor = stateBarColor;
        this.isLightModel = isLightModel;
        setStatusBar();
    }

    private void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(getTargetActivity(), stateBarColor);
        StatusBarUtil.setLightMode(getTargetActivity(), isLightModel);
    }


    protected void baseTitleView() {
    }


    public abstract int getLayoutId();


    public abstract void initView();

    public abstract void initData();


    IOSLoadingDialog iosLoadingDialog = null;

    @Override
    public void showProgress() {
        // A second call while a dialog is up does nothing, so nested calls need only one
        // hideProgress().
        if (iosLoadingDialog == null) {
            Log.e(TAG, "showProgress1: ");
            iosLoadingDialog = new IOSLoadingDialog();
            iosLoadingDialog.showAllowingStateLoss(getSupportFragmentManager(), "1");
        }
    }

    @Override
    public void hideProgress() {
        // The dialog is dismissed even when it is not showing: one not yet added, or hidden while
        // the screen is stopped, would otherwise appear later and never go. The reference is
        // cleared, so the next showProgress() builds a new one.
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismissAllowingStateLoss();
            iosLoadingDialog = null;
        }
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

    /**
     * 页面跳转
     */
    @Override
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the target starts from a plain intent with no extras.
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showCenter(mContext, msg);
    }

    @Override
    public void showToast(int code, String msg) {

    }

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so a destroyed activity gets no more bus events.
        // The dialog reference is dropped here without being dismissed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        iosLoadingDialog = null;
        ActivityCollector.removeActivity(this);
    }

    /**
     * The base version only shows the re-login toast; singleLogin() calls it, so subclasses can
     * override it to add their own clean-up.
     */
    protected void cleanUserData(Context context) {
        ToastUtils.showCenter(context, "请重新登录");
    }

    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软件盘表示何时隐藏,用于挂起或显示输入法
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 使用EventBus
     */
    @Subscribe
    public void onEvent(String msg) {
        // Each live BaseActivity is registered, so each one receives every posted String. Only the
        // exact value "push_lizhi" acts, opening MainActivity with "po" set to 0; other strings
        // are only logged.
        Log.e(TAG, "onEvent2: "+msg );
        if (msg.equals("push_lizhi")) {
            Bundle bundle = new Bundle();
            bundle.putInt("po", 0);
            startActivity(MainActivity.class, bundle);
        }
    }

    @Override
    public void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, View.OnClickListener onClickListener) {
        // recyclerView is passed only for layout params (attachToRoot false); the adapter takes
        // the view as its empty view, and a tap anywhere on it runs onClickListener.
        View view = getLayoutInflater().inflate(R.layout.no_net_zanwei, recyclerView, false);
        view.setOnClickListener(onClickListener);
        adapter.setEmptyView(view);
    }

    @Override
    public void singleLogin() {
        ToastUtils.showCenter(mContext, "请重新登录");
        cleanUserData(mContext);

        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        // The login screen is started before finishAll(). Its onCreate has not run yet, so it has
        // not added itself to ActivityCollector and is not among the activities finishAll() acts
        // on.
        startActivity(LoginVerificationCodeActivity.class, bundle);
        ActivityCollector.finishAll();
    }

}
