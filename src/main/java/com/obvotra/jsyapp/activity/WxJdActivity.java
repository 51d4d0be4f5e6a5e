/*
 * Shows a three-page ViewPager of fragments under a title bar, with three tab headers above it and
 * a cursor image that slides under the selected tab. initView looks up the views, reads the two
 * tab colors, places the cursor with InitImageView and then builds the pager. initData gives each
 * header a click listener that recolors the tabs, swaps the arrow image, may post an EventBus
 * string and then switches the page. A page change calls onPageSelected, which animates the cursor
 * from currIndex to the new page and applies the same tab colors, so clicking and swiping leave
 * the tabs in the same state.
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
import com.obvotra.jsyapp.fragment.WxjdDaifenpeiFragment;
import com.obvotra.jsyapp.fragment.WxjdYifenpeiFragment;
import com.obvotra.jsyapp.fragment.WxjdYiwaibaoFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WxJdActivity extends BaseTitleActivity {

    private ViewPager mVPager;//页卡内容
    private TextView mTabDaiwancheng;
    private RelativeLayout mTabYiwancheng;
    private TextView mTab0;
    private ImageView mIvDaiSanjiao;
    private ImageView mCursor;//动画图片
    /**
     * Read from resources in initView; each recolor in both listeners uses only these two values.
     */
    private int selectedColor;
    private int unSelectedColor;

    private int offset=0;//动画图片偏移量
    /**
     * Changed only in onPageSelected, so it holds the page the cursor was last moved to.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Number of equal slots the screen width is split into, matching the three fragments added in
     * InitViewPager.
     */
    private static final int pageSize=3;
    private TextView mTabYiwaibao;
    private List<Fragment> fragments;//Tab页面列表
    /**
     * Pixel width of the ic_banner bitmap, used as the cursor width when centering and stepping
     * it.
     */
    private int bmpW;
    /**
     * Set by a click on the middle tab and cleared by a click on either other tab; it decides
     * whether a click posts a popup event.
     */
    private boolean pop=false;

    @Override
    public void initView() {
        mTabDaiwancheng =(TextView) findViewById(R.id.tab_daiwancheng);

        mTabYiwancheng =(RelativeLayout)findViewById(R.id.tab_yiwancheng);
        mTab0 = (TextView)findViewById(R.id.tab_0);
        mTabYiwaibao = findViewById(R.id.tab_yiwaibao);
        mIvDaiSanjiao = (ImageView)findViewById(R.id.iv_dai_sanjiao);
        mCursor =(ImageView) findViewById(R.id.cursor);

        mVPager =(ViewPager) findViewById(R.id.vPager);

        selectedColor= getResources().getColor(R.color.colorPrimaryDark);
        unSelectedColor= getResources().getColor(R.color.cl_333333);
        //加载动画
        InitImageView();
        // Must run after InitImageView, because creating MyOnPageChangeListener copies offset and
        // bmpW into its step size.
        InitViewPager();
        setLeft();
        setTitle("维修接单");

    }

    @Override
    public void initData() {
        // Each index is the pager page that listener selects: 0, 1 and 2 follow the fragment order
        // in InitViewPager.
        mTabDaiwancheng.setOnClickListener(new MyOnClickListener(0));
        mTabYiwancheng.setOnClickListener(new MyOnClickListener(1));
        mTabYiwaibao.setOnClickListener(new MyOnClickListener(2));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_guanli_new;
    }

    //初始化ViewPager
    private void InitViewPager() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new WxjdDaifenpeiFragment());
        fragments.add(new WxjdYifenpeiFragment());
        fragments.add(new WxjdYiwaibaoFragment());
        mVPager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragments));
        mVPager.addOnPageChangeListener(new MyOnPageChangeListener());
        mVPager.setCurrentItem(0);
    }

    /**
     * 动画
     */
    private void InitImageView() {
        // The bitmap is decoded only to read its width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_banner).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centers the cursor in the first slot using integer division, e.g. screenW 1080 gives 360
        // per slot, and bmpW 120 gives (360 - 120) / 2 = 120.
        offset = (screenW/ pageSize - bmpW) / 2;//计算偏移量
        Matrix matrix = new Matrix();
        // The matrix sets the start position, and later moves are animations relative to it.
        matrix.postTranslate(offset, 0);
        mCursor.setImageMatrix(matrix);//设置动画初始位置
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            // Returns null when the list is null or empty; otherwise position must be below the
            // size that getCount reports.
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
         * The distance between the centers of neighbouring slots, e.g. 120 * 2 + 120 = 360, one
         * third of a 1080 px screen. It is read once, when the listener is constructed.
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
            // Both ends are measured from the matrix start, e.g. going from page 0 to page 2 with
            // one = 360 moves from 0 to 720 px; the start uses currIndex before it is updated.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            // Keeps the cursor at its end point after the animation, so the next animation's
            // start, one * currIndex, matches where it is drawn.
            animation.setFillAfter(true);
            animation.setDuration(300);
            mCursor.startAnimation(animation);
            switch (arg0){
                case 0:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(selectedColor);
                    mTabYiwaibao.setTextColor(unSelectedColor);

                    break;
                case 1:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_yes);
                    mTab0.setTextColor(selectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);
                    mTabYiwaibao.setTextColor(unSelectedColor);
                    break;
                case 2:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);
                    mTabYiwaibao.setTextColor(selectedColor);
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
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(selectedColor);
                    mTabYiwaibao.setTextColor(unSelectedColor);
                    pop=false;
                    EventBus.getDefault().post("JUMP_HOME_GUAN_LI_POP_DISS");
                    break;
                case 1:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_yes);
                    mTab0.setTextColor(selectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);
                    mTabYiwaibao.setTextColor(unSelectedColor);
                    // The popup event fires only on a repeat click of the middle tab: the first
                    // click only sets pop, and each later click posts.
                    if(pop){
                        EventBus.getDefault().post("JUMP_HOME_GUAN_LI_POP");
                    }
                    pop=true;
                    break;
                case 2:
                    mIvDaiSanjiao.setImageResource(R.mipmap.ic_sanjiao_no);
                    mTab0.setTextColor(unSelectedColor);
                    mTabDaiwancheng.setTextColor(unSelectedColor);
                    mTabYiwaibao.setTextColor(selectedColor);
                    // Posts the dismiss event only when coming from a middle tab that had been
                    // clicked.
                    if(pop){
                        EventBus.getDefault().post("JUMP_HOME_GUAN_LI_POP_DISS");
                    }
                    pop=false;
                    break;

            }
            // If the page actually changes, this triggers onPageSelected, which moves the cursor
            // and recolors the tabs again.
            mVPager.setCurrentItem(index);
        }
    }


}
