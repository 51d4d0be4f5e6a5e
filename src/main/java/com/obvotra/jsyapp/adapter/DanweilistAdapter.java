/*
 * Lists unit entries as rows of the item_cate_list_hfw layout, which CatelistAdapter also uses,
 * through BaseQuickAdapter. Each row shows the unit name, and taps on the row and on its edit and
 * delete controls are registered for the library's child click callback.
 */
package com.obvotra.jsyapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.DanweilistModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class DanweilistAdapter extends BaseQuickAdapter<DanweilistModel.DataBean.ListBean, BaseViewHolder> {

    public DanweilistAdapter() {
        super(R.layout.item_cate_list_hfw);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanweilistModel.DataBean.ListBean item) {
        // The order label from the shared layout is hidden here: in this library, setGone with
        // false sets the view to GONE. The row and its edit and delete buttons report taps through
        // the adapter's child click listener.
        helper.setText(R.id.tv_name, StringUtil.checkStringBlank(item.getDanwei_name()))
                .setGone(R.id.tv_paixu, false)
                .addOnClickListener(R.id.rl_cate)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_bianji);
    }


    /**
     * Looks up the name, order, edit and delete views of the shared layout by id.
     */
    class DanweilistAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView mTvName;
        private TextView mTvPaixu;
        private TextView mTvBianji;
        private TextView mTvDelete;


        DanweilistAdapterViewHolder(View view) {
            super(view);

            this.mTvName = (TextView) view.findViewById(R.id.tv_name);
            this.mTvPaixu = (TextView) view.findViewById(R.id.tv_paixu);
            this.mTvBianji = (TextView) view.findViewById(R.id.tv_bianji);
            this.mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
