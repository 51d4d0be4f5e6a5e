/*
 * Binds TxlbumenModel.DataBean.FenzuBean entries into the same item_txl_bumen layout as
 * TxlBumenAdapter, showing the name in tv_bumen and getRenyuancount in tv_bumen_num wrapped in
 * full-width parentheses with 人, so a count of "5" reads "（5人）".
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class TxlNewBumenAdapter extends BaseQuickAdapter<TxlbumenModel.DataBean.FenzuBean, BaseViewHolder> {

    private Context mContext;

    public TxlNewBumenAdapter(Context mContext) {
        super(R.layout.item_txl_bumen);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, TxlbumenModel.DataBean.FenzuBean model) {
        holder.setText(R.id.tv_bumen, StringUtil.checkStringBlank(model.getName()))
                .setText(R.id.tv_bumen_num, "（" + StringUtil.checkStringBlank(model.getRenyuancount()) + "人）");
    }
}
