/*
 * Displays a read-only list of goods lines. Each row shows a price prefixed with ￥, a quantity
 * prefixed with x, a name, an optional spec line that collapses when blank, and a cover image
 * loaded through GlideUtils with the ic_moren_kc mipmap passed alongside the URL. Rows are
 * replaced with newsItems, appended with addItems, or removed by position, and each change redraws
 * the whole list. No click handling is attached to the rows.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.OrderDetailDaiChuLiModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailChuLiGoodsAdapter extends RecyclerView.Adapter<OrderDetailChuLiGoodsAdapter.OrderDetailChuLiGoodsAdapterViewHolder> {

    /**
     * Starts empty and is only changed in place, so getItemCount always has a list to read.
     */
    private List<OrderDetailDaiChuLiModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Supplies the activity used as the image-loading context.
     */
    private Viewable viewable;

    public OrderDetailChuLiGoodsAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public OrderDetailChuLiGoodsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dingdan_good_chuli_detail, parent, false);
        OrderDetailChuLiGoodsAdapterViewHolder viewHolder = new OrderDetailChuLiGoodsAdapterViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDetailChuLiGoodsAdapterViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final OrderDetailDaiChuLiModel.DataBean.ListBean mode  = mData.get(position);
        holder.tvPrice.setText("￥"+ StringUtil.getBigDecimal(mode.getGoods_price()));
        // For example, a goods_num of "2" is shown as "x2".
        holder.tvNum.setText("x"+ StringUtil.checkStringBlank(mode.getGoods_num()));
        holder.tvName.setText(StringUtil.checkStringBlank(mode.getgoodsname()));
        // Both branches set the visibility because holders are recycled, so a row with a blank
        // spec must hide a line that a previous row showed.
        if(StringUtil.isBlank(mode.getGuigemiaosu())){
            holder.tvGuige.setVisibility(View.GONE);
        }else{
            holder.tvGuige.setVisibility(View.VISIBLE);
            holder.tvGuige.setText(StringUtil.checkStringBlank(mode.getGuigemiaosu()));
        }
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), StringUtil.checkStringBlank(mode.getCoverimg()),R.mipmap.ic_moren_kc,holder.ivImg);

    }

    /**
     * The position must lie in 0..size-1, or remove throws IndexOutOfBoundsException.
     */
    public void remove(int position){
        mData.remove(position);
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row, and an empty list clears the display. The list must be non-null.
     */
    public void newsItems(List<OrderDetailDaiChuLiModel.DataBean.ListBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing rows, and the list must be non-null.
     */
    public void addItems(List<OrderDetailDaiChuLiModel.DataBean.ListBean> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 条目点击事件回调
     */
    public interface OnItemListener{
        void onDetailClick(int position, OrderDetailDaiChuLiModel.DataBean.ListBean listBean);
    }

    /**
     * Caches the row's views once per inflation so binding does not repeat findViewById.
     */
    class OrderDetailChuLiGoodsAdapterViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView ivImg;
        private TextView tvPrice,tvName,tvGuige,tvNum;

        OrderDetailChuLiGoodsAdapterViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGuige = itemView.findViewById(R.id.tv_guige);
            tvNum = itemView.findViewById(R.id.tv_num);

        }
    }
}
