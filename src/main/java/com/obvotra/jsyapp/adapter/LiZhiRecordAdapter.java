/*
 * Feeds a RecyclerView with LiZhiRecordModel.DataBean.ListBean records. Each row inflates
 * item_ck_li_zhi_record, and onBindViewHolder formats three timestamps, turns the status code into
 * a label and fills the two reason texts. Taps on any part of the row go to OnItemInfoListener.
 * Rows live in mData and change only through newsItems, addItems and change, and each of these is
 * followed by a full notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.LiZhiRecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LiZhiRecordAdapter extends RecyclerView.Adapter<LiZhiRecordAdapter.LiZhiRecordAdapterViewHolder> {

    private static final String TAG = "LiZhiRecordAdapter";
    private Viewable viewable;
    private List<LiZhiRecordModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemInfoListener onItemInfoClick;

    public LiZhiRecordAdapter(Viewable viewable, OnItemInfoListener onItemInfo) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfo;
    }

    @NonNull
    @Override
    public LiZhiRecordAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_ck_li_zhi_record, parent, false);
        // This holder's constructor ignores the boolean and looks up its views either way.
        return new LiZhiRecordAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull LiZhiRecordAdapterViewHolder holder, int position) {
        final LiZhiRecordModel.DataBean.ListBean mode = mData.get(position);
        // create_time keeps hours and minutes, while the two dates below use the date-only
        // pattern.
        holder.mTvTimeCreateLz.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvRuZhiTimeLz.setText(StringUtil.getIntegerTime(mode.getRz_time(), "yyyy-MM-dd"));
        holder.mTvLiZhiTimeLz.setText(StringUtil.getIntegerTime(mode.getLeave_time(), "yyyy-MM-dd"));
        String status = StringUtil.checkStringBlank(mode.getStatus());
        // For any code other than "0", "1", "2" or "-1" the label stays empty, and
        // mLlJujueReasonLz keeps the visibility it had when the holder was last bound.
        String s = "";
        // Codes "0" and "1" give the same label, and both hide the reason row.
        if(status.equals("0")){
            s="待审批";
            holder.mLlJujueReasonLz.setVisibility(View.GONE);
        }
        if(status.equals("1")){
            s="待审批";
            holder.mLlJujueReasonLz.setVisibility(View.GONE);
        }
        if(status.equals("2")){
            s="审批通过";
            holder.mLlJujueReasonLz.setVisibility(View.GONE);
        }

        // Only "-1" shows mLlJujueReasonLz; every other branch hides it, so a recycled holder does
        // not carry the row over.
        if(status.equals("-1")){
            s="审批拒绝";
            holder.mLlJujueReasonLz.setVisibility(View.VISIBLE);
        }
        holder.mTvStatueLz.setText(s);
        holder.mTvLiZhiReasonLz.setText(StringUtil.checkStringBlank(mode.getReason()));
        // The refuse text is set on every row, even when its container is hidden.
        holder.mTvJujueReasonLz.setText(StringUtil.checkStringBlank(mode.getRefuse()));

        // Here the tap target is the whole itemView; the listener captures this bind's mode and
        // position, which are refreshed on each notifyDataSetChanged.
        holder.itemView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemInfoClick.onItemInfoClick(mode, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Writes status "3" into the record; no branch in onBindViewHolder matches "3", so after the
     * redraw that row shows an empty status label.
     */
    public void change(int position) {
        mData.get(position).setStatus("3");
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with items, which must be non-null for addAll.
     */
    public void newsItems(List<LiZhiRecordModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends items and redraws every row.
     */
    public void addItems(List<LiZhiRecordModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemInfoListener {
        void onItemInfoClick(LiZhiRecordModel.DataBean.ListBean itemData, int position);
    }

    class LiZhiRecordAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTimeCreateLz;
        private TextView mTvStatueLz;
        private TextView mTvRuZhiTimeLz;
        private TextView mTvLiZhiTimeLz;
        private TextView mTvLiZhiReasonLz;
        private LinearLayout mLlJujueReasonLz;
        private TextView mTvJujueReasonLz;
        private View mV3;

        /**
         * testView is not consulted; every view is looked up unconditionally.
         */
        LiZhiRecordAdapterViewHolder(@NonNull View viewParent, boolean testView) {
            super(viewParent);
            mTvTimeCreateLz = (TextView) viewParent.findViewById(R.id.tv_time_create_lz);
            mTvStatueLz = (TextView) viewParent.findViewById(R.id.tv_statue_lz);
            mTvRuZhiTimeLz = (TextView) viewParent.findViewById(R.id.tv_ru_zhi_time_lz);
            mTvLiZhiTimeLz = (TextView) viewParent.findViewById(R.id.tv_li_zhi_time_lz);
            mTvLiZhiReasonLz = (TextView) viewParent.findViewById(R.id.tv_li_zhi_reason_lz);
            mLlJujueReasonLz = (LinearLayout) viewParent.findViewById(R.id.ll_jujue_reason_lz);
            mTvJujueReasonLz = (TextView) viewParent.findViewById(R.id.tv_jujue_reason_lz);
            mV3 = viewParent.findViewById(R.id.v3);
        }
    }
}
