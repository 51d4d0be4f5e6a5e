/*
 * Lists HfwoggetshouhoulistModel.DataBean.ListBean entries as cards, each with one goods item:
 * order number, reason, price, count, name, an optional spec line and a cover image. The entry's
 * status sets the status text and colour and decides whether ll_bottom is shown. Three tap targets
 * report to OnItemListener.onDetailClick with type 0 (tvJujue), 1 (tvTongyi) or 2 (the whole
 * card). The list is managed through newsItems, addItems and remove, each followed by a full
 * redraw.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwoggetshouhoulistModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopShouHouDaiChuLiAdapter extends RecyclerView.Adapter<ShopShouHouDaiChuLiAdapter.ShopShouHouDaiChuLiAdapterViewHolder> {
    private List<HfwoggetshouhoulistModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;


    public ShopShouHouDaiChuLiAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public ShopShouHouDaiChuLiAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopShouHouDaiChuLiAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_shouhou, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopShouHouDaiChuLiAdapterViewHolder holder, int position) {
        final HfwoggetshouhoulistModel.DataBean.ListBean mode = mData.get(position);
        holder.tvDingdanNum.setText("订单编号:" + StringUtil.checkStringBlank(mode.getDingdan_bianhao()));
        holder.tvYuanyin.setText("申请原因 : " + StringUtil.checkStringBlank(mode.getShenqingliyou()));
        holder.tvPrice.setText("￥" + StringUtil.getBigDecimal(mode.getGoods_price()));
        holder.tvNum.setText("x" + StringUtil.checkStringBlank(mode.getGoods_num()));
        holder.tvName.setText(StringUtil.checkStringBlank(mode.getGoodsname()));
        // A blank guigemiaosu hides the spec line; otherwise it shows with the "规格:" prefix. Both
        // branches set visibility so a recycled card doesn't keep the last row's state.
        if (StringUtil.isBlank(mode.getGuigemiaosu())) {
            holder.tvGuige.setVisibility(View.GONE);
        } else {
            holder.tvGuige.setVisibility(View.VISIBLE);
            holder.tvGuige.setText("规格:" + StringUtil.checkStringBlank(mode.getGuigemiaosu()));
        }
        // The cover URL is normalised with checkStringBlank before it goes to GlideUtils, together
        // with the ic_moren_kc mipmap and the target image view.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), StringUtil.checkStringBlank(mode.getCoverimg()), R.mipmap.ic_moren_kc, holder.ivImg);
        // status "0" shows "待处理" with ll_bottom visible, and "1" shows "同意" with ll_bottom gone,
        // both in colorPrimary. Any other value, for example "2" or blank, shows "拒绝" in cl_ff3300
        // and also hides ll_bottom, so only status "0" ever leaves ll_bottom on screen.
        if (StringUtil.checkStringBlank(mode.getStatus()).equals("0")) {
            holder.tvDingdanZhuangtai.setText("待处理");
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.tvDingdanZhuangtai.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
        } else if (StringUtil.checkStringBlank(mode.getStatus()).equals("1")) {
            holder.tvDingdanZhuangtai.setText("同意");
            holder.ll_bottom.setVisibility(View.GONE);
            holder.tvDingdanZhuangtai.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvDingdanZhuangtai.setText("拒绝");
            holder.ll_bottom.setVisibility(View.GONE);
            holder.tvDingdanZhuangtai.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_ff3300));
        }

        // The three listeners are set on every bind, so each tap carries the position and bean of
        // the row currently shown; the type codes are 0 here, 1 for tvTongyi and 2 for the card.
        holder.tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode, 0);
            }
        });
        holder.tvTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode, 1);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode, 2);
            }
        });


    }


    /**
     * position must be in 0..size-1 or List.remove throws; notifyDataSetChanged then rebinds the
     * visible cards with their new positions.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ShopShouHouDaiChuLiAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvDingdanNum;
        TextView tvDingdanZhuangtai;
        RoundCornerImageView ivImg;
        TextView tvPrice;
        TextView tvName;
        TextView tvGuige;
        TextView tvNum;
        TextView tvYuanyin;
        TextView tvJujue;
        TextView tvTongyi;
        LinearLayout ll_bottom;


        /**
         * Every view is looked up once when the row is inflated, so binding only sets values on
         * the cached references.
         */
        ShopShouHouDaiChuLiAdapterViewHolder(View v) {
            super(v);
            tvDingdanNum = (TextView) v.findViewById(R.id.tv_dingdan_num);
            tvDingdanZhuangtai = (TextView) v.findViewById(R.id.tv_dingdan_zhuangtai);
            ivImg = (RoundCornerImageView) v.findViewById(R.id.iv_img);
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvGuige = (TextView) v.findViewById(R.id.tv_guige);
            tvNum = (TextView) v.findViewById(R.id.tv_num);
            tvYuanyin = (TextView) v.findViewById(R.id.tv_yuanyin);
            tvJujue = (TextView) v.findViewById(R.id.tv_jujue);
            tvTongyi = (TextView) v.findViewById(R.id.tv_tongyi);
            ll_bottom = (LinearLayout) v.findViewById(R.id.ll_bottom);

        }
    }

    /**
     * Swaps in a new list by clearing first; passing null makes addAll throw.
     */
    public void newsItems(List<HfwoggetshouhoulistModel.DataBean.ListBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<HfwoggetshouhoulistModel.DataBean.ListBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * type is 0 for tvJujue, 1 for tvTongyi and 2 for a tap anywhere on the card; mode is the
     * bound entry itself.
     */
    public interface OnItemListener {

        void onDetailClick(int position, HfwoggetshouhoulistModel.DataBean.ListBean mode, int type);
    }
}
