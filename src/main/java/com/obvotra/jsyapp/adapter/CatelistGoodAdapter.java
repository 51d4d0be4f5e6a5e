/*
 * Shows a list of categories, each with a count beside its name, and highlights at most one row as
 * the current choice. The choice is stored as a position in choose, starting at the first row.
 * Binding compares each row's position with choose to set the check mark, background and text
 * colours. A tap moves the choice, reports the category to OnItemListener, and then redraws every
 * row so both the old and the new highlight update. Colours are read from the resources of the
 * activity that the Viewable returns, so that activity must be available whenever rows are bound.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类组或类组产品
 */
public class CatelistGoodAdapter extends RecyclerView.Adapter<CatelistGoodAdapter.CatelistGoodAdapterViewHolder> {

    private List<CatelistModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;

    private OnItemListener mOnItemListener;
    /**
     * A row position, not an item id. It starts at 0 and is not adjusted by remove, newsItems or
     * addItems. For example, after remove(0) while choose is 0, the row that was second becomes
     * highlighted.
     */
    private int choose = 0;

    public CatelistGoodAdapter(Viewable viewable, OnItemListener onDetailClickListener) {
        this.viewable = viewable;
        this.mOnItemListener = onDetailClickListener;
    }

    @Override
    public CatelistGoodAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_list_hfw_good, parent, false);
        return new CatelistGoodAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CatelistGoodAdapterViewHolder holder, final int position) {
        final CatelistModel.DataBean.ListBean model = mData.get(position);
        // Both branches set every styled property because holders are recycled. A holder that was
        // highlighted and is rebound to another position must have its colours and check mark
        // reset.
        if (choose == position) {
            holder.mIvChoose.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(viewable.getTargetActivity().getResources().getColor(R.color.white));
            holder.mTvName.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
            holder.mTvNum.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.mIvChoose.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_F5F5F5));
            holder.mTvName.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.second_level_title));
            holder.mTvNum.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.second_level_title));
        }
        holder.mTvName.setText(StringUtil.checkStringBlank(model.getCate_name()));
        // The count is shown in parentheses after the name.
        holder.mTvNum.setText("(" + StringUtil.checkStringBlank(model.getCount()) + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // choose is set before the full rebind, so the redraw shows the tapped row
                // highlighted and the previous one plain.
                choose = position;
                mOnItemListener.onDetailClick(position, model);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. The full refresh rebinds
     * every row, so the positions captured by the click listeners match the shifted list.
     */
    public void remove(int position){
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * 加载数据
     *
     * @param data
     */
    public void newsItems(List<CatelistModel.DataBean.ListBean> data) {
        // The old choice index is kept, so whichever category lands at that index in the new list
        // is highlighted.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * New rows go after the existing ones, so the highlighted index still points at the same
     * category.
     */
    public void addItems(List<CatelistModel.DataBean.ListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    class CatelistGoodAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView mTvName;
        private TextView mTvNum;
        private ImageView mIvChoose;


        CatelistGoodAdapterViewHolder(View view) {
            super(view);

            this.mTvName = (TextView) view.findViewById(R.id.tv_name);
            this.mTvNum = (TextView) view.findViewById(R.id.tv_num);
            this.mIvChoose = (ImageView) view.findViewById(R.id.iv_choose);

        }
    }

    /**
     * Receives the tapped row's position and category after the selection has already moved to
     * that row.
     */
    public interface OnItemListener {

        public void onDetailClick(int position, CatelistModel.DataBean.ListBean bean);

    }
}
