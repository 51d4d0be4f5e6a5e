/*
 * Supplies the picture selector with a Glide-backed image loader. createGlideEngine hands out one
 * lazily built, synchronized instance, and loadImage puts the URL straight into the view without
 * options.
 */
package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Lets the picture preview load its images with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine sInstance;

    public static synchronized GlideEngine createGlideEngine() {
        if (sInstance == null) {
            sInstance = new GlideEngine();
        }
        return sInstance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
