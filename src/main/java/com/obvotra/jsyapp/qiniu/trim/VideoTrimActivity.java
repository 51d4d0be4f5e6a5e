package com.obvotra.jsyapp.qiniu.trim;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.VideoEditActivity;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.AudioFile;
import com.obvotra.jsyapp.qiniu.Config;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.Locale;

/**
 * Cuts a picked video that is longer than the recorder allows down to 15 s: the user slides where
 * the part starts, and the trimmed file goes on to the edit screen with the chosen music. It is
 * started for a result (request 1) and hands the edit screen's result on to its caller, so the
 * uploaded video comes back as a recorded one does.
 */
public class VideoTrimActivity extends BaseActivity implements PLVideoSaveListener {
    private static final String PATH = "path";
    private static final String MUSIC = "music";
    /** The longest part kept, as long as the recorder's maximum. */
    static final long MAX_MS = 15000;
    private String mPath;
    private long mDurationMs;
    private long mStartMs;
    private TextView mTvRange;

    public static void start(Activity activity, String path, AudioFile music) {
        Intent intent = new Intent(activity, VideoTrimActivity.class);
        intent.putExtra(PATH, path);
        intent.putExtra(MUSIC, music);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @Override
    public void initView() {
        mTvRange = findViewById(R.id.tv_range);
        SeekBar start = findViewById(R.id.sb_start);
        mPath = getIntent().getStringExtra(PATH);
        mDurationMs = new PLMediaFile(mPath).getDurationMs();
        start.setMax((int) Math.max(0, mDurationMs - MAX_MS));
        start.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mStartMs = progress;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            showProgress();
            new PLShortVideoTrimmer(this, mPath, Config.TRIM_FILE_PATH).trim(mStartMs, end(), this);
        });
    }

    @Override
    public void initData() {
        showRange();
    }

    private long end() {
        return Math.min(mDurationMs, mStartMs + MAX_MS);
    }

    private void showRange() {
        mTvRange.setText(String.format(Locale.CHINA, "%.1fs - %.1fs", mStartMs / 1000f, end() / 1000f));
    }

    @Override
    public void onSaveVideoSuccess(String destFile) {
        runOnUiThread(() -> {
            hideProgress();
            VideoEditActivity.start(this, destFile, (AudioFile) getIntent().getSerializableExtra(MUSIC), true);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(() -> {
            hideProgress();
            showToast("视频裁剪失败");
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(this::hideProgress);
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }
}
