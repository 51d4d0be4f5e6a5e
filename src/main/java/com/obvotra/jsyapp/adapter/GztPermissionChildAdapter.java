/*
 * Shows one level below GztPermissionAdapter, with each ChildrenDTO2 shown as an icon and an app
 * name in the same item_gzt_quanxian cell layout. newData copies a new list in and redraws the
 * grid. A tap on a cell hands its ChildrenDTO2 to the listener given to the constructor. That
 * listener is called without a check, so it has to be non-null.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GztPermissionChildAdapter extends RecyclerView.Adapter<GztPermissionChildAdapter.VIewHolder> {

    private Context mContext;
    /**
     * Holds the entries copied in by newData. The list object is created once in the constructor
     * and kept for the adapter's lifetime.
     */
    List<GZTModel.DataDTO.UserRoleDTO.ChildrenDTO.ChildrenDTO2> mData;

    private OnItemClickListener onItemListener;

    public GztPermissionChildAdapter(Context context, OnItemClickListener onitemlistener) {
        mContext = context;
        this.onItemListener = onitemlistener;
        mData = new ArrayList<>();
    }

    public void newData(List<GZTModel.DataDTO.UserRoleDTO.ChildrenDTO.ChildrenDTO2> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public VIewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VIewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gzt_quanxian, parent, false));
    }

    @Override
    public void onBindViewHolder(VIewHolder holder, int position) {
        final GZTModel.DataDTO.UserRoleDTO.ChildrenDTO.ChildrenDTO2 mChildrenDTO = mData.get(position);
        String img = StringUtil.checkStringBlank(mChildrenDTO.getIcon());
        // Icons follow the same rule as the parent level: a string without "http" gets the fixed
        // host base in front, so "y.png" becomes the base plus "y.png". A blank icon becomes the
        // base alone.
        if (!img.contains("http")){
            img = "https://img.photohost.example/"+img;
        }
        // R.mipmap.ic_home_placeholder goes to GlideUtils along with the address, the same as for
        // the parent level's cells.
        GlideUtils.loadImageView(mContext, img, R.mipmap.ic_home_placeholder, holder.mItemIcon);
        holder.mItemTxt.setText(StringUtil.checkStringBlank(mChildrenDTO.getApp_name()));
        // The listener captures the ChildrenDTO2 bound to this cell, not the position, so a tap
        // reports the object shown at the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(mChildrenDTO);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the size of the list built in the constructor, which is 0 before the first
        // newData call.
        return mData == null ? 0 : mData.size();
    }

    public class VIewHolder extends RecyclerView.ViewHolder {
        private ImageView mItemIcon;
        private TextView mTvUnreadNum;
        private TextView mTvUnread;
        private TextView mItemTxt;

        public VIewHolder(View itemView) {
            super(itemView);
            mItemIcon = (ImageView) itemView.findViewById(R.id.item_icon);
            mTvUnreadNum = (TextView) itemView.findViewById(R.id.tv_unread_num);
            mTvUnread = (TextView) itemView.findViewById(R.id.tv_unread);
            mItemTxt = (TextView) itemView.findViewById(R.id.item_txt);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(GZTModel.DataDTO.UserRoleDTO.ChildrenDTO.ChildrenDTO2 data);
    }
}
