/*
 * Fills the list and refresh-layout fields of CatelistActivity from a view tree and nulls them in
 * unbind. The one-argument constructor looks them up in the window's decor view, so it needs the
 * content already set. No listeners are attached.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CatelistActivity_ViewBinding implements Unbinder {
  private CatelistActivity target;

  public CatelistActivity_ViewBinding(CatelistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatelistActivity_ViewBinding(CatelistActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", SlideRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CatelistActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
