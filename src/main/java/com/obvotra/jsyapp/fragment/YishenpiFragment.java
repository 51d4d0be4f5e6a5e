package com.obvotra.jsyapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.adapter.GzsqjlAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GzsqjiluContract;
import com.obvotra.jsyapp.presenter.GzsqjlPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YishenpiFragment extends BaseFragment<GzsqjiluContract.GzsqjlPresenter> implements GzsqjiluContract.GzsqjiluView<GzsqjiluContract.GzsqjlPresenter>{

    private RecyclerView mRvList;
    private int page = 1;
    private String userId = "";
    private RefreshLayout mRefreshLayout;
    private String type = "2";
    private GzsqjlAdapter mAdapter;
    private boolean isRefresh = true;
    List<GzsqjlModel.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK, the row at po is marked read and one is taken off the
     * stored push_gz_num count.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mAdapter.changeitem(po);//处理已读
                        int gz = SharePreferencesUtil.getInt(getActivity(),"push_gz_num");
                        // Decrement only while the count is nonzero, so a count of 0 stays at 0.
                        if (gz != 0){
                            gz = gz - 1;
                            SharePreferencesUtil.putInt(getTargetActivity(),"push_gz_num",gz);
                        }
                    }
                }
            });
    /**
     * Position of the last clicked row. It is set before launching the detail screen and read back
     * when the result arrives.
     */
    private int po;
    @Override
    public int getLayoutId() {
        return R.layout.rx_list;
    }

    @Override
    public void initView(View view) {
        mRvList = view.findViewById(R.id.rv_list);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        userId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");
    }

    @Override
    public void initData() {
        // The presenter is created here, before the first getData call needs it.
        prsenter = new GzsqjlPresenter(this);
        initAdapter();
        page = 1;
        getData();
        refresh();
    }

    public void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvList.addItemDecoration(new RecycleViewDivider(
                mContext,LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10.0f)
                , getResources().getColor(R.color.cl_F5F5F5)
        ));
        mAdapter = new GzsqjlAdapter(getTargetActivity(),false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                // The page is advanced before the request. An empty reply steps it back in
                // GetGzApplyListSuccess.
                page++;
                getData();
            }
        }, mRvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GzsqjlModel.DataBean dataBean =  mAdapter.getData().get(position);
                po = position;
                Intent intent = new Intent(getTargetActivity(), GaiZhangInfoActivity.class);
                intent.putExtra("rw_gz_id", StringUtil.checkStringBlank(dataBean.getGaizhang_id()));
                intent.putExtra("from_type", "gzsq");
                launcher.launch(intent);
            }
        });
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        // Tapping the empty view reloads page 1 with a spinner. hideProgress in
        // GetGzApplyListSuccess closes it.
        mAdapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView() {
        View noDataView = getLayoutInflater().inflate(R.layout.no_net_zanwei, mRvList, false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                page = 1;
                getData();
            }
        });
        return noDataView;
    }
    private void refresh() {
        // Paging is driven by the adapter's load-more, not by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs after 500 ms on both branches, whether or not a request was
                // sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Adapter load-more stays off while page 1 reloads, so a scroll cannot
                            // request page 2 meanwhile. It is turned back on when page 1 arrives.
                            mAdapter.setEnableLoadMore(false);
                            isRefresh = true;
                            page = 1;
                            getData();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void GetGzApplyListSuccess(GzsqjlModel gzsqjlModel) {
        if (gzsqjlModel.getData() != null) {
            List<GzsqjlModel.DataBean> dataBeans = gzsqjlModel.getData();
            // This holds only the page just received, not the whole list, so the size check below
            // is per page.
            mDataBeans = dataBeans;

            if (page == 1) {
                mAdapter.setNewData(dataBeans);
                mAdapter.setEnableLoadMore(true);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(dataBeans);
            }
            // Fewer than 10 rows means this was the last page. For example, 0 rows on page 3 sets
            // page back to 2, so the next load-more asks for page 3 again.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (gzsqjlModel.getData().size() == 0) {
                    page = page - 1;
                }
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        // Runs even when the data is null, so a spinner shown from the empty view is always
        // closed.
        hideProgress();
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel tongzhiweiduModel) {
        String newuser_id = tongzhiweiduModel.getData().getNewuser_id();
        String organ_id = tongzhiweiduModel.getData().getOrgan_id();
        // "0" means no new user id, so the stored one is kept.
        if (!"0".equals(newuser_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "user_id", newuser_id);
        }
        // When organ_id is "0", a fixed organ name is stored along with that id.
        if ("0".equals(organ_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "organ_name", "示例组织");
            SharePreferencesUtil.putString(getTargetActivity(), "organ_id", organ_id);
        }
        int gz = SharePreferencesUtil.getInt(getActivity(),"push_gz_num");
        getData();
    }
    private void getData() {
        isRefresh = page == 1;
        prsenter.GetGzApplyList(userId, type,page + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber is registered twice, hence the check.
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
    /**
     * Only the "push_new" message is acted on. It fetches unread counts, whose success handler
     * reloads the list.
     */
    @Subscribe
    public void onEvent(String message) {
        if (message.equals("push_new")) {
            getUnReadNum();
        }
    }
    private void getUnReadNum() {
        prsenter.GetAllUnreadCounts(userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult: ", "requestCode." + requestCode + ",,,resultCode." + resultCode);
        // Handles only request code 1 with result code 14, doing the same read-marking as the
        // launcher callback.
        if (requestCode == NewConstans.GZ_REQUEST && resultCode == NewConstans.GZ_READ_RESULT) {
            mAdapter.changeitem(po);//处理已读
            int gz = SharePreferencesUtil.getInt(getActivity(),"push_gz_num");
            if (gz != 0){
                gz = gz - 1;
                SharePreferencesUtil.putInt(getTargetActivity(),"push_gz_num",gz);
            }
        }
    }
}
