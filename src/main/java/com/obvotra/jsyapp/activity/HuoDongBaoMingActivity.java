/*
 * Shows the sign-up entries for one event, identified by a content_id passed in the launching
 * intent. initData reads that id, creates the presenter and sends the first request, then sets the
 * title and the list adapter. The same request can be sent again in two ways: a pull-to-refresh
 * after a 500 ms delay, or a tap on the empty-state view. Every answer arrives in
 * fabu_gethuodongbaomingSuccess, which replaces the list contents and shows or hides the
 * empty-state view.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HuoDongBaoMingAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HuoDongBaoMingModel;
import com.obvotra.jsyapp.contract.HuoDongBaoMingContract;
import com.obvotra.jsyapp.presenter.HuoDongBaoMingPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HuoDongBaoMingActivity extends BaseTitleActivity<HuoDongBaoMingContract.HuoDongBaoMingPresenter> implements HuoDongBaoMingContract.HuoDongBaoMingView<HuoDongBaoMingContract.HuoDongBaoMingPresenter>{

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;

    private HuoDongBaoMingAdapter mHuoDongBaoMingAdapter;
    private String content_id = "";

    @Override
    public int setContentView() {
        return R.layout.activity_huodong_baoming;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

    }

    @Override
    public void initData() {
        // The id is read once here and sent unchanged in every request. The code expects the
        // launching intent to carry extras.
        content_id = getIntent().getExtras().getString("content_id");

        getData();
        title();

        adapter();
    }

    private void getData() {
        // The presenter is created before the click and refresh listeners are registered, because
        // both listeners call it.
        presenter = new HuoDongBaoMingPresenter(this);
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.fabu_gethuodongbaoming(content_id);
        }
        // Pull-to-refresh shows no progress dialog; the refresh header is the only sign of
        // loading.
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is finished after both branches, so it closes even when offline. When
                // the request succeeds, the success callback calls finishRefresh again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            presenter.fabu_gethuodongbaoming(content_id);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);

            }
        });
    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap proceeds only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.fabu_gethuodongbaoming(content_id);
                    }
                }
            }
        });
    }
    private void title() {
        setLeft();
        setTitle("活动报表");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mHuoDongBaoMingAdapter = new HuoDongBaoMingAdapter(this);
        mRvList.setAdapter(mHuoDongBaoMingAdapter);
    }

    /**
     * Holds the last list received. Each answer replaces it rather than appending to it.
     */
    List<HuoDongBaoMingModel.DataBean> mDataBeans = new ArrayList<>();
    @Override
    public void fabu_gethuodongbaomingSuccess(HuoDongBaoMingModel huoDongBaoMingModel) {

        // If the data is null, the list, the empty view and the refresh state stay as they were.
        // The progress dialog is still hidden below.
        if (huoDongBaoMingModel.getData()!=null){
            mDataBeans = huoDongBaoMingModel.getData();
            mHuoDongBaoMingAdapter.newsItems(mDataBeans);
            mRefreshLayout.finishRefresh();
            // With zero items the placeholder is shown and the footer's no-more-data state is
            // reset. Otherwise the placeholder is hidden.
            if (mDataBeans.size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        }

        hideProgress();
    }
}
