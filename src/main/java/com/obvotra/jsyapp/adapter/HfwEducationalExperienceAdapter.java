/*
 * Shows education entries from a resume: the school name, a line combining major and graduation
 * month, and a free-text description. newItems is the only public way in. It clears the backing
 * list, copies the given entries and refreshes all rows, using the constructor's context to
 * inflate each one.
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

public class HfwEducationalExperienceAdapter extends RecyclerView.Adapter<HfwEducationalExperienceAdapter.HeeViewHolder> {
    private Context mContext;
    private List<HfwRecruitSeeResumeModel.DataBean.EduBean> mData;

    public HfwEducationalExperienceAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Clearing runs before copying, so a null list empties the adapter and then throws in addAll.
     */
    public void newItems(List<HfwRecruitSeeResumeModel.DataBean.EduBean> list) {
        mData.clear();
        addData(list);
    }

    private void addData(List<HfwRecruitSeeResumeModel.DataBean.EduBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HfwEducationalExperienceAdapter.HeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the work-experience row layout, whose three text views are filled here with
        // education fields.
        return new HfwEducationalExperienceAdapter.HeeViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_work_experience_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(HfwEducationalExperienceAdapter.HeeViewHolder holder, int position) {
        HfwRecruitSeeResumeModel.DataBean.EduBean bean = mData.get(position);
        holder.mTvOrganName.setText(StringUtil.checkStringBlank(bean.getSchool_name()));
        String edu_name = StringUtil.checkStringBlank(bean.getZhuanye_name());
        String edu_bye_time = StringUtil.getIntegerTime(bean.getEdu_end_time(), "yyyy.MM");
        // Built as major, then a comma, then the year.month graduation time, then a fixed suffix.
        // A major of Nursing therefore gives "Nursing," followed by the time and the suffix. The
        // joined text passes through checkStringBlank again before display.
        String info = edu_name + "," + edu_bye_time + "毕业";
        holder.mTvInfo.setText(StringUtil.checkStringBlank(info));
        holder.mTvContent.setText(StringUtil.checkStringBlank(bean.getContent()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class HeeViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvOrganName;
        private TextView mTvInfo;
        private TextView mTvContent;

        public HeeViewHolder(View inflate) {
            super(inflate);
            mTvOrganName = (TextView) inflate.findViewById(R.id.tv_organ_name);
            mTvInfo = (TextView) inflate.findViewById(R.id.tv_info);
            mTvContent = (TextView) inflate.findViewById(R.id.tv_content);
        }
    }
}
