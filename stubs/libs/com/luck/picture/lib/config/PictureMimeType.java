// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType).
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** The kind of media a mime type names: TYPE_VIDEO, TYPE_AUDIO, else TYPE_IMAGE. */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return TYPE_VIDEO;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }
}
