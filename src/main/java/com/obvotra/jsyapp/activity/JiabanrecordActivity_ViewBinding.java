/*
 * Finds the activity's views by resource id, stores them in its fields, and routes clicks on the
 * month selector to onClick. The one-argument constructor uses the window's decor view as the
 * search root. Each required lookup fails at bind time if its view is missing. unbind clears the
 * fields and the click listener, and may be called only once.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiabanrecordActivity_ViewBinding implements Unbinder {
  private JiabanrecordActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View llSelWcDateClickView;

  @UiThread
  public JiabanrecordActivity_ViewBinding(JiabanrecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiabanrecordActivity_ViewBinding(JiabanrecordActivity target, View source) {
    this.target = target;

    target.mTvWcRecordSelTime = Utils.findRequiredViewAsType(source, R.id.tv_wc_record_sel_time, "field 'mTvWcRecordSelTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sel_wc_date, "field 'mLlSelWcDate' and method 'onClick'");
    target.mLlSelWcDate = Utils.castView(view, R.id.ll_sel_wc_date, "field 'mLlSelWcDate'", RelativeLayout.class);
    llSelWcDateClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiabanrecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWcRecordSelTime = null;
    target.mLlSelWcDate = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    llSelWcDateClickView.setOnClickListener(null);
    llSelWcDateClickView = null;
  }
}
