/*
 * Shows overtime records as rows of creation time, applicant, overtime worker, duration in hours
 * and reason, and hands the tapped record to an OnItemInfoListener. The adapter owns its list:
 * newsItems replaces all of it, addItems appends to it, updItems swaps one entry, and each of
 * these redraws the whole list. getData returns that same list, so the positions used with
 * updItems are positions in getData.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JiabanTjCkModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class JiabanTjCkAdapter extends RecyclerView.Adapter<JiabanTjCkAdapter.JiabanTjCkdAdapterViewHolder>{
    private static final String TAG = "JiabanTjCkdAdapter";
    private List<JiabanTjCkModel.DataDTO> mData;
    private OnItemInfoListener onItemInfoClick;
    private Viewable viewable;


    public JiabanTjCkAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick){
        mData = new ArrayList<>();
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @Override
    public JiabanTjCkdAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JiabanTjCkdAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiaban_tj_ck, parent, false));

    }

    @Override
    public void onBindViewHolder(JiabanTjCkdAdapterViewHolder holder, int position) {
        JiabanTjCkModel.DataDTO mode = mData.get(position);

        // The pattern yyyy-MM-dd HH:mm shows the creation time to the minute, with seconds
        // dropped.
        holder.tvDateTjCkJb.setText(StringUtil.getIntegerTime(mode.getCreate_time(),"yyyy-MM-dd HH:mm"));

        holder.tvSqryTjCkJb.setText(StringUtil.checkStringBlank(mode.getApply_username()));

        holder.tvJbryTjCkJb.setText(StringUtil.checkStringBlank(mode.getOvertime_username()));

        // The 小时 (hours) unit is appended to whatever the blank check returns.
        holder.tvJbscTjCkJb.setText(StringUtil.checkStringBlank(mode.getLength_of_time())+"小时");

        holder.tvJbsyTjCkJb.setText(StringUtil.checkStringBlank(mode.getReason()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the record object itself, not its position; to write a changed
                // record back, use updItems with an index from getData.
                onItemInfoClick.onItemInfoClick(mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 更新内容
     */
    public void updItems(int position,JiabanTjCkModel.DataDTO content) {
        // Replaces the entry at position, which must be within the current size, then rebinds
        // every row.
        mData.set(position, content);
        notifyDataSetChanged();
    }

    /**
     * 更新内容
     */
    public void newsItems(List<JiabanTjCkModel.DataDTO> content) {
        // Clearing before adding makes the new list fully replace the old one; content must not be
        // null.
        mData.clear();
        mData.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * 更新内容
     */
    public void addItems(List<JiabanTjCkModel.DataDTO> content) {
        // Appends after the existing rows, so a second batch of 10 after a first of 10 gives 20
        // rows.
        mData.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     */
    public List<JiabanTjCkModel.DataDTO> getData() {
        return mData;
    }

    class JiabanTjCkdAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDateTjCkJb;
        private TextView tvSqryTjCkJb;
        private TextView tvJbryTjCkJb;
        private TextView tvJbscTjCkJb;
        private TextView tvJbsyTjCkJb;

        JiabanTjCkdAdapterViewHolder(View itemView) {
            super(itemView);
            tvDateTjCkJb = itemView.findViewById(R.id.tv_date_tj_ck_jb);
            tvSqryTjCkJb = itemView.findViewById(R.id.tv_sqry_tj_ck_jb);
            tvJbryTjCkJb = itemView.findViewById(R.id.tv_jbry_tj_ck_jb);
            tvJbscTjCkJb = itemView.findViewById(R.id.tv_jbsc_tj_ck_jb);
            tvJbsyTjCkJb = itemView.findViewById(R.id.tv_jbsy_tj_ck_jb);
        }
    }

    public interface OnItemInfoListener{
        void onItemInfoClick(JiabanTjCkModel.DataDTO mode);
    }
}
