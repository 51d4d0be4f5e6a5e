/*
 * Lists bug reports for the stored organ_id and opens a progress screen for the tapped report.
 * initView binds the views and creates the presenter. initData then sets up the list, the
 * pull-to-refresh handler and the empty-state retry, and makes the first request. Every request
 * goes through getData, and yanfabug_getappreportbuglistSuccess fills the adapter or shows the
 * empty-state layout.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BugXiufujinduActivity;
import com.obvotra.jsyapp.adapter.BugXiuFuJinDuAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BugXiuFuJinDuBean;
import com.obvotra.jsyapp.contract.BugXiuFuJinDuContract;
import com.obvotra.jsyapp.presenter.BugXiuFuJinDuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BugXiuFuJinDuFragment extends BaseFragment<BugXiuFuJinDuContract.BugXiuFuJinDuPresenter> implements BugXiuFuJinDuContract.BugXiuFuJinDuView<BugXiuFuJinDuContract.BugXiuFuJinDuPresenter> {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private BugXiuFuJinDuAdapter mAdapter;
    /**
     * Last list received; it is replaced wholesale by each successful response.
     */
    private List<BugXiuFuJinDuBean.DataDTO.ListDTO> dataBeans;
    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }
    @Override
    public void initView(View v) {
        mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) v.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) v.findViewById(R.id.rl_que_sheng_ye);
        // The presenter is created here, so it already exists when initData issues the first
        // request.
        prsenter = new BugXiuFuJinDuPresenter(this);
    }
    private void refresh() {
        mRefreshLayout.setEnableLoadMore(false);//将不会再触发加载事件
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//打开后在数据全部加载完成时，FooterView将会跟随内容而不是固定在原地。
        // On a pull, the indicator is closed after a 500 ms delay, and only then is the network
        // checked and the list requested again.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            getData();
                        }
                    }
                }, 500);
            }
        });
    }
    private void getData() {
        // The only filter sent is the organ_id stored in shared preferences.
        prsenter.yanfabug_getappreportbuglist(SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));
    }
    @Override
    public void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new BugXiuFuJinDuAdapter(getTargetActivity(), new BugXiuFuJinDuAdapter.OnItemListener() {
            @Override
            public void onItemClick(String ids,String bug_no,String sts) {
                // Status codes map to the screen type: "wxf" gives 0, "jxz" gives 1, "yxf" gives
                // 2, and any other value falls back to 0. The ids and bug number pass through
                // unchanged.
                int type = 0;
                if (sts.equals("wxf")){
                    type = 0;
                }else if (sts.equals("jxz")){
                    type = 1;
                }else if (sts.equals("yxf")){
                    type = 2;
                }
                BugXiufujinduActivity.startActivity(getTargetActivity(),type,ids,bug_no);
            }

        });
        mRvList.setAdapter(mAdapter);
        refresh();
        // The empty-state layout doubles as a retry button, running the same network check and
        // request as a pull.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                }else {
                    getData();
                }
            }
        });
        // The first load is sent last, after the adapter is attached, so the reply always has an
        // adapter to fill.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            getData();
        }
    }
    @Override
    public void yanfabug_getappreportbuglistSuccess(BugXiuFuJinDuBean model) {
        // Null data changes nothing on screen. A non-empty list replaces the adapter's items and
        // hides the empty state. An empty list only shows the empty-state layout and is never
        // passed to the adapter.
        if (model.getData() != null){
            dataBeans = model.getData().getList();
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() > 0){
                mAdapter.newsItems(dataBeans);
                mRlQueShengYe.setVisibility(View.GONE);
            }else{
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
    }
}
