// Stand-in for PictureSelector (com.luck.picture.lib.engine.ImageEngine): how the selector loads an
// image into a view (the app's GlideEngine implements it).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
