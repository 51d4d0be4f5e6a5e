/*
 * Shows one item_yfxmjd row per product with three counts, and turns taps on each count's area
 * into a callback carrying the product id, the product name and a type code. newsItems replaces
 * the list and addItems appends to it, and both redraw every row. Column titles and bold name
 * styling are set once per holder in its constructor, while texts and listeners are set on each
 * bind.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BugXiuFuJinDuBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BugXiuFuJinDuAdapter extends RecyclerView.Adapter<BugXiuFuJinDuAdapter.BugXiuFuJinDuAdapterViewHolder> {

    private final static String TAG = "YanFaXiangMuJinDuAdapter";
    private List<BugXiuFuJinDuBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private Context context;
    /**
     * Supplied at construction and called on every tap of a count area, with chanpin_id and
     * chanpin_name first passed through StringUtil.checkStringBlank.
     */
    private OnItemListener onItemClick;
    public BugXiuFuJinDuAdapter(Context context, OnItemListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }
    @NonNull
    @Override
    public BugXiuFuJinDuAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yfxmjd, parent, false);

        return new BugXiuFuJinDuAdapterViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BugXiuFuJinDuAdapterViewHolder holder, int i) {
        BugXiuFuJinDuBean.DataDTO.ListDTO mode = mData.get(i);
        holder.mTvNameXiangmu.setText(StringUtil.checkStringBlank(mode.getChanpin_name()));
        holder.mTvWksNum.setText(StringUtil.checkStringBlank(mode.getWeikaishi()));
        holder.mTvJxzNum.setText(StringUtil.checkStringBlank(mode.getJinxingzhong()));
        holder.mTvYwcNum.setText(StringUtil.checkStringBlank(mode.getYiwancheng()));

        // Listeners are reattached on each bind so a recycled holder reports the product of its
        // current row; the three areas send "wxf", "jxz" and "yxf" in that order as the type
        // argument.
        holder.mClickWeikaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),
                        StringUtil.checkStringBlank(mode.getChanpin_name()),"wxf");
            }
        });
        holder.mClickJinxingzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),
                        StringUtil.checkStringBlank(mode.getChanpin_name()),"jxz");
            }
        });
        holder.mClickYiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getChanpin_id()),
                        StringUtil.checkStringBlank(mode.getChanpin_name()),"yxf");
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
     * Clears before adding, so the given list fully replaces what was shown, whereas addItems
     * keeps existing rows and adds after them.
     */
    public void newsItems(List<BugXiuFuJinDuBean.DataDTO.ListDTO> listBean) {
        mData.clear();
        mData.addAll(listBean);
        notifyDataSetChanged();
    }
    public void addItems(List<BugXiuFuJinDuBean.DataDTO.ListDTO> listBean) {
        mData.addAll(listBean);
        notifyDataSetChanged();
    }

    class BugXiuFuJinDuAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mT1;
        private TextView mTvNameXiangmu;
        private LinearLayout mClickWeikaishi;
        private TextView mTvWks;
        private TextView mTvWksNum;
        private LinearLayout mClickJinxingzhong;
        private TextView mTvJxz;
        private TextView mTvJxzNum;
        private LinearLayout mClickYiwancheng;
        private TextView mTvYwc;
        private TextView mTvYwcNum;

        /**
         * View lookups run once per holder, so onBindViewHolder only sets texts and listeners.
         */
        BugXiuFuJinDuAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            mT1 = itemView.findViewById(R.id.t1);
            mTvNameXiangmu = itemView.findViewById(R.id.tv_name_xiangmu);
            mClickWeikaishi = itemView.findViewById(R.id.click_weikaishi);
            mTvWks = itemView.findViewById(R.id.tv_wks);
            mTvWksNum = itemView.findViewById(R.id.tv_wks_num);
            mClickJinxingzhong = itemView.findViewById(R.id.click_jinxingzhong);
            mTvJxz = itemView.findViewById(R.id.tv_jxz);
            mTvJxzNum = itemView.findViewById(R.id.tv_jxz_num);
            mClickYiwancheng = itemView.findViewById(R.id.click_yiwancheng);
            mTvYwc = itemView.findViewById(R.id.tv_ywc);
            mTvYwcNum = itemView.findViewById(R.id.tv_ywc_num);

            // The first and third column titles are fixed here; the middle title keeps whatever
            // the layout defines.
            mTvWks.setText("未修复：");
            mTvYwc.setText("已修复：");

            // setTextBold with 0.7f styles the product name once, when the holder is created.
            StringUtil.setTextBold(mTvNameXiangmu,0.7f);

        }
    }

    /**
     * type is one of the three codes set in onBindViewHolder, telling the receiver which count
     * area was tapped.
     */
    public interface OnItemListener {
        void onItemClick(String chanpin_id,String chanpin_name,String type);
    }
}
