/*
 * Renders category entries as rows of item_cate_list_hfw through BaseQuickAdapter, showing each
 * name and its sort order. It registers taps on the row and on its delete and edit controls, and
 * the library's item child click listener reports which control was tapped.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class CatelistAdapter extends BaseQuickAdapter<CatelistModel.DataBean.ListBean, BaseViewHolder> {

    public CatelistAdapter() {
        super(R.layout.item_cate_list_hfw);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatelistModel.DataBean.ListBean item) {
        // The order label is a fixed prefix followed by the category's order value.
        helper.setText(R.id.tv_name, StringUtil.checkStringBlank(item.getCate_name()))
                .setText(R.id.tv_paixu, "排序" + StringUtil.checkStringBlank(item.getCate_order()))
                .addOnClickListener( R.id.tv_delete)
                .addOnClickListener(R.id.rl_cate)
                .addOnClickListener( R.id.tv_bianji);
    }
}
