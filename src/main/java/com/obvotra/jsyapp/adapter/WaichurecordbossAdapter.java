/*
 * Shows a list of WaichurecordbossModel list beans, one row per bean, in the item_waichu_record
 * layout. Callers fill the adapter with newsItems to replace its contents or addItems to append,
 * and both copy the beans into the adapter's own list and redraw every row. change edits one
 * bean's end time in place and redraws only that row. Each bind reads two times and three text
 * fields from the bean into the holder's value text views.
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
import com.obvotra.jsyapp.bean.WaichurecordbossModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WaichurecordbossAdapter extends RecyclerView.Adapter<WaichurecordbossAdapter.WaichurecordAdapterViewHolder> {
    private static final String TAG = "WaichurecordAdapter";
    /**
     * Backing list owned by the adapter. Positions given to change and onBindViewHolder index into
     * it, so they must be below its size or get throws IndexOutOfBoundsException.
     */
    private List<WaichurecordbossModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;
    public WaichurecordbossAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public WaichurecordAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        return new WaichurecordAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waichu_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WaichurecordAdapterViewHolder holder, final int position) {
        final WaichurecordbossModel.DataBean.ListBean bean = mData.get(position);
        // Creation time and start time both go through StringUtil.getIntegerTime with the same
        // minute-precision pattern, so the two rows of dates read in the same year-month-day
        // hour:minute shape.
        holder.mTvWcRecordTimeCreate.setText(StringUtil.getIntegerTime(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvWcRecordWcTime.setText(StringUtil.getIntegerTime(bean.getStarttime(), "yyyy-MM-dd HH:mm"));
        // Area, reason and the getShenqingren_name value each pass through
        // StringUtil.checkStringBlank before being set, rather than being set raw.
        holder.mTvWcRecordWcArea.setText(StringUtil.checkStringBlank(bean.getArea()));
        holder.mTvWcRecordWcReason.setText(StringUtil.checkStringBlank(bean.getReason()));
        holder.mTvWcRecordWcRenyuan.setText(StringUtil.checkStringBlank(bean.getShenqingren_name()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Sets endtime on the bean at index p, then calls notifyItemChanged(p) so only that row is
     * rebound. p must be a current index.
     */
    public void change(int p,int et) {
        mData.get(p).setEndtime(et);
            notifyItemChanged(p);

    }

    //    更新
    public void newsItems(List<WaichurecordbossModel.DataBean.ListBean> res) {
        // Clearing first makes the list exactly res. notifyDataSetChanged then rebinds every
        // visible row, since no finer change events are sent.
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Appends res after the existing rows without filtering duplicates, e.g. 10 rows plus a page
     * of 10 gives 20 rows. The whole list is redrawn rather than just the new range.
     */
    public void addItems(List<WaichurecordbossModel.DataBean.ListBean> res) {
        mData.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Looks up each TextView of the row once, when the holder is created, so onBindViewHolder only
     * has to set text.
     */
    class WaichurecordAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvWcRecordTimeCreate;
        private TextView mTWcsj;
        private TextView mTvWcRecordWcTime;
        private TextView mTWcdd;
        private TextView mTvWcRecordWcArea;
        private TextView mTWcsy;
        private TextView mTvWcRecordWcReason;
        private TextView mTWcry;
        private TextView mTvWcRecordWcRenyuan;

        WaichurecordAdapterViewHolder(View view) {
            super(view);
            this.mTvWcRecordTimeCreate = (TextView) view.findViewById(R.id.tv_wc_record_time_create);
            this.mTWcsj = (TextView) view.findViewById(R.id.t_wcsj);
            this.mTvWcRecordWcTime = (TextView) view.findViewById(R.id.tv_wc_record_wc_time);
            this.mTWcdd = (TextView) view.findViewById(R.id.t_wcdd);
            this.mTvWcRecordWcArea = (TextView) view.findViewById(R.id.tv_wc_record_wc_area);
            this.mTWcsy = (TextView) view.findViewById(R.id.t_wcsy);
            this.mTvWcRecordWcReason = (TextView) view.findViewById(R.id.tv_wc_record_wc_reason);
            this.mTWcry = (TextView) view.findViewById(R.id.t_wcry);
            this.mTvWcRecordWcRenyuan = (TextView) view.findViewById(R.id.tv_wc_record_wc_renyuan);
        }
    }

}
