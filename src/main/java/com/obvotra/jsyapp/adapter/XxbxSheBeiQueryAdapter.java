/*
 * Shows device query results, each row with the device name, its serial after the "型号：" label and
 * its price after the "价格：" label. Rows are inflated with the activity returned by
 * viewable.getTargetActivity(), and tapping a row's rl_info area passes that row's bean to
 * OnItemListener. mData is replaced by newsItems, extended by addItems and emptied by clear, each
 * followed by a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XxbxSheBeiQueryModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XxbxSheBeiQueryAdapter extends RecyclerView.Adapter<XxbxSheBeiQueryAdapter.ViewHolder> {
    private Viewable viewable;
    private OnItemListener onItemListener;

    public XxbxSheBeiQueryAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    private List<XxbxSheBeiQueryModel.DataBean> mData = new ArrayList<>();

    public void newsItems(List<XxbxSheBeiQueryModel.DataBean> saleList) {
        mData.clear();
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    public void addItems(List<XxbxSheBeiQueryModel.DataBean> saleList) {
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity from viewable supplies the inflater, so viewable must return a target
        // activity before the first row is created.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_shebei_zcgl, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getDevice_name()));
        holder.mTvXinghao.setText("型号：" + StringUtil.checkStringBlank(mData.get(position).getDevice_serial()));
        // price is shown as the raw string after the blank check, with no numeric formatting.
        holder.mTvPrice.setText("价格：" + StringUtil.checkStringBlank(mData.get(position).getPrice()));
        holder.mRlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, so the reported bean is read from mData at
                // that index when the tap happens.
                onItemListener.onItemClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlInfo;
        private TextView mTvName, mTvXinghao, mTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlInfo = itemView.findViewById(R.id.rl_info);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvXinghao = itemView.findViewById(R.id.tv_xinghao);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }
    }


    public interface OnItemListener {
        void onItemClick(XxbxSheBeiQueryModel.DataBean dataBean);
    }
}
