/*
 * Shows a paged, searchable list of members for the organization id kept in shared preferences,
 * and opens a member's detail screen when a row's detail action fires. Every fetch goes through
 * getData, which hands the organization id, the current page number and the last submitted keyword
 * to the presenter, and results come back in hfwgethuiyuanmanagerSuccess. The page field is shared
 * state: pull-to-refresh, search and onResume reset it to 1, load-more raises it before the
 * request, and the callback lowers it again when a later page brings nothing, so the next
 * load-more asks for the same page.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwHuiYuanManagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerBean;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerContract;
import com.obvotra.jsyapp.presenter.HfwHuiYuanManagerPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerActivity extends BaseTitleActivity<HfwHuiYuanManagerContract.HfwHuiYuanManagerPresenter>  implements HfwHuiYuanManagerContract.HfwHuiYuanManagerView<HfwHuiYuanManagerContract.HfwHuiYuanManagerPresenter> {


    private ClearEditText edSearchHyManager;
    private RefreshLayout refreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlQueShengYe;
    private TextView tvZanwu;
    private ImageView imgZanwu;
    //参数
    private int page = 1;
    /**
     * Read from shared preferences in initData and sent unchanged with every list request.
     */
    private String mOrganId = "";
    /**
     * Last keyword submitted from the search box; it stays in effect for load-more,
     * pull-to-refresh and onResume until the next search.
     */
    private String mKeywords = "";
    /**
     * Holds only the most recent page returned, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    List<HfwHuiYuanManagerBean.DataDTO.ListDTO> dataBeans = new ArrayList<>();
    HfwHuiYuanManagerAdapter mAdapter;



    @Override
    public int setContentView() {
        return R.layout.activity_manager_huiyuan;
    }

    @Override
    public void initView() {
        edSearchHyManager = findViewById(R.id.ed_search_hy_manager);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvList = findViewById(R.id.rv_list);
        rlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        tvZanwu = findViewById(R.id.tv_zanwu);
        imgZanwu = findViewById(R.id.img_zanwu);
        presenter = new HfwHuiYuanManagerPresenter(this);
    }

    @Override
    public void initData() {
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        setLeft();
        setTitle("会员管理");
        initAdapter();
       // Only installs the refresh and load-more listeners; the first request is made by onResume.
       refresh();
        listener();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 with the current keyword every time the screen becomes visible,
        // including the first start right after initData.
        page = 1;
        getData();
    }

    private void refresh() {
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a connection the page number is left unchanged and the footer animation
                // is ended so the loader does not keep spinning.
                if (NetUtils.isConnected(getTargetActivity())) {
                    // Raised before the request; the success callback undoes this when the page
                    // comes back empty or without data.
                    page = page + 1;
                    getData();
                } else {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetUtils.isConnected(getTargetActivity())) {
                    page = 1;
                    getData();
                } else {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void listener() {
        // Only the keyboard's search action is handled and consumed; returning false leaves other
        // editor actions to their default behaviour.
        edSearchHyManager.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(getTargetActivity());
                // A new search starts from page 1, so the list is replaced by the first page of
                // matches.
                mKeywords = edSearchHyManager.getText().toString();
                page = 1;
                getData();
                return true;
            }
            return false;
        });

        rlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder reacts only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    rlQueShengYe.setVisibility(View.GONE);
                    // autoRefresh plays the header animation and calls onRefresh above, which
                    // reloads page 1 if the network is available.
                    refreshLayout.autoRefresh();
                }

            }
        });

    }

    private void getData() {
        // The page number is sent as a string, e.g. page 3 becomes "3".
        presenter.hfwgethuiyuanmanager(mOrganId,"" + page,mKeywords);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new HfwHuiYuanManagerAdapter(this,new HfwHuiYuanManagerAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwHuiYuanManagerBean.DataDTO.ListDTO bean) {
                // Both ids go through StringUtil.checkStringBlank before being handed to the
                // detail screen's startInstance.
                HfwHuiYuanManagerDetailActivity.startInstance(getTargetActivity(),StringUtil.checkStringBlank(bean.getHuiyuan_ids()) ,StringUtil.checkStringBlank(bean.getUser_id()));

            }
        });
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void hfwgethuiyuanmanagerSuccess(HfwHuiYuanManagerBean bean) {
        if (bean.getData() != null ){
           List<HfwHuiYuanManagerBean.DataDTO.ListDTO> list = bean.getData().getList();
            dataBeans = list;
            // Page 1 replaces the adapter contents; later pages append to them.
            if (page == 1) {
                mAdapter.newsItems(dataBeans);
                refreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    rlQueShengYe.setVisibility(View.VISIBLE);
                    // An empty first page shows the placeholder and clears any earlier
                    // no-more-data state.
                    refreshLayout.resetNoMoreData();
                } else {
                    rlQueShengYe.setVisibility(View.GONE);
                    // Ten items is the cut-off: a first page of 10 or more keeps load-more
                    // enabled, while e.g. 7 items marks the list as complete.
                    if (dataBeans.size() >= 10) {
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (list.size() > 0) {
                    mAdapter.addItems(dataBeans);
                    refreshLayout.finishLoadMore();
                    // A short later page, e.g. 4 items, is still appended, then the footer is
                    // switched to no-more-data.
                    if (dataBeans.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    // Undoes the increment from onLoadMore, so page again names the last page that
                    // had rows.
                    page--;
                }
            }
        } else {
            // Without data only the running animation is ended; the list keeps what it already
            // shows.
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
                page--;
            }
        }
    }
}
