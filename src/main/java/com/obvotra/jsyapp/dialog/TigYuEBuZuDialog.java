/*
 * A dialog built on BaseCustomDialog that shows an HTML-formatted message and a tappable contact
 * string. The layout comes from getDialogLayout, and initView binds the message, the contact text
 * and two click handlers. Tapping tv_call hands mCall to OnItemListener.onCallClick, and tv_sure
 * dismisses the dialog.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;

public class TigYuEBuZuDialog extends BaseCustomDialog {
    private Context mContext;
    androidx.appcompat.app.AlertDialog mPermissionDialog;

    private TextView mTvContext;
    private TextView mTvCall;
    private TextView mTvSure;
    private String mContent = "";
    private String mCall = "";
    private OnItemListener mOnItemListener;

    public TigYuEBuZuDialog(Context context, String content, String call, OnItemListener onItemListener) {
        super(context);
        mContext = context;
        mContent = content;
        mCall = call;
        mOnItemListener = onItemListener;
    }


    @Override
    protected void initView() {
        mTvContext = findViewById(R.id.tv_context);
        mTvCall = findViewById(R.id.tv_call);
        mTvSure = findViewById(R.id.tv_sure);


        // Html.fromHtml parses tags in mContent, so markup in the message renders as formatting
        // instead of showing as literal text.
        mTvContext.setText(Html.fromHtml(mContent));
        mTvCall.setText(mCall);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call, and the listener, which must not be null,
                // decides what to do with the string.
                mOnItemListener.onCallClick(mCall);

            }
        });
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_tig_yu_e_buzu;
    }


    public interface OnItemListener {
        void onCallClick(String call);
    }

}
