// Stand-in for DKVideoPlayer (com.dueeeke.videocontroller.component.PrepareView): the cover before
// playback, with the cover image in R.id.thumb.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;
import com.obvotra.jsyapp.R;

public class PrepareView extends ComponentView {

    /**
     * Only the thumb here; the library adds a start button and loading indicator.
     */
    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    boolean shownIn(int playState) {
        return playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING;
    }
}
