/*
 * Shows device entries in a RecyclerView, one row per entry with its device name, and reports the
 * tapped row's raw device name to the OnItemListener given at construction. Callers change the
 * backing list only through addItem, remove, newsItems, addItems and clear. Each of these calls
 * notifyDataSetChanged, so every visible row is rebound rather than animated one by one.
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
import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SheBeiListAdapter extends RecyclerView.Adapter<SheBeiListAdapter.ViewHolder> {
    private Context context;
    private OnItemListener onItemListener;
    /**
     * The only data source for rows. It is created here and never reassigned, and the mutators
     * below change it in place.
     */
    private List<DeviceListModel.DataBean> mData = new ArrayList<>();

    public SheBeiListAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    /**
     * 添加
     *
     * @param item param
     */
    public void addItem(DeviceListModel.DataBean item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * 删除
     *
     * @param position
     */
    public void remove(int position) {
        // The int overload of List.remove deletes by index, so the position must lie in 0..size-1
        // or an IndexOutOfBoundsException is thrown.
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     *
     * @param items
     */
    public void newsItems(List<DeviceListModel.DataBean> items) {
        // Copies the caller's elements into the adapter's own list, so later changes to the
        // caller's list do not reach the screen until another mutator runs.
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     *
     * @param items
     */
    public void addItems(List<DeviceListModel.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shebei_liebiao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list may hold null entries. Such a row is cleared and gets no click listener.
        if (mData.get(position) == null) {
            holder.mTvName.setText("");
            holder.mLlName.setOnClickListener(null);
            return;
        }

        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getDevice_name()));

        // A new listener is set on every bind because holders are reused, and this replaces the
        // one left from the row's previous position. The click passes the unchecked device name,
        // not the checked text shown, so the callback can receive null.
        holder.mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onItemClick(mData.get(position).getDevice_name());
            }
        });

    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private LinearLayout mLlName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so binding never has to search the layout
            // again.
            mLlName = itemView.findViewById(R.id.ll_name);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemListener {
        /**
         * 点击item--一行条目
         *
         * @param name
         */
        void onItemClick(String name);
    }

}
