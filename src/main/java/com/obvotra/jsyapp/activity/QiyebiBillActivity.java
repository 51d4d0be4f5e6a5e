/*
 * Lists the organisation's enterprise-coin bill entries page by page under the title "企业币明细".
 * initData sets up the title and adapter, requests page 1 through the presenter with organ_id from
 * shared preferences, and installs the pull-to-refresh and load-more listener. The page field
 * links the listener and getQybBillSuccess: load-more increments it, refresh resets it to 1, and
 * the callback either replaces or appends rows based on it and rolls it back when a later page is
 * empty.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.QiyebiBillAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.contract.QiyebiBillContract;
import com.obvotra.jsyapp.presenter.QiyebiBillPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QiyebiBillActivity extends BaseTitleActivity<QiyebiBillContract.QiyebiBillPresenter> implements QiyebiBillContract.QiyebiBillView<QiyebiBillContract.QiyebiBillPresenter> {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private ClassicsFooter mFoot;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;

    private QiyebiBillAdapter mAdapter;
    /**
     * One-based number of the last requested page; getQybBillSuccess relies on it still matching
     * that request.
     */
    private int page = 1;
    private String pageSize = "10";
    List<QiyebiBillModel.DataBean> mDataBeans = null;


    public static void startInstance(Activity activity){
        activity.startActivity(new Intent(activity,QiyebiBillActivity.class));
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mFoot = findViewById(R.id.foot);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = findViewById(R.id.tv_zanwu);
        mImgZanwu = findViewById(R.id.img_zanwu);

        // Every later request goes through this presenter.
        presenter = new QiyebiBillPresenter(this);
    }

    @Override
    public void initData() {
        title();
        adapter();

        page = 1;
        getData(page);
        refresh();
    }

    private void title() {
        setLeft();
        setTitle("企业币明细");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QiyebiBillAdapter(getTargetActivity());
        mRvList.setAdapter(mAdapter);


    }

    /**
     * There is no network check here; only onLoadMore checks, so the first load and
     * pull-to-refresh send the request regardless.
     */
    private void getData(int page) {
        presenter.getQybBill(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), page + "",pageSize);
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                // Closes the footer before requesting; an offline pull-up returns without changing
                // page.
                refreshlayout.finishLoadMore();
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                // Resetting to 1 makes the next response replace the list.
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    public void getQybBillSuccess(QiyebiBillModel qiyebiBillModel) {
        if (qiyebiBillModel!=null){
            mDataBeans = qiyebiBillModel.getData();

            // On page 1 a full page of ten or more rows keeps load-more on, a shorter page marks
            // the end, and an empty one shows the empty page.
            if (page == 1) {
                mAdapter.newData(mDataBeans);
                mRefreshLayout.finishRefresh();
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (mDataBeans.size() >= Integer.parseInt(pageSize)) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A later page is appended, and fewer than ten rows mark the end; an empty page
                // marks the end and decrements page, so the same page number is asked for again on
                // the next pull-up.
                if (mDataBeans.size() > 0) {
                    mAdapter.addData(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if ( mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
    }
}
