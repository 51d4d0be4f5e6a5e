/*
 * Lists the goods of one order entry as rows of item_dingdan_good, showing the price after a
 * currency sign, the quantity after an x, the name, an optional spec line and a cover image. Data
 * lives in mData: newsItems replaces it, addItems extends it and remove shrinks it, and each is
 * followed by a full redraw. Row taps call OnItemListener with no arguments. The activity from the
 * Viewable supplies the context for image loading.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class DingDanGoodsAdapter extends RecyclerView.Adapter<DingDanGoodsAdapter.DingDanGoodsAdapterViewHolder> {

    /**
     * Rows map one to one onto this list. Every method that changes it also calls
     * notifyDataSetChanged so the view stays in step.
     */
    private List<HfwogdingdanlistModel.DataBean.ListBean.GoodslistBean> mData = new ArrayList<>();
    private Viewable viewable;

    private OnItemListener onItemListener;

    public DingDanGoodsAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    @Override
    public DingDanGoodsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dingdan_good, parent, false);
        return new DingDanGoodsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DingDanGoodsAdapterViewHolder holder, final int position) {
        final HfwogdingdanlistModel.DataBean.ListBean.GoodslistBean model = mData.get(position);
        holder.tvPrice.setText("￥" + StringUtil.getBigDecimal(model.getGoods_price()));
        holder.tvNum.setText("x" + StringUtil.checkStringBlank(model.getGoods_num()));
        holder.tvName.setText(StringUtil.checkStringBlank(model.getGoodsname()));

        // The spec line is hidden when the description is blank and shown otherwise. Both branches
        // set visibility because a recycled holder may still carry the other state from its
        // previous row.
        if (StringUtil.isBlank(model.getGuigemiaosu())) {
            holder.tvGuige.setVisibility(View.GONE);
        } else {
            holder.tvGuige.setVisibility(View.VISIBLE);
            holder.tvGuige.setText("规格:" + StringUtil.checkStringBlank(model.getGuigemiaosu()));

        }

        // The image request uses the activity from the Viewable as its context, and the mipmap
        // resource is passed to the helper alongside the image address.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), StringUtil.checkStringBlank(model.getCoverimg()), R.mipmap.ic_moren_kc, holder.ivImg);
        // The tap callback receives nothing, so every row triggers the same action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onDetailClick();
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for an out-of-range position. The full redraw also rebinds
     * the rows that followed the removed one.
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
     * 加载数据
     *
     * @param data
     */
    public void newsItems(List<HfwogdingdanlistModel.DataBean.ListBean.GoodslistBean> data) {
        // Clears first and then copies, so the given list becomes the entire content.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Appends after the existing goods. Duplicates become separate rows.
     */
    public void addItems(List<HfwogdingdanlistModel.DataBean.ListBean.GoodslistBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Holds the row's image and text views, found once per holder.
     */
    class DingDanGoodsAdapterViewHolder extends RecyclerView.ViewHolder {


        private RoundCornerImageView ivImg;
        private TextView tvPrice;
        private TextView tvName;
        private TextView tvGuige;
        private TextView tvNum;

        DingDanGoodsAdapterViewHolder(View view) {
            super(view);

            this.ivImg = (RoundCornerImageView) view.findViewById(R.id.iv_img);
            this.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvGuige = (TextView) view.findViewById(R.id.tv_guige);
            this.tvNum = (TextView) view.findViewById(R.id.tv_num);
        }
    }

    /**
     * Signals a tap on any row. No position or item is passed.
     */
    public interface OnItemListener {

        public void onDetailClick();

    }
}
