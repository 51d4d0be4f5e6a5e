/*
 * Shows a read-only detail screen for one record passed in the launching Intent under
 * "zb_record_detail". initView binds the text views, sets the back button and title, and reads the
 * record into zbRecordBean. initData then uses that field, so it has to run after initView. It
 * derives an income or expenditure label and a matching reason from the record's type codes and
 * writes them, with the other record fields, into the views.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZbrecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class DatainfoActivity extends BaseTitleActivity {
    private static final String TAG = "DatainfoActivity";
    ZbrecordModel.DataBean zbRecordBean;
    private TextView mTvDataType;
    private TextView mTvDataJine;
    private TextView mTvDataState;
    private TextView mTvDate;
    private TextView mTvZbyue;
    private TextView mTvSy;
    private TextView mTvPingzhengId;
    private TextView mTvJsr;
    private String typeName;
    private String shiyou;
    private String stateName;

    @Override
    public void initView() {
        mTvDataType = (TextView) findViewById(R.id.tv_data_type);
        mTvDataJine = (TextView) findViewById(R.id.tv_data_jine);
        mTvDataState = (TextView) findViewById(R.id.tv_data_state);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvZbyue = (TextView) findViewById(R.id.tv_zbyue);
        mTvSy = (TextView) findViewById(R.id.tv_sy);
        mTvPingzhengId = (TextView) findViewById(R.id.tv_pingzheng_id);
        mTvJsr = (TextView) findViewById(R.id.tv_jsr);

        setLeft();
        setTitle("查看详情");
        zbRecordBean = (ZbrecordModel.DataBean) getIntent().getSerializableExtra("zb_record_detail");
    }

    @Override
    public void initData() {

        // The three switches run in this order, and a later match overwrites typeName and shiyou,
        // so tztype wins over ftype and ftype wins over type. For example, type "1" with tztype
        // "4" ends as expenditure with the yf reason. If no code matches, both stay null and reach
        // checkStringBlank as null.
        if (zbRecordBean.getType() != null) {
            switch (zbRecordBean.getType()) {
                case "1":
                case "2":
                    typeName = "收入";
                    shiyou = zbRecordBean.getYs_shiyou();
                    break;
            }
        }
        if (zbRecordBean.getFtype() != null) {
            switch (zbRecordBean.getFtype()) {
                case "1":
                case "2":
                    typeName = "支出";
                    shiyou = zbRecordBean.getYf_shiyou();
                    break;
            }
        }

        // Transfer types: "8" and "3" count as income, "7" and "4" as expenditure
        if (zbRecordBean.getTztype() != null) {
            switch (zbRecordBean.getTztype()) {
                case "8":
                case "3":
                    typeName = "收入";
                    shiyou = zbRecordBean.getYs_shiyou();
                    break;
                case "7":
                case "4":
                    typeName = "支出";
                    shiyou = zbRecordBean.getYf_shiyou();
                    break;
            }
        }

        mTvDataType.setText(StringUtil.checkStringBlank(typeName));
        // The amount is passed through getBigDecimal and then joined with "" to turn it into a
        // String for the view.
        mTvDataJine.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(zbRecordBean.getJiaoyi_money()) + ""));
        // The state text is fixed and is not read from the record.
        mTvDataState.setText(StringUtil.checkStringBlank("已审核"));
        // create_time is passed to numberDateFormat with a year-month-day pattern.
        mTvDate.setText(StringUtil.numberDateFormat(StringUtil.checkStringBlank(zbRecordBean.getCreate_time()), "yyyy-MM-dd"));
        mTvPingzhengId.setText(StringUtil.checkStringBlank(zbRecordBean.getPingzhenghao()));
        mTvZbyue.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(zbRecordBean.getZb_yue()) + ""));
        mTvSy.setText(StringUtil.checkStringBlank(shiyou));
        mTvJsr.setText(StringUtil.checkStringBlank(zbRecordBean.getUsername()));

    }

    @Override
    public int setContentView() {
        return R.layout.activity_datainfo;
    }
}
