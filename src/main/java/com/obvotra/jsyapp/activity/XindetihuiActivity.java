/*
 * Shows a paged list of posts for the organization id kept in shared preferences. It has
 * pull-to-refresh, load-more, a tap-to-retry placeholder and a title-bar button that opens a
 * publish screen. The shared page field drives paging: refresh, the placeholder and a return from
 * publishing set it to 1, and load-more adds 1. getXdthListSuccess replaces the adapter's items on
 * page 1 or appends them on later pages, and it steps page back when a later page comes back
 * empty. Each request asks for 10 rows, and that size decides whether more data remains.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XindetihuiAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.contract.XindetihuiContract;
import com.obvotra.jsyapp.presenter.XindetihuiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *新得体会
 */
public class XindetihuiActivity extends BaseTitleZhdjActivity<XindetihuiContract.XindetihuiPresenter> implements
        XindetihuiContract.XindetihuiView<XindetihuiContract.XindetihuiPresenter>{
    private String mTitle = "";
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvList;//列表
    private XindetihuiAdapter mXindetihuigridAdapter;
    /**
     * Read from the "organ_id" preference in getData before the first request and sent with every
     * request after it.
     */
    private String organId ="";
    /**
     * A 1-based page index shared by the first load, refresh, load-more, the placeholder tap and
     * the publish return.
     */
    private int page = 1;
    /**
     * Reassigned to each response's rows, so its size is the size of the last page received and
     * not of the whole list.
     */
    List<ZbdyModel.DataBean.ListBean> mDataBeans=new ArrayList<>();
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;

    @Override
    public void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = findViewById(R.id.tv_zanwu);
        mImgZanwu = findViewById(R.id.img_zanwu);
    }

    @Override
    public void initData() {
        // The presenter must exist before getData, which sends the first request.
        presenter = new XindetihuiPresenter(this);
        title();
        adapter();
        getData();
    }

    private void getData() {
        // organId is read before getDyData because every request sends it.
        organId = SharePreferencesUtil.getString(this,"organ_id");
        noDataRefresh();
        showProgress();
        getDyData(page);
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler replace the list instead of appending
                // to it.
                page=1;
                getDyData(page);
                // finishRefresh runs as soon as the request is sent, and the page 1 success path
                // calls it again.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a network connection, load-more stops at once and page stays unchanged.
                if (!NetUtils.isConnected(getTargetActivity())){
                    showToast("网络链接失败，请检查网络!");
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // For example, after page 1 this asks for page 2.
                page+=1;
                getDyData(page);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload from page 1 runs only when Utils.isFastClick returns true.
                if (Utils.isFastClick()){
                    page=1;
                    getDyData(page);
                }
            }
        });
    }

    private void getDyData(int page) {
        // The page parameter hides the field and is sent as a string, with a fixed page size of
        // "10".
        presenter.getXdthList(organId,page+"", "10");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mXindetihuigridAdapter = new XindetihuiAdapter(this, new XindetihuiAdapter.OnItemListener() {
            @Override
            public void onItemClick(ZbdyModel.DataBean.ListBean listBean) {
                // Opens the personal list of the post's author, passing the username and user id.
                startActivity(XindetihuipersonalActivity.startInstance(XindetihuiActivity.this,listBean.getUsername(),listBean.getUser_id()));
            }
        }, new XindetihuiAdapter.OnItemImgListener() {
            @Override
            public void onItemImgClick(int position, List<LocalMedia> selectList) {
                Utils.ckPicture(XindetihuiActivity.this,position,selectList);
            }
        });
        mRvList.setAdapter(mXindetihuigridAdapter);
    }

    /**
     * The extra key shared by startInstance and title for the screen title.
     */
    private static String XD_TITLE = "xd_title";
    public static Intent startInstance(Context context,String xdTitle){
        Intent intent = new Intent(context,XindetihuiActivity.class);
        intent.putExtra(XD_TITLE,xdTitle);
        return  intent;
    }

    private void title() {
        // When the extra is absent, getStringExtra returns null and that null becomes the title.
        if (getIntent()!=null)mTitle = getIntent().getStringExtra(XD_TITLE);
        setLeft();
        setTitle(mTitle);
        setRight(R.mipmap.ic_fb_dj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()){
                    // Request code 1 matches the check in onActivityResult that reloads the list.
                    XindetihuiActivity.this.startActivityForResult( XindetihuiscActivity.startInstance(XindetihuiActivity.this), 1);
                }
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.rx_list_old;
    }

    @Override
    public void getXdthListSuccess(ZbdyModel zbdyModel) {
        // A response with no data or list changes nothing but still reaches hideProgress.
        if (zbdyModel.getData() !=null && zbdyModel.getData().getList()!=null){
            mDataBeans =  zbdyModel.getData().getList();
            if (page==1){
                mXindetihuigridAdapter.newsItems(zbdyModel.getData().getList());
                mRefreshLayout.finishRefresh();
                // An empty first page shows the placeholder; 10 or more rows turn load-more back
                // on, while 1 to 9 rows mark that no more data exists.
                if (mDataBeans.size()==0){
                    mRlQueShengYe.setVisibility(View.VISIBLE);
                    mRefreshLayout.resetNoMoreData();
                }else {
                    mRlQueShengYe.setVisibility(View.GONE);
                    if (mDataBeans.size()>=10) {
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }else{
                // Later pages append their rows. For example, if page 3 returns 4 rows, they are
                // appended and no more data is marked. If page 3 returns none, page drops back to
                // 2, so the next load-more asks for page 3 again.
                if (zbdyModel.getData().getList().size() > 0) {
                    mXindetihuigridAdapter.addItems(mDataBeans);
                    mRefreshLayout.finishLoadMore();
                    if (mDataBeans.size()<10){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    page --;
                }
            }
        }
        // Runs for every response, including one with no data, so the progress from getData or the
        // publish return is always cleared.
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 2 comes back from the publish screen. It reloads from
        // page 1, so the list is replaced and shows the new post.
        if (requestCode==1&&resultCode==2){
            showProgress();
            page=1;
            getDyData(page);
        }
    }
}
