/*
 * Shows a titled, pull-to-refresh list of the entries that TxlBumenPresenter.postallBumenList
 * returns for the organ_id kept in shared preferences. initData creates the presenter and adapter,
 * makes the first request with a progress indicator, and registers the refresh listener. Tapping
 * the empty-state view hides it and starts an automatic refresh that reaches the same listener.
 * TxlBumenSuccess puts the list into the adapter, closes the refresh header, and shows the empty
 * view when there is nothing to list.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TxlBumenAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.contract.TxlBumenContract;
import com.obvotra.jsyapp.presenter.TxlBumenPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TxlBumenFragment extends BaseFragment<TxlBumenContract.TxlBumenPresenter> implements TxlBumenContract.TxlBumenView<TxlBumenContract.TxlBumenPresenter> {
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    LinearLayoutManager layoutManager;

    TxlBumenAdapter mTxlBumenAdapter;
    List<TxlbumenModel.DataBean> dataBeans = new ArrayList<>();

    private TextView mTvTitle;

    public TxlBumenFragment() {
    }

    public static TxlBumenFragment newInstance() {
        TxlBumenFragment fragment = new TxlBumenFragment();
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        mRlQueShengYe = (RelativeLayout) rootView.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) rootView.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) rootView.findViewById(R.id.img_zanwu);
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) rootView.findViewById(R.id.rv_list);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvTitle.setText("通讯录");
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setTextColor(getResources().getColor(R.color.cl_000000));
        mTvTitle.setTextSize(18);
        setStatusbar();
    }

    @Override
    public void initData() {
        prsenter = new TxlBumenPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mTxlBumenAdapter = new TxlBumenAdapter(getTargetActivity());
        mRvList.setAdapter(mTxlBumenAdapter);

        // When offline at start, nothing is requested and only a toast appears; a later pull or a
        // tap on the empty view can retry.
        if (!NetUtils.iConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            prsenter.postallBumenList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }

        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    // autoRefresh animates the header and calls the listener set in refresh(), so
                    // this reload goes through onRefresh.
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    private void refresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetUtils.iConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    // When offline, the header has to be closed here; when online, TxlBumenSuccess
                    // closes it once the response arrives.
                    refreshLayout.finishRefresh();
                } else {
                    prsenter.postallBumenList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.rx_list_title;
    }

    @Override
    public void TxlBumenSuccess(TxlbumenModel model) {
        List<TxlbumenModel.DataBean> data = model.getData();
        // dataBeans is replaced by every response, even a null one.
        dataBeans = data;
        // A null list is handled like an empty one: the refresh ends and the empty view is shown.
        if (data != null) {
            mTxlBumenAdapter.setNewData(data);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        } else {
            mRefreshLayout.finishRefresh();
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        // Called after every response, including pull refreshes where showProgress was never
        // called.
        hideProgress();

    }

}
