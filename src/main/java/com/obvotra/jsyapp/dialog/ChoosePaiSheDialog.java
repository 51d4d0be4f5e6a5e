/*
 * Bottom sheet with two choices and a cancel button. Tapping ll_taking_pictures sends "0" and
 * tapping tv_tuwen sends "1" to the OnChooseSureListener; cancel dismisses the sheet. A choice
 * leaves the sheet open, so the listener must close it when needed. The listener must also be set
 * before any choice is tapped, because it is called directly.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

/**
 * Dialog:拍照
 */
public class ChoosePaiSheDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context context;
    private LinearLayout mLlTakingPictures;
    private TextView mTvTuwen;
    private TextView mTvCancel;
    private OnChooseSureListener onChooseSureListener;

    public interface OnChooseSureListener {
        void onChooseSure(String type);
    }

    public void setOnChooseSureListener(OnChooseSureListener onChooseSureListener) {
        this.onChooseSureListener = onChooseSureListener;
    }

    public ChoosePaiSheDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bootom_paise, null);
        setContentView(view);
        // Makes the Material sheet container transparent so that only dialog_bootom_paise's own
        // drawing is visible.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mLlTakingPictures = (LinearLayout) findViewById(R.id.ll_taking_pictures);
        mTvTuwen = (TextView) findViewById(R.id.tv_tuwen);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mLlTakingPictures.setOnClickListener(this);
        mTvTuwen.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Utils.isFastClick() must return true for any of the three taps to be handled.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_taking_pictures:
                    onChooseSureListener.onChooseSure("0");
                    break;
                case R.id.tv_tuwen:
                    onChooseSureListener.onChooseSure("1");
                    break;
                case R.id.tv_cancel:
                    // Cancel is the only path here that dismisses the sheet.
                    this.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
