/*
 * Lists the current user's work-experience records and lets the user add, view, edit or delete
 * them. The list is fetched by user id on start, on pull-to-refresh, and whenever an add, view or
 * edit screen returns the ADD_GONGZUO_JINGLI result. The right title button toggles an edit flag
 * in the adapter; an edit-icon tap opens the edit screen with the row, and a delete-icon tap opens
 * a confirm dialog. dataDTO and po remember the last row touched, and both the dialog's confirm
 * and DelGongZuoJingLiSuccess depend on them.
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
import com.obvotra.jsyapp.adapter.GongZuoJingLiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.GongZuoJingLiContract;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.GongZuoJingLiPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GongZuoJingLiActivity extends BaseTitleActivity<GongZuoJingLiContract.GongZuoJingLiPresenter> implements GongZuoJingLiContract.GongZuoJingLiView<GongZuoJingLiContract.GongZuoJingLiPresenter>{

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_que_sheng_ye)
    RelativeLayout rl_que_sheng_ye;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private GongZuoJingLiAdapter GongZuoJingLiAdapter;

    /**
     * Edit-mode flag; flipped by the right title button and pushed into the adapter.
     */
    private boolean isBianji =false;
    /**
     * Position of the row last tapped on an icon; -1 until the first such tap. The delete success
     * removes this position.
     */
    private int po =-1;

    private GongZuoJingLiModel.DataDTO dataDTO;

    private ZhuxiaoDialog zhuxiaoDialog;

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        tv_title_top.setText("工作经历");
        tv_add.setText("添加工作经历");


        presenter =new GongZuoJingLiPresenter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        GongZuoJingLiAdapter =new GongZuoJingLiAdapter();
        rv_list.setAdapter(GongZuoJingLiAdapter);
        refresh();

        // Each tap flips edit mode and relabels the button: 管理 while off, 完成 while on.
        setRightText("管理", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBianji =!isBianji;
                GongZuoJingLiAdapter.setIsBianJi(isBianji);
                setRightText(isBianji?"完成":"管理");
            }
        });

        GongZuoJingLiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the record and its position are stored before branching, since the delete
                // confirm runs later and reads them.
                dataDTO = (GongZuoJingLiModel.DataDTO) adapter.getData().get(position);
                po=position;
                if(view.getId()==R.id.iv_bianji){
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("data",dataDTO);
                    startActivityForResult(BianJiGongZuoJingLiActivity.class,bundle,Constants.ADD_GONGZUO_JINGLI);
                }else if(view.getId()==R.id.iv_del){
                    // Opens only when the dialog exists and is not already showing, so repeated
                    // taps do not stack it.
                    if(null!=zhuxiaoDialog&&!zhuxiaoDialog.isShowing()){
                        zhuxiaoDialog.show();
                        zhuxiaoDialog.setContent("确定要删除吗？", "删除");
                    }
                }
            }
        });

        GongZuoJingLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataDTO = (GongZuoJingLiModel.DataDTO) adapter.getData().get(position);
                Bundle bundle =new Bundle();
                bundle.putSerializable("data",dataDTO);
                // The detail screen is started with the same request code, so a matching result
                // from it also reloads the list.
                startActivityForResult(GongZuoJingLiInfoActivity.class,bundle,Constants.ADD_GONGZUO_JINGLI);
            }
        });

        zhuxiaoDialog =new ZhuxiaoDialog(getTargetActivity(), new ZhuxiaoDialog.OnSureListener() {
            @Override
            public void onSure() {
                showProgress();
                // Deletes the record held in dataDTO, the row whose delete icon was tapped last.
                presenter.delGongZuoJingLi(StringUtil.checkStringBlank(dataDTO.getId()));
            }
        });


    }

    @Override
    public void initData() {
        presenter.findGongZuoJingLi(StringUtil.getUserCenId());


    }

    private void refresh() {
        // Load-more is off; the list is only ever replaced by a full fetch for the user id.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, before the new data arrives.
                refreshLayout.finishRefresh();
                presenter.findGongZuoJingLi(StringUtil.getUserCenId());
            }
        });
    }


    @OnClick({R.id.tv_add})
    public void onClick() {
        startActivityForResult(AddGongZuoJingLiActivity.class,Constants.ADD_GONGZUO_JINGLI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal ADD_GONGZUO_JINGLI; any other result leaves the list unchanged.
        if(requestCode==Constants.ADD_GONGZUO_JINGLI&&resultCode==Constants.ADD_GONGZUO_JINGLI){
            presenter.findGongZuoJingLi(StringUtil.getUserCenId());
        }
    }

    @Override
    public void GongZuoJingLiSuccess(GongZuoJingLiModel model) {
        // A null data list leaves both the adapter and the empty-state view untouched.
        if(null!=model.getData()){
            GongZuoJingLiAdapter.setNewData(model.getData());
            refreshLayout.finishRefresh();
            // The empty-state view shows only when the fetched list has zero rows.
            if(model.getData().size()==0){
                rl_que_sheng_ye.setVisibility(View.VISIBLE);
            }else {
                rl_que_sheng_ye.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void DelGongZuoJingLiSuccess(BaseBean baseBean) {
        // Removes the stored position locally instead of refetching, then shows the empty state if
        // that was the last row.
        GongZuoJingLiAdapter.remove(po);
        if (GongZuoJingLiAdapter.getData().isEmpty()) {
            rl_que_sheng_ye.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiaoyu_jingli;
    }
}
