/*
 * Shows a grid of tags where each cell switches between a selected and an unselected look when
 * tapped. The selected flag lives on each tag bean. onBindViewHolder repaints a cell from that
 * flag, and the click handler flips the flag in place. Callers read the choices back through
 * getData, which returns the same list the adapter draws from. Data comes in through newsItems,
 * which replaces the whole list and refreshes every cell.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FringeBenefitsGridAdapter extends RecyclerView.Adapter<FringeBenefitsGridAdapter.FbViewHolder> {

    /**
     * Backing list, created once in the constructor and never reassigned, so getData and the cells
     * always share it.
     */
    private List<HFWRecruitBeforActionModel.DataBean.TagsBean> mData;
    private Context context;

    public FringeBenefitsGridAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();

    }

    @Override
    public FringeBenefitsGridAdapter.FbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FringeBenefitsGridAdapter.FbViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fb_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FringeBenefitsGridAdapter.FbViewHolder holder, int position) {

        HFWRecruitBeforActionModel.DataBean.TagsBean bean = mData.get(position);
        holder.mTvTitle.setText(StringUtil.checkStringBlank(bean.getTag_name()));
        // Colors are set in both branches because holders are recycled. Without the else branch, a
        // holder that last showed a selected tag would keep the blue look.
        if (bean.isIs_select()) {
            holder.mRlBg.setBackgroundColor(ContextCompat.getColor(context ,R.color.cl_3296fa));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context ,R.color.cl_FFFFFF));
        } else {
            holder.mRlBg.setBackgroundColor(ContextCompat.getColor(context ,R.color.cl_ef));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context ,R.color.cl_333333));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // These starting values are always overwritten in onClick before use, so they only
            // hold the pair of colors picked on the latest tap.
            int diBg = R.color.cl_ef;
            int zitiColor = R.color.cl_333333;
            @Override
            public void onClick(View v) {
                // Flips the bean's flag and picks matching colors, so a later rebind from the bean
                // shows the same state. The tap paints itemView, while binding paints mRlBg.
                if (bean.isIs_select()) {
                    diBg = R.color.cl_ef;
                    zitiColor = R.color.cl_333333;
                    bean.setIs_select(false);
                } else {
                    bean.setIs_select(true);
                    diBg = R.color.cl_3296fa;
                    zitiColor = R.color.cl_FFFFFF;
                }

                holder.itemView.setBackground(ContextCompat.getDrawable(context ,diBg));
                holder.mTvTitle.setTextColor(ContextCompat.getColor(context ,zitiColor));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    /**
     * Clears before adding, so passing the list returned by getData empties the adapter: that same
     * list is cleared first, leaving nothing to add. A null list throws at the first size call.
     */
    public void newsItems(List<HFWRecruitBeforActionModel.DataBean.TagsBean> list){
        Log.e("newsItems4: ",""+list.size());
        mData.clear();
        Log.e("newsItems3: ",""+list.size());
        addItems(list);
    }
    private void addItems(List<HFWRecruitBeforActionModel.DataBean.TagsBean> list) {
        Log.e("newsItems2: ",""+list.size());
        mData.addAll(list);
        Log.e("newsItems1: ",""+list.size());
        notifyDataSetChanged();
    }



    public List<HFWRecruitBeforActionModel.DataBean.TagsBean> getData() {
        return mData;
    }

    /**
     * Looks up the title and background views once per inflated cell, so binding does no view
     * searches.
     */
    static class FbViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private RelativeLayout mRlBg;

        FbViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mRlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }


}
