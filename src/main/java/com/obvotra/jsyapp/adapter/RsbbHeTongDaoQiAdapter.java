/*
 * Fills a RecyclerView list in which each row shows one record's username, start and end dates
 * formatted as yyyy-MM-dd, type name and term. A tapped row reports its getUser_hetong_id value to
 * the OnItemInfoListener given to the constructor. Rows come from mData, which newsItems replaces
 * and addItems extends, and both redraw the whole list with notifyDataSetChanged.
 * onCreateViewHolder inflates the row layout and the view holder looks up its five text views
 * once, so onBindViewHolder only sets text and the click handler.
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
import com.obvotra.jsyapp.bean.RsbbHeTongDaoQiModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RsbbHeTongDaoQiAdapter extends RecyclerView.Adapter<RsbbHeTongDaoQiAdapter.RsbbHeTongDaoQiViewHolder> {

    private static final String TAG = "RsbbHeTongDaoQiAdapter";
    private Viewable viewable;
    /**
     * Created empty and never reassigned; only newsItems and addItems change it, and
     * onBindViewHolder indexes it by the position RecyclerView passes in.
     */
    private List<RsbbHeTongDaoQiModel.DataDTO> mData = new ArrayList<>();


    public RsbbHeTongDaoQiAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @NonNull
    @Override
    public RsbbHeTongDaoQiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RsbbHeTongDaoQiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel_contract_rsbb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RsbbHeTongDaoQiViewHolder holder, int position) {
        // Final so the click listener below captures this row's record; a recycled holder gets a
        // new listener on each bind, replacing the one for its previous row.
        final RsbbHeTongDaoQiModel.DataDTO mode = mData.get(position);
        holder.mTvTitlePc.setText(StringUtil.checkStringBlank(mode.getUsername()));//:用户名
        holder.mTvStartTimePc.setText(StringUtil.getIntegerTime(mode.getStart_time(), "yyyy-MM-dd"));//:合同开始时间
        holder.mTvEndTimePc.setText(StringUtil.getIntegerTime(mode.getEnd_time(), "yyyy-MM-dd"));//:合同结束时间
        holder.mTvStatuePc.setText(StringUtil.checkStringBlank(mode.getType_name()));//:类型
        holder.mTvYearPc.setText(StringUtil.checkStringBlank(mode.getQixian()));//:期限


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null OnItemInfoListener or a tap throws NullPointerException.
                onItemInfoClick.onItemInfoClick(mode.getUser_hetong_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row: passing the same list twice leaves one copy, not two. A null list makes
     * addAll throw NullPointerException after the old rows are already cleared.
     */
    public void newsItems(List<RsbbHeTongDaoQiModel.DataDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for repeats, so adding a 3-item list to 10 rows gives 13 rows even
     * if some records are already shown.
     */
    public void addItems(List<RsbbHeTongDaoQiModel.DataDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class RsbbHeTongDaoQiViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitlePc;
        private TextView mTvStatuePc;
        private TextView mTvStartTimePc;
        private TextView mTvEndTimePc;
        private TextView mTvYearPc;

        /**
         * Runs once per inflated row, so binding never searches the view tree again for these five
         * views.
         */
        RsbbHeTongDaoQiViewHolder(View itemView) {
            super(itemView);
            mTvTitlePc = (TextView) itemView.findViewById(R.id.tv_title_pc);
            mTvStatuePc = (TextView) itemView.findViewById(R.id.tv_statue_pc);
            mTvStartTimePc = (TextView) itemView.findViewById(R.id.tv_start_time_pc);
            mTvEndTimePc = (TextView) itemView.findViewById(R.id.tv_end_time_pc);
            mTvYearPc = (TextView) itemView.findViewById(R.id.tv_year_pc);
        }
    }

    private OnItemInfoListener onItemInfoClick;

    public interface OnItemInfoListener {
        void onItemInfoClick(String id);
    }
}
