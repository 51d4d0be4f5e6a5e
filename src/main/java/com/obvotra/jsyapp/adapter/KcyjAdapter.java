/*
 * Shows stock-warning entries (KucunyujingModel ListBean) in a RecyclerView using the item_kcyj
 * row layout. Each row shows the goods name, brand, unit and quantity as text. The adapter starts
 * with its own empty list; newsItems replaces its contents, addItems appends to it and remove
 * deletes one row, and each of them redraws the whole list with notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.KucunyujingModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class KcyjAdapter extends RecyclerView.Adapter<KcyjAdapter.YingsouViewHolder> {
    private List<KucunyujingModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;

    /**
     * No list is passed in; rows appear only after newsItems or addItems.
     */
    public KcyjAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public KcyjAdapter.YingsouViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kcyj, parent, false);
        return new KcyjAdapter.YingsouViewHolder(view, true);

    }

    @Override
    public void onBindViewHolder(KcyjAdapter.YingsouViewHolder holder, int position) {
        KucunyujingModel.DataBean.ListBean dataBean = mData.get(position);
        // Every field goes through StringUtil.checkStringBlank, so each TextView gets that
        // method's result for blank or null values rather than the raw value.
        holder.mTvGoodName.setText(StringUtil.checkStringBlank(dataBean.getGoods_name()));
        holder.mTvPinPai.setText(StringUtil.checkStringBlank(dataBean.getPinpai_name()));
        holder.mTvJcDw.setText(StringUtil.checkStringBlank(dataBean.getDanwei_name()));
        holder.mTvNum.setText(StringUtil.checkStringBlank(dataBean.getShuliang()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the four text views of item_kcyj. isItem is always true from onCreateViewHolder, so
     * all of them are looked up.
     */
    class YingsouViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvGoodName;
        private TextView mTvPinPai;
        private TextView mTvJcDw;
        private TextView mTvNum;

        YingsouViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mTvGoodName = itemView.findViewById(R.id.tv_good_name);
                mTvPinPai = itemView.findViewById(R.id.tv_pin_pai);
                mTvJcDw = itemView.findViewById(R.id.tv_jc_dw);
                mTvNum = itemView.findViewById(R.id.tv_num);
            }
        }
    }

    /**
     * location indexes mData directly, so an index outside 0..size-1 throws from List.remove.
     */
    public void remove(int location) {
        mData.remove(location);
        notifyDataSetChanged();
    }

    //新的数据
    public void newsItems(List<KucunyujingModel.DataBean.ListBean> serverBeans) {
        // Clearing first makes this a full replace, for a fresh first page.
        mData.clear();
        mData.addAll(serverBeans);
        // Logs the new row count at error level under the tag "newsItems: ".
        Log.e("newsItems: ", mData.size() + "***");
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addItems(List<KucunyujingModel.DataBean.ListBean> serverBeans) {
        // Appends the next page after the current rows.
        mData.addAll(serverBeans);
        notifyDataSetChanged();
    }
}
