/*
 * Lets the user view and edit a company's profile text and business address. On start it reads the
 * stored organ_id, asks the presenter for the current profile, fills both fields and may relabel
 * the submit button. On submit it validates the input and the network before sending the update.
 * The presenter reports back through getCompanyProfileSuccess and upCompanyProfileSuccess. The
 * button label also works as state: the final toast compares it with "提交" to tell a first save
 * from an edit.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrganInfoModel;
import com.obvotra.jsyapp.contract.OrganInfoContract;
import com.obvotra.jsyapp.presenter.OrganInfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

public class OrganInfoActivity extends BaseTitleActivity<OrganInfoContract.OrganInfoPresenter>
    implements OrganInfoContract.OrganInfoView<OrganInfoContract.OrganInfoPresenter> {

    private ClearEditText mEtOrganInfo;//公司简介
    private ClearEditText mEtOrganArea;//公司地址
    private TextView mTvSubmit;//提交
    /**
     * Filled in initView from the "organ_id" preference, passed through checkStringBlank, and sent
     * with both the load and the update request.
     */
    private String mOrganId = "";//公司id

    public static void startInstance(Activity context) {
        Intent intent = new Intent(context, OrganInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mEtOrganInfo = (ClearEditText) findViewById(R.id.et_organ_info);
        mEtOrganArea = (ClearEditText) findViewById(R.id.et_organ_area);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mOrganId = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        // The presenter is assigned here and used by initData and clickSubmit, so it must exist
        // before either runs.
        presenter = new OrganInfoPresenter(this);
    }

    @Override
    public void initData() {
        title();
        // When offline no request is made, so the fields stay empty and the button keeps its
        // label.
        if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getCompanyProfile(mOrganId);//展示数据
        }
    }

    private void title() {
        setLeft();
        setTitle("企业简介");
    }


    @Override
    public int setContentView() {
        return R.layout.activity_organ_info;
    }

    /**
     * 提交
     * @param view
     */
    public void clickSubmit(View view){
        // Inputs are trimmed, so whitespace-only entries count as blank. Checks run in order
        // (profile, address, network) and only the first failure is shown. The progress shown
        // below is hidden in upCompanyProfileSuccess.
        String pInfo = mEtOrganInfo.getText().toString().trim();
        String pArea = mEtOrganArea.getText().toString().trim();
        if (StringUtil.isBlank(pInfo)) {
            showToast("请输入公司简介");
        }else if (StringUtil.isBlank(pArea)) {
            showToast("请输入公司地址");
        }else if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            presenter.upCompanyProfile(mOrganId,pInfo,pArea);//提交公司简介
        }

    }

    /**
     * 展示简介
     * @param model
     */
    @Override
    public void getCompanyProfileSuccess(OrganInfoModel model) {
        // If the response carries no data, nothing is filled and the button label is unchanged.
        if(model.getData()!=null){
            OrganInfoModel.DataBean dataBean = model.getData();
            mEtOrganInfo.setText(StringUtil.checkStringBlank(dataBean.getProfile()));
            mEtOrganArea.setText(StringUtil.checkStringBlank(dataBean.getBusiness_address()));
            // The button becomes "修改" when at least one field is non-blank after filling. For
            // example, profile "abc" with an empty address gives "修改"; both empty leaves the label
            // as it was.
            if(!(StringUtil.isBlank(mEtOrganInfo.getText().toString())&& StringUtil.isBlank(mEtOrganArea.getText().toString()))){//不为空
                mTvSubmit.setText("修改");
            }
        }
    }

    /**
     * 提交成功
     * @param model
     */
    @Override
    public void upCompanyProfileSuccess(BaseBean model) {
        // A label still equal to "提交" means the profile was added, so "添加成功" is shown; otherwise
        // "修改成功". The progress is then hidden and the screen closed.
        showToast(mTvSubmit.getText().toString().equals("提交")?"添加成功":"修改成功");
        hideProgress();
        closeActivity();
    }
}
