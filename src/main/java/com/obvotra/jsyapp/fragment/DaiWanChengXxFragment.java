/*
 * Shows a paged list of the current user's repair records, filtered by a status code, and lets the
 * user act on each record. initView builds the views, the presenter, the item adapter and the
 * pull-to-refresh container. Every load calls prsenter.GetQueryRecordWeixiuren with the user id,
 * "0", the filter type2 and the page number. Success receives the result and either replaces or
 * appends rows. The fields page, type2 and isLoadmore are shared by every load path: first load,
 * refresh, load-more, the filter popup, EventBus messages and returns from the opened activities.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErWeiMaXxActivity;
import com.obvotra.jsyapp.activity.UploadVoucherXxActivity;
import com.obvotra.jsyapp.adapter.DaiWanChengXxAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.contract.DaiWanChengXxContract;
import com.obvotra.jsyapp.presenter.DaiWanChengXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.MyPopupWindow;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//待完成详细

public class DaiWanChengXxFragment extends BaseFragment<DaiWanChengXxContract.DaiWanChengXxPresenter> implements DaiWanChengXxContract.DaiWanChengXxView<DaiWanChengXxContract.DaiWanChengXxPresenter>, SpringView.OnFreshListener {
    /**
     * Anchor view; the filter popup drops down below it.
     */
    private View mV1;
    /**
     * A new popup is built each time one is opened; after a filter is chosen or a touch closes it,
     * the field is set back to null.
     */
    private PopupWindow popupwindow;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private DaiWanChengXxAdapter daiWanChengAdapter;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;

    /**
     * Page index starting at 1. Every path except load-more resets it to 1, and Success checks
     * page == 1 to decide between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Holds the adapter position of the last tapped item; it is only written here.
     */
    private int postion = -1;
    private int type2 = 0;//1待审核，2已通过，3等待确认，0全部

    /**
     * Set by Success to true only when exactly 10 rows came back. For example, 10 rows allow page
     * 2 to be requested, while 7 rows stop load-more.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_liebiao;
    }

    @Override
    public void initView(View v) {
        mV1 = v.findViewById(R.id.v_1);
        mSpvOrderList = (SpringView) v.findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) v.findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) v.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) v.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) v.findViewById(R.id.img_zanwu);

        // Every request below goes through prsenter, so this must run before initData or any
        // listener fires.
        prsenter = new DaiWanChengXxPresenter(this);

        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        daiWanChengAdapter = new DaiWanChengXxAdapter(this, new DaiWanChengXxAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, int id, String deviceid, String type, String zaibao, String devicenumber) {
                postion = position;

                // The adapter passes an action label. Only these two exact labels start an
                // activity; any other label does nothing.
                if (type.equals("填写方案")) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("baoxiu_id", "" + id);
                    mIntent.putExtra("device_id", deviceid);
                    mIntent.putExtra("device_number", devicenumber);
                    mIntent.putExtra("zaibao", zaibao);
                    mIntent.setClass(getActivity(), ErWeiMaXxActivity.class);
                    // Both activities use request code 666, which onActivityResult checks when the
                    // user comes back.
                    startActivityForResult(mIntent, 666);
                } else if (type.equals("上传凭证")) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("baoxiu_id", "" + id);
                    mIntent.setClass(getActivity(), UploadVoucherXxActivity.class);
                    startActivityForResult(mIntent, 666);
                }
            }
        });
        // The gap between rows is 10dp, converted to pixels for this device.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));//添加分割线
        mRvOrderList.setAdapter(daiWanChengAdapter);

        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));

        // This fragment receives onRefresh and onLoadmore from the spring view.
        mSpvOrderList.setListener(this);
    }

    //  上一页面返回刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 666. A cancelled or different result
        // leaves the list unchanged.
        if (requestCode == 666 && resultCode == 666) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                //网络请求
                showProgress();
                // Reloads the first page and keeps the filter that is currently selected.
                page = 1;
                prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
            }
        }
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            //网络请求
            showProgress();
            page = 1;
            // The first load always starts with the "all" filter.
            type2 = 0;
            prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
        }
    }

    @Override
    public void Success(BaoXiuJiLuModel o) {
        // A full page of 10 is taken to mean more rows may follow.
        if (o.getData().size() == 10) {
            isLoadmore = true;

        } else {
            isLoadmore = false;

        }
        // On page 1 the list is replaced and the empty-state view is toggled. On later pages rows
        // are appended and the empty-state view is left as it is.
        if (page == 1) {
            daiWanChengAdapter.newsItems(o.getData());
            if (o.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            daiWanChengAdapter.addItems(o.getData());
        }
        hideProgress();
    }


    @Override
    public void onRefresh() {
        // 网络请求刷新
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Refresh keeps type2 and shows no progress dialog.
            page = 1;
            prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
        }
        // The header animation is closed right away, without waiting for the response.
        mSpvOrderList.onFinishFreshAndLoad();

    }

    @Override
    public void onLoadmore() {
        // 网络请求加载
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // After a short page, page is not incremented, so pulling up again only closes the
            // footer.
            if (isLoadmore) {
                page++;
                prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();


    }

    /**
     * eventbus 相关代码
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second registration if onCreate runs again; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(String mstr) {
        // JUMP_HOME_POP toggles the popup: it builds and shows a new one when none is showing, and
        // closes the open one otherwise.
        if ("JUMP_HOME_POP".equals(mstr)) {
            //用于显示更多pop
            if (popupwindow == null || !popupwindow.isShowing()) {
                initmPopupWindowView();
                popupwindow.showAsDropDown(mV1);
            } else {
                popupwindow.dismiss();
            }
        } else if ("JUMP_HOME_POP_DISS".equals(mstr)) {
            //用于关闭分类pop
            if (!(popupwindow == null || !popupwindow.isShowing())) {
                popupwindow.dismiss();
            }
        } else if ("ADD_SHE_BEI".equals(mstr)) {
            // This reload keeps the current filter, resets to page 1 and shows no progress dialog.
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                //网络请求
                page = 1;
                prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
            }
        }
    }

    /**
     * 弹出更多分类
     */
    public void initmPopupWindowView() {
        View view = getLayoutInflater().inflate(R.layout.pop_home_daiwancheng, null, false);
        // The popup fills the screen, so touching outside the option views still lands on its
        // content view.
        popupwindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content closes the popup and clears the field. Returning false
                // leaves the event to the view's normal handling.
                if ((popupwindow != null) && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                }
                return false;
            }
        });
        TextView tv_quanbu = (TextView) view.findViewById(R.id.tv_quanbu);
        TextView tv_daishen = (TextView) view.findViewById(R.id.tv_daishen);
        TextView tv_tongguo = (TextView) view.findViewById(R.id.tv_tongguo);
        TextView tv_daiqueren = (TextView) view.findViewById(R.id.tv_daiqueren);
        //全部，待审核
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //网络请求
                    showProgress();
                    page = 1;
                    type2 = 0;
                    prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
                }
                // The popup is closed and cleared even when the network check failed and nothing
                // was requested.
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_daishen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //网络请求
                    showProgress();
                    page = 1;
                    // Option for records pending review.
                    type2 = 1;
                    prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
                }
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //网络请求
                    showProgress();
                    page = 1;
                    // Option for approved records.
                    type2 = 2;
                    prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
                }
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_daiqueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //网络请求
                    showProgress();
                    page = 1;
                    // Option for records awaiting confirmation.
                    type2 = 3;
                    prsenter.GetQueryRecordWeixiuren(StringUtil.getUserId(), "0", "" + type2, "" + page);
                }
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
    }
}
