/*
 * A message dialog with two buttons. It reports which button was pressed to an OnChooseListener,
 * passing "1" or "0" together with the dialog itself. Only the three-argument constructor sets a
 * listener, so with the other constructors the buttons do nothing. Neither button dismisses the
 * dialog, and the listener is expected to do that with the Dialog it receives.
 */
package com.obvotra.jsyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

public class AlertDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String about;

    TextView tvAlertDialogMessage;
    TextView tvDialogPositive;
    TextView tvDialogYszs;


    private OnChooseListener mOnChooseListener;

    public AlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public AlertDialog(Context context, int themeResId, OnChooseListener onChooseListener) {
        super(context, themeResId);
        this.mContext = context;
        this.mOnChooseListener = onChooseListener;
    }

    protected AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Touching outside does not close the dialog, so only the listener's handling of the two
        // buttons ends it.
        setCanceledOnTouchOutside(false);
        initData();
    }

    /**
     * Returns this so it can be chained after construction. It takes effect only if called before
     * onCreate runs, because initData reads about just once.
     */
    public AlertDialog setContent(String about) {
        this.about = about;
        return this;
    }

    private void initData() {
        tvAlertDialogMessage = findViewById(R.id.tv_message);
        tvDialogPositive = findViewById(R.id.tv_dialog_positive);
        tvDialogYszs = findViewById(R.id.tv_dialog_yszs);
        tvDialogPositive.setOnClickListener(this);
        tvDialogYszs.setOnClickListener(this);

        // A null or empty message leaves the layout's default text in tv_message untouched.
        if (!TextUtils.isEmpty(about)) {
            tvAlertDialogMessage.setText(about);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_dialog_positive:
                    if (mOnChooseListener != null) {
                        // tv_dialog_positive reports "1" through the cancel parameter.
                        mOnChooseListener.onChooseClick(this, "1");
                    }
                    break;
                case R.id.tv_dialog_yszs:
                    if (mOnChooseListener != null) {
                        // tv_dialog_yszs reports "0". The dialog is not dismissed here either.
                        mOnChooseListener.onChooseClick(this, "0");
                    }
                    break;
                default:
            }
        }
    }

    public interface OnChooseListener {
        void onChooseClick(Dialog dialog, String cancel);
    }
}
