/*
 * A RecyclerView adapter for canteen orders that shows each order's number, date and price in
 * item_canting_order_list rows. Rows are inflated with the Viewable's target activity. The list is
 * filled with newsItems, extended with addItems and emptied with clear. Tapping a row's info view
 * passes the order id to the OnItemListener.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.DiningHallOrderListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CanTingOrderListAdapter extends RecyclerView.Adapter<CanTingOrderListAdapter.ViewHolder> {
    /**
     * Used only to get the activity whose LayoutInflater builds each row.
     */
    private Viewable viewable;
    private List<DiningHallOrderListModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener onItemListener;

    public CanTingOrderListAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;

    }


    /**
     * Replaces all orders with lbs and redraws. The list is cleared before addAll runs.
     */
    public void newsItems(List<DiningHallOrderListModel.DataBean.ListBean> lbs) {
        mData.clear();
        mData.addAll(lbs);
        notifyDataSetChanged();
    }

    public void addItems(List<DiningHallOrderListModel.DataBean.ListBean> lbs) {
        mData.addAll(lbs);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }


    @Override
    public CanTingOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CanTingOrderListAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_canting_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CanTingOrderListAdapter.ViewHolder holder, int position) {

        holder.mTvBianhao.setText("订单编号：" + StringUtil.checkStringBlank(mData.get(position).getOrder_no()));
        // The create_time string goes through checkStringBlank and then StringUtil.timesYMD to
        // become a date.
        holder.mTvData.setText("订单时间：" + StringUtil.timesYMD(StringUtil.checkStringBlank(mData.get(position).getCreate_time())));
        holder.mTvPrice.setText("订单金额：￥" + StringUtil.checkStringBlank(mData.get(position).getOrder_price()));

        // The listener captures the position from this bind and looks the order up again at click
        // time, so it reports the order found at that position in mData when the view is clicked.
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(StringUtil.checkStringBlank(mData.get(position).getOrder_id()));
            }
        });

    }

    @Override
    public int getItemCount() {

        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvBianhao;
        private TextView mTvData;
        private TextView mTvPrice;
        private TextView mTvInfo;

        public ViewHolder(View view) {
            super(view);
            mTvBianhao = (TextView) view.findViewById(R.id.tv_bianhao);
            mTvData = (TextView) view.findViewById(R.id.tv_data);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvInfo = (TextView) view.findViewById(R.id.tv_info);
        }
    }


    public interface OnItemListener {
        /**
         * Receives the clicked order's id after checkStringBlank.
         */
        void onItemClick(String type);
    }

}
