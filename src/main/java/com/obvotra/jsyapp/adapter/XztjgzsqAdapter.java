/*
 * Binds each ListBean in mData to a card showing its apply_name, its gaizhang_title and its
 * gz_list entries joined into one line. The host fills the list with newsItems (replace) or
 * addItems (append), and both rebind every visible card. A tap anywhere on a card passes the
 * item's gaizhang_id to OnItemListener.onDetailClick.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjgzsqModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XztjgzsqAdapter extends RecyclerView.Adapter<XztjgzsqAdapter.XztjgzsqAdapterViewHolder> {

    private static final String TAG = "XztjycAdapter";

    /**
     * Rows in display order; only newsItems and addItems change it.
     */
    private List<XztjgzsqModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public XztjgzsqAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public XztjgzsqAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XztjgzsqAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_gz_xztj, parent, false));
    }

    @Override
    public void onBindViewHolder(XztjgzsqAdapterViewHolder holder, int position) {
        final XztjgzsqModel.DataBean.ListBean mode = mData.get(position);

        holder.mTvSqrGzXztjItem.setText(StringUtil.checkStringBlank(mode.getApply_name()));
        holder.mTvZtGzXztjItem.setText(StringUtil.checkStringBlank(mode.getGaizhang_title()));
        // The single space means nothing has been added yet. The first entry replaces it and each
        // later entry is appended after a 、 separator, so ["a", "b", "c"] becomes "a、b、c". An
        // empty gz_list leaves the space, which then goes through checkStringBlank.
        String gzNmae = " ";

        for (String gz_list : mode.getGz_list()) {
            if (gzNmae.equals(" ") || gzNmae == null) {
                gzNmae = gz_list;
            } else {
                gzNmae += "、";
                gzNmae += gz_list;
            }
        }
        holder.mTvLxGzXztjItem.setText(StringUtil.checkStringBlank(gzNmae));

        // The handler captures this row's item, so the id sent matches the bound card.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(mode.getGaizhang_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces all rows; models must not be null.
     */
    public void newsItems(List<XztjgzsqModel.DataBean.ListBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Appends to the rows already shown without clearing them.
     */
    public void addItems(List<XztjgzsqModel.DataBean.ListBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    class XztjgzsqAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvSqrGzXztjItem;
        private TextView mTvZtGzXztjItem;
        private TextView mTvLxGzXztjItem;
        private TextView mTvCkGzXztjItem;

        XztjgzsqAdapterViewHolder(View itemView) {
            super(itemView);
            mTvSqrGzXztjItem = itemView.findViewById(R.id.tv_sqr_gz_xztj_item);
            mTvZtGzXztjItem = itemView.findViewById(R.id.tv_zt_gz_xztj_item);
            mTvLxGzXztjItem = itemView.findViewById(R.id.tv_lx_gz_xztj_item);
            mTvCkGzXztjItem = itemView.findViewById(R.id.tv_ck_gz_xztj_item);
        }
    }

    /**
     * The value passed as taskId is the item's gaizhang_id.
     */
    public interface OnItemListener {
        void onDetailClick(String taskId);
    }
}
