/*
 * Shows YingsouModel.DataBean.ListBean items, one item_yingsou row each with a name and a total
 * price. Taps on a row's info view and action view go to two caller-supplied listeners, each given
 * the row's item. The list changes only through newsItems (replace), addItems (append) and remove
 * (by index), and each calls notifyDataSetChanged so every row is bound again.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YingsouModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YingsouAdapter extends RecyclerView.Adapter<YingsouAdapter.YingsouViewHolder> {

    private Viewable viewable;
    private List<YingsouModel.DataBean.ListBean> mData = new ArrayList<>();


    /**
     * Neither listener is null-checked when its view is tapped, so both must be non-null.
     */
    public YingsouAdapter(Viewable viewable, OnItemckinfoListener mOnItemckinfoClick, OnItemczListener mOnItemczClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = mOnItemckinfoClick;
        this.mOnItemczClick = mOnItemczClick;
    }


    @Override
    public YingsouAdapter.YingsouViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated unattached, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yingsou, viewGroup, false);
        // true makes the holder find its views; without it the fields stay null and binding fails.
        return new YingsouAdapter.YingsouViewHolder(view, true);
    }

    private OnItemckinfoListener mOnItemckinfoClick;

    public interface OnItemckinfoListener {
        void onItemckinfoClick(YingsouModel.DataBean.ListBean model);
    }

    private OnItemczListener mOnItemczClick;
    public interface OnItemczListener {
        void onItemczClick(YingsouModel.DataBean.ListBean model);
    }

    @Override
    public void onBindViewHolder(@NonNull final YingsouAdapter.YingsouViewHolder holder, final int i) {
        //在这里对控件进行操作
        final YingsouModel.DataBean.ListBean dataBean = mData.get(i);

        holder.mTvWlDanwei.setText(StringUtil.checkStringBlank(dataBean.getDanwei_name()));
        // The "" prefix turns the price into text, so it cannot be read as a string resource id.
        holder.mTvYsJine.setText(""+ StringUtil.getBigDecimal(dataBean.getTotal_price()));

        //查看信息
        holder.mTvCkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemckinfoClick.onItemckinfoClick(dataBean);
            }
        });
        //操作
        holder.mTvCaoZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same bound item to the action listener.
                mOnItemczClick.onItemczClick(dataBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    //移除后刷新
    public void remove(int position) {
        // An out-of-range index throws IndexOutOfBoundsException before any refresh.
        mData.remove(position);
        notifyDataSetChanged();
    }

    //刷新新数据
    public void newsItems(List<YingsouModel.DataBean.ListBean> mData) {
        // Clear then addAll gives replace semantics. A null list throws after the clear and leaves
        // the adapter empty.
        this.mData.clear();
        this.mData.addAll(mData);
        // Logs the new count at error level under the tag "newsItems: ".
        Log.e("newsItems: ", this.mData.size() + "***");
        notifyDataSetChanged();

    }

    //添加更多数据
    public void addItems(List<YingsouModel.DataBean.ListBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    //ViewHolder
    class YingsouViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvWlDanwei;
        private TextView mTvYsJine;
        private TextView mTvCkInfo;
        private TextView mTvCaoZuo;

        /**
         * The flag only decides whether the four child views are looked up.
         */
        YingsouViewHolder(View view, boolean attachToRoot) {
            super(view);
            if (attachToRoot) {
                mTvWlDanwei = (TextView) view.findViewById(R.id.tv_wl_danwei);
                mTvYsJine = (TextView) view.findViewById(R.id.tv_ys_jine);
                mTvCkInfo = (TextView) view.findViewById(R.id.tv_ck_info);
                mTvCaoZuo = (TextView) view.findViewById(R.id.tv_cao_zuo);
            }
        }
    }
}
