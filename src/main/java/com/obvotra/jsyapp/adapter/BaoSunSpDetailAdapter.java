/*
 * Binds each damage-report goods record from BaoSunSpDetailBean to one item_detail_mx_baosun row,
 * filling name, unit, quantity and reason after passing each through StringUtil.checkStringBlank.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BaoSunSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class BaoSunSpDetailAdapter extends BaseQuickAdapter<BaoSunSpDetailBean.DataDTO.BaosunInfoDTO, BaseViewHolder>{
    public BaoSunSpDetailAdapter () {
        super(R.layout.item_detail_mx_baosun);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoSunSpDetailBean.DataDTO.BaosunInfoDTO item) {
        // The row label is a fixed prefix plus the one-based layout position, so the third row
        // (layout position 2) shows the prefix followed by 3.
        int layoutPos = helper.getLayoutPosition();
        helper.setText(R.id.tv_po,"报损商品"+(layoutPos+1))
                .setText(R.id.tv_spmc, StringUtil.checkStringBlank(item.getGoods_name()))
                .setText(R.id.tv_dw,StringUtil.checkStringBlank(item.getDanwei()))
                .setText(R.id.tv_bssl,StringUtil.checkStringBlank(item.getBaosun_num()))
                .setText(R.id.tv_bsyy,StringUtil.checkStringBlank(item.getBaosun_reason()));
    }
}
