/*
 * Shows a RecyclerView list of BaoXiuJiLuModel.DataBean items, one item_yiwancheng row each, and
 * opens DaiWanChengInfoXxActivity when a row's info view is tapped. Callers change the list
 * through addItem, newsItems (replace), addItems (append), remove and clear. Each of these calls
 * notifyDataSetChanged, so every visible row is bound again. For each row, onBindViewHolder shows
 * the content, the school, the formatted creation time, and either the payment amount or an image.
 * Which of the last two appears depends on whether paymoney parses to a value above zero.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.DaiWanChengInfoXxActivity;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YiWanChengXxAdapter extends RecyclerView.Adapter<YiWanChengXxAdapter.ViewHolder> {
    /**
     * The adapter owns this list and never reassigns it. newsItems and addItems copy the elements
     * in, so later changes to a list the caller passed in do not show up here.
     */
    private List<BaoXiuJiLuModel.DataBean> mData = new ArrayList<>();
    /**
     * Used to inflate rows and, from the click handler, as the starting point for the detail
     * activity.
     */
    private Context context;

    public YiWanChengXxAdapter(Context context) {
        this.context = context;
    }

    //插入后刷新
    public void addItem(BaoXiuJiLuModel.DataBean mData) {
        this.mData.add(mData);
        notifyDataSetChanged();
    }

    //移除后刷新
    public void remove(int position) {
        // Removes by index, so an index outside 0..size-1 throws IndexOutOfBoundsException before
        // any refresh happens.
        mData.remove(position);
        notifyDataSetChanged();
    }

    //刷新新数据
    public void newsItems(List<BaoXiuJiLuModel.DataBean> mData) {
        // Clearing first gives replace semantics. If the argument is null, addAll throws after the
        // clear and leaves the list empty.
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();

    }

    //添加更多数据
    public void addItems(List<BaoXiuJiLuModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yiwancheng, viewGroup, false);
        //加载View
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // For a null element the method returns at once, so the recycled holder keeps the text,
        // visibility and listener from its last binding.
        if (mData.get(position) == null) {
            return;
        }
        //在这里对控件进行操作
        holder.mTvContext.setText(StringUtil.checkStringBlank(mData.get(position).getContent()));
        holder.mTvSchool.setText("报修学校:" + StringUtil.checkStringBlank(mData.get(position).getSchool()));
        holder.mTvData.setText(StringUtil.getIntegerTime(mData.get(position).getCreate_time(), "yyyy-MM-dd HH:mm"));

        //金额加条件
        double paymoney = StringUtil.isBlank(mData.get(position).getPaymoney()) ? 0 : Double.parseDouble(mData.get(position).getPaymoney());
        if (paymoney > 0) {
            holder.mIvTiaoshi.setVisibility(View.GONE);
            holder.mTvJiner.setVisibility(View.VISIBLE);
            // The label uses the raw paymoney string, not the parsed double, so "12.50" is shown
            // as typed rather than as 12.5.
            holder.mTvJiner.setText("维修金额：￥" + StringUtil.checkStringBlank(mData.get(position).getPaymoney()) + "元");
        } else {
            // Both branches set both views because holders are recycled. Leaving one view alone
            // would keep the state from whichever row last used this holder.
            holder.mIvTiaoshi.setVisibility(View.VISIBLE);
            holder.mTvJiner.setVisibility(View.GONE);
        }

        // Hidden on every bind, since this list never shows that view.
        holder.mTvJujue.setVisibility(View.GONE);
        //查看信息
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Concatenating with "" turns each value into a String extra whatever type the
                // getter returns, so the receiving activity must read them as strings. A null
                // value arrives as the text "null".
                intent.putExtra("baoxiu_id", "" + mData.get(position).getBaoxiu_id());
                intent.putExtra("zaibao","" + mData.get(position).getZaibao());
                intent.putExtra("device_id", "" + mData.get(position).getDevice_id());
                intent.putExtra("status", "" + mData.get(position).getStatus());
                intent.putExtra("type", "WU");
                intent.setClass(context, DaiWanChengInfoXxActivity.class);
                // Starts the activity from the constructor's context, not from the clicked view's
                // context.
                context.startActivity(intent);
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

        /**
         * Looks up each child view once per inflated row; later binds only set text, visibility
         * and listeners.
         */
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
}
