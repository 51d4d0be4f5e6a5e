/*
 * Binds the activity's four view fields by id from a root view and sends clicks on the month row
 * to the activity's onClick; unbind clears the fields and removes that listener.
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

public class WaichurecordActivity_ViewBinding implements Unbinder {

    private WaichurecordActivity target;

    private View viewLlSelWcDate;

    public WaichurecordActivity_ViewBinding(WaichurecordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }


    public WaichurecordActivity_ViewBinding(final WaichurecordActivity target, View source) {
        this.target = target;


        // Throws if the id is missing or the view has another type; the text names the field in
        // that error.
        target.mTvWcRecordSelTime = Utils.findRequiredViewAsType(source, R.id.tv_wc_record_sel_time, "field 'mTvWcRecordSelTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_sel_wc_date, "field 'mLlSelWcDate' and method 'onClick'");
        target.mLlSelWcDate = Utils.castView(view, R.id.ll_sel_wc_date, "field 'mLlSelWcDate'", RelativeLayout.class);
        // Kept so unbind can remove the click listener.
        viewLlSelWcDate = view;
        // Drops clicks that come too soon after the previous one before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        WaichurecordActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;



        target.mTvWcRecordSelTime = null;
        target.mLlSelWcDate = null;
        target.mRvList = null;
        target.mRefreshLayout = null;

        viewLlSelWcDate.setOnClickListener(null);
        viewLlSelWcDate = null;

    }

}
