/*
 * Shows one month of statistics as a paged list for one of four record kinds, chosen by the type
 * string ("qjtj", "wctj", "yctj" or "jytj") that newInstance stores in the arguments. The type
 * picks the count label, the search hint, the adapter and which presenter search getData sends.
 * Every reload path feeds getData through the shared fields page and searchName and the month text
 * in mTvSelDate: the month picker, the previous and next month buttons, the search key, a tap on
 * the empty view, pull-to-refresh, load-more and the first resume. The presenter answers through
 * the four Post*SearchSuccess callbacks, which replace or append adapter rows, set the
 * no-more-data state and update the month buttons through isCurrTime. onResume's first load relies
 * on initView having bound the views and on initData having created the presenter.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiayouInfotjActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.adapter.XztjjysqAdapter;
import com.obvotra.jsyapp.adapter.XztjqjsqAdapter;
import com.obvotra.jsyapp.adapter.XztjwcsqAdapter;
import com.obvotra.jsyapp.adapter.XztjycsqAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.XztjjysqModel;
import com.obvotra.jsyapp.bean.XztjqjsqModel;
import com.obvotra.jsyapp.bean.XztjwcsqModel;
import com.obvotra.jsyapp.bean.XztjycsqModel;
import com.obvotra.jsyapp.contract.XztjContract;
import com.obvotra.jsyapp.presenter.XztjPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view of the XztjContract presenter and as the click listener for the date label
 * and the two month buttons.
 */
public class XztjyueFragment extends BaseFragment<XztjContract.XztjPresenter> implements XztjContract.XztjView<XztjContract.XztjPresenter>, View.OnClickListener {

    private ConstraintLayout mCl1;
    private TextView mTvPreviousPage;
    private TextView mTvNextPage;
    private TextView mTvSelDate;
    private TextView mTxtCount;
    private TextView mTvCount;
    private View mV1;
    private LinearLayout mLl1;
    private EditText mEtSearchXztj;
    private View mV2;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;

    /**
     * Month picker built once in initDatePick, limited to year and month, and shown from onClick.
     */
    TimePickerView pvTime;
    /**
     * Record kind read from the arguments; it stays empty when there are no arguments, and then no
     * adapter is set and getData sends no request.
     */
    private String type = "";
    /**
     * Last month text written to the label; requests read the label itself, and isCurrTime uses
     * its own local of the same name.
     */
    private String currentDate = "";
    private String searchName = "";
    private String organId = "";
    /**
     * One-based page number sent with each request; every fresh load resets it to 1, load-more
     * raises it before sending, and an empty later page lowers it again.
     */
    private int page = 1;
    private int position = 0;
    /**
     * Set only after onResume has sent a request, so a first resume while offline is retried on
     * the next resume.
     */
    private boolean dataLoaded = false;
    /**
     * Each of these lists holds only the latest page returned for its kind, not every row shown in
     * the adapter.
     */
    List<XztjwcsqModel.DataBean.ListBean> dataBeans;
    List<XztjycsqModel.DataBean.ListBean> dataBeanYcs;
    List<XztjqjsqModel.DataBean.ListBean> dataBeanQjs;
    List<XztjjysqModel.DataBean.ListBean> dataBeanJys;

    /**
     * Only the adapter that matches type is created; the other three stay null.
     */
    private XztjwcsqAdapter mXztjwcsqAdapter;
    private XztjqjsqAdapter mXztjqjsqAdapter;
    private XztjycsqAdapter mXztjycsqAdapter;
    private XztjjysqAdapter mXztjjysqAdapter;

