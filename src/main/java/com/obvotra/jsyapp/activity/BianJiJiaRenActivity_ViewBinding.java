/*
 * ButterKnife binding for BianJiJiaRenActivity. The constructor looks up the five form views and
 * assigns them to the activity's fields, then attaches a debouncing click listener to each of the
 * three clickable rows, all forwarding to the activity's onClick. unbind reverses this by clearing
 * those fields and listeners.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.ClearEditText;

public class BianJiJiaRenActivity_ViewBinding implements Unbinder {
  private BianJiJiaRenActivity target;

  private View rlGuanxiView;

  private View rlSexView;

  private View rlSureView;

  /**
   * Binds against the activity's decor view, so the content view must already be set when this
   * constructor runs.
   */
  public BianJiJiaRenActivity_ViewBinding(BianJiJiaRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BianJiJiaRenActivity_ViewBinding(final BianJiJiaRenActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes binding fail here
    // rather than later when the field is used.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", ClearEditText.class);
    target.ed_danwei = Utils.findRequiredViewAsType(source, R.id.ed_danwei, "field 'ed_danwei'", ClearEditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", ClearEditText.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_guanxi, "method 'onClick'");
    rlGuanxiView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset, posted to the main
    // thread after the current click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onClick'");
    rlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BianJiJiaRenActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_danwei = null;
    target.ed_phone = null;
    target.tv_guanxi = null;
    target.tv_sex = null;

    // Removing the listeners drops their reference to the activity captured as target.
    rlGuanxiView.setOnClickListener(null);
    rlGuanxiView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
  }
}
