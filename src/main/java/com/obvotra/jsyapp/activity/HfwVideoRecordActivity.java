/*
 * Records a short video in one or more sections through a camera preview, with speed, filter,
 * beauty, flash and background-music controls, and then hands the result to the editing screen.
 * setConfig builds the PLShortVideoRecorder and its settings from the views found in initView, so
 * initView must run before initData. Each record, pause and continue event on RecordVideoButton
 * opens or closes a recorder section. Two parallel stacks keep the running wall-clock and
 * speed-scaled video totals that feed the time label. Completing concatenates the sections,
 * transcodes the file with the rotation captured before recording began, and opens
 * VideoEditActivity. A gallery pick instead goes to trimming or editing, depending on its length.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.AudioFile;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.qiniu.Config;
import com.obvotra.jsyapp.qiniu.trim.VideoTrimActivity;
import com.obvotra.jsyapp.qiniu.view.BeautyBottomView;
import com.obvotra.jsyapp.qiniu.view.ListBottomView;
import com.obvotra.jsyapp.qiniu.view.MusicBottomView;
import com.obvotra.jsyapp.utils.MediaUtils;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.video_control.RecordSettings;
import com.obvotra.jsyapp.video_control.RecordVideoButton;
import com.obvotra.jsyapp.view.FilterItemAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * The activity registers itself as the recorder's state, save, preview and focus listener, as the
 * record button's state listener and as the confirm listener of the delete dialog, so every
 * callback below arrives here. Several of them can arrive off the UI thread, which is why those
 * methods wrap their view updates in runOnUiThread.
 */
