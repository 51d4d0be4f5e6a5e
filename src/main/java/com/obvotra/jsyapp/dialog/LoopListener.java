/*
 * Selection callback that DatePickerDialog sets on its LoopView wheels via setListener.
 */
package com.obvotra.jsyapp.dialog;

public interface LoopListener {
    public void onItemSelect(int item);
}
