/*
 * Lists PinpailistModel.DataBean.ListBean entries by their pinpai_name, and each row offers
 * delete, edit and open actions. The three actions go to three separate listeners given at
 * construction. The delete view passes the row's position and pinpai_id. The edit view and a tap
 * on the row pass the position, pinpai_id and pinpai_name. Row data is replaced with newsItems,
 * extended with addItems or shortened with remove, and each of these redraws all rows.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.PinpailistModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PinpailistAdapter extends RecyclerView.Adapter<PinpailistAdapter.PinpailistAdapterViewHolder> {

    private List<PinpailistModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Holds the OnDeleteClickListener, which only the delete view uses.
     */
    private OnDeleteClickListener mOnItemClickListener;
    private OnSetClickListener onSetClickListener;
    private OnDetailClickListener onDetailClickListener;

    /**
     * All three listeners are called without null checks, so each must be non-null for its action
     * to work.
     */
    public PinpailistAdapter(Viewable viewable, OnDeleteClickListener mOnItemClickListener,OnSetClickListener onSetClickListener,OnDetailClickListener onDetailClickListener) {
        this.viewable = viewable;
        this.mOnItemClickListener = mOnItemClickListener;
        this.onSetClickListener = onSetClickListener;
        this.onDetailClickListener = onDetailClickListener;
    }

    private Viewable viewable;

    @NonNull
    @Override
    public PinpailistAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_list_hfw, parent, false);
        return new PinpailistAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinpailistAdapterViewHolder holder, int position) {
        final PinpailistModel.DataBean.ListBean mode = mData.get(position);

        String zhuangtai = StringUtil.checkStringBlank(mode.getPinpai_name());
        holder.mTvName.setText(zhuangtai);
        // The sort view in the shared layout is hidden on every row.
        holder.mTvPaixu.setVisibility(View.GONE);
        // Listeners are attached again on every bind, so a reused holder's views act on the record
        // now shown and not on the one the holder was first bound to.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids and names go through checkStringBlank before reaching the listeners, so
                // callers get blank fields handled the same way as the displayed text.
                mOnItemClickListener.onDeleteClick(position,StringUtil.checkStringBlank(mode.getPinpai_id()));
            }
        });

        holder.mTvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetClickListener.onSetClick(position,StringUtil.checkStringBlank(mode.getPinpai_id()),StringUtil.checkStringBlank(mode.getPinpai_name()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClickListener.onDetailClick(position,StringUtil.checkStringBlank(mode.getPinpai_id()),StringUtil.checkStringBlank(mode.getPinpai_name()));
            }
        });

    }


    /**
     * Removes the entry from the local list only, without calling any listener, and redraws all
     * rows. The index must be in range, or List.remove throws.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void newsItems(List<PinpailistModel.DataBean.ListBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<PinpailistModel.DataBean.ListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    class PinpailistAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvPaixu;
        private TextView mTvBianji;
        private TextView mTvDelete;

        PinpailistAdapterViewHolder(View view) {
            super(view);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvPaixu = (TextView) view.findViewById(R.id.tv_paixu);
            mTvBianji = (TextView) view.findViewById(R.id.tv_bianji);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Receives the position and pinpai_id of a row whose delete view was tapped.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int position,String id);
    }

    /**
     * Receives the row's position, pinpai_id and pinpai_name when its edit view is tapped.
     */
    public interface OnSetClickListener {
        void onSetClick(int position,String id,String name);
    }

    public interface OnDetailClickListener {
        void onDetailClick(int position,String id,String name);
    }

}
