/*
 * Shows grid tiles of GerenBean items, each tinted with its own color and labelled with part_name,
 * and hands a tapped item to the OnItemListener. newsItems replaces the data and rebinds all
 * tiles. The Context from the constructor is used to load the tile background.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GerenxxgridAdapter extends RecyclerView.Adapter<GerenxxgridAdapter.GerenxxgridAdapterViewHolder> {

    /**
     * Never null; only newsItems fills it.
     */
    private List<WisdompartybuildingModel.DataBean.GerenBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener mOnItemListener;

    public GerenxxgridAdapter(Context context,OnItemListener mOnItemListener){
        this.context = context;
        this.mOnItemListener = mOnItemListener;
    }
    @NonNull
    @Override
    public GerenxxgridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                           int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdompb_grid, parent,false);
        GerenxxgridAdapterViewHolder historyAdapterViewHolder = new GerenxxgridAdapterViewHolder(view,true);
        return historyAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GerenxxgridAdapterViewHolder holder, int position) {
        WisdompartybuildingModel.DataBean.GerenBean myBean=mData.get(position);
        // The rounded background drawable is fetched on each bind and tinted through
        // Utils.tintDrawable with the item's color, so every tile gets its own color on the same
        // shape.
        Drawable bgUnable = ContextCompat.getDrawable(context,R.drawable.bg_f5f5f5_r5);
        // getColor must return a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB". Any other string makes parseColor throw IllegalArgumentException and the
        // bind fails.
        Drawable s=Utils.tintDrawable(bgUnable, ColorStateList.valueOf( Color.parseColor(myBean.getColor())));
        holder.mRlBgItem.setBackground(s);
        holder.mTvZhihuiDangjian.setText(myBean.getPart_name());

        // The whole tile is the tap target, and it passes the bound bean itself rather than its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
    // 刷新数据
    public void newsItems(List<WisdompartybuildingModel.DataBean.GerenBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
    static class GerenxxgridAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlBgItem;
        private TextView mTvZhihuiDangjian;
        /**
         * onCreateViewHolder always passes mBind as true, so the views are always looked up.
         */
        GerenxxgridAdapterViewHolder(View itemView,  boolean mBind) {
            super(itemView);
            if (mBind) {
                mRlBgItem = (RelativeLayout) itemView.findViewById(R.id.rl_bg_item);
                mTvZhihuiDangjian = (TextView) itemView.findViewById(R.id.tv_zhihui_dangjian);
            }
        }

    }
    public interface OnItemListener{
        public void onItemClick(WisdompartybuildingModel.DataBean.GerenBean myBean);
    }
}
