/*
 * Binds TxlTitleModel entries into item_txl_title rows through BaseQuickAdapter, writing each
 * title into tv_xue_xiao. The last entry is grey with img_next gone, and every earlier entry is
 * blue with img_next visible.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TxlTitleModel;

public class TxlTitleAdapter extends BaseQuickAdapter<TxlTitleModel, BaseViewHolder> {
    private Context mContext;

    public TxlTitleAdapter(Context mContext) {
        super(R.layout.item_txl_title);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TxlTitleModel item) {
        // Styling depends on an item's position relative to the list size, so when items are added
        // or removed the other rows must be rebound too; otherwise the former last row keeps the
        // grey style with img_next hidden.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.img_next, false)
                    .setTextColor(R.id.tv_xue_xiao, mContext.getResources().getColor(R.color.cl_999999));
        } else {
            helper.setVisible(R.id.img_next, true)
                    .setTextColor(R.id.tv_xue_xiao, mContext.getResources().getColor(R.color.cl_3296fa));
        }
        helper.setText(R.id.tv_xue_xiao, item.getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xue_xiao;
        ImageView img_next;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xue_xiao = itemView.findViewById(R.id.tv_xue_xiao);
            img_next = itemView.findViewById(R.id.img_next);
        }
    }
}
