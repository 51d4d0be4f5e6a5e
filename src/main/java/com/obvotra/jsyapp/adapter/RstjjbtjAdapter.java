/*
 * Fills a RecyclerView list in which each row shows a person's name, department and a pay amount.
 * Tapping a row sends the person's getUser_id to the OnItemListener given to the constructor.
 * mData is replaced by newsItems and extended by addItems, each followed by notifyDataSetChanged
 * so every visible row is rebound. The view holder looks up the row's text views once when the row
 * is inflated, and onBindViewHolder fills them on each bind.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JiaBanTongJiModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RstjjbtjAdapter extends RecyclerView.Adapter<RstjjbtjAdapter.XztjgzsqAdapterViewHolder> {

    private static final String TAG = "RstjjbtjAdapter";
    private Viewable viewable;
    private OnItemListener mOnItemListener;
    private List<JiaBanTongJiModel.DataDTO.ListDTO> mData = new ArrayList<>();


    public RstjjbtjAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @NonNull
    @Override
    public XztjgzsqAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XztjgzsqAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jbtj_rstj, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XztjgzsqAdapterViewHolder holder, int position) {
        // Final so the click listener captures this row's record; a recycled holder gets a fresh
        // listener on every bind.
        final JiaBanTongJiModel.DataDTO.ListDTO mode = mData.get(position);
        holder.tvJbryRstjItem.setText(StringUtil.checkStringBlank(mode.getUsername()));
        holder.tvSsbmRstjItem.setText(StringUtil.checkStringBlank(mode.getDepart_name()));
        // Pay goes through blank checking and then the one-argument StringUtil.getBigDecimal, and
        // prefixing "" turns the result into the text the view needs.
        holder.tvJbjeRstjItem.setText(""+StringUtil.getBigDecimal(StringUtil.checkStringBlank(mode.getPay())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the user id, so the listener has to look up any other detail about
                // the row itself.
                mOnItemListener.onDetailClick(mode.getUser_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row; passing the same list twice leaves one copy, and a null list throws
     * after clearing.
     */
    public void newsItems(List<JiaBanTongJiModel.DataDTO.ListDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps existing rows and appends the new ones without checking for repeats.
     */
    public void addItems(List<JiaBanTongJiModel.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class XztjgzsqAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvJbryRstjItem,tvSsbmRstjItem,tvJbjeRstjItem,tvCkRstjItem;
        XztjgzsqAdapterViewHolder(View itemView) {
            super(itemView);
            tvJbryRstjItem = (TextView) itemView.findViewById(R.id.tv_jbry_rstj_item);
            tvSsbmRstjItem = (TextView) itemView.findViewById(R.id.tv_ssbm_rstj_item);
            tvJbjeRstjItem = (TextView) itemView.findViewById(R.id.tv_jbje_rstj_item);
            tvCkRstjItem = (TextView) itemView.findViewById(R.id.tv_ck_rstj_item);
        }


    }

    public interface OnItemListener {
        void onDetailClick(String id);
    }
}
