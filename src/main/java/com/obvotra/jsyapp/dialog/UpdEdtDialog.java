/*
 * Shows an edit dialog made of a prompt line, a clearable text field, and cancel and confirm
 * buttons. setContent fills the prompt, the field text, the hint and the confirm label, and stores
 * a fromType tag. Confirm passes the trimmed text back together with that tag, so one listener can
 * tell several uses apart. The listener can come from the second constructor or from the setter,
 * and the last one set wins. setContent needs the views found in initView.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearableEditText;

public class UpdEdtDialog extends BaseCustomDialog implements View.OnClickListener {


    private Context mContext;

    private TextView mTxtUpdInfo;//提示信息
    private TextView mTxtCancelSubmit;//取消
    private TextView mTxtSureSubmit;//确定
    private ClearableEditText mEdUpd;//编辑框


    public UpdEdtDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    /**
     * Sets the listener at creation; a later setOnUpdSureListener call replaces it.
     */
    public UpdEdtDialog(@NonNull Context context, OnUpdSureListener onUpdSureListener) {
        super(context);
        mContext = context;
        this.onUpdSureListener = onUpdSureListener;
    }

    private OnUpdSureListener onUpdSureListener;


    public void setOnUpdSureListener(OnUpdSureListener onUpdSureListener) {
        this.onUpdSureListener = onUpdSureListener;
    }

    public interface OnUpdSureListener {
        void onUpdSure(String content,String fromType);
    }

    // 给里面的 text 赋值
    private String fromType = "";
    /**
     * The fromType tag is not read here, only echoed back on confirm. If setContent is never
     * called, the tag stays "".
     */
    public void setContent(String info,String content,String hint,String sureText,String fromType) {

        mTxtUpdInfo.setText(info);
        mTxtSureSubmit.setText(sureText);
        mEdUpd.setText(content);
        mEdUpd.setHint(hint);
        this.fromType = fromType;
    }

    @Override
    protected void initView() {

        mEdUpd = findViewById(R.id.ed_upd);
        mTxtUpdInfo = findViewById(R.id.txt_upd_info);
        mTxtCancelSubmit = findViewById(R.id.txt_cancel_submit);
        mTxtSureSubmit = findViewById(R.id.txt_sure_submit);

        mTxtCancelSubmit.setOnClickListener(this);
        mTxtSureSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (Utils.isFastClick()){
            switch (view.getId()) {

                case R.id.txt_cancel_submit:
                    dismiss();
                    break;
                case R.id.txt_sure_submit:

                    // The text is trimmed before it is passed, so "  abc " becomes "abc", and a
                    // blank field gives "". The dialog is not dismissed here.
                    onUpdSureListener.onUpdSure(mEdUpd.getText().toString().trim(),fromType);
                    break;

            }
        }

    }

    @Override
    protected int getDialogLayout() {

        return  R.layout.dialog_upd_car;


    }

}
