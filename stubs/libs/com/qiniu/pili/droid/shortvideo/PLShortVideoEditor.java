// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoEditor). No
// decoder or encoder is here: playback calls only keep the position, the effects are not drawn, and
// save() writes the source as the edit setting's destination and reports it as saved.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.view.View;

public class PLShortVideoEditor {
    private PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private int position;

    public PLShortVideoEditor(GLSurfaceView preview) {
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public long getDurationMs() {
        PLMediaFile file = new PLMediaFile(setting.sourceFilepath);
        long duration = file.getDurationMs();
        file.release();
        return duration;
    }

    public void setAudioMixFile(String path) {
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
    }

    public void setAudioMixLooping(boolean looping) {
    }

    public void setAudioMixVolume(float mixVolume, float originVolume) {
    }

    public void muteOriginAudio(boolean mute) {
    }

    public void startPlayback(PLVideoFilterListener listener) {
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
        position = 0;
    }

    public void seekTo(int positionMs) {
        position = positionMs;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void addTextView(PLTextView view) {
    }

    public void removeTextView(PLTextView view) {
    }

    public void setViewTimeline(View view, long startMs, long durationMs) {
    }

    public void addPaintView(PLPaintView view) {
    }

    /** No built-in filters here. */
    public String[] getBuiltinFilterList() {
        return new String[0];
    }

    public void setBuiltinFilter(String name) {
    }

    public void save(PLVideoFilterListener listener) {
        if (saveListener != null) {
            // reported later, as the SDK does once its worker has written the file
            boolean written = PLShortVideoTrimmer.copy(setting.sourceFilepath, setting.destFilepath);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (written) {
                    saveListener.onSaveVideoSuccess(setting.destFilepath);
                } else {
                    saveListener.onSaveVideoFailed(-1);
                }
            });
        }
    }
}
