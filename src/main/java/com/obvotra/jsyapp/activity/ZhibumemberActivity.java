/*
 * Shows a paged list of branch members for the organ_id stored in shared preferences, inside a
 * SmartRefreshLayout that supports pull-to-refresh and load-more. initData creates the presenter,
 * sets the title, attaches the adapter and calls getData. getData installs the empty-view retry,
 * requests page 1 when online and then registers the refresh listeners. Every request goes through
 * getZbmemberData, and the presenter answers through getAppDangYuanSuccess, which replaces or
 * appends adapter items according to the shared page field. A full page is taken to be 10 items,
 * and that count decides whether load-more stays enabled.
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
import com.obvotra.jsyapp.adapter.ZhibumemberAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.ZbmemberModel;
import com.obvotra.jsyapp.contract.ZhibumemberContract;
import com.obvotra.jsyapp.presenter.ZhibumemberPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ZhibumemberActivity extends BaseTitleZhdjActivity<ZhibumemberContract.ZhibumemberPresenter> implements ZhibumemberContract.ZhibumemberView<ZhibumemberContract.ZhibumemberPresenter> {


    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private ZhibumemberAdapter mZhibumemberAdapter;
    /**
     * Starts at 1. Pull-to-refresh and the empty-view retry reset it to 1, and load-more
     * increments it before sending. getAppDangYuanSuccess reads it to choose between replacing and
     * appending, and steps it back when a later page comes back empty.
     */
    private int page = 1;
    private String organId = "";
    //接口返回的集合
    List<ZbmemberModel.DataBean> mDataBeans = new ArrayList<>();
    //启动器
    public static Intent startInstance(Context context) {
        return new Intent(context, ZhibumemberActivity.class);
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }


    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
    }

    @Override
    public void initData() {
        presenter = new ZhibumemberPresenter(this);
        title();
        adapter();
        getData();
    }

    private void getData() {
        // The retry listener is installed whether or not this first load runs.
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            getZbmemberData(page);
        }
        // refresh() runs after the first request regardless of connectivity, so the pull and
        // load-more gestures always get a listener.
        refresh();
    }

    private void refresh() {
        // Lets the footer follow the last list item once no-more-data has been set.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both handlers wait 500 ms on the layout's handler. The finish call inside each
                // one then runs while the request may still be pending, and getAppDangYuanSuccess
                // finishes again when the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            getZbmemberData(page);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // page only advances when online, so an offline attempt leaves the
                            // next load-more asking for the same page.
                            page++;
                            getZbmemberData(page);
                        }
                        mRefreshLayout.finishLoadMore();

                    }
                }, 500);


            }
        });
    }


    //无数据时点击重新加载
    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry is sent only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        getZbmemberData(page);
                    }
                }
            }
        });
    }

    //获取支部成员
    private void getZbmemberData(int i) {
        organId = SharePreferencesUtil.getString(ZhibumemberActivity.this, "organ_id");
        // The page is sent as a decimal string, so page 3 becomes "3".
        presenter.getAppDangYuan(organId, i + "");
    }

    private void title() {
        setLeft();
        setTitle("支部成员");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mZhibumemberAdapter = new ZhibumemberAdapter(this);
        mRvList.setAdapter(mZhibumemberAdapter);
    }

    @Override
    public void getAppDangYuanSuccess(ZbmemberModel model) {
        if (model.getData() != null) {
            mDataBeans = model.getData();
            // Page 1 replaces the adapter's items, and any other page appends to them.
            if (page == 1) {
                mZhibumemberAdapter.newsItems(mDataBeans);
                mRefreshLayout.finishRefresh();
                // An empty first page shows the empty view and resets the no-more-data state, so
                // load-more works again after a later refresh that returns items.
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // 10 is the full-page threshold. A full first page re-enables load-more. A
                    // shorter first page marks that no more data exists.
                    if (mDataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // On later pages, a short page such as 4 items on page 3 is appended and then
                // marks the end. An empty page marks the end and moves page back, so page 3
                // returning nothing leaves page at 2 and the next load-more asks for 3 again.
                if (mDataBeans.size() > 0) {
                    mZhibumemberAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        // Runs even when data is null, so the indicator opened in getData closes on every
        // successful callback.
        hideProgress();
    }


}
