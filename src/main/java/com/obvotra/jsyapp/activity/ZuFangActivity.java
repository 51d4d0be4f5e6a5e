/*
 * Shows a paged list of rental posts for the organ_id kept in shared preferences, and reloads or
 * trims it when the detail or publish screen returns. Each list request goes through the presenter
 * with the current page number, and the answer comes back in getZuFanglistSuccess. That method
 * uses page to choose between replacing and appending rows. Pull-to-refresh, the empty-state view
 * and a result code of 1 all restart from page 1. Load-more moves to the next page. A result code
 * of 11 removes the row whose detail was opened.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZuFangAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZuFangModel;
import com.obvotra.jsyapp.contract.ZuFangContract;
import com.obvotra.jsyapp.presenter.ZuFangPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZuFangActivity extends BaseTitleActivity<ZuFangContract.ZuFangPresenter> implements ZuFangContract.ZuFangView<ZuFangContract.ZuFangPresenter> {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    private ZuFangAdapter mZuFangAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Number of the page last requested, starting at 1 and sent as a string. getZuFanglistSuccess
     * reads it to tell a first page from a later one, so it must be set before each request is
     * made.
     */
    private int page = 1;
    /**
     * Adapter index of the row whose detail was opened last, or -1 if none has been opened.
     * onActivityResult uses it to remove that row when the detail reports a deletion.
     */
    private int pos = -1;
    private String organ_id = "";
    /**
     * Replaced by the list of each response, so it holds only the latest page, not every row
     * shown.
     */
    List<ZuFangModel.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("租房");
        setLeft();
        showV10(true);
        // Sent unchanged with every list request.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");

        presenter = new ZuFangPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                Utils.dip2px(getTargetActivity(), 1), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mZuFangAdapter = new ZuFangAdapter(this, new ZuFangAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int pos, ZuFangModel.DataBean.ListBean bean) {
                // Keep the tapped index so the row can be removed later if the detail screen
                // deletes the post.
                ZuFangActivity.this.pos = pos;
                //activity 之间数据传输
                Bundle bundle = new Bundle();
                bundle.putString("content_id",bean.getContent_id());
                // The detail screen needs content_id in its extras. Request code 14 is shared with
                // the publish screen, and onActivityResult tells the two apart by result code.
                startActivityForResult(ZuFangDeatilActivity.class,bundle,14);
            }
        });
        mRvList.setAdapter(mZuFangAdapter);
        // With no network the first load is skipped, so the list stays empty and the empty-state
        // view stays hidden.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            page = 1;
            presenter.getzufanglist(organ_id,""+ page);
        }

        // Load-more stays off until the rows fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;

                // The refresh spinner closes as soon as the request is issued. The page-1 branch
                // of getZuFanglistSuccess also calls finishRefresh when the data arrives.
                presenter.getzufanglist(organ_id,"" + page);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is moved forward before the request is sent. If that page comes back
                // empty, getZuFanglistSuccess moves it back.
                page += 1;
                presenter.getzufanglist(organ_id,"" + page);
                refreshLayout.finishLoadMore();
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload runs only when Utils.isFastClick returns true. It hides the
                // empty-state view and loads page 1 again.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    presenter.getzufanglist(organ_id,"" + page);
                }

            }
        });
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(ZuFangfabuActivity.class,14);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            // Result 1 reloads from page 1. Result 11 is what the detail screen sets after a
            // delete, and it drops only the stored row without a new request. When the last row
            // goes, the empty-state view is shown.
            if (resultCode == 1) {
                //返回后刷新列表
                showProgress();
                page = 1;
                presenter.getzufanglist(organ_id,"" + page);
            }else if(resultCode == 11){
                mZuFangAdapter.remove(pos);
                if (mZuFangAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getZuFanglistSuccess(ZuFangModel model) {
        // On page 1 the adapter's rows are replaced and the no-more-data flag is set from the
        // size. On later pages rows are appended, and an empty answer undoes the page step. For
        // example, page 1 with 7 rows gives no more data, while 12 rows keeps load-more on. Page 3
        // with 4 rows appends them and stops load-more. Page 3 with 0 rows sets page back to 2, so
        // the next pull asks for page 3 again.
        List<ZuFangModel.DataBean.ListBean> list = model.getData().getList();
        dataBeans = list;
        if (page == 1) {
            mZuFangAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);

                // A page with fewer than 10 rows is taken as the last one.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (list.size() > 0) {
                mZuFangAdapter.addItems(dataBeans);

                mRefreshLayout.finishLoadMore();

                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page -= 1;
            }
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

}
