// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer).
// No decoder is here: trim() copies the source to the destination and reports it as done.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTrimmer {
    private final String srcPath;
    private final String destPath;

    public PLShortVideoTrimmer(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Reports on a worker thread, as the SDK does. */
    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        new Thread(() -> {
            if (copy(srcPath, destPath)) {
                listener.onSaveVideoSuccess(destPath);
            } else {
                listener.onSaveVideoFailed(-1);
            }
        }).start();
    }

    /** Writes the source as the destination (the transcoder and editor write theirs so too); false when it can't. */
    static boolean copy(String srcPath, String destPath) {
        try {
            File dest = new File(destPath);
            dest.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
