/*
 * Binds WxjdBean records into list rows that show the description, the organ name, the creation
 * time and either the assigned repair worker or the outsourcing company. Data enters through
 * newsItems, addItems, addItem and remove, and each of these is followed by notifyDataSetChanged.
 * Every row reports its clicks to the single OnItemListener method. A String tag of info, jindu or
 * refenpei tells the receiver which of the three buttons was pressed. The refenpei button is shown
 * only when the status is 0 or 1.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修任务已分配Adapter
 */

public class YiFenPeiWxjdAdapter extends RecyclerView.Adapter<YiFenPeiWxjdAdapter.ViewHolder> {

    private Context context;
    private OnItemListener mOnItemListener;
    private List<WxjdBean.DataBean> mData = new ArrayList<>();


    public YiFenPeiWxjdAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.mOnItemListener = onItemListener;
    }

    public void addItem(WxjdBean.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void change(List<WxjdBean.DataBean> data, int i) {
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<WxjdBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxjdBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yifenpei_wxjd, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The record is read once, so the click handlers below act on this captured object rather
        // than looking it up again by index.
        WxjdBean.DataBean dataBean = mData.get(position);

        holder.mTvContentWxjd.setText(StringUtil.checkStringBlank(dataBean.getDescribe()));
        holder.mTvOrganWxjd.setText(StringUtil.checkStringBlank(dataBean.getOrgan_name()));
        holder.mTvTimeWxjd.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(),"yyyy-MM-dd HH:mm"));
        // An out_company_id of "0" puts the service user's name after 维修员：. Any other value puts
        // the outsourcing company's name after 维修企业:.
        if ("0".equals(StringUtil.checkStringBlank(dataBean.getOut_company_id()))) {
            holder.mTvWxName.setText("维修员：" + StringUtil.checkStringBlank(mData.get(position).getService_user_name()));
        } else {
            holder.mTvWxName.setText("维修企业:" + StringUtil.checkStringBlank(mData.get(position).getOut_company_name()));
        }

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before. A row whose status is, say, 2 must hide a button that an earlier row
        // with status 0 made visible.
        String status = StringUtil.checkStringBlank(dataBean.getStatus());
        if ("0".equals(status) || "1".equals(status)) {
            holder.mTvRefenpeiWxjd.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRefenpeiWxjd.setVisibility(View.GONE);
        }
        holder.mTvInfoWxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string is the only thing that tells the three buttons apart, so the
                // receiver must compare it exactly against info, jindu and refenpei.
                mOnItemListener.onItemClick(position, dataBean.getBaoxiu_id(), dataBean.getType(), "info");
            }
        });
        holder.mTvJinduWxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(position, dataBean.getBaoxiu_id(), dataBean.getType(), "jindu");
            }
        });
        holder.mTvRefenpeiWxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onItemClick(position, dataBean.getBaoxiu_id(), dataBean.getType(), "refenpei");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTimeWxjd;
        private TextView mTvOrganWxjd;
        private TextView mTvContentWxjd;
        private TextView mTvWxName;
        private TextView mTvJinduWxjd;
        private TextView mTvInfoWxjd;
        private TextView mTvRefenpeiWxjd;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTimeWxjd = itemView.findViewById(R.id.tv_time_wxjd);
            mTvOrganWxjd = itemView.findViewById(R.id.tv_organ_wxjd);
            mTvContentWxjd = itemView.findViewById(R.id.tv_content_wxjd);
            mTvWxName = itemView.findViewById(R.id.tv_wx_name);
            mTvJinduWxjd = itemView.findViewById(R.id.tv_jindu_wxjd);
            mTvInfoWxjd = itemView.findViewById(R.id.tv_info_wxjd);
            mTvRefenpeiWxjd = itemView.findViewById(R.id.tv_refenpei_wxjd);

        }
    }

    public interface OnItemListener {

        /**
         * is_info carries the button tag, not a flag. baoxiu_id and type are passed on as the
         * record's String values.
         */
        void onItemClick(int position, String baoxiu_id, String type, String is_info);
    }
}
