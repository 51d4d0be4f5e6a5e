/*
 * Shows one receivable record passed in under the "model" extra: its period from the last time to
 * settlement, plus its remaining and receivable amounts.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class HuiYuanKaYingShouInfoActivity extends BaseTitleActivity {
    private TextView tvTime;
    private TextView tvYingjie;
    private TextView tvJiesuan;

    /**
     * Empty instance; initData replaces it with the one from the intent extras.
     */
    HuiYuanKaYingShouBean.DataDTO.ListDTO mode = new HuiYuanKaYingShouBean.DataDTO.ListDTO();

    @Override
    public void initView() {
        setLeft();
        setTitle("详情");
        showV10(true);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvYingjie = (TextView) findViewById(R.id.tv_yingjie);
        tvJiesuan = (TextView) findViewById(R.id.tv_jiesuan);
    }

    @Override
    public void initData() {
        mode = (HuiYuanKaYingShouBean.DataDTO.ListDTO) getIntent().getExtras().getSerializable("model");
        // Both times are formatted as yyyy-MM-dd and joined with "至" into a single range.
        tvTime.setText(StringUtil.times(mode.getShangci_time(), "yyyy-MM-dd") + "至" + StringUtil.times(mode.getJiesuan_time(), "yyyy-MM-dd"));
        // Amounts go through StringUtil.getBigDecimal and get a "元" suffix.
        tvYingjie.setText(StringUtil.getBigDecimal(mode.getShengyu_money()) + "元");
        tvJiesuan.setText(StringUtil.getBigDecimal(mode.getYingshou_money()) + "元");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_yingshou_info;
    }
}
