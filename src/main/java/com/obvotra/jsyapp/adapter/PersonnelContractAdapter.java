/*
 * Displays contract records in a RecyclerView. Each row shows a type name, start and end dates
 * formatted as yyyy-MM-dd, a term, and a status label whose text and colour depend on the status
 * code. newsItems replaces the rows, addItems appends to them, and change marks one row as status
 * "1" and redraws only that row. Tapping a row sends its contract id and position to the
 * OnItemInfoListener. The Viewable supplies the activity whose resources provide the status
 * colours.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZlkHeTongListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonnelContractAdapter extends RecyclerView.Adapter<PersonnelContractAdapter.PersonnelContractViewHolder> {

    private Viewable viewable;

    private List<ZlkHeTongListModel.DataDTO.ListDTO> mData = new ArrayList<>();

    private OnItemInfoListener onItemInfoClick;

    public PersonnelContractAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @Override
    public PersonnelContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel_contract, parent, false);
        // Passing true makes the holder look up its text views; with false those fields stay null
        // and onBindViewHolder would throw.
        return new PersonnelContractViewHolder(inflate, true);
    }

    @Override
    public void onBindViewHolder(PersonnelContractViewHolder holder, int position) {
        ZlkHeTongListModel.DataDTO.ListDTO listDTO = mData.get(position);

        holder.mTvTitlePc.setText(StringUtil.checkStringBlank(listDTO.getType_name()));

        holder.mTvStartTimePc.setText(StringUtil.getIntegerTime(listDTO.getStart_time(), "yyyy-MM-dd"));

        holder.mTvEndTimePc.setText(StringUtil.getIntegerTime(listDTO.getEnd_time(), "yyyy-MM-dd"));

        // Only "0", "1" and "2" are mapped. Any other code keeps statusStr empty and the colour at
        // 0, which is a fully transparent ARGB value, so the label shows nothing.
        String status = StringUtil.checkStringBlank(listDTO.getStatus());//1是是已签   0是为签
        String statusStr = "";
        int statuesColor = 0;
        if (status.equals("0")) {
            statuesColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_ef9c00);
            statusStr = "未签字";
        }

        if (status.equals("1")) {
            statuesColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_000000);
            statusStr = "已生效";
        }

        if (status.equals("2")) {
            statuesColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);
            statusStr = "已失效";
        }


        holder.mTvStatuePc.setText(statusStr);
        holder.mTvStatuePc.setTextColor(statuesColor);

        holder.mTvYearPc.setText(StringUtil.checkStringBlank(listDTO.getQixian()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound; the caller can pass it
                // back to change.
                onItemInfoClick.onItemInfoClick(listDTO.getUser_hetong_id(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * @param pos 替换需要修改的position
     */
    public void change(int pos) {
        mData.get(pos).setStatus("1");
        notifyItemChanged(pos);

    }

    class PersonnelContractViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitlePc;
        private TextView mTvStatuePc;
        private TextView mTvStartTimePc;
        private TextView mTvEndTimePc;
        private TextView mTvYearPc;

        PersonnelContractViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The view lookups run only when isItem is true.
            if (isItem) {
                mTvTitlePc = itemView.findViewById(R.id.tv_title_pc);
                mTvStatuePc = itemView.findViewById(R.id.tv_statue_pc);
                mTvStartTimePc = itemView.findViewById(R.id.tv_start_time_pc);
                mTvEndTimePc = itemView.findViewById(R.id.tv_end_time_pc);
                mTvYearPc = itemView.findViewById(R.id.tv_year_pc);
            }
        }
    }


    /**
     * Clears the rows and adds the given ones, then redraws everything; list must not be null,
     * because addAll throws on null.
     */
    public void newsItems(List<ZlkHeTongListModel.DataDTO.ListDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends to the current rows, as for a further page, and redraws the whole list.
     */
    public void addItems(List<ZlkHeTongListModel.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnItemInfoListener {
        void onItemInfoClick(String user_hetong_id, int position);
    }
}
