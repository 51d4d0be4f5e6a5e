/*
 * Presents ErShouWuPinModel list entries in a RecyclerView using the item_fuwulist_hfw row layout.
 * Each row shows the cover, title, price, unit and formatted creation time. A play icon with
 * comment count appears only for entries with a video URL, and the mIvDaiShenHe image only for
 * status "2". Content is held in the adapter's own list, changed by newsItems, addItems and
 * remove, each followed by notifyDataSetChanged. A row tap reports position and item to the
 * OnItemListener from the constructor, and the Viewable's activity drives image loading.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ErShouWuPinModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ErShouWuPinAdapter extends RecyclerView.Adapter<ErShouWuPinAdapter.ErShouWuPinAdapterViewHolder> {
    /**
     * Owned by the adapter and mutated in place only, so getItemCount reflects every newsItems,
     * addItems and remove call.
     */
    private List<ErShouWuPinModel.DataBean.ListBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public ErShouWuPinAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public ErShouWuPinAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ErShouWuPinAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(final ErShouWuPinAdapterViewHolder holder, final int position) {
        final ErShouWuPinModel.DataBean.ListBean mode = mData.get(position);
        String coverImg = StringUtil.checkStringBlank(mode.getCoverimg());
        // Holders are reused across items, so both visibility states are written every time;
        // skipping the GONE path would let a video row's play icon and count appear on a row
        // without video.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            // Displays the checked comment count with a fixed literal appended, e.g. "3" becomes
            // "3" followed by that literal.
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num())+"评论");
        }

        holder.mTvMoney.setVisibility(View.VISIBLE);
        holder.mTvDanwei.setVisibility(View.VISIBLE);
        holder.mTvMoney.setText(StringUtil.checkStringBlank(mode.getPrice()));
        holder.mTvDanwei.setText(StringUtil.checkStringBlank(mode.getDanwei()));


        // Uses the Viewable's activity for the GlideUtils call, along with a default mipmap
        // resource.
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), coverImg, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));
        // Exact match on "2" shows mIvDaiShenHe; anything else hides it, resetting whatever a
        // previous bind left.
        if(  StringUtil.checkStringBlank(mode.getSh_status()).equals("2")){
            holder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        }else {
            holder.mIvDaiShenHe.setVisibility(View.GONE);
        }

        // create_time has to be a decimal long string; a null or malformed value throws
        // NumberFormatException from Long.parseLong during the bind.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(mode.getCreate_time())));
        // The click handler holds the position and item from this bind. Since any change to mData
        // triggers notifyDataSetChanged, all rows are rebound, keeping those values current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }
    /**
     * Valid indexes are 0..size-1; any other throws IndexOutOfBoundsException. Afterwards the
     * whole list is redrawn rather than animating a single removal.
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
     * Empties then refills, so calling it twice with the same data still shows each entry once.
     * Passing null throws NullPointerException from addAll after the list has been emptied.
     */
    public void newsItems(List<ErShouWuPinModel.DataBean.ListBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Extends the list at its end, leaving the indexes of current rows unchanged.
     */
    public void addItems(List<ErShouWuPinModel.DataBean.ListBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class ErShouWuPinAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw, mIvPlayFwHfw,mIvDaiShenHe;
        private TextView mTvContentFwHfw, mTvDateFwHfw, mTvPinglunFwHfw,  mTvMoney, mTvDanwei;

        ErShouWuPinAdapterViewHolder(View itemView) {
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

    /**
     * Gets the tapped row's position and item.
     */
    public interface OnItemListener {
        void onDetailClick(int position, ErShouWuPinModel.DataBean.ListBean mode);
    }
}
