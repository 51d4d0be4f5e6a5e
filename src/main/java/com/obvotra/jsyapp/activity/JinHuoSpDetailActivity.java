/*
 * Shows one purchase record for approval and sends the decision. initData reads the "ID" and
 * "rw_task_id" extras, sets the title and list adapter, then asks the presenter for the detail.
 * newxtjcgetcwrukudetailSuccess fills the text views and the payment list, then shows either a
 * status image or the bottom action bar. Tapping tv_tongyi or tv_jujue runs setSp, and its success
 * callback returns RESULT_OK and closes the screen. initData uses the presenter and mRvFkxx that
 * initView sets up, so initView has to run first.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JinHuoFuKuanInfoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JinHuoSpDetailBean;
import com.obvotra.jsyapp.contract.JinHuoSpDetailContract;
import com.obvotra.jsyapp.presenter.JinHuoSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * @Description 进货详情审批
 */
public class JinHuoSpDetailActivity extends BaseTitleActivity<JinHuoSpDetailContract.JinHuoSpDetailPresenter> implements JinHuoSpDetailContract.JinHuoSpDetailView<JinHuoSpDetailContract.JinHuoSpDetailPresenter>, View.OnClickListener {
    private TextView mT1;
    private TextView mTvJsr;
    private TextView mTvDate;
    private TextView mTvDjbh;
    private TextView mTvJhze;
    private TextView mTvCkjhd;
    private TextView mT6;
    private TextView mTvFkdw;
    private TextView mTvFkzh;
    private LinearLayout mLlBom;
    private RecyclerView mRvFkxx;
    private TextView mTvJujue;
    private TextView mTvTongyi;
    private ImageView mIvStatue;
    /**
     * Last loaded detail, set only when a response carries data.
     */
    JinHuoSpDetailBean.DataDTO data;
    /**
     * Record id from the "ID" extra, passed through StringUtil.checkStringBlank; used to load the
     * detail, to approve and to open the purchase-order screen.
     */
    private String mRelationId = "";
    /**
     * Task id from the "rw_task_id" extra; it is only sent as the last argument of the approval
     * call.
     */
    private String mTaskId = "";
    private JinHuoFuKuanInfoAdapter mAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_jinhuo;
    }

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDjbh = (TextView) findViewById(R.id.tv_djbh);
        mTvJhze = (TextView) findViewById(R.id.tv_jhze);
        mTvCkjhd = (TextView) findViewById(R.id.tv_ckjhd);
        mT6 = (TextView) findViewById(R.id.t6);
        mTvFkdw = (TextView) findViewById(R.id.tv_fkdw);
        mTvFkzh = (TextView) findViewById(R.id.tv_fkzh);
        mLlBom = (LinearLayout) findViewById(R.id.ll_bom);
        mRvFkxx = (RecyclerView) findViewById(R.id.rv_fkxx);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        mTvCkjhd.setOnClickListener(this);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT6, 0.7f);
        // Created here because initData calls the presenter right after.
        presenter = new JinHuoSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        initAdapter();
        presenter.newxtjcgetcwrukudetail(mRelationId);
    }

    private void initAdapter() {
        // The layout manager is set before the adapter so the RecyclerView can lay out the rows
        // that setNewData adds later.
        mRvFkxx.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new JinHuoFuKuanInfoAdapter();
        mRvFkxx.setAdapter(mAdapter);
    }


    private void title() {
        setLeft();
        setTitle("进货申请");
    }

    @Override
    public void newxtjcgetcwrukudetailSuccess(JinHuoSpDetailBean bean) {
        // With no data in the response nothing is updated, so the status image and the action bar
        // keep their layout visibility.
        if (bean.getData() != null) {
            data = bean.getData();
            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            // jinhuo_time is formatted with the pattern "yyyy-MM-dd".
            mTvDate.setText(StringUtil.getIntegerTime(data.getJinhuo_time(), "yyyy-MM-dd"));
            mTvDjbh.setText(StringUtil.checkStringBlank(data.getBianhao()));
            // The number is joined with "" to give setText a String.
            mTvJhze.setText(StringUtil.getBigDecimal(data.getSf_price()) + "");
            mTvFkdw.setText(StringUtil.checkStringBlank(data.getFukuan_name()));
            mTvFkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
            // Replaces the payment rows with ruku_info.
            mAdapter.setNewData(data.getRuku_info());
            // The status picks one outcome: "6" shows ic_jysp_tongyi, "7" shows ic_jysp_jujue, and
            // any other value, empty included, shows mLlBom with the two decision buttons.
            String status = StringUtil.checkStringBlank(data.getStatus());
            if (status.equals("6")) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
            } else if (status.equals("7")) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            } else {
                mLlBom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void newxtjcerjicheckjinhuoSuccess(BaseBean bean) {
        // Ends the progress that setSp started.
        hideProgress();
        // Reports RESULT_OK to the screen that started this one for a result.
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_tongyi:
                //同意
                setSp("2");
                break;
            case R.id.tv_jujue:
                // Refuse sends "1".
                setSp("1");
                break;
            case R.id.tv_ckjhd:
                // Opens the purchase order with the same record id and does not wait for the
                // detail to load.
                CkJinHuoDanDetailActivity.startInstance(getTargetActivity(), mRelationId);
                break;
        }
    }

    private void setSp(String status) {
        showProgress();
        // Sends the record id, the current user id from StringUtil.getUserId, the chosen status
        // and the task id, in that order.
        presenter.newxtjcerjicheckjinhuo(mRelationId, StringUtil.getUserId(), status,mTaskId);
    }

}
