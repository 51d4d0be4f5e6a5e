/*
 * Shows a three-tab statistics screen (ri, yue, nian) whose title comes straight from the intent,
 * paging between one fragment per tab. initView binds the tab views and wires clicks and page
 * changes, and initData builds the fragments and sets the adapter, so it relies on initView having
 * run first. Clicking a tab only moves the ViewPager. The page-change listener then highlights the
 * new tab and resets the one recorded in currIndex.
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
import com.obvotra.jsyapp.fragment.XztjniangzFragment;
import com.obvotra.jsyapp.fragment.XztjrigzFragment;
import com.obvotra.jsyapp.fragment.XztjyuegzFragment;

import java.util.ArrayList;
import java.util.List;

public class XingzhengtongjigzActivity extends BaseTitleActivity {

    /**
     * Title text taken as given from the intent extra and shown by showTitle.
     */
    private String mTitle;

    /**
     * Extra keys written by newInstance and read back in initData.
     */
    public static final String XZTJ_GZ_TITLE = "xztj_gz_title";
    public static final String XZTJ_GZ_DATE = "xztj_gz_date";
    /**
     * Tab views: a clickable container, a label and an underline for each tab. Index 0 is ri, 1 is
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
     * Filled in initData in tab order, so list position equals page equals tab index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Index of the tab currently drawn as selected, starting at 0; onPageSelected reads it to
     * reset the old tab, then overwrites it.
     */
    private int currIndex = 0;

    /**
     * Builds the launch intent with a display title and a date; only the ri fragment uses the
     * date.
     */
    public static Intent newInstance(Context context, String title, String date) {
        Intent intent = new Intent(context, XingzhengtongjigzActivity.class);
        intent.putExtra(XZTJ_GZ_TITLE, title);
        intent.putExtra(XZTJ_GZ_DATE, date);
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
        // Routes both swipes and tab clicks through the one styling routine in onPageSelected.
        mVPage.addOnPageChangeListener(new MyOnPageChangeListener());
        // Click indices must match the fragment order built in initData.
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
            // Selected tab gets colour cl_3296fa, size 16 and a coloured underline. Only the tab
            // at currIndex is reset, to cl_333333, size 14 and a cl_FFFFFF underline. For example,
            // going from ri (0) to yue (1) colours yue and resets ri.
            switch (i) {
                case 0:
                    mTRi.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    mTRi.setTextSize(16);
                    mVRi.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_3296fa));
                    // No inner case equals the outer i, so the highlight just applied is not
                    // cleared again.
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
            // Set last because the switch above still needs the previous index. Skipping it would
            // leave a stale index and let two tabs stay highlighted.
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
        // Uses mVPage further down, so initView must already have run.
        mTitle = getIntent().getStringExtra(XZTJ_GZ_TITLE);
        showTitle();
        // The ri fragment takes the date; the yue and nian fragments take no arguments.
        mFragmentList.add(XztjrigzFragment.newInstance(getIntent().getStringExtra(XZTJ_GZ_DATE)));
        mFragmentList.add(XztjyuegzFragment.newInstance());
        mFragmentList.add(XztjniangzFragment.newInstance());
        // Returns the prebuilt fragments by position, and the count is the list size, 3 here.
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
        setViewHit();
        setLeft();
        // Shows the intent title as passed, with no lookup or fallback.
        setTitle(mTitle);
    }

    @Override
    public int setContentView() {
        // Uses the same layout as the type-based statistics screen, which is why the same view ids
        // are found in initView.
        return R.layout.activity_xingzhengtongji;
    }
}
