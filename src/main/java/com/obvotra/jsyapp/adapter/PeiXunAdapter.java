/*
 * Shows a list of PeiXunModel.DataBean records as cards, one row per entry in mData. Callers
 * replace the list with newsItems or append to it with addItems, and each call redraws every row.
 * onBindViewHolder then maps one record onto the cached views of a reused holder. Cover images
 * load through GlideUtils into the Activity taken from the Viewable. Tapping a row hands its
 * position and record to the OnItemListener given at construction.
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
import com.obvotra.jsyapp.bean.PeiXunModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PeiXunAdapter extends RecyclerView.Adapter<PeiXunAdapter.PeiXunAdapterViewHolder> {

    /**
     * Backing list, created empty and only changed through remove, newsItems and addItems.
     */
    private List<PeiXunModel.DataBean> mData = new ArrayList<>();
    /**
     * Row taps call this without a null check, so the adapter must be built with a non-null
     * listener.
     */
    private OnItemListener mOnItemListener;

    public PeiXunAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    private Viewable viewable;

    @NonNull
    @Override
    public PeiXunAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false);
        return new PeiXunAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeiXunAdapterViewHolder holder, int position) {
        final PeiXunModel.DataBean mode = mData.get(position);

        String url = StringUtil.checkStringBlank(mode.getCoverimg());
        // Both branches set visibility because holders are reused: a row without a video must hide
        // the play icon and comment count that an earlier video row may have shown.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            // The comment count is followed by a literal suffix, so a count of "12" shows as
            // "12评论".
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }


        // The price and unit views from the shared layout are hidden on every row.
        holder.mTvMoney.setVisibility(View.GONE);
        holder.mTvDanwei.setVisibility(View.GONE);

        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), url, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));

        String sh_status = StringUtil.checkStringBlank(mode.getSh_status());
        // Only the exact string "2" shows the iv_daishenhe marker; any other value, including
        // blank, hides it.
        if (sh_status.equals("2")) {
            holder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDaiShenHe.setVisibility(View.GONE);
        }


        // create_time must be a string that Long.parseLong accepts, or binding this row throws.
        String formatDateTime = TimeUtil.convertTimeToFormat(Long.parseLong(StringUtil.checkStringBlank(mode.getCreate_time())));

        holder.mTvDateFwHfw.setText(formatDateTime);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the position and record captured when this row was bound. remove,
                // newsItems and addItems redraw all rows, so each of them rebinds this listener.
                mOnItemListener.onDetailClick(position, mode);
            }
        });

    }


    /**
     * Removes by index and redraws every row; the index must be between 0 and size-1, or
     * List.remove throws.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces all rows with the contents of datas. datas must not be null, because addAll rejects
     * it.
     */
    public void newsItems(List<PeiXunModel.DataBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends datas after the current rows and redraws the whole list, not only the new range.
     */
    public void addItems(List<PeiXunModel.DataBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    class PeiXunAdapterViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;
        private ImageView mIvDaiShenHe;

        PeiXunAdapterViewHolder(View view) {
            super(view);
            mIvCoverFwHfw = (ImageView) view.findViewById(R.id.iv_cover_fw_hfw);
            mIvPlayFwHfw = (ImageView) view.findViewById(R.id.iv_play_fw_hfw);
            mTvContentFwHfw = (TextView) view.findViewById(R.id.tv_content_fw_hfw);
            mTvDateFwHfw = (TextView) view.findViewById(R.id.tv_date_fw_hfw);
            mTvPinglunFwHfw = (TextView) view.findViewById(R.id.tv_pinglun_fw_hfw);
            mTvMoney = (TextView) view.findViewById(R.id.tv_money);
            mTvDanwei = (TextView) view.findViewById(R.id.tv_danwei);
            mIvDaiShenHe = (ImageView) view.findViewById(R.id.iv_daishenhe);
        }
    }

    /**
     * Callback for a tap on a whole row, carrying the row's index and its record.
     */
    public interface OnItemListener {
        void onDetailClick(int position, PeiXunModel.DataBean item);
    }

}
