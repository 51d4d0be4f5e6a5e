/*
 * Binds a list of ListBean records to rows inflated from item_fuwulist_hfw. The adapter owns its
 * own list, which newsItems replaces, addItems extends and remove shortens, and each of these ends
 * with a full refresh. Binding shows the play icon and comment count only when the record has a
 * video URL, always shows price and unit, loads the cover through GlideUtils using the activity
 * from viewable, shows the iv_daishenhe image when sh_status is "2", and formats create_time as a
 * number. A row click passes the bound position and record to OnItemListener.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZuFangModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ZuFangAdapter extends RecyclerView.Adapter<ZuFangAdapter.ZuFangAdapterViewHolder> {

    /**
     * The adapter owns this list and starts it empty. Items are copied in with addAll, so later
     * changes to a caller's list do not reach the adapter until newsItems or addItems is called
     * again.
     */
    private List<ZuFangModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Supplies the activity that is passed to GlideUtils on every bind.
     */
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    /**
     * Both collaborators are stored as given. A null listener only fails when a row is clicked,
     * and a null viewable fails on the first bind.
     */
    public ZuFangAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @NonNull
    @Override
    public ZuFangAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZuFangAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZuFangAdapterViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The record is captured by the click listener below, so a click reports the record that
        // was bound at that moment.
        ZuFangModel.DataBean.ListBean mode = mData.get(position);
        String img = StringUtil.checkStringBlank(mode.getCoverimg());

        // Both branches set visibility explicitly because holders are recycled; a non-video row
        // would otherwise keep the play icon and comment count from an earlier video row.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            // The comment count is followed by the literal suffix "评论", so a count of 5 displays
            // as "5评论".
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }

        // These are forced visible on every bind, so a recycled holder never carries a hidden
        // price or unit into this row.
        holder.mTvMoney.setVisibility(View.VISIBLE);
        holder.mTvDanwei.setVisibility(View.VISIBLE);
        holder.mTvMoney.setText(StringUtil.checkStringBlank(mode.getPrice()));
        holder.mTvDanwei.setText(StringUtil.checkStringBlank(mode.getDanwei()));

        // R.mipmap.ic_moren_kc is passed along with the cover value, so a blank cover still goes
        // through the same loader call.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), img, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));
        // Only the exact text "2" shows this image. Every other value, including blank, hides it
        // and resets any state left by recycling.
        if (StringUtil.checkStringBlank(mode.getSh_status()).equals("2")) {
            holder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDaiShenHe.setVisibility(View.GONE);
        }

        // Long.parseLong needs create_time to be decimal digits. A null, empty or non-numeric
        // value throws NumberFormatException during binding.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(mode.getCreate_time())));

        // The listener captures the position given to this bind. Because every mutation calls
        // notifyDataSetChanged, all rows are rebound and the captured positions stay matched to
        // the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }

    /**
     * Index must be within 0..size-1, or List.remove throws IndexOutOfBoundsException. The full
     * refresh rebinds the rows after the removed one so their click positions shift down by one.
     */
    public void remove(int position) {
        mData.remove(position);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the whole content, as for a first page or a refresh. A null argument makes addAll
     * throw after the list has already been cleared.
     */
    public void newsItems(List<ZuFangModel.DataBean.ListBean> mDataBeans) {
        mData.clear();
        mData.addAll(mDataBeans);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; for example, 10 shown plus a page of 10 gives 20 rows, and
     * positions 10–19 hold the new page.
     */
    public void addItems(List<ZuFangModel.DataBean.ListBean> mDataBeans) {
        mData.addAll(mDataBeans);
        this.notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    class ZuFangAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;
        private ImageView mIvDaiShenHe;

        ZuFangAdapterViewHolder(View view) {
            super(view);

            mIvCoverFwHfw = view.findViewById(R.id.iv_cover_fw_hfw);
            mIvPlayFwHfw = view.findViewById(R.id.iv_play_fw_hfw);
            mTvContentFwHfw = view.findViewById(R.id.tv_content_fw_hfw);
            mTvDateFwHfw = view.findViewById(R.id.tv_date_fw_hfw);
            mTvPinglunFwHfw = view.findViewById(R.id.tv_pinglun_fw_hfw);
            mTvMoney = view.findViewById(R.id.tv_money);
            mTvDanwei = view.findViewById(R.id.tv_danwei);
            mIvDaiShenHe = view.findViewById(R.id.iv_daishenhe);
        }
    }

    /**
     * Callback through which the host handles a row click; it gets the adapter position and the
     * record bound there.
     */
    public interface OnItemListener {

        void onDetailClick(int position, ZuFangModel.DataBean.ListBean data);
    }
}
