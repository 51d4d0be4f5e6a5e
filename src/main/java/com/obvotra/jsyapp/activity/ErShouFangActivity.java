/*
 * Shows a paged list of ErShouFangModel entries for the organ_id stored in shared preferences,
 * requesting pages through ErShouFangPresenter and receiving them in getershoufanglistSuccess. One
 * shared page counter drives every request. The initial load, pull-to-refresh, the empty-state tap
 * and a result code 1 all reset it to 1, while load-more increments it, and the success callback
 * reads it to decide whether to replace or append the adapter's rows. Tapping a row records its
 * position and opens ErShouFangDeatilActivity with request code 12. When that screen returns
 * result code 11, the recorded row is removed locally without a new request.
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
import com.obvotra.jsyapp.adapter.ErShouFangAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ErShouFangModel;
import com.obvotra.jsyapp.contract.ErShouFangContract;
import com.obvotra.jsyapp.presenter.ErShouFangPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ErShouFangActivity extends BaseTitleActivity<ErShouFangContract.ErShouFangPresenter> implements ErShouFangContract.ErShouFangView<ErShouFangContract.ErShouFangPresenter> {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }


    private ErShouFangAdapter mErShouFangAdapter;
    LinearLayoutManager layoutManager;
    /**
     * One-based page number, sent to the presenter as a string; getershoufanglistSuccess also
     * reads it to tell a first page (replace the rows) from a later one (append them).
     */
    private int page = 1;
    /**
     * Adapter position of the row last opened for detail, kept so that result code 11 can remove
     * that row; it stays -1 until a row is tapped.
     */
    private int pos=-1;
    private String organ_id="";
    @Override
    public void initView() {
        mRefreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        mRvList=(RecyclerView)findViewById(R.id.rv_list);
        mRlQueShengYe=(RelativeLayout)findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("二手房");
        setLeft();
        showV10(true);
        // The organization id read here is sent with every list request made by this screen.
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        presenter = new ErShouFangPresenter(this);

        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.addItemDecoration(new RecycleViewDivider(this, 1, Utils.dip2px(getTargetActivity(),1), ContextCompat.getColor(this,R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mErShouFangAdapter=new ErShouFangAdapter(this, new ErShouFangAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, ErShouFangModel.DataBean.ListBean listBean) {
                pos=position;
                Bundle bundle= new Bundle();
                bundle.putString("content_id",listBean.getContent_id());
                // Request code 12 is shared with the publish button, so onActivityResult tells the
                // two cases apart only by result code.
                startActivityForResult(ErShouFangDeatilActivity.class,bundle,12);
            }

        });
        mRvList.setAdapter(mErShouFangAdapter);

        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getershoufanglist(organ_id,page+"");
        }

        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a request for page 2.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Each request is posted 500 ms after the gesture. Offline, the indicator is
                // closed here because no response will arrive; online, getershoufanglistSuccess
                // closes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getershoufanglist(organ_id,page+"");
                        }

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // The page advances before the request, so the success handler sees a
                            // value above 1 and appends; after page 1, this asks for "2".
                            page++;
                            presenter.getershoufanglist(organ_id,page+"");

                        }
                    }
                }, 500);
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The reload runs only when Utils.isFastClick() returns true, and the placeholder
                // is hidden before the network check.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else {
                        showProgress();
                        page =1;
                        presenter.getershoufanglist(organ_id,page+"");
                    }
                }
            }
        });

        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ErShouFangfabuActivity.class, 12);

            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            if (resultCode == 1) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    presenter.getershoufanglist(organ_id,page+"");
                }

            } else if (resultCode == 11) {
                // Removes the row recorded in pos and shows the empty placeholder if that was the
                // last row.
                mErShouFangAdapter.remove(pos);
                if (mErShouFangAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }
     /**
      * Holds the rows of the most recently received page, whichever page number it was.
      */
     List<ErShouFangModel.DataBean.ListBean> dataBeans = new ArrayList<>();
    @Override
    public void getershoufanglistSuccess(ErShouFangModel listResp) {
        dataBeans = listResp.getData().getList();
        // A first page replaces the adapter contents. Ten rows count as a full page: 10 or more
        // keeps load-more open, fewer marks no more data, and an empty first page shows the
        // placeholder instead.
        if (page == 1) {
            mErShouFangAdapter.newsItems(dataBeans);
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
            // A later page is appended, and a short one (say 4 rows) also ends paging. An empty
            // one ends paging and steps page back, from 3 to 2 for example, so page again names
            // the last page that had rows.
            if (listResp.getData().getList().size() > 0) {
                mErShouFangAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                --page;
            }
        }
        // Progress is hidden on every branch, including the empty ones.
        hideProgress();
    }
}
