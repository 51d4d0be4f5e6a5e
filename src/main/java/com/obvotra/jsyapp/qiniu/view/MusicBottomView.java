/*
 * Builds a bottom panel for choosing a background track from a list and setting two volumes,
 * original sound and music, with on-screen numbers that follow each slider thumb. The constructors
 * create nothing; the caller must invoke the long init method before any other public method,
 * because it inflates the layout, reads the starting selection from the AudioFile flags, fixes the
 * list height and wires all listeners. The selection switch, the list clicks and setLlYuansheng
 * share mSureMusic, mCurPo and mSelAudioFile, and each volume change reports both current volumes
 * together.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SelMusicDialogAdapter;
import com.obvotra.jsyapp.bean.AudioFile;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;

public class MusicBottomView extends BaseBottomView {

    private Context mContext;
    private RecyclerView rvMusic;
    private LinearLayout isSelMusic;
    private ImageView ivIsSelMusic;
    private AppCompatTextView tvZanwu;
    private RelativeLayout rlMusic;
    private ImageView ivYuansheng;
    ArrayList<AudioFile> mAudioFiles;
    private int oneThirdHeight = 0;
    private int mMaxHeight = 0;
    private LinearLayout llYuansheng;
    private LinearLayout llYinliang;
    private ConstraintLayout llYinliangView;
    private ImageButton backSwitch;
    private SeekBar sbYuansheng;
    private SeekBar sbPeiyue;
    private ConstraintLayout clMusicView;
    private AppCompatTextView tvYsColor;
    private SelMusicDialogAdapter mAdapter;
    private DialogSureListener mDialogSureListener;
    private DialogSelListener mDialogSelListener;
    private OnAudioVolumeChangedListener mOnAudioVolumeChangedListener;
    /**
     * Index of the chosen track in the list, or -1 when none is chosen; the selection switch and
     * list clicks keep it in step with mSureMusic.
     */
    private int mCurPo = -1;
    private boolean mSureMusic = false;
    private AudioFile mSelAudioFile;
    /**
     * Follows whether the original-sound slider is above zero; the slider listener and
     * setLlYuansheng update it together with the icon.
     */
    private boolean mIsYuansheng = false;//是否原音
    private boolean mIsEd = false;//是否编辑过
    private boolean mIsHaveYuansheng = true;//是否有原声
    private ConstraintLayout clClickFalse;
    private TextView tvSeekNumYs;
    private TextView tvSeekNumPy;
    private DialogXcysListener mDialogXcysListener;
    /**
     * Current original-sound volume on the slider's scale; mCloseFgVolume holds the level to
     * return to when setLlYuansheng turns the sound back on, so with defaults a restore goes back
     * to 100.
     */
    private int mFgVolume = 100;
    private int mCloseFgVolume = 100;
    private int mBgVolume = 100;
    private int mCloseBgVolume = 100;


    public MusicBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MusicBottomView(Context context) {
        this(context, null);
    }

    public MusicBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Left empty because the views need the context and listeners that only the public init
     * supplies.
     */
    @Override
    protected void init() {
    }


    public void init(Context context, DialogSureListener dialogSureListener, DialogSelListener dialogSelListener, OnAudioVolumeChangedListener onAudioVolumeChangedListener,DialogXcysListener dialogXcysListener,
                     ArrayList<AudioFile> audioFiles, boolean isEd,boolean isHaveYuansheng) {
        mContext = context;
        mDialogSureListener = dialogSureListener;
        mDialogSelListener = dialogSelListener;
        mOnAudioVolumeChangedListener = onAudioVolumeChangedListener;
        mDialogXcysListener = dialogXcysListener;
        mAudioFiles = audioFiles;
        mIsEd = isEd;
        mIsHaveYuansheng = isHaveYuansheng;
        // Inflating with this as root attaches the layout to this view, so every findViewById
        // lookup below must come after this line.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_music, this);
        rvMusic = (RecyclerView) view.findViewById(R.id.rv_music);
        isSelMusic = (LinearLayout) view.findViewById(R.id.is_sel_music);
        ivIsSelMusic = (ImageView) view.findViewById(R.id.iv_is_sel_music);
        tvZanwu = (AppCompatTextView) view.findViewById(R.id.tv_zanwu);
        rlMusic = (RelativeLayout) view.findViewById(R.id.rl_music);
        llYuansheng = (LinearLayout) view.findViewById(R.id.ll_yuansheng);
        ivYuansheng = (ImageView) view.findViewById(R.id.iv_yuansheng);
        llYinliang = (LinearLayout) view.findViewById(R.id.ll_yinliang);
        llYinliangView = (ConstraintLayout) view.findViewById(R.id.ll_yinliang_view);
        backSwitch = (ImageButton) view.findViewById(R.id.back_switch);
        sbYuansheng = (SeekBar) view.findViewById(R.id.sb_yuansheng);
        sbPeiyue = (SeekBar) view.findViewById(R.id.sb_peiyue);
        clMusicView = (ConstraintLayout) view.findViewById(R.id.cl_music_view);
        tvYsColor = (AppCompatTextView) view.findViewById(R.id.tv_ys_color);
        clClickFalse = (ConstraintLayout) view.findViewById(R.id.cl_click_false);
        tvSeekNumYs = (TextView) view.findViewById(R.id.tv_seek_num_ys);
        tvSeekNumPy = (TextView) view.findViewById(R.id.tv_seek_num_py);


        // Tints the music slider's thumb white.
        sbPeiyue.getThumb().setColorFilter(mContext.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        //TODO 半透明背景
        clClickFalse.setOnClickListener(null);
        Log.e("setHeight0: ","****" );
        //  设置高度
        setHeight();
        //TODO 默认音量
        sbYuansheng.setProgress(mFgVolume);
        sbYuansheng.setProgress(mFgVolume);

        // Posted so the label is placed after layout, since before that getWidth returns zero for
        // both the slider and the label. By the time it runs, mFgVolume already holds the value
        // chosen in the edited branch below.
        sbYuansheng.post(new Runnable() {
            @Override
            public void run() {
                setYsSeekNum(sbYuansheng);
            }
        });
        sbPeiyue.post(new Runnable() {
            @Override
            public void run() {
                setPySeekNum(sbPeiyue);
            }
        });
        //TODO 是否只有编辑过的才显示原音
        if (mIsEd) {
            // Only an edited clip shows the original-sound row and the volume entry. These
            // progress changes happen before the slider listener is attached below, so they send
            // no volume callback.
            llYuansheng.setVisibility(View.VISIBLE);
            llYinliang.setVisibility(VISIBLE);

            if (mIsHaveYuansheng){
                ivYuansheng.setImageResource(R.mipmap.ic_sel_music);
                mIsYuansheng = true;
                mFgVolume = 100;
            }else {
                ivYuansheng.setImageResource(R.mipmap.ic_sel_music_off);
                mIsYuansheng = false;
                mFgVolume = 0;
            }
            sbYuansheng.setProgress(mFgVolume);
            setYsSeekNum(sbYuansheng);
        } else {
            llYuansheng.setVisibility(View.GONE);
            llYinliang.setVisibility(GONE);
        }

        //TODO 是否选中默认值
        for (int i = 0; i < mAudioFiles.size(); i++) {
            // Takes the first flagged track as the starting choice; each unflagged item before it
            // resets the state to off, and an empty list leaves mSureMusic false, mCurPo -1 and
            // the icon as inflated. For flags false, true, false the result is mCurPo 1 with the
            // icon on.
            if (mAudioFiles.get(i).isSelect()) {
                mSureMusic = true;
                mCurPo = i;
                ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music);
                break;
            }
            mSureMusic = false;
            mCurPo = -1;
            ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music_off);
        }

        //TODO 初始化音频选择
        initRecycleView();

        //TODO 音量点击事件
        llYinliang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llYinliangView.setVisibility(VISIBLE);
            }
        });
        //TODO 原音调节条监听
        sbYuansheng.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Also runs for programmatic setProgress calls, such as from setLlYuansheng,
                // whenever the value changes. The icon and flag follow whether the volume is above
                // zero, and the listener always receives both volumes, for example 0 and 100 after
                // muting with the music slider untouched.
                mFgVolume = i;
                setYsSeekNum(seekBar);
                if (mFgVolume > 0) {
                    ivYuansheng.setImageResource(R.mipmap.ic_sel_music);
                    mIsYuansheng = true;
                } else {
                    ivYuansheng.setImageResource(R.mipmap.ic_sel_music_off);
                    mIsYuansheng = false;
                }
                mOnAudioVolumeChangedListener.onAudioVolumeChanged(mFgVolume, mBgVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //TODO 配乐调节条监听
        sbPeiyue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Music level changes are reported together with the current original-sound level.
                mBgVolume = i;
                setPySeekNum(seekBar);
                mOnAudioVolumeChangedListener.onAudioVolumeChanged(mFgVolume, mBgVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //TODO 返回点击事件
        backSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the volume panel opened by the llYinliang click.
                llYinliangView.setVisibility(GONE);
            }
        });

        llYuansheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row changes no state here; it only reports the current flag, and
                // the state flip itself lives in setLlYuansheng.
                mDialogXcysListener.OnXcysClick(mIsYuansheng);
            }
        });
        isSelMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning off keeps mCurPo and mSelAudioFile, so the sure listener gets false with
                // the last index, for example false and 2 if the third track was chosen.
                if (mSureMusic) {
                    mSureMusic = false;
                    ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music_off);
                    mAdapter.changeIsSelect(mCurPo);
                } else {
                    if (mAdapter.getMusicData().isEmpty()) {
                        return;
                    }
                    mSureMusic = true;
                    ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music);
                    // Turning music on always picks the first track, so an empty list does
                    // nothing.
                    mCurPo = 0;
                    mAdapter.changeIsSelect(mCurPo);
                    mSelAudioFile = mAdapter.getMusicData().get(0);
                }
                // Reports the switch result to the sure listener, which is separate from the
                // list-click listener.
                mDialogSureListener.OnSureClick(mSureMusic, mSelAudioFile, mCurPo);
            }
        });
        // The music slider starts disabled; setPySeekBarEnabled enables it once music is present.
        sbPeiyue.setEnabled(false);
    }

    /**
     * Centers the number label over the thumb using mFgVolume rather than the slider's own
     * progress, so the field must be updated first. The usable track is the width minus a thumb
     * inset on each side, split into max steps. Example: left 40, width 600, inset 45 px, max 100,
     * label width 60, volume 50 gives step 5.1 and x = 40 - 30 + 45 + 255 = 310.
     */
    private void setYsSeekNum(SeekBar seekBar) {
        Log.e("ys.mFgVolume: ", mFgVolume+"");
        tvSeekNumYs.setText("" + mFgVolume);
        float textWidth = tvSeekNumYs.getWidth();
        float left = seekBar.getLeft();
        Log.e("ys.left: ", left+"");
        float max = Math.abs(seekBar.getMax());
        Log.e("ys.max: ", max+"");
        float thumb = Utils.dip2px(mContext,15);
        Log.e("ys.thumb: ", thumb+"");
        Log.e("ys.getWidth: ", (float) seekBar.getWidth() +"");
        float average = (seekBar.getWidth() - thumb * 2) / max;
        Log.e("ys.average: ", average+"");
        float pox = left - textWidth / 2+thumb + average * mFgVolume;

        Log.e("ys.pox: ", pox+"");
        tvSeekNumYs.setX(pox);
    }
    /**
     * Same placement math as setYsSeekNum, driven by mBgVolume.
     */
    private void setPySeekNum(SeekBar seekBar) {
        tvSeekNumPy.setText("" + mBgVolume);
        float textWidth = tvSeekNumPy.getWidth();
        float left = seekBar.getLeft();
        float max = Math.abs(seekBar.getMax());
        float thumb = Utils.dip2px(mContext,15);
        float average = (seekBar.getWidth() - thumb * 2) / max;
        float pox = left - textWidth / 2 + thumb + average * mBgVolume;

        tvSeekNumPy.setX(pox);
    }

    /**
     * Shows the empty-list text only when there are no tracks, and builds the adapter whose item
     * clicks drive the selection state.
     */
    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvMusic.setLayoutManager(mLayoutManager);
        if (mAudioFiles.size() > 0) {
            tvZanwu.setVisibility(GONE);
        } else {
            tvZanwu.setVisibility(VISIBLE);
        }
        mAdapter = new SelMusicDialogAdapter(mAudioFiles, mContext, new SelMusicDialogAdapter.OnItemSelClickListener() {
            @Override
            public void mItemClick(int flag, int position, AudioFile audioFile) {
                // After the adapter updates its flags, any flagged item turns the switch on with
                // the clicked file and position, not the found item's own index. If no item is
                // flagged, the state becomes off with -1 while mSelAudioFile keeps its previous
                // value. An empty data list leaves everything unchanged before the callback.
                mAdapter.changeIsSelect(position);
                for (AudioFile file : mAdapter.getMusicData()) {
                    if (file.isSelect()) {
                        mSureMusic = true;
                        mSelAudioFile = audioFile;
                        mCurPo = position;
                        ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music);
                        break;
                    }
                    mSureMusic = false;
                    mCurPo = -1;
                    ivIsSelMusic.setImageResource(R.mipmap.ic_sel_music_off);
                }
                mDialogSelListener.OnSureClick(mSureMusic, mSelAudioFile, mCurPo);
            }
        });
        rvMusic.setAdapter(mAdapter);
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    private void setHeight() {
        // Measuring with 0 specs uses unspecified mode; the only measured value read afterwards,
        // clMusicView's height, is just logged. The list height is then fixed to one third of the
        // screen height, for instance 800 px on a 2400 px screen, and the cast requires rvMusic to
        // sit in a RelativeLayout.
        rvMusic.measure(0, 0);
        oneThirdHeight = Tools.getScreenHeight(mContext) / 3;
        Log.e("setHeight1: ", oneThirdHeight + "");
        Log.e("setHeight2: ", clMusicView.getMeasuredHeight() + "");
        mMaxHeight = oneThirdHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvMusic.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = oneThirdHeight;
        rvMusic.setLayoutParams(layoutParams);
    }

    /**
     * Toggles the original sound: turning off remembers the current level in mCloseFgVolume and
     * sets 0, and turning on restores it, so 60 goes to 0 and back to 60. If the user dragged the
     * slider to 0, the flag is already off, and turning on restores the last remembered level,
     * which is 100 by default. The setProgress call also fires the slider listener when the value
     * changes.
     */
    public void setLlYuansheng() {
        if (mIsYuansheng) {
            ivYuansheng.setImageResource(R.mipmap.ic_sel_music_off);
            mCloseFgVolume = mFgVolume;
            mFgVolume = 0;
            mIsYuansheng = false;

        } else {
            ivYuansheng.setImageResource(R.mipmap.ic_sel_music);
            mFgVolume = mCloseFgVolume;
            mIsYuansheng = true;
        }
        sbYuansheng.setProgress(mFgVolume);
        setYsSeekNum(sbYuansheng);

    }

    /**
     * Without music the slider resets to 100 before being disabled, and if it was elsewhere, the
     * slider listener reports 100 as the music volume.
     */
    public void setPySeekBarEnabled(boolean isAddMusic){
        if (!isAddMusic){
            sbPeiyue.setProgress(100);
        }
        sbPeiyue.setEnabled(isAddMusic);
    }


    /**
     * Receives the result of toggling the panel's selection row.
     */
    public interface DialogSureListener {
        void OnSureClick(boolean isSelSureMusic, AudioFile audioFile, int curPo);
    }

    /**
     * Receives list item clicks; isSelSureMusic is false and curPo is -1 when no item remains
     * flagged.
     */
    public interface DialogSelListener {
        void OnSureClick(boolean isSelSureMusic, AudioFile audioFile, int curPo);
    }


    /**
     * Both values are on the sliders' scale, from 0 to their max.
     */
    public interface OnAudioVolumeChangedListener {
        void onAudioVolumeChanged(int fgVolume, int bgVolume);
    }

    public interface DialogXcysListener {
        void OnXcysClick(boolean mIsyuansheng);
    }
}
