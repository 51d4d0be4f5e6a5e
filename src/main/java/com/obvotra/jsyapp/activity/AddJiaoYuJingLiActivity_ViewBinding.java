/*
 * Wires an AddJiaoYuJingLiActivity to its layout. The constructor finds the three text inputs and
 * the label, counter and image views by id and stores them in the activity's fields. It also
 * routes clicks on two time labels, the image, the delete icon and two rows to the activity's
 * single onClick, which branches on view id. unbind clears the fields and listeners and may run
 * only once.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.ClearEditText;

public class AddJiaoYuJingLiActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so a second call is rejected.
   */
  private AddJiaoYuJingLiActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewTvTimeStar;

  private View viewTvTimeEnd;

  private View viewIvImage;

  private View viewIvDel;

  private View viewRlXueli;

  private View viewRlSure;

  public AddJiaoYuJingLiActivity_ViewBinding(AddJiaoYuJingLiActivity target) {
    // Without an explicit root, lookups use the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddJiaoYuJingLiActivity_ViewBinding(final AddJiaoYuJingLiActivity target, View source) {
    this.target = target;

    View view;
    target.ed_school = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'ed_school'", ClearEditText.class);
    target.ed_zhuanye = Utils.findRequiredViewAsType(source, R.id.ed_zhuanye, "field 'ed_zhuanye'", ClearEditText.class);
    target.ed_jingli = Utils.findRequiredViewAsType(source, R.id.ed_jingli, "field 'ed_jingli'", ClearEditText.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    // This view is looked up once and serves two uses: it is cast into the activity's field and
    // given a click listener. The message names both uses, so a missing or wrongly typed view
    // reports which one failed.
    view = Utils.findRequiredView(source, R.id.tv_time_star, "field 'tv_time_star' and method 'onClick'");
    target.tv_time_star = Utils.castView(view, R.id.tv_time_star, "field 'tv_time_star'", TextView.class);
    viewTvTimeStar = view;
    // The debouncing listener ignores rapid repeat clicks, so a single tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    viewTvTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The counter is bound as a field only and gets no click listener.
    target.tv_jingli_num = Utils.findRequiredViewAsType(source, R.id.tv_jingli_num, "field 'tv_jingli_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows get click listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.rl_xueli, "method 'onClick'");
    viewRlXueli = view;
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
    AddJiaoYuJingLiActivity target = this.target;
    // Fails fast on a repeated unbind before touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_school = null;
    target.ed_zhuanye = null;
    target.ed_jingli = null;
    target.tv_xueli = null;
    target.tv_time_star = null;
    target.tv_time_end = null;
    target.tv_jingli_num = null;
    target.iv_image = null;
    target.iv_del = null;

    // Detaching each listener drops the view's reference back to the activity.
    viewTvTimeStar.setOnClickListener(null);
    viewTvTimeStar = null;
    viewTvTimeEnd.setOnClickListener(null);
    viewTvTimeEnd = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewRlXueli.setOnClickListener(null);
    viewRlXueli = null;
    viewRlSure.setOnClickListener(null);
    viewRlSure = null;
  }
}
