/*
 * Shows the read-list held by the hosting JiesourenActivity, taking it directly from
 * activity.dataBean with no network request and no refresh. initView binds the views. initData
 * builds the adapter over that list and shows either the list or the empty placeholder.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiesourenActivity;
import com.obvotra.jsyapp.adapter.JsrYAdapter;
import com.obvotra.jsyapp.base.BaseFragment;

public class YiDuRenFragment extends BaseFragment {
    private RecyclerView rvList;
    private RelativeLayout rlQueShengYe;
    private JsrYAdapter jsrYAdapter;
    LinearLayoutManager layoutManager;
    @Override
    public int getLayoutId() {
        return R.layout.nd_fragment;
    }

    @Override
    public void initView(View view) {
        rlQueShengYe=(RelativeLayout)view.findViewById(R.id.rl_que_sheng_ye);
        rvList=(RecyclerView)view.findViewById(R.id.rv_list);

    }

    @Override
    public void initData() {
        // The cast requires this fragment to be hosted by JiesourenActivity whose dataBean is
        // already populated; any other host fails here.
        JiesourenActivity activity =(JiesourenActivity) getActivity();
        // The adapter receives the activity's list object itself, so the two share the same data.
        jsrYAdapter = new JsrYAdapter(this,activity.dataBean.getYidulist());
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(jsrYAdapter);

        // Exactly one of the placeholder and the list is visible: for example, 0 entries shows the
        // placeholder and 3 entries shows the list.
        if (activity.dataBean.getYidulist().size()>0){
            rlQueShengYe.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }else {
            rlQueShengYe.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }


    }
}
