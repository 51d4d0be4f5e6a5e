/*
 * Shows YfxmjdListModel entries as rows of item_yfxmjd_statue, each with a status text, an order
 * number, a description, four stage labels and four stage dates. Two strings fixed at construction
 * steer every row alike. statue picks the status text, icon and background, and mType picks how
 * the four stage labels are coloured; the per-row status fields matter only when mType is "1".
 * Dates come from four integer time fields, each formatted as "yyyy-MM-dd". A tap on a row hands
 * its sub_id to the OnItemListener.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YfxmjdListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YfxmjdAdapter extends RecyclerView.Adapter<YfxmjdAdapter.BugSbRecordAdapterViewHolder> {
    private static final String TAG = "YfxmjdWeiKaiShiAdapter";
    private List<YfxmjdListModel.DataDTO.ListDTO> mData = new ArrayList<>();
    private Context context;
    /**
     * Compared with equals against "0", "1" and "2", so it must not be null. Any other value keeps
     * the icon and background used for "0" but leaves the status text empty.
     */
    private String statue;
    /**
     * Also compared with equals, so it must not be null.
     */
    private String mType;
    private OnItemListener onItemClick;


    public YfxmjdAdapter(Context context,String statue, OnItemListener onItemClick,String type) {
        this.context = context;
        this.statue = statue;
        this.mType = type;
        this.onItemClick = onItemClick;
    }

    @Override
    public BugSbRecordAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yfxmjd_statue, parent, false);
        BugSbRecordAdapterViewHolder holder = new BugSbRecordAdapterViewHolder(itemView, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BugSbRecordAdapterViewHolder holder, int position) {
        YfxmjdListModel.DataDTO.ListDTO mode = mData.get(position);
        String statueStr = "";
        // The "0" case sets only the text, so these starting values are its icon and background.
        int icondrawable = R.mipmap.ic_weikaishi;
        int bgdrawable = R.drawable.bg_ebebeb_r12;
        if (statue.equals("0")) {
            statueStr = "未开始";
        } else if (statue.equals("1")) {
            statueStr = "进行中";
            icondrawable = R.mipmap.ic_jnxingzhong;
            bgdrawable = R.drawable.bg_33ef9c00_r12;
        } else if (statue.equals("2")) {
            statueStr = "已完成";
            icondrawable = R.mipmap.ic_yiwancheng_2;
            bgdrawable = R.drawable.bg_d6eafe_r12;
        }
        // context must be non-null for these lookups; setCompoundDrawablesWithIntrinsicBounds
        // places the icon to the left of the text at its own size.
        Drawable drawable = ContextCompat.getDrawable(context, icondrawable);
        holder.mTvStatueYfxmjd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.mTvStatueYfxmjd.setText(statueStr);
        holder.mTvStatueYfxmjd.setBackground(ContextCompat.getDrawable(context, bgdrawable));
        holder.mTvBianhaoYfxmjd.setText("编号："+StringUtil.checkStringBlank(mode.getSub_ordernum()));
        holder.mTvMkmcYfxmjd.setText("目标描述："+StringUtil.checkStringBlank(mode.getSub_detail()));

        int sj = mode.getSheji_status();
        int yf = mode.getYanfa_status();
        int cs = mode.getCeshi_status();
        int sx = mode.getShangxian_status();
        // Holders are recycled, so each branch sets the label colours before anything else. The
        // "1" branch first greys all four labels so that no colour from a previously shown row
        // remains.
        if (mType.equals("0")) {
            //未开始
            holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mYanfa.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mCesi.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mShangxian.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
        } else if (mType.equals("1")) {
            //进行中
            holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mYanfa.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mCesi.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            holder.mShangxian.setTextColor(ContextCompat.getColor(context, R.color.cl_cccccc));
            // The checks run in stage order and stop at the first match, so at most one label gets
            // cl_fc8e06 and only the labels before it get cl_333333; mShangxian is never
            // highlighted here. For example, sj = 3 and yf = 1 fail the first test, because sj is
            // not 1 and yf is not 0, but pass the second, so mSheji turns cl_333333 and mYanfa
            // cl_fc8e06. If no test matches, all four stay cl_cccccc.
            if (sj == 1 || (sj >= 3 && yf == 0)) {
                holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_fc8e06));
            } else if (yf == 1 || (yf >= 3 && cs == 0)) {
                holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                holder.mYanfa.setTextColor(ContextCompat.getColor(context, R.color.cl_fc8e06));
            } else if (cs == 1 || (cs >= 3 && sx == 0)) {
                holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                holder.mYanfa.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
                holder.mCesi.setTextColor(ContextCompat.getColor(context, R.color.cl_fc8e06));
            }
        } else if (mType.equals("2")) {
            //已完成
            holder.mSheji.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
            holder.mYanfa.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
            holder.mCesi.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
            holder.mShangxian.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
        }

        // Every path below sets the visibility of all four date views, so a recycled holder never
        // keeps a date from its earlier row. For example, a nonzero shejitime, a zero yanfatime
        // and a nonzero ceshitime show only the sheji date, and the ceshi date stays hidden.
        int shejitime = mode.getSheji_time();
        int yanfatime = mode.getYanfa_time();
        int ceshitime = mode.getCeshi_time();
        int shanxiantime = mode.getShangxian_time();
        // A zero time hides its line. Each later time is checked only when all earlier ones are
        // nonzero. A zero time also hides every later line.
        if (shejitime == 0) {
            holder.mTvShejiTime.setVisibility(View.GONE);
            holder.mTvYanfaTime.setVisibility(View.GONE);
            holder.mTvCesiTime.setVisibility(View.GONE);
            holder.mTvShangxianTime.setVisibility(View.GONE);
        } else {
            holder.mTvShejiTime.setVisibility(View.VISIBLE);
            holder.mTvShejiTime.setText(StringUtil.getIntegerTime(shejitime, "yyyy-MM-dd"));
            if (yanfatime == 0) {
                holder.mTvYanfaTime.setVisibility(View.GONE);
                holder.mTvCesiTime.setVisibility(View.GONE);
                holder.mTvShangxianTime.setVisibility(View.GONE);
            } else {
                holder.mTvYanfaTime.setVisibility(View.VISIBLE);
                holder.mTvYanfaTime.setText(StringUtil.getIntegerTime(yanfatime, "yyyy-MM-dd"));
                if (ceshitime == 0) {
                    holder.mTvCesiTime.setVisibility(View.GONE);
                    holder.mTvShangxianTime.setVisibility(View.GONE);
                } else {
                    holder.mTvCesiTime.setVisibility(View.VISIBLE);
                    holder.mTvCesiTime.setText(StringUtil.getIntegerTime(ceshitime, "yyyy-MM-dd"));
                    if (shanxiantime == 0) {
                        holder.mTvShangxianTime.setVisibility(View.GONE);
                    } else {
                        holder.mTvShangxianTime.setVisibility(View.VISIBLE);
                        holder.mTvShangxianTime.setText(StringUtil.getIntegerTime(shanxiantime, "yyyy-MM-dd"));
                    }
                }
            }
        }
        // The listener is replaced on every bind and captures this row's mode, so a tap reports
        // the sub_id of the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(StringUtil.checkStringBlank(mode.getSub_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void change(int position) {
        notifyDataSetChanged();
    }

    /**
     * The old rows are cleared before datas is added, so datas must not be null.
     */
    public void newsItems(List<YfxmjdListModel.DataDTO.ListDTO> datas) {
        this.mData.clear();
        this.mData.addAll(datas);
        notifyDataSetChanged();

    }

    public void addItems(List<YfxmjdListModel.DataDTO.ListDTO> datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Looks up the eleven row views once, when the layout is inflated, so binding only sets their
     * text, colour and visibility.
     */
    class BugSbRecordAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvStatueYfxmjd; //状态
        private TextView mTvBianhaoYfxmjd;
        private TextView mTvMkmcYfxmjd;
        private TextView mSheji;
        private TextView mYanfa;
        private TextView mCesi;
        private TextView mShangxian;
        private TextView mTvShejiTime;
        private TextView mTvYanfaTime;
        private TextView mTvCesiTime;
        private TextView mTvShangxianTime;

        BugSbRecordAdapterViewHolder(View itemView, boolean isEdit) {
            super(itemView);
            mTvStatueYfxmjd = itemView.findViewById(R.id.tv_statue_yfxmjd);
            mTvBianhaoYfxmjd = itemView.findViewById(R.id.tv_bianhao_yfxmjd);
            mTvMkmcYfxmjd = itemView.findViewById(R.id.tv_mkmc_yfxmjd);
            mSheji = itemView.findViewById(R.id.sheji);
            mYanfa = itemView.findViewById(R.id.yanfa);
            mCesi = itemView.findViewById(R.id.cesi);
            mShangxian = itemView.findViewById(R.id.shangxian);
            mTvShejiTime = itemView.findViewById(R.id.tv_sheji_time);
            mTvYanfaTime = itemView.findViewById(R.id.tv_yanfa_time);
            mTvCesiTime = itemView.findViewById(R.id.tv_cesi_time);
            mTvShangxianTime = itemView.findViewById(R.id.tv_shangxian_time);

        }
    }

    /**
     * Receives the tapped row's sub_id after StringUtil.checkStringBlank; nothing else about the
     * row is passed.
     */
    public interface OnItemListener {
        void onItemClick(String sub_id);
    }
}
