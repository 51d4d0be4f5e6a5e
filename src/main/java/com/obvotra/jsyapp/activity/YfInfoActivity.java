/*
 * Shows one payment record's details: initData requests the record named by the "record_id" extra,
 * and getPayRecordDetailSuccess fills the text views. Type and status codes become Chinese labels,
 * amounts pass through StringUtil.getBigDecimal, and the create time is formatted as yyyy-MM-dd.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YslwjlDetailModel;
import com.obvotra.jsyapp.contract.YflwjldetailContract;
import com.obvotra.jsyapp.presenter.YflwjldetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

public class YfInfoActivity extends BaseTitleActivity<YflwjldetailContract.YflwjldetailPresenter> implements YflwjldetailContract.YflwjldetailView<YflwjldetailContract.YflwjldetailPresenter> {
    /**
     * Labels chosen from the status and type codes; they stay unset for codes the switches do not
     * list and are then passed through checkStringBlank.
     */
    private String stateName;
    private String typeName;
    private TextView mTvYfType;
    private TextView mTvYfJine;
    private TextView mTvYfState;
    private TextView mTvDate;
    private TextView mTvWldw;
    private TextView mTvFkzh;
    private TextView mTvYfhj;
    private TextView mTvSy;
    private TextView mTvJsr;

    @Override
    public int setContentView() {
        return R.layout.activity_yf_info;
    }

    @Override
    public void initView() {
        mTvYfType = findViewById(R.id.tv_yf_type);
        mTvYfJine = findViewById(R.id.tv_yf_jine);
        mTvYfState = findViewById(R.id.tv_yf_state);
        mTvDate = findViewById(R.id.tv_date);
        mTvWldw = findViewById(R.id.tv_wldw);
        mTvYfhj = findViewById(R.id.tv_yfhj);
        mTvSy = findViewById(R.id.tv_sy);
        mTvJsr = findViewById(R.id.tv_jsr);
        mTvFkzh = findViewById(R.id.tv_fkzh);
        setLeft();
        setTitle("查看详情");
    }

    @Override
    public void initData() {
        presenter =new YflwjldetailPresenter(this);
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            // The progress indicator shown here is hidden at the end of getPayRecordDetailSuccess.
            presenter.getPayRecordDetail(getIntent().getStringExtra("record_id"));
        }
    }

    @Override
    public void getPayRecordDetailSuccess(YslwjlDetailModel banners) {
        YslwjlDetailModel.DataBean detailBean = banners.getData();

        // A switch on a String needs a non-null getType(); codes other than "1" and "2" leave
        // typeName unchanged.
        switch (detailBean.getType()) {
            case "1":
                typeName ="应付增加";
                break;
            case "2":
                typeName ="应付减少";
                break;

        }
        Log.e( "***** ", String.valueOf(typeName));
        mTvYfType.setText(StringUtil.checkStringBlank(typeName));

        mTvYfJine.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(detailBean.getPrice())+""));
        // Codes "1" and "2" both map to 已审核, and only "0" maps to 未审核.
        switch (detailBean.getStatus()) {
            case "0" :
                stateName ="未审核";
                break;
            case "2":
            case "1":
                stateName ="已审核";
                break;
        }
        mTvYfState.setText(StringUtil.checkStringBlank(stateName));
        mTvDate.setText(StringUtil.numberDateFormat(
                StringUtil.checkStringBlank(detailBean.getCreate_time()),"yyyy-MM-dd"));
        mTvWldw.setText(StringUtil.checkStringBlank(detailBean.getDanwei_name()));
        mTvFkzh.setText(StringUtil.checkStringBlank(detailBean.getZhangben_name()));
        // Unlike the price on the line above, the total is shown without checkStringBlank.
        mTvYfhj.setText(StringUtil.getBigDecimal(detailBean.getTotal_price())+"");
        mTvSy.setText(StringUtil.checkStringBlank(detailBean.getShiyou()));
        mTvJsr.setText(StringUtil.checkStringBlank(detailBean.getUsername()));
        hideProgress();
    }
}
