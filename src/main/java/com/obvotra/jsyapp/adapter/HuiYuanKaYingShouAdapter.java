/*
 * Lists settlement records as RecyclerView rows with a date, an amount converted by
 * AmountUtil.changeF2Y and a status label, and forwards taps on the info text to OnItemListener.
 * Status "0" marks a row as unsettled with 未结算, the cl_ef9c00 colour and a dash instead of a date.
 * Any other status shows 已结算 and the formatted settlement date. Rows come from newsItems, which
 * replaces them, or addItems, which appends them.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HuiYuanKaYingShouAdapter extends RecyclerView.Adapter<HuiYuanKaYingShouAdapter.HuiYUanKaYingShouAdapterViewHolder> {

    private List<HuiYuanKaYingShouBean.DataDTO.ListDTO> mData = new ArrayList<HuiYuanKaYingShouBean.DataDTO.ListDTO>();
    /**
     * Its target activity provides the context for every ContextCompat colour lookup in
     * onBindViewHolder.
     */
    private Viewable viewable;
    private static final String TAG = "HuiYUanKaYingShouAdapter";


    public HuiYuanKaYingShouAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        mOnItemListener = onItemListener;
    }

    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onDetailClick(HuiYuanKaYingShouBean.DataDTO.ListDTO info);
    }

    @NonNull
    @Override
    public HuiYUanKaYingShouAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HuiYUanKaYingShouAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yingshou, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull HuiYUanKaYingShouAdapterViewHolder holder, int position) {
        HuiYuanKaYingShouBean.DataDTO.ListDTO model = mData.get(position);
        // This blank-checked copy is used only for styling; the click handler below reads the raw
        // status instead.
        String status = StringUtil.checkStringBlank(model.getStatus());
        // Only exactly "0" counts as unsettled; "1", "2" or any other value takes the settled
        // branch.
        if (status.equals("0")) {
            holder.tvJiesuan.setText("未结算");
            holder.tvJiesuan.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), R.color.cl_ef9c00));
            holder.tvInfo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), R.color.third_level_title));
            holder.tvTime.setText("——");
        } else {
            holder.tvJiesuan.setText("已结算");
            holder.tvJiesuan.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), R.color.first_level_title));
            holder.tvInfo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), R.color.colorPrimary));
            // The settlement time is formatted with the yyyy-MM-dd pattern through
            // StringUtil.times.
            holder.tvTime.setText(StringUtil.times(model.getJiesuan_time(),"yyyy-MM-dd"));
        }

        // The empty-string prefix turns whatever changeF2Y returns into a String for setText.
        holder.tvYingshou.setText("" + AmountUtil.changeF2Y(StringUtil.checkStringBlank(model.getYingshou_money())));

        holder.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details open only when the status is exactly "1"; a row with another non-"0"
                // status is drawn as settled, but tapping it does nothing.
                if ("1".equals(model.getStatus()))
                    mOnItemListener.onDetailClick(model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class HuiYUanKaYingShouAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvYingshou;
        TextView tvJiesuan;
        TextView tvInfo;

        HuiYUanKaYingShouAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvYingshou = itemView.findViewById(R.id.tv_yingshou);
            tvJiesuan = itemView.findViewById(R.id.tv_jiesuan);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Clears the list and then copies the given elements in, so the adapter never holds the
     * caller's list object.
     */
    public void newsItems(List<HuiYuanKaYingShouBean.DataDTO.ListDTO> listBeans) {
        mData.clear();
        mData.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and redraws every row.
     */
    public void addItems(List<HuiYuanKaYingShouBean.DataDTO.ListDTO> listBeans) {
        mData.addAll(listBeans);
        notifyDataSetChanged();
    }
}
