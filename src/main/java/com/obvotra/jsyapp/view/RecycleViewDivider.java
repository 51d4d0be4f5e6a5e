package com.obvotra.jsyapp.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvotra.jsyapp.widget.DefaultDividerItem;

/**
 * A solid divider of the given thickness (px) and colour after every item of a linear list of the
 * given LinearLayoutManager orientation.
 */
public class RecycleViewDivider extends DefaultDividerItem {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // a vertical list gets horizontal lines (DefaultDividerItem's 0), the last item too
        super(context, orientation == LinearLayoutManager.VERTICAL ? 0 : 1, dividerHeight, dividerColor, true);
    }
}
