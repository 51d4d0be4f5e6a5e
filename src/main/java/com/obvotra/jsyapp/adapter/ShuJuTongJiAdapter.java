/*
 * Renders dining-hall statistics rows showing school name, dining hall name and order price.
 * Tapping a row's info text sends the hall id and a "hall(school)" label to the OnItemListener.
 * Callers replace, extend or clear the list, and each change redraws every row. Row views are
 * inflated from the activity supplied by the Viewable, so it must return a live activity whenever
 * rows are created.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.QiyeTongjiListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShuJuTongJiAdapter extends RecyclerView.Adapter<ShuJuTongJiAdapter.ViewHolder> {
    private Viewable viewable;
    private List<QiyeTongjiListModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener onItemListener;

    public ShuJuTongJiAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    /**
     * 重置数据
     *
     * @param items
     */
    public void newsItems(List<QiyeTongjiListModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     *
     * @param items
     */
    public void addItems(List<QiyeTongjiListModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Viewable's activity rather than the parent's context, using the parent
        // only for layout params.
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_shuju_tongji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QiyeTongjiListModel.DataBean.ListBean listBean = mData.get(position);
        String xuexiaoName = StringUtil.checkStringBlank(listBean.getOrgan_name());
        String shitangName = StringUtil.checkStringBlank(listBean.getDining_hall_name());
        String price = StringUtil.checkStringBlank(listBean.getOrder_price());

        // Each field gets a fixed Chinese label. The price gets a yuan sign, so an order price of
        // "12.50" shows as "￥12.50".
        holder.mTvSchool.setText("学校名称:" + xuexiaoName);
        holder.mTvShitang.setText("食堂名称:" + shitangName);
        holder.mTvPrice.setText("￥" + price);

        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mData when the tap happens, using the position captured at bind. For a
                // hall "一食堂" in "实验小学" the label is "一食堂(实验小学)", and the id and both names each
                // pass through StringUtil.checkStringBlank first.
                onItemListener.onItemClick(StringUtil.checkStringBlank(mData.get(position).getDining_hall_id()),
                        StringUtil.checkStringBlank(mData.get(position).getDining_hall_name()) + "(" +
                                StringUtil.checkStringBlank(mData.get(position).getOrgan_name()) + ")");
            }
        });

    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvSchool;
        private TextView mTvPrice;
        private TextView mTvShitang;
        private View mV1;
        private TextView mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSchool = itemView.findViewById(R.id.tv_school);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvShitang = itemView.findViewById(R.id.tv_shitang);
            mV1 = itemView.findViewById(R.id.v_1);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    public interface OnItemListener {
        /**
         * 点击item--一行条目
         *
         * @param diningHallId
         * @param diningHallName
         */
        void onItemClick(String diningHallId, String diningHallName);
    }

}
