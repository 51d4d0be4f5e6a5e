/*
 * Shows a dialog with two labelled input fields and hands both trimmed inputs to an
 * OnUpdSureListener when the confirm view is tapped and neither field is blank. setContent writes
 * into the views looked up in initView, so it only works after initView has run; cancel just
 * closes the dialog.
 */
package com.obvotra.jsyapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearableEditText;

/**
 * 两个输入框的修改dialog
 */

public class UpEdtTwoDialog extends BaseCustomDialog implements View.OnClickListener {

    private TextView mTxtUpdInfo;
    private ClearableEditText mEdUpd;
    private TextView mTxtCancelSubmit;
    private TextView mTxtSureSubmit;
    private Viewable viewable;
    private OnUpdSureListener onUpdSureListener;
    private TextView mTxtUpdInfoTwo;
    private ClearableEditText mEdUpdTwo;


    /**
     * Arguments come in pairs: content and shuju are the first label and field text, request and
     * str the second label and field text.
     */
    public void setContent(String content, String shuju, String request, String str) {
        mTxtUpdInfo.setText(content);
        mEdUpd.setText(shuju);
        mTxtUpdInfoTwo.setText(request);
        mEdUpdTwo.setText(str);
    }

    /**
     * The viewable supplies the activity the dialog is built on and is kept for the blank-field
     * toasts.
     */
    public UpEdtTwoDialog(Viewable viewable, OnUpdSureListener OnUpdSureListener) {
        super(viewable.getTargetActivity());
        this.viewable = viewable;
        this.onUpdSureListener = OnUpdSureListener;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_up_two;
    }

    @Override
    protected void initView() {
        mTxtUpdInfo = findViewById(R.id.txt_upd_info);
        mEdUpd = findViewById(R.id.ed_upd);

        mTxtUpdInfoTwo = findViewById(R.id.txt_upd_info_two);
        mEdUpdTwo = findViewById(R.id.ed_upd_two);
        mTxtCancelSubmit = findViewById(R.id.txt_cancel_submit);
        mTxtSureSubmit = findViewById(R.id.txt_sure_submit);

        mTxtCancelSubmit.setOnClickListener(this);
        mTxtSureSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.txt_cancel_submit:
                    dismiss();
                    break;
                case R.id.txt_sure_submit:
                    // Fields are checked in order, so one click shows at most one toast, built by
                    // prefixing a prompt to that field's label; whitespace-only input counts as
                    // blank.
                    if (StringUtil.isBlank(mEdUpd.getText().toString().trim())) {
                        viewable.showToast("请" + mTxtUpdInfo.getText().toString());
                    } else if (StringUtil.isBlank(mEdUpdTwo.getText().toString().trim())) {
                        viewable.showToast("请输入" + mTxtUpdInfoTwo.getText().toString());
                    } else {
                        // The dialog closes only after the listener has received both values.
                        onUpdSureListener.onUpdSure(mEdUpd.getText().toString().trim(), mEdUpdTwo.getText().toString().trim());
                        dismiss();
                    }
                    break;
            }
        }
    }

    public interface OnUpdSureListener {

        /**
         * Receives the first field's trimmed text as content and the second's as shuju.
         */
        void onUpdSure(String content, String shuju);

    }


}
