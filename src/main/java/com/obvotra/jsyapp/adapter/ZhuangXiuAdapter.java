/*
 * Binds a list of decoration entries to rows that share one layout, showing a cover image, title,
 * formatted creation time and, for entries with a video URL, a play icon and comment count. The
 * adapter keeps its own list: newsItems replaces the contents, addItems appends and remove deletes
 * one entry, and each of these triggers a full refresh. Row taps are passed to the OnItemListener
 * given at construction, together with the bound position and the entry.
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
import com.obvotra.jsyapp.bean.ZhuangXiuModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：装修apater
 */
public class ZhuangXiuAdapter extends RecyclerView.Adapter<ZhuangXiuAdapter.ZhuangXiuAdapterViewHolder> {

    /**
     * Created once in the constructor and never reassigned, so callers change it only through
     * newsItems, addItems and remove.
     */
    private List<ZhuangXiuModel.DataBean.ListBean> mData;
    private Viewable viewable;
    private OnItemListener mOnItemListener;

    public ZhuangXiuAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.mData = new ArrayList<>();
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
    }

    @Override
    @NonNull
    public ZhuangXiuAdapterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        return new ZhuangXiuAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZhuangXiuAdapterViewHolder holder, int position) {
        final ZhuangXiuModel.DataBean.ListBean mode = mData.get(position);
        String coverImgurl = StringUtil.checkStringBlank(mode.getCoverimg());

        // Both branches set visibility because holders are recycled; without the GONE branch a row
        // without a video could keep the play icon and count from an earlier row.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }
        // The money and unit views in the shared layout are always hidden for these rows.
        holder.mTvMoney.setVisibility(View.GONE);
        holder.mTvDanwei.setVisibility(View.GONE);

        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), coverImgurl, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);


        // Only a status of exactly "2" shows the marker image, and the else branch clears it for
        // recycled holders.
        if (StringUtil.checkStringBlank(mode.getSh_status()).equals("2")) {
            holder.mIvDaiShenHe.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDaiShenHe.setVisibility(View.GONE);
        }

        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));
        // create_time must hold a decimal long, since Long.parseLong throws NumberFormatException
        // for any other text.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(StringUtil.checkStringBlank(mode.getCreate_time()))));

        // The listener captures the bound position; after remove, notifyDataSetChanged rebinds the
        // rows, so the captured positions are refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });

    }

    /**
     * Deletes one entry and redraws the whole list, not just the removed row.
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
     * Clears the list and then copies the given items in, so the adapter does not keep the
     * caller's list object.
     */
    public void newsItems(List<ZhuangXiuModel.DataBean.ListBean> shopInvoiceItemModels) {
        mData.clear();
        mData.addAll(shopInvoiceItemModels);
        notifyDataSetChanged();
    }

    public void addItems(List<ZhuangXiuModel.DataBean.ListBean> shopInvoiceItemModels) {
        mData.addAll(shopInvoiceItemModels);
        notifyDataSetChanged();
    }

    class ZhuangXiuAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;
        private ImageView mIvDaiShenHe;

        ZhuangXiuAdapterViewHolder(View view) {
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
     * Callback for a row tap; index is the position at bind time and mode is the entry shown
     * there.
     */
    public interface OnItemListener {

        void onDetailClick(int index, ZhuangXiuModel.DataBean.ListBean mode);

    }

}
