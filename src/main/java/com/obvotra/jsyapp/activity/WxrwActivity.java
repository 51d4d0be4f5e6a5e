/*
 * Hosts a two-page ViewPager of repair-task lists, with a tab header and a cursor image that
 * slides under the selected tab. initView reads the colours, measures the cursor and the screen in
 * InitImageView, then builds the pager in InitViewPager. That order matters because the page
 * listener captures offset and bmpW when it is created. Swiping and tab taps both recolour the tab
 * texts and swap the triangle icon. Tab taps also post string events on the default EventBus,
 * gated by the pop field, and onDestroy posts the dismiss event.
 */
package com.obvotra.jsyapp.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.WxrwdwcFragment;
import com.obvotra.jsyapp.fragment.WxrwywcFragment;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修任务
 */
public class WxrwActivity extends BaseTitleActivity {
    private RelativeLayout mTabDaiwancheng;
    private TextView mTab0;
    private ImageView mIvDaiSanjiao;
    private TextView mTabYiwancheng;
    private ImageView mCursor;
    private ViewPager mVPager;

    private static final int pageSize = 2; //子页面item个数
    /**
     * Left margin in pixels that centres the cursor image within half the screen width.
     * InitImageView sets it.
     */
    private int offset = 0;//移动条图片的偏移量
    /**
     * Index of the page the cursor currently sits under. It is the start point of the next cursor
     * animation.
     */
    private int currIndex = 0;//当前页卡编号

    private int bmpW;
    private int unSelectedColor, selectedColor;
    private List<Fragment> fragments;

    @Override
    public void initView() {
        mTabDaiwancheng = (RelativeLayout) findViewById(R.id.tab_daiwancheng);
        mTab0 = (TextView) findViewById(R.id.tab_0);
        mIvDaiSanjiao = (ImageView) findViewById(R.id.iv_dai_sanjiao);
        mTabYiwancheng = (TextView) findViewById(R.id.tab_yiwancheng);
        mCursor = (ImageView) findViewById(R.id.cursor);
        mVPager = (ViewPager) findViewById(R.id.vPager);

        mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_yes);


        selectedColor = getResources().getColor(R.color.colorPrimaryDark);
        unSelectedColor = getResources().getColor(R.color.cl_333333);

        InitImageView();
        InitViewPager();

        setLeft();
        setTitle("维修任务");
    }

    @Override
    public void initData() {
        mTabDaiwancheng.setOnClickListener(new MyOnClickListener(0));
        mTabYiwancheng.setOnClickListener(new MyOnClickListener(1));
    }

    @Override
    public int setContentView() {
        return R.layout.fragmant_work;
    }

    /**
     * Page 0 holds WxrwdwcFragment and page 1 holds WxrwywcFragment. Tab indices 0 and 1 in
     * MyOnClickListener map to these positions.
     */
    private void InitViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new WxrwdwcFragment());
        fragments.add(new WxrwywcFragment());

        mVPager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragments));
        mVPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mVPager.setCurrentItem(0);
    }

    class myPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns null for a missing or empty list; otherwise indexes the list directly.
            return fragmentList == null || fragmentList.size() == 0 ? null : fragmentList.get(arg0);

        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }


    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Computed once, when the listener is built, so InitImageView must already have run. With
         * offset 170 and bmpW 200, a tab is 170*2+200 = 540 px, half of a 1080 px screen.
         */
        int tabWidth = offset * 2 + bmpW; //一个tab的宽度
        int doubleTabWidth = tabWidth * 2;

        @Override
        public void onPageSelected(int position) {
            // Slides the cursor from the old tab's start to the new one's; going from page 0 to
            // page 1 moves it from 0 to 540 px. currIndex is updated afterwards so the next slide
            // starts from here.
            Animation animation = new TranslateAnimation(tabWidth * currIndex, tabWidth * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            mCursor.startAnimation(animation);

            switch (position) {
                case 0:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_yes);
                    mTab0.setTextColor(selectedColor);
                    mTabYiwancheng.setTextColor(unSelectedColor);
                    break;
                case 1:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabYiwancheng.setTextColor(selectedColor);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }


    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored whenever Utils.isFastClick returns false.
            if (!Utils.isFastClick()){
                return;
            }
            switch (index) {
                case 0:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_yes);
                    mTab0.setTextColor(selectedColor);
                    mTabYiwancheng.setTextColor(unSelectedColor);
                    // pop starts true, so the first tap on tab 0 posts "JUMP_HOME_POP". A tap on
                    // tab 1 posts "JUMP_HOME_POP_DISS" and clears pop, so the next tab-0 tap only
                    // re-arms it and the one after posts again. Swiping never changes pop.
                    if (pop) {
                        EventBus.getDefault().post("JUMP_HOME_POP");
                    }
                    pop = true;
                    break;
                case 1:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabYiwancheng.setTextColor(selectedColor);
                    pop = false;
                    EventBus.getDefault().post("JUMP_HOME_POP_DISS");
                    break;
            }

            // When this changes the page, onPageSelected also fires, repeats the recolouring and
            // moves the cursor.
            mVPager.setCurrentItem(index);
        }
    }

    private void InitImageView() {
        // The width of the decoded ic_banner bitmap is used as the cursor width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_banner).getWidth();
        //计算出游标图片到中线要偏移的距离
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the cursor in the first half of the screen. A 1080 px screen and a 200 px image
        // give (540 - 200) / 2 = 170.
        offset = (dm.widthPixels / 2 - bmpW) / 2;
        //修改动画的初始位置
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        mCursor.setImageMatrix(matrix);
    }

    private boolean pop = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the dismiss event every time the screen is destroyed, whatever pop holds.
        EventBus.getDefault().post("JUMP_HOME_POP_DISS");
    }
}
