/*
 * Shows a list of JiaRenModel.DataDTO records loaded through the presenter for the current user
 * id, with pull-to-refresh, an edit-mode toggle and per-row edit and delete actions. initView
 * wires the adapter, the refresh layout, the right title text and a ZhuxiaoDialog, and initData
 * makes the first findJiaRen call. Results arrive in JiaRenSuccess, which replaces the adapter
 * data and toggles the empty-state layout. Row taps and the add button start other activities with
 * request code Constants.ADD_JIA_REN. Deletion keeps the tapped row in dataDTO and po, so
 * DelJiaRenSuccess can remove that row locally instead of reloading.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiaRenAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.JiaRenContract;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.JiaRenPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class JiaRenActivity extends BaseTitleActivity<JiaRenContract.JiaRenPresenter> implements JiaRenContract.JiaRenView<JiaRenContract.JiaRenPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private JiaRenAdapter JiaRenAdapter;
    @BindView(R.id.rl_que_sheng_ye)
    RelativeLayout rl_que_sheng_ye;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_add)
    TextView tv_add;
    private boolean isBianji = false;//是否是编辑状态
    private ZhuxiaoDialog zhuxiaoDialog;
    /**
     * The row tapped most recently and its adapter position; po starts at -1 and is set on every
     * child click, before the delete dialog can open, so DelJiaRenSuccess knows which row to
     * remove.
     */
    private JiaRenModel.DataDTO dataDTO;
    private int po = -1;
    @Override
    public int setContentView() {
        return R.layout.activity_jiaoyu_jingli;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        tv_title_top.setText("家人信息");
        tv_add.setText("添加家人信息");
        presenter = new JiaRenPresenter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        JiaRenAdapter = new JiaRenAdapter();
        rv_list.setAdapter(JiaRenAdapter);
        refresh();
        setRightText("管理", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and passing it to the adapter switches the rows between normal
                // and edit mode; the right text reads 完成 while editing and 管理 otherwise.
                isBianji = !isBianji;
                JiaRenAdapter.setIsBianJi(isBianji);
                setRightText(isBianji ? "完成" : "管理");
            }
        });
        JiaRenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record and its position are saved in fields because the dialog's onSure
                // callback and DelJiaRenSuccess run later and read them.
                dataDTO = (JiaRenModel.DataDTO) adapter.getData().get(position);
                po = position;

                if (view.getId() == R.id.iv_bianji) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",dataDTO);
                    startActivityForResult(BianJiJiaRenActivity.class,bundle,Constants.ADD_JIA_REN);
                }else if (view.getId() == R.id.iv_del){
                    // The dialog opens only when it exists and is not already visible, so another
                    // tap on a delete icon while it is open does nothing.
                    if (zhuxiaoDialog != null && !zhuxiaoDialog.isShowing()) {
                        zhuxiaoDialog.show();
                        zhuxiaoDialog.setContent("确定要删除吗？", "删除");
                    }
                }
            }
        });
        JiaRenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataDTO = (JiaRenModel.DataDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",dataDTO);
                startActivityForResult(JiaRenInfoActivity.class,bundle,Constants.ADD_JIA_REN);
            }
        });
        // Confirming sends the id of the last tapped record, passed through
        // StringUtil.checkStringBlank, and shows progress until DelJiaRenSuccess hides it.
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity(), new ZhuxiaoDialog.OnSureListener() {
            @Override
            public void onSure() {
                showProgress();
                presenter.delJiaRen(StringUtil.checkStringBlank(dataDTO.getId()));
            }
        });
    }

    @Override
    public void initData() {
        presenter.findJiaRen(StringUtil.getUserCenId());
    }
    /**
     * Only pull-to-refresh is used; findJiaRen takes no page argument, so each refresh asks for
     * the whole list again.
     */
    private void refresh() {
        //关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        //没有更多数据时底部跟随内容
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes straight away instead of waiting for the response;
                // JiaRenSuccess also calls finishRefresh when data arrives.
                refreshLayout.finishRefresh();
                presenter.findJiaRen(StringUtil.getUserCenId());
            }
        });
    }
    @OnClick(R.id.tv_add)
    public void onClick() {
        startActivityForResult(AddJiaRenActivity.class,Constants.ADD_JIA_REN);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen must return Constants.ADD_JIA_REN as its result code for the list to
        // reload; any other result code leaves the list as it is.
        if (requestCode == Constants.ADD_JIA_REN && resultCode == Constants.ADD_JIA_REN) {
            presenter.findJiaRen(StringUtil.getUserCenId());
        }
    }
    @Override
    public void JiaRenSuccess(JiaRenModel model) {
        // A null data list is ignored, so the adapter rows and the empty-state visibility keep
        // their previous state.
        if (model.getData() != null) {
            JiaRenAdapter.setNewData(model.getData());
            refreshLayout.finishRefresh();
            if (model.getData().size() == 0) {
                rl_que_sheng_ye.setVisibility(View.VISIBLE);
            } else {
                rl_que_sheng_ye.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void DelJiaRenSuccess(BaseBean model) {
        // Removes the row at the saved position instead of reloading; the empty-state layout
        // appears once the last row is gone.
        JiaRenAdapter.remove(po);
        if (JiaRenAdapter.getData().isEmpty()) {
            rl_que_sheng_ye.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }
}
