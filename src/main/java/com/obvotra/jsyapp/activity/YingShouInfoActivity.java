/*
 * Shows the period and amounts of one receivable record, passed in through the starting Intent
 * under "model".
 */
package com.obvotra.jsyapp.activity;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.utils.StringUtil;

/*
 *应收明细详情
 * */
public class YingShouInfoActivity extends BaseTitleActivity {

    ShopYingShouBean.DataBean mode = new ShopYingShouBean.DataBean();
    private TextView tvTime,tvYingjie,tvJiesuan;



    @Override
    public void initView() {
        setLeft();
        setTitle("详情");
        showV10(true);
        tvTime = findViewById(R.id.tv_time);
        tvYingjie = findViewById(R.id.tv_yingjie);
        tvJiesuan = findViewById(R.id.tv_jiesuan);
    }

    @Override
    public void initData() {
        // Requires Intent extras holding a Serializable ShopYingShouBean.DataBean under "model";
        // it replaces the empty default in the field.
        mode = (ShopYingShouBean.DataBean) getIntent().getExtras().getSerializable("model");
        // The period is shown as two yyyy-MM-dd dates joined by "至", running from shangci_time to
        // jiesuan_time.
        tvTime.setText(StringUtil.times(mode.getShangci_time(),"yyyy-MM-dd")+"至"+StringUtil.times(mode.getJiesuan_time(),"yyyy-MM-dd"));
        // Amounts go through StringUtil.getBigDecimal and get a "元" suffix. shengyu_money fills
        // tvYingjie and yingshou_money fills tvJiesuan.
        tvYingjie.setText(StringUtil.getBigDecimal(mode.getShengyu_money())+"元");
        tvJiesuan.setText(StringUtil.getBigDecimal(mode.getYingshou_money())+"元");

    }

    @Override
    public int setContentView() {
        return R.layout.activity_yingshou_info;
    }
}
