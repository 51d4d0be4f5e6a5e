/*
 * Lists items by subject name and reports a tap on a row's click area with that row's bean. The
 * first row hides the mVXm view, and every other row shows it. The list changes through newsItems,
 * addItems and remove, and each of them calls notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XiangmuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换项目的
 */
public class XiangmuAdapter extends RecyclerView.Adapter<XiangmuAdapter.XiangmuAdapterViewHolder> {
    private static final String TAG = "XiangmuAdapter";
    /**
     * Backing list filled by copying, in newsItems and addItems.
     */
    private List<XiangmuModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemselxmListener mOnItemselxmListener;

    /**
     * The selection listener is called on tap without a null check.
     */
    public XiangmuAdapter(Viewable viewable, OnItemselxmListener mOnItemselxmListener) {
        this.viewable = viewable;
        this.mOnItemselxmListener = mOnItemselxmListener;
    }

    @Override
    public XiangmuAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        XiangmuAdapterViewHolder vh;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangmu, parent, false);
        // The true flag makes the holder find its three views.
        vh = new XiangmuAdapterViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(XiangmuAdapterViewHolder holder, int position) {
        final XiangmuModel.DataBean dataBean = mData.get(position);

        holder.mTvXmName.setText(StringUtil.checkStringBlank(dataBean.getSubject_name()));
        // Visibility is set on both branches, so a recycled holder never carries the first row's
        // hidden state to another row.
        if (position == 0) {
            holder.mVXm.setVisibility(View.GONE);
        } else {
            holder.mVXm.setVisibility(View.VISIBLE);
        }
        // Only the rl_xiangmu_click area reacts to taps, and it passes the bean captured at bind
        // time.
        holder.mRlXiangmuClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemselxmListener.onItemSelxmClick(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears, then copies the given items in, so the old rows are dropped.
     */
    public void newsItems(List<XiangmuModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<XiangmuModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * With hasViews false, the three views would stay null and binding would throw.
     */
    class XiangmuAdapterViewHolder extends RecyclerView.ViewHolder {
        private View mVXm;
        private TextView mTvXmName;
        private RelativeLayout mRlXiangmuClick;

        XiangmuAdapterViewHolder(View itemView, boolean hasViews) {
            super(itemView);
            if (hasViews) {
                mRlXiangmuClick = itemView.findViewById(R.id.rl_xiangmu_click);
                mVXm = itemView.findViewById(R.id.v_xm);
                mTvXmName = itemView.findViewById(R.id.tv_xm_name);
            }
        }
    }

    public interface OnItemselxmListener {
        /**
         * Receives the bean of the tapped row.
         */
        void onItemSelxmClick(XiangmuModel.DataBean dataBean);
    }
}
