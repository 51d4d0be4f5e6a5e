/*
 * Shows FaBuTypeListHunJiaModel entries in a RecyclerView as item_service_type_hfw rows that
 * display each entry's organ_cate_name. The list is owned by the adapter and changes only when
 * newsItems replaces it, after which every row is redrawn. Tapping a row passes its item to the
 * OnItemListener given at construction.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FaBuTypeListHunJiaAdapter extends RecyclerView.Adapter<FaBuTypeListHunJiaAdapter.FaBuTypeListHunJiaAdapterViewHolder> {
    /**
     * The adapter's own list instance; newsItems empties and refills it without reassigning it.
     */
    private List<FaBuTypeListHunJiaModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public FaBuTypeListHunJiaAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public FaBuTypeListHunJiaAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaBuTypeListHunJiaAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_type_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(final FaBuTypeListHunJiaAdapterViewHolder holder, final int position) {
        final FaBuTypeListHunJiaModel.DataBean mode = mData.get(position);
        // The row text is organ_cate_name after StringUtil.checkStringBlank.
        holder.mTvTypeName.setText(StringUtil.checkStringBlank(mode.getOrgan_cate_name()));
        // The listener is handed the bound item alone; no position is reported, so a choice is
        // known by its data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Each call discards the previous entries before adding the new ones. A null argument makes
     * addAll throw NullPointerException, leaving the list empty.
     */
    public void newsItems(List<FaBuTypeListHunJiaModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class FaBuTypeListHunJiaAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTypeName;

        FaBuTypeListHunJiaAdapterViewHolder(View itemView) {
            super(itemView);

            mTvTypeName = itemView.findViewById(R.id.tv_type_name);
        }
    }

    /**
     * Called with the tapped row's item.
     */
    public interface OnItemListener {
        void onDetailClick(FaBuTypeListHunJiaModel.DataBean mode);
    }
}
