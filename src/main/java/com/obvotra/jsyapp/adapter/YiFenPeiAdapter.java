/*
 * Binds repair-request records into list rows that show the content, the school, the creation time
 * and a joined list of assigned repair workers. Callers change the data through newsItems,
 * addItems, addItem, change, remove and clear. Each of these changes mData and then calls
 * notifyDataSetChanged, so every visible row is bound again. Each row has two actions. The info
 * button passes the record's baoxiu_id, its zaibao value and the workers' user ids to the
 * OnItemListener. The choose button opens one of two activities, picked by the type given to the
 * constructor.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuLiuChengActivity;
import com.obvotra.jsyapp.activity.BaoXiuLiuChengXxActivity;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修任务已分配Adapter
 */

public class YiFenPeiAdapter extends RecyclerView.Adapter<YiFenPeiAdapter.ViewHolder> {

    private Context context;
    private OnItemListener onItemListener;
    private List<BaoXiuJiLuGongChengBuModel.DataBean> mData = new ArrayList<>();
    /**
     * Picks the activity the choose button starts: 0 opens BaoXiuLiuChengActivity, and any other
     * value opens BaoXiuLiuChengXxActivity.
     */
    private int type = 0;

    public YiFenPeiAdapter(Context context, OnItemListener onItemListener, int type) {
        this.context = context;
        this.onItemListener = onItemListener;
        this.type = type;
    }

    public void addItem(BaoXiuJiLuGongChengBuModel.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the worker list of the record at index i, which must lie between 0 and size minus
     * 1. After this, both the names shown and the ids sent on an info click come from the new
     * list.
     */
    public void change(List<WxLieBiaoModel.DataBean> data, int i) {
        mData.get(i).setWx(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, for example on a refresh; addItems appends to the existing rows
     * instead.
     */
    public void newsItems(List<BaoXiuJiLuGongChengBuModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<BaoXiuJiLuGongChengBuModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yifenpei, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvContext.setText(StringUtil.checkStringBlank(mData.get(position).getContent()));
        holder.mTvSchool.setText("报修学校:" + StringUtil.checkStringBlank(mData.get(position).getSchool()));
        holder.mTvData.setText(StringUtil.getIntegerTime(mData.get(position).getCreate_time(),"yyyy-MM-dd HH:mm"));
        // Builds the worker line. The first name gets the 维修员： prefix and each later name is
        // joined with 、, so workers A and B give 维修员：A、B. An empty worker list leaves the text
        // empty.
        String sname = "";
        int s = 0;
        for (WxLieBiaoModel.DataBean dataBean : mData.get(position).getWx()) {
            if (s == 0) {
                sname = "维修员：" + StringUtil.checkStringBlank(dataBean.getUser_name());
            } else {
                sname += "、" + StringUtil.checkStringBlank(dataBean.getUser_name());
            }
            s++;
        }
        holder.mTvWeixiu.setText(sname);

        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects each assigned worker's user_id as an Integer, in the same order as the
                // names shown in the row.
                ArrayList<Integer> list = new ArrayList<>();
                for (WxLieBiaoModel.DataBean dataBean : mData.get(position).getWx()) {
                    list.add(Integer.valueOf(dataBean.getUser_id()));
                }
                // position is the index captured at bind time. Every data change calls
                // notifyDataSetChanged, which binds the rows again, so the captured index keeps
                // pointing at the same entry of mData.
                onItemListener.onItemClick(position, mData.get(position).getBaoxiu_id(), list, mData.get(position).getZaibao());
            }
        });

        holder.mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id is sent as a String extra under the key baoxiu_id, made by appending an
                // empty string to the value.
                intent.putExtra("baoxiu_id", mData.get(position).getBaoxiu_id() + "");
                if (type == 0) {
                    intent.setClass(context, BaoXiuLiuChengActivity.class);
                } else {
                    intent.setClass(context, BaoXiuLiuChengXxActivity.class);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvData;
        private TextView mTvSchool;
        private TextView mTvContext;
        private View mV1;
        private TextView mTvWeixiu;
        private View mV2;
        private TextView mTvChoose;
        private TextView mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvData = (TextView) itemView.findViewById(R.id.tv_data);
            mTvSchool = (TextView) itemView.findViewById(R.id.tv_school);
            mTvContext = (TextView) itemView.findViewById(R.id.tv_context);
            mV1 = itemView.findViewById(R.id.v_1);
            mTvWeixiu = (TextView) itemView.findViewById(R.id.tv_weixiu);
            mV2 = itemView.findViewById(R.id.v_2);
            mTvChoose = (TextView) itemView.findViewById(R.id.tv_choose);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);

        }
    }

    public interface OnItemListener {

        /**
         * Receives the clicked row's index, its repair id, the user ids of its workers and its
         * zaibao value.
         */
        void onItemClick(int position, int baoxiu_id, ArrayList<Integer> list, int zaibao);
    }
}
