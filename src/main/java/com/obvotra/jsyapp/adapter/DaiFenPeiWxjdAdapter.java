/*
 * Lists records as RecyclerView rows showing creation time, organ name and description. Data
 * enters through newsItems, addItems or clear and leaves through remove, and each call is followed
 * by a full refresh. The single assign button passes the row position and the whole bound bean to
 * OnItemListener, so the host gets every field without looking the row up again.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待分配
 **/
public class DaiFenPeiWxjdAdapter extends RecyclerView.Adapter<DaiFenPeiWxjdAdapter.ViewHolder> {

    private List<WxjdBean.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener onItemListener;

    /**
     * A negative index is skipped; one at or past the size still throws from List.remove.
     */
    public void remove(int i) {
        if (i < 0)
            return;
        mData.remove(i);
        notifyDataSetChanged();
    }

    public List<WxjdBean.DataBean> getData() {
        return mData;
    }

    public void newsItems(List<WxjdBean.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<WxjdBean.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public DaiFenPeiWxjdAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    /**
     * bean is the same object held in mData, not a copy, so changes the listener makes are seen by
     * later binds.
     */
    public interface OnItemListener {
        void onItemClick(int position, WxjdBean.DataBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTimeWxjd, mTvOrganWxjd, mTvContentWxjd, mTvFenpeiWxjd;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTimeWxjd = itemView.findViewById(R.id.tv_time_wxjd);
            mTvOrganWxjd = itemView.findViewById(R.id.tv_organ_wxjd);
            mTvContentWxjd = itemView.findViewById(R.id.tv_content_wxjd);
            mTvFenpeiWxjd = itemView.findViewById(R.id.tv_fenpei_wxjd);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity())
                .inflate(R.layout.item_daifenpei_wxjd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Fetched once and made final so the click listener can capture it. A click therefore
        // delivers the object bound here.
        final WxjdBean.DataBean dataBean = mData.get(position);
        // The time is formatted by StringUtil.getIntegerTime down to minutes.
        holder.mTvTimeWxjd.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvOrganWxjd.setText(StringUtil.checkStringBlank(dataBean.getOrgan_name()));
        holder.mTvContentWxjd.setText(StringUtil.checkStringBlank(dataBean.getDescribe()));
        holder.mTvFenpeiWxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
