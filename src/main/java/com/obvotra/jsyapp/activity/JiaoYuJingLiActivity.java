/*
 * Shows the user's education-history records, loaded by user id through the presenter, and lets
 * the user open, add, edit or delete them. The title button "管理" switches edit mode on and off and
 * passes that flag to the adapter. The detail, add and edit screens all start with the request
 * code ADD_JIAOYU_JINGLI, and a matching result code reloads the whole list. Deleting stores the
 * tapped row in dataDTO and po, asks for confirmation in a dialog, and removes that row once the
 * presenter reports success.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiaoYuJingLiAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.JiaoYuJingLiContract;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.JiaoYuJingLiPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class JiaoYuJingLiActivity extends BaseTitleActivity<JiaoYuJingLiContract.JiaoYuJingLiPresenter>
        implements JiaoYuJingLiContract.JiaoYuJingLiView<JiaoYuJingLiContract.JiaoYuJingLiPresenter> {
    private JiaoYuJingLiAdapter jiaoYuJingLiAdapter;
    /**
     * Record of the row last tapped; the delete dialog sends this record's id, so it has to be set
     * before the dialog can confirm.
     */
    private JiaoYuJingLiModel.DataDTO dataDTO;
    /**
     * Built at the end of initView, so the delete handler checks it for null before showing it.
     */
    private ZhuxiaoDialog zhuxiaoDialog;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_que_sheng_ye)
    RelativeLayout rl_que_sheng_ye;
    /**
     * Edit-mode flag, mirrored into the adapter and into the title text ("完成" while on, "管理" while
     * off).
     */
    private boolean isBianji=false;
    /**
     * Position of the row whose child view was last tapped, -1 until then; DelJiaoyujingliSuccess
     * removes the adapter entry at this index.
     */
    private int po=-1;

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter = new JiaoYuJingLiPresenter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        jiaoYuJingLiAdapter = new JiaoYuJingLiAdapter();
        rv_list.setAdapter(jiaoYuJingLiAdapter);
        refresh();
        setRightText("管理", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag, e.g. false becomes true, the adapter gets true and the
                // title reads "完成".
                isBianji=!isBianji;
                jiaoYuJingLiAdapter.setIsBianJi(isBianji);
                setRightText(isBianji?"完成":"管理");
            }
        });
        jiaoYuJingLiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataDTO=(JiaoYuJingLiModel.DataDTO)adapter.getData().get(position);
                // Only child clicks record the position, so po always refers to the row whose
                // delete icon was pressed.
                po=position;
                if(view.getId()==R.id.iv_bianji){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",dataDTO);
                    startActivityForResult(BianJiJiaoYuJingLiActivity.class,bundle,Constants.ADD_JIAOYU_JINGLI);
                }else if(view.getId()==R.id.iv_del){
                    // The isShowing check stops a second tap from showing the dialog again while
                    // it is still open.
                    if (zhuxiaoDialog!=null&&!zhuxiaoDialog.isShowing()) {
                        zhuxiaoDialog.show();
                        zhuxiaoDialog.setContent("确定要删除吗？",  "删除");
                    }
                }
            }
        });
        jiaoYuJingLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Plain row clicks update dataDTO but leave po unchanged.
                dataDTO=(JiaoYuJingLiModel.DataDTO)adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",dataDTO);
                startActivityForResult(JiaoYuJingLiInfoActivity.class,bundle,Constants.ADD_JIAOYU_JINGLI);
            }
        });
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity(), new ZhuxiaoDialog.OnSureListener() {

            @Override
            public void onSure() {
                showProgress();
                // Sends the id of the record captured at click time; the progress indicator is
                // hidden again in DelJiaoyujingliSuccess.
                presenter.delJiaoyujingli(StringUtil.checkStringBlank(dataDTO.getId()));

            }
        });
    }

    @Override
    public void initData() {
        presenter.findJiaoyujingli(StringUtil.getUserCenId());
    }
    private void refresh(){
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载完成的时候跟随显示完成

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the reload returns; JiaoYuJingLiSuccess
                // closes it again when the data arrives.
                refreshlayout.finishRefresh();
                presenter.findJiaoyujingli(StringUtil.getUserCenId());

            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiaoyu_jingli;
    }

    @OnClick({R.id.tv_add})
    public void onClick() {
        startActivityForResult(AddJiaoYuJingLiActivity.class,Constants.ADD_JIAOYU_JINGLI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code must both equal ADD_JIAOYU_JINGLI, so leaving a child screen
        // with any other result, e.g. pressing back, leaves the list as it is.
        if(requestCode==Constants.ADD_JIAOYU_JINGLI&&resultCode==Constants.ADD_JIAOYU_JINGLI){
            presenter.findJiaoyujingli(StringUtil.getUserCenId());
        }
    }

    @Override
    public void JiaoYuJingLiSuccess(JiaoYuJingLiModel jiaoYuJingLiModel) {
        // A null list leaves the adapter and the empty-state view unchanged.
        if(jiaoYuJingLiModel.getData()!=null){
            jiaoYuJingLiAdapter.setNewData(jiaoYuJingLiModel.getData());
            refreshLayout.finishRefresh();
            // The empty-state layout shows only when the server returns zero records.
            if(jiaoYuJingLiModel.getData().size()==0){
                rl_que_sheng_ye.setVisibility(View.VISIBLE);
            }else{
                rl_que_sheng_ye.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void DelJiaoyujingliSuccess(BaseBean baseBean) {
        // Removes the row locally instead of reloading; if that was the last row, the empty-state
        // layout is shown.
        jiaoYuJingLiAdapter.remove(po);
        if (jiaoYuJingLiAdapter.getData().isEmpty()) {
            rl_que_sheng_ye.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }
}
