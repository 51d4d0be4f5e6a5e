// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLDisplayMode): how a
// video fills its frame.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FULL, KEEP
}
