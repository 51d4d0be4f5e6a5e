/*
 * Shows a searchable, paged list of balance records with a running total, and opens a detail
 * screen for a tapped record. Every request goes through the presenter's getYSList with the
 * organ_id from shared preferences, the page number and the trimmed search text. The reply comes
 * back in getYSListSuccess. That method relies on the shared page field to decide whether to
 * replace or append the adapter's items, and to choose which refresh-layout state to close. The
 * initial load, pull-to-refresh, load-more, clearing the search box and the keyboard search action
 * all set page before they send a request.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingsouyueAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YingsouModel;
import com.obvotra.jsyapp.contract.YingsoumanageContract;
import com.obvotra.jsyapp.presenter.YingsoumanagePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class YingsouyueActivity extends BaseTitleActivity<YingsoumanageContract.YingsoumanagePresenter> implements YingsoumanageContract.YingsoumanageView<YingsoumanageContract.YingsoumanagePresenter> {
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mFsrRegionLyt;
    private TextView mTv1;
    private TextView mTvYsSumMoney;
    private ImageView mIv1;
    private EditText mEtSearchYingsou;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Text length after the latest edit; compared with beforlong to detect that the search box was
     * emptied by deleting.
     */
    private int bhlong;
    /**
     * Text length captured just before the latest edit.
     */
    private int beforlong;
    private String name;
    private YingsouyueAdapter mYingsouyueAdapter;
    /**
     * One-based page number. Load-more increments it before sending the request, and an empty or
     * data-less reply decrements it again.
     */
    private int page=1;
    LinearLayoutManager layoutManager;
    /**
     * Holds only the list from the most recent reply; the adapter keeps the accumulated items that
     * are shown.
     */
    List<YingsouModel.DataBean.ListBean> mListBeanArrayList=new ArrayList<>();
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mFsrRegionLyt = (RelativeLayout) findViewById(R.id.fsr_region_lyt);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTvYsSumMoney = (TextView) findViewById(R.id.tv_ys_sum_money);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mEtSearchYingsou = (EditText) findViewById(R.id.et_search_yingsou);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        setLeft();
        setTitle("应收余额");
        mTv1.setText("应收合计");
        mTvYsSumMoney.setText("¥ 0.00");
    }

    public void initData() {
        // The presenter must exist before the first getYSList call further down in this method.
        presenter = new YingsoumanagePresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager =
                new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // A tapped item passes its ys_id, unit name and total price to SkinfoActivity under the
        // keys ys_id, wldw_name and ys_yue.
        mYingsouyueAdapter = new YingsouyueAdapter(this, new YingsouyueAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YingsouModel.DataBean.ListBean listBean) {
                Bundle mBundle = new Bundle();
                mBundle.putString("ys_id", listBean.getYs_id());
                mBundle.putString("wldw_name", listBean.getDanwei_name());
                mBundle.putString("ys_yue", listBean.getTotal_price());
                startActivity(SkinfoActivity.class, mBundle);
            }
        });
        mRvList.setAdapter(mYingsouyueAdapter);
        // With no network no request is sent. The listeners below are still installed, so
        // pull-to-refresh can retry later.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            // Resetting to 1 makes getYSListSuccess replace the list instead of appending to it.
            page=1;
            presenter.getYSList(SharePreferencesUtil.getString(this, "organ_id"),"" + page,mEtSearchYingsou.getText().toString().trim());

        }
        // Load-more does not fire while the items are too few to fill the view.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request is sent 500 ms after the pull. Offline, the spinner is closed here;
                // otherwise it stays open until getYSListSuccess calls finishRefresh.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getYSList(SharePreferencesUtil.getString(YingsouyueActivity.this, "organ_id"), page+"",mEtSearchYingsou.getText().toString().trim());

                        }
                    }

                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishLoadMore();
                        } else {
                            // For example, after page 2 the request asks for page 3; if page 3
                            // comes back empty, getYSListSuccess rolls page back to 2.
                            page++;
                            presenter.getYSList(SharePreferencesUtil.getString(YingsouyueActivity.this, "organ_id"), page+"",mEtSearchYingsou.getText().toString().trim());

                        }

                    }
                }, 500);
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view hides it and starts autoRefresh, which runs onRefresh
                // above.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
        editSearch();
    }

    private void editSearch() {
        mEtSearchYingsou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforlong = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bhlong = s.toString().length();
                name = s.toString();
                // A reload happens only when the text got shorter and ended empty. For example,
                // deleting "ab" down to "" gives 2 > 0, which reloads the unfiltered list. Typing
                // sends no request.
                if (beforlong > bhlong && TextUtils.isEmpty(name)) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.getYSList(SharePreferencesUtil.getString(YingsouyueActivity.this, "organ_id"), page + "", mEtSearchYingsou.getText().toString().trim());
                    }
                }
            }
        });
        mEtSearchYingsou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true). Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEtSearchYingsou);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.getYSList(SharePreferencesUtil.getString(YingsouyueActivity.this, "organ_id"), page + "", mEtSearchYingsou.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void getYSListSuccess(YingsouModel yingsouModel) {
        if (null != yingsouModel.getData()) {
            YingsouModel.DataBean dataBean = yingsouModel.getData();
            mListBeanArrayList = dataBean.getList();
            // The total comes from the reply itself, so a load-more reply also overwrites it.
            mTvYsSumMoney.setText("¥ " + StringUtil.getBigDecimal(dataBean.getTotal_money()));
            if (page == 1) {
                mYingsouyueAdapter.newsItems(mListBeanArrayList);
                mRefreshLayout.finishRefresh();
                if (mListBeanArrayList.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // Re-enables pull-up, which may have been switched off by an earlier
                    // no-more-data state.
                    mRefreshLayout.resetNoMoreData();//恢复上拉状态
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // A page counts as full at 10 items. For example, 10 items keep load-more
                    // enabled, while 7 items mark that there is no more data.
                    if (mListBeanArrayList.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (mListBeanArrayList.size() > 0) {
                    mYingsouyueAdapter.addItems(mListBeanArrayList);
                    mRefreshLayout.finishLoadMore();
                    // A non-empty page with fewer than 10 items, e.g. 4, is appended and then
                    // closes load-more for good.
                    if (mListBeanArrayList.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // The increment done by onLoadMore is undone, so page stays at the last page
                    // that returned items.
                    page--;
                }
            }
        }else if (page == 1) {
            // A first-page response with no data is treated like an empty first page: the total is
            // zeroed, the list is cleared and the empty view is shown.
            mTvYsSumMoney.setText("¥ 0.00");
            mYingsouyueAdapter.newsItems(new ArrayList<YingsouModel.DataBean.ListBean>());
            mRefreshLayout.finishRefresh();
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();//恢复上拉状态
        } else {
            // A later page with no data only closes the load-more spinner and undoes the
            // increment. The items shown and the total stay as they were.
            mRefreshLayout.finishLoadMore();
            page--;
        }
        hideProgress();
    }
    @Override
    public int setContentView() {
        return R.layout.activity_ys_manage;
    }
}
