/*
 * Shows the sign-up entries for one training item whose id comes from the "peixun_id" intent
 * extra, fetched in pages of pageSize through the presenter. initData runs getData first, which
 * creates the presenter, sends the first request and binds the refresh, load-more and empty-view
 * listeners. It then sets the title and attaches the list adapter. fabu_getPeiXunbaomingSuccess
 * reads the shared page field to decide whether to replace the list or append to it.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.PeiXunBaoMingAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.PeiXunBaoMingModel;
import com.obvotra.jsyapp.contract.PeiXunBaoMingContract;
import com.obvotra.jsyapp.presenter.PeiXunBaoMingPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PeiXunBaoMingActivity extends BaseTitleActivity<PeiXunBaoMingContract.PeiXunBaoMingPresenter>
        implements PeiXunBaoMingContract.PeiXunBaoMingView<PeiXunBaoMingContract.PeiXunBaoMingPresenter> {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private PeiXunBaoMingAdapter mPeiXunBaoMingAdapter;
    private RelativeLayout mRlQueShengYe;

    private String peixun_id = "";
    /**
     * Current page, reset to 1 by the first load, refresh and retry. Load-more increments it, and
     * an empty later page decrements it.
     */
    private int page = 1;
    /**
     * Sent as the page size with every request.
     */
    private int pageSize = 20;
    List<PeiXunBaoMingModel.DataBean> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_huodong_baoming;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras; getExtras() returning null would fail
        // here.
        peixun_id = getIntent().getExtras().getString("peixun_id");
        getData();
        title();
        adapter();
    }

    private void getData() {
        presenter = new PeiXunBaoMingPresenter(this);
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.fabu_getPeiXunbaoming(peixun_id, page, pageSize);
        }
        refresh();
        // A tap acts only when Utils.isFastClick() returns true. It hides the empty view and, when
        // online, reloads from page 1 with progress shown.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.fabu_getPeiXunbaoming(peixun_id, page, pageSize);
                    }
                }
            }
        });
    }

    private void refresh() {
        // Lets the footer keep following the content after no-more-data is set.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull. finishRefresh is called either way, so
                // the indicator closes even when offline.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            presenter.fabu_getPeiXunbaoming(peixun_id, page, pageSize);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Offline, the footer is closed and page is left unchanged. Online, the footer is
                // closed later by the success callback.
                if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
                    showToast("网络链接失败，请检查网络!");
                    mRefreshLayout.finishLoadMore();
                } else {
                    page++;
                    presenter.fabu_getPeiXunbaoming(peixun_id, page, pageSize);
                }
            }
        });
    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {// 网络判断
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page++;
                        presenter.fabu_getPeiXunbaoming(peixun_id, page, pageSize);
                    }
                }
            }
        });
    }

    private void title() {
        setLeft();
        setTitle("报名信息");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mPeiXunBaoMingAdapter = new PeiXunBaoMingAdapter(this);
        mRvList.setAdapter(mPeiXunBaoMingAdapter);
    }


    @Override
    public void fabu_getPeiXunbaomingSuccess(PeiXunBaoMingModel model) {
        // The field is replaced by each response's list, so it holds only the latest page.
        dataBeans = model.getData();
        if (page == 1) {
            mPeiXunBaoMingAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten rows count as a possibly full page, even though requests ask for pageSize
                // rows. A first page of 15 rows allows load-more, while 6 rows marks no more data.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (model.getData().size() > 0) {
                mPeiXunBaoMingAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                // A later page with fewer than 10 rows, for example 3, is appended and then closes
                // load-more.
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page undoes the increment. For example, page 4 returning nothing
                // sets page back to 3, so the next load-more asks for page 4 again.
                page--;
            }
        }
        // Progress is hidden on every successful reply, whichever branch ran.
        hideProgress();
    }
}
