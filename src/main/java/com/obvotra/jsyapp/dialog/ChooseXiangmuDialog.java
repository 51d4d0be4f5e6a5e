/*
 * Bottom sheet offering three choices and a cancel button. Taps on tv_peijian, tv_fuwu and
 * tv_tiaoshi send "0", "1" and "2" to the OnChooseSureListener, and cancel dismisses the sheet.
 * Choosing does not close the sheet, so the listener handles that. The listener must be set before
 * a choice is tapped, because onClick calls it directly.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

public class ChooseXiangmuDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvPeijian;
    private TextView mTvFuwu;
    private TextView mTvTiaoshi;
    private TextView mTvCancel;
    private OnChooseSureListener onChooseSureListener;

    public interface OnChooseSureListener {
        void onChooseSure(String type);
    }

    public void setOnChooseSureListener(OnChooseSureListener onChooseSureListener) {
        this.onChooseSureListener = onChooseSureListener;
    }

    public ChooseXiangmuDialog(Context context) {
        super(context);
        mContext = context;
        // The views are built during construction, so the sheet can be shown right after it is
        // created.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_xiangmu, null);
        setContentView(view);
        mTvPeijian = (TextView) findViewById(R.id.tv_peijian);
        mTvFuwu = (TextView) findViewById(R.id.tv_fuwu);
        mTvTiaoshi = (TextView) findViewById(R.id.tv_tiaoshi);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvPeijian.setOnClickListener(this);
        mTvFuwu.setOnClickListener(this);
        mTvTiaoshi.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        // The container's background is cleared after the listeners are wired; this order is
        // harmless, because setContentView has already created the container.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }


    @Override
    public void onClick(View v) {
        // A tap is handled only when Utils.isFastClick() returns true; otherwise it is ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_peijian:
                    // The codes follow the view order in the layout: "0" for tv_peijian, "1" for
                    // tv_fuwu and "2" for tv_tiaoshi.
                    onChooseSureListener.onChooseSure("0");
                    break;
                case R.id.tv_fuwu:
                    onChooseSureListener.onChooseSure("1");
                    break;
                case R.id.tv_tiaoshi:
                    onChooseSureListener.onChooseSure("2");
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
