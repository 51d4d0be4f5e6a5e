/*
 * Lists courses related to one course and classification, whose ids arrive through newInstance
 * arguments, using XiangguankcPresenter and a SmartRefreshLayout with only load-more enabled.
 * onResume and a tap on the empty placeholder reload from page 1, and load-more advances page.
 * getRelateCourseSuccess reads page to decide whether to replace or append rows and how to set the
 * footer's no-more-data state. Tapping a row opens one of two detail activities, chosen by the
 * course's type.
 */
package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ZhdjinfospActivity;
import com.obvotra.jsyapp.activity.ZhdjinfoswzActivity;
import com.obvotra.jsyapp.adapter.XiangguankcAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.XgkcModel;
import com.obvotra.jsyapp.bean.ZhkcxgkcModel;
import com.obvotra.jsyapp.contract.XiangguankcContract;
import com.obvotra.jsyapp.presenter.XiangguankcPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class XiangguankcFragment extends BaseFragment<XiangguankcContract.XiangguankcPresenter> implements XiangguankcContract.XiangguankcView<XiangguankcContract.XiangguankcPresenter> {

    private RecyclerView rvList;
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    private RelativeLayout mRlQueShengYe;
    private static final String COURSE_ID = "course_id";
    private static final String CLASSIFY_ID = "classify_id";
    private String mCourseId = "";
    private String mClassifyId;
    private XiangguankcAdapter mXiangguankcAdapter;
    LinearLayoutManager layoutManager;
    private int position;
    private String userId = "";
    private String organId = "";
    List<XgkcModel> dataBeans = new ArrayList<>();

    /**
     * The ids travel in the arguments Bundle, so they are kept when Android recreates the
     * fragment. onCreate reads them back.
     */
    public static XiangguankcFragment newInstance(String course_id,String classfyId) {
        XiangguankcFragment fragment = new XiangguankcFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_ID, course_id);
        args.putString(CLASSIFY_ID, classfyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xgkc_rx_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mCourseId stays empty and mClassifyId stays null, and getData still
        // sends both.
        if (getArguments() != null) {
            mCourseId = getArguments().getString(COURSE_ID);
            mClassifyId = getArguments().getString(CLASSIFY_ID);
        }
    }

    @Override
    public void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        // getData relies on prsenter and organId, which are both set here.
        prsenter = new XiangguankcPresenter(this);
        userId = SharePreferencesUtil.getString(getActivity(), "user_id");
        organId = SharePreferencesUtil.getString(getActivity(), "organ_id");
        adapter();
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click is dropped whenever Utils.isFastClick() returns false, before any
                // network check.
                if (!Utils.isFastClick()) {
                    return;
                }
                //先判断网络是否链接
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // The placeholder is hidden before the request, and getRelateCourseSuccess
                    // shows it again if page 1 comes back empty.
                    mRlQueShengYe.setVisibility(View.GONE);
                    page = 1;
                    getData();
                }
            }
        });
    }

    private void adapter() {
        //设置线性布局管理器
        layoutManager = new LinearLayoutManager(getTargetActivity());
        rvList.setLayoutManager(layoutManager);
        mXiangguankcAdapter = new XiangguankcAdapter(this,new XiangguankcAdapter.OnItemReadListener() {
            @Override
            public void onItemReadClick(int position, XgkcModel bean) {
                //按类型跳转课程详情
                String str_type = StringUtil.checkStringBlank(bean.getType());
                // Only types "1" and "2" navigate. Any other value returned by checkStringBlank
                // does nothing.
                if (str_type.equals("1")) {
                    startActivity(ZhdjinfospActivity.startInstance(getTargetActivity(), bean.getCourse_id()));
                } else if (str_type.equals("2")) {
                    startActivity(ZhdjinfoswzActivity.startInstance(getTargetActivity(), bean.getCourse_id()));
                }

            }
        });
        //设置adapter
        rvList.setAdapter(mXiangguankcAdapter);
    }


    /**
     * Every request sends the current page field, so callers set or change page first, and the
     * response handler reads it again to interpret the result.
     */
    private void getData() {
        // 获取相关课程
        prsenter.getRelateCourse(organId, mCourseId, mClassifyId, page + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Each resume restarts at page 1, so the list is rebuilt when coming back from a
            // detail screen.
            page = 1;
            getData();
        }
    }

    /**
     * Pull-down is disabled, so page-1 loads only come from onResume and the placeholder tap.
     */
    private void refresh() {

        //禁用下拉头
        mRefreshLayout.setEnableRefresh(false);
        //没有更多数据时底部跟随内容
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        //监听上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // page is advanced before the response arrives. If that page comes back empty,
                    // the success handler steps it back.
                    page++;
                    getData();
                }
                // The load-more animation ends at once in both branches. The success handler may
                // then set the no-more-data footer.
                mRefreshLayout.finishLoadMore();


            }
        });
    }

    @Override
    public void getRelateCourseSuccess(ZhkcxgkcModel xiaosouhzModel) {
        List<XgkcModel> data = xiaosouhzModel.getData();
        // dataBeans holds only this response, not the whole list, so the size checks below measure
        // this page alone.
        dataBeans = data;

        if (page == 1) {
            //设置数据
            mXiangguankcAdapter.newsItems(data);
            //刷新收起
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {//没有数据
                mRlQueShengYe.setVisibility(View.VISIBLE);
                // An empty first page clears any earlier no-more-data state on the footer.
                mRefreshLayout.resetNoMoreData();
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                // 10 is treated as the page size, though the request does not send one. A short
                // first page marks that no more data exists.
                if (dataBeans.size() >= 10) {
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (data.size() > 0) {
                mXiangguankcAdapter.addItems(dataBeans);
                //刷新收起
                mRefreshLayout.finishLoadMore();
                // A short later page is appended and then ends paging. For example, 10 rows and
                // then 4 rows shows 14 rows, and further pulls stop loading.
                if (dataBeans.size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Page 3 coming back empty sets page back to 2, undoing the increment from
                // onLoadMore, so page again names the last page that returned rows.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                //上拉加载数据页数减一
                page--;
            }
        }
        hideProgress();
    }
}
