/*
 * Shows a paged list of records for the logged-in user in a SpringView, fetched through
 * DaiWanChengXxPresenter.GetQueryRecordWeixiuren with the "user_id" preference, fixed "1" and "0"
 * arguments and the page number. initData and pull-to-refresh request page 1, and load-more asks
 * for the next page only after a full page. Success then replaces or appends the items of
 * YiWanChengXxAdapter and shows the empty placeholder when the first page is empty.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YiWanChengXxAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.contract.DaiWanChengXxContract;
import com.obvotra.jsyapp.presenter.DaiWanChengXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class YiWanChengXxFragment extends BaseFragment<DaiWanChengXxContract.DaiWanChengXxPresenter> implements DaiWanChengXxContract.DaiWanChengXxView<DaiWanChengXxContract.DaiWanChengXxPresenter>, SpringView.OnFreshListener {
    private RecyclerView mRvOrderList;
    private SpringView mSpvOrderList;
    private YiWanChengXxAdapter yiWanChengAdapter;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private View mV1;
    /**
     * 1-based page; Success compares it with 1 to choose between replacing and appending.
     */
    private int page = 1;
    private int postion = 0;
    /**
     * True only when the last response held exactly 10 items; onLoadmore checks it before raising
     * page.
     */
    private boolean isLoadmore = false;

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
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);

        // Created with this as view so results come back through Success.
        prsenter = new DaiWanChengXxPresenter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrderList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        yiWanChengAdapter = new YiWanChengXxAdapter(getContext());
        mRvOrderList.setAdapter(yiWanChengAdapter);

        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        // Routes SpringView pulls to onRefresh and onLoadmore below.
        mSpvOrderList.setListener(this);
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Only the first load shows the progress indicator; Success hides it.
            showProgress();
            page = 1;
            // The user id is read from preferences on each request rather than kept in a field.
            prsenter.GetQueryRecordWeixiuren(SharePreferencesUtil.getString(getContext(), "user_id"), "1", "0", page + "");
        }
    }

    @Override
    public void Success(BaoXiuJiLuModel model) {
        // A full page of 10 means more may follow: 10 items set isLoadmore true, while 4 items set
        // it false and stop further page requests.
        if (model.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        if (page == 1) {
            yiWanChengAdapter.newsItems(model.getData());
            // An empty first page shows the placeholder; later pages never change it.
            if (model.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            yiWanChengAdapter.addItems(model.getData());
        }
        hideProgress();
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.GetQueryRecordWeixiuren(SharePreferencesUtil.getString(getContext(), "user_id"), "1", "0", page + "");
        }
        // Runs in both branches so the header stops even when offline.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // When false, nothing is sent and page keeps its value.
            if (isLoadmore) {
                page++;
                prsenter.GetQueryRecordWeixiuren(SharePreferencesUtil.getString(getContext(), "user_id"), "1", "0", page + "");
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }
}
