/*
 * Shows HuoDongFaBuTypeListModel.DataBean entries as item_service_type_hfw rows that carry only
 * the type name. When a row is tapped, its bean is reported to the caller through OnItemListener.
 * newsItems is the only way to load data; it replaces the whole list and rebinds every row.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HuoDongFaBuTypeListAdapter extends RecyclerView.Adapter<HuoDongFaBuTypeListAdapter.HuoDongFaBuTypeListAdapterViewHolder> {

    private static final String TAG = "HuoDongFaBuTypeListAdapter";
    private Viewable viewable;
    private List<HuoDongFaBuTypeListModel.DataBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public HuoDongFaBuTypeListAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
    }

    @NonNull @Override
    public HuoDongFaBuTypeListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HuoDongFaBuTypeListAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_type_hfw, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HuoDongFaBuTypeListAdapterViewHolder huoDongFaBuTypeListAdapterViewHolder, int i) {
        // Declared final so the click listener below can capture the bean shown in this row.
        final HuoDongFaBuTypeListModel.DataBean mode = mData.get(i);

        huoDongFaBuTypeListAdapterViewHolder.mTvTypeName.setText(StringUtil.checkStringBlank(mode.getHdtype_name()));

        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a tap always reports the bean currently shown.
        huoDongFaBuTypeListAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(mode);
            }
        });
    }

    /**
     * Receives only the bean, not its position, unlike the other adapters' callbacks.
     */
    public interface OnItemListener {
        void onDetailClick(HuoDongFaBuTypeListModel.DataBean hfwListBean);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 清理所有的旧数据，加载新数据
     * 通常用于下拉刷新
     */
    public void newsItems(List<HuoDongFaBuTypeListModel.DataBean> addItemBeans){
        // addItemBeans must not be null. Its elements are copied into mData, so the caller's list
        // can change afterwards without affecting the rows.
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged ();
    }

    /**
     * Looks up the single type-name view once per holder.
     */
    class HuoDongFaBuTypeListAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTypeName;

        public HuoDongFaBuTypeListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTypeName = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
