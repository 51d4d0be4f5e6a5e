/*
 * Shows a paged list of resumes received for one recruitment id passed in the launch intent,
 * fetched through the presenter ten at a time. initData sets up the list and requests page 1.
 * Pull-to-refresh resets to page 1, and load-more requests the next page; the shared page field
 * records which page the next reply belongs to. recruitresumereceivedSuccess replaces or appends
 * rows and sets the footer's no-more-data state. Tapping a row opens HfwSeeResumeActivity with
 * that row's user id.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwReceiveResumeAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwReceiveResumeModel;
import com.obvotra.jsyapp.contract.HfwReceiveResumeContract;
import com.obvotra.jsyapp.presenter.HfwReceiveResumePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 收到的简历
 */
public class HfwReceiveResumeActivity extends BaseTitleActivity<HfwReceiveResumeContract.HfwReceiveResumePresenter> implements HfwReceiveResumeContract.HfwReceiveResumeView<HfwReceiveResumeContract.HfwReceiveResumePresenter> {

    private RecyclerView mRvList;
    private HfwReceiveResumeAdapter mAdapter;
    private RefreshLayout mRefresh;
    /**
     * Page most recently requested; the success callback reads it to choose between replacing and
     * appending, and it is stepped back when a request cannot be sent or returns nothing.
     */
    private int page = 1;
    private String pageSize = "10";

    private static String RECRUIT_ID= "RECRUIT_ID";
    private String mRecruitId = "";

    List<HfwReceiveResumeModel.DataBean> mDataBeans;

    /**
     * 传 招聘id RECRUIT_ID
     *
     * @param mContext
     */
    public static void startInstance(Activity mContext,String RecruitId) {
        Intent intent = new Intent(mContext, HfwReceiveResumeActivity.class);
        intent.putExtra(RECRUIT_ID, RecruitId);
        mContext.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_receive_resume;
    }

    @Override
    public void initView() {
        mRvList = (RecyclerView)findViewById(R.id.rv_list);
        mRefresh = (RefreshLayout)findViewById(R.id.refresh);

        presenter = new HfwReceiveResumePresenter(this);
    }

    @Override
    public void initData() {
        title();
        adapter();
        page=1;
        // mRecruitId stays "" when the extra is missing; it is read before the first request so
        // that the request carries it.
        if(getIntent().getStringExtra(RECRUIT_ID) != null){
            mRecruitId = getIntent().getStringExtra(RECRUIT_ID);
        }
        getData(page);
        refresh();
    }

    private void refresh() {
        mRefresh.setEnableFooterFollowWhenNoMoreData(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // page is advanced before the request; getData or the success callback steps it
                // back when the request fails or returns an empty page.
                page++;
                getData(page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                page=1;
                getData(page);
            }
        });
    }

    public void getData(int page) {
        if (NetUtils.isConnected(getTargetActivity())) {
        } else {
            showToast("网络链接失败，请检查网络!");
            // With no network, the counter is rolled back so the next load-more asks for the same
            // page again; page 1 is never lowered.
            if (page > 1) {
                this.page = page - 1;
            }
            return;
        }
        presenter.recruitresumereceived(mRecruitId,""+page,pageSize);
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HfwReceiveResumeAdapter(getTargetActivity(), new HfwReceiveResumeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HfwReceiveResumeModel.DataBean model) {
                HfwSeeResumeActivity.startInstance(getTargetActivity(), StringUtil.checkStringBlank(model.getUser_id()), StringUtil.checkStringBlank(mRecruitId));
            }
        });
        mRvList.setAdapter(mAdapter);
    }

    private void title() {
        setLeft();
        setTitle("收到的简历");
    }

    @Override
    public void recruitresumereceivedSuccess(HfwReceiveResumeModel data) {
        if(data != null ){
            mDataBeans = data.getData();
            if(page == 1){
                mAdapter.newData(mDataBeans);
                mRefresh.finishRefresh();
                // On the first page, 10 or more rows keep load-more enabled and fewer mark the
                // end; for example, 7 rows means no more data. An empty list resets the
                // no-more-data state instead.
                if(mDataBeans.size() == 0){
                    mRefresh.resetNoMoreData();
                }else{
                    if(mDataBeans.size() >= Integer.parseInt(pageSize)){
                        mRefresh.setNoMoreData(false);
                    } else {
                        mRefresh.setNoMoreData(true);
                    }
                }
            }else{
                // A later page with fewer than 10 rows, for example 4, is appended and then
                // loading ends with no more data; an empty page also ends loading and decrements
                // page, so the next attempt requests that page again.
                if(data.getData().size() > 0){
                    mAdapter.addData(mDataBeans);
                    mRefresh.finishLoadMore();
                    if(mDataBeans.size()<10){
                        mRefresh.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    mRefresh.finishLoadMoreWithNoMoreData();
                    page --;
                }
            }
        }

    }
}
