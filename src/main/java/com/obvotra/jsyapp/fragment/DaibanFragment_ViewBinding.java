/*
 * Connects DaibanFragment's view fields to views in a given root. The constructor looks up five
 * views by id and assigns them to the fragment, and it attaches a debounced click listener to
 * rl_right that calls target.onClick(). unbind nulls those fields, detaches the listener and
 * forgets the target, so it can run only once.
 */
package com.obvotra.jsyapp.fragment;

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

public class DaibanFragment_ViewBinding implements Unbinder {
  private DaibanFragment target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View rlRightClickView;

  @UiThread
  public DaibanFragment_ViewBinding(final DaibanFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Butter Knife's findRequiredView throws if the root has no view with this id, naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaibanFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rlRight = null;

    // Detaches the listener so the view no longer holds a reference to the fragment.
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
  }
}
