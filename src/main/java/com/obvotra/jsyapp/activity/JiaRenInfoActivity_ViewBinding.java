/*
 * Looks up JiaRenInfoActivity's six bound view fields by id in a root view, which defaults to the
 * window's decor view, and casts each one to its declared type. No click listeners are registered.
 * unbind nulls those fields and clears the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class JiaRenInfoActivity_ViewBinding implements Unbinder {
  private JiaRenInfoActivity target;

  public JiaRenInfoActivity_ViewBinding(JiaRenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaRenInfoActivity_ViewBinding(JiaRenInfoActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout or its view has another type, the lookup fails with the
    // quoted field name in its message.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    target.ed_danwei = Utils.findRequiredViewAsType(source, R.id.ed_danwei, "field 'ed_danwei'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", TextView.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.rl_danwei = Utils.findRequiredViewAsType(source, R.id.rl_danwei, "field 'rl_danwei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JiaRenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_danwei = null;
    target.ed_phone = null;
    target.tv_guanxi = null;
    target.tv_sex = null;
    target.rl_danwei = null;
  }
}
