/*
 * Lists the goods of one order, each row with an image, name, price and quantity. newsItems
 * replaces the list and rebinds everything. onCreateViewHolder inflates rows through the
 * Viewable's activity, and onBindViewHolder fills them from the list.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FoodsOrderDetailModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：订单明细adapter
 */
public class FoodsOrderDetailAdapter extends RecyclerView.Adapter<FoodsOrderDetailAdapter.ViewHolder> {

    /**
     * Never null; newsItems is the only way data enters it.
     */
    private List<FoodsOrderDetailModel.DataBean.GoodsBean> mData = new ArrayList<>();
    private Viewable viewable;

    public FoodsOrderDetailAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    /**
     * Clears before adding, so calling it twice with the same list shows each item once, not
     * twice.
     */
    public void newsItems(List<FoodsOrderDetailModel.DataBean.GoodsBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_foods_order_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the first row shows the top view, so a list of three rows shows it once, above row
        // 0. Other positions must be reset to GONE because a recycled holder may come from row 0.
        if (position == 0) {
            holder.mVTop.setVisibility(View.VISIBLE);
        } else {
            holder.mVTop.setVisibility(View.GONE);
        }
        // A null entry stops binding only after the top view is set, so the first-row rule still
        // holds for it.
        if (mData.get(position) == null)
            return;
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getGoods_name()+""));
        // The price is shown with a yuan sign prefix.
        holder.mTvMoney.setText("￥" + mData.get(position).getGoods_price());
        // The quantity gets an 'X' prefix, so a goods_num of 2 reads "X2".
        holder.mTvNumber.setText("X"+StringUtil.checkStringBlank(mData.get(position).getGoods_num()));
        GlideUtils.loadImageView(viewable.getTargetActivity(), StringUtil.checkStringBlank(mData.get(position).getGoods_img()), holder.mIvLogo);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View mVTop;
        private RelativeLayout mRlItem;
        private ImageView mIvLogo;
        private TextView mTvName;
        private TextView mTvMoney;
        private TextView mTvNumber;
        private View mVBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            mVTop = itemView.findViewById(R.id.v_top);
            mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mIvLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            mVBottom = itemView.findViewById(R.id.v_bottom);
        }
    }
}
