/*
 * Shows one year of records of a single kind, chosen by the "xingzhengtongji" argument as "qjtj",
 * "wctj", "yctj" or "jytj", in a paged RecyclerView with pull-to-refresh, load-more and a search
 * box. The shown year is the title text of mTvSelDate. It is set from the current year on the
 * first resume, from the year picker, or from the previous/next year buttons. Each of these resets
 * page to 1 and calls getData, which sends year, page, organ id and search text to the matching
 * XztjPresenter method. The presenter answers through the matching Post...SearchSuccess callback,
 * which replaces or appends rows, updates the count and year buttons, and sets the no-more-data
 * state; initData relies on the views found in initView.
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
 * 行政统计-按年
 */
public class XztjnianFragment extends BaseFragment<XztjContract.XztjPresenter> implements XztjContract.XztjView<XztjContract.XztjPresenter>, View.OnClickListener {

    /**
     * Read in onCreate and compared in initData and getData. It must be set through newInstance,
     * because initData calls type.equals on it. A value outside the four known strings leaves the
     * list without an adapter, and getData then sends no request.
     */
    private String type;                //跳转类型
    private String currentDate = "";    //当前日期
    /**
     * Last text submitted from the search box. It is sent with every later request, including
     * refresh and load-more, until a new search replaces it.
     */
    private String searchName = "";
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
     * Loaded once in initData from the "organ_id" preference and sent with every request.
     */
    private String organId = "";    //机构ID
    /**
     * Page number starting at 1. Each new query resets it to 1 and load-more increments it. The
     * success callbacks read this field when the reply arrives, not the value that was sent.
     */
    private int page = 1;           //页数
    /**
     * Only the adapter that matches type is created in initData; the other three stay null.
     */
    private XztjwcsqAdapter mXztjwcsqAdapter;
    private XztjycsqAdapter mXztjycsqAdapter;
    private XztjqjsqAdapter mXztjqjsqAdapter;
    private XztjjysqAdapter mXztjjysqAdapter;
    /**
     * Hold the rows of the most recent reply for each kind, read only inside the matching success
     * callback.
     */
    List<XztjwcsqModel.DataBean.ListBean> dataBeans;
    List<XztjycsqModel.DataBean.ListBean> dataBeanYcs;
    List<XztjqjsqModel.DataBean.ListBean> dataBeanQjs;
    List<XztjjysqModel.DataBean.ListBean> dataBeanJys;
    /**
     * Set from the leave adapter's item click just before the detail screen opens.
     */
    private int position = 0; // 点击的请假条目位置
    /**
     * Stays false while onResume finds no network, so the next resume tries the first load again.
     */
    private boolean dataLoaded = false;

    /**
     * The parameter is stored under "xingzhengtongji" and read back into type in onCreate.
     */
    public static XztjnianFragment newInstance(String parameter) {
        XztjnianFragment fragment = new XztjnianFragment();
        Bundle args = new Bundle();
        args.putString("xingzhengtongji", parameter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("xingzhengtongji");
        }
    }


    /**
     * Only looks up views and wires the date and year buttons; adapters, search and refresh are
     * set up later in initData.
     */
    @Override
    public void initView(View view) {

        mCl1 = (ConstraintLayout) view.findViewById(R.id.cl1);
        mTvPreviousPage = (TextView) view.findViewById(R.id.tv_previous_page);
        mTvNextPage = (TextView) view.findViewById(R.id.tv_next_page);
        mTvSelDate = (TextView) view.findViewById(R.id.tv_sel_date);
        mTxtCount = (TextView) view.findViewById(R.id.txt_count);
        mTvCount = (TextView) view.findViewById(R.id.tv_count);
        mV1 = view.findViewById(R.id.v1);
        mLl1 = (LinearLayout) view.findViewById(R.id.ll1);
        mEtSearchXztj = (EditText) view.findViewById(R.id.et_search_xztj);
        mV2 = view.findViewById(R.id.v2);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);

