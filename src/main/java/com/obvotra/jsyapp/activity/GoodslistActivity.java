/*
 * Shows a category list beside a paged goods list for the organization whose id is stored under
 * "organ_id" in shared preferences. initData builds both adapters and requests categories.
 * hfwyxgetCatelistSuccess then selects the first category and requests its first goods page. Every
 * later goods request (a category tap, a sort tap, pull-to-refresh, load-more or the retry row)
 * sends the same shared fields: organ_id, page, pagesize, order_type, cate_id, keywords and count.
 * hfwyxgetGoodslistSuccess replaces the list when page is 1 and appends otherwise. When the
 * activity is opened with type "youxuan", tapping a goods row returns that row's id and name with
 * result code 26.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.CatelistGoodAdapter;
import com.obvotra.jsyapp.adapter.GoodslistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.bean.GoodslistModel;
import com.obvotra.jsyapp.contract.GoodslistContract;
import com.obvotra.jsyapp.presenter.GoodslistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for GoodslistPresenter and as the click listener for the sort controls and
 * the retry row; the inherited presenter field is only assigned in initData.
 */
public class GoodslistActivity extends BaseTitleActivity<GoodslistContract.GoodslistPresenter> implements GoodslistContract.GoodslistView<GoodslistContract.GoodslistPresenter>,View.OnClickListener {
    private LinearLayout mLlSearch;
    private RecyclerView mRvListCate;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvMoren;
    private TextView mTvXiaoliang;
    private TextView mTvJiage;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private LinearLayout mLlXiaoliang;
    private ImageView mIvXiangliang;
    private LinearLayout mLlJiage;
    private ImageView mIvJiage;
    /**
     * Sent unchanged as the second argument of every category request.
     */
    private int is_all =1;
    /**
     * Starts at 1 and is reset to 1 before any request whose result should replace the list; only
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Sent as the page size; the thresholds of 10 in hfwyxgetGoodslistSuccess assume this value.
     */
    private int pagesize = 10;
    /**
     * 0 comes from tv_moren, 1 or 2 from ll_xiaoliang, and 3 or 4 from ll_jiage; it survives
     * category changes and refreshes.
     */
    private int order_type = 0;
    private String organ_id = "";
    /**
     * Stays empty until a category list arrives or a category is tapped; the retry row reloads
     * categories while it is blank.
     */
    private String cate_id = "";
    private String cate_name = "";
    /**
     * Never assigned here, so every goods request sends an empty string.
     */
    private String keywords = "";
    /**
     * Copied from the selected category and forwarded with each goods request.
     */
    private String count = "";
    /**
     * Holds only the most recent page from the server; the adapter keeps the accumulated rows.
     */
    List<GoodslistModel.DataBean.ListBean> dataBeans = new ArrayList<>();
    List<CatelistModel.DataBean.ListBean> dataBeans_cate = new ArrayList<>();
    private GoodslistAdapter mGoodslistAdapter;
    private CatelistGoodAdapter mCatelistAdapter;
    /**
     * Read from the launching intent's extras; only "youxuan" gives goods-row taps an effect.
     */
    private String type = "";
    @Override
    public void initView() {
        mLlSearch = findViewById(R.id.ll_search);
        mRvListCate = findViewById(R.id.rv_list_cate);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvMoren = findViewById(R.id.tv_moren);
        mTvXiaoliang = findViewById(R.id.tv_xiaoliang);
        mTvJiage = findViewById(R.id.tv_jiage);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mLlXiaoliang = findViewById(R.id.ll_xiaoliang);
        mIvXiangliang = findViewById(R.id.iv_xiangliang);
        mLlJiage = findViewById(R.id.ll_jiage);
        mIvJiage = findViewById(R.id.iv_jiage);

        mTvMoren.setOnClickListener(this);
        mLlXiaoliang.setOnClickListener(this);
        mLlJiage.setOnClickListener(this);
        mRlQueShengYe.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_moren:
                // A tap while order_type is already 0 only restyles the controls and sends no
                // request.
                if (order_type != 0) {
                    order_type = 0;
                    page = 1;
                    presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
                }
                mIvXiangliang.setImageResource(R.mipmap.ic_price_order_normal);
                mIvJiage.setImageResource(R.mipmap.ic_price_order_normal);
                mTvMoren.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                mTvJiage.setTextColor(this.getResources().getColor(R.color.third_level_title));
                mTvXiaoliang.setTextColor(this.getResources().getColor(R.color.third_level_title));
                break;
            case R.id.ll_xiaoliang:
                // From any other order the first tap gives 2 and a repeated tap alternates to 1,
                // so successive taps go 0 → 2 → 1 → 2.
                if (order_type != 2) {
                    order_type = 2;
                    mIvXiangliang.setImageResource(R.mipmap.ic_price_order_sheng);
                } else {
                    order_type = 1;
                    mIvXiangliang.setImageResource(R.mipmap.ic_price_order_jiang);
                }
                mIvJiage.setImageResource(R.mipmap.ic_price_order_normal);
                mTvMoren.setTextColor(this.getResources().getColor(R.color.third_level_title));
                mTvJiage.setTextColor(this.getResources().getColor(R.color.third_level_title));
                mTvXiaoliang.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                // Page 1 makes the success callback replace the list rather than append the
                // re-sorted results.
                page = 1;
                presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
                break;
            case R.id.ll_jiage:
                // Same toggle as ll_xiaoliang with the pair 4 and 3, e.g. 2 → 4 → 3 → 4; the other
                // row's icon returns to normal.
                if (order_type != 4) {
                    order_type = 4;
                    mIvJiage.setImageResource(R.mipmap.ic_price_order_sheng);
                } else {
                    order_type = 3;
                    mIvJiage.setImageResource(R.mipmap.ic_price_order_jiang);
                }
                mIvXiangliang.setImageResource(R.mipmap.ic_price_order_normal);
                mTvMoren.setTextColor(this.getResources().getColor(R.color.third_level_title));
                mTvJiage.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                mTvXiaoliang.setTextColor(this.getResources().getColor(R.color.third_level_title));
                page = 1;
                presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
                break;
            case R.id.rl_que_sheng_ye:
                // Only a click for which Utils.isFastClick returns true is handled.
                if (Utils.isFastClick()) {
                    // The row is hidden before the network check, so an offline retry leaves it
                    // hidden and only shows the toast.
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        // A blank cate_id means no category has been selected, so categories are
                        // fetched first; their success callback then requests the goods.
                        if (StringUtil.isBlank(cate_id)) {
                            showProgress();
                            presenter.hfwyxgetCatelist(organ_id ,is_all );
                        } else {
                            page = 1;
                            presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        setTitle("商品");
        setLeft();

        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // Created before any request below; the click handlers and refresh listeners all use this
        // instance.
        presenter = new GoodslistPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvListCate.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        //适配器点击
        mGoodslistAdapter = new GoodslistAdapter(this, new GoodslistAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, GoodslistModel.DataBean.ListBean bean) {
                // Outside "youxuan" mode a row tap does nothing; in that mode the goods id and
                // name go back to the caller under result code 26.
                if (type.equals("youxuan")) {//该商品优选
                    Intent intent = new Intent();
                    intent.putExtra("goods_id", StringUtil.checkStringBlank(bean.getGoods_id()));
                    intent.putExtra("goods_name", StringUtil.checkStringBlank(bean.getGoodsname()));
                    setResult(26, intent);
                    finish();
                }
            }

        });
        mRvList.setAdapter(mGoodslistAdapter);
        mCatelistAdapter = new CatelistGoodAdapter(this, new CatelistGoodAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, CatelistModel.DataBean.ListBean bean) {
                // A category tap restarts at page 1 but keeps the current order_type.
                page = 1;
                cate_id = StringUtil.checkStringBlank(bean.getCate_id());
                count = StringUtil.checkStringBlank(bean.getCount());
                presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
            }

        });
        mRvListCate.setAdapter(mCatelistAdapter);
        // When offline at start nothing is requested; a later pull-to-refresh reloads goods with
        // the still-empty cate_id.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.hfwyxgetCatelist(organ_id,is_all);
        }
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 500 ms before acting; offline, the refresh is closed here because no
                // success callback will close it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            // Online, the spinner is closed by hfwyxgetGoodslistSuccess when page
                            // 1 arrives.
                            page = 1;
                            presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);

                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // page is raised before the request; an empty reply lowers it again in
                            // hfwyxgetGoodslistSuccess.
                            page++;
                            presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
                        }
                    }
                }, 500);
            }
        });
        // The action clears the category fields before opening AddGoodsActivity with request code
        // 27; onActivityResult reloads categories when it returns.
        setRightText("新增", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cate_id = "";
                cate_name = "";
                startActivityForResult(AddGoodsActivity.class, 27);
            }
        });
    }

    @Override
    public void hfwyxgetGoodslistSuccess(GoodslistModel model) {
        // The response list is stored whole; model and its data must be non-null, since both are
        // dereferenced directly.
        dataBeans = model.getData().getList();
        if (page == 1) {
            mGoodslistAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            // An empty first page shows the retry row and resets the no-more-data flag so a later
            // load-more is allowed again.
            if (dataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // A full page (10 items, matching pagesize) keeps load-more enabled. A shorter
                // first page marks that no more data exists.
                if (dataBeans.size() >= 10) {//若返回数据条数为默认值，保持刷新可加载状态
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // On later pages rows are appended; a short page such as 4 items on page 3 appends
            // them and then stops further load-more.
            if (dataBeans.size() > 0) {
                mGoodslistAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page stops load-more and undoes the increment, e.g. page goes 3 →
                // 2, so the counter matches the rows shown.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
        // Closes the progress opened by the category request or the retry row, whichever page
        // arrived.
        hideProgress();
    }

    @Override
    public void hfwyxgetCatelistSuccess(CatelistModel model) {
        dataBeans_cate = model.getData().getList();
        if (dataBeans_cate.size() == 0) {
            // No goods request follows an empty category list, so progress has to be hidden here.
            hideProgress();
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();
        } else {
            mRlQueShengYe.setVisibility(View.GONE);
            mCatelistAdapter.newsItems(dataBeans_cate);
            // The first category becomes the selection, and its cate_id and count drive the first
            // goods page.
            cate_id = StringUtil.checkStringBlank(dataBeans_cate.get(0).getCate_id());
            count = StringUtil.checkStringBlank(dataBeans_cate.get(0).getCount());
            page = 1;
            presenter.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 27 && resultCode == 27) {
            showProgress();
            presenter.hfwyxgetCatelist(organ_id,is_all );
        }
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_goods;
    }
}
