/*
 * Shows TongxunluSearchModel.DataBean results in the same item_txl layout as TxlAdapter, but with
 * one list and no filtering. newsItems replaces the results and clearItems empties them. Each bind
 * sets the username, an avatar or two-character initials, and a call icon controlled by isCall.
 * Only the call icon gets a listener, and it hands the whole result model to OnItemCallListener
 * rather than a phone string.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.TongxunluSearchModel;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class TxlSearchYgAdapter extends RecyclerView.Adapter<TxlSearchYgAdapter.TxlSearchYgViewHolder> {
    /**
     * Sole backing list; adapter positions index directly into it.
     */
    private List<TongxunluSearchModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemCallListener onItemCallClick;
    private boolean isCall = false;

    public TxlSearchYgAdapter(Viewable viewable, OnItemCallListener onItemCallClick, boolean isCall) {
        this.viewable = viewable;
        this.onItemCallClick = onItemCallClick;
        this.isCall = isCall;
    }

    @NonNull
    @Override
    public TxlSearchYgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txl, parent, false);
        return new TxlSearchYgViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull TxlSearchYgViewHolder holder, int position) {
        TongxunluSearchModel.DataBean model = mData.get(position);
        if (StringUtil.isBlank(model.getUsername())) {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(model.getUsername()) );
        } else {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(model.getUsername() ));
        }

        String img = "";

        // Both branches set visibility because holders are reused; without an avatar the initials
        // view shows, and the loader gets an empty path plus the fallback drawable.
        if (!StringUtil.isBlank(model.getTouxiang())) {
            holder.tvTxlTxname.setVisibility(View.GONE);
            img = model.getTouxiang();
        } else {
            holder.tvTxlTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), img, R.drawable.bg_3296fa_r5, holder.civRTxl);

        if (!StringUtil.isBlank(model.getUsername())) {
            // Initials take the last two chars, e.g. "Chen Yu" (length 7) gives substring(5) =
            // "Yu"; shorter usernames are shown whole and blank ones as empty text.
            if (model.getUsername().length() > 2) {
                holder.tvTxlTxname.setText(model.getUsername().substring(model.getUsername().length() - 2));
            } else {
                holder.tvTxlTxname.setText(model.getUsername());
            }
        } else {
            holder.tvTxlTxname.setText("");
        }


        // isCall is fixed at construction, so every row shows or hides the icon the same way, with
        // enabled state following visibility.
        if (isCall) {
            holder.ivTxlCall.setVisibility(View.VISIBLE);
            holder.ivTxlCall.setEnabled(true);
        } else {
            holder.ivTxlCall.setVisibility(View.GONE);
            holder.ivTxlCall.setEnabled(false);
        }


        // Reassigned on every bind so the captured model matches the row currently held by this
        // holder.
        holder.ivTxlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallClick.onItemCallClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Copies the elements into mData, so later edits to the caller's list do not appear until
     * newsItems is called again.
     */
    public void newsItems(List<TongxunluSearchModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the results and redraws, after which getItemCount returns zero.
     */
    public void clearItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    public interface OnItemInfoListener {
        void onItemInfoClick(TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX model);
    }

    /**
     * Receives the full search result, so the caller can read any field it needs.
     */
    public interface OnItemCallListener {
        void onItemCallClick(TongxunluSearchModel.DataBean mTel);
    }


    class TxlSearchYgViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout txlClick;
        RoundCornerImageView civRTxl;
        TextView tvTxlName;
        ImageView ivTxlCall;
        TextView tvTxlTxname;

        /**
         * Views are looked up only when isItem is true, which onCreateViewHolder always passes.
         */
        TxlSearchYgViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                txlClick = itemView.findViewById(R.id.txl_click);
                civRTxl = itemView.findViewById(R.id.civ_txl);
                tvTxlName = itemView.findViewById(R.id.tv_txl_name);
                tvTxlTxname = itemView.findViewById(R.id.tv_txl_txname);
                ivTxlCall = itemView.findViewById(R.id.iv_txl_call);
            }
        }

    }
}
