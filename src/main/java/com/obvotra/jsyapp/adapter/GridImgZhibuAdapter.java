/*
 * Shows a grid of images, one ImageView per PhotolookModel, each loaded from the model's URL
 * through GlideUtils together with a fallback mipmap. Callers replace the whole list with newItems
 * or empty it with clear, and both redraw every row. A tap on an image hands the tapped position
 * and the adapter's whole list to the listener from setOnItemClickListener. That listener has to
 * be set before the first tap, because onClick calls it without a check.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.PhotolookModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImgZhibuAdapter extends RecyclerView.Adapter<GridImgZhibuAdapter.ViewHolder> {
    private Context mContext;
    /**
     * newItems copies the given entries into this list instead of keeping the caller's list, so
     * later edits to the caller's list do not appear until newItems is called again.
     */
    private List<PhotolookModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GridImgZhibuAdapter(Context context) {
        mContext = context;
    }

    /**
     * 回调监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void newItems(List<PhotolookModel> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The model URL goes through StringUtil.checkStringBlank before it reaches GlideUtils, and
        // R.mipmap.ic_rvimg_moren_dj is passed along with it as the image resource for that call.
        String imgUrl = StringUtil.checkStringBlank(mData.get(position).getUrl());
        GlideUtils.loadImageView(mContext, imgUrl, R.mipmap.ic_rvimg_moren_dj, holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this adapter's own list rather than a copy, so any change
                // it makes to that list changes what the grid holds. The position was captured at
                // bind time. It stays correct because every data change here calls
                // notifyDataSetChanged, which rebinds all rows.
                mOnItemClickListener.onItemClick(position, mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData is created with the adapter and is then only cleared or refilled, so this is the
        // list size, and 0 right after clear.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 开发者自定义RecyclerView的Item事件监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<PhotolookModel> mData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
        }
    }
}
