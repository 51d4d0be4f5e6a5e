/*
 * Lists WxDataModel.DataBean.PartsBean entries as numbered rows of item_wx_peijian2 and can sum
 * their prices. Items only get appended through addItems. getZongjia recomputes the total from
 * mData on each call rather than tracking it as items arrive.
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
import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PeiJianAdapter extends RecyclerView.Adapter<PeiJianAdapter.ViewHolder> {

    private List<WxDataModel.DataBean.PartsBean> mData = new ArrayList<>();
    private Context context;

    /**
     * Reset to zero at the start of every getZongjia call, so between calls it only holds the last
     * result.
     */
    private double zongjia = 0;

    public PeiJianAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<WxDataModel.DataBean.PartsBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Sums getPart_price over all rows, e.g. prices 12.5 and 30 give 42.5, and an empty list
     * returns 0; being double arithmetic, decimal prices can add up with tiny rounding
     * differences, such as 0.1 + 0.2 giving 0.30000000000000004.
     */
    public double getZongjia() {
        zongjia = 0;
        if (mData.size() > 0) {
            for (WxDataModel.DataBean.PartsBean mode : mData) {
                zongjia = zongjia + mode.getPart_price();
            }
            return zongjia;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wx_peijian2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getParts_name()));
        holder.mTvBiaohao.setText(StringUtil.checkStringBlank(mData.get(position).getPart_code()));
        holder.mTvBiaohaoOld.setText(StringUtil.checkStringBlank(mData.get(position).getOldpart_code()));
        // Prefixing "" turns the double into text, so a price of 30 is shown as 30.0.
        holder.mTvMoney.setText(StringUtil.checkStringBlank("" + mData.get(position).getPart_price()));
        // Rows are numbered from 1, so position 0 shows 1.
        holder.mTvPostion.setText("" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvPostion;
        private TextView mTvName;
        private TextView mTvBiaohao;
        private TextView mTvBiaohaoOld;
        private TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPostion = (TextView) itemView.findViewById(R.id.tv_postion);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvBiaohao = (TextView) itemView.findViewById(R.id.tv_biaohao);
            mTvBiaohaoOld = (TextView) itemView.findViewById(R.id.tv_biaohao_old);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

}
