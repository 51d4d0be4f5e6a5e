/*
 * Shows a two-page ViewPager of fragments under a title bar, with two tab headers above it and a
 * cursor image that slides under the selected tab. initView looks up the views, reads the tab
 * colors, sets the cursor's start with InitImageView and then builds the pager. The click
 * listeners set the tab colors and the arrow's visibility, may post an EventBus string and switch
 * the page. onPageSelected animates the cursor from currIndex to the new page and applies the same
 * colors and visibility, so a swipe and a click end in the same state.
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
import com.obvotra.jsyapp.fragment.DaiFenPeiXxFragment;
import com.obvotra.jsyapp.fragment.YiFenPeiXxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WxJdXxActivity extends BaseTitleActivity {

    private ViewPager mVPager;//页卡内容
    private TextView mTabDaiwancheng;
    private RelativeLayout mTabYiwancheng;
    private TextView mTab0;
    private ImageView mIvDaiSanjiao;
    private ImageView mCursor;//动画图片
    /**
     * Read in initView; these are the only two colors the listeners apply to the tabs.
     */
    private int selectedColor;
    private int unSelectedColor;

    private int offset=0;//动画图片偏移量
    private int currIndex = 0;//当前页卡编号
    /**
     * Screen width is split into two slots, one per fragment added in InitViewPager.
     */
    private static final int pageSize=2;
    private List<Fragment> fragments;//Tab页面列表
    private int bmpW;
    /**
     * Set by a click on the second tab and cleared by a click on the first; a second-tab click
     * while it is set posts the popup event.
     */
    private boolean pop=false;

    @Override
    public void initView() {
        mTabDaiwancheng =(TextView) findViewById(R.id.tab_daiwancheng);

        mTabYiwancheng =(RelativeLayout)findViewById(R.id.tab_yiwancheng);
        mTab0 = (TextView)findViewById(R.id.tab_0);
        mIvDaiSanjiao = (ImageView)findViewById(R.id.iv_dai_sanjiao);
        mCursor =(ImageView) findViewById(R.id.cursor);

        mVPager =(ViewPager) findViewById(R.id.vPager);

        selectedColor= getResources().getColor(R.color.colorPrimaryDark);
        unSelectedColor= getResources().getColor(R.color.cl_333333);
        //加载动画
        InitImageView();
        // Must follow InitImageView, since the page listener built here copies offset and bmpW
        // when it is created.
        InitViewPager();
        setLeft();
        setTitle("维修接单");

    }

    @Override
    public void initData() {
        // The index given to each listener is the page it selects, in the fragment order of
        // InitViewPager.
        mTabDaiwancheng.setOnClickListener(new MyOnClickListener(0));
        mTabYiwancheng.setOnClickListener(new MyOnClickListener(1));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_guanli_wxjd_xx;
    }

    //初始化ViewPager
    private void InitViewPager() {
        // The fragments are created once, and the adapter returns these same instances by
        // position.
        fragments = new ArrayList<Fragment>();
        fragments.add(new DaiFenPeiXxFragment());
        fragments.add(new YiFenPeiXxFragment());
        mVPager.setAdapter(new WxJdXxActivity.myPagerAdapter(getSupportFragmentManager(), fragments));
        mVPager.setOnPageChangeListener(new WxJdXxActivity.MyOnPageChangeListener());
        mVPager.setCurrentItem(0);
    }

    /**
     * 动画
     */
    private void InitImageView() {
        // The bitmap is decoded only to read its width, which serves as the cursor width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_banner).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // With two slots, e.g. screenW 1080 gives 540 per slot, and bmpW 120 gives (540 - 120) / 2
        // = 210 px of margin.
        offset = (screenW/ pageSize - bmpW) / 2;//计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        mCursor.setImageMatrix(matrix);//设置动画初始位置
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the dismiss string on the default bus as the screen is destroyed.
        EventBus.getDefault().post("JUMP_HOME_POP_DISS");
    }

    //适配器
    class myPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Gives null for a null or empty list; otherwise position must be less than getCount.
            if (fragmentList != null && fragmentList.size() != 0) {
                Fragment fragment = fragmentList.get(position);
                return fragment;
            }
            return null;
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
         * The step between slot centers, e.g. 210 * 2 + 120 = 540, half a 1080 px screen; it is
         * fixed when the listener is constructed.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        //页面跳转
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        //页面跳转开始时
        @Override
        public void onPageSelected(int arg0) {
            // Moves from the old page's position to the new one, e.g. from 0 to 540 px going to
            // page 1; the start is taken before currIndex changes.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            // Holds the end position so the next animation's start, one * currIndex, matches what
            // is drawn.
            animation.setFillAfter(true);
            animation.setDuration(300);
            mCursor.startAnimation(animation);
            switch (arg0){
                case 0:
                    // The arrow shows only while the second page is selected.
                    mIvDaiSanjiao.setVisibility(View.GONE);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(selectedColor);

                    break;
                case 1:
                    mIvDaiSanjiao.setVisibility(View.VISIBLE);
                    mTab0.setTextColor(selectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);

                    break;

            }

        }
    }

    /**
     * 头标点击监听
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            switch ( index){
                case 0:
                    mIvDaiSanjiao.setVisibility(View.GONE);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(selectedColor);
                    pop=false;
                    EventBus.getDefault().post("JUMP_HOME_GUAN_LI_POP_DISS");
                    break;
                case 1:
                    mIvDaiSanjiao.setVisibility(View.VISIBLE);
                    mTab0.setTextColor(selectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);
                    // The first click on the second tab only sets pop; each click after that posts
                    // the popup event until the first tab clears pop.
                    if(pop){
                        EventBus.getDefault().post("JUMP_HOME_GUAN_LI_POP");
                    }
                    pop=true;
                    break;

            }
            // A real page change also runs onPageSelected, which animates the cursor.
            mVPager.setCurrentItem(index);
        }
    }


}
