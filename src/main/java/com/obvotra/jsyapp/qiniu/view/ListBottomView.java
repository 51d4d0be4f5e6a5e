/*
 * Wraps one sideways RecyclerView that the constructor builds through init(); the caller then
 * hands its adapter to init(adapter), which works only after construction because the list exists
 * from then on.
 */
package com.obvotra.jsyapp.qiniu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The panel with a sideways list, e.g. the filters. */
public class ListBottomView extends BaseBottomView {
    private RecyclerView mList;

    public ListBottomView(Context context) {
        this(context, null);
    }

    public ListBottomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    /**
     * Returning false leaves ViewOperator's preview at full scale while this panel shows.
     */
    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    @Override
    protected void init() {
        mList = new RecyclerView(getContext());
        mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(RecyclerView.Adapter<?> adapter) {
        mList.setAdapter(adapter);
    }
}
