/*
 * Shows one day of administrative request records (leave, outing, vehicle or fuel, picked by a
 * type code from the arguments) as a paged, searchable list with day-by-day navigation. The date
 * shown in the date text view drives every request: the picker, the previous/next buttons, the
 * search box, pull-to-refresh, load-more and the first resume all set that text or `page`, then
 * call getData, which sends exactly one presenter call for the current type. The presenter answers
 * through one of the four Post*SearchSuccess callbacks, which replace or append adapter items by
 * `page` and update the footer, empty view and arrow buttons. initView must run before initData,
 * because initData wires listeners onto the views it looks up.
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
import androidx.core.content.ContextCompat;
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
import java.util.Objects;

/*
 * 行 政 统 计 之 当 天 数 据 统 计
 * */
public class XztjriFragment extends BaseFragment<XztjContract.XztjPresenter> implements XztjContract.XztjView<XztjContract.XztjPresenter>, View.OnClickListener {

    /**
     * Log tag used by the lifecycle and date-picker debug output.
     */
    private static final String TAG = "XztjriFragment";

    /**
     * `type` is the list-type code from the arguments and selects adapter, labels and request. It
     * stays empty when no arguments are given, so no request is sent. `selDate` is the optional
     * start date, read once in onResume and then cleared.
     */
    private String type = "", selDate = "";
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

    /**
     * Date picker built once in initDatePick; onClick reuses it for every later selection.
     */
    TimePickerView pvTime;
    /**
     * Last date chosen by picker, arrows or onResume. Requests read the date text view instead, so
     * this field only mirrors what is shown.
     */
    private String currentDate = "";
    /**
     * Search text from the last IME search action. It stays in force for later date changes,
     * refreshes and page loads until the user searches again.
     */
    private String searchName = "";
    private String organId = "";
    private XztjwcsqAdapter mXztjwcsqAdapter;
    /**
     * 1-based page index sent with each request. Value 1 means the reply replaces the list; any
     * higher value means it is appended.
     */
    private int page = 1;
    private XztjycsqAdapter mXztjycsqAdapter;
    private XztjqjsqAdapter mXztjqjsqAdapter;
    private XztjjysqAdapter mXztjjysqAdapter;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    /**
     * Hold the most recent page returned for each type; they are overwritten on every reply, not
     * accumulated.
     */
    List<XztjwcsqModel.DataBean.ListBean> dataBeanWcs;
    List<XztjycsqModel.DataBean.ListBean> dataBeanYcs;
    List<XztjqjsqModel.DataBean.ListBean> dataBeanQjs;
    List<XztjjysqModel.DataBean.ListBean> dataBeanJys;

    private int position = 0;
    /**
     * Set once onResume has sent its first load, so later resumes keep the current date and list.
     */
    private boolean dataLoaded = false;

    /**
     * Packs the type code and optional date under the same keys that onCreate reads back.
     */
    public static XztjriFragment newInstance(String type, String selDate) {
        XztjriFragment xztjriFragment = new XztjriFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xingzhengtongji", type);
        bundle.putString("xztj_sel_date", selDate);
        xztjriFragment.setArguments(bundle);
        return xztjriFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        // Without arguments, `type` and `selDate` keep their empty defaults.
        if (getArguments() != null) {
            type = getArguments().getString("xingzhengtongji");
            selDate = getArguments().getString("xztj_sel_date");
            Log.e(TAG, "onCreate: "+selDate );
        }
    }

    @Override
    public void initView(View view) {
        mCl1 =  view.findViewById(R.id.cl1);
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

        // Only the date and arrow views get this fragment as click listener. The retry view and
        // search box are wired later in initData.
        initListener();

    }

