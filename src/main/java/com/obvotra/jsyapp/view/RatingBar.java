/*
 * Draws five stars side by side, each as a grey star with a clipped amber copy over it, so the
 * value set by setStar fills stars from left to right. The star size comes from the view height,
 * gaps are a quarter of a star, and the measured default is 16 dp per star.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a review score (0–5, halves and other fractions filled in part).
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Score, kept within 0–5 by setStar.
     */
    private float mStarValue;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFullPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStar(float star) {
        mStarValue = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted size is five 16 dp stars plus four gaps, e.g. at density 2: 32 px stars and 8 px
        // gaps give 192 px wide; resolveSize lets the parent's spec override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        setMeasuredDimension(resolveSize(size * STAR_COUNT + gap * (STAR_COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        float gap = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            starPath(left, size);
            canvas.drawPath(mStar, mEmptyPaint);
            // Portion of star i to fill: with a value of 3.5, stars 0–2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mStarValue - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's box paints only that fraction in the
                // full colour.
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(mStar, mFullPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float size) {
        mStar.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points alternating outer and inner radius, 36 degrees apart, starting at the top (90
        // degrees); y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
