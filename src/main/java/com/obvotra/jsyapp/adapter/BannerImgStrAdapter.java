/*
 * Supplies banner pages from a list of image address strings: each page is a full-size ImageView
 * built in code and cropped to fill, and binding hands the string to the Glide helper to load into
 * it.
 */
package com.obvotra.jsyapp.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImgStrAdapter extends BannerAdapter<String, ImageHolder> {
    public BannerImgStrAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to cover the whole page and trims the overflow, so images
        // of differing aspect ratios leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * Each bind starts a load into the holder's own ImageView using the item view's context; only
     * the data string decides what is shown.
     */
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //图片加载自己实现
        GlideUtils.loadImageViewHfw(holder.itemView.getContext(), data, holder.imageView);
    }
}
