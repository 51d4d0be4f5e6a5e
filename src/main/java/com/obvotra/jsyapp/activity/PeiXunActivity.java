/*
 * Shows the training entries for the stored organ_id in pages, with pull-to-refresh, load-more and
 * a tap-to-retry empty view. Tapping an item opens the detail screen, and the "发布" button opens
 * the publish screen. Both child screens use request code 19: result 1 reloads page 1, and result
 * 11 removes the item at the remembered position. Every request path shares the page field, and
 * jsy_PeiXunlistSuccess reads it when a response arrives to choose between replacing and appending
 * the list.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.PeiXunAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.PeiXunModel;
import com.obvotra.jsyapp.contract.PeiXunContract;
import com.obvotra.jsyapp.presenter.PeiXunPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PeiXunActivity extends BaseTitleActivity<PeiXunContract.PeiXunPresenter>
        implements PeiXunContract.PeiXunView<PeiXunContract.PeiXunPresenter> {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private PeiXunAdapter mPeiXunAdapter;
    private String organ_id="";
    /**
     * Current page number, starting at 1. Load-more increments it, and refresh, retry and result 1
     * reset it to 1. An empty later page decrements it again.
     */
    private int page = 1;
    private RelativeLayout mRlQueShengYe;
    /**
     * Position of the last tapped item, -1 until a tap. Result code 11 removes the item at this
     * position.
     */
    private int pos=-1;
    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }
    LinearLayoutManager layoutManager;
    @Override
    public void initData() {
        setTitle("培训");
        setLeft();
        showV10(true);
        organ_id=SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        presenter=new PeiXunPresenter(this);
        layoutManager = new LinearLayoutManager(getTargetActivity());
        // Draws a 1dp divider in color cl_F5F5F5 between rows.
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(),1), ContextCompat.getColor(this,R.color.cl_F5F5F5)));
        mRvList.setLayoutManager(layoutManager);
        mPeiXunAdapter = new PeiXunAdapter(this, new PeiXunAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position,PeiXunModel.DataBean bean) {
                pos=position;
                Bundle bundle = new Bundle();
                bundle.putString("content_id", bean.getContent_id());
                // Request code 19 is shared with the publish screen, so onActivityResult tells
                // them apart only by result code.
                startActivityForResult(PeiXunDeatilActivity.class,bundle,19);
            }

        });
        mRvList.setAdapter(mPeiXunAdapter);
        showProgress();
        page=1;
        // First load of page 1. The progress shown above is hidden in jsy_PeiXunlistSuccess.
        presenter.jsy_PeiXunlist(organ_id,""+page);
        // Load-more stays off while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                presenter.jsy_PeiXunlist(organ_id,""+page);
                // The refresh indicator is closed right after the request is sent, not on the
                // reply. The success callback also calls finishRefresh for page 1.
                refreshLayout.finishRefresh();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request; if the reply is empty, the success
                // callback steps it back.
                page++;
                presenter.jsy_PeiXunlist(organ_id,""+page);
                refreshLayout.finishLoadMore();
            }
        });
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry only acts when Utils.isFastClick() returns true. It then hides the
                // empty view and reloads page 1.
                if (Utils.isFastClick()){
                    mRlQueShengYe.setVisibility(View.GONE);
                    showProgress();
                    page=1;
                    presenter.jsy_PeiXunlist(organ_id,""+page);
                }
            }
        });
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(PeiXunfabuActivity.class,19);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from either child screen reloads from page 1; result 11 deletes the tapped
        // entry.
        if(requestCode==19){
            if(resultCode==1){
                showProgress();
                page=1;
                presenter.jsy_PeiXunlist(organ_id,""+page);
            }else if(resultCode==11){
                //删除
                mPeiXunAdapter.remove(pos);
                // After the item at pos is removed, an emptied list shows the empty view.
                if (mPeiXunAdapter.getItemCount() == 0) {
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    List<PeiXunModel.DataBean> dataBeans=new ArrayList<>();
    @Override
    public void jsy_PeiXunlistSuccess(PeiXunModel model) {
        // The field is replaced by each response's list, so it holds only the latest page.
        dataBeans=model.getData();
        if(page==1){
            mPeiXunAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if(dataBeans.size()==0){
                mRlQueShengYe.setVisibility(View.VISIBLE);
                mRefreshLayout.resetNoMoreData();
            }else {
                mRlQueShengYe.setVisibility(View.GONE);
                // Ten rows count as a possibly full page. A first page of 10 rows allows
                // load-more, while 7 rows marks no more data.
                if(dataBeans.size()>=10){
                    mRefreshLayout.setNoMoreData(false);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }else{
            if(model.getData().size()>0){
                mPeiXunAdapter.addItems(dataBeans);
                mRefreshLayout.finishLoadMore();
                // A later page with fewer than 10 rows, for example 4, is appended and then closes
                // load-more for good.
                if(dataBeans.size()<10){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page undoes the increment. For example, page 3 returning nothing
                // sets page back to 2, so the next load-more asks for page 3 again.
                page--;
            }
        }
        hideProgress();
    }
}
