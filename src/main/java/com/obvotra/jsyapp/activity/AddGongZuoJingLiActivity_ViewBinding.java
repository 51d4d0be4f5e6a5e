/*
 * Connects the activity's fields to views in its layout. It routes clicks on the two date labels,
 * the employment-type row and the confirm row to the activity's onClick. The click targets are
 * also kept here so unbind can detach their listeners and drop every reference to the activity's
 * views.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.ClearEditText;

public class AddGongZuoJingLiActivity_ViewBinding implements Unbinder {
  private AddGongZuoJingLiActivity target;

  private View viewTvTimeStar;

  private View viewTvTimeEnd;

  private View viewRlZhiyezhuangtai;

  private View viewRlSure;

  public AddGongZuoJingLiActivity_ViewBinding(AddGongZuoJingLiActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddGongZuoJingLiActivity_ViewBinding(final AddGongZuoJingLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ed_gongsi = Utils.findRequiredViewAsType(source, R.id.ed_gongsi, "field 'ed_gongsi'", ClearEditText.class);
    target.ed_bumen = Utils.findRequiredViewAsType(source, R.id.ed_bumen, "field 'ed_bumen'", ClearEditText.class);
    target.ed_neirong = Utils.findRequiredViewAsType(source, R.id.ed_neirong, "field 'ed_neirong'", ClearEditText.class);
    target.ed_zhiwei = Utils.findRequiredViewAsType(source, R.id.ed_zhiwei, "field 'ed_zhiwei'", ClearEditText.class);
    target.tv_zhiyezhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhiyezhuangtai, "field 'tv_zhiyezhuangtai'", TextView.class);
    // These views are both a field and a click target, so each is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_time_star, "field 'tv_time_star' and method 'onClick'");
    target.tv_time_star = Utils.castView(view, R.id.tv_time_star, "field 'tv_time_star'", TextView.class);
    viewTvTimeStar = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest
    // to onClick.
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
    // This row has no field in the activity; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_zhiyezhuangtai, "method 'onClick'");
    viewRlZhiyezhuangtai = view;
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
    AddGongZuoJingLiActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_gongsi = null;
    target.ed_bumen = null;
    target.ed_neirong = null;
    target.ed_zhiwei = null;
    target.tv_zhiyezhuangtai = null;
    target.tv_time_star = null;
    target.tv_time_end = null;
    target.tv_jingli_num = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewTvTimeStar.setOnClickListener(null);
    viewTvTimeStar = null;
    viewTvTimeEnd.setOnClickListener(null);
    viewTvTimeEnd = null;
    viewRlZhiyezhuangtai.setOnClickListener(null);
    viewRlZhiyezhuangtai = null;
    viewRlSure.setOnClickListener(null);
    viewRlSure = null;
  }
}
