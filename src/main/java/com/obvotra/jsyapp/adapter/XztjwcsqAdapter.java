/*
 * Binds each ListBean in mData to a read-only card with its start time, area, reason and username.
 * Unlike the other list adapters here, it registers no click handling and takes no listener.
 * newsItems replaces the rows and addItems appends to them, each followed by notifyDataSetChanged
 * so every visible card is rebound.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjwcsqModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XztjwcsqAdapter extends RecyclerView.Adapter<XztjwcsqAdapter.XztjwcsqAdapterViewHolder> {

    private static final String TAG = "WaichurecordAdapter";

    /**
     * Rows in display order; only newsItems and addItems change it.
     */
    private List<XztjwcsqModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;

    public XztjwcsqAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public XztjwcsqAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XztjwcsqAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_xztj_wcsq, parent, false));
    }

    @Override
    public void onBindViewHolder(XztjwcsqAdapterViewHolder holder, int position) {
        // starttime is formatted to the minute with "yyyy-MM-dd HH:mm", while the three text
        // fields pass through checkStringBlank before display.
        final XztjwcsqModel.DataBean.ListBean item = mData.get(position);

        //外出时间
        holder.mTvWcRecordWcTime.setText(StringUtil.getIntegerTime(item.getStarttime(),"yyyy-MM-dd HH:mm"));
        //外出地点
        holder.mTvWcRecordWcArea.setText(StringUtil.checkStringBlank(item.getArea()));
        //外出事由
        holder.mTvWcRecordWcReason.setText(StringUtil.checkStringBlank(item.getReason()));
        //外出人员
        holder.mTvWcRecordWcRenyuan.setText(StringUtil.checkStringBlank(item.getUsername()));;

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears and refills from models; a null models would make addAll throw.
     */
    public void newsItems(List<XztjwcsqModel.DataBean.ListBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows, so a list of 3 plus 2 new items shows 5.
     */
    public void addItems(List<XztjwcsqModel.DataBean.ListBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Finds the card's label and value views once, when it is inflated; binding writes only the
     * four tv_wc_record value views.
     */
    class XztjwcsqAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTWcsj;
        private TextView mTvWcRecordWcTime;
        private TextView mTWcry;
        private TextView mTvWcRecordWcRenyuan;
        private TextView mTWcdd;
        private TextView mTvWcRecordWcArea;
        private TextView mTWcsy;
        private TextView mTvWcRecordWcReason;

        XztjwcsqAdapterViewHolder(View itemView) {
            super(itemView);
            mTWcsj = itemView.findViewById(R.id.t_wcsj);
            mTvWcRecordWcTime = itemView.findViewById(R.id.tv_wc_record_wc_time);
            mTWcry = itemView.findViewById(R.id.t_wcry);
            mTvWcRecordWcRenyuan = itemView.findViewById(R.id.tv_wc_record_wc_renyuan);
            mTWcdd = itemView.findViewById(R.id.t_wcdd);
            mTvWcRecordWcArea = itemView.findViewById(R.id.tv_wc_record_wc_area);
            mTWcsy = itemView.findViewById(R.id.t_wcsy);
            mTvWcRecordWcReason = itemView.findViewById(R.id.tv_wc_record_wc_reason);
        }
    }
}
