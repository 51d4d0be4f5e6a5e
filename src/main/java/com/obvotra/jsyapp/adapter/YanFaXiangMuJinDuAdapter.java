/*
 * Lists YanFaXiangMuJinDuBean entries, one row per product, showing its name and three counts from
 * getWeikaishi, getJinxing and getWancheng. Each row has three clickable areas, and the row itself
 * is clickable too. Every tap goes to the one OnItemListener given to the constructor, with the
 * product id, the product name and a type code of "wks", "jxz", "ywc" or "item" that says which
 * part was tapped. Rows are loaded through newsItems, which replaces the list, or addItems, which
 * appends to it.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YanFaXiangMuJinDuAdapter extends RecyclerView.Adapter<YanFaXiangMuJinDuAdapter.YanFaXiangMuJinDuAdapterViewHolder> {
    private static final String TAG = "YanFaXiangMuJinDuAdapter";
    private List<YanFaXiangMuJinDuBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private Context context;
    /**
     * Required: the click listeners call it without a null check, so a null listener fails on the
     * first tap.
     */
    private OnItemListener onItemClick;


    public YanFaXiangMuJinDuAdapter(Context context, OnItemListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;

    }

    @Override
    public YanFaXiangMuJinDuAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yfxmjd, parent, false);
        YanFaXiangMuJinDuAdapterViewHolder holder = new YanFaXiangMuJinDuAdapterViewHolder(itemView, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(YanFaXiangMuJinDuAdapterViewHolder holder, int position) {
        YanFaXiangMuJinDuBean.DataDTO.ListDTO mode = mData.get(position);
        holder.mTvNameXiangmu.setText(StringUtil.checkStringBlank(mode.getChanpin_name()));
        holder.mTvWksNum.setText(StringUtil.checkStringBlank(mode.getWeikaishi()));
        holder.mTvJxzNum.setText(StringUtil.checkStringBlank(mode.getJinxing()));
        holder.mTvYwcNum.setText(StringUtil.checkStringBlank(mode.getWancheng()));
        // Listeners are set again on every bind and capture this position's mode, so a recycled
        // holder always reports the row it now shows.
        holder.mClickWeikaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),StringUtil.checkStringBlank(mode.getChanpin_name()), "wks");
            }
        });
        holder.mClickJinxingzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),StringUtil.checkStringBlank(mode.getChanpin_name()), "jxz");
            }
        });
        holder.mClickYiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),StringUtil.checkStringBlank(mode.getChanpin_name()), "ywc");
            }
        });
        // The three areas are clickable children of itemView, so a tap on one of them is handled
        // by that area's listener and does not also report "item". Only taps elsewhere in the row
        // reach this listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),StringUtil.checkStringBlank(mode.getChanpin_name()), "item");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void change(int position) {
        notifyDataSetChanged();
    }

    /**
     * The old rows are cleared before listDTOS is added, so it must not be null; the adapter keeps
     * its own list of the elements.
     */
    public void newsItems(List<YanFaXiangMuJinDuBean.DataDTO.ListDTO> listDTOS) {
        this.mData.clear();
        this.mData.addAll(listDTOS);
        notifyDataSetChanged();

    }

    public void addItems(List<YanFaXiangMuJinDuBean.DataDTO.ListDTO> listDTOS) {
        this.mData.addAll(listDTOS);
        notifyDataSetChanged();
    }


    class YanFaXiangMuJinDuAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvNameXiangmu;
        private LinearLayout mClickWeikaishi;
        private TextView mTvWksNum;
        private LinearLayout mClickJinxingzhong;
        private TextView mTvJxzNum;
        private LinearLayout mClickYiwancheng;
        private TextView mTvYwcNum;

        YanFaXiangMuJinDuAdapterViewHolder(View itemView, boolean isEdit) {
            super(itemView);
            mTvNameXiangmu = itemView.findViewById(R.id.tv_name_xiangmu);
            mClickWeikaishi = (LinearLayout) itemView.findViewById(R.id.click_weikaishi);
            mTvWksNum = itemView.findViewById(R.id.tv_wks_num);
            mClickJinxingzhong = (LinearLayout) itemView.findViewById(R.id.click_jinxingzhong);
            mTvJxzNum = itemView.findViewById(R.id.tv_jxz_num);
            mClickYiwancheng = (LinearLayout) itemView.findViewById(R.id.click_yiwancheng);
            mTvYwcNum = itemView.findViewById(R.id.tv_ywc_num);
            // The bold setting on the name is applied once here, when the row is created, so it
            // stays in place each time the holder is rebound.
            StringUtil.setTextBold(mTvNameXiangmu,0.7f);
        }
    }

    /**
     * type is one of the four literal codes passed in onBindViewHolder; id and name both come
     * through StringUtil.checkStringBlank.
     */
    public interface OnItemListener {
        void onItemClick(String id,String name, String type);
    }
}
