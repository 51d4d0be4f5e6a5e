// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting):
// the audio encoder's settings (no encoder runs here).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    public void setHWCodecEnabled(boolean enabled) {
    }

    public void setChannels(int channels) {
    }
}
