/*
 * Shows a paged list of content for the organisation id stored in preferences and the part id
 * passed in the intent, requesting 10 items per page through the presenter. The first load,
 * pull-to-refresh and a tap on the empty placeholder all request page 1. Load-more requests the
 * next page. getContentListSuccess checks the shared page counter to decide whether to replace the
 * list or append to it, and whether more data may exist. Tapping an item opens the detail activity
 * with that item.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhibufengcaiAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.contract.ZhibufengcaiContract;
import com.obvotra.jsyapp.presenter.ZhibufengcaiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhibufengcaiActivity extends BaseTitleZhdjActivity<ZhibufengcaiContract.ZhibufengcaiPresenter> implements ZhibufengcaiContract.ZhibufengcaiView<ZhibufengcaiContract.ZhibufengcaiPresenter> {

    /**
     * The page last requested. It is reset to 1 for fresh loads, increased before a load-more, and
     * wound back when a later page comes back empty.
     */
    private int page = 1;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private ImageView mImgZanwu;
    private TextView mTvZanwu;
    private ZhibufengcaiAdapter mZhibufengcaiAdapter;
    private String organId = "";
    private String mPartId = "";
    /**
     * Intent extra keys written by startInstance and read in title and getData.
     */
    private static String ZBFC_PARTID = "zbfc_partid";
    private static String ZBFC_TITLE = "zbfc_title";
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    List<ZbfcModel.DataBean.ListBean> mDataBeans = new ArrayList<>();

    public static Intent startInstance(Context context,
                                       String title,
                                       String partId) {
        Intent intent = new Intent(context, ZhibufengcaiActivity.class);
        intent.putExtra(ZBFC_TITLE, title);
        intent.putExtra(ZBFC_PARTID, partId);
        return intent;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = findViewById(R.id.tv_zanwu);
        mImgZanwu = findViewById(R.id.img_zanwu);
    }

    @Override
    public void initData() {
        presenter = new ZhibufengcaiPresenter(this);
        title();
        adapter();
        getData();
    }

    private void getData() {
        // The placeholder's tap handler is registered before the first load, so an empty result
        // can be retried.
        noDataRefresh();
        organId = SharePreferencesUtil.getString(this, "organ_id");
        if (getIntent() != null) {
            mPartId = getIntent().getStringExtra(ZBFC_PARTID);
        }
        showProgress();
        // Resetting to 1 makes the success callback treat the response as a fresh list.
        page = 1;
        getZbfcData(page);
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called right after the request is sent, and the success
                // callback calls it again for page 1.
                page = 1;
                getZbfcData(page);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only load-more checks the network; the first load and refresh send the request
                // without checking.
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getZbfcData(page);
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    page = 1;
                    getZbfcData(page);
                }
            }
        });
    }

    private void getZbfcData(int pageNo) {
        // The page size is fixed at 10 and sent as a string; the thresholds of 10 in
        // getContentListSuccess depend on this value.
        presenter.getContentList(organId, mPartId, pageNo + "", 10 + "");
    }

    private void title() {
        setLeft();
        if (getIntent() != null) {
            setTitle(getIntent().getStringExtra(ZBFC_TITLE));
        }
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Each tap on a list item opens ZhibufengcaiinfoActivity with that item.
        mZhibufengcaiAdapter = new ZhibufengcaiAdapter(this, "1", new ZhibufengcaiAdapter.OnItemListener() {
            @Override
            public void onItemClick(ZbfcModel.DataBean.ListBean dataBean) {
                startActivity(ZhibufengcaiinfoActivity.startInstance(ZhibufengcaiActivity.this, dataBean));
            }
        });
        mRvList.setAdapter(mZhibufengcaiAdapter);
    }


    @Override
    public void getContentListSuccess(ZbfcModel zbfcModel) {
        if (zbfcModel.getData() != null
                && zbfcModel.getData().getList() != null) {
            mDataBeans = zbfcModel.getData().getList();
            if (page == 1) {
                mZhibufengcaiAdapter.newsItems(mDataBeans);
                mRefreshLayout.finishRefresh();
                // An empty first page shows the placeholder and resets the no-more-data state, so
                // a later refresh can load more.
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // A full first page allows loading more. A short one marks that no more data
                    // exists.
                    if (mDataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Later pages work like this. If page 3 returns 4 items, they are appended and
                // load-more is closed. If it returns 0, load-more is closed and page goes back to
                // 2, so the next attempt asks for page 3 again.
                if (mDataBeans.size() > 0) {
                    mZhibufengcaiAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page = page - 1;
                }
            }
        }
        // Progress is hidden even when data or list is null; in that case the list is left as it
        // was.
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_zhkc;
    }

}
