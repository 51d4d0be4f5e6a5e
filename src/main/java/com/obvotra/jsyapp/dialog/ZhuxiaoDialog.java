/*
 * Confirmation dialog built on BaseCustomDialog. getDialogLayout supplies the layout, and initView
 * binds the cancel and sure buttons plus a content text. Cancel only dismisses; sure calls
 * OnSureListener.onSure and then dismisses.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.utils.Utils;

public class ZhuxiaoDialog extends BaseCustomDialog implements View.OnClickListener {
    TextView tvCancel;
    TextView tvSure;
    TextView tvDialogContent;
    private Context mContext;
    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Writes into views bound in initView, so it works only after those fields are set; title goes
     * to the content text and btnSure to the sure button label.
     */
    public void setContent(String title,String btnSure){
        tvSure.setText(btnSure);
        tvDialogContent.setText(title);
    }

    /**
     * This constructor takes no listener, so setOnSureListener must be called before sure is
     * tapped.
     */
    public ZhuxiaoDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_zhuxiao;
    }

    public ZhuxiaoDialog(Context context,OnSureListener listener) {
        super(context);
        this.mContext = context;
        this.onSureListener = listener;
    }

    @Override
    protected void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (Utils.isFastClick()) {
            int id = view.getId();
            //取消
            if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.tv_sure) {
                // The listener runs before dismiss, so the dialog is still showing while it runs.
                onSureListener.onSure();
                dismiss();
            }
        }
    }

    public interface OnSureListener {
        void onSure();
    }
}
