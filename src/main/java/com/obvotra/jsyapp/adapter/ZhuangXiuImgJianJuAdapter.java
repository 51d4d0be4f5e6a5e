/*
 * Shows a grid of chosen images followed by an add cell while fewer than selectMax images are
 * present. The add cell shows the mAddImg resource and calls the add listener. Each image cell
 * shows the compressed path when present, or else the original path, and has a delete button that
 * reports the holder's current position to the delete listener. The adapter never removes an image
 * on a delete tap; the owner changes the shared list given to setList and refreshes.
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
 * @Description：图片九宫格适配器
 */
public class ZhuangXiuImgJianJuAdapter extends
        RecyclerView.Adapter<ZhuangXiuImgJianJuAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE marks an image cell; they are returned by
     * getItemViewType.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDelPicClickListener mOnDelPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of nine images; once the list reaches this size the add cell is no longer
     * counted.
     */
    private int selectMax = 9;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Drawable resource id shown in the add cell, set by the constructor.
     */
    private int mAddImg = 0;

    public ZhuangXiuImgJianJuAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener mOnDelPicClickListener, int mAddImg) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDelPicClickListener = mOnDelPicClickListener;
        this.mAddImg = mAddImg;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object rather than a copy, and it must not be null because
     * getItemCount reads its size directly.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * For a null list this returns a new empty list that is not stored.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes without notifying, so the grid shows the change only after a later notify call.
     */
    public void remove(int position) {
        if (list != null) {
            list.remove(position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell is counted for the add button below the limit. Example: with selectMax 9,
        // four images give five cells and nine images give nine.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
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
        View view = mInflater.inflate(R.layout.item_zhuangxiu_img_jianju, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //显示添加按钮
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add cell is the position just after the last image; when the list is full that
        // position is beyond getItemCount, so no add cell appears.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(mAddImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });

            // INVISIBLE hides the delete button on the add cell while keeping its layout space.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener((v) -> {
                // The position is read at tap time instead of the bound position, so earlier
                // removals do not point the delete at the wrong image; stale or out-of-range
                // positions are ignored.
                int position1 = holder.getAdapterPosition();
                if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                    mOnDelPicClickListener.onDelPicClick(position1);
                }
            });
            LocalMedia media = list.get(position);
            // A null entry or empty path clears the image and returns early, which also skips the
            // item click setup below.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                holder.mImg.setImageDrawable(null);
                return;
            }
            media.getChooseModel();

            Log.e("PictureSelector", "onBindViewHolder: " + "原图地址::" + media.getPath()
                    + ","
                    + "压缩地址::" + media.getCompressPath());
            String path = "";

            // 有可能本地图片
            path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media
                    .getPath();

            GlideUtils.loadImageView(holder.itemView.getContext(), path, holder.mImg);

        }
        // An item click listener is attached only if one was registered before this bind.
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
        ImageView mImg;
        ImageView mIvDel;


        public ViewHolder(View view) {
            super(view);

            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 自定义添加图片点击事件回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }
}