    private void initListener() {
        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Organisation id from preferences, sent with every request in getData.
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        //请求数据
        prsenter = new XztjPresenter(this);

        // The picker must exist before the date text is used. It also fills the date text with
        // today so the first request has a date.
        initDatePick();
        search();

        //重新加载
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

        // The leave type ("qjtj") gets only this layout manager. The other types also get fixed
        // size, an item animator and a 10dp divider in the colour below.
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!type.equals("qjtj")) {
            mRvList.setHasFixedSize(true);
            mRvList.setItemAnimator(new DefaultItemAnimator());
            mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10),
                    ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.cl_F5F5F5)));
        }

        mTvPreviousPage.setText("< 上一日");
        mTvNextPage.setText("下一日 >");

        //添充 类型
        if (type.equals("qjtj")) {
            mTxtCount.setText("本日请假申请次数");
            mEtSearchXztj.setHint("搜索请假人员");
            leaveAdapter();
        } else if (type.equals("wctj")) {
            mTxtCount.setText("本日外出申请次数");
            mEtSearchXztj.setHint("搜索外出人员");
            waichuAdapter();
        } else if (type.equals("yctj")) {
            mTxtCount.setText("本日用车申请次数");
            mEtSearchXztj.setHint("搜索用车人员、车辆");
            yonghceAdapter();
        } else if (type.equals("jytj")) {
            mTxtCount.setText("本日加油申请次数");
            mEtSearchXztj.setHint("搜索申请人员");
            jiayouAdapter();
        }

        // Pull and load-more listeners are wired last, after the adapter is set.
        refresh();

    }


    //请求数据
    private void getData() {
        //添充 类型
        String time = StringUtil.getTime(mTvSelDate.getText().toString(), "yyyy-MM-dd");
        if (type.equals("wctj")) {
            prsenter.PostwcSearch(organId, time, page + "", "1", searchName);
        }

        if (type.equals("yctj")) {
            prsenter.PostycSearch(organId, time, page + "", "1", searchName);
        }

        if (type.equals("qjtj")) {
            prsenter.PostqjSearch(organId, time, page + "", "1", searchName);
        }
        if (type.equals("jytj")) {
            prsenter.PostjySearch(organId, time, page + "", "1", searchName);
        }

    }

    //加油Adapter
    private void jiayouAdapter() {
        // Tapping a fuel item opens its detail screen with the item id the adapter passes back.
        mXztjjysqAdapter = new XztjjysqAdapter(this, new XztjjysqAdapter.OnItemDetailListener() {
            @Override
            public void onItemDetailClick(String id) {
                startActivity(JiayouInfotjActivity.startIntent(getActivity(), id));
            }
        });
        mRvList.setAdapter(mXztjjysqAdapter);
    }


    //用车申请Adapter
    private void yonghceAdapter() {
        mXztjycsqAdapter = new XztjycsqAdapter(this);
        mRvList.setAdapter(mXztjycsqAdapter);

    }

    //外出申请Adapter
    private void waichuAdapter() {
        mXztjwcsqAdapter = new XztjwcsqAdapter(this);
        mRvList.setAdapter(mXztjwcsqAdapter);
    }

    //请假申请
    private void leaveAdapter() {
        // Tapping a leave item stores the row position on the fragment and opens the leave detail
        // screen with the record's qingjia id and the "xztj" source tag.
        mXztjqjsqAdapter = new XztjqjsqAdapter(this, new XztjqjsqAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(XztjqjsqModel.DataBean.ListBean bean, int position) {
                XztjriFragment.this.position = position;
                //跳转详情
                LeaveRecordDetailsActivity.startIntent(getActivity(), "", bean.getQingjia_id(), "xztj");
            }
        });
        mRvList.setAdapter(mXztjqjsqAdapter);
    }

    //初始化日期时间选择器
    private void initDatePick() {

        // The date text starts as today in yyyy-MM-dd form; onResume later overwrites it with the
        // passed date when one was given.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        mTvSelDate.setText(currentDate);

        Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the selectable range. Calendar months are zero-based, so 0 is
        // January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Upper bound is today, cut out of the yyyy-MM-dd string: characters 0-3 give the year,
        // 5-6 the month (minus 1 for Calendar's zero-based month) and 8-9 the day. Future dates
        // cannot be picked.
        endDate.set(Integer.parseInt(currentDate.substring(0, currentDate.indexOf("-"))), Integer.parseInt(currentDate.substring(5, currentDate.lastIndexOf("-"))) - 1, Integer.parseInt(currentDate.substring(8, currentDate.length())));

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect: " + date);
                // A confirmed pick replaces the shown date and reloads page 1. The arrow
                // visibility is updated only when the reply arrives, through isCurrTime.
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

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(7)
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(true) //是否显示标签
                .build();

    }

    private void refresh() {
        //app下拉刷新集成
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 500 ms delay runs on the layout's handler. finishRefresh is called whether
                // or not a request was sent, so the header never stays spinning when offline; no
                // progress dialog is shown for pulls.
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
                            // The page is advanced before requesting. If the reply turns out
                            // empty, the success handler steps it back, so the next load-more asks
                            // for the same page again.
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
        //搜索
        mEtSearchXztj.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed. Other actions return false
                // so the default editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.HideKeyboard(mEtSearchXztj);
                    // The trimmed text is normalised by checkStringBlank and kept in `searchName`
                    // for every later request.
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

    // 切换日期
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three buttons share one isFastClick gate, so a second tap within its window is
        // dropped.
        if (Utils.isFastClick()) {
            if (id == R.id.tv_sel_date) {//选择当前日期
                Utils.HideKeyboard(mEtSearchXztj);
                // The picker always opens on today, not on the date currently shown.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            } else if (id == R.id.tv_previous_page) { //上一日-更换日期重新请求接口
                // Moves the shown date back one day in yyyy-MM-dd form. isCurrTime is run at once
                // so the arrows update before the reply arrives.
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
            } else if (id == R.id.tv_next_page) {
                // Same as the previous-day branch, but with "next" to move the shown date forward
                // one day.
                currentDate = TimeUtil.upDonwDay(mTvSelDate.getText().toString(), "next", "yyyy-MM-dd");
                mTvSelDate.setText(currentDate);//下一日-更换日期重新请求接口
                isCurrTime();
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    getData();
                }
            }
        }
    }

    @Override
    public void PostwcSearchSuccess(XztjwcsqModel xztjwcsqModel) {
        // All four success handlers follow the same pattern. On page 1 they replace the items; an
        // empty list shows the retry view and clears no-more-data. Ten or more rows leave
        // load-more open, fewer close it. On later pages, rows are appended, and fewer than 10
        // rows closes the footer. An empty page closes it and decrements `page`.
        dataBeanWcs = xztjwcsqModel.getData().getList();
        // The day's total comes from the reply's counts field, not from the list size, so it
        // covers all pages.
        mTvCount.setText(StringUtil.checkStringBlank(xztjwcsqModel.getData().getCounts()));

        isCurrTime();

        // A null list leaves the adapter and footer as they were, but the progress dialog is still
        // hidden below.
        if (null != dataBeanWcs) {
            if (page == 1) {
                mXztjwcsqAdapter.newsItems(dataBeanWcs);
                mRefreshLayout.finishRefresh();
                if (dataBeanWcs.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // Ten is treated as the full page size: a page 1 reply of exactly 10 rows
                    // keeps load-more enabled, and an empty next page then ends it.
                    if (dataBeanWcs.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (dataBeanWcs.size() > 0) {
                    mXztjwcsqAdapter.addItems(dataBeanWcs);
                    mRefreshLayout.finishLoadMore();
                    if (dataBeanWcs.size() < 10) mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    // Undoes the increment from onLoadMore, so `page` again points at the last
                    // page that held rows.
                    page -= 1;
                }
            }
        }
        hideProgress();
    }

    /**
     * Sets arrow visibility from two checks: whether the shown date equals today, and whether its
     * StringUtil.getTime value equals that of the fixed start date. The four branches cover every
     * combination. At the start date the previous arrow hides, on today the next arrow hides, and
     * when both hold both hide.
     */
    private void isCurrTime() {
        String currTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String tvTime = mTvSelDate.getText().toString().trim();
        String tvTimeYear = StringUtil.getTime(tvTime, "yyyy-MM-dd");
        String initTime = StringUtil.getTime("2019-01-01", "yyyy-MM-dd");//项目时间
        // Both values are parsed as int, so getTime must return a numeric string for these two
        // dates.
        int tvT = Integer.parseInt(tvTimeYear);
        int inT = Integer.parseInt(initTime);
        if (tvTime.equals(currTime) && tvT == inT) {//隐藏
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }

        if (!tvTime.equals(currTime) && tvT == inT) {//显示下一日隐藏上一日
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }

        if (!tvTime.equals(currTime) && tvT != inT) {//显示
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }

        if (tvTime.equals(currTime) && tvT != inT) {//显示上一日隐藏下一日
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void PostycSearchSuccess(XztjycsqModel xztjycsqModel) {
        // Vehicle-request reply; same page handling as the outing handler above, on its own
        // adapter and list.
        dataBeanYcs = xztjycsqModel.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(xztjycsqModel.getData().getCounts()));
        isCurrTime();
        if (null != dataBeanYcs) {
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
                    if (dataBeanYcs.size() < 10) mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page -= 1;
                }
            }
        }
        hideProgress();
    }

    @Override
    public void PostqjSearchSuccess(XztjqjsqModel xztjqjsqModel) {
        // Here isCurrTime runs before the list is read, unlike the outing and vehicle handlers; it
        // reads only the date text, so the order does not change the result.
        isCurrTime();

        dataBeanQjs = xztjqjsqModel.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(xztjqjsqModel.getData().getCounts()));

        if (null != dataBeanQjs) {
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
                    if (dataBeanQjs.size() < 10) mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page -= 1;
                }
            }
        }
        hideProgress();
    }

    @Override
    public void PostjySearchSuccess(XztjjysqModel xztjqjsqModel) {

        isCurrTime();
        // The parameter carries the fuel model despite its name; its list and count feed the fuel
        // adapter.
        dataBeanJys = xztjqjsqModel.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(xztjqjsqModel.getData().getCounts()));

        if (null != dataBeanJys) {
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
                    if (dataBeanJys.size() < 10) mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page -= 1;
                }
            }
        }
        hideProgress();
    }


    @Override
    public int getLayoutId() {
        // Layout holding the views looked up in initView.
        return R.layout.fragment_xztj;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes return here, so coming back from a detail screen keeps the current date,
        // search, page and rows.
        if (dataLoaded) {
            return;
        }
        // The date passed in newInstance is used on the first resume only and then cleared. Once
        // a load has been sent, later resumes keep the shown date and its loaded results.
        if (null != selDate && !selDate.equals("")) {
            currentDate = selDate;
            selDate = "";
        } else {
            // No date was passed, so the list opens on today.
            currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        }
        mTvSelDate.setText(currentDate);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
            // The flag is set only when a request was actually sent, so a resume while offline
            // tries again on the next resume.
            dataLoaded = true;
        }
    }
}
