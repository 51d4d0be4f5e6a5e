/*
 * Lists entries showing a name and a phone number, and reports taps to the caller instead of
 * acting on them. The constructor takes the listener. onBindViewHolder wires each row to pass its
 * position and phone text to that listener. newsItems and addItems fill the backing list, and each
 * ends in a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FuwushangBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FuwushangAdapter extends RecyclerView.Adapter<FuwushangAdapter.MsgAdapterViewHolder> {
    private List<FuwushangBean.DataBean> mData;
    private Viewable viewable;
    private OnItemCallListener onItemCallClick;

    public FuwushangAdapter(Viewable viewable, OnItemCallListener onItemCallClick) {
        mData = new ArrayList<>();
        this.viewable = viewable;
        this.onItemCallClick = onItemCallClick;
    }

    @Override
    public MsgAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_fuwushang, parent, false), true);
    }


    @Override
    public void onBindViewHolder(MsgAdapterViewHolder holder, int position) {
        FuwushangBean.DataBean dataBean = mData.get(position);

        holder.mTvName.setText(StringUtil.checkStringBlank(dataBean.getOrgan_name()));
        holder.mTvMobile.setText(StringUtil.checkStringBlank(dataBean.getKefu_tel()));

        // The position is captured at bind time. The phone goes through the same StringUtil call
        // used for display, so the listener receives exactly the text the row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCallClick.onItemCallClick(position, StringUtil.checkStringBlank(dataBean.getKefu_tel()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * mData is assigned in the constructor, so this returns the live list the rows are drawn from.
     */
    public List<FuwushangBean.DataBean> getData() {
        return mData == null ? new ArrayList<FuwushangBean.DataBean>() : mData;
    }

    /**
     * Replaces the contents, whereas addItems alone appends to whatever is already shown. Either
     * call redraws every row.
     */
    public void newsItems(List<FuwushangBean.DataBean> list) {
        mData.clear();
        addItems(list);
    }

    public void addItems(List<FuwushangBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class MsgAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvMobile;

        MsgAdapterViewHolder(View itemView,boolean isCall) {
            super(itemView);

            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }


    /**
     * Called on every row tap with the row index and the phone text shown in that row.
     */
    public interface OnItemCallListener {
        void onItemCallClick(int position, String mobile);
    }

}
