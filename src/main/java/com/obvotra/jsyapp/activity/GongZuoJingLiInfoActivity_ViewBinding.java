package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;

public class GongZuoJingLiInfoActivity_ViewBinding implements Unbinder {
    private GongZuoJingLiInfoActivity target;

    public GongZuoJingLiInfoActivity_ViewBinding(GongZuoJingLiInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GongZuoJingLiInfoActivity_ViewBinding(GongZuoJingLiInfoActivity target, View source) {
        this.target = target;


        target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
        target.tv_time_star = Utils.findRequiredViewAsType(source, R.id.tv_time_star, "field 'tv_time_star'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
        target.tv_zhiyezhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhiyezhuangtai, "field 'tv_zhiyezhuangtai'", TextView.class);
        target.tv_bumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tv_bumen'", TextView.class);
        target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
        target.rl_zhiyezhuangtai = Utils.findRequiredViewAsType(source, R.id.rl_zhiyezhuangtai, "field 'rl_zhiyezhuangtai'", RelativeLayout.class);
        target.rl_bumen = Utils.findRequiredViewAsType(source, R.id.rl_bumen, "field 'rl_bumen'", RelativeLayout.class);
        target.ll_neirong = Utils.findRequiredViewAsType(source, R.id.ll_neirong, "field 'll_neirong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GongZuoJingLiInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_gongsi = null;
        target.tv_time_star = null;
        target.tv_time_end = null;
        target.tv_zhiwei = null;
        target.tv_zhiyezhuangtai = null;
        target.tv_bumen = null;
        target.tv_neirong = null;
        target.rl_zhiyezhuangtai = null;
        target.rl_bumen = null;
        target.ll_neirong = null;
    }
}
