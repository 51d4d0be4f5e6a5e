/*
 * Lists HuoDongBaoMingModel.DataBean entries as item_huodong_baoming rows that show an amount, a
 * nickname and a mobile number. A top view appears only on the first row. Data comes in through
 * newsItems, addItems or addItem and leaves through remove. Each of these calls
 * notifyDataSetChanged, which also decides again which row is first. getData returns the adapter's
 * own list, not a copy.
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
import com.obvotra.jsyapp.bean.HuoDongBaoMingModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HuoDongBaoMingAdapter
    extends RecyclerView.Adapter<HuoDongBaoMingAdapter.HuoDongBaoMingAdapterViewHolder> {

    /**
     * Created empty and never reassigned, so getItemCount is simply its size.
     */
    private List<HuoDongBaoMingModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;

    public HuoDongBaoMingAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @NonNull @Override
    public HuoDongBaoMingAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HuoDongBaoMingAdapterViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_huodong_baoming,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final HuoDongBaoMingAdapterViewHolder imageAdapterViewHolder,
                                  final int i) {

        final HuoDongBaoMingModel.DataBean mode = mData.get(i);

        // Only position 0 shows v_top, and GONE clears it from holders recycled from the first
        // row. Because every mutator rebinds all rows, the new first row gets v_top after
        // remove(0).
        if (i == 0) {
            imageAdapterViewHolder.v_top.setVisibility(View.VISIBLE);
        } else {
            imageAdapterViewHolder.v_top.setVisibility(View.GONE);
        }

        // Each field goes through checkStringBlank before it is shown.
        imageAdapterViewHolder.tv_jiner.setText(
            StringUtil.checkStringBlank(mode.getCz_money()));
        imageAdapterViewHolder.tv_name.setText(
            StringUtil.checkStringBlank(mode.getNick_name()));
        imageAdapterViewHolder.tv_tel.setText(
            StringUtil.checkStringBlank(mode.getMobile()));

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
     * 清理所有的旧数据，加载新数据
     * 通常用于下拉刷新
     */
    public void newsItems(List<HuoDongBaoMingModel.DataBean> addItemBeans) {
        // addItemBeans must not be null; its elements replace the current rows.
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 没有旧数据清理操作，只是将新加载的数据接在后面
     * 通常用于上拉加载更多
     */
    public void addItems(List<HuoDongBaoMingModel.DataBean> addItemBeans) {
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 添加一个物品
     */
    public void addItem(HuoDongBaoMingModel.DataBean itemBean) {
        // Appends at the end, yet notifyDataSetChanged rebinds every row.
        mData.add(itemBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changes made through it fire no notify call, so the view only catches
     * up at the next mutator call or refresh.
     */
    public List<HuoDongBaoMingModel.DataBean> getData() {
        return mData;
    }

    class HuoDongBaoMingAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_jiner;
        private View v_top;

        public HuoDongBaoMingAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_jiner = itemView.findViewById(R.id.tv_jiner);
            v_top = itemView.findViewById(R.id.v_top);
        }
    }


}