        initListener();
    }

    private void initListener() {
        mTvSelDate.setOnClickListener(this);
        mTvPreviousPage.setOnClickListener(this);
        mTvNextPage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loaded before any request can be built, since getData sends it each time.
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        // The presenter must exist before the empty view, picker or search can call getData.
        prsenter = new XztjPresenter(this);//注册
        initDatePick();     //时间选择器
        search();           //搜索
        // The empty-state view also acts as a retry: tapping it reloads page 1 for the shown year
        // and current search text. Utils.isFastClick drops repeated taps.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件过滤
                if (Utils.isFastClick()) {
                    //判断是否有网
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        //访问接口
                        showProgress();
                        page = 1;
                        getData();//查询接口
                    }
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider, animator and fixed size are applied to every list type except the leave
        // list.
        if (!type.equals("qjtj")) { //判断跳转类型
            mRvList.setHasFixedSize(true);              //设置recyclerview为固定大小
            mRvList.setItemAnimator(new DefaultItemAnimator());
            mRvList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10f), getResources().getColor(R.color.cl_F5F5F5)));
        }
        mTvPreviousPage.setText("< 上一年");
        mTvNextPage.setText("下一年 >");
        // At most one branch runs. It sets the count label, the search hint and the adapter for
        // the chosen kind.
        if (type.equals("qjtj")) { //判断跳转类型
            mTxtCount.setText("本年请假申请次数");
            mEtSearchXztj.setHint("搜索请假人员");
            leaveAdapter();     //请假
        } else if (type.equals("wctj")) {
            mTxtCount.setText("本年外出申请次数");
            mEtSearchXztj.setHint("搜索外出人员");
            waichuAdapter();    //外出
        } else if (type.equals("yctj")) {
            mTxtCount.setText("本年用车申请次数");
            mEtSearchXztj.setHint("搜索用车人员、车辆");
            yonghceAdapter();   //用车
        } else if (type.equals("jytj")) {
            mTxtCount.setText("本年加油申请次数");
            mEtSearchXztj.setHint("搜索申请人员");
            jiayouAdapter();    //加油
        }
        // Called after the adapter is attached, so refresh and load-more work on the list that is
        // now set.
        refresh();              //刷新
    }

    /**
     * Builds the year by passing the title text through StringUtil.getTime with "yyyy". Page is
     * sent as a string together with the fixed "3", organId and searchName. The four ifs test
     * distinct strings, so at most one request goes out. The reply comes back later through one of
     * the success callbacks.
     */
    private void getData() {
        String srcDate = mTvSelDate.getText().toString();
        String seldata = StringUtil.getTime(srcDate, "yyyy");            //当前日期
        //判断跳转类型====>调用接口
        if (type.equals("wctj")) {
            prsenter.PostwcSearch(organId, seldata, page + "", "3", searchName);
        }
        if (type.equals("yctj")) {
            prsenter.PostycSearch(organId, seldata, page + "", "3", searchName);
        }
        if (type.equals("qjtj")) {
            prsenter.PostqjSearch(organId, seldata, page + "", "3", searchName);
        }
        if (type.equals("jytj")) {
            prsenter.PostjySearch(organId, seldata, page + "", "3", searchName);
        }
    }

    /**
     * Sets the year arrows from the title year. The next button is hidden when the title equals
     * the current year. The previous button is hidden when the parsed year equals the fixed
     * earliest year, which is also the picker's lower bound. For example, a title equal to the
     * current year but later than the earliest year shows previous and hides next. If both
     * conditions hold, both arrows are hidden.
     */
    private void isCurrTime() {
        String currentYear = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));       //以当前时间为准
        String currentTime = mTvSelDate.getText().toString().trim();        //页面标题
        int data = Integer.parseInt(StringUtil.getTime(currentTime, "yyyy"));
        int data2 = Integer.parseInt(StringUtil.getTime("2019", "yyyy"));
        //判断当前时间是今/2019年时
        if (currentTime.equals(currentYear) && data == data2) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.GONE);
        }
        //判断当前时间不等于今/2019年时
        if (!currentTime.equals(currentYear) && data == data2) {
            mTvPreviousPage.setVisibility(View.GONE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        //判断当前时间不等于今/2019年时
        if (!currentTime.equals(currentYear) && data != data2) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.VISIBLE);
        }
        //判断当前时间是今/2019年时
        if (currentTime.equals(currentYear) && data != data2) {
            mTvPreviousPage.setVisibility(View.VISIBLE);
            mTvNextPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) {
            return;
        }
        // The first resume shows the current year and loads page 1. Once a load has been sent,
        // later resumes keep the shown year and its loaded results.
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));       //以当前时间为准
        mTvSelDate.setText(currentDate);        //页面标题
        //判断有无网络
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            //访问接口
            page = 1;
            getData();//查询接口
            dataLoaded = true;
        }
    }

    /**
     * 初始化时间控件
     */
    TimePickerView pvTime;

    /**
     * Puts the current year in the title and builds a picker that offers years from the earliest
     * year up to the current one. The end bound is parsed from that same title text. The substring
     * covers the whole string, so a non-numeric year text would make parseInt throw here.
     */
    private void initDatePick() {
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy", Locale.getDefault()));       //以当前时间为准
        mTvSelDate.setText(currentDate);        //页面标题
        //可选范围：2019年至今年
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        {
            String substring = currentDate.substring(0, currentDate.length());
            int i = Integer.parseInt(substring);
            endDate.set(i, 0, 1);
        }

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currentDate = TimeUtils.dateToString(date, "yyyy");       //以当前时间为准
                mTvSelDate.setText(currentDate);        //页面标题
                //判断有无网络
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //访问接口
                    showProgress();
                    page = 1;
                    getData();//查询接口
                }
            }
        })
                //年月日时分秒 的显示与否，此处只显示年
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(7)//最多展示item个数
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .build();
    }


    /**
     * Fuel rows pass their id back through the listener, which opens JiayouInfotjActivity for that
     * id.
     */
    private void jiayouAdapter() {
        mXztjjysqAdapter = new XztjjysqAdapter(this, new XztjjysqAdapter.OnItemDetailListener() {
            @Override
            public void onItemDetailClick(String id) {
                //加油详情
                startActivity(JiayouInfotjActivity.startIntent(getActivity(), id));//加油信息页面
            }
        });
        mRvList.setAdapter(mXztjjysqAdapter);
    }

    /**
     * The vehicle list is given no item-click listener here.
     */
    private void yonghceAdapter() {
        mXztjycsqAdapter = new XztjycsqAdapter(this);
        mRvList.setAdapter(mXztjycsqAdapter);
    }

    private void waichuAdapter() {
        mXztjwcsqAdapter = new XztjwcsqAdapter(this);
        mRvList.setAdapter(mXztjwcsqAdapter);
    }

    /**
     * A leave row click stores its position, then opens LeaveRecordDetailsActivity with the row's
     * qingjia id, an empty first argument and "xztj".
     */
    private void leaveAdapter() {
        mXztjqjsqAdapter = new XztjqjsqAdapter(this, new XztjqjsqAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(XztjqjsqModel.DataBean.ListBean pos, int positon) {
                XztjnianFragment.this.position = positon;
                LeaveRecordDetailsActivity.startIntent(getActivity(), "", pos.getQingjia_id(), "xztj");
            }
        });
        mRvList.setAdapter(mXztjqjsqAdapter);
    }

    //刷新
    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        // Both actions run 500 ms later on the refresh layout's view. The refresh or load
        // indicator is finished right after the request is sent, and the success callbacks finish
        // it again when the reply arrives.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新的同时
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断有无网络
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            //访问接口
                            page = 0;
                            ++page;
                            getData();//查询接口
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            //翻页的同时
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断有无网络
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            //访问接口
                            ++page;
                            getData();//查询接口
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    //搜索
    private void search() {
        // Only the keyboard's search action is handled, and it returns true to consume the event.
        // Other actions return false so the EditText keeps its default behaviour. The text is
        // trimmed and passed through checkStringBlank before it becomes searchName.
        mEtSearchXztj.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.HideKeyboard(mEtSearchXztj);      //隐藏键盘
                    searchName = StringUtil.checkStringBlank(mEtSearchXztj.getText().toString().trim());
                    //判断有无网络
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        //访问接口
                        showProgress();
                        page = 1;
                        getData();//查询接口
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The picker is reset to today's date each time it opens, not to the year shown in the
            // title.
            case R.id.tv_sel_date:  //日期
                Utils.HideKeyboard(mEtSearchXztj);      //隐藏键盘
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_previous_page: //上一年
                // TimeUtil.upDonwYear with "back" moves the title year one step back. isCurrTime
                // runs at once so the arrows change before the reply arrives.
                String previousPageTime = mTvSelDate.getText().toString();
                currentDate = TimeUtil.upDonwYear(previousPageTime, "back");
                mTvSelDate.setText(currentDate);
                isCurrTime();
                //判断有无网络
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //访问接口
                    showProgress();
                    page = 1;
                    getData();//查询接口
                }
                break;
            case R.id.tv_next_page: //下一年
                // Uses "next" to move the title year forward, then does the same arrow update and
                // page-1 reload as the previous-year case.
                String nextPageTime = mTvSelDate.getText().toString();
                currentDate = TimeUtil.upDonwYear(nextPageTime, "next");
                mTvSelDate.setText(currentDate);
                isCurrTime();
                //判断有无网络
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //访问接口
                    showProgress();
                    page = 1;
                    getData();//查询接口
                }

                break;
        }
    }

    /**
     * Count text comes from the reply. When page is 1, the rows replace the list. An empty page
     * shows the empty view and resets no-more-data. At least 10 rows keep load-more on; fewer rows
     * mark no more, so 7 rows give setNoMoreData(true). On later pages, rows are appended and
     * fewer than 10 end paging. An empty later page ends paging and steps page back by one. A null
     * list changes only the count and the arrows.
     */
    @Override
    public void PostwcSearchSuccess(XztjwcsqModel bean) {
        dataBeans = bean.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(bean.getData().getCounts()));
        isCurrTime();
        if (dataBeans != null) {
            if (page == 1) {
                mXztjwcsqAdapter.newsItems(dataBeans);
                mRefreshLayout.finishRefresh();
                if (dataBeans.size() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (dataBeans.size() >= 10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            } else {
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
        hideProgress();
    }

    /**
     * Vehicle replies follow the same replace, append and no-more rules, with the same 10-row
     * threshold as the outing callback, applied to the vehicle adapter.
     */
    @Override
    public void PostycSearchSuccess(XztjycsqModel bean) {
        dataBeanYcs = bean.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(bean.getData().getCounts()));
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

    /**
     * Leave replies follow the same paging rules and feed the leave adapter, whose row clicks set
     * position.
     */
    @Override
    public void PostqjSearchSuccess(XztjqjsqModel bean) {
        dataBeanQjs = bean.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(bean.getData().getCounts()));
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

    /**
     * Fuel replies update the arrows before reading the data. After that they apply the same
     * paging rules to the fuel adapter, whose rows open the fuel detail screen.
     */
    @Override
    public void PostjySearchSuccess(XztjjysqModel bean) {
        isCurrTime();
        dataBeanJys = bean.getData().getList();
        mTvCount.setText(StringUtil.checkStringBlank(bean.getData().getCounts()));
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
                        mRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态 ,填false是恢复显示，填true是隐藏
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
     * Every type uses this one layout; only labels, hint and adapter differ.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_xztj;
    }

}
