/*
 * Shows a paged, searchable list of payable balances for the organ_id kept in shared preferences,
 * with a total amount above it. Every request goes through YingfumanagePresenter.getYFList, and
 * each reply comes back in getYFListSuccess. That callback reads the shared page field to decide
 * whether to replace the list (page 1) or append to it. Page 1 is requested on start, on
 * pull-to-refresh, on the keyboard search key and when deleting empties the search box, while
 * pull-up asks for page + 1. Because page is read when the reply arrives, it must still hold the
 * number of the page that was requested.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingfuyueAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.contract.YingfumanageContract;
import com.obvotra.jsyapp.presenter.YingfumanagePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class YingfuyueActivity extends BaseTitleActivity<YingfumanageContract.YingfumanagePresenter> implements YingfumanageContract.YingfumanageView<YingfumanageContract.YingfumanagePresenter> {


    /**
     * Length of the search text just before the latest edit, set in beforeTextChanged and compared
     * with bhlong in afterTextChanged to tell a deletion from an insertion.
     */
    private int beforlong;
    private int bhlong;
    private String name;

    /**
     * Number of the page last requested; 1 makes the next reply replace the list, and any higher
     * value makes it append.
     */
    private int page =1;
    private RelativeLayout mFsrRegionLyt;
    private TextView mTv1;
    private TextView mTvYfSumMoney;
    private EditText mEtSearchYingfu;
    private RecyclerView mRvList;
    private RefreshLayout mRefreshLayout;
    LinearLayoutManager layoutManager;
    private YingfuyueAdapter mYingfuyueAdapter;
    private RelativeLayout mRlQueShengYe;
    @Override
    public int setContentView() {
        return R.layout.activity_yf_yue;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mFsrRegionLyt = findViewById(R.id.fsr_region_lyt);
        mTv1 = findViewById(R.id.tv1);
        mTvYfSumMoney = findViewById(R.id.tv_yf_sum_money);
        mEtSearchYingfu = findViewById(R.id.et_search_yingfu);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);


        setLeft();
        setTitle("应付余额");
        // Placeholder total shown until the first reply writes the real sum.
        mTvYfSumMoney.setText("¥ 0.00");
    }

    @Override
    public void initData() {
        presenter = new YingfumanagePresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // Tapping a row opens FkinfoActivity with the row's yf_id, unit name and total price as
        // string extras.
        mYingfuyueAdapter = new YingfuyueAdapter(this, new YingfuyueAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YingfuModel.DataBean.ListBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("yf_id",item.getYf_id());
                bundle.putString("wldw_name",item.getDanwei_name());
                bundle.putString("yf_yue",item.getTotal_price());
                startActivity(FkinfoActivity.class,bundle);
            }

        });
        mRvList.setAdapter(mYingfuyueAdapter);
        //调用接口
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            page =1;
            // The first load sends no search text, while every later request passes the trimmed
            // box content.
            presenter.getYFList(SharePreferencesUtil.getString(YingfuyueActivity.this, "organ_id"), page + "");
        }

        //下拉刷新，上拉加载
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Both handlers wait 500 ms before acting. When offline they end the spinner themselves,
        // since no reply will arrive to finish it. Load more stays off while the list does not
        // fill the screen.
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
                            presenter.getYFList(SharePreferencesUtil.getString(YingfuyueActivity.this, "organ_id"),  page + "",mEtSearchYingfu.getText().toString().trim());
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
                            // The page is raised only when a request is really sent, so an offline
                            // attempt asks for the same page again next time.
                            page = page +1;
                            presenter.getYFList(SharePreferencesUtil.getString(YingfuyueActivity.this, "organ_id"),  page  + "",mEtSearchYingfu.getText().toString().trim());

                        }
                    }
                }, 500);
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state view is hidden and a refresh started only when
                // Utils.isFastClick() returns true; autoRefresh leads into the onRefresh handler
                // above.
                if(Utils.isFastClick()){

                    mRlQueShengYe.setVisibility(View.GONE);
                    //刷新
                    mRefreshLayout.autoRefresh();
                }
            }
        });

        editSearch();
    }


    private void editSearch() {

        mEtSearchYingfu.addTextChangedListener(new TextWatcher() {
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
                // A reload fires only when the edit shortened the text and left it empty, e.g.
                // "ab" (2) cut to "" (0). Typing alone never searches, so clearing the box brings
                // back the unfiltered first page.
                if (beforlong > bhlong) {
                    if (TextUtils.isEmpty(name)) {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else {
                            showProgress();
                            page =1;
                            presenter.getYFList(SharePreferencesUtil.getString(YingfuyueActivity.this, "organ_id"), page  + "",mEtSearchYingfu.getText().toString().trim());
                        }


                    }
                }
            }
        });


        mEtSearchYingfu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a page-1 search with the current text.
                // Returning true consumes that action; other actions return false so default
                // handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEtSearchYingfu);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else {
                        showProgress();
                        page =1;
                        presenter.getYFList(SharePreferencesUtil.getString(YingfuyueActivity.this, "organ_id"), page  + "",mEtSearchYingfu.getText().toString().trim());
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
     * Holds only the rows of the latest reply; each callback replaces it, and the rows reach the
     * adapter through newsItems or addItems.
     */
    List<YingfuModel.DataBean.ListBean> mListBeanArrayList = new ArrayList<>();

    /**
     * 返回列表信息
     * @param yingfuModel
     */
    @Override
    public void getYFListSuccess(YingfuModel yingfuModel) {

        YingfuModel.DataBean mDataBean  = yingfuModel.getData();
        mListBeanArrayList = mDataBean.getList();
        // The total is rewritten from every reply, appended pages included.
        mTvYfSumMoney.setText("¥ "+ StringUtil.getBigDecimal(mDataBean.getTotal_money()));
        //暂无数据
        if (page ==1){
            mYingfuyueAdapter.newsItems(mListBeanArrayList);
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
            // On later pages an empty result ends loading and steps page back, e.g. an empty page
            // 3 leaves page at 2, so the next pull asks for 3 again. A short but non-empty page is
            // appended and then marks the end.
            if (mListBeanArrayList.size() >0) {
                mYingfuyueAdapter.addItems(mListBeanArrayList);
                mRefreshLayout.finishLoadMore();
                if (mListBeanArrayList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page = page -1;
            }
        }
        // Runs on every reply, also after refresh or load more, which never called showProgress.
        hideProgress();
    }

}
