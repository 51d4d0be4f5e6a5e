/*
 * Shows the three progress tabs for one item, creating each fragment with the same id, and opens
 * on a chosen tab. startActivity puts the tab index, id and name into the intent. initData reads
 * them back, turning blank values into empty strings, sets the name as the title and builds the
 * tabs. The pager adapter receives titles and fragments as parallel lists, and the TabLayout is
 * bound to the pager before the requested tab is selected.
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
import com.obvotra.jsyapp.fragment.YfxmjdJinXingZhongFragment;
import com.obvotra.jsyapp.fragment.YfxmjdWeiKaiShiFragment;
import com.obvotra.jsyapp.fragment.YfxmjdYiWanChengFragment;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;

/**
 * 研发项目进度
 */
public class YanFaXiangMuJinDuActivity extends BaseTitleActivity {

    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    private TabLayout mTab;
    private ViewPager mVpContent;

    private YfxmjdWeiKaiShiFragment mWksFragment;//未开始
    private YfxmjdJinXingZhongFragment mJxzFragment;//进行中
    private YfxmjdYiWanChengFragment mYwcFragment;//已完成

    /**
     * Public extra keys, so callers can build or read the intent with the same names.
     */
    public static String SEL_PO = "SEL_PO";
    public static String CHANPIN_ID = "CHANPIN_ID";
    public static String CHANPIN_NAME = "CHANPIN_NAME";
    private int mSelPo = 0;
    private String mChanPinId = "";
    private String mChanPinName = "";
    private XiaoxiFragmentPagerAdapter adapter;//选项卡容器

    /**
     * Launched for a result with request code 1; selPo must be 0, 1 or 2 because it is used
     * directly as a tab index.
     */
    public static void startActivity(Activity activity, int selPo, String chanPinId, String chanPinName) {
        Intent intent = new Intent(activity, YanFaXiangMuJinDuActivity.class);
        intent.putExtra(SEL_PO, selPo);
        intent.putExtra(CHANPIN_ID, chanPinId);
        intent.putExtra(CHANPIN_NAME, chanPinName);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        mSelPo = getIntent().getIntExtra(SEL_PO, 0);
        // Values that StringUtil.isBlank reports as blank are replaced by an empty string before
        // they reach the fragments and the title.
        mChanPinId = StringUtil.isBlank(getIntent().getStringExtra(CHANPIN_ID)) ? "" : getIntent().getStringExtra(CHANPIN_ID);
        mChanPinName = !StringUtil.isBlank(getIntent().getStringExtra(CHANPIN_NAME)) ?  getIntent().getStringExtra(CHANPIN_NAME) : "";
        setLeft();
        setTitle(mChanPinName);
        initTabs();
    }

    private void initTabs() {
        titles.add("未开始");
        titles.add("进行中");
        titles.add("已完成");

        //设置tabLayout选项卡文字
        mTab.addTab(mTab.newTab().setText(titles.get(0)));
        mTab.addTab(mTab.newTab().setText(titles.get(1)));
        mTab.addTab(mTab.newTab().setText(titles.get(2)));

        //往容器里添加选项卡布局
        mWksFragment = YfxmjdWeiKaiShiFragment.newInstance(mChanPinId);
        // Fragment order must stay in step with the caller's type mapping: wks opens index 0, jxz
        // opens 1, ywc opens 2.
        fragments.add(mWksFragment);
        mJxzFragment = YfxmjdJinXingZhongFragment.newInstance(mChanPinId);
        fragments.add(mJxzFragment);
        mYwcFragment = YfxmjdYiWanChengFragment.newInstance(mChanPinId);
        fragments.add(mYwcFragment);

        //设置ViewPager的选项卡分页适配器
        adapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(adapter);
        // Binding rebuilds the tab strip from the adapter, replacing the tabs added by hand above.
        mTab.setupWithViewPager(mVpContent);

        // An index outside 0 to 2 makes getTabAt return null, and select then throws.
        mTab.getTabAt(mSelPo).select();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }
}
