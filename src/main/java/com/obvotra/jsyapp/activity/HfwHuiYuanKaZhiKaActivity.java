/*
 * Shows a paged list fetched through presenter.hfwgethuiyuankalist for the organization id stored
 * under "organ_id", with pull-to-refresh and load-more changing the shared page counter. initView
 * creates the presenter; initData then builds the type-choice dialog, starts the first load, sets
 * the title and attaches the adapter, in that order. The tv_add_huiyuanka_submit button opens the
 * dialog, and a chosen type launches HfwHuiyuankaAddActivity with that type. The success callback
 * replaces or appends rows depending on page and switches between the list and the tv_zanwu
 * placeholder.
 */
package com.obvotra.jsyapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwHuiYuanKaZhiKaListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaZhiKaListBean;
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;
import com.obvotra.jsyapp.contract.HfwHuiYuanKaZhiKaContract;
import com.obvotra.jsyapp.dialog.AlertChooseRvDialog;
import com.obvotra.jsyapp.presenter.HfwHuiYuanKaZhiKaPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanKaZhiKaActivity extends BaseTitleActivity<HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaPresenter>implements HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaView<HfwHuiYuanKaZhiKaContract.HfwHuiYuanKaZhiKaPresenter>, DialogInterface.OnKeyListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private TextView tvAddHuiyuankaSubmit;
    private TextView mTvZanwu;
    /**
     * Shared by the refresh listeners and the success callback; it must still hold the requested
     * page when a reply arrives.
     */
    private int page = 1;
    private int pos = -1;
    private String mOrganId = "";
    List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> mDataBeans = new ArrayList<>();
    private HfwHuiYuanKaZhiKaListAdapter mAdapter;
    /**
     * Built in dialog() before the submit button gets its listener, so a click always has a dialog
     * to show.
     */
    private AlertChooseRvDialog mDialog;
    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvAddHuiyuankaSubmit = (TextView) findViewById(R.id.tv_add_huiyuanka_submit);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        // Created here so it exists by the time initData calls getData.
        presenter = new HfwHuiYuanKaZhiKaPresenter(this);
    }

    @Override
    public void initData() {
        dialog();
        getData();
        title();
        adapter();
        tvAddHuiyuankaSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
        });
    }

    private void dialog() {
        mDialog = new AlertChooseRvDialog(getTargetActivity(), "选择制卡类型", R.style.dialog, HfwHuiyuankaTypeBean.getHuiYUanKaTypeList(), new AlertChooseRvDialog.OnChooseListener() {
            @Override
            public void onChooseClick(HfwHuiyuankaTypeBean bean) {
                // The chosen bean's type is handed to HfwHuiyuankaAddActivity, and the dialog is
                // closed afterwards.
                HfwHuiyuankaAddActivity.startInstance(getTargetActivity(),bean.getType());
                mDialog.dismiss();
            }
        });
        // This activity's onKey consumes the back key, so back does not dismiss the dialog.
        mDialog.setOnKeyListener(this);
    }

    /**
     * Reads the organization id, requests page 1 and only then registers the refresh listeners.
     */
    private void getData() {
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        page = 1;
        getData(page);
        refresh();
    }

    private void refresh() {
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//初始化尾部在没有更多数据时跟随内容滚动
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // Offline, page keeps its value and only the toast is shown before the
                            // spinner closes.
                            page = 1;
                            getData(page);
                        }
                        //加载完成
                        refreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // page is raised before the request; an empty reply lowers it again in
                            // hfwgethuiyuankalistSuccess.
                            page++;
                            getData(page);
                        }
                        //加载完成
                        refreshLayout.finishLoadMore();//传入false表示加载失败
                    }
                }, 500);
            }
        });
    }


    /**
     * The parameter shadows the field and is sent to the presenter as a decimal string, e.g. 2
     * becomes "2".
     */
    private void getData(int page) {
        presenter.hfwgethuiyuankalist(mOrganId,page+"");
    }

    private void title() {
        setLeft();
        setTitle("制卡");
        // Passes false to the base class's showV10.
        showV10(false);
    }

    private void adapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new HfwHuiYuanKaZhiKaListAdapter(this, new HfwHuiYuanKaZhiKaListAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(String Data) {
                // An item click only writes a log line.
                Log.e("onClickListener: " , "会员卡详情");
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void hfwgethuiyuankalistSuccess(HfwHuiYuanKaZhiKaListBean bean) {
        if (bean.getData()==null){
            return;
        }
        List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> list = bean.getData().getList();
        // list and mDataBeans refer to the same page, so the later checks on either see the same
        // size.
        mDataBeans = list;
        if (page == 1) {
            mAdapter.newDatas(mDataBeans);
            refreshLayout.finishRefresh();
            if (mDataBeans.size() == 0) {
                // An empty first page hides the whole refresh layout and shows tv_zanwu instead.
                refreshLayout.setVisibility(View.GONE);
                mTvZanwu.setVisibility(View.VISIBLE);
                refreshLayout.resetNoMoreData();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                mTvZanwu.setVisibility(View.GONE);
                // Ten or more items keep load-more enabled. Fewer mark that no more data exists.
                if (mDataBeans.size() >= 10) {//若返回数据条数为默认值，保持刷新可加载状态
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // Later pages are appended; a short page such as 6 items appends them and stops
            // further load-more.
            if (list.size() > 0) {
                mAdapter.addData(mDataBeans);
                refreshLayout.finishLoadMore();
                if (mDataBeans.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page stops load-more and undoes the increment, e.g. page 4 goes
                // back to 3.
                refreshLayout.finishLoadMoreWithNoMoreData();
                page--;
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 reloads, and it restarts from page 1 so the list is
        // replaced.
        if (requestCode == 1 && resultCode == 2) {
            page = 1;
            getData(page);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zhika_huiyuanka_hfw;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
