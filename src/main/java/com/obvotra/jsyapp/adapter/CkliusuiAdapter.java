/*
 * A RecyclerView adapter for an account-flow list that shows each entry's date and puts its
 * transaction amount in either the income or the expense column. Three type fields of the entry
 * are checked in a fixed order, and a later match overrides an earlier one. Callers supply the
 * rows through newsItems, addItems and remove, and tapping a row's info view passes the whole
 * entry to the OnItemckinfoListener.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZbrecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CkliusuiAdapter extends RecyclerView.Adapter<CkliusuiAdapter.CkliusuiAdapterViewHolder> {
    private Viewable viewable;
    private OnItemckinfoListener mOnItemckinfoClick;

    public CkliusuiAdapter(Viewable viewable, OnItemckinfoListener mOnItemckinfoClick) {
        this.viewable = viewable;
        this.mOnItemckinfoClick = mOnItemckinfoClick;
    }

    private List<ZbrecordModel.DataBean> mData = new ArrayList<>();

    /**
     * Removes the row at pos and redraws the whole list rather than animating one removal.
     */
    public void remove(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    public void newsItems(List<ZbrecordModel.DataBean> lbs) {
        mData.clear();
        mData.addAll(lbs);
        notifyDataSetChanged();
    }

    public void addItems(List<ZbrecordModel.DataBean> lbs) {
        mData.addAll(lbs);
        notifyDataSetChanged();
    }

    @Override
    public CkliusuiAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ck_liusui, parent, false);
        return new CkliusuiAdapterViewHolder(item, true);
    }

    @Override
    public void onBindViewHolder(CkliusuiAdapterViewHolder holder, final int position) {


        //注意设置文字的时候是否会导致控件重刷的问题
        holder.mTvDate.setText(StringUtil.checkStringBlank(StringUtil.numberDateFormat(StringUtil.checkStringBlank(mData.get(position).getCreate_time()), "yyyy-MM-dd")));
        // The amount is converted once and then written into whichever column the type checks
        // below pick.
        BigDecimal jiaoyi_money = StringUtil.getBigDecimal(mData.get(position).getJiaoyi_money());//交易金额

        // Both columns are cleared first, so a recycled holder does not keep an amount from its
        // previous row when none of the type checks match.
        holder.mTvSouru.setText("");
        holder.mTvZichu.setText("");
        if (mData.get(position).getType() != null) {
            switch (mData.get(position).getType()) {
                case "1":
                case "2":
//                    1.收入 2.收款
                    holder.mTvSouru.setText(jiaoyi_money + "");
                    holder.mTvZichu.setText("");
                    break;
            }
        }

        //按支出类型显示在支出列
        if (mData.get(position).getFtype() != null) {
            switch (mData.get(position).getFtype()) {
                case "1":
                case "2":

                    holder.mTvSouru.setText("");
                    holder.mTvZichu.setText(jiaoyi_money + "");

                    break;
            }
        }
        //按调整类型显示在收入或支出列
        if (mData.get(position).getTztype() != null) {
            switch (mData.get(position).getTztype()) {
                case "3":
                case "8":
                    holder.mTvSouru.setText(jiaoyi_money + "");
                    holder.mTvZichu.setText("");
                    break;
                case "4":
                case "7":

                    holder.mTvSouru.setText("");
                    holder.mTvZichu.setText(jiaoyi_money + "");
                    break;

            }
        }


        // The captured bind position is looked up in mData at click time, and the listener
        // receives the whole DataBean rather than an id.
        holder.mTvCkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemckinfoClick.onItemckinfoClick(mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class CkliusuiAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDate;//创建日期，返回的时间戳转成日期
        private TextView mTvSouru;
        private TextView mTvZichu;
        private TextView mTvCkInfo;

        /**
         * onCreateViewHolder always passes true, so all four views are looked up for every holder.
         */
        CkliusuiAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {

                mTvDate = (TextView) view.findViewById(R.id.tv_date);
                mTvSouru = (TextView) view.findViewById(R.id.tv_souru);
                mTvZichu = (TextView) view.findViewById(R.id.tv_zichu);
                mTvCkInfo = (TextView) view.findViewById(R.id.tv_ck_info);
            }
        }
    }



    public interface OnItemckinfoListener {
        void onItemckinfoClick(ZbrecordModel.DataBean itemModel);
    }

}
