/*
 * Shows a notice with a single confirm button that cannot be cancelled. setContent writes into the
 * text view found in initView, so it must be called after initView has run. Confirm only forwards
 * to the listener given through setOnChooseListener.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.utils.Utils;

public class TigDialog extends BaseCustomDialog implements View.OnClickListener {


    private Context mContext;

    private TextView mTvContentUpdTel;
    private TextView mTvSureUpdTel;

    public TigDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    @Override
    protected void initView() {

        mTvContentUpdTel = findViewById(R.id.tv_content_upd_tel);
        mTvSureUpdTel = findViewById(R.id.tv_sure_upd_tel);

        mTvSureUpdTel.setOnClickListener(this);
        // Dialog.setCancelable(false) also stops the back key from closing the dialog, not only a
        // tap outside.
        setCancelable(false);//点外边不消失

    }




    @Override
    public void onClick(View view) {
        if (Utils.isFastClick()){
            switch (view.getId()){

                case R.id.tv_sure_upd_tel://确认
                    // Only calls the listener, so the dialog stays shown unless the listener
                    // dismisses it.
                    mOnChooseListener.onChooseClick();
                    break;
            }
        }

    }

    // 内部接口，点击监听的一些方法
    public interface OnChooseListener {
        void onChooseClick();
    }

    private OnChooseListener mOnChooseListener;

    // 设置监听点击的方法
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    // 给里面的 text 赋值
    public void setContent(String content) {
        // mTvContentUpdTel is assigned in initView, so calling this earlier finds no view.
        mTvContentUpdTel.setText(content);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_tig2;
    }
}
