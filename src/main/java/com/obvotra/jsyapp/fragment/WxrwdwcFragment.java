/*
 * Shows a paged list fetched through the presenter's getRepairListForRepairer, with a search box,
 * pull-to-refresh, load-more and a filter popup that EventBus string events open and close. Every
 * list request sends the same shared fields (mUserId, page, mPageSize, mType, mSearchName), so
 * search, refresh, load-more, resume and the popup filters each change some of these fields and
 * then ask again. getRepairListForRepairerSuccess then replaces or appends adapter items depending
 * on page. Item buttons open other activities chosen by button type and item kind, except
 * re_add_fangan, which chains two presenter calls and keeps the id from the first in mBaoxiuId for
 * the second.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxjdbxjinduActivity;
import com.obvotra.jsyapp.activity.WxrwaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwddaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwddinfoActivity;
import com.obvotra.jsyapp.activity.WxrwscpzActivity;
import com.obvotra.jsyapp.activity.WxrwxmaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwxminfoActivity;
import com.obvotra.jsyapp.activity.WxrwzichanaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwzichaninfoActivity;
import com.obvotra.jsyapp.adapter.WxrwdwcAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.contract.WxrwContract;
import com.obvotra.jsyapp.presenter.WxrwPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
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

/**
 * Acts both as the presenter's view, receiving the *Success callbacks, and as the SpringView
 * refresh listener. The inherited prsenter field is only assigned in initView, so every presenter
 * call here relies on initView having run first.
 */
public class WxrwdwcFragment extends BaseFragment<WxrwContract.WxrwPresenter> implements SpringView.OnFreshListener, WxrwContract.WxrwView<WxrwContract.WxrwPresenter> {

    private EditText mEtSearchWxjd;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;

    private WxrwdwcAdapter mWxrwdwcAdapter;

    private PopupWindow popupwindow;//自定义pop弹窗
    private RelativeLayout mRlQueShengYe;

    /**
     * Page number, sent as a string. Every new query resets it to 1 and only onLoadmore raises it;
     * getRepairListForRepairerSuccess reads it to decide between replacing and appending.
     */
    private int page = 1;
    private int postion = -1;
    private String mUserId = "";
    /**
     * Filter value sent with every request. onResume and the first popup item set it back to
     * "100", and the other popup items set "1" to "4".
     */
    private String mType = "100";

    /**
     * Page size, passed to the presenter as a string.
     */
    private String mPageSize = "10";
    private View mV1;

    /**
     * Set by getRepairInfoForRepairerSuccess and read later by isHavingReviewSuccess, so it holds
     * the id from the latest re_add_fangan lookup.
     */
    private String mBaoxiuId = "";
    private ImageView mImgZanwu;
    private TextView mTvZanwu;

