/*
 * Shows one employee's work progress in three tabs (not started, in progress, done), each a
 * fragment for the same user id. startActivity packs the id and name into extras. initData reads
 * them back, titles the screen with the name, and builds the tabs. Tab index i maps to status code
 * i + 1, which is passed to that tab's fragment.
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
import com.obvotra.jsyapp.fragment.YgjdJinDuFragment;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;

/**
 * desc:员工进度
 */
public class YuanGongJinDuActivity extends BaseTitleActivity {
    /**
     * Both startActivity and initData use these constants as extra keys, so the keys stay matched
     * even though their text differs from the constant names.
     */
    public static String USER_ID = "CHANPIN_ID";
    public static String USER_NAME = "CHANPIN_NAME";

    private TabLayout mTab;
    private ViewPager mVpContent;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private XiaoxiFragmentPagerAdapter adapter;
    private String mUserId = "";
    private String mUserName = "";


    public static void startActivity(Activity activity, String userId, String userName) {
        Intent intent = new Intent(activity, YuanGongJinDuActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        // Launched for a result with request code 1, so the caller's onActivityResult receives
        // this code.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }

    @Override
    public void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        // Both extras pass through checkStringBlank before use in the title and in the fragments.
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));
        mUserName = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_NAME));
        setLeft();
        setTitle(mUserName + "的工作进度");
        initTabs();
    }

    private void initTabs() {
        titles.add("未开始");
        titles.add("进行中");
        titles.add("已完成");
        // setupWithViewPager below refills the tabs from the pager adapter, so these manually
        // added tabs are replaced by it.
        mTab.addTab(mTab.newTab().setText(titles.get(0)));
        mTab.addTab(mTab.newTab().setText(titles.get(1)));
        mTab.addTab(mTab.newTab().setText(titles.get(2)));
        for (int i = 0; i < titles.size(); i++) {
            // Index 0..2 becomes status "1", "2" or "3"; for example, the in-progress tab (i = 1)
            // gets "2".
            fragments.add(YgjdJinDuFragment.newInstance(mUserId, i + 1 + ""));
        }
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(adapter);
        mTab.setupWithViewPager(mVpContent);
        // Three tabs exist by now, so index 0 is present and the first tab is selected explicitly.
        mTab.getTabAt(0).select();
    }
}
