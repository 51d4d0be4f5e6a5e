/*
 * Lists repair requests as RecyclerView rows showing content, school and creation time. The host
 * fills the list through newsItems, addItems or clear and drops a handled row with remove, and
 * each of these triggers a full refresh. Both row buttons report to the one OnItemListener
 * callback, which tells them apart by an action code: 1 from the choose button, 2 from the info
 * button. Each call also carries the row position, baoxiu_id and zaibao.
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
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待分配报修
 **/
public class DaiFenPeiAdapter extends RecyclerView.Adapter<DaiFenPeiAdapter.ViewHolder> {

    private List<BaoXiuJiLuGongChengBuModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener onItemListener;

    /**
     * A negative index is ignored; an index at or past the size still throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void remove(int i) {
        if (i < 0)
            return;
        mData.remove(i);
        notifyDataSetChanged();
    }

    public List<BaoXiuJiLuGongChengBuModel.DataBean> getData() {
        return mData;
    }

    /**
     * Clears and refills the same list object, so references taken from getData stay live.
     */
    public void newsItems(List<BaoXiuJiLuGongChengBuModel.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<BaoXiuJiLuGongChengBuModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public DaiFenPeiAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    /**
     * The third argument is the action code set in onBindViewHolder, 1 or 2. The other values are
     * copied straight from the bound row.
     */
    public interface OnItemListener {
        void onItemClick(int position, int baoxiu_id, int i, int zaibao);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContext, mTvSchool, mTvData, mTvChoose, mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvSchool = itemView.findViewById(R.id.tv_school);
            mTvContext = itemView.findViewById(R.id.tv_context);
            mTvChoose = itemView.findViewById(R.id.tv_choose);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity())
                .inflate(R.layout.item_daifenpei, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.mTvContext.setText(StringUtil.checkStringBlank(mData.get(position).getContent()));
        holder.mTvSchool.setText("报修学校:" + StringUtil.checkStringBlank(mData.get(position).getSchool()));
        // create_time goes through StringUtil.getIntegerTime with a pattern down to minutes,
        // without seconds.
        holder.mTvData.setText(StringUtil.getIntegerTime(mData.get(position).getCreate_time(), "yyyy-MM-dd HH:mm"));

        holder.mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 marks the choose button.
                onItemListener.onItemClick(position,
                        mData.get(position).getBaoxiu_id(), 1, mData.get(position).getZaibao());
            }
        });
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends the same data as the choose button but with code 2, so the listener
                // must branch on that value.
                onItemListener.onItemClick(position,
                        mData.get(position).getBaoxiu_id(), 2, mData.get(position).getZaibao());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
