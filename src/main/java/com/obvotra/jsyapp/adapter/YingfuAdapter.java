/*
 * Shows YingfuModel.DataBean.ListBean items, one item_yingfu row each with a name and a total
 * price. Two taps per row are handed to the listeners given at construction: one for the info view
 * and one for the action view. newsItems replaces the data, addItems appends and remove drops one
 * index; each then calls notifyDataSetChanged so every row is bound again.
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
import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YingfuAdapter extends RecyclerView.Adapter<YingfuAdapter.YingfuViewHolder> {

    private Viewable viewable;
    private List<YingfuModel.DataBean.ListBean> mData = new ArrayList<>();


    /**
     * Both listeners are called from click handlers without a null check, so each must be non-null
     * if its view can be tapped.
     */
    public YingfuAdapter(Viewable viewable, OnItemckinfoListener mOnItemckinfoClick, OnItemczListener mOnItemczClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = mOnItemckinfoClick;
        this.mOnItemczClick = mOnItemczClick;
    }


    @Override
    public YingfuAdapter.YingfuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yingfu, viewGroup, false);
        // Passing true is what makes the holder look its views up. With false the fields stay null
        // and onBindViewHolder would throw.
        return new YingfuAdapter.YingfuViewHolder(view, true);
    }

    private OnItemckinfoListener mOnItemckinfoClick;

    public interface OnItemckinfoListener {
        void onItemckinfoClick(YingfuModel.DataBean.ListBean model);
    }

    private OnItemczListener mOnItemczClick;
    public interface OnItemczListener {
        void onItemczClick(YingfuModel.DataBean.ListBean model);
    }

    @Override
    public void onBindViewHolder(@NonNull final YingfuAdapter.YingfuViewHolder holder, final int i) {
        //在这里对控件进行操作
        final YingfuModel.DataBean.ListBean dataBean = mData.get(i);

        holder.mTvWlDanwei.setText(StringUtil.checkStringBlank(dataBean.getDanwei_name()));
        // Prefixing "" turns getBigDecimal's result into text, so setText never treats it as a
        // string resource id.
        holder.mTvYfJine.setText(""+ StringUtil.getBigDecimal(dataBean.getTotal_price()));

        //付款信息
        holder.mTvFkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound item straight to the caller; the adapter does nothing else on
                // this tap.
                mOnItemckinfoClick.onItemckinfoClick(dataBean);
            }
        });

        holder.mTvCaoZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handled the same way as the info tap, but through the second listener.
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
        // An index outside 0..size-1 throws IndexOutOfBoundsException and the list stays
        // unchanged.
        mData.remove(position);
        notifyDataSetChanged();
    }

    //刷新新数据
    public void newsItems(List<YingfuModel.DataBean.ListBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        // Logs the new item count at error level with the tag "newsItems: ".
        Log.e("newsItems: ", this.mData.size() + "***");
        notifyDataSetChanged();

    }

    //添加更多数据
    public void addItems(List<YingfuModel.DataBean.ListBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    //ViewHolder
    class YingfuViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvWlDanwei;
        private TextView mTvYfJine;
        private TextView mTvFkInfo;
        private TextView mTvCaoZuo;

        /**
         * This flag only decides whether the four views are looked up here. It is separate from
         * the inflater's own attachToRoot argument.
         */
        YingfuViewHolder(View view, boolean attachToRoot) {
            super(view);
            if (attachToRoot) {
                mTvWlDanwei = (TextView) view.findViewById(R.id.tv_wl_danwei);
                mTvYfJine = (TextView) view.findViewById(R.id.tv_yf_jine);
                mTvFkInfo = (TextView) view.findViewById(R.id.tv_fk_info);
                mTvCaoZuo = (TextView) view.findViewById(R.id.tv_cao_zuo);


            }
        }
    }
}
