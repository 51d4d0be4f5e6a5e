/*
 * Shows a resume's work-history entries as a RecyclerView list, one row per WorkBean with company,
 * a combined position-and-date line and the work description. The caller hands a full list to
 * newItems, which empties the backing list and refills it through addData, so each call replaces
 * the rows rather than adding to them.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwWorkExperienceAdapter extends RecyclerView.Adapter<HfwWorkExperienceAdapter.HweViewHolder> {
    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned in this class, so rows only ever come
     * from newItems.
     */
    private List<HfwRecruitSeeResumeModel.DataBean.WorkBean> mData;

    public HfwWorkExperienceAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Clearing first means passing the same list twice shows it once, not twice; an empty list
     * leaves the adapter with no rows.
     */
    public void newItems(List<HfwRecruitSeeResumeModel.DataBean.WorkBean> data) {
        mData.clear();
        addData(data);
    }

    /**
     * Appends after the current last row.
     */
    private void addData(List<HfwRecruitSeeResumeModel.DataBean.WorkBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public HweViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_work_experience_hfw, parent, false);
        return new HweViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull HweViewHolder holder, int position) {
        HfwRecruitSeeResumeModel.DataBean.WorkBean mInfo = mData.get(position);
        holder.mTvOrganName.setText(StringUtil.checkStringBlank(mInfo.getCompany()));
        String position_name = StringUtil.checkStringBlank(mInfo.getPosition());
        // Both ends of the period use the yyyy.MM pattern, so the info line reads position, a
        // comma, then begin-end; a start in March 2019 and an end in June 2021 come out as
        // 2019.03-2021.06 after the comma.
        String beginTime = StringUtil.getIntegerTime(mInfo.getTime_s(), "yyyy.MM");
        String endTime = StringUtil.getIntegerTime(mInfo.getTime_e(), "yyyy.MM");
        holder.mTvInfo.setText(StringUtil.checkStringBlank(position_name + "," + beginTime + "-" + endTime));
        holder.mTvContent.setText(StringUtil.checkStringBlank(mInfo.getWork_describe()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class HweViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvOrganName;
        private TextView mTvInfo;
        private TextView mTvContent;

        public HweViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up in the item_work_experience_hfw layout that
            // onCreateViewHolder inflates, so the layout and these lookups must change together.
            mTvOrganName = itemView.findViewById(R.id.tv_organ_name);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
