/*
 * Device picker that loads device lists page by page through SheBeiListXxPresenter and returns the
 * chosen name to the caller. initView looks up the search field, the cancel container, the
 * SpringView and the RecyclerView, reads organ_id from shared preferences, and builds the
 * presenter and a SheBeiListAdapter. Search, pull-to-refresh and load-more share the key, page and
 * organ_id fields and each calls getDetailDeviceList. The presenter replies through
 * getDetailDeviceListSuccess, which decides whether further pages may be requested and whether to
 * replace or extend the list. Nothing is requested from initView or initData.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SheBeiListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.SheBeiListXxContract;
import com.obvotra.jsyapp.presenter.SheBeiListXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

/**
 * 设备列表
 */
public class SheBeiListXxActivity extends BaseTitleActivity<SheBeiListXxContract.SheBeiListXxPresenter> implements SheBeiListXxContract.SheBeiListXxView<SheBeiListXxContract.SheBeiListXxPresenter>, SpringView.OnFreshListener, View.OnClickListener {

    /**
     * Keyword used by every request; set on search submit, reused by refresh and load-more, reset
     * to empty by the cancel control.
     */
    private String key = "";
    /**
     * Taken from shared preferences in initView and sent with every page request.
     */
    private String organ_id = "";
    private EditText mEdSearch;
    private SpringView mSpvList;
    private RecyclerView mRvList;
    private SheBeiListAdapter sheBeiListAdapter;
    /**
     * Current page, 1-based; set to 1 on search or refresh and raised by one on each allowed
     * load-more.
     */
    private int page = 1;
    /**
     * True only when the most recent response held more than 10 items.
     */
    private boolean isLoadmore = false;

    private LinearLayout mLlQuxiao;

    @Override
    public void initView() {
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        // Kept as a field, but only used here to attach this activity as its click listener.
        mLlQuxiao = (LinearLayout) findViewById(R.id.ll_quxiao);
        mSpvList = (SpringView) findViewById(R.id.spv_list);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mLlQuxiao.setOnClickListener(this);
        setTitle("设备名称");
        setLeft(true);
        watchSearch();
        // Loaded before the presenter exists, so every later request carries it.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new SheBeiListXxPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a row puts its name in the "name" extra, sets result code
        // Constants.BU_CHONG_SHE_BEI and finishes the activity.
        sheBeiListAdapter = new SheBeiListAdapter(this, new SheBeiListAdapter.OnItemListener() {
            @Override
            public void onItemClick(String userName) {
                Intent intent = new Intent();
                intent.putExtra("name", userName);
                setResult(Constants.BU_CHONG_SHE_BEI, intent);
                finish();
            }
        });
        mRvList.setAdapter(sheBeiListAdapter);
        mSpvList.setType(SpringView.Type.FOLLOW);
        mSpvList.setHeader(new DefaultHeader(mContext));
        mSpvList.setFooter(new DefaultFooter(mContext));
        mSpvList.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_shebei_liebiao;
    }

    public void watchSearch() {
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to editor action id 3; any other action returns false so the
                // editor's default behaviour runs.
                if (actionId == 3) {
                    hintKeyBoard();
                    // Trimming means surrounding spaces never reach the request; the key is saved
                    // even when the network check then fails.
                    key = mEdSearch.getText().toString().trim();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // Starting again from page 1 makes the success callback swap in the new
                        // results instead of appending.
                        page = 1;
                        presenter.getDetailDeviceList(key, page, organ_id);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void getDetailDeviceListSuccess(DeviceListModel model) {
        // Threshold check: for example, a response of 12 items allows load-more, one of 10
        // disables it.
        if (model.getData().size() > 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // Because page is not changed until the next request, it still matches this response: 1
        // replaces the items, higher values append.
        if (page == 1) {
            sheBeiListAdapter.newsItems(model.getData());
        } else {
            sheBeiListAdapter.addItems(model.getData());
        }
        // Hidden on every success, including refresh and load-more responses where no progress was
        // shown.
        hideProgress();
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            presenter.getDetailDeviceList(key, page, organ_id);
        }
        // Ends the pull animation right after the request is sent or the offline toast appears,
        // before any result returns.
        mSpvList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // With load-more disabled, the pull just ends and page keeps its value.
            if (isLoadmore) {
                page++;
                presenter.getDetailDeviceList(key, page, organ_id);
            }

        }
        mSpvList.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_quxiao:
                // Resets the keyword and field text without sending a request; the displayed list
                // stays as it is.
                key = "";
                mEdSearch.setText("");
                break;
        }
    }
}
