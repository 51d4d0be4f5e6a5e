/*
 * Lays out feature tiles in a grid, one tile per item. Each tile has a rounded background tinted
 * with the item's own colour and shows the item's part name. Tapping a tile sends its bean to
 * OnItemListener.onItemClick. The only way to set data is newsItems, which replaces every tile.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ZhibuxxgridAdapter extends RecyclerView.Adapter<ZhibuxxgridAdapter.ZhihuikcgridAdapterViewHolder> {

    /**
     * Context used to load the tile background drawable on each bind.
     */
    private Context context;
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onItemClick(WisdompartybuildingModel.DataBean.ZhibuBean itemModel);
    }

    private List<WisdompartybuildingModel.DataBean.ZhibuBean> mData = new ArrayList<>();

    public ZhibuxxgridAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.mOnItemListener = onItemListener;
    }

    /**
     * The only caller passes true for isItem, so both views are always found.
     */
    static class ZhihuikcgridAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvZhihuiDangjian;
        private RelativeLayout mRlBgItem;

        ZhihuikcgridAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mRlBgItem = (RelativeLayout) view.findViewById(R.id.rl_bg_item);
                mTvZhihuiDangjian = (TextView) view.findViewById(R.id.tv_zhihui_dangjian);
            }
        }
    }

    @Override
    public ZhihuikcgridAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZhihuikcgridAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wisdompb_grid, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(ZhihuikcgridAdapterViewHolder viewHolder, final int position) {
        final WisdompartybuildingModel.DataBean.ZhibuBean myBean = mData.get(position);

        // Loads bg_f5f5f5_r5 on every bind, so each tile starts from the same base shape before it
        // is tinted.
        Drawable drawable= ContextCompat.getDrawable(context, R.drawable.bg_f5f5f5_r5);
        // Color.parseColor expects a string such as "#RRGGBB" or "#AARRGGBB". Utils.tintDrawable
        // then applies that single colour as a ColorStateList.
        drawable=Utils.tintDrawable(drawable,ColorStateList.valueOf(Color.parseColor(myBean.getColor())));
        viewHolder.mRlBgItem.setBackground(drawable);
        String partName = StringUtil.checkStringBlank(myBean.getPart_name());
        // Only tiles whose alias is "shyk" split their name across lines: "A-B" is shown as A
        // above B. Because the comparison is written as "shyk".equals, a null alias is simply no
        // match.
        if ("shyk".equals(myBean.getAlias())){
            partName=partName.replace("-", "\n");
        }
        viewHolder.mTvZhihuiDangjian.setText(partName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(myBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * No append method exists here, so each call fully replaces the tiles and rebinds them all.
     */
    public void newsItems(List<WisdompartybuildingModel.DataBean.ZhibuBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

}