    /**
     * The name goes under the "xingzhengtongji" key, which onCreate reads back into type.
     */
    public static XztjyueFragment newInstance(String name) {
        XztjyueFragment fragment = new XztjyueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xingzhengtongji", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("xingzhengtongji");
        }
    }

    @Override
    public void initView(View view) {
        mCl1 = view.findViewById(R.id.cl1);
        mTvPreviousPage = view.findViewById(R.id.tv_previous_page);
        mTvNextPage = view.findViewById(R.id.tv_next_page);
        mTvSelDate = view.findViewById(R.id.tv_sel_date);
        mTxtCount = view.findViewById(R.id.txt_count);
        mTvCount = view.findViewById(R.id.tv_count);
        mV1 = view.findViewById(R.id.v1);
        mLl1 = view.findViewById(R.id.ll1);
        mEtSearchXztj = view.findViewById(R.id.et_search_xztj);
        mV2 = view.findViewById(R.id.v2);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = view.findViewById(R.id.tv_zanwu);
        mImgZanwu = view.findViewById(R.id.img_zanwu);
        initListener();
    }

    private void initListener() {
        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The stored organ_id is sent with every search request.
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        // Must exist before onResume's first getData, which calls this presenter.
        prsenter=new XztjPresenter(this);

        // The picker setup also writes the current month to the label, so it runs before any
        // request reads that label.
        initDatePick();
        search();
        // Tapping the empty-state layout reloads page 1 of the shown month with a progress
        // indicator, but only when Utils.isFastClick() returns true and the device is connected.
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
        // The qjtj list keeps the recycler defaults; the other kinds get a fixed size, the default
        // item animator and a 10 dp divider in cl_F5F5F5.
        if (!type.equals("qjtj")) {
            mRvList.setHasFixedSize(true);
            mRvList.setItemAnimator(new DefaultItemAnimator());
            mRvList.addItemDecoration(new RecycleViewDivider(
                    getActivity(), LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        }
        mTvPreviousPage.setText("< 上一月");
        mTvNextPage.setText("下一月 >");
        // Each kind sets its own count label, search hint and adapter; any other type leaves the
        // list without an adapter.
        if (type.equals("qjtj")) {
            mTxtCount.setText("本月请假申请次数");
            mEtSearchXztj.setHint("搜索请假人员");
            leaveAdapter();
        } else if (type.equals("wctj")) {
            mTxtCount.setText("本月外出申请次数");
            mEtSearchXztj.setHint("搜索外出人员");
            waichuAdapter();
        } else if (type.equals("yctj")) {
            mTxtCount.setText("本月用车申请次数");
            mEtSearchXztj.setHint("搜索用车人员、车辆");
            yonghceAdapter();
        } else if (type.equals("jytj")) {
            mTxtCount.setText("本月加油申请次数");
            mEtSearchXztj.setHint("搜索申请人员");
            jiayouAdapter();
        }
        // Pull-to-refresh and load-more are wired last, after the adapter that their results fill.
        refresh();
    }

    private void getData() {
        // The shown month text goes through StringUtil.getTime with the yyyy-MM pattern; that
        // result, the page as text, the fixed "2" and searchName go to the presenter.
        String date = StringUtil.getTime(mTvSelDate.getText().toString(), "yyyy-MM");
        // At most one of these branches matches, so each call sends one request for the current
        // kind, or none for an unknown type.
        if (type.equals("wctj")) {
            prsenter.PostwcSearch(organId, date, page + "", "2", searchName);
        }
        if (type.equals("yctj")) {
            prsenter.PostycSearch(organId, date, page + "", "2", searchName);
        }
        if (type.equals("qjtj")) {
            prsenter.PostqjSearch(organId, date, page + "", "2", searchName);
        }
        if (type.equals("jytj")) {
            prsenter.PostjySearch(organId, date, page + "", "2", searchName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xztj;
    }

    // 加油适配器
    private void jiayouAdapter() {
        // An item tap starts JiayouInfotjActivity with the id that the adapter passes back.
        mXztjjysqAdapter = new XztjjysqAdapter(this, new XztjjysqAdapter.OnItemDetailListener() {
            @Override
            public void onItemDetailClick(String id) {
                startActivity(JiayouInfotjActivity.startIntent(getActivity(), id));
            }
        });
        mRvList.setAdapter(mXztjjysqAdapter);
    }

    // 用车适配器
    private void yonghceAdapter() {
        mXztjycsqAdapter = new XztjycsqAdapter(this);
        mRvList.setAdapter(mXztjycsqAdapter);
    }

    // 外出适配器
    private void waichuAdapter() {
        mXztjwcsqAdapter = new XztjwcsqAdapter(this);
        mRvList.setAdapter(mXztjwcsqAdapter);
    }

    // 请假适配器
    private void leaveAdapter() {
        // An item tap opens LeaveRecordDetailsActivity for the row's getQingjia_id(), with an
        // empty first argument and "xztj"; the clicked index is stored in position.
        mXztjqjsqAdapter = new XztjqjsqAdapter(this, new XztjqjsqAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(XztjqjsqModel.DataBean.ListBean data, int po) {
                position = po;
                Log.e("onItemInfoClick: ", po + "*********");
                LeaveRecordDetailsActivity.startIntent(getActivity(), "", data.getQingjia_id(), "xztj");
            }
        });
        mRvList.setAdapter(mXztjqjsqAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) {
            return;
        }
        // The first resume shows the current month and loads page 1. Once a load has been sent,
        // later resumes keep the shown month and its loaded results.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvSelDate.setText(currentDate);
        // When offline, dataLoaded stays false, so the next resume sets the current month again
        // and retries the load.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
            dataLoaded = true;
        }
    }

    private void initDatePick() {

        // 控制时间范围
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvSelDate.setText(currentDate);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; this is the earliest month the
        // picker offers and the month at which isCurrTime hides the previous button.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The year is the text before the dash, and the month is the text from index 5 on, minus
        // one; a month part "03" becomes Calendar month 2. The day is 1 because only year and
        // month are picked.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.length())) - 1, 1);

        // Choosing a month replaces the label and reloads page 1 with a progress indicator; the
        // month buttons are updated later, when the success callback runs isCurrTime.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvSelDate.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)
                .setItemVisibleCount(7)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true) //是否显示为居中样式
                .build();

    }

    private void refresh() {
        // Lets the footer follow the list when a success callback sets the no-more-data state.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The work runs 500 ms later on the layout's handler; finishRefresh is called
                // right after the request is sent, and the page-1 callback calls it again.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {

                // page rises only when a request is actually sent; if that page comes back empty,
                // the callback steps it back, so the next load-more asks for the same page again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page++;
                            getData();
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void search() {
        //软键盘搜索键
        mEtSearchXztj.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false and get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.HideKeyboard(mEtSearchXztj);
                    // The trimmed query stays in searchName, so later refreshes, month changes and
                    // load-more calls keep the same filter until a new search.
                    searchName = StringUtil.checkStringBlank(mEtSearchXztj.getText().toString().trim());
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        page = 1;
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void PostwcSearchSuccess(XztjwcsqModel wcdata) {
        // A null list skips all adapter and paging updates, but the count label, the buttons and
        // the progress are still updated.
        dataBeans = wcdata.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(wcdata.getData().getCounts()));
        isCurrTime();
        if (dataBeans != null) {
            // Page 1 replaces the adapter contents and closes the refresh; later pages are
            // appended instead.
            if (page == 1) {
                mXztjwcsqAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // An empty first page shows the empty-state layout and clears any earlier
                    // no-more-data flag, so load-more works again for the next search.
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // Ten or more rows are taken as a full page that may have a successor, so
                    // load-more is re-enabled; a shorter first page marks that no more data
                    // exists.
                    if (dataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A later page with 4 rows is appended and ends loading for good, since 4 < 10; a
                // page with 0 rows appends nothing and moves page back by one.
                if (dataBeans.size() > 0) {
                    mXztjwcsqAdapter.addItems(dataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeans.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        // Runs whether or not the list is null, so the progress shown by the reload paths is
        // dismissed on every successful response.
        hideProgress();
    }

    @Override
    public void PostycSearchSuccess(XztjycsqModel ycdata) {
        // Same flow as PostwcSearchSuccess, applied to the yctj list and mXztjycsqAdapter.
        dataBeanYcs = ycdata.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(ycdata.getData().getCounts()));
        isCurrTime();
        if (dataBeanYcs != null) {
            if (page == 1) {
                mXztjycsqAdapter.newsItems(dataBeanYcs);
                mRefreshLayout.finishRefresh();
                if (dataBeanYcs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeanYcs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (dataBeanYcs.size() > 0) {
                    mXztjycsqAdapter.addItems(dataBeanYcs);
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
        hideProgress();
    }

    @Override
    public void PostqjSearchSuccess(XztjqjsqModel qjdata) {
        // Same flow as PostwcSearchSuccess, applied to the qjtj list and mXztjqjsqAdapter.
        dataBeanQjs = qjdata.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(qjdata.getData().getCounts()));
        isCurrTime();
        if (dataBeanQjs != null) {
            if (page == 1) {
                mXztjqjsqAdapter.newsItems(dataBeanQjs);
                mRefreshLayout.finishRefresh();
                if (dataBeanQjs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeanQjs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (dataBeanQjs.size() > 0) {
                    mXztjqjsqAdapter.addItems(dataBeanQjs);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeanQjs.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        hideProgress();
    }

    @Override
    public void PostjySearchSuccess(XztjjysqModel jydata) {
        // Same flow for jytj and mXztjjysqAdapter, except that the month buttons are updated
        // before the response is read.
        isCurrTime();
        dataBeanJys = jydata.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(jydata.getData().getCounts()));
        if (dataBeanJys != null) {
            if (page == 1) {
                mXztjjysqAdapter.newsItems(dataBeanJys);
                mRefreshLayout.finishRefresh();
                if (dataBeanJys.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeanJys.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (dataBeanJys.size() > 0) {
                    mXztjjysqAdapter.addItems(dataBeanJys);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeanJys.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page--;
                }
            }
        }
        hideProgress();
    }

    /**
     * 根据所选月份与当前月份显示或隐藏翻页按钮
     */
    private void isCurrTime() {
        // This local shadows the currentDate field and holds today's month, which decides whether
        // next is hidden.
        String currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        String dataText = mTvSelDate.getText().toString().trim();
        // Both values go through Integer.parseInt, so StringUtil.getTime has to return digits for
        // the shown month and for the fixed start month.
        int timeNow = Integer.parseInt(StringUtil.getTime(dataText, "yyyy-MM"));
        int timePast = Integer.parseInt(StringUtil.getTime("2019-01", "yyyy-MM"));
        // The four cases cover every combination: next is hidden on the current month, and
        // previous is hidden on the picker's start month. This keeps the month buttons within the
        // picker's range.
        if ((dataText.equals(currentDate)) && timeNow == timePast) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }
        if ((!dataText.equals(currentDate)) && timeNow == timePast) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        if ((!dataText.equals(currentDate)) && timeNow != timePast) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        if ((dataText.equals(currentDate)) && timeNow != timePast) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The picker opens on today's date, not on the month shown; the keyboard is hidden
            // before the picker appears.
            case R.id.tv_sel_date:
                Utils.HideKeyboard(mEtSearchXztj);
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_previous_page:
                // upDonwMonth moves the label one month back, with "-" as separator, and the
                // buttons update at once from the new label. The label changes even when offline,
                // though no request is sent then.
                currentDate = TimeUtil.upDonwMonth(mTvSelDate.getText().toString(), "back", "-");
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
                // Same steps as the previous-month case, one month forward; on reaching the
                // current month the next button is hidden.
                currentDate = TimeUtil.upDonwMonth(mTvSelDate.getText().toString(), "next", "-");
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
            default:
                break;
        }
    }
}
