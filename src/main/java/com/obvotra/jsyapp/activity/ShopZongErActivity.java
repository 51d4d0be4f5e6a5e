/*
 * Shows sales totals as three switchable views, daily, monthly and yearly, each held in its own
 * fragment inside one container. The tabs are built from strMes, and selecting one routes its
 * index through setChioceItem. Each fragment is created and added on its first selection, then
 * only hidden or shown afterwards, so it is never rebuilt. Every switch runs one transaction that
 * first hides all existing fragments and then adds or shows the chosen one.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.ShopZongErDayFragment;
import com.obvotra.jsyapp.fragment.ShopZongErMoFragment;
import com.obvotra.jsyapp.fragment.ShopZongErYearFragment;

/**
 * 销售总金额统计（日/月/年）
 */
public class ShopZongErActivity extends BaseTitleActivity {
    /**
     * Tab index i (0, 1, 2) maps to the same index in strMes and to the case of the same number in
     * setChioceItem, so the three must stay in the same order.
     */
    private TabLayout tab_my_order;
    private String[] strMes = {"日统计","月统计", "年统计"};
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * These three fragment fields stay null until their tab is first chosen; hideFragments relies
     * on that null check to skip fragments that were never added.
     */
    private ShopZongErDayFragment shopZongErDayFragment;
    private ShopZongErMoFragment shopOrderDaiFuWuFragment;
    private ShopZongErYearFragment shopOrderWanChengFragment;
    private int position;


    @Override
    public void initView() {
        // Must be set before setChioceItem(0) below, which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        tab_my_order = findViewById(R.id.tab_my_order);
        setLeft();
        setTitle("销售总金额");

        // Tabs are added before the listener is attached, so auto-selecting the first added tab
        // does not trigger onTabSelected; setChioceItem(0) then loads the first fragment
        // explicitly.
        initTabs();
        initTabClick();
        setChioceItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentView() {
        // The layout must provide both tab_my_order and the fl_my_order_content container used by
        // the fragment transactions.
        return R.layout.activity_shop_order_shouhou;
    }

    /*初始化顶部tabs*/
    private void initTabs() {
        for (int i = 0; i < strMes.length; i++) {
            tab_my_order.addTab(tab_my_order.newTab().setText(strMes[i]));
        }
    }

    /*设置tabs的点击*/
    private void initTabClick() {
        tab_my_order.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the tapped index, which is then passed unchanged to setChioceItem.
                position = tab.getPosition();
                switch (position) {
                    case 0:
                        setChioceItem(0);
                        break;
                    case 1:
                        setChioceItem(1);
                        break;
                    case 2:
                        setChioceItem(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置点击选择的要跳转的fragment
     *
     * @param position 下标
     */
    private void setChioceItem(int position) {
        // A new transaction is needed for each switch, because a committed transaction cannot be
        // reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);//先隐藏起来
        switch (position) {
            case 0:
                // First visit: create and add the fragment. Later visits only show it, so its
                // views and loaded data are kept.
                if (shopZongErDayFragment == null) {
                    shopZongErDayFragment = new ShopZongErDayFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopZongErDayFragment);
                } else {
                    fragmentTransaction.show(shopZongErDayFragment);
                }
                break;
            case 1:
                if (shopOrderDaiFuWuFragment == null) {
                    shopOrderDaiFuWuFragment = new ShopZongErMoFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderDaiFuWuFragment);
                } else {
                    fragmentTransaction.show(shopOrderDaiFuWuFragment);
                }
                break;
            case 2:
                if (shopOrderWanChengFragment == null) {
                    shopOrderWanChengFragment = new ShopZongErYearFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderWanChengFragment);
                } else {
                    fragmentTransaction.show(shopOrderWanChengFragment);
                }
                break;
        }
        //commit
        fragmentTransaction.commit();
        // When called from onTabSelected, this tab is already the selected one, so select() counts
        // as a reselect and does not re-enter setChioceItem.
        tab_my_order.getTabAt(position).select();
    }

    //隐藏所有的fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Hides only the fragments that already exist; the chosen one is shown again in the same
        // transaction, so only one is visible after commit.
        if (shopZongErDayFragment != null) {
            fragmentTransaction.hide(shopZongErDayFragment);
        }
        if (shopOrderDaiFuWuFragment != null) {
            fragmentTransaction.hide(shopOrderDaiFuWuFragment);
        }
        if (shopOrderWanChengFragment != null) {
            fragmentTransaction.hide(shopOrderWanChengFragment);
        }
    }


}
