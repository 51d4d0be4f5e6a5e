/*
 * Lists receivables page by page for the organ_id kept in shared preferences, with a total,
 * search, pull-to-refresh and pull-up loading. Requests go to YingsoumanagePresenter.getYSList
 * with the page number and the trimmed search text. getYSListSuccess uses the shared page field to
 * choose between replacing the list and appending to it. Each row can open SkinfoActivity for
 * details or ShoukuanActivity for a result, and a result of 100 from the latter reloads page 1.
 * page must not change between a request and its reply, since the callback reads it only then.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingsouAdapter;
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

public class YingsoumanageActivity extends BaseTitleActivity<YingsoumanageContract.YingsoumanagePresenter> implements YingsoumanageContract.YingsoumanageView<YingsoumanageContract.YingsoumanagePresenter> {


    /**
     * Search text length before the latest edit; afterTextChanged compares it with bhlong to spot
     * deletions.
     */
    private int beforlong;
    private int bhlong;
    private String name;

    /**
     * Page last requested; getYSListSuccess treats 1 as a replacement and anything higher as an
     * append.
     */
    private int page = 1;
    private EditText mEtSearchYingsou;
    private TextView mTvYsSumMoney;
    private RecyclerView mRvList;
    private RefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    private YingsouAdapter mYingsouAdapter;
    private RelativeLayout mRlQueShengYe;

    @Override
    public int setContentView() {
        return R.layout.activity_ys_manage;
    }

    @Override
    public void initView() {
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvYsSumMoney = findViewById(R.id.tv_ys_sum_money);
        mEtSearchYingsou = findViewById(R.id.et_search_yingsou);
        mRvList = findViewById(R.id.rv_list);
        setLeft();
        setTitle("应收管理");
    }

    @Override
    public void initData() {
        presenter = new YingsoumanagePresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // Two callbacks: the first opens SkinfoActivity with the row's ys_id, unit name and total
        // price as strings.
        mYingsouAdapter = new YingsouAdapter(this, new YingsouAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YingsouModel.DataBean.ListBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("ys_id",item.getYs_id());
                bundle.putString("wldw_name",item.getDanwei_name());
                bundle.putString("ys_yue",item.getTotal_price());
                startActivity(SkinfoActivity.class,bundle);
            }

        }, new YingsouAdapter.OnItemczListener() {
            @Override
            public void onItemczClick(YingsouModel.DataBean.ListBean item) {
                Intent intent = new Intent(YingsoumanageActivity.this, ShoukuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("y_sk", item);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        mRvList.setAdapter(mYingsouAdapter);

        //调用接口
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            page =1;
            // Even the first load sends the box text, so every request here carries the filter.
            presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page + "",mEtSearchYingsou.getText().toString().trim());
        }


        //下拉刷新，上拉加载
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Each handler waits 500 ms. Offline, it finishes the refresh or load-more animation
        // itself, because no reply will come to do it. Load more is off while the rows do not fill
        // the screen.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshlayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page + "",mEtSearchYingsou.getText().toString().trim());
                        }

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // Raised only when a request goes out, so an offline pull retries the
                            // same page later.
                            page = page +1;
                            presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page + "",mEtSearchYingsou.getText().toString().trim());

                        }
                    }
                }, 500);
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when Utils.isFastClick() returns true is the empty-state view hidden and
                // autoRefresh called, which runs the onRefresh handler above.
                if(Utils.isFastClick()){

                    mRlQueShengYe.setVisibility(View.GONE);
                    //刷新
                    mRefreshLayout.autoRefresh();
                }
            }
        });

        editSearch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 100 reloads. Page 1 is fetched again with
        // the current search text, so both list and total are rebuilt while the filter is kept.
        if (requestCode == 1 && resultCode == 100) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            }else {
                showProgress();
                page =1;
                presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page + "",mEtSearchYingsou.getText().toString().trim());
            }
        }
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
                // Reloads only if the edit made the text shorter and left it empty, e.g. deleting
                // the last character of "a" (1 to 0). Typing never searches on its own, so
                // emptying the box returns the unfiltered first page.
                if (beforlong > bhlong) {
                    if (TextUtils.isEmpty(name)) {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            showProgress();
                            page =1;
                            presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page + "",mEtSearchYingsou.getText().toString().trim());
                        }


                    }
                }
            }
        });


        mEtSearchYingsou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action hides the keyboard and asks for page 1 with the typed
                // text. Returning true consumes the action; false lets other actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEtSearchYingsou);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else {
                        showProgress();
                        page =1;
                        presenter.getYSList(SharePreferencesUtil.getString(YingsoumanageActivity.this, "organ_id"), page  + "",mEtSearchYingsou.getText().toString().trim());
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Rows of the most recent reply only; it is swapped out on each callback, and the adapter gets
     * the rows through newsItems or addItems.
     */
    List<YingsouModel.DataBean.ListBean> mListBeanArrayList = new ArrayList<>();

    /**
     * 返回列表信息
     *
     * @param yingsouModel
     */
    @Override
    public void getYSListSuccess(YingsouModel yingsouModel) {

        YingsouModel.DataBean mDataBean  = yingsouModel.getData();
        mListBeanArrayList = mDataBean.getList();
        // The total label follows every reply, including load-more pages.
        mTvYsSumMoney.setText("¥ "+ StringUtil.getBigDecimal(mDataBean.getTotal_money()));

        //暂无数据
        if (page ==1){
            mYingsouAdapter.newsItems(mListBeanArrayList);
            mRefreshLayout.finishRefresh();
            if (mListBeanArrayList.size()==0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (mListBeanArrayList.size() >=10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

        }else {
            // For pages after the first, rows are appended and load more finished, and fewer than
            // 10 also marks the end. An empty page marks the end and moves page back one, e.g.
            // from 4 to 3, so page keeps naming the last page that held data.
            if (mListBeanArrayList.size() >0) {
                mYingsouAdapter.addItems(mListBeanArrayList);
                mRefreshLayout.finishLoadMore();
                if (mListBeanArrayList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page = page -1;
            }
        }
        // Always runs, even for refresh and load-more replies that never showed the progress
        // indicator.
        hideProgress();

    }
}
