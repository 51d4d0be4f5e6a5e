/*
 * Shows a grid of picked LocalMedia images, followed by an add cell while there are fewer than
 * selectMax images. setList stores the caller's list directly, so the adapter and the caller share
 * one list. The delete icon does not remove anything itself: it reports the cell's current index
 * to onDelPicClickListener, which decides what happens. Each image is loaded from its compressed
 * path when one is set, otherwise from its original path.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.view.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter需要继承RecyclerView.Adapter
 */
public class NewGridImageAdapter extends RecyclerView.Adapter<NewGridImageAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    /**
     * Shared with whoever called setList. getItemCount calls size() on it, so it must never be
     * null while the grid is shown.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private int mAddImg = 0;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;
    private OnItemClickListener mItemClickListener;


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

    public NewGridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, onDelPicClickListener onDelPicClickListener, int addImg) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.mOnDelPicClickListener = onDelPicClickListener;
        this.mAddImg = addImg;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list must be non-null, because getItemCount reads list.size() without a check.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
    /**
     * Removes the item without calling notifyDataSetChanged. The index must be within the list.
     */
    public void remove(int index){
        if (list!=null){
            list.remove(index);
        }
    }
    public void clear(){
        if (list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        // For example, 4 images with selectMax 9 give 5 cells, the last being the add cell. With 9
        // images there are 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bz_scpj_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Matches only the index one past the last image, which getItemCount adds only below
     * selectMax.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到最大数量时，最后一项显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(mAddImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete icon but keeps its space, so the add cell keeps the same
            // layout as image cells.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // Only a valid, in-range current adapter position is passed on. The callback is
            // responsible for removing the item and refreshing the grid.
            holder.mIvDel.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    mOnDelPicClickListener.onDelPicClick(index);
                }
            });
            LocalMedia media = list.get(position);
            // A null item or an empty path clears the image so a recycled cell shows nothing. The
            // early return also skips attaching the item click listener.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                holder.mImg.setImageDrawable(null);
                return;
            }
            media.getChooseModel();



            String path = "";
            Log.e(TAG, "onBindViewHolder: 原图地址::" + media.getPath() + ",压缩地址::" + media.getCompressPath());
            // The compressed path wins only when it is non-null and non-empty. For example, a
            // compressed path of "" falls back to getPath().
            if(! "".equals(media.getCompressPath()) && media.getCompressPath() != null ){
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            GlideUtils.loadImageView(holder.itemView.getContext(), path, holder.mImg);
        }
        // The add cell also reaches this line. Taps report the holder's position at the moment of
        // the tap.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
