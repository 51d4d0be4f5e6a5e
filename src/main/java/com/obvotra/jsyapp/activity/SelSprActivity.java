/*
 * Lets the user pick one person from the organization's directory and returns that person's
 * avatar, name and user id to the caller with result code 2. One presenter request loads every
 * department into txl_bumen. Tapping a department shows its groups and its own people, and tapping
 * a group shows that group's people. Each of these taps pushes an entry onto the horizontal
 * breadcrumb list txl_title. Tapping a breadcrumb trims the trail back to that entry and rebuilds
 * the lists; the root entry sends the whole request again. A person chosen here or on the search
 * screen ends with the same result extras.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.Txl2Adapter;
import com.obvotra.jsyapp.adapter.TxlBumenAdapter;
import com.obvotra.jsyapp.adapter.TxlNewBumenAdapter;
import com.obvotra.jsyapp.adapter.TxlTitleAdapter;
import com.obvotra.jsyapp.adapter.TxlYgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TxlTitleModel;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.contract.TongxunluContract;
import com.obvotra.jsyapp.presenter.TongxunluPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the directory view so that the presenter created in initView can deliver the
 * department list to TongxunluSuccess.
 */
public class SelSprActivity extends BaseTitleActivity<TongxunluContract.TongxunluPresenter> implements TongxunluContract.TongxunluView<TongxunluContract.TongxunluPresenter> {

    private RecyclerView mRecyTitle;
    private RecyclerView mRvBm1;
    private RecyclerView mRvBm;
    private RecyclerView mRvYg;
    private RecyclerView mRvRy;
    private EditText mEtSearchXztj;
    private ImageView mImgZanwu;
    private TextView mTvZanwu;
    private RelativeLayout mRlQueShengYe;
    private TxlTitleAdapter txlTitleAdapter;
    /**
     * Breadcrumb trail. Index 0 is the root entry, with id "-1" and the organization name. Later
     * entries are departments or groups, in the order they were opened.
     */
    List<TxlTitleModel> txl_title = new ArrayList<>();
    /**
     * Last department list received. It is searched by dp_id when a non-root breadcrumb is tapped.
     */
    List<TxlbumenModel.DataBean> txl_bumen = new ArrayList<>();
    /**
     * Pending breadcrumb entry. The click handlers fill it, and doGet appends it and sets it back
     * to null, so each entry in the trail is a separate object.
     */
    TxlTitleModel txlTitleModel = null;
    private TxlBumenAdapter mTxlBumenAdapter;
    private TxlNewBumenAdapter txlNewBumenAdapter;
    private Txl2Adapter mTxlYgAdapter;
    private TxlYgAdapter mTxlRyAdapter;
    private LinearLayout mLlSearch;
    private String mTitle = "";
    /**
     * The two ids given to start. A person whose user_id equals either of them is refused.
     */
    private String mBmID = "";
    private String mZId = "";
    /**
     * These three fields are only used to relay a choice made on the search screen.
     */
    private String mHead = "";
    private String mUserName = "";
    private String mUserId = "";
    private String mOrganName = "";

