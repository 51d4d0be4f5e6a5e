/*
 * Shows YingsouModel.DataBean.ListBean items in item_yingsou_yue rows, each with a name and a
 * total price. Each row offers one tap, on the info view, and it goes to the listener given at
 * construction. newsItems replaces the data, addItems appends and remove drops one index; each
 * ends with notifyDataSetChanged, so every row is bound again.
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

public class YingsouyueAdapter extends RecyclerView.Adapter<YingsouyueAdapter.YingsouyueViewHolder> {

    private Viewable viewable;
    private List<YingsouModel.DataBean.ListBean> mData = new ArrayList<>();


    /**
     * The listener is called without a null check, so it must be non-null once rows can be tapped.
     */
    public YingsouyueAdapter(Viewable viewable, OnItemckinfoListener mOnItemckinfoClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = mOnItemckinfoClick;
    }


    @Override
    public YingsouyueAdapter.YingsouyueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated unattached, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yingsou_yue, viewGroup, false);
        // true is needed for the holder to fill its view fields before the first bind.
        return new YingsouyueAdapter.YingsouyueViewHolder(view, true);
    }

    private OnItemckinfoListener mOnItemckinfoClick;

    public interface OnItemckinfoListener {
        void onItemckinfoClick(YingsouModel.DataBean.ListBean model);
    }

    public interface OnItemczListener {
        void onItemczClick(YingsouModel.DataBean.ListBean model);
    }

    @Override
    public void onBindViewHolder(@NonNull final YingsouyueAdapter.YingsouyueViewHolder holder, final int i) {
        //在这里对控件进行操作
        final YingsouModel.DataBean.ListBean dataBean = mData.get(i);

        holder.mTvWlDanwei.setText(StringUtil.checkStringBlank(dataBean.getDanwei_name()));
        // The "" prefix keeps the price as text rather than a value setText could take as a
        // resource id.
        holder.mTvYsJine.setText(""+ StringUtil.getBigDecimal(dataBean.getTotal_price()));

        //查看信息
        holder.mTvCkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemckinfoClick.onItemckinfoClick(dataBean);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    //移除后刷新
    public void remove(int position) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        mData.remove(position);
        notifyDataSetChanged();
    }

    //刷新新数据
    public void newsItems(List<YingsouModel.DataBean.ListBean> mData) {
        // Replaces the contents. A null argument throws after the clear and leaves the list empty.
        this.mData.clear();
        this.mData.addAll(mData);
        // Logs the resulting count at error level under the tag "newsItems: ".
        Log.e("newsItems: ", this.mData.size() + "***");
        notifyDataSetChanged();

    }

    //添加更多数据
    public void addItems(List<YingsouModel.DataBean.ListBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    //ViewHolder
    class YingsouyueViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvWlDanwei;
        private TextView mTvYsJine;
        private TextView mTvCkInfo;

        /**
         * The flag only gates the three view lookups.
         */
        YingsouyueViewHolder(View view, boolean attachToRoot) {
            super(view);
            if (attachToRoot) {
                mTvWlDanwei = (TextView) view.findViewById(R.id.tv_wl_danwei);
                mTvYsJine = (TextView) view.findViewById(R.id.tv_ys_jine);
                mTvCkInfo = (TextView) view.findViewById(R.id.tv_ck_info);
            }
        }
    }
}
