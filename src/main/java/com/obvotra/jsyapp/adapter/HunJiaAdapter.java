/*
 * Shows HunJiaModel.DataBean records as rows of the item_fuwulist_hfw layout in a RecyclerView.
 * Each row has a cover image, a title and a formatted creation time, plus a comment count when the
 * record has a video and a marker when its status field is "2". The owning screen fills the list
 * with newsItems to replace it or addItems to append, and can drop a row with remove. Each of
 * these calls notifyDataSetChanged, so every visible row is rebound. Row taps go back to the
 * caller through OnItemListener with the row's position and bean.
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
import com.obvotra.jsyapp.bean.HunJiaModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HunJiaAdapter extends RecyclerView.Adapter<HunJiaAdapter.HunJiaAdapterViewHolder> {

    /**
     * Supplies the activity that onBindViewHolder passes to the image loader as its context.
     */
    private Viewable viewable;
    /**
     * Backing list, created empty and never reassigned; every mutator changes it in place.
     */
    private List<HunJiaModel.DataBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public HunJiaAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
    }

    @NonNull @Override
    public HunJiaAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HunJiaAdapterViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fuwulist_hfw,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HunJiaAdapterViewHolder hunJiaAdapterViewHolder,
                                  final int i) {
        final HunJiaModel.DataBean mode = mData.get(i);

        String coverImg = StringUtil.checkStringBlank(mode.getCoverimg());

        // Both branches set the visibility of the play icon and the comment count, so a recycled
        // holder never keeps the state of the row it showed before.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            hunJiaAdapterViewHolder.mIvPlayFwHfw.setVisibility(View.GONE);
            hunJiaAdapterViewHolder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            hunJiaAdapterViewHolder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            hunJiaAdapterViewHolder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            hunJiaAdapterViewHolder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            // The count is followed by the suffix 评论, so a pinglun_num of "12" shows "12评论".
            hunJiaAdapterViewHolder.mTvPinglunFwHfw
                .setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }

        // The row layout is shared with HuoDongAdapter and has money and unit fields; this list
        // always hides them.
        hunJiaAdapterViewHolder.mTvMoney.setVisibility(View.GONE);
        hunJiaAdapterViewHolder.mTvDanwei.setVisibility(View.GONE);

        // Passes the cover URL, ic_moren_kc and the target view to the image loader, using the
        // activity from viewable as context.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), coverImg, R.mipmap.ic_moren_kc,
            hunJiaAdapterViewHolder.mIvCoverFwHfw);
        hunJiaAdapterViewHolder.mTvContentFwHfw.setText(
            StringUtil.checkStringBlank(mode.getTitle()));

        // Only a status of exactly "2" shows iv_daishenhe; both branches are set so recycled
        // holders are reset.
        if (StringUtil.checkStringBlank(mode.getSh_status()).equals("2")) {
            hunJiaAdapterViewHolder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        } else {
            hunJiaAdapterViewHolder.mIvDaiShenHe.setVisibility(View.GONE);
        }

        // create_time must still parse as a long after checkStringBlank, otherwise Long.parseLong
        // throws NumberFormatException and binding fails.
        hunJiaAdapterViewHolder.mTvDateFwHfw.setText(
            TimeUtil.convertTimeToFormat(
                Long.parseLong(StringUtil.checkStringBlank(mode.getCreate_time()))));

        // The position i and the bean are captured at bind time. Every mutator calls
        // notifyDataSetChanged, so rows are rebound after each change and the captured values
        // track the list.
        hunJiaAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(i, mode);
            }
        });
    }

    /**
     * Callback for row taps, implemented by the screen that owns the adapter.
     */
    public interface OnItemListener {
        void onDetailClick(int position, HunJiaModel.DataBean itemBean);
    }

    /**
     * The index must lie within the list, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void remove(int i) {
        mData.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 清理所有的旧数据，加载新数据 通常用于下拉刷新
     */
    public void newsItems(List<HunJiaModel.DataBean> addItemBeans) {
        // addItemBeans must not be null. Its elements are copied into mData, so later changes to
        // the caller's list do not alter the adapter.
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 没有旧数据清理操作，只是将新加载的数据接在后面 通常用于上拉加载更多
     */
    public void addItems(List<HunJiaModel.DataBean> addItemBeans) {
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per holder, so binding only sets values.
     */
    class HunJiaAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;
        private ImageView mIvDaiShenHe;

        public HunJiaAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCoverFwHfw = itemView.findViewById(R.id.iv_cover_fw_hfw);
            mIvPlayFwHfw = itemView.findViewById(R.id.iv_play_fw_hfw);
            mTvContentFwHfw = itemView.findViewById(R.id.tv_content_fw_hfw);
            mTvDateFwHfw = itemView.findViewById(R.id.tv_date_fw_hfw);
            mTvPinglunFwHfw = itemView.findViewById(R.id.tv_pinglun_fw_hfw);
            mTvMoney = itemView.findViewById(R.id.tv_money);
            mTvDanwei = itemView.findViewById(R.id.tv_danwei);
            mIvDaiShenHe = itemView.findViewById(R.id.iv_daishenhe);
        }
    }
}
