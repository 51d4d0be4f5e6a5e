/*
 * Lists the current user's handled tasks (title "已办", request type "2") with pull-to-refresh and
 * adapter-driven paging, and opens a detail screen chosen by task type on tap. initView creates
 * the presenter and reads the user id. initData builds the adapter, loads page 1 and wires the
 * refresh listener. The fields page and isRefresh are shared by the load-more listener, the
 * refresh listener, the empty-view tap and gzTaskListSuccess, which replaces the list for page 1
 * and appends for any other page.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DaibanAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.contract.RenwuContract;
import com.obvotra.jsyapp.presenter.RenwuPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YibanActivity extends BaseTitleActivity<RenwuContract.RenwuPresenter>
        implements RenwuContract.RenwuView<RenwuContract.RenwuPresenter>,
        BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rvList;
    private DaibanAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * page is 1-based and is sent as a string with each request; mPosition records the row tapped
     * last.
     */
    private int page = 1, mPosition;
    private String userId = "", type = "2";
    /**
     * Set to true by a refresh or an empty-view reload and to false by load-more, then passed to
     * loadMoreEnd when the last page is reached.
     */
    private boolean isRefresh = true;
    List<RenwuModel.DataBean> mDataBeans = new ArrayList<>();

    /**
     * Convenience launcher that starts this screen from any activity without extras.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, YibanActivity.class));
    }

    @Override
    public void initView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        presenter = new RenwuPresenter(this);

        userId = StringUtil.getUserId();

        title();
    }

    private void title() {
        setLeft();
        setTitle("已办");
    }

    @Override
    public void initData() {
        initAdapter();
        page = 1;
        getData();
        refresh();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new DaibanAdapter(getTargetActivity(), mDataBeans);
        // Load-more increments page before requesting, so the response is appended instead of
        // replacing the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                page++;
                getData();
            }
        }, rvList);
        mAdapter.openLoadAnimation();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The empty view reloads page 1 when tapped.
        mAdapter.setEmptyView(getEmptyDataView());
    }

    private void getData() {
        presenter.getGzTaskList(userId, page + "", type);
    }

    private View getEmptyDataView() {
        View v = getLayoutInflater().inflate(R.layout.no_net_zanwei, rvList, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                page = 1;
                getData();
            }
        });
        return v;
    }

    private void refresh() {
        // The refresh layout's own load-more is turned off, because paging is handled by the
        // adapter's load-more listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Adapter load-more is disabled while refreshing and re-enabled in
                // gzTaskListSuccess once page 1 arrives. finishRefresh is called immediately,
                // without waiting for the response.
                mAdapter.setEnableLoadMore(false);
                isRefresh = true;
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list;
    }

    @Override
    public void gzTaskListSuccess(RenwuModel model) {
        // If the response data is null, nothing changes, including page.
        if (model.getData() != null) {
            // mDataBeans now holds only the latest page, so the size check below measures that
            // page alone.
            mDataBeans = model.getData();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // A page with fewer than 10 items counts as the last one. For example, if page 3
            // returns 4 items, they are appended and loading ends. If page 3 returns 0, page drops
            // back to 2 so the counter matches the last page that had data. A full page of 10
            // keeps load-more open.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (model.getData().size() == 0) {
                    page--;
                }
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel tongzhiweiduModel) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        mPosition = position;
        // The adapter's data holds every appended page, so position indexes the whole list.
        RenwuModel.DataBean dataBean = mAdapter.getData().get(position);
        // Each known type code selects a detail activity. Some types also add their own id extra
        // or a TYPE value, and the rest rely only on the common extras added below.
        switch (dataBean.getType()) {
            case 1:
                intent = new Intent(getTargetActivity(), GaiZhangInfoActivity.class);
                intent.putExtra("rw_gz_id", dataBean.getGz_id());
                intent.putExtra("from_type", "rw");
                break;
            case 2: // 请假
                intent = new Intent(getTargetActivity(), LeaveRecordDetailsActivity.class);
                intent.putExtra("rw_qj_id", dataBean.getQj_id());
                intent.putExtra("from_type", "rw");
                break;
            case 4:
                intent = new Intent(getTargetActivity(), JiayouInforwActivity.class);
                intent.putExtra("rw_jy_id", dataBean.getOil_id());
                intent.putExtra("from_type", "yiban");
                break;
            case 10://离职
                intent = new Intent(getTargetActivity(), LizhispDetailActivity.class);
                intent.putExtra("rw_lz_id", dataBean.getLizhi_id());
                break;
            case 13://加班
                intent = new Intent(getTargetActivity(), JiabanspDetailActivity.class);
                break;
            case 14:
                intent = new Intent(getTargetActivity(), UpdPersonalFileDetailActivity.class);
                break;
            case 15:
                intent = new Intent(getTargetActivity(), PersonnelContractDetailActivity.class);
                intent.putExtra("IS_GE_RN", true);
                break;
            case 30:
                intent = new Intent(getTargetActivity(), RwRwdDetailActivity.class);
                intent.putExtra("TYPE", dataBean.getType());
                break;
            case 31:
            case 32:
            case 33:
                intent = new Intent(getTargetActivity(), RwRwdDetailActivity.class);
                intent.putExtra("TYPE", dataBean.getType());
                break;
            case 34:
                intent = new Intent(getTargetActivity(), RwBugSbSpDetailActivity.class);
                break;
            case 35:
                intent = new Intent(getTargetActivity(), JinHuoSpDetailActivity.class);
                break;
            case 36:
                intent = new Intent(getTargetActivity(), YingFuSpDetailActivity.class);
                break;
            case 37:
                intent = new Intent(getTargetActivity(), XiangmuHeSuanSpDetailActivity.class);
                break;
            case 38:
                intent = new Intent(getTargetActivity(), XiaoshouSpDetailActivity.class);
                break;
            case 39:
                intent = new Intent(getTargetActivity(), YingShouSpDetailActivity.class);
                break;
            case 40:
                intent = new Intent(getTargetActivity(), JinHuoTuiHuoSpDetailActivity.class);
                break;
            case 41:
                intent = new Intent(getTargetActivity(), XiaoShouTuiHuoSpDetailActivity.class);
                break;
            case 43:
                intent = new Intent(getTargetActivity(), BaoSunSpDetailActivity.class);
                break;
            case 303:
                intent = new Intent(getTargetActivity(), RwRwdDetailActivity.class);
                intent.putExtra("TYPE", dataBean.getType());
                break;
            case 311:// 延期
            case 321:
                intent = new Intent(getTargetActivity(), RwYanQiRwdDetailActivity.class);
                intent.putExtra("TYPE", dataBean.getType());
                break;
        }
        // task types without a detail page open nothing
        if (intent == null) {
            return;
        }
        // Every opened detail screen gets the relation id as "ID" and the task id as "rw_task_id",
        // both passed through StringUtil.checkStringBlank.
        intent.putExtra("ID", StringUtil.checkStringBlank(dataBean.getRelation_id()));
        intent.putExtra("rw_task_id", StringUtil.checkStringBlank(dataBean.getTask_id()));
        startActivity(intent);

    }
}
