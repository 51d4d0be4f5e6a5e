// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLRecordSetting): how
// long a recording may be and where it goes.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long maxRecordDuration = 10000;
    private boolean recordSpeedVariable;
    String videoFilepath;

    public void setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public void setRecordSpeedVariable(boolean variable) {
        recordSpeedVariable = variable;
    }

    public boolean IsRecordSpeedVariable() {
        return recordSpeedVariable;
    }

    public void setDisplayMode(PLDisplayMode mode) {
    }

    public void setVideoCacheDir(String dir) {
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }
}
