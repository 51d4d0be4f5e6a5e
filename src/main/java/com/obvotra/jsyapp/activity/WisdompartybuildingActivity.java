/*
 * Party-building home screen with three three-column grids, for courses, branch entries and
 * personal entries. `initData` creates the presenter and builds all adapters before `getData`, so
 * the adapters exist when `getHomeInfoSuccess` fills them. `getData` reads "organ_id" and
 * "user_id" from shared preferences and asks the presenter for home info only when the network is
 * connected. Taps on branch and personal items are dispatched on the item's alias string to other
 * activities, and unmatched aliases do nothing.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GerenxxgridAdapter;
import com.obvotra.jsyapp.adapter.ZhibuxxgridAdapter;
import com.obvotra.jsyapp.adapter.ZhihuikcgridAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.contract.WisdompartybuildingContract;
import com.obvotra.jsyapp.presenter.WisdompartybuildingPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

/**
 * 智慧党建
 */
public class WisdompartybuildingActivity extends BaseTitleZhdjActivity<WisdompartybuildingContract.WisdompartybuildingPresenter> implements WisdompartybuildingContract.WisdompartybuildingView<WisdompartybuildingContract.WisdompartybuildingPresenter> {

    private static final String TAG = "WisdompartybuildingActi";
    private RecyclerView mRvDjKc;
    private RecyclerView mRvZbInfo;
    private RecyclerView mRvGrInfo;
    private ZhihuikcgridAdapter mdjktAdapter;
    private ZhibuxxgridAdapter mzbxxAdapter;
    private GerenxxgridAdapter mgrxxAdapter;

    /**
     * Re-read from shared preferences on each `getData` call and passed straight to
     * `presenter.getHomeInfo`.
     */
    private String mOrganId;
    private String mUserId;

    @Override
    public int setContentView() {
        return R.layout.activity_wisdompartybuilding;
    }

    @Override
    public void initView() {
        mRvDjKc = findViewById(R.id.rv_dj_kc);
        mRvZbInfo = findViewById(R.id.rv_zb_info);
        mRvGrInfo = findViewById(R.id.rv_gr_info);
    }

    @Override
    public void initData() {
        presenter = new WisdompartybuildingPresenter(WisdompartybuildingActivity.this);
        title();
        dangjianketang();
        zhibuxinxi();
        gerenxinxi();
        getData();

    }

