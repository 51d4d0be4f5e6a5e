/*
 * Shows a grid of amount choices and marks one of them as checked. Amounts arrive as strings
 * through newItems, which replaces the whole list. Each non-blank amount is parsed as a long,
 * passed through AmountUtil.changeF2Y and shown with "元" appended. A click only reports the
 * position and the raw string to the OnItemListener. The check mark moves only when the caller
 * then calls setThisPosition, which rebinds every cell.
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
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxjdChooseMoneyAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<String>strs=new ArrayList<String>();
    private OnItemListener mOnItemListener;
    /**
     * Index of the checked cell. It starts at -1, which matches no position, so no cell is checked
     * at first.
     */
    private int thisPosition=-1;

    public int getthisPosition() {
        return thisPosition;
    }
    /**
     * Rebinds every cell, because both the old and the new checked cell must change icon.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition=thisPosition;
        notifyDataSetChanged();
    }

    public WxjdChooseMoneyAdapter(Context mContext, OnItemListener mOnItemListener) {
        this.mContext = mContext;
        this.mOnItemListener = mOnItemListener;
    }

    public  void newItems(List<String> lists){
        strs.clear();
        strs.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cmoney_grid_wxjd,parent,false);
        return new WxjdChooseMoneyAdapterItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WxjdChooseMoneyAdapterItemHolder itemHolder= (WxjdChooseMoneyAdapterItemHolder) holder;
        // A blank amount skips the text update, so a recycled cell keeps the text it had before.
        if(!StringUtil.isBlank(strs.get(position))){
            String priceF=null;
            try {
                // For example, "1500" is parsed to 1500L before the conversion. A non-numeric
                // string throws, and that exception is caught and printed here.
                priceF= AmountUtil.changeF2Y(Long.parseLong(strs.get(position)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemHolder.mTvMoney.setText(priceF+"元");
        }
        // Only the index equal to thisPosition gets the on icon, and every other cell gets the off
        // icon.
        if(position==getthisPosition()){
            itemHolder.mIvCheck.setImageResource(R.mipmap.ic_check_money_on);
        }else {
            itemHolder.mIvCheck.setImageResource(R.mipmap.ic_check_money_off);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the raw amount string rather than the formatted text.
                mOnItemListener.onItemClick(position,strs.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return strs.size();
    }

    class WxjdChooseMoneyAdapterItemHolder extends RecyclerView.ViewHolder{
        private ImageView mIvCheck;
        private TextView mTvMoney;
        public WxjdChooseMoneyAdapterItemHolder(View itemView) {
            super(itemView);
            mIvCheck= (ImageView) itemView.findViewById(R.id.iv_check);
            mTvMoney= (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Callback for cell taps. The adapter never changes its checked cell by itself.
     */
    public interface OnItemListener{
        void onItemClick(int position, String str);
    }
}
