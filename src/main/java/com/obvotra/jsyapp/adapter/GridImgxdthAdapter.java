/*
 * Shows a grid of images whose strings are used as they are, with each one loaded straight into an
 * ImageView through GlideUtils. newItems copies a new list in and clear empties it, and both
 * redraw every row. A tap wraps every string in a LocalMedia and passes that list, with the tapped
 * position, to the listener from setOnItemClickListener, which has to be set before any tap.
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

public class GridImgxdthAdapter extends RecyclerView.Adapter<GridImgxdthAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Entries are complete image addresses or paths. Nothing is prepended at load or tap time.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GridImgxdthAdapter(Context context) {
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
        // The string goes to GlideUtils unchanged and no fallback image is passed, so the entry
        // itself has to be loadable.
        GlideUtils.loadImageView(mContext, mData.get(position), holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is built per tap with one LocalMedia per entry, in order, so the
                // bind-time position indexes the tapped image.
                List<LocalMedia> localMedias = new ArrayList<>();
                for (String s : mData) {
                    LocalMedia m = new LocalMedia();
                    // Both the compressed path and the path hold the same string, so a receiver
                    // gets the same image whichever field it reads.
                    m.setCompressPath(s);
                    m.setPath(s);
                    localMedias.add(m);
                }
                // The listener gets the fresh LocalMedia list, not mData, so changes it makes
                // there do not reach this adapter.
                mOnItemClickListener.onItemClick(position, localMedias);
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
