/*
 * Shows a ranked list in item_dpmlph where a row's position is its rank. Positions 0 to 2 get a
 * medal image, later rows get a rank number, and each row shows its goods name and count. mData is
 * replaced by newsItems, extended by addItems and shrunk by remove, and each of these calls
 * notifyDataSetChanged so that every row is rebound and its rank marker follows the new positions.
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

public class XiaosoupaihAdapter extends RecyclerView.Adapter<XiaosoupaihAdapter.XiaosoupaihAdapterViewHolder> {
    private Viewable viewable;

    public XiaosoupaihAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    private List<XiaosoupaihModel.DataBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public XiaosoupaihAdapter.XiaosoupaihAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dpmlph, parent, false);
        return new XiaosoupaihAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull XiaosoupaihAdapter.XiaosoupaihAdapterViewHolder holder, int position) {
        // Every branch sets both the number and the image visibility because holders are recycled:
        // a holder last bound at rank 1 can be reused for rank 7 and must drop its image.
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
                // Ranks are 1-based, so position 3 shows "4".
                holder.mTvPmNum.setText((position + 1) + "");

                break;
        }
        XiaosoupaihModel.DataBean myBean = mData.get(position);
        String goods_name = StringUtil.checkStringBlank(myBean.getGoods_name());
        // counts is shown as received, without the blank check that the name goes through.
        String counts = myBean.getCounts();
        holder.mTvGoodName.setText(goods_name);
        holder.mTvMaoli.setText(counts);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class XiaosoupaihAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPmNum;
        private ImageView mIvPmNum;
        private TextView mTvGoodName;
        private TextView mTvMaoli;

        /**
         * Views are looked up only when isItem is true, and onCreateViewHolder always passes true.
         */
        XiaosoupaihAdapterViewHolder(View view, boolean isItem) {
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
     * A full refresh is needed because ranks depend on position: removing position 0 makes the
     * former second entry show the first-place image.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The caller's elements are copied into mData, so later changes to saleList do not reach the
     * adapter, and a null list throws from addAll.
     */
    public void newsItems(List<XiaosoupaihModel.DataBean> saleList) {
        mData.clear();
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    /**
     * Appended items continue the numbering, so adding two rows to ten gives ranks 11 and 12.
     */
    public void addItems(List<XiaosoupaihModel.DataBean> saleList) {
        mData.addAll(saleList);
        notifyDataSetChanged();
    }
}
