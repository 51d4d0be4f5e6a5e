/*
 * Shows a one-button notice whose message and button text come in through the constructor and are
 * applied in initView. Confirm calls the OnSureListener. Unlike the other dialogs here, the tap is
 * not filtered through Utils.isFastClick().
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;

public class TishiDialog extends BaseCustomDialog implements View.OnClickListener{

    private TextView mTvContext;
    private TextView mTvSure;


    private Context mContext;

    public TishiDialog(@NonNull Context context, String content,String sure) {
        super(context);
        mContext = context;
        mContent = content;
        mSure = sure;
    }
    /**
     * Field initializers run before the constructor body wherever they are written, so the ""
     * defaults are overwritten by the values passed to the constructor.
     */
    private String mContent = "";
    private String mSure = "";
    @Override
    protected void initView() {
        mTvContext = findViewById(R.id.tv_context);
        mTvSure =  findViewById(R.id.tv_sure);

        mTvSure.setOnClickListener(this);

        mTvContext.setText(mContent);
        mTvSure.setText(mSure);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_tig;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Called on every tap with no repeat filter, and the dialog is not dismissed here.
                onSureListener.onSure();
                break;
        }
    }



    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }
}
