/*
 * Shows a pageable, pull-to-refresh list of devices that the user searches by keyword, and sends
 * the tapped device name back to the calling screen. initView finds the views, reads organ_id from
 * shared preferences, creates the presenter and adapter, and registers this activity as the
 * SpringView listener. A submitted search, a pull-down refresh and a load-more all call
 * presenter.getDetailDeviceList with the shared key, page and organ_id fields. Results return
 * through getDetailDeviceListSuccess, which replaces or appends the adapter's items depending on
 * page. Neither initView nor initData sends a request, so the first load comes from a search or a
 * pull.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SheBeiListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.SheBeiListContract;
import com.obvotra.jsyapp.presenter.SheBeiListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

/**
 * 设备列表
 */
public class SheBeiListActivity extends BaseTitleActivity<SheBeiListContract.SheBeiListPresenter> implements SheBeiListContract.SheBeiListView<SheBeiListContract.SheBeiListPresenter>, SpringView.OnFreshListener, View.OnClickListener {

    /**
     * Last submitted search text, sent with every request so refresh and load-more keep the same
     * filter; only the cancel control clears it.
     */
    private String key = "";
    /**
     * Read once in initView and passed unchanged to every list request.
     */
    private String organ_id = "";
    private EditText mEdSearch;
    private SpringView mSpvList;
    private RecyclerView mRvList;
    private SheBeiListAdapter sheBeiListAdapter;
    /**
     * Page counter starting at 1: search and refresh reset it, only load-more increments it, and
     * the success callback reads it to choose replace or append.
     */
    private int page = 1;
    /**
     * Recomputed from each response; load-more asks for a further page only while this is true.
     */
    private boolean isLoadmore = false;

    @Override
    public int setContentView() {
        return R.layout.activity_shebei_liebiao;
    }

    @Override
    public void initView() {
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        mSpvList = (SpringView) findViewById(R.id.spv_list);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        findViewById(R.id.ll_quxiao).setOnClickListener(this);
        setTitle("设备名称");
        setLeft(true);
        watchSearch();
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // Created here so the editor listener and the refresh callbacks, which all call presenter,
        // have a target by the time they fire.
        presenter = new SheBeiListPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // A tap returns the item's name in the "name" extra with result code
        // Constants.BU_CHONG_SHE_BEI and closes this screen.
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

    public void watchSearch() {
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 is handled; other actions return false and fall through
                // to default handling.
                if (actionId == 3) {
                    hintKeyBoard();
                    // The trimmed text is stored in key before the network check, so it stays in
                    // effect even when offline.
                    key = mEdSearch.getText().toString().trim();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // Resetting to page 1 makes the success callback replace the list rather
                        // than append to it.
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
        // More than 10 items enables load-more: 11 items sets it true, while 10 or fewer set it
        // false.
        if (model.getData().size() > 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // page still holds the value that was requested, so page 1 replaces the adapter contents
        // and any later page appends to them.
        if (page == 1) {
            sheBeiListAdapter.newsItems(model.getData());
        } else {
            sheBeiListAdapter.addItems(model.getData());
        }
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
        // The pull indicator is closed as soon as the request is sent or the offline toast is
        // shown, not when data arrives.
        mSpvList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // If the last response had 10 or fewer items, no request is sent and page is left
            // unchanged.
            if (isLoadmore) {
                page++;
                presenter.getDetailDeviceList(key, page, organ_id);
            }

        }
        mSpvList.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_quxiao) {
            // Clears the key and the field but sends no request, so the list keeps its items until
            // the next search or refresh.
            key = "";
            mEdSearch.setText("");
        }
    }
}
