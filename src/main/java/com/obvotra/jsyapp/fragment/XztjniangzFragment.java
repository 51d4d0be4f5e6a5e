/*
 * Shows a yearly list of stamp-application records for the stored organ id, with a year selector,
 * keyword search, pull-to-refresh and load-more paging. Every query goes through getData, which
 * reads the year from mTvSelDate and sends it with page and searchName to the presenter. Results
 * come back through PostgzSearchSuccess. The shared page field ties the two ends together: every
 * new query (year change, search, refresh, retry, first resume) resets it to 1 so the reply fills
 * the list afresh, while load-more increments it so the reply is appended. isCurrTime shows or
 * hides the previous-year and next-year arrows based on the shown year.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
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
 * Serves as the presenter's view and as the click listener for the date text and the two year
 * arrows, which initListener registers.
 */
public class XztjniangzFragment extends BaseFragment<XztjgzContract.XztjgzPresenter> implements XztjgzContract.XztjgzView<XztjgzContract.XztjgzPresenter>, View.OnClickListener {

    /**
     * Built once in initDatePick; onClick shows it when the date text is tapped.
     */
    TimePickerView pvTime;
    /**
     * Holds the last year string written into mTvSelDate, but getData reads the view text rather
     * than this field.
     */
    private String currentDate = "";

    private RelativeLayout mRl1;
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

    private XztjgzsqAdapter mXztjgzsqAdapter;
    private String searchName = "";
    private String organId = "";
    /**
     * One-based number of the page last requested; PostgzSearchSuccess compares it with 1 to
     * decide between filling the list and appending to it.
     */
    private int page = 1;

    private int position = 0;
    /**
     * Set only after the first resume actually sends a request, so a resume while offline leaves
     * it false and the next resume tries again.
     */
    private boolean dataLoaded = false;
    /**
     * Holds only the rows from the latest successful response, not all rows loaded so far.
     */
    List<XztjgzsqModel.DataBean.ListBean> dataBeanYcs;

    public static XztjniangzFragment newInstance() {
        XztjniangzFragment fragment = new XztjniangzFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    /**
     * The four conditions cover every pairing of "shown year is the current year" and "shown year
     * is the start year", so exactly one branch runs. For example, if the shown year is the
     * current year but not the start year, the previous arrow shows and the next arrow hides; if
     * it is both, both arrows hide.
     */
    private void isCurrTime() {
//        1.获取当前年
        String currentYear = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));
//           显示的年份
        String timeYear = mTvSelDate.getText().toString().trim();
        //选择的年份
        int yearSel= Integer.parseInt(StringUtil.getTime(timeYear,"yyyy"));
        // The start year is parsed through the same helper as the selected year, so the two ints
        // compare like for like.
        int yearStart= Integer.parseInt(StringUtil.getTime("2019","yyyy"));
        if (timeYear.equals(currentYear)&&yearSel==yearStart){
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }
        if (!timeYear.equals(currentYear)&&yearSel==yearStart){
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }

