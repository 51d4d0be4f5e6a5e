/*
 * Lists orders as RecyclerView rows showing order number, time, amount, school and canteen. The
 * type string given at construction sets the mode for every row. "1" shows the ship button and
 * opens FoodsOrderDetailDaiFaHuoActivity for a result. Any other value hides that button and opens
 * FoodsOrderDetailActivity. Callers fill the list through newsItems, addItems or clear, and
 * onBindViewHolder reads it by position. The ship button only reports the order id and position to
 * OnItemListener, and reMoveItem later drops the row and broadcasts "FA_SUCCESS".
 */
package com.obvotra.jsyapp.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FoodsOrderDetailActivity;
import com.obvotra.jsyapp.activity.FoodsOrderDetailDaiFaHuoActivity;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待发货订单
 **/
public class DaiFaHuoAdapter extends RecyclerView.Adapter<DaiFaHuoAdapter.ViewHolder> {

    /**
     * Backing list read by position during binding. getData returns this same object, so outside
     * edits show only after a notify call.
     */
    private List<QiyeOrderListModel.DataBean> mData = new ArrayList<>();
    private com.obvotra.jsyapp.base.Viewable viewable;
    /**
     * Only the exact string "1" selects ship mode; the constructor always replaces this default.
     */
    private String type = "1";
    private OnItemListener onItemListener;

    /**
     * Replaces the contents rather than the reference, so a list obtained from getData stays live.
     * Passing that same list back in would empty it at clear() before addAll copies anything.
     */
    public void newsItems(List<QiyeOrderListModel.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<QiyeOrderListModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * A negative index is ignored, while one at or past the size still throws from List.remove.
     * The event is posted after removal and before the refresh, so subscribers reading getData
     * already see the shorter list.
     */
    public void reMoveItem(int i) {
        if (i < 0) return;
        mData.remove(i);
        EventBus.getDefault().post("FA_SUCCESS");
        notifyDataSetChanged();
    }

    public List<QiyeOrderListModel.DataBean> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public DaiFaHuoAdapter(Viewable viewable, String type, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.type = type;
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(String id, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvBianhao, mTvData, mTvPrice, mTvOrganName, mTvHallName, mTvInfo, mTvFahuo;
        private View mV1;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvOrganName = itemView.findViewById(R.id.tv_organ_name);
            mTvHallName = itemView.findViewById(R.id.tv_hall_name);
            mTvBianhao = itemView.findViewById(R.id.tv_bianhao);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mV1 = itemView.findViewById(R.id.v_1);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvFahuo = itemView.findViewById(R.id.tv_fahuo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity())
                .inflate(R.layout.item_dai_fa_huo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DaiFaHuoAdapter.ViewHolder holder, final int position) {

        holder.mTvBianhao.setText("订单编号：" +
                StringUtil.checkStringBlank(mData.get(position).getOrder_no()));
        holder.mTvData.setText("订单时间：" +
                StringUtil.timesYMD(StringUtil.checkStringBlank(mData.get(position).getCreate_time())));
        holder.mTvPrice.setText("订单金额：￥" +
                StringUtil.checkStringBlank(mData.get(position).getOrder_price()));
        holder.mTvOrganName.setText("学校名称：" +
                StringUtil.checkStringBlank(mData.get(position).getOrgan_name()));
        holder.mTvHallName.setText("食堂名称：" +
                StringUtil.checkStringBlank(mData.get(position).getDining_hall_name()));
        // The position captured here is the one from this bind; every mutator calls
        // notifyDataSetChanged, which rebinds rows with fresh positions.
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", StringUtil.checkStringBlank(mData.get(position).getOrder_id()));
                bundle.putInt("po", position);
                // The title joins canteen and school names, e.g. "Hall A" and "School B" give
                // "Hall A(School B)".
                bundle.putString("title", StringUtil.checkStringBlank(mData.get(position).getDining_hall_name())
                        + "(" + StringUtil.checkStringBlank(mData.get(position).getOrgan_name()) + ")");
                // In ship mode the screen is started for a result under Constants.FA_HUO so the
                // host can react on return; otherwise a plain start brings nothing back.
                if (type.equals("1")) {
                    viewable.startActivityForResult(FoodsOrderDetailDaiFaHuoActivity.class, bundle, Constants.FA_HUO);
                } else {
                    viewable.startActivity(FoodsOrderDetailActivity.class, bundle);
                }
            }
        });
        holder.mTvFahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hands over the id and row; the listener decides what shipping does and
                // whether to call reMoveItem.
                onItemListener.onItemClick(StringUtil.checkStringBlank(mData.get(position).getOrder_id()), position);
            }
        });
        // Visibility follows type, e.g. "1" shows the ship button, while "2" or any other value
        // hides it.
        if (type.equals("1")) {
            holder.mTvFahuo.setVisibility(View.VISIBLE);
        } else {
            holder.mTvFahuo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
