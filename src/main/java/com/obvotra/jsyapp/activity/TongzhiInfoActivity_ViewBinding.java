/*
 * Looks up the notice screen's time and content TextViews in a view tree and stores them in the
 * activity's fields. unbind clears those fields again. The one-argument constructor searches the
 * activity's whole window decor view.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class TongzhiInfoActivity_ViewBinding implements Unbinder {
  private TongzhiInfoActivity target;

  public TongzhiInfoActivity_ViewBinding(TongzhiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TongzhiInfoActivity_ViewBinding(TongzhiInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TongzhiInfoActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvContent = null;
  }
}
