/*
 * Binds webView by id from the activity's decor view or from a given root, and unbind clears it,
 * throwing if called a second time.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class WebsActivity_ViewBinding implements Unbinder {

    private WebsActivity target;


    public WebsActivity_ViewBinding(WebsActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public WebsActivity_ViewBinding(WebsActivity target, View source) {
        this.target = target;


        // Throws if no WebView with this id exists in the root view.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);

    }

    @Override
    public void unbind() {
        WebsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;



        target.webView = null;
    }

}
