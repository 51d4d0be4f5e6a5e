/*
 * Looks up an organization by the code passed to start, asks the user to confirm, and on
 * confirmation opens RuzhiDanganActivity. initView creates the presenter. initData reads the
 * extras and calls presenter.qymasousuo. qymasousuoSuccess fills the prompt, mOrganId and
 * mOrganName, which sureJoinClick needs before it continues. The caller, which started this screen
 * with request code 1, receives result 2 once the flow moves on.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
 * @Description 企业二维码加入
 */
public class QiYeErweiCodeActivity extends BaseTitleActivity<ShuziQiYeContract.ShuziQiYePresenter> implements ShuziQiYeContract.ShuziQiYeView<ShuziQiYeContract.ShuziQiYePresenter> {
    /**
     * Extra key shared by start and initData for the organization code.
     */
    private static String QY_CODE = "";
    private static String IS_LOGIN = "IS_LOGIN";
    private TextView mTvContent;
    private TextView mTvSure;

    /**
     * Stays blank until a lookup returns data; sureJoinClick refuses to continue while it is
     * blank.
     */
    private String mOrganId = "";
    private String mUserId = "";
    private String mOrganName = "";
    private boolean mIsLogin = false;

    private String mQiYeCode = "";


    /**
     * Started for a result with request code 1, so the caller can react to result 2.
     */
    public static void start(Activity activity, String qy, boolean isLogin) {
        Intent intent = new Intent(activity, QiYeErweiCodeActivity.class);
        intent.putExtra(QY_CODE, qy);
        intent.putExtra(IS_LOGIN, isLogin);
        activity.startActivityForResult(intent, 1);
    }


    @Override
    public void initView() {
        mUserId = StringUtil.getUserId();
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);

        presenter = new ShuziQiYePresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("企业二维码加入");

        if (getIntent() != null) {
            mQiYeCode = getIntent().getStringExtra(QY_CODE);
            mIsLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        }

        // When offline it returns without a lookup, so mOrganId stays blank and confirming shows
        // the error toast.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        } else {
            showProgress();
            presenter.qymasousuo(mQiYeCode);
        }

    }

    public void sureJoinClick(View view) {
        // Continues only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) return;
        if (StringUtil.isBlank(mOrganId)) {
            showToast("数字企业码错误");
            return;
        }
        RuzhiDanganActivity.startActivity(getTargetActivity(), mIsLogin, mOrganId, mOrganName);
        // The result is set before closing so the caller sees 2.
        setResult(2);
        hideProgress();
        closeActivity();
    }

    /**
     * 根据编码获取的企业信息
     */
    QiyeModel.DataBean dataBean;

    @Override
    public void qymasousuoSuccess(QiyeModel model) {
        // With null data the prompt keeps its layout text and the ids stay blank. The progress is
        // hidden in both cases.
        if (model.getData() != null) {
            dataBean = model.getData();
            mTvContent.setText("确定加入" + StringUtil.checkStringBlank(dataBean.getOrgan_name()) + "吗？");
            mOrganId = StringUtil.checkStringBlank(dataBean.getOrgan_id());
            mOrganName = StringUtil.checkStringBlank(dataBean.getOrgan_name());
        }
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3 for request 2 also reports 2 to the caller and closes this screen.
        if (requestCode == 2 && resultCode == 3) {
            setResult(2);
            closeActivity();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_qiye_erwei_code;
    }
}
