/*
 * Shows XztjycsqModel records in RecyclerView rows inflated from item_yongche_record. Callers fill
 * the list with newsItems, which replaces it, or addItems, which appends to it, and each call
 * redraws every row. onBindViewHolder copies one record's creation time, user name, car name,
 * position and reason into views that the holder found once, when the row was inflated.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjycsqModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XztjycsqAdapter extends RecyclerView.Adapter<XztjycsqAdapter.XztjycsqAdapterViewHolder> {
    private static final String TAG = "XztjycAdapter";
    /**
     * The adapter owns this list: newsItems and addItems copy the caller's elements into it, so
     * later changes to the caller's list are not seen.
     */
    private List<XztjycsqModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;


    public XztjycsqAdapter(Viewable fg) {
        this.viewable = fg;
    }

    @Override
    public XztjycsqAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yongche_record, parent, false);
        XztjycsqAdapterViewHolder holder = new XztjycsqAdapterViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(XztjycsqAdapterViewHolder holder, int position) {
        XztjycsqModel.DataBean.ListBean model = mData.get(position);
        // getCreate_time goes through StringUtil.getIntegerTime with the pattern "yyyy-MM-dd
        // HH:mm", so the date and time are shown to the minute.
        holder.mTvYcRecordYcTime.setText(StringUtil.getIntegerTime(model.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The user label and value are made visible on every bind, so the row shows them whatever
        // visibility the layout declares.
        holder.mTYcry.setVisibility(View.VISIBLE);
        holder.mTvYcRecordYcRy.setVisibility(View.VISIBLE);
        holder.mTvYcRecordYcRy.setText(StringUtil.checkStringBlank(model.getUsername()));
        holder.mTvYcRecordYcChe.setText(StringUtil.checkStringBlank(model.getCar_name()));
        holder.mTvYcRecordYcArea.setText(StringUtil.checkStringBlank(model.getPosition()));
        holder.mTvYcRecordYcReason.setText(StringUtil.checkStringBlank(model.getReason()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * The old rows are cleared before datas is added, so datas must not be null; the whole list is
     * redrawn afterwards.
     */
    public void newsItems(List<XztjycsqModel.DataBean.ListBean> datas) {
        this.mData.clear();
        this.mData.addAll(datas);
        notifyDataSetChanged();

    }

    /**
     * Appends after the existing rows and redraws the whole list, not only the inserted range.
     */
    public void addItems(List<XztjycsqModel.DataBean.ListBean> datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Caches the row's views once per inflated layout, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    class XztjycsqAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTYcsj;
        private TextView mTvYcRecordYcTime;
        private TextView mTYcry;
        private TextView mTvYcRecordYcRy;
        private TextView mTYcC;
        private TextView mTvYcRecordYcChe;
        private TextView mTYcdd;
        private TextView mTvYcRecordYcArea;
        private TextView mTYcReason;
        private TextView mTvYcRecordYcReason;


        XztjycsqAdapterViewHolder(View itemView) {
            super(itemView);
            mTYcsj = itemView.findViewById(R.id.t_ycsj);
            mTvYcRecordYcTime = itemView.findViewById(R.id.tv_yc_record_yc_time);
            mTYcry = itemView.findViewById(R.id.t_ycry);
            mTvYcRecordYcRy = itemView.findViewById(R.id.tv_yc_record_yc_ry);
            mTYcC = itemView.findViewById(R.id.t_yc_c);
            mTvYcRecordYcChe = itemView.findViewById(R.id.tv_yc_record_yc_che);
            mTYcdd = itemView.findViewById(R.id.t_ycdd);
            mTvYcRecordYcArea = itemView.findViewById(R.id.tv_yc_record_yc_area);
            mTYcReason = itemView.findViewById(R.id.t_yc_reason);
            mTvYcRecordYcReason = itemView.findViewById(R.id.tv_yc_record_yc_reason);
        }
    }
}
