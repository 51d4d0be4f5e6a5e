/*
 * Shows the organisation's enterprise-coin balance together with a paged list of its bill entries.
 * initData requests the balance and the first page through the presenter, using organ_id from
 * shared preferences; getYu_eSuccess renders the balance and getQybBillSuccess replaces or appends
 * rows. The page field is shared by the refresh listeners and the success callback: load-more
 * increments it before requesting, refresh resets it to 1, and an empty later page rolls it back.
 * qybInfoClick opens QiyebiBillActivity and backClick closes this screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.QiyebiBillAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.bean.QiyebiYuEModel;
import com.obvotra.jsyapp.contract.QiyebiContract;
import com.obvotra.jsyapp.presenter.QiyebiPresenter;
import com.obvotra.jsyapp.textview.TextItem;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QiyebiActivity extends BaseActivity<QiyebiContract.QiyebiPresenter> implements QiyebiContract.QiyebiView<QiyebiContract.QiyebiPresenter> {
    private TextView mTvNumQyb;
    private RelativeLayout mRlTitle;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private RelativeLayout rlMingxi;
    private RelativeLayout rlMingxiList;

    private QiyebiBillAdapter mAdapter;

    /**
     * One-based number of the last requested page; getQybBillSuccess reads it to choose between
     * replacing and appending, so it must still match the request when the response arrives.
     */
    private int page = 1;
    /**
     * Sent as a string and parsed back in getQybBillSuccess for the full-page check.
     */
    private String pageSize = "10";
    List<QiyebiBillModel.DataBean> mDataBeans = null;

    public static void startInstance(Activity activity){
        activity.startActivity(new Intent(activity,QiyebiActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiyebi;
    }

    @Override
    public void initView() {
        mTvNumQyb = findViewById(R.id.tv_num_qyb);
        mRlTitle = findViewById(R.id.rl_title);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        rlMingxi = findViewById(R.id.rl_mingxi);
        rlMingxiList = findViewById(R.id.rl_mingxi_list);

        rlMingxi.setVisibility(View.GONE);

        StatusBarUtil.setTranslucentForImageView(this,0, mRlTitle);

        // initData and the listeners call presenter, so it must be set here.
        presenter = new QiyebiPresenter(this);
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            presenter.getYu_e(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
        // The adapter must exist before the first bill response calls mAdapter.newData.
        adapter();

        page = 1;
        getData(page);
        refresh();
    }

    public void qybInfoClick(View v){
        QiyebiBillActivity.startInstance(getTargetActivity());
    }

    public void backClick(View v){
        closeActivity();
    }

    @Override
    public void getYu_eSuccess(QiyebiYuEModel qiyebiYuEModel) {
        // A blank balance is shown as "0"; the number is followed by "个" in white, with 15 and 0
        // passed on to StringUtil.setBottomAlignment.
        String yuE = "0";
        if (!StringUtil.isBlank(qiyebiYuEModel.getData())){
            yuE = qiyebiYuEModel.getData();
        }

        mTvNumQyb.setText(StringUtil.setBottomAlignment(new TextItem(yuE, "个"),
                ContextCompat.getColor(getTargetActivity(), R.color.cl_FFFFFF), 15, 0));
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QiyebiBillAdapter(getTargetActivity());
        mRvList.setAdapter(mAdapter);


    }

    private void getData(int page) {
        if (!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            presenter.getQybBill(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"), page + "",pageSize);
        }
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                // The footer is closed at once, before the request; the success callback may then
                // mark it as having no more data.
                refreshlayout.finishLoadMore();
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                // Advances before requesting; for example, after page 1 a pull-up asks for page 2,
                // and if page 2 comes back empty the callback drops page back to 1, so the next
                // pull-up asks for page 2 again.
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                refreshlayout.finishRefresh();
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    public void getQybBillSuccess(QiyebiBillModel qiyebiBillModel) {
        if (qiyebiBillModel!=null){
            mDataBeans = qiyebiBillModel.getData();

            // A first page replaces the list; ten or more rows leave load-more on, a shorter page,
            // such as seven rows, marks the end, and zero rows show the empty page.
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
                // marks the end and undoes the increment from onLoadMore.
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
