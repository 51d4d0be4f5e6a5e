/*
 * Renders a vertical progress timeline for a repair request, one JinDuModel step per item_jindu
 * row. addItems appends the steps and stores two phone numbers that onBindViewHolder reads when
 * deciding which rows get a call icon. Each row's step value picks an icon and text color, its
 * position hides the connector above the first row and below the last, and a tap on a shown phone
 * icon passes the matching number to the OnItemCallListener given at construction.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JinDuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BaoXiuJinDuAdapter extends RecyclerView.Adapter<BaoXiuJinDuAdapter.ViewHolder> {

    private List<JinDuModel> mData = new ArrayList<>();

    private Viewable viewable;

    /**
     * Empty until addItems supplies it; used only for the row at position 1, both to decide
     * whether the icon shows and as the number passed on tap.
     */
    private String weixiuren_phone = "";
    /**
     * Used only for the row at position 3, in the same two ways.
     */
    private String shenheren_phone = "";
    private OnItemCallListener onItemCallClick;

    public BaoXiuJinDuAdapter(Viewable viewable, OnItemCallListener onItemCallClick) {
        this.viewable = viewable;
        this.onItemCallClick = onItemCallClick;
    }

    /**
     * Appends rather than replaces, while each call overwrites both stored numbers, so the latest
     * call's numbers apply to every row.
     */
    public void addItems(List<JinDuModel> itemBeans, String weixiuren_phone, String shenheren_phone) {
        mData.addAll(itemBeans);
        this.weixiuren_phone = weixiuren_phone;
        this.shenheren_phone = shenheren_phone;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity())
                .inflate(R.layout.item_jindu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only step values 0 to 4 set an icon and text color; 1 and 3 share cl_333333, 2 and 4
        // share cl_ff9900, and 0 alone uses cl_999999.
        switch (mData.get(position).getValue()) {
            case 0:
                holder.mIbZhuangtai.setImageResource(R.mipmap.ic_jindu_weijinxing);
                holder.mTvContext.setTextColor(viewable.getTargetActivity().getResources()
                        .getColor(R.color.cl_999999));
                break;
            case 1:
                holder.mIbZhuangtai.setImageResource(R.mipmap.ic_jindu_jinxing_yi);
                holder.mTvContext.setTextColor(viewable.getTargetActivity().getResources()
                        .getColor(R.color.cl_333333));
                break;
            case 2:
                holder.mIbZhuangtai.setImageResource(R.mipmap.ic_jindu_jinxing_zhong);
                holder.mTvContext.setTextColor(viewable.getTargetActivity().getResources()
                        .getColor(R.color.cl_ff9900));
                break;
            case 3:
                holder.mIbZhuangtai.setImageResource(R.mipmap.ic_jindu_wancheng);
                holder.mTvContext.setTextColor(viewable.getTargetActivity().getResources()
                        .getColor(R.color.cl_333333));
                break;
            case 4:
                holder.mIbZhuangtai.setImageResource(R.mipmap.ic_jindu_jujue);
                holder.mTvContext.setTextColor(viewable.getTargetActivity().getResources()
                        .getColor(R.color.cl_ff9900));
                break;
        }

        // With a single step both this and the next condition hold, so that row shows neither
        // connector.
        if (position == 0) {
            holder.mVTop.setVisibility(View.GONE);
        } else {
            holder.mVTop.setVisibility(View.VISIBLE);
        }
        if (position == mData.size() - 1) {
            holder.mVBottom.setVisibility(View.GONE);
        } else {
            holder.mVBottom.setVisibility(View.VISIBLE);
        }

        // Hidden first because holders are recycled; without this reset an icon shown for position
        // 1 or 3 would stay visible on whatever row reuses that holder.
        holder.mIvPhone.setVisibility(View.GONE);
        if (!StringUtil.isBlank(weixiuren_phone) && position == 1 && mData.get(position).getValue()>0){
            holder.mIvPhone.setVisibility(View.VISIBLE);
            holder.mIvPhone.setImageResource(R.mipmap.ic_phone_wxg);
        }
        // Position 3 also must not be the last row: with four steps index 3 is last and gets no
        // icon, while with five or more it can. Both icon checks also need a step value above 0.
        if (!StringUtil.isBlank(shenheren_phone) && position == 3 && position != (mData.size() - 1)&& mData.get(position).getValue()>0){
            holder.mIvPhone.setVisibility(View.VISIBLE);
            holder.mIvPhone.setImageResource(R.mipmap.ic_phone_djg);
        }
        holder.mTvContext.setText(mData.get(position).getName());
        holder.mTvData.setText(StringUtil.times(mData.get(position).getTime(), "yyyy-MM-dd HH:mm"));

        // The listener tests the position again, so it dispatches only for rows 1 and 3, which are
        // the only rows where the icon can be visible.
        holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==1) {
                    onItemCallClick.onItemCallClick(weixiuren_phone);
                }
                if (position==3) {
                    onItemCallClick.onItemCallClick(shenheren_phone);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlJindu;
        private ImageView mIbZhuangtai;
        private View mVTop;
        private View mVBottom;
        private TextView mTvContext;
        private TextView mTvData;
        private ImageView mIvPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlJindu = itemView.findViewById(R.id.rl_jindu);
            mIbZhuangtai = itemView.findViewById(R.id.ib_zhuangtai);
            mVTop = itemView.findViewById(R.id.v_top);
            mVBottom = itemView.findViewById(R.id.v_bottom);
            mTvContext = itemView.findViewById(R.id.tv_context);
            mTvData = itemView.findViewById(R.id.tv_data);
            mIvPhone = itemView.findViewById(R.id.iv_phone);
        }
    }
    public  interface  OnItemCallListener{
        void onItemCallClick(String phone);
    }

}
