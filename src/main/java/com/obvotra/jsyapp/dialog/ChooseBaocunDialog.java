package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

/**
 * A bottom sheet with two text buttons: tv_baocun reports "0" to an OnChooseSureListener, and
 * tv_cancel dismisses the sheet. The layout is inflated in the constructor, so the views exist as
 * soon as the object does. The listener is set afterwards with setOnChooseSureListener and must be
 * set before tv_baocun can be tapped, because the click calls it directly.
 */
public class ChooseBaocunDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context context;
    private TextView mTvBaocun;
    private TextView mTvCancel;
    private OnChooseSureListener onChooseSureListener;

    public void setOnChooseSureListener(OnChooseSureListener onChooseSureListener) {
        this.onChooseSureListener = onChooseSureListener;
    }

    public ChooseBaocunDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bootom_baocun, null);
        setContentView(contentView);
        // Clears the background of the Material bottom-sheet container so that only the inflated
        // layout's own background is visible.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        mTvBaocun = findViewById(R.id.tv_baocun);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvBaocun.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps count only when Utils.isFastClick() returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_baocun:
                    // The sheet stays open after reporting, so closing it after saving is up to
                    // the listener.
                    onChooseSureListener.onChooseSure("0");
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public interface OnChooseSureListener {
        void onChooseSure(String sel);
    }
}
