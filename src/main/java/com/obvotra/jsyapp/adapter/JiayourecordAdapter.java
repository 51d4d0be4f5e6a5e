/*
 * Displays a list of record rows, each showing a date, a start area, a destination area, a km
 * value and a status label whose text and colour depend on a status code. Records with a refusal
 * status also show a refusal-reason row. Rows are replaced with newsItems, appended with addItems,
 * or swapped one at a time with updItems, and each call redraws the whole list. Tapping a row
 * hands its position and bean to the OnItemListener given to the constructor. Status colours are
 * read from the resources of the activity that the Viewable supplies.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class JiayourecordAdapter extends RecyclerView.Adapter<JiayourecordAdapter.JiayourecordAdapterViewHolder> {

    private static final String TAG = "JiayourrecordAdapter";
    /**
     * Starts empty and is never reassigned, only changed in place by newsItems, addItems and
     * updItems. addAll copies the elements into this list, so the adapter does not share the
     * caller's list object.
     */
    private List<JiayoujiluBean.DataBean> mData = new ArrayList<>();
    /**
     * Used only to reach the activity whose resources supply the status colours.
     */
    private Viewable viewable;
    /**
     * Called on every row tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    private OnItemListener mOnItemListener;

    public JiayourecordAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
    }

    @Override
    public JiayourecordAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayou_record, parent, false);
        JiayourecordAdapterViewHolder viewHolder = new JiayourecordAdapterViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JiayourecordAdapterViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final JiayoujiluBean.DataBean mode  = mData.get(position);

        // Only the day part of create_time is shown, because the pattern passed in is yyyy-MM-dd.
        holder.mTvJiayouRecordTime.setText(StringUtil.getIntegerTime(mode.getCreate_time(),"yyyy-MM-dd"));

        holder.mTvJiayouItemCfArea.setText(StringUtil.checkStringBlank(mode.getChufa()));
        holder.mTvJiayouItemMdArea.setText(StringUtil.checkStringBlank(mode.getDestination()));
        holder.mTvJiayouItemKm.setText(StringUtil.checkStringBlank(mode.getKm()));

        // These are the values used when the status matches no branch: the label stays empty and
        // the colour stays 0, which as an ARGB int is fully transparent.
        String mTvStatue = "";
        int mTvStatueColorint = 0;
        // Status codes are compared as strings, so the value is normalised through
        // checkStringBlank before the equals checks.
        String status = StringUtil.checkStringBlank(mode.getStatus());
        // recycled views may still show a previous item's refuse reason
        holder.mRlJujueReason.setVisibility(View.GONE);
        // Codes are paired: 0 and 4 share the first label, and 1 and 3 share the refusal label.
        // For example, status "3" takes the second branch, which shows the refusal label and makes
        // the reason row visible.
        if ("0".equals(status) || "4".equals(status)){
            mTvStatue = "待审批";
            mTvStatueColorint = viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa);

        }else if("1".equals(status) || "3".equals(status)){
            mTvStatue = "审批拒绝";
            mTvStatueColorint = viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa);
            // This is the only branch that shows the reason row. Other statuses rely on the GONE
            // reset above, so a recycled holder does not keep a stale reason.
            holder.mRlJujueReason.setVisibility(View.VISIBLE);
            holder.mTvJiayouItemJujueReason.setText(StringUtil.checkStringBlank(mode.getRefuse_reason()));
        }else if("2".equals(status)){
            mTvStatue = "审批通过";
            mTvStatueColorint = viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa);

        }else if("5".equals(status)){
            mTvStatue = "已加油";
            mTvStatueColorint = viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa);

        }else if("6".equals(status)){
            mTvStatue = "已撤销";
            // Code 6 is the only status drawn in cl_999999. Every other known code uses cl_3296fa.
            mTvStatueColorint = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);


        }
        // Each branch only picks the text and colour, and they are applied once here for every
        // status.
        holder.mTvJiayouRecordStatue.setText(mTvStatue);
        holder.mTvJiayouRecordStatue.setTextColor(mTvStatueColorint);


        // The click reports the position and bean captured when this row was bound, not the
        // holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onDetailClick(position,mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row with the given list, and an empty list clears the display. The list must
     * be non-null, because addAll throws NullPointerException on null.
     */
    public void newsItems(List<JiayoujiluBean.DataBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing rows. The list must be non-null.
     */
    public void addItems(List<JiayoujiluBean.DataBean> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The position must lie in 0..size-1, or set throws IndexOutOfBoundsException.
     */
    public void updItems(int position,JiayoujiluBean.DataBean dataBean){
        mData.set(position,dataBean);
        notifyDataSetChanged();
    }

    /**
     * 条目点击事件回调
     */
    public interface OnItemListener{
        void onDetailClick(int position,JiayoujiluBean.DataBean dataBean);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class JiayourecordAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvJiayouRecordTime,mTvJiayouRecordStatue,mTvJiayouItemCfArea,mTvJiayouItemMdArea,mTvJiayouItemKm,mTvJiayouItemJujueReason;
        private RelativeLayout mRlJujueReason,mRlInfoClick;

        JiayourecordAdapterViewHolder(View itemView) {
            super(itemView);
            mTvJiayouRecordTime = itemView.findViewById(R.id.tv_jiayou_record_time);
            mTvJiayouRecordStatue = itemView.findViewById(R.id.tv_jiayou_record_statue);
            mTvJiayouItemCfArea = itemView.findViewById(R.id.tv_jiayou_item_cf_area);
            mTvJiayouItemMdArea = itemView.findViewById(R.id.tv_jiayou_item_md_area);
            mTvJiayouItemKm = itemView.findViewById(R.id.tv_jiayou_item_km);
            mRlJujueReason = itemView.findViewById(R.id.rl_jujue_reason);
            mTvJiayouItemJujueReason = itemView.findViewById(R.id.tv_jiayou_item_jujue_Reason);
            mRlInfoClick = itemView.findViewById(R.id.rl_info_click);
        }
    }
}
