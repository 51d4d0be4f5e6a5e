/*
 * Binds HuoDongActivity's rvList and refreshLayout fields to the views with ids rv_list and
 * refreshLayout, searched under the window's decor view when no root is given. unbind clears both
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongActivity_ViewBinding implements Unbinder {
    private HuoDongActivity target;

    @UiThread
    public HuoDongActivity_ViewBinding(HuoDongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuoDongActivity_ViewBinding(HuoDongActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HuoDongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
