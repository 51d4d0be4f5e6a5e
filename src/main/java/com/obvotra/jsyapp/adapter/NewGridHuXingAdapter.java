/*
 * Shows a grid of entries, each with an image URL, a text and an area value, followed by an add
 * cell while there are fewer than selectMax entries. Each entry is kept in mData, and a parallel
 * LocalMedia list is edited through the same indexes by remove and clear. The add cell calls
 * onAddPicClickListener. A data cell's delete icon removes that entry from both lists and redraws.
 * An optional OnItemClickListener receives taps on any cell.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.PostXinFangfabuModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter需要继承RecyclerView.Adapter
 */
public class NewGridHuXingAdapter extends RecyclerView.Adapter<NewGridHuXingAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    /**
     * Both view types inflate the same layout and differ only in binding: TYPE_CAMERA marks the
     * trailing add cell and TYPE_PICTURE marks an entry.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Package-private, and indexed alongside mData by remove, clear and the delete icon.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    private List<PostXinFangfabuModel.HuxingBean> mData = new ArrayList<>();
    /**
     * With the default of 9, the add cell disappears once 9 entries are present.
     */
    private int selectMax = 9;
    /**
     * Drawable resource id shown in the add cell.
     */
    private int mAddImg = 0;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public NewGridHuXingAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int addImg) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mAddImg = addImg;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Appends exactly one bean but every media item in the given list, then redraws.
     */
    public void addModel(PostXinFangfabuModel.HuxingBean huxingBean, List<LocalMedia> localMediaList) {
        mData.add(huxingBean);
        this.localMediaList.addAll(localMediaList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes reach the adapter without any notify
     * call.
     */
    public List<PostXinFangfabuModel.HuxingBean> getModel() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }
    public List<LocalMedia> getData() {
        if (localMediaList == null) {
            return new ArrayList<>();
        }
        return localMediaList;
    }
    /**
     * Uses the same index in both lists, so the index must be valid in each or remove throws
     * IndexOutOfBoundsException.
     */
    public void remove(int index){
        if (mData!=null){
            mData.remove(index);
            localMediaList.remove(index);
            notifyDataSetChanged();
        }
    }
    public void clear(){
        if (mData!=null){
            mData.clear();
            localMediaList.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        // For example, 3 entries with selectMax 9 give 4 cells, the last being the add cell. With
        // 9 entries there are 9 cells and no add cell.
        if (mData.size() < selectMax) {
            return mData.size() + 1;
        } else {
            return mData.size();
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
        View view = mInflater.inflate(R.layout.item_huxing, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The add cell is the position just past the last entry, and that position only exists when
     * getItemCount added the extra cell. The ternary yields mData.size() in both cases.
     */
    private boolean isShowAddItem(int position) {
        int size = mData.size() == 0 ? 0 : mData.size();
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
            // INVISIBLE hides the delete icon but keeps its space, so the add cell lines up with
            // the data cells.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.tv_huxing.setVisibility(View.GONE);
            holder.tv_huxing_miamji.setVisibility(View.GONE);
            holder.tv_add.setBackgroundResource(R.drawable.bg_e8e8e8_r5);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The index check uses the holder's current adapter position. The removal itself takes
            // the position captured at bind time from both lists, then redraws.
            holder.mIvDel.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && mData.size() > index) {
                    mData.remove(position);
                    localMediaList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // A data cell is filled only when its bean exists and has an image URL. Otherwise the
            // method returns before the item click listener is attached, and the views keep
            // whatever the recycled holder showed before.
            if (mData.get(position) != null && !TextUtils.isEmpty(mData.get(position).getHuxing_url())) {


                GlideUtils.loadImageView(holder.itemView.getContext(), mData.get(position).getHuxing_url(), holder.mImg);

                holder.tv_add.setVisibility(View.GONE);
                holder.tv_huxing.setVisibility(View.VISIBLE);
                holder.tv_huxing_miamji.setVisibility(View.VISIBLE);
                holder.tv_huxing.setText(StringUtil.checkStringBlank(mData.get(position).getHuxing_msg()));
                // The area gets a ㎡ suffix, so "89" becomes "89㎡".
                holder.tv_huxing_miamji.setText(StringUtil.checkStringBlank(mData.get(position).getHuxing_mianji()) + "㎡");

            } else {
                return;
            }
        }
        // The add cell also reaches this line, so taps on it go to this listener as well as to the
        // image's own add listener.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v);
            });
        }
    }

    /**
     * Only cells bound after this call get the listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Both cell types use these same views, and binding switches their visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;
        TextView tv_add, tv_huxing, tv_huxing_miamji;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tv_add = view.findViewById(R.id.tv_add);
            tv_huxing = view.findViewById(R.id.tv_huxing);
            tv_huxing_miamji = view.findViewById(R.id.tv_huxing_miamji);
        }
    }
}
