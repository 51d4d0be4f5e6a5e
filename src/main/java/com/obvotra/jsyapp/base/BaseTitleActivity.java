/*
 * Activity base that wraps every subclass layout in a shared title frame. getLayoutId() returns
 * the title layout, so BaseActivity.onCreate installs the frame first. baseTitleView() then
 * inflates the layout id returned by the no-argument setContentView() into fl_content and caches
 * the frame's left, title and right views. The setters that follow only show, hide, label or wire
 * those cached views, so they work only after baseTitleView() has run, from initView() onward.
 */
package com.obvotra.jsyapp.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.Utils;

/**
 * Activity基类
 */
public abstract class BaseTitleActivity<T> extends BaseActivity<T> {
    /**
     * Root of the subclass content, inflated in baseTitleView() and placed inside fl_content.
     */
    View mView;

    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private RelativeLayout rlBg;
    private View vTop;
    private View mVTop10;

    @Override
    protected void baseTitleView() {
        // setContentView() here is the abstract no-argument overload that returns the subclass
        // layout id, not the platform method.
        inflateContent(setContentView());
    }

    /**
     * Runs after the title layout is set, so findViewById finds both fl_content and the frame's
     * views. Every field below stays null until this runs.
     */
    private void inflateContent(int id) {
        mView = View.inflate(this, id, null);

        FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_content);
        flContent.addView(mView);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        rlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        rlRight = (RelativeLayout) findViewById(R.id.rl_right);
        vTop = findViewById(R.id.v_top);
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
        mVTop10 = findViewById(R.id.v_top_10);
    }

    public abstract int setContentView();

    /**
     * colorId is a color resource id. It is resolved for the title background and passed to
     * setStatusBar with the light flag false, so the status bar matches the title.
     */
    protected void setTitleBg(int colorId) {
        rlBg.setBackgroundColor(getResources().getColor(colorId));
        setStatusBar(getResources().getColor(colorId), false);
    }

    public void showV10(boolean isShow) {
        if (isShow) {
            mVTop10.setVisibility(View.VISIBLE);
        } else {
            mVTop10.setVisibility(View.GONE);
        }
    }


    /**
     * Each default left handler closes the screen only when Utils.isFastClick() returns true for
     * that tap.
     */
    protected void setLeft() {
        rlLeft.setVisibility(View.VISIBLE);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    closeActivity();
            }
        });
    }

    protected void setLeft(int drawable) {
        rlLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageDrawable(getResources().getDrawable(drawable));
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    closeActivity();
            }
        });
    }

    /**
     * false leaves the left area as it is; it does not hide it.
     */
    protected void setLeft(boolean b) {
        if (b){
            rlLeft.setVisibility(View.VISIBLE);
            rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick())
                        closeActivity();
                }
            });
        }
    }

    protected void setLeft(View.OnClickListener onClickListener) {
        rlLeft.setVisibility(View.VISIBLE);
        rlLeft.setOnClickListener(onClickListener);

    }

    /**
     * Shows text in place of the left icon, with the same closing handler.
     */
    protected void setLeftTv(String text) {
        rlLeft.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    closeActivity();
            }
        });
    }

    protected void setViewHit() {
        vTop.setVisibility(View.GONE);
    }

    protected void setTitleVOrG(boolean isShow) {
        if (isShow)
            rlBg.setVisibility(View.VISIBLE);
        else {
            rlBg.setVisibility(View.GONE);
        }
    }

    protected void setTitleClickListener(View.OnClickListener onClickListener) {
        tvTitle.setOnClickListener(onClickListener);
    }

    /**
     * pos picks the side in setCompoundDrawables order: 1 left, 2 top, 3 right, 4 bottom, and any
     * other value changes nothing. Bounds come from the drawable's minimum size because
     * setCompoundDrawables draws with the bounds already set. For example, pos 3 puts the icon to
     * the right of the title text.
     */
    protected void setTitleDrawable(int pos, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (pos) {
            case 1:
                tvTitle.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                tvTitle.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                tvTitle.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                tvTitle.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    protected void setTitle(String title, int color) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(color);
        tvTitle.setText(title);
    }



    protected void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }


    /**
     * Text wins when isText and isImage are both true. With neither set, the right area is shown
     * with only its listener. Views made visible earlier are not hidden again.
     */
    protected void setRight(boolean isText, boolean isImage, String text, int icon, View.OnClickListener onClickListener) {
        rlRight.setVisibility(View.VISIBLE);
        if (isText) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
        } else if (isImage) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(icon);
        }
        rlRight.setOnClickListener(onClickListener);
    }

    /**
     * Only hides; true leaves the right area unchanged.
     */
    protected void setRight(boolean right) {
        if (!right) {
            rlRight.setVisibility(View.GONE);
        }
    }

    protected void setRightText(String text, String title, View.OnClickListener onClickListener) {
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        rlRight.setOnClickListener(onClickListener);
    }

    /**
     * Changes the text only; the right area stays hidden unless another setter has shown it.
     */
    protected void setRightText(String text) {
        tvRight.setText(text);
    }


    protected void setRightImg(int drawableRes, View.OnClickListener onClickListener) {
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(drawableRes);
        rlRight.setOnClickListener(onClickListener);
    }

    /**
     * All subclasses share this frame layout; their own content comes from setContentView()
     * instead.
     */
    @Override
    public int getLayoutId() {
        return R.layout.title;
    }


}
