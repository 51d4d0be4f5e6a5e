/*
 * ButterKnife view binding for `WebsUnTitleActivity`: it finds the required `R.id.wv` view in the
 * source view (the window's decor view by default) and assigns it to `target.wv`. `unbind` clears
 * both the field and the stored target, and a second `unbind` throws `IllegalStateException`.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.tencent.smtt.sdk.WebView;

public class WebsUnTitleActivity_ViewBinding implements Unbinder {
  private WebsUnTitleActivity target;

  @UiThread
  public WebsUnTitleActivity_ViewBinding(WebsUnTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsUnTitleActivity_ViewBinding(WebsUnTitleActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsUnTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
