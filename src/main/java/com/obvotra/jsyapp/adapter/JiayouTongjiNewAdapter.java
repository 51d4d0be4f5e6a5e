/*
 * Shows one row per refuelling-statistics entry with the user name, department name and balance,
 * and passes a tapped row's position and entry to the listener. The adapter keeps its own list.
 * Callers replace it with newsItems, append to it with addItems, or swap one entry with updItems.
 * Each of these redraws every row through notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjJiaoYouModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油管理
 */
public class JiayouTongjiNewAdapter extends RecyclerView.Adapter<JiayouTongjiNewAdapter.JiayouTongjiNewAdapterViewHolder> {
    private static final String TAG = "JiayourrecordAdapter";
    private Viewable viewable;
    //统计明细
    private List<XztjJiaoYouModel.DataDTO.ListDTO> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onDetailClick(int position, XztjJiaoYouModel.DataDTO.ListDTO data);

    }

    /**
     * The listener is called with no null check on every row tap, so it must be non-null.
     */
    public JiayouTongjiNewAdapter(Viewable viewable, OnItemListener listener) {
        this.viewable = viewable;
        this.mOnItemListener = listener;
    }

    @Override
    public JiayouTongjiNewAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayou_tongji_new, parent, false);
        JiayouTongjiNewAdapterViewHolder jiayourrecordAdapterViewHolder = new JiayouTongjiNewAdapterViewHolder(view);
        return jiayourrecordAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(JiayouTongjiNewAdapterViewHolder holder, final int position) {
        // The position is captured for the click handler. Every data change calls
        // notifyDataSetChanged, which rebinds all rows, so the captured position stays in step
        // with mData.
        final XztjJiaoYouModel.DataDTO.ListDTO mode = mData.get(position);

        holder.mTvName.setText(StringUtil.checkStringBlank(mode.getUsername()));
        holder.mTvBumen.setText(StringUtil.checkStringBlank(mode.getDepart_name()));
        // Concatenating with "" turns the balance into text whatever its type. It skips the blank
        // check used for the name and department.
        holder.mTvYue.setText(mode.getPriceyue()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * don't show until the next call. The argument must not be null, since addAll rejects null.
     */
    public void newsItems(List<XztjJiaoYouModel.DataDTO.ListDTO> mdata) {
        mData.clear();
        mData.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries. A paging caller would use this for each further page and
     * newsItems for the first page.
     */
    public void addItems(List<XztjJiaoYouModel.DataDTO.ListDTO> mdata) {
        mData.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * The position must lie in 0..size-1, or List.set throws IndexOutOfBoundsException.
     */
    public void updItems(int position, XztjJiaoYouModel.DataDTO.ListDTO model) {
        mData.set(position, model);
        notifyDataSetChanged();
    }

    class JiayouTongjiNewAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMingxi, mTvName, mTvBumen, mTvYue;

        /**
         * Looks up the row's text views once per inflated row, so each bind reuses them instead of
         * searching the view tree again.
         */
        JiayouTongjiNewAdapterViewHolder(View itemView) {
            super(itemView);
            mTvMingxi = (TextView) itemView.findViewById(R.id.tv_mingxi);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvBumen = (TextView) itemView.findViewById(R.id.tv_bumen);
            mTvYue = (TextView) itemView.findViewById(R.id.tv_yue);
        }
    }
}
