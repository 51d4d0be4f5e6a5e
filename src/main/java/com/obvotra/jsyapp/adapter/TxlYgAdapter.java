/*
 * Binds TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX entries into item_txl rows through
 * BaseQuickAdapter. Each row gets the username and mobile, plus the avatar when a path exists or,
 * failing that, the last two characters of the username as text. The call area and mobile text are
 * shown only when isCall was set at construction. No click listeners are attached here.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

public class TxlYgAdapter extends BaseQuickAdapter<TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX, BaseViewHolder> {

    private Context mContext;
    private boolean isCall = false;

    public TxlYgAdapter(Context mContext, boolean isCall) {
        super(R.layout.item_txl);
        this.mContext = mContext;
        this.isCall = isCall;
    }

    @Override
    protected void convert(BaseViewHolder holder, TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX model) {
        holder.setText(R.id.tv_txl_name, StringUtil.checkStringBlank(model.getUsername()))
                .setText(R.id.tv_tel, StringUtil.checkStringBlank(model.getMobile()));
        String img = "";

        // In this library setGone(id, false) makes the view GONE and true makes it VISIBLE, so the
        // initials text hides when an avatar path exists.
        if (!StringUtil.isBlank(model.getTouxiang())) {
            holder.setGone(R.id.tv_txl_txname, false);
            img = model.getTouxiang();
        } else {
            holder.setGone(R.id.tv_txl_txname, true);
            // Initials are the last two chars, e.g. "Li Na" (length 5) gives substring(3) = "Na";
            // shorter usernames are shown whole.
            String name = StringUtil.checkStringBlank(model.getUsername());
            if (name.length() > 2) {
                holder.setText(R.id.tv_txl_txname, name.substring(name.length() - 2));
            } else {
                holder.setText(R.id.tv_txl_txname, name);
            }
        }
        // Uses the adapter's stored context; an empty path is passed when there is no avatar,
        // together with the fallback drawable.
        GlideUtils.loadImageView(mContext, img, R.drawable.bg_3296fa_r5, holder.getView(R.id.civ_txl));
        // The call area and the phone text are switched together.
        if (isCall) {
            holder.setGone(R.id.rl_txl_call, true)
                    .setGone(R.id.tv_tel, true);
        } else {
            holder.setGone(R.id.rl_txl_call, false)
                    .setGone(R.id.tv_tel, false);
        }
    }

    class TxlYgAdapterViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout txlClick;
        ImageView civRTxl;
        TextView tvTxlName;
        ImageView ivTxlCall;
        TextView tvTxlTxname;
        TextView mTvTel;
        RelativeLayout rlTxlCall;

        TxlYgAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                txlClick = itemView.findViewById(R.id.txl_click);
                civRTxl = itemView.findViewById(R.id.civ_txl);
                tvTxlName = itemView.findViewById(R.id.tv_txl_name);
                tvTxlTxname = itemView.findViewById(R.id.tv_txl_txname);
                ivTxlCall = itemView.findViewById(R.id.iv_txl_call);
                mTvTel = itemView.findViewById(R.id.tv_tel);
                rlTxlCall = itemView.findViewById(R.id.rl_txl_call);
            }
        }

    }
}
