/*
 * Binds one payment-information row per goods-receipt entry, showing the supplier name, the paid
 * amount and the amount still owed.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JinHuoSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class JinHuoFuKuanInfoAdapter extends BaseQuickAdapter<JinHuoSpDetailBean.DataDTO.RukuInfoDTO,
        BaseViewHolder> {

    public JinHuoFuKuanInfoAdapter() {
        super(R.layout.item_info_fukuan_jinhuo);
    }

    @Override
    protected void convert(BaseViewHolder holder, JinHuoSpDetailBean.DataDTO.RukuInfoDTO item) {
        Log.e("******: ",item.getGonghuo_danweiname()+"");

        // The heading numbers rows from one using the layout position, so the first row reads
        // 付款信息1 (payment information 1). Both amounts go through StringUtil.getBigDecimal before
        // being turned into text.
        holder.setText(R.id.tv_po, "付款信息" + (holder.getLayoutPosition() + 1))
                .setText(R.id.tv_ghs_name, StringUtil.checkStringBlank(item.getGonghuo_danweiname()))
                .setText(R.id.tv_fk_money, StringUtil.getBigDecimal(item.getSf_price()) + "")
                .setText(R.id.tv_gyf_money, StringUtil.getBigDecimal(item.getGuayingfu()) + "");
    }
}
