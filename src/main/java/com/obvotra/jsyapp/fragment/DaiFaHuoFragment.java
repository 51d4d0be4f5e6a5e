/*
 * Shows a paged list of orders for the stored organization and lets the user confirm shipment of
 * one order at a time. Tapping a row records its position and order id and opens a two-button
 * dialog. Confirming through onSure asks the presenter to ship that order, and foodsFahuoSuccess
 * then removes the recorded row. The presenter returns list pages through qiyeOrderListSuccess.
 * That method replaces or appends rows depending on the shared page counter, which
 * pull-to-refresh, load-more and a matching activity result update.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DaiFaHuoAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.DaiFaHuoContract;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.presenter.DaiFaHuoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DaiFaHuoFragment extends BaseFragment<DaiFaHuoContract.DaiFaHuoPresenter> implements DaiFaHuoContract.DaiFaHuoView<DaiFaHuoContract.DaiFaHuoPresenter>, TwoButtonDialog.OnSureListener {
    private RelativeLayout mRlQueShengYe;
    private ImageView mImgZanwu;
    private TextView mTvZanwu;
    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;
    private ClassicsFooter mFoot;
    /**
     * Organization id read from preferences in initData. It is empty until then and is sent with
     * every list request.
     */
    private String company_id = "";
    private DaiFaHuoAdapter daiFaHuoAdapter;
    /**
     * The same type value is given to the adapter and to each list request.
     */
    private String type = "1";
    private TwoButtonDialog twoButtonDialog;
    /**
     * Id of the most recently tapped order. onSure sends it to the presenter.
     */
    private String order_id = "";


    @Override
    public int getLayoutId() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView(View v) {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRvList = v.findViewById(R.id.rv_list);
        mFoot = v.findViewById(R.id.foot);
        mRlQueShengYe = v.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = v.findViewById(R.id.tv_zanwu);
        mImgZanwu = v.findViewById(R.id.img_zanwu);
        // The presenter must exist before the refresh listeners or the dialog callback fire,
        // because both call it.
        prsenter = new DaiFaHuoPresenter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        twoButtonDialog = new TwoButtonDialog(getTargetActivity());
        twoButtonDialog.setOnSureListener(this);
        // The row's position and id are stored before the dialog opens, so confirming acts on that
        // row. The isShowing check stops a second tap from reopening the dialog.
        daiFaHuoAdapter = new DaiFaHuoAdapter(this, type, new DaiFaHuoAdapter.OnItemListener() {
            @Override
            public void onItemClick(String order_ids, int position) {
                po = position;
                order_id = order_ids;
                if (twoButtonDialog != null && !twoButtonDialog.isShowing()) {
                    twoButtonDialog.show();
                    twoButtonDialog.setContent("确认发货吗？", "确定");
                }
            }
        });
        mRvList.setAdapter(daiFaHuoAdapter);
        // Installs the refresh and load-more listeners. The autoRefresh call in initData only
        // reaches the server through these listeners.
        refresh();
    }

    @Override
    public void initData() {
        company_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // company_id is set on the line above, so the first page request triggered here carries
        // it.
        mRefreshLayout.autoRefresh();
    }

    private int page = 1;
    /**
     * Row to remove once shipment succeeds. It stays -1 until a row is tapped and keeps its value
     * until the next tap.
     */
    private int po = -1;

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                prsenter.qiyeOrderList(company_id, type, page + "");
                // The animation ends as soon as the request is issued, not when the response
                // arrives. Unlike load-more, this path has no connectivity check.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    // When offline it returns before incrementing page, so the next attempt asks
                    // for the same page.
                    refreshLayout.finishLoadMore();
                    return;
                }
                page += 1;
                prsenter.qiyeOrderList(company_id, type, page + "");
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void qiyeOrderListSuccess(QiyeOrderListModel qiyeOrderListModel) {
        // Page 1 replaces the rows. For example, a refresh that returns 0 orders clears the list
        // and shows the empty layout. Any later page, such as page 3, is appended and leaves the
        // empty layout unchanged.
        if (page == 1) {
            if (qiyeOrderListModel.getData().size() == 0) {
                daiFaHuoAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                daiFaHuoAdapter.newsItems(qiyeOrderListModel.getData());
            }
        } else {
            daiFaHuoAdapter.addItems(qiyeOrderListModel.getData());
        }
        hideProgress();
    }

    @Override
    public void foodsFahuoSuccess(BaseBean initFoodsModel) {
        // Only the row recorded at tap time is removed locally; the list is not reloaded.
        daiFaHuoAdapter.reMoveItem(po);
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when both the request code and the result code equal FA_HUO. It reloads from
        // page 1 with a progress indicator, which qiyeOrderListSuccess hides.
        if (requestCode == Constants.FA_HUO && resultCode == Constants.FA_HUO) {
            int position = data.getIntExtra("po", -1);
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                page = 1;
                prsenter.qiyeOrderList(company_id, type, page + "");
            }
        }
    }

    @Override
    public void onSure() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            prsenter.foodsFahuo(order_id);
        }
        // The dialog closes in both branches, so after an offline failure the user must tap the
        // row again to retry.
        twoButtonDialog.dismiss();
    }
}
