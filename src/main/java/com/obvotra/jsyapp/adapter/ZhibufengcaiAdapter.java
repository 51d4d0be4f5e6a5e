/*
 * Shows photo albums as cards with a cover, a title and a photo count. Each item's imgs field
 * holds comma-separated image URLs. The first URL becomes the cover and the number of URLs becomes
 * the count. Tapping a card passes the whole bean to OnItemListener.onItemClick. newsItems
 * replaces the list and addItems extends it, and both rebind every card.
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
import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhibufengcaiAdapter extends RecyclerView.Adapter<ZhibufengcaiAdapter.ZhibufengcaigridAdapterViewHolder> {

    /**
     * Context given to GlideUtils when each cover loads.
     */
    private Context context;
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onItemClick(ZbfcModel.DataBean.ListBean model);
    }

    private List<ZbfcModel.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * toType is stored in mToType. Field initialisers run before the constructor body, so this
     * value replaces the "0" set where the field is declared.
     */
    public ZhibufengcaiAdapter(Context context, String toType, OnItemListener onItemListener) {
        this.context = context;
        mToType = toType;
        this.mOnItemListener = onItemListener;
    }

    static class ZhibufengcaigridAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvZbFc;
        private TextView mTvTitleZbFc;
        private TextView mTvNum;

        /**
         * The only caller passes true, so all three views are looked up.
         */
        ZhibufengcaigridAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mIvZbFc = (ImageView) view.findViewById(R.id.iv_zb_fc);
                mTvTitleZbFc = (TextView) view.findViewById(R.id.tv_title_zb_fc);
                mTvNum = (TextView) view.findViewById(R.id.tv_num);
            }
        }
    }

    @Override
    public ZhibufengcaigridAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZhibufengcaigridAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zhkc, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(ZhibufengcaigridAdapterViewHolder viewHolder, final int position) {
        final ZbfcModel.DataBean.ListBean myBean = mData.get(position);
        // Splits on commas. "a.jpg,b.jpg,c.jpg" gives a cover of a.jpg and "共3张". String.split
        // drops trailing empty entries, so "a.jpg,b.jpg," counts 2.
        String[] imgs = myBean.getImgs().split("\\,");
        // ic_rvimg_moren_dj is the default image GlideUtils receives in place of the cover.
        GlideUtils.loadImageView(context, imgs[0], R.mipmap.ic_rvimg_moren_dj, viewHolder.mIvZbFc);
        viewHolder.mTvTitleZbFc.setText(StringUtil.checkStringBlank(myBean.getTitle()));
        viewHolder.mTvNum.setText("共" + imgs.length + "张");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the bean, not its position.
                mOnItemListener.onItemClick(myBean);
            }
        });
    }


    private String mToType = "0";


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void newsItems(List<ZbfcModel.DataBean.ListBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<ZbfcModel.DataBean.ListBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
