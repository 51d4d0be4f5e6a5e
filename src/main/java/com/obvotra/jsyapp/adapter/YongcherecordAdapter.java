/*
 * Feeds a list of YongcherecordModel.DataBean records into rows of the item_yongche_record layout
 * through BaseQuickAdapter, which inflates each row and calls convert once per item with a generic
 * BaseViewHolder. Each row shows the record's creation time formatted as yyyy-MM-dd HH:mm, along
 * with its car name, position and reason, each passed through StringUtil.checkStringBlank.
 */
package com.obvotra.jsyapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YongcherecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class YongcherecordAdapter extends BaseQuickAdapter<YongcherecordModel.DataBean, BaseViewHolder> {
    public YongcherecordAdapter(){
        // Passing the layout id to the base class lets BaseQuickAdapter inflate every row itself,
        // so no onCreateViewHolder override is needed.
        super(R.layout.item_yongche_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, YongcherecordModel.DataBean item) {
        // Each setText returns the helper, which is why the four bindings can chain. All four are
        // set on every call, so a recycled row never keeps text from an earlier item.
        helper.setText(R.id.tv_yc_record_yc_time, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_yc_record_yc_che, StringUtil.checkStringBlank(item.getCar_name()))
                .setText(R.id.tv_yc_record_yc_area, StringUtil.checkStringBlank(item.getPosition()))

                .setText(R.id.tv_yc_record_yc_reason, StringUtil.checkStringBlank(item.getReason()));
    }


    class YongcherecordAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTYcsj;
        private TextView mTvYcRecordYcTime;
        private TextView mTYcC;
        private TextView mTvYcRecordYcChe;
        private TextView mTYcdd;
        private TextView mTvYcRecordYcArea;
        private TextView mTYcReason;
        private TextView mTvYcRecordYcReason;

        YongcherecordAdapterViewHolder(View view) {
            super(view);
            mTYcsj = (TextView) view.findViewById(R.id.t_ycsj);
            mTvYcRecordYcTime = (TextView) view.findViewById(R.id.tv_yc_record_yc_time);
            mTYcC = (TextView) view.findViewById(R.id.t_yc_c);
            mTvYcRecordYcChe = (TextView) view.findViewById(R.id.tv_yc_record_yc_che);
            mTYcdd = (TextView) view.findViewById(R.id.t_ycdd);
            mTvYcRecordYcArea = (TextView) view.findViewById(R.id.tv_yc_record_yc_area);
            mTYcReason = (TextView) view.findViewById(R.id.t_yc_reason);
            mTvYcRecordYcReason = (TextView) view.findViewById(R.id.tv_yc_record_yc_reason);
        }
    }
}
