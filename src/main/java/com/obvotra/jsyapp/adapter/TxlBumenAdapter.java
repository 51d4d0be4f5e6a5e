/*
 * Binds TxlbumenModel.DataBean entries into item_txl_bumen rows through BaseQuickAdapter, each
 * showing the name in tv_bumen and the count in tv_bumen_num wrapped in full-width parentheses
 * with 人, so a count of "12" reads "（12人）".
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class TxlBumenAdapter extends BaseQuickAdapter<TxlbumenModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public TxlBumenAdapter(Context mContext) {
        super(R.layout.item_txl_bumen);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, TxlbumenModel.DataBean model) {
        holder.setText(R.id.tv_bumen, StringUtil.checkStringBlank(model.getName()))
                .setText(R.id.tv_bumen_num, "（" + StringUtil.checkStringBlank(model.getCount()) + "人）");
    }
}
