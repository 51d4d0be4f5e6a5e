/*
 * Lists service items, numbered from 1, with each name and price, and gives the total of all
 * prices through getZongjia. Items are only appended, through addItems.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QyXiangMuAdapter extends RecyclerView.Adapter<QyXiangMuAdapter.ViewHolder> {

    private List<WxDataModel.DataBean.SrevicesBean> mData = new ArrayList<>();

    private Context context;

    public QyXiangMuAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<WxDataModel.DataBean.SrevicesBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only a scratch value for getZongjia, which resets and rebuilds it on every call.
     */
    private double zongjia = 0;

    /**
     * Adds up the prices of all rows with double arithmetic. For example, 12.5 and 30.0 give 42.5,
     * and an empty list gives 0.
     */
    public double getZongjia() {
        zongjia = 0;
        if (mData.size() > 0) {
            for (WxDataModel.DataBean.SrevicesBean s : mData) {
                zongjia += s.getServices_price();
            }
        }

        return zongjia;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wx_xiangmu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getServices_name()));
        // The string concatenation turns the double into text, so a price of 30 shows as "30.0".
        holder.mTvMoney.setText(StringUtil.checkStringBlank("" + mData.get(position).getServices_price()));

        // Numbers rows from 1 by adding one to the zero-based adapter position.
        holder.mTvPostion.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPostion;
        private TextView mTvName;
        private TextView mTvMoney;

        private View mVLin;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPostion = (TextView) itemView.findViewById(R.id.tv_postion);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mVLin = itemView.findViewById(R.id.v_lin);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }

    }

}
