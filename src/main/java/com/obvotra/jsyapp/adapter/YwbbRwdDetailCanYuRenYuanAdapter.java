/*
 * Lists the participants of a task detail, one row per entry, numbering them from 1 and labelling
 * each with a task kind mapped from its type code "1" to "6". A row shows the username, a day
 * count with a 天 suffix, and a value produced by StringUtil.getBigDecimal from the jiangjin field.
 * It also shows a block of start, end and completion dates, but only when the entry has a nonzero
 * start time. newsItems replaces the adapter's own list and addItems appends to it, each
 * triggering a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YwbbRwdDetailCanYuRenYuanAdapter  extends RecyclerView.Adapter<YwbbRwdDetailCanYuRenYuanAdapter.YwbbRwdDetailCanYuRenYuanAdapterViewHolder> {
    private static final String TAG = "LiZhiRecordAdapter";
    /**
     * Created non-null and kept for the adapter's lifetime. The setters copy elements in, so an
     * empty list just yields zero rows.
     */
    private List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> mData = new ArrayList<>();
    private Context context ;
    public YwbbRwdDetailCanYuRenYuanAdapter(Context context) {
        this.context = context;

    }

    @Override
    public YwbbRwdDetailCanYuRenYuanAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cyry_rwd_detail_rw, parent, false);
        return new YwbbRwdDetailCanYuRenYuanAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(YwbbRwdDetailCanYuRenYuanAdapterViewHolder holder, int position) {
        YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO dto = mData.get(position);
        // Stays empty for any code outside 1–6. Position 2 with type "4" gives 参与人员3（测试任务）, but an
        // unknown type gives 参与人员3（）.
        String type ="";

        switch (StringUtil.checkStringBlank(dto.getType())){
            case "1":
                type = "研发任务";
                break;
            case "2":
                type = "设计任务";
                break;
            case "3":
                type = "开发任务";
                break;
            case "4":
                type = "测试任务";
                break;
            case "5":
                type = "bug任务";
                break;
            case "6":
                type = "BUG测试任务";
                break;
        }
        holder.mTvPosition.setText("参与人员"+(position+1)+"（"+type+"）");
        holder.mTvCyry.setText(StringUtil.checkStringBlank(dto.getUsername()));
        holder.mTvWcts.setText(StringUtil.checkStringBlank(dto.getDaytime())+"天");
        // Concatenating with "" makes the value a String before it reaches setText.
        holder.mTvJj.setText(""+StringUtil.getBigDecimal(dto.getJiangjin(),"100"));
        // A start time of 0 is treated as no schedule, and all nine date views are hidden. Both
        // branches set every view's visibility because holders are recycled; otherwise a row
        // hidden for one entry would stay hidden when bound to a scheduled entry.
        if (dto.getStart_time() == 0){
            holder.mVStarttime.setVisibility(View.GONE);
            holder.mSt.setVisibility(View.GONE);
            holder.mTvSt.setVisibility(View.GONE);
            holder.mVEndtime.setVisibility(View.GONE);
            holder.mEt.setVisibility(View.GONE);
            holder.mTvEt.setVisibility(View.GONE);
            holder.mVWctime.setVisibility(View.GONE);
            holder.mWt.setVisibility(View.GONE);
            holder.mTvWt.setVisibility(View.GONE);
        }else {
            holder.mVStarttime.setVisibility(View.VISIBLE);
            holder.mSt.setVisibility(View.VISIBLE);
            holder.mTvSt.setVisibility(View.VISIBLE);
            holder.mVEndtime.setVisibility(View.VISIBLE);
            holder.mEt.setVisibility(View.VISIBLE);
            holder.mTvEt.setVisibility(View.VISIBLE);
            holder.mVWctime.setVisibility(View.VISIBLE);
            holder.mWt.setVisibility(View.VISIBLE);
            holder.mTvWt.setVisibility(View.VISIBLE);
            holder.mTvSt.setText(StringUtil.getIntegerTime(dto.getStart_time(),"yyyy-MM-dd"));
            holder.mTvEt.setText(StringUtil.getIntegerTime(dto.getEnd_time(),"yyyy-MM-dd"));
            // An over time of 0 shows 未上报 instead of a date. The end time has no such check and is
            // always formatted in this branch.
            if (dto.getOver_time() == 0){
                holder.mTvWt.setText("未上报");
            }else {
                holder.mTvWt.setText(StringUtil.getIntegerTime(dto.getOver_time(),"yyyy-MM-dd"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    /**
     * Throws NullPointerException from addAll if given null. The old rows are cleared first, so
     * passing an empty list empties the view.
     */
    public void newsItems(List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    public void addItems(List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Caches the thirteen views of a row so binding does not search the layout again. The three
     * plain View fields are only shown or hidden and never given text.
     */
    class YwbbRwdDetailCanYuRenYuanAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPosition;
        private TextView mTvCyry;
        private TextView mTvWcts;
        private TextView mTvJj;
        private View mVStarttime;
        private TextView mSt;
        private TextView mTvSt;
        private View mVEndtime;
        private TextView mEt;
        private TextView mTvEt;
        private View mVWctime;
        private TextView mWt;
        private TextView mTvWt;

        YwbbRwdDetailCanYuRenYuanAdapterViewHolder(View view, boolean initSource) {
            super(view);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mTvCyry = (TextView) view.findViewById(R.id.tv_cyry);
            mTvWcts = (TextView) view.findViewById(R.id.tv_wcts);
            mTvJj = (TextView) view.findViewById(R.id.tv_jj);
            mVStarttime = view.findViewById(R.id.v_starttime);
            mSt = (TextView) view.findViewById(R.id.st);
            mTvSt = (TextView) view.findViewById(R.id.tv_st);
            mVEndtime = view.findViewById(R.id.v_endtime);
            mEt = (TextView) view.findViewById(R.id.et);
            mTvEt = (TextView) view.findViewById(R.id.tv_et);
            mVWctime = view.findViewById(R.id.v_wctime);
            mWt = (TextView) view.findViewById(R.id.wt);
            mTvWt = (TextView) view.findViewById(R.id.tv_wt);
        }
    }
}
