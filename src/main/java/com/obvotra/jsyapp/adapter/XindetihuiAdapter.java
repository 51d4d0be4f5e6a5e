/*
 * Binds a feed of posts, each with an avatar, user name, title text, an optional three-column
 * image grid and a creation time. Image URLs arrive as one comma-separated string, which is split
 * and handed to a fresh GridImgxdthAdapter for each bound row. Taps are passed outward through two
 * callbacks: the avatar reports the whole post bean to OnItemListener, and a grid image reports
 * its index and media list to OnItemImgListener. Rows come from mData, which newsItems replaces
 * and addItems extends, each followed by a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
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
import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XindetihuiAdapter extends RecyclerView.Adapter<XindetihuiAdapter.XindetihuigridAdapterViewHolder> {
    private Context context;
    private OnItemListener mOnItemListener;
    private OnItemImgListener mOnItemImgListener;

    public XindetihuiAdapter(Context context, OnItemListener mOnItemListener, OnItemImgListener mOnItemImgListener) {
        this.context = context;
        this.mOnItemListener = mOnItemListener;
        this.mOnItemImgListener = mOnItemImgListener;
    }

    private List<ZbdyModel.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * Points only at the grid adapter created by the most recent bind; each row's RecyclerView
     * keeps its own adapter.
     */
    private GridImgxdthAdapter mGridImgAdapter;


    @NonNull
    @Override
    public XindetihuiAdapter.XindetihuigridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xindetihui, parent, false);
        return new XindetihuigridAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull XindetihuigridAdapterViewHolder holder, int position) {
        ZbdyModel.DataBean.ListBean myBean = mData.get(position);
        GlideUtils.loadImageViewToxiang(context, StringUtil.checkStringBlank(myBean.getTouxiang()), R.mipmap.ic_head_moren_dj, holder.mIvHeadXd);
        String username = StringUtil.checkStringBlank(myBean.getUsername());
        String title = StringUtil.checkStringBlank(myBean.getTitle());
        String mark = StringUtil.checkStringBlank(myBean.getMark());
        holder.mTvNameXd.setText(username);
        holder.mTvContentXd.setText(title);
        // A blank imgs value hides the grid. The else branch resets to GONE any recycled holder
        // that previously showed images.
        if (!StringUtil.isBlank(myBean.getImgs())) {
            holder.mRvImgXd.setVisibility(View.VISIBLE);
            // The escaped comma splits like a plain one, and trailing empty pieces are dropped, so
            // "a.jpg,b.jpg," gives two URLs.
            String[] split = myBean.getImgs().split("\\,");
            List<String> urls = Arrays.asList(split);//String转list
            // Arrays.asList returns a fixed-size view, so the URLs are copied into a new ArrayList
            // before being handed to the grid adapter.
            List<String> images = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                images.add(urls.get(i));
            }
            // A new three-column layout manager is set on every bind, replacing whatever the
            // recycled holder had.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            holder.mRvImgXd.setLayoutManager(manager);
            // The spacing decoration is added only once per RecyclerView; adding it on each bind
            // would stack spacing on recycled holders.
            if (holder.mRvImgXd.getItemDecorationCount() == 0) {
                holder.mRvImgXd.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 5), false));
            }
            mGridImgAdapter = new GridImgxdthAdapter(MyApplication.getContext());
            mGridImgAdapter.newItems(images);
            holder.mRvImgXd.setAdapter(mGridImgAdapter);
            // Here position is the tapped image's index within this post's grid, not the feed row.
            mGridImgAdapter.setOnItemClickListener(new GridImgxdthAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, List<LocalMedia> images) {
                    mOnItemImgListener.onItemImgClick(position, images);
                }
            });
        } else {
            holder.mRvImgXd.setVisibility(View.GONE);
        }
        // create_time goes to StringUtil.getIntegerTime with a minute-precision date pattern.
        holder.mTvCreateTime.setText(StringUtil.getIntegerTime(myBean.getCreate_time(), "yyyy-MM-dd HH:mm"));

        // The listener captures the bean bound here, so a tap reports the post shown at bind time
        // rather than reading mData again.
        holder.mIvHeadXd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(myBean);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    static class XindetihuigridAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadXd;
        private TextView mTvNameXd;
        private TextView mTvContentXd;
        private TextView mTvCreateTime;
        private RecyclerView mRvImgXd;

        /**
         * Views are found only when isItem is true, which onCreateViewHolder always passes.
         */
        XindetihuigridAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mIvHeadXd = view.findViewById(R.id.iv_head_xd);
                mTvNameXd = view.findViewById(R.id.tv_name_xd);
                mTvContentXd = view.findViewById(R.id.tv_content_xd);
                mTvCreateTime = view.findViewById(R.id.tv_create_time);
                mRvImgXd = view.findViewById(R.id.rv_img_xd);

            }

        }
    }


    /**
     * The caller's items are copied into mData, so the adapter keeps its own list.
     */
    public void newsItems(List<ZbdyModel.DataBean.ListBean> saleList) {
        mData.clear();
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    public void addItems(List<ZbdyModel.DataBean.ListBean> saleList) {
        mData.addAll(saleList);
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClick(ZbdyModel.DataBean.ListBean myBean);
    }

    public interface OnItemImgListener {
        void onItemImgClick(int position, List<LocalMedia> images);
    }
}
