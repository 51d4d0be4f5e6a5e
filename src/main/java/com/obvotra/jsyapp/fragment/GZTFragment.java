/*
 * Drives the workbench tab. initView builds three lists and pull-to-refresh. initData shows the
 * stored enterprise name, calls getData and acts on any push type in the arguments. getData first
 * asks for the user's enterprise list. jsygeucoglistSuccess keeps that list in mQiYeList, settles
 * the current enterprise and then calls getWorkbench, which requests the app home list, today's
 * statistics and the unread counts; appHomeListSuccess, PostxztjSuccess and
 * GetAllUnreadCountsSuccess show those results. Picking another enterprise in the drop-down popup
 * stores it and calls getWorkbench again without reloading the list. Scan results return through
 * onActivityResult.
 */
package com.obvotra.jsyapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.zxinglibrary.android.CaptureActivity;
import com.dc.zxinglibrary.bean.ZxingConfig;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaozhangActivity;
import com.obvotra.jsyapp.activity.DakaWebActivity;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.activity.GzsqjiluActivity;
import com.obvotra.jsyapp.activity.GztPermissionChildActivity;
import com.obvotra.jsyapp.activity.JiabanrecordActivity;
import com.obvotra.jsyapp.activity.LeaveRecordActivity;
import com.obvotra.jsyapp.activity.LiZhiRecordActivity;
import com.obvotra.jsyapp.activity.PayslipActivity;
import com.obvotra.jsyapp.activity.SaoMiaoActivity;
import com.obvotra.jsyapp.activity.WisdompartybuildingActivity;
import com.obvotra.jsyapp.activity.XingzhengtongjiActivity;
import com.obvotra.jsyapp.activity.XingzhengtongjigzActivity;
import com.obvotra.jsyapp.adapter.GztAdapter;
import com.obvotra.jsyapp.adapter.ImageNetAdapter;
import com.obvotra.jsyapp.adapter.QiYeHomeAdapter;
import com.obvotra.jsyapp.adapter.XztjGridAdapter;
import com.obvotra.jsyapp.adapter.YingYongGridAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.bean.XztjgztModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GZTContract;
import com.obvotra.jsyapp.presenter.GZTPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.MyPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工作台: the current enterprise in the title (tap to switch), scan, banner, a marquee with the
 * unread counts, the personal app grid, the admin-statistics grid and the permission categories.
 */
public class GZTFragment extends BaseFragment<GZTContract.GZTPresenter> implements GZTContract.GZTView<GZTContract.GZTPresenter> {

    /**
     * Request code given to the scanner in onClick and checked in onActivityResult, so results for
     * other requests are ignored.
     */
    private static final int REQUEST_CODE_SCAN = 2;

    TextView mTvTitle;
    ImageView mSaoma;
    LinearLayout mLlTitle;
    Banner mBanner;
    RelativeLayout mRlBanner;
    TextView mMarqueeView;
    RecyclerView mRvPersonal;
    LinearLayout mLlPersonal;
    RecyclerView mRvFenlei;
    SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvXztj;

    private YingYongGridAdapter mPersonalAdapter;
    private XztjGridAdapter mXztjAdapter;
    private GztAdapter mGztAdapter;
    private QiYeHomeAdapter mQiYeAdapter;
    private MyPopupWindow mQiYePop;
    /**
     * Enterprises from the last jsygeucoglistSuccess, cleared and refilled on each answer; the
     * popup adapter is refilled from it each time it opens.
     */
    private final List<MyQiYeBean.DataDTO.ListDTO> mQiYeList = new ArrayList<>();

