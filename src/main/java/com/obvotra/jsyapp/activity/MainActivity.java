package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.BanBenModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.MainContract;
import com.obvotra.jsyapp.dialog.TishiDialog;
import com.obvotra.jsyapp.fragment.DaibanFragment;
import com.obvotra.jsyapp.fragment.GZTFragment;
import com.obvotra.jsyapp.fragment.MsgFragment;
import com.obvotra.jsyapp.fragment.MyFragment;
import com.obvotra.jsyapp.fragment.TongxunluFragment;
import com.obvotra.jsyapp.presenter.MainPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.utils.VersionUtils;
import com.obvotra.jsyapp.view.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：底部五个标签（0 工作台、1 消息、2 待办、3 通讯录、4 我的）。Extras "po" (int) picks the tab,
 * "gzt_type" goes to the workbench, "taskid"/"msgtype" (a pushed task) reload the pending list.
 */
public class MainActivity extends BaseActivity<MainContract.MainPresenter> implements MainContract.MainView<MainContract.MainPresenter>, BottomBarLayout.OnItemSelectedListener {

    private static final String TAB = "tab";
    public BottomBarLayout mBottomBarLayout;
    private final List<Fragment> mFragments = new ArrayList<>();
    private int mCurrent = -1;
    private TishiDialog mEditionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mBottomBarLayout = findViewById(R.id.bottom_bar);
        mBottomBarLayout.addItem("工作台", R.mipmap.ic_tab_gzt, R.mipmap.ic_tab_gzt_on);
        mBottomBarLayout.addItem("消息", R.mipmap.ic_tab_msg, R.mipmap.ic_tab_msg_on);
        mBottomBarLayout.addItem("待办", R.mipmap.ic_tab_db, R.mipmap.ic_tab_db_on);
        mBottomBarLayout.addItem("通讯录", R.mipmap.ic_tab_txl, R.mipmap.ic_tab_txl_on);
        mBottomBarLayout.addItem("我的", R.mipmap.ic_tab_my, R.mipmap.ic_tab_my_on);
        mBottomBarLayout.setOnItemSelectedListener(this);
    }

    @Override
    public void initData() {
        presenter = new MainPresenter(this);
        Fragment[] tabs = {GZTFragment.newInstance(getIntent().getStringExtra("gzt_type")), MsgFragment.newInstance(),
                DaibanFragment.newInstance(), TongxunluFragment.newInstance(), MyFragment.newInstance()};
        for (int i = 0; i < tabs.length; i++) {
            // a recreated activity gets its tabs back from the fragment manager
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB + i);
            mFragments.add(restored != null ? restored : tabs[i]);
        }
        showPo(getIntent());
        presenter.getEdition("android");
        addPushToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.GetAllUnreadCounts(StringUtil.getUserId());
    }

    /**
     * Started again while open (e.g. from a push through SplashActivity, or "push_lizhi").
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String gztType = intent.getStringExtra("gzt_type");
        GZTFragment gzt = (GZTFragment) mFragments.get(0);
        if (gztType != null && gzt.isAdded()) {
            gzt.openGztType(gztType);
        } else if (gztType != null) {
            // not shown yet: it opens the records once it is created
            gzt.getArguments().putString("gzt_type", gztType);
        }
        showPo(intent);
    }

    private void showPo(Intent intent) {
        int po = intent.getIntExtra("po", 0);
        if (po < 0 || po >= mFragments.size()) {
            po = 0;
        }
        mBottomBarLayout.setCurrentItem(po);
        changeFragment(po);
        // a pushed task or message: the list reloads so that it shows
        if (intent.getStringExtra("taskid") != null) {
            EventBus.getDefault().post(NewConstans.PUSH_NEW_DB);
        } else if (po == 1) {
            EventBus.getDefault().post(NewConstans.PUSH_NEW_MSG);
        }
    }

    /**
     * Shows the tab's fragment and hides the one shown before; the bar is set by the caller.
     */
    public void changeFragment(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_main, fragment, TAB + i);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        mCurrent = index;
    }

    @Override
    public void onItemSelected(int index) {
        changeFragment(index);
    }

    /**
     * Registers the vendor push token that HuaweiPushService (hw_token) or the Xiaomi channel
     * (xiaomi_token) saved, for the user now logged in.
     */
    private void addPushToken() {
        String brand = Utils.getDeviceBrand();
        String token = "";
        String type = "";
        if ("HUAWEI".equals(brand) || "HONOR".equals(brand)) {
            token = SharePreferencesUtil.getString(this, "hw_token");
            type = "huawei";
        } else if ("Xiaomi".equals(brand) || "Redmi".equals(brand)) {
            token = SharePreferencesUtil.getString(this, "xiaomi_token");
            type = "xiaomi";
        }
        if (!StringUtil.isBlank(token)) {
            presenter.PostAddTuisongtoken(StringUtil.getUserId(), token, type);
        }
    }

    @Subscribe
    @Override
    public void onEvent(String msg) {
        super.onEvent(msg);
        // a data message arrived (HuaweiPushService): badges and the two lists are reloaded
        if (NewConstans.PUSH_NEW.equals(msg)) {
            presenter.GetAllUnreadCounts(StringUtil.getUserId());
            EventBus.getDefault().post(NewConstans.PUSH_NEW_MSG);
            EventBus.getDefault().post(NewConstans.PUSH_NEW_DB);
        }
    }

    @Override
    public void PostAddTuisongtokenSuccess(BaseBean bean) {
        hideProgress();
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel bean) {
        if (bean.getData() == null) {
            return;
        }
        int rwdb_num = bean.getData().getCount1();
        int push_msg_num = bean.getData().getCount2();
        SharePreferencesUtil.putInt(this, "push_total_no_reading", rwdb_num + push_msg_num);
        SharePreferencesUtil.putInt(this, "push_msg_num", push_msg_num);
        SharePreferencesUtil.putInt(this, "push_db_num", rwdb_num);
        mBottomBarLayout.setUnread(1, push_msg_num);
        mBottomBarLayout.setUnread(2, rwdb_num);
        Utils.setBadgeNum(this);
    }

    /**
     * A server edition other than the installed one offers the download.
     */
    @Override
    public void getEditionSuccess(BanBenModel bean) {
        BanBenModel.DataBean data = bean.getData();
        if (data == null || StringUtil.isBlank(data.getEdition())
                || data.getEdition().equals(VersionUtils.getVersionName(this))) {
            return;
        }
        mEditionDialog = new TishiDialog(this, "发现新版本 V" + data.getEdition() + "\n" + StringUtil.checkStringBlank(data.getContent()), "立即更新");
        mEditionDialog.setOnSureListener(() -> {
            mEditionDialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.checkStringBlank(data.getUrl()))));
        });
        mEditionDialog.show();
    }
}
