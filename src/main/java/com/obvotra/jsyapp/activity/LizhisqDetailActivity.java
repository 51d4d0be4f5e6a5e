/*
 * Shows the read-only details and progress of one resignation request, picked by the id passed in
 * the starting intent. starts puts the id under LZ_ID. initData reads it back and, when the
 * network is up, asks the presenter for the details. getljdetailSuccess fills the text views and
 * uses the status code to pick the result stamp and whether the refusal section shows.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.contract.LizhisqDetailContract;
import com.obvotra.jsyapp.presenter.LizhisqDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

//离职申请详情   只能查看审请的进度
public class LizhisqDetailActivity extends BaseTitleActivity<LizhisqDetailContract.LizhisqDetailPresenter> implements LizhisqDetailContract.LizhisqDetailView<LizhisqDetailContract.LizhisqDetailPresenter> {

    /**
     * Intent extra key; starts writes the request id under it and initData reads it back.
     */
    public  static  String  LZ_ID  = "LZ_ID";
    private TextView mTvSqrName;
    private TextView mTvBmName;
    private TextView mTvJoinDate;
    private TextView mTvLeaveDate;
    private TextView mTvLizhiReason;
    private TextView mTvJujueReason;

    /**
     * Holds the last detail data received; it is set only in getljdetailSuccess after a null
     * check.
     */
    LiZhiDetailModel.DataBean dataBeans;
    private ImageView mIvSuccessLizhi;
    private ConstraintLayout mLlJujue;
    /**
     * Starts empty; getStringExtra returns null when the extra is absent, so after initData this
     * can be null.
     */
    private String  mLzId   = "";

    public static void  starts(Activity activity,String  lz_id  ){
        Intent intent  = new  Intent(activity, LizhisqDetailActivity.class);
        intent.putExtra(LZ_ID,lz_id);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_sq_detail_lizhi;
    }

    @Override
    public void initView() {

        mTvSqrName = findViewById(R.id.tv_sqr_name);
        mTvBmName = findViewById(R.id.tv_bm_name);
        mTvJoinDate = findViewById(R.id.tv_join_date);
        mTvLeaveDate = findViewById(R.id.tv_leave_date);
        mTvLizhiReason = findViewById(R.id.tv_lizhi_reason);
        mTvJujueReason = findViewById(R.id.tv_jujue_reason);
        mIvSuccessLizhi = findViewById(R.id.iv_success_lizhi);
        mLlJujue = findViewById(R.id.ll_jujue);

        // initData calls presenter.getljdetail, so the presenter must be set before that call.
        presenter = new LizhisqDetailPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("离职申请");

        if (getIntent()!=null){
            mLzId = getIntent().getStringExtra(LZ_ID);
        }

        // When offline, only a toast is shown; no request is made and nothing retries, so the
        // views keep their layout defaults.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            presenter.getljdetail(mLzId);
        }

    }

    @Override
    public void getljdetailSuccess(LiZhiDetailModel liZhiDetailModel) {
        // A response with no data leaves every view unchanged.
        if (liZhiDetailModel.getData() == null) {
            return;
        }
        dataBeans = liZhiDetailModel.getData();
        mTvSqrName.setText(StringUtil.checkStringBlank(dataBeans.getUsername()));
        mTvBmName.setText(StringUtil.checkStringBlank(dataBeans.getDep_name()));
        // A blank join or leave time leaves its view untouched; otherwise the value is formatted
        // with the pattern yyyy-MM-dd.
        if (!StringUtil.isBlank(dataBeans.getRz_time()))
            mTvJoinDate.setText(StringUtil.numberDateFormat(dataBeans.getRz_time(),"yyyy-MM-dd"));
        if (!StringUtil.isBlank(dataBeans.getLeave_time()))
            mTvLeaveDate.setText(StringUtil.numberDateFormat(dataBeans.getLeave_time(),"yyyy-MM-dd"));
        mTvLizhiReason.setText(StringUtil.checkStringBlank(dataBeans.getReason()));
        // Status mapping: "0" and "1" hide both the stamp and the refusal section; "2" shows the
        // approved stamp; "-1" shows the refused stamp and the refusal reason. Any other value
        // leaves visibility as it was.
        String status = StringUtil.checkStringBlank(dataBeans.getStatus());
        if (status.equals("0")){
            mIvSuccessLizhi.setVisibility(View.GONE);
            mLlJujue.setVisibility(View.GONE);
        }else if (status.equals("1")){
            mIvSuccessLizhi.setVisibility(View.GONE);
            mLlJujue.setVisibility(View.GONE);
        }else if (status.equals("2")){
            mIvSuccessLizhi.setVisibility(View.VISIBLE);
            mIvSuccessLizhi.setImageResource( R.mipmap.ic_jysp_tongyi);
            mLlJujue.setVisibility(View.GONE);
        }else if (status.equals("-1")){
            mIvSuccessLizhi.setVisibility(View.VISIBLE);
            mIvSuccessLizhi.setImageResource( R.mipmap.ic_jysp_jujue);
            mLlJujue.setVisibility(View.VISIBLE);
            mTvJujueReason.setText(StringUtil.checkStringBlank(dataBeans.getRefuse()));
        }

    }
}
