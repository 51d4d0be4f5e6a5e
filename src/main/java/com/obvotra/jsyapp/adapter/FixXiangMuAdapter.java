/*
 * Shows a read-only list of services. Each row displays its 1-based index, name and price from the
 * Services objects in mData. The contents change only through the add, remove, replace and clear
 * methods, and each of these is followed by a full notifyDataSetChanged. getZongjia sums the
 * prices on demand and keeps no running total.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.Services;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑项目
 */
public class FixXiangMuAdapter extends RecyclerView.Adapter<FixXiangMuAdapter.ViewHolder> {

    private Context context;
    private List<Services> mData = new ArrayList<>();
    private double zongjia = 0;
    private OonEdChangeListener oonEdChangeListener;

    public FixXiangMuAdapter(Context context) {
        this.context = context;

    }

    public void addItem(Services data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {

        // An out-of-range position throws from List.remove before any refresh happens.
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list: it clears first and then copies the given items in.
     */
    public void newsItems(List<Services> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<Services> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<Services> getXiangMuData() {
        return mData;
    }

    /**
     * Returns true only when the list holds no entries.
     */
    public boolean isDataNull() {

        if (mData.size() > 0) {

            return false;
        }
        return true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wx_xiangmu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry leaves the row's texts as they were from an earlier bind.
        if (mData.get(position) == null) {
            return;
        }
        holder.mTvPostion.setText("" + (position + 1));
        holder.mTvName.setText(mData.get(position).getServices_name());
        // The price is turned into text by string concatenation with "".
        holder.mTvMoney.setText("" + mData.get(position).getServices_price());
    }

    /**
     * Adds up every service's price and returns 0 for an empty list. For example, prices 50 and 30
     * give 80.
     */
    public double getZongjia() {

        zongjia = 0.0;
        if (mData.size() > 0) {
            for (Services model : mData) {
                zongjia += model.getServices_price();
            }
            return zongjia;
        } else {

            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvPostion;
        private TextView mTvName;
        private TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPostion = itemView.findViewById(R.id.tv_postion);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    public interface OonEdChangeListener {

        void onEdChange(double zongjia);
    }
}
