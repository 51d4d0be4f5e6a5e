// Stand-in for PictureSelector v2 (com.luck.picture.lib.PictureSelector): the external preview, a
// full-screen pager over the given pictures (loaded by the image engine); a tap closes it.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * This stub shows the external preview as a full-screen Dialog holding a ViewPager2 of images,
 * where PictureSelector starts its own preview activity instead.
 */
public class PictureSelector {
    private final Activity activity;
    private int themeStyle = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    private ImageEngine imageEngine;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike PictureSelector, where it turns off saving a
     * previewed picture.
     */
    public PictureSelector isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * A tap on any page dismisses the dialog.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, themeStyle);
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PhotoView view = new PhotoView(activity);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
                LocalMedia media = medias.get(i);
                String url = media.getCompressPath() != null && !media.getCompressPath().isEmpty()
                        ? media.getCompressPath() : media.getPath();
                if (imageEngine != null) {
                    imageEngine.loadImage(activity, url, (ImageView) holder.itemView);
                }
            }

            @Override
            public int getItemCount() {
                return medias.size();
            }
        });
        pager.setCurrentItem(position, false);
        dialog.setContentView(pager);
        dialog.show();
    }
}
