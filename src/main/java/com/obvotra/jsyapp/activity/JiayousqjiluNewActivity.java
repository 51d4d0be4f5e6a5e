/*
 * Paged list of the signed-in user's fuel records, with both pull-to-refresh and load-more. The
 * two gestures share one page counter: refresh resets it to 1 and load-more increments it.
 * newoil_getpriceyueSuccess reads that counter to decide whether to replace or append rows and how
 * to set the footer state. The adapter's detail callback opens JiayouInfoNewActivity with the
 * row's oil_id.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiayourecordNewAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.contract.JiayourecordNewContract;
import com.obvotra.jsyapp.presenter.JiayourecordNewPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 加油申请-记录: the signed-in user's fuel records (newoil_getpriceyue), pages of 10. An addition
 * row opens JiayouInfoNewActivity.
 */
public class JiayousqjiluNewActivity extends BaseTitleActivity<JiayourecordNewContract.JiayourecordNewPresenter> implements JiayourecordNewContract.JiayourecordNewView<JiayourecordNewContract.JiayourecordNewPresenter> {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private JiayourecordNewAdapter mJiayourecordNewAdapter;
    private String userId = "";
    /**
     * 1-based page shared by the refresh, load-more and reply handlers.
     */
    private int page = 1;

    @Override
    public int setContentView() {
        return R.layout.activity_jiayou_jilu;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("加油申请-记录");
        presenter = new JiayourecordNewPresenter(this);
        userId = StringUtil.getUserId();
        mJiayourecordNewAdapter = new JiayourecordNewAdapter(this, new JiayourecordNewAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, JiaYouTongJiMingXiModel.DataDTO.ListDTO data) {
                JiayouInfoNewActivity.startIntent(getTargetActivity(), data.getOil_id());
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, Utils.dip2px(getTargetActivity(), 10), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        mRvList.setAdapter(mJiayourecordNewAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    // No request goes out on this path, so the header has to be finished here.
                    refreshLayout.finishRefresh();
                } else {
                    // Resetting to 1 makes the reply replace the list rather than append to it.
                    page = 1;
                    getData();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                } else {
                    // The counter moves before the request. An empty reply steps it back.
                    page++;
                    getData();
                }
            }
        });
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            getData();
        }
    }

    /**
     * Both gestures and the first load fetch through this method with the current page.
     */
    private void getData() {
        // Fields user_id, page, type; type "1" as the fuel statistics detail list sends it.
        presenter.newoil_getpriceyue(userId, page + "", "1");
    }

    @Override
    public void newoil_getpriceyueSuccess(JiaYouTongJiMingXiModel model) {
        // Assumes the reply carries both data and its list.
        List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> list = model.getData().getList();
        if (page == 1) {
            mJiayourecordNewAdapter.newsItems(list);
            // Also called for the first load from initData, when no refresh header is running.
            mRefreshLayout.finishRefresh();
            mRlQueShengYe.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            // A full first page clears an earlier no-more-data state. For example, 10 rows
            // re-enable load-more after a refresh, while 7 rows disable it.
            mRefreshLayout.setNoMoreData(list.size() < 10);
        } else if (list.size() > 0) {
            mJiayourecordNewAdapter.addItems(list);
            mRefreshLayout.finishLoadMore();
            // A short later page is appended and then ends loading. For example, page 3 with 4
            // rows shows those 4 rows and disables load-more.
            if (list.size() < 10) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty later page adds nothing. Load-more stays disabled until a refresh resets
            // it.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            // For example, an empty page 4 sets page back to 3.
            page--;
        }
        hideProgress();
    }
}
