/*
 * Shows bug fix progress for one product in three tabs, labelled not fixed, in progress and fixed,
 * each backed by a BugxfjdFragment. startActivity passes the starting tab index and the product id
 * and name. initData reads them back, titles the screen with the name and builds the pager.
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
import com.obvotra.jsyapp.fragment.BugxfjdFragment;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;

/**
 * Bug修复进度
 */
public class BugXiufujinduActivity extends BaseTitleActivity {


    public static String SEL_PO = "SEL_PO";
    public static String CP_ID = "CP_ID";
    public static String CP_NAME = "CP_NAME";
    private TabLayout mTab;
    private ViewPager mVpContent;
    private XiaoxiFragmentPagerAdapter adapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Index of the tab selected on open; it must be 0, 1 or 2 for getTabAt to find a tab.
     */
    private int mSelPo=0;
    private String mCpId="";
    private String mCpName="";

    public static void startActivity(Activity from, int selPo, String cpid, String cpname) {
        Intent intent=new Intent(from, BugXiufujinduActivity.class);
        intent.putExtra(SEL_PO,selPo);
        intent.putExtra(CP_ID,cpid);
        intent.putExtra(CP_NAME,cpname);
        from.startActivity(intent);
    }

    @Override
    public void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        mSelPo=getIntent().getIntExtra(SEL_PO,0);
        mCpId=StringUtil.checkStringBlank(getIntent().getStringExtra(CP_ID));
        mCpName=StringUtil.checkStringBlank(getIntent().getStringExtra(CP_NAME));
        setLeft();
        setTitle(mCpName);

        initTabs();
    }
    private void initTabs() {
        titles.add("未修复");
        titles.add("进行中");
        titles.add("已修复");

        mTab.addTab(mTab.newTab().setText((titles.get(0))));
        mTab.addTab(mTab.newTab().setText((titles.get(1))));
        mTab.addTab(mTab.newTab().setText((titles.get(2))));
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets the product id and its tab index as a string, so tab 0 gets "0",
            // tab 1 "1" and tab 2 "2".
            fragments.add(BugxfjdFragment.newInstance(mCpId,i+""));
        }
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles,fragments);//给ViewPager设置适配器
        mVpContent.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab list from the adapter, replacing the three tabs
        // added by hand above.
        mTab.setupWithViewPager(mVpContent);//将TabLayout和ViewPager关联起来。
        // The tab is selected only after the pager is linked, so choosing it also moves the pager
        // to that page.
        mTab.getTabAt(mSelPo).select();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }
}
