package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for lists and detail pages. The model is a URL or a drawable id; the placeholder
 * also shows when loading fails.
 */
public class GlideUtils {

    public static void loadImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImageView(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Covers of the local-services pages, cropped to fill the view.
     */
    public static void loadImageViewHfw(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void loadImageViewHfw(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Avatars: cropped to a circle, with the default head as placeholder.
     */
    public static void loadImageViewToxiang(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void loadImageViewYuan(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Cropped to fill and drawn with rounded corners of the given radius in dp.
     */
    public static void loadImageViewYuanJiao(Context context, Object model, int radiusDp, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Tools.dip2px(context, radiusDp))))
                .into(imageView);
    }
}
