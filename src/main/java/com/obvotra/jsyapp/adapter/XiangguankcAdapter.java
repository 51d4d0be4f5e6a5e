/*
 * Shows a list of XgkcModel titles and reports taps back with the row's position and item. The
 * position and item are both captured when the row binds. The list changes through newsItems,
 * addItems and remove, and each of them calls notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XgkcModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows the item's title; the tap target is the whole item view.
 */
public class XiangguankcAdapter extends RecyclerView.Adapter<XiangguankcAdapter .XiangguankcAdapterViewHolder> {
    private List<XgkcModel> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemReadListener onItemReadClick;
    /**
     * The read listener is called on each tap without a null check.
     */
    public XiangguankcAdapter (Viewable viewable, OnItemReadListener onItemReadListener) {

        this.viewable = viewable;
        this.onItemReadClick = onItemReadListener;
    }
    @Override
    public XiangguankcAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        XiangguankcAdapterViewHolder vh;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangguan_kc, parent, false);
        // Passing true makes the holder look up its views; false would leave them null.
        vh = new XiangguankcAdapterViewHolder(view, true);
        return vh;
    }
    @Override
    public void onBindViewHolder(XiangguankcAdapterViewHolder holder, int position) {
        // Position and item are fixed at bind time and handed to the listener on tap.
        final int positiona = position;
        final XgkcModel dataBean = mData.get(position);
        holder.mTvTitle.setText(StringUtil.checkStringBlank(dataBean.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemReadClick.onItemReadClick(positiona,dataBean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public  void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns a new empty list if the backing list is null; otherwise returns the live list.
     */
    public  List<XgkcModel> getData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * Clears, then copies the given items in, so the previous rows are dropped.
     */
    public void newsItems(List<XgkcModel> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<XgkcModel> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Holds the title view and the iv_next image view; only the title is set during binding.
     */
    class XiangguankcAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private ImageView mIvNext;
        XiangguankcAdapterViewHolder(View itemView, boolean hasViews) {
            super(itemView);
            if(hasViews) {
                mIvNext = itemView.findViewById(R.id.iv_next);
                mTvTitle = itemView.findViewById(R.id.tv_title);
            }
        }
    }

    public interface OnItemReadListener {
        /**
         * Receives the bind-time position and the item of the tapped row.
         */
        void onItemReadClick(int position, XgkcModel dataBean);
    }
}
