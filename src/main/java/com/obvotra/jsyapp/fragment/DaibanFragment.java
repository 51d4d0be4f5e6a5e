/*
 * Shows the user's task list page by page, opens the matching detail screen for a tapped task, and
 * keeps the bottom-bar badges in step with unread counts. initData sets up the adapter and
 * pull-to-refresh, then loads page 1. getData sends each page request to the presenter, and on
 * page 1 it also requests the unread counts. The presenter replies through gzTaskListSuccess and
 * GetAllUnreadCountsSuccess. A tapped row is remembered by a composite key and its detail screen
 * is started through the result launcher. On RESULT_OK that row is dropped and the badge is
 * redrawn. EventBus string events, received between onCreate and onDestroy, also reload from page
 * 1.
 */
package com.obvotra.jsyapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoSunSpDetailActivity;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.JiabanspDetailActivity;
import com.obvotra.jsyapp.activity.JiayouInforwActivity;
import com.obvotra.jsyapp.activity.JinHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.JinHuoTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.activity.LizhispDetailActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.PersonnelContractDetailActivity;
import com.obvotra.jsyapp.activity.RwBugSbSpDetailActivity;
import com.obvotra.jsyapp.activity.RwRwdDetailActivity;
import com.obvotra.jsyapp.activity.RwYanQiRwdDetailActivity;
import com.obvotra.jsyapp.activity.UpdPersonalFileDetailActivity;
import com.obvotra.jsyapp.activity.XiangMuZhiChuSpDetailActivity;
import com.obvotra.jsyapp.activity.XiangmuHeSuanSpDetailActivity;
import com.obvotra.jsyapp.activity.XiaoShouTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.XiaoshouSpDetailActivity;
import com.obvotra.jsyapp.activity.YibanActivity;
import com.obvotra.jsyapp.activity.YingFuSpDetailActivity;
import com.obvotra.jsyapp.activity.YingShouSpDetailActivity;
import com.obvotra.jsyapp.adapter.DaibanAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.contract.DaibanContract;
import com.obvotra.jsyapp.presenter.DaibanPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DaibanFragment extends BaseFragment<DaibanContract.DaibanPresenter> implements DaibanContract.DaibanView<DaibanContract.DaibanPresenter>, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;


    /**
     * Page numbers start at 1. Load-more increments the page before it sends the request, and an
     * empty response steps the page back.
     */
    private int page = 1;
    /**
     * Sent as the third argument of getGzTaskList. Nothing in this class changes it.
     */
    private String type = "1";
    /**
     * Handed to the adapter as its first list, then replaced by each response's rows, so
     * afterwards it holds only the most recent page, not everything shown.
     */
    List<RenwuModel.DataBean> mDataBeans = new ArrayList<>();
    private DaibanAdapter mAdapter;
    /**
     * Set on every tap. Only unreadToRead reads it.
     */
    private int mPosition;
    /**
     * Key of the row last tapped. The launcher callback finds the row again by this key rather
     * than by position, because a push event or a refresh can reload the list while the detail
     * screen is open.
     */
    private String mOpenedKey;
    /**
     * Passed as the flag of loadMoreEnd. It is true for page-1 requests and set to false by the
     * load-more listener.
     */
    private boolean isRefresh=true;
    /**
     * Registered as a field initializer because the launcher must be registered before the
     * fragment reaches STARTED. On RESULT_OK the row that was opened (found by its task key) is
     * removed if still listed, and the tab badge is redrawn from the stored count.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == Activity.RESULT_OK){
            Intent intent = result.getData();
            // Returns -1 when a reload has already removed the row, and in that case nothing is
            // removed.
            int position = indexOfKey(mOpenedKey);
            if (position >= 0) {
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
            }
            // Redraws from the stored push_db_num, the count written by the last
            // GetAllUnreadCountsSuccess. That count is not decremented here.
            changBomRwNum();
        }
    });

    public static DaibanFragment newInstance() {
        return new DaibanFragment();
    }

    /**
     * Joins task id, relation id and type with "|". For example, task 7, relation 12 and type 2
     * give "7|12|2". Java string concatenation turns a null part into "null" instead of throwing.
     * Rows that match in all three parts share one key.
     */
    private static String taskKey(RenwuModel.DataBean bean) {
        return bean.getTask_id() + "|" + bean.getRelation_id() + "|" + bean.getType();
    }

    /**
     * Linear scan of the adapter's current rows. It returns the index of the first row whose key
     * matches, or -1 if none does.
     */
    private int indexOfKey(String key) {
        List<RenwuModel.DataBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (taskKey(data.get(i)).equals(key)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.rx_list_title;
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before getData runs, because every list and count request goes
        // through it.
        prsenter = new DaibanPresenter(this);
        title();
        tvTitle.setTextColor(getResources().getColor(R.color.cl_000000));
        tvTitle.setTextSize(18);
        setStatusbar();
    }

    private void title() {
        tvTitle.setText("待办");
        tvRight.setText("已办");
        tvTitle.setVisibility(View.VISIBLE);
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The adapter must be built first, because getData calls mAdapter.setEnableLoadMore on
        // page 1.
        initAdapter();
        refresh();
        getData();
    }


    /**
     * Marks the tapped row as read by setting isread to "1" and writing the row back at mPosition,
     * then redraws the badge from the stored count.
     */
    private void unreadToRead() {
        RenwuModel.DataBean dataBean = mAdapter.getData().get(mPosition);
        dataBean.setIsread("1");
        mAdapter.setData(mPosition,dataBean);
        changBomRwNum();
    }

    private void changBomRwNum() {
        // Runs only when the host is MainActivity. Bottom-bar slot 2 carries this list's count.
        if (getActivity() instanceof MainActivity) {
            int push_db_num = SharePreferencesUtil.getInt(getActivity(), "push_db_num");
            ((MainActivity) getActivity()).mBottomBarLayout.setUnread(2, push_db_num);
        }
    }

    private void getData() {
        // A page-1 request turns off adapter load-more until gzTaskListSuccess turns it back on,
        // so scrolling cannot start a page-2 request during a reload. It also refreshes the unread
        // counts.
        if(page==1){
            mAdapter.setEnableLoadMore(false);
            isRefresh=true;
            getUnReadNum();
        }
        prsenter.getGzTaskList(StringUtil.getUserId(), "" + page, type);
    }

    private void refresh() {
        // The refresh layout's own load-more is disabled, so paging is driven only by the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // Stops the spinner right after the request is sent, without waiting for the
                // reply. gzTaskListSuccess calls finishRefresh again for page 1.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void gzTaskListSuccess(RenwuModel renwuModel) {
        // A response with null data leaves the rows, the page and the load-more state unchanged.
        if (renwuModel.getData() != null) {
            mDataBeans = renwuModel.getData();
            if (page == 1) {
                mAdapter.setNewData(mDataBeans);
                mAdapter.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
            } else {
                mAdapter.addData(mDataBeans);
            }
            // A page with fewer than 10 rows is treated as the last one. For example, if page 3
            // returns 4 rows, they are appended and loading ends. If page 3 returns 0 rows, page
            // goes back to 2, so the next load-more asks for page 3 again.
            if (mDataBeans.size() < 10) {
                mAdapter.loadMoreEnd(isRefresh);
                if (mDataBeans.size() == 0) page--;
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void GetAllUnreadCountsSuccess(TongzhiweiduModel mModel) {
        // "0" acts as a marker here. A user id other than "0" is stored. An organ id of "0" stores
        // the fixed organ_name string together with that id.
        String userId = mModel.getData().getNewuser_id();
        String organ_id = mModel.getData().getOrgan_id();
        if (!"0".equals(userId)) {
            SharePreferencesUtil.putString(getTargetActivity(), "user_id", userId);
        }
        if ("0".equals(organ_id)) {
            SharePreferencesUtil.putString(getTargetActivity(), "organ_name", "未加入企业");
            SharePreferencesUtil.putString(getTargetActivity(), "organ_id", organ_id);
        }

        // count1 feeds the task badge (slot 2) and count2 the message badge (slot 1). Their sum is
        // stored as the total.
        int rwdb_num = mModel.getData().getCount1();
        int push_msg_num = mModel.getData().getCount2();
        SharePreferencesUtil.putInt(getTargetActivity(), "push_total_no_reading", rwdb_num + push_msg_num);
        SharePreferencesUtil.putInt(getTargetActivity(), "push_msg_num", push_msg_num);
        SharePreferencesUtil.putInt(getTargetActivity(), "push_db_num", rwdb_num);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).mBottomBarLayout.setUnread(1, push_msg_num);
            ((MainActivity) getActivity()).mBottomBarLayout.setUnread(2, rwdb_num);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking isRegistered first avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(String message) {
        // Both events reload from page 1. push_lizhi also switches MainActivity to tab 0.
        if ("push_new_dai_ban".equals(message)) {
            page = 1;
            getData();
        }

        if ("push_lizhi".equals(message)) {
            page = 1;
            getData();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).mBottomBarLayout.setCurrentItem(0);
                ((MainActivity) getActivity()).changeFragment(0);
            }
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new DaibanAdapter(getTargetActivity(), mDataBeans);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks this as a non-refresh request, so loadMoreEnd receives false for later
                // pages.
                isRefresh=false;
                page++;
                getData();
            }
        }, rvList);
        mAdapter.openLoadAnimation();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Tapping the empty view reloads from page 1.
        setEmptyView(mAdapter,rvList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                getData();
            }
        });
    }

    private void getUnReadNum() {
        prsenter.GetAllUnreadCounts(StringUtil.getUserId());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stays null for any type not listed in the switch, and then the tap does nothing.
        Intent intent = null;
        mPosition = position;
        RenwuModel.DataBean bean = mAdapter.getData().get(position);
        mOpenedKey = taskKey(bean);
        int type = bean.getType();
        // Maps type codes to detail screens. Types 311/321 share one screen, and 30–33/303 share
        // another. Both groups pass the code as TYPE. Some cases add their own id extra.
        switch (type) {
            case 2: //请假任务
                intent = new Intent(getTargetActivity(), LeaveRecordDetailsActivity.class);
                intent.putExtra("rw_qj_id", bean.getQj_id());
                intent.putExtra("from_type", "rw");
                break;
            case 1:

                intent = new Intent(getTargetActivity(), GaiZhangInfoActivity.class);
                intent.putExtra("rw_gz_id", bean.getGz_id());
                intent.putExtra("from_type", "rw");
                break;
            case 4: //加油任务
                intent = new Intent(getTargetActivity(), JiayouInforwActivity.class);
                intent.putExtra("rw_jy_id", bean.getOil_id());
                intent.putExtra("from_type", "daiban");
                break;
            case 311:
            case 321:
                intent = new Intent(getTargetActivity(), RwYanQiRwdDetailActivity.class);
                intent.putExtra("TYPE", bean.getType());
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 303:
                intent = new Intent(getTargetActivity(), RwRwdDetailActivity.class);
                intent.putExtra("TYPE", bean.getType());
                break;
            case 10:
                intent = new Intent(getTargetActivity(), LizhispDetailActivity.class);
                intent.putExtra("rw_lz_id", bean.getLizhi_id());
                break;
            case 13:
                intent = new Intent(getTargetActivity(), JiabanspDetailActivity.class);
                break;
            case 14:
                intent = new Intent(getTargetActivity(), UpdPersonalFileDetailActivity.class);
                break;
            case 34:
                intent = new Intent(getTargetActivity(), RwBugSbSpDetailActivity.class);
                break;
            case 35:
                intent = new Intent(getTargetActivity(), JinHuoSpDetailActivity.class);
                break;
            case 36:
                intent = new Intent(getTargetActivity(), YingFuSpDetailActivity.class);
                break;
            case 37:
                intent = new Intent(getTargetActivity(), XiangmuHeSuanSpDetailActivity.class);
                break;
            case 38:
                intent = new Intent(getTargetActivity(), XiaoshouSpDetailActivity.class);
                break;
            case 39:
                intent = new Intent(getTargetActivity(), YingShouSpDetailActivity.class);
                break;
            case 40:
                intent = new Intent(getTargetActivity(), JinHuoTuiHuoSpDetailActivity.class);
                break;
            case 41:
                intent = new Intent(getTargetActivity(), XiaoShouTuiHuoSpDetailActivity.class);
                break;
            case 42:
                intent = new Intent(getTargetActivity(), XiangMuZhiChuSpDetailActivity.class);
                break;
            case 43:
                intent = new Intent(getTargetActivity(), BaoSunSpDetailActivity.class);
                break;
            case 15:
                intent = new Intent(getTargetActivity(), PersonnelContractDetailActivity.class);
                intent.putExtra("IS_GE_RN", true);
                break;
        }
        // unknown task type: no detail page to open
        if (intent == null) {
            return;
        }
        // Every launched screen receives these three extras, each passed through checkStringBlank:
        // the relation id as ID, the task id, and the type as a string.
        intent.putExtra("ID", StringUtil.checkStringBlank(bean.getRelation_id()));
        intent.putExtra("rw_task_id", StringUtil.checkStringBlank(bean.getTask_id()));
        intent.putExtra("type", StringUtil.checkStringBlank(bean.getType() + ""));
        // Starting through the launcher sends the result to the callback registered in the
        // launcher field, not to onActivityResult.
        launcher.launch(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * The right-hand header area opens YibanActivity.
     */
    @OnClick({R.id.rl_right})
    public void onClick() {
        YibanActivity.newInstance(getTargetActivity());
    }
}
