/*
 * Shows a pull-to-refresh list with swipe menus of entries loaded through the presenter for the
 * current organ id, and lets the user add, rename or delete an entry, or pick one when the screen
 * was opened with type "add". Row clicks and the add button write the chosen row into the shared
 * fields po, danwei_id and cate_name, and the dialog callbacks read those fields later, so each
 * save or delete acts on whatever was clicked last. Presenter callbacks then update the list: a
 * load replaces the rows, a delete removes the row at po, and a save reloads the whole list.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DanweilistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DanweilistModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.DanweilistContract;
import com.obvotra.jsyapp.dialog.UpdEdtDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.DanweilistPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ZhuxiaoDialog.OnSureListener routes the delete dialog's confirm button to onSure in
 * this activity.
 */
public class DanweilistActivity extends BaseTitleActivity<DanweilistContract.DanweilistPresenter> implements DanweilistContract.DanweilistView<DanweilistContract.DanweilistPresenter>, ZhuxiaoDialog.OnSureListener {
    @BindView(R.id.rv_list)
    SlideRecyclerView mRvList;
    private DanweilistAdapter mAdapter;
    private UpdEdtDialog UpdEdtDialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * po is the adapter position recorded by the last row child click, -1 before any click;
     * hfwyxdelpinpaiSuccess removes the row at this position.
     */
    private int  is_all=0,po = -1;
    /**
     * danwei_id is the clicked row's id for edit or delete and is reset to empty by the add
     * button, and that value is what the save and delete requests carry.
     */
    private String  danwei_id = "",cate_name = "";
    private ZhuxiaoDialog zhuxiaoDialog;
    List<DanweilistModel.DataBean.ListBean> mDataBeans = new ArrayList<>();
    /**
     * Only the value "add" matters: it makes a plain row click return the row's name to the caller
     * instead of doing nothing.
     */
    private String type = "";
    @Override
    public int setContentView() {
        return R.layout.rx_list_cate;
    }

    @Override
    public void initView() {
        presenter = new DanweilistPresenter(this);
        setTitle("商品单位");
        setLeft();
        showV10(true);
        initDialog();
        Bundle extras = getIntent().getExtras();
        // The launch mode comes from the "type" extra of the starting intent.
        type =extras.getString("type");
    }

    private void initDialog() {
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
        // One dialog instance serves both add and edit; the callback passes the current danwei_id,
        // which is empty after the add button and is the row's id after the edit button.
        UpdEdtDialog = new UpdEdtDialog(this, new UpdEdtDialog.OnUpdSureListener() {
            @Override
            public void onUpdSure(String content,String cate_id) {
                presenter.hfwyxsetDanwei(content,cate_id ,StringUtil.getOrganId(),danwei_id);
                UpdEdtDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        presenter.hfwyxgetDanwei(StringUtil.getOrganId());
        // Load-more is off because the whole list arrives in a single request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.hfwyxgetDanwei(StringUtil.getOrganId());
                // The refresh indicator is stopped right away, without waiting for the reply;
                // hfwyxgetPinpaiSuccess also stops it when data arrives.
                mRefreshLayout.finishRefresh();
            }
        });
        setRightText("添加", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvList.closeMenu();
                // Clearing the selection makes the dialog open with an empty name and the later
                // save carry an empty id.
                danwei_id = "";
                cate_name = "";
                if (UpdEdtDialog != null) {
                    if (!UpdEdtDialog.isShowing()) {
                        UpdEdtDialog.show();
                        UpdEdtDialog.setContent("添加商品单位", cate_name, "请输入商品单位", "确定", "1");
                    }
                }
            }
        });
    }

    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new DanweilistAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first records the row's position, id and name, so the edit,
                // delete and pick branches below all read the same selection.
                DanweilistModel.DataBean.ListBean listBean = (DanweilistModel.DataBean.ListBean) mAdapter.getData().get(position);
                po = position;
                danwei_id = StringUtil.checkStringBlank(listBean.getDanwei_id());
                cate_name = StringUtil.checkStringBlank(listBean.getDanwei_name());
                switch (view.getId()) {
                    case R.id.tv_bianji:
                        mRvList.closeMenu();
                        po=position;
                        if (UpdEdtDialog != null) {
                            if (!UpdEdtDialog.isShowing()) {
                                UpdEdtDialog.show();
                                // The dialog is prefilled with the row's current name.
                                UpdEdtDialog.setContent("编辑商品单位", cate_name, "请输入商品单位", "确定", "1");
                            }
                        }
                        break;
                    case R.id.tv_delete:
                        mRvList.closeMenu();
                        if (zhuxiaoDialog != null) {
                            if (!zhuxiaoDialog.isShowing()) {
                                zhuxiaoDialog.show();
                                zhuxiaoDialog.setContent("确认删除此单位吗？", "确定");
                            }
                        }
                        break;
                    // Any other child view of the row falls here; it only has an effect when the
                    // screen was opened to pick an entry.
                    default:
                        if (type.equals("add")){
                            Intent intent = new Intent();
                            intent.putExtra("danwei",cate_name);
                            // The chosen name goes back in the "danwei" extra, with
                            // Constants.GOOD_ADD_DANWEI as the result code.
                            setResult(Constants.GOOD_ADD_DANWEI,intent);
                            finish();
                        }
                        break;
                }
            }
        });
        mAdapter.setEnableLoadMore(false);
        mRvList.setAdapter(mAdapter);
        // Tapping the empty view retries the load.
        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.hfwyxgetDanwei(StringUtil.getOrganId());
            }
        });
    }

    @Override
    public void hfwyxgetPinpaiSuccess(DanweilistModel suppliermodel) {
        // If the reply has no data, the current rows stay on screen and only the progress
        // indicator is hidden.
        if (suppliermodel.getData() != null){
            mDataBeans= suppliermodel.getData().getList();
            mAdapter.setNewData(mDataBeans);
            mRefreshLayout.finishRefresh();
        }
        hideProgress();
    }

    @Override
    public void hfwyxdelpinpaiSuccess(BaseBean basemodel) {
        mAdapter.remove(po);
    }

    @Override
    public void hfwyxsetCateSuccess(BaseBean basemodel) {
        // After a save, the full list is fetched again instead of patching one row, so both added
        // and renamed entries appear.
        presenter.hfwyxgetDanwei(StringUtil.getOrganId());
    }

    @Override
    public void onSure() {
        // The delete targets danwei_id as set by the row whose delete button opened the dialog.
        presenter.hfwyxdeldanwei(StringUtil.getOrganId(),danwei_id);
    }
}
