/*
 * Shows a ranking list in which each row has a rank, a goods name and a price. Rows at positions 0
 * to 2 show a medal image in place of a number, and every later row shows its one-based rank as
 * text; for example, position 3 shows 4. The adapter owns its list, which newsItems replaces and
 * addItems extends, and each of these calls redraws every row, so ranks always follow list order.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XiaosoupaihModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品排行榜
 */
public class DanpmlphAdapter extends RecyclerView.Adapter<DanpmlphAdapter.DanpmlphAdapterViewHolder> {
    private Viewable viewable;
    private List<XiaosoupaihModel.DataBean> mData = new ArrayList<>();

    public DanpmlphAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public DanpmlphAdapter.DanpmlphAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dpmlph, parent, false);
        return new DanpmlphAdapter.DanpmlphAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(DanpmlphAdapter.DanpmlphAdapterViewHolder holder, int position) {
        XiaosoupaihModel.DataBean data = mData.get(position);
        // Each branch sets the visibility of both the text and the image because holders are
        // recycled. Without this, a reused medal row could keep showing its image over a later
        // rank number.
        switch (position){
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
                holder.mTvPmNum.setText((position + 1)+"");
                break;

        }

        // The price is passed through StringUtil.getBigDecimal before it is turned into display
        // text.
        holder.mTvGoodName.setText(StringUtil.checkStringBlank(data.getGoods_name()+""));
        holder.mTvMaoli.setText(StringUtil.checkStringBlank(StringUtil.getBigDecimal(data.getPrice()) + ""));
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The full redraw renumbers every later row. For example, removing position 0 moves the former
     * second row up, and it then gets the first medal.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<XiaosoupaihModel.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appended rows continue the numbering from the current size, so only the first three rows of
     * the whole list ever get medals.
     */
    public void addItems(List<XiaosoupaihModel.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    class DanpmlphAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPmNum;//排名
        private ImageView mIvPmNum;//排名
        private TextView mTvGoodName;//商品名
        private TextView mTvMaoli;//毛利

        /**
         * The fields are filled only when the flag is true, and onCreateViewHolder always passes
         * true.
         */
        DanpmlphAdapterViewHolder(View itemView, boolean findViews) {
            super(itemView);
            if (findViews) {
                mTvPmNum = (TextView) itemView.findViewById(R.id.tv_pm_num);
                mIvPmNum = (ImageView) itemView.findViewById(R.id.iv_pm_num);
                mTvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
                mTvMaoli = (TextView) itemView.findViewById(R.id.tv_maoli);
            }

        }
    }
}
