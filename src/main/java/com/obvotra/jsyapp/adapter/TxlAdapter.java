/*
 * Displays TxlModel.DataBean entries in item_txl rows and narrows them by username through an
 * Android Filter. newsItems loads a full list into both mData, the unfiltered source, and
 * mFilterList, which is the list actually bound and counted. The filter reads mData, and
 * publishResults swaps in a new mFilterList. Each bind shows the username, an avatar or
 * two-character initials, and a call icon whose presence follows isCall; taps are handed to the
 * two listener interfaces.
 */
package com.obvotra.jsyapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class TxlAdapter extends RecyclerView.Adapter<TxlAdapter.TxlAdapterViewHolder> implements Filterable {
    /**
     * Master copy of every loaded entry; filtering reads it but never changes it.
     */
    private List<TxlModel.DataBean> mData = new ArrayList<>();
    /**
     * Rows currently shown; onBindViewHolder positions index this list, not mData.
     */
    private List<TxlModel.DataBean> mFilterList = new ArrayList<>();
    private Viewable viewable;
    private OnItemInfoListener onItemInfoClick;
    private OnItemCallListener onItemCallClick;
    private boolean isCall = false;

    public TxlAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick, OnItemCallListener onItemCallClick, boolean isCall) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
        this.onItemCallClick = onItemCallClick;
        this.isCall = isCall;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-sensitive substring test on getUsername only, so "ang"
                // matches "Zhang" but "zhang" does not; the name field is not searched.
                String charString = constraint.toString();
                List<TxlModel.DataBean> resultList;
                // An empty query restores every entry in mData's order.
                if (TextUtils.isEmpty(charString)) {
                    // copy so that newsItems does not clear and refill the same list twice
                    resultList = new ArrayList<>(mData);
                } else {
                    List<TxlModel.DataBean> filteredList = new ArrayList<>();
                    for (TxlModel.DataBean model : mData) {
                        if (model.getUsername().contains(charString)) {
                            filteredList.add(model);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, so the list reference is replaced and the
                // change announced there rather than on the filtering worker thread.
                mFilterList = (List<TxlModel.DataBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public TxlAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txl, parent, false);
        return new TxlAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull TxlAdapterViewHolder holder, int position) {
        // After a search, position 0 is the first match, not the first loaded entry.
        TxlModel.DataBean model = mFilterList.get(position);
        // With a non-blank name the row reads the username followed by the name in full-width
        // parentheses, e.g. "Li" and "Ops" give "Li（Ops）"; otherwise only the username.
        if (StringUtil.isBlank(model.getName())) {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(model.getUsername()));
        } else {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(model.getUsername()) + "（" + StringUtil.checkStringBlank(model.getName()) + "）");
        }

        String img = "";

        // Both branches set visibility because recycled holders keep whatever the previous row
        // left; the loader is called on every bind with either the avatar path or an empty string
        // plus the fallback drawable.
        if (!StringUtil.isBlank(model.getTouxiang())) {
            holder.tvTxlTxname.setVisibility(View.GONE);
            img = model.getTouxiang();
        } else {
            holder.tvTxlTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), img, R.drawable.bg_3296fa_r5, holder.civRTxl);

        if (!StringUtil.isBlank(model.getUsername())) {
            // Initials are the last two chars, e.g. "Wang Li" (length 7) gives substring(5) =
            // "Li"; one- or two-char usernames are shown whole.
            if (model.getUsername().length() > 2) {
                holder.tvTxlTxname.setText(model.getUsername().substring(model.getUsername().length() - 2));
            } else {
                holder.tvTxlTxname.setText(model.getUsername());
            }
        } else {
            holder.tvTxlTxname.setText("");
        }


        if (isCall) {
            holder.ivTxlCall.setVisibility(View.VISIBLE);
            holder.ivTxlCall.setEnabled(true);
        } else {
            holder.ivTxlCall.setVisibility(View.GONE);
            holder.ivTxlCall.setEnabled(false);
        }


        // Listeners are replaced on every bind so each captures the model now bound to this
        // holder; the call tap passes only the mobile string.
        holder.ivTxlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallClick.onItemCallClick(model.getMobile());
            }
        });

        // Tapping the whole row hands the full model to the info listener.
        holder.txlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemInfoClick.onItemInfoClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A search with no matches leaves an empty list and zero rows.
        return mFilterList == null ? 0 : mFilterList.size();
    }

    /**
     * Loads both lists and shows everything; any search text in effect is not reapplied until the
     * filter runs again.
     */
    public void newsItems(List<TxlModel.DataBean> list) {
        mData.clear();
        mFilterList.clear();
        mData.addAll(list);
        mFilterList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemInfoListener {
        void onItemInfoClick(TxlModel.DataBean model);
    }

    public interface OnItemCallListener {
        void onItemCallClick(String tel);
    }


    class TxlAdapterViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout txlClick;
        RoundCornerImageView civRTxl;
        TextView tvTxlName;
        ImageView ivTxlCall;
        TextView tvTxlTxname;

        /**
         * onCreateViewHolder always passes true; with false every view field would stay null.
         */
        TxlAdapterViewHolder(View itemView, boolean isItem) {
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
