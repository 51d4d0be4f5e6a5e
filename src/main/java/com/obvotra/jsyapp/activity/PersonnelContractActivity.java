/*
 * Shows the current user's personnel contracts in a pull-to-refresh list and marks a row once its
 * detail screen reports success. initView binds the views, creates the presenter and reads the
 * user id, and initData relies on all three when it builds the list and sends the first request.
 * Every load goes through presenter.getZlkHeTongList and comes back in getZlkHeTongListSuccess,
 * which replaces the adapter items and switches the empty view. Tapping a row stores its position
 * in mPosition and opens the detail screen through launcher. An OK result then calls
 * mAdapter.change with that stored position.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.PersonnelContractAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ZlkHeTongListModel;
import com.obvotra.jsyapp.contract.PersonnelContractContract;
import com.obvotra.jsyapp.presenter.PersonnelContractPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 人事合同列表
 */

public class PersonnelContractActivity extends BaseTitleActivity<PersonnelContractContract.PersonnelContractPresenter> implements PersonnelContractContract.PersonnelContractView<PersonnelContractContract.PersonnelContractPresenter> {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    /**
     * Index of the row last opened. It is written just before the detail screen is launched and
     * read in launcher's callback, so the result is applied to that same row.
     */
    private int mPosition = 0;
    private PersonnelContractAdapter mAdapter;
    /**
     * Read once in initView and sent with every list request, whether it is the first load, a pull
     * or a retry.
     */
    private String mUserId = "";

    /**
     * Opens the list with no extras, because the user id comes from StringUtil rather than from
     * the intent.
     */
    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, PersonnelContractActivity.class));
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

        presenter = new PersonnelContractPresenter(this);

        mUserId = StringUtil.getUserId();

        setLeft();
        setTitle("人事合同");
    }

    @Override
    public void initData() {
        //设置布局管理器
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        // The click passes the contract id and the adapter position. IS_GE_RN set to true makes
        // the detail screen append the user id to the unsigned contract's web address.
        mAdapter = new PersonnelContractAdapter(this, new PersonnelContractAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(String id, int pos) {
                mPosition = pos;
                Intent intent = new Intent(getTargetActivity(), PersonnelContractDetailActivity.class);
                intent.putExtra("IS_GE_RN", true);
                intent.putExtra("ID", id);
                launcher.launch(intent);
            }
        });
        mRvList.setAdapter(mAdapter);

        // refresh() only sets up the layout and its listener; getData() sends the first request.
        refresh();

        getData();

        // The empty view also works as a retry button. A tap reloads only when Utils.isFastClick()
        // returns true.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    getData();
                }
            }
        });

    }

    /**
     * Requests the whole list for mUserId; there is no paging.
     */
    private void getData() {
        presenter.getZlkHeTongList(mUserId);
    }

    private void refresh() {
        // 关闭加载更多动能
        mRefreshLayout.setEnableLoadMore(false);
        // 下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed before the request is sent, so it does not wait for the
                // response.
                refreshLayout.finishRefresh();
                getData();
            }
        });

    }


    /**
     * 数据===
     */
    List<ZlkHeTongListModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();

    /**
     * The new list replaces the old one in both dataBeans and the adapter. For example, 0 items
     * shows the empty view; 3 items hides it; 12 items hides it and also calls
     * setNoMoreData(false).
     */
    @Override
    public void getZlkHeTongListSuccess(ZlkHeTongListModel model) {
        dataBeans = model.getData().getList();
        mAdapter.newsItems(dataBeans);

        if (dataBeans.size() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        } else {
            mRlQueShengYe.setVisibility(View.GONE);
            if (dataBeans.size() >= 10) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    LinearLayoutManager layoutManager;

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires. Only RESULT_OK updates the row at mPosition; the
     * returned intent is not read.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    mAdapter.change(mPosition);
                }
            });
}
