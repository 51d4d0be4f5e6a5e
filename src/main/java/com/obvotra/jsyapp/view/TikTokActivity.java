/*
 * Started through startActivty, which passes the video and cover addresses as intent extras.
 * initView finds the player and cover views, and initData uses them to load the cover, attach the
 * controller and start playback, hiding the cover once the player reports playing. The activity's
 * pause, resume and destroy are passed on to the player, and back is offered to the player first.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.view.controller.TikTokController;

/**
 * The video viewer of the marketplace posts: plays the video at the given address full screen
 * with the TikTok-style controller, its cover picture shown until it plays.
 */
public class TikTokActivity extends BaseActivity {
    /**
     * Intent extra keys shared by startActivty and initData.
     */
    private static final String VIDEO_URL = "video_url";
    private static final String IMG_URL = "img_url";
    private VideoView mVideoView;
    private ImageView mIvCover;

    public static void startActivty(Context context, String videoUrl, String imgUrl) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(IMG_URL, imgUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    public void initView() {
        mVideoView = findViewById(R.id.video_view);
        mIvCover = findViewById(R.id.iv_cover);
    }

    @Override
    public void initData() {
        GlideUtils.loadImageView(this, getIntent().getStringExtra(IMG_URL), mIvCover);
        mVideoView.setVideoController(new TikTokController(this));
        // The cover stays over the player until playback starts, so the screen is not blank while
        // the video loads.
        mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {
                    mIvCover.setVisibility(View.GONE);
                }
            }
        });
        mVideoView.setUrl(getIntent().getStringExtra(VIDEO_URL));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses along with the activity; onResume continues it.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity ends.
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; only when it declines does the activity close.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
