/*
 * Shows the current user's job title and duties. startInstance launches the screen. initData
 * checks the network and either shows a toast or asks the presenter for the data by user id.
 * getZlkGangweiSuccess writes the name and content, and falls back to "暂无" when the response has
 * no data.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZlkGangWeiZhiZeModel;
import com.obvotra.jsyapp.contract.JobResponsibilitiesContract;
import com.obvotra.jsyapp.presenter.JobResponsibilitiesPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

public class JobResponsibilitiesActivity extends BaseTitleActivity<JobResponsibilitiesContract.JobResponsibilitiesPresenter> implements JobResponsibilitiesContract.JobResponsibilitiesView<JobResponsibilitiesContract.JobResponsibilitiesPresenter> {
    private TextView mTvGwName;
    private TextView mTvContent;
    /**
     * Last loaded data; stays null until the request succeeds.
     */
    ZlkGangWeiZhiZeModel.DataDTO mData = null;

    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, JobResponsibilitiesActivity.class));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_job_responsibities;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("岗位职责");
        mTvGwName = (TextView) findViewById(R.id.tv_gw_name);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        // Created here because initData uses it.
        presenter = new JobResponsibilitiesPresenter(this);
    }

    @Override
    public void initData() {
        // When offline, no request is sent and both texts keep their layout values.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getZlkGangwei(StringUtil.getUserId());
        }
    }

    @Override
    public void getZlkGangweiSuccess(ZlkGangWeiZhiZeModel model) {
        mData = model.getData();
        // Both fields start as "暂无", and they change only when the response has data.
        String name = "暂无";
        String content = "暂无";
        if (mData != null) {
            name = StringUtil.checkStringBlank(mData.getGangwei_name());
            content = StringUtil.checkStringBlank(mData.getGangwei_content());
        }
        mTvGwName.setText(name);
        mTvContent.setText(content);
    }
}
