/*
 * Binds ZhaobiaojianxunActivity's list and refresh layout fields to their views, and clears both
 * fields again on unbind.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhaobiaojianxunActivity_ViewBinding implements Unbinder {
  private ZhaobiaojianxunActivity target;

  public ZhaobiaojianxunActivity_ViewBinding(ZhaobiaojianxunActivity target) {
    // Searches the window's decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaobiaojianxunActivity_ViewBinding(ZhaobiaojianxunActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type; the string names
    // the field in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaobiaojianxunActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
