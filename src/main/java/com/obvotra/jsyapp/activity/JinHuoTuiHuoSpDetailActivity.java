/*
 * Shows one purchase-return record for approval and sends the decision. initData reads the "ID"
 * and "rw_task_id" extras and asks the presenter for the return detail.
 * newxtjcgettuihuodetailSuccess fills the header fields, takes the supplier, amounts and status
 * from the first tuihuo_info entry, and then shows the action bar, a refused image, or an approved
 * image with the settlement panel. The refuse and agree buttons call setSp, and
 * newxtjcerjicheckjinhuothSuccess returns RESULT_OK and closes. The tv_ckthd view passes the
 * loaded data object to the return-order screen.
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
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;
import com.obvotra.jsyapp.contract.JinHuoTuiHuoSpDetailContract;
import com.obvotra.jsyapp.presenter.JinHuoTuiHuoSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * @Description 进货退货申请
 */
public class JinHuoTuiHuoSpDetailActivity extends BaseTitleActivity<JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailPresenter> implements JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailView<JinHuoTuiHuoSpDetailContract.JinHuoTuiHuoSpDetailPresenter>, View.OnClickListener {
    private TextView mT1;
    private TextView mTvJsr;
    private TextView mTvDate;
    private TextView mTvDjbh;
    private TextView mTvGhs;
    private TextView mTvThje;
    private TextView mTvCkthd;
    private TextView mT7;
    private TextView mTvSkdw;
    private TextView mTvSkzh;
    /**
     * Settlement panel holding mTvSkje and mTvYfdk; it is shown only in the approved branch.
     */
    private ConstraintLayout mClSucc;
    private TextView mTvSkje;
    private TextView mTvYfdk;
    private ImageView mIvStatue;
    private LinearLayout mLlBom;
    private TextView mTvJujue;
    private TextView mTvTongyi;
    /**
     * Loaded detail; it stays null until the detail call succeeds and is handed as is to
     * CkJinHuoTuiHuoDanDetailActivity.
     */
    JinHuoTuiHuoSpDetailBean.DataDTO data;
    /**
     * Record id from the "ID" extra, used for loading and for approval.
     */
    private String mRelationId = "";
    /**
     * Task id from the "rw_task_id" extra, sent last in the approval call.
     */
    private String mTaskId = "";


    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_jinhuo_tuihuo;
    }

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDjbh = (TextView) findViewById(R.id.tv_djbh);
        mTvGhs = (TextView) findViewById(R.id.tv_ghs);
        mTvThje = (TextView) findViewById(R.id.tv_thje);
        mTvCkthd = (TextView) findViewById(R.id.tv_ckthd);
        mT7 = (TextView) findViewById(R.id.t7);
        mTvSkdw = (TextView) findViewById(R.id.tv_skdw);
        mTvSkzh = (TextView) findViewById(R.id.tv_skzh);
        mClSucc = (ConstraintLayout) findViewById(R.id.cl_succ);
        mTvSkje = (TextView) findViewById(R.id.tv_skje);
        mTvYfdk = (TextView) findViewById(R.id.tv_yfdk);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        mLlBom = (LinearLayout) findViewById(R.id.ll_bom);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);
        mTvCkthd.setOnClickListener(this);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT7, 0.7f);
        // initData calls this presenter, so initView has to run first.
        presenter = new JinHuoTuiHuoSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        presenter.newxtjcgettuihuodetail(mRelationId);
    }


    private void title() {
        setLeft();
        setTitle("进货退货申请");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ckthd:
                // Tapped before the detail arrives, this passes null.
                CkJinHuoTuiHuoDanDetailActivity.startInstance(getTargetActivity(), data);
                break;
            case R.id.tv_jujue:
                //拒绝
                setSp("1");
                break;
            case R.id.tv_tongyi:
                //同意
                setSp("2");
                break;
        }
    }

    private void setSp(String status) {
        showProgress();
        // The arguments are the record id, the literal "40", the current user id, the decision
        // ("1" refuse, "2" agree) and the task id.
        presenter.newxtjcerjicheckjinhuoth(mRelationId, "40", StringUtil.getUserId(), status,mTaskId);

    }


    @Override
    public void newxtjcgettuihuodetailSuccess(JinHuoTuiHuoSpDetailBean bean) {
        // A response without data leaves every view as the layout set it.
        if (bean.getData() != null) {
            data = bean.getData();
            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            // tuihuo_time is formatted as "yyyy-MM-dd".
            mTvDate.setText(StringUtil.getIntegerTime(data.getTuihuo_time(), "yyyy-MM-dd"));
            mTvDjbh.setText(StringUtil.checkStringBlank(data.getBianhao()));
            // Only the first tuihuo_info entry feeds the supplier and amount fields, and any later
            // entries are ignored. With an empty list these four views keep their layout text.
            if (data.getTuihuo_info().size() > 0) {
                mTvGhs.setText(StringUtil.checkStringBlank(data.getTuihuo_info().get(0).getGonghuo_danweiname()));
                mTvThje.setText(StringUtil.getBigDecimal(data.getTuihuo_info().get(0).getSp_price()) + "");
                mTvSkje.setText(StringUtil.getBigDecimal(data.getTuihuo_info().get(0).getSj_price()) + "");
                // Each amount goes through StringUtil.getBigDecimal and is joined with "" to give
                // a String.
                mTvYfdk.setText(StringUtil.getBigDecimal(data.getTuihuo_info().get(0).getDikou_price()) + "");
            }
            mTvSkdw.setText(StringUtil.checkStringBlank(data.getFukuan_name()));
            mTvSkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
            // The status also comes from the first entry. An empty list gives "".
            String status = data.getTuihuo_info().size() > 0 ? StringUtil.checkStringBlank(data.getTuihuo_info().get(0).getStatus()) : "";
            // "1", "2" or "3" shows the decision buttons and "7" shows ic_jysp_jujue. Any other
            // value, including "" from an empty list, shows ic_jysp_tongyi together with mClSucc.
            if (status.equals("1") || status.equals("2") || status.equals("3")) {
                mLlBom.setVisibility(View.VISIBLE);
            } else if (status.equals("7")) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            } else {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                mClSucc.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void newxtjcerjicheckjinhuothSuccess(BaseBean bean) {
        // Closes the progress that setSp opened.
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }
}
