/*
 * Lists account books with a name, a type label, a balance and a link that hands the row's bean to
 * a listener supplied through the constructor. The adapter owns its list: newsItems replaces it,
 * addItems appends to it, and both redraw every row. Binding maps the book's type code to a label
 * and rewires the link's click handler for the bean at that position.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FinancestatusModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DatacwzkAdapter extends RecyclerView.Adapter<DatacwzkAdapter.DatacwzkAdapterViewHolder> {
    private Viewable viewable;
    private List<FinancestatusModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Must be non-null, because a tap on any row's link calls it directly.
     */
    private OnItemckinfoListener mOnItemckinfoClick;

    public DatacwzkAdapter(Viewable viewable, OnItemckinfoListener mOnItemckinfoClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = mOnItemckinfoClick;
    }

    @Override
    public DatacwzkAdapter.DatacwzkAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_cwzk, parent, false);
        return new DatacwzkAdapter.DatacwzkAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(DatacwzkAdapter.DatacwzkAdapterViewHolder holder, int position) {
        FinancestatusModel.DataBean.ListBean data = mData.get(position);
        holder.mTvZbName.setText(StringUtil.checkStringBlank(data.getZhangben_name()));
        String typeStr = "";
        // Codes "1", "2" and "3" map to bank deposit, petty cash and cash, and any other code
        // gives a blank label. A null type code makes this string switch throw a
        // NullPointerException.
        switch (data.getZhangben_type()) {
            case "1":
                typeStr = "银行存款";
                break;
            case "2":
                typeStr = "备用金";
                break;
            case "3":
                typeStr = "现金";
                break;
            default:
                typeStr = "";
        }
        holder.mTvZbType.setText(typeStr);


        // The balance is formatted through StringUtil.getBigDecimal; no currency sign is added.
        holder.mTvZbYue.setText(StringUtil.getBigDecimal(data.getZhangben_yue()) + "");

        // A new listener is set on every bind, so a recycled holder reports the bean at its
        // current position, not the one it showed before.
        holder.mTvReadLiusui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemckinfoClick.onItemckinfoClick(data);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The index must lie within the list, or List.remove throws an IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<FinancestatusModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        // Logs the new row count at error level each time the list is replaced.
        Log.e("newsItems: ", mData.size() + "***");
        notifyDataSetChanged();
    }

    public void addItems(List<FinancestatusModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    class DatacwzkAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvZbName;//账本名称
        private TextView mTvZbType;//账本类型
        private TextView mTvZbYue;//账本余额
        private TextView mTvReadLiusui;//读取流水

        /**
         * The fields are looked up only when the flag is true, and onCreateViewHolder always
         * passes true.
         */
        DatacwzkAdapterViewHolder(View itemView, boolean findViews) {
            super(itemView);
            if (findViews) {
                mTvZbName = (TextView) itemView.findViewById(R.id.tv_zb_name);
                mTvZbType = (TextView) itemView.findViewById(R.id.tv_zb_type);
                mTvZbYue = (TextView) itemView.findViewById(R.id.tv_zb_yue);
                mTvReadLiusui = (TextView) itemView.findViewById(R.id.tv_read_liusui);
            }

        }
    }

    /**
     * Implemented by the caller to receive the bean whose read link was tapped.
     */
    public interface OnItemckinfoListener {
        void onItemckinfoClick(FinancestatusModel.DataBean.ListBean data);
    }

    public interface OnItemczListener {
        void onItemczClick(FinancestatusModel.DataBean.ListBean data);
    }

}
