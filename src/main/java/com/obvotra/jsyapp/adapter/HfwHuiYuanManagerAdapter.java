/*
 * Shows a list of member entries in a RecyclerView, one row per ListDTO with avatar, nickname and
 * mobile, and hands row taps back to the caller through OnItemListener. The screen pushes data in
 * with newsItems to replace the list or addItems to append to it, and each call redraws the whole
 * list. onBindViewHolder reads the current list by position. The Viewable supplies the activity
 * used for image loading.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerAdapter extends RecyclerView.Adapter<HfwHuiYuanManagerAdapter.HfwHuiYuanManagerViewHolder> {

    /**
     * Starts empty and is never reassigned, so callers change it only through newsItems, addItems
     * and remove.
     */
    private List<HfwHuiYuanManagerBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;

    public HfwHuiYuanManagerAdapter(Viewable viewable,OnItemListener onItemListener) {
        this.viewable = viewable;
        mOnItemListener = onItemListener;
    }

    @NonNull
    @Override
    public HfwHuiYuanManagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manager_hyt, viewGroup, false);
        return new HfwHuiYuanManagerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HfwHuiYuanManagerViewHolder viewHolder, int position) {
        final HfwHuiYuanManagerBean.DataDTO.ListDTO mode = mData.get(position);

        //相对路径时补全图片域名
        String logoImgPath = StringUtil.checkStringBlank(mode.getAvatar()).contains("http") ?
                StringUtil.checkStringBlank(mode.getAvatar()) : "http://img.imagehost.example/" + StringUtil.checkStringBlank(mode.getAvatar());
        // An avatar containing "http" anywhere is used unchanged; any other value is treated as a
        // relative path and prefixed with the image host, so "a/b.png" becomes that host followed
        // by "a/b.png". The mipmap resource ic_moren_touxiang is passed along with the path.
        GlideUtils.loadImageViewToxiang(viewable.getTargetActivity(), logoImgPath, R.mipmap.ic_moren_touxiang,viewHolder.ivHeadHyManagerItem);

        viewHolder.tvTitleHyManagerItem.setText(StringUtil.checkStringBlank(mode.getNick_name()));
        viewHolder.tvTelHyManagerItem.setText(StringUtil.checkStringBlank(mode.getMobile()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from this bind, and mode is the row's own
                // DTO; both go to the listener.
                mOnItemListener.onDetailClick(position,mode);
            }
        });
    }

    /**
     * Removes by list index and refreshes every row rather than animating the single removal.
     */
    public void remove(int position){
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the whole list with the given entries; addItems below appends to the end instead.
     */
    public void newsItems(List<HfwHuiYuanManagerBean.DataDTO.ListDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<HfwHuiYuanManagerBean.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class HfwHuiYuanManagerViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadHyManagerItem;
        private TextView tvTitleHyManagerItem;
        private TextView tvTelHyManagerItem;
        private ImageView iv1;

        HfwHuiYuanManagerViewHolder(@NonNull View itemView) {
            super(itemView);

            ivHeadHyManagerItem = itemView.findViewById(R.id.iv_head_hy_manager_item);
            iv1 = itemView.findViewById(R.id.iv1);
            tvTitleHyManagerItem = itemView.findViewById(R.id.tv_title_hy_manager_item);
            tvTelHyManagerItem = itemView.findViewById(R.id.tv_tel_hy_manager_item);
        }
    }

    public interface OnItemListener {
        void onDetailClick(int position ,HfwHuiYuanManagerBean.DataDTO.ListDTO item);
    }
}
