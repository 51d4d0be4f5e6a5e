/*
 * Shows one project expense application for approval and lets the approver accept or reject it.
 * initView binds the views and builds the presenter. initData reads the record id, task id and
 * type from the launching intent and asks the presenter for the detail. The presenter answers
 * through newxtjcgetzhichusqdetailSuccess, which fills the text fields and then shows either a
 * status icon or the action bar. A tap on accept or reject calls setSp, and on
 * newxtjcbosscheckzcsqSuccess the screen returns RESULT_OK to its caller and closes.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangMuZhiChuSpDetailBean;
import com.obvotra.jsyapp.contract.XiangMuZhiChuSpDetailContract;
import com.obvotra.jsyapp.presenter.XiangMuZhiChuSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

//项目支出申请详情审批
public class XiangMuZhiChuSpDetailActivity extends BaseTitleActivity<XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailPresenter> implements XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailView<XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailPresenter>, View.OnClickListener {

    // 模型
    XiangMuZhiChuSpDetailBean.DataDTO data;
    // 文本
    private TextView mTvSqr, mTvXmmc, mTvYsye, mTvZcsy, mTvTongyi, mTvJujue;
    // 状态图标
    private ImageView mIvStatue;
    // 底部按钮
    private LinearLayout mLlBom;

    // id
    private String mRelationId = "";
    /**
     * The empty defaults keep these ids non-null until initData reads them from the intent.
     */
    private String mTaskId = "";
    private String type = "";

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_xmzc;
    }

    @Override
    public void initView() {
        // 绑定
        mTvSqr = findViewById(R.id.tv_sqr);
        mTvXmmc = findViewById(R.id.tv_xmmc);
        mTvYsye = findViewById(R.id.tv_ysye);
        mTvZcsy = findViewById(R.id.tv_zcsy);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        mTvJujue = findViewById(R.id.tv_jujue);
        mTvTongyi = findViewById(R.id.tv_tongyi);

        // 点击
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        // The presenter is created here and initData calls it, so initView has to run before
        // initData.
        presenter = new XiangMuZhiChuSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        type = StringUtil.checkStringBlank(getIntent().getStringExtra("type"));

        title();
        // Only the relation id goes into the detail request; the task id and type are kept for the
        // approval submission.
        presenter.newxtjcgetzhichusqdetail(mRelationId);
    }

    /**
     * 标题
     */
    private void title() {
        setLeft();
        setTitle("项目支出申请");
    }

    /**
     * 请求成功
     *
     * @param bean 详情模型
     */
    @Override
    public void newxtjcgetzhichusqdetailSuccess(XiangMuZhiChuSpDetailBean bean) {
        if (bean.getData() == null) return;
        data = bean.getData();

        mTvSqr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
        mTvXmmc.setText(StringUtil.checkStringBlank(data.getSubject_name()));
        // The result of getBigDecimal is joined with "" so it becomes text for the TextView.
        mTvYsye.setText(StringUtil.getBigDecimal(data.getYuprice()) + "");
        mTvZcsy.setText(StringUtil.checkStringBlank(data.getContent()));

        // Status is compared as text. "6", "8" and "9" show the approved icon and "7" shows the
        // rejected icon. Any other value, for example "3" or an empty string, leaves the icon
        // hidden and shows the accept/reject bar instead.
        String statue = StringUtil.checkStringBlank(data.getStatus());
        if (statue.equals("6") || statue.equals("8") || statue.equals("9")) {
            mIvStatue.setVisibility(View.VISIBLE);
            mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
        } else if (statue.equals("7")) {
            mIvStatue.setVisibility(View.VISIBLE);
            mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
        } else {
            // This is the only branch that makes the action bar visible, so it appears only for
            // statuses outside 6 to 9.
            mLlBom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 提交审批状态成功
     *
     * @param baseBean 基类
     */
    @Override
    public void newxtjcbosscheckzcsqSuccess(BaseBean baseBean) {
        hideProgress();
        // RESULT_OK tells the launching screen that a decision was submitted.
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ckjhd:
                // 查看进货单
                CkJinHuoDanDetailActivity.startInstance(getTargetActivity(), mRelationId);
                break;
            case R.id.tv_jujue:
                // 拒绝
                setSp("1");
                break;
            case R.id.tv_tongyi:
                // 同意
                setSp("2");
                break;
        }

    }

    /**
     * 提交审批状态
     *
     * @param statue 审批状态
     */
    private void setSp(String statue) {
        // The progress indicator shown here is hidden in newxtjcbosscheckzcsqSuccess.
        showProgress();
        // The submission combines the record id and type from the intent, the current user and
        // organisation ids from StringUtil, the chosen status and the task id.
        presenter.newxtjcbosscheckzcsq(mRelationId, type, StringUtil.getUserId(), statue, StringUtil.getOrganId(), mTaskId);
    }
}
