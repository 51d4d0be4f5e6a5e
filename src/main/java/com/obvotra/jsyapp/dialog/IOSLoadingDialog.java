/*
 * DialogFragment loading indicator with an optional hint line. It consumes the back key and can be
 * shown even after the host's state has been saved. The options are set through chained setters
 * before showing, and onCreateView applies them to the dialog window.
 */
package com.obvotra.jsyapp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvotra.jsyapp.R;

import java.lang.reflect.Field;

/**
 * 仿苹果加载圈，Dialog实现
 */

public class IOSLoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private boolean onTouchOutside = false;
    private String hintMsg = "";

    /**
     * Defaults to false, so outside touches do not cancel the dialog unless this is enabled.
     */
    public IOSLoadingDialog setOnTouchOutside(boolean touch) {
        onTouchOutside = touch;
        return this;
    }


    public IOSLoadingDialog setHintMsg(String msg) {
        // An empty msg is ignored and the previous hint is kept; a null msg throws
        // NullPointerException.
        if (!msg.isEmpty()) {
            hintMsg = msg;
        }
        return this;
    }


    /**
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * the same flags show() sets. It then adds the fragment with commitAllowingStateLoss, which
     * does not throw after onSaveInstanceState. If a field lookup fails, the stack trace is
     * printed and the transaction still runs.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawableResource(R.color.status_bar);
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        mDialog.getWindow().setDimAmount(0);
        // requestWindowFeature must run before the dialog's content is set, which is why it is
        // called here before the view is returned.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(onTouchOutside);
        View mView = inflater.inflate(R.layout.ios_dialog_loading, container);
        TextView mTxt = mView.findViewById(R.id.tv_ios_loading_dialog_hint);
        mTxt.setText(hintMsg);
        mDialog.setOnKeyListener(this);
        return mView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it never cancels the dialog; every other key
        // returns false and is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
