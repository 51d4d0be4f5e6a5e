/*
 * Shows a grid of image names, always putting the partner image host in front with no check. A tap
 * builds a LocalMedia list of every entry with the same prefixed URL as both path and
 * compressPath, and passes it with the tapped position to the listener.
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

public class GridImgHfwAdapter extends RecyclerView.Adapter<GridImgHfwAdapter.ViewHolder> {

    /**
     * Owned copy that newItems clears and refills.
     */
    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    public GridImgHfwAdapter(Context context){
        this.mContext = context;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void newItems(List<String> items){
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_img,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The prefix is added every time, so entries must be bare names or relative paths; "a.jpg"
        // loads as the partner host plus "a.jpg".
        GlideUtils.loadImageView(mContext,"http://img.app-partner.example/" + mData.get(position),holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把全部图片转成 LocalMedia 列表，供图片预览使用
                List<LocalMedia> imgList = new ArrayList<>();
                for (String str : mData) {
                    // Uses the same prefix as the bind, so the preview opens exactly the images
                    // shown.
                    str = "http://img.app-partner.example/" + str;
                    LocalMedia lm = new LocalMedia();
                    lm.setCompressPath(str);
                    lm.setPath(str);
                    imgList.add(lm);
                }
                // The position was captured at bind time, and the listener must be set before any
                // tap.
                mOnItemClickListener.onItemClick(position, imgList);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData==null){
            return 0;
        }
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
        }
    }

    /**
     * Receives the tapped index and the full list of images to preview.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, List<LocalMedia> mImgList);
    }



}
