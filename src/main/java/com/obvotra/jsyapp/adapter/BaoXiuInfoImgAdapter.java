/*
 * Shows a grid of images from a list of path strings, loading each one into an item_grid_img cell
 * through GlideUtils. Callers fill the list with newItems, addItems or addItem, or empty it with
 * clear, and every change redraws all cells. A tap on any image rebuilds the whole list as
 * LocalMedia objects and hands it, with the tapped index, to the registered OnItemClickListener.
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

public class BaoXiuInfoImgAdapter extends RecyclerView.Adapter<BaoXiuInfoImgAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mData = new ArrayList<>();
    /**
     * Receives the tapped index and the full image list; it must be set through
     * setOnItemClickListener before an image is tapped, since onClick calls it without a check.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, List<LocalMedia> selectList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Replaces the contents rather than appending, so earlier paths are dropped before the new
     * ones are shown.
     */
    public void newItems(List<String> itemBeans) {
        mData.clear();
        mData.addAll(itemBeans);
        notifyDataSetChanged();
    }

    public void addItems(List<String> itemBeans) {
        mData.addAll(itemBeans);
        notifyDataSetChanged();
    }

    public void addItem(String itemBean) {
        mData.add(itemBean);
        notifyDataSetChanged();
    }
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }



    public BaoXiuInfoImgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_img,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GlideUtils.loadImageView(mContext, mData.get(position), viewHolder.mImg);

        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from mData at tap time, so it includes any paths added since
                // this cell was bound; each path is used as both the path and the compress path.
                List<LocalMedia> localMedias = new ArrayList<>();
                for(String bean: mData){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(bean);
                    localMedia.setPath(bean);
                    localMedias.add(localMedia);
                }
                mOnItemClickListener.onItemClick(position, localMedias);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
