/*
 * Confirms the disbanding of the enterprise given by the "organ_id" extra. The send button asks
 * jsygiveogovermsg for a code and, once the server confirms, starts a 60-second countdown on that
 * button. The confirm button trims the typed code, rejects blank input, and calls jsydojsyogover
 * with the user center id, the organ id and the code. Success sets RESULT_OK, which makes
 * JieSanQiYeActivity reload its list, and then closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.JieSanQiYeYanZhengContract;
import com.obvotra.jsyapp.presenter.JieSanQiYeYanZhengPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeCountUtil;

/**
 * Disbanding one enterprise (extra "organ_id"): the server sends the administrator a code, and the
 * code typed here confirms the disbanding; the screen then closes with RESULT_OK.
 */
public class JieSanQiYeYanZhengActivity extends BaseTitleActivity<JieSanQiYeYanZhengContract.JieSanQiYeYanZhengPresenter> implements JieSanQiYeYanZhengContract.JieSanQiYeYanZhengView<JieSanQiYeYanZhengContract.JieSanQiYeYanZhengPresenter> {
    private EditText mEtCode;
    private TimeCountUtil mTimeCount;

    @Override
    public int setContentView() {
        return R.layout.activity_jiesan_qiye_yanzheng;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("解散企业");
        presenter = new JieSanQiYeYanZhengPresenter(this);
        mEtCode = findViewById(R.id.et_code);
        TextView tvSend = findViewById(R.id.tv_send_yanzengma);
        // Runs 60000 ms in all with a 1000 ms tick, and drives the send button's text.
        mTimeCount = new TimeCountUtil(60000L, 1000L, tvSend);
        tvSend.setOnClickListener(v -> {
            showProgress();
            // The countdown starts only in the success callback, so a failed send leaves the
            // button usable.
            presenter.jsygiveogovermsg(StringUtil.getUserCenId());
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String code = mEtCode.getText().toString().trim();
            if (StringUtil.isBlank(code)) {
                showToast("请输入验证码");
                return;
            }
            showProgress();
            // The organ id is read from the intent at tap time and sent with the trimmed code.
            presenter.jsydojsyogover(StringUtil.getUserCenId(), getIntent().getStringExtra("organ_id"), code);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void jsygiveogovermsgSuccess(BaseBean baseBean) {
        hideProgress();
        showToast(baseBean.getMsg());
        mTimeCount.start();
    }

    @Override
    public void jsydojsyogoverSuccess(BaseBean baseBean) {
        hideProgress();
        showToast(baseBean.getMsg());
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void jsydojsyogoverError(String error) {
        // A failed confirmation only shows the message. The screen stays open, so the user can
        // correct the code.
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on the button after the screen is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
