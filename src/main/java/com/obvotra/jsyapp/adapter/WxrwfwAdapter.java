/*
 * Adapter for the chosen services: each row shows a 1-based number, the service name and a price
 * formatted by AmountUtil.changeF2Y from the stored numeric string. getZongjia adds the raw price
 * strings into an int total, independently of the displayed text. Every list mutation triggers a
 * full notifyDataSetChanged.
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
import com.obvotra.jsyapp.bean.WxrwServicesBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxrwfwAdapter extends RecyclerView.Adapter<WxrwfwAdapter.ViewHolder> {
    private List<WxrwServicesBean> mData = new ArrayList<>();
    /**
     * Running total, reset and rebuilt on every getZongjia call. It holds the raw unformatted sum.
     */
    private int zongjia = 0;
    private Context context;

    public WxrwfwAdapter(Context context) {
        this.context = context;
    }

    public void addItem(WxrwServicesBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * No bounds guard: negative or too-large positions throw IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<WxrwServicesBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwServicesBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }


    public List<WxrwServicesBean> getXiangMuData() {
        return mData;
    }

    /**
     * True only when the list is empty.
     */
    public boolean isDataNull() {
        if (mData.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pj_wxrw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mData.get(position) == null) return;
        WxrwServicesBean mDataBean = mData.get(position);
        // Numbers rows from 1, so the third row reads "3". After a removal the full refresh
        // renumbers every row.
        holder.mTvNum.setText((position + 1) + "");
        holder.mTvPartName.setText(StringUtil.checkStringBlank(mDataBean.getServices_name()));
        String price = "";
        try {
            // The price is blank-checked, then parsed as a long. Any parse or format failure is
            // caught and leaves price as "", so the row shows an empty price.
            price = AmountUtil.changeF2Y(Long.parseLong(StringUtil.checkStringBlank(mDataBean.getServices_price())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.mTvPartPrice.setText(price);

    }

    /**
     * 获取总价
     */
    public int getZongjia() {
        // Reset first so that repeated calls do not add onto the previous result.
        zongjia = 0;
        if (mData.size() > 0) {
            for (WxrwServicesBean bean : mData) {
                // Sums the raw services_price strings, not the formatted display text: prices 1500
                // and 250 give 1750. As in the bind, a blank, non-numeric or out-of-range
                // price is skipped. An int total past
                // Integer.MAX_VALUE wraps.
                try {
                    zongjia += Integer.parseInt(bean.getServices_price());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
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

    /**
     * Holds the number, name and price views. The divider and label views are looked up but not
     * set during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvNum;
        private TextView mTvPartName;
        private View mV1;
        private TextView mT1;
        private TextView mTvPartPrice;
        private View mV2;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvPartName = itemView.findViewById(R.id.tv_part_name);
            mV1 = itemView.findViewById(R.id.v1);
            mT1 = itemView.findViewById(R.id.t1);
            mTvPartPrice = itemView.findViewById(R.id.tv_part_price);
            mV2 = itemView.findViewById(R.id.v2);
        }
    }

    public interface OonEdChangeListener {
        void onEdChange(double zongjia);
    }

    private WxrwfwAdapter.OonEdChangeListener oonEdChangeListener;


}
