/*
 * Shows a dialog that cannot be cancelled, with an optional title, a scrollable body of plain text
 * or spans, and two buttons whose taps reach an OnChooseListener as "0" or "1". Callers set it up
 * through chained setters, which only store values in fields. initView binds the views and runs
 * initData, which copies those fields into the views once. Setters therefore take effect only when
 * they are called before initView runs. Last, setHeight caps the body at one third of the screen
 * height.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseCustomDialog;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

public class AlertTigDialog extends BaseCustomDialog implements View.OnClickListener {
    /**
     * True for plain-string content and false after the SpannableStringBuilder overload of
     * setContent; whichever setContent call came last decides which body is shown.
     */
    private boolean isStrContent = true;
    private boolean isContentCenter = false;
    private OnChooseListener mOnChooseListener;
    private Context mContext;
    private String mTitle = "欢迎使用XXX";
    private String mContent = "";
    private String mTxtCancel = "";
    private String mTxtSure = "";
    private int mMaxHeight = 0;
    private SpannableStringBuilder mSpannableStringBuilder;
    private int oneThirdHeight = 0;
    /**
     * Drawable resource id for the agree button; 0 keeps the layout's own background.
     */
    private int mBgSure = 0;
    /**
     * A color value, not a resource id, because it goes straight to setTextColor; 0 keeps the
     * layout's color.
     */
    private int mTxtCancelCol = 0;
    private LinearLayout mLlDialogHeight;
    private TextView mTvTitle;
    private View mV;
    private TextView mTvContent;
    private TextView mTvDisagree;
    private TextView mTvAgree;

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_run_first;
    }

    @Override
    protected void initView() {
        mLlDialogHeight = (LinearLayout) findViewById(R.id.ll_dialog_height);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mV = findViewById(R.id.v);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvDisagree = (TextView) findViewById(R.id.tv_disagree);
        mTvAgree = (TextView) findViewById(R.id.tv_agree);
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // used, and onClick does not dismiss it itself.
        setCancelable(false);
        // Lets a long plain-string body scroll within the height that setHeight may impose.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        //文字描边
        mTvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        mTvTitle.getPaint().setStrokeWidth(0.7F);
        // Runs after every findViewById above, because initData writes into those views.
        initData();
        mTvDisagree.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
    }

    public interface OnChooseListener {
        void onChooseClick(String type);
    }

    public AlertTigDialog(Context context, OnChooseListener onChooseListener) {
        super(context);
        this.mContext = context;
        this.mOnChooseListener = onChooseListener;
    }

    @Override
    public void onClick(View view) {
        // Sends "0" for disagree and "1" for agree and leaves the dialog open; the listener from
        // the constructor must be non-null, since it is called directly.
        switch (view.getId()) {
            case R.id.tv_disagree:
                mOnChooseListener.onChooseClick("0");
                break;
            case R.id.tv_agree:
                mOnChooseListener.onChooseClick("1");
                break;
        }
    }

    private void setHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the text's full
        // natural height rather than the height the layout allows.
        mTvContent.measure(0, 0);
        oneThirdHeight = Tools.getScreenHeight(mContext) / 3;
        // Example: on a 1920 px screen the limit is 640. If the text measures 900 and dip2px gives
        // 120 and 135 for 40 and 45 dp, the body becomes 640 - 120 - 135 = 385 px. Shorter text
        // keeps its layout params unchanged.
        if (mTvContent.getMeasuredHeight() > oneThirdHeight) {
            mMaxHeight = oneThirdHeight;
            // The cast requires tv_content's parent in dialog_run_first to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int t1 = Tools.dip2px(mContext, 40);
            int t2 = Tools.dip2px(mContext, 45);
            layoutParams.height = oneThirdHeight - t1 - t2;
            mTvContent.setLayoutParams(layoutParams);
        }
    }

    public AlertTigDialog setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        return this;
    }

    public AlertTigDialog setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public AlertTigDialog setContent(String mContent) {
        isStrContent = true;
        this.mContent = mContent;
        return this;
    }

    public AlertTigDialog setContentGravity(boolean isCenter) {
        isContentCenter = isCenter;
        return this;
    }

    public AlertTigDialog setContent(SpannableStringBuilder spannableStringBuilder) {
        isStrContent = false;
        this.mSpannableStringBuilder = spannableStringBuilder;
        return this;
    }

    public AlertTigDialog setTxtCancel(String mTxtCancel) {
        this.mTxtCancel = mTxtCancel;
        return this;
    }

    public AlertTigDialog setTxtCancelCol(int  col) {
        this.mTxtCancelCol = col;
        return this;
    }

    public AlertTigDialog setTxtSure(String mTxtSure) {
        this.mTxtSure = mTxtSure;
        return this;
    }

    public AlertTigDialog setTxtSureBackground(int background) {
        this.mBgSure = background;
        return this;
    }

    private void initData() {
        // A blank title hides the title view and turns view mV transparent instead of giving it
        // the cl_e8e8e8 color.
        if (StringUtil.isBlank(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
            mV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cl_00000000));
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cl_e8e8e8));
            mTvTitle.setText(mTitle);
        }

        if (isStrContent) {
            mTvContent.setText(mContent);
        } else {
            // Span bodies switch to LinkMovementMethod, which still scrolls, so that clickable
            // spans respond to taps; it replaces the method set in initView.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setText(mSpannableStringBuilder);
        }
        // Gravity is only ever set to centre and never reset, so when the flag is false the
        // layout's gravity applies.
        if (isContentCenter) {
            mTvContent.setGravity(Gravity.CENTER);
        }
        mTvDisagree.setText(mTxtCancel);
        mTvAgree.setText(mTxtSure);
        if (mBgSure != 0) {
            mTvAgree.setBackground(ContextCompat.getDrawable(mContext, mBgSure));
        }
        if (mTxtCancelCol != 0) {
            mTvDisagree.setTextColor(mTxtCancelCol);
        }
        // Runs last so that the measurement sees the final text and gravity.
        setHeight();
    }
}
