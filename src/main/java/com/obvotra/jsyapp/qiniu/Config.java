package com.obvotra.jsyapp.qiniu;

import android.os.Environment;

/**
 * Where the short-video screens keep their files: the recorder's cache and its record file, the
 * trimmed, transcoded and edited files, and the GIF stickers copied out of the assets.
 */
public class Config {
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jsyapp/video/";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String GIF_STICKER_DIR = VIDEO_STORAGE_DIR + "gif/";
}
