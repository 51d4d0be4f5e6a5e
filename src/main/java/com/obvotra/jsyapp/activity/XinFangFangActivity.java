/*
 * Shows a paged list of new-house listings for the organ_id stored in shared preferences, and
 * keeps it in step with the detail and publish screens. initData sets up the RecyclerView, the
 * adapter and the refresh callbacks, then asks the presenter for page 1. Every request goes
 * through presenter.getxinfanglist, and its answer arrives in getxinfanglistSuccess, which
 * replaces the rows for page 1 and appends them for later pages. The page field is shared state:
 * refresh, retry and a reload result reset it to 1, while load-more advances it. Both child
 * screens are opened with request code 13, and onActivityResult reloads the list or removes a row
 * depending on the result code.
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
import com.obvotra.jsyapp.adapter.XinFangFangAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XinFangFangModel;
import com.obvotra.jsyapp.contract.XinFangFangContract;
import com.obvotra.jsyapp.presenter.XinFangFangPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 *新房
 * */
public class XinFangFangActivity extends BaseTitleActivity<XinFangFangContract.XinFangFangPresenter> implements XinFangFangContract.XinFangFangView<XinFangFangContract.XinFangFangPresenter>{
    LinearLayoutManager layoutManager;
    private RecyclerView mRvList;
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mRlQueShengYe;
    /**
     * Current page number, sent to the server as a string. getxinfanglistSuccess reads it to
     * decide between replacing and appending rows.
     */
    private int page = 1;
    private XinFangFangAdapter mXinFangFangAdapter;
    /**
     * Adapter position of the row last opened for detail. onActivityResult uses it to remove that
     * row when the detail screen reports a delete. It is -1 until a row is tapped.
     */
    private int pos = -1;
    private String organ_id = "";
    /**
     * Holds only the rows from the most recent response, not the whole list on screen.
     */
    List<XinFangFangModel.DataBean.ListBean> dataBeans = new ArrayList<>();



    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("新房");
        setLeft();
        showV10(true);
        // Read once here; every list request sends this same value.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        presenter = new XinFangFangPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(),1.0F), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);

        mXinFangFangAdapter = new XinFangFangAdapter(this, new XinFangFangAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, XinFangFangModel.DataBean.ListBean mContentEntity) {
                // Remembered so that a later result code 11 removes this exact row.
                pos =position;
                Bundle bundle = new Bundle();
                bundle.putString("content_id",mContentEntity.getContent_id());
                startActivityForResult(XinFangFangDeatilActivity.class,bundle,13);
            }
        });
        mRvList.setAdapter(mXinFangFangAdapter);
        showProgress();
        page = 1;
        presenter.getxinfanglist(organ_id, page + "");
        // Load-more is not triggered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page moves ahead before the request. If that page comes back empty,
                // getxinfanglistSuccess steps it back.
                page++;
                presenter.getxinfanglist(organ_id, page + "");
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so getxinfanglistSuccess replaces the rows
                // rather than appending.
                page = 1;
                presenter.getxinfanglist(organ_id, page + "");
                refreshLayout.finishRefresh();
            }
        });

        // The empty-state layout doubles as a retry button. Tapping it hides the layout and
        // reloads page 1, but only when Utils.isFastClick() returns true.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page = 1;
                    presenter.getxinfanglist(organ_id, page + "");
                }
            }
        });



        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(XinFangfabuActivity.class,13);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 is used for both the detail and the publish screen. Result 1 reloads
        // from page 1. Result 11, which the detail screen sets after a successful delete, drops
        // the row at pos without a reload and shows the empty state if nothing remains.
        if (requestCode == 13){
            if (resultCode == 1){
                showProgress();
                page = 1;
                presenter.getxinfanglist(organ_id, page + "");
            }else if (resultCode == 11){
                mXinFangFangAdapter.remove(pos);
                if (mXinFangFangAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    public void getxinfanglistSuccess(XinFangFangModel bean) {
        List<XinFangFangModel.DataBean.ListBean> mDataBeanList = bean.getData().getList();
        dataBeans = mDataBeanList;
        // A first page of 10 or more rows is taken to mean more may follow. For example, 7 rows
        // set no-more-data while 10 rows keep load-more on. An empty first page shows the
        // empty-state layout.
        if (page == 1) {
            mXinFangFangAdapter.newsItems(mDataBeanList);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();

            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // A later page that has rows is appended, and fewer than 10 rows marks the end. An
            // empty page ends loading and decrements page, so if page 2 returns nothing, page goes
            // back to 1 and the next pull asks for page 2 again.
            if (mDataBeanList.size() > 0){
                mXinFangFangAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }


}
