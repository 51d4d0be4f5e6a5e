/*
 * Binds JiaRenActivity's annotated view fields by id from a root view, which is the window's decor
 * view by default. Clicks on tv_add are routed to target.onClick through a
 * DebouncingOnClickListener. unbind clears those fields and the listener and works only once; a
 * second call throws IllegalStateException.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiaRenActivity_ViewBinding implements Unbinder {
  private JiaRenActivity target;

  private View viewTvAdd;

  public JiaRenActivity_ViewBinding(JiaRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaRenActivity_ViewBinding(final JiaRenActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_que_sheng_ye = Utils.findRequiredViewAsType(source, R.id.rl_que_sheng_ye, "field 'rl_que_sheng_ye'", RelativeLayout.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // tv_add is also kept as viewTvAdd so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JiaRenActivity target = this.target;
    // The target is nulled before the fields are cleared, so this guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.rl_que_sheng_ye = null;
    target.tv_title_top = null;
    target.tv_add = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
