/*
 * Binds an existing phone-and-password account to the openid passed in the launching Intent.
 * initData reads the openid and creates the presenter. A tap on the bind button validates the two
 * fields, checks connectivity, shows progress and hands phone, password and openid to the
 * presenter's postbindWeixin. The presenter reports back through bindWeixinSuccess, which saves
 * the returned user fields to shared preferences, opens MainActivity and closes this screen.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.contract.LianHeDengLuContract;
import com.obvotra.jsyapp.presenter.LianHeDengLuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;

public class LianHeDengLuActivity extends BaseTitleActivity<LianHeDengLuContract.LianHeDengLuPresenter> implements LianHeDengLuContract.LianHeDengLuView<LianHeDengLuContract.LianHeDengLuPresenter>, View.OnClickListener {

    private static final String TAG = "LianHeDengLuActivity";
    private EditText etBdTel;
    private EditText etBdPwd;
    private TextView tvBd;
    /**
     * Package-private and filled from the "openid" Intent extra in initData; it is sent unchanged
     * with each bind request.
     */
    String openid = "";
    /**
     * These hold the values read from the two inputs at the moment of the last bind tap, not the
     * live text.
     */
    private String etTel = "";
    private String etPwd = "";

    @Override
    public void initView() {

        etBdTel = (EditText) findViewById(R.id.et_bd_tel);
        etBdPwd = (EditText) findViewById(R.id.et_bd_pwd);
        tvBd = (TextView) findViewById(R.id.tv_bd);
        tvBd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("联合登录绑定");
        setViewHit();
        openid = getIntent().getStringExtra("openid");
        // onClick calls the presenter, so it depends on the presenter created here.
        presenter = new LianHeDengLuPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // The tap is handled only when Utils.isFastClick() returns true; otherwise it is dropped
        // without feedback.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bd:
                etTel = etBdTel.getText().toString();
                etPwd = etBdPwd.getText().toString();
                // The keyboard is hidden before any outcome, whether validation fails or the
                // request starts.
                hideInput();
                // Only the length is checked: a 10-character entry fails, while any 11 characters
                // pass, digits or not.
                if (etTel.length() != 11) {
                    ToastUtils.showCenter(this, "手机号有误");
                } else if (StringUtil.isBlank(etPwd)) {
                    ToastUtils.showCenter(this, "密码有误");
                } else {
                    // Progress is shown only once the request actually starts; the validation and
                    // network failure paths leave no spinner.
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.postbindWeixin(etTel,etPwd, openid );
                    }
                }
                break;

        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // there is no window token to hide the keyboard from.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void bindWeixinSuccess(LoginModel resultBean) {
        // Each returned field goes through StringUtil.checkStringBlank before it is stored under
        // the key written on its line.
        SharePreferencesUtil.putString(this, "user_cenid", StringUtil.checkStringBlank(resultBean.getData().getUser_cenid()));
        SharePreferencesUtil.putString(this, "user_uuid", StringUtil.checkStringBlank(resultBean.getData().getUuid()));
        SharePreferencesUtil.putString(this, "is_wanshan ", StringUtil.checkStringBlank(resultBean.getData().getIs_wanshan()));
        SharePreferencesUtil.putString(this, "mobile", StringUtil.checkStringBlank(resultBean.getData().getObile()));
        SharePreferencesUtil.putString(this, "user_name", StringUtil.checkStringBlank(resultBean.getData().getXingming()));
        Bundle bundle = new Bundle();
        // MainActivity receives "po" = 0 in its extras.
        bundle.putInt("po", 0);
        startActivity(MainActivity.class, bundle);
        hideProgress();
        closeActivity();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_lian_he_deng_lu;
    }


}
