/*
 * Looks up the list screen's three views, stores them in the activity's fields and sends taps on
 * the add button to the activity's onClick; unbind reverses all of this.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiaoYuJingLiActivity_ViewBinding implements Unbinder {
  private JiaoYuJingLiActivity target;

  private View viewTvAdd;

  @UiThread
  public JiaoYuJingLiActivity_ViewBinding(JiaoYuJingLiActivity target) {
    // Without an explicit root, the activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoYuJingLiActivity_ViewBinding(final JiaoYuJingLiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_que_sheng_ye = Utils.findRequiredViewAsType(source, R.id.rl_que_sheng_ye, "field 'rl_que_sheng_ye'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // The add button is kept so that unbind can detach its listener.
    viewTvAdd = view;
    // DebouncingOnClickListener ignores repeat taps that come in quick succession, so one press
    // starts the add screen once.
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
    JiaoYuJingLiActivity target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.rl_que_sheng_ye = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
