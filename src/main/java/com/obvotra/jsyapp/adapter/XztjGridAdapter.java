/*
 * Shows XztjgztModel beans as grid cells from xztj_grid_item, each with a title and a count, and
 * passes the tapped bean to OnItemListener.onItemClick. Data enters only through newsItems, which
 * replaces the adapter's own list and redraws all cells. There is no append method.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.XztjgztModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XztjGridAdapter extends RecyclerView.Adapter<XztjGridAdapter.XztjGridAdapterViewHolder> {
    private List<XztjgztModel.DataBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener mOnItemListener;

    public XztjGridAdapter(Context context, OnItemListener mOnItemListener) {
        this.context = context;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public XztjGridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XztjGridAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xztj_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XztjGridAdapterViewHolder holder, int position) {
        // myBean is final so the click listener created below captures the bean of this bind. A
        // recycled holder gets a new listener and a new bean on its next bind.
        final XztjgztModel.DataBean myBean = mData.get(position);
        // The title and the count are both shown as strings after passing through
        // StringUtil.checkStringBlank.
        holder.mTvNameXztjItemGzt.setText(StringUtil.checkStringBlank(myBean.getTitle()));
        holder.mTvCountXztjItemGzt.setText(StringUtil.checkStringBlank(myBean.getCounts()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(myBean);
            }
        });



    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    //    更新
    public void newsItems(List<XztjgztModel.DataBean> res) {
        // Clearing first makes the list exactly res. res must not be null, since addAll would
        // throw NullPointerException.
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * A static nested holder: it keeps only the two looked-up TextViews and needs no reference to
     * the adapter.
     */
    static class XztjGridAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvNameXztjItemGzt;
        private TextView mTvCountXztjItemGzt;



        XztjGridAdapterViewHolder(View view) {
            super(view);
            this.mTvNameXztjItemGzt = (TextView) view.findViewById(R.id.tv_name_xztj_item_gzt);
            this.mTvCountXztjItemGzt = (TextView) view.findViewById(R.id.tv_count_xztj_item_gzt);
        }
    }

    public interface OnItemListener {

        /**
         * Called with the bean of the tapped cell, not with its position.
         */
        void onItemClick(XztjgztModel.DataBean p);
    }

}
