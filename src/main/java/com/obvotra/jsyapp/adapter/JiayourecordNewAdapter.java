/*
 * Lists refuelling detail records, one row per record. Each row shows the date, a signed amount,
 * the balance and a status label. Oil_type picks the sign, the status colour and whether the row
 * takes taps. Status picks the label text. Row taps go to the listener with position and record.
 * The list is filled and changed through newsItems, addItems and updItems, and each of them
 * redraws all rows.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油明细
 */
public class JiayourecordNewAdapter extends RecyclerView.Adapter<JiayourecordNewAdapter.JiayourecordAdapterNewViewHolder> {
    private static final String TAG = "JiayourrecordAdapter";
    private Viewable viewable;
    //加油明细
    private List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onDetailClick(int position, JiaYouTongJiMingXiModel.DataDTO.ListDTO data);

    }

    public JiayourecordNewAdapter(Viewable viewable, OnItemListener listener) {
        this.viewable = viewable;
        this.mOnItemListener = listener;
    }

    @Override
    public JiayourecordAdapterNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayou_record_new, parent, false);
        JiayourecordAdapterNewViewHolder jiayourrecordAdapterViewHolder = new JiayourecordAdapterNewViewHolder(view);
        return jiayourrecordAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(JiayourecordAdapterNewViewHolder holder, final int position) {
        final JiaYouTongJiMingXiModel.DataDTO.ListDTO mode = mData.get(position);

        // The creation time is formatted with the "yyyy-MM-dd" pattern, so only the date is shown.
        holder.mTvTimeJiayou.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd"));
        String add_del = StringUtil.checkStringBlank(mode.getOil_type());
        boolean isFalg = false;
        int maxcolor = R.color.cl_999999;
        // Oil_type "1" shows the amount with "+", for example price 50 shows as "+50", uses the
        // primary colour and enables the row. "2" shows "-50", grey and disabled. Any other value
        // keeps grey and disabled.
        if (add_del.equals("1")) {
            holder.mTvMoneyAddJiayou.setText("+" + mode.getPrice());
            isFalg = true;
            maxcolor = R.color.colorPrimary;
        } else if (add_del.equals("2")) {
            holder.mTvMoneyAddJiayou.setText("-" + mode.getPrice());
            isFalg = false;
            maxcolor = R.color.cl_999999;
        }
        holder.mTvMoneyYueJiayou.setText(mode.getPrcieyue());
        String statue = StringUtil.checkStringBlank(mode.getStatus());
        Log.e(TAG, "onBindViewHolder: " + statue);
        String statue_s = "详情";
        // Status "0" or "4" reads 待审批 (awaiting approval), and "1" or "3" reads 拒绝 (refused).
        // Every other value, including "2" and blank, keeps 详情 (details).
        if (statue.equals("0") || statue.equals("4")) {
            statue_s = "待审批";
        } else if (statue.equals("1") || statue.equals("3")) {
            statue_s = "拒绝";
        }
        holder.mTvStatueJiayou.setText(statue_s);
        // The label colour follows oil_type, not status. The colour is resolved through the
        // viewable's activity, so viewable must be non-null.
        holder.mTvStatueJiayou.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), maxcolor));
        // A disabled view does not deliver clicks, so only oil_type "1" rows reach the listener
        // below.
        holder.itemView.setEnabled(isFalg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears the list and copies the new records in. Passing null fails in addAll.
     */
    public void newsItems(List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> mdata) {
        mData.clear();
        mData.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Appends records after the current ones and redraws all rows, not only the new ones.
     */
    public void addItems(List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> mdata) {
        mData.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Replaces one record. The position must be inside the list, or List.set throws.
     */
    public void updItems(int position, JiaYouTongJiMingXiModel.DataDTO.ListDTO model) {
        mData.set(position, model);
        notifyDataSetChanged();
    }

    class JiayourecordAdapterNewViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTimeJiayou, mTvMoneyAddJiayou, mTvMoneyDelJiayou, mTvMoneyYueJiayou;
        private TextView mTvStatueJiayou;

        /**
         * Each lookup runs once per inflated row. The holders are reused for every record bound
         * into that row.
         */
        JiayourecordAdapterNewViewHolder(View itemView) {
            super(itemView);

            mTvStatueJiayou = (TextView) itemView.findViewById(R.id.tv_statue_jiayou);
            mTvTimeJiayou = (TextView) itemView.findViewById(R.id.tv_time_jiayou);
            mTvMoneyAddJiayou = (TextView) itemView.findViewById(R.id.tv_money_add_jiayou);
            mTvMoneyDelJiayou = (TextView) itemView.findViewById(R.id.tv_money_del_jiayou);
            mTvMoneyYueJiayou = (TextView) itemView.findViewById(R.id.tv_money_yue_jiayou);
        }
    }
}
