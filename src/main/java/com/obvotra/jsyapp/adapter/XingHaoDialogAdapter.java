/*
 * Lists device serials for a picker. The row whose serial equals the stored choice is coloured
 * colorPrimaryDark and the others cl_333333. newsItems sets both the rows and that choice, and a
 * tap colours the tapped row and reports its serial and device id through OnItemListener.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XingHaoDialogAdapter extends RecyclerView.Adapter<XingHaoDialogAdapter.ViewHolder> {
    private List<SerialListModel.DataBean> mData = new ArrayList<>();
    private OnItemListener onItemListener;
    private Context context;
    /**
     * Serial to highlight, compared with each row's blank-checked serial during bind; clear()
     * leaves it unchanged.
     */
    private String choose = "";

    public XingHaoDialogAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    public void newsItems(List<SerialListModel.DataBean> saleList, String name) {
        mData.clear();
        mData.addAll(saleList);
        choose = name;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xinghao_liebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry is skipped, which leaves the holder's views as they were.
        if (mData.get(position) == null)
            return;
        String name = StringUtil.checkStringBlank(mData.get(position).getDevice_serial());
        holder.mTvName.setText(name);
        // Both branches set a colour so that a recycled holder does not keep the highlight of its
        // previous row.
        if (choose.equals(name)) {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.cl_333333));
        }
        holder.mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row is recoloured here. No refresh runs, so a previously
                // highlighted row keeps its colour until the next bind.
                holder.mTvName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                // The raw serial is reported, not the blank-checked text shown in the row.
                onItemListener.onItemClick(mData.get(position).getDevice_serial(), mData.get(position).getDevice_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLlName;
        private TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlName = itemView.findViewById(R.id.ll_name);
            mTvName = itemView.findViewById(R.id.tv_name);

        }

    }

    public interface OnItemListener {
        void onItemClick(String resultBean, String id);
    }
}
