/*
 * Shows a paged list of company orders of type "2" in a SmartRefreshLayout, loading them through
 * DaiFaHuoPresenter and drawing them with DaiFaHuoAdapter. initView builds the views, presenter
 * and adapter and wires the refresh listener. initData then reads the company id from preferences
 * and calls autoRefresh, which runs onRefresh and requests page 1. Results arrive in
 * qiyeOrderListSuccess, which replaces the list on page 1 and appends on later pages. A
 * "FA_SUCCESS" string posted on EventBus reloads from page 1; the fragment registers in onCreate
 * and unregisters in onDestroy.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DaiFaHuoAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;
import com.obvotra.jsyapp.contract.DaiFaHuoContract;
import com.obvotra.jsyapp.presenter.DaiFaHuoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YiFaHuoFragment extends BaseFragment<DaiFaHuoContract.DaiFaHuoPresenter> implements DaiFaHuoContract.DaiFaHuoView<DaiFaHuoContract.DaiFaHuoPresenter> {
    private ImageView mImgZanwu;
    private TextView mTvZanwu;
    private RelativeLayout mRlQueShengYe;
    private RecyclerView mRvList;
    private ClassicsFooter mFoot;
    private SmartRefreshLayout mRefreshLayout;
    private DaiFaHuoAdapter daiFaHuoAdapter;
    /**
     * Filled from the "organ_id" preference in initData and sent as the company id with every list
     * request.
     */
    private String company_id = "";
    /**
     * Fixed order type, handed both to the adapter and to each list request.
     */
    private String type = "2";
    /**
     * Current 1-based page: onRefresh resets it, onLoadMore raises it, and qiyeOrderListSuccess
     * reads it to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mFoot = (ClassicsFooter) view.findViewById(R.id.foot);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);

        prsenter = new DaiFaHuoPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        daiFaHuoAdapter = new DaiFaHuoAdapter(YiFaHuoFragment.this, type, new DaiFaHuoAdapter.OnItemListener() {
            @Override
            public void onItemClick(String getId, int POSITION) {

            }

        });
        mRvList.setAdapter(daiFaHuoAdapter);
        // The listener is installed here so that the autoRefresh calls in initData and onEvent
        // land in onRefresh.
        refresh();
    }

    @Override
    public void initData() {
        // Read before autoRefresh so the first request already carries the company id; autoRefresh
        // needs mRefreshLayout, which initView sets.
        company_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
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
    public void onEvent(String msg) {
        // Every String posted on the default bus reaches this method; only "FA_SUCCESS" triggers a
        // reload, through autoRefresh and then onRefresh.
        if ("FA_SUCCESS".equals(msg)) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void refresh() {
        // 下拉刷新、上拉加载
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer animation is ended at once, before the network check and the request,
                // so it does not wait for the response.
                refreshlayout.finishLoadMore();//结束上拉加载
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                // Page is raised before the request: after the first page, one pull sends "2", the
                // next sends "3".
                page++;
                prsenter.qiyeOrderList(company_id, type, page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();//结束下拉刷新
                // Refresh always restarts at page 1, so its result replaces the list.
                page = 1;
                prsenter.qiyeOrderList(company_id, type, page + "");
            }
        });
    }

    @Override
    public void foodsFahuoSuccess(BaseBean model) {

    }

    @Override
    public void qiyeOrderListSuccess(QiyeOrderListModel model) {
        if (page == 1) {
            // An empty first page clears the adapter and shows the empty placeholder; a non-empty
            // one hides the placeholder and replaces all items.
            if (model.getData().size() == 0) {
                daiFaHuoAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                daiFaHuoAdapter.newsItems(model.getData());

            }
        } else {
            // Later pages are appended as given, even when empty, and the placeholder is left as
            // it was.
            daiFaHuoAdapter.addItems(model.getData());
        }
        hideProgress();
    }


}
