/*
 * Shows a month's list of records for the signed-in user, fetched page by page through the
 * presenter and shown in a RecyclerView with load-more paging. initData reads the user id from
 * shared preferences, sets up the month picker (which also sets currentDate to the current month),
 * the adapter and the load-more listener, then asks for page 1. The month picker, the empty-state
 * view and load-more all lead to getData, which sends currentDate, userId and page.
 * PostoilRecordSuccess then replaces the list for page 1 or appends to it for later pages. Tapping
 * a row records its position so onActivityResult can swap in the updated bean.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiayourecordAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.contract.JiayourecordContract;
import com.obvotra.jsyapp.presenter.JiayourecordPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JiayousqjiluActivity extends BaseTitleActivity<JiayourecordContract.JiayourecordPresenter> implements View.OnClickListener, JiayourecordContract.JiayourecordView<JiayourecordContract.JiayourecordPresenter> {

    private static final String TAG = "JiayousqjiluActivity";
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private RelativeLayout mLlSelWcDate;
    private TextView mTvWcRecordSelTime;
    JiayourecordAdapter mJiayourecordAdapter;

    private String userId = "";
    private String currentDate = "";
    /**
     * 1-based page number sent with each request. It is reset to 1 for every new query,
     * incremented by load-more, and decremented again when a later page comes back empty.
     */
    private int page = 1;

    /**
     * Adapter position of the row last opened for detail, -1 until a row is tapped;
     * onActivityResult writes the returned bean into this position.
     */
    private int mPosition = -1;
    TimePickerView pvTime;
    /**
     * Holds only the latest response's page, not everything the adapter is showing.
     */
    List<JiayoujiluBean.DataBean> dataBeans = new ArrayList<>();
    private JiayoujiluBean.DataBean oilUpdBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sel_wc_date:
                // Resets the picker to today each time it opens, so a previously chosen month is
                // not kept.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }

    }


    /**
     * Only builds the Intent; the caller decides how to start it.
     */
    public static Intent startIntent(Context activity) {
        Intent intent = new Intent(activity, JiayousqjiluActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        mTvWcRecordSelTime = (TextView) findViewById(R.id.tv_wc_record_sel_time);
        mLlSelWcDate = (RelativeLayout) findViewById(R.id.ll_sel_wc_date);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        setLeft();
        listener();
        // The presenter must exist before getData runs further down.
        presenter = new JiayourecordPresenter(this);
        // The result is set once up front, so the caller receives RESULT_OK whenever this screen
        // finishes.
        setResult(RESULT_OK);
        userId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");
        setTitle("加油申请-记录");
        // Must run before the first getData, because it fills currentDate, which getData sends.
        initDatePick();
        mJiayourecordAdapter = new JiayourecordAdapter(this, new JiayourecordAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, JiayoujiluBean.DataBean dataBean) {
                mPosition = position;
                JiayouInfoActivity.startIntent(JiayousqjiluActivity.this, dataBean);

            }

        });
        mRvList.setAdapter(mJiayourecordAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 10dp gap between rows, converted to pixels for this device.
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, Utils.dip2px(getTargetActivity(), 10), ContextCompat.getColor(this, R.color.cl_F5F5F5)));
        // When offline no request is made and the list stays empty; the user can still trigger a
        // reload from the empty-state view or the month picker.
        if (!NetUtils.iConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            getData();
        }


        refresh();


        // The empty-state view doubles as a retry button: after the fast-click guard and a network
        // check it reloads from page 1.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (!NetUtils.iConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        });

    }

    private void listener() {
        mLlSelWcDate.setOnClickListener(this);
    }

    private void getData() {
        // The month text is passed through StringUtil.getTime with the "yyyy-MM" pattern, and the
        // page number is sent as a string.
        presenter.PostoilRecord(StringUtil.getTime(currentDate, "yyyy-MM"), userId, page + "");
    }


    private void refresh() {
        // Pull-to-refresh is turned off, so the layout only serves load-more; new queries go
        // through page = 1 instead.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances after the network check, so the next request asks for the
                // following page.
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    // Passing false ends the footer's loading state as a failure, and page stays
                    // unchanged.
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                page++;
                getData();
            }
        });

    }

    private void initDatePick() {

        // Starts from the current month in "yyyy-MM" form, which is also the text shown in the
        // selector.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvWcRecordSelTime.setText(currentDate);

        // setType turns on only the year and month wheels, so the chosen Date keeps just those two
        // fields. The picker cannot be dismissed by tapping outside it.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect: " + date);
                // The label updates even when the offline check below stops the reload.
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvWcRecordSelTime.setText(currentDate);
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                page = 1;
                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666)).
                        setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.colorPrimary)).
                        setOutSideCancelable(false).isCenterLabel(true)
                .build();
    }

    @Override
    public void PostoilRecordSuccess(JiayoujiluBean model) {
        List<JiayoujiluBean.DataBean> data = model.getData();
        dataBeans = data;
        // A page of 10 items counts as full. If page 1 returns 7 items, setNoMoreData(true) shows
        // the end footer at once; if it returns 10, load-more stays enabled.
        if (page == 1) {
            mJiayourecordAdapter.newsItems(data);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() != 0) {
                mRlQueShengYe.setVisibility(View.GONE);
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            } else {
                // An empty first page shows the empty-state view and clears any earlier
                // no-more-data flag left from a previous month.
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }
        } else {
            if (data.size() > 0) {
                // A later page is appended. A short page, for example 4 items, both finishes the
                // load and marks the end of the data.
                mJiayourecordAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // Rolls page back to the last page that returned data. If page 3 comes back empty,
                // page becomes 2, so a later load-more asks for 3 again.
                page--;
            }
        }
        // Runs on every success path. It is also what clears the progress shown by the month
        // picker, initial load and retry paths.
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 1 with result code 2 and a non-null Intent. The updated bean
        // is read under JiayouInfoActivity.SP_UPD_BEAN and replaces the row at mPosition.
        if (data != null && requestCode == 1 && resultCode == 2) {
            JiayoujiluBean.DataBean updBean = (JiayoujiluBean.DataBean) data.getSerializableExtra(JiayouInfoActivity.SP_UPD_BEAN);
            mJiayourecordAdapter.updItems(mPosition, updBean);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_waichu_record;
    }
}
