/*
 * Lists YongchetypeModel.DataBean entries and shows only each entry's car name, in rows from
 * item_yc_manage. Besides replacing and appending the list, callers can remove a row, rename one
 * in place, or read the backing list through getData.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YcmanagerAdapter extends RecyclerView.Adapter<YcmanagerAdapter.YcmanagerAdapterViewHolder> {
    private List<YongchetypeModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;


    public YcmanagerAdapter(Viewable fg) {
        this.viewable = fg;
    }

    @Override
    public YcmanagerAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yc_manage, parent, false);
        YcmanagerAdapterViewHolder holder = new YcmanagerAdapterViewHolder(itemView, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(YcmanagerAdapterViewHolder holder, int position) {
        YongchetypeModel.DataBean model = mData.get(position);
        holder.mTvCarName.setText(StringUtil.checkStringBlank(model.getCar_name() + ""));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * position must be within 0 to size minus 1, or ArrayList.remove throws; the full refresh
     * rebinds the rows that shift up.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Writes the new name into the stored bean itself and redraws only that row; getData returns
     * that same bean.
     */
    public void upd(int position,String carname) {
        mData.get(position).setCar_name(carname);
        notifyItemChanged(position);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear only after the
     * adapter is next notified.
     */
    public List<YongchetypeModel.DataBean> getData(){
        return mData==null?new ArrayList<>():mData;
    }

    public void newsItems(List<YongchetypeModel.DataBean> datas) {
        this.mData.clear();
        this.mData.addAll(datas);
        notifyDataSetChanged();

    }

    public void addItems(List<YongchetypeModel.DataBean> datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }


    class YcmanagerAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvCarName;


        /**
         * onCreateViewHolder always passes true, so mTvCarName is always set before
         * onBindViewHolder uses it.
         */
        YcmanagerAdapterViewHolder(View itemView, boolean isEdit) {
            super(itemView);
            if (isEdit) {
                mTvCarName = itemView.findViewById(R.id.tv_car_name);
            }
        }
    }
}
