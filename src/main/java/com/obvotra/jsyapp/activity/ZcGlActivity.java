/*
 * Shows a paged, searchable list of school entries for the organ_id stored in shared preferences,
 * fetched through ZcGlPresenter. Every fetch (first load, search button, keyboard search action,
 * pull to refresh and load more) first checks connectivity, then calls xxbxSchoolList with
 * organ_id, the page as a string, the keyword and organ_type. The page field is shared state:
 * searches and refreshes reset it to 1, load more increments it, and xxbxSchoolListSuccess reads
 * it to decide whether to replace or append items. initData uses the presenter created in
 * initView, so it must run after it.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZcGlSchoolAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XxbxSchoolListModel;
import com.obvotra.jsyapp.contract.ZcGlContract;
import com.obvotra.jsyapp.presenter.ZcGlPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ZcGlActivity extends BaseTitleActivity<ZcGlContract.ZcGlPresenter> implements ZcGlContract.ZcGlView<ZcGlContract.ZcGlPresenter>, View.OnClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    /**
     * Empty until initData reads it from shared preferences; every request sends it.
     */
    private String organ_id = "";
    /**
     * Set only when a search is submitted, so refresh and load more keep the last submitted
     * keyword even if the box text has changed since.
     */
    private String guanjianzi = "";
    /**
     * Stays "1"; nothing in this class changes it.
     */
    private String organ_type = "1";
    /**
     * 1-based number of the last requested page, read by xxbxSchoolListSuccess to choose between
     * replacing and appending.
     */
    private int page = 1;
    private RelativeLayout mRlTop;
    private EditText mEdSearch;
    private TextView mTvSearch;
    /**
     * Empty-state container, shown when a first page comes back with no items.
     */
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private ZcGlSchoolAdapter zcGlSchoolAdapter;

    @Override
    public void initView() {
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRefreshLayout =  findViewById(R.id.refreshLayout);
        mRvList =  findViewById(R.id.rv_list);
        mTvSearch.setOnClickListener(this);
        setLeft();
        setTitle("资产管理");
        presenter = new ZcGlPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        zcGlSchoolAdapter = new ZcGlSchoolAdapter(ZcGlActivity.this);
        mRvList.setAdapter(zcGlSchoolAdapter);
        // Listeners are attached only after the list and adapter exist.
        refresh();

        // Repeats the search button's steps and also hides the keyboard; returning true consumes
        // the search action, any other action returns false so default handling continues.
        mEdSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hintKeyBoard();
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxSchoolList(organ_id, page + "", guanjianzi, organ_type);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zc_gl;
    }


    @Override
    public void initData() {
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.xxbxSchoolList(organ_id, page + "", guanjianzi, organ_type);
        }
    }

    /**
     * Both callbacks wait 500 ms, close their indicator and then send the request, so the
     * indicator is gone before the response arrives and no progress dialog is shown for these
     * requests.
     */
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Restarting at page 1 makes the response replace the list, still
                            // filtered by the last submitted keyword.
                            page = 1;
                            presenter.xxbxSchoolList(organ_id, page + "", guanjianzi, organ_type);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The page advances before the request; for example, after page 2 a
                            // load more asks for page 3 and its items are appended.
                            page = page + 1;
                            presenter.xxbxSchoolList(organ_id, page + "", guanjianzi, organ_type);
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * On page 1 an empty result clears the adapter and shows the empty-state view, while a
     * non-empty one hides it and replaces the items; later pages are only appended and leave the
     * empty state untouched. On page 1 the data list's size is read directly, so it must be
     * non-null.
     */
    @Override
    public void xxbxSchoolListSuccess(XxbxSchoolListModel xxbxSchoolListModel) {
        if (page == 1) {
            if (xxbxSchoolListModel.getData().size() == 0) {
                zcGlSchoolAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                zcGlSchoolAdapter.newsItems(xxbxSchoolListModel.getData());
            }
        } else {
            zcGlSchoolAdapter.addItems(xxbxSchoolListModel.getData());
        }
        // Runs for every response, including refresh and load-more ones that never showed
        // progress.
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        // Only the search text view registers this listener; unlike the keyboard action, this path
        // leaves the keyboard open.
        switch (v.getId()) {
            case R.id.tv_search:
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxSchoolList(organ_id, page + "", guanjianzi, organ_type);
                }
                break;
        }
    }
}
