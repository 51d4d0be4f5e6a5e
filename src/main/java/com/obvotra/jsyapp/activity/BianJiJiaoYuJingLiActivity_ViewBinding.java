/*
 * Looks up the views of an education-experience edit screen inside a root view, stores them in the
 * activity's fields and gives six of them click listeners that all forward to the activity's
 * single onClick method. The constructor does every lookup and hookup at once, and unbind undoes
 * it in reverse: it nulls the activity's fields, then detaches each listener through the view
 * references kept here. Unbind may run only once per binding.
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

public class BianJiJiaoYuJingLiActivity_ViewBinding implements Unbinder {
  private BianJiJiaoYuJingLiActivity target;

  /**
   * Kept only so unbind can detach the listener later; rl_xueli and rl_sure have no field on the
   * activity, so these references are the only way back to them.
   */
  private View viewTvTimeStar;

  private View viewTvTimeEnd;

  private View viewIvImage;

  private View viewIvDel;

  private View viewRlXueli;

  private View viewRlSure;

  public BianJiJiaoYuJingLiActivity_ViewBinding(BianJiJiaoYuJingLiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BianJiJiaoYuJingLiActivity_ViewBinding(final BianJiJiaoYuJingLiActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the binding in that error message.
    target.ed_school = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'ed_school'", ClearEditText.class);
    target.ed_zhuanye = Utils.findRequiredViewAsType(source, R.id.ed_zhuanye, "field 'ed_zhuanye'", ClearEditText.class);
    target.ed_jingli = Utils.findRequiredViewAsType(source, R.id.ed_jingli, "field 'ed_jingli'", ClearEditText.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks the type
    // against the field.
    view = Utils.findRequiredView(source, R.id.tv_time_star, "field 'tv_time_star' and method 'onClick'");
    target.tv_time_star = Utils.castView(view, R.id.tv_time_star, "field 'tv_time_star'", TextView.class);
    viewTvTimeStar = view;
    // DebouncingOnClickListener calls doClick, so a quick second tap on any bound view is dropped
    // before it reaches onClick.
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
    // Bound for clicks only, so no activity field is set here.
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
    BianJiJiaoYuJingLiActivity target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_school = null;
    target.ed_zhuanye = null;
    target.ed_jingli = null;
    target.tv_xueli = null;
    target.tv_title = null;
    target.tv_time_star = null;
    target.tv_time_end = null;
    target.tv_jingli_num = null;
    target.iv_image = null;
    target.iv_del = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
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
