/*
 * Binds the record screen's list and refresh layout from a source view into the activity's fields,
 * and clears them again on unbind.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BugSbRecordActivity_ViewBinding implements Unbinder {
  private BugSbRecordActivity target;

  public BugSbRecordActivity_ViewBinding(BugSbRecordActivity target) {
    // Without a source view, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BugSbRecordActivity_ViewBinding(BugSbRecordActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BugSbRecordActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
