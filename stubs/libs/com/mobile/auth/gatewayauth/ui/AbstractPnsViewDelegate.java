// Stand-in for the Aliyun one-key login SDK
// (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate): wires up the views of a custom login-
// page layout once it is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
