/*
 * Lets a user record a received payment against a receivable passed in through the "y_sk" intent
 * extra, then submits it through ShoukuanPresenter. initData captures the current time, asks the
 * presenter for the organisation's account list and wires the account picker and submit button.
 * The account list arrives in getAccountsListSuccess and feeds ZhangbenDialog, whose choice sets
 * selZbTypeId. The amount field is padded to two decimals when the keyboard closes and sent in
 * hundredths on submit. A successful submit returns result code 100 and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingsouModel;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.contract.ShoukuanContract;
import com.obvotra.jsyapp.dialog.ZhangbenDialog;
import com.obvotra.jsyapp.presenter.ShoukuanPresenter;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.SoftKeyboardStateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoukuanActivity extends BaseTitleActivity<ShoukuanContract.ShoukuanPresenter> implements ShoukuanContract.ShoukuanView<ShoukuanContract.ShoukuanPresenter> {
    /**
     * Holds the submitted amount in hundredths, e.g. an entry of "12.34" becomes 1234.0, which is
     * sent as the string "1234.0".
     */
    private double money = 0.00;
    private TextView mTvSkTime, mTvSkWldw, mTvSkYsje, mTvSkZh, mTvSubmit, mTvJsr;
    private RelativeLayout mRlSkSelZh;
    ZhangbenDialog mZhangbenDialog;
    private EditText mEtSkShiyou;
    private ClearEditText mEtSkMoney;
    /**
     * selZbTypeId stays null until an account is picked in the dialog, and submit refuses to
     * proceed while it is empty.
     */
    private String sksy, selZbTypeId;
    /**
     * Both are fixed once by getCurDate in initData, so every submit from this screen carries the
     * time the screen opened.
     */
    String timestamp, timestampDate;
    private YingsouModel.DataBean.ListBean mListBean;

    @Override
    public int setContentView() {
        // Pan mode shifts the window instead of resizing it, so the amount field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_shoukuan;
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        mTvSkTime = findViewById(R.id.tv_sk_time);
        mTvSkWldw = findViewById(R.id.tv_sk_wldw);
        mTvSkYsje = findViewById(R.id.tv_sk_ysje);
        mEtSkMoney = findViewById(R.id.et_sk_money);
        mRlSkSelZh = findViewById(R.id.rl_sk_sel_zh);
        mTvSkZh = findViewById(R.id.tv_sk_zh);
        mEtSkShiyou = findViewById(R.id.et_sk_shiyou);
        mTvJsr = findViewById(R.id.tv_jsr);
        mTvSubmit = findViewById(R.id.tv_submit);
        // The watcher is a field initialised when the activity is constructed, so it already
        // exists by the time it is attached here.
        mEtSkMoney.addTextChangedListener(textWatcher);
    }

    /**
     * Normalises the amount each time the keyboard closes, judged by the length of the text from
     * the dot onward: "12." gives ".", length 1, and becomes "12.00"; "12.5" gives ".5", length 2,
     * and becomes "12.50"; "12.34" (length 3) is written back unchanged; "7" becomes "7.00". An
     * empty field is left empty.
     */
    private void setListenerFotEditText(View decorView) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(decorView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // A lone dot is first replaced by "0.00", which the dot branch below then sees as
                // length 3 and leaves as it is.
                if (mEtSkMoney.getText().toString().trim().equals(".")) {
                    mEtSkMoney.setText("0.00");
                }
                if (mEtSkMoney.getText().toString().trim().contains(".")) {
                    int length = mEtSkMoney.getText().toString().trim().substring(mEtSkMoney.getText().toString().trim().indexOf("."),
                            mEtSkMoney.getText().toString().trim().length()).length();
                    if (length == 3) {
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim());
                    } else if (length == 1) {
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + "00");
                    } else mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + "0");
                } else {
                    if (!mEtSkMoney.getText().toString().trim().equals(""))
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + ".00");
                }
            }
        });
    }

    private void getCurDate() {
        long curtime = System.currentTimeMillis();
        // Seconds since the epoch, zero-padded to at least ten digits.
        timestamp = String.format("%010d", curtime / 1000);
        // The pattern uses the device's default locale and time zone for the displayed date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        timestampDate = format.format(new Date(curtime));
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        getCurDate();
        setLeft();
        setTitle("收款");
        presenter = new ShoukuanPresenter(this);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The account list is requested only when the network check passes, so offline the
            // picker keeps its initial empty list and shows the no-account toast.
            presenter.getAccountsList(SharePreferencesUtil.getString(this, "organ_id"));
        }
        mListBean = (YingsouModel.DataBean.ListBean) getIntent().getSerializableExtra("y_sk");
        mTvSkTime.setText(timestampDate);
        // Without the extra, the counterparty and amount-due fields stay blank.
        if (mListBean != null) {
            mTvSkWldw.setText(StringUtil.checkStringBlank(mListBean.getDanwei_name()));
            mTvSkYsje.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(mListBean.getTotal_price()) + ""));
        }
        mTvJsr.setText(SharePreferencesUtil.getString(getTargetActivity(), "user_name"));
        mRlSkSelZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when Utils.isFastClick() returns true, so rapid repeated taps are
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Null is checked because getAccountsListSuccess assigns whatever getData returns.
                if (mZhtypeModelList != null && mZhtypeModelList.size() > 0) {
                    mZhangbenDialog = new ZhangbenDialog(ShoukuanActivity.this, mZhtypeModelList);
                    mZhangbenDialog.setOnClickSeltypeTextView(new ZhangbenDialog.OnClickSeltypeTextView() {
                        @Override
                        public void SeltypeViewClick(int pos) {
                            mTvSkZh.setText(mZhtypeModelList.get(pos).getZhangben_name());
                            selZbTypeId = mZhtypeModelList.get(pos).getZb_id();
                            mZhangbenDialog.dismiss();
                        }
                    });
                    mZhangbenDialog.show();
                } else showToast("暂无账户");

            }
        });
        setListenerFotEditText(findViewById(R.id.activity_main_layout));
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                sksy = mEtSkShiyou.getText().toString().trim();
                // Checks run in order (amount, account, reason) and only the first failure is
                // shown as a toast.
                if (TextUtils.isEmpty(mEtSkMoney.getText().toString().trim())) showToast("请输入金额");
                else if (TextUtils.isEmpty(selZbTypeId)) showToast("请选择账户");
                else if (TextUtils.isEmpty(sksy)) showToast("请输入事由");
                else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // Multiplying by 100 and rounding turns the two-decimal text into whole
                        // hundredths, which avoids float error such as 0.29 * 100 giving
                        // 28.999999999999996.
                        money = Math.round(Double.parseDouble(mEtSkMoney.getText().toString().trim()) * 100);
                        // Sends the stored user id, amount in hundredths, reason, account id, the
                        // receivable's id and the screen-open timestamp.
                        presenter.receiveMoneyInfo(SharePreferencesUtil.getString(ShoukuanActivity.this, "user_id"), money + "", sksy, selZbTypeId, mListBean.getYs_id(), timestamp);
                    }
                }
            }
        });
    }

    /**
     * Starts empty and is replaced, not appended to, when the account list loads.
     */
    List<ZhanghuModel.DataBean> mZhtypeModelList = new ArrayList<>();


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit of the amount is passed to EditTextUtil.keepTwoDecimals with the limit 9.
            EditTextUtil.keepTwoDecimals(mEtSkMoney, 9);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void receiveMoneyInfoSuccess(BaseBean mLoginModel) {
        // The result is set before closing so the calling screen receives code 100.
        setResult(100);
        showToast(mLoginModel.getMsg());
        closeActivity();
    }

    @Override
    public void getAccountsListSuccess(ZhanghuModel mLoginModel) {
        mZhtypeModelList = mLoginModel.getData();
        hideProgress();
    }
}
