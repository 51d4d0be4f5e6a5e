/*
 * Lists members, each with a photo, a name, an identity label and a short introduction. The
 * Viewable supplies the activity used for image loading. Members are set with newsItems, added
 * with addItems and removed with remove, and each change rebinds every row. A second constructor
 * also stores an OnItemReadListener next to the Viewable.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZbmemberModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhibumemberAdapter extends RecyclerView.Adapter<ZhibumemberAdapter.ZhibumemberAdapterViewHolder> {

    private Viewable viewable;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private OnItemReadListener onItemReadClick;

    public interface OnItemReadListener {
        void onItemReadClick(int position, ZbmemberModel.DataBean bean);
    }

    private List<ZbmemberModel.DataBean> mData = new ArrayList<>();

    public ZhibumemberAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public ZhibumemberAdapter(Viewable viewable, OnItemReadListener onItemReadClick) {
        this.viewable = viewable;
        this.onItemReadClick = onItemReadClick;
    }

    class ZhibumemberAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadZbCy;
        private TextView mTvNameZbCy;
        private TextView mTvTypeZbCy;
        private TextView mTvDescribeZbCy;

        /**
         * onCreateViewHolder always passes true, so all four views are looked up.
         */
        ZhibumemberAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mIvHeadZbCy = (ImageView) view.findViewById(R.id.iv_head_zb_cy);
                mTvNameZbCy = (TextView) view.findViewById(R.id.tv_name_zb_cy);
                mTvTypeZbCy = (TextView) view.findViewById(R.id.tv_type_zb_cy);
                mTvDescribeZbCy = (TextView) view.findViewById(R.id.tv_describe_zb_cy);
            }
        }
    }

    @Override
    public ZhibumemberAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZhibumemberAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zhibu_member, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(ZhibumemberAdapterViewHolder viewHolder, final int position) {
        ZbmemberModel.DataBean bean = mData.get(position);

        // ic_zbcy_zanwei is the default image GlideUtils receives for a member with no photo.
        GlideUtils.loadImageView(viewable.getTargetActivity(), StringUtil.checkStringBlank(bean.getDangyuan_img()), R.mipmap.ic_zbcy_zanwei, viewHolder.mIvHeadZbCy);
        viewHolder.mTvNameZbCy.setText(StringUtil.checkStringBlank(bean.getUsername()));
        viewHolder.mTvTypeZbCy.setText(StringUtil.checkStringBlank(bean.getIdentify_name()));
        // A blank introduction shows "简介：暂无简介". Otherwise the text is "简介：" followed by the
        // introduction, unchanged.
        String jianjie = "简介：" + (StringUtil.isBlank(bean.getGeren_intro()) ? "暂无简介" : bean.getGeren_intro());
        viewHolder.mTvDescribeZbCy.setText(jianjie);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The list shrinks by one and every row is rebound with notifyDataSetChanged.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Returns the list the adapter displays, so callers see later changes made to it.
     */
    public List<ZbmemberModel.DataBean> getData() {
        return mData == null ? new ArrayList<>() : mData;
    }

    /**
     * Clears before adding, so earlier rows disappear. addItems instead appends after them.
     */
    public void newsItems(List<ZbmemberModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<ZbmemberModel.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
