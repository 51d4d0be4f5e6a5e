/*
 * Shows the shop types available for the organ and area stored in shared preferences, and binds
 * the one the user taps. initData reads both ids, sets up the adapter and refresh listeners, and
 * starts the first load. hfwgetbindshopcateSuccess then fills the adapter and switches between the
 * list and the empty placeholder. Tapping an item sends the bind request, and its success callback
 * closes the screen. Pull-to-refresh and a tap on the placeholder repeat the same load, while
 * load-more requests no further page.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ShopLeiXingAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShopLeiXingModel;
import com.obvotra.jsyapp.contract.ShopLeiXingContract;
import com.obvotra.jsyapp.presenter.ShopLeiXingPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopLeiXingActivity extends BaseTitleActivity<ShopLeiXingContract.ShopLeiXingPresenter> implements ShopLeiXingContract.ShopLeiXingView<ShopLeiXingContract.ShopLeiXingPresenter> {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Both start empty and are overwritten from shared preferences in initData; every request
     * sends them.
     */
    private String organ_id = "";
    private String area_id = "";
    LinearLayoutManager layoutManager;//布局管理器对象
    private ShopLeiXingAdapter mShopLeiXingAdapter;
    /**
     * Each successful load replaces this list with its full result instead of appending to it.
     */
    List<ShopLeiXingModel.DataBean> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setTitle("店铺类型");
        setLeft();
        showV10(true);
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        // Created before the adapter and refresh listeners are set up, since their callbacks call
        // it.
        presenter = new ShopLeiXingPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mShopLeiXingAdapter = new ShopLeiXingAdapter(this, new ShopLeiXingAdapter.OnClickListener() {
            @Override
            public void OnItemListener(String shop_typelei) {
                // Binds the tapped type for this organ; on success hfwbindshopcateSuccess finishes
                // the activity.
                presenter.hfwbindshopcate(organ_id,shop_typelei);
            }
        });
        mRvList.setAdapter(mShopLeiXingAdapter);
        // Paired with hideProgress at the end of hfwgetbindshopcateSuccess.
        showProgress();
        presenter.hfwgetbindshopcate(organ_id,area_id);
        //设置滑动监听
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reloads after a 500 ms delay and ends the refresh animation as soon as the
                // request is issued, without waiting for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.hfwgetbindshopcate(organ_id,area_id);
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further page is requested; the load-more gesture is ended at once.
                refreshlayout.finishLoadMore();
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry only runs when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    presenter.hfwgetbindshopcate(organ_id,area_id);
                }
            }
        });

    }

    @Override
    public void hfwgetbindshopcateSuccess(ShopLeiXingModel shopLeiXingModel) {
        dataBeans = shopLeiXingModel.getData();
        mShopLeiXingAdapter.newsItems(dataBeans);
        mRefreshLayout.finishRefresh();
        // An empty result shows the placeholder and resets the no-more-data state. Ten or more
        // items clear the no-more-data flag, and one to nine items leave it unchanged. Example:
        // with 7 items the placeholder is hidden and setNoMoreData is skipped.
        if (dataBeans.size() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();
        } else {
            mRlQueShengYe.setVisibility(View.GONE);
            if (dataBeans.size() >= 10) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        hideProgress();
    }

    @Override
    public void hfwbindshopcateSuccess(BaseBean baseBean) {
        // The screen closes once the bind succeeds.
        finish();
    }
}
