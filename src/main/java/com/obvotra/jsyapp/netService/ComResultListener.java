/*
 * Provides a default ShowToastLoadingRes that always asks for progress and toasts. Subclasses
 * supply success(). Server error messages are shown as toasts unless they match a filtered set.
 * Stream errors are logged, hide progress and show a fixed toast.
 */
package com.obvotra.jsyapp.netService;

import android.util.Log;

import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.utils.L;

public abstract class ComResultListener<T> implements ShowToastLoadingRes<T> {

    private Viewable viewable;
    private static final String TAG = "ComResultListener";

    public ComResultListener(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public void error(int code, String msg) {
        // Null, empty, the literal "null", "no more" and two fixed server messages are silenced.
        // Any other message is shown as a toast while isToast() returns true.
        if (msg == null || msg.length() == 0 || "null".equals(msg) || "open_id\u4e0d\u5b58\u5728\uff01".equals(msg) || "no more".equals(msg) || "\u4f01\u4e1a\u5e01\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c".equals(msg)) {
            return;
        }
        if (isToast()) {
            viewable.showToast(msg);
        }
    }

    @Override
    public void errorHandle(Throwable t) throws Exception {
        t.printStackTrace();
        L.e("----\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38-----" + t.toString() + "----\u5f02\u5e38\u539f\u56e0----" + t.getMessage());
        if (isLoading()) {
            viewable.hideProgress();
        }
        if (isToast()) {
            Log.e(TAG, "errorHandle: \u670d\u52a1\u5668\u5f02\u5e38");
            viewable.showToast("\u670d\u52a1\u5668\u5f02\u5e38");
        }
    }
}
