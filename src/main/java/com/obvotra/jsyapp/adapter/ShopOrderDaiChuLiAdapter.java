/*
 * Lists order entries (HfwogdingdanlistModel.DataBean.ListBean) as cards showing the number, total
 * price, goods count, a status label, the delivery mode and a nested goods list. Each card's
 * shop_status picks both the status text and whether the tvBeihuo button shows and what it says.
 * Every tap goes to the single OnItemListener.onDetailClick with a type code: 1 for tvBeihuo, and
 * 2 for the card body or any tap reported by the nested DingDanGoodsAdapter. Data is set with
 * newsItems or addItems and removed with remove, and each call redraws the whole list.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderDaiChuLiAdapter extends RecyclerView.Adapter<ShopOrderDaiChuLiAdapter.ShopOrderDaiChuLiAdapterViewHolder> {
    private List<HfwogdingdanlistModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;
    /**
     * Reassigned on every bind, so it holds only the inner adapter built for the most recently
     * bound row.
     */
    private DingDanGoodsAdapter dingDanGoodsAdapter;


    public ShopOrderDaiChuLiAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public ShopOrderDaiChuLiAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOrderDaiChuLiAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopOrderDaiChuLiAdapterViewHolder holder, final int position) {
        final HfwogdingdanlistModel.DataBean.ListBean mode = mData.get(position);
        holder.tvDingdanNum.setText("订单编号:" + StringUtil.checkStringBlank(mode.getDingdan_bianhao()));
        holder.tvMoney.setText("￥"+ StringUtil.getBigDecimal(mode.getTotal_price()));
        holder.tvGoodsNum.setText(StringUtil.checkStringBlank(mode.getTotal_num()));
        // shop_status "1" and "2" both show tvBeihuo, each with its own label, while any other
        // value (blank included) hides it and shows "交易完成". Each branch sets visibility because
        // holders are recycled: without that, a button hidden for a finished order would stay
        // hidden on a reused card.
        if (StringUtil.checkStringBlank(mode.getShop_status()).equals("1")) {
            holder.tvDingdanZhuangtai.setText("待处理");
            holder.tvBeihuo.setVisibility(View.VISIBLE);
            holder.tvBeihuo.setText("备货");
        }
        else if (StringUtil.checkStringBlank(mode.getShop_status()).equals("2")) {
            holder.tvDingdanZhuangtai.setText("待服务");
            holder.tvBeihuo.setVisibility(View.VISIBLE);
            holder.tvBeihuo.setText("服务完成");
        } else {
            holder.tvBeihuo.setVisibility(View.GONE);
            holder.tvDingdanZhuangtai.setText("交易完成");
        }
        // Only peisong "1" shows "配送"; every other value, such as "0" or blank, shows "自提".
        if(StringUtil.checkStringBlank(mode.getPeisong()).equals("1")){
            holder.tvPeisong.setText("配送");
        }else{
            holder.tvPeisong.setText("自提");
        }
        // A new inner adapter and layout manager are made on each bind. Taps inside the goods list
        // are passed on with type 2, the same code as a tap on the card body.
        dingDanGoodsAdapter = new DingDanGoodsAdapter(viewable, new DingDanGoodsAdapter.OnItemListener() {
            @Override
            public void onDetailClick() {
                mOnItemListener.onDetailClick(position,mode,2);
            }
        });
        holder.rvGoods.setLayoutManager(new LinearLayoutManager(viewable.getTargetActivity()));
        holder.rvGoods.setAdapter(dingDanGoodsAdapter);
        dingDanGoodsAdapter.newsItems(mode.getGoodslist());
        // Sends type 1 whether the label reads "备货" or "服务完成", so the listener must tell the two
        // apart from mode's shop_status.
        holder.tvBeihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position,mode,1);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position,mode,2);
            }
        });
    }


    /**
     * position must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException; the full
     * redraw rebinds the visible rows.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ShopOrderDaiChuLiAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDingdanNum;
        private TextView tvDingdanZhuangtai;
        private RecyclerView rvGoods;
        private TextView tvGoodsNum;
        private TextView tvPeisong;
        private TextView tvMoney;
        private TextView tvBeihuo;
        private LinearLayout ll_item;

        ShopOrderDaiChuLiAdapterViewHolder(View v) {
            super(v);
            tvDingdanNum = v.findViewById(R.id.tv_dingdan_num);
            tvDingdanZhuangtai = v.findViewById(R.id.tv_dingdan_zhuangtai);
            rvGoods = v.findViewById(R.id.rv_goods);
            tvGoodsNum = v.findViewById(R.id.tv_goods_num);
            tvPeisong = v.findViewById(R.id.tv_peisong);
            tvMoney = v.findViewById(R.id.tv_money);
            tvBeihuo = v.findViewById(R.id.tv_beihuo);
            ll_item=v.findViewById(R.id.ll_item);
        }
    }

    public void newsItems(List<HfwogdingdanlistModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<HfwogdingdanlistModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * type is 1 for the tvBeihuo button and 2 for the card body or the nested goods list.
     */
    public interface OnItemListener {
        void onDetailClick(int position,HfwogdingdanlistModel.DataBean.ListBean mode,int type);
    }
}