public class HfwVideoRecordActivity extends BaseActivity implements PLRecordStateListener, PLVideoSaveListener, PLCameraPreviewListener
        , PLFocusListener, RecordVideoButton.OnRecordStateChangedListener, ZhuxiaoDialog.OnSureListener {


    /**
     * Horizontal distance in pixels a right-to-left fling must exceed before the filter adapter
     * moves to the next filter. The opposite direction uses its own literal threshold in onFling.
     */
    private static final int FLING_MIN_DISTANCE = 350;
    private static final String TAG = "HfwVideoRecordActivity";
    /**
     * Launches with request code 6, so the caller receives the result that onActivityResult later
     * passes back through setResult(9, ...).
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, HfwVideoRecordActivity.class);
        activity.startActivityForResult(intent, 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record_hfw;
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean b) {

    }

    @Override
    public void onManualFocusStop(boolean b) {

    }

    @Override
    public void onManualFocusCancel() {

    }

    /**
     * No frame processing is done: the frame is left untouched and false is returned for every
     * frame.
     */
    @Override
    public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        return false;
    }

    /**
     * Binds every view used later. setConfig relies on mPreview, mRecordBtn and the layout groups
     * being assigned here, and the click handlers rely on them as well.
     */
    @Override
    public void initView() {
        setStatusBar(Color.BLACK,false);
        mPreview = (GLSurfaceView) findViewById(R.id.preview);
        mIvBack = (ImageButton) findViewById(R.id.iv_back);
        mRlSelMusic = (RelativeLayout) findViewById(R.id.rl_sel_music);
        mIvMusic = (ImageView) findViewById(R.id.iv_music);
        mRlFlip = (RelativeLayout) findViewById(R.id.rl_flip);
        mIvFlip = (ImageView) findViewById(R.id.iv_flip);
        mRlSpeed = (RelativeLayout) findViewById(R.id.rl_speed);
        mIvSpeed = (ImageView) findViewById(R.id.iv_speed);
        mRlFlash = (RelativeLayout) findViewById(R.id.rl_flash);
        mIvFlash = (ImageView) findViewById(R.id.iv_flash);
        mRlFilter = (RelativeLayout) findViewById(R.id.rl_filter);
        mIvFilter = (ImageView) findViewById(R.id.iv_filter);
        mRlSticker = (RelativeLayout) findViewById(R.id.rl_sticker);
        mIvSticker = (ImageView) findViewById(R.id.iv_sticker);
        mRecordBtn = (RecordVideoButton) findViewById(R.id.record_btn);
        mDeleteSectionBtn = (RelativeLayout) findViewById(R.id.delete_section_btn);
        mXiangceBtn = (RelativeLayout) findViewById(R.id.xiangce_btn);
        mCompleteBtn = (RelativeLayout) findViewById(R.id.complete_section_btn);
        mSuperSlowSpeedBtn = (TextView) findViewById(R.id.super_slow_speed_btn);
        mSlowSpeedBtn = (TextView) findViewById(R.id.slow_speed_btn);
        mNormalSpeedBtn = (TextView) findViewById(R.id.normal_speed_btn);
        // Normal speed starts out as the highlighted choice, matching the initial mRecordSpeed of
        // 1.0, so the first speed click has a button to turn back to white.
        mSelectedSpeedBtn = mNormalSpeedBtn;
        mFastSpeedBtn = (TextView) findViewById(R.id.fast_speed_btn);
        mSuperFastSpeedBtn = (TextView) findViewById(R.id.super_fast_speed_btn);
        mRecordTime = (TextView) findViewById(R.id.record_time);
        mRecordBtnGroup = (Group) findViewById(R.id.record_btn_group);
        mCl = (ConstraintLayout) findViewById(R.id.cl);
        tvSelMusic = (TextView) findViewById(R.id.tv_sel_music);
        mIvWanchengPaise = (ImageView) findViewById(R.id.iv_wancheng_paise);
        mIvDelPaise = (ImageView) findViewById(R.id.iv_del_paise);
        mIvXc = (ImageView) findViewById(R.id.iv_xc);

        // Complete and delete stay disabled until a section exists; onRecordPause or onRecordStop
        // enables them, and onDeleteLastPart disables them again when no sections remain.
        mDeleteSectionBtn.setEnabled(false);
        mCompleteBtn.setEnabled(false);

        // scrolling marquee for the music title
        tvSelMusic.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvSelMusic.setSingleLine(true);
        tvSelMusic.setHorizontallyScrolling(true);
        tvSelMusic.setMarqueeRepeatLimit(-1);
        tvSelMusic.setSelected(true);
        // The local audio list is shared with MusicBottomView, and its entries' selection flags
        // are changed in the music callbacks, so it must be loaded before initData calls
        // initBuiltInMusics.
        mAudioFileList = MediaUtils.getLocalAudios(mContext);
        // Applied here and again on every configuration change, so the content column is resized
        // whenever the screen layout changes.
        setWidth();
    }

    @Override
    public void initData() {
        // Builds the recorder, the gesture and orientation listeners, and the filter, music and
        // beauty panels.
        setConfig();

        // The dialog confirms deleting the last section; its onSure callback routes back to this
        // activity.
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    /**
     * Set while a bottom panel is open; the preview touch listener reads these flags to close
     * whichever panel is open and bring back the record controls.
     */
    private boolean mIsSelectingFilter;
    private boolean mIsSelectingBeauty;
    private boolean mIsSelectingMusic;
    /**
     * Current record speed multiplier. It divides wall-clock section time to get video time, so
     * 2.0 turns 3000 ms of recording into 1500 ms of video.
     */
    private double mRecordSpeed = 1.0;
    /**
     * True between a successful beginSection and the matching endSectionInternal. It also gates
     * the orientation update and is checked in onPause so that an open section is closed first.
     */
    private boolean mSectionBegan;
    /**
     * Wall-clock start of the open section, used by endSectionInternal and by the live time
     * display.
     */
    private long mSectionBeginTSMs;
    private TextView mRecordTime;
    private RelativeLayout mDeleteSectionBtn;
    private RelativeLayout mXiangceBtn;
    private RelativeLayout mCompleteBtn;
    /**
     * Latest recorded time in milliseconds, as reported by the recorder or by the button after a
     * deletion.
     */
    private int mCurRecordTime;
    private Group mRecordBtnGroup;
    private ListBottomView mFilterBottomView;
    private BeautyBottomView mBeautyBottomView;
    private MusicBottomView mMusicBottomView;
    private TextView mNormalSpeedBtn;
    private TextView mSelectedSpeedBtn;
    private TextView mSuperSlowSpeedBtn;
    private TextView mSlowSpeedBtn;
    private TextView mFastSpeedBtn;
    private TextView mSuperFastSpeedBtn;
    /**
     * Set by onRecordStop and cleared on continue; together with mSectionBegan it freezes the
     * captured rotation once recording has happened.
     */
    private boolean mIsRecorded = false;
    /**
     * Cumulative wall-clock milliseconds, one entry per closed section, with the newest total on
     * top.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    /**
     * Cumulative speed-scaled video milliseconds, kept in step with mDurationRecordStack. The top
     * entry is the video length of all closed sections.
     */
    private Stack<Double> mDurationVideoStack = new Stack<>();
    /**
     * Reapplied in onResume after the recorder resumes, so the chosen filter persists across pause
     * and resume.
     */
    private String mCurrentFilter;
    private boolean mFlashEnabled = false;
    private GestureDetector mGestureDetector;
    private FilterItemAdapter mFilterItemAdapter;
    private boolean mSpeedEnabled = false;
    private ConstraintLayout mCl;
    private TextView tvSelMusic;
    private String mMusicTitle;
    private ZhuxiaoDialog zhuxiaoDialog;
    private ImageView mIvFlip;
    private ImageView mIvFlash;
    private ImageView mIvFilter;
    private ImageView mIvMusic;
    private ImageView mIvSticker;
    private ImageView mIvWanchengPaise;
    /**
     * Local audio entries shown in the music panel. Their positions are the pos values that the
     * panel's callbacks pass in.
     */
    private ArrayList<AudioFile> mAudioFileList;
    /**
     * Last touched music entry; it is passed on to the edit and trim screens.
     */
    private AudioFile mAudioFile;
    private String mMusicPath;
    private ImageView mIvSpeed;
    private ImageView mIvDelPaise;
    private ImageView mIvXc;
    private RelativeLayout mRlSelMusic;
    private RelativeLayout mRlFlip;
    private RelativeLayout mRlSpeed;
    private RelativeLayout mRlFlash;
    private RelativeLayout mRlFilter;
    private RelativeLayout mRlSticker;
    private ImageButton mIvBack;


    /**
     * The setting objects must be fully configured before prepare is called, because prepare
     * receives them all at once. Listeners and the speed are attached to the prepared recorder
     * afterwards.
     */
    private void setConfig() {
        mRecordBtn.setOnRecordStateChangedListener(this);
        // 15000 ms matches the recorder's max duration below and the caps used in
        // onSectionRecording and xcRecordVideoClick.
        mRecordBtn.setMaxRecordTime(15000);
        mRecordBtn.setMinRecordTime(0);

        // A single recorder instance serves the whole activity lifetime; it is paused in onPause,
        // resumed after permissions in onResume and destroyed in onDestroy.
        mShortVideoRecorder = new PLShortVideoRecorder();

        mCameraSetting = new PLCameraSetting();
        // The preference order is the third camera, then front, then back.
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId();
        mCameraSetting.setCameraId(cameraFacingId);
        mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[PREVIEW_SIZE_RATIO_POS]);
        mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[PREVIEW_SIZE_LEVEL_POS]);

        mMicrophoneSetting = new PLMicrophoneSetting();
        mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[AUDIO_CHANNEL_NUM_POS] == 1 ?
                AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[ENCODING_SIZE_LEVEL_POS]);
        mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[ENCODING_BITRATE_LEVEL_POS]);
        // Index 0 of ENCODING_MODE_LEVEL_POS selects hardware encoding for both video and audio;
        // any other value turns it off for both.
        mVideoEncodeSetting.setHWCodecEnabled(ENCODING_MODE_LEVEL_POS == 0);
        mVideoEncodeSetting.setConstFrameRateEnabled(true);

        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(ENCODING_MODE_LEVEL_POS == 0);
        mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[AUDIO_CHANNEL_NUM_POS]);

        mRecordSetting = new PLRecordSetting();
        // Variable speed is enabled, and together with the constant frame rate above this makes
        // onSpeedClicked keep the max duration at 15000 instead of scaling it.
        mRecordSetting.setMaxRecordDuration(15000);
        mRecordSetting.setRecordSpeedVariable(true);
        mRecordSetting.setDisplayMode(PLDisplayMode.FULL);
        mRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        mRecordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);

        // Beauty level, whiten and redden all start at 0.5. The same object is later changed in
        // place by the beauty panel and pushed back to the recorder.
        mFaceBeautySetting = new PLFaceBeautySetting(0.5f, 0.5f, 0.5f);

        // mPreview must already be bound by initView, since the recorder renders into this
        // GLSurfaceView.
        mShortVideoRecorder.prepare(mPreview, mCameraSetting, mMicrophoneSetting,
                mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautySetting, mRecordSetting);

        // Registering these listeners routes the recorder's state, focus and preview callbacks
        // into this activity's overrides.
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mShortVideoRecorder.setCameraPreviewListener(this);
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);

        // The filter panel needs the prepared recorder's built-in filter list, so these calls come
        // after prepare.
        initBuiltInFilters();
        initBuiltInMusics();
        initBuiltInBeauty();

        // Swipes on the preview change filters. A leftward move of more than 350 px selects the
        // next filter, and a rightward move of more than 120 px selects the previous one; for
        // example, a move from x = 600 to x = 200 (a difference of 400) selects the next filter.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // e1.getX() - e2.getX() is positive when the finger moved left.
                if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {
                    mFilterItemAdapter.changeToNextFilter();
                    return true;
                } else if (e1.getX() - e2.getX() < -120) {
                    mFilterItemAdapter.changeToLastFilter();
                    return true;
                }
                return false;
            }
        });
        // Any touch on the preview first closes whichever bottom panel is open and shows the
        // record group again, then passes the event to the fling detector.
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsSelectingFilter) {
                    mFilterBottomView.setVisibility(View.GONE);
                    mRecordBtnGroup.setVisibility(View.VISIBLE);
                    mIsSelectingFilter = false;
                }
                if (mIsSelectingMusic) {
                    mMusicBottomView.setVisibility(View.GONE);
                    mRecordBtnGroup.setVisibility(View.VISIBLE);
                    mIsSelectingMusic = false;
                }
                if (mIsSelectingBeauty) {
                    mBeautyBottomView.setVisibility(View.GONE);
                    mRecordBtnGroup.setVisibility(View.VISIBLE);
                    mIsSelectingBeauty = false;
                }
                // Every event has to reach the detector, including the DOWN event, or onFling
                // would never receive a complete gesture.
                mGestureDetector.onTouchEvent(event);

                // Returning true consumes the whole touch sequence, so the detector keeps getting
                // the MOVE and UP events it needs.
                return true;
            }
        });

        // Continuously maps sensor angles to a video rotation. The result is stored in rotation
        // and used by the transcode in onSaveVideoSuccess.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientation = getScreenRotation(orientation);
                // the rotation is only taken over while nothing has been recorded yet
                if (!mIsRecorded && !mSectionBegan) {
                    rotation = orientation;
                }
            }
        };
        // The listener is enabled only on devices that can report orientation; otherwise rotation
        // keeps its initial value of 0.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    /**
     * The panel starts from the current setting values and sends each change back through the
     * callback below.
     */
    private void initBuiltInBeauty() {
        mBeautyBottomView = (BeautyBottomView) findViewById(R.id.beauty_select_view);
        mBeautyBottomView.init(getTargetActivity(), new BeautyBottomView.OnItemClickListener() {
            @Override
            public void onItemClickListener(String type, float beauty) {
                // The type key selects which of the three beauty values to change. An unknown key
                // changes nothing, but the unchanged setting is still pushed to the recorder.
                switch (type) {
                    case "meiyan":
                        mFaceBeautySetting.setBeautyLevel(beauty);
                        break;
                    case "meibai":
                        mFaceBeautySetting.setWhiten(beauty);
                        break;
                    case "hongrui":
                        mFaceBeautySetting.setRedden(beauty);
                        break;
                }
                // Pushes the changed setting object to the recorder on every change.
                mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
            }
        }, mFaceBeautySetting.getBeautyLevel(), mFaceBeautySetting.getRedden(), mFaceBeautySetting.getWhiten());
    }

    /**
     * Two selection listeners with identical bodies are registered, together with volume and album
     * listeners that do nothing.
     */
    private void initBuiltInMusics() {
        mMusicBottomView = (MusicBottomView) findViewById(R.id.music_select_view);
        mMusicBottomView.init(getTargetActivity(), new MusicBottomView.DialogSureListener() {
            @Override
            public void OnSureClick(boolean isSelected, AudioFile data, int pos) {
                // A pos of -1 is mapped to the first entry, so index 0 is the one whose selection
                // flag changes and the one stored in mAudioFile.
                if (pos == -1) {
                    pos = 0;
                }
                if (isSelected) {
                    mMusicTitle = data.getTitle();
                    mMusicPath = data.getFilePath();
                    tvSelMusic.setText(mMusicTitle);
                    // The chosen track is set on the recorder from position 0 and looped, so
                    // sections longer than the track still have music.
                    mShortVideoRecorder.setMusicFile(mMusicPath);
                    mShortVideoRecorder.setMusicPosition(0);
                    mShortVideoRecorder.setMusicLoop(true);
                    mAudioFileList.get(pos).setSelect(true);
                } else {
                    tvSelMusic.setText("\u9009\u62e9\u97f3\u4e50");
                    mShortVideoRecorder.setMusicFile("");
                    mAudioFileList.get(pos).setSelect(false);
                }
                // Stored whether the entry was just selected or deselected; later it is handed to
                // VideoEditActivity or VideoTrimActivity.
                mAudioFile = mAudioFileList.get(pos);

            }
        }, new MusicBottomView.DialogSelListener() {
            @Override
            public void OnSureClick(boolean isSelected, AudioFile data, int pos) {
                if (pos == -1) {
                    pos = 0;
                }
                if (isSelected) {
                    mMusicTitle = data.getTitle();
                    mMusicPath = data.getFilePath();
                    tvSelMusic.setText(mMusicTitle);
                    mShortVideoRecorder.setMusicFile(mMusicPath);
                    mShortVideoRecorder.setMusicPosition(0);
                    mShortVideoRecorder.setMusicLoop(true);
                    mAudioFileList.get(pos).setSelect(true);
                } else {
                    tvSelMusic.setText("\u9009\u62e9\u97f3\u4e50");
                    mShortVideoRecorder.setMusicFile("");
                    mAudioFileList.get(pos).setSelect(false);
                }
                mAudioFile = mAudioFileList.get(pos);

            }
        }, new MusicBottomView.OnAudioVolumeChangedListener() {
            @Override
            public void onAudioVolumeChanged(int current, int max) {

            }
        }, new MusicBottomView.DialogXcysListener() {
            @Override
            public void OnXcysClick(boolean isSelected) {

            }
        }, mAudioFileList, false, false);
    }

    /**
     * The adapter receives the recorder's built-in filter list together with the display names
     * from the string array. The selection callback stores the chosen filter and applies it to the
     * recorder.
     */
    private void initBuiltInFilters() {
        mFilterBottomView = (ListBottomView) findViewById(R.id.filter_select_view);
        // Needs the prepared recorder, because getBuiltinFilterList is read from it.
        mFilterItemAdapter = new FilterItemAdapter(this, new ArrayList<>(Arrays.asList(mShortVideoRecorder.getBuiltinFilterList())),
                new ArrayList<String>(
                        Arrays.asList(getResources().getStringArray(R.array.built_in_filters))
                ));
        // Stores the filter so that onResume can apply it again after the recorder resumes.
        mFilterItemAdapter.setOnFilterSelectListener(new FilterItemAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(String filter, String filterName) {
                mCurrentFilter = filter;
                mShortVideoRecorder.setBuiltinFilter(filter);
            }
        });
        mFilterBottomView.init(mFilterItemAdapter);
    }

    /**
     * Returns the first facing that the device has, checked in this order: third, front, back.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * Permissions are requested on every resume. The recorder resumes only after all of them are
     * granted.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A reason dialog is shown before the first request. Permanently denied permissions lead
        // to a dialog that forwards the user to settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        if (beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "\u5141\u8bb8\u8bbf\u95ee\u624d\u80fd\u5f55\u5236\u89c6\u9891", "\u6211\u5df2\u660e\u767d");
                        }
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> list) {
                        scope.showForwardToSettingsDialog(list, "\u5141\u8bb8\u8bbf\u95ee\u624d\u80fd\u5f55\u5236\u89c6\u9891", "\u53bb\u8bbe\u7f6e", "\u53d6\u6d88");

                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // If any permission is denied, the recorder is not resumed and the record
                        // button keeps its current state.
                        if (allGranted) {
                            // The record button stays disabled until the recorder reports onReady,
                            // which enables it again on the UI thread.
                            mRecordBtn.setEnabled(false);
                            mShortVideoRecorder.resume();
                            mShortVideoRecorder.setBuiltinFilter(mCurrentFilter);
                        }
                    }
                });

    }

    /**
     * An open section is closed before pausing, so that the duration stacks record its length and
     * the recorder's section is ended.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        if (mSectionBegan) {
            endSectionInternal();
        }

        mShortVideoRecorder.pause();
    }

    /**
     * The orientation listener is disabled before the recorder is destroyed, so that no further
     * rotation updates arrive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mShortVideoRecorder.destroy();

        // mMediaFile may come from either a saved recording or a gallery pick, and the one still
        // assigned is released here.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }

    /**
     * Starts a recorder section. The flags, the start time and the disabled flip button are
     * changed only when beginSection reports success; otherwise a toast is shown.
     */
    private void beginSectionInternal() {
        // On failure mSectionBegan stays false, so the next record click tries to begin a section
        // again.
        if (mShortVideoRecorder.beginSection()) {
            mSectionBegan = true;
            mSectionBeginTSMs = System.currentTimeMillis();
            updateRecordingBtns(true);
        } else {
            showToast("\u65e0\u6cd5\u5f00\u59cb\u89c6\u9891\u6bb5\u5f55\u5236");
        }
    }

    /**
     * Only the camera flip control is locked while recording.
     */
    private void updateRecordingBtns(boolean isRecording) {
        mRlFlip.setEnabled(!isRecording);
    }

    /**
     * Closes the open section and pushes new running totals onto both stacks. For example, 3000 ms
     * at speed 2.0 pushes 3000 and 1500; a second 2000 ms section at 1.0 then pushes 5000 and
     * 3500.
     */
    private void endSectionInternal() {
        long cur = System.currentTimeMillis();
        // Wall-clock length of this section alone.
        long duration = cur - mSectionBeginTSMs;
        long lastDuration = 0;
        if (!mDurationRecordStack.isEmpty()) {
            lastDuration = mDurationRecordStack.peek();
        }
        // It becomes a running total, so subtracting lastDuration on the next line gives back this
        // section's own length.
        duration += lastDuration;

        // video duration of this section, scaled by the record speed
        double durationVideo = (duration - lastDuration) / mRecordSpeed;
        if (!mDurationVideoStack.isEmpty()) {
            durationVideo += mDurationVideoStack.peek();
        }
        // Both stacks grow together, one entry per closed section, so onSectionDecreased can pop
        // them in pairs.
        mDurationRecordStack.push(new Long(duration));
        mDurationVideoStack.push(new Double(durationVideo));

        // The recorder's section is ended after the totals are pushed.
        mShortVideoRecorder.endSection();
        mSectionBegan = false;
    }

    /**
     * The record button's start event toggles sections. If a section is open, it is closed;
     * otherwise a new one begins and complete, delete, album and music are locked so the section
     * set cannot change while recording.
     */
    @Override
    public void onRecordStart() {
        Log.e(TAG, "onRecordStart: \u5f00\u59cb\u5f55\u5236" + mSectionBegan);
        if (mSectionBegan) {
            endSectionInternal();
        } else {
            beginSectionInternal();
            mCompleteBtn.setEnabled(false);
            mDeleteSectionBtn.setEnabled(false);
            mIvXc.setImageResource(R.mipmap.qn_xc_off);
            mXiangceBtn.setEnabled(false);
            mRlSelMusic.setVisibility(View.GONE);
        }
    }

    /**
     * Pausing closes the open section and enables complete and delete, which can then act on the
     * closed sections.
     */
    @Override
    public void onRecordPause() {
        mRecordBtn.recordPause();
        // Ends the open section and makes complete and delete available.
        if (mSectionBegan) {
            endSectionInternal();
        }
        mIvWanchengPaise.setImageResource(R.mipmap.qn_wancheng);
        mCompleteBtn.setEnabled(true);
        mIvDelPaise.setImageResource(R.mipmap.qn_delete_section_inactive);
        mDeleteSectionBtn.setEnabled(true);
        Log.e(TAG, "onRecordPause: \u6682\u505c\u5f55\u5236");
    }

    /**
     * Resuming starts a new section and locks complete and delete until the next pause or stop.
     */
    @Override
    public void onContinueRecord() {
        // Clearing the flag lets the orientation listener update rotation while no section is
        // open; once beginSectionInternal succeeds, mSectionBegan blocks it again.
        mIsRecorded = false;
        beginSectionInternal();
        mIvWanchengPaise.setImageResource(R.mipmap.qn_wancheng_off);
        mCompleteBtn.setEnabled(false);
        mIvDelPaise.setImageResource(R.mipmap.qn_delete_section_inactive_off);
        mDeleteSectionBtn.setEnabled(false);
        Log.e(TAG, "onContinueRecord: \u7ee7\u7eed\u5f55\u5236");
    }

    /**
     * Marks recording as done, which freezes rotation, and enables complete and delete. The
     * section itself is not closed here.
     */
    @Override
    public void onRecordStop() {
        Log.e(TAG, "onRecordStop: \u7ed3\u675f\u5f55\u5236");
        mIsRecorded = true;
        mIvWanchengPaise.setImageResource(R.mipmap.qn_wancheng);
        mCompleteBtn.setEnabled(true);
        mIvDelPaise.setImageResource(R.mipmap.qn_delete_section_inactive);
        mDeleteSectionBtn.setEnabled(true);
    }

    @Override
    public void onRecordCompleted() {

    }

    /**
     * Called after a section is removed. It refreshes the time label from recordTime, and when no
     * sections remain it returns every control to its initial state.
     */
    @Override
    public void onDeleteLastPart(int section, long recordTime) {
        mCurRecordTime = (int) recordTime;
        updateCurrentTime();
        // Zero remaining sections re-enables the album and music choice and disables complete and
        // delete, just as after initView.
        if (section == 0) {
            mIvDelPaise.setImageResource(R.mipmap.qn_delete_section_inactive_off);
            mDeleteSectionBtn.setEnabled(false);
            mIvWanchengPaise.setImageResource(R.mipmap.qn_wancheng_off);
            mCompleteBtn.setEnabled(false);
            mSectionBegan = false;
            mIvXc.setImageResource(R.mipmap.qn_xc);
            mXiangceBtn.setEnabled(true);
            mRlSelMusic.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Formats milliseconds as seconds with one decimal place, so 4200 becomes "4.2s".
     */
    private void updateCurrentTime() {
        float curTime = (float) mCurRecordTime / 1000;
        mRecordTime.setText(String.format(Locale.CHINA, "%.1f", curTime) + "s");
    }


    /**
     * Signals that the recorder can record. The button disabled in onResume is enabled here on the
     * UI thread, and auto exposure is turned off.
     */
    @Override
    public void onReady() {
        Log.e(TAG, "onReady\uff1a\u53ef\u4ee5\u5f00\u59cb\u62cd\u6444\u54af");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setEnabled(true);
                mShortVideoRecorder.setAutoExposure(false);
            }
        });
    }

    @Override
    public void onError(int code) {
        Log.e(TAG, "onError : " + code);
    }

    @Override
    public void onDurationTooShort() {
        showToast("\u5f55\u5236\u65f6\u95f4\u8fc7\u77ed");
    }

    @Override
    public void onRecordStarted() {
        Log.e(TAG, "onRecordStarted: ");
    }

    /**
     * Updates the button progress from the recorder's video duration. The label, however, uses
     * this activity's own stack total plus the live open section.
     */
    @Override
    public void onSectionRecording(long l, long videoDurationTime, int i1) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because the views are updated here. The shown time is the
                // closed sections' video total plus the open section's time divided by the speed,
                // capped at 15000 ms; for example, 3000 ms at speed 2.0 adds "1.5s".
                mCurRecordTime = (int) videoDurationTime;
                mRecordBtn.setCurrentRecordTime(mCurRecordTime);
                // Closed video total plus the open section's elapsed wall-clock time scaled by
                // speed. With 1500 on the stack and 1000 ms elapsed at 0.5, the total is 3500.
                double a = (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek())
                        + (mSectionBegan ? (System.currentTimeMillis() - mSectionBeginTSMs) / mRecordSpeed : 0);
                Log.e(TAG, "run1: "+mCurRecordTime );
                Log.e(TAG, "run2: "+a );
                // Capped so that the label never shows more than the 15 s maximum.
                if (a > 15000) {
                    a = 15000;
                }
                double curTime = a / 1000;
                mRecordTime.setText(String.format(Locale.CHINA, "%.1f", curTime) + "s");
            }
        });
    }

    @Override
    public void onRecordStopped() {
        Log.e(TAG, "onRecordStopped: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecordingBtns(false);

            }
        });
    }

    /**
     * Builds a video total from the top of the stack plus the recorder's length scaled by speed,
     * and clamps it to the max duration once it reaches the max. Otherwise the stack's top value
     * is what gets passed on.
     */
    @Override
    public void onSectionIncreased(long l, long videoDurationTime, int i) {
        double durationVideo;
        if (mDurationVideoStack.isEmpty()) {
            durationVideo = 0;
        } else {
            durationVideo = mDurationVideoStack.peek();
        }

        // For example, l = 4000 at speed 2.0 gives 2000. Added to 14000 on the stack this reaches
        // 15000, so 15000 is passed on.
        double bl = l / mRecordSpeed;
        double xj = durationVideo + bl;
        double max = mRecordSetting.getMaxRecordDuration();
        if (xj >= max) {
            durationVideo = max;
        }
        Log.e(TAG, "true_false: 1");
        onSectionCountChanged((long) durationVideo);
    }

    /**
     * Only logs the total and whether it is non-negative, on the UI thread.
     */
    private void onSectionCountChanged(final long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isValid = (totalTime >= 0);
                Log.e(TAG, "true_false: " + isValid);
                Log.e(TAG, "true_false: " + totalTime);
                Log.e(TAG, "true_false: 0");
            }
        });
    }



    /**
     * Keeps both stacks aligned with the recorder after a section is removed, by popping one entry
     * from each. The new top is the video total of the remaining sections.
     */
    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        // The emptiness checks guard against popping when no section was ever pushed, since
        // Stack.pop throws EmptyStackException on an empty stack.
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
        }
        double totalDurationVideo;
        if (mDurationVideoStack.isEmpty()) {
            totalDurationVideo = 0;
        } else {
            totalDurationVideo = mDurationVideoStack.peek();
        }
        Log.e(TAG, "true_false: 2");


        onSectionCountChanged((long) totalDurationVideo);
    }

    /**
     * Joins all recorded sections into one file.
     */
    private void recordCompleted() {
        // The result arrives in this activity's onSaveVideoSuccess or onSaveVideoFailed.
        mShortVideoRecorder.concatSections(this);
    }


    @Override
    public void onProgressUpdate(float percentage) {

    }

    /**
     * Receives the concatenated file, reads its width, height, bitrate and frame rate, and
     * transcodes it with the captured rotation. When the transcode succeeds, the edit screen is
     * opened.
     */
    @Override
    public void onSaveVideoSuccess(String filePath) {
        // The previous media file is released before the field is replaced, so only one
        // PLMediaFile is held at a time.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
        mMediaFile = new PLMediaFile(filePath);

        // The output goes to the fixed transcode path, overwriting any earlier transcode result
        // there.
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, filePath, Config.TRANSCODE_FILE_PATH);
        int dstVideoWidth = mMediaFile.getVideoWidth();
        int dstVideoHeight = mMediaFile.getVideoHeight();
        int dstVideoBitrate = mMediaFile.getVideoBitrate();
        int maxFrameRate = mMediaFile.getVideoFrameRate();
        mShortVideoTranscoder.setMaxFrameRate(maxFrameRate);
        // A non-zero rotation uses KEEP display mode; zero rotation fills the frame.
        if (rotation > 0) {
            mShortVideoTranscoder.setDisplayMode(PLDisplayMode.KEEP);
        } else {
            mShortVideoTranscoder.setDisplayMode(PLDisplayMode.FULL);
        }
        // The file's own size, bitrate and frame rate are reused, so apart from the rotation, the
        // transcode keeps the same output parameters.
        mShortVideoTranscoder.transcode(dstVideoWidth, dstVideoHeight, dstVideoBitrate, rotation, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String transcodeFilePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoEditActivity.start(getTargetActivity(), transcodeFilePath,mAudioFile,false);
                    }
                });
                // The progress indicator is hidden on success and on failure; a canceled transcode
                // leaves it shown.
                hideProgress();
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                Log.e(TAG, "onSaveVideoSuccess.Failed: " + errorCode);
                hideProgress();
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float percentage) {

            }
        });
    }



    /**
     * A failed concatenation hides the progress indicator and shows a toast on the UI thread.
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        Log.e(TAG, "onSaveVideoFailed: " + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showToast("\u89c6\u9891\u5408\u6210\u5931\u8d25");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {

    }

    /**
     * A result with request code 1 and result code 3 carries the two video paths, which are
     * forwarded unchanged with result code 9 before this screen closes. Every other result is
     * ignored, and so is a null Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == 3) {
                String mp4 = data.getStringExtra("mp4");
                String mp4_old = data.getStringExtra("mp4_old");

                Intent rIntent = new Intent();
                rIntent.putExtra("mp4", mp4);
                rIntent.putExtra("mp4_old", mp4_old);
                setResult(9, rIntent);
                closeActivity();
            }
        }
    }

    /**
     * Flipping is locked by updateRecordingBtns while a section is open.
     */
    public void onClickSwitchCamera(View v) {
        mShortVideoRecorder.switchCamera();
    }


    /**
     * Toggles the flash only when the current camera supports it, keeping the flag, the activated
     * state and the icon in step.
     */
    public void onClickSwitchFlash(View v) {
        if (!mShortVideoRecorder.isFlashSupport()) {
            return;
        }
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mIvFlash.setActivated(mFlashEnabled);
        mIvFlash.setImageResource(mFlashEnabled?R.mipmap.qn_flash_on:R.mipmap.qn_flash_off);
    }


    /**
     * Despite its name, this handler opens the beauty panel, not a sticker picker.
     */
    public void onClickStickerFlash(View v) {
        mRecordBtnGroup.setVisibility(View.INVISIBLE);
        mBeautyBottomView.setVisibility(View.VISIBLE);
        mIsSelectingBeauty = true;
    }


    /**
     * Hides the record controls and opens the filter panel; a touch on the preview closes the
     * panel again.
     */
    public void onClickFilterSelect(View v) {
        mRecordBtnGroup.setVisibility(View.INVISIBLE);
        mFilterBottomView.setVisibility(View.VISIBLE);
        mIsSelectingFilter = true;
    }


    /**
     * Toggles the visibility of the five speed buttons.
     */
    public void onClickSpeedCamera(View v) {
        mSpeedEnabled = !mSpeedEnabled;
        speedIsShow(mSpeedEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a View visibility constant and applies it to all five speed buttons.
     */
    public void speedIsShow(int mode) {
        mSuperSlowSpeedBtn.setVisibility(mode);
        mSlowSpeedBtn.setVisibility(mode);
        mNormalSpeedBtn.setVisibility(mode);
        mFastSpeedBtn.setVisibility(mode);
        mSuperFastSpeedBtn.setVisibility(mode);
    }


    /**
     * Rejected while the button is recording, so one section never mixes two speeds. Otherwise it
     * moves the highlight to the clicked button and applies the mapped multiplier.
     */
    public void onSpeedClicked(View v) {
        // Only the RECORDING state blocks a change; a paused recording may change speed for its
        // next section.
        if (mRecordBtn.getRecordState() == RecordVideoButton.RecordState.RECORDING) {
            showToast("\u65e0\u6cd5\u5728\u62cd\u6444\u4e2d\u9014\u4fee\u6539\u62cd\u6444\u500d\u6570\uff01");
            return;
        }

        if (mSelectedSpeedBtn != null) {
            mSelectedSpeedBtn.setTextColor(Color.WHITE);
        }
        TextView speedBtn = (TextView) v;
        speedBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        // This field holds whichever speed button is highlighted, so the next click turns that
        // button back to white.
        mSelectedSpeedBtn = speedBtn;


        // Maps each speed button id to its multiplier. An unrecognized id leaves mRecordSpeed
        // unchanged, although the highlight has already moved.
        switch (v.getId()) {
            case R.id.super_slow_speed_btn:
                mRecordSpeed = 0.25;
                break;
            case R.id.slow_speed_btn:
                mRecordSpeed = 0.5;
                break;
            case R.id.normal_speed_btn:
                mRecordSpeed = 1.0;
                break;
            case R.id.fast_speed_btn:
                mRecordSpeed = 2.0;
                break;
            case R.id.super_fast_speed_btn:
                mRecordSpeed = 4.0;
                break;
            default:
                break;
        }

        // The recorder receives the new speed before the max duration is recomputed.
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        // With variable speed and a constant frame rate, the limit stays at 15000 ms regardless of
        // speed.
        if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
            mRecordSetting.setMaxRecordDuration(15000L);
        } else {
            // Otherwise the limit is scaled by speed; for example, 0.5 gives 7500 ms and 4.0 gives
            // 60000 ms.
            double maxRecordDuration = 15000.0 * mRecordSpeed;
            mRecordSetting.setMaxRecordDuration((long) maxRecordDuration);
        }
    }


    /**
     * Closes without setting a result.
     */
    public void backClick(View v) {
        closeActivity();
    }

    // maps the sensor angle to a video rotation, depending on the current screen orientation
    private int getScreenRotation(int orientation) {
        // For example, a sensor angle of 100 gives 90 in portrait and 180 in landscape, because
        // landscape shifts every band by one quarter turn.
        boolean isPortraitScreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (orientation >= 315 || orientation < 45) {
            return isPortraitScreen ? 0 : 90;
        } else if (orientation >= 45 && orientation < 135) {
            return isPortraitScreen ? 90 : 180;
        } else if (orientation >= 135 && orientation < 225) {
            return isPortraitScreen ? 180 : 270;
        } else {
            return isPortraitScreen ? 270 : 0;
        }
    }

    /**
     * Centers the content column at full screen width, or at half width on large screens; for
     * example, 1600 px becomes 800 px.
     */
    public void setWidth() {
        int screenWidth = Tools.getScreenWidth(getTargetActivity());
        // large screens only use half of the width
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Log.e("doMeasure: ", "\u5927\u5c4f");
            screenWidth = screenWidth / 2;
        } else {
            Log.e("doMeasure: ", "\u5c0f\u5c4f");
        }
        // The new FrameLayout params replace any params that mCl had from the layout file.
        mCl.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Recomputes the column width after any configuration change, since the screen size class may
     * now differ.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setWidth();
    }

    /**
     * Opens the music panel; a touch on the preview closes it again.
     */
    public void selMusicClick(View v) {
        mRecordBtnGroup.setVisibility(View.INVISIBLE);
        mMusicBottomView.setVisibility(View.VISIBLE);
        mIsSelectingMusic = true;
    }

    /**
     * The dialog is shown only if it is not already showing, which prevents stacked confirmations.
     */
    public void delRecordVideoClick(View v) {
        if (zhuxiaoDialog != null && !zhuxiaoDialog.isShowing()) {
            zhuxiaoDialog.show();
            zhuxiaoDialog.setContent("\u5220\u9664\u4e0a\u4e00\u6bb5\u89c6\u9891\uff1f", "\u786e\u5b9a");
        }
    }

    /**
     * Shows progress and starts concatenating the sections; the outcome arrives in the save
     * callbacks.
     */
    public void completeRecordVideoClick(View v) {
        // The progress indicator is hidden in the transcode callbacks of onSaveVideoSuccess, or in
        // onSaveVideoFailed.
        showProgress();
        recordCompleted();
    }

    /**
     * Picks a video from the gallery instead of recording one. The first result is opened as a
     * PLMediaFile to read its length, which decides whether it goes to trimming or straight to
     * editing.
     */
    public void xcRecordVideoClick(View v) {
        Utils.selVideo(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // An empty result does nothing.
                if (result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (mMediaFile != null) {
                        mMediaFile.release();
                    }
                    mMediaFile = new PLMediaFile(media.getRealPath());
                    // The duration is cast from long to int before being compared with the 15000
                    // ms limit.
                    int durationMs = (int) mMediaFile.getDurationMs();
                    Log.e(TAG, "onResult: " + durationMs);
                    // videos longer than the max record time have to be trimmed first
                    if (durationMs > 15000) {
                        VideoTrimActivity.start(getTargetActivity(), media.getRealPath(), mAudioFile);
                    } else {
                        VideoEditActivity.start(getTargetActivity(), media.getRealPath(), mAudioFile, true);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirming deletion removes the last part from both the button and the recorder, then closes
     * the dialog.
     */
    @Override
    public void onSure() {
        // The button's deletion comes first, so its part count is updated before the recorder
        // removes the matching section.
        mRecordBtn.deleteLastPartRecord();
        mShortVideoRecorder.deleteLastSection();
        zhuxiaoDialog.dismiss();
    }


    // camera setting
    private PLCameraSetting mCameraSetting;
    // microphone setting
    private PLMicrophoneSetting mMicrophoneSetting;
    // audio setting
    private PLAudioEncodeSetting mAudioEncodeSetting;
    // video setting
    private PLVideoEncodeSetting mVideoEncodeSetting;
    // record setting
    private PLRecordSetting mRecordSetting;
    // preview view
    private GLSurfaceView mPreview;
    /**
     * Holds either the concatenated recording or the gallery pick, whichever was opened last; each
     * new assignment releases the previous one.
     */
    private PLMediaFile mMediaFile;
    // shortVideo recorder
    private PLShortVideoRecorder mShortVideoRecorder;
    // rotation
    private int rotation = 0;
    // orientation
    private OrientationEventListener mOrientationListener;
    // transcoder
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Shared between the recorder and the beauty panel, which changes it in place and calls
     * updateFaceBeautySetting.
     */
    private PLFaceBeautySetting mFaceBeautySetting;

    /**
     * Drives the section state machine through its callbacks. Its maximum time is set to the same
     * 15000 ms as the recorder.
     */
    private RecordVideoButton mRecordBtn;

    /**
     * Indexes into the RecordSettings arrays that setConfig reads. Because the fields are public,
     * static and not final, a change made elsewhere applies to every later setConfig call.
     */
    public static int AUDIO_CHANNEL_NUM_POS = 1;
    public static int PREVIEW_SIZE_LEVEL_POS = 3;
    public static int PREVIEW_SIZE_RATIO_POS = 1;
    public static int ENCODING_MODE_LEVEL_POS = 0;
    public static int ENCODING_SIZE_LEVEL_POS = 14;
    public static int ENCODING_BITRATE_LEVEL_POS = 6;

}
