/*
 * Shows a list of image URLs full screen in a swipeable ViewPager2, with a "current/total"
 * counter. Callers build the launching intent with startPhotoLook, which stores the start index
 * and the URL list under the POSITION and IMGS keys. viewPage reads them back, fills a
 * FwPhotoPagerAdapter, jumps to the start page and keeps the counter in step with swipes. Tapping
 * the back area finishes the activity.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FwPhotoPagerAdapter;
import com.obvotra.jsyapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片放大查看
 */
public class FwPhotoLook extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by startPhotoLook, which writes them, and viewPage, which reads them.
     */
    private static String POSITION = "POSITION";
    private static String IMGS = "IMGS";
    private ViewPager2 mVpImg;
    private RelativeLayout mClBack;
    private List<String> list = new ArrayList<>();
    private TextView mTvNum;
    private int pos;

    /**
     * @param context
     * @param position ViewPager显示第几页
     * @param urlList  图片集合
     * @return 跳转到图片查看页的Intent
     */
    public static Intent startPhotoLook(Context context, int position, ArrayList<String> urlList) {
        Intent intent = new Intent(context, FwPhotoLook.class);//context,第二个class就是要跳转的activity，是在注册过的activity字段内的activity
        // The bundle carries the start index and the URL list to viewPage.
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putStringArrayList(IMGS, urlList);
        intent.putExtras(bundle);//把要传递的内容暂时放到bundle中
        return intent;//放到intent里面，在startactivity中使用
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_look;
    }

    @Override
    public void initView() {
        setStatusBar(Color.BLACK, true);
        mVpImg = (ViewPager2) findViewById(R.id.vp_img);
        mClBack = (RelativeLayout) findViewById(R.id.cl_back);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mClBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        viewPage();
    }

    private void viewPage() {
        if (getIntent() != null) {
            // A missing position extra yields -1.
            pos = getIntent().getIntExtra(POSITION, -1);
            list= getIntent().getStringArrayListExtra(IMGS);
        }
        // The counter is 1-based: pos 2 with 5 images shows "3/5". It is skipped for an empty
        // list.
        if (list.size() > 0) {
            mTvNum.setText(pos + 1 + "/" + list.size());
        }
        FwPhotoPagerAdapter adapter = new FwPhotoPagerAdapter(this);
        mVpImg.setAdapter(adapter);
        // Data is supplied after the adapter is attached, and only then does setCurrentItem jump
        // to the start page.
        adapter.setData(list);
        mVpImg.setCurrentItem(pos);//使用这个设置要跳的是哪一页，对应pos的值
        mVpImg.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each swipe updates both pos and the counter text.
                pos = position;
                mTvNum.setText(position + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back area is registered with this listener, so this is the single exit path
        // handled here.
        if (v.getId() == R.id.cl_back) {
            finish();
        }
    }
}
