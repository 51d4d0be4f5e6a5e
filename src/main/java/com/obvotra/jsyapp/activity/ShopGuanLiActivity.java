/*
 * Manages a company's goods by category. initData reads organ_id from preferences and loads the
 * categories. FoodsCateSuccess fills the category list and requests page 1 for the first category,
 * and FoodsInCateSuccess then replaces or appends the goods list. Category clicks, pull-to-refresh
 * and load-more all update the shared foodId and page before calling getCompanyFoodsInCate.
 * Tapping a good records its position and id and opens a confirm dialog; onSure deletes that good,
 * and delFoodsGoodsSuccess removes its row. The Add button opens AddShopActivity, and a matching
 * result triggers a refresh.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FoodsCateAdapter;
import com.obvotra.jsyapp.adapter.FoodsInCateAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsInCateModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.ShopGuanLiContract;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.presenter.ShopGuanLiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.DefaultDividerItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商品管理
 */

public class ShopGuanLiActivity extends BaseTitleActivity<ShopGuanLiContract.ShopGuanLiPresenter> implements ShopGuanLiContract.ShopGuanLiView<ShopGuanLiContract.ShopGuanLiPresenter>, TwoButtonDialog.OnSureListener {
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private RelativeLayout mRlQueShengYe;
    private RecyclerView mRvClass;
    private RecyclerView mRvShop;
    private SmartRefreshLayout mRefreshLayout;
    private String company_id = "";
    private FoodsCateAdapter foodsCateAdapter;
    private FoodsInCateAdapter foodsInCateAdapter;
    /**
     * foodId is the category whose goods are shown; it is empty until categories load and stays
     * empty if none come back.
     */
    private String foodId = "";
    private String good_id = "";
    /**
     * page is 1-based; page 1 replaces the goods list and higher pages append to it.
     */
    private int page = 1;
    /**
     * po and good_id hold the good picked for deletion, from the item click until the delete
     * response; -1 means none has been picked yet.
     */
    private int po = -1;
    private TwoButtonDialog twoButtonDialog;


    @Override
    public void initView() {
        mRvClass = (RecyclerView) findViewById(R.id.rv_class);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvShop = (RecyclerView) findViewById(R.id.rv_shop);
        setLeft();
        setTitle("商品管理");
        presenter = new ShopGuanLiPresenter(this);
        mRvClass.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        foodsCateAdapter = new FoodsCateAdapter(this, new FoodsCateAdapter.OnitemClickListener() {
            @Override
            public void onitemClick(String id) {
                // Switching category restarts at page 1 so FoodsInCateSuccess replaces the list
                // rather than appending to it.
                page = 1;
                foodId = id;
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.getCompanyFoodsInCate(company_id, foodId, page + "");
                }
            }
        });
        mRvClass.addItemDecoration(new DefaultDividerItem(getTargetActivity(), 0, 2, Color.parseColor("#E6E6E6"), true));
        mRvClass.setAdapter(foodsCateAdapter);
        mRvShop.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        foodsInCateAdapter = new FoodsInCateAdapter(this, new FoodsInCateAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(int position, String good_id_sel) {
                po = position;
                good_id = good_id_sel;
                // The dialog is built later in initView, so the null check covers a click before
                // that point; an already open dialog is not shown again.
                if (twoButtonDialog != null && !twoButtonDialog.isShowing()) {
                    twoButtonDialog.show();
                }
            }

        });
        mRvShop.addItemDecoration(new DefaultDividerItem(getTargetActivity(), 0, 2, Color.parseColor("#E6E6E6"), true));
        mRvShop.setAdapter(foodsInCateAdapter);
        // Installs the refresh and load-more listeners on mRefreshLayout, which must already be
        // looked up above.
        refresh();
        twoButtonDialog = new TwoButtonDialog(getTargetActivity());
        twoButtonDialog.setOnSureListener(this);
        setRight(true, false, "添加", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", "");
                    // The request code Constants.SHOP_ADD links this launch to the check in
                    // onActivityResult.
                    startActivityForResult(AddShopActivity.class, bundle, Constants.SHOP_ADD);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code and the result code must equal Constants.SHOP_ADD. autoRefresh
        // then runs onRefresh, which reloads page 1 of the current category.
        if (requestCode == Constants.SHOP_ADD && resultCode == Constants.SHOP_ADD) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onSure() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.delFoodsGoods(good_id);
        }
        // The dialog closes whether or not the delete was sent, so after an offline tap the user
        // must pick the good again.
        twoButtonDialog.dismiss();
    }

    @Override
    public void initData() {
        company_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The progress indicator shown here stays up through the follow-up goods request;
            // FoodsCateSuccess or FoodsInCateSuccess hides it.
            presenter.getFoodsCate(company_id);
        }
    }

    @Override
    public void FoodsCateSuccess(FoodsCateModel foodsCateModel) {
        if (foodsCateModel.getData().size() > 0) {
            foodsCateAdapter.newsItems(foodsCateModel.getData());
            // The first category becomes the selected one; for categories [A, B], the goods of A
            // load at page 1.
            foodId = foodsCateModel.getData().get(0).getFoods_cate_id();
            page = 1;
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                // Without network no second request is made, so progress is hidden here instead of
                // in FoodsInCateSuccess.
                hideProgress();
            } else {
                presenter.getCompanyFoodsInCate(company_id, foodId, page + "");
            }
        } else {
            // With no categories, no goods request is made; the empty-state layout is shown and
            // foodId keeps its previous value.
            mRlQueShengYe.setVisibility(View.VISIBLE);
            hideProgress();
        }
    }

    @Override
    public void FoodsInCateSuccess(FoodsInCateModel foodsInCateModel) {
        // On page 1 an empty result clears the list and shows the empty state. On later pages
        // items are appended, so an empty later page leaves the list unchanged.
        if (page == 1) {
            if (foodsInCateModel.getData().size() == 0) {
                foodsInCateAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                foodsInCateAdapter.newsItems(foodsInCateModel.getData());
            }
        } else {
            foodsInCateAdapter.addItems(foodsInCateModel.getData());
        }
        hideProgress();
    }

    @Override
    public void delFoodsGoodsSuccess() {
        // po is the position recorded when the dialog opened; once the last row is removed, the
        // empty state appears.
        foodsInCateAdapter.remove(po);
        if (foodsInCateAdapter.getItemCount() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_shop_guan_li;
    }


    private void refresh() {
        // Lets the footer follow the content when there is no more data to load.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each action waits 500 ms and stops its spinner before sending the request, so
                // the indicator ends before the data arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // page advances before the request; for example, after page 2 has
                            // loaded, load-more asks for page 3 of the same foodId.
                            page++;
                            presenter.getCompanyFoodsInCate(company_id, foodId, page + "");
                        }
                    }
                }, 500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Refresh resets to page 1 so the response replaces the list instead
                            // of appending to it.
                            page = 1;
                            presenter.getCompanyFoodsInCate(company_id, foodId, page + "");
                        }
                    }
                }, 500);
            }
        });
    }
}
