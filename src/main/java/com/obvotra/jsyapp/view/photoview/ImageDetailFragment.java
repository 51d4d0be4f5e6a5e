/*
 * A fragment that shows one image URL in a zoomable PhotoView and saves that image on long press.
 * The URL travels in the arguments Bundle set by newInstance, is read back in onCreate, and is
 * used by onCreateView for the Glide display load and by the long-press listener for a separate
 * bitmap download.
 */
package com.obvotra.jsyapp.view.photoview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 大图预览
 */
public class ImageDetailFragment extends Fragment {
    private static final String IMAGE_DATA_EXTRA = "url";
    private String mImageUrl;
    private PhotoView mImage;

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString(IMAGE_DATA_EXTRA, imageUrl);
        // Keeping the URL in the arguments rather than only in a field lets the fragment manager
        // restore it when it recreates the fragment.
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mImageUrl is null when no arguments were set, and that null is then handed to both
        // loads.
        mImageUrl = getArguments() != null ? getArguments().getString(IMAGE_DATA_EXTRA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate a new layout from our resources
        final View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        mImage = view.findViewById(R.id.image);
        setImg();
        initListener();
        return view;
    }

    /**
     * 加载大图
     */
    private void setImg() {
        GlideUtils.loadImageView(getContext(), mImageUrl, mImage);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        //长按保存图片
        mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                loadBitmap(mImageUrl);
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    /**
     * 下载图片并保存
     */
    public void loadBitmap(String url) {
        // Fetches the URL again as a decoded Bitmap and, once Glide delivers it, passes it with
        // the host activity to Utils.saveImage; nothing is saved if the load fails.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 保存图片到相册
                        Utils.saveImage(getActivity(),resource);
                    }
                });
    }
}
