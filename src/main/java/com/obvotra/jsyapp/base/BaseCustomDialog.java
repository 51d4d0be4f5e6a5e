/*
 * Base dialog built on the corners_dialog style: the constructor sets the layout from
 * getDialogLayout() and centers the window, and onCreate applies cancelability before calling
 * initView().
 */
package com.obvotra.jsyapp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.obvotra.jsyapp.R;

public abstract class BaseCustomDialog extends Dialog {

    public BaseCustomDialog(Context context) {
        super(context, R.style.corners_dialog);
        // Called from the constructor, before subclass field initializers run, so implementations
        // must return a fixed id rather than read their own fields.
        setContentView(getDialogLayout());
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(setDialogCancelable());
        initView();
    }

    /**
     * Cancelable by default; subclasses override this to return false.
     */
    protected boolean setDialogCancelable() {
        return true;
    }

    protected abstract int getDialogLayout();

    protected abstract void initView();
}
