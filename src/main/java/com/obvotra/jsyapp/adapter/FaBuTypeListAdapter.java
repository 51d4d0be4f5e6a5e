/*
 * Lists FaBuTypeListModel entries as rows of the item_service_type_hfw layout, each showing only
 * its goodscate_name. Data arrives solely through newsItems, which replaces the whole list and
 * redraws it. A tap on a row hands that row's item to the OnItemListener supplied to the
 * constructor.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FaBuTypeListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FaBuTypeListAdapter extends RecyclerView.Adapter<FaBuTypeListAdapter.FaBuTypeListAdapterViewHolder> {
    /**
     * Created once and only cleared and refilled by newsItems.
     */
    private List<FaBuTypeListModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public FaBuTypeListAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public FaBuTypeListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaBuTypeListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_type_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(final FaBuTypeListAdapterViewHolder holder, final int position) {
        final FaBuTypeListModel.DataBean mode = mData.get(position);
        // goodscate_name goes through StringUtil.checkStringBlank before it is set on the view.
        holder.mTvTypeName.setText(StringUtil.checkStringBlank(mode.getGoodscate_name()));
        // Only the item reaches the listener, not its position, so callers identify the chosen
        // type by its data.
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
     * Clearing first makes each call a full replacement, never an append. A null list throws
     * NullPointerException from addAll after the clear has already emptied mData.
     */
    public void newsItems(List<FaBuTypeListModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class FaBuTypeListAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTypeName;

        FaBuTypeListAdapterViewHolder(View itemView) {
            super(itemView);

            mTvTypeName = itemView.findViewById(R.id.tv_type_name);
        }
    }

    /**
     * Receives the item of the tapped row.
     */
    public interface OnItemListener {
        void onDetailClick(FaBuTypeListModel.DataBean mode);
    }
}
