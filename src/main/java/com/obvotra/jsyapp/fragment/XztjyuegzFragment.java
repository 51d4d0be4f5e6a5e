/*
 * Shows, one month at a time, the stamp applications of the organisation whose id is read from
 * shared preferences, as a paged list with a monthly count and a keyword filter. Each way of
 * choosing what to show calls getData with page reset to 1: the month picker, the previous and
 * next arrows, the keyboard search action, pull-to-refresh, the empty-view tap and the first
 * resume. getData sends the shown month label, page, keyword and organ id to the presenter.
 * Load-more instead raises page. PostgzSearchSuccess replaces or appends adapter rows depending on
 * page and sets the refresh footer from the row count. A request is skipped with a toast whenever
 * NetUtils reports no connection.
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

public class XztjyuegzFragment extends BaseFragment<XztjgzContract.XztjgzPresenter> implements
        XztjgzContract.XztjgzView<XztjgzContract.XztjgzPresenter>, View.OnClickListener {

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
     * Shown month as yyyy-MM, also written into mTvSelDate; getData and isCurrTime read the label,
     * not this field.
     */
    private String currentDate = "";
    /**
     * Keyword set only by the search action and kept across month changes and paging; empty until
     * a search is made.
     */
    private String searchName = "";
    private String organId = "";
    TimePickerView pvTime;
    /**
     * 1-based page of the last request; load-more raises it before sending, and
     * PostgzSearchSuccess lowers it back when a later page comes back empty.
     */
    private int page = 1;
    private int position = 0;
    private boolean dataLoaded = false;

    public static XztjyuegzFragment newInstance() {
        Bundle args = new Bundle();
        XztjyuegzFragment fragment = new XztjyuegzFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    /**
     * Sets arrow visibility from two tests: whether the label equals the current month in the same
     * format, and whether StringUtil.getTime gives the label the same int as the lower bound
     * 2019-01. The four ifs cover each pair of outcomes exactly once, so the previous arrow hides
     * only at that lower bound, the next arrow only at the current month, and both hide when the
     * two coincide.
     */
    private void isCurrTime() {
        String nowTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        String selectTime = mTvSelDate.getText().toString().trim();
        int nowYear = Integer.parseInt(StringUtil.getTime(selectTime, "yyyy-MM"));
        int startYear = Integer.parseInt(StringUtil.getTime("2019-01", "yyyy-MM"));
        if (selectTime.equals(nowTime) && nowYear == startYear) {//选择的是当前月份,且当前月份起始时间
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }
        if (!selectTime.equals(nowTime) && nowYear == startYear) {//选择的不是当前月份，且当前月份起始时间
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }

        if (!selectTime.equals(nowTime) && nowYear != startYear) {//选择的不是当前月份，且不是起始时间
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }

        if (selectTime.equals(nowTime) && nowYear != startYear) {//选择的是当前月份，且不是起始时间
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }

    }


    @Override
    public void initView(View view) {

        mRl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        mCl1 = (ConstraintLayout) view.findViewById(R.id.cl1);
        mTvPreviousPage = (TextView) view.findViewById(R.id.tv_previous_page);
        mTvNextPage = (TextView) view.findViewById(R.id.tv_next_page);
        mTvSelDate = (TextView) view.findViewById(R.id.tv_sel_date);
        mTxtCount = (TextView) view.findViewById(R.id.txt_count);
        mTvCount = (TextView) view.findViewById(R.id.tv_count);
        mLl1 = (LinearLayout) view.findViewById(R.id.ll1);
        mEtSearchXztjGz = (EditText) view.findViewById(R.id.et_search_xztj_gz);
        mV2 = view.findViewById(R.id.v2);
        mT1 = (LinearLayout) view.findViewById(R.id.t1);
        mV3 = view.findViewById(R.id.v3);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);
        initListener();

    }

    /**
     * All three views go to onClick, which switches on the view id.
     */
    private void initListener() {

        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Read once here; every later request reuses this value.
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        // getData calls through prsenter, so it must be set before any load is sent.
        prsenter = new XztjgzPresenter(this);
        initDatePick();
        search();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only when Utils.isFastClick returns true; other taps are dropped.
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
        mTvPreviousPage.setText("< " + "上一月");
        mTvNextPage.setText("下一月 >");
        mTxtCount.setText("本月盖章申请次数");
        mEtSearchXztjGz.setHint("请输入关键词");
        gaizhangAdapter();
        refresh();
    }

    /**
     * Sends what mTvSelDate shows, passed through StringUtil.getTime, together with page as a
     * string and the keyword last stored by the search action.
     */
    private void getData() {
        String time = StringUtil.getTime(mTvSelDate.getText().toString(), "yyyy-MM");
        prsenter.PostgzSearch(organId, time, page + "", "2", searchName);

    }

    /**
     * 显示月份列表adapter
     */
    private XztjgzsqAdapter mXztjgzsqAdapter;

    private void gaizhangAdapter() {
        // Tapping a row opens GaiZhangInfoActivity with an empty first argument, that row's id and
        // the "gztj" tag.
        mXztjgzsqAdapter = new XztjgzsqAdapter(this, new XztjgzsqAdapter.OnItemListener() {
            @Override
            public void onDetailClick(String itemId) {
                // 盖章详情
                GaiZhangInfoActivity.startIntent(getActivity(), "", itemId, "gztj");
            }
        });
        mRvList.setAdapter(mXztjgzsqAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // dataLoaded is set only after a request was really sent, so a resume while offline shows
        // the toast and tries again on the next resume.
        if (dataLoaded) {
            return;
        }
        // The first resume shows the current month and loads page 1. Once a load has been sent,
        // later resumes keep the shown month and its loaded results.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvSelDate.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
            dataLoaded = true;
        }


    }

    /**
     * Builds a year-and-month picker whose range runs from the set(2019, 0, 1) start to the first
     * day of the current month, and sets the label to the current month.
     */
    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        mTvSelDate.setText(currentDate);

        //时间选择器
        //设置默认可以选择的时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The year is the text before the first dash and the month is everything from index 5, so
        // the MM part "07" parses to 7 and becomes Calendar month 6 below; both rely on a
        // four-digit year and a one-character separator.
        int currentDateYear = Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-")));
        int currentDateMonth = Integer.parseInt(currentDate.substring(5, currentDate.length()));
        endDate.set(currentDateYear, currentDateMonth- 1, 1);

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvSelDate.setText(currentDate);
                // The label changes before the connection check, so offline it shows the picked
                // month while the list keeps its earlier rows; the arrows are recomputed when the
                // reply arrives.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)//是否循环滚动,true为循环滚动，false为非循环滚动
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
     * Both gestures wait 500 ms before acting, and each ends its own animation right after,
     * whether a request went out or not, so an offline pull does not leave the spinner running.
     */
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                            // Raising page before the request is how PostgzSearchSuccess tells an
                            // append from a replacement; an empty reply rolls it back.
                            page += 1;
                            getData();
                        }
                        mRefreshLayout.finishLoadMore();

                    }
                }, 500);

            }
        });

    }

    /**
     * Only the keyboard's search action is consumed: it stores the trimmed keyword via
     * StringUtil.checkStringBlank and reloads page 1. Other actions return false so the EditText
     * handles them as usual.
     */
    private void search() {
        mEtSearchXztjGz.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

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
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Rows of the most recent response only, not the full list the adapter holds.
     */
    List<XztjgzsqModel.DataBean.ListBean> dataBeanYcs;

    @Override
    public void PostgzSearchSuccess(XztjgzsqModel model) {
        dataBeanYcs = model.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(model.getData().getCounts()));
        // Arrow visibility is recomputed when a response arrives. The arrow buttons also recompute
        // it as soon as they change the month.
        isCurrTime();
        if (dataBeanYcs != null) {
            if (page == 1) {
                mXztjgzsqAdapter.newsItems(dataBeanYcs);
                mRefreshLayout.finishRefresh();
                if (dataBeanYcs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    // Clears any no-more-data flag left over from an earlier month or keyword.
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeanYcs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {//不是第一次加载
                if (dataBeanYcs.size() > 0) {
                    mXztjgzsqAdapter.addItems(dataBeanYcs);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeanYcs.size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }

                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    page--;
                }

            }

        }
        hideProgress();
    }


    @Override
    public void onClick(View v) {
        // The date label opens the picker preset to today rather than to the shown month; pvTime
        // must already have been built by initDatePick.
        switch (v.getId()) {
            case R.id.tv_sel_date://选择时间
                Utils.HideKeyboard(mEtSearchXztjGz);
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_previous_page://上一月
                // upDonwMonth gets the label, a direction word and the separator. isCurrTime runs
                // at once, so the arrows match the new month before any reply; the label moves
                // even when offline.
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
            case R.id.tv_next_page://下一月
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xztj_gz;
    }

}
