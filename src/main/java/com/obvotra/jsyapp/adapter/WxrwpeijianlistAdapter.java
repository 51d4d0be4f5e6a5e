/*
 * Adapter for the repair-parts picker: each row shows the part name and a price formatted by
 * AmountUtil.changeF2Y, wrapped as "¥ " + amount + "元". Tapping a row passes the part id, name and
 * raw price string to OnItemListener. List mutators refresh the whole view after each change.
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
import com.obvotra.jsyapp.bean.WxrwpjBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修配件列表
 */
public class WxrwpeijianlistAdapter extends RecyclerView.Adapter<WxrwpeijianlistAdapter.ViewHolder> {
    private List<WxrwpjBean.DataBean> mData = new ArrayList<>();
    private Context context;
    private WxrwpeijianlistAdapter.OnItemListener onItemListener;

    public WxrwpeijianlistAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_peijian_wxrw layout with the service list adapter.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peijian_wxrw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early, so a reused holder keeps its previous name, price and click
        // listener.
        if (mData.get(position) == null) return;
        WxrwpjBean.DataBean mDataBean = mData.get(position);
        holder.tvName.setText(StringUtil.checkStringBlank(mDataBean.getParts_name()));
        String price = "";
        try {
            // The price is blank-checked before parsing. A failure is caught and leaves price
            // empty, so the row reads "¥ 元".
            price = AmountUtil.changeF2Y(Long.parseLong(StringUtil.checkStringBlank(mDataBean.getParts_price())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvPrice.setText("¥ " + price + "元");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the stored price string rather than the formatted text, so the
                // receiver gets the unconverted value.
                onItemListener.onItemClick(StringUtil.checkStringBlank(mDataBean.getParts_id()),
                        StringUtil.checkStringBlank(mDataBean.getParts_name()),
                        StringUtil.checkStringBlank(mDataBean.getParts_price()));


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

    public void addItem(WxrwpjBean.DataBean data) {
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
    public void newsItems(List<WxrwpjBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwpjBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClick(String partsId, String partName, String partsPrice);
    }

}
