/*
 * Lists departments with their department name, supervisor name (zgname) and boss name. Tapping
 * the supervisor or boss name passes the row position and bean to the matching listener. The
 * caller then writes the choice back with updZg or updBoss, which change that bean's id and name
 * and redraw the list. Rows come from newsItems, which fills the adapter's own list, and getData
 * hands that same list out.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JymanagerinfoModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class JymanagerAdapter extends RecyclerView.Adapter<JymanagerAdapter.JymanagerAdapterViewHolder> {

    private List<JymanagerinfoModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private JymanagerAdapter.OnItemBossListener onItemBossClick;
    private JymanagerAdapter.OnItemDepartListener onItemDepartClick;

    /**
     * Both listeners are invoked directly from row clicks, so each must be supplied for taps to
     * work.
     */
    public JymanagerAdapter(Viewable viewable, JymanagerAdapter.OnItemDepartListener onItemDepartClick, JymanagerAdapter.OnItemBossListener onItemBossClick) {
        this.viewable = viewable;
        this.onItemDepartClick = onItemDepartClick;
        this.onItemBossClick = onItemBossClick;
    }

    @Override
    public JymanagerAdapter.JymanagerAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jy_manager, parent, false);
        return new JymanagerAdapter.JymanagerAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(JymanagerAdapter.JymanagerAdapterViewHolder holder, int position) {
        // The bean is fetched by position from the adapter's own list, which only newsItems fills.
        JymanagerinfoModel.DataBean dataBean = mData.get(position);
        holder.mItemDepartJySet.setText(StringUtil.checkStringBlank(dataBean.getDepart_name()));
        holder.mItemDepartSprClickJySet.setText(StringUtil.checkStringBlank(dataBean.getZgname()));
        holder.mItemBossSprClickJySet.setText(StringUtil.checkStringBlank(dataBean.getBossname()));
        // A fresh listener is set on each bind, replacing the one from the holder's previous row.
        // It captures this bind's position and bean, and every update calls notifyDataSetChanged,
        // which rebinds rows so the captured values stay current.
        holder.mItemDepartSprClickJySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDepartClick.onItemDepartClick(position, dataBean);
            }
        });
        holder.mItemBossSprClickJySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemBossClick.onItemBossClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class JymanagerAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mItemDepartJySet;
        private TextView mItemDepartSprClickJySet;
        private TextView mItemBossSprClickJySet;

        JymanagerAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mItemDepartJySet = (TextView) itemView.findViewById(R.id.item_depart_jy_set);
                mItemDepartSprClickJySet = (TextView) itemView.findViewById(R.id.item_depart_spr_click_jy_set);
                mItemBossSprClickJySet = (TextView) itemView.findViewById(R.id.item_boss_spr_click_jy_set);
            }
        }
    }

    /**
     * itemPosition indexes mData, typically the position received in onItemDepartClick. The new id
     * and name are written into that same bean object, and the full redraw shows the new name.
     */
    public void updZg(int itemPosition, String zgId, String zgName) {
        mData.get(itemPosition).setZhuguan_id(zgId);
        mData.get(itemPosition).setZgname(zgName);
        notifyDataSetChanged();
    }

    /**
     * Works like updZg but sets boss_id and bossname, for positions received in onItemBossClick.
     */
    public void updBoss(int itemPosition, String bossId, String bossName) {
        mData.get(itemPosition).setBoss_id(bossId);
        mData.get(itemPosition).setBossname(bossName);
        notifyDataSetChanged();
    }

    public interface OnItemDepartListener {
        void onItemDepartClick(int position, JymanagerinfoModel.DataBean dataBean);
    }

    public interface OnItemBossListener {
        void onItemBossClick(int position, JymanagerinfoModel.DataBean dataBean);
    }

    public List<JymanagerinfoModel.DataBean> getData() {
        // Returns the live backing list, not a copy, so a caller that edits it changes the
        // adapter's data without any notify call.
        return mData == null ? new ArrayList<>() : mData;
    }

    /**
     * Copies the entries into the adapter's own list, so the caller's list is not kept.
     */
    public void newsItems(List<JymanagerinfoModel.DataBean> deatilModels) {
        mData.clear();
        mData.addAll(deatilModels);
        notifyDataSetChanged();
    }
}
