/*
 * A full-screen activity that pages through a list of PhotolookModel images, showing a
 * "current/total" counter, a date title and, when asked, a bottom panel with each image's title
 * and marks. Callers build the launch Intent with newInstance; onCreate reads those extras, fills
 * the texts for the start position, then attaches an ImagePagerAdapter and a page listener. mCurPo
 * is the shared index: set from the Intent, updated on every page change, and read by setContent.
 */
package com.obvotra.jsyapp.view.photoview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.PhotolookModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片的页面
 */
public class DjPhotoLook extends FragmentActivity {

    /**
     * Intent extra keys, written by newInstance and read back by getIntents.
     */
    private static String PHOTO_PO = "PHOTO_PO";
    private static String PHOTO_BEAN = "PHOTO_BEAN";
    private static String PHOTO_SHOW_BOTTOM = "PHOTO_SHOW_BOTTOM";

    private ViewPager mVpImg;
    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private RelativeLayout mRlPoNum;
    private TextView mTvPoNum;
    private LinearLayout mRlBottom;
    private TextView mTvTitleBottom;
    private TextView mTvContentBottom;
    List<Fragment> fragments;
    private int mCurPo = 0;
    private List<PhotolookModel> mDataBean = null;
    private boolean mIsShowBottom = false;
    private View mRlTitle;

    public static Intent newInstance(Context packageContext, int curPo, List<PhotolookModel> dataBean, boolean isShowBottom) {
        Intent intent = new Intent(packageContext, DjPhotoLook.class);
        intent.putExtra(PHOTO_PO, curPo);
        // The list goes in as a Serializable extra, so the List implementation and its
        // PhotolookModel items must be serializable for the Intent to carry them.
        intent.putExtra(PHOTO_BEAN, (Serializable) dataBean);
        intent.putExtra(PHOTO_SHOW_BOTTOM, isShowBottom);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_look_dj);
        // Order matters: views are found before use, the extras are read before initData and
        // initVp use mDataBean and mCurPo, and the listener is added last, after setCurrentItem
        // has already moved to the start page.
        initView();
        setStatueBar();
        getIntents();
        initData();
        initVp();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mVpImg = findViewById(R.id.vp_img);
        mRlBack = findViewById(R.id.rl_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRlPoNum = findViewById(R.id.rl_po_num);
        mTvPoNum = findViewById(R.id.tv_po_num);
        mRlBottom = findViewById(R.id.rl_bottom);
        mTvTitleBottom = findViewById(R.id.tv_title_bottom);
        mTvContentBottom = findViewById(R.id.tv_content_bottom);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);

    }

    private void setStatueBar() {
        // Makes the status bar translucent with alpha 0, passing mRlTitle as the view to offset
        // below it so the title bar stays visible.
        StatusBarUtil.setTranslucentForImageView(this, 0, mRlTitle);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        mVpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping mCurPo in step with the shown page lets setContent read the matching
                // model.
                mCurPo = position;
                setContent();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取传输的数据
     */
    private void getIntents() {
        if (getIntent() != null) {
            mCurPo = getIntent().getIntExtra(PHOTO_PO, 0);
            mDataBean = (List<PhotolookModel>) getIntent().getSerializableExtra(PHOTO_BEAN);
            mIsShowBottom = getIntent().getBooleanExtra(PHOTO_SHOW_BOTTOM, false);
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        if (mIsShowBottom) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
        setContent();
    }


    /**
     * 初始化viewpager
     */
    private void initVp() {
        fragments = new ArrayList<>();

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        mVpImg.setAdapter(adapter);

        adapter.setData(mDataBean);
        // setData runs first so the adapter already reports the full count; mCurPo 2 on a
        // five-item list opens the third image.
        mVpImg.setCurrentItem(mCurPo);
    }

    /**
     * 设置当前图片对应的页码、标题和底部内容
     */
    private void setContent() {
        // Requires a non-null mDataBean with mCurPo in range, or this throws; the counter is
        // one-based, so mCurPo 0 on a list of 4 shows "1/4".
        mTvPoNum.setText((mCurPo + 1) + "/" + mDataBean.size());
        mTvTitleBottom.setText(StringUtil.checkStringBlank(mDataBean.get(mCurPo).getTitle()));
        mTvContentBottom.setText(StringUtil.checkStringBlank(mDataBean.get(mCurPo).getMarks()));
        // The top title shows the image's creation time rather than its title, in a year-month-day
        // pattern.
        mTvTitle.setText(StringUtil.getIntegerTime(mDataBean.get(mCurPo).getCreate_time(), "yyyy年MM月dd日"));
    }
}
