/*
 * Lists WaichurecordModel.DataBean records in item_waichu_record rows through BaseQuickAdapter.
 * Each bind formats create_time and starttime with the pattern "yyyy-MM-dd HH:mm" via
 * StringUtil.getIntegerTime, shows the area and reason, and hides the t_wcry label and its value.
 * newsItems replaces the records, addItems appends more, and change edits one record in place.
 */
package com.obvotra.jsyapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WaichurecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.List;

public class WaichurecordAdapter extends BaseQuickAdapter<WaichurecordModel.DataBean, BaseViewHolder> {

    public WaichurecordAdapter() {
        super(R.layout.item_waichu_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, WaichurecordModel.DataBean item) {
        // setGone(id, false) sets these two views GONE on every bind, so recycled rows never show
        // them.
        helper.setGone(R.id.t_wcry, false)
                .setGone(R.id.tv_wc_record_wc_renyuan, false)
                .setText(R.id.tv_wc_record_time_create, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_wc_record_wc_time, StringUtil.getIntegerTime(item.getStarttime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_wc_record_wc_area, StringUtil.checkStringBlank(item.getArea()))
                .setText(R.id.tv_wc_record_wc_reason, StringUtil.checkStringBlank(item.getReason()));

    }

    /**
     * pos indexes mData directly and must be in range, or get throws IndexOutOfBoundsException;
     * only that row is rebound.
     */
    public void change(int pos, int endTime) {
        mData.get(pos).setEndtime(endTime);
        notifyItemChanged(pos);
    }

    /**
     * Copies the elements into the adapter's list and redraws every row.
     */
    public void newsItems(List<WaichurecordModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing records, keeping their order; every row is rebound, not just the
     * new ones.
     */
    public void addItems(List<WaichurecordModel.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class WaichurecordAdapterViewHolder extends RecyclerView.ViewHolder {
        private android.widget.TextView mTvWcRecordTimeCreate;
        private android.widget.TextView mTWcsj;
        private android.widget.TextView mTvWcRecordWcTime;
        private android.widget.TextView mTWcdd;
        private android.widget.TextView mTvWcRecordWcArea;
        private android.widget.TextView mTWcsy;
        private android.widget.TextView mTvWcRecordWcReason;
        private android.widget.TextView mTWcry;
        private android.widget.TextView mTvWcRecordWcRenyuan;
        private View mV1;

        WaichurecordAdapterViewHolder(View itemView) {
            super(itemView);
            mTvWcRecordTimeCreate = (TextView) itemView.findViewById(R.id.tv_wc_record_time_create);
            mTWcsj = (TextView) itemView.findViewById(R.id.t_wcsj);
            mTvWcRecordWcTime = (TextView) itemView.findViewById(R.id.tv_wc_record_wc_time);
            mTWcdd = (TextView) itemView.findViewById(R.id.t_wcdd);
            mTvWcRecordWcArea = (TextView) itemView.findViewById(R.id.tv_wc_record_wc_area);
            mTWcsy = (TextView) itemView.findViewById(R.id.t_wcsy);
            mTvWcRecordWcReason = (TextView) itemView.findViewById(R.id.tv_wc_record_wc_reason);
            mTWcry = (TextView) itemView.findViewById(R.id.t_wcry);
            mTvWcRecordWcRenyuan = (TextView) itemView.findViewById(R.id.tv_wc_record_wc_renyuan);
        }
    }
}
