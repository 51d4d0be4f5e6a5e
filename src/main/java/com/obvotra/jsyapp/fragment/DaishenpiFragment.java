/*
 * Lists records fetched page by page through GetGzApplyList. Tapping a record opens
 * GaiZhangInfoActivity through a result launcher, and the updated record it returns replaces the
 * tapped row in place. EventBus events reload page 1 and request unread counts.
 * GetAllUnreadCountsSuccess may replace the stored user id and then requests the list again.
 */
package com.obvotra.jsyapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.GzsqActivity;
import com.obvotra.jsyapp.adapter.GzsqjlAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.contract.GzsqjiluContract;
import com.obvotra.jsyapp.presenter.GzsqjlPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DaishenpiFragment extends BaseFragment<GzsqjiluContract.GzsqjlPresenter> implements GzsqjiluContract.GzsqjiluView<GzsqjiluContract.GzsqjlPresenter> {


    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;
    private GzsqjlAdapter mAdapter;
    /**
     * Page numbers start at 1. Load-more increments the page before it sends the request, and an
     * empty response steps it back.
     */
    private int page = 1;
    /**
     * Gaizhang id of the row last tapped, so its row is found again after a reload.
     */
    private String mGzId;
    /**
     * userId is read in initView and replaced when the unread-count reply carries an id other than
     * "0". type stays "1".
     */
    private String userId = "", type = "1";
    private boolean isRefresh=true;
    /**
     * Replaced by each response's rows, so it holds only the latest page.
     */
    List<GzsqjlModel.DataBean> mDataBeans = new ArrayList<>();
    /**
     * On RESULT_OK the result must carry GZ_UPD_BEAN; the tapped row, if still listed, is replaced with it.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Compares ids after checkStringBlank, matching how mGzId was stored. Only the first
            // matching row is replaced, and if none matches nothing changes.
            GzsqjlModel.DataBean serializable = (GzsqjlModel.DataBean) result.getData().getSerializableExtra(GzsqActivity.GZ_UPD_BEAN);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (StringUtil.checkStringBlank(mAdapter.getData().get(i).getGaizhang_id()).equals(mGzId)) {
                    mAdapter.changeitem(i, serializable);
                    break;
                }
            }
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.rx_list;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        userId = StringUtil.getUserId();
    }

    public void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // Adds a 10dp gap, converted to pixels, in colour cl_F5F5F5 between rows.
        mRvList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mAdapter = new GzsqjlAdapter(getTargetActivity(), false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, mRvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GzsqjlModel.DataBean dataBeans = mAdapter.getData().get(position);
                mGzId = StringUtil.checkStringBlank(dataBeans.getGaizhang_id());
                Intent intent = new Intent(getTargetActivity(), GaiZhangInfoActivity.class);
                intent.putExtra("rw_gz_id", StringUtil.checkStringBlank(dataBeans.getGaizhang_id()));
                intent.putExtra("from_type", "gzsq");
                launcher.launch(intent);
            }
        });
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.no_net_zanwei, mRvList, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress until GetGzApplyListSuccess calls hideProgress.
                showProgress();
                page = 1;
                getData();
            }
        });
        return emptyView;
    }

    @Override
    public void initData() {
        // The presenter is created before initAdapter and getData, since both depend on it. The
        // refresh listener is attached after the first request.
        prsenter = new GzsqjlPresenter(this);
        initAdapter();
        page = 1;
        getData();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(String type) {
        // Both events restart from page 1 and also request unread counts, whose reply triggers one
        // more list request.
        if (type.equals("push_new") || type.equals("GZ_REVOKE_SUCCESS")) {
            page = 1;
            getData();
            getUnReadNum();
        }
    }

    private void refresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns off adapter load-more so a scroll cannot request a later page during the
                // reload.
                mAdapter.setEnableLoadMore(false);
                isRefresh=true;
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getData() {
        // Recomputed on every request, so only page-1 requests pass true to loadMoreEnd.
        isRefresh = page == 1;
        prsenter.GetGzApplyList(userId, type, "" + page);

    }


    @Override
    public void GetGzApplyListSuccess(GzsqjlModel mModel) {
        if (mModel.getData() != null) {
            mDataBeans = mModel.getData();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // Fewer than 10 rows marks the last page. For example, if page 4 returns 0 rows, page
            // goes back to 3 and the next load-more asks for page 4 again.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (mModel.getData().size() == 0) page--;
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        // Runs even when data is null, so a progress indicator from the empty view is always
        // dismissed on success.
        hideProgress();
    }

    private void getUnReadNum() {
        prsenter.GetAllUnreadCounts(userId);
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel mModel) {
        // This local variable shadows the field. When the id is not "0", the field is updated too,
        // so later list requests use it.
        String userId = mModel.getData().getNewuser_id();
        String organ_id = mModel.getData().getOrgan_id();
        if (!"0".equals(userId)) {
            SharePreferencesUtil.putString(getTargetActivity(), "user_id", userId);
            this.userId = userId;
        }
        if ("0".equals(organ_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "organ_name", "示例公司");
            SharePreferencesUtil.putString(getTargetActivity(), "organ_id", organ_id);
        }
        // Requests the current page again with the possibly updated user id. After a push event
        // this is a second request for page 1.
        getData();
    }

}
