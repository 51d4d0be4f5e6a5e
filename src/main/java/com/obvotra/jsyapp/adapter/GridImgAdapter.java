/*
 * Shows a grid of images given as names or URLs, putting the main image host in front of any entry
 * that does not already contain it. newItems and clear replace or empty an owned copy and redraw.
 * Tapping a cell turns every entry into a LocalMedia with the full URL as both path and
 * compressPath, and passes the list with the tapped position to the listener for preview.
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

public class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.ViewHolder> {

    /**
     * Owned copy filled by newItems.
     */
    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    public GridImgAdapter(Context context){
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
        // The check is contains, not startsWith: "a.jpg" becomes the host plus "a.jpg", while a
        // URL already holding the host is used as is.
        GlideUtils.loadImageView(mContext,mData.get(position).contains("https://img.app-main.example/")?mData.get(position):"https://img.app-main.example/"+mData.get(position),holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把全部图片转成 LocalMedia 列表，供图片预览使用
                List<LocalMedia> imgList = new ArrayList<>();
                // Rebuilt on every tap from the current data, so a preview reflects the latest
                // newItems call.
                for (String str : mData) {
                    str = str.contains("https://img.app-main.example/") ? str : "https://img.app-main.example/" + str;
                    LocalMedia lm = new LocalMedia();
                    // Both fields get the same URL, so a preview reading either one gets the
                    // remote image.
                    lm.setCompressPath(str);
                    lm.setPath(str);
                    imgList.add(lm);
                }
                // The listener must be set before any tap, and the position is the one captured at
                // bind time.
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

    public interface OnItemClickListener {
        void onItemClick(int i, List<LocalMedia> mImgList);
    }
}
