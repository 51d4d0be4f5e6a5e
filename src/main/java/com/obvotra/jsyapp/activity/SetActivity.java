/*
 * Settings screen: cache size and clearing, the push notification switch, logout, account
 * cancellation, and links to the feedback, password, help and about screens. Cancelling an account
 * takes several steps: the presenter first checks the account, success opens a confirm dialog, and
 * onSure posts the cancellation. zhuxiaoSuccess then logs out. A failed check instead shows the
 * returned message in a tip dialog. Logout removes the user's push alias, opens the login screen
 * and finishes every collected activity.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.SetContract;
import com.obvotra.jsyapp.dialog.TigDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.SetPresenter;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.CleanMessageUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.suke.widget.SwitchButton;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushSettingCallback;

public class SetActivity extends BaseTitleActivity<SetContract.SetPresenter> implements SetContract.SetView<SetContract.SetPresenter>, View.OnClickListener, ZhuxiaoDialog.OnSureListener, TigDialog.OnChooseListener {
    private static final String TAG = "SetActivity";

    TextView tvSettingHuancun;
    RelativeLayout rlSettingClean;
    RelativeLayout rlSettingPassworkXiugai;
    TextView tvSettingLoginOut;
    RelativeLayout rlYhfk;
    RelativeLayout rlHelp;
    RelativeLayout rlGuanyu;
    TextView tvZxUser;
    SwitchButton istuisongToggle;
    private ZhuxiaoDialog zhuxiaoDialog;
    private String uid;
    private TigDialog mTigDialog;

    @Override
    public int setContentView() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        tvSettingHuancun = (TextView) findViewById(R.id.tv_setting_huancun);
        rlSettingClean = (RelativeLayout) findViewById(R.id.rl_setting_clean);
        rlSettingPassworkXiugai = (RelativeLayout) findViewById(R.id.rl_setting_passwork_xiugai);
        tvSettingLoginOut = (TextView) findViewById(R.id.tv_setting_login_out);
        rlYhfk = (RelativeLayout) findViewById(R.id.rl_yhfk);
        rlHelp = (RelativeLayout) findViewById(R.id.rl_help);
        rlGuanyu = (RelativeLayout) findViewById(R.id.rl_guanyu);
        tvZxUser = (TextView) findViewById(R.id.tv_zx_user);
        istuisongToggle = (SwitchButton) findViewById(R.id.istuisong_toggle);
        // The user id is read once here, but logout reads it again instead of using this field.
        uid = StringUtil.getUserId();
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("设置");
        presenter = new SetPresenter(this);
        rlSettingPassworkXiugai.setOnClickListener(this);
        tvSettingLoginOut.setOnClickListener(this);
        rlSettingClean.setOnClickListener(this);
        rlYhfk.setOnClickListener(this);
        tvZxUser.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        rlGuanyu.setOnClickListener(this);
        // setChecked replaces whatever toggle() left with the stored "isTuisong" value. Both run
        // before the listener is attached, so neither one enables or disables push.
        istuisongToggle.toggle();
        istuisongToggle.setChecked(SharePreferencesUtil.getBoolean(getTargetActivity(), "isTuisong"));
        try {
            tvSettingHuancun.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        istuisongToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("onCheckedChanged: ", view.isChecked() + "*&");
                // The stored flag is written right after enable or disable is called, without
                // waiting for the empty callbacks. So the preference follows the switch even when
                // the push call fails.
                if (view.isChecked()) {
                    com.umeng.message.PushAgent.getInstance(getTargetActivity()).enable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                    SharePreferencesUtil.putBoolean(getTargetActivity(), "isTuisong", true);
                } else {
                    com.umeng.message.PushAgent.getInstance(getTargetActivity()).disable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                    SharePreferencesUtil.putBoolean(getTargetActivity(), "isTuisong", false);

                }
            }
        });
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
        mTigDialog = new TigDialog(getTargetActivity());
        mTigDialog.setOnChooseListener(this);
        // The help row is visible only when the device brand matches one of the two exact strings
        // checked here; any other brand hides it.
        if (Utils.getDeviceBrand().equals("HUAWEI") || Utils.getDeviceBrand().equals("HONOR")) {
            rlHelp.setVisibility(View.VISIBLE);
        } else {
            rlHelp.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (Utils.isFastClick()) {
            if (id == R.id.rl_setting_clean) {
                cleaner();
            } else if (id == R.id.rl_yhfk) {
                startActivity(YHfankuiActivity.class);
            } else if (id == R.id.rl_setting_passwork_xiugai) {
                startActivity(ChangePasswordActivity.class);
            } else if (id == R.id.tv_setting_login_out) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // showProgress has no matching hide on this path, because logout finishes all
                    // activities.
                    showProgress();
                    showToast("退出登录");
                    logout();
                }
            } else if (id == R.id.tv_zx_user) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    // Only checks whether the account can be cancelled; the answer arrives in
                    // jsycheckuserlizhiSuccess or jsycheckuserlizhiError.
                    presenter.jsycheckuserlizhi(SharePreferencesUtil.getString(getTargetActivity(), "user_cenid"));
                }
            } else if (id == R.id.rl_help) {
                startActivity(HelpActivity.class);
            } else if (id == R.id.rl_guanyu) {
                startActivity(GuanYuActivity.class);
            }
        }
    }

    /**
     * Clears the caches and sets the label to a fixed zero instead of measuring the size again.
     */
    private void cleaner() {
        CleanMessageUtil.clearAllCache(getTargetActivity());
        tvSettingHuancun.setText("0.0kb");
        showToast("清除缓存成功");
    }

    @Override
    public void zhuxiaoSuccess(BaseBean model) {
        showToast("注销成功");
        logout();
    }

    /**
     * Only hides progress; no click on this screen starts that request.
     */
    @Override
    public void PostAddTuisongtokenSuccess(BaseBean model) {
        hideProgress();
    }

    /**
     * The isShowing check stops a second result from showing the dialog twice. Progress is hidden
     * either way.
     */
    @Override
    public void jsycheckuserlizhiSuccess(BaseBean model) {
        if (zhuxiaoDialog != null) {
            if (!zhuxiaoDialog.isShowing()) {
                zhuxiaoDialog.show();
                zhuxiaoDialog.setContent("确定注销该账户吗？", "确定");
            }
        }
        hideProgress();
    }

    @Override
    public void jsycheckuserlizhiError(String model) {
        if (mTigDialog != null) {
            if (!mTigDialog.isShowing()) {
                mTigDialog.show();
                mTigDialog.setContent(model);
            }
        }
        hideProgress();
    }

    /**
     * 用户退出登录
     */
    private void logout() {
        com.umeng.message.PushAgent.getInstance(getTargetActivity()).deleteAlias(StringUtil.getUserId(), "user_id", new UPushAliasCallback() {

            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        LoginVerificationCodeActivity.startLogin(getTargetActivity(), true);
        ActivityCollector.finishAll();
    }

    /**
     * Runs when the user confirms cancellation in zhuxiaoDialog. When offline, the dialog stays
     * open so the user can try again. Otherwise the request is posted and the dialog closes, and
     * zhuxiaoSuccess completes the flow.
     */
    @Override
    public void onSure() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.postZhuxiao(SharePreferencesUtil.getString(getTargetActivity(), "user_cenid"));
            zhuxiaoDialog.dismiss();
        }
    }

    /**
     * The tip dialog only shows the error text from jsycheckuserlizhiError, so its button just
     * closes it.
     */
    @Override
    public void onChooseClick() {
        mTigDialog.dismiss();
    }
}
