/*
 * Shows an order list as two tabs, each backed by its own fragment in a ViewPager. initData sets
 * the title bar and then calls initTabs. initTabs fills titles and fragments in the same order, so
 * index 0 and index 1 of each list belong together, hands both lists to the pager adapter and
 * finally links the tab bar to the pager.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.DaiFaHuoFragment;
import com.obvotra.jsyapp.fragment.YiFaHuoFragment;

import java.util.ArrayList;

public class FoodsOrderActivity extends BaseTitleActivity {

    private TabLayout tabGzsqjl;
    private ViewPager vpContent;
    private XiaoxiFragmentPagerAdapter adapter;
    private DaiFaHuoFragment daiFaHuoFragment;
    private YiFaHuoFragment yiFaHuoFragment;
    /**
     * initTabs appends to these lists without clearing them, so it relies on being called only
     * once, from initData.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }

    @Override
    public void initView() {
        tabGzsqjl = (TabLayout) findViewById(R.id.tab);
        vpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("订单列表");
        initTabs();
    }


    private void initTabs() {
        titles.add("待发货");
        titles.add("已发货");
        // setupWithViewPager later rebuilds the tabs from the adapter's page titles. The labels
        // shown therefore come from what the adapter returns for titles, not from these addTab
        // calls.
        tabGzsqjl.addTab(tabGzsqjl.newTab().setText(titles.get(0)));
        tabGzsqjl.addTab(tabGzsqjl.newTab().setText(titles.get(1)));

        daiFaHuoFragment = new DaiFaHuoFragment();
        fragments.add(daiFaHuoFragment);
        yiFaHuoFragment = new YiFaHuoFragment();
        fragments.add(yiFaHuoFragment);
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpContent.setAdapter(adapter);
        // The pager's adapter must be set before this link is made, or there are no pages for the
        // tabs to follow.
        tabGzsqjl.setupWithViewPager(vpContent);

    }

}
