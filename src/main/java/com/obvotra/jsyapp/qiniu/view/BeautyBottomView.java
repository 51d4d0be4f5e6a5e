/*
 * A bottom panel lets the user pick one of three beauty settings with radio buttons and adjust it
 * with one seek bar. It keeps a separate 0–100 progress for each setting. Checking a button moves
 * the bar to that setting's saved value, and each bar change is sent to a listener as the
 * setting's key and a 0–1 fraction. Nothing is built until the five-argument init is called after
 * construction.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.obvotra.jsyapp.R;

public class BeautyBottomView extends BaseBottomView {

    private Context mContext;
    private SeekBar seekBarBeauty;
    private RadioGroup rgCheckBeauty;
    private RadioButton rbMeiyan;
    private RadioButton rbMeibai;
    private RadioButton rbHongrui;
    /**
     * Key of the selected setting. It picks which progress field the bar reads and writes, and it
     * is the key passed to the listener.
     */
    private String mCurAlia = "meiyan";
    /**
     * Progress per setting, from 0 to 100, restored to the bar whenever that setting's button is
     * checked.
     */
    private int mCurMeiYanProgress = 0;
    private int mCurMeibaiProgress= 0;
    private int mCurHongruiProgress= 0;
    private LinearLayout beautyClickFalse;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The other constructors chain here. The no-argument init it calls does nothing, so the view
     * stays empty until init(Context, ...) supplies the listener.
     */
    public BeautyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BeautyBottomView(Context context) {
        this(context, null);
    }

    public BeautyBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    /**
     * Left empty because building the layout needs the listener and the starting values given to
     * the five-argument init.
     */
    @Override
    protected void init() {
    }

    /**
     * The listener must not be null, since the seek callback calls it with no check.
     */
    public void init(Context context, OnItemClickListener onItemClickListener, float meiyan, float meibai, float hongrui) {
        mContext = context;
        mOnItemClickListener=onItemClickListener;
        // Values from 0 to 1 become whole progress steps, rounded to the nearest. For example, 0.557
        // becomes 56, which is read back as 0.56.
        mCurMeiYanProgress = Math.round(meiyan * 100);
        mCurMeibaiProgress = Math.round(meibai * 100);
        mCurHongruiProgress = Math.round(hongrui * 100);
        // Passing this as the root attaches the inflated children directly to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_beauty_bom, this);
        seekBarBeauty = (SeekBar) view.findViewById(R.id.seek_bar_beauty);
        rgCheckBeauty = (RadioGroup) view.findViewById(R.id.rg_check_beauty);
        rbMeiyan = (RadioButton) view.findViewById(R.id.rb_meiyan);
        rbMeibai = (RadioButton) view.findViewById(R.id.rb_meibai);
        rbHongrui = (RadioButton) view.findViewById(R.id.rb_hongrui);
        // A click listener, even a null one, makes the view clickable, so touches on this layout
        // are consumed here.
        beautyClickFalse=(LinearLayout) findViewById(R.id.beauty_click_False);
        beautyClickFalse.setOnClickListener(null);
        // mCurAlia is switched before setProgress. If the saved value differs from the bar's
        // current one, the seek callback then reports it under the new key.
        rgCheckBeauty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_meiyan:
                        mCurAlia = "meiyan";
                        seekBarBeauty.setProgress(mCurMeiYanProgress);
                        break;
                    case R.id.rb_meibai:
                        mCurAlia = "meibai";
                        seekBarBeauty.setProgress(mCurMeibaiProgress);
                        break;
                    case R.id.rb_hongrui:
                        mCurAlia = "hongrui";
                        seekBarBeauty.setProgress(mCurHongruiProgress);
                        break;
                }
            }
        });
        // Sets the first bar position before the seek listener is attached, so setup sends no
        // callback.
        switch (mCurAlia) {
            case "meiyan":
                seekBarBeauty.setProgress(mCurMeiYanProgress);
                break;
            case "meibai":
                seekBarBeauty.setProgress(mCurMeibaiProgress);
                break;
            case "hongrui":
                seekBarBeauty.setProgress(mCurHongruiProgress);
                break;
        }
        seekBarBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves the value under the current key whether or not the user moved the bar. It
                // is then reported as a fraction, so 56 becomes 0.56.
                switch (mCurAlia) {
                    case "meiyan":
                        mCurMeiYanProgress = progress;
                        break;
                    case "meibai":
                        mCurMeibaiProgress = progress;
                        break;
                    case "hongrui":
                        mCurHongruiProgress = progress;
                        break;
                }
                mOnItemClickListener.onItemClickListener(mCurAlia, progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public interface OnItemClickListener {
        void onItemClickListener(String key, float progrress);
    }
}
