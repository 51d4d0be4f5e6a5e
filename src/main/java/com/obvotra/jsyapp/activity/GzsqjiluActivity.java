package com.obvotra.jsyapp.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.DaishenpiFragment;
import com.obvotra.jsyapp.fragment.YishenpiFragment;

import java.util.ArrayList;

/**
 * 盖章申请记录
 */

public class GzsqjiluActivity extends BaseTitleActivity {

    private TabLayout tabGzsqjl;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private XiaoxiFragmentPagerAdapter adapter;
    private ViewPager vpContent;
    private DaishenpiFragment mDaishenpiFragment;
    private YishenpiFragment mYishenpiFragment;
    private String gzSq = "";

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
        initTabs();
        setTitle("盖章申请-记录");

        gzSq = getIntent().getStringExtra("gzsq");

        if (gzSq != null && "sqpush".equals(gzSq)) {
            vpContent.setCurrentItem(1);
        }

    }

    private void initTabs() {
        titles.add("待审批");
        titles.add("已审批");

        tabGzsqjl.addTab(tabGzsqjl.newTab().setText(titles.get(0)));
        tabGzsqjl.addTab(tabGzsqjl.newTab().setText(titles.get(1)));

        mDaishenpiFragment = new DaishenpiFragment();
        fragments.add(mDaishenpiFragment);
        mYishenpiFragment = new YishenpiFragment();
        fragments.add(mYishenpiFragment);

        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpContent.setAdapter(adapter);
        tabGzsqjl.setupWithViewPager(vpContent);
    }


}
