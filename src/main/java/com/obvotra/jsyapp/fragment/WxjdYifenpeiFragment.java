/*
 * Shows a paged list of repair items for one organisation and lets the user filter it by status,
 * search it by text and open a screen for each item. Every query goes through the presenter's
 * getRepairListv3 with the organisation id, the status filter mType, the page number, a fixed page
 * size of "10" and the search term. Results come back in getRepairListv3Success, which replaces
 * the list when page is 1 and appends to it otherwise. Refresh, resume, search and filter changes
 * all reset page to 1 first. Load-more advances page only after a full page of 10 has arrived.
 * String events from EventBus open and close the filter popup.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxjdChoosewxrenActivity;
import com.obvotra.jsyapp.activity.WxjdbxjinduActivity;
import com.obvotra.jsyapp.activity.WxjddingdianinfoyActivity;
import com.obvotra.jsyapp.activity.WxjdzbsminfoyActivity;
import com.obvotra.jsyapp.activity.WxjdzichaninfoyActivity;
import com.obvotra.jsyapp.adapter.YiFenPeiWxjdAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.contract.WxjdContract;
import com.obvotra.jsyapp.presenter.WxjdPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.MyPopupWindow;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the list's refresh/load-more listener and as the presenter's view. page, mType and
 * mSearchName are shared by every request path, so whichever path runs last decides what the next
 * load-more continues.
 */
public class WxjdYifenpeiFragment extends BaseFragment<WxjdContract.WxjdPresenter>
        implements SpringView.OnFreshListener,WxjdContract.WxjdView<WxjdContract.WxjdPresenter>{


    private YiFenPeiWxjdAdapter yiFenPeiAdapter;
    /**
     * One-based page number of the last request. The success handler reads it to choose between
     * replacing the list and appending to it.
     */
    private int page = 1;
    private int postion = 0;
    private View mV1;
    private EditText mEtSearchWxjd;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Filled from shared preferences in initView and sent unchanged with every request.
     */
    private String mOrganId = "";
    private String mSearchName = "";             //搜索内容
    private PopupWindow popupwindow;
    /**
     * Status filter sent with each request. "100" is the starting value, and the first popup item
     * restores it.
     */
    private String mType = "100";
    /**
     * Set by the success handler; it is true only when the last response held exactly 10 items.
     */
    private boolean isLoadmore = false;//判断规则加载条数


    @Override
    public int getLayoutId() {
        return R.layout.fragmant_wxjd;
    }

    @Override
    public void initView(View mFView) {
        mV1 = mFView.findViewById(R.id.v_1);
        mEtSearchWxjd = mFView.findViewById(R.id.et_search_wxjd);
        mSpvOrderList = mFView.findViewById(R.id.spv_order_list);
        mRvOrderList = mFView.findViewById(R.id.rv_order_list);
        mRlQueShengYe = mFView.findViewById(R.id.rl_que_sheng_ye);

        // Read once here, so a change to the stored value reaches this fragment only when the view
        // is built again.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // The presenter must exist before search() and setListener wire up the callbacks below,
        // since each of them calls prsenter.
        prsenter = new WxjdPresenter(this);
        // Draws a 10dp gap between rows, converted to pixels for this device, in the given
        // background colour.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The jump value picks the action. "refenpei" opens the chooser, "jindu" opens the
        // progress screen and "info" opens a detail screen chosen by type. For "info", a type
        // other than "0", "1" or "2" opens nothing.
        yiFenPeiAdapter = new YiFenPeiWxjdAdapter(getContext(), new YiFenPeiWxjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, String ids, String type, String jump) {
                if ("refenpei".equals(jump)){
                    startActivity(WxjdChoosewxrenActivity.newIntents(getTargetActivity(),ids,type));
                }else if ("info".equals(jump)){
                    if ("1".equals(type)) {
                        startActivity(WxjdzbsminfoyActivity.newIntents(getTargetActivity(), ids));
                    }else  if ("2".equals(type)){

                        startActivity(WxjdzichaninfoyActivity.newIntents(getTargetActivity(), ids));
                    }
                    // This is a separate if, not an else-if, but a type can equal only one of
                    // these strings, so at most one screen opens.
                    if ("0".equals(type)){
                        startActivity(WxjddingdianinfoyActivity.newIntents(getTargetActivity(), ids));
                    }
                }else if ("jindu".equals(jump)){
                    startActivity(WxjdbxjinduActivity.newIntents(getTargetActivity(),ids));
                }
            }
        });
        mRvOrderList.setAdapter(yiFenPeiAdapter);

