/*
 * Shows after-sales requests in two tabs, pending and handled, each backed by its own fragment in
 * one container. initView adds the tabs, attaches the listener and shows the first tab. Every
 * switch goes through setChioceItem, which creates a fragment on its first visit and afterwards
 * only hides and shows it, so it keeps its state.
 */
package com.obvotra.jsyapp.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.fragment.ShopShouHouDaiChuLiFragment;
import com.obvotra.jsyapp.fragment.ShopShouHouYiChuLiFragment;

//店铺售后处理
public class ShopShouHouActivity extends BaseTitleActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TabLayout tabMyOrder;
    /**
     * Label i is handled by case i in setChioceItem and in the listener's switch.
     */
    private String[] strMes={"待处理","已处理"};
    /**
     * Fragment for tab 0, created on its first visit.
     */
    private ShopShouHouDaiChuLiFragment shopOrderDaiChuLiFragment;
    /**
     * Fragment for tab 1, created on its first visit.
     */
    private ShopShouHouYiChuLiFragment shopOrderDaiFuWuFragment;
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
        setTitle("售后处理");
        initTabs();
        initTabClick();
        // Runs after initTabs because setChioceItem looks up the tab by index. The first tab was
        // selected automatically before the listener existed, so this call is what adds its
        // fragment.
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
                        position = tab.getPosition();
                        switch (position) {
                            case 0:
                                setChioceItem(0);
                                break;
                            case 1:
                                setChioceItem(1);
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
    private void setChioceItem(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every created fragment first leaves only the chosen one visible after commit.
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // Example: opening tab 1 and then tab 0 again hides the handled fragment and shows
                // the existing pending one, instead of adding a second.
                if (shopOrderDaiChuLiFragment == null) {
                    shopOrderDaiChuLiFragment = new ShopShouHouDaiChuLiFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderDaiChuLiFragment);
                } else {
                    fragmentTransaction.show(shopOrderDaiChuLiFragment);
                }
                break;
            case 1:
                if (shopOrderDaiFuWuFragment == null) {
                    shopOrderDaiFuWuFragment = new ShopShouHouYiChuLiFragment();
                    fragmentTransaction.add(R.id.fl_my_order_content, shopOrderDaiFuWuFragment);
                } else {
                    fragmentTransaction.show(shopOrderDaiFuWuFragment);
                }
                break;

        }
        fragmentTransaction.commit();
        // The tab is already selected on both calling paths, so this only reaches the empty
        // onTabReselected.
        tabMyOrder.getTabAt(index).select();// 保持状态
    }

    //所有帧布局隐藏
    private void hideFragments(FragmentTransaction transaction) {
        // Null until its tab is first visited.
        if (shopOrderDaiChuLiFragment != null) {
            transaction.hide(shopOrderDaiChuLiFragment);
        }
        if (shopOrderDaiFuWuFragment != null) {
            transaction.hide(shopOrderDaiFuWuFragment);
        }
    }
}
