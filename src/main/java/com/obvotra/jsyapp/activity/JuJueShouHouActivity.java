/*
 * Lets the user refuse an after-sale request identified by the tuihuo_id extra. Submitting reads
 * the reason text and rejects a blank one with a toast. Otherwise it sends the id, the fixed
 * status "2", an empty string and the reason to the presenter. On success it shows the server's
 * message, sets result 24 and closes.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.JuJueShouHouContract;
import com.obvotra.jsyapp.presenter.JuJueShouHouPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 拒绝售后
 */
public class JuJueShouHouActivity extends BaseTitleActivity<JuJueShouHouContract.JuJueShouHouPresenter> implements JuJueShouHouContract.JuJueShouHouView<JuJueShouHouContract.JuJueShouHouPresenter>, View.OnClickListener {

    private EditText edLiyou;
    /**
     * 提交
     */
    private TextView tvTijiao;
    private String tuihuo_id = "";
    /**
     * Fixed at "2" and sent with every submission from this screen.
     */
    private String status = "2";
    private String dafu = "";

    @Override
    public int setContentView() {
        return R.layout.activity_jujue;
    }

    @Override
    public void initView() {
        edLiyou = findViewById(R.id.ed_liyou);
        tvTijiao = findViewById(R.id.tv_tijiao);
        tvTijiao.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new JuJueShouHouPresenter(this);
        tuihuo_id = getIntent().getExtras().getString("tuihuo_id");
        // 获取标题栏按钮实例
        setLeft();
        setTitle("拒绝");
        showV10(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tijiao:
                dafu = edLiyou.getText().toString();
                // StringUtil.isBlank decides whether the reason is missing; only a non-blank
                // reason reaches the presenter.
                if(StringUtil.isBlank(dafu)){
                    showToast("请填写拒绝理由");
                }else{
                    presenter.hfwogdoshouhoudan(tuihuo_id,status,"",dafu);

                }

                break;

            default:
                break;
        }

    }

    @Override
    public void hfwogdoshouhoudanSuccess(BaseBean baseBean) {
        showToast(baseBean.getMsg());
        // Result code 24 tells the calling screen that the refusal was submitted.
        setResult(24);
        hideProgress();
        closeActivity();
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel tokenModel) {
    }
}
