/*
 * Shows a grid of images given as names or URLs. An entry containing "http" anywhere is used as
 * is, and other entries get the partner or main host in front, chosen by a flag fixed at
 * construction. Null and blank entries pass through checkStringBlank first. A tap builds a
 * LocalMedia list of all entries, resolved the same way, and passes it with the tapped position to
 * the listener for preview.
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
import com.obvotra.jsyapp.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImgCkAdapter extends RecyclerView.Adapter<GridImgCkAdapter.ViewHolder> {

    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * true selects the partner host and false the main host, for every entry without "http".
     */
    private boolean mIsHfw=false;

    public GridImgCkAdapter(Context context,boolean isHfw){
        this.mContext = context;
        this.mIsHfw = isHfw;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String url="";
        if (StringUtil.checkStringBlank(mData.get(position)).contains("http")){
            url = StringUtil.checkStringBlank(mData.get(position));
        }else{
            if (mIsHfw){
                url = "http://img.app-partner.example/" + StringUtil.checkStringBlank(mData.get(position));
            }else{
                url = "https://img.app-main.example/" + StringUtil.checkStringBlank(mData.get(position));
            }
        }
        GlideUtils.loadImageView(mContext,url,holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把全部图片转成 LocalMedia 列表，供图片预览使用
                List<LocalMedia> imgList = new ArrayList<>();
                for (String str : mData) {
                    LocalMedia lm = new LocalMedia();
                    // Each entry is normalised with the same rule as the bind, so preview URLs
                    // match what the grid shows.
                    str = StringUtil.checkStringBlank(str);
                    if (!str.contains("http")) {
                        if (mIsHfw){
                            str = "http://img.app-partner.example/" + str;
                        }else{
                            str = "https://img.app-main.example/" + str;
                        }
                    }
                    // Path and compressPath carry the same URL, for preview code that reads either
                    // field.
                    lm.setCompressPath(str);
                    lm.setPath(str);
                    imgList.add(lm);
                }
                // The listener must be set before a tap, or the call fails.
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
