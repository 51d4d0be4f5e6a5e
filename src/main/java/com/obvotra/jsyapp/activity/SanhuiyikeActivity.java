/*
 * Shows a part's categories as swipeable tabs, with an extra "全部" tab first. startInstance packs a
 * title and part id into an intent. initData creates the presenter, reads those extras, requests
 * the categories, sets the title, and builds the ViewPager2 with an adapter that is still empty.
 * getAppClassifySuccess needs the fragment list and adapter that tab() creates. It builds one
 * fragment per tab, fills the adapter, and attaches TabLayoutMediator to label the tabs.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SanhuiyikepageAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.ShykflModel;
import com.obvotra.jsyapp.contract.SanhuiyikeContract;
import com.obvotra.jsyapp.fragment.SanhuiyiketabFragment;
import com.obvotra.jsyapp.presenter.SanhuiyikePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 三会一课二级级页面
 */
public class SanhuiyikeActivity extends BaseTitleZhdjActivity<SanhuiyikeContract.SanhuiyikePresenter> implements SanhuiyikeContract.SanhuiyikeView<SanhuiyikeContract.SanhuiyikePresenter> {

    /**
     * Intent extra keys shared by startInstance and initData.
     */
    private static String SHYK_TITLE = "shyk_title";
    private static String SHYK_PART_ID = "shyk_part_id";
    private String mTitle = "";
    private String mPartId = "";
    private TabLayout mHomeTab;
    private ViewPager2 mHomeTabVp;
    SanhuiyikepageAdapter mSanhuiyikepageAdapter;
    List<Fragment> fragments;
    private List<ShykflModel.DataBean> tabs;


    public static Intent startInstance(Context context, String title, String part_id) {
        Intent intent = new Intent(context, SanhuiyikeActivity.class);
        intent.putExtra(SHYK_TITLE, title);
        intent.putExtra(SHYK_PART_ID, part_id);
        return intent;
    }
    @Override
    public void initView() {
        mHomeTab = findViewById(R.id.home_tab);
        mHomeTabVp = findViewById(R.id.home_tab_vp);
    }

    @Override
    public void initData() {
        presenter = new SanhuiyikePresenter(this);

        // If there is no intent, both fields keep their empty defaults and the request uses an
        // empty part id.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra(SHYK_TITLE);
            mPartId = getIntent().getStringExtra(SHYK_PART_ID);
        }

        getData();
        title();
        tab();
    }

    private void getData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getAppClassify(mPartId);

        }
    }

    private void title() {
        setLeft();
        setTitle(mTitle);
    }

    private void tab() {
        fragments = new ArrayList<>();
        mHomeTabVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The pager does not save or restore its own state, so its pages come only from the latest
        // category response.
        mHomeTabVp.setSaveEnabled(false);
         mSanhuiyikepageAdapter = new SanhuiyikepageAdapter(this);
        mHomeTabVp.setAdapter(mSanhuiyikepageAdapter);


    }

    @Override
    public int setContentView() {
        return R.layout.activity_sanhuiyike;
    }

    @Override
    public void getAppClassifySuccess(ShykflModel model) {
        if (model.getData() != null) {
            this.tabs = model.getData();
            // Index 0 gets a "全部" entry carrying the parent part id; three categories from the
            // server give four tabs and four fragments.
            tabs.add(0,new ShykflModel.DataBean(mPartId,"全部","",""));

            for (ShykflModel.DataBean tab : tabs) {
                fragments.add(SanhuiyiketabFragment.newInstance(StringUtil.checkStringBlank(tab.getPart_id())));
            }
            // The offscreen limit equals the tab count, so every page stays created once loaded.
            mHomeTabVp.setOffscreenPageLimit(tabs.size());

            mSanhuiyikepageAdapter.addData(fragments);

            // Passing true for autoRefresh makes the mediator rebuild the tabs when the adapter's
            // data changes.
            new TabLayoutMediator(mHomeTab, mHomeTabVp, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Tab positions line up with fragment positions because both lists are built
                    // from the same tabs list.
                    tab.setText(tabs.get(position).getPart_name());
                }
            }).attach();
        }


    }
}
