/*
 * Variant of the title-frame activity with a back icon, an image background and a right action
 * that is either text or an image. getLayoutId() supplies the title_zhdj frame, and
 * baseTitleView() inflates the subclass layout from setContentView() into fl_content, caches the
 * frame's views and makes the status bar transparent over the title. The setters change those
 * cached views, so they work only after that point.
 */
package com.obvotra.jsyapp.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

/**
 * Activity基类
 */
public abstract class BaseTitleZhdjActivity<T> extends BaseActivity<T> {
    View mView;
    private View mRlTitle;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRightClick;
    private ImageView mIvRightClick;
    private ImageView mIvBg;
    private RelativeLayout mRl;
    private View mVTop;

    @Override
    protected void baseTitleView() {
        inflateContent(setContentView());
    }

    private void inflateContent(int id) {
        mView = View.inflate(this, id, null);

        FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_content);
        flContent.addView(mView);

        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRightClick = (TextView) findViewById(R.id.tv_right_click);
        mIvRightClick = (ImageView) findViewById(R.id.iv_right_click);
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mRl = (RelativeLayout) findViewById(R.id.rl);
        mVTop = findViewById(R.id.v_top);
        // Runs after BaseActivity.onCreate has colored the status bar, so this fully transparent
        // setting (alpha 0) replaces that color, with the title row passed as the view to offset
        // below the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, mRlTitle);
    }

    public abstract int setContentView();

    /**
     * drawable is an image resource shown in iv_bg, not a color as in BaseTitleActivity.
     */
    protected void setTitleBg(int drawable) {
        mIvBg.setImageResource(drawable);
    }


    protected void setLeft() {
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    closeActivity();
            }
        });
    }

    protected void isShowTitle(boolean isShow) {
        if (isShow) {
            mRl.setVisibility(View.VISIBLE);
        } else {
            mRl.setVisibility(View.GONE);
        }
    }


    protected void setLeft(View.OnClickListener onClickListener) {
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(onClickListener);
    }

    protected void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * The two setRight overloads exclude each other: each hides the other kind of right view
     * before showing its own.
     */
    protected void setRight(String text, View.OnClickListener onClickListener) {
        mIvRightClick.setVisibility(View.GONE);
        mTvRightClick.setVisibility(View.VISIBLE);
        mTvRightClick.setText(text);
        mTvRightClick.setOnClickListener(onClickListener);
    }

    protected void setRight(int imageId, View.OnClickListener onClickListener) {
        mTvRightClick.setVisibility(View.GONE);
        mIvRightClick.setVisibility(View.VISIBLE);
        mIvRightClick.setImageResource(imageId);
        mIvRightClick.setOnClickListener(onClickListener);
    }

    /**
     * Only hides; false leaves the view as it is.
     */
    public void setHidTopV(boolean isHid) {
        if (isHid) {
            mVTop.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_zhdj;
    }


}
