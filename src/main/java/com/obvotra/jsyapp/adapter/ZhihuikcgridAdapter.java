/*
 * Shows a grid of course-category tiles, each with a background tinted by the item's own color
 * string and a label from its classify name. Callers fill it through newsItems. onBindViewHolder
 * reads that list by position and sends each tile's taps to the OnItemListener passed in at
 * construction, which must not be null.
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

public class ZhihuikcgridAdapter extends RecyclerView.Adapter<ZhihuikcgridAdapter.ZhihuikcgridAdapterViewHolder> {

    /**
     * Owned by the adapter and changed only through newsItems; it starts empty, so the grid shows
     * no tiles until the first call.
     */
    private List<WisdompartybuildingModel.DataBean.KechengBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener mOnItemListener;

    public ZhihuikcgridAdapter(Context context,OnItemListener mOnItemListener) {
        this.context = context;
        this.mOnItemListener = mOnItemListener;
    }

    @NonNull
    @Override
    public ZhihuikcgridAdapter.ZhihuikcgridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZhihuikcgridAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wisdompb_grid, viewGroup, false),true);
    }

    @Override
    public void onBindViewHolder(@NonNull ZhihuikcgridAdapter.ZhihuikcgridAdapterViewHolder myViewHolder, int i) {
        final WisdompartybuildingModel.DataBean.KechengBean myBean= mData.get(i);
        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; any other value throws IllegalArgumentException during binding.
        Drawable drawable = Utils.tintDrawable(ContextCompat.getDrawable(context, R.drawable.bg_f5f5f5_r5),
                ColorStateList.valueOf(Color.parseColor(myBean.getColor())));
        myViewHolder.mRlBgItem.setBackground(drawable);
        myViewHolder.mTvZhihuiDangjian.setText(myBean.getClassify_name());
        // The listener captures the bean bound at this position, and each rebind of a recycled
        // holder replaces it, so a tap reports the tile's current item.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
     * Copies the given elements into the adapter's own list, replacing the old ones, then redraws
     * every tile because no finer change notice is sent; a null list throws in addAll.
     */
    public void newsItems(List<WisdompartybuildingModel.DataBean.KechengBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static class ZhihuikcgridAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlBgItem;
        private TextView mTvZhihuiDangjian;

        /**
         * onCreateViewHolder always passes true, so both views are looked up; with false they
         * would stay null.
         */
        ZhihuikcgridAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mRlBgItem = itemView.findViewById(R.id.rl_bg_item);
                mTvZhihuiDangjian=itemView.findViewById(R.id.tv_zhihui_dangjian);
            }
        }
    }

    public interface OnItemListener{
        void onItemClick(WisdompartybuildingModel.DataBean.KechengBean myBean);
    }
}
