/*
 * Binds each ListBean in mData to a card with its create time, its username, a date, and its chufa
 * and destination values. Taps on a card go to OnItemDetailListener with the item's task_id.
 * newsItems replaces the rows and addItems appends to them; both call notifyDataSetChanged, so all
 * visible cards are rebound.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjjysqModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XztjjysqAdapter extends RecyclerView.Adapter<XztjjysqAdapter.XztjjysqAdapterViewHolder> {

    private static final String TAG = "XztjycAdapter";

    /**
     * Rows in display order; only newsItems and addItems change it.
     */
    private List<XztjjysqModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemDetailListener onItemDetailClick;

    public XztjjysqAdapter(Viewable viewable, OnItemDetailListener onItemDetailClick) {
        this.viewable = viewable;
        this.onItemDetailClick = onItemDetailClick;
    }

    @Override
    public XztjjysqAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XztjjysqAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_jiayou_tj, parent, false));
    }

    @Override
    public void onBindViewHolder(XztjjysqAdapterViewHolder holder, int position) {
        final XztjjysqModel.DataBean.ListBean mode = mData.get(position);

        // The same create_time feeds two views through StringUtil.getIntegerTime. With "yyyy-MM-dd
        // HH:mm" the time view shows minutes, while with "yyyy-MM-dd" the date view shows only the
        // day.
        holder.mTvJytjTime.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvJytjSqr.setText(StringUtil.checkStringBlank(mode.getUsername()));
        holder.mTvJytjDate.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd"));
        holder.mTvJytjCfArea.setText(StringUtil.checkStringBlank(mode.getChufa()));
        holder.mTvJytjMdArea.setText(StringUtil.checkStringBlank(mode.getDestination()));

        // The listener captures the bound item, so a tap reports that row's task_id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDetailClick.onItemDetailClick(mode.getTask_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears and refills from models, which must not be null.
     */
    public void newsItems(List<XztjjysqModel.DataBean.ListBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Adds models after the current rows; nothing is de-duplicated.
     */
    public void addItems(List<XztjjysqModel.DataBean.ListBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Holds the five text views that onBindViewHolder writes, found once when the card is
     * inflated.
     */
    class XztjjysqAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvJytjTime;
        private TextView mTvJytjSqr;
        private TextView mTvJytjDate;
        private TextView mTvJytjCfArea;
        private TextView mTvJytjMdArea;

        XztjjysqAdapterViewHolder(View itemView) {
            super(itemView);
            mTvJytjTime = itemView.findViewById(R.id.tv_jytj_time);
            mTvJytjSqr = itemView.findViewById(R.id.tv_jytj_sqr);
            mTvJytjDate = itemView.findViewById(R.id.tv_jytj_date);
            mTvJytjCfArea = itemView.findViewById(R.id.tv_jytj_cf_area);
            mTvJytjMdArea = itemView.findViewById(R.id.tv_jytj_md_area);
        }
    }

    public interface OnItemDetailListener {
        void onItemDetailClick(String taskId);
    }
}
