/*
 * Shows the organisation's product brand list and lets the user add, rename and delete brands;
 * when opened with type "add" it also returns a tapped brand to the caller. initData builds the
 * adapter with three row callbacks, loads the list through the presenter using organ_id from
 * shared preferences, and wires pull-to-refresh, the empty-page tap and the title "添加" button. Row
 * taps and the add button first record their target in po, pinpai_id and cate_name, then open a
 * dialog. The dialog callbacks send those fields to the presenter, whose success callbacks either
 * remove a row or reload the whole list.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.PinpailistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PinpailistModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.PinpailistContract;
import com.obvotra.jsyapp.dialog.UpdEdtDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.PinpailistPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PinpailistActivity extends BaseTitleActivity<PinpailistContract.PinpailistPresenter> implements PinpailistContract.PinpailistView<PinpailistContract.PinpailistPresenter>, ZhuxiaoDialog.OnSureListener {

    private SmartRefreshLayout mRefreshLayout;
    private SlideRecyclerView mRvList;
    private RelativeLayout mRlQueShengYe;
    private PinpailistAdapter mPinpailistAdapter;
    private int is_all = 0;
    private UpdEdtDialog UpdEdtDialog;
    /**
     * Adapter position of the row picked by the last delete or edit tap, -1 until then;
     * hfwyxdelpinpaiSuccess removes exactly this index.
     */
    private int po = -1;
    private String organ_id = "";
    /**
     * Id of the brand being edited or deleted; the add button sets it to "" so the same set
     * request serves both adding and editing.
     */
    private String pinpai_id = "";
    private String cate_name = "";
    /**
     * Value of the "type" extra; "add" puts the list in picker mode, where tapping a row returns
     * it to the caller.
     */
    private String type = "";

    LinearLayoutManager layoutManager;

    private ZhuxiaoDialog zhuxiaoDialog;
    List<PinpailistModel.DataBean.ListBean> dataBeans = new ArrayList<>();


    @Override
    public int setContentView() {
        return R.layout.rx_list_cate;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);

        // One dialog serves both add and edit; on confirm it sends the entered code and name with
        // whatever organ_id and pinpai_id hold at that moment, so those fields must be set before
        // show().
        UpdEdtDialog = new UpdEdtDialog(PinpailistActivity.this, new UpdEdtDialog.OnUpdSureListener() {
            @Override
            public void onUpdSure(String code, String name) {
                presenter.hfwyxsetPinpai(code, name, organ_id, pinpai_id);
                UpdEdtDialog.dismiss();
            }
        });

        // Callers must supply a "type" extra, because onDetailClick calls equals on it.
        type = getIntent().getExtras().getString("type");
    }

    @Override
    public void initData() {
        setTitle("商品品牌");
        setLeft();
        showV10(true);

        // Read once here and reused by every load, set and delete request.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new PinpailistPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        mRvList.setLayoutManager(layoutManager);
        mPinpailistAdapter = new PinpailistAdapter(this, new PinpailistAdapter.OnDeleteClickListener() {

            @Override
            public void onDeleteClick(int position, String cate_id) {
                // Closes any swiped-open row menu before the dialog appears; the same happens for
                // edit and add.
                mRvList.closeMenu();
                po = position;
                pinpai_id = cate_id;

                // Opens only if not already showing, so repeated taps do not stack dialogs;
                // confirming it calls onSure.
                if (zhuxiaoDialog != null && !zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确认删除此品牌吗？", "确定");
                }
            }
        }, new PinpailistAdapter.OnSetClickListener() {
            @Override
            public void onSetClick(int position, String cate_id, String cate_name) {
                mRvList.closeMenu();
                po = position;
                pinpai_id = cate_id;
                PinpailistActivity.this.cate_name = cate_name;
                if (UpdEdtDialog != null && !UpdEdtDialog.isShowing()) {
                    UpdEdtDialog.show();
                    UpdEdtDialog.setContent("编辑商品品牌", cate_name, "请输入商品品牌", "确定", "1");
                }

            }
        }, new PinpailistAdapter.OnDetailClickListener() {

            @Override
            public void onDetailClick(int position, String pinpai_id, String pinpai_name) {
                // Only in picker mode does a tap return the brand id and name under result code
                // Constants.GOOD_ADD_PINPAI and close the screen; otherwise the tap does nothing.
                if (type.equals("add")) {
                    Intent intent = new Intent();
                    intent.putExtra("pinpai_id", pinpai_id);
                    intent.putExtra("pinpai_name", pinpai_name);
                    setResult(Constants.GOOD_ADD_PINPAI, intent);
                    finish();
                }
            }
        });

        mRvList.setAdapter(mPinpailistAdapter);

        // Offline, only a toast appears and the list stays empty until a pull-to-refresh or an
        // empty-page tap.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.hfwyxgetPinpai(organ_id);
        }

        // The whole list comes in one request, so load-more is disabled for short lists and
        // onLoadMore just closes the footer.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms before checking the network; offline the header is closed here,
                // otherwise hfwyxgetPinpaiSuccess closes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                        } else {
                            presenter.hfwyxgetPinpai(organ_id);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                refreshlayout.finishLoadMore();
            }
        });

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {//缺省页刷新点击事件

            @Override
            public void onClick(View view) {
                // The retry runs only when Utils.isFastClick returns true; the empty page is
                // hidden before the request is sent.
                if (Utils.isFastClick()) {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.hfwyxgetPinpai(organ_id);
                    }
                }
            }
        });

        setRightText("添加", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvList.closeMenu();
                // Clearing the id and name puts the shared dialog in add mode with an empty input.
                pinpai_id = "";
                cate_name = "";
                if (UpdEdtDialog != null && !UpdEdtDialog.isShowing()) {
                    UpdEdtDialog.show();
                    UpdEdtDialog.setContent("添加商品品牌", cate_name, "请输入商品品牌", "确定", "1");
                }
            }
        });

    }

    @Override
    public void hfwyxgetPinpaiSuccess(PinpailistModel requestBean) {
        // Replaces the adapter contents with the server list and closes the refresh header,
        // whether this came from a pull or the first load.
        dataBeans = requestBean.getData().getList();
        mPinpailistAdapter.newsItems(dataBeans);
        mRefreshLayout.finishRefresh();

        // An empty list shows the empty page; ten or more items turn load-more back on, while
        // fewer than ten leave the no-more-data state as it was.
        if (dataBeans.size() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mRefreshLayout.resetNoMoreData();
        } else {
            mRlQueShengYe.setVisibility(View.GONE);
            if (dataBeans.size() >= 10) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        hideProgress();
    }

    @Override
    public void hfwyxdelpinpaiSuccess(BaseBean baseBean) {
        // Removes the row at po without reloading, and shows the empty page when that was the last
        // row.
        mPinpailistAdapter.remove(po);
        if (mPinpailistAdapter.getItemCount() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hfwyxsetCateSuccess(BaseBean baseBean) {
        // After an add or edit the full list is requested again rather than one row being patched;
        // no progress indicator is shown for this.
        presenter.hfwyxgetPinpai(organ_id);
    }

    @Override
    public void onSure() {
        // Deletes the brand whose id onDeleteClick stored in pinpai_id.
        presenter.hfwyxdelpinpai(organ_id, pinpai_id);
    }


}
