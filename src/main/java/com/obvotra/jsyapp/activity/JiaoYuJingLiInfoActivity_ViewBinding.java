/*
 * Looks up the ten views of the record detail screen, stores them in the activity's fields and
 * clears them again in unbind. Unlike the list screen's binding, it attaches no click listeners.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class JiaoYuJingLiInfoActivity_ViewBinding implements Unbinder {
  private JiaoYuJingLiInfoActivity target;

  @UiThread
  public JiaoYuJingLiInfoActivity_ViewBinding(JiaoYuJingLiInfoActivity target) {
    // The window decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoYuJingLiInfoActivity_ViewBinding(JiaoYuJingLiInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required: the layout must contain all ten ids with the matching view types,
    // or binding throws before the screen can show anything.
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", TextView.class);
    target.tv_jingli = Utils.findRequiredViewAsType(source, R.id.tv_jingli, "field 'tv_jingli'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_time_star = Utils.findRequiredViewAsType(source, R.id.tv_time_star, "field 'tv_time_star'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_zhuanye = Utils.findRequiredViewAsType(source, R.id.rl_zhuanye, "field 'rl_zhuanye'", RelativeLayout.class);
    target.ll_jingli = Utils.findRequiredViewAsType(source, R.id.ll_jingli, "field 'll_jingli'", LinearLayout.class);
    target.ll_biyezheng = Utils.findRequiredViewAsType(source, R.id.ll_biyezheng, "field 'll_biyezheng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoYuJingLiInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once the bindings are no
    // longer in use.
    target.tv_school = null;
    target.tv_zhuanye = null;
    target.tv_jingli = null;
    target.tv_xueli = null;
    target.tv_time_star = null;
    target.tv_time_end = null;
    target.iv_image = null;
    target.rl_zhuanye = null;
    target.ll_jingli = null;
    target.ll_biyezheng = null;
  }
}
