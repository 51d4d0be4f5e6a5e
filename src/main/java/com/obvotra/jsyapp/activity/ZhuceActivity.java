/*
 * Registration screen: the user enters a phone number, requests a verification code, types the
 * code and a password, ticks the agreement box and submits through the presenter. initView binds
 * the views, reads organ_id, creates the presenter and a 60-second countdown bound to the
 * send-code button. onClick sends every tap through one fast-click guard and one connectivity
 * check before branching by view id. On success the user id is saved to shared preferences,
 * ZcQiYeActivity is opened and this screen closes; onDestroy cancels the countdown.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhuceModel;
import com.obvotra.jsyapp.contract.ZhuceContract;
import com.obvotra.jsyapp.presenter.ZhucePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;

public class ZhuceActivity extends BaseTitleActivity<ZhuceContract.ZhucePresenter> implements View.OnClickListener, ZhuceContract.ZhuceView<ZhuceContract.ZhucePresenter> {

    private EditText mEtZcTel;
    private TextView mTvSendYanzengma;
    private EditText mEtYanzengma;
    private EditText mEtNewPwd;
    private TextView mTvZc;
    private LinearLayout mLl2;
    private ImageView mSelYsClick;
    private TextView mTvYhxy; //用户协议
    private TextView mTvYszs; //隐私政策

    private String mOrganId = "";
    private String tel = "";
    private String yanzengma = "";
    private String pwd = "";

    /**
     * Tracks whether the agreement box is ticked. It is toggled by sel_ys_click and must be true
     * before submit goes ahead.
     */
    private boolean isYs = false;

    private TimeCountUtil timeCountUtil;

    @Override
    public int setContentView() {
        return R.layout.activity_zhuce;
    }

    @Override
    public void initView() {
        mEtZcTel = (EditText) findViewById(R.id.et_zc_tel);
        mTvSendYanzengma = (TextView) findViewById(R.id.tv_send_yanzengma);
        mEtYanzengma = (EditText) findViewById(R.id.et_yanzengma);
        mEtNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        mTvZc = (TextView) findViewById(R.id.tv_zc);
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        mSelYsClick = (ImageView) findViewById(R.id.sel_ys_click);
        mTvYhxy = (TextView) findViewById(R.id.tv_yhxy);
        mTvYszs = (TextView) findViewById(R.id.tv_yszs);

        mOrganId = SharePreferencesUtil.getString(this, "organ_id");
        presenter = new ZhucePresenter(ZhuceActivity.this);
        mTvSendYanzengma.setOnClickListener(this);
        mTvZc.setOnClickListener(this);
        mTvYhxy.setOnClickListener(this);
        mTvYszs.setOnClickListener(this);
        mSelYsClick.setOnClickListener(this);
        // Counts down 60000 ms in 1000 ms ticks; it is only started once the presenter reports
        // that the code was sent.
        timeCountUtil = new TimeCountUtil(60 * 1000, 1000, mTvSendYanzengma);
    }

    @Override
    public void initData() {
        setTitle("注册");
        setLeft();
        setViewHit();
    }

    @Override
    public void onClick(View v) {
        // Every tap, including the checkbox and both agreement links, passes the fast-click guard
        // and the network check first, so while offline none of the branches below run.
        if (Utils.isFastClick()) {
            // Phone and password are read on each tap so both the send-code and submit branches
            // see the current text; the code field is read only on submit.
            tel = mEtZcTel.getText().toString();
            pwd = mEtNewPwd.getText().toString();
            if (!NetUtils.iConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                return;
            }
            switch (v.getId()) {
                case R.id.sel_ys_click:
                    if (isYs) {
                        mSelYsClick.setImageResource(R.mipmap.ic_ys_sel_off);
                        isYs = false;
                    } else {
                        mSelYsClick.setImageResource(R.mipmap.ic_ys_sel_on);
                        isYs = true;
                    }
                    break;
                case R.id.tv_yhxy:
                    startActivity(WebsUnTitleActivity.startIntent(this, "用户协议", "https://api.appvendor.example/faguizcDetailsh5?fg_id=18"));
                    break;
                case R.id.tv_yszs:
                    startActivity(WebsUnTitleActivity.startIntent(this, "隐私政策", "https://api.appvendor.example/faguizcDetailsh5?fg_id=19"));
                    break;
                case R.id.tv_send_yanzengma:
                    // Only the length is checked here: any 11-character text is sent, and anything
                    // else stops with a toast.
                    if (tel.length() != 11) {
                        ToastUtils.showCenter(this, "手机号格式不正确");
                        return;
                    }
                    presenter.PostGetCode(tel);
                    break;
                case R.id.tv_zc:
                    hideInput();
                    // Checks run in order: agreement ticked, phone not blank, code not blank,
                    // password 6 to 12 characters, then StringUtil.validatePhonePass. For example
                    // "abc12" has 5 characters and is rejected before validatePhonePass is
                    // reached.
                    if (isYs) {
                        yanzengma = mEtYanzengma.getText().toString();
                        if (StringUtil.isBlank(tel)) {
                            ToastUtils.showCenter(this, "手机号有误");
                            return;
                        }
                        if (StringUtil.isBlank(yanzengma)) {
                            ToastUtils.showCenter(this, "请输入验证码");
                            return;
                        }
                        if (StringUtil.isBlank(pwd) || pwd.length() < 6 || pwd.length() > 12) {
                            ToastUtils.showCenter(this, "密码输入格式不正确");
                            return;
                        }
                        if (StringUtil.validatePhonePass(pwd)) {
                            showProgress();
                            // The phone number fills three of the five arguments, with the
                            // password and code in the other two.
                            presenter.PostUserzhuce(tel, tel, pwd, tel, yanzengma);
                        } else {
                            showToast("密码输入格式不正确");
                        }

                    } else {
                        showToast("请勾选《用户协议》和《隐私政策》");
                    }
                    break;
            }
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null when the window has no decor view yet; in that case the
        // keyboard call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void PostUserzhuceSuccess(ZhuceModel model) {
        // Clears the isFirstRun flag and stores the returned data as user_id, after passing it
        // through StringUtil.checkStringBlank.
        SharePreferencesUtil.putBoolean(getTargetActivity(), "isFirstRun", false);
        SharePreferencesUtil.putString(this, "user_id", "" + StringUtil.checkStringBlank(model.getData()));
        showToast(model.getMsg());
        hideProgress();
        // The next screen is opened before this one is closed.
        startQiYe();
        closeActivity();
    }

    /**
     * 开启企业注册页面
     */
    public void startQiYe() {
        ZcQiYeActivity.setActivity(getTargetActivity(), true);
    }

    @Override
    public void PostUserzhuceError() {
        // Only the progress is hidden, so the entered fields stay in place for another attempt.
        hideProgress();
    }

    @Override
    public void PostGetCodeSuccess(BaseBean model) {
        timeCountUtil.start();
        // The send button is disabled once the countdown begins, so no second code request can
        // start from it right away.
        mTvSendYanzengma.setEnabled(false);
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops ticking after the activity is destroyed; the null
        // check covers a destroy that happens before initView has run.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

}
