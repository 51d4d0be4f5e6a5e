/*
 * Binds cost-detail rows into item_child_detail_sp_xmhs. Each row shows a name and a value, and
 * tv_cbmx_click is registered as a child click target, so its taps reach the adapter's item-child
 * click listener.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class XiangmuHeSuanSpDetailChild2Adapter extends BaseQuickAdapter<XiangmuHeSuanSpDetailBean.DataDTO.ConfigchengbenmsgDTO, BaseViewHolder> {
    public XiangmuHeSuanSpDetailChild2Adapter() {
        super(R.layout.item_child_detail_sp_xmhs);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiangmuHeSuanSpDetailBean.DataDTO.ConfigchengbenmsgDTO item) {
        // Layout position 0 passes true to setGone and every later row passes false, so the first
        // row's tv_cbmx_click visibility differs from all the others.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_cbmx_click, true);
        } else {
            helper.setGone(R.id.tv_cbmx_click, false);
        }
        helper.setText(R.id.tv_name, StringUtil.checkStringBlank(item.getName()))
                .setText(R.id.tv_value, "" + StringUtil.getBigDecimal(item.getValue()))
                .addOnClickListener(R.id.tv_cbmx_click);
    }
}
