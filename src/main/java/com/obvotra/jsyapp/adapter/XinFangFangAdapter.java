/*
 * Renders a list of XinFangFangModel list beans in the item_fuwulist_hfw row: cover image, title,
 * formatted creation time, price and unit. It adds a play icon and comment count only when the
 * item has a video URL, and a badge when its sh_status is "2". Images load through GlideUtils
 * using the activity from the Viewable passed in. Taps go to OnItemListener.onDetailClick with the
 * bound position and bean. newsItems, addItems and remove change the adapter's own list, and each
 * redraws all rows.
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
import com.obvotra.jsyapp.bean.XinFangFangModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class XinFangFangAdapter extends RecyclerView.Adapter<XinFangFangAdapter.XinFangFangAdapterViewHolder> {
    private List<XinFangFangModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;

    public XinFangFangAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public XinFangFangAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XinFangFangAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XinFangFangAdapterViewHolder holder, final int position) {
        final XinFangFangModel.DataBean.ListBean mode = mData.get(position);
        // The cover URL goes through checkStringBlank before it reaches GlideUtils, with
        // ic_moren_kc passed as the default image resource.
        String coverUrl = StringUtil.checkStringBlank(mode.getCoverimg());
        // Both branches set the visibility of the play icon and comment count because holders are
        // recycled. A holder reused from a video item would otherwise keep showing them for an
        // item without a video.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            // The comment count text is the pinglun_num string with the 评论 suffix appended, e.g. 5
            // gives 5评论.
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }
        // Price and unit are forced visible on every bind, so they show whatever visibility state
        // the recycled holder was in before.
        holder.mTvMoney.setVisibility(View.VISIBLE);
        holder.mTvDanwei.setVisibility(View.VISIBLE);
        holder.mTvMoney.setText(StringUtil.checkStringBlank(mode.getPrice()));
        holder.mTvDanwei.setText(StringUtil.checkStringBlank(mode.getDanwei()));
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), coverUrl, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));
        // Only the exact string "2" shows the iv_daishenhe badge. Any other value hides it, which
        // also resets recycled holders.
        if (StringUtil.checkStringBlank(mode.getSh_status()).equals("2")){
            holder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        }else{
            holder.mIvDaiShenHe.setVisibility(View.GONE);
        }
        // create_time is a string parsed with Long.parseLong, so a null, empty or non-numeric
        // value throws NumberFormatException during binding.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(mode.getCreate_time())));

        // position and mode are captured when the row is bound. After remove, notifyDataSetChanged
        // rebinds every row, so each captured position matches the shifted list again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }


    /**
     * Removes the bean at index p, which must be within 0 to size-1. The whole list is then
     * redrawn so that later rows' captured positions and contents are refreshed.
     */
    public void remove(int p) {
        mData.remove(p);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //    更新
    public void newsItems(List<XinFangFangModel.DataBean.ListBean> res) {
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    public void addItems(List<XinFangFangModel.DataBean.ListBean> res) {
        mData.addAll(res);
        notifyDataSetChanged();
    }

    class XinFangFangAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;
        private ImageView mIvDaiShenHe;

        XinFangFangAdapterViewHolder(View view) {
            super(view);
            this.mIvCoverFwHfw = (ImageView) view.findViewById(R.id.iv_cover_fw_hfw);
            this.mIvPlayFwHfw = (ImageView) view.findViewById(R.id.iv_play_fw_hfw);
            this.mTvContentFwHfw = (TextView) view.findViewById(R.id.tv_content_fw_hfw);
            this.mTvDateFwHfw = (TextView) view.findViewById(R.id.tv_date_fw_hfw);
            this.mTvPinglunFwHfw = (TextView) view.findViewById(R.id.tv_pinglun_fw_hfw);
            this.mTvMoney = (TextView) view.findViewById(R.id.tv_money);
            this.mTvDanwei = (TextView) view.findViewById(R.id.tv_danwei);
            this.mIvDaiShenHe = (ImageView) view.findViewById(R.id.iv_daishenhe);
        }
    }

    public interface OnItemListener {

        /**
         * Receives the adapter position and the bean that were captured at bind time for the
         * tapped row.
         */
        void onDetailClick(int p, XinFangFangModel.DataBean.ListBean item);
    }
}
