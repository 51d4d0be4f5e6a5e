/*
 * Shows a category side list in which one row, at index click, is highlighted with a white
 * background and a visible marker view. All other rows get the cl_F5F5F5 background with the
 * marker gone. Tapping a row moves click to that row, redraws all rows and passes the category's
 * foods_cate_id to the listener. Views are inflated with the activity returned by
 * Viewable.getTargetActivity.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类adapter
 */
public class FoodsCateAdapter extends RecyclerView.Adapter<FoodsCateAdapter.ViewHolder> {

    private Viewable viewable;
    private List<FoodsCateModel.DataBean> mData = new ArrayList<>();
    private OnitemClickListener onitemClickListener;
    /**
     * Holds the index of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap. newsItems and clear do not reset it.
     */
    private int click = 0;

    public FoodsCateAdapter(Viewable viewable, OnitemClickListener onitemClickListener) {

        this.viewable = viewable;
        this.onitemClickListener = onitemClickListener;
    }

    public void addItem(FoodsCateModel.DataBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void newsItems(List<FoodsCateModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<FoodsCateModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_foods_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The highlight is applied before the null check, so a row with a null entry still shows
        // the right selection state.
        if (click == position) {

            holder.mVItemLin.setVisibility(View.VISIBLE);
            holder.mLlItem.setBackgroundColor(0xffffffff);
        } else {

            holder.mVItemLin.setVisibility(View.GONE);
            holder.mLlItem.setBackgroundColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_F5F5F5));
        }
        if (mData.get(position) == null) {
            return;
        }

        holder.mTvItemName.setText(StringUtil.checkStringBlank(mData.get(position).getCate_name()));

        // Uses the position captured at bind time. The full refresh restyles both the old and the
        // new selected row.
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click = position;
                notifyDataSetChanged();
                // The id is sent after the refresh is requested, so the highlight moves even if
                // the listener throws.
                onitemClickListener.onitemClick(mData.get(position).getFoods_cate_id());

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlItem;
        private View mVItemLin;
        private TextView mTvItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            mVItemLin = itemView.findViewById(R.id.v_item_lin);
            mTvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
        }
    }

    public interface OnitemClickListener {

        void onitemClick(String id);
    }
}
