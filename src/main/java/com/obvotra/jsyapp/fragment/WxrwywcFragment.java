/*
 * Shows a paged list of repair tasks for the current user, fetched through WxrwPresenter, with
 * pull-down refresh and pull-up load-more on a SpringView. onResume, onRefresh and onLoadmore all
 * send the same request, and only the page number changes between them.
 * getRepairListForRepairerSuccess replaces the adapter contents when page is 1 and appends them
 * otherwise. The shared page and isLoadmore fields link the two sides: the request's page decides
 * how its response is applied, and each response's size decides whether the next pull-up requests
 * anything.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxrwddinfoActivity;
import com.obvotra.jsyapp.activity.WxrwxminfoActivity;
import com.obvotra.jsyapp.activity.WxrwzichaninfoActivity;
import com.obvotra.jsyapp.adapter.YiWanChengAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.contract.WxrwContract;
import com.obvotra.jsyapp.presenter.WxrwPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class WxrwywcFragment extends BaseFragment<WxrwContract.WxrwPresenter> implements SpringView.OnFreshListener, WxrwContract.WxrwView<WxrwContract.WxrwPresenter> {
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    /**
     * Sent as a string and read again by the success callback, so it must still hold the requested
     * page when the response arrives.
     */
    private int page = 1;
    private int postion = -1;
    private View mV1;
    private String mUserId = "";
    /**
     * The type filter and page size are fixed for every request. The success callback compares
     * against a literal 10, so that literal and mPageSize must change together.
     */
    private String mType = "5";
    private String mPageSize = "10";
    //判断是否加载更多
    private boolean isLoadmore = false;
    //已完成列表适配器
    private YiWanChengAdapter yiWanChengAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_liebiao;
    }

    @Override
    public void initView(View view) {
        mV1 = view.findViewById(R.id.v_1);
        mSpvOrderList = (SpringView) view.findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) view.findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = view.findViewById(R.id.tv_zanwu);
        mImgZanwu = view.findViewById(R.id.img_zanwu);

        mUserId = StringUtil.getUserId();
        // prsenter must be set before onResume, onRefresh or onLoadmore sends a request.
        prsenter = new WxrwPresenter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrderList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        // Rows report their id and atype. The values "1", "2" and "0" each open a different detail
        // activity with that id, and any other atype is ignored.
        yiWanChengAdapter = new YiWanChengAdapter(getContext(), new YiWanChengAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, String id, String atype) {
                //按类型跳转详情
                if ("1".equals(atype)) {
                    startActivity(WxrwxminfoActivity.newIntents(getTargetActivity(), id));
                } else if ("2".equals(atype)) {
                    startActivity(WxrwzichaninfoActivity.newIntents(getTargetActivity(), id));
                } else if ("0".equals(atype)) {
                    startActivity(WxrwddinfoActivity.newIntents(getTargetActivity(), id));
                }
            }
        });
        mRvOrderList.setAdapter(yiWanChengAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads from page 1. With no
        // connection only a toast is shown and the current rows stay.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.getRepairListForRepairer(mUserId, page + "", mPageSize, mType,"");
        }
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.getRepairListForRepairer(mUserId, page + "", mPageSize, mType,"");
        }
        // The spring view is released at once in both branches, without waiting for the response.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // page only advances after a full page. For example, a 10-row page 1 lets the pull
            // request page 2, but after a 7-row page the pull sends nothing.
            if (isLoadmore) {
                page++;
                prsenter.getRepairListForRepairer(mUserId, page + "", mPageSize, mType,"");
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void getRepairListForRepairerSuccess(WxrwBean bean) {
        // Only exactly 10 rows re-enable load-more. Any other count stops paging until a reload
        // resets page.
        if (bean.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // A page of 1 means a reload, which replaces the rows; higher values append.
        if (page == 1) {
            //设置数据
            yiWanChengAdapter.newsItems(bean.getData());
            // The empty placeholder is only toggled on page 1. An empty later page appends nothing
            // and leaves it as it was.
            if (bean.getData().size() == 0) {//没有数据
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {//有数据
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            yiWanChengAdapter.addItems(bean.getData());
        }
        hideProgress();
    }

    /**
     * This callback and the review callback below do nothing on this list screen.
     */
    @Override
    public void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean) {

    }

    @Override
    public void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean) {

    }
}
