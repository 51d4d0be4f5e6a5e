/*
 * Lists people by user name so one can be picked, with a single row drawn in the highlight color.
 * Rows are inflated from item_choose_wx_wxjd and colored through the Activity that the Viewable
 * returns. Taps go straight to the OnItemListener, and the highlight moves only when the caller
 * passes that position to ischeck. newsItems, addItems, remove and clear each replace or change
 * the list and then rebind everything.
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
import com.obvotra.jsyapp.bean.WxjdwxrBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxjdChoosewxrAdapter extends RecyclerView.Adapter<WxjdChoosewxrAdapter.ViewHolder> {

    private OnItemListener onItemListener;
    private Viewable viewable;
    private List<WxjdwxrBean.DataBean> mData = new ArrayList<>();
    /**
     * -1 means no row is highlighted until ischeck is first called.
     */
    private int mIsCheckpo = -1;

    public WxjdChoosewxrAdapter(Viewable view, OnItemListener onItemListener) {
        this.viewable = view;
        this.onItemListener = onItemListener;
    }

    /**
     * The previously chosen position and the newly chosen one are both rebound.
     */
    public void ischeck(int position) {
        int old = this.mIsCheckpo;
        this.mIsCheckpo = position;
        // For example, ischeck(0) followed by ischeck(3) rebinds rows 0 and 3. Calling ischeck(3)
        // again then rebinds only row 3.
        if (old >= 0 && old != position) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    public void remove(int position) {
        // An unset -1 or any other negative index is ignored and nothing is removed.
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    public List<WxjdwxrBean.DataBean> getData() {
        // Returns the live list, not a copy, so edits through it bypass the adapter's
        // notifications.
        return mData == null ? null : mData;
    }

    public void newsItems(List<WxjdwxrBean.DataBean> mData) {
        // The parameter shadows the field, so this. is needed here. Without it, clear would empty
        // the caller's list and addAll would then add nothing.
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<WxjdwxrBean.DataBean> mData) {
        this.mData.addAll(mData);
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
        final WxjdwxrBean.DataBean mDataBean = mData.get(position);
        holder.mTvNameWxWxjd.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
        // The same ic_wxr_choose_moren resource is loaded for every row, whatever the bean holds.
        GlideUtils.loadImageViewToxiang(viewable.getTargetActivity(), "", R.mipmap.ic_wxr_choose_moren, holder.mIvHeadWxWxjd);

        // Sets both colors so a recycled holder never keeps an earlier row's highlight.
        if (mIsCheckpo == position) {
            holder.mTvNameWxWxjd.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_3296fa));
        } else {
            holder.mTvNameWxWxjd.setTextColor(viewable.getTargetActivity().getResources().getColor(R.color.cl_333333));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position and bean as they were at bind time.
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
        void onItemClick(int position, WxjdwxrBean.DataBean mDataBean);
    }

}
