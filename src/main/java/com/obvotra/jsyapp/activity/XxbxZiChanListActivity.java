/*
 * Lists the assets of one purchase record page by page, with keyword search, pull-to-refresh,
 * load-more, delete with a confirmation dialog, an add button and in-place updates after an edit.
 * Every list request goes through presenter.xxbxZiChanList with the shared keyword, caigou_id,
 * page and organ_type, and xxbxZiChanListSuccess reads page to decide whether to replace or append
 * rows. An item click stores the asset id and position, the dialog's onSure sends the delete, and
 * xxbxZiChanDeleteSuccess removes that position. An add event only sets a flag, which the next
 * onResume turns into a refresh.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XxbxZiChanListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.XxbxZiChanListContract;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.presenter.XxbxZiChanListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 类描述：资产管理
 */
public class XxbxZiChanListActivity extends BaseTitleActivity<XxbxZiChanListContract.XxbxZiChanListPresenter> implements XxbxZiChanListContract.XxbxZiChanListView<XxbxZiChanListContract.XxbxZiChanListPresenter>, TwoButtonDialog.OnSureListener, View.OnClickListener {


    /**
     * caigou_id and caigoufang are overwritten from the intent in initData; organ_type is sent
     * unchanged with every list request; zichan_id is the asset last picked for deletion.
     */
    private String caigou_id = ""; //采购id
    /**
     * Keyword of the last search, so refresh and load-more keep filtering by it.
     */
    private String guanjianzi = "";
    private String organ_type = "1";
    private String zichan_id = "";
    private String caigoufang = "";

    private TwoButtonDialog twoButtonDialog;

    private RelativeLayout mRlTop;
    private EditText mEdSearch;
    private TextView mTvSearch;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    /**
     * 1-based page of the last list request: search and refresh reset it to 1, load-more
     * increments it, and the success callback reads it to choose between replacing and appending.
     */
    private int page = 1;
    private XxbxZiChanListAdapter xxbxZiChanListAdapter;
    /**
     * Adapter position of the item confirmed for deletion; -1 until an item is clicked.
     */
    private int po = -1;
    /**
     * Set by the add event and cleared by any list success; onResume reloads only while it is
     * true.
     */
    private boolean add = false;

    @Override
    public int setContentView() {
        return R.layout.activity_zc_gl;
    }

    @Override
    public void initView() {
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);

        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mTvSearch.setOnClickListener(this);

        setLeft();
        setTitle("资产管理");
        // One dialog is created and reused; registering this activity routes its confirm button to
        // onSure.
        twoButtonDialog = new TwoButtonDialog(getTargetActivity());
        twoButtonDialog.setOnSureListener(this);
        presenter = new XxbxZiChanListPresenter(this);

        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        xxbxZiChanListAdapter = new XxbxZiChanListAdapter(this, new XxbxZiChanListAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id, int p) {
                // Id and position are saved before the dialog opens because onSure and
                // xxbxZiChanDeleteSuccess read them later; the isShowing check keeps a second tap
                // from reopening the dialog.
                po = p;
                zichan_id = id;
                if (twoButtonDialog != null) {
                    if (!twoButtonDialog.isShowing()) {
                        twoButtonDialog.show();
                        twoButtonDialog.setContent("是否确认删除该资产？","删除");
                    }
                }
            }
        });
        mRvList.setAdapter(xxbxZiChanListAdapter);

        // Registers the refresh and load-more listeners; it needs mRefreshLayout, found above.
        refresh();

        mEdSearch.setOnEditorActionListener((v, actionId, event) -> {

            // The keyboard search action does the same as the search button and returns true to
            // consume the action; other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hintKeyBoard();
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxZiChanList(guanjianzi,caigou_id, "" + page, organ_type);
                }
                return true;
            }


            return false;
        });

        //新增
        setRightText("新增", "#FFFFFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen gets the purchase id and purchaser; the list is not reloaded here
                // but after the ZI_CAN_ADD event and the next onResume.
                Bundle bundle = new Bundle();
                bundle.putString("caigou_id", caigou_id);
                bundle.putString("caigoufang", caigoufang);
                startActivity(XxbxZiChanAddActivity.class, bundle);

            }
        });
    }

    @Override
    public void onSure() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.xxbxZiChanDelete(zichan_id);
        }

        // The dialog closes whether or not the delete was sent.
        twoButtonDialog.dismiss();
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        caigou_id = bundle.getString("caigou_id");
        caigoufang = bundle.getString("caigoufang");
        //资产列表
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // First load: page 1 with the empty initial keyword.
            showProgress();
            presenter.xxbxZiChanList(guanjianzi,caigou_id, "" + page, organ_type);
        }
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true); //打开提示没有更多数据自动跟随
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the spinner is closed first and page 1 is requested without
                // showProgress; rows are replaced when the callback arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        page = 1;
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            presenter.xxbxZiChanList(guanjianzi,caigou_id, "" + page, organ_type);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        // page is raised only when a request is sent, so an offline attempt does
                        // not skip a page: with page 2 loaded, the next load-more asks for page 3.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page++;
                            presenter.xxbxZiChanList(guanjianzi,caigou_id, "" + page, organ_type);
                        }
                    }
                }, 500);

            }
        });
    }

    @Override
    public void xxbxZiChanListSuccess(XxbxZiChanListModel xxbxZiChanListModel) {
        // Clearing add here keeps onResume from reloading again. On page 1 an empty result clears
        // the adapter and shows the empty placeholder, and a non-empty one replaces the rows;
        // later pages are appended, so a page 3 with no rows adds nothing and the next load-more
        // asks for page 4.
        add = false;
        if (page == 1) {
            if (xxbxZiChanListModel.getData().size() == 0) {
                xxbxZiChanListAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                xxbxZiChanListAdapter.newsItems(xxbxZiChanListModel.getData());
            }
        } else {
            xxbxZiChanListAdapter.addItems(xxbxZiChanListModel.getData());
        }
        hideProgress();
    }

    @Override
    public void xxbxZiChanDeleteSuccess(BaseBean baseBean) {
        // Removes the position stored by the item click; the list is not reloaded.
        xxbxZiChanListAdapter.reMoveItem(po);
        hideProgress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal ZI_CAN_BIAN_JI; XxbxZiChanUpdateActivity sets that result code
        // with the extras id and weizhi, and the adapter updates the matching row's location
        // without a reload.
        if (requestCode == Constants.ZI_CAN_BIAN_JI && resultCode == Constants.ZI_CAN_BIAN_JI) {
            xxbxZiChanListAdapter.setChange(data.getStringExtra("id"),data.getStringExtra("weizhi"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (add) {
            // autoRefresh goes through onRefresh, so the list is reloaded from page 1 after an
            // add.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    @Subscribe
    public void onEvent(String information) {
        // Only the ZI_CAN_ADD message matters, and the reload waits for onResume.
        if ("ZI_CAN_ADD".equals(information)) {
            add = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Same request as the keyboard search action.
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxZiChanList(guanjianzi,caigou_id, "" + page, organ_type);
                }
                break;
            default:
                break;
        }
    }
}
