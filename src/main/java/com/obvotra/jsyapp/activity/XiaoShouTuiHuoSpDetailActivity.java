/*
 * Shows a sales return application for approval: the handler, project, date, document number,
 * buying unit, return and payment amounts, and a link to the return slip. initView binds the
 * views, attaches click handling, makes two titles bold and builds the presenter. initData reads
 * the record and task ids and requests the detail. The success callback stores the model, fills
 * the fields and chooses how the status is displayed. The slip link passes that stored model on,
 * and accept or reject submits through the presenter, whose success callback returns RESULT_OK and
 * closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoShouTuiHuoSpDetailBean;
import com.obvotra.jsyapp.contract.XiaoShouTuiHuoSpDetailContract;
import com.obvotra.jsyapp.presenter.XiaoShouTuiHuoSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

//销售退货申请详情审批
public class XiaoShouTuiHuoSpDetailActivity extends BaseTitleActivity<XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailPresenter> implements XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailView<XiaoShouTuiHuoSpDetailContract.XiaoShouTuiHuoSpDetailPresenter>, View.OnClickListener {

    // 模型
    XiaoShouTuiHuoSpDetailBean.DataDTO data;
    // 加粗显示的标题
    private TextView mT1, mT9;
    // 文本
    private TextView mTvJsr, mTvXmmc, mTvDate, mTvDjbh, mTvCgdw, mTvThje, mTvFkdw, mTvFkzh, mTvFkje, mTvYfdk, mTvTongyi, mTvJujue, mTvCkthd;
    // 状态图标
    private ImageView mIvStatue;
    // 底部按钮
    private LinearLayout mLlBom;
    // 成功背景
    private ConstraintLayout mClSucc;

    // id
    private String mRelationId = "";
    private String mTaskId = "";

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_xiaoshou_tuihuo;
    }

    @Override
    public void initView() {
        mT1 = findViewById(R.id.t1);
        mTvJsr = findViewById(R.id.tv_jsr);
        mTvXmmc = findViewById(R.id.tv_xmmc);
        mTvDate = findViewById(R.id.tv_date);
        mTvDjbh = findViewById(R.id.tv_djbh);
        mTvCgdw = findViewById(R.id.tv_cgdw);
        mTvThje = findViewById(R.id.tv_thje);
        mTvCkthd = findViewById(R.id.tv_ckthd);
        mT9 = findViewById(R.id.t9);
        mTvFkdw = findViewById(R.id.tv_fkdw);
        mTvFkzh = findViewById(R.id.tv_fkzh);
        mClSucc = findViewById(R.id.cl_succ);
        mTvFkje = findViewById(R.id.tv_fkje);
        mTvYfdk = findViewById(R.id.tv_yfdk);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        mTvJujue = findViewById(R.id.tv_jujue);
        mTvTongyi = findViewById(R.id.tv_tongyi);

        // 点击
        mTvCkthd.setOnClickListener(this);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        // 文字加粗
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT9, 0.7f);

        presenter = new XiaoShouTuiHuoSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));

        title();
        presenter.newxtjcgettuihuodetail(mRelationId);
    }

    /**
     * 标题
     */
    private void title() {
        setLeft();
        setTitle("销售退货申请");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ckthd:
                // 查看退货单
                CkXiaoShouTuiHuoDanDetailActivity.startInstance(getTargetActivity(), data);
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
        showProgress();
        // The second argument is the fixed value "41", while the record and task ids come from the
        // intent; the chosen status follows the user id.
        presenter.newxtjcerjicheckjinhuoth(mRelationId, "41", StringUtil.getUserId(), statue, mTaskId);
    }

    /**
     * 请求成功
     *
     * @param bean 详情模型
     */
    @Override
    public void newxtjcgettuihuodetailSuccess(XiaoShouTuiHuoSpDetailBean bean) {
        // If the response has no data, no field is filled and the model field keeps its previous
        // value.
        if (bean.getData() == null) return;
        data = bean.getData();

        // 填充数据
        mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
        mTvXmmc.setText(StringUtil.checkStringBlank(data.getSubject_name()));
        // The stored time is formatted with the pattern "yyyy-MM-dd".
        mTvDate.setText(StringUtil.getIntegerTime(data.getJinhuo_time(), "yyyy-MM-dd"));
        mTvDjbh.setText(StringUtil.checkStringBlank(data.getBianhao()));
        // Only the first return entry supplies the unit name; if the list is empty, the field
        // keeps its text from the layout.
        if (data.getTuihuo_info().size() > 0) {
            mTvCgdw.setText(StringUtil.checkStringBlank(data.getTuihuo_info().get(0).getDanwei_name()));
        }
        // Each amount goes through getBigDecimal and is joined with "" to become text.
        mTvYfdk.setText(StringUtil.getBigDecimal(data.getGuayingfu()) + "");
        mTvThje.setText(StringUtil.getBigDecimal(data.getMlh_money()) + "");
        mTvFkdw.setText(StringUtil.checkStringBlank(data.getFukuan_name()));
        mTvFkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
        mTvFkje.setText(StringUtil.getBigDecimal(data.getSf_price()) + "");

        int statue = data.getStatus();// 6 8 9 同意，小于6待审批，7拒绝
        // A status below 6, for example 3, shows the action bar. 7 shows the rejected icon, and 6,
        // 8 or 9 show the success background with the approved icon. Any value of 10 or more shows
        // none of these.
        if (statue < 6) {
            mLlBom.setVisibility(View.VISIBLE);
        } else {
            if (statue == 7) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            } else {
                if (statue == 6 || statue == 8 || statue == 9) {
                    // Only approved records show the success background.
                    mClSucc.setVisibility(View.VISIBLE);
                    mIvStatue.setVisibility(View.VISIBLE);
                    mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                }
            }
        }
    }

    /**
     * 提交审批状态成功
     *
     * @param baseBean 基类
     */
    @Override
    public void newxtjcerjicheckjinhuothSuccess(BaseBean baseBean) {
        hideProgress();
        // RESULT_OK tells the launching screen that a decision was submitted.
        setResult(RESULT_OK);
        closeActivity();
    }
}
