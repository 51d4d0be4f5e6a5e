/*
 * Lays out picked images (LocalMedia) in a grid with a trailing add cell while fewer than
 * selectMax are present. The add cell calls the add listener. Each picture cell shows a delete
 * icon that reports its current position to the delete listener, and it loads the compressed path
 * when one exists. The adapter holds the caller's list by reference. remove does not redraw, so
 * removing an image and notifying the adapter is up to the caller.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageScAdapter extends RecyclerView.Adapter<GridImageScAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * View type for the trailing add cell; both types inflate the same sc_grid_item layout and
     * differ only in what is bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of 6: while the list is smaller than this, one extra add cell is appended.
     */
    private int selectMax = 6;
    /**
     * Defaults that the longer constructors replace.
     */
    private int mDelDrw = R.mipmap.ic_del_gray;
    private int mAddDrw = R.mipmap.ic_addimg_sc;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final onDelPicClickListener mOnDelPicClickListener;
    private OnItemClickListener mItemClickListener;     // item事件

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {

        void onAddPicClick();
    }
    /**
     * 点击删除图片
     */
    public interface onDelPicClickListener {

        void onDelPicClick(int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvAddSc;
        private final ImageView mIvDelSc;

        public ViewHolder(View view) {
            super(view);
            mIvAddSc = view.findViewById(R.id.iv_add_sc);
            mIvDelSc = view.findViewById(R.id.iv_del_sc);
        }
    }

    /**
     * Sets both the delete and add icons; the next two constructors keep the default delete icon,
     * or both default icons.
     */
    public GridImageScAdapter(Context context, int delDrw,int addDrw, onAddPicClickListener mAddPicClickListener,onDelPicClickListener delPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mDelDrw = delDrw;
        mAddDrw = addDrw;
        mOnAddPicClickListener = mAddPicClickListener;
        mOnDelPicClickListener = delPicClickListener;
    }

    public GridImageScAdapter(Context context, int addDrw, onAddPicClickListener mAddPicClickListener,onDelPicClickListener delPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mAddDrw = addDrw;
        mOnAddPicClickListener = mAddPicClickListener;
        mOnDelPicClickListener = delPicClickListener;
    }

    public GridImageScAdapter(Context context, onAddPicClickListener mAddPicClickListener,onDelPicClickListener delPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = mAddPicClickListener;
        mOnDelPicClickListener = delPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself rather than a copy, so remove and clear also change the caller's
     * list.
     */
    public void setDataList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Never returns null; when no list is set, it returns a new empty list that is not attached to
     * the adapter.
     */
    public List<LocalMedia> getData() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
    /**
     * Removes without notifying, so the caller must notify the adapter afterwards; an index out of
     * range throws from List.remove.
     */
    public void remove(int i) {
        if (list!=null){
            list.remove(i);
        }
    }

    /**
     * Unlike remove, this redraws right away, leaving only the add cell.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            GridImageScAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 6, three images give 4 cells (the last is the add cell), while six images
        // give 6 cells and no add cell.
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
        View view = mInflater.inflate(R.layout.sc_grid_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // The add cell is at index list.size(), which exists only when getItemCount added one;
        // when the list is full no position reaches size, so every cell is a picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(GridImageScAdapter.ViewHolder holder, int position) {
        // The delete icon is set on both cell types so the add cell's icon matches even though it
        // is hidden.
        holder.mIvDelSc.setImageResource(mDelDrw);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mIvAddSc.setImageResource(mAddDrw);
            holder.mIvAddSc.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the add cell the same size as the picture cells.
            holder.mIvDelSc.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDelSc.setVisibility(View.VISIBLE);
            holder.mIvDelSc.setOnClickListener(v -> {
                // Reads the live position at tap time, since the bound position can be stale after
                // removals; taps on detached holders or past the list end are dropped.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition != RecyclerView.NO_POSITION && list.size() > bindingAdapterPosition) {
                    mOnDelPicClickListener.onDelPicClick(bindingAdapterPosition);
                }
            });
            LocalMedia media = list.get(position);
            // A null media or empty path clears the image and returns early, so the item click
            // handler below is not set for this cell.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                holder.mIvAddSc.setImageDrawable(null);
                return;
            }
            // 有压缩路径时优先使用压缩路径，否则使用原图
            String path;
            // The compressed path wins when present; otherwise the original path is loaded.
            if (StringUtil.isBlank(media.getCompressPath())) {
                path = media.getPath();
            } else {
                path = media.getCompressPath();
            }

            GlideUtils.loadImageView(holder.itemView.getContext(), path, holder.mIvAddSc);

        }
        // Set only when a listener was registered before this bind, and the add cell receives it
        // too.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time and may be RecyclerView.NO_POSITION if the
                // holder is no longer bound.
                int adapterPosition = holder.getBindingAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v);
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
