/*
 * Shows one loss-report request for approval and lets the approver reject or approve it. initData
 * reads the record id and task id from the launching intent and asks the presenter for the record.
 * newxtjcgetmainbaosunmsgSuccess fills in the handler, date, amount and item list, picks the
 * status display, and keeps the record in data. A tap on either button sends the loaded record's
 * baosun_id, a decision code and the task id back through the presenter. The success callback then
 * finishes the screen with RESULT_OK.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoSunSpDetailAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaoSunSpDetailBean;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.BaoSunSpDetailContract;
import com.obvotra.jsyapp.presenter.BaoSunSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 报损申请
 */

public class BaoSunSpDetailActivity
        extends BaseTitleActivity<BaoSunSpDetailContract.BaoSunSpDetailPresenter>
        implements BaoSunSpDetailContract.BaoSunSpDetailView<BaoSunSpDetailContract.BaoSunSpDetailPresenter>,
        View.OnClickListener {


    private RecyclerView mRvBsmx;// 物品列表
    private TextView mTvJsr,// 经手人
            mTvBsdate,// 报损时间
            mTvBsje,// 报损金额
            mT1,
            mT5;
    private LinearLayout mLlBom;
    private ImageView mIvStatue;
    private TextView mTvJujue;//拒绝
    private TextView mTvTongyi;//同意

    /**
     * Set from the "ID" intent extra and used only to load the record; the decision call sends the
     * loaded record's baosun_id instead.
     */
    private String mRelationId="";
    /**
     * Set from the "rw_task_id" intent extra and passed unchanged along with the decision.
     */
    private String mTaskId="";
    private BaoSunSpDetailAdapter mAdapter;
    /**
     * Assigned only in the load callback; setSp reads it, so a decision can only be sent once the
     * record has loaded.
     */
    BaoSunSpDetailBean.DataDTO data;

    @Override
    public int setContentView() {
        return R.layout.activity_baosun_sp;
    }

    @Override
    public void initView() {

        mT1 = findViewById(R.id.t1);
        mTvJsr = findViewById(R.id.tv_jsr);
        mTvBsdate = findViewById(R.id.tv_bsdate);
        mTvBsje = findViewById(R.id.tv_bsje);
        mT5 = findViewById(R.id.t5);
        mRvBsmx = findViewById(R.id.rv_bsmx);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        mTvJujue = (TextView) findViewById(R.id.tv_jujue);
        mTvTongyi = (TextView) findViewById(R.id.tv_tongyi);
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        StringUtil.setTextBold(mT1, (float) 0.7);
        StringUtil.setTextBold(mT5, (float) 0.7);

        // initData calls into presenter, so it has to be assigned here before that runs.
        presenter = new BaoSunSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId=StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId= StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        initAdapter();
        presenter.newxtjcgetmainbaosunmsg(mRelationId);
    }

    private void title() {
        setLeft();
        setTitle("报损申请");
    }

    public void initAdapter() {
        mRvBsmx.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaoSunSpDetailAdapter();
        mRvBsmx.setAdapter(mAdapter);

    }

    @Override
    public void newxtjcgetmainbaosunmsgSuccess(BaoSunSpDetailBean bean) {
        // With no data, nothing on screen changes and data stays unset.
        if (bean.getData()!=null){
             data = bean.getData();

            mTvJsr.setText(StringUtil.checkStringBlank(data.getJingshouren_name()));
            // create_time goes through StringUtil.getIntegerTime with the "yyyy-MM-dd" pattern, so
            // only the date part is shown.
            mTvBsdate.setText(StringUtil.getIntegerTime(data.getCreate_time(), "yyyy-MM-dd"));
            mTvBsje.setText(StringUtil.checkStringBlank(data.getBaosun_price()));

            // An empty item list leaves the adapter as it was instead of clearing it.
            if(data.getBaosun_info().size() > 0) {
                mAdapter.setNewData(data.getBaosun_info());
            }

            // Status 2 shows the reject/approve bar, while 7 and 6 show the rejected and approved
            // stamp images. Any other value changes neither view.
            int status = data.getStatus();
            if (status == 2) {//待审批
                mLlBom.setVisibility(View.VISIBLE);
            } else if (status == 7) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            } else if (status == 6) {//审批通过
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
            }

        }
    }

    @Override
    public void newxtjcerjicheckbaosunSuccess(BaseBean bean) {
        // Hides the progress shown in setSp before closing. RESULT_OK tells the screen that
        // started this one that a decision went through.
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jujue:
                // Reject is sent as code "1" and approve as "2".
                setSp("1");
                break;
            case R.id.tv_tongyi:
                setSp("2");
                break;
        }
    }

    private void setSp(String sp) {
        // The progress stays up until newxtjcerjicheckbaosunSuccess hides it.
        showProgress();
        presenter.newxtjcerjicheckbaosun(StringUtil.checkStringBlank(data.getBaosun_id()),
                sp,mTaskId);
    }
}
