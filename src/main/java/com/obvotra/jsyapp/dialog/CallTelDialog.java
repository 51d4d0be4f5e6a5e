/*
 * Offers a bottom sheet for calling a phone number. The number is shown grouped with spaces after
 * a 呼叫 label, a tap on that label hands the unformatted number to an OnCall listener, and cancel
 * dismisses the sheet.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

public class CallTelDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private OnCall mOnCall;
    private TextView mTvCall;
    private TextView mTvCancel;
    private String mTel = "";
    /**
     * Holds the display copy of the number; spaces are inserted only here, so mTel stays unchanged
     * for the callback.
     */
    StringBuffer stringBuilder;
    public interface OnCall{
        void SelCall( String phone);
    }

    public void setOnCall(OnCall onCall) {
        mOnCall = onCall;
    }

    public CallTelDialog(Context context, String phone) {
        super(context);
        mContext = context;
        mTel = phone;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tel_cal, null);
        setContentView(view);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mTvCall = (TextView) findViewById(R.id.tv_call);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        if(stringBuilder == null){
            stringBuilder = new StringBuffer(mTel);
        }
        // A blank number leaves the call view without a listener; cancel still dismisses.
        mTvCancel.setOnClickListener(this);
        if(StringUtil.isBlank(mTel)){
            return;
        }
        // The space at 7 goes in first so that it does not shift position 3. For example,
        // 13812345678 becomes 1381234 5678 and then 138 1234 5678.
        if(stringBuilder.length() >= 7){
            stringBuilder.insert(7," ");
            stringBuilder.insert(3," ");
        }
        mTvCall.setText("呼叫"+stringBuilder);
        // The call view gets its listener only after a non-blank number has been formatted.
        mTvCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(Utils.isFastClick()){
            switch (v.getId()){
                case R.id.tv_call:
                    // Passes mTel, not the spaced display text; mOnCall must be set before this
                    // tap.
                    mOnCall.SelCall(StringUtil.checkStringBlank(mTel));
                    break;
                case R.id.tv_cancel:
                    this.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