    /**
     * Opens the picker with request code 1. The caller reads the chosen person from the extras
     * that come back with result code 2.
     */
    public static void start(Activity activity, String title, String bmID, String zId) {
        Intent intent = new Intent(activity, SelSprActivity.class);
        intent.putExtra(SelSprSearchActivity.TITLE, title);
        intent.putExtra(SelSprSearchActivity.BMID, bmID);
        intent.putExtra(SelSprSearchActivity.ZID, zId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_spr_sel;
    }

    @Override
    public void initView() {
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mEtSearchXztj = (EditText) findViewById(R.id.et_search_xztj);
        mRecyTitle = (RecyclerView) findViewById(R.id.recy_zuzhi);
        mRvBm1 = (RecyclerView) findViewById(R.id.rv_bm1);
        mRvBm = (RecyclerView) findViewById(R.id.rv_bm);
        mRvYg = (RecyclerView) findViewById(R.id.rv_yg);
        mRvRy = (RecyclerView) findViewById(R.id.rv_ry);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        presenter = new TongxunluPresenter(this);
    }

    @Override
    public void initData() {
        // getIntents must run before title, which uses mTitle. mOrganName must be read before
        // setTxlTitleAdapter names the root entry. All four adapters must exist before doGet shows
        // the root breadcrumb and before getTxlDatas sends the request whose response fills
        // mTxlBumenAdapter.
        getIntents();
        mOrganName = SharePreferencesUtil.getString(getTargetActivity(), "organ_name");
        title();
        setTxlTitleAdapter();
        setTxlBmAdapter();
        setTxlNewBmAdapter();
        setTxlYgAdapter();
        setTxlRyAdapter();
        doGet();
        getTxlDatas();
    }

    private void getIntents() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra(SelSprSearchActivity.TITLE);
            mBmID = getIntent().getStringExtra(SelSprSearchActivity.BMID);
            mZId = getIntent().getStringExtra(SelSprSearchActivity.ZID);
        }
    }

    private void title() {
        setLeft();
        setTitle("选择" + mTitle);
    }

    @Override
    public void TongxunluSuccess(TxlbumenModel success) {
        // txl_bumen is replaced whenever data is present, even if that data is empty. The adapter
        // is only updated when the list has items, and the progress indicator is hidden in every
        // case.
        if (success.getData() != null) {
            txl_bumen = success.getData();
            if (txl_bumen.size() > 0) {
                mTxlBumenAdapter.setNewData(txl_bumen);
            }
        }
        hideProgress();
    }

    public void searchClic(View view) {
        // Opens search with the same title and excluded ids, but only when Utils.isFastClick
        // returns true. The search screen answers under request code 2.
        if (Utils.isFastClick()) {
            SelSprSearchActivity.start(getTargetActivity(), mTitle, mBmID, mZId);
        }
    }

    private void setTxlTitleAdapter() {
        if (txlTitleModel == null) {
            txlTitleModel = new TxlTitleModel();
        }
        // The id "-1" marks the root entry; the breadcrumb click handler checks for it.
        txlTitleModel.setId("-1");
        txlTitleModel.setTitle(mOrganName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getTargetActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//将布局的排列方式改为水平布局
        mRecyTitle.setLayoutManager(linearLayoutManager);//将LinearLayoutManager的实例对象传入到RecyclerView的setLayoutManager中
        txlTitleAdapter = new TxlTitleAdapter(getTargetActivity());

        txlTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the crumbs up to and including the tapped one. For example, tapping
                // position 1 in [root, deptA, groupB] leaves [root, deptA].
                txl_title = txl_title.subList(0, position + 1);
                txlTitleAdapter.setNewData(txl_title);
                // This is read from the truncated list, where position still refers to the tapped
                // entry, because that entry is now the last one.
                TxlTitleModel txlTitleModel = txlTitleAdapter.getData().get(position);
                if (txlTitleModel.getId().equals("-1")) {//如果是根目录。则重新请求数据
                    // All four lists are emptied before the fresh request. Without a network they
                    // stay empty and only a toast is shown.
                    mTxlBumenAdapter.setNewData(null);
                    txlNewBumenAdapter.setNewData(null);
                    mTxlYgAdapter.setNewData(null);
                    mTxlRyAdapter.setNewData(null);
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.postallBumenList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                    }


                } else {//重新设置列表
                    // Only the top-level departments in txl_bumen are searched. The first match
                    // puts its groups in mRvBm and its own people in mRvYg, and the handler
                    // returns. If nothing matches, the lists are left as they were.
                    for (TxlbumenModel.DataBean dataBean : txl_bumen) {
                        if (dataBean.getDp_id().equals(txlTitleModel.getId())) {
                            mTxlBumenAdapter.setNewData(null);
                            txlNewBumenAdapter.setNewData(null);
                            mTxlYgAdapter.setNewData(null);
                            mTxlRyAdapter.setNewData(null);
                            if (dataBean.getFenzu() != null) {
                                if (dataBean.getFenzu().size() > 0) {
                                    txlNewBumenAdapter.setNewData(dataBean.getFenzu());
                                }
                            }
                            if (dataBean.getRenyuan() != null) {
                                if (dataBean.getRenyuan().size() > 0) {
                                    mTxlYgAdapter.setNewData(dataBean.getRenyuan());
                                }

                            }
                            return;
                        }
                    }
                }

            }
        });
        mRecyTitle.setAdapter(txlTitleAdapter);
        if (txlTitleModel == null) {
            txlTitleModel = new TxlTitleModel();
        }
    }

    private void setTxlBmAdapter() {
        mRvBm1.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mTxlBumenAdapter = new TxlBumenAdapter(getTargetActivity());
        mTxlBumenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken before setNewData(null) empties the adapter's data, because
                // after that it could no longer be read by position.
                TxlbumenModel.DataBean dp_id = mTxlBumenAdapter.getData().get(position);
                mTxlBumenAdapter.setNewData(null);
                if (txlTitleModel == null) {
                    txlTitleModel = new TxlTitleModel();
                }
                // The tapped department is named in the pending entry, and doGet then appends it
                // to the breadcrumb trail.
                txlTitleModel.setId(dp_id.getDp_id());
                txlTitleModel.setTitle(dp_id.getName());
                doGet();

                // Only non-empty lists are shown. Null or empty groups or people leave that list
                // blank.
                if (dp_id.getFenzu() != null) {
                    if (dp_id.getFenzu().size() > 0) {
                        txlNewBumenAdapter.setNewData(dp_id.getFenzu());
                    }
                }
                if (dp_id.getRenyuan() != null) {
                    if (dp_id.getRenyuan().size() > 0) {
                        mTxlYgAdapter.setNewData(dp_id.getRenyuan());
                    }

                }

            }
        });
        mRvBm1.setAdapter(mTxlBumenAdapter);
    }

    private void setTxlNewBmAdapter() {
        mRvBm.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        txlNewBumenAdapter = new TxlNewBumenAdapter(getTargetActivity());
        txlNewBumenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TxlbumenModel.DataBean.FenzuBean dp_id = txlNewBumenAdapter.getData().get(position);
                // Clears the group list and the department's own people, so only this group's
                // people remain, shown in mRvRy.
                txlNewBumenAdapter.setNewData(null);
                mTxlYgAdapter.setNewData(null);
                if (txlTitleModel == null) {
                    txlTitleModel = new TxlTitleModel();
                }
                txlTitleModel.setId(dp_id.getDp_id());
                txlTitleModel.setTitle(dp_id.getName());
                doGet();

                // Logs how many people the group has, counting null as 0.
                Log.e("onItemInfoClick: ", (dp_id.getRenyuan() == null ? 0 : dp_id.getRenyuan().size()) + "***");
                if (dp_id.getRenyuan() != null) {
                    if (dp_id.getRenyuan().size() > 0) {
                        mTxlRyAdapter.setNewData(dp_id.getRenyuan());
                    }

                }
            }
        });
        mRvBm.setAdapter(txlNewBumenAdapter);
    }

    private void setTxlYgAdapter() {

        mRvYg.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // Lists people who belong directly to a department.
        mTxlYgAdapter = new Txl2Adapter(getTargetActivity(), false);
        mTxlYgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TxlbumenModel.DataBean.RenyuanBean renyuanBean = mTxlYgAdapter.getData().get(position);
                // A person whose user_id equals either id from start is refused with a toast, and
                // the screen stays open.
                if (mBmID.equals(renyuanBean.getUser_id()) || mZId.equals(renyuanBean.getUser_id())) {
                    showToast("不能重复选择审批人");
                    return;
                }
                Intent intent = new Intent();
                // Each value passes through StringUtil.checkStringBlank before it goes into the
                // result. Result code 2 is the same code onActivityResult uses when it relays a
                // search choice.
                intent.putExtra(SelSprSearchActivity.USER_BEAN_HEAD, StringUtil.checkStringBlank(renyuanBean.getTouxiang()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_NAME, StringUtil.checkStringBlank(renyuanBean.getUsername()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_ID, StringUtil.checkStringBlank(renyuanBean.getUser_id()));
                SelSprActivity.this.setResult(2, intent);
                SelSprActivity.this.closeActivity();
            }
        });
        mRvYg.setAdapter(mTxlYgAdapter);
    }

    private void setTxlRyAdapter() {
        mRvRy.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // Lists the people of a group. Its items are RenyuanBeanX rather than RenyuanBean, so it
        // needs its own adapter and a click handler that repeats the same checks.
        mTxlRyAdapter = new TxlYgAdapter(getTargetActivity(), false);
        mTxlRyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX renyuanBeanX = mTxlRyAdapter.getData().get(position);
                if (mBmID.equals(renyuanBeanX.getUser_id()) || mZId.equals(renyuanBeanX.getUser_id())) {
                    showToast("不能重复选择审批人");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(SelSprSearchActivity.USER_BEAN_HEAD, StringUtil.checkStringBlank(renyuanBeanX.getTouxiang()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_NAME, StringUtil.checkStringBlank(renyuanBeanX.getUsername()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_ID, StringUtil.checkStringBlank(renyuanBeanX.getUser_id()));
                SelSprActivity.this.setResult(2, intent);
                SelSprActivity.this.closeActivity();
            }
        });
        mRvRy.setAdapter(mTxlRyAdapter);
    }

    /**
     * Appends the pending entry and republishes the whole trail. Callers must fill txlTitleModel
     * first, because it is set to null as soon as it has been added.
     */
    private void doGet() {
        txl_title.add(txlTitleModel);
        txlTitleModel = null;
        txlTitleAdapter.setNewData(txl_title);
    }

    private void getTxlDatas() {
        if (SharePreferencesUtil.getString(getTargetActivity(), "organ_id").equals("0")) {//判断有无组织，有则请求数据，没有显示缺省页
            mRlQueShengYe.setVisibility(View.VISIBLE);
        } else {
            // Without a network only a toast is shown and no request is sent. Tapping the root
            // breadcrumb tries the request again.
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                presenter.postallBumenList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 2 && resultCode == 3) {//搜索界面选中审批人后返回的信息
            mHead = data.getStringExtra(SelSprSearchActivity.USER_BEAN_HEAD);
            mUserName = data.getStringExtra(SelSprSearchActivity.USER_BEAN_NAME);
            mUserId = data.getStringExtra(SelSprSearchActivity.USER_BEAN_ID);
            Intent intent = new Intent();
            intent.putExtra(SelSprSearchActivity.USER_BEAN_HEAD, mHead);
            intent.putExtra(SelSprSearchActivity.USER_BEAN_NAME, mUserName);
            intent.putExtra(SelSprSearchActivity.USER_BEAN_ID, mUserId);
            setResult(2, intent);
            closeActivity();
        }
    }
}
