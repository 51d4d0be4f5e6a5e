package com.obvotra.jsyapp.view;

import android.view.View;

/**
 * Tap on an item of the image grids and pickers.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View v);
}
