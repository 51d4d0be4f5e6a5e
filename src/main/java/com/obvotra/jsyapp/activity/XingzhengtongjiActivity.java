/*
 * Shows a statistics screen for the type code passed in the intent, with three tabs (ri, yue,
 * nian) above a ViewPager holding one fragment per tab. initView binds the tab views and wires
 * clicks and page changes, and initData builds the three fragments and attaches the adapter, so
 * initView must run before initData. A tab click only moves the pager. The page-change listener
 * then restyles the tabs, using currIndex to know which single tab to switch off.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.XztjnianFragment;
import com.obvotra.jsyapp.fragment.XztjriFragment;
import com.obvotra.jsyapp.fragment.XztjyueFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政统计
 */

public class XingzhengtongjiActivity extends BaseTitleActivity {

    /**
     * Type code read from the intent extra in initData; it picks the title and is passed unchanged
     * to all three fragments.
     */
    String type;

    /**
     * Each tab has a clickable container, a label and an underline view; tab index 0 is ri, 1 is
     * yue and 2 is nian, the same order as mFragmentList.
     */
    private ConstraintLayout mClSelRi;
    private TextView mTRi;
    private View mVRi;
    private ConstraintLayout mClSelYue;
    private TextView mTYue;
    private View mVYue;
    private ConstraintLayout mClSelNian;
    private TextView mTNian;
    private View mVNian;
    private ViewPager mVPage;

    /**
     * Extra keys written by newInstance and read back in initData.
     */
    public static final String XZTJ_TYPE = "xingzhengtongji";
    public static final String XZTJ_DATE = "xztj_sel_date";

    /**
     * Index of the tab currently drawn as selected; starts at 0 and is updated only in
     * onPageSelected.
     */
    private int currIndex = 0;

    /**
     * Filled in initData in tab order, so list position equals pager page equals tab index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Builds the launch intent; the date is only consumed by the ri fragment.
     */
    public static Intent newInstance(Context context, String xzType, String date) {
        Intent intent = new Intent(context, XingzhengtongjiActivity.class);
        intent.putExtra(XZTJ_TYPE, xzType);
        intent.putExtra(XZTJ_DATE, date);
        return intent;
    }

    @Override
    public void initView() {
        mClSelRi = (ConstraintLayout) findViewById(R.id.cl_sel_ri);
        mTRi = (TextView) findViewById(R.id.t_ri);
        mVRi = findViewById(R.id.v_ri);
        mClSelYue = (ConstraintLayout) findViewById(R.id.cl_sel_yue);
        mTYue = (TextView) findViewById(R.id.t_yue);
        mVYue = findViewById(R.id.v_yue);
        mClSelNian = (ConstraintLayout) findViewById(R.id.cl_sel_nian);
        mTNian = (TextView) findViewById(R.id.t_nian);
        mVNian = findViewById(R.id.v_nian);
        mVPage = (ViewPager) findViewById(R.id.v_page);
        // Registering the listener here means swipes and tab clicks both reach the one styling
        // routine in onPageSelected.
        mVPage.addOnPageChangeListener(new MyOnPageChangeListener());
        // These indices must match the fragment order in initData, or a tab would open another
        // tab's page.
        mClSelRi.setOnClickListener(new MyOnClickListener(0));
        mClSelYue.setOnClickListener(new MyOnClickListener(1));
        mClSelNian.setOnClickListener(new MyOnClickListener(2));
    }

    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mVPage.setCurrentItem(index);
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            // Highlights tab i in colour cl_3296fa with size 16 and a coloured underline, then
            // resets only the previous tab. For example, going from yue (currIndex 1) to nian (i =
            // 2) colours nian and resets yue to cl_333333, size 14, with a cl_FFFFFF underline.
            switch (i) {
                case 0:
                    mTRi.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    mTRi.setTextSize(16);
                    mVRi.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    // No inner case matches currIndex equal to i, so the newly applied highlight
                    // is never undone in the same call.
                    switch (currIndex) {
                        case 1:
                            mTYue.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTYue.setTextSize(14);
                            mVYue.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                        case 2:
                            mTNian.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTNian.setTextSize(14);
                            mVNian.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                    }
                    break;
                case 1:
                    mTYue.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    mTYue.setTextSize(16);
                    mVYue.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    switch (currIndex) {
                        case 0:
                            mTRi.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTRi.setTextSize(14);
                            mVRi.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                        case 2:
                            mTNian.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTNian.setTextSize(14);
                            mVNian.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                    }
                    break;
                case 2:
                    mTNian.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    mTNian.setTextSize(16);
                    mVNian.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    switch (currIndex) {
                        case 0:
                            mTRi.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTRi.setTextSize(14);
                            mVRi.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                        case 1:
                            mTYue.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
                            mTYue.setTextSize(14);
                            mVYue.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
                            break;
                    }
                    break;
            }
            // Must run after the switch, which still needs the previous index. If the page changed
            // without this listener, currIndex would be stale and two tabs could stay highlighted.
            currIndex = i;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void initData() {
        // Uses mVPage below, so this depends on initView having already assigned it.
        type = getIntent().getStringExtra(XZTJ_TYPE);
        showTitle();
        // Only the ri fragment gets the date extra; the yue and nian fragments get just the type.
        mFragmentList.add(XztjriFragment.newInstance(type, getIntent().getStringExtra(XZTJ_DATE)));
        mFragmentList.add(XztjyueFragment.newInstance(type));
        mFragmentList.add(XztjnianFragment.newInstance(type));
        // Serves the prebuilt fragments by position; the count is the list size, 3 after the adds
        // above.
        FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }
        };
        mVPage.setAdapter(fpa);
    }

    private void showTitle() {
        setLeft();
        setViewHit();
        // Calls equals on type, so the type extra must be present. Each of the five known codes
        // maps to its title, and any other code leaves the title empty.
        if (type.equals("qjtj")) {
            setTitle("请假统计");
        } else if (type.equals("yctj")) {
            setTitle("用车统计");
        } else if (type.equals("gztj")) {
            setTitle("盖章统计");
        } else if (type.equals("wctj")) {
            setTitle("外出统计");
        } else if (type.equals("jytj")) {
            setTitle("加油统计");
        } else setTitle("");
    }

    @Override
    public int setContentView() {
        // Layout resource that supplies the tab and pager view ids looked up in initView.
        return R.layout.activity_xingzhengtongji;
    }
}
