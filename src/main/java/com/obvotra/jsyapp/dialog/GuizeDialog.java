/*
 * Plain dialog that shows a title and content text inside a square box whose size comes from the
 * screen width. The title and content must be set before the dialog is first shown, because
 * onCreate copies them into the views once, through initData.
 */
package com.obvotra.jsyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Tools;

public class GuizeDialog extends Dialog {

    private int mWidth;
    private int mHeight;
    private Context mContext;
    private LinearLayout mLlGuizeHeight;
    private TextView mTvTitleDialog, mTvContentDialog;
    private String mTitle = "";
    private String mContent = "";

    public GuizeDialog(Context context) {
        super(context);
        mContext = context;
        mWidth = 0;
        mHeight = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guize);
        setCanceledOnTouchOutside(true);
        initView();
        initData();

    }

    protected void initView() {
        mLlGuizeHeight = findViewById(R.id.ll_guize_height);
        mTvTitleDialog = findViewById(R.id.tv_title_dialog);
        mTvContentDialog = findViewById(R.id.tv_content_dialog);
    }

    /**
     * 设置弹框宽高
     */
    private void setHeight() {
        // The width is the screen width minus 38 dp on each side. For example, if dip2px gives 114
        // px for 38 dp, a 1080 px screen yields 852 px. The height is then set to the same value,
        // making the box square.
        mWidth = Tools.getScreenWidth(mContext) - Tools.dip2px(mContext, 38) * 2;
        // This cast requires the box's parent to use FrameLayout params; any other parent type
        // throws ClassCastException.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mLlGuizeHeight.getLayoutParams();
        linearParams.width = mWidth;
        linearParams.height = mWidth;
        mLlGuizeHeight.setLayoutParams(linearParams);
    }

    /**
     * This takes a String, so it is a separate overload from Dialog.setTitle(CharSequence). It
     * only stores the text for the inner TextView and returns this so calls can be chained.
     */
    public GuizeDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public GuizeDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    private void initData() {
        mTvTitleDialog.setText(mTitle);
        mTvContentDialog.setText(mContent);

        setHeight();
    }
}
