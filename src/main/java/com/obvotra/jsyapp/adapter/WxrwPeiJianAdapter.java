/*
 * Lists spare parts with a row number, a name and a price, and totals their prices. Rows are
 * numbered from 1 by position. Each price string is parsed as a long and shown through
 * AmountUtil.changeF2Y, and the price is left empty when that fails. getZongjia sums the same raw
 * strings separately as ints. isDataNull and getPeiJianData let callers check or read the list
 * directly, and every method that changes the list rebinds all rows.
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
import com.obvotra.jsyapp.bean.WxrwPartsBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxrwPeiJianAdapter extends RecyclerView.Adapter<WxrwPeiJianAdapter.ViewHolder> {
    private Context context;
    private List<WxrwPartsBean> mData = new ArrayList<>();
    /**
     * Holds the total from the last getZongjia call. That method resets it before each sum.
     */
    private int zongjia = 0;

    public WxrwPeiJianAdapter(Context mContext) {
        this.context = mContext;
    }

    public void addItem(WxrwPartsBean model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<WxrwPartsBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwPartsBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * True exactly when the list has no entries.
     */
    public boolean isDataNull() {
        if (mData.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the live list itself, so a caller's changes to it are not followed by any notify
     * from this adapter.
     */
    public List<WxrwPartsBean> getPeiJianData() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_pj_wxrw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Starts empty, so a price that fails to parse is shown as empty text rather than an
        // earlier row's value.
        String priceF = "";
        // A null entry returns before any view is set, so its holder keeps the previous row's
        // texts.
        if (mData.get(position) == null) {
            return;
        }
        WxrwPartsBean mPartsBean = mData.get(position);
        // Positions are zero-based, so the first row shows "1".
        holder.tvNum.setText(position + 1 + "");
        holder.tvPartName.setText(StringUtil.checkStringBlank(mPartsBean.getParts_name()));
        try {
            priceF = AmountUtil.changeF2Y(Long.parseLong(StringUtil.checkStringBlank(mPartsBean.getParts_price())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvPartPrice.setText(priceF);

    }

    /**
     * Sums the raw price strings as ints without AmountUtil. For example, "150" and "250" give
     * 400. As in the bind, a blank or non-numeric price is skipped, and totals past
     * Integer.MAX_VALUE wrap around.
     */
    public int getZongjia() {
        // The field is reset so that repeated calls do not add onto the previous total.
        zongjia = 0;

        // An empty list returns 0 without looping.
        if (mData.size() > 0) {
            for (WxrwPartsBean mPartsBean : mData) {
                try {
                    zongjia = zongjia + Integer.parseInt(mPartsBean.getParts_price());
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNum;
        private TextView tvPartName;
        private View v1;
        private TextView t1;
        private TextView tvPartPrice;
        private View v2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvPartName = (TextView) itemView.findViewById(R.id.tv_part_name);
            v1 = itemView.findViewById(R.id.v1);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            tvPartPrice = (TextView) itemView.findViewById(R.id.tv_part_price);
            v2 = itemView.findViewById(R.id.v2);
        }
    }
}
