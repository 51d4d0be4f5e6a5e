/*
 * Shows the paged transaction rows of one membership card, with pull-to-refresh, load-more, and an
 * empty-state panel. Tapping the title opens a popup for switching to another of the user's cards.
 * initData reads the organ id from preferences and the user id, card type and card id from the
 * intent. It then sets up the title and list and requests page 1 through the presenter. The
 * presenter answers through the two Success callbacks. The shared page field decides whether a
 * result replaces the list or is appended to it. Choosing a card in the popup changes the card id
 * and type, resets page to 1 and reloads.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwHuiYuanManagerDetailMingXiAdapter;
import com.obvotra.jsyapp.adapter.HykCzTypeAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerDetailMingXiContract;
import com.obvotra.jsyapp.presenter.HfwHuiYuanManagerDetailMingXiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.MyPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerDetailMingXiActivity extends BaseTitleActivity<HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiPresenter>
        implements HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiView<HfwHuiYuanManagerDetailMingXiContract.HfwHuiYuanManagerDetailMingXiPresenter> {

    HfwHuiYuanManagerDetailMingXiAdapter mAdapter;
    /**
     * Intent extra keys written by startInstance and read back in initData.
     */
    private static String USER_ID = "USER_ID";
    private static String TYPE = "TYPE";
    private static String HYK_ID = "HYK_ID";
    private PopupWindow popupwindow;
    private RecyclerView rvList;
    private RelativeLayout rlQueShengYe;
    private TextView tvZanwu;
    private ImageView imgZanwu;
    private SmartRefreshLayout refreshLayout;
    HykCzTypeAdapter mHykCzTypeAdapter;
    /**
     * One-based page number shared by load-more, refresh, card switching and the success callback;
     * it is sent to the presenter as a string.
     */
    private int page = 1;
    private String mOrganId = "";
    private String mUserId = "";
    private String mHuiYuanId = "";
    private String mType = "";//属性:2,储值卡;3,积分卡;4,计次卡
    private String mTitle = "";
    /**
     * Popup rows: typeList minus the card currently shown, rebuilt each time the popup is created.
     */
    List<HfwHuiyuankaTypeBean> listDialog = new ArrayList<>();
    /**
     * Anchor view below which the card-type popup drops down.
     */
    private View v1;
    public static void startInstance(Activity activity, String user_id,String type,String hyk_id) {
        Intent intent = new Intent(activity, HfwHuiYuanManagerDetailMingXiActivity.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(TYPE, type);
        intent.putExtra(HYK_ID, hyk_id);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        tvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        imgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        v1 = findViewById(R.id.v1);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF));
        // getData calls the presenter, so it must be assigned before initData starts the first
        // fetch.
        presenter = new HfwHuiYuanManagerDetailMingXiPresenter(this);
    }

    @Override
    public void initData() {
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));
        mType = StringUtil.checkStringBlank(getIntent().getStringExtra(TYPE));
        mHuiYuanId = StringUtil.checkStringBlank(getIntent().getStringExtra(HYK_ID));
        showV10(true);

        title();
        // The adapter is created before the first request so the success callback has a list to
        // fill.
        initAdapter();
        getData();
        refresh();
        listener();
    }

    private void title() {
        setLeft();
        setTitleDrawable(3,R.mipmap.ic_sel_xl);
        setTitle(getTitleType());
        setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks the server for the user's cards, and
                // hfwgethuiyuanmanagerdetailmingxitypeSuccess opens or closes the popup. An open
                // popup is closed only when a reply arrives.
                presenter.hfwgethuiyuanmanagerdetailmingxitype(mOrganId,mUserId);
            }
        });
    }

    /**
     * Maps the type code to a title, for example "3" gives 积分卡. An unmatched code leaves mTitle
     * unchanged, which is the empty string at start.
     */
    private String getTitleType() {
        switch (mType){
            case "2":
                mTitle = "储值卡";
                break;
            case "3":
                mTitle = "积分卡";
                break;
            case "4":
                mTitle = "计次卡";
                break;
        }
        return mTitle;
    }

    private void refresh() {
        // Keeps the footer directly after the last row once no more data is flagged.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // When offline, the spinner is stopped at once and page is not advanced, so the
                // next attempt asks for the same page.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Page is advanced before the request. If that page comes back empty, the success
                // callback steps it back.
                page++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishRefresh();
                    return;
                }
                // Resetting to 1 makes the callback replace the list instead of appending.
                page = 1;
                getData();

            }
        });
    }
    private void listener() {
        rlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden and a refresh is started only when Utils.isFastClick()
                // returns true. autoRefresh ends in onRefresh, which reloads page 1.
                if (Utils.isFastClick()) {
                    rlQueShengYe.setVisibility(View.GONE);
                    refreshLayout.autoRefresh();
                }
            }
        });
    }
    private void getData() {

        presenter.hfwgethuiyuanmanagerdetailmingxi(mHuiYuanId,page+"");

    }
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new HfwHuiYuanManagerDetailMingXiAdapter(this);
        rvList.setAdapter(mAdapter);
    }
    @Override
    public int setContentView() {
        return R.layout.activity_mx_detail_hy;
    }

    /**
     * Holds only the most recently received page; each callback overwrites it.
     */
    List<HfwHuiYuanManagerDetailMingXiBean.DataDTO> dataBeans = new ArrayList<>();
    @Override
    public void hfwgethuiyuanmanagerdetailmingxiSuccess(HfwHuiYuanManagerDetailMingXiBean mModule) {
        // A reply with null data changes nothing, and the refresh or load-more indicator is not
        // finished here.
        if (mModule.getData() != null) {
            dataBeans = mModule.getData();
            if (page == 1) {
                // The adapter takes the type on every first page, so a card switched in the popup
                // shows with its new type.
                mAdapter.setType(mType);
                mAdapter.newDatas(dataBeans);
                refreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    rlQueShengYe.setVisibility(View.VISIBLE);
                    refreshLayout.resetNoMoreData();
                } else {
                    rlQueShengYe.setVisibility(View.GONE);
                    // A first page of at least 10 rows keeps load-more enabled. For example, 7
                    // rows flags no more data.
                    if (dataBeans.size() >= 10) {
                        refreshLayout.setNoMoreData(false);

                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // On later pages, 10 rows are appended and more loading stays possible. 4 rows are
                // appended and the footer is marked done. 0 rows marks it done and undoes the
                // increment from onLoadMore.
                if (dataBeans.size() > 0) {
                    mAdapter.addData(dataBeans);
                    refreshLayout.finishLoadMore();
                    if (dataBeans.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
    }

    /**
     * Last card list from the server, filtered into listDialog when the popup is built.
     */
    List<HfwHuiyuankaTypeBean> typeList = new ArrayList<>();
    @Override
    public void hfwgethuiyuanmanagerdetailmingxitypeSuccess(HfwHuiYuanManagerDetailMingXiTypeBean mModule) {
        if (mModule.getData() != null) {
            typeList = mModule.getData();
            if(typeList.size()>0){
                // If the popup is already showing, this reply closes it instead of building a new
                // one.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                    return;
                }
                initmPopupWindowView();
                popupwindow.showAsDropDown(v1);
            }else{
                showToast("暂无其他类型");
            }

        }
    }
    public void initmPopupWindowView() {
        View customView = getLayoutInflater().inflate(R.layout.pop_hyk_type, null, false);
        // The popup fills the screen, so a touch outside its list lands on customView.
        popupwindow = new MyPopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 点击弹窗任意处关闭
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's root view closes it. Returning false leaves the event
                // unconsumed.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                }
                return false;
            }
        });
        RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.rv_type_hyk);
        recyclerView.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mHykCzTypeAdapter = new HykCzTypeAdapter(this, new HykCzTypeAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position, HfwHuiyuankaTypeBean module) {
                // Switching card replaces both the card id and the type. The title comes from the
                // card's description rather than from getTitleType.
                mHuiYuanId = StringUtil.checkStringBlank(module.getHuiyuan_id());
                mType = StringUtil.checkStringBlank(module.getType());
                setTitle(StringUtil.checkStringBlank(module.getMiaosu()));
                // Page returns to 1 so the reply replaces the old card's rows.
                page = 1;
                getData();
                popupwindow.dismiss();
                popupwindow = null;
            }
        });

        recyclerView.setAdapter(mHykCzTypeAdapter);
        // 只列出当前会员卡以外的类型
        listDialog.clear();
        for (int i = 0; i< typeList.size(); i++) {
            // Compares against mHuiYuanId as it is when the popup is built, so after a switch the
            // newly chosen card is the one left out.
            if (!mHuiYuanId.equals(typeList.get(i).getHuiyuan_id())) {
                listDialog.add(typeList.get(i));
            }
        }
        // When every entry is the current card, the toast is shown and the popup still opens with
        // an empty list.
        if(listDialog.size()==0){
            showToast("暂无其他类型");
        }
        mHykCzTypeAdapter.newsItems(listDialog);
    }
}
