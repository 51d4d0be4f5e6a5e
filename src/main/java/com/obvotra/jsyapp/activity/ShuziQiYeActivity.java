/*
 * Finds a company by the numeric code typed into a field and, once a match is stored, hands the
 * company id and name to RuzhiDanganActivity. A lookup runs when the keyboard's search action is
 * pressed or when the text grows past four characters. qymasousuoSuccess keeps the matched id and
 * name, or clears them when the response has no data. joinQiyeCodeClick continues only while an id
 * is stored, and it closes this screen with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.QiyeModel;
import com.obvotra.jsyapp.contract.ShuziQiYeContract;
import com.obvotra.jsyapp.presenter.ShuziQiYePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

/**
 * 数字码加入企业
 */
public class ShuziQiYeActivity extends BaseTitleActivity<ShuziQiYeContract.ShuziQiYePresenter> implements ShuziQiYeContract.ShuziQiYeView<ShuziQiYeContract.ShuziQiYePresenter> {
    private String mQiyeCode = "";
    private EditText mEtShuziCode;
    private TextView mTvQiyeName;
    private String mQiyeId = "";
    private String mUserId = "";
    private boolean mIsLogin = false;
    /**
     * Intent extra key for the login flag, shared by startActivity and initData.
     */
    private static String IS_LOGIN = "IS_LOGIN";
    private String mOrganName = "";

    /**
     * Launches for a result with request code 1, so the caller receives the result code 2 set on
     * join.
     */
    public static void startActivity(Activity targetActivity, boolean isLogin) {
        Intent intent = new Intent(targetActivity, ShuziQiYeActivity.class);
        intent.putExtra(IS_LOGIN, isLogin);
        targetActivity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_shuzi_qiye;
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        mEtShuziCode = findViewById(R.id.et_shuzi_code);
        mTvQiyeName = findViewById(R.id.tv_qiye_name);
        presenter = new ShuziQiYePresenter(this);
    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {

        if (getIntent() != null) {
            // Defaults to false when the extra is missing, and the value is passed on to
            // RuzhiDanganActivity unchanged.
            mIsLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        }
        title();
        mUserId = StringUtil.getUserId();
        search();
    }

    private void title() {
        setLeft();
        setTitle("企业数字码加入");
    }

    /**
     * 搜索
     */

    private void search() {
        mEtShuziCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hides the keyboard before sending, and returns true so the search action counts
                // as handled.
                hintKeyBoard();
                mQiyeCode = mEtShuziCode.getText().toString().trim();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    presenter.qymasousuo(mQiyeCode);
                }
                return true;
            }
            return false;
        });

        mEtShuziCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text is longer than four characters, every change (deletions too) sends
                // a new lookup, so several responses can arrive in turn and the last one processed
                // decides the stored company.
                if (s.length() > 4) {
                    mQiyeCode = mEtShuziCode.getText().toString().trim();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        presenter.qymasousuo(mQiyeCode);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void qymasousuoSuccess(QiyeModel mLoginModel) {
        // A lookup with no data clears the previous company id and name.
        if (mLoginModel.getData() == null) {
            mQiyeId = "";
            mOrganName = "";
            mTvQiyeName.setText("");
            return;
        }

        // The id and name are stored through checkStringBlank, and an empty stored id is what
        // blocks joining later.
        mQiyeId = StringUtil.checkStringBlank(mLoginModel.getData().getOrgan_id());
        mOrganName = StringUtil.checkStringBlank(mLoginModel.getData().getOrgan_name());
        mTvQiyeName.setText(StringUtil.checkStringBlank(mLoginModel.getData().getOrgan_name()));
    }


    public void joinQiyeCodeClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // Relies on the id stored by the most recent lookup, not on the text currently in the
        // field.
        if (StringUtil.isBlank(mQiyeId)) {
            showToast("未找到该企业");
        } else {
            RuzhiDanganActivity.startActivity(getTargetActivity(), mIsLogin, mQiyeId, mOrganName);
            // The result is set before closing so the caller started with request code 1 sees code
            // 2.
            setResult(2);
            hideProgress();
            closeActivity();
        }
    }
}
