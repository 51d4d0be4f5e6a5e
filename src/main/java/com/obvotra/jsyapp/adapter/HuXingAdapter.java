/*
 * Shows each HuxingBean as a RecyclerView row with its image, its message text and an area
 * followed by ㎡. A tap hands the listener the tapped index plus a LocalMedia list built from every
 * entry. The list is filled either by newModel, which adopts the caller's list, or one item at a
 * time by addModel; clear empties whichever list is current. The delete icon and add label in the
 * item layout are hidden on every bind, so each row shows an entry.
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
import com.obvotra.jsyapp.bean.XinFangDetailModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HuXingAdapter extends RecyclerView.Adapter<HuXingAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * newModel swaps this reference for the caller's list, so from then on addModel and clear
     * change that caller-owned list directly.
     */
    private List<XinFangDetailModel.DataBean.HuxingBean> mData = new ArrayList<XinFangDetailModel.DataBean.HuxingBean>();

    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onDetailClick(int postion, List<LocalMedia> selectList);
    }

    //创建Adapter的构造方法
    public HuXingAdapter(Context mContext, OnItemListener listener) {
        mInflater = LayoutInflater.from(mContext);
        onItemListener = listener;
    }

    /**
     * Adds one entry after the last row and redraws every row.
     */
    public void addModel(XinFangDetailModel.DataBean.HuxingBean info) {
        mData.add(info);
        notifyDataSetChanged();
    }

    public void newModel(List<XinFangDetailModel.DataBean.HuxingBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place; after newModel this also empties the list the caller
     * passed in.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    //onCreateViewHolder()方法--创建RecyclerView需要Item布局，然后传入到ViewHolder中，由onBindViewHolder()方法去处理Item中TextView值的变化。
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_huxing, parent, false);//加载创建的Item布局文件，false表示不直接添加到parent中
        ViewHolder viewHolder = new ViewHolder(view);//由于在这个方法中是不进行赋值的，需要传到ViewHolder处理
        return viewHolder;
    }

    //onBindViewHolder传入ViewHolder，使用onCreateViewHolder中创建的布局文件，处理数据。
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mIvDel.setVisibility(View.GONE);
        // The image is loaded from the raw huxing_url value, while the tap handler below builds
        // full addresses by putting a fixed host prefix in front of the same value.
        GlideUtils.loadImageViewHfw(holder.itemView.getContext(), mData.get(position).getHuxing_url(), holder.mImg);
        holder.tv_add.setVisibility(View.GONE);
        holder.tv_huxing.setVisibility(View.VISIBLE);
        holder.tv_huxing_miamji.setVisibility(View.VISIBLE);
        holder.tv_huxing.setText(StringUtil.checkStringBlank(mData.get(position).getHuxing_msg()));
        holder.tv_huxing_miamji.setText(StringUtil.checkStringBlank(mData.get(position).getHuxing_mianji()) + "㎡");
        holder.itemView.setOnClickListener(view -> {
            // A fresh list is built on each tap, one LocalMedia per entry in list order, so its
            // indexes line up with row positions. With three entries and a tap on the second row,
            // the listener gets position 1 and three LocalMedia objects.
            List<LocalMedia> mList = new ArrayList<>();
            for (XinFangDetailModel.DataBean.HuxingBean t : mData) {
                LocalMedia localMedia = new LocalMedia();
                // The path and the compress path get the same value: the fixed host prefix
                // followed by the entry's huxing_url.
                localMedia.setCompressPath("http://img.media-host.example/" + t.getHuxing_url());
                localMedia.setPath("http://img.media-host.example/" + t.getHuxing_url());
                mList.add(localMedia);
            }
            onItemListener.onDetailClick(position, mList);
        });
    }

    @Override
    public int getItemCount() {//返回RecyclerView需要显示Item的数量，一般是检测数据的数量，根据数量而变化
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;
        TextView tv_add;
        TextView tv_huxing;
        TextView tv_huxing_miamji;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.fiv);
            mIvDel = (ImageView) itemView.findViewById(R.id.iv_del);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_huxing = (TextView) itemView.findViewById(R.id.tv_huxing);
            tv_huxing_miamji = (TextView) itemView.findViewById(R.id.tv_huxing_miamji);
        }
    }
}
