/*
 * Shows a grid of picked media followed by one add tile, which is present only while fewer than
 * selectMax items are held. Item count and view type both come from the list size: the position
 * equal to list.size() is the add tile, and every earlier position is a picture with a delete
 * icon. Both tile kinds inflate the same layout and reuse the same ImageView. Add taps and delete
 * taps only report to the two listeners passed to the constructor. The delete listener gets the
 * row index and the list is not changed here, so the caller must call remove and refresh the grid.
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

public class DjGridImageAdapter extends RecyclerView.Adapter<DjGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Default limit is 6. Once the list holds that many items, getItemCount drops the add tile.
     */
    private int selectMax = 6;

    public DjGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,onDelPicClickListener mOnDelPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDelPicClickListener = mOnDelPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list reference and does not copy it, so the caller's own later edits to
     * that list appear after the next notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, or a new empty list when list is null, so callers never receive null.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Only the backing list changes here. No notify call follows, so the caller decides how the
     * grid is refreshed.
     */
    public void remove(int position) {
        if (list != null)
            list.remove(position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 6 and 4 items this returns 5 (4 pictures plus the add tile). With 6 items
        // it returns 6 and no add tile.
        if(list.size()<selectMax){
            return list.size()+1;
        }else{
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra trailing slot has a position equal to list.size(), so only that slot is
        // the add tile.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dj_scxd_grid_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvAdd;
        private ImageView mIvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvAdd = itemView.findViewById(R.id.iv_add);
            mIvDel = itemView.findViewById(R.id.iv_del);
        }
    }

    private boolean isShowAddItem(int position) {
        // Both branches give list.size(). With an empty list the only row is position 0, and it is
        // the add tile.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //少于 selectMax 时，显示添加按钮
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile shows a fixed icon in the picture view. The delete icon is INVISIBLE
            // rather than GONE, so it keeps its layout space.
            holder.mIvAdd.setImageResource(R.mipmap.ic_dj_addimg);
            holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The index is read at tap time, not taken from the bound position, so it follows
                // the row after earlier removals. The guard drops taps on rows that no longer map
                // to a list entry.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    mOnDelPicClickListener.onDelPicClick(index);
                }
            });
            LocalMedia media = list.get(position);
            // A null item or an empty path clears the image and returns early. Because of this
            // return, the item click listener below is not attached for that row.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                holder.mIvAdd.setImageDrawable(null);
                return;
            }
            media.getChooseModel();
            Log.e(TAG, "onBindViewHolder: 原图地址::" + media.getPath() + ",压缩地址::" + media.getCompressPath());
            // The compressed path is used when it is non-null and non-empty, and the original path
            // is used otherwise. For example, a compress path of "" falls back to getPath().
            String path = !"".equals(media.getCompressPath()) && media.getCompressPath() != null ? media.getCompressPath()
                    : media.getPath();
            GlideUtils.loadImageView(holder.itemView.getContext(),path,holder.mIvAdd);
        }
        //item点击事件
        if (mItemClickListener != null) {
            // This is set for the add tile and for picture rows alike, and the position is read
            // when the tap happens.
            holder.itemView.setOnClickListener(v->{
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v);
            });
        }
    }

    //点击添加图片
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    //点击删除图片
    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }
    /**
     * Rows that were bound before this call get the listener only when they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }
}
