/*
 * Binds review entries (PingJialistModel.DataBean.ListBean) to rows. Each row shows a cover image,
 * a nick name, a goods name, the review text, a formatted time, a star rating and a grid of
 * attached pictures. Each bind builds a fresh nested five-column grid adapter from the
 * comma-separated content_img field. Tapping one picture passes its index and the grid's
 * LocalMedia list to Utils.ckPicture with the current Activity. Rows are replaced with newsItems
 * or appended with addItems, and both redraw the whole list.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.PingJialistModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PingJialistAdapter extends RecyclerView.Adapter<PingJialistAdapter.PingJialistAdapterViewHolder> {

    private List<PingJialistModel.DataBean.ListBean> mData = new ArrayList<>();

    public PingJialistAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    /**
     * Supplies the Activity used for Glide, for the nested grid's layout manager and for the
     * picture viewer.
     */
    private Viewable viewable;


    @NonNull
    @Override
    public PingJialistAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_pingjia, parent, false);
        return new PingJialistAdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PingJialistAdapterViewHolder holder, int position) {

                final PingJialistModel.DataBean.ListBean mode = mData.get(position);
                String url = StringUtil.checkStringBlank(mode.getCoverimg());
                GlideUtils.loadImageViewHfw(this.viewable.getTargetActivity(), url, R.mipmap.ic_moren_kc, holder.mIvLogo);

                String bianhao = StringUtil.checkStringBlank(mode.getNick_name());
                holder.mTvName.setText(bianhao);
                String goodsname = StringUtil.checkStringBlank(mode.getGoodsname());
                holder.mTvPingjiaTitle.setText(goodsname);
                String content = StringUtil.checkStringBlank(mode.getContent());
                holder.mTvPingjia.setText(content);
                // The pattern yyyy-MM-dd HH:mm gives a four-digit year and a 24-hour clock.
                String create_time = StringUtil.times(mode.getCreate_time(), "yyyy-MM-dd HH:mm");
                holder.mTvPingjiaTime.setText(create_time);

                // xingji goes through checkStringBlank0 and must then parse as a float, or
                // Float.parseFloat throws during binding. The parsed float goes straight to
                // setStar.
                float s = Float.parseFloat(StringUtil.checkStringBlank0(mode.getXingji()));
                holder.mRatingBarPingjia.setStar(s);


                // A new five-column vertical FullyGridLayoutManager is installed on every bind, so
                // a reused holder never keeps the previous row's manager.
                holder.mRvPingjiaTupian.setLayoutManager(new FullyGridLayoutManager(this.viewable.getTargetActivity(), 5, GridLayoutManager.VERTICAL, false));

                // A fresh grid adapter per bind keeps one row's pictures from carrying over into
                // another row when holders are reused. It is built with MyApplication.getContext()
                // rather than the Activity.
                GridImgHfwAdapter gridImgHfwAdapter = new GridImgHfwAdapter(MyApplication.getContext());
                // A null or empty content_img gives no items. Entries are separated by commas,
                // so "a.jpg,b.jpg" gives two items.
                String contentImg = mode.getContent_img();
                List<String> imgs = (contentImg == null || contentImg.isEmpty())
                        ? new ArrayList<String>()
                        : Arrays.asList(contentImg.split("\\,"));
                // Items are set before the adapter is attached to the nested RecyclerView.
                gridImgHfwAdapter.newItems(imgs);
                holder.mRvPingjiaTupian.setAdapter(gridImgHfwAdapter);

                gridImgHfwAdapter.setOnItemClickListener(new GridImgHfwAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, List<LocalMedia> list) {
                        // Here position is the tapped picture's index inside the grid; it shadows
                        // the outer row position.
                        Utils.ckPicture(viewable.getTargetActivity(), position, list);
                    }
                });

    }


    /**
     * The index must be in range, or List.remove throws; all rows redraw afterwards.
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
     * Clears the list and then copies the elements of datas in, so later changes to the caller's
     * list do not reach the adapter. datas must not be null.
     */
    public void newsItems(List<PingJialistModel.DataBean.ListBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<PingJialistModel.DataBean.ListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    class PingJialistAdapterViewHolder extends RecyclerView.ViewHolder {


        ImageView mIvLogo;
        TextView mTvPingjiaTitle;
        TextView mTvPingjiaTime;
        TextView mTvName;
        RatingBar mRatingBarPingjia;
        TextView mTvPingjia;
        RecyclerView mRvPingjiaTupian;

        PingJialistAdapterViewHolder(View view) {
            super(view);
            mIvLogo = (ImageView) view.findViewById(R.id.iv_logo);
            mTvPingjiaTitle = (TextView) view.findViewById(R.id.tv_pingjia_title);
            mTvPingjiaTime = (TextView) view.findViewById(R.id.tv_pingjia_time);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mRatingBarPingjia = (RatingBar) view.findViewById(R.id.rating_bar_pingjia);
            mTvPingjia = (TextView) view.findViewById(R.id.tv_pingjia);
            mRvPingjiaTupian = (RecyclerView) view.findViewById(R.id.rv_pingjia_tupian);
        }
    }


}
