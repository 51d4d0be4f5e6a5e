/*
 * Connects the activity's nine view fields to views in its layout by id and routes clicks on the
 * three rows rl_zhengzhi, rl_xueli and rl_sure to the activity's onClick. The constructor does all
 * lookups at once. unbind later clears the fields and detaches the listeners, using the three
 * stored row views.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.ClearEditText;

public class GeRenXinXiBianJiActivity_ViewBinding implements Unbinder {
  private GeRenXinXiBianJiActivity target;

  private View viewZhengzhi;

  private View viewXueli;

  private View viewSure;

  public GeRenXinXiBianJiActivity_ViewBinding(GeRenXinXiBianJiActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GeRenXinXiBianJiActivity_ViewBinding(final GeRenXinXiBianJiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that failure message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    target.tv_zhengjianhao = Utils.findRequiredViewAsType(source, R.id.tv_zhengjianhao, "field 'tv_zhengjianhao'", TextView.class);
    target.tv_minzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tv_minzu'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_mianmao = Utils.findRequiredViewAsType(source, R.id.tv_mianmao, "field 'tv_mianmao'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.ed_adress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'ed_adress'", ClearEditText.class);
    // The row views are kept in fields only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_zhengzhi, "method 'onClick'");
    viewZhengzhi = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so one tap on
    // confirm starts one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xueli, "method 'onClick'");
    viewXueli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeRenXinXiBianJiActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sex = null;
    target.tv_shengri = null;
    target.tv_zhengjianhao = null;
    target.tv_minzu = null;
    target.tv_phone = null;
    target.tv_mianmao = null;
    target.tv_xueli = null;
    target.ed_adress = null;

    viewZhengzhi.setOnClickListener(null);
    viewZhengzhi = null;
    viewXueli.setOnClickListener(null);
    viewXueli = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
