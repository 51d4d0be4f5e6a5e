/*
 * Shows certificate entries from a resume, one row per entry with its name and a year-and-month
 * date. Callers hand the full list to newItems, which empties the backing list, copies in the new
 * entries and redraws every row. Rows are inflated with the context given to the constructor.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwCertificatesAndAwardsAdapter extends RecyclerView.Adapter<HfwCertificatesAndAwardsAdapter.HcaaViewHolder> {
    private Context mContext;
    private List<HfwRecruitSeeResumeModel.DataBean.CerBean> mData;

    public HfwCertificatesAndAwardsAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * A null list throws in addAll after the old entries are already cleared, leaving the backing
     * list empty.
     */
    public void newItems(List<HfwRecruitSeeResumeModel.DataBean.CerBean> list) {
        mData.clear();
        addData(list);
    }
    private void addData(List<HfwRecruitSeeResumeModel.DataBean.CerBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public HfwCertificatesAndAwardsAdapter.HcaaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context
        // supplies each row's theme and resources.
        return new HfwCertificatesAndAwardsAdapter.HcaaViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_certificate_awards, parent, false));
    }

    @Override
    public void onBindViewHolder(HfwCertificatesAndAwardsAdapter.HcaaViewHolder holder, int position) {
        HfwRecruitSeeResumeModel.DataBean.CerBean bean = mData.get(position);
        holder.mTvTitle.setText(StringUtil.checkStringBlank(bean.getCer_name()));
        // The pattern keeps only year and month, joined by a dot; day and time of day are dropped.
        holder.mTvDate.setText(StringUtil.getIntegerTime(bean.getCer_time(), "yyyy.MM"));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class  HcaaViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvDate;
        public HcaaViewHolder(View inflate) {
            super(inflate);
            mTvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            mTvDate = (TextView) inflate.findViewById(R.id.tv_date);
        }
    }
}
