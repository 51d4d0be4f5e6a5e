/*
 * Lists purchasers by name in a RecyclerView. Tapping a row opens XxbxZiChanListActivity through
 * the Viewable. The purchaser's caigou_id and caigoufang travel in a Bundle, so the next screen
 * knows which purchaser was chosen. Rows are replaced with newsItems, appended with addItems and
 * emptied with clear, and each call refreshes the whole list.
 */
package com.obvotra.jsyapp.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.XxbxZiChanListActivity;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XxbxSchoolListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZcGlSchoolAdapter extends RecyclerView.Adapter<ZcGlSchoolAdapter.ViewHolder> {
    private List<XxbxSchoolListModel.DataBean> mData = new ArrayList<>();
    /**
     * Provides both the activity used to inflate rows and the startActivity call made when a row
     * is tapped.
     */
    private Viewable viewable;

    public ZcGlSchoolAdapter(Viewable viewable) {
        this.viewable=viewable;
    }

    public void newsItems(List<XxbxSchoolListModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<XxbxSchoolListModel.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Viewable's activity rather than the parent's context, attaching to the
        // parent only for layout parameters.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_school_spcg,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name comes from caigoufang, passed through StringUtil.checkStringBlank as every text
        // in this adapter is.
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getCaigoufang()));
        // The listener goes on the rl_info layout, so only taps inside that layout open the next
        // screen.
        holder.mRlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "caigou_id" and "caigoufang" must match what XxbxZiChanListActivity
                // reads from its extras.
                Bundle arguments = new Bundle();
                // Reads mData at the position captured when the row was bound, not at the time of
                // the tap.
                arguments.putString("caigou_id", StringUtil.checkStringBlank(mData.get(position).getCaigou_id()));
                arguments.putString("caigoufang", StringUtil.checkStringBlank(mData.get(position).getCaigoufang()));
                viewable.startActivity(XxbxZiChanListActivity.class, arguments);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private RelativeLayout mRlInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlInfo = itemView.findViewById(R.id.rl_info);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
