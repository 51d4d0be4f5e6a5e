/*
 * Lists PeiXunBaoMingModel.DataBean entries, one row per entry, showing each entry's price, nick
 * name and mobile number. The list is replaced with newsItems or grown with addItems and addItem,
 * and each of these redraws all rows. getData exposes the same list the adapter binds from. No
 * click handling is set on rows.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.PeiXunBaoMingModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PeiXunBaoMingAdapter extends RecyclerView.Adapter<PeiXunBaoMingAdapter.PeiXunBaoMingAdapterViewHolder> {

    private List<PeiXunBaoMingModel.DataBean> mData = new ArrayList<>();

    public PeiXunBaoMingAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    private Viewable viewable;

    @NonNull
    @Override
    public PeiXunBaoMingAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huodong_baoming, parent, false);
        return new PeiXunBaoMingAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeiXunBaoMingAdapterViewHolder holder, int position) {
        final PeiXunBaoMingModel.DataBean mode = mData.get(position);
        // Only the first row shows v_top. The else branch is needed so that a holder reused from
        // the first row hides v_top again at any other position.
        if (position == 0) {
            holder.v_top.setVisibility(View.VISIBLE);
        } else {
            holder.v_top.setVisibility(View.GONE);
        }
        // Blank-checked values are shown as they are; the price gets no currency sign or number
        // formatting.
        String jiner = StringUtil.checkStringBlank(mode.getPrice());
        holder.tv_jiner.setText(jiner);
        String name = StringUtil.checkStringBlank(mode.getNick_name());
        holder.tv_name.setText(name);
        String mobile = StringUtil.checkStringBlank(mode.getMobile());
        holder.tv_tel.setText(mobile);


    }


    /**
     * The index must be in range, or List.remove throws; every row is redrawn afterwards.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void newsItems(List<PeiXunBaoMingModel.DataBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<PeiXunBaoMingModel.DataBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends one entry and redraws the full list instead of notifying a single insert.
     */
    public void addItem(PeiXunBaoMingModel.DataBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }


    /**
     * Returns the live backing list, not a copy. Changes made through it do not show until one of
     * the notify calls runs.
     */
    public List<PeiXunBaoMingModel.DataBean> getData() {
        return mData;
    }

    class PeiXunBaoMingAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_jiner;
        private View v_top;

        PeiXunBaoMingAdapterViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
            tv_jiner = (TextView) view.findViewById(R.id.tv_jiner);
            v_top = view.findViewById(R.id.v_top);
        }
    }


}
