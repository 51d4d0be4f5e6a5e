/*
 * Shows the goods of one category as rows with an image, name, price and unit, and passes each
 * row's two buttons outward. Callers fill the list with newsItems (replace), or with addItems or
 * addItem (append), and empty it with clear. Every change calls notifyDataSetChanged, so all rows
 * rebind. The edit button opens AddShopActivity for a result through the Viewable. The delete
 * button only reports the position and goods_id to the OnitemClickListener, and the row leaves the
 * list only when the caller then calls remove.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.AddShopActivity;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FoodsInCateModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：分类内商品adapter
 */
public class FoodsInCateAdapter extends RecyclerView.Adapter<FoodsInCateAdapter.ViewHolder> {

    /**
     * Backing list, never null; every mutator below edits it in place and then rebinds all rows.
     */
    private List<FoodsInCateModel.DataBean> mData = new ArrayList<>();
    /**
     * Supplies the activity used for inflating rows, loading images and starting AddShopActivity.
     */
    private Viewable viewable;
    private OnitemClickListener onitemClickListener;

    public FoodsInCateAdapter(Viewable viewable, OnitemClickListener onitemClickListener) {
        this.viewable = viewable;
        this.onitemClickListener = onitemClickListener;
    }

    public void addItem(FoodsInCateModel.DataBean dataBean) {
        mData.add(dataBean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, as on a fresh load; addItems instead appends, as for a following
     * page.
     */
    public void newsItems(List<FoodsInCateModel.DataBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<FoodsInCateModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * A negative position is ignored and leaves both the list and the view untouched.
     */
    public void remove(int postion) {
        if (postion<0)
            return;
        mData.remove(postion);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_foods_in_cate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each text value goes through StringUtil.checkStringBlank before display; the price gets
        // a yuan sign prefix and the unit a '单位：' label.
        holder.mTvMoney.setText("￥" + StringUtil.checkStringBlank(mData.get(position).getPrice()));
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getGoods_name()));
        holder.mTvDanwei.setText("单位：" + StringUtil.checkStringBlank(mData.get(position).getUnit()));
        GlideUtils.loadImageView(viewable.getTargetActivity(), StringUtil.checkStringBlank(mData.get(position).getGoods_img()), holder.mItemLogo);
        // Both listeners capture the bind-time position; since every list change rebinds all rows,
        // that index still matches mData when the row is clicked.
        holder.mTvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",mData.get(position).getGoods_id());
                // Passes the row's goods_id under the key "goods_id", and the result returns under
                // request code Constants.SHOP_ADD to whoever implements Viewable.
                viewable.startActivityForResult(AddShopActivity.class,bundle,Constants.SHOP_ADD);
            }
        });
        holder.mTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left to the listener; the adapter does not remove the row here.
                onitemClickListener.onItemClick(position,StringUtil.checkStringBlank(mData.get(position).getGoods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlItem;
        private ImageView mItemLogo;
        private LinearLayout mLlRight;
        private TextView mTvBianji;
        private TextView mTvDel;
        private TextView mTvName;
        private TextView mTvMoney;
        private TextView mTvDanwei;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mItemLogo = (ImageView) itemView.findViewById(R.id.item_logo);
            mLlRight = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mTvBianji = (TextView) itemView.findViewById(R.id.tv_bianji);
            mTvDel = (TextView) itemView.findViewById(R.id.tv_del);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvDanwei = (TextView) itemView.findViewById(R.id.tv_danwei);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);

        }
    }

    /**
     * Callback for the delete button; it receives the row position and that row's goods_id after
     * checkStringBlank.
     */
    public interface OnitemClickListener {
         void onItemClick(int postion,String goods_id);
    }
}
