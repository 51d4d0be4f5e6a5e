/*
 * Binds WxrwBean records for completed repairs into rows that show the creation time, the school
 * name, the description, and either a repair amount or an image. A positive price shows the amount
 * text and hides the image, while a blank or non-positive price does the opposite. Data enters
 * through newsItems, addItems, addItem and remove, and each of these is followed by
 * notifyDataSetChanged. The info button sends the row's index, its baoxiu_id and its type to the
 * OnItemListener.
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
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修任务已完成Adapter
 */

public class YiWanChengAdapter extends RecyclerView.Adapter<YiWanChengAdapter.ViewHolder> {

    private Context context;
    private OnItemListener onItemListener;
    private List<WxrwBean.DataBean> mData = new ArrayList<>();


    public YiWanChengAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    public void addItem(WxrwBean.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<WxrwBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yiwancheng, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry returns before any view is set, so the holder keeps the texts and
        // visibility from the row it showed last.
        if (mData.get(position) == null) {
            return;
        }
        WxrwBean.DataBean dataBean = mData.get(position);
        holder.mTvData.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvSchool.setText(StringUtil.checkStringBlank(dataBean.getSchool_name()));
        holder.mTvContext.setText(StringUtil.checkStringBlank(dataBean.getDescribe()));
        String status = StringUtil.checkStringBlank(dataBean.getStatus());

        // The price is parsed as a double only to choose between the amount and the image. A blank
        // price counts as 0, so the image is shown.
        double money = 0.00;
        if (StringUtil.isBlank(dataBean.getPrice())) {
            money = 0.00;
        } else {
            money = Double.parseDouble(dataBean.getPrice());
        }
        if (money > 0.00) {
            holder.mIvTiaoshi.setVisibility(View.GONE);
            holder.mTvJiner.setVisibility(View.VISIBLE);
            String jiner = "";
            if (!StringUtil.isBlank(dataBean.getPrice())) {
                try {
                    // The amount text is formatted by AmountUtil.changeF2Y from the value of
                    // Long.parseLong. A price with a decimal part, such as 12.5, passes the money
                    // > 0 test but throws here. The catch then leaves jiner empty, so the text
                    // shows no number between ¥ and 元.
                    jiner = AmountUtil.changeF2Y(Long.parseLong(dataBean.getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.mTvJiner.setText("维修金额：¥ " + jiner + "元");
        } else {
            holder.mIvTiaoshi.setVisibility(View.VISIBLE);
            holder.mTvJiner.setVisibility(View.GONE);
        }

        // The tv_jujue text is hidden on every bind, so no row in this list ever shows it.
        holder.mTvJujue.setVisibility(View.GONE);

        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. It stays correct because each data
                // change calls notifyDataSetChanged, which binds every row again.
                onItemListener.onItemClick(position, mData.get(position).getBaoxiu_id(), mData.get(position).getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvData;
        private TextView mTvSchool;
        private TextView mTvContext;
        private View mV1;
        private TextView mTvJujue;
        private TextView mTvJiner;
        private View mV2;
        private ImageView mIvTiaoshi;
        private TextView mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvData = (TextView) itemView.findViewById(R.id.tv_data);
            mTvSchool = (TextView) itemView.findViewById(R.id.tv_school);
            mTvContext = (TextView) itemView.findViewById(R.id.tv_context);
            mV1 = itemView.findViewById(R.id.v_1);
            mTvJujue = (TextView) itemView.findViewById(R.id.tv_jujue);
            mTvJiner = (TextView) itemView.findViewById(R.id.tv_jiner);
            mV2 = itemView.findViewById(R.id.v_2);
            mIvTiaoshi = (ImageView) itemView.findViewById(R.id.iv_tiaoshi);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);


        }
    }

    public interface OnItemListener {

        /**
         * Receives the clicked row's index together with that record's baoxiu_id and type as
         * Strings.
         */
        void onItemClick(int position, String baoxiu_id, String type);
    }
}
