/*
 * Supplies the pages of a Banner carousel from a list of LunboDTO items, where each page is a
 * full-size ImageView holding one network image. The Banner library creates holders through
 * onCreateHolder and fills them through onBindView, which loads each item's URL with GlideUtils.
 */
package com.obvotra.jsyapp.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 使用Banner框架所需要的Adapter，不使用Banner的图片加载框架进行图片加载。
 */
public class ImageNetAdapter extends BannerAdapter<GZTModel.DataDTO.LunboDTO, ImageHolder> {

    //此构造方法适用于图片数据来源为网络时
    public ImageNetAdapter(List<GZTModel.DataDTO.LunboDTO> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的宽高
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims any overflow, so images of any aspect ratio
        // leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, GZTModel.DataDTO.LunboDTO data, int position, int size) {
        GlideUtils.loadImageView(holder.itemView.getContext(), data.getUrl(), holder.imageView);
    }

}
