/*
 * Draws the stages of a repair's progress as a vertical timeline, one JinDuModel per item_jindu
 * row. addItems adds the stages and keeps two phone numbers that onBindViewHolder consults when
 * choosing which rows show a call icon. A stage's value selects its icon and text color, its
 * position decides which connector lines are hidden at the ends, and tapping a visible phone icon
 * sends the matching number to the OnItemCallListener passed to the constructor.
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

public class BaoXiuJinDuWxjdAdapter extends RecyclerView.Adapter<BaoXiuJinDuWxjdAdapter.ViewHolder> {

    private List<JinDuModel> mData = new ArrayList<>();

    private Viewable viewable;

    /**
     * Starts empty and is set by addItems; it is read only for the row at position 1, to show the
     * icon and as the number handed to the listener.
     */
    private String weixiuren_phone = "";
    /**
     * Read only for the row at position 3, in the same two roles.
     */
    private String shenheren_phone = "";
    private OnItemCallListener onItemCallClick;

    public BaoXiuJinDuWxjdAdapter(Viewable viewable, OnItemCallListener onItemCallClick) {
        this.viewable = viewable;
        this.onItemCallClick = onItemCallClick;
    }

    /**
     * New stages are added after existing ones, but both numbers are replaced on every call, so
     * all rows use the numbers from the most recent call.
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

        // Icon and text color change only for values 0 to 4; cl_999999 is used for 0, cl_333333
        // for 1 and 3, and cl_ff9900 for 2 and 4.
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

        // A list with one stage meets both this and the next condition, so its only row has no
        // connector at either end.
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

        // Reset on every bind because holders are reused; otherwise an icon shown at position 1 or
        // 3 would carry over to another row bound to the same holder.
        holder.mIvPhone.setVisibility(View.GONE);
        if (!StringUtil.isBlank(weixiuren_phone) && position == 1 && mData.get(position).getValue()>0){
            holder.mIvPhone.setVisibility(View.VISIBLE);
            holder.mIvPhone.setImageResource(R.mipmap.ic_phone_wxg);
        }
        // Row 3 must not be the final row too: five stages let index 3 show the icon, four do not
        // because index 3 is then last. Each icon check also needs a stage value greater than 0.
        if (!StringUtil.isBlank(shenheren_phone) && position == 3 && position != (mData.size() - 1)&& mData.get(position).getValue()>0){
            holder.mIvPhone.setVisibility(View.VISIBLE);
            holder.mIvPhone.setImageResource(R.mipmap.ic_phone_djg);
        }
        holder.mTvContext.setText(mData.get(position).getName());
        holder.mTvData.setText(StringUtil.times(mData.get(position).getTime(), "yyyy-MM-dd HH:mm"));

        // The click handler checks the position rather than the icon, so only rows 1 and 3, the
        // only ones whose icon can be visible, reach the listener.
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
