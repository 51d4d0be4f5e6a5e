/*
 * Shows a paged, pull-to-refresh list of course items for one classify id taken from the launching
 * Intent, with a filter popup in the title bar that picks the type value sent with each request.
 * Every fetch goes through getStudyData, which passes the shared userId, organId, classifyId, type
 * and page fields to the presenter. getStudyListSuccess then either replaces the adapter's items
 * (page 1) or appends them, and sets the refresh layout's no-more-data state. Tapping a row stores
 * its position in po and opens a detail screen for result, and onActivityResult uses po to update
 * that row's finish state.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhdjkcAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.bean.XgkcModel;
import com.obvotra.jsyapp.bean.ZhihuikechengModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.ZhihuikechengContract;
import com.obvotra.jsyapp.dialog.CumBubbleDialog;
import com.obvotra.jsyapp.presenter.ZhihuikechengPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DjkcallkcActivity extends BaseTitleZhdjActivity<ZhihuikechengContract.ZhihuikechengPresenter>
        implements ZhihuikechengContract.ZhihuikechengView<ZhihuikechengContract.ZhihuikechengPresenter>{
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private View mVTop;
    private RelativeLayout mRlQueShengYe;
    /**
     * Intent extra key under which startInstance stores the course bean and getData reads it back.
     */
    public static final String ZHKC_KC = "zhihuikecheng_kecheng";
    private WisdompartybuildingModel.DataBean.KechengBean mKechengBean;
    /**
     * type is sent with every request and changes only through the filter popup; its default "3"
     * is the value the first popup option sets, so the initial load matches that option.
     */
    private String title = "", userId = "", organId = "", classifyId = "", type = "3";
    /**
     * Current page number, starting at 1; refresh, load-more, the filter and the success callback
     * all share it, and the callback reads it to choose between replacing and appending items.
     */
    private int page = 1;
    /**
     * Adapter position of the row last opened for result; onActivityResult updates only this row,
     * so one position is remembered at a time.
     */
    private int po = 0;
    /**
     * Holds only the list from the latest response, not every loaded item.
     */
    List<XgkcModel> mDataBeans = new ArrayList<>();
    private ZhdjkcAdapter mZhdjkcAdapter;
    /**
     * Builds the launch Intent; getData reads the bean back with getSerializableExtra under the
     * same key, and a missing bean leaves title and classifyId empty.
     */
    public static Intent startInstance(Context context, WisdompartybuildingModel.DataBean.KechengBean kechengBean) {
        Intent intent = new Intent(context, DjkcallkcActivity.class);
        intent.putExtra(ZHKC_KC , kechengBean);
        return intent;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mVTop = findViewById(R.id.v_top);
    }

    @Override
    public void initData() {
        // getData runs first because title() reads the title field it fills; it also issues the
        // first request and binds the refresh and retry listeners.
        getData();
        title();
        adapter();
        initmPopupWindowView();
    }

    // 初始化筛选
    public void initmPopupWindowView(){
        // 获取筛选布局的视图
        final View customView = getLayoutInflater().inflate(R.layout.pop_saixuan_djkc, null,
                false);
        // 创建PopupWindow实例,宽高均为MATCH_PARENT
        popupwindow = new CumBubbleDialog(customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //触摸时关闭弹窗
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the popup's root view closes the popup if it is open.
                if(popupwindow != null&&popupwindow.isShowing()){
                    popupwindow.dismiss();
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });
        TextView mQClick = customView.findViewById(R.id.tv_q_click);
        TextView mNClick = customView.findViewById(R.id.tv_n_click);
        TextView mYClick = customView.findViewById(R.id.tv_y_click);
        // Each option sets type, resets page to 1 and reloads the first page; the popup is
        // dismissed whether or not the network is up, and type keeps its new value even when no
        // request is sent.
        mQClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "3";
                if(!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                }else{
                    showProgress();
                    page = 1;
                    getStudyData(page);
                }
                popupwindow.dismiss();
            }
        });
        mNClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                if(!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                }else{
                    showProgress();
                    page = 1;
                    getStudyData(1);
                }
                popupwindow.dismiss();
            }
        });
        mYClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                if(!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                }else{
                    showProgress();
                    page = 1;
                    getStudyData(1);
                }
                popupwindow.dismiss();
            }
        });
    }

    //POPUP
    private PopupWindow popupwindow;

    /**
     * Sets the back button, the title taken from the Intent bean, and a right icon that toggles
     * the filter popup.
     */
    private void title(){
        setLeft();
        setTitle(title);
        setRight(R.mipmap.ic_saixuan_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null) {
                    if (popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    } else {
                        // The popup opens anchored below mVTop.
                        popupwindow.showAsDropDown(mVTop);
                    }
                }
            }
        });
    }

    /**
     * Reads the user and organ ids saved through SharePreferencesUtil and the course bean from the
     * Intent, then loads page 1 if the network is up; with no network only a toast is shown and
     * the list stays empty until a refresh.
     */
    private void getData() {
        userId = SharePreferencesUtil.getString(this, "user_id");
        organId = SharePreferencesUtil.getString(this, "organ_id");
        if(getIntent()!=null) {
            mKechengBean = (WisdompartybuildingModel.DataBean.KechengBean) getIntent().getSerializableExtra(ZHKC_KC);
            if(mKechengBean!=null){
                title = StringUtil.checkStringBlank(mKechengBean.getClassify_name());
                classifyId = StringUtil.checkStringBlank(mKechengBean.getClassify_id());
            }
        }
        // The presenter must exist before getStudyData runs below or from any listener, since
        // every request goes through it.
        presenter = new ZhihuikechengPresenter(this);
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            getStudyData(page);
        }
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts 500 ms after the pull; page is reset to 1 only when online,
                // and the header is closed right after the request is issued, whether or not one
                // was sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else{
                            page=1;
                            getStudyData(page);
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
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else{
                            // page is advanced before the request; if that page comes back empty,
                            // getStudyListSuccess steps it back.
                            page++;
                            getStudyData(page);
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry on the empty-state view runs only when Utils.isFastClick() returns
                // true.
                if(Utils.isFastClick()){
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else{
                        page=1;
                        getStudyData(page);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the page field; callers pass the field or 1, and the number is sent as
     * a string, e.g. 2 becomes "2".
     */
    private void getStudyData(int page) {
        presenter.getStudyList(userId,organId,classifyId,type,page+"");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // The last constructor argument is false here, while the study record screen passes true.
        mZhdjkcAdapter = new ZhdjkcAdapter(DjkcallkcActivity.this, new ZhdjkcAdapter.OnItemListener() {
            @Override
            public void onDetailClick(final int position, XgkcModel mKcModel) {
                String isType = StringUtil.checkStringBlank(mKcModel.getType());
                // The position is stored before launching so onActivityResult can find the row; an
                // item whose type is neither "1" nor "2" opens nothing but still overwrites po.
                po = position;
                if (isType.equals("1")) {
                    startActivityForResult(ZhdjinfospActivity.startInstance(getTargetActivity(), mKcModel.getCourse_id()),NewConstans.ZHKC_STUDY_REQUEST);
                }else if(isType.equals("2")){
                    startActivityForResult(ZhdjinfoswzActivity.startInstance(getTargetActivity(), mKcModel.getCourse_id()),NewConstans.ZHKC_STUDY_REQUEST);
                }
            }
        },false);
        mRvList.setAdapter(mZhdjkcAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_zhkc;
    }

    @Override
    public void getStudyListSuccess(ZhihuikechengModel zhihuikechengModel) {
        // A response without data or list only hides the progress indicator and leaves the list
        // and refresh state unchanged.
        if (zhihuikechengModel.getData() != null && zhihuikechengModel.getData().getList()!=null) {
            mDataBeans = zhihuikechengModel.getData().getList();
            // The branch depends on the page field at the time the response arrives: page 1
            // replaces the adapter items through newsItems, and later pages append through
            // addItems.
            if (page == 1) {
                mZhdjkcAdapter.newsItems(mDataBeans);
                mRefreshLayout.finishRefresh();
                if (mDataBeans.size() == 0) { //没有数据时
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                }else{
                    mRlQueShengYe.setVisibility(View.GONE);
                    // 10 is taken as the page size. A full first page allows loading more again; a
                    // shorter one marks that no more data exists. With 25 items, pages
                    // return 10, 10 and 5, and the 5 ends loading.
                    if(mDataBeans.size()>=10){
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if(zhihuikechengModel.getData().getList().size()>0){
                    mZhdjkcAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    // A later page shorter than 10 also ends loading, e.g. a page of 5 items.
                    if(mDataBeans.size()<10){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // An empty later page undoes the page++ from onLoadMore, so with pages 1 and 2
                    // loaded and page 3 empty, page returns to 2 and the next load-more asks for 3
                    // again.
                    page--;
                }
            }
        }
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==NewConstans.ZHKC_STUDY_REQUEST){
            if(resultCode == NewConstans.ZHKC_STUDY_RESULT){
                if(data!=null){
                    Log.e("onActivityResult: ",type);
                    String is_finish = data.getStringExtra("isWancheng");
                    // The isWancheng extra maps to the adapter state: "1" stays "1", "0" becomes
                    // "2", and any other value, including a missing extra, becomes "0".
                    boolean vResult = "1".equals(is_finish);
                    String wancheng ="";
                    if(vResult){
                        wancheng = "1";
                    }else{
                        if ("0".equals(is_finish)) {
                            wancheng = "2";
                        } else {
                            wancheng = "0";
                        }
                    }
                    mZhdjkcAdapter.change(po,wancheng);
                }
            }
            // This second result code marks the row with "1" without reading any extra.
            if(resultCode ==NewConstans.ZHKC_STUDY_WZ_RESULT){
                mZhdjkcAdapter.change(po,"1");
            }
        }
    }
}
