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

public class GongZuoJingLiActivity_ViewBinding implements Unbinder {
    private GongZuoJingLiActivity target;
    private View viewTvAdd;

    public GongZuoJingLiActivity_ViewBinding(GongZuoJingLiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GongZuoJingLiActivity_ViewBinding(final GongZuoJingLiActivity target, View source) {
        this.target = target;

        View view;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_que_sheng_ye = Utils.findRequiredViewAsType(source, R.id.rl_que_sheng_ye, "field 'rl_que_sheng_ye'", RelativeLayout.class);
        target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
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
        GongZuoJingLiActivity target = this.target;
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
