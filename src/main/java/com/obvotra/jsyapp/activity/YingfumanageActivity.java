/*
 * Shows a paged list of records for the "organ_id" stored in shared preferences, filtered by the
 * search box text, with a total amount in the header. Every fetch goes through
 * presenter.getYFList(organ_id, page, keyword), and every response lands in getYFListSuccess. That
 * method reads the shared page field to decide whether to replace the list or append to it.
 * Fetches start from the first load, pull-to-refresh, load-more, a tap on the empty view, clearing
 * the search box, the keyboard search action, and a return from FukuanActivity with result code
 * 200. Load-more raises page before its request, and all other triggers reset page to 1.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingfuAdapter;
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

public class YingfumanageActivity extends BaseTitleActivity<YingfumanageContract.YingfumanagePresenter> implements YingfumanageContract.YingfumanageView<YingfumanageContract.YingfumanagePresenter> {
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mFsrRegionLyt;
    private TextView mTvYfSumMoney;
    private EditText mEtSearchYingfu;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    /**
     * 1-based page number, shared by every request path and read by getYFListSuccess to choose
     * between replacing and appending.
     */
    private int page = 1;
    private YingfuAdapter mYingfuAdapter;
    /**
     * Holds only the most recent page from the server; the adapter keeps the accumulated list.
     */
    List<YingfuModel.DataBean.ListBean> mListBeanArrayList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Text lengths before and after each edit, used to notice the search box being cleared by
     * deletion.
     */
    private int beforlong;
    private int bhlong;
    private String name;

    @Override
    public int setContentView() {
        return R.layout.activity_yf_manage;
    }

    @Override
    public void initView() {
        mRefreshLayout =(RefreshLayout)findViewById(R.id.refreshLayout);
        mFsrRegionLyt =(RelativeLayout) findViewById(R.id.fsr_region_lyt);
        mTvYfSumMoney =(TextView) findViewById(R.id.tv_yf_sum_money);
        mEtSearchYingfu =(EditText) findViewById(R.id.et_search_yingfu);
        mRvList =(RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe =(RelativeLayout) findViewById(R.id.rl_que_sheng_ye);

        setLeft();
        setTitle("应付管理");
    }

    @Override
    public void initData() {
        presenter = new YingfumanagePresenter(this);
        mRvList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // The first callback opens FkinfoActivity with the item's id, unit name and total price as
        // strings. The second starts FukuanActivity for result with request code 2 and passes the
        // whole item, which putSerializable requires to be Serializable.
        mYingfuAdapter = new YingfuAdapter(this, new YingfuAdapter.OnItemckinfoListener() {
            @Override
            public void onItemckinfoClick(YingfuModel.DataBean.ListBean date) {
                Bundle bundle = new Bundle();
                bundle.putString("yf_id",date.getYf_id());
                bundle.putString("wldw_name",date.getDanwei_name());
                bundle.putString("yf_yue",date.getTotal_price());

                startActivity(FkinfoActivity.class,bundle);
            }
        }, new YingfuAdapter.OnItemczListener() {
            @Override
            public void onItemczClick(YingfuModel.DataBean.ListBean date) {
                Intent  intent = new Intent(YingfumanageActivity.this,FukuanActivity.class);
                Bundle  bundle = new Bundle();
                bundle.putSerializable("y_fk", date);
                intent.putExtras(bundle);
                startActivityForResult(intent,2);
            }
        });

        mRvList.setAdapter(mYingfuAdapter);
        // When offline, only a toast appears, with no progress indicator and no request.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getYFList(SharePreferencesUtil.getString(this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
        }

        //刷新加载回调
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Both handlers wait 500 ms before acting. When offline they close their own spinner;
        // otherwise getYFListSuccess closes it.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            page = 1;
                            presenter.getYFList(SharePreferencesUtil.getString(YingfumanageActivity.this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
                        }

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishLoadMore();
                        } else {
                            // page is raised before the request; if that page comes back empty,
                            // getYFListSuccess lowers it again. For example, page 3 returning
                            // nothing sets page back to 2, so the next load-more asks for 3 again.
                            page = page + 1;
                            presenter.getYFList(SharePreferencesUtil.getString(YingfumanageActivity.this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
                        }

                    }
                }, 500);
            }
        });

        // Nothing happens unless Utils.isFastClick returns true. autoRefresh then runs the
        // onRefresh handler above, which reloads page 1.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                }
            }
        });
        editSearch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the FukuanActivity launch, and the literal 200 is compared rather
        // than RESULT_OK.
        if (requestCode == 2 && resultCode == 200){
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                page = 1;
                presenter.getYFList(SharePreferencesUtil.getString(this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
            }
        }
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
                // Typing alone never searches. A reload runs only when the text got shorter and is
                // now empty. For example, deleting the last character of "a" gives 1 > 0 with
                // empty text, so page 1 is reloaded unfiltered.
                if (beforlong > bhlong && (TextUtils.isEmpty(name) )) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.getYFList(SharePreferencesUtil.getString(YingfumanageActivity.this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
                    }
                }
            }
        });

        mEtSearchYingfu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other editor actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    hideKeyboard(mEtSearchYingfu);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        presenter.getYFList(SharePreferencesUtil.getString(YingfumanageActivity.this, "organ_id"),page+"",mEtSearchYingfu.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void getYFListSuccess(YingfuModel model) {
        // getData() is dereferenced without a null check, so the response must always carry data.
        YingfuModel.DataBean bean = model.getData();
        mListBeanArrayList = bean.getList();
        // The header total is refreshed by every response, including appended pages.
        mTvYfSumMoney.setText("¥ "+StringUtil.getBigDecimal( bean.getTotal_money()));
        // Page 1 replaces the adapter contents. A count of 10 or more leaves load-more enabled,
        // and fewer marks no more data; for example, 7 items disables load-more. An empty first
        // page shows the empty view instead.
        if (page == 1) {
            mYingfuAdapter.newsItems(mListBeanArrayList);
            mRefreshLayout.finishRefresh();
            if (mListBeanArrayList.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                if (mListBeanArrayList.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // Later pages are appended only when non-empty, and a page with fewer than 10 items
            // ends loading. An empty page ends loading and rolls page back by one.
            if (mListBeanArrayList.size() > 0) {
                mYingfuAdapter.addItems(mListBeanArrayList);
                mRefreshLayout.finishLoadMore();
                if (mListBeanArrayList.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                page = page - 1;
            }
        }
        // Runs for every response, so the progress indicator shown by a first-page or search
        // request is cleared whichever branch ran.
        hideProgress();
    }
}
