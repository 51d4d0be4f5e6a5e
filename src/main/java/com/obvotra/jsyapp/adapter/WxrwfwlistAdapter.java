/*
 * Adapter for a pickable list of services: each row shows the name and "￥" followed by the price
 * from AmountUtil.changeF2Y. Tapping a row hands the service id, name and raw price string to
 * OnItemListener. Mutators replace or extend the list and then refresh the whole view.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WxrwfwBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxrwfwlistAdapter extends RecyclerView.Adapter<WxrwfwlistAdapter.ViewHolder> {
    private List<WxrwfwBean.DataBean> mData = new ArrayList<>();
    private Context context;
    private WxrwfwlistAdapter.OnItemListener onItemListener;

    public WxrwfwlistAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same item_peijian_wxrw layout as the parts list adapter, reading its
        // tv_name and tv_price.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peijian_wxrw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mData.get(position) == null) return;
        WxrwfwBean.DataBean mDataBean = mData.get(position);
        holder.tvName.setText(StringUtil.checkStringBlank(mDataBean.getServices_name()));
        String price = "";
        try {
            // The price is parsed without a blank check. A null, empty or non-numeric value throws
            // NumberFormatException, which is caught, so the row reads "￥" with no amount.
            price = AmountUtil.changeF2Y(Long.parseLong(mDataBean.getServices_price()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvPrice.setText("￥" + price);

        // The listener is reattached on every bind, so a reused row always reports the entry bound
        // to it last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw stored price string, not the formatted text. Each value passes
                // through checkStringBlank first.
                onItemListener.onItemClick(StringUtil.checkStringBlank(mDataBean.getServices_id()),
                        StringUtil.checkStringBlank(mDataBean.getServices_name()),
                        StringUtil.checkStringBlank(mDataBean.getServices_price()));


            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    public void addItem(WxrwfwBean.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * No bounds guard; an out-of-range position throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears and then copies the given list. Null input throws from addAll after the clear.
     */
    public void newsItems(List<WxrwfwBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwfwBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClick(String servicesId, String servicesName, String servicesPrice);
    }

}
