/*
 * Hosts three report tabs in a ViewPager, each backed by its own fragment, and opens on the tab
 * index passed to startInstance. initData reads that index before initTabs builds the titles and
 * fragments lists in the same order and hands both to one pager adapter. The TabLayout is then
 * bound to the pager and the requested tab is selected.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.BugXiuFuJinDuFragment;
import com.obvotra.jsyapp.fragment.YanFaXiangMuJinDuFragment;
import com.obvotra.jsyapp.fragment.YuanGongGongZuoJinDuFragment;

import java.util.ArrayList;

/**
 * 研发报表
 */
public class YanFaBaoBiaoActivity extends BaseTitleActivity {

    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    private TabLayout mTab;
    private ViewPager mVpContent;

    private YanFaXiangMuJinDuFragment mYfxmjdFragment;//研发项目进度
    private YuanGongGongZuoJinDuFragment mYggzjdFragment;//员工工作进度
    private BugXiuFuJinDuFragment mBugxfjdFragment;//Bug修复进度

    /**
     * Intent extra key for the starting tab index, which defaults to 0 when absent.
     */
    private static String PAGE_PO = "PAGE_PO";
    private int mPagePo = 0;
    private XiaoxiFragmentPagerAdapter adapter;//选项卡容器

    /**
     * pagePo must be 0, 1 or 2, since it is used directly as a tab index.
     */
    public static void startInstance(Activity activity, int pagePo) {
        Intent intent = new Intent(activity, YanFaBaoBiaoActivity.class);
        intent.putExtra(PAGE_PO, pagePo);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        mPagePo = getIntent().getIntExtra(PAGE_PO, 0);
        setLeft();
        setTitle("研发报表");
        initTabs();
    }

    private void initTabs() {
        titles.add("研发项目进度");
        titles.add("员工工作进度");
        titles.add("Bug修复进度");

        //设置tabLayout选项卡文字
        mTab.addTab(mTab.newTab().setText(titles.get(0)));
        mTab.addTab(mTab.newTab().setText(titles.get(1)));
        mTab.addTab(mTab.newTab().setText(titles.get(2)));

        //往容器里添加选项卡布局
        mYfxmjdFragment = new YanFaXiangMuJinDuFragment();
        // Fragments are added in the same order as titles, so index 0 of each list describes the
        // same page.
        fragments.add(mYfxmjdFragment);
        mYggzjdFragment = new YuanGongGongZuoJinDuFragment();
        fragments.add(mYggzjdFragment);
        mBugxfjdFragment = new BugXiuFuJinDuFragment();
        fragments.add(mBugxfjdFragment);

        //设置ViewPager的选项卡分页适配器
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the pager adapter, replacing the tabs
        // added by hand above.
        mTab.setupWithViewPager(mVpContent);

        // getTabAt returns null for an index outside the three tabs, so select would throw for
        // such a pagePo.
        mTab.getTabAt(mPagePo).select();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }
}
