/*
 * Draws a vertical progress timeline of steps, one row per step in list order. Each row's icon and
 * title color come from the step's status string. The connector lines above and below a row are
 * hidden at the ends of the list. A phone row appears only when the step has both a phone title
 * and a number, and tapping it hands that number to the OnItemCallListener. newsItems is the only
 * way to fill the list, and it replaces the list entirely.
 */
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
import com.obvotra.jsyapp.bean.WxjdBxjinduBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxjdbxjinduAdapter extends RecyclerView.Adapter<WxjdbxjinduAdapter.ViewHolder> {

    private Viewable viewable;
    private OnItemCallListener onItemCallClick;
    /**
     * The adapter's own copy of the steps, so later changes to the list passed to newsItems do not
     * reach it.
     */
    private List<WxjdBxjinduBean.DataBean.StepListBean> mData = new ArrayList<>();

    public WxjdbxjinduAdapter(Viewable viewable, OnItemCallListener onItemCallClick) {
        this.viewable = viewable;
        this.onItemCallClick = onItemCallClick;
    }

    public void newsItems(List<WxjdBxjinduBean.DataBean.StepListBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(
                R.layout.item_jindu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final WxjdBxjinduBean.DataBean.StepListBean mStepListBean = mData.get(position);

        // A Java switch on a String compares with equals. A status other than the four cases below
        // matches nothing, so it sets neither the icon nor the title color.
        switch (mStepListBean.getStatue()) {
            case "0"://未进行
                holder.ibZhuangtai.setImageResource(R.mipmap.ic_jindu_weijinxing);
                holder.tvContext.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_999999));
                break;
            case "1"://进行中
                holder.ibZhuangtai.setImageResource(R.mipmap.ic_jindu_jinxing_zhong);
                holder.tvContext.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.colorPrimaryDark));
                break;
            case "2"://进行已
                holder.ibZhuangtai.setImageResource(R.mipmap.ic_jindu_jinxing_yi);
                holder.tvContext.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_333333));
                break;
            case "3"://完成
                holder.ibZhuangtai.setImageResource(R.mipmap.ic_jindu_wancheng);
                holder.tvContext.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_333333));
                break;
        }
        // The first row hides its top connector and the last row hides its bottom one. For
        // example, with three steps, row 0 shows only the bottom line, row 1 shows both and row 2
        // shows only the top line. A single step shows neither.
        if (position == 0) {
            holder.vTop.setVisibility(View.GONE);
        } else {
            holder.vTop.setVisibility(View.VISIBLE);
        }

        if (position == mData.size() - 1) {
            holder.vBottom.setVisibility(View.GONE);
        } else {
            holder.vBottom.setVisibility(View.VISIBLE);
        }

        // The phone row starts hidden and is shown below only when both the title and the number
        // are non-blank according to StringUtil.isBlank.
        holder.rlPhone.setVisibility(View.GONE);
        holder.tvPhone.setText(StringUtil.checkStringBlank(mStepListBean.getTel_title()));
        if (StringUtil.isBlank(mStepListBean.getTel_title()) || StringUtil.isBlank(mStepListBean.getTel())) {
            holder.rlPhone.setVisibility(View.GONE);
        } else {
            holder.rlPhone.setVisibility(View.VISIBLE);
        }
        // Title and time are read again from mData at the same position, so they come from the
        // same step as mStepListBean.
        holder.tvContext.setText(mData.get(position).getStep_title());
        // The step's create_time and the pattern "yyyy-MM-dd HH:mm" are handed to StringUtil.times
        // to produce the date text.
        holder.tvData.setText(StringUtil.times(mData.get(position).getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number goes through StringUtil.checkStringBlank before it reaches the
                // listener together with the row position.
                onItemCallClick.onItemCallClick(position, StringUtil.checkStringBlank(mStepListBean.getTel()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlJindu;
        private ImageView ibZhuangtai;
        private View vTop;
        private View vBottom;
        private TextView tvContext;
        private TextView tvData;
        private TextView tvPhone;
        private LinearLayout rlPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlJindu = (RelativeLayout) itemView.findViewById(R.id.rl_jindu);
            ibZhuangtai = (ImageView) itemView.findViewById(R.id.ib_zhuangtai);
            vTop = itemView.findViewById(R.id.v_top);
            vBottom = itemView.findViewById(R.id.v_bottom);
            tvContext = (TextView) itemView.findViewById(R.id.tv_context);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            // rlPhone is looked up by R.id.rl_photo and cast to LinearLayout, so that view in
            // item_jindu must be a LinearLayout or this cast throws.
            rlPhone = (LinearLayout) itemView.findViewById(R.id.rl_photo);
        }
    }

    /**
     * Callback for taps on a step's phone row. The adapter itself does nothing else with the
     * number.
     */
    public interface OnItemCallListener {
        void onItemCallClick(int position, String photoNum);
    }

}