        if (!timeYear.equals(currentYear)&&yearSel!=yearStart){
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        if (timeYear.equals(currentYear)&&yearSel!=yearStart){
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }

    }
    @Override
    public void initView(View view) {
        mRl1 = view.findViewById(R.id.rl1);
        mCl1 = view.findViewById(R.id.cl1);
        mTvPreviousPage = view.findViewById(R.id.tv_previous_page);
        mTvNextPage = view.findViewById(R.id.tv_next_page);
        mTvSelDate = view.findViewById(R.id.tv_sel_date);
        mTxtCount = view.findViewById(R.id.txt_count);
        mTvCount = view.findViewById(R.id.tv_count);
        mLl1 = view.findViewById(R.id.ll1);
        mEtSearchXztjGz = view.findViewById(R.id.et_search_xztj_gz);
        mV2 = view.findViewById(R.id.v2);
        mT1 = view.findViewById(R.id.t1);
        mV3 = view.findViewById(R.id.v3);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvList = view.findViewById(R.id.rv_list);
        mRlQueShengYe = view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = view.findViewById(R.id.tv_zanwu);
        mImgZanwu = view.findViewById(R.id.img_zanwu);
        initListener();
    }
    /**
     * Only these three views use the fragment's onClick; the empty-state view and the search box
     * get their own listeners in initData and search.
     */
    private void initListener() {
        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);

    }
    @Override
    public void initData() {
        // Read before any request can be made, since getData sends it with every call.
        organId = SharePreferencesUtil.getString(getActivity(),"organ_id");
        // getData calls into prsenter, so it must be created before any of the request paths set
        // up below can fire.
        prsenter=new XztjgzPresenter(this);
         initDatePick();
//        监听键盘回车按钮
        search();


        // The empty-state view doubles as a retry button that reloads page 1 for the shown year
        // and the current keyword.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //                防重复点击
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return;
                    }
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mTvPreviousPage.setText("< 上一年");
        mTvNextPage.setText("下一年 >");
        mTxtCount.setText("本年盖章申请次数");
        mEtSearchXztjGz.setHint("请输入关键词");


        // The adapter and the refresh listener are attached after the layout manager, so the list
        // is ready when the first response arrives.
        gaizhangAdapter();
        refresh();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The year comes from the displayed text, so the arrows and the picker only need to update
        // mTvSelDate before calling here.
        String year = StringUtil.getTime(mTvSelDate.getText().toString(),"yyyy");
        // searchName persists across year changes and paging, so a keyword stays applied until a
        // new search replaces it.
        prsenter.PostgzSearch(organId, year, page+"", "3", searchName);
    }

    /**
     * 盖章申请
     */
    private void gaizhangAdapter() {
        // A detail click passes the record id, tagged "gztj", on to the detail screen.
        mXztjgzsqAdapter = new XztjgzsqAdapter(this, new XztjgzsqAdapter.OnItemListener() {
            @Override
            public void onDetailClick(String id) {
                GaiZhangInfoActivity.startIntent(getActivity(), "", id, "gztj");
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
        // The first resume shows the current year and loads page 1. Once a load has been sent,
        // later resumes keep the shown year and its loaded results.
        String currentYear = currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));
        mTvSelDate.setText(currentYear);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // Page 1 is requested so the reply fills the list instead of appending to it.
        page = 1;
        getData();
        dataLoaded = true;
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePick() {
        // Seeds the shown year before onResume runs its own first load with the same value.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));
        mTvSelDate.setText(currentDate);

        /*
         * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         */
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker; it uses the same start year as isCurrTime, so the previous
        // arrow hides exactly at the earliest year the picker offers.
        startDate.set(2019, 0, 1);

        Calendar endDate = Calendar.getInstance();

        // The whole year string is parsed, so the range ends on the first day of the current year;
        // with only the year column shown, the current year can still be chosen.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.length())), 0, 1);

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Picking a year reloads page 1 but does not call isCurrTime here; the arrows are
                // updated when the response reaches PostgzSearchSuccess.
                currentDate = TimeUtils.dateToString(date, "yyyy");
                mTvSelDate.setText(currentDate);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                page = 1;
                getData();
            }
        }).setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(7)
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .build();
    }

    private void refresh() {
        // Lets the footer sit right under the last row once no more data is flagged.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is sent after a 500 ms delay, and the refresh header is closed right
                // after, whether or not the network check passed, so an offline pull does not
                // leave the spinner running.
                refreshlayout.getLayout().postDelayed(new Runnable() {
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Incremented before the request. If the reply is empty,
                            // PostgzSearchSuccess steps it back: page 2 returning 0 rows sets page
                            // back to 1, and the next load-more asks for page 2 again.
                            page++;
                            getData();
                        }
                        // Closed right after sending, as with refresh; PostgzSearchSuccess may
                        // then mark no more data.
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * 搜索方法
     */
    private void search() {
//        监听键盘回车按钮
        mEtSearchXztjGz.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; returning false leaves
                // other actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.HideKeyboard(mEtSearchXztjGz);
                    // The trimmed text passes through checkStringBlank before it becomes the
                    // stored keyword used by all later queries.
                    searchName = StringUtil.checkStringBlank(mEtSearchXztjGz.getText().toString().trim());

                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                        return true;
                    }
                    showProgress();
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            选择年份
            case R.id.tv_sel_date:
                Utils.HideKeyboard(mEtSearchXztjGz);
                // The picker always opens on today's date rather than on the shown year.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;

//            上一年
            case R.id.tv_previous_page:
                // The new year is derived from the displayed text and written back before
                // isCurrTime runs, because isCurrTime reads it from the view.
                currentDate = TimeUtil.upDonwYear(mTvSelDate.getText().toString(), "back");
                mTvSelDate.setText(currentDate);
                // The arrows are updated even when the request below is skipped because the device
                // is offline.
                isCurrTime();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                page = 1;
                getData();
                break;
//            下一年
            case R.id.tv_next_page:
                currentDate = TimeUtil.upDonwYear(mTvSelDate.getText().toString(), "next");
                mTvSelDate.setText(currentDate);
                isCurrTime();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void PostgzSearchSuccess(XztjgzsqModel xztjgzsqModel) {
        //取出集合
        dataBeanYcs = xztjgzsqModel.getData().getList();
        // The count shown comes from the response total, not from the number of rows loaded.
        mTvCount.setText(StringUtil.checkStringBlank(xztjgzsqModel.getData().getCounts()));
        // The arrows are updated after a successful load and when an arrow changes the year.
        isCurrTime();
        // A null list skips all list and footer updates, but the progress indicator is still
        // hidden below.
        if (dataBeanYcs != null) {
//                    当前页面
            if (page == 1) {
                mXztjgzsqAdapter.newsItems(dataBeanYcs);
                mRefreshLayout.finishRefresh();

                // An empty first page reveals the empty-state view, which also acts as the retry
                // button.
                if (dataBeanYcs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // Clears any earlier no-more-data flag so a later non-empty first page starts
                    // with paging open.
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // A first page of 10 or more rows turns load-more back on. Fewer rows mark
                    // that no more data exists.
                    if (dataBeanYcs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
//                        判断集合是否为空
                if (dataBeanYcs.size() > 0) {
                    mXztjgzsqAdapter.addItems(dataBeanYcs);
                    mRefreshLayout.finishLoadMore();
                    // For example, page 3 returning 4 rows appends them and marks the end, while
                    // 10 rows leave load-more open.
                    if (dataBeanYcs.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // Steps back so page names the last page that held rows.
                    page--;
                }
            }
        }
        // Runs for every reply, including one whose list is null.
        hideProgress();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_xztj_gz;
    }

}
