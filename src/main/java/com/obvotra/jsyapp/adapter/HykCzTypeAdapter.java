/*
 * Shows HfwHuiyuankaTypeBean options as item_hyk_dialog_hfw rows, each displaying the bean's
 * getMiaosu text. When a row is tapped, its position and bean go to OnDetailClickListener.
 * newsItems replaces the list, addItems appends and remove deletes one entry, and each of them
 * calls notifyDataSetChanged.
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
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HykCzTypeAdapter extends RecyclerView.Adapter<HykCzTypeAdapter.HykCzTypeAdapterViewHolder> {

    private Viewable viewable;
    private List<HfwHuiyuankaTypeBean> mData = new ArrayList<>();
    private OnDetailClickListener onDetailClickListener;

    public HykCzTypeAdapter(Viewable viewable, OnDetailClickListener onDetailClickListener) {
        this.viewable = viewable;
        this.onDetailClickListener = onDetailClickListener;
    }

    @NonNull @Override
    public HykCzTypeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HykCzTypeAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hyk_dialog_hfw,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HykCzTypeAdapterViewHolder hykCzTypeAdapterViewHolder,final int i) {
        final HfwHuiyuankaTypeBean mode = mData.get(i);
        // The getMiaosu value goes through checkStringBlank before it is shown.
        hykCzTypeAdapterViewHolder.tvTitleTypeDialog.setText(StringUtil.checkStringBlank(mode.getMiaosu()));
        // The position passed on is captured at bind time. Every mutator triggers a full rebind,
        // so it matches the row's current index.
        hykCzTypeAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClickListener.onDetailClick(i, mode);
            }
        });
    }

    /**
     * Implemented by the owner to act on the chosen option.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int position, HfwHuiyuankaTypeBean itemBean);
    }

    /**
     * The index must lie within the list, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void remove(int i) {
        mData.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 清理所有的旧数据，加载新数据 通常用于下拉刷新
     */
    public void newsItems(List<HfwHuiyuankaTypeBean> addItemBeans) {
        // addItemBeans must not be null; its elements replace the current options.
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 没有旧数据清理操作，只是将新加载的数据接在后面 通常用于上拉加载更多
     */
    public void addItems(List<HfwHuiyuankaTypeBean> addItemBeans) {
        // Appends after the existing options, then rebinds every row; addItemBeans must not be
        // null.
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    class HykCzTypeAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleTypeDialog;

        public HykCzTypeAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitleTypeDialog = itemView.findViewById(R.id.tv_title_type_dialog);
        }
    }
}
