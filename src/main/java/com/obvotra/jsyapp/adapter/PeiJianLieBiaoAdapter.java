/*
 * Shows PartListModel.DataBean.ListBean parts as tappable item_peijian_liebiao rows with name and
 * price, and passes the tapped part's id, price and name to OnItemListener. mData can take one
 * item or many at a time, lose the item at a position, or be replaced or cleared. Every one of
 * these changes redraws the whole list.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.PartListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PeiJianLieBiaoAdapter extends RecyclerView.Adapter<PeiJianLieBiaoAdapter.ViewHolder> {

    private List<PartListModel.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener onItemListener;

    public PeiJianLieBiaoAdapter(Context context, OnItemListener listener) {
        this.context = context;
        this.onItemListener = listener;
    }

    /**
     * The item is added as given; a null entry is allowed and gets skipped when bound.
     */
    public void addItem(PartListModel.DataBean.ListBean items) {
        mData.add(items);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and shifts later rows up by one; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<PartListModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<PartListModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_peijian_liebiao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry leaves the holder untouched, so a recycled holder keeps the previous row's
        // name, price and click listener.
        if (mData.get(position) == null) {
            return;
        }

        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getParts_name()));
        // Prefixes the fullwidth currency sign to the raw double, e.g. 8 is shown as ￥8.0.
        holder.mTvMoney.setText("￥" + mData.get(position).getParts_price());

        // The listener reads mData at tap time using the position captured at bind; since every
        // change calls notifyDataSetChanged, rows are rebound and that index refreshed.
        holder.mRlPeijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onItemClick(mData.get(position).getParts_id(), mData.get(position).getParts_price(), mData.get(position).getParts_name());
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemListener {
        /**
         * Receives the tapped row's part id, price and name rather than the whole record.
         */
        void onItemClick(int id, double price, String name);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlPeijian;
        private TextView mTvName;
        private TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlPeijian = (RelativeLayout) itemView.findViewById(R.id.rl_peijian);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
