package com.obvotra.jsyapp.viewholder;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner page holding one image; the ImageView is the whole item.
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull ImageView view) {
        super(view);
        imageView = view;
    }
}
