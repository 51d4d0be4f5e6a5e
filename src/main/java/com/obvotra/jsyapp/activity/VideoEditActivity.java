/*
 * Previews an MP4 on a GL surface and lets the user add filters, text stickers, freehand paint,
 * background music and GIF stickers through bottom panels. It then saves the edited video, fetches
 * an upload token through the presenter, uploads the file and returns the resulting key to the
 * caller. initData builds the uploader and editor, sizes the preview, copies the bundled GIF
 * assets and starts loading thumbnails. onResume starts a 50 ms polling timer and playback, and
 * onPause pauses both. Mode flags such as mIsGifEditing, mIsTextEffectEditing, mIsSelectingFilter
 * and mIsSelectingMusic decide what a tap on the editor layout does. Saving runs as a chain:
 * onClickSaveEdit, onSaveVideoSuccess, huaifuwanggetTokenSuccess, then onUploadVideoSuccess or
 * onUploadVideoFailed.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.AudioFile;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.VideoEditContract;
import com.obvotra.jsyapp.presenter.VideoEditPresenter;
import com.obvotra.jsyapp.qiniu.Config;
import com.obvotra.jsyapp.qiniu.utils.ViewOperator;
import com.obvotra.jsyapp.qiniu.view.GifBottomView;
import com.obvotra.jsyapp.qiniu.view.ListBottomView;
import com.obvotra.jsyapp.qiniu.view.MusicBottomView;
import com.obvotra.jsyapp.qiniu.view.PaintBottomView;
import com.obvotra.jsyapp.qiniu.view.StickerBottomView;
import com.obvotra.jsyapp.qiniu.view.StickerImageView;
import com.obvotra.jsyapp.qiniu.view.StickerTextView;
import com.obvotra.jsyapp.qiniu.view.StickerViewGroup;
import com.obvotra.jsyapp.qiniu.view.TextBottomView;
import com.obvotra.jsyapp.utils.MediaUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FilterItemAdapter;
import com.obvotra.jsyapp.view.LoadFrameTask;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLPaintView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频编辑
 */

public class VideoEditActivity extends BaseActivity<VideoEditContract.VideoEditPresenter> implements VideoEditContract.VideoEditView<VideoEditContract.VideoEditPresenter>, PLUploadResultListener, PLVideoSaveListener, StickerViewGroup.OnItemClickListener, PaintBottomView.OnPaintSelectorListener {

    private static final int CHOOSE_MUSIC_REQUEST_CODE = 0;

    /**
     * start() passes this value as the request code, so the caller's onActivityResult sees 1 for
     * this screen.
     */
    private static final int CHOOSE_MUSIC_RESULT_CODE = 1;
    private static final String TAG = "VideoEditActivity";
    /**
     * Intent extra keys that start() writes and initData reads back.
     */
    private static final String MP4_PATH = "MP4_PATH";
    private static final String MP4_MUSIC_MODEL = "MP4_MUSIC_MODEL";
    private static final String MP4_PATH_IS_XC = "MP4_PATH_IS_XC";
    private RelativeLayout editorLayout;
    private FrameLayout previewLayout;
    private GLSurfaceView preview;
    private ImageView playControlIv;
    private FrameLayout titleBar;
    private FrameLayout editBottomView;

    /**
     * mMp4path is the source file being edited; mCurMp4Path is the saved output path that
     * onSaveVideoSuccess sets and the token callback uploads.
     */
    private String mMp4path;
    private String mCurMp4Path;

    private Point mScreenSize;

