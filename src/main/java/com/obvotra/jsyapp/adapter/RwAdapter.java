package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RwAdapter extends RecyclerView.Adapter<RwAdapter.RwAdapterViewHolder> {

    private static final int TYPE_GZ_SQ = 1;
    private static final int TYPE_JY_SQ = 4;
    private static final int TYPE_QINGJIA = 2;
    private Viewable viewable;
    private OnItemDetailListener onItemDetailClick;
    private List<RenwuModel.DataBean> mData = new ArrayList<>();
    private int type = 0;

    public RwAdapter(Viewable viewable, RwAdapter.OnItemDetailListener onItemDetailClick) {
        this.viewable = viewable;
        this.onItemDetailClick = onItemDetailClick;
    }

    @Override
    public int getItemViewType(int position) {
        switch (mData.get(position).getType()) {
            case "1":
                type = TYPE_GZ_SQ;
                break;
            case "2":
                type = TYPE_QINGJIA;
                break;
            case "4":
                type = TYPE_JY_SQ;
                break;
        }
        return type;
    }

    @NonNull
    @Override
    public RwAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GZ_SQ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rw_gz_sq, parent, false);
            return new RwAdapterViewHolder(view, viewType, true);
        } else if (viewType == TYPE_QINGJIA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rw_qj, parent, false);
            return new RwAdapterViewHolder(view, viewType, true);
        } else if (viewType == TYPE_JY_SQ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rw_jy_sq, parent, false);
            return new RwAdapterViewHolder(view, viewType, true);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RwAdapterViewHolder holder, int position) {
        String type = "";
        int viewType = getItemViewType(position);
        RenwuModel.DataBean dataBean = mData.get(position);
        String time = "";
        if (StringUtil.isThisYear(dataBean.getCreate_time())) {
            time = StringUtil.getIntegerTime(dataBean.getCreate_time(), "MM-dd HH:mm");
        } else {
            time = StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd");
        }
        if (viewType == TYPE_GZ_SQ) {
            type = "gz";
            holder.mTvRwTimeGzRw.setText(time);
            holder.mIvTimeGzRw.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd"));
            holder.mIvTitleGzRw.setText("盖章主题 : " + dataBean.getGaizhang_title());
            holder.mIvSqrTitleGzRw.setText(StringUtil.checkStringBlank(dataBean.getUsername()) + "的盖章申请");
            String status = "";
            switch (dataBean.getStatus()) {
                case "0":
                    holder.mIvStatueGzRw.setVisibility(View.GONE);
                    status = "";
                    break;
                case "1":
                    holder.mIvStatueGzRw.setVisibility(View.VISIBLE);
                    holder.mIvStatueGzRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.cl_e84d42));
                    status = "(审核拒绝)";
                    break;
                case "2":
                    holder.mIvStatueGzRw.setVisibility(View.VISIBLE);
                    holder.mIvStatueGzRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
                    status = "(已盖章)";
                    break;
            }
            holder.mIvStatueGzRw.setText(status);
            switch (dataBean.getIsread()) {
                case "0":
                    holder.mVUnreadGzRw.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.mVUnreadGzRw.setVisibility(View.GONE);
                    break;
            }
        }
        if (viewType == TYPE_QINGJIA) {
            type = "qj";
            holder.mTvRwTimeQjRw.setText(time);
            holder.mTvTimeQjRw.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd"));
            holder.mTvSqrTitleQjRw.setText(StringUtil.checkStringBlank(dataBean.getUsername()) + "的请假申请");
            holder.mTvTypeQjRw.setText("请假类型 : " + StringUtil.checkStringBlank(dataBean.getQingjiatype()));
            holder.mTvStartTimeQjRw.setText("开始时间 : " + StringUtil.checkStringBlank(dataBean.getStarttime()));
            holder.mTvEndTimeQjRw.setText("结束时间 : " + StringUtil.checkStringBlank(dataBean.getEndtime()));
            String status = "";
            switch (dataBean.getStatus()) {
                case "0":
                    holder.mTvStatueQjRw.setVisibility(View.GONE);
                    status = "";
                    break;
                case "1":
                    holder.mTvStatueQjRw.setVisibility(View.VISIBLE);
                    holder.mTvStatueQjRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.cl_e84d42));
                    status = "(审核拒绝)";
                    break;
                case "2":
                    holder.mTvStatueQjRw.setVisibility(View.VISIBLE);
                    holder.mTvStatueQjRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
                    status = "(已同意)";
                    break;
                case "3":
                    holder.mTvStatueQjRw.setVisibility(View.VISIBLE);
                    holder.mTvStatueQjRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.cl_e84d42));
                    status = "(已撤销)";
                    break;
            }
            holder.mTvStatueQjRw.setText(status);
            switch (dataBean.getIsread()) {
                case "0":
                    holder.mVUnreadQjRw.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.mVUnreadQjRw.setVisibility(View.GONE);
                    break;
            }
        }
        if (viewType == TYPE_JY_SQ) {
            type = "jy";
            holder.mTvRwTimeJyRw.setText(time);
            holder.mTvSqrTitleJyRw.setText(StringUtil.checkStringBlank(dataBean.getUsername()) + "的加油申请");
            holder.mTvTimeJyRw.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd"));
            holder.mTvCfAreaJyRw.setText(StringUtil.checkStringBlank(dataBean.getChufa()));
            holder.mTvMdAreaJyRw.setText(StringUtil.checkStringBlank(dataBean.getDestination()));
            holder.mTvKmJyRw.setText(StringUtil.checkStringBlank(dataBean.getKm()));
            String status = "";
            switch (dataBean.getStatus()) {
                case "0":
                    holder.mTvStatusJyRw.setVisibility(View.GONE);
                    status = "";
                    break;
                case "1":
                    holder.mTvStatusJyRw.setVisibility(View.VISIBLE);
                    holder.mTvStatusJyRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.cl_e84d42));
                    status = "(审核拒绝)";
                    break;
                case "2":
                    holder.mTvStatusJyRw.setVisibility(View.VISIBLE);
                    holder.mTvStatusJyRw.setTextColor(
                            viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
                    status = "(已同意)";
                    break;
            }
            holder.mTvStatusJyRw.setText(status);
            switch (dataBean.getIsread()) {
                case "0":
                    holder.mVUnreadJyRw.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.mVUnreadJyRw.setVisibility(View.GONE);
                    break;
            }
        }

        String finalType = type;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDetailClick.onItemDetailClick(position, dataBean, finalType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void changeitem(int position) {
        mData.get(position).setIsread("1");
        notifyItemChanged(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public List<RenwuModel.DataBean> getData() {
        return mData;
    }

    public void newsItems(List<RenwuModel.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<RenwuModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    static class RwAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvLogoGzRw;
        private View mVUnreadGzRw;
        private TextView mIvTitleGzRw;
        private TextView mIvSqrTitleGzRw;
        private TextView mIvStatueGzRw;
        private TextView mIvTimeGzRw;
        private RelativeLayout mRlLogoGzRw;
        private ImageView mIvLogoQjRw;
        private View mVUnreadQjRw;
        private TextView mTvSqrTitleQjRw;
        private TextView mTvStatueQjRw;
        private TextView mTvTimeQjRw;
        private TextView mTvTypeQjRw;
        private TextView mTvStartTimeQjRw;
        private TextView mTvEndTimeQjRw;

        private RelativeLayout mRlLogoQjRw;
        private ImageView mIvLogoJyRw;
        private View mVUnreadJyRw;
        private TextView mTvSqrTitleJyRw;
        private TextView mTvStatusJyRw;
        private TextView mTvTimeJyRw;
        private TextView mTvCfAreaJyRw;
        private TextView mTvMdAreaJyRw;
        private TextView mTvKmJyRw;

        private RelativeLayout mRlLogoJyRw;
        private TextView mTvRwTimeJyRw;
        private TextView mTvRwTimeQjRw;
        private RelativeLayout mRlLogo;
        private LinearLayout mLlScsq;
        private TextView mT1, mT2, mT3;
        private TextView mTvRwTimeGzRw;
        private TextView mTvRwWcsqArea;
        private View mVWcsqNodu;
        private TextView mTvRwWcsqStatus;
        private TextView mTvRwWcsqSqr;
        private TextView mTvRwWcsqReason;
        private LinearLayout mLlInfoWc;
        private TextView mTvRwWcsqTime;

        public RwAdapterViewHolder(@NonNull View itemView, boolean isIv) {
            super(itemView);
            init(itemView, -1, isIv);
        }

        public RwAdapterViewHolder(@NonNull View itemView, int viewType, boolean isIv) {
            super(itemView);
            init(itemView, viewType, isIv);
        }

        private void init(@NonNull View itemView, int viewType, boolean isIv) {
            if (isIv) {
                switch (viewType) {
                    case TYPE_GZ_SQ:
                        mTvRwTimeGzRw = itemView.findViewById(R.id.tv_rw_time_gz_rw);
                        mRlLogoGzRw = itemView.findViewById(R.id.rl_logo_gz_rw);
                        mIvLogoGzRw = itemView.findViewById(R.id.iv_logo_gz_rw);
                        mVUnreadGzRw = itemView.findViewById(R.id.v_unread_gz_rw);
                        mIvSqrTitleGzRw = itemView.findViewById(R.id.iv_sqr_title_gz_rw);
                        mIvStatueGzRw = itemView.findViewById(R.id.iv_statue_gz_rw);
                        mIvTimeGzRw = itemView.findViewById(R.id.iv_time_gz_rw);
                        mIvTitleGzRw = itemView.findViewById(R.id.iv_title_gz_rw);
                        break;
                    case TYPE_QINGJIA:
                        mTvRwTimeQjRw = itemView.findViewById(R.id.tv_rw_time_qj_rw);
                        mRlLogoQjRw = itemView.findViewById(R.id.rl_logo_qj_rw);
                        mIvLogoQjRw = itemView.findViewById(R.id.iv_logo_qj_rw);
                        mVUnreadQjRw = itemView.findViewById(R.id.v_unread_qj_rw);
                        mTvSqrTitleQjRw = itemView.findViewById(R.id.tv_sqr_title_qj_rw);
                        mTvStatueQjRw = itemView.findViewById(R.id.tv_statue_qj_rw);
                        mTvTimeQjRw = itemView.findViewById(R.id.tv_time_qj_rw);
                        mTvTypeQjRw = itemView.findViewById(R.id.tv_type_qj_rw);
                        mTvStartTimeQjRw = itemView.findViewById(R.id.tv_start_time_qj_rw);
                        mTvEndTimeQjRw = itemView.findViewById(R.id.tv_end_time_qj_rw);
                        break;
                    case TYPE_JY_SQ:
                        mTvRwTimeJyRw = itemView.findViewById(R.id.tv_rw_time_jy_rw);
                        mRlLogoJyRw = itemView.findViewById(R.id.rl_logo_jy_rw);
                        mIvLogoJyRw = itemView.findViewById(R.id.iv_logo_jy_rw);
                        mVUnreadJyRw = itemView.findViewById(R.id.v_unread_jy_rw);
                        mTvSqrTitleJyRw = itemView.findViewById(R.id.tv_sqr_title_jy_rw);
                        mTvStatusJyRw = itemView.findViewById(R.id.tv_status_jy_rw);
                        mTvTimeJyRw = itemView.findViewById(R.id.tv_time_jy_rw);
                        mT1 = itemView.findViewById(R.id.t1);
                        mTvCfAreaJyRw = itemView.findViewById(R.id.tv_cf_area_jy_rw);
                        mT2 = itemView.findViewById(R.id.t2);
                        mTvMdAreaJyRw = itemView.findViewById(R.id.tv_md_area_jy_rw);
                        mT3 = itemView.findViewById(R.id.t3);
                        mTvKmJyRw = itemView.findViewById(R.id.tv_km_jy_rw);
                        break;
                }
            }
        }
    }

    public interface OnItemDetailListener {
        /**
         * 点击事件
         *
         * @param position 位置
         * @param data     item
         * @param type     类型
         */
        void onItemDetailClick(int position, RenwuModel.DataBean data, String type);
    }
}
