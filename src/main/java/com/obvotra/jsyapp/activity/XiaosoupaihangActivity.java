/*
 * Shows three ranking fragments as pages of a ViewPager tied to a TabLayout. initView finds the
 * two views, and initData sets the title and calls initTabs. initTabs fills the titles and
 * fragments lists in the same order, so the title at each index names the fragment at that index.
 * It then hands both lists to a pager adapter and links the tabs to the pager.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.DanpinmailipaihFragment;
import com.obvotra.jsyapp.fragment.XiaosoudanweimlphFragment;
import com.obvotra.jsyapp.fragment.XiaosoupaihFragment;

import java.util.ArrayList;

/**
 * 销售排行
 */
public class XiaosoupaihangActivity extends BaseTitleActivity {
    private TabLayout mTabJhzk;
    private XiaosoupaihFragment mXiaosoupaihFragment;
    private XiaoxiFragmentPagerAdapter adapter;
    private ViewPager mVpContent;
    private XiaosoudanweimlphFragment mXiaosoudanweimlphFragment;
    private DanpinmailipaihFragment mDanpinmailipaihFragment;
    /**
     * Parallel to titles: the entry at each index is the page that the title at the same index
     * names, and both go to the adapter.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();


    @Override
    public void initView() {
        mTabJhzk = (TabLayout) findViewById(R.id.tab_jhzk);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("销售排行");
        initTabs();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jinhuostate;
    }

    private void initTabs(){
        titles.add("单品毛利排行");
        titles.add("销量排行");
        titles.add("销售单位毛利排行");
        // setupWithViewPager later rebuilds the tab strip from the adapter, so the tabs added by
        // hand here are replaced then.
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(0)));
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(1)));
        mTabJhzk.addTab(mTabJhzk.newTab().setText(titles.get(2)));
        mDanpinmailipaihFragment = new DanpinmailipaihFragment();
        fragments.add(mDanpinmailipaihFragment);
        mXiaosoupaihFragment = new XiaosoupaihFragment();
        fragments.add(mXiaosoupaihFragment);
        mXiaosoudanweimlphFragment = new XiaosoudanweimlphFragment();
        fragments.add(mXiaosoudanweimlphFragment);
        // Built with the support fragment manager and the two parallel lists, which must hold the
        // same number of entries.
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles,fragments);

        mVpContent.setAdapter(adapter);
        // Called after setAdapter, so the tabs are built from the pager's adapter and follow page
        // swipes.
        mTabJhzk.setupWithViewPager(mVpContent);
    }
}
