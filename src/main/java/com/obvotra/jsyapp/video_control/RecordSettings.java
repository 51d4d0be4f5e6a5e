package com.obvotra.jsyapp.video_control;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

/**
 * The choices the recorder's settings are picked from by index (HfwVideoRecordActivity's *_POS
 * fields): preview shape and size, audio channels, encoding size and bitrate.
 */
public class RecordSettings {
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO[] PREVIEW_SIZE_RATIO_ARRAY = PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values();
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL[] PREVIEW_SIZE_LEVEL_ARRAY = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values();
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1, 2};
    public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVEL_ARRAY = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values();
    public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000,
            2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};
}
