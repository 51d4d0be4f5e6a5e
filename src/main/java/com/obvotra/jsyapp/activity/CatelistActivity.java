/*
 * Lists the goods categories of the current organisation, lets the user add, edit or delete them,
 * and in "add" mode returns a picked category to the caller. List data comes from the presenter's
 * hfwyxgetCatelist into hfwyxgetCatelistSuccess, which replaces the adapter data. A category that
 * has been saved or deleted also comes back through presenter success callbacks. The fields
 * cate_id, cate_name and po hold the row last acted on. They are written by row taps or cleared by
 * the add button, and read later by the dialog callbacks, so those callbacks always act on the
 * most recent selection.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.CatelistAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.CatelistContract;
import com.obvotra.jsyapp.dialog.UpEdtTwoDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.CatelistPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CatelistActivity extends BaseTitleActivity<CatelistContract.CatelistPresenter> implements CatelistContract.CatelistView<CatelistContract.CatelistPresenter>, ZhuxiaoDialog.OnSureListener {
    @BindView(R.id.rv_list)
    SlideRecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CatelistAdapter mAdapter;
    /**
     * Passed unchanged to every list request. Nothing in this class ever changes it from 0.
     */
    private int is_all = 0;
    /**
     * Set to the adapter position on each row child click and used by hfwyxdelcateSuccess to
     * remove that row. It stays -1 until the first click.
     */
    private int po = -1;
    /**
     * Set to empty by the add button, so a save sent from the dialog then carries an empty id.
     * After a row tap it holds that row's id.
     */
    private String cate_id = "";
    private String cate_name = "";
    /**
     * Read from the launch extras. The value "add" turns a plain row tap into picking a category,
     * as handled in the default branch of the child click handler.
     */
    private String type = "";

    @Override
    public int setContentView() {
        return R.layout.rx_list_cate;
    }

    @Override
    public void initView() {
        presenter = new CatelistPresenter(this);
        setTitle("商品分类");
        setLeft();
        showV10(true);
        type = getIntent().getExtras().getString("type");
        initDialog();
    }

    private void initDialog() {
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
        // The dialog's two entered values are passed on in order, together with the organisation
        // id and the current cate_id.
        upEdtTwoDialog = new UpEdtTwoDialog(this, new UpEdtTwoDialog.OnUpdSureListener() {
            @Override
            public void onUpdSure(String title, String content) {
                presenter.hfwyxsetCate(title, content, StringUtil.getOrganId(), cate_id);
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        // The progress indicator shown here is hidden in hfwyxgetCatelistSuccess.
        showProgress();
        presenter.hfwyxgetCatelist(StringUtil.getOrganId(), is_all);
        // The list is never paged. Load more stays off when the content is short, and onLoadMore
        // just ends the load at once.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull. finishRefresh runs right after the
                // request is issued, and is called again when data arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.hfwyxgetCatelist(StringUtil.getOrganId(), is_all);
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        setRightText("添加", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvList.closeMenu();
                // Both fields are cleared before the empty add dialog is shown. This keeps a
                // previously tapped row's id from going out with a new category.
                cate_id = "";
                cate_name = "";
                // The isShowing check stops a second tap from reopening the dialog. setContent
                // runs after show.
                if (upEdtTwoDialog != null && !upEdtTwoDialog.isShowing()) {
                    upEdtTwoDialog.show();
                    upEdtTwoDialog.setContent("添加商品分类", cate_name, "排序", "");
                }
            }
        });
    }

    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new CatelistAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click records the row's position, id and name before the switch.
                // This lets the edit dialog, the delete confirmation and the picked result all use
                // this row.
                CatelistModel.DataBean.ListBean dataBean = mAdapter.getData().get(position);
                po = position;
                cate_id = StringUtil.checkStringBlank(dataBean.getCate_id());
                cate_name = StringUtil.checkStringBlank(dataBean.getCate_name());
                switch (view.getId()) {
                    case R.id.tv_bianji:// 编辑
                        mRvList.closeMenu();
                        if (upEdtTwoDialog != null && !upEdtTwoDialog.isShowing()) {
                            upEdtTwoDialog.show();
                            // The edit dialog is prefilled with the row's name and its sort order,
                            // each passed through StringUtil.checkStringBlank.
                            upEdtTwoDialog.setContent("编辑商品分类", cate_name, "排序", StringUtil.checkStringBlank(dataBean.getCate_order()));
                        }
                        break;
                    case R.id.tv_delete:// 删除
                        mRvList.closeMenu();
                        if (zhuxiaoDialog != null && !zhuxiaoDialog.isShowing()) {
                            zhuxiaoDialog.show();
                            zhuxiaoDialog.setContent("确认删除此分类吗？", "确定");
                        }
                        break;
                    default:
                        // Other clicks only pick the category when type is "add". They set result
                        // code Constants.GOOD_ADD_CATE with cate_id and cate_name as extras, then
                        // close the screen.
                        if(type.equals("add")) {
                            Intent i = new Intent();
                            i.putExtra("cate_id", cate_id);
                            i.putExtra("cate_name", cate_name);
                            setResult(Constants.GOOD_ADD_CATE, i);
                            finish();
                        }
                        break;
                }
            }
        });
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
        // Tapping the empty view retries the same list request.
        setEmptyView(mAdapter, mRvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.hfwyxgetCatelist(StringUtil.getOrganId(), is_all);
            }
        });
    }

    /**
     * Replaced by the response list on each successful load, rather than appended to.
     */
    List<CatelistModel.DataBean.ListBean> mDataBeans = new ArrayList<>();
    @Override
    public void hfwyxgetCatelistSuccess(CatelistModel catelistModel) {
        // When the response has no data, the old list stays and the refresh is not finished here.
        // The progress indicator is still hidden.
        if (catelistModel.getData() != null) {
            mDataBeans = catelistModel.getData().getList();
            mAdapter.setNewData(mDataBeans);
            mRefreshLayout.finishRefresh();
        }
        hideProgress();
    }

    @Override
    public void hfwyxdelcateSuccess(BaseBean baseBean) {
        // Removes the row locally at po instead of reloading the list.
        mAdapter.remove(po);
    }

    @Override
    public void hfwyxsetCateSuccess(BaseBean baseBean) {
        // After an add or edit, the whole list is fetched again so the new name and order are
        // shown.
        presenter.hfwyxgetCatelist(StringUtil.getOrganId(), is_all);
    }

    private ZhuxiaoDialog zhuxiaoDialog;
    @Override
    public void onSure() {
        // Called when the delete confirmation is accepted. It deletes the category whose id was
        // recorded by the last row tap.
        presenter.hfwyxdelcate(StringUtil.getOrganId(), cate_id);
    }

    private UpEdtTwoDialog upEdtTwoDialog;
}
