/*
 * Lets the user pick a device from a paged, searchable list and hands the choice back to the
 * calling screen. Searching (by the search key or the search button), pull-to-refresh and
 * load-more all call the presenter's xxbxSheBeiQuery with the current keyword, organ_id and page.
 * xxbxSheBeiQuerySuccess then either replaces the list, shows the empty view or appends a page.
 * Tapping a row puts the device fields into a result intent with code Constants.SHE_BEI_CHOOSE and
 * closes the screen. initData reads organ_id and uses the presenter built in initView, so initView
 * has to run first.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XxbxSheBeiQueryAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XxbxSheBeiQueryModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.XxbxSheBeiQueryContract;
import com.obvotra.jsyapp.presenter.XxbxSheBeiQueryPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class XxbxSheBeiQueryActivity extends BaseTitleActivity<XxbxSheBeiQueryContract.XxbxSheBeiQueryPresenter> implements XxbxSheBeiQueryContract.XxbxSheBeiQueryView<XxbxSheBeiQueryContract.XxbxSheBeiQueryPresenter>, View.OnClickListener {
    /**
     * Last submitted search keyword, which refresh and load-more reuse. After searching "pump" and
     * scrolling, page 2 is fetched for "pump", not for whatever is typed in the box now.
     */
    private String guanjianzi = "";
    private String organ_id = "";
    /**
     * Page sent with each query, starting at 1. A new search or pull-to-refresh resets it to 1,
     * and each load-more adds one. xxbxSheBeiQuerySuccess uses page == 1 to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private int po = -1;

    /** 搜索区域 */
    private RelativeLayout mRlTop;
    private EditText mEdSearch;
    private TextView mTvSearch;
    /** 缺省页 */
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    /** 列表 */
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private XxbxSheBeiQueryAdapter xxbxZiChanListAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_zc_gl;
    }

    @Override
    public void initView() {
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mEdSearch = (EditText) findViewById(R.id.ed_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mTvSearch.setOnClickListener(this);

        setLeft();
        setTitle("设备名称");
        presenter = new XxbxSheBeiQueryPresenter(this);

        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        xxbxZiChanListAdapter = new XxbxSheBeiQueryAdapter(this, new XxbxSheBeiQueryAdapter.OnItemListener() {
            @Override
            public void onItemClick(XxbxSheBeiQueryModel.DataBean bean) {
                // XxbxZiChanAddActivity reads these four extras only when both the request code
                // and the result code equal Constants.SHE_BEI_CHOOSE.
                Intent intent =  new Intent();
                intent.putExtra("shebei_id", bean.getShebei_id());
                intent.putExtra("device_name", bean.getDevice_name());
                intent.putExtra("device_serial", bean.getDevice_serial());
                intent.putExtra("price", bean.getPrice());
                setResult(Constants.SHE_BEI_CHOOSE, intent);
                finish();
            }
        });
        mRvList.setAdapter(xxbxZiChanListAdapter);

        // Wires up pull-to-refresh and load-more; the first page itself is requested in initData,
        // not here.
        refresh();

        mEdSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                hintKeyBoard();
                //搜索请求
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if(!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxSheBeiQuery(guanjianzi, organ_id, page + "");
                }
                // Returning true consumes the search action; other IME actions return false so
                // their default handling still runs.
                return true;
            }
            return false;
        });

    }

    @Override
    public void initData() {
        // organ_id must be loaded before the first query because every later request reuses this
        // field.
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.xxbxSheBeiQuery(guanjianzi, organ_id, page + "");
        }
    }

    //上拉加载 ， 下拉刷新
    private void refresh(){
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//没有更多数据时 Footer 跟随内容
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator stops after a fixed 500 ms delay, before the request is
                        // even sent, so it does not wait for the reply. Unlike searches, refreshes
                        // show no progress dialog.
                        refreshLayout.finishRefresh();
                        if(!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            page = 1;
                            presenter.xxbxSheBeiQuery(guanjianzi, organ_id, page + "");
                        }
                    }
                },500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        if(!NetUtils.isConnected(getTargetActivity())){
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // page is advanced before the request, e.g. from 2 to 3, and page + ""
                            // sends it as the string "3".
                            page++;
                            presenter.xxbxSheBeiQuery(guanjianzi, organ_id, page + "");
                        }
                    }
                },500);
            }
        });
    }

    @Override
    public void xxbxSheBeiQuerySuccess(XxbxSheBeiQueryModel model) {
        // A first page with no rows clears the adapter and shows the empty view. A non-empty first
        // page hides the empty view and replaces all rows. Later pages only append, so the empty
        // view stays as it was last set.
        if(page == 1){
            if(model.getData().size() == 0){
                xxbxZiChanListAdapter.clear();
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
                xxbxZiChanListAdapter.newsItems(model.getData());
            }
        } else {
            xxbxZiChanListAdapter.addItems(model.getData());
        }
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Same steps as the keyboard search action: restart at page 1 with the trimmed
                // keyword.
                page = 1;
                guanjianzi = mEdSearch.getText().toString().trim();
                if(!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.xxbxSheBeiQuery(guanjianzi, organ_id, page + "");
                }
                break;
            default:
                break;
        }
    }
}
