/*
 * Lets the user confirm or cancel a scanned web-page login. initView sets up the header, creates
 * the presenter, finds both buttons and reads the "saomiaoid" extra. initData wires both buttons
 * to onClick. Cancel closes the screen. Confirm, when online, sends the scan id, the user id and
 * the status to the presenter. updateStatusByidSuccess then closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.SaoMiaoContract;
import com.obvotra.jsyapp.presenter.SaoMiaoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

/**
 * 扫描登陆电脑网页
 */

public class SaoMiaoActivity extends BaseTitleActivity<SaoMiaoContract.SaoMiaoPresenter> implements SaoMiaoContract.SaoMiaoView<SaoMiaoContract.SaoMiaoPresenter>, View.OnClickListener {
    private TextView tvCancerLogin;
    private TextView tvSureLogin;
    private String erweimaId = "";
    private String status = "2";

    @Override
    public int setContentView() {
        return R.layout.activity_sao_miao;
    }

    @Override
    public void initView() {
        setLeftTv("关闭");
        setViewHit();
        presenter = new SaoMiaoPresenter(this);
        tvCancerLogin = findViewById(R.id.tv_cancer_login);
        tvSureLogin = findViewById(R.id.tv_sure_login);
        erweimaId = getIntent().getStringExtra("saomiaoid");
    }

    @Override
    public void initData() {
        tvCancerLogin.setOnClickListener(this);
        tvSureLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cancer_login:
                    //取消登陆
                    closeActivity();
                    break;
                case R.id.tv_sure_login:
                    //确认登陆
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        // The progress shown here is hidden in updateStatusByidSuccess.
                        showProgress();
                        status = "2";
                        presenter.postupdateStatusByid(erweimaId, StringUtil.getUserId(), status);
                    }
                    break;
            }
        }
    }

    @Override
    public void updateStatusByidSuccess(BaseBean baseBean) {
        closeActivity();
        hideProgress();
    }

}
