/*
 * Shows the details of one receivable flow record. initData checks connectivity, then asks the
 * presenter for the record named by the "record_id" intent extra. getRecordDetailSuccess turns the
 * type and status codes into labels, fills every text view, and hides the progress indicator that
 * initData showed. When offline, only a toast appears and no request is sent.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YslwjlDetailModel;
import com.obvotra.jsyapp.contract.YslwjldetailContract;
import com.obvotra.jsyapp.presenter.YslwjldetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * desc:应收流转记录 查看详情页
 */
public class YsInfoActivity extends BaseTitleActivity<YslwjldetailContract.YslwjldetailPresenter>
        implements YslwjldetailContract.YslwjldetailView<YslwjldetailContract.YslwjldetailPresenter> {


    private TextView mTvYsType;
    private TextView mTvYsJine;
    private TextView mTvYsState;
    private TextView mTvDate;
    private TextView mTvWldw;
    private TextView mTvSkzh;
    private TextView mTvYshj;
    private TextView mTvSy;
    private TextView mTvJsr;
    private String typeName;
    private String stateName;

    @Override
    public int setContentView() {
        return R.layout.activity_ys_info;
    }

    @Override
    public void initView() {
        mTvYsType = (TextView) findViewById(R.id.tv_ys_type);
        mTvYsJine = (TextView) findViewById(R.id.tv_ys_jine);
        mTvYsState = (TextView) findViewById(R.id.tv_ys_state);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvWldw = (TextView) findViewById(R.id.tv_wldw);
        mTvSkzh = (TextView) findViewById(R.id.tv_skzh);
        mTvYshj = (TextView) findViewById(R.id.tv_yshj);
        mTvSy = (TextView) findViewById(R.id.tv_sy);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);
        setLeft();
        setTitle("查看详情");
    }

    @Override
    public void initData() {
        presenter = new YslwjldetailPresenter(this);
        // Offline, no progress is shown and every field keeps its layout text.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getRecordDetail(getIntent().getStringExtra("record_id"));
        }
    }

    @Override
    public void getRecordDetailSuccess(YslwjlDetailModel bean) {
        YslwjlDetailModel.DataBean data = bean.getData();
        // getType must not return null, since a switch on a null String throws
        // NullPointerException. Codes other than "1" and "2" leave typeName at its earlier value,
        // which is null on first load.
        switch (data.getType()) {
            case "1":
                typeName = "应收增加";
                break;
            case "2":
                typeName = "应收减少";
                break;
        }
        mTvYsType.setText(StringUtil.checkStringBlank(typeName));
        // The amount goes through getBigDecimal and is concatenated with "" to make a string
        // before the blank check.
        mTvYsJine.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(data.getPrice()) + ""));
        //0 未审核 1、2 已审核
        switch (data.getStatus()) {
            case "0":
                stateName = "未审核";
                break;
            case "1":
            case "2":
                stateName = "已审核";
                break;
        }
        mTvYsState.setText(StringUtil.checkStringBlank(stateName));
        // The creation time is blank-checked first, then formatted to yyyy-MM-dd by
        // numberDateFormat.
        mTvDate.setText(StringUtil.numberDateFormat(StringUtil.checkStringBlank(data.getCreate_time()), "yyyy-MM-dd"));
        mTvWldw.setText(StringUtil.checkStringBlank(data.getDanwei_name()));
        mTvSkzh.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
        // Unlike the amount above, the total skips checkStringBlank and is shown exactly as
        // getBigDecimal plus "" gives it.
        mTvYshj.setText(StringUtil.getBigDecimal(data.getTotal_price()) + "");
        mTvSy.setText(StringUtil.checkStringBlank(data.getShiyou()));
        mTvJsr.setText(StringUtil.checkStringBlank(data.getUsername()));
        hideProgress();
    }
}
