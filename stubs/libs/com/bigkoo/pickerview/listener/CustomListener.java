// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener): wires up the
// app's own picker layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
