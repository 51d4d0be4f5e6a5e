/*
 * A RecyclerView adapter for an image-picking grid: it shows the chosen LocalMedia items and,
 * while fewer than selectMax are chosen, one extra "add" tile after the last image. The adapter
 * does not change the list on a click. The add tile calls onAddPicClickListener, and a delete icon
 * calls onDelPicClickListener with the row index, so the owner must update the list and notify.
 * Each picture tile loads its compressed path if one is set, otherwise its original path, through
 * GlideUtils. An optional OnItemClickListener receives taps on whole tiles.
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

public class BzGridImageAdapter extends RecyclerView.Adapter<BzGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * setList replaces this reference with the caller's list and does not copy it, so the caller
     * and the adapter share one list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of 9. Once the list holds this many items, the add tile is no longer counted.
     */
    private int selectMax = 9;

    /**
     * 删除图片按钮
     */
    private onDelPicClickListener mOnDelPicClickListener;

    /**
     * 选择图片按钮
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public BzGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener onDelPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDelPicClickListener = onDelPicClickListener;
    }

    //设置选择的最大数
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Returns a new empty list when list is null, so callers can iterate the result without a null
     * check.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Does not call any notify method. The caller has to refresh the adapter after removing a row.
     */
    public void remove(int position) {
        if (list != null) {
            list.remove(position);
        }

    }

    public void clear() {
        if (list != null) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        //如果已经达到选择的最大数量 最后一项不显示“添加”按钮
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * 根据 position来 判断 item 的类型
     */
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
        // Both view types use the same layout. onBindViewHolder tells them apart by type and
        // changes only the image and the delete icon.
        View view = mInflater.inflate(R.layout.bz_scpj_grid_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 判断该位置是否为“添加”按钮
     */
    private boolean isShowAddItem(int position) {
        // The add tile is the position one past the last image, so it is position 0 when the list
        // is empty. When the list is full the count never reaches that position, so no add tile is
        // bound.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_addimg_sc);
            //选择相册或者照相
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            //如果是加号，几不需要显示删除按钮
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            //其它状态的提示内容
            holder.mIvDel.setVisibility(View.VISIBLE);
            //删除按钮
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read when the icon is clicked, not when the row is bound. It is
                // passed on only while it still falls inside the list, so a row that is moving or
                // already removed reports nothing.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    //删除
                    mOnDelPicClickListener.onDelPicClick(index);
                }
            });

            LocalMedia media = list.get(position);

            // A missing item or an empty path clears the image and returns early. In that case
            // this bind does not attach the whole-tile click listener below.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                holder.mImg.setImageDrawable(null);
                return;
            }

            media.getChooseModel();
            Log.e(TAG, "onBindViewHolder: 原图地址::" + media.getPath() + ",压缩地址::" + media.getCompressPath());
            //有压缩图时优先显示压缩图
            String path = "";
            // An empty or null compressPath falls back to the original path.
            if (!"".equals(media.getCompressPath()) && media.getCompressPath() != null) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            //然后设置图片到指定的 ImageView

            GlideUtils.loadImageView(holder.itemView.getContext(), path, holder.mImg);

        }
        // Attached to both the add tile and picture tiles. The index is read at click time and is
        // not checked against NO_POSITION.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                mItemClickListener.onItemClick(index, v);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 删除图片按钮的点击监听
     */
    public interface onDelPicClickListener {
        public void onDelPicClick(int position);
    }

    /**
     * 选择图片、视频的按钮点击
     */
    public interface onAddPicClickListener {
        public void onAddPicClick();
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
