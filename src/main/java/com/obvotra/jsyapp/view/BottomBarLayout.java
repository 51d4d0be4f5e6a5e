/*
 * Builds a horizontal row of equal-width tabs in code, one per addItem call. Each tab is a
 * vertical stack of an icon, with a badge in its corner, above a title. The Tab list holds each
 * tab's views and icon pair, mCurrentItem marks the selected tab, and show repaints one tab as
 * selected or not. A user tap goes through setCurrentItem and then the listener, while a direct
 * setCurrentItem call only changes the look. Tabs are only ever appended, so the index captured
 * for each tab stays valid.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs (MainActivity.mBottomBarLayout): an icon and a title per tab,
 * the selected one in the accent colour, and a red unread badge per tab. Tapping a tab selects it
 * and tells the listener.
 */
public class BottomBarLayout extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#3296FA");

    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * A value of -1 means no tab exists yet; addItem sets it to 0 when the first tab is added.
     */
    private int mCurrentItem = -1;
    private OnItemSelectedListener mListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the end; the first one added starts selected.
     */
    public void addItem(String title, int iconNormal, int iconSelected) {
        Context context = getContext();
        Tab tab = new Tab();
        tab.iconNormal = iconNormal;
        tab.iconSelected = iconSelected;

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, dp(5), 0, dp(5));

        FrameLayout iconBox = new FrameLayout(context);
        tab.icon = new ImageView(context);
        // The 24dp icon is centred in a 40 by 26dp box whose top-end corner holds the badge, so
        // the badge overlaps the icon's corner.
        iconBox.addView(tab.icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        tab.badge = new TextView(context);
        tab.badge.setTextColor(Color.WHITE);
        tab.badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tab.badge.setGravity(Gravity.CENTER);
        tab.badge.setMinWidth(dp(16));
        tab.badge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(dp(8));
        tab.badge.setBackground(red);
        tab.badge.setVisibility(GONE);
        iconBox.addView(tab.badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        item.addView(iconBox, new LayoutParams(dp(40), dp(26)));

        tab.title = new TextView(context);
        tab.title.setText(title);
        tab.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        item.addView(tab.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Taken before the tab is added, so it equals the tab's position in both mTabs and the
        // row.
        final int index = mTabs.size();
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing and does not notify the
                // listener.
                if (index != mCurrentItem) {
                    setCurrentItem(index);
                    if (mListener != null) {
                        mListener.onItemSelected(index);
                    }
                }
            }
        });
        mTabs.add(tab);
        // Zero width with weight 1 splits the row's width evenly among all tabs.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (mCurrentItem < 0) {
            mCurrentItem = 0;
        }
        // Every new tab is painted once here, so tabs after the first start with the normal icon
        // and colour.
        show(index, index == mCurrentItem);
    }

    /**
     * Selects the tab without telling the listener; the caller switches the page itself.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (mCurrentItem >= 0) {
            show(mCurrentItem, false);
        }
        mCurrentItem = index;
        show(index, true);
    }

    /**
     * Shows the unread count on a tab's badge: hidden at 0, "99+" above 99.
     */
    public void setUnread(int index, int count) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        TextView badge = mTabs.get(index).badge;
        // Zero and negative counts hide the badge, but the text is still set; a count of 150 shows
        // as "99+".
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void show(int index, boolean selected) {
        Tab tab = mTabs.get(index);
        tab.icon.setImageResource(selected ? tab.iconSelected : tab.iconNormal);
        tab.title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 5dp gives 13.75 +
        // 0.5 = 14.25, which is cast to 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class Tab {
        ImageView icon;
        TextView title;
        TextView badge;
        int iconNormal;
        int iconSelected;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
