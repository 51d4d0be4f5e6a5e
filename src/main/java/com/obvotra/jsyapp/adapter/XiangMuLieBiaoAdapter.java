/*
 * Shows selectable services as rows of name and yuan-marked price. Tapping a row passes that
 * service's id, price and name to the OnItemListener given in the constructor. Every list mutator
 * copies into the adapter's own list and calls notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.ServicesListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use item_peijian_liebiao; the whole rl_peijian area is the click target.
 */
public class XiangMuLieBiaoAdapter extends RecyclerView.Adapter<XiangMuLieBiaoAdapter.ViewHolder>{
    private List<ServicesListModel.DataBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener onItemListener;

    /**
     * The listener is called on each row tap without a null check, so it must be non-null.
     */
    public XiangMuLieBiaoAdapter( Context context  ,OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    public void addItem(ServicesListModel.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears, then copies the given services in; the caller's list is not kept.
     */
    public void newsItems(List<ServicesListModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<ServicesListModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }



    @Override
    public XiangMuLieBiaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        XiangMuLieBiaoAdapter.ViewHolder holder = new XiangMuLieBiaoAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peijian_liebiao, parent, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(XiangMuLieBiaoAdapter.ViewHolder holder, final int positions) {
        // A null entry returns early, so its row gets neither text nor a click handler.
        if (mData.get(positions) == null) {
            return;
        }
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(positions).getServices_name()));
        // The price is appended after "￥" as it is, with no formatting.
        holder.mTvMoney.setText("￥"+mData.get(positions).getServices_price());

        // The click handler captures the bind-time position and reads mData when tapped, so it
        // reports whatever item sits at that index then.
        holder.mRlPeijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(mData.get(positions).getServices_id(),
                        mData.get(positions).getServices_price(),
                        mData.get(positions).getServices_name());
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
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
    public interface OnItemListener {
        /**
         * Receives the service id, its price and its name for the tapped row.
         */
        void onItemClick(int sid, double  money , String tvname);
    }
}
