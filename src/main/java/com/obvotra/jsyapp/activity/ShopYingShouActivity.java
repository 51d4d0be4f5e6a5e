/*
 * Lists the receivable amounts for the organ stored in shared preferences, and opens
 * YingShouInfoActivity for the entry the user taps. initView finds the views and creates the
 * presenter. initData reads organ_id, sets up the adapter, loads once, and attaches the retry and
 * refresh listeners. Results arrive in hfwgetyingshoumoneySuccess, which replaces the list and
 * chooses between showing the list and the empty placeholder.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ShopYingShouAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.contract.ShopYingShouContract;
import com.obvotra.jsyapp.presenter.ShopYingShouPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopYingShouActivity extends BaseTitleActivity<ShopYingShouContract.ShopYingShouPresenter> implements ShopYingShouContract.ShopYingShouView<ShopYingShouContract.ShopYingShouPresenter> {


    private SmartRefreshLayout mRefreshlayout;
    private RecyclerView mRvZzry;
    private RelativeLayout mRlQueShengYe;
    ShopYingShouAdapter mAdapter;
    List<ShopYingShouBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Empty until initData reads it; getData sends it with every request.
     */
    private String organ_id="";
    @Override
    public void initView() {
        mRefreshlayout =  findViewById(R.id.refreshlayout);
        mRvZzry =  findViewById(R.id.rv_zzry);
        mRlQueShengYe =  findViewById(R.id.rl_que_sheng_ye);
        presenter = new ShopYingShouPresenter(this);
        setLeft();
        setTitle("实际应收金额");
        showV10(true);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_yingshou;
    }
    @Override
    public void initData() {
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        initAdapter();
        getData();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the load; the placeholder stays visible until a non-empty result hides
                // it.
                getData();
            }
        });
        refresh();
    }
    /**
     * 获取应收金额
     */
    private void getData() {
        // The result is delivered to hfwgetyingshoumoneySuccess.
        presenter.hfwgetyingshoumoney(organ_id);
    }

    private void initAdapter() {
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new ShopYingShouAdapter(this, new ShopYingShouAdapter.OnItemListener() {
            @Override
            public void onDetailClick(ShopYingShouBean.DataBean dataBean) {
                Bundle bundle = new Bundle();
                // The entry is passed whole under the key "model"; putSerializable requires
                // DataBean to be Serializable.
                bundle.putSerializable("model", dataBean);
                startActivity(YingShouInfoActivity.class, bundle);

            }
        });
        mRvZzry.setAdapter(mAdapter);
    }

    private void refresh() {
        //设置滑动监听
        mRefreshlayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a 500 ms delay, an offline device gets a toast and the refresh
                        // ends at once. Otherwise the refresh is ended in the success callback,
                        // which only does so when the data is non-null.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            getData();
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further page is requested; the load-more gesture is ended at once.
                refreshlayout.finishLoadMore();
            }
        });
    }


    @Override
    public void hfwgetyingshoumoneySuccess(ShopYingShouBean shopYingShouBean) {
        // A null data list leaves the list, placeholder and refresh state as they were.
        if (shopYingShouBean.getData()!=null){
            mDataBeans = shopYingShouBean.getData();
            mAdapter.newsItems(mDataBeans);
            mRefreshlayout.finishRefresh();
            // Example: 0 items show the placeholder and reset no-more-data, and 12 items hide it
            // and call setNoMoreData(false). With 4 items the placeholder is hidden and the flag
            // is left unchanged.
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshlayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (mDataBeans.size() >= 10) {
                    mRefreshlayout.setNoMoreData(false);
                }
            }
        }
    }
}
