/*
 * Renders work-experience rows through BaseQuickAdapter: company, date range, position and an
 * optional work-content block. It also shows edit and delete icons, but only in edit mode.
 * setIsBianJi switches that mode and rebinds every row.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class GongZuoJingLiAdapter extends BaseQuickAdapter<GongZuoJingLiModel.DataDTO, BaseViewHolder> {
    /**
     * Edit mode flag; it stays false until setIsBianJi(true) is called.
     */
    private boolean isBianji = false;

    public GongZuoJingLiAdapter() {
        super(R.layout.item_jiaoyu_jingli);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, GongZuoJingLiModel.DataDTO dataDTO) {
        holder.setText(R.id.tv_name_school, StringUtil.checkStringBlank(dataDTO.getGongsi_name()));
        // The range joins two times formatted as "yyyy-MM", and an end time of "0" reads as '至今'
        // instead of a date.
        holder.setText(R.id.tv_data_school, StringUtil.times(dataDTO.getStart_time(), "yyyy-MM")
                + "-"
                + (dataDTO.getEnd_time().equals("0") ? "至今" : StringUtil.times(dataDTO.getEnd_time(), "yyyy-MM")));
        holder.setText(R.id.tv_zhuanye, StringUtil.checkStringBlank(dataDTO.getZhiwei()));
        // setGone shows the view when passed true and hides it with GONE when passed false, so
        // blank content hides both the title and the text.
        if (StringUtil.isBlank(dataDTO.getGongzuoneirong())) {
            holder.setGone(R.id.tv_jingli_title, false);
            holder.setGone(R.id.tv_jingli, false);
        } else {
            holder.setGone(R.id.tv_jingli_title, true);
            holder.setGone(R.id.tv_jingli, true);
            holder.setText(R.id.tv_jingli_title, "工作内容");
            holder.setText(R.id.tv_jingli, StringUtil.checkStringBlank(dataDTO.getGongzuoneirong()));
        }
        if (isBianji) {
            holder.setGone(R.id.iv_bianji, true);
            holder.setGone(R.id.iv_del, true);
            // Registering these ids sends taps to the adapter's item-child click listener; outside
            // edit mode the icons are hidden and not registered.
            holder.addOnClickListener(R.id.iv_bianji);
            holder.addOnClickListener(R.id.iv_del);
        } else {
            holder.setGone(R.id.iv_bianji, false);
            holder.setGone(R.id.iv_del, false);
        }
    }

    public void setIsBianJi(boolean b) {
        isBianji = b;
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        // Removes the item directly from getData and then rebinds all rows.
        getData().remove(position);
        notifyDataSetChanged();
    }
}
