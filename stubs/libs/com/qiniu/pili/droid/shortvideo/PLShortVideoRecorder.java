// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder). No
// camera or encoder is here: the recorder is ready on resume(), counts the time of each section
// between beginSection() and endSection() on the device's clock (SystemClock), reports through
// the PLRecordStateListener as the SDK does, and concatSections() writes the sections' lengths to
// the record setting's file path (there are no frames) and hands that path back.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private final List<Long> sections = new ArrayList<>();
    private PLRecordSetting recordSetting;
    private PLRecordStateListener listener;
    private long sectionStart = -1;

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
    }

    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
    }

    public void resume() {
        if (listener != null) {
            listener.onReady();
        }
    }

    public void pause() {
        endSection();
    }

    public void destroy() {
    }

    public boolean beginSection() {
        if (sectionStart >= 0 || totalMs() >= recordSetting.getMaxRecordDuration()) {
            return false;
        }
        sectionStart = android.os.SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onRecordStarted();
        }
        return true;
    }

    public void endSection() {
        if (sectionStart < 0) {
            return;
        }
        long duration = android.os.SystemClock.elapsedRealtime() - sectionStart;
        sectionStart = -1;
        sections.add(duration);
        if (listener != null) {
            listener.onRecordStopped();
            listener.onSectionIncreased(duration, totalMs(), sections.size());
        }
    }

    public void deleteLastSection() {
        if (!sections.isEmpty()) {
            long duration = sections.remove(sections.size() - 1);
            if (listener != null) {
                listener.onSectionDecreased(duration, totalMs(), sections.size());
            }
        }
    }

    public void concatSections(PLVideoSaveListener saveListener) {
        File file = new File(recordSetting.videoFilepath);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), sections.toString().getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // reported later, as the SDK does once its worker has joined the sections
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> saveListener.onSaveVideoSuccess(recordSetting.videoFilepath));
    }

    private long totalMs() {
        long total = 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    public void setRecordSpeed(double speed) {
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    public void setMusicFile(String path) {
    }

    public void setMusicPosition(int positionMs) {
    }

    public void setMusicLoop(boolean loop) {
    }

    /** No built-in filters here. */
    public String[] getBuiltinFilterList() {
        return new String[0];
    }

    public void setBuiltinFilter(String name) {
    }

    public void setAutoExposure(boolean enabled) {
    }

    public void switchCamera() {
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void setFlashEnabled(boolean enabled) {
    }
}
