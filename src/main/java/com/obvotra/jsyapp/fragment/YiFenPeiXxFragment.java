/*
 * Shows a paged, filterable list of records for the current user in a SpringView, fetched through
 * YiFenPeiXxPresenter.GetQueryRecordCompany with the user id, a fixed "1", a filter code held in
 * type2 and the page number. initData, pull-to-refresh and the popup filter options request page
 * 1. Load-more requests the next page only after a full page, and Success replaces or appends the
 * adapter's items. EventBus strings show or hide the filter popup below mV1. Tapping a row opens
 * YiFenPeiInfoXxActivity with request code 100, and a result code of 666 updates that row in
 * place.
 */
package com.obvotra.jsyapp.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YiFenPeiInfoXxActivity;
import com.obvotra.jsyapp.adapter.YiFenPeiAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.contract.YiFenPeiXxContract;
import com.obvotra.jsyapp.presenter.YiFenPeiXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.MyPopupWindow;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YiFenPeiXxFragment extends BaseFragment<YiFenPeiXxContract.YiFenPeiXxPresenter> implements YiFenPeiXxContract.YiFenPeiXxView<YiFenPeiXxContract.YiFenPeiXxPresenter>, SpringView.OnFreshListener {
    private RecyclerView mRvOrderList;
    private SpringView mSpvOrderList;
    private YiFenPeiAdapter yiFenPeiAdapter;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private PopupWindow popupwindow;
    private View mV1;
    private int page = 1;
    /**
     * Adapter position of the last opened row, saved in onItemClick so onActivityResult updates
     * the same row.
     */
    private int postion = 0;
    /**
     * Filter code sent as the third request argument: 0 from initData and the first popup option,
     * 3, 4 or 5 from the others. onRefresh and onLoadmore reuse it, so paging keeps the chosen
     * filter.
     */
    private int type2 = 0;
    /**
     * Set by Success only when the last response held exactly 10 items; onLoadmore requests
     * nothing while it is false.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_liebiao;
    }

    @Override
    public void initView(View view) {
        mV1 = view.findViewById(R.id.v_1);
        mSpvOrderList = (SpringView) view.findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) view.findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);
        prsenter = new YiFenPeiXxPresenter(this);
        // Spaces rows with a 10 dp divider drawn in the cl_F5F5F5 colour.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        yiFenPeiAdapter = new YiFenPeiAdapter(getContext(), new YiFenPeiAdapter.OnItemListener() {
            @Override
            public void onItemClick(int id, int id2, ArrayList<Integer> integers, int type) {
                // id is kept as the row position; id2 and type are passed on as strings, and the
                // Integer list as an extra, to the detail screen.
                postion = id;
                Intent intent = new Intent();
                intent.putExtra("baoxiu_id", "" + id2);
                intent.putExtra("zaibao", "" + type);
                intent.putIntegerArrayListExtra("list", integers);
                intent.setClass(getActivity(), YiFenPeiInfoXxActivity.class);
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(intent, 100);
            }
        }, 1);
        mRvOrderList.setAdapter(yiFenPeiAdapter);

        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        // With this as listener, pulls on the SpringView call onRefresh and onLoadmore below.
        mSpvOrderList.setListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 answered with result code 666 is handled; the returned "models" list
        // goes to the adapter with the saved row position. Any other result leaves the list as it
        // is.
        if (requestCode == 100 && resultCode == 666) {
            List models = (List) data.getSerializableExtra("models");
            yiFenPeiAdapter.change(models, postion);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onEvent(String msg) {
        if ("JUMP_HOME_GUAN_LI_POP".equals(msg)) {
            // The show event toggles: an open popup is dismissed, otherwise a new popup is built
            // each time and dropped below mV1.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            } else {
                initmPopupWindowView();
                popupwindow.showAsDropDown(mV1);
            }
        } else if ("JUMP_HOME_GUAN_LI_POP_DISS".equals(msg)) {
            // The hide event only dismisses, and does nothing when no popup is showing.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            // Keeps the current type2, so a refresh reloads page 1 of the chosen filter.
            prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
        }
        // Called in both branches so the header animation ends even when offline and nothing was
        // requested.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Example: page 2 returned 7 items, so Success cleared isLoadmore; a pull-up then
            // sends nothing and page stays 2 until a refresh.
            if (isLoadmore) {
                page++;
                prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void initData() {
        // Unlike onRefresh, the first load also resets the filter to 0.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            type2 = 0;
            prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
        }
    }

    @Override
    public void Success(BaoXiuJiLuGongChengBuModel model) {
        //满一页（10条）时才允许加载更多
        if (model.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // Page 1 replaces the list and shows the empty placeholder when nothing came back; later
        // pages are appended without touching the placeholder.
        if (page == 1) {
            yiFenPeiAdapter.newsItems(model.getData());
            if (model.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            yiFenPeiAdapter.addItems(model.getData());
        }
        hideProgress();
    }

    /**
     * Builds a new full-screen popup on each call, offering four filter options. Each option sets
     * page to 1 and its own type2 code, requests the list, then dismisses the popup and clears the
     * field, so the next show event builds it again.
     */
    public void initmPopupWindowView() {
        // 获取筛选弹窗布局的视图
        View customView = getLayoutInflater().inflate(R.layout.pop_home_yifenpei,
                null, false);
        popupwindow = new MyPopupWindow(customView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        // Touches on the popup's root view dismiss it; returning false leaves the event
        // unconsumed.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    // Clearing the field lets onEvent see no popup and build a fresh one next
                    // time.
                    popupwindow = null;
                }
                return false;
            }
        });
        TextView tvQuanbu = (TextView) customView.findViewById(R.id.tv_quanbu);
        TextView tvDaishen = (TextView) customView.findViewById(R.id.tv_daishen);
        TextView tvTongguo = (TextView) customView.findViewById(R.id.tv_tongguo);
        TextView tvDaiqueren = (TextView) customView.findViewById(R.id.tv_daiqueren);
        tvQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // The progress indicator shown here is hidden again in Success.
                    showProgress();
                    page = 1;
                    type2 = 0;
                    prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
                }
                // Dismissal happens whether or not the request was sent.
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tvDaishen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Code 3 for this option; page is reset so Success replaces the list.
                type2 = 3;
                prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tvTongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    // Code 4 for this option.
                    type2 = 4;
                    prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
                }
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tvDaiqueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    // Code 5 for this option.
                    type2 = 5;
                    prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "1", type2 + "", page + "");
                }
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
    }
}
