/*
 * Shows a two-tab screen: a ViewPager with two fragments, two tab headers and a cursor image that
 * slides under the selected tab. Tapping a tab recolors the headers, toggles the triangle marker,
 * posts EventBus strings and moves the pager. A swipe reaches onPageSelected, which animates the
 * cursor and repeats the recoloring. InitImageView must run before InitViewPager because the page
 * listener reads offset and bmpW when it is created.
 */
package com.obvotra.jsyapp.activity;

import android.graphics.Bitmap;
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
import com.obvotra.jsyapp.fragment.DaiWanChengXxFragment;
import com.obvotra.jsyapp.fragment.YiWanChengXxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WxRwXxActivity extends BaseTitleActivity {
    private static final int pageSize = 2;
    /**
     * ViewPager 的当前选项卡的索引焦点
     */
    private int currIndex = 0;
    private ImageView mCursor;//动画图片
    private int bmpW;//动画图片宽度
    private int offset = 0;//动画图片偏移量
    /**
     * ViewPager页
     */
    private ViewPager mVPager;
    private List<Fragment> fragments;
    private RelativeLayout mTabDaiwancheng;
    private TextView mTab0;
    private ImageView mIvDaiSanjiao;
    private TextView mTabYiwancheng;
    private int selectedColor;
    private int unSelectedColor;

    @Override
    public int setContentView() {
        return R.layout.fragmant_work;
    }

    @Override
    public void initView() {
        mTabDaiwancheng = (RelativeLayout) findViewById(R.id.tab_daiwancheng);
        mTab0 = (TextView) findViewById(R.id.tab_0);
        mIvDaiSanjiao = (ImageView) findViewById(R.id.iv_dai_sanjiao);
        mTabYiwancheng = (TextView) findViewById(R.id.tab_yiwancheng);
        mCursor = (ImageView) findViewById(R.id.cursor);
        mVPager = (ViewPager) findViewById(R.id.vPager);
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

    /**
     * Starts true and is cleared by a tab-1 click. A tab-0 click posts "JUMP_HOME_POP" only when
     * it is true and then sets it back, so the first tab-0 click after a tab-1 click is silent.
     * Swipes never change it.
     */
    private boolean pop = true;

    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            switch (index) {
                case 0:
                    mIvDaiSanjiao.setVisibility(View.VISIBLE);
                    mTab0.setTextColor(selectedColor);
                    mTabYiwancheng.setTextColor(unSelectedColor);
                    if (pop) {
                        EventBus.getDefault().post("JUMP_HOME_POP");
                    }
                    pop = true;
                    break;
                case 1:
                    mIvDaiSanjiao.setVisibility(View.GONE);
                    mTab0.setTextColor(unSelectedColor);
                    mTabYiwancheng.setTextColor(selectedColor);
                    pop = false;
                    EventBus.getDefault().post("JUMP_HOME_POP_DISS");
            }
            // When the index differs from the current page, this fires onPageSelected, which
            // animates the cursor and repeats the styling.
            mVPager.setCurrentItem(index);
        }
    }

    /**
     * ViewPager切换监听方法
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        //每页游标移动的距离
        int one = offset * 2 + bmpW;
        int two = one * 2;

        @Override
        public void onPageSelected(int position) {

            //创建移动动画
            Animation animation = new TranslateAnimation(
                    one * currIndex,
                    one * position,
                    0, 0);

            // Updated only after the animation has read the old value as its start.
            currIndex = position;

            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);

            mCursor.startAnimation(animation);
            switch (position) {
                case 0:
                    mIvDaiSanjiao.setVisibility(View.VISIBLE);
                    mTab0.setTextColor(selectedColor);
                    mTabYiwancheng.setTextColor(unSelectedColor);
                    break;
                case 1:
                    mIvDaiSanjiao.setVisibility(View.GONE);
                    mTab0.setTextColor(unSelectedColor);
                    mTabYiwancheng.setTextColor(selectedColor);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }


    private void InitViewPager() {
        fragments = new ArrayList<Fragment>();

        fragments.add(new DaiWanChengXxFragment());
        fragments.add(new YiWanChengXxFragment());

        mVPager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragments));
        // Registered after the adapter is set; the setCurrentItem(0) below matches the initial
        // page, so no animation runs at startup.
        mVPager.setOnPageChangeListener(new MyOnPageChangeListener());
        //设置默认打开的Fragment为0
        mVPager.setCurrentItem(0);
    }

    private void InitImageView() {
        //获取当前动画图片的偏移量
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_banner);
        // The ic_banner bitmap width doubles as the cursor width in the spacing maths.
        bmpW = bmp.getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centers the cursor inside one half of the screen; it goes negative if the bitmap is
        // wider than half the screen.
        offset = (dm.widthPixels / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        mCursor.setImageMatrix(matrix);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the dismiss event on every destroy, whichever tab was last selected.
        EventBus.getDefault().post("JUMP_HOME_POP_DISS");
    }

    class myPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty list; in that case getCount reports 0.
            if (fragmentList != null && fragmentList.size() != 0) {
                return fragmentList.get(position);
            } else {
                return null;
            }
        }

        /**
         * 获取item标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are supplied because the screen uses its own tab headers.
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

    }

}
