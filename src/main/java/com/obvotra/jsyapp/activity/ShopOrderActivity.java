/*
 * Shows the shop's orders in three tabs (pending, to be served and completed), each backed by its
 * own fragment in one container. initView adds the tabs, attaches the selection listener and then
 * shows the first tab; every switch goes through setChioceItem. Each fragment is created and added
 * on its first visit, then only hidden and shown afterwards, so it keeps its state while another
 * tab is open.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.ShopOrderDaiChuLiFragment;
import com.obvotra.jsyapp.fragment.ShopOrderDaiFuWuFragment;
import com.obvotra.jsyapp.fragment.ShopOrderWanChengFragment;

/**
 * 创建处理订单界面
 */
public class ShopOrderActivity extends BaseTitleActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TabLayout tabMyOrder;
    /**
     * Label i is handled by case i in setChioceItem, so a new label needs a matching case and
     * fragment field.
     */
    private String[] strMes={"待处理","待服务","已完成"};
    private ShopOrderDaiChuLiFragment shopOrderDaiChuLiFragment;
    private ShopOrderDaiFuWuFragment shopOrderDaiFuWuFragment;
    private ShopOrderWanChengFragment shopOrderWanChengFragment;
    /**
     * Last tab position reported by the selection listener.
     */
    private int position;
    @Override
    public int setContentView() {
        return R.layout.activity_shop_order_shouhou;
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        tabMyOrder = findViewById(R.id.tab_my_order);
        setLeft();
        setTitle("订单处理");
        // Tabs must be added before setChioceItem(0), which looks up the tab by index. Adding the
        // first tab selects it before the listener is attached, so that selection starts no
        // switch.
        initTabs();
        initTabClick();
        setChioceItem(0);
    }


    @Override
    public void initData() {

    }  /**
     * 初始化标签组建
     */
    private void initTabs() {
        for (int i = 0; i < strMes.length; i++) {
            tabMyOrder.addTab(tabMyOrder.newTab().setText(strMes[i]));
        }
    }
    /**
     * 标签切换事件
     */
    private void initTabClick() {
        tabMyOrder.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Positions outside 0 to 2 fall through the switch and change nothing.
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
     * Switches the container to the fragment for index in a single transaction. It hides every
     * fragment created so far, then adds or shows the chosen one.
     */
    private void setChioceItem(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // Example: the first visit to tab 0 creates and adds the fragment, and a later
                // visit only shows the same instance.
                if (shopOrderDaiChuLiFragment == null) {
                    shopOrderDaiChuLiFragment = new ShopOrderDaiChuLiFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderDaiChuLiFragment);
                } else {
                    fragmentTransaction.show(shopOrderDaiChuLiFragment);
                }
                break;
            case 1:

                if (shopOrderDaiFuWuFragment == null) {
                    shopOrderDaiFuWuFragment = new ShopOrderDaiFuWuFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderDaiFuWuFragment);
                } else {
                    fragmentTransaction.show(shopOrderDaiFuWuFragment);
                }
                break;
            case 2:
                if (shopOrderWanChengFragment == null) {
                    shopOrderWanChengFragment = new ShopOrderWanChengFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderWanChengFragment);
                } else {
                    fragmentTransaction.show(shopOrderWanChengFragment);
                }
                break;
        }
        fragmentTransaction.commit();
        // The tab is already selected on both calling paths, so select() reaches the empty
        // onTabReselected and does not start another switch.
        tabMyOrder.getTabAt(index).select();// 保持状态
    }

    //所有帧布局隐藏
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet visited are still null and are skipped.
        if (shopOrderDaiChuLiFragment != null) {
            transaction.hide(shopOrderDaiChuLiFragment);
        }
        if (shopOrderDaiFuWuFragment != null) {
            transaction.hide(shopOrderDaiFuWuFragment);
        }
        if (shopOrderWanChengFragment != null) {
            transaction.hide(shopOrderWanChengFragment);
        }
    }
}
