/*
 * Fragment that shows one description string, passed in its arguments, in a single TextView.
 * onCreate reads the string and initData puts it into the view found by initView, so initView must
 * run first.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseFragment;

/**
 * 主任库存 详情
 */

public class KcinfoFragment extends BaseFragment {
    private static final String ARG_ZHKC_DESCIRBE = "zhkc_descirbe";
    private TextView mTvContentKcInfo;

    private String mDescribe;

    /**
     * Stores the text in the arguments Bundle so it is restored if the fragment is re-created.
     */
    public static KcinfoFragment newInstance(String descirbe) {
        KcinfoFragment fragment = new KcinfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ZHKC_DESCIRBE, descirbe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mDescribe stays null.
        if (getArguments() != null) {
            mDescribe = getArguments().getString(ARG_ZHKC_DESCIRBE);
        }
    }

    @Override
    public void initView(View view) {
     mTvContentKcInfo = (TextView) view. findViewById(R.id.tv_content_kc_info);

    }

    @Override
    public void initData() {

            mTvContentKcInfo.setText(mDescribe);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kcinfo;
    }
}
