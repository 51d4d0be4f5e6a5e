/*
 * Shows one amount, the jyzk_month_kc_sum extra of the launching intent, passed through
 * StringUtil.getBigDecimal and prefixed with ¥, under a back button and the title 库存状况.
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.StringUtil;

public class KucunstateActivity extends BaseTitleActivity {

    private TextView mKcMoneySum;

    @Override

    public void initView() {
        mKcMoneySum = findViewById(R.id.kc_money_sum);
        setLeft();
        setTitle("库存状况");
    }

    @Override
    public void initData() {
        String jyzk_month_kc_sum = getIntent().getStringExtra("jyzk_month_kc_sum");
        mKcMoneySum.setText("¥" + StringUtil.getBigDecimal(jyzk_month_kc_sum));
    }

    @Override
    public int setContentView() {

        return R.layout.activity_kucun;
    }
}
