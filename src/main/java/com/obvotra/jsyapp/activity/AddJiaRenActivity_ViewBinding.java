/*
 * Wires an AddJiaRenActivity to its layout. The constructor finds five input and label views by id
 * and stores them in the activity's fields. It then routes clicks on three row views to the
 * activity's single onClick, which tells them apart by view id. unbind undoes all of this and may
 * run only once.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.ClearEditText;

public class AddJiaRenActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so a second call can be detected.
   */
  private AddJiaRenActivity target;

  /**
   * Row views are stored only so unbind can detach their click listeners.
   */
  private View viewRlGuanxi;

  private View viewRlSex;

  private View viewRlSure;

  public AddJiaRenActivity_ViewBinding(AddJiaRenActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddJiaRenActivity_ViewBinding(final AddJiaRenActivity target, View source) {
    this.target = target;

    View view;
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", ClearEditText.class);
    target.ed_danwei = Utils.findRequiredViewAsType(source, R.id.ed_danwei, "field 'ed_danwei'", ClearEditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", ClearEditText.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // Throws if the layout lacks this id, naming the onClick use in the message.
    view = Utils.findRequiredView(source, R.id.rl_guanxi, "method 'onClick'");
    viewRlGuanxi = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onClick'");
    viewRlSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddJiaRenActivity target = this.target;
    // A repeated unbind fails here before touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_danwei = null;
    target.ed_phone = null;
    target.tv_guanxi = null;
    target.tv_sex = null;

    viewRlGuanxi.setOnClickListener(null);
    viewRlGuanxi = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlSure.setOnClickListener(null);
    viewRlSure = null;
  }
}