    /**
     * When offline, a toast is shown and no request or progress indicator is started. When online,
     * the progress shown here is hidden in `getHomeInfoSuccess`.
     */
    private void getData() {
        mOrganId = SharePreferencesUtil.getString(WisdompartybuildingActivity.this, "organ_id");
        mUserId = SharePreferencesUtil.getString(WisdompartybuildingActivity.this, "user_id");
        boolean connected = NetUtils.isConnected(getTargetActivity());
        if (!connected) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getHomeInfo(mOrganId, mUserId);
        }
    }

    /**
     * Three columns, with 10dp spacing converted to pixels for the device density.
     */
    private void zhibuxinxi() {
        //使用GridLayoutManager，item也可以占一行或者多行
        mRvZbInfo.setLayoutManager(new GridLayoutManager(this, 3));
        mRvZbInfo.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mzbxxAdapter = new ZhibuxxgridAdapter(this, new ZhibuxxgridAdapter.OnItemListener() {
            @Override
            public void onItemClick(WisdompartybuildingModel.DataBean.ZhibuBean bean) {
                String alias = bean.getAlias();
                Log.e(TAG, "onItemClick: " + alias);
                // Aliases are compared exactly. Some targets receive the branch's part name, and
                // the style and meetings screens also get its `newpart_id`.
                if ("zbxx".equals(alias)) { //支部信息
                    startActivity(ZhibuinfoActivity.startInstance(WisdompartybuildingActivity.this, bean.getPart_name()));
                } else if ("zbcy".equals(alias)) { //支部成员
                    startActivity(ZhibumemberActivity.startInstance(WisdompartybuildingActivity.this));
                } else if ("zbfc".equals(alias)) { //支部风采
                    startActivity(ZhibufengcaiActivity.startInstance(WisdompartybuildingActivity.this, bean.getPart_name(), bean.getNewpart_id()));
                } else if ("shyk".equals(alias)) { //三会一课
                    startActivity(SanhuiyikeActivity.startInstance(WisdompartybuildingActivity.this, bean.getPart_name(), bean.getNewpart_id()));
                } else if ("xdth".equals(alias)) { //心得体会
                    startActivity(XindetihuiActivity.startInstance(WisdompartybuildingActivity.this, bean.getPart_name()));
                }
            }
        });
        mRvZbInfo.setAdapter(mzbxxAdapter);
    }

    private void gerenxinxi() {
        //使用GridLayoutManager，item也可以占一行或者多行
        mRvGrInfo.setLayoutManager(new GridLayoutManager(this, 3));
        mRvGrInfo.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        mgrxxAdapter = new GerenxxgridAdapter(this, new GerenxxgridAdapter.OnItemListener() {
            @Override
            public void onItemClick(WisdompartybuildingModel.DataBean.GerenBean bean) {
                String alias = bean.getAlias();
                Log.e(TAG, "onItemClick: " + alias);
                if ("studyrec".equals(alias)) {//学习记录
                    startActivity(DjstudyrecordActivity.startInstance(WisdompartybuildingActivity.this, bean));
                } else if ("selfmsg".equals(alias)) {//党员档案
                    // Only the value "1" counts as a party member. Any other value, including
                    // null, shows the refusal toast instead of opening the record.
                    if ("1".equals(bean.getDangyuan())) {
                        startActivity(DjPersonDanganDetailActivity.startInstance(WisdompartybuildingActivity.this, bean));
                    } else {
                        showToast("您不是党员，无法操作此项目");
                    }
                }
            }
        });
        mRvGrInfo.setAdapter(mgrxxAdapter);
    }

    private void dangjianketang() {
        //使用GridLayoutManager，item也可以占一行或者多行
        mRvDjKc.setLayoutManager(new GridLayoutManager(this, 3));
        mRvDjKc.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        // Every course tile opens the same course activity with the tapped bean, with no alias
        // dispatch.
        mdjktAdapter = new ZhihuikcgridAdapter(this, new ZhihuikcgridAdapter.OnItemListener() {
            @Override
            public void onItemClick(WisdompartybuildingModel.DataBean.KechengBean bean) {
                startActivity(DjkcallkcActivity.startInstance(WisdompartybuildingActivity.this, bean));
            }
        });
        mRvDjKc.setAdapter(mdjktAdapter);
    }

    private void title() {
        setTitle("智慧党建");
        setLeft();
    }

    @Override
    public void getHomeInfoSuccess(WisdompartybuildingModel model) {
        // A null or empty section leaves that grid's current items untouched. `hideProgress` runs
        // even when the data is null.
        if (model.getData() != null) {
            WisdompartybuildingModel.DataBean dataBean = model.getData();
            //党建课堂
            if (dataBean.getKecheng() != null) {
                List<WisdompartybuildingModel.DataBean.KechengBean> kechengBeans = dataBean.getKecheng();
                if (kechengBeans.size() > 0) {
                    mdjktAdapter.newsItems(kechengBeans);
                }
            }
            //支部信息
            if (dataBean.getZhibu() != null) {
                List<WisdompartybuildingModel.DataBean.ZhibuBean> zhibuBeans = dataBean.getZhibu();
                if (zhibuBeans.size() > 0) {
                    mzbxxAdapter.newsItems(zhibuBeans);
                }
            }
            //个人信息
            if (dataBean.getGeren() != null) {
                List<WisdompartybuildingModel.DataBean.GerenBean> gerenBeans = dataBean.getGeren();
                if (gerenBeans.size() > 0) {
                    mgrxxAdapter.newsItems(gerenBeans);
                }
            }
        }
        hideProgress();
    }
}
