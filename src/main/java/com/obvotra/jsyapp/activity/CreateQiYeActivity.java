/*
 * Shows a screen where the user picks a province and city from a two-level wheel picker and then
 * sees a paged list of service providers for that area, with pull-to-refresh and load-more. Area
 * data and provider pages come back from the presenter through the two Success callbacks. The
 * shared fields page and mAreaId decide which request each refresh, load-more or area choice
 * sends. The list adapter can start a phone call, which first asks for the CALL_PHONE runtime
 * permission and then shows a confirmation dialog. initView must run before initData, because the
 * presenter and the views it finds are used by everything set up there.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FuwushangAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.FuwushangBean;
import com.obvotra.jsyapp.contract.CreateQiYeContract;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.presenter.CreateQiYePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PermissionUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CreateQiYeActivity extends BaseTitleActivity<CreateQiYeContract.CreateQiYePresenter> implements CreateQiYeContract.CreateQiYeView<CreateQiYeContract.CreateQiYePresenter>, OnPageChangeListener {

    private TextView mTvAddress;

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private TextView mTvTig;
    private View mV1;
    private FuwushangAdapter fuwushangAdapter;

    /**
     * Convenience launcher; it adds no extras, so the screen always opens with page 1 and area id
     * "0".
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateQiYeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_create_qi_ye;
    }

    @Override
    public void initView() {
        // Views are looked up before the presenter is created, so presenter callbacks always find
        // them set.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvTig = (TextView) findViewById(R.id.tv_tig);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mV1 = findViewById(R.id.v1);
        presenter = new CreateQiYePresenter(this);
    }


    @Override
    public void initData() {
        // The picker and adapter are built here, but no list request is sent: the first load comes
        // from an area choice or a pull-to-refresh, which uses the initial area id "0".
        title();
        initCustomOptionPicker();
        initAdapter();
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        //下拉刷新  上拉加载
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both handlers wait 500 ms before acting and close their refresh or load-more
                // state whatever the network result, so the spinner never stays open when offline.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // A refresh always restarts at page 1, so appgetfwslistSuccess
                            // replaces the list instead of appending.
                            page = 1;
                            getFuwushangData(page + "");
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.iConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The page is advanced before the request; if that page comes back
                            // empty, appgetfwslistSuccess steps it back so the next load-more asks
                            // for the same page again.
                            page++;
                            getFuwushangData(page + "");
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

    }

    /**
     * Every list request pairs the given page with the current mAreaId, so changing the area
     * without resetting page would request a later page of the new area.
     */
    private void getFuwushangData(String page) {
        presenter.appgetfwslist(page, mAreaId);
    }


    private void initAdapter() {
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        fuwushangAdapter = new FuwushangAdapter(this, new FuwushangAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(int position, String tel) {
                // The tapped number is kept in mTel and then goes through the permission check
                // before any dialog appears.
                mTel = tel;
                callTel(mTel);
            }
        });
        mRvList.setAdapter(fuwushangAdapter);

    }

    CallTelDialog mCallTelDialog;
    LinearLayoutManager layoutManager;

    private void callTel(String tel) {
        // A blank number stops here with a toast, so no permission prompt or dialog is shown for
        // it.
        if (StringUtil.isBlank(tel)) {
            showToast("暂无联系方式");
            return;
        }

        AndPermission.with(getTargetActivity())
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A new dialog is built on every granted request; the number the user
                        // confirms in it is dialled, then the dialog is closed.
                        mCallTelDialog = new CallTelDialog(getTargetActivity(), tel);
                        mCallTelDialog.show();
                        mCallTelDialog.setOnCall(new CallTelDialog.OnCall() {
                            @Override
                            public void SelCall(String number) {
                                call(number);
                                mCallTelDialog.dismiss();
                            }
                        });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial shows the settings dialog; an ordinary denial
                        // does nothing, so the user can tap again to be asked again.
                        if (AndPermission.hasAlwaysDeniedPermission(getTargetActivity(), permissions)) {
                            mPermissionDialog = new AlertDialog.Builder(getTargetActivity())
                                    .setMessage("已禁用权限，请手动授予")
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelPermissionDialog();
                                            // The settings screen is opened with the application
                                            // context rather than this activity.
                                            PermissionUtil.gotoPermission(MyApplication.getContext());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelPermissionDialog();
                                        }
                                    })
                                    .create();
                            mPermissionDialog.show();
                        }
                    }
                })
                .start();

    }

    /**
     * Holds the open permission dialog so either button can cancel it and clear the reference.
     */
    AlertDialog mPermissionDialog;
    private String mTel = "";
    /**
     * Current page of the provider list, starting at 1; refresh and area choice reset it,
     * load-more raises it.
     */
    private int page = 1;

    /***
     * 拨打电话
     *
     */
    private void call(String number) {
        // ACTION_CALL needs the CALL_PHONE permission; if it is missing, the SecurityException is
        // only printed and no call is made.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void cancelPermissionDialog() {
        // The null check makes this safe to call from both buttons; clearing the field lets the
        // next permanent denial build a fresh dialog.
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }

    private OptionsPickerView pvOptions;
    /**
     * These three lists run in parallel: index i of options2Items (city names) and area2Items
     * (city beans) belong to province i of options1Items, and index c inside them is the same
     * city.
     */
    private List<AreaBean.DataBean> options1Items = new ArrayList<AreaBean.DataBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<AreaBean.DataBean.ChildrenBean>> area2Items = new ArrayList<ArrayList<AreaBean.DataBean.ChildrenBean>>();
    /**
     * Area id sent with every list request; it is "0" until the user picks a city.
     */
    private String mAreaId = "0";
    private String mOptSheng = "";
    private String mOptShi = "";

    private void initCustomOptionPicker() {

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mOptSheng = options1Items.size() > 0 ?
                        options1Items.get(options1).getArea_name() : "";
                // The picker positions index the parallel lists; for example, province 2 and city
                // 0 give the city name options2Items.get(2).get(0) and the id
                // area2Items.get(2).get(0).getId(). If that province has no cities, name and id
                // both become empty strings.
                mOptShi = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";
                mAreaId = area2Items.size() > 0
                        && area2Items.get(options1).size() > 0 ?
                        area2Items.get(options1).get(option2).getId() : "";
                mTvAddress.setText(mOptSheng + mOptShi);
                // A new area always reloads from page 1, so the adapter's items are replaced
                // rather than appended.
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    page = 1;
                    getFuwushangData(page + "");
                }


            }
        })
                .setLayoutRes(R.layout.sel_province_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ConstraintLayout cl = v.findViewById(R.id.cl);
                        TextView tvClose = v.findViewById(R.id.tv_close);
                        final WheelView wheelOptions1 = (WheelView) v.findViewById(R.id.options1);
                        final WheelView wheelOptions2 = (WheelView) v.findViewById(R.id.options2);
                        wheelOptions1.setGravity(3);
                        wheelOptions2.setGravity(3);
                        tvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel positions to the select
                                // listener above, so closing with this button also applies the
                                // selection and reloads the list before dismissing.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        // 拦截内容区点击，避免关闭弹窗
                        cl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                })
                .setDividerColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_e8e8e8))//设置分割线的颜色
                .setTextColorCenter(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333))//设置选中项文字颜色
                .setItemVisibleCount(5)//Option选项数
                .isAlphaGradient(false)//透明渐变效果
                .setContentTextSize(16)
                .build();
    }


    private void title() {
        setLeft();
        setTitle("创建企业");
    }


    public void selAddressClick(View view) {
        // The click is ignored unless isFastClick returns true, which keeps quick repeated taps
        // from sending several area requests.
        if (!Utils.isFastClick()) {
            return;
        }
        if (!NetUtils.iConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The picker is only shown once the area list arrives in getArealistSuccess.
            presenter.getArealist("0");
        }

    }

    @Override
    public void getArealistSuccess(AreaBean areaBean) {
        // A null data list leaves the previous picker contents and the screen unchanged.
        if (areaBean.getData() == null) return;
        options1Items.clear();
        options2Items.clear();
        area2Items.clear();
        options1Items = areaBean.getData();
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> options2Items_01 = new ArrayList<String>();
                ArrayList<AreaBean.DataBean.ChildrenBean> area2Items_01 = new ArrayList<AreaBean.DataBean.ChildrenBean>();

                // Each province's children are copied twice, as display names for the wheel and as
                // beans for the id lookup, keeping both lists aligned by index.
                for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                    AreaBean.DataBean.ChildrenBean childrenBean = options1Items.get(i).getChildren().get(c);
                    options2Items_01.add(options1Items.get(i).getChildren().get(c).getArea_name());
                    area2Items_01.add(childrenBean);
                }

                //该省的城市列表（第2级）
                options2Items.add(options2Items_01);
                area2Items.add(area2Items_01);
            }
            // The picker gets province beans and city names; the city beans stay here for mapping
            // the chosen positions back to an id.
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void appgetfwslistSuccess(FuwushangBean fuwushangBean) {
        // A null data list returns before any view or refresh state changes; the refresh runnables
        // have already closed their spinners.
        if (fuwushangBean.getData() == null) return;
        mTvTig.setVisibility(View.VISIBLE);
        mV1.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.VISIBLE);
        fuwushangList = fuwushangBean.getData();
        // On page 1 the result replaces the list; 0 items clear the no-more flag, 10 or more allow
        // loading more, and 1 to 9 (for example 7) mark that there is nothing more to load.
        if (page == 1) {
            fuwushangAdapter.newsItems(fuwushangList);
            mRefreshLayout.finishRefresh();
            if (fuwushangList.size() == 0) {//重置没有更多数据（消除没有更多数据的状态）
                mRefreshLayout.resetNoMoreData();
            } else if (fuwushangList.size() >= 10) {
                mRefreshLayout.setNoMoreData(false);
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        } else {
            // On later pages a non-empty result is appended; fewer than 10 items (for example 4)
            // also mark the end, while 10 keep load-more active.
            if (fuwushangBean.getData().size() > 0) {
                fuwushangAdapter.addItems(fuwushangList);
                mRefreshLayout.finishLoadMore();
                if (fuwushangList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                // An empty later page rolls page back, so the counter stays on the last page that
                // actually returned items.
                page--;
            }
        }
    }

    /**
     * Holds the most recent page only; the adapter keeps the full list built from newsItems and
     * addItems.
     */
    List<FuwushangBean.DataBean> fuwushangList = new ArrayList<>();

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

}