    private PLMediaFile mMediaFile;
    private PLShortVideoEditor mShortVideoEditor;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * mMixDuration starts at 5000 ms and is replaced by the editor's own duration in
     * initShortVideoEditor.
     */
    private long mVideoDurationMs;
    private long mMixDuration = 5 * 1000;
    /**
     * Mirrors the last argument given to updatePlayStatus, so a tap on the editor can flip it.
     */
    private boolean mIsPlaying = true;
    private boolean mIsXiangCe = false;
    /**
     * Lets startPlayback choose between starting fresh (IDLE) and resuming (PAUSED).
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.IDLE;

    /**
     * Thumbnails collect here as LoadFrameTask delivers them; the same list is handed to the text
     * panel.
     */
    private List<Bitmap> mVideoFrames;
    private LoadFrameTask mLoadFramesTask;
    private TextBottomView mTextBottomView;
    /**
     * True while the text panel is open; it changes the tap handler, thumbnail forwarding and the
     * timer's cursor updates.
     */
    private boolean mIsTextEffectEditing = false;
    private StickerViewGroup stickerContainerView;
    private StickerImageView mCurrentSticker;
    private GifBottomView mGifBottomView;
    private PaintBottomView mPaintBottomView;
    private Timer mScrollTimer;
    private TimerTask mScrollTimerTask;
    /**
     * GIF sticker views mapped to their watermark settings; the timer shows or hides each key by
     * its own start and end time.
     */
    private Map<StickerImageView, PLGifWatermarkSetting> mStickerImageViews;
    private PLPaintView mPaintView;
    /**
     * Set in initGlSurfaceView and reused for the paint view so it covers the same area as the
     * preview.
     */
    private ViewGroup.MarginLayoutParams mPaintViewLayoutParams;
    private List<StickerTextView> mStickerTextViews;
    private StickerTextView mCurTextView;
    private ViewOperator mViewOperator;
    private ListBottomView mFilterBottomView;

    /**
     * While set, the next tap on the editor closes the filter panel instead of toggling playback.
     */
    private boolean mIsSelectingFilter;

    private TextView tvWancheng;
    /**
     * Set only by onClickSaveEdit, so onSaveVideoSuccess starts the upload only after an explicit
     * save.
     */
    private boolean mIsSave = false;
    private boolean mIsHaveYuansheng = true;
    private AudioFile mAudioFile;
    private TextView tvMusic;
    private MusicBottomView mMusicBottomView;
    private boolean mIsSelectingMusic;
    private int mCurrentEditorMode = -1;
    private ArrayList<AudioFile> mAudioFileList;
    private boolean mIsGifEditing = false;
    /**
     * Static, so one value is shared by every instance; it is true while the text panel opened by
     * onClickWenzi is showing.
     */
    public static boolean mIsShowBomTxt;

    /**
     * Reads "key" from the upload response and returns it with the source path under result code
     * 3. If "key" is absent, the JSONException is logged and no result is set, but the activity
     * still closes.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject object) {
        String obStr = null;
        try {
            obStr = object.getString("key");
            Log.e(TAG, "onActivityResult4: " + object.getString("key"));
            Intent intent = new Intent();
            intent.putExtra("mp4_old", mMp4path);
            intent.putExtra("mp4", obStr);
            setResult(3, intent);
            hideProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        closeActivity();
    }

    /**
     * Keeps the activity open after a failed upload so the user can save again; it only hides
     * progress and shows a toast.
     */
    @Override
    public void onUploadVideoFailed(int errorCode, String msg) {
        Log.e(TAG, "onActivityResult5: " + msg);
        hideProgress();
        showToast("上传失败，请重试!");
    }

    /**
     * The token is passed through the blank check, then used to upload the saved file; results
     * come back to onUploadVideoSuccess or onUploadVideoFailed because this activity is the upload
     * listener.
     */
    @Override
    public void huaifuwanggetTokenSuccess(TokenModel model) {
        String token = StringUtil.checkStringBlank(model.getData());
        mVideoUploadManager.startUpload(mCurMp4Path, token);
    }

    /**
     * IDLE means playback has not started or was stopped, PAUSED means it can be resumed, and
     * PLAYING is set by startPlayback.
     */
    private enum PLShortVideoEditorStatus {
        IDLE,
        PLAYING,
        PAUSED
    }