//        有头有尾
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));

        // Pull-down calls onRefresh and pull-up calls onLoadmore on this fragment.
        mSpvOrderList.setListener(this);
        search();
    }

    private void search() {
        // Typing alone never queries. The watcher acts only when the box becomes empty: it clears
        // the search term and reloads page 1, so deleting the text restores the unfiltered list.
        mEtSearchWxjd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 清空搜索框时重新加载列表
                if (s.toString().equals("")){
                    mSearchName = s.toString();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }else {
                        page = 1;
                        Log.e("onEditorAction: ",mSearchName );
                        prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtSearchWxjd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Action 0 is IME_ACTION_UNSPECIFIED and 3 is IME_ACTION_SEARCH. The keyboard's
                // search key arrives without a KeyEvent; other calls need one.
                if (actionId == 0 || actionId== 3) {
                    if (actionId == 3 || event != null) {
                        //收起键盘
                        AndroidSoftKeyboard.hideInput(getTargetActivity(),mEtSearchWxjd);
                        // The search term is taken from the box at submit time and kept for later
                        // refreshes, load-more and filter changes.
                        mSearchName = view.getText().toString();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            return false;
                        }else {
                            page = 1;
                            Log.e("onEditorAction: ",mSearchName );
                            prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                        }
                    }
                }
                // Returns false in every case, including after a search, so the event is not
                // marked as consumed.
                return false;
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100 and result code 666 is handled. It carries a
        // "models" list, which the adapter applies at index postion.
        if (requestCode == 100 && resultCode == 666) {
            List models = (List) data.getSerializableExtra("models");

            yiFenPeiAdapter.change(models, postion);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 显示或关闭筛选弹窗
     * @param s
     */
    @Subscribe
    public void onEvent(String s){
        // This event toggles the popup. If the popup is showing, it is closed. Otherwise a new
        // popup is built and shown below mV1, so each opening starts from freshly inflated views.
        if ("JUMP_HOME_GUAN_LI_POP".equals(s)) {
            if (popupwindow != null && popupwindow.isShowing()) { //如果不为空并且打开状态

                popupwindow.dismiss();

                return;
            }
            initmPopupWindowView();
            popupwindow.showAsDropDown(mV1);
        }else if ("JUMP_HOME_GUAN_LI_POP_DISS".equals(s)){
            if (popupwindow != null && popupwindow.isShowing()){
                popupwindow.dismiss();
            }
        }
    }


    @Override
    public void onRefresh() {
        // When offline, nothing is requested but the header is still released below.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
        }
        // Runs in both branches, right after the request is sent rather than when data arrives, so
        // the refresh indicator stops immediately.
        mSpvOrderList.onFinishFreshAndLoad();
    }




    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else if (isLoadmore) {
            page++;
            prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current filter and search term. This
        // includes returning from the screens opened by item clicks.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The progress shown here is hidden in getRepairListv3Success.
        showProgress();
        page = 1;
        prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
    }

    public void initmPopupWindowView() {

        // Inflated with a null parent because the popup window hosts the view.
        View customView = getLayoutInflater().inflate(R.layout.pop_home_yifenpei_wxrw, null, false);
        // The popup fills the screen, so its own content view receives touches outside the filter
        // items.
        popupwindow = new MyPopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A touch that reaches the content view closes the popup and drops the reference.
        // Returning false leaves the event for normal handling.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupwindow != null && popupwindow.isShowing()) { //如果不为空并且打开状态

                    popupwindow.dismiss();
                    popupwindow = null;


                }
                return false;
            }
        });

        // Each of the five items sets its own mType value, resets page to 1, shows progress and
        // reloads with the current search term.
        TextView items_quanbu = customView.findViewById(R.id.tv_quanbu);
        TextView item_fanganweitiajiao = customView.findViewById(R.id.tv_fanganweitj);
        TextView item_fangandaisp = customView.findViewById(R.id.tv_fangandaisp);
        TextView item_shangpindaiwx = customView.findViewById(R.id.tv_spdaiwx);
        TextView item_wangxiudaiys = customView.findViewById(R.id.tv_wxdaiys);

        items_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    // Selecting the first item restores the starting filter value.
                    mType = "100";
                    prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                }

                // The popup is closed and the reference dropped whether or not a request was sent.
                // The next open event builds a new one.
                popupwindow.dismiss();
                popupwindow = null;

            }
        });

        item_fanganweitiajiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    // The value sent for this item is "1"; the following items send "2", "3" and
                    // "4".
                    mType = "1";
                    prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                }

                popupwindow.dismiss();
                popupwindow = null;
            }
        });

        item_fangandaisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    mType = "2";
                    prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                }

                popupwindow.dismiss();
                popupwindow = null;
            }
        });

        item_shangpindaiwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    mType = "3";
                    prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                }

                popupwindow.dismiss();
                popupwindow = null;
            }
        });

        item_wangxiudaiys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    mType = "4";
                    prsenter.getRepairListv3(mOrganId,mType, page + "", "10",mSearchName);
                }

                popupwindow.dismiss();
                popupwindow = null;
            }
        });
    }

    @Override
    public void getRepairListv3Success(WxjdBean listBean) {
        // A response of exactly the requested page size is taken as a sign that more may follow.
        // 10 items enables load-more; 0 to 9 disables it.
        if (listBean.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // Page 1 replaces the adapter contents and shows the empty placeholder only for zero
        // items. Later pages append and leave the placeholder as it was.
        if (page == 1) {
            yiFenPeiAdapter.newsItems(listBean.getData());
            if (listBean.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            yiFenPeiAdapter.addItems(listBean.getData());
        }
        // Ends the progress started by onResume or a filter item. Refresh, search and load-more do
        // not show it first.
        hideProgress();
    }

}
