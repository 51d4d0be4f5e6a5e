/*
 * Shows a paged list of records for one user. startActivity passes the user id and name as extras,
 * and initView reads them. initData titles the screen with the name, wires the adapter so an item
 * tap opens JiayouInfoNewActivity with that item's oil id, and loads page 1. Pull-to-refresh,
 * load-more and taps on the empty-state view all call getData and share the page counter.
 * newoil_getpriceyueSuccess then replaces or appends rows and sets the refresh layout's
 * no-more-data state, treating 10 rows as a full page.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiayouTongjiMingxiNewAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.contract.JiayouTongjiMingxiNewContract;
import com.obvotra.jsyapp.presenter.JiayouTongjiMingxiNewPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油统计明细
 */
public class JiayouTongjiMingxiNewActivity extends BaseTitleActivity<JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewPresenter> implements JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewView<JiayouTongjiMingxiNewContract.JiayouTongjiMingxiNewPresenter> {

    private static final String TAG = "JiayousqjiluActivity";

    private RecyclerView mRvList;

    JiayouTongjiMingxiNewAdapter mJiayouTongjiMingxiNewAdapter;

    private String mUserId ="";

    /**
     * Extra key shared by startActivity and initView; USER_NAME below works the same way.
     */
    private static String USER_ID ="USER_ID";

    private RelativeLayout mRlQueShengYe;

    private String mUserName ="";

    private static String USER_NAME ="USER_NAME";

    public static void startActivity(Activity activity, String userId,String name) {
        Intent intent = new Intent(activity, JiayouTongjiMingxiNewActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, name);
        activity.startActivity(intent);
    }

    /**
     * 当前用户ID
     */
    private String userId = "";

    private String currentDate ="";
    /**
     * Current page, starting at 1. Refresh and the empty-view tap reset it to 1, and load-more
     * raises it before requesting. It is lowered again when a later page comes back empty, so the
     * next load-more asks for the same page again.
     */
    private int    page =1;

    private SmartRefreshLayout mRefreshLayout;

    private JiayoujiluBean.DataBean oilUpdBean;
    /**
     * 点击的item位置
     */
    private int mPosition =-1;

    /**
     * Replaced on every response, so it holds only the page just received, not the whole displayed
     * list.
     */
    List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    @Override
    public void initView() {
        mRefreshLayout = ( SmartRefreshLayout )findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        // A blank or missing extra becomes "0", so the requests then ask for user "0".
        mUserId = StringUtil.isBlank(getIntent().getStringExtra(USER_ID))?"0":getIntent().getStringExtra(USER_ID);
        // The same fallback applies to the name, so a missing name gives the title "0的加油明细".
        mUserName = StringUtil.isBlank(getIntent().getStringExtra(USER_NAME))?"0":getIntent().getStringExtra(USER_NAME);

    }
    @Override
    public void initData() {
        setLeft();
        presenter = new JiayouTongjiMingxiNewPresenter(this);
        // The result is set before anything loads, so the caller receives RESULT_OK however this
        // screen is closed.
        setResult(Activity.RESULT_OK);
        // Read from StringUtil.getUserId(), while the list requests in getData use mUserId from
        // the extra.
        userId = StringUtil.getUserId();
        setTitle(mUserName+"的加油明细");
        mJiayouTongjiMingxiNewAdapter =new JiayouTongjiMingxiNewAdapter(this,new JiayouTongjiMingxiNewAdapter.OnItemListener(){

            @Override
            public void onDetailClick(int position, JiaYouTongJiMingXiModel.DataDTO.ListDTO data) {
                mPosition =position;
                JiayouInfoNewActivity.startIntent(getTargetActivity(),data.getOil_id());
            }
        });
        mRvList.setAdapter(mJiayouTongjiMingxiNewAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            page = 1;
            getData();
        }
        // The listener is registered even when the first load was skipped for being offline, so a
        // pull can retry.
        refresh();

        // The empty-state view doubles as a retry button. It reloads page 1 only when
        // Utils.isFastClick() returns true and the network is connected.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else{
                        showProgress();
                        page = 1;
                        getData();
                    }
                }
            }
        });
    }

    /**
     * The page number is sent as a string, and the third argument is always "1".
     */
    private void getData() {
        presenter.newoil_getpriceyue(mUserId,page+"","1");
    }

    /**
     * 刷新
     */
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before checking the network. The offline path must finish the
                // refresh itself, because no response will arrive to do it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        }else{
                            page = 1;
                            getData();
                        }
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same delay as refresh; when offline the load-more spinner is finished here, and
                // page is not changed.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        }else{
                            page++;
                            getData();
                        }
                    }
                }, 500);

            }
        });

    }


    @Override
    public void newoil_getpriceyueSuccess(JiaYouTongJiMingXiModel model) {
        // Assumes both getData() and its list are non-null.
        List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> list = model.getData().getList();
        dataBeans =list;
        // On page 1 the adapter content is replaced. An empty list shows the empty-state view. A
        // full page of 10 or more leaves loading enabled; fewer ends it, so 7 rows set
        // no-more-data to true.
        if(page==1){
            mJiayouTongjiMingxiNewAdapter.newsItems(list);
            mRefreshLayout.finishRefresh();
            if(dataBeans.size()==0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else{
                mRlQueShengYe.setVisibility(View.GONE);
                if(dataBeans.size()>=10){
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }else{
            // On later pages non-empty results are appended, and fewer than 10 rows also mark the
            // end. An empty page marks the end and steps page back, for example from 3 to 2.
            if(list.size()>0){
                mJiayouTongjiMingxiNewAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if(dataBeans.size()<10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page --;
            }
        }
        // Runs after both branches, dismissing the progress shown by initData or the empty-view
        // tap.
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiayou_jilu;
    }
}
