/*
 * Shows, for one chosen day, a paged list of stamp-application records and that day's total count,
 * fetched through XztjgzPresenter for the organ id stored in shared preferences. The day comes
 * from the newInstance argument on the first resume, otherwise today, and can be changed with the
 * date picker (2019-01-01 through today) or the previous/next-day arrows; the search box sets a
 * keyword that stays in every later request. Each trigger resets page to 1 (load-more increments
 * it) and calls getData, which reads the date back from the date TextView, so that text is the
 * shared source of truth. Results arrive in PostgzSearchSuccess, which replaces or appends adapter
 * rows, sets the refresh footer's no-more-data state and the empty view, and re-evaluates which
 * arrows are visible.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.adapter.XztjgzsqAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.XztjgzsqModel;
import com.obvotra.jsyapp.contract.XztjgzContract;
import com.obvotra.jsyapp.presenter.XztjgzPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按日查看盖章申请统计
 */

public class XztjrigzFragment extends BaseFragment<XztjgzContract.XztjgzPresenter> implements XztjgzContract.XztjgzView<XztjgzContract.XztjgzPresenter>, View.OnClickListener {
    private static final String TAG = "XztjriFragment";
    private ConstraintLayout mCl1;
    private TextView mTvPreviousPage;
    private TextView mTvNextPage;
    private TextView mTvSelDate;
    private TextView mTxtCount;
    private TextView mTvCount;
    private LinearLayout mLl1;
    private EditText mEtSearchXztjGz;
    private View mV2;
    private LinearLayout mT1;
    private View mV3;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private RelativeLayout mRl1;
    /**
     * Last day chosen, as yyyy-MM-dd; it is always written to mTvSelDate too, and requests read
     * the date from that view rather than from this field.
     */
    private String currentDate = "";
    /**
     * Empty until a search is submitted, then sent with every request, including paging and day
     * changes, until a new search replaces it.
     */
    private String searchName = "";
    private String organId = "";
    /**
     * Day passed in through newInstance; the first onResume that finds it non-empty uses it and
     * then clears it.
     */
    private String selDate = "";
    /**
     * Page for the next request, starting at 1; every new query resets it, load-more increments
     * it, and PostgzSearchSuccess steps it back when a later page comes back empty.
     */
    private int page = 1;
    private XztjgzsqAdapter mXztjgzsqAdapter;
    TimePickerView pvTime;
    List<XztjgzsqModel.DataBean.ListBean> dataBeanYcs;
    private int position = 0;
    /**
     * Guards onResume so its initial load is sent only once.
     */
    private boolean dataLoaded = false;

    /**
     * The day is stored under the xztj_gz_date key, which onCreate reads back into selDate; a null
     * or empty value makes the first resume fall back to today.
     */
    public static XztjrigzFragment newInstance(String date) {
        XztjrigzFragment fragment = new XztjrigzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xztj_gz_date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selDate = getArguments().getString("xztj_gz_date");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xztj_gz;
    }

