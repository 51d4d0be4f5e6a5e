/*
 * RecyclerView adapter for the pending-task list: each row shows a formatted creation time, school
 * and description, and the record's status string decides which rejection-reason block, divider
 * and buttons appear. The three buttons (progress, details and the status-specific action) all
 * report to one OnItemListener with the row position, the record's baoxiu id, an action key and
 * the record type. The list is changed only through the mutators, each followed by a full
 * notifyDataSetChanged. The btnType field is shared by every row and is rewritten both during
 * binding and inside the action-button click.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 服务端进度查询待完成适配器
 */
public class WxrwdwcAdapter extends RecyclerView.Adapter<WxrwdwcAdapter.ViewHolder> {
    /**
     * Backing list, never reassigned. getData hands out this same list, so a caller that edits it
     * must refresh the adapter itself.
     */
    private List<WxrwBean.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private WxrwdwcAdapter.OnItemListener onItemListener;
    /**
     * One value shared by all rows. Bind sets it to "1", "11", "2" or "22" only for the log lines.
     * The action click then overwrites it with the action key just before calling the listener.
     */
    private String btnType = "";

    public WxrwdwcAdapter(Viewable viewable, WxrwdwcAdapter.OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    public void addItem(WxrwBean.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * Negative positions are ignored. A position at or past the size still throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    public List<WxrwBean.DataBean> getData() {
        return mData;
    }

    /**
     * Replaces the whole list. Passing null throws NullPointerException from addAll, after the
     * list has already been cleared.
     */
    public void newsItems(List<WxrwBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the activity from viewable and attachToRoot false, so the RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_daiwancheng, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early, so the recycled holder keeps the texts, visibilities and
        // listeners from its previous row.
        if (mData.get(position) == null) return;
        WxrwBean.DataBean mDataBean = mData.get(position);
        holder.mTvData.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.mTvSchool.setText(StringUtil.checkStringBlank(mDataBean.getSchool_name()));
        //描述
        holder.mTvContext.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));

        // Status mapping: "1" shows progress and the action button only; "2"/"3" and "6"/"7" show
        // progress and details; "4" and "8" show everything plus a reject reason. Each branch sets
        // all five views because holders are reused.
        String ste = StringUtil.checkStringBlank(mDataBean.getStatus());
        if ("1".equals(ste)) {
            btnType = "1";
            //填写方案
            holder.mLlJujue.setVisibility(View.GONE);
            holder.mV1.setVisibility(View.GONE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.GONE);
            holder.mTvFangan.setVisibility(View.VISIBLE);
            holder.mTvFangan.setText("填写方案");
            Log.e("onClick1: ", btnType);

        } else if ("2".equals(ste) || "3".equals(ste)) {
            holder.mLlJujue.setVisibility(View.GONE);
            holder.mV1.setVisibility(View.GONE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.VISIBLE);
            holder.mTvFangan.setVisibility(View.GONE);

        } else if ("4".equals(ste)) {
            //重新提交方案，显示拒绝理由
            btnType = "11";
            holder.mLlJujue.setVisibility(View.VISIBLE);
            holder.mV1.setVisibility(View.VISIBLE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.VISIBLE);
            holder.mTvFangan.setVisibility(View.VISIBLE);
            holder.mTvFangan.setText("重新提交方案");
            // Status "4" shows the review reject reason, while status "8" shows the pass reject
            // reason.
            holder.mTvJujue.setText(StringUtil.checkStringBlank(mDataBean.getReview_reject_reason()));
            Log.e("onClick11: ", btnType);

        } else if ("5".equals(ste)) {
            btnType = "2";
            //上传凭证
            holder.mLlJujue.setVisibility(View.GONE);
            holder.mV1.setVisibility(View.GONE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.VISIBLE);
            holder.mTvFangan.setVisibility(View.VISIBLE);
            holder.mTvFangan.setText("上传凭证");
            Log.e("onClick2: ", btnType);


        } else if ("6".equals(ste) || "7".equals(ste)) {
            holder.mLlJujue.setVisibility(View.GONE);
            holder.mV1.setVisibility(View.GONE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.VISIBLE);
            holder.mTvFangan.setVisibility(View.GONE);


        } else if ("8".equals(ste)) {
            //重新上传凭证，显示拒绝理由
            btnType = "22";
            Log.e("onClick22: ", "22");
            holder.mLlJujue.setVisibility(View.VISIBLE);
            holder.mV1.setVisibility(View.VISIBLE);
            holder.mTvJindu.setVisibility(View.VISIBLE);
            holder.mTvInfo.setVisibility(View.VISIBLE);
            holder.mTvFangan.setVisibility(View.VISIBLE);
            holder.mTvFangan.setText("重新上传凭证");
            holder.mTvJujue.setText(StringUtil.checkStringBlank(mDataBean.getPass_reject_reason()));

        }

        //按钮点击事件
        holder.mTvFangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ste and mDataBean are captured from this bind. Status "5", for example, sends
                // "add_ping_zeng". Only statuses 1, 4, 5 and 8 leave the button visible.
                if ("1".equals(ste)) {
                    //填写方案
                    btnType = "add_fangan";
                } else if ("4".equals(ste)) {
                    //重新提交方案
                    btnType = "re_add_fangan";
                } else if ("5".equals(ste)) {
                    //上传凭证
                    btnType = "add_ping_zeng";
                } else if ("8".equals(ste)) {
                    //重新上传凭证
                    btnType = "re_add_ping_zeng";
                }
                // position is the index at bind time. Every mutator calls notifyDataSetChanged, so
                // rows are rebound and the index is refreshed.
                onItemListener.onItemClick(position, mDataBean.getBaoxiu_id(), btnType, mDataBean.getType());
            }
        });

        //查看详情
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details and progress pass the fixed keys "info" and "jindu" instead of btnType.
                onItemListener.onItemClick(position, mDataBean.getBaoxiu_id(), "info", mDataBean.getType());
            }
        });
        //查看进度
        holder.mTvJindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(position, mDataBean.getBaoxiu_id(), "jindu", mDataBean.getType());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's child views once, so binding needs no repeated findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvData;
        private TextView mTvSchool;
        private TextView mTvContext;
        private View mV1;
        private LinearLayout mLlJujue;
        private TextView mTvJujue;
        private View mV2;
        private TextView mTvJindu;
        private TextView mTvInfo;
        private TextView mTvFangan;
        private TextView tvJujueTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvSchool = itemView.findViewById(R.id.tv_school);
            mTvContext = itemView.findViewById(R.id.tv_context);
            mV1 = itemView.findViewById(R.id.v_1);
            mLlJujue = itemView.findViewById(R.id.ll_jujue);
            mTvJujue = itemView.findViewById(R.id.tv_jujue);
            mV2 = itemView.findViewById(R.id.v_2);
            mTvJindu = itemView.findViewById(R.id.tv_jindu);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvFangan = itemView.findViewById(R.id.tv_fangan);
            tvJujueTxt = itemView.findViewById(R.id.tv_jujue_txt);
        }
    }

    public interface OnItemListener {
        /**
         * btnText is one of "add_fangan", "re_add_fangan", "add_ping_zeng", "re_add_ping_zeng",
         * "info" or "jindu".
         */
        void onItemClick(int position, String bxId, String btnText, String type);
    }
}
