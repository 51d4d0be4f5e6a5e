/*
 * Shows the detail of one record, fetched by the presenter with the "ID" intent extra, and lets
 * the user send a decision on it. initView binds the views and creates the presenter; initData
 * reads the "ID" and "rw_task_id" extras and requests the detail. The presenter answers through
 * newxtjcgethuikuansqdetailSuccess, which fills the text views and uses the record's status to
 * show either the two-button bottom bar or a status image. A button tap sends code "1" or "2" with
 * both ids through setSp, and the success callback returns RESULT_OK and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingShouSpDetailBean;
import com.obvotra.jsyapp.contract.YingShouSpDetailContract;
import com.obvotra.jsyapp.presenter.YingShouSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

public class YingShouSpDetailActivity extends BaseTitleActivity<YingShouSpDetailContract.YingShouSpDetailPresenter>
        implements YingShouSpDetailContract.YingShouSpDetailView<YingShouSpDetailContract.YingShouSpDetailPresenter>, View.OnClickListener {
    YingShouSpDetailBean.DataDTO data;
    private TextView mT1;
    private TextView mTvDate;
    private TextView mTvXmmc;
    private TextView mTvXmbh;
    private TextView mTvFkdw;
    private TextView mTvYsye;
    private TextView mT8;
    private TextView mTvSkdw;
    private TextView mTvSkzh;
    private TextView mTvSkje;
    private TextView mTvReason;
    private ImageView mIvStatue;
    private LinearLayout mLlBom;
    private TextView mTvJujue;
    private TextView mTvTongyi;
    private TextView mTvJsr;
    /**
     * Both ids start empty and are overwritten in initData; the detail request and the decision
     * request both reuse them.
     */
    private String mRelationId = "";
    private String mTaskId = "";

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_yingshou;
    }

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvXmmc = (TextView) findViewById(R.id.tv_xmmc);
        mTvXmbh = (TextView) findViewById(R.id.tv_xmbh);
        mTvFkdw = (TextView) findViewById(R.id.tv_fkdw);
        mTvYsye = (TextView) findViewById(R.id.tv_ysye);
        mT8 = (TextView) findViewById(R.id.t8);
        mTvSkdw = (TextView) findViewById(R.id.tv_skdw);
        mTvSkzh = (TextView) findViewById(R.id.tv_skzh);
        mTvSkje = (TextView) findViewById(R.id.tv_skje);
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        mLlBom = (LinearLayout) findViewById(R.id.ll_bom);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);
        // Only the two header labels t1 and t8 get the extra weight; the value fields keep the
        // layout's styling.
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT8, 0.7f);
        // The presenter is created here and first used in initData, so initView has to run before
        // initData.
        presenter = new YingShouSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        // The ids must be read before the detail request below, because that request is sent with
        // mRelationId.
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        presenter.newxtjcgethuikuansqdetail(mRelationId);
    }

    private void title() {
        setLeft();
        setTitle("应收申请");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jujue:
                // tv_jujue sends decision code "1" and tv_tongyi sends "2"; any other view id does
                // nothing.
                setSp("1");
                break;
            case R.id.tv_tongyi:
                setSp("2");

                break;
        }
    }

    private void setSp(String str) {
        // The progress indicator is hidden again in newxtjcbosscheckhksqSuccess.
        showProgress();
        presenter.newxtjcbosscheckhksq(mRelationId, StringUtil.getUserId(), str, StringUtil.getOrganId(), mTaskId);
    }

    @Override
    public void newxtjcgethuikuansqdetailSuccess(YingShouSpDetailBean bean) {
        // When the response has no data, every view keeps its layout defaults and the bottom bar
        // stays hidden.
        if (bean.getData() != null) {
            data = bean.getData();
            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            // shenqing_time is formatted with the yyyy-MM-dd pattern, so only the day is shown.
            mTvDate.setText(StringUtil.getIntegerTime(data.getShenqing_time(),"yyyy-MM-dd"));
            mTvXmmc.setText(StringUtil.checkStringBlank(data.getSubject_name()));
            mTvXmbh.setText(StringUtil.checkStringBlank(data.getBianhao()));
            mTvFkdw.setText(StringUtil.checkStringBlank(data.getKuanname()));
            // Concatenating with an empty string turns the BigDecimal result into the String
            // passed to setText.
            mTvYsye.setText(""+StringUtil.getBigDecimal(data.getSyprice()));
            mTvSkdw.setText(StringUtil.checkStringBlank(data.getDanwei_name()));
            mTvSkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
            mTvSkje.setText(""+StringUtil.getBigDecimal(data.getPrice()));
            mTvReason.setText(StringUtil.checkStringBlank(data.getContent()));
            // Status 4 reveals the bottom bar with the two decision buttons. Status 7 shows one
            // status image, and 6, 8 and 9 share another. Any other status leaves both the bar and
            // the image as the layout sets them.
            switch (data.getStatus()) {
                case 4:
                    mLlBom.setVisibility(View.VISIBLE);
                    break;
                case 7:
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
    public void newxtjcbosscheckhksqSuccess(BaseBean bean) {
        hideProgress();
        // RESULT_OK tells the screen that started this one that a decision was submitted.
        setResult(RESULT_OK);
        closeActivity();
    }
}