    /**
     * Current search text, sent with every request. Refresh, load-more, resume and filter changes
     * keep it; only the two search box listeners change it.
     */
    private String mSearchName = "";
    /**
     * True when the last page received had exactly 10 items; onLoadmore requests another page only
     * while it is true.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_wxjd;
    }


    @Override
    public void initView(View view) {
        mV1 = view.findViewById(R.id.v_1);
        mEtSearchWxjd = (EditText) view.findViewById(R.id.et_search_wxjd);
        mSpvOrderList = (SpringView) view.findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) view.findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);
        // The user id is read once, when the view is created, and reused for every request.
        mUserId = StringUtil.getUserId();
        prsenter = new WxrwPresenter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        mWxrwdwcAdapter = new WxrwdwcAdapter(WxrwdwcFragment.this, new WxrwdwcAdapter.OnItemListener() {
            /**
             * @param postion      item索引
             * @param id           当前item报修单id
             * @param type         按钮类型
             * @param baoxiu_type  报修单类型
             */
            @Override
            public void onItemClick(int postion, String id, String type, String baoxiu_type) {
                WxrwdwcFragment.this.postion = postion;
                Log.e("onItemClick11: ", type);
                //点击进度
                if ("jindu".equals(type)) {
                    startActivity(WxjdbxjinduActivity.newIntents(getTargetActivity(), id));
                } else if ("info".equals(type)) {
                    //1是项目报修，2是固定资产报修，0是订单报修单,
                    if ("1".equals(baoxiu_type)) {
                        startActivity(WxrwxminfoActivity.newIntents(getTargetActivity(), id));
                    } else if ("2".equals(baoxiu_type)) {
                        startActivity(WxrwzichaninfoActivity.newIntents(getTargetActivity(), id));
                    } else if ("0".equals(baoxiu_type)) {
                        startActivity(WxrwddinfoActivity.newIntents(getTargetActivity(), id));
                    }
                } else if ("add_ping_zeng".equals(type) || "re_add_ping_zeng".equals(type)) {
                    // The first upload and the repeated upload open the same activity with the
                    // same id.
                    startActivity(WxrwscpzActivity.newIntents(getTargetActivity(), id));
                } else if ("add_fangan".equals(type)) {
                    // As with info, a baoxiu_type other than "0", "1" or "2" opens nothing.
                    if ("1".equals(baoxiu_type)) {
                        startActivity(WxrwxmaddfanganActivity.newIntents(getTargetActivity(), id));
                    } else if ("2".equals(baoxiu_type)) {
                        startActivity(WxrwzichanaddfanganActivity.newIntents(getTargetActivity(), id));
                    } else if ("0".equals(baoxiu_type)) {
                        startActivity(WxrwddaddfanganActivity.newIntents(getTargetActivity(), id));
                    }
                } else if ("re_add_fangan".equals(type)) {
                    // Unlike add_fangan, this branch opens no screen directly: it shows progress
                    // and asks for the task info, and getRepairInfoForRepairerSuccess continues
                    // the chain.
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        //去查询是否有方案
                        prsenter.getRepairInfoForRepairer(id);
                    }
                }
            }
        });
        // Item spacing is 10dp, converted to pixels for the current screen density.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setAdapter(mWxrwdwcAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
        // This only attaches the two search listeners; no list request is made here, because the
        // first load comes from onResume.
        search();
    }

    private void search() {
        /**
         * 输入框发生改变
         */
        mEtSearchWxjd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires a request only when the box becomes empty, for example after the last
                // character is deleted, so clearing the search reloads page 1 without a search
                // term. Typing non-empty text sends nothing until the search key is pressed.
                if (s.toString().equals("")) {
                    mSearchName = "" + s.toString();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        Log.e("onEditorAction: ", mSearchName);
                        prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 键盘点击事件监听
         */
        mEtSearchWxjd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search action arrives without a KeyEvent; other calls need
                    // one.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //关闭键盘
                        AndroidSoftKeyboard.hideInput(getTargetActivity(), mEtSearchWxjd);
                        // The text is read from the view that raised the action, and it replaces
                        // the stored search term even if the network check below fails.
                        mSearchName = v.getText().toString();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            Log.e("onEditorAction: ", mSearchName);
                            prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Second step of the re_add_fangan flow: the task info gives the baoxiu_id that isHavingReview
     * needs. If data is null or the network is down, the flow stops here and the progress closes.
     */
    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {
        if (wxrwinfoBean.getData() != null) {
            //判断是否提交过报修方案
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                hideProgress();
            } else {
                // Kept in a field because isHavingReviewSuccess needs the same id and the
                // presenter does not pass it back.
                mBaoxiuId = wxrwinfoBean.getData().getBaoxiu_id();
                prsenter.isHavingReview(mBaoxiuId);
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {
        // The progress shown in onItemClick is hidden here, or earlier in
        // getRepairInfoForRepairerSuccess when that callback stops the chain.
        startActivity(WxrwaddfanganActivity.newIntents(getTargetActivity(), mBaoxiuId,wxrwisscfanganBean));
        hideProgress();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment comes back into view, for example after returning from an
        // activity opened by an item. The list then reloads from page 1 with mType reset to "100",
        // while the search text is kept.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // This progress is hidden in getRepairListForRepairerSuccess.
            showProgress();
            page = 1;
            mType = "100";
            prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
        }
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
        }
        // The refresh animation is finished right after the request is sent, not when the data
        // arrives, and also when no request was sent.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // For example, if the last page returned 10 items, page goes from 1 to 2 and the next
            // page is requested. If it returned 7, nothing is sent and only the footer is closed.
            if (isLoadmore) {
                page++;
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is there because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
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
    public void onEvent(String info) {
        // JUMP_HOME_POP works as a toggle: it dismisses the popup if it is showing, otherwise it
        // builds a new one and shows it below mV1. JUMP_HOME_POP_DISS only dismisses.
        if ("JUMP_HOME_POP".equals(info)) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            } else {
                initmPopupWindowView();
                //相对v_1距离
                popupwindow.showAsDropDown(mV1);
            }
        } else if ("JUMP_HOME_POP_DISS".equals(info)) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
        }
    }

    /**
     * Each call inflates a new full-screen popup and replaces the popupwindow field, so the
     * previous instance is no longer referenced.
     */
    public void initmPopupWindowView() {

        // 获取自定义布局文件pop_home_daiwancheng_wx.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.pop_home_daiwancheng_wx, null, false);
        // 创建PopupWindow实例,宽度和高度都是MATCH_PARENT
        popupwindow = new MyPopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 自定义view添加触摸事件
        customView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the popup's root view dismisses the popup and clears the
                // field, so the next JUMP_HOME_POP builds a new one instead of reusing this one.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                }
                return false;
            }
        });

        //全部
        TextView tv_quanbu = (TextView) customView.findViewById(R.id.tv_quanbu);
        //方案未提交
        TextView tv_fanganweitj = (TextView) customView.findViewById(R.id.tv_fanganweitj);
        //方案待审批
        TextView tv_fangandaisp = (TextView) customView.findViewById(R.id.tv_fangandaisp);
        //审批待维修
        TextView tv_spdaiwx = (TextView) customView.findViewById(R.id.tv_spdaiwx);
        //维修待验收
        TextView tv_wxdaiys = (TextView) customView.findViewById(R.id.tv_wxdaiys);

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Utils.isFastClick() returns true; otherwise it is
                // ignored.
                if (!Utils.isFastClick()) {
                    return;
                }
                page = 1;
                mType = "100";
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                popupwindow.dismiss();
                // The field is cleared so that the next JUMP_HOME_POP takes the build-and-show
                // branch.
                popupwindow = null;
            }
        });
        tv_fanganweitj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                page = 1;
                // All the filter items follow the same steps: reset to page 1, set mType, request
                // with the current search text, then close the popup.
                mType = "1";
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_fangandaisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                page = 1;
                mType = "2";
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_spdaiwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                page = 1;
                mType = "3";
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
        tv_wxdaiys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                page = 1;
                mType = "4";
                prsenter.getRepairListForRepairer(mUserId, "" + page, mPageSize, mType, "" + mSearchName);
                popupwindow.dismiss();
                popupwindow = null;
            }
        });
    }

    @Override
    public void getRepairListForRepairerSuccess(WxrwBean wxrwBean) {
        // Exactly 10 items, the page size, means more may follow. For example, 10 sets isLoadmore
        // to true and 4 sets it to false, which stops onLoadmore from sending further requests.
        if(wxrwBean.getData().size() == 10){
            isLoadmore = true;
        }else {
            isLoadmore = false;
        }
        // A first page replaces all items, and only here does the empty-state layout get shown or
        // hidden. Zero items show it, any other count hides it.
        if (page == 1) {
            mWxrwdwcAdapter.newsItems(wxrwBean.getData());
            //判断是否为空
            if (wxrwBean.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended. An empty later page adds nothing and leaves the
            // empty-state layout as it was.
            mWxrwdwcAdapter.addItems(wxrwBean.getData());
        }
        // Hides the progress shown by onResume; the other callers did not show one.
        hideProgress();
    }

    @Override
    public void initData() {

    }
}
