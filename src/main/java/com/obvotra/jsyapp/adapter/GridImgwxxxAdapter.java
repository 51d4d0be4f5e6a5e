/*
 * Shows a grid of images named by plain strings, each turned into an address by prepending a fixed
 * image host base before GlideUtils loads it. newItems replaces the strings and clear empties
 * them, and both redraw the grid. On a tap, the whole string list is converted into LocalMedia
 * objects that carry both the full address and the raw string. These are passed with the tapped
 * position to the listener, which has to be set before any tap.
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

public class GridImgwxxxAdapter extends RecyclerView.Adapter<GridImgwxxxAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Entries are stored without the host base, which is added when loading and again when
     * building LocalMedia on a tap. An entry that already holds a full address would therefore get
     * the base twice.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GridImgwxxxAdapter(Context context) {
        mContext = context;
    }

    /**
     * 回调监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void newItems(List<String> list) {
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
        // For example, the entry "a/b.jpg" is loaded from the host base followed directly by
        // "a/b.jpg", with no separator added.
        GlideUtils.loadImageView(mContext, "https://img.photohost.example/"+mData.get(position),holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This list is rebuilt on every tap from the current strings: one LocalMedia per
                // entry, in the same order. The tapped position therefore points at the same image
                // in both lists.
                List<LocalMedia> localMedias=new ArrayList<>();
                for(String s:mData){
                    LocalMedia m=new LocalMedia();
                    // The compressed path gets the full address while the path keeps the raw
                    // entry. A receiver reading the compressed path gets a loadable address, and
                    // the plain path still holds the stored name.
                    m.setCompressPath("https://img.photohost.example/"+s);
                    m.setPath(s);
                    localMedias.add(m);
                }
                mOnItemClickListener.onItemClick(position,localMedias);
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
