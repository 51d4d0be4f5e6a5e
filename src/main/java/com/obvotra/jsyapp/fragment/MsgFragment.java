/*
 * Shows a styled title over two tabs backed by a ViewPager2 whose pages are a NoDuFragment and a
 * YiDuFragment. initView finds the views and sets the title text. initData then builds the child
 * fragment list and calls tabVp, which installs a TabVpMsgAdapter and attaches a TabLayoutMediator
 * that labels each tab from the title array. initData uses mVPage2, so initView has to run first.
 * Each time the fragment resumes, the pager goes back to the first tab.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TabVpMsgAdapter;
import com.obvotra.jsyapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment {
    private static final String TAG = "MsgFragment";
    private TextView mTvTitle;
    private TabLayout mTabLayout;
    private ViewPager2 mVPage2;
    /**
     * Tab labels are indexed by page position, so this array needs at least as many entries as
     * mFragmentList, or onConfigureTab throws ArrayIndexOutOfBoundsException.
     */
    private String title[] = new String[]{"未读", "已读"};
    private List<Fragment> mFragmentList;


    public MsgFragment() {
    }


    public static MsgFragment newInstance() {
        MsgFragment fragment = new MsgFragment();
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        mVPage2 = (ViewPager2) rootView.findViewById(R.id.v_page2);
        setStatusbar();
        titleLan();

    }

    private void titleLan() {
        mTvTitle.setText("消息");
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setTextColor(getResources().getColor(R.color.cl_000000));
        mTvTitle.setTextSize(18);
    }

    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(NoDuFragment.newInstance());
        mFragmentList.add(YiDuFragment.newInstance());
        // Swiping is turned off, so the page changes only when a tab is selected.
        mVPage2.setUserInputEnabled(false);
        tabVp();

    }

    private void tabVp() {
        mVPage2.setAdapter(new TabVpMsgAdapter(getActivity(), mFragmentList));
        new TabLayoutMediator(mTabLayout, mVPage2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(title[position]);
            }
        }).attach();
        mVPage2.setSaveEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVPage2.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }
}
