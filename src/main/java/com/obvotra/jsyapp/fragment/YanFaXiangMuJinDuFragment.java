/*
 * Lists, page by page, the items the presenter returns for the user id from StringUtil.getUserId,
 * with pull-to-refresh and load-more. The first load in initData, pull-to-refresh and the
 * empty-view tap set page to 1, and load-more raises it by one. All of them call getData, which
 * passes the user id and page to the presenter. yanfabug_getappreportlistSuccess replaces rows for
 * page 1 and appends them otherwise, using 10 rows as a full page when it sets the footer.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YanFaJinDuXiangMuActivity;
import com.obvotra.jsyapp.adapter.YanFaXiangMuJinDuAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.contract.YanFaXiangMuJinDuContract;
import com.obvotra.jsyapp.presenter.YanFaXiangMuJinDuPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class YanFaXiangMuJinDuFragment extends BaseFragment<YanFaXiangMuJinDuContract.YanFaXiangMuJinDuPresenter> implements
        YanFaXiangMuJinDuContract.YanFaXiangMuJinDuView<YanFaXiangMuJinDuContract.YanFaXiangMuJinDuPresenter> {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private List<YanFaXiangMuJinDuBean.DataDTO.ListDTO>dataBeans;
    /**
     * 1-based page of the last request; the callback steps it back when a later page brings no
     * rows or null data.
     */
    private int page  = 1;

    @Override
    public int getLayoutId() {
        return  R.layout.rx_list_old;
    }


    @Override
    public void initView(View rootView) {
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) rootView.findViewById(R.id.rl_que_sheng_ye);
        // getData calls through prsenter, so this must run before any load is sent.
        prsenter = new YanFaXiangMuJinDuPresenter(this);
    }

    /**
     * Each gesture ends its animation at once rather than on the reply. Load-more calls
     * finishRefresh, not finishLoadMore, and neither gesture checks the connection before sending.
     */
    private void refresh(){
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                // Raising page before the request is how the callback knows to append instead of
                // replace.
                page += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                page = 1;
                getData();
            }
        });
    }

    private void getData(){
        prsenter.yanfabug_getappreportlist(StringUtil.getUserId(), page + "");
    }
    private YanFaXiangMuJinDuAdapter mAdapter;
    @Override
    public void initData() {

        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YanFaXiangMuJinDuAdapter(getTargetActivity(), new YanFaXiangMuJinDuAdapter.OnItemListener() {
            @Override
            public void onItemClick(String name, String id, String type) {
                // Only rows that report type "item" navigate; other types are ignored here.
                if(type.equals("item")){//跳转项目详情
                    YanFaJinDuXiangMuActivity.startInstance(getTargetActivity(), name, id);
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });
        // First load of page 1, sent after the adapter is attached so the callback has rows to
        // fill.
        page = 1;
        getData();
    }

    @Override
    public void yanfabug_getappreportlistSuccess(YanFaXiangMuJinDuBean bean) {
        // A response with null data leaves the list unchanged. For a further page it closes the
        // footer and steps the page back.
        if(bean.getData()!=null){
            dataBeans = bean.getData().getList();
            // Ten rows count as a full page. Fewer rows on page 1 set no-more-data. An empty later
            // page ends loading and rolls page back, say from 4 to 3.
            if(page == 1){//首页
                mAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if(dataBeans.size() == 0){
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                }else{
                    mRlQueShengYe.setVisibility(View.GONE);
                    if(dataBeans.size() >= 10){
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }else{
                if(dataBeans.size() > 0){
                    mAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    if(dataBeans.size() < 10){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        } else if (page > 1) {
            mRefreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
