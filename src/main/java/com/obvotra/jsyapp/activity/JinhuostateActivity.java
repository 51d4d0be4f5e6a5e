/*
 * Builds a page with three tabs, each backed by a fragment, for the purchase status by month, by
 * year and by a chosen period. initData sets the title and calls initTabs, which fills the titles
 * and fragments lists in matching order. It then gives both lists to XiaoxiFragmentPagerAdapter
 * and links the TabLayout to the ViewPager.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.BenYearFragment;
import com.obvotra.jsyapp.fragment.BenmonthFragment;
import com.obvotra.jsyapp.fragment.SelecttimeFragment;

import java.util.ArrayList;

public class JinhuostateActivity extends BaseTitleActivity {
    private TabLayout mTabJhzk;
    private ViewPager mVpContent;
    private XiaoxiFragmentPagerAdapter adapter;
    private BenmonthFragment mBenmonthFragment;
    private BenYearFragment mBenYearFragment;
    private SelecttimeFragment mSelecttimeFragment;
    /**
     * Fragment at index i belongs to the title at the same index in titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_jinhuostate;
    }

    @Override
    public void initView() {
        mTabJhzk = (TabLayout) findViewById(R.id.tab_jhzk);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("进货状况");
        // initTabs appends to the lists, so it is meant to run once per screen.
        initTabs();
    }

    private void initTabs() {
        titles.add("本月");
        titles.add("本年");
        titles.add("时间段");
        // setupWithViewPager later removes these tabs and rebuilds them from the adapter.
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(0)));
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(1)));
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(2)));
        mBenmonthFragment = new BenmonthFragment();
        fragments.add(mBenmonthFragment);
        mBenYearFragment = new BenYearFragment();
        fragments.add(mBenYearFragment);
        mSelecttimeFragment = new SelecttimeFragment();
        fragments.add(mSelecttimeFragment);

        // The adapter gets both lists. Their order sets which fragment each tab shows.
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(adapter);
        // Links the tabs to the pager, so swiping and tab taps stay in step.
        mTabJhzk.setupWithViewPager(mVpContent);
    }
}