    @Override
    public void initView(View rootView) {
        mRl1 = (RelativeLayout) rootView.findViewById(R.id.rl1);
        mCl1 = (ConstraintLayout) rootView.findViewById(R.id.cl1);
        mTvPreviousPage = (TextView) rootView.findViewById(R.id.tv_previous_page);
        mTvNextPage = (TextView) rootView.findViewById(R.id.tv_next_page);
        mTvSelDate = (TextView) rootView.findViewById(R.id.tv_sel_date);
        mTxtCount = (TextView) rootView.findViewById(R.id.txt_count);
        mTvCount = (TextView) rootView.findViewById(R.id.tv_count);
        mLl1 = (LinearLayout) rootView.findViewById(R.id.ll1);
        mEtSearchXztjGz = (EditText) rootView.findViewById(R.id.et_search_xztj_gz);
        mV2 = rootView.findViewById(R.id.v2);
        mT1 = (LinearLayout) rootView.findViewById(R.id.t1);
        mV3 = rootView.findViewById(R.id.v3);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) rootView.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) rootView.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) rootView.findViewById(R.id.img_zanwu);
        initListener();
    }

    private void initListener() {
        // All three views go to this fragment's onClick, which switches on the view id.
        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        // Created before any listener that calls getData is attached, since getData uses it
        // directly.
        prsenter = new XztjgzPresenter(this);
        initDatePick();
        search();
        // Tapping the empty-state view reloads page 1 of the shown day, only when
        // Utils.isFastClick returns true and the device is online.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        getData();
                    }
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTvPreviousPage.setText("< 上一日");
        mTvNextPage.setText("下一日 >");
        mTxtCount.setText("本日盖章申请次数");
        mEtSearchXztjGz.setHint("请输入关键词");
        gaizhangAdapter();
        refresh();
    }

    /**
     * Sets arrow visibility from two checks: whether the shown text equals today's yyyy-MM-dd
     * string, and whether StringUtil.getTime gives it the same number as 2019-01-01, the picker's
     * first day. The four blocks cover every combination: both true hides both arrows, first day
     * only shows just next, today only shows just previous, neither shows both. Both getTime
     * results must parse as int.
     */
    private void isCurrTime() {
        String currTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String selTime = mTvSelDate.getText().toString().trim();
        int currentTime = Integer.parseInt(StringUtil.getTime(selTime, "yyyy-MM-dd"));
        int sysTime = Integer.parseInt(StringUtil.getTime("2019-01-01", "yyyy-MM-dd"));
        if (selTime.equals(currTime) && currentTime == sysTime) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }
        if (!selTime.equals(currTime) && currentTime == sysTime) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        if (!selTime.equals(currTime) && currentTime != sysTime) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        if (selTime.equals(currTime) && currentTime != sysTime) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the date shown in mTvSelDate (not currentDate) with StringUtil.getTime and sends it
     * with the page as a string and the keyword; the reply comes back through PostgzSearchSuccess.
     */
    private void getData() {
        String startTime = StringUtil.getTime(mTvSelDate.getText().toString(), "yyyy-MM-dd");
        prsenter.PostgzSearch(organId, startTime, page + "", "1", searchName);
    }

    private void gaizhangAdapter() {
        mXztjgzsqAdapter = new XztjgzsqAdapter(this, new XztjgzsqAdapter.OnItemListener() {
            @Override
            public void onDetailClick(String str) {
                // The string from the clicked row is passed as the third argument, with gztj as
                // the fixed fourth.
                GaiZhangInfoActivity.startIntent(getActivity(), "", str,"gztj");
            }
        });
        mRvList.setAdapter(mXztjgzsqAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) {
            return;
        }
        // The date passed to newInstance is used for the first resume only and then cleared. Once
        // a load has been sent, later resumes keep the shown day and its loaded results.
        if (selDate != null && !selDate.equals("")) {
            currentDate = selDate;
            selDate = "";
        } else {
            currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
        // Replaces whatever day the view showed, such as the today text written by initDatePick.
        mTvSelDate.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
            // Set only once the request is sent, so a first resume while offline leaves it false
            // and the next resume tries again.
            dataLoaded = true;
        }
    }

    /**
     * Builds a year-month-day picker bounded from 2019-01-01 to today and shows today in the date
     * view; picking a day reloads page 1 for it.
     */
    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        mTvSelDate.setText(currentDate);
        //可选日期范围：2019-01-01 至今天
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Splits currentDate by position: year is the text before the first dash, month the
        // characters from index 5 up to the last dash minus 1 for Calendar, day from index 8 on;
        // for 2019-01-01 this gives 2019, 0, 1. It depends on two-digit month and day in
        // yyyy-MM-dd.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.lastIndexOf("-"))) - 1, Integer.parseInt(currentDate.substring(8, currentDate.length())));
        // Stores and shows the picked day, then reloads page 1; the arrows are updated only when
        // the result reaches PostgzSearchSuccess.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect: " + date);
                currentDate = TimeUtils.dateToString(date, "yyyy-MM-dd");
                mTvSelDate.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setItemVisibleCount(7)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
    }

    /**
     * Pull-down reloads page 1 and pull-up requests the next page, each after a 500 ms delay on
     * the layout; the spinner is finished right after the request is sent, not when it returns.
     */
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            getData();
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Incremented before the request; if this page comes back empty,
                            // PostgzSearchSuccess steps it back.
                            page++;
                            getData();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * Only the keyboard's search action is handled and consumed by returning true; other actions
     * return false so their default handling runs. The keyword is trimmed and passed through
     * StringUtil.checkStringBlank before being stored.
     */
    private void search() {
        mEtSearchXztjGz.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.HideKeyboard(mEtSearchXztjGz);
                    searchName = StringUtil.checkStringBlank(mEtSearchXztjGz.getText().toString().trim());
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        getData();
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sel_date:
                Utils.HideKeyboard(mEtSearchXztjGz);
                // The picker always opens on today, not on the day currently shown.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_previous_page:
                // Moves one day back from the shown text with TimeUtil.upDonwDay and updates the
                // arrows at once, before the request returns.
                currentDate = TimeUtil.upDonwDay(mTvSelDate.getText().toString(), "back", "yyyy-MM-dd");
                mTvSelDate.setText(currentDate);
                isCurrTime();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }
                break;
            case R.id.tv_next_page:
                // Same as the previous-day branch, one day forward.
                currentDate = TimeUtil.upDonwDay(mTvSelDate.getText().toString(), "next", "yyyy-MM-dd");
                mTvSelDate.setText(currentDate);
                isCurrTime();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }
                break;
        }
    }

    @Override
    public void PostgzSearchSuccess(XztjgzsqModel model) {
        // The count and the arrows are updated even when the list is null.
        dataBeanYcs = model.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(model.getData().getCounts()));
        isCurrTime();
        if (dataBeanYcs != null) {
            // A full page is taken to be 10 rows. On page 1, a shorter list marks that
            // no more data exists and a full one clears that state.
            if (page == 1) {
                mXztjgzsqAdapter.newsItems(dataBeanYcs);
                mRefreshLayout.finishRefresh();
                // An empty first page shows the empty-state view and clears the footer's
                // no-more-data state.
                if (dataBeanYcs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // For example, 10 rows keep load-more open, while 7 rows mark the end.
                    if (dataBeanYcs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Example: if page 2 returns 4 rows, they are appended and the footer shows no
                // more data; if it returns 0 rows, page drops back to 1, so the next load-more
                // asks for page 2 again.
                if (dataBeanYcs.size() > 0) {
                    mXztjgzsqAdapter.addItems(dataBeanYcs);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeanYcs.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        // Runs for every success, including a null list.
        hideProgress();
    }
}
