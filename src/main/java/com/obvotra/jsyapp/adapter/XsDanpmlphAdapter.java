/*
 * Shows a position-ranked list in item_dpmlph. Positions 0 to 2 get a medal image and later rows a
 * 1-based number. Each row shows danwei_name and the price passed through
 * StringUtil.getBigDecimal. mData is replaced by newsItems, extended by addItems and shrunk by
 * remove, each followed by notifyDataSetChanged so rank markers are redrawn for the new positions.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XiaosoupaihModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点排名
 */

public class XsDanpmlphAdapter extends RecyclerView.Adapter<XsDanpmlphAdapter.XsDanpmlphAdapterViewHolder> {
    private Viewable viewable;

    public XsDanpmlphAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    private List<XiaosoupaihModel.DataBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public XsDanpmlphAdapter.XsDanpmlphAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dpmlph, parent, false);
        return new XsDanpmlphAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull XsDanpmlphAdapter.XsDanpmlphAdapterViewHolder holder, int position) {
        // The bean is read first, so an out-of-range position fails before any view is changed.
        XiaosoupaihModel.DataBean myBean = mData.get(position);
        // Both visibilities are set in every branch because a recycled holder may move between
        // medal and number ranks.
        switch (position) {
            case 0:
                holder.mTvPmNum.setVisibility(View.GONE);
                holder.mIvPmNum.setVisibility(View.VISIBLE);
                holder.mIvPmNum.setImageResource(R.mipmap.ic_pm_one);
                break;
            case 1:
                holder.mTvPmNum.setVisibility(View.GONE);
                holder.mIvPmNum.setVisibility(View.VISIBLE);
                holder.mIvPmNum.setImageResource(R.mipmap.ic_pm_two);
                break;
            case 2:
                holder.mTvPmNum.setVisibility(View.GONE);
                holder.mIvPmNum.setVisibility(View.VISIBLE);
                holder.mIvPmNum.setImageResource(R.mipmap.ic_pm_three);
                break;
            default:
                holder.mTvPmNum.setVisibility(View.VISIBLE);
                holder.mIvPmNum.setVisibility(View.GONE);
                // Position 4 shows "5".
                holder.mTvPmNum.setText((position + 1) + "");

                break;
        }
        holder.mTvGoodName.setText(StringUtil.checkStringBlank(myBean.getDanwei_name()));
        // The getBigDecimal result is turned into a string by concatenation before the blank
        // check.
        holder.mTvMaoli.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(myBean.getPrice()) + ""));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class XsDanpmlphAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPmNum;
        private ImageView mIvPmNum;
        private TextView mTvGoodName;
        private TextView mTvMaoli;

        XsDanpmlphAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mTvPmNum = view.findViewById(R.id.tv_pm_num);
                mIvPmNum = view.findViewById(R.id.iv_pm_num);
                mTvGoodName = view.findViewById(R.id.tv_good_name);
                mTvMaoli = view.findViewById(R.id.tv_maoli);
            }

        }
    }

    /**
     * Removing a row renumbers every row after it: removing position 1 moves the third entry up to
     * the second-place image, so all rows are rebound.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<XiaosoupaihModel.DataBean> saleList) {
        mData.clear();
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    /**
     * Appended entries continue the rank numbers after the existing rows.
     */
    public void addItems(List<XiaosoupaihModel.DataBean> saleList) {
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

}