    /**
     * Launches the editor for a result: the caller gets 3 plus the uploaded key on success, or 5
     * when the user backs out.
     */
    public static void start(Activity context, String fileName, AudioFile model,boolean isxc) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra(MP4_PATH, fileName);
        intent.putExtra(MP4_MUSIC_MODEL, model);
        intent.putExtra(MP4_PATH_IS_XC, isxc);
        context.startActivityForResult(intent, CHOOSE_MUSIC_RESULT_CODE);
    }


    /**
     * Taps on stickers are ignored unless GIF editing is active; otherwise the tapped sticker
     * becomes current and is selected in the GIF panel.
     */
    @Override
    public void onStickerItemClicked(StickerImageView imageView, int pos, int dragState) {
        if (mIsGifEditing) {
            mCurrentSticker = imageView;
            mGifBottomView.selectSticker(imageView);
        }
    }


    /**
     * Binds the views, sets up the music label as a scrolling marquee, and creates the presenter
     * and the ViewOperator that shows and hides the bottom panels.
     */
    @Override
    public void initView() {
        setStatusBar(Color.BLACK, false);
        mScreenSize = Utils.getScreenSize(this);
        editorLayout = (RelativeLayout) findViewById(R.id.editor_layout);
        previewLayout = (FrameLayout) findViewById(R.id.preview_layout);
        preview = (GLSurfaceView) findViewById(R.id.preview);
        playControlIv = (ImageView) findViewById(R.id.play_control_iv);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        tvMusic = (TextView) findViewById(R.id.tv_music);
        editBottomView = (FrameLayout) findViewById(R.id.edit_bottom_view);
        tvWancheng = (TextView) findViewById(R.id.tv_wancheng);
        stickerContainerView = (StickerViewGroup) findViewById(R.id.sticker_container_view);
        stickerContainerView.setOnItemClickListener(this);
        tvMusic.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvMusic.setSingleLine(true);
        tvMusic.setHorizontallyScrolling(true);
        // A repeat limit of -1 makes the marquee scroll forever, and a marquee only scrolls while
        // the view is selected, hence setSelected(true).
        tvMusic.setMarqueeRepeatLimit(-1);
        tvMusic.setSelected(true);
        presenter = new VideoEditPresenter(this);
        mViewOperator = new ViewOperator(editorLayout, titleBar, editBottomView, previewLayout);
        setListener();
    }

    private void setListener() {
        // A tap first ends sticker or text editing by deselecting the current item and restarting
        // the panel's player. If the filter or music panel is open, the tap closes it, re-enables
        // the done button and returns without touching playback; otherwise it toggles play and
        // pause.
        editorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: *****");
                if (mIsGifEditing) {
                    if (mCurrentSticker != null) {
                        mCurrentSticker.setEditable(false);
                    }
                    mGifBottomView.startPlayer();
                }
                if (mIsTextEffectEditing) {
                    if (mCurTextView != null) {
                        mCurTextView.setEditable(false);
                    }
                    mTextBottomView.startPlayer();
                }


                if (mIsSelectingFilter) {
                    mViewOperator.hideBottomView();
                    mIsSelectingFilter = false;
                    tvWancheng.setEnabled(true);
                    return;
                }

                if (mIsSelectingMusic) {
                    mViewOperator.hideBottomView();
                    mIsSelectingMusic = false;
                    tvWancheng.setEnabled(true);
                    return;
                }

                updatePlayStatus(!mIsPlaying);
            }
        });
    }

    /**
     * Builds the editor bound to the preview surface, writing to Config.EDITED_FILE_PATH with this
     * activity as the save listener. A passed-in audio file is mixed in only when it is selected
     * and mIsXiangCe is true, so mAudioFileList must already be loaded.
     */
    private void initShortVideoEditor() {
        Log.e(TAG, "editing file: " + mMp4path);


        mMediaFile = new PLMediaFile(mMp4path);
        mVideoDurationMs = mMediaFile.getDurationMs();

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(Config.EDITED_FILE_PATH);
        setting.setGifPreviewEnabled(false);

        mShortVideoEditor = new PLShortVideoEditor(preview);
        mShortVideoEditor.setVideoEditSetting(setting);
        mShortVideoEditor.setVideoSaveListener(this);
        if (mAudioFile != null&&mAudioFile.isSelect()&&mIsXiangCe) {
            tvMusic.setText(mAudioFile.getTitle());
            mShortVideoEditor.setAudioMixFile(mAudioFile.getFilePath());
            for (AudioFile audioFile : mAudioFileList) {
                // Matching is by title, so every list entry with the same title gets marked as
                // selected.
                if (audioFile.getTitle().equals(mAudioFile.getTitle())) {

                    audioFile.setSelect(true);
                }
            }
        }

        mMixDuration = mShortVideoEditor.getDurationMs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    /**
     * Order matters: the audio list is loaded before initShortVideoEditor, which loops over it.
     * mMediaFile is created there before initGlSurfaceView reads its size. mVideoFrames is created
     * before loadVideoThumbnails checks whether it is empty. A missing path becomes an empty
     * string and a missing audio extra becomes a new AudioFile.
     */
    @Override
    public void initData() {
        mAudioFileList = MediaUtils.getLocalAudios(mContext);
        mMp4path = getIntent().getStringExtra(MP4_PATH) == null ? "" : getIntent().getStringExtra(MP4_PATH);
        mAudioFile = getIntent().getSerializableExtra(MP4_MUSIC_MODEL) == null ? new AudioFile() : (AudioFile) getIntent().getSerializableExtra(MP4_MUSIC_MODEL);
        mIsXiangCe = getIntent().getBooleanExtra(MP4_PATH_IS_XC, false);
        Log.e(TAG, "initData: "+mMp4path );

        PLUploadSetting setting = new PLUploadSetting();
        setting.setHttpsEnabled(true);

        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        mVideoUploadManager.setUploadResultListener(this);
        initShortVideoEditor();
        initGlSurfaceView();
        initGifResources();

        mVideoFrames = new ArrayList<>();
        // Requests 20 thumbnails of 50 by 50 pixels.
        loadVideoThumbnails(mMediaFile, 20, 50, 50);
    }

    /**
     * From IDLE it starts playback with the pass-through filter listener; from PAUSED it resumes;
     * in every case the status ends as PLAYING.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.IDLE) {
            mShortVideoEditor.startPlayback(mVideoPlayFilterListener);
            mShortVideoEditorStatus = PLShortVideoEditorStatus.PLAYING;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.PAUSED) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.PLAYING;
        }
        mShortVideoEditorStatus = PLShortVideoEditorStatus.PLAYING;
    }

    /**
     * Resets the status to IDLE so the next startPlayback starts from scratch instead of resuming.
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.IDLE;
    }

    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.PAUSED;
    }

    /**
     * Pass-through listener: onDrawFrame returns the input texture unchanged, so frames reach the
     * screen and the saved file without extra processing. It is used for both playback and save.
     */
    private PLVideoFilterListener mVideoPlayFilterListener = new PLVideoFilterListener() {
        @Override
        public void onSurfaceCreated() {
            // do nothing
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            // do nothing
        }

        @Override
        public void onSurfaceDestroy() {
            // do nothing
        }

        @Override
        public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
            return texId;
        }
    };

    /**
     * Starts loading only when no task exists yet and no frames are held. Frames arrive one at a
     * time; nulls are skipped, and each frame is also forwarded to an open GIF or text panel so
     * its thumbnail strip fills in. THREAD_POOL_EXECUTOR keeps it from queuing behind other
     * AsyncTasks.
     */
    private void loadVideoThumbnails(PLMediaFile mediaFile, int count, int w, int h) {
        if (mLoadFramesTask == null) {
            if (mVideoFrames.isEmpty()) {
                mLoadFramesTask = new LoadFrameTask(this, mediaFile, count, w, h, new LoadFrameTask.OnLoadFrameListener() {
                    @Override
                    public void onFrameReady(Bitmap bitmap) {
                        if (bitmap != null) {
                            mVideoFrames.add(bitmap);
                            if (mIsGifEditing) {
                                mGifBottomView.addBitmap(bitmap);
                            }

                            if (mIsTextEffectEditing) {
                                mTextBottomView.addBitmap(bitmap);
                            }

                        }
                    }
                });
                mLoadFramesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * The timer starts before playback so sticker visibility and panel cursors follow from the
     * first frame.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTimerTask();
        updatePlayStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        updatePlayStatus(false);
        cancelTimerTask();
    }

    /**
     * Interrupts the thumbnail task only if it is still running and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadFramesTask != null && mLoadFramesTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadFramesTask.cancel(true);
            mLoadFramesTask = null;
        }
    }

    /**
     * The play-control icon is hidden while playing and shown while paused.
     */
    private void updatePlayStatus(boolean isPlaying) {
        if (isPlaying) {
            startPlayback();
            playControlIv.setVisibility(View.GONE);
        } else {
            pausePlayback();
            playControlIv.setVisibility(View.VISIBLE);
        }
        mIsPlaying = isPlaying;
    }

    public void onClickTiezi(View view) {
    }

    /**
     * Builds the text panel on first use and reuses it later. Each opening seeks to 0, makes the
     * text stickers selectable and sets both text flags.
     */
    public void onClickWenzi(View view) {
        if (mTextBottomView == null) {
            mTextBottomView = new TextBottomView(this, mMediaFile);
            mTextBottomView.setBitmapList(mVideoFrames);
            mTextBottomView.setOnViewOperateListener(new StickerBottomView.OnViewOperateListener() {
                @Override
                public void onConfirmClicked() {
                    // Closes the panel, deselects the current text and clears both text flags, so
                    // later panel play requests can resume playback again.
                    mViewOperator.hideBottomView();
                    if (mCurTextView != null && mCurTextView.isEditable()) {
                        mCurTextView.setEditable(false);
                    }

                    mIsTextEffectEditing = false;
                    setTextStickersSelectable(false);
                    mIsShowBomTxt = false;
                }

                @Override
                public void onPlayStatusStarted() {
                    // While the panel opened by onClickWenzi is showing, mIsShowBomTxt is true, so
                    // play requests from the panel are ignored.
                    if (!mIsShowBomTxt) {

                        updatePlayStatus(true);
                    }
                }

                @Override
                public void onPlayStatusPaused() {
                    updatePlayStatus(false);
                }

                @Override
                public void onPlayProgressChanged(int progress) {
                    // The panel's progress value is used directly as the seek position.
                    mShortVideoEditor.seekTo(progress);
                }
            });

            mTextBottomView.setOnTextSelectorListener(new TextBottomView.OnTextSelectorListener() {
                @Override
                public void onTextAdded(StickerTextView textView, long start, long end) {
                    if (mStickerTextViews == null) {
                        mStickerTextViews = new ArrayList<>();
                    }

                    if (mCurTextView != null && mCurTextView.isEditable()) {
                        mCurTextView.setEditable(false);
                    }
                    mCurTextView = textView;
                    mStickerTextViews.add(textView);
                    mShortVideoEditor.addTextView(textView);
                    mShortVideoEditor.setViewTimeline(textView, start, end);
                }

                @Override
                public void onTextSelected(StickerTextView textView) {
                    if (mCurTextView != null && mCurTextView.isEditable()) {
                        mCurTextView.setEditable(false);
                    }
                    mCurTextView = textView;
                    mCurTextView.setEditable(true);
                }

                @Override
                public boolean onTextEdited() {
                    createTextDialog(mCurTextView);
                    return true;
                }

                @Override
                public boolean onTextDeleted() {
                    mShortVideoEditor.removeTextView(mCurTextView);
                    mStickerTextViews.remove(mCurTextView);
                    if (mCurTextView != null) {
                        mCurTextView = null;
                    }
                    return true;
                }

                @Override
                public void onTextRangeChanged(StickerTextView textView, long start, long end) {
                    mShortVideoEditor.setViewTimeline(mCurTextView, start, end);
                }
            });
        }

        mViewOperator.showBottomView(mTextBottomView);
        mIsTextEffectEditing = true;
        mShortVideoEditor.seekTo(0);
        setTextStickersSelectable(true);

        mIsShowBomTxt = true;
    }

    /**
     * Converts the sticker's on-screen geometry into fractions of the container. For example,
     * viewX 270 in a 1080-wide container gives 0.25, and a 200-pixel image at scale 1.5 gives a
     * width of 300/1080, about 0.278. The display period is the start plus a duration: start 1000
     * and end 4000 give 1000 and 3000. An alpha of 255 is fully opaque.
     */
    private PLGifWatermarkSetting getGifSettingFromSticker(StickerImageView imageView) {
        PLGifWatermarkSetting setting = new PLGifWatermarkSetting();
        setting.setFilePath(imageView.getFilePath());
        setting.setDisplayPeriod(imageView.getStartTime(), imageView.getEndTime() - imageView.getStartTime());
        setting.setPosition(((float) imageView.getViewX()) / stickerContainerView.getWidth(), ((float) imageView.getViewY()) / stickerContainerView.getHeight());
        setting.setRotation((int) imageView.getImageDegree());
        setting.setAlpha(255);
        setting.setSize(imageView.getImageWidth() * imageView.getImageScale() / stickerContainerView.getWidth(),
                imageView.getImageHeight() * imageView.getImageScale() / stickerContainerView.getHeight());
        return setting;
    }

    /**
     * Builds the filter panel once from the editor's built-in filter names and the display strings
     * in R.array.built_in_filters. A selection is applied to the editor at once. The done button
     * stays disabled until a tap on the editor closes the panel.
     */
    public void onClickLvjing(View view) {
        if (mFilterBottomView == null) {
            mFilterBottomView = new ListBottomView(this);
            FilterItemAdapter adapter = new FilterItemAdapter(
                    this, new ArrayList<String>(Arrays.asList(mShortVideoEditor.getBuiltinFilterList())),
                    new ArrayList<String>(Arrays.asList(this.getResources().getStringArray(R.array.built_in_filters))));
            adapter.setOnFilterSelectListener(new FilterItemAdapter.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(String filter, String description) {
                    mShortVideoEditor.setBuiltinFilter(filter);
                }
            });
            mFilterBottomView.init(adapter);
        }

        mViewOperator.showBottomView(mFilterBottomView);
        mIsSelectingFilter = true;
        tvWancheng.setEnabled(false);
    }


    /**
     * Step one of the upload chain: the saved file path is kept for huaifuwanggetTokenSuccess,
     * which starts the upload once a token arrives. When offline, the progress is hidden and a
     * toast is shown.
     */
    @Override
    public void onSaveVideoSuccess(String destFile) {
        // Save callbacks do nothing unless mIsSave was set by onClickSaveEdit.
        if (mIsSave) {
            mCurMp4Path = destFile;
            if (!NetUtils.isConnected(getTargetActivity())) {
                hideProgress();
                showToast("网络链接失败，请检查网络!");
                return;
            }

            showProgress();
            presenter.huaifuwanggetToken();
        }
    }

    /**
     * A failed save only hides progress; mIsSave stays set.
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        hideProgress();
    }

    @Override
    public void onSaveVideoCanceled() {
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }

    /**
     * The paint view is created once at the preview's current pixel size, with the params from
     * initGlSurfaceView, and added to the editor so the strokes go into the output. Painting is
     * enabled each time the panel opens.
     */
    public void onClickTuYa(View view) {
        if (mPaintView == null) {
            mPaintView = new PLPaintView(this, preview.getWidth(), preview.getHeight());
            mPaintView.setLayoutParams(mPaintViewLayoutParams);
            mShortVideoEditor.addPaintView(mPaintView);
        }

        if (mPaintBottomView == null) {
            mPaintBottomView = new PaintBottomView(this);
            mPaintBottomView.setOnPaintSelectorListener(this);
        }

        mPaintView.setPaintEnable(true);
        mViewOperator.showBottomView(mPaintBottomView);
    }

    @Override
    public void onPaintColorSelected(int color) {
        mPaintView.setPaintColor(color);
    }

    @Override
    public void onPaintSizeSelected(int size) {
        mPaintView.setPaintSize(size);
    }

    @Override
    public void onPaintUndoSelected() {
        mPaintView.undo();
    }

    @Override
    public void onPaintClearSelected() {
        mPaintView.clear();
    }

    /**
     * Turns painting off so touches on the preview no longer draw, then closes the panel.
     */
    @Override
    public void onViewClosed() {
        mPaintView.setPaintEnable(false);
        mViewOperator.hideBottomView();
    }

    /**
     * Before saving it shows progress, ends text editing, pauses playback, stops the polling timer
     * and cancels thumbnail loading. It then sets mIsSave so onSaveVideoSuccess goes on to upload,
     * and saves through the pass-through listener.
     */
    public void onClickSaveEdit(View view) {
        showProgress();
        if (mCurTextView != null && mCurTextView.isEditable()) {
            mCurTextView.setEditable(false);
        }
        updatePlayStatus(false);
        cancelTimerTask();
        if (mLoadFramesTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadFramesTask.cancel(true);
        }
        mIsSave = true;
        mShortVideoEditor.save(mVideoPlayFilterListener);
    }

    public void onClickBack(View view) {
        back();
    }

    /**
     * Result code 5 tells the caller the user left without uploading.
     */
    private void back() {
        setResult(5);
        closeActivity();
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    /**
     * Sets the clickable state of every GIF sticker; does nothing when the map is null or empty.
     */
    private void setGifStickersClickable(boolean isClickable) {
        if (mStickerImageViews != null && !mStickerImageViews.isEmpty()) {
            for (StickerImageView imageView : mStickerImageViews.keySet()) {
                imageView.setClickable(isClickable);
            }
        }
    }

    /**
     * Same pattern for text stickers, toggling whether their text can be selected.
     */
    private void setTextStickersSelectable(boolean isSelectable) {
        if (mStickerTextViews != null && !mStickerTextViews.isEmpty()) {
            for (StickerTextView textView : mStickerTextViews) {
                textView.setTextIsSelectable(isSelectable);
            }
        }
    }

    /**
     * The dialog's edit box starts with the current text. Confirming writes the new text back to
     * the sticker, which must be a StickerTextView for the cast; cancelling only dismisses the
     * dialog.
     */
    private void createTextDialog(PLTextView textView) {
        final EditText edit = new EditText(this);
        edit.setText(textView.getText());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(edit);
        builder.setTitle("请输入文字");
        builder.setPositiveButton(
                "确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((StickerTextView) textView).setText(edit.getText().toString());
                    }
                });
        builder.setNegativeButton(
                "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Copies every file under assets/gif into Config.GIF_STICKER_DIR, but only when that directory
     * does not exist yet. After a first run creates it, nothing is copied again. An IOException is
     * logged and ends the copy for the remaining files.
     */
    private void initGifResources() {
        try {
            File gifDir = new File(Config.GIF_STICKER_DIR);
            Log.e(TAG, "initGifResources0: " + gifDir.exists());
            if (!gifDir.exists()) {
                gifDir.mkdirs();
                String[] gifs = getAssets().list("gif");
                Log.e(TAG, "initGifResources1: " + gifDir.exists());
                for (String str : gifs) {
                    InputStream is = getAssets().open("gif/" + str);
                    FileOutputStream fos = new FileOutputStream(new File(gifDir, str));
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "initGifResources2: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Creates the task and the Timer only when no task exists, then runs it every 50 ms starting
     * at once. Each tick hops to the UI thread.
     */
    private void startTimerTask() {
        if (mScrollTimerTask == null) {
            mScrollTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing changes while playback is paused or idle, so stickers keep
                            // their current state.
                            if (mShortVideoEditorStatus != PLShortVideoEditorStatus.PLAYING) {
                                return;
                            }

                            int current = mShortVideoEditor.getCurrentPosition();
                            if (mStickerImageViews != null) {
                                for (StickerImageView imageView : mStickerImageViews.keySet()) {
                                    // A sticker whose range covers the position starts and becomes
                                    // visible, and one outside it stops and hides. For example,
                                    // with a range of 1000 to 3000 ms, a tick at 1020 starts it
                                    // and a tick at 3050 hides it.
                                    if (current >= imageView.getStartTime() && current <= imageView.getEndTime()
                                            && !imageView.isRunning()) {
                                        imageView.startGifPlaying();
                                        imageView.setVisibility(View.VISIBLE);
                                    } else if ((current < imageView.getStartTime() || current > imageView.getEndTime())
                                            && imageView.isRunning()) {
                                        imageView.stopGifPlaying();
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }

                            if (mIsGifEditing) {
                                mGifBottomView.moveThumbLineViewToPosition(current);
                            }
                            if (mIsTextEffectEditing) {
                                mTextBottomView.moveThumbLineViewToPosition(current);
                            }
                        }
                    });
                }
            };
            mScrollTimer = new Timer();
        }
        mScrollTimer.schedule(mScrollTimerTask, 0, 50);
    }

    /**
     * Cancels the Timer and clears the task, so the next startTimerTask builds both again.
     */
    private void cancelTimerTask() {
        mScrollTimer.cancel();
        mScrollTimerTask = null;
    }

    /**
     * Sizes the preview to the full screen width at the video's aspect ratio, swapping width and
     * height for 90 or 270 degree rotation. For example, 1280x720 at rotation 0 on a
     * 1080-pixel-wide screen gives round(720*1080/1280) = 608; 1920x1080 at rotation 90 becomes
     * 1080x1920 and gives a height of 1920.
     */
    private void initGlSurfaceView() {
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) preview.getLayoutParams();

        // This is the same object as flParams, so the size set below also applies to the sticker
        // container, the preview and later the paint view.
        ViewGroup.MarginLayoutParams layoutParams = flParams;
        int outputWidth = mMediaFile.getVideoWidth();
        int outputHeight = mMediaFile.getVideoHeight();
        int rotation = mMediaFile.getVideoRotation();

        Log.e("**********", "initGlSurfaceView.outputWidth: "+outputWidth );
        Log.e("**********", "initGlSurfaceView.outputHeight: "+outputHeight );
        Log.e("**********", "initGlSurfaceView.rotation: "+rotation );

        if (rotation == 90 || rotation == 270) {
            int tmp = outputWidth;
            outputWidth = outputHeight;
            outputHeight = tmp;
        }

        // fill the screen width and keep the video's aspect ratio
        int glSurfaceViewWidth = mScreenSize.x;
        int glSurfaceViewHeight = Math.round((float) outputHeight * glSurfaceViewWidth / outputWidth);

        flParams.width = glSurfaceViewWidth;
        flParams.height = glSurfaceViewHeight;

        if (!(rlParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }

        mPaintViewLayoutParams = layoutParams;
        previewLayout.setLayoutParams(rlParams);
        stickerContainerView.setLayoutParams(layoutParams);
        preview.setLayoutParams(layoutParams);
    }

    /**
     * Builds the music panel once from the local audio list. Both choose listeners behave the same
     * way: a chosen track becomes the looping mix over 0 to its duration, and its list entry at
     * pos is marked selected. Otherwise the mix file is reset and the label restored. The panel's
     * seek bar is enabled only while a track is chosen.
     */
    public void selMusicClick(View view) {
        if (mMusicBottomView == null) {
            mMusicBottomView = new MusicBottomView(this);
            mMusicBottomView.init(getTargetActivity(), new MusicBottomView.DialogSureListener() {
                @Override
                public void OnSureClick(boolean isAppMusic, AudioFile model, int pos) {
                    if (isAppMusic) {
                        tvMusic.setText(model.getTitle());
                        mShortVideoEditor.setAudioMixFile(model.getFilePath());
                        mShortVideoEditor.setAudioMixFileRange(0, model.getDuration());
                        mShortVideoEditor.setAudioMixLooping(true);
                        mAudioFileList.get(pos).setSelect(true);
                    } else {
                        mShortVideoEditor.setAudioMixFile("");
                        tvMusic.setText("选择音乐");
                    }
                    mMusicBottomView.setPySeekBarEnabled(isAppMusic);
                }
            }, new MusicBottomView.DialogSelListener() {
                @Override
                public void OnSureClick(boolean isSelMusic, AudioFile model, int pos) {
                    if (isSelMusic) {
                        tvMusic.setText(model.getTitle());
                        mShortVideoEditor.setAudioMixFile(model.getFilePath());
                        mShortVideoEditor.setAudioMixFileRange(0, model.getDuration());
                        mShortVideoEditor.setAudioMixLooping(true);
                        mAudioFileList.get(pos).setSelect(true);
                    } else {
                        mShortVideoEditor.setAudioMixFile("");
                        tvMusic.setText("选择音乐");
                    }

                    mMusicBottomView.setPySeekBarEnabled(isSelMusic);
                }
            }, new MusicBottomView.OnAudioVolumeChangedListener() {
                @Override
                public void onAudioVolumeChanged(int musicPercent, int originPercent) {
                    // Percentages become 0 to 1 volume factors; for example, 80 and 50 give 0.8
                    // for music and 0.5 for the original sound.
                    mShortVideoEditor.setAudioMixVolume(musicPercent / 100f, originPercent / 100f);
                }
            }, new MusicBottomView.DialogXcysListener() {
                @Override
                public void OnXcysClick(boolean isChecked) {
                    Log.e(TAG, "OnXcysClick: " + isChecked);
                    // A checked toggle mutes the video's original audio.
                    mShortVideoEditor.muteOriginAudio(isChecked);
                    mMusicBottomView.setLlYuansheng();
                }
            }, mAudioFileList, true, mIsHaveYuansheng);
        }

        // The done button stays disabled until a tap on the editor closes the music panel.
        mViewOperator.showBottomView(mMusicBottomView);
        mIsSelectingMusic = true;
        tvWancheng.setEnabled(false);
    }
}
