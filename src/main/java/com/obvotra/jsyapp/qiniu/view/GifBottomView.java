package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

/** The panel for GIF stickers: the sticker tapped on the preview becomes the one being placed. */
public class GifBottomView extends StickerBottomView {
    private StickerImageView mSelected;

    public GifBottomView(Context context, PLMediaFile mediaFile) {
        super(context, mediaFile);
    }

    public void selectSticker(StickerImageView sticker) {
        if (mSelected != null && mSelected != sticker) {
            mSelected.setEditable(false);
        }
        mSelected = sticker;
        sticker.setEditable(true);
    }
}
