/*
 * Shows balance records, each with its date, a signed amount and the balance after it, plus a
 * detail link that hands the whole record to the listener. The type field picks the sign: "1"
 * prefixes "+", "2" prefixes "-", and any other value blanks the amount. Callers replace, extend
 * or remove entries, and each change redraws the list.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YslwjlModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SkinfoAdapter extends RecyclerView.Adapter<SkinfoAdapter.SkinfoAdapterViewHolder> {
    private Viewable viewable;
    private List<YslwjlModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemckinfoListener mOnItemckinfoClick;

    public SkinfoAdapter(Viewable viewable, OnItemckinfoListener onItemckinfoClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = onItemckinfoClick;
    }

    /**
     * 删除
     *
     * @param position 第几行
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     *
     * @param itemList par
     */
    public void newsItems(List<YslwjlModel.DataBean.ListBean> itemList) {
        mData.clear();
        mData.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     *
     * @param itemList par
     */
    public void addItems(List<YslwjlModel.DataBean.ListBean> itemList) {
        mData.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public SkinfoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //风格化cell，从xml中取得Cell的UI定义
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ys_lwjl_info, parent, false);
        return new SkinfoAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SkinfoAdapterViewHolder holder, final int position) {
        //设置数据
        String createTime = StringUtil.checkStringBlank(mData.get(position).getCreate_time());

        // The checked create time is reformatted to the year-month-day pattern before display.
        holder.mTvSkDate.setText(StringUtil.checkStringBlank(StringUtil.numberDateFormat(createTime, "yyyy-MM-dd")));

        // The price is parsed to BigDecimal, so its text comes from BigDecimal.toString. A price
        // of "20.5" with type "1" shows as "+20.5".
        BigDecimal benqi_yue = StringUtil.getBigDecimal(StringUtil.checkStringBlank(mData.get(position).getPrice()));
        switch (mData.get(position).getType()) {
            case "1":
                holder.mTvYsGain.setText("+" + benqi_yue);
                break;
            case "2":
                holder.mTvYsGain.setText("-" + benqi_yue);

                break;

            default:
                holder.mTvYsGain.setText("");
                break;
        }

        // The balance is shown unsigned. Concatenating with "" turns the BigDecimal into its
        // string form.
        holder.mTvYsLose.setText(""+ StringUtil.getBigDecimal(mData.get(position).getBenqi_yue()));

        holder.mTvYsCkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the bean at the bound position as it is at tap time, not a copy.
                mOnItemckinfoClick.onItemckinfoClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    class SkinfoAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvSkDate;
        private TextView mTvYsGain;
        private TextView mTvYsLose;
        private TextView mTvYsCkInfo;

        /**
         * onCreateViewHolder always passes true. With false, every view field would stay null.
         */
        SkinfoAdapterViewHolder(View itemView, boolean needFind) {
            super(itemView);
            if (needFind) {
                mTvSkDate = itemView.findViewById(R.id.tv_sk_date);
                mTvYsGain = itemView.findViewById(R.id.tv_ys_gain);
                mTvYsLose = itemView.findViewById(R.id.tv_ys_lose);
                mTvYsCkInfo = itemView.findViewById(R.id.tv_ys_ck_info);
            }

        }
    }

    public interface OnItemckinfoListener {
        /**
         * 点击item--一行条目
         *
         * @param item 条目数据
         */
        void onItemckinfoClick(YslwjlModel.DataBean.ListBean item);
    }
}
