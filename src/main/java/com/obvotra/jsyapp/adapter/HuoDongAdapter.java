/*
 * Shows HuoDongModel.DataBean.ListBean records in the same item_fuwulist_hfw row layout that
 * HunJiaAdapter uses, on top of BaseQuickAdapter. BaseQuickAdapter inflates the layout given to
 * its constructor, keeps the rows in mData and calls convert for each one. newsItems replaces the
 * data and addItems appends, and each is followed by notifyDataSetChanged. Unlike HunJiaAdapter,
 * it does not touch the money and unit fields and has no click callback of its own.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.HuoDongModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.List;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongModel.DataBean.ListBean,BaseViewHolder> {

    /**
     * Context handed to the image loader for cover images.
     */
    private Context mContext;

    public HuoDongAdapter(Context context) {
        // Gives the row layout to BaseQuickAdapter, which inflates it for each new holder.
        super(R.layout.item_fuwulist_hfw);
        mContext = context;
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, HuoDongModel.DataBean.ListBean mode) {
        String coverImg = StringUtil.checkStringBlank(mode.getCoverimg());

        // As in HunJiaAdapter, the play icon and the comment count are toggled together by whether
        // the video URL is blank. Both branches set them, so recycled rows are reset.
        if (StringUtil.isBlank(mode.getVideo_url())) {
            baseViewHolder.setGone(R.id.iv_play_fw_hfw,false)
                    .setGone(R.id.tv_pinglun_fw_hfw,false);
        } else {
            baseViewHolder.setGone(R.id.iv_play_fw_hfw,true)
                    .setGone(R.id.tv_pinglun_fw_hfw,true)
                    .setImageResource(R.id.iv_play_fw_hfw,R.mipmap.ic_play_fw_hfw)
                    .setText(R.id.tv_pinglun_fw_hfw,StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        }


        // The cover view is fetched from the holder by id and cast to ImageView for the loader,
        // with ic_moren_kc passed alongside the URL.
        GlideUtils.loadImageViewHfw(mContext, coverImg, R.mipmap.ic_moren_kc,
                (ImageView) baseViewHolder.getView(R.id.iv_cover_fw_hfw));
        // Unlike HunJiaAdapter, create_time is parsed without checkStringBlank, so it must hold a
        // value parseable as a long; otherwise, null included, Long.parseLong throws
        // NumberFormatException.
        baseViewHolder.setText(R.id.tv_content_fw_hfw,
                StringUtil.checkStringBlank(mode.getTitle()))
                .setText(R.id.tv_date_fw_hfw, TimeUtil.convertTimeToFormat(
                        Long.parseLong(mode.getCreate_time())));

        // Only a status of exactly "2" switches iv_daishenhe on; any other value switches it off
        // for this row.
        if (StringUtil.checkStringBlank(mode.getSh_status()).equals("2")) {
            baseViewHolder.setGone(R.id.iv_daishenhe,true);
        } else {
            baseViewHolder.setGone(R.id.iv_daishenhe,false);
        }

    }

    /**
     * Clears BaseQuickAdapter's mData and refills it from addItemBeans, which must not be null.
     */
    public void newsItems(List<HuoDongModel.DataBean.ListBean> addItemBeans){
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged ();
    }

    /**
     * 没有旧数据清理操作，只是将新加载的数据接在后面
     * 通常用于上拉加载更多
     */
    public void addItems(List<HuoDongModel.DataBean.ListBean> addItemBeans){
        // Appends after the existing rows, then rebinds the whole list rather than only the new
        // range.
        mData.addAll(addItemBeans);
        notifyDataSetChanged ();
    }

    class HuoDongAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private ImageView mIvDaiShenHe;

        public HuoDongAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCoverFwHfw = itemView.findViewById(R.id.iv_cover_fw_hfw);
            mIvPlayFwHfw = itemView.findViewById(R.id.iv_play_fw_hfw);
            mTvContentFwHfw = itemView.findViewById(R.id.tv_content_fw_hfw);
            mTvDateFwHfw = itemView.findViewById(R.id.tv_date_fw_hfw);
            mTvPinglunFwHfw = itemView.findViewById(R.id.tv_pinglun_fw_hfw);
            mIvDaiShenHe = itemView.findViewById(R.id.iv_daishenhe);
        }
    }


}
