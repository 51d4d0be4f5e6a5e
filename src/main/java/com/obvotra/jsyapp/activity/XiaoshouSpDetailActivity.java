/*
 * Shows one sales shipment approval record and lets the user reject or agree to it. initView binds
 * the views and creates the presenter, and initData reads the record id and task id from the
 * intent, then asks the presenter for the details. newxtjcgetcwchukudetailSuccess fills the fields
 * and picks from the status either the action bar or a result stamp. A reject or agree click sends
 * "1" or "2" with the record id, user id and task id, and the success callback returns RESULT_OK
 * and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiaoshouSpDetailBean;
import com.obvotra.jsyapp.contract.XiaoshouSpDetailContract;
import com.obvotra.jsyapp.presenter.XiaoshouSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

public class XiaoshouSpDetailActivity extends BaseTitleActivity<XiaoshouSpDetailContract.XiaoshouSpDetailPresenter> implements XiaoshouSpDetailContract.XiaoshouSpDetailView<XiaoshouSpDetailContract.XiaoshouSpDetailPresenter>,View.OnClickListener {

    private TextView mT1;
    private TextView mTvJsr;
    private TextView mTvXmmc;
    private TextView mTvKdrq;
    private TextView mTvDjbh;
    private TextView mTvCgdw;
    private TextView mTvXsje;
    private TextView mCkXsd;
    private TextView mT8;
    private TextView mTvSkdw;
    private TextView mTvSkzh;
    private TextView mTvSkje;
    private TextView mTvGyf;
    private ImageView mIvStatue;
    private LinearLayout mLlBom;
    private TextView mTvJujue;
    private TextView mTvTongyi;
    /**
     * Set from the "ID" extra in initData and reused for the detail request, the approval request
     * and the linked sales order screen.
     */
    private String mRelationId = "";
    /**
     * Set from the "rw_task_id" extra and sent only with the approval request.
     */
    private String mTaskId = "";
    /**
     * Holds the last loaded record and is assigned only when the response carries data.
     */
    XiaoshouSpDetailBean.DataDTO data;

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        mTvXmmc = (TextView) findViewById(R.id.tv_xmmc);
        mTvKdrq = (TextView) findViewById(R.id.tv_kdrq);
        mTvDjbh = (TextView) findViewById(R.id.tv_djbh);
        mTvCgdw = (TextView) findViewById(R.id.tv_cgdw);
        mTvXsje = (TextView) findViewById(R.id.tv_xsje);
        mCkXsd = (TextView) findViewById(R.id.ck_xsd);
        mT8 = (TextView) findViewById(R.id.t8);
        mTvSkdw = (TextView) findViewById(R.id.tv_skdw);
        mTvSkzh = (TextView) findViewById(R.id.tv_skzh);
        mTvSkje = (TextView) findViewById(R.id.tv_skje);
        mTvGyf = (TextView) findViewById(R.id.tv_gyf);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        mLlBom = (LinearLayout) findViewById(R.id.ll_bom);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);

        mCkXsd.setOnClickListener(this);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        StringUtil.setTextBold(mT1,0.7f);
        StringUtil.setTextBold(mT8,0.7f);

        // The presenter is created here because initData calls it straight away to load the
        // details.
        presenter = new XiaoshouSpDetailPresenter(this);
    }
    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        presenter.newxtjcgetcwchukudetail(mRelationId);
    }

    private void title() {
        setLeft();
        setTitle("销售出货申请");
    }
    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_xiaoshou;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ck_xsd:
                // Opens the linked sales order screen keyed by the same record id as this
                // approval.
                CkXiaoShouDanDetailActivity.startInstance(getTargetActivity(),mRelationId);
                break;
            case R.id.tv_jujue:
                // Reject sends result "1" and agree sends "2", both through setSp.
                setSp("1");
                break;
            case R.id.tv_tongyi:
                setSp("2");
                break;
        }
    }

    private void setSp(String result){
        // The progress shown here is hidden only in newxtjcerjicheckchuhuoSuccess.
        showProgress();
        presenter.newxtjcerjicheckchuhuo(mRelationId,StringUtil.getUserId(),result,mTaskId);
    }

    @Override
    public void newxtjcgetcwchukudetailSuccess(XiaoshouSpDetailBean xiaoshouSpDetailBean) {
        if (xiaoshouSpDetailBean.getData()!=null){
            data = xiaoshouSpDetailBean.getData();
            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            mTvXmmc.setText(StringUtil.checkStringBlank(data.getSubject_name()));
            mTvKdrq.setText(StringUtil.getIntegerTime(data.getKaidan_time(),"yyyy-MM-dd"));
            mTvDjbh.setText(StringUtil.checkStringBlank(data.getBianhao()));
            // Only the first chuku_info entry fills the unit and guayingshou fields, so an empty
            // list leaves these two views as they were.
            if (data.getChuku_info().size()>0){
                mTvCgdw.setText(StringUtil.checkStringBlank(data.getChuku_info().get(0).getDanwei_name()));
                // Concatenating with "" turns the getBigDecimal result into a String for setText.
                mTvGyf.setText(""+StringUtil.getBigDecimal(data.getChuku_info().get(0).getGuayingshou()));
            }
            mTvXsje.setText(""+StringUtil.getBigDecimal(data.getMlh_money()));
            mTvSkdw.setText(StringUtil.checkStringBlank(data.getKuanname()));
            mTvSkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
            mTvSkje.setText(""+StringUtil.getBigDecimal(data.getSs_price()));
            // below 6 shows the action bar, otherwise the result stamp
            int status = data.getStatus();
            if (status<6){
                mLlBom.setVisibility(View.VISIBLE);
            }else if (status==7){
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            }else if (status==6||status==8||status==9){
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
            }
        }
    }

    @Override
    public void newxtjcerjicheckchuhuoSuccess(BaseBean baseBean) {
        // The progress from setSp is hidden, and RESULT_OK tells a caller that started this screen
        // for a result that a decision was sent.
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }
}
