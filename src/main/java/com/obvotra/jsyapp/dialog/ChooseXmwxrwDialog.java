/*
 * Bottom sheet offering three text choices. A tap on one of them sends a fixed code string to the
 * registered listener. The sheet stays open after a choice, so the caller decides when to dismiss
 * it.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

public class ChooseXmwxrwDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;

    /**
     * setOnChooseSureListener must be called before the user taps, because onClick calls this
     * field directly without a check.
     */
    private OnChooseSureListener onChooseSureListener;

    public void setOnChooseSureListener(OnChooseSureListener onChooseSureListener) {
        this.onChooseSureListener = onChooseSureListener;
    }

    private TextView mTvPeijian,mTvFuwu,mTvTiaoshi;


    public ChooseXmwxrwDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater
                .from(mContext)
                .inflate(R.layout.dialog_bottom_xm_wxrw, null));
        mTvPeijian = findViewById(R.id.tv_peijian);
        mTvFuwu = findViewById(R.id.tv_fuwu);
        mTvTiaoshi = findViewById(R.id.tv_tiaoshi);
        mTvPeijian.setOnClickListener(this);
        mTvFuwu.setOnClickListener(this);
        mTvTiaoshi.setOnClickListener(this);


        // Makes the material sheet container transparent so the inflated layout's own background
        // and shape are what show.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // A tap acts only when Utils.isFastClick() returns true; otherwise it is ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_peijian:
                    // The codes map as follows: tv_peijian sends "0", tv_fuwu sends "1" and
                    // tv_tiaoshi sends "2".
                    onChooseSureListener.onChooseSure("0");
                    break;
                case R.id.tv_fuwu:
                    onChooseSureListener.onChooseSure("1");
                    break;
                case R.id.tv_tiaoshi:
                    onChooseSureListener.onChooseSure("2");
                    break;
             
            }
        }
    }

    /**
     * Receives the chosen code as a String rather than an int.
     */
    public interface OnChooseSureListener {
        void onChooseSure(String type);
    }
}
