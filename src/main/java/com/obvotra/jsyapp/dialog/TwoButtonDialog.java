/*
 * Shows a confirmation with cancel and confirm buttons. Cancel dismisses the dialog, and confirm
 * calls the listener given through setOnSureListener. setContent sets the message and the confirm
 * button label, and must follow initView, since both views are found there.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.utils.Utils;

/**
 * 两个按钮的对话框
 */
public class TwoButtonDialog extends BaseCustomDialog implements View.OnClickListener {
    private Context mContext;
    TextView tvCancel;
    TextView tvSure;
    TextView tvDialogContent;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * The second argument becomes the text of the tv_sure button, whatever its name says.
     */
    public void setContent(String content,String leaveBtnStr) {

        tvSure.setText(leaveBtnStr);
        tvDialogContent.setText(content);
    }

    public interface OnSureListener {
        void onSure();
    }

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvDialogContent = findViewById(R.id.tv_dialog_content);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_btn_two;
    }

    @Override
    public void onClick(View v) {
        // Both buttons act only when Utils.isFastClick() returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The dialog stays shown, and any dismissal is left to the listener.
                    onSureListener.onSure();
                    break;
            }
        }
    }
}
