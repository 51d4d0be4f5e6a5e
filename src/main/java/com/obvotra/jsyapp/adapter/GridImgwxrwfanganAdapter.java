/*
 * Shows a grid of picked media items (LocalMedia from the picture-selector library), loading each
 * item's path into an ImageView through GlideUtils. newItems copies a new list in and clear
 * empties it, and both redraw all rows. A tap passes the tapped position and the adapter's whole
 * LocalMedia list to the listener from setOnItemClickListener, which has to be set before any tap.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImgwxrwfanganAdapter extends RecyclerView.Adapter<GridImgwxrwfanganAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This list is owned by the adapter and filled by copying in newItems. The listener later
     * receives this same list object.
     */
    private List<LocalMedia> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GridImgwxrwfanganAdapter(Context context) {
        mContext = context;
    }

    /**
     * 回调监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void newItems(List<LocalMedia> list) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each image is loaded from getPath, the path recorded on the LocalMedia, and not from its
        // compressed path. No fallback image is passed in this call.
        GlideUtils.loadImageView(mContext,mData.get(position).getPath(),holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index. It matches mData because newItems and clear
                // both use notifyDataSetChanged, which rebinds every row with fresh positions.
                mOnItemClickListener.onItemClick(position,mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 开发者自定义RecyclerView的Item事件监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<LocalMedia> mData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
        }
    }

}
