/*
 * Shows record entries from the BugSbRecordBean response as rows of the item_gongzhang_jl layout
 * and reports row taps to the listener supplied at construction. The adapter owns its list:
 * newsItems replaces the contents and addItems appends to them, and each is followed by a full
 * refresh. A tap passes the tapped entry and its bound position to OnItemInfoListener, so the
 * caller never needs to read the adapter's list directly.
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
import com.obvotra.jsyapp.bean.BugSbRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BugXiuFuJInDuChildAdapter extends RecyclerView.Adapter<BugXiuFuJInDuChildAdapter.BugXiuFuJInDuChildAdapterViewHolder> {

    private static final String TAG = "BugXiuFuJInDuChildAdapter";
    private Context context;
    /**
     * Created empty and changed only through clear and addAll, so the same list instance lasts as
     * long as the adapter. Rows map one to one onto it.
     */
    private List<BugSbRecordBean.DataDTO.ListDTO> mData = new ArrayList<>();
    /**
     * Must be non-null, because every row tap calls it without a check.
     */
    private OnItemInfoListener onItemInfoClick;

    public BugXiuFuJInDuChildAdapter(Context context, OnItemInfoListener onItemInfoClick) {
        this.context = context;
        this.onItemInfoClick = onItemInfoClick;
    }

    @Override
    public BugXiuFuJInDuChildAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzhang_jl, parent, false);
        // The true flag makes the holder look up its child views. With false, every view field in
        // the holder would stay null.
        return new BugXiuFuJInDuChildAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull BugXiuFuJInDuChildAdapterViewHolder holder, final int position) {
        // The click listener captures this entry and position at bind time. If items move without
        // a rebind, a tap reports the position the row had when it was last bound.
        final BugSbRecordBean.DataDTO.ListDTO mode = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInfoClick.onItemInfoClick(mode, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Rebinds every visible row without changing the list.
     */
    public void change(int level) {
        notifyDataSetChanged();
    }


    /**
     * 加载数据
     *
     * @param data
     */
    public void newsItems(List<BugSbRecordBean.DataDTO.ListDTO> data) {
        // Clearing first makes this a full replacement, so an empty list empties the adapter. A
        // null list throws from addAll before the refresh runs.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Appends for paging. Duplicate entries become extra rows, and the whole list is redrawn
     * rather than only the new range.
     */
    public void addItems(List<BugSbRecordBean.DataDTO.ListDTO> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Keeps references to the row's child views, found once when the holder is created, so binding
     * does not have to search the layout again.
     */
    class BugXiuFuJInDuChildAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView mTvData;
        private TextView mGzStatus;
        private TextView mTvContext;
        private View mV1;
        private TextView mTvJujueLiyou;
        private View mV2;
        private TextView mTvInfo;
        private ImageView mIvXhd;


        BugXiuFuJInDuChildAdapterViewHolder(View view, boolean click) {
            super(view);
            if (click) {


                this.mTvData = (TextView) view.findViewById(R.id.tv_data);
                this.mGzStatus = (TextView) view.findViewById(R.id.gz_status);
                this.mTvContext = (TextView) view.findViewById(R.id.tv_context);
                this.mV1 = view.findViewById(R.id.v_1);
                this.mTvJujueLiyou = (TextView) view.findViewById(R.id.tv_jujue_liyou);
                this.mV2 = view.findViewById(R.id.v_2);
                this.mTvInfo = (TextView) view.findViewById(R.id.tv_info);
                this.mIvXhd = (ImageView) view.findViewById(R.id.iv_xhd);

            }
        }
    }

    /**
     * Callback for row taps. It receives the entry and its adapter position.
     */
    public interface OnItemInfoListener {
        void onItemInfoClick(BugSbRecordBean.DataDTO.ListDTO model, int position);
    }
}
