/*
 * Shows a list of ShopLeiXingModel.DataBean entries as one-line text rows. Each row's colour comes
 * from its ischeck flag, and a tap reports that entry's shopcate_id through OnClickListener. The
 * caller fills the list with newsItems (replace) or addItems (append) and drops rows with remove,
 * and each of these redraws the whole list with notifyDataSetChanged. The Viewable supplies the
 * activity whose resources hold the text colours.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ShopLeiXingModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopLeiXingAdapter extends RecyclerView.Adapter<ShopLeiXingAdapter.ShopLeiXingAdapterViewHolder> {
    /**
     * Created empty, so a new adapter reports zero rows until newsItems or addItems is called.
     */
    private List<ShopLeiXingModel.DataBean> mData = new ArrayList<>();
    private OnClickListener mOnItemClickListener;
    private Viewable viewable;

    public ShopLeiXingAdapter(Viewable viewable, OnClickListener onItemClickListener) {
        this.viewable = viewable;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ShopLeiXingAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopLeiXingAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopLeiXingAdapterViewHolder holder, int position) {
        final ShopLeiXingModel.DataBean mode = mData.get(position);
        holder.mTvName.setText(StringUtil.checkStringBlank(mode.getCatename()));
        // Only an ischeck of exactly "0" gets first_level_title. Any other value, such as "1",
        // falls to the else branch and turns the text cl_ff0000. Both branches set a colour, so a
        // recycled holder never keeps the previous row's colour.
        if (StringUtil.checkStringBlank(mode.getIscheck()).equals("0")) {
            holder.mTvName.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.first_level_title));
        } else {
            holder.mTvName.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_ff0000));
        }
        // The listener is set again on every bind, so a recycled holder reports the id of the row
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.OnItemListener(StringUtil.checkStringBlank(mode.getShopcate_id()));
            }
        });
    }


    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ShopLeiXingAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;

        ShopLeiXingAdapterViewHolder(View v) {
            super(v);
            mTvName = (TextView) v.findViewById(R.id.tv_name);
        }
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given items; a null list makes
     * ArrayList.addAll throw.
     */
    public void newsItems(List<ShopLeiXingModel.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<ShopLeiXingModel.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Receives only the tapped entry's shopcate_id, not its position or bean.
     */
    public interface OnClickListener {
        void OnItemListener(String shopcate_id);
    }
}
