/*
 * Lets the user record a payment against one payable record passed in through the intent extra
 * "y_fk". On opening, initData shows the current date, the counterparty, the amount due and the
 * handler name, and asks the presenter for the organisation's account list. The user picks an
 * account from that list in a ZhangbenDialog and types an amount and a reason; the amount is
 * trimmed to two decimals while typing and padded when the keyboard closes. Submitting validates
 * all of these and calls presenter.payMoneyInfo. On success it returns result code 200 and closes.
 */
package com.obvotra.jsyapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.contract.FukuanContract;
import com.obvotra.jsyapp.dialog.ZhangbenDialog;
import com.obvotra.jsyapp.presenter.FukuanPresenter;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.SoftKeyboardStateHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FukuanActivity extends BaseTitleActivity<FukuanContract.FukuanPresenter> implements FukuanContract.FukuanView<FukuanContract.FukuanPresenter>, View.OnClickListener {
    /**
     * Whole seconds since the epoch, set once in getCurDate and sent with the payment request.
     */
    String timestamp;
    /**
     * The same moment as a yyyy-MM-dd string, used only for display in mTvSkTime.
     */
    String timestampDate;
    private TextView mTvSkTime;
    private TextView mTvSkWldw;
    private TextView mTvSkYsje;
    private ClearEditText mEtSkMoney;
    private RelativeLayout mRlSkSelZh;
    private TextView mTvSkZh;
    private EditText mEtSkShiyou;
    private TextView mTvJsr;
    private TextView mTvSubmit;
    //选择账户列表
    List<ZhanghuModel.DataBean> mZhtypeModelList = new ArrayList<>();
    /**
     * Account id chosen in the dialog; it stays null until a pick is made, so submit refuses to
     * send without it.
     */
    private String selZbTypeId;
    private String sksy;
    /**
     * 账户类型选择窗口
     */
    ZhangbenDialog mZhangbenDialog;
    /**
     * Payable record read from the "y_fk" extra; it supplies the counterparty, the amount due and
     * the yf id sent with the payment.
     */
    private YingfuModel.DataBean.ListBean mListBean;


    @Override
    public void onClick(View v) {
        // Both handled clicks run only when Utils.isFastClick() returns true; otherwise the click
        // does nothing.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_sk_sel_zh:
                    // The list is filled only by getAccountsListSuccess, so until that response
                    // arrives, or when it is empty, a toast is shown instead of the dialog.
                    if (mZhtypeModelList!=null&&mZhtypeModelList.size()>0){
                        //弹出选择账户窗口
                        mZhangbenDialog = new ZhangbenDialog(FukuanActivity.this, mZhtypeModelList);
                        mZhangbenDialog.setOnClickSeltypeTextView(new ZhangbenDialog.OnClickSeltypeTextView() {
                            @Override
                            public void SeltypeViewClick(int position) {
                                mTvSkZh.setText(mZhtypeModelList.get(position).getZhangben_name());
                                // The name is only displayed; the id is what gets posted.
                                selZbTypeId = mZhtypeModelList.get(position).getZb_id();
                                mZhangbenDialog.dismiss();
                            }
                        });
                        mZhangbenDialog.show();
                    }else {
                        ToastUtils.showCenter(FukuanActivity.this,"暂无账户");
                    }
                    break;
                case R.id.tv_submit:
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }
                    sksy = mEtSkShiyou.getText().toString().trim();
                    // Checks run in order (amount, account, reason, amount not above the due
                    // amount), and the first failure shows its toast and sends nothing.
                    if (TextUtils.isEmpty(mEtSkMoney.getText().toString().trim())) {
                        ToastUtils.showCenter(FukuanActivity.this, "请输入金额");
                    } else if (TextUtils.isEmpty(selZbTypeId)) {
                        ToastUtils.showCenter(FukuanActivity.this, "请选择账户");
                    } else if (TextUtils.isEmpty(sksy)) {
                        ToastUtils.showCenter(FukuanActivity.this, "请输入事由");
                    } else if (new BigDecimal(mEtSkMoney.getText().toString().trim()).compareTo(StringUtil.getBigDecimal(mListBean.getTotal_price()))==1) {//param1.compareTo(param2)：param1大于param2返回1，param1小于param2返回-1，等于返回0
                        ToastUtils.showCenter(FukuanActivity.this, "付款金额大于应付金额");
                    }else {
                        // The progress indicator stays up until a presenter callback; the
                        // timestamp sent is the one taken when the screen opened, not at submit
                        // time.
                        showProgress();
                        presenter.payMoneyInfo(StringUtil.getUserId(),"" + StringUtil.postBigDecimal(mEtSkMoney.getText().toString().trim()),sksy,selZbTypeId,mListBean.getYf_id(),timestamp);
                    }
                    break;
            }
        }
    }

    @Override
    public int setContentView() {
        // Panning keeps the layout size fixed when the keyboard appears; the mode is set on the
        // window before the layout id is handed back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_fukuan;
    }

    @Override
    public void initView() {
        mTvSkTime = (TextView) findViewById(R.id.tv_sk_time);
        mTvSkWldw = (TextView) findViewById(R.id.tv_sk_wldw);
        mTvSkYsje = (TextView) findViewById(R.id.tv_sk_ysje);
        mEtSkMoney = (ClearEditText) findViewById(R.id.et_sk_money);
        mRlSkSelZh = (RelativeLayout) findViewById(R.id.rl_sk_sel_zh);
        mTvSkZh = (TextView) findViewById(R.id.tv_sk_zh);
        mEtSkShiyou = (EditText) findViewById(R.id.et_sk_shiyou);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mRlSkSelZh.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        // Attaching the watcher here routes every edit of the amount through keepTwoDecimals.
        mEtSkMoney.addTextChangedListener(textWatcher);
    }

    /**
     * @description 键盘状态监听
     */
    private void setListenerFotEditText(View rootView) {
        // The helper watches the given root view and reports keyboard open and close events.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // A lone "." is turned into "0.00" before the padding below runs.
                if (mEtSkMoney.getText().toString().trim().equals(".")) {
                    mEtSkMoney.setText("0.00");
                }
                // Pads the amount when the keyboard closes: "12" becomes "12.00", "12." becomes
                // "12.00" and "12.5" becomes "12.50". Text with exactly two decimals (the part
                // from the dot is 3 characters) is set again unchanged, and empty text is left
                // alone.
                if (mEtSkMoney.getText().toString().trim().contains(".")) {
                    if (mEtSkMoney.getText().toString().trim().substring(mEtSkMoney.getText().toString().trim().indexOf("."), mEtSkMoney.getText().toString().trim().length()).length() == 3) {
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim());
                    } else if (mEtSkMoney.getText().toString().trim().endsWith(".")) {
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + "00");
                    } else {
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + "0");
                    }
                } else {
                    if (mEtSkMoney.getText().toString().trim().equals("")) {
                    } else
                        mEtSkMoney.setText(mEtSkMoney.getText().toString().trim() + ".00");
                }
            }
        });
    }
    /**
     * @Description 文本输入框监听方法
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, passing the amount field and 9 to keepTwoDecimals.
            EditTextUtil.keepTwoDecimals(mEtSkMoney, 9);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void getCurDate() {
        long now = System.currentTimeMillis(); //这是长整型的时间
        // Dividing by 1000 drops the milliseconds; %010d left-pads with zeros to at least 10
        // digits, so 5000 ms would give "0000000005".
        timestamp = String.format("%010d", now / 1000); //这是10位数的时间戳
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        timestampDate = sdf1.format(new Date(now));//字符串型的时间
    }

    @Override
    public void initData() {
        // Runs first so timestampDate is ready for mTvSkTime below and timestamp is ready for
        // submit.
        getCurDate();
        setLeft();
        setTitle("付款");
        // The presenter must exist before getAccountsList and any later payMoneyInfo call.
        presenter = new FukuanPresenter(this);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The organ_id comes from shared preferences; the progress indicator is hidden again
            // in getAccountsListSuccess.
            presenter.getAccountsList(SharePreferencesUtil.getString(FukuanActivity.this, "organ_id"));
        }
        mListBean =  (YingfuModel.DataBean.ListBean)getIntent().getSerializableExtra("y_fk");
        mTvSkTime.setText(timestampDate);
        // Without the extra, the counterparty and amount-due fields stay blank.
        if (mListBean!=null){
            mTvSkWldw.setText(StringUtil.checkStringBlank(mListBean.getDanwei_name()));
            mTvSkYsje.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(mListBean.getTotal_price())+""));
        }
        mTvJsr.setText(SharePreferencesUtil.getString(getTargetActivity(), "user_name"));

        //监听键盘隐藏和展开
        setListenerFotEditText(findViewById(R.id.activity_main_layout));
    }

    @Override
    public void payMoneyInfoSuccess(BaseBean info) {
        Log.e("payMoneyInfoSuccess: ","***");
        // Code 200 is handed back to the starting activity before the screen closes.
        setResult(200);
        ToastUtils.showCenter(FukuanActivity.this,info.getMsg());
        closeActivity();
    }

    @Override
    public void getAccountsListSuccess(ZhanghuModel info) {
        // Null data leaves the previous list in place (initially empty), so the account row keeps
        // showing its toast.
        if (info.getData() != null) {
            mZhtypeModelList = info.getData();
        }
        hideProgress();
    }
}
