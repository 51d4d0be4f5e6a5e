/*
 * Connects the verification activity to its layout. It looks up the card image, the three text
 * views and the info panel by id in a source view and assigns them to the activity's fields.
 * Clicks on the card image and the confirm button are routed to target.onClick. unbind clears
 * those fields and listeners, and it can run only once.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class ShiMingRenZhengActivity_ViewBinding implements Unbinder {
  private ShiMingRenZhengActivity target;

  private View ivShenfenzhengView;

  private View rlSureView;

  public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target) {
    // With no source view given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingRenZhengActivity_ViewBinding(final ShiMingRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng, "field 'ivShenfenzheng' and method 'onClick'");
    target.ivShenfenzheng = Utils.castView(view, R.id.iv_shenfenzheng, "field 'ivShenfenzheng'", ImageView.class);
    ivShenfenzhengView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvZjh = Utils.findRequiredViewAsType(source, R.id.tv_zjh, "field 'tvZjh'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onClick'");
    // The confirm button has no field on the activity; this reference is kept only so unbind can
    // remove its listener.
    rlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiMingRenZhengActivity target = this.target;
    // A second unbind throws, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShenfenzheng = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvZjh = null;
    target.llInfo = null;

    ivShenfenzhengView.setOnClickListener(null);
    ivShenfenzhengView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
  }
}
