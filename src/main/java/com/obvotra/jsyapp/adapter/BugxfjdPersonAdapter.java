/*
 * A RecyclerView adapter that lists bug-report records, one row per record, showing the record's
 * creation time and its detail text. Callers fill the list with newsItems or addItems. Each row
 * click passes the record's bug id, as a string, to the OnItemInfoListener given to the
 * constructor. The status view is hidden on every bind, and the other views the holder looks up
 * are not filled in here.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BugxfjdPersonBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BugxfjdPersonAdapter extends RecyclerView.Adapter<BugxfjdPersonAdapter.BugxfjdPersonAdapterViewHolder> {
    private static final String TAG = "LiZhiRecordAdapter";
    private Context context;
    /**
     * Owned by the adapter and never reassigned, so getItemCount's null branch is not reached.
     * newsItems replaces the contents and addItems appends to them.
     */
    private List<BugxfjdPersonBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private OnItemInfoListener onItemInfoClick;

    public BugxfjdPersonAdapter(Context context, OnItemInfoListener onItemInfoClick) {
        this.context = context;
        this.onItemInfoClick = onItemInfoClick;
    }

    @NonNull
    @Override
    public BugxfjdPersonAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_bug_sb, parent, false);
        return new BugxfjdPersonAdapterViewHolder(item, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BugxfjdPersonAdapterViewHolder holder, int position) {
        BugxfjdPersonBean.DataDTO.ListDTO mode = mData.get(position);
        // Formats the record's create_time with the pattern yyyy-MM-dd HH:mm through
        // StringUtil.getIntegerTime.
        holder.mTvData.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // Hidden on every bind, so a recycled holder never shows a status view in this list.
        holder.mGzStatus.setVisibility(View.GONE);
        //注意设置文字的时候是否会导致控件重刷的问题
        holder.mTvContext.setText(StringUtil.checkStringBlank(mode.getBug_detail()));
        // The listener captures this bind's record, so a click reports the bug id that was bound
        // to the row, after it passes through StringUtil.checkStringBlank.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClick.onItemInfoClick(StringUtil.checkStringBlank(mode.getBug_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Ignores pos and redraws every row.
     */
    public void change(int pos) {
        notifyDataSetChanged();
    }

    class BugxfjdPersonAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvData;
        private TextView mGzStatus;
        private TextView mTvContext;
        private View mV1;
        private TextView mTvJujueLiyou;
        private View mV2;
        private TextView mTvInfo;
        private ImageView mIvXhd;

        /**
         * Views are looked up only when isItem is true. onCreateViewHolder always passes true, so
         * every holder created here has its fields set.
         */
        BugxfjdPersonAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mTvData = (TextView) view.findViewById(R.id.tv_data);
                mGzStatus = (TextView) view.findViewById(R.id.gz_status);
                mTvContext = (TextView) view.findViewById(R.id.tv_context);
                mV1 = view.findViewById(R.id.v_1);
                mTvJujueLiyou = (TextView) view.findViewById(R.id.tv_jujue_liyou);
                mV2 = view.findViewById(R.id.v_2);
                mTvInfo = (TextView) view.findViewById(R.id.tv_info);
                mIvXhd = (ImageView) view.findViewById(R.id.iv_xhd);
            }
        }
    }


    /**
     * Replaces all rows with lbs and refreshes the whole list. A null lbs makes ArrayList.addAll
     * throw after the old rows are already cleared.
     */
    public void newsItems(List<BugxfjdPersonBean.DataDTO.ListDTO> lbs) {
        mData.clear();
        mData.addAll(lbs);
        notifyDataSetChanged();
    }

    /**
     * Appends lbs after the current rows, as for loading a further page, and redraws every row.
     */
    public void addItems(List<BugxfjdPersonBean.DataDTO.ListDTO> lbs) {
        mData.addAll(lbs);
        notifyDataSetChanged();
    }


    public interface OnItemInfoListener {
        void onItemInfoClick(String itemInfo);
    }

}
