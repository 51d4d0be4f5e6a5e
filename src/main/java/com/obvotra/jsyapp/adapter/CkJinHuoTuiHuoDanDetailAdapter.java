/*
 * Binds the returned-goods lines of a purchase-return order into item_ck_jhthdd rows. Each row
 * shows the name, unit and quantity as text, and the unit price and line total formatted through
 * StringUtil.getBigDecimal.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class CkJinHuoTuiHuoDanDetailAdapter extends BaseQuickAdapter<JinHuoTuiHuoSpDetailBean.DataDTO.TuihuoInfoDTO, BaseViewHolder> {
    public CkJinHuoTuiHuoDanDetailAdapter() {
        super(R.layout.item_ck_jhthdd);
    }

    @Override
    protected void convert(BaseViewHolder helper, JinHuoTuiHuoSpDetailBean.DataDTO.TuihuoInfoDTO item) {

        // Concatenating with an empty string turns the BigDecimal values into text for setText.
        helper.setText(R.id.tv_goods_name, StringUtil.checkStringBlank(item.getGoods_name()))
                .setText(R.id.tv_danwei, StringUtil.checkStringBlank(item.getDanwei()))
                .setText(R.id.tv_tuihuo_num, StringUtil.checkStringBlank(item.getStartshuliang()))
                .setText(R.id.tv_danjia, "" + StringUtil.getBigDecimal(item.getDanjia()))
                .setText(R.id.tv_tuihuo_money, "" + StringUtil.getBigDecimal(item.getSp_price()));

    }


}
