/*
 * Shows one payable (应付) approval request and lets the approver reject or approve it. initData
 * reads the relation id and task id from the intent, sets the title and requests the details. The
 * success callback fills the fields and shows either the action bar or a result stamp, depending
 * on status. A button tap sends status "1" (reject) or "2" (approve) with the user, organ and task
 * ids; when that succeeds, the screen returns RESULT_OK and closes.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingFuSpDetailBean;
import com.obvotra.jsyapp.contract.YingFuSpDetailContract;
import com.obvotra.jsyapp.presenter.YingFuSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

public class YingFuSpDetailActivity extends BaseTitleActivity<YingFuSpDetailContract.YingFuSpDetailPresenter>
        implements YingFuSpDetailContract.YingFuSpDetailView<YingFuSpDetailContract.YingFuSpDetailPresenter>,
        View.OnClickListener {

    private TextView mT1;
    private TextView mTvJsr;
    private TextView mTvDate;
    private TextView mTvDjbh;
    private TextView mTvYfye;
    private TextView mT6;
    private TextView mTvFkdw;
    private TextView mTvFkzh;
    private TextView mTvFkje;
    private TextView mTvReason;
    private ImageView mIvStatue;
    private LinearLayout mLlBom;
    private TextView mTvJujue;
    private TextView mTvTongyi;
    /**
     * Both ids default to "" and are normalized with StringUtil.checkStringBlank before being used
     * in the detail request and the approval request.
     */
    private String mRelationId = "";
    private String mTaskId = "";
    /**
     * Holds the most recently loaded request details.
     */
    YingFuSpDetailBean.DataDTO data;

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDjbh = (TextView) findViewById(R.id.tv_djbh);
        mTvYfye = (TextView) findViewById(R.id.tv_yfye);
        mT6 = (TextView) findViewById(R.id.t6);
        mTvFkdw = (TextView) findViewById(R.id.tv_fkdw);
        mTvFkzh = (TextView) findViewById(R.id.tv_fkzh);
        mTvFkje = (TextView) findViewById(R.id.tv_fkje);
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        mLlBom = (LinearLayout) findViewById(R.id.ll_bom);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);

        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        StringUtil.setTextBold(mT1, 0.7F);
        StringUtil.setTextBold(mT6, 0.7F);
        presenter = new YingFuSpDetailPresenter(this);

    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        presenter.newxtjcgetyingfusqdetail(mRelationId);
    }

    private void title() {
        setLeft();
        setTitle("应付申请");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_yingfu;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jujue://驳回
                // The status string sent to the server: "1" rejects and "2" approves.
                setSp("1");
                break;
            case R.id.tv_tongyi: // 同意
                setSp("2");
                break;
        }
    }

    /**
     * 应付审批
     *
     * @param status
     */
    private void setSp(String status) {
        // The progress indicator is hidden only in newxtjcbosscheckyfsqSuccess.
        showProgress();
        presenter.newxtjcbosscheckyfsq(mRelationId, StringUtil.getUserId(), status, StringUtil.getOrganId(), mTaskId);
    }


    @Override
    public void newxtjcgetyingfusqdetailSuccess(YingFuSpDetailBean yingFuSpDetailBean) {
        if (yingFuSpDetailBean.getData() != null) {
            data = yingFuSpDetailBean.getData();
            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            // shenqing_time is formatted by StringUtil.getIntegerTime with the pattern yyyy-MM-dd.
            mTvDate.setText(StringUtil.getIntegerTime(data.getShenqing_time(), "yyyy-MM-dd"));
            mTvDjbh.setText(StringUtil.checkStringBlank(data.getDanwei_name()));
            // Both amounts go through StringUtil.getBigDecimal and are turned into text by
            // concatenating with "".
            mTvYfye.setText(StringUtil.getBigDecimal(data.getSyprice()) + "");
            mTvFkdw.setText(StringUtil.checkStringBlank(data.getKuanname()));
            mTvFkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
            mTvFkje.setText(StringUtil.getBigDecimal(data.getPrice()) + "");
            mTvReason.setText(StringUtil.checkStringBlank(data.getContent()));
            // Status 4 reveals the reject/approve bar. Status 7 shows the rejected stamp, and 6, 8
            // or 9 show the approved stamp. Any other status leaves the bar and the stamp as the
            // layout sets them.
            switch (data.getStatus()) {
                case 4:
                    mLlBom.setVisibility(View.VISIBLE);
                    break;
                case 7: // 驳回
                    mIvStatue.setVisibility(View.VISIBLE);
                    mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                    break;
                case 6:
                case 8:
                case 9:
                    mIvStatue.setVisibility(View.VISIBLE);
                    mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                    break;
            }
        }
    }

    @Override
    public void newxtjcbosscheckyfsqSuccess(BaseBean baseBean) {
        hideProgress();
        // The caller receives RESULT_OK, then closeActivity ends this screen.
        setResult(RESULT_OK);
        closeActivity();
    }

}
