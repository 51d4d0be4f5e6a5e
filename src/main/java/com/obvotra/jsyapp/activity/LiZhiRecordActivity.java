/*
 * Lists the user's resignation records page by page, with pull-to-refresh and load-more. initData
 * builds the adapter and requests page 1. A refresh resets page to 1 and a load-more increments
 * it, each after a 500 ms delay. getleavejoblistSuccess then replaces or appends items and sets
 * the no-more-data state from a page size of 10. page is shared between the listeners and the
 * callback, which reads it to tell a refresh from a load-more, so two requests in flight at once
 * would be confused. Tapping an item opens its detail, and tapping the empty view hides it and
 * starts a refresh.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.LiZhiRecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.LiZhiRecordModel;
import com.obvotra.jsyapp.contract.LiZhiRecordContract;
import com.obvotra.jsyapp.presenter.LiZhiRecordPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiZhiRecordActivity extends BaseTitleActivity<LiZhiRecordContract.LiZhiRecordPresenter> implements LiZhiRecordContract.LiZhiRecordView<LiZhiRecordContract.LiZhiRecordPresenter>{

    public static void starts(Activity activity) {
        activity.startActivity(new Intent(activity, LiZhiRecordActivity.class));
    }

    /**
     * Overwritten with each response's page, so it never holds the whole list.
     */
    List<LiZhiRecordModel.DataBean.ListBean> dataBeans = new ArrayList<>();
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    private LiZhiRecordAdapter mLiZhiRecordAdapter;
    /**
     * 1-based page number, sent to the presenter as a string.
     */
    private int page = 1;
    LinearLayoutManager layoutManager;
    private int position = 0;
    private String userId="";

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        // userId is read here, before initData sends it with every request.
        userId = SharePreferencesUtil.getString(getTargetActivity(),"user_id");
    }

    @Override
    public void initData() {
        setTitle("离职申请-记录");
        setLeft();
        presenter = new LiZhiRecordPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mLiZhiRecordAdapter = new LiZhiRecordAdapter(this, new LiZhiRecordAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(LiZhiRecordModel.DataBean.ListBean itemInfo, int positions) {
                position = positions;
                // The id is passed through checkStringBlank before the detail screen opens.
                LizhisqDetailActivity.starts(getTargetActivity(), StringUtil.checkStringBlank(itemInfo.getLizhi_id()));
            }
        });
        mRvList.setAdapter(mLiZhiRecordAdapter);
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            page = 1;
            presenter.getleavejoblist(userId,page+"");
        }
        // Load-more triggers only once the list fills the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh waits 500 ms before requesting. The offline branch finishes the
                // refresh itself so the spinner stops; otherwise getleavejoblistSuccess finishes
                // it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新逻辑
                        if(!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        }else {
                            page = 1;
                            presenter.getleavejoblist(userId,page+"");
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多逻辑
                        if(!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        }else {
                            // page is incremented before the request; the callback steps it back
                            // if that page comes back empty.
                            page++;
                            presenter.getleavejoblist(userId,page+"");
                        }
                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    // autoRefresh runs onRefresh, which reloads from page 1.
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getleavejoblistSuccess(LiZhiRecordModel model) {
        if(model.getData() != null){
            dataBeans = model.getData().getList();
            // Page 1 replaces the items. For example, 7 items mark no more data, while 10 or more
            // leave load-more enabled.
            if (page == 1){
                mLiZhiRecordAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() ==0){
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // An empty first page shows the empty view and clears any earlier no-more-data
                    // state.
                    mRefreshLayout.resetNoMoreData();
                }else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }else {
                // Later pages are appended. For example, page 3 with 4 items is added and then
                // marked as the end. An empty page 3 sets page back to 2, so the next load-more
                // asks for page 3 again.
                if (dataBeans.size() > 0) {
                    mLiZhiRecordAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }else {
            // A later page without data is undone, so the next load-more asks for it again.
            if (page > 1) {
                page--;
            }
            // Both spinners are stopped because this branch cannot tell a refresh from a
            // load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    @Subscribe
    public void onEvent(String message){

    }

    @Override
    public int setContentView() {
        return R.layout.activity_record_lizhi;
    }
}
