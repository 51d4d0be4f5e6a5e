/*
 * Lists received resumes, one row per DataBean. Each row shows the name and an info line built
 * from age, sex, education and work years, and its "see" view passes the row's bean to the
 * listener given to the constructor. newData replaces the list and addData appends to it, and both
 * redraw everything with notifyDataSetChanged.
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
import com.obvotra.jsyapp.bean.HfwReceiveResumeModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describe:
 * 收到的简历列表
 */
public class HfwReceiveResumeAdapter extends RecyclerView.Adapter<HfwReceiveResumeAdapter.HrrViewHolder> {
    private Context mContext;
    private List<HfwReceiveResumeModel.DataBean> mData = null;
    private OnItemClickListener mOnItemClickListener;

    public HfwReceiveResumeAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mData = new ArrayList<>();
    }

    /**
     * Clears the list and then delegates to addData, so a replace costs one full refresh instead
     * of two.
     */
    public void newData(List<HfwReceiveResumeModel.DataBean> data) {
        mData.clear();
        addData(data);
    }

    public void addData(List<HfwReceiveResumeModel.DataBean> data) {
        // A null list passed in makes addAll throw a NullPointerException, and the old rows stay
        // as they were.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HrrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_receive_resume, parent, false);
        return new HrrViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HrrViewHolder holder, int position) {
        final HfwReceiveResumeModel.DataBean dataBean = mData.get(position);
        holder.mTvName.setText(StringUtil.checkStringBlank(dataBean.getTrue_name()));
        // Formats the current time as a four-digit year, which is then parsed and used as the
        // minuend of the age.
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());

        //年龄（年份差）: only the year at the head of the birthday counts, so "1990" and "1990-05-01"
        // both give 1990. With no birthday the age is left blank.
        String birthday = StringUtil.checkStringBlank(dataBean.getBirthday());
        // Age is a year difference only, so a birthday later this year still counts the full year.
        // If the first four characters are not digits, parseInt throws NumberFormatException.
        String age = birthday.length() < 4 ? "" : String.valueOf(Integer.parseInt(TimeUtils.milliseconds2String(System.currentTimeMillis(), format)) - Integer.parseInt(birthday.substring(0, 4)));
        String sex = StringUtil.checkStringBlank(dataBean.getSex());
        // Only "1" maps to 男. Any other value, including a blank or missing sex, is shown as 女.
        if (sex.equals("1")) {
            sex = "男";
        } else {
            sex = "女";
        }
        holder.mTvInfo.setText(age + "岁/"
                + sex + "/"
                + StringUtil.checkStringBlank(dataBean.getH_education()) + "/"
                + StringUtil.checkStringBlank(dataBean.getWork_year()));
        // The final dataBean is captured at bind time, so a click reports the row this holder was
        // last bound to.
        holder.mTvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class HrrViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvSee;

        public HrrViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvSee = itemView.findViewById(R.id.tv_see);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(HfwReceiveResumeModel.DataBean dataBean);
    }
}
