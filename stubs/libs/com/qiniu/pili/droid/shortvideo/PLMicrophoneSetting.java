// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting): the
// microphone's settings (no microphone is recorded here).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {

    public void setChannelConfig(int channelConfig) {
    }
}
