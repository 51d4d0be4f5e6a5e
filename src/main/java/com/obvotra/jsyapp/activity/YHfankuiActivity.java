/*
 * Lets the user type feedback and submit it through the presenter, closing the screen on success.
 * onClick checks for fast repeated taps, blank text and connectivity in that order, then shows
 * progress and sends the trimmed text with the current user id. addyonghufankuiSuccess is the only
 * place here that hides that progress again.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.YhfkContract;
import com.obvotra.jsyapp.presenter.YhfkPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;

public class YHfankuiActivity extends BaseTitleActivity<YhfkContract.YhfkPresenter> implements YhfkContract.YhfkView<YhfkContract.YhfkPresenter>, View.OnClickListener {

    private EditText etFankui;
    private TextView tvTijiao;

    @Override
    public void initView() {
        etFankui = (EditText) findViewById(R.id.et_fankui);
        tvTijiao = (TextView) findViewById(R.id.tv_tijiao);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("用户反馈");
        tvTijiao.setOnClickListener(this);
        presenter = new YhfkPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Taps go through only when Utils.isFastClick returns true.
        if (!Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_tijiao:
                // The blank check runs on the raw text, while the request below sends the trimmed
                // text.
                if (StringUtil.isBlank(etFankui.getText().toString())) {
                    ToastUtils.showCenter(getTargetActivity(), "内容不能为空");
                    return;
                }
                // Without a connection only a toast is shown, and the typed text stays in the
                // field for another try.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.postaddyonghufankui(etFankui.getText().toString().trim(), StringUtil.getUserId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_yhfankui;
    }

    @Override
    public void addyonghufankuiSuccess(BaseBean baseBean) {
        ToastUtils.showCenter(getTargetActivity(), "提交成功");
        hideProgress();
        closeActivity();
    }
}
