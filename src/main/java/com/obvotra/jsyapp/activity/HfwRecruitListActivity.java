/*
 * Shows a paged list of the current organization's recruitment postings, using the organ id stored
 * in shared preferences and pages of 10. The presenter's recruitlist answers in
 * recruitlistSuccess, which replaces or appends rows depending on page and drives the refresh
 * layout's no-more-data state. Row clicks are routed by type to open/close, delete through a
 * confirm dialog, the detail screen or received resumes. Open, close and delete all end in
 * recruitdelSuccess, so clickType and curPostion are set before each request to tell it which row
 * to update and how. Results from the detail screen reload the list or remove the clicked row.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwRecruitListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitListModel;
import com.obvotra.jsyapp.contract.HfwrecruitlistContract;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.HfwrecruitlistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HfwRecruitListActivity extends BaseTitleActivity<HfwrecruitlistContract.HfwrecruitlistPresenter> implements HfwrecruitlistContract.HfwrecruitlistView<HfwrecruitlistContract.HfwrecruitlistPresenter>, ZhuxiaoDialog.OnSureListener {


    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private HfwRecruitListAdapter mAdapter = null;
    private String mOrganId = "";
    /**
     * Kept as a string for the request and parsed to an int when deciding whether more pages may
     * exist.
     */
    private String mPageSize = "10";
    /**
     * One-based; moved back by one when a load-more returns no rows, so the next pull asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Both are set on a row click and read later by recruitdelSuccess and onActivityResult;
     * curPostion is -1 until the first click.
     */
    private int curPostion = -1;
    private String clickType = "";

    /**
     * Replaced by each response, so it holds only the latest page rather than every row shown.
     */
    private List<RecruitListModel.DataBean> mDataBeans = new ArrayList<>();
    private RelativeLayout mRlQueShengYe;
    private ZhuxiaoDialog zhuxiaoDialog;
    /**
     * The id of the last clicked row, used by onSure for the delete request.
     */
    private String mRecruitId;

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new HfwrecruitlistPresenter(this);
    }

    @Override
    public void initData() {
        title();
        adapter();
        page = 1;
        // The first page is requested before the refresh listener is attached.
        getData(page);
        refresh();
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When offline, the method returns before page++, so the page number does not move
                // past a page that was never loaded.
                refreshLayout.finishLoadMore();
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Pull-to-refresh always restarts from page 1, which makes recruitlistSuccess
                // replace the adapter data.
                page = 1;
                getData(page);
            }
        });
    }


    private void getData(int page) {
        presenter.recruitlist(mOrganId, page + "", mPageSize);
    }

    private void title() {
        setLeft();
        setTitle("招聘");
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HfwRecruitReleaseActivity.startInstance(getTargetActivity());
            }
        });
    }


    public static void startInstance(Activity context) {
        Intent intent = new Intent(context, HfwRecruitListActivity.class);
        context.startActivity(intent);
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HfwRecruitListAdapter(getTargetActivity(), new HfwRecruitListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int postion, String recrultId, int type, String status
                    , String contentId) {
                // Position and id are stored before branching so the later callbacks act on this
                // row.
                curPostion = postion;
                mRecruitId = recrultId;
                if (type == 1) {
                    // 开启/关闭招聘
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        // Sends the opposite state: an open row ("1") is sent "0" and a closed row
                        // ("0") is sent "1"; any other status sends nothing.
                        if (status.equals("1")) {
                            clickType = "close";
                            presenter.recruitdel(recrultId, "0");
                        } else if (status.equals("0")) {
                            clickType = "open";
                            presenter.recruitdel(recrultId, "1");
                        }
                    }
                } else if (type == 2) {
                    // 删除招聘
                    if(zhuxiaoDialog!=null&&!zhuxiaoDialog.isShowing()){
                        // Opening the dialog sends nothing; the delete request is made in onSure
                        // after confirmation.
                        zhuxiaoDialog.show();
                        zhuxiaoDialog.setContent("确定删除此招聘吗？","确定");
                    }

                } else if (type == 4) {
                    // 详情
                    HfwRecruitDetailActivity.startInstance(getTargetActivity(), contentId, recrultId, status);

                } else if (type == 5) {
                    // 收到简历
                    HfwReceiveResumeActivity.startInstance(getTargetActivity(), recrultId);
                }


            }
        });

        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void recruitlistSuccess(RecruitListModel mRecruitListModel) {
        if (mRecruitListModel != null) {
            mDataBeans = mRecruitListModel.getData();
            // Page 1 replaces the rows; an empty page shows the placeholder, and a full page keeps
            // load-more on while a short one ends it, so 7 rows with a page size of 10 sets no
            // more data.
            if (page == 1) {
                mAdapter.newData(mDataBeans);
                mRefreshLayout.finishRefresh();
                if (mDataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (mDataBeans.size() >= Integer.parseInt(mPageSize)) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Later pages are appended, and fewer than 10 rows marks the end; an empty page
                // marks the end and moves page back by one.
                if (mRecruitListModel.getData().size() > 0) {
                    mAdapter.addData(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
    }

    @Override
    public void recruitdelSuccess(BaseBean mBaseBean) {

        // A delete removes the row, shows the placeholder if the list is then empty and closes the
        // dialog; close and open update the row in place.
        if (clickType.equals("del")) {
            mAdapter.removeData(curPostion);
            if (mAdapter.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
            if (zhuxiaoDialog != null) {
                zhuxiaoDialog.dismiss();
            }
        } else if (clickType.equals("close")) {
            mAdapter.changeData(curPostion, "close");
        } else if (clickType.equals("open")) {
            mAdapter.changeData(curPostion, "open");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the detail screen; 200 reloads from page 1 and 201 removes the
        // row that was clicked to open the detail.
        if (requestCode == 1) {
            if (resultCode == 200) {
                page = 1;
                getData(page);
            } else if (resultCode == 201) {
                mAdapter.removeData(curPostion);
                if (mAdapter.getData().size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onSure() {

        // clickType is set to "del" only when the request is really sent, so recruitdelSuccess
        // removes the row.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            clickType = "del";
            presenter.recruitdel(mRecruitId, "-1");
        }
    }
}
