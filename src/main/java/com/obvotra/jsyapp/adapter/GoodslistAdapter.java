/*
 * Binds product rows, each with a cover image, a name, a sales label, a price and an optional
 * second price. Taps go to OnItemListener along with the row's position and bean. The Viewable
 * passed in supplies the activity handed to the image loader on every bind. Rows are loaded with
 * newsItems (replace) or addItems (append), and remove drops one row. Each of these calls triggers
 * a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.GoodslistModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * GoodslistAdapter  这是一个商品列表
 */

public class GoodslistAdapter extends RecyclerView.Adapter<GoodslistAdapter.GoodslistAdapterViewHolder> {
    private List<GoodslistModel.DataBean.ListBean> mData;
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public GoodslistAdapter(Viewable viewable ,OnItemListener adListener) {
        mData = new ArrayList<>();
        this.viewable = viewable;
        this.mOnItemListener = adListener;
    }

    @Override
    public GoodslistAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodslistAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodslistAdapterViewHolder holder, int position) {
        GoodslistModel.DataBean.ListBean mode = mData.get(position);
        // Passes a default mipmap alongside the cover address, with the activity from viewable as
        // the loading context.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), StringUtil.checkStringBlank(mode.getCoverimg()), R.mipmap.ic_moren_kc, holder.mIvImg);
        holder.mTvName.setText(StringUtil.checkStringBlank(mode.getGoodsname()));
        holder.mTvXiaoliang.setText("销量："+StringUtil.checkStringBlank(mode.getXiaoliang()));
        holder.mTvPrice.setText("￥"+StringUtil.getBigDecimal(mode.getPrice()));

        // The second price is hidden when the checked value equals "0" and shown otherwise.
        // Visibility is set in both branches because a recycled holder may carry the opposite
        // state.
        if (StringUtil.checkStringBlank0(mode.getPlus_price()).equals("0")) {
            holder.mTvPlusPrice.setVisibility(View.GONE);
        } else {
            holder.mTvPlusPrice.setVisibility(View.VISIBLE);
            holder.mTvPlusPrice.setText("PLUS￥"+StringUtil.getBigDecimal(mode.getPlus_price()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound bean itself, so the listener receives the same object held in
                // mData.
                mOnItemListener.onDetailClick(position,mode);
            }
        });

    }

    /**
     * pos must lie between 0 and size minus one, or List.remove throws. The full refresh rebinds
     * the rows after it, so their captured click positions match the shifted list again.
     */
    public void remove(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class GoodslistAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvImg;
        private TextView mTvName;
        private TextView mTvXiaoliang;
        private TextView mTvPrice;
        private TextView mTvPlusPrice;

        GoodslistAdapterViewHolder(View itemView) {
            super(itemView);
            mIvImg = (ImageView) itemView.findViewById(R.id.iv_img);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvXiaoliang = (TextView) itemView.findViewById(R.id.tv_xiaoliang);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvPlusPrice = (TextView) itemView.findViewById(R.id.tv_plus_price);

        }
    }

    /**
     * Replaces all rows, whereas addItems keeps the current rows and appends. A null list throws
     * in addAll after the old rows are already cleared.
     */
    public void newsItems(List<GoodslistModel.DataBean.ListBean> list) {
        mData.clear();
        addItems(list);
    }

    public void addItems(List<GoodslistModel.DataBean.ListBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
    public interface OnItemListener {
        //点击列表去详情
        void onDetailClick(int pos,GoodslistModel.DataBean.ListBean listData);

    }
}
