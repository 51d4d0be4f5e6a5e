/*
 * Lists QingjiajiluModel.DataBean items in the item_rules_and_regulations row layout and reports
 * taps back through OnItemInfoListener with the tapped bean and its position. newsItems replaces
 * the adapter's own list and addItems appends to it. change marks one item's status as "3" and
 * redraws the whole list.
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
import com.obvotra.jsyapp.bean.QingjiajiluModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkflowAdapter extends RecyclerView.Adapter<WorkflowAdapter.WorkflowViewHolder> {
    private List<QingjiajiluModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemInfoListener onItemInfoClick;

    public WorkflowAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @Override
    public WorkflowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rules_and_regulations, parent, false);

        // Passing true makes the holder look up its two text views. With false they would stay
        // null, and binding would throw NullPointerException.
        return new WorkflowViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkflowViewHolder holder, int position) {
        final QingjiajiluModel.DataBean mode = mData.get(position);
        holder.mTvContentGzzd.setText("");
        // The row shows a label followed by the update time formatted as year-month-day only,
        // without a clock time.
        holder.mTvContentGzzdTime.setText("发布时间：" + StringUtil.getIntegerTime(mode.getUpdate_time(), "yyyy-MM-dd"));
        // Copies position into a final local so the anonymous click listener can capture it. The
        // value is fixed at bind time and is refreshed only when the row is rebound.
        final int p=position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClick.onItemInfoClick(mode,p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Writes status "3" into the bean at index p, then notifies the whole data set, so every
     * visible row is rebound and not just row p.
     */
    public void change(int p) {
        mData.get(p).setStatus("3");
        notifyDataSetChanged();
    }

    //    更新
    public void newsItems(List<QingjiajiluModel.DataBean> res) {
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    public void addItems(List<QingjiajiluModel.DataBean> res) {
        mData.addAll(res);
        notifyDataSetChanged();
    }

    class WorkflowViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContentGzzd;
        private TextView mTvContentGzzdTime;

        WorkflowViewHolder(View view, boolean bindViews) {
            super(view);
            if (bindViews) {
                this.mTvContentGzzd = (TextView) view.findViewById(R.id.tv_content_gzzd);
                this.mTvContentGzzdTime = (TextView) view.findViewById(R.id.tv_content_gzzd_time);
            }
        }

    }

    /**
     * Callback the hosting screen supplies in the constructor. It must not be null, since every
     * row tap calls it.
     */
    public interface OnItemInfoListener {

         void onItemInfoClick(QingjiajiluModel.DataBean item, int p);
    }

}