    /**
     * gztType: the "gzt_type" a push brought (jbsq / qjsq / gzsq / sure_lizhi), or null.
     */
    public static GZTFragment newInstance(String gztType) {
        GZTFragment fragment = new GZTFragment();
        Bundle bundle = new Bundle();
        // initData reads this key back, so a null type simply opens nothing.
        bundle.putString("gzt_type", gztType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt;
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initData calls getData.
        prsenter = new GZTPresenter(this);
        setStatusbar();
        mRvXztj = view.findViewById(R.id.rv_xztj);
        // A TextView set to marquee ellipsizing scrolls only while selected, so the unread-count
        // line needs this to move without focus.
        mMarqueeView.setSelected(true);

        mPersonalAdapter = new YingYongGridAdapter(getTargetActivity());
        // The item is looked up by position in the adapter's current data, which is the fixed
        // personal list set below.
        mPersonalAdapter.setOnItemClickListener((adapter, v, position) -> openPersonal(mPersonalAdapter.getData().get(position)));
        // Five cells per row for the personal apps, four for statistics below.
        mRvPersonal.setLayoutManager(new GridLayoutManager(getTargetActivity(), 5));
        mRvPersonal.setAdapter(mPersonalAdapter);
        mPersonalAdapter.setNewData(YingYongModel.getPersonalData());

        // Cells are filled later by PostxztjSuccess; a tap goes to openXztj.
        mXztjAdapter = new XztjGridAdapter(getTargetActivity(), this::openXztj);
        mRvXztj.setLayoutManager(new GridLayoutManager(getTargetActivity(), 4));
        mRvXztj.setAdapter(mXztjAdapter);

        // The category list starts empty until appHomeListSuccess fills it; a tapped category
        // opens its child screen.
        mGztAdapter = new GztAdapter(getTargetActivity(), data -> GztPermissionChildActivity.startInstance(getTargetActivity(), data));
        mRvFenlei.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvFenlei.setAdapter(mGztAdapter);

        // Only pull-down refresh is used; it reloads everything starting from the enterprise list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            // The spinner is closed at once, before any answer arrives, and also when getData
            // returned early for lack of network.
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void initData() {
        // The name saved by an earlier switch shows at once; jsygeucoglistSuccess may replace it.
        mTvTitle.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_name")));
        getData();
        // Arguments may be absent, in which case no record screen is opened.
        openGztType(getArguments() == null ? null : getArguments().getString("gzt_type"));
    }

    /**
     * A push about the user's own application opens its records.
     */
    public void openGztType(String gztType) {
        if (gztType == null) {
            return;
        }
        // Unknown types match no case and open nothing.
        switch (gztType) {
            case "jbsq":
                startActivity(JiabanrecordActivity.class);
                break;
            case "qjsq":
                startActivity(LeaveRecordActivity.class);
                break;
            case "gzsq":
                Bundle bundle = new Bundle();
                // The "gzsq" extra with "sq" is what GzsqjiluActivity receives for this push.
                bundle.putString("gzsq", "sq");
                startActivity(GzsqjiluActivity.class, bundle);
                break;
            case "sure_lizhi":
                LiZhiRecordActivity.starts(getTargetActivity());
                break;
        }
    }

    /**
     * The enterprise list comes first: it decides which enterprise the rest is loaded for.
     */
    private void getData() {
        // Offline, only a toast is shown and no request is made, so the lists keep what they
        // showed.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // Nothing else is requested here; getWorkbench runs only once this answer arrives.
        prsenter.jsygeucoglist(StringUtil.getUserCenId());
    }

    /**
     * Three independent requests, all sent for the current user and enterprise; their answers may
     * come back in any order.
     */
    private void getWorkbench() {
        prsenter.postappHomeList(StringUtil.getUserId());
        prsenter.Postxztj(today(), StringUtil.getOrganId());
        prsenter.GetAllUnreadCounts(StringUtil.getUserId());
    }

    private String today() {
        // Formats the current time as year-month-day with hyphens in the default locale; openXztj
        // sends this both as the statistics date and to the screens it opens.
        return TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    private void openPersonal(YingYongModel bean) {
        // Proceeds only when Utils.isFastClick() returns true; otherwise the tap is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        // A blank or unknown alias matches no case and the tap does nothing.
        switch (StringUtil.checkStringBlank(bean.getApp_alias())) {
            case "da_ka_new":
                startActivity(DakaWebActivity.class);
                break;
            case "app_bz":
                startActivity(new Intent(getTargetActivity(), BaozhangActivity.class).putExtra("type", "bz"));
                break;
            case "oa":
                startActivity(FixedActivity.startFixed(getTargetActivity(), "OA"));
                break;
            case "database":
                startActivity(FixedActivity.startFixed(getTargetActivity(), "ziliaoku"));
                break;
            case "payslip":
                PayslipActivity.startInstance(getTargetActivity());
                break;
            case "wisdom_party_building":
                startActivity(WisdompartybuildingActivity.class);
                break;
        }
    }

    /**
     * A statistics cell opens today's statistics of its kind (盖章 has its own screen).
     */
    private void openXztj(XztjgztModel.DataBean bean) {
        String title = StringUtil.checkStringBlank(bean.getTitle());
        String type = "";
        // The checks run in order, and the first word the title contains wins, so 盖章 is routed to
        // its own screen before the others are tested.
        if (title.contains("盖章")) {
            startActivity(XingzhengtongjigzActivity.newInstance(getTargetActivity(), title, today()));
            return;
        } else if (title.contains("请假")) {
            // For example, the title "请假统计" contains 请假, so type becomes "qjtj".
            type = "qjtj";
        } else if (title.contains("用车")) {
            type = "yctj";
        } else if (title.contains("外出")) {
            type = "wctj";
        } else if (title.contains("加油")) {
            type = "jytj";
        }
        // A title with none of the five words leaves type empty and opens nothing.
        if (!type.isEmpty()) {
            startActivity(XingzhengtongjiActivity.newInstance(getTargetActivity(), type, today()));
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_title) {
            showQiYePop();
        } else if (view.getId() == R.id.saoma) {
            // The scanner is configured to beep and vibrate; its result comes back to
            // onActivityResult under REQUEST_CODE_SCAN.
            Intent intent = new Intent(getTargetActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    private void showQiYePop() {
        // The popup and its adapter are built on first use and reused afterwards.
        if (mQiYePop == null) {
            RecyclerView list = new RecyclerView(getTargetActivity());
            list.setBackgroundResource(R.color.cl_FFFFFF);
            list.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
            mQiYeAdapter = new QiYeHomeAdapter(getTargetActivity(), (post, item) -> {
                mQiYeAdapter.changeCheck(post);
                mQiYePop.dismiss();
                // Choosing the enterprise already current only closes the popup; a different one
                // is stored and the workbench is reloaded for it.
                if (!StringUtil.checkStringBlank(item.getOrgan_id()).equals(StringUtil.getOrganId())) {
                    switchQiYe(item);
                    getWorkbench();
                }
            });
            list.setAdapter(mQiYeAdapter);
            mQiYePop = new MyPopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mQiYePop.setOutsideTouchable(true);
        }
        // Refilled on every show, so the popup lists the enterprises from the latest answer.
        mQiYeAdapter.newData(mQiYeList);
        // The popup hangs below the title bar at full width.
        mQiYePop.showAsDropDown(mLlTitle);
    }

    /**
     * Makes the enterprise the current one: its ids and name are stored and the other tabs told.
     */
    private void switchQiYe(MyQiYeBean.DataDTO.ListDTO item) {
        // A blank user_id leaves the stored user id unchanged; organ id and name are always
        // overwritten.
        if (!StringUtil.isBlank(item.getUser_id())) {
            SharePreferencesUtil.putString(getTargetActivity(), "user_id", item.getUser_id());
        }
        SharePreferencesUtil.putString(getTargetActivity(), "organ_id", item.getOrgan_id());
        SharePreferencesUtil.putString(getTargetActivity(), "organ_name", item.getOrgan_name());
        mTvTitle.setText(StringUtil.checkStringBlank(item.getOrgan_name()));
        // Posted after the preferences are written, so other tabs that react to the event see the
        // new enterprise.
        EventBus.getDefault().post(NewConstans.EVENTBUS_ORGAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and empty results return without doing anything.
        if (requestCode != REQUEST_CODE_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String content = StringUtil.checkStringBlank(data.getStringExtra("codedContent"));
        // a number is a write-off code; anything else is the id of a PC web login
        if (content.matches("\\d+")) {
            // For example, "123456" is checked as a write-off code here, while "abc" or an empty
            // result goes to SaoMiaoActivity.
            prsenter.hfwcheckhexiaoma(StringUtil.getUserId(), content, StringUtil.getOrganId());
        } else {
            Intent intent = new Intent(getTargetActivity(), SaoMiaoActivity.class);
            intent.putExtra("saomiaoid", content);
            startActivity(intent);
        }
    }

    @Override
    public void jsygeucoglistSuccess(MyQiYeBean model) {
        mQiYeList.clear();
        if (model.getData() != null && model.getData().getList() != null) {
            mQiYeList.addAll(model.getData().getList());
        }
        // With no enterprises, organ_id "0" and the name 未加入企业 are stored, and the workbench is
        // still requested.
        if (mQiYeList.isEmpty()) {
            SharePreferencesUtil.putString(getTargetActivity(), "organ_id", "0");
            SharePreferencesUtil.putString(getTargetActivity(), "organ_name", "未加入企业");
            mTvTitle.setText("未加入企业");
        } else {
            MyQiYeBean.DataDTO.ListDTO current = mQiYeList.get(0);
            // Starts from the first entry and takes any entry whose id equals the stored one; with
            // duplicate ids, the last match wins.
            for (MyQiYeBean.DataDTO.ListDTO item : mQiYeList) {
                if (StringUtil.checkStringBlank(item.getOrgan_id()).equals(StringUtil.getOrganId())) {
                    current = item;
                }
            }
            current.setIs_check(true);
            // The stored id matched nothing, so the first enterprise becomes current and is stored
            // and announced before the workbench loads.
            if (!StringUtil.checkStringBlank(current.getOrgan_id()).equals(StringUtil.getOrganId())) {
                switchQiYe(current);
            }
            mTvTitle.setText(StringUtil.checkStringBlank(current.getOrgan_name()));
        }
        // Called in both branches, so the workbench always follows the enterprise list.
        getWorkbench();
    }

    @Override
    public void appHomeListSuccess(GZTModel model) {
        GZTModel.DataDTO data = model.getData();
        if (data == null) {
            return;
        }
        // The banner area is hidden when there are no slides and shown otherwise.
        if (data.getLunbo() != null && !data.getLunbo().isEmpty()) {
            mRlBanner.setVisibility(View.VISIBLE);
            mBanner.setAdapter(new ImageNetAdapter(data.getLunbo()));
        } else {
            mRlBanner.setVisibility(View.GONE);
        }
        // A missing role list clears the categories instead of leaving the previous enterprise's
        // ones.
        mGztAdapter.newData(data.getUser_role() == null ? new ArrayList<>() : data.getUser_role());
    }

    @Override
    public void PostxztjSuccess(XztjgztModel model) {
        // A missing list empties the grid.
        mXztjAdapter.newsItems(model.getData() == null ? new ArrayList<>() : model.getData());
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel model) {
        if (model.getData() == null) {
            return;
        }
        // For example, counts 3 and 5 give "您有3条待办、5条未读消息".
        mMarqueeView.setText("您有" + model.getData().getCount1() + "条待办、" + model.getData().getCount2() + "条未读消息");
    }
}
