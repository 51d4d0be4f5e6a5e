/*
 * Lists organizations by name so one can be picked, with one row highlighted. Rows are inflated
 * and colored through the Activity returned by the Viewable, so that Activity must be available
 * whenever rows are created or bound. Taps go straight to the OnItemListener with the position and
 * bean. The highlight follows only when the caller calls ischeck, which rebinds just the old and
 * new rows. newsItems, addItems, remove and clear change the list itself, and each of them rebinds
 * every row.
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
import com.obvotra.jsyapp.bean.WxjdwxorganBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxjdChoosewxorganAdapter extends RecyclerView.Adapter<WxjdChoosewxorganAdapter.ViewHolder> {

    private OnItemListener onItemListener;
    private Viewable viewable;
    private List<WxjdwxorganBean.DataBean> mData = new ArrayList<>();
    /**
     * Highlighted position, or -1 for none. onBindViewHolder compares each bound position against
     * it.
     */
    private int mIsCheckpo = -1;

    public WxjdChoosewxorganAdapter(Viewable view, OnItemListener onItemListener) {
        this.viewable = view;
        this.onItemListener = onItemListener;
    }

    /**
     * Rebinds the given position and the row that was highlighted before, if any.
     */
    public void ischeck(int position) {
        int oldCheckpo = this.mIsCheckpo;
        this.mIsCheckpo = position;
        // Skips -1 (no earlier highlight) and the same index, so no row is notified twice. For
        // example, moving from 2 to 5 rebinds rows 2 and 5, and the very first call rebinds only
        // the new row.
        if (oldCheckpo >= 0 && oldCheckpo != position) {
            notifyItemChanged(oldCheckpo);
        }
        notifyItemChanged(position);
    }

    public void remove(int position) {
        // Negative positions, such as an unset -1, are ignored instead of being passed to
        // List.remove.
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, so changes a caller makes to it reach the rows only after a
     * later notify.
     */
    public List<WxjdwxorganBean.DataBean> getData() {
        return mData == null ? null : mData;
    }

    public void newsItems(List<WxjdwxorganBean.DataBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void addItems(List<WxjdwxorganBean.DataBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(
                R.layout.item_choose_wx_wxjd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final WxjdwxorganBean.DataBean mDataBean = mData.get(position);
        holder.mTvNameWxWxjd.setText(StringUtil.checkStringBlank(mDataBean.getOut_company_name()));
        // Every row gets the same ic_wxgs_choose_moren resource, because no field of the bean is
        // passed to GlideUtils.
        GlideUtils.loadImageViewToxiang(viewable.getTargetActivity(), "", R.mipmap.ic_wxgs_choose_moren, holder.mIvHeadWxWxjd);
        // Both colors are set because a recycled holder would otherwise keep the highlight color
        // of an earlier row.
        if (mIsCheckpo == position) {
            holder.mTvNameWxWxjd.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa));
        } else {
            holder.mTvNameWxWxjd.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_333333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the bean captured at bind time together with its position.
                onItemListener.onItemClick(position, mDataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadWxWxjd;
        private TextView mTvNameWxWxjd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHeadWxWxjd = (ImageView) itemView.findViewById(R.id.iv_head_wx_wxjd);
            mTvNameWxWxjd = (TextView) itemView.findViewById(R.id.tv_name_wx_wxjd);
        }
    }

    public interface OnItemListener {
        void onItemClick(int position, WxjdwxorganBean.DataBean mDataBean);
    }

}
