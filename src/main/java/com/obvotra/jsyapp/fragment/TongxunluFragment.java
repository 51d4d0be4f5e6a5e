/*
 * Shows an organization's contact directory as a drill-down made of a horizontal breadcrumb bar, a
 * list of top-level departments, a list of sub-groups and two member lists, one for department
 * members and one for sub-group members. The presenter loads the department tree for the stored
 * organ_id, and TongxunluSuccess caches it in txl_bumen. Clicks on departments, sub-groups and
 * non-root breadcrumb entries reshow parts of that cached tree, while the root entry,
 * pull-to-refresh and EventBus events request it again. Every navigation step fills txlTitleModel
 * and then calls doGet, which appends it to txl_title and clears it. Tapping a member checks the
 * call permission, confirms the number in a dialog and places the call.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.TongxunluSearchActivity;
import com.obvotra.jsyapp.adapter.Txl2Adapter;
import com.obvotra.jsyapp.adapter.TxlBumenAdapter;
import com.obvotra.jsyapp.adapter.TxlNewBumenAdapter;
import com.obvotra.jsyapp.adapter.TxlTitleAdapter;
import com.obvotra.jsyapp.adapter.TxlYgAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.TxlTitleModel;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.TongxunluContract;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.presenter.TongxunluPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @des:通讯录页面
 */
public class TongxunluFragment extends BaseFragment<TongxunluContract.TongxunluPresenter> implements TongxunluContract.TongxunluView<TongxunluContract.TongxunluPresenter> {
    private RelativeLayout mRlBg;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private RelativeLayout mRlRight;
    private ImageView mIvRight;
    private TextView mTvRight;
    private LinearLayout mLlSearch;
    private EditText mEtSearchXztj;
    private RecyclerView mRecyTitle;
    private RecyclerView mRvBm1;
    private RecyclerView mRvBm;
    private RecyclerView mRvYg;
    private RecyclerView mRvRy;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private View mVYg;
    private TxlBumenAdapter mTxlBumenAdapter;
    /**
     * Members of the selected top-level department (RenyuanBean items), shown in mRvYg.
     */
    private Txl2Adapter mTxlYgAdapter;
    /**
     * Members of the selected sub-group (RenyuanBeanX items), shown in mRvRy.
     */
    private TxlYgAdapter mTxlRyAdapter;
    /**
     * Sub-groups (FenzuBean items) of the selected top-level department, shown in mRvBm.
     */
    private TxlNewBumenAdapter txlNewBumenAdapter;
    private TxlTitleAdapter txlTitleAdapter;
    /**
     * Breadcrumb entries in navigation order. Index 0 is the root entry, with id "-1" and the
     * organization name as its label. Title clicks and refresh truncate it with subList, so it can
     * be a view over an earlier list.
     */
    List<TxlTitleModel> txl_title = new ArrayList<TxlTitleModel>();

    private RefreshLayout mRefreshLayout;
    /**
     * Top-level departments from the last load. Breadcrumb clicks look departments up here by
     * dp_id.
     */
    List<TxlbumenModel.DataBean> txl_bumen = new ArrayList<TxlbumenModel.DataBean>();
    /**
     * Pending breadcrumb entry. Callers set its id and title, then doGet appends it and resets
     * this field to null, so each step allocates a fresh object.
     */
    TxlTitleModel txlTitleModel = null;
    /**
     * Number of the last tapped member, handed to callTel.
     */
    private String tel = "";
    /**
     * Label for the root breadcrumb entry. When the stored name is blank, initData falls back to
     * 示例平台 and onResume falls back to 未加入企业.
     */
    private String mOrganName = "";

    public static TongxunluFragment newInstance() {
        return new TongxunluFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongxunlu;
    }

    /**
     * Binds the views, wires the search bar and header, and creates the presenter. getTxlDatas
     * dereferences prsenter, so any load must come after this.
     */
    @Override
    public void initView(View view) {
        mRlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        mRlLeft = (RelativeLayout) view.findViewById(R.id.rl_left);
        mIvLeft = (ImageView) view.findViewById(R.id.iv_left);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mRlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mLlSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        mEtSearchXztj = (EditText) view.findViewById(R.id.et_search_xztj);
        mRecyTitle = (RecyclerView) view.findViewById(R.id.recy_zuzhi);
        mRvBm1 = (RecyclerView) view.findViewById(R.id.rv_bm1);
        mRvBm = (RecyclerView) view.findViewById(R.id.rv_bm);
        mRvYg = (RecyclerView) view.findViewById(R.id.rv_yg);
        mRvRy = (RecyclerView) view.findViewById(R.id.rv_ry);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) view.findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) view.findViewById(R.id.img_zanwu);
        mVYg = view.findViewById(R.id.v_yg);

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);


        search();
        title();
        prsenter = new TongxunluPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A blank stored organ_name is shown as 未加入企业.
        mOrganName = StringUtil.isBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_name")) ? "未加入企业" : SharePreferencesUtil.getString(getTargetActivity(), "organ_name");

        // Both branches rebuild the breadcrumb from scratch: they clear it, empty all four lists
        // and push a root entry. They differ only in forcing the 未加入企业 label when organ_id is "0".
        if ("0".equals(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"))) {

            txl_title.clear();
            txlTitleAdapter.setNewData(null);
            mOrganName = "未加入企业";
            if (txlTitleModel == null) {
                txlTitleModel = new TxlTitleModel();
            }
            txlTitleModel.setId("-1");
            txlTitleModel.setTitle(mOrganName);

            mTxlBumenAdapter.setNewData(null);
            txlNewBumenAdapter.setNewData(null);
            mTxlYgAdapter.setNewData(null);
            mTxlRyAdapter.setNewData(null);

            doGet();
        } else {

            txl_title.clear();
            txlTitleAdapter.setNewData(null);
            if (txlTitleModel == null) {
                txlTitleModel = new TxlTitleModel();
            }
            txlTitleModel.setId("-1");
            txlTitleModel.setTitle(mOrganName);

            mTxlBumenAdapter.setNewData(null);
            txlNewBumenAdapter.setNewData(null);
            mTxlYgAdapter.setNewData(null);
            mTxlRyAdapter.setNewData(null);

            doGet();
        }
        // Reloads the tree for the current organ_id. Because the breadcrumb now holds only the
        // root entry, TongxunluSuccess fills the top-level list.
        getTxlDatas();

    }

    /**
     * Pull-to-refresh returns to the root: it keeps only the first breadcrumb entry, empties every
     * list and reloads. subList(0, 1) needs the root entry to be present, and an empty txl_title
     * throws IndexOutOfBoundsException.
     */
    private void refresh() {
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                txl_title = txl_title.subList(0, 1);
                txlTitleAdapter.setNewData(txl_title);
                mTxlBumenAdapter.setNewData(null);
                txlNewBumenAdapter.setNewData(null);
                mTxlYgAdapter.setNewData(null);
                mTxlRyAdapter.setNewData(null);
                getTxlDatas();
                // The spinner is closed as soon as getTxlDatas returns, independently of
                // TongxunluSuccess.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void title() {
        mTvTitle.setText("通讯录");
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setTextColor(getResources().getColor(R.color.cl_000000));
        mTvTitle.setTextSize(18);
    }

    private void search() {
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen only when Utils.isFastClick returns true, passing true
                // and the label 通讯录.
                if (Utils.isFastClick())
                    startActivity(TongxunluSearchActivity.newIntents(getTargetActivity(), true, "通讯录"));
            }
        });

    }

    /**
     * The title adapter is set up first because it prepares the root txlTitleModel that doGet then
     * pushes. The other adapters must exist before any reset or load path calls setNewData on
     * them.
     */
    @Override
    public void initData() {

        // Unlike onResume, a blank organ_name falls back to 示例平台 here.
        mOrganName = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_name")).equals("") ? "示例平台" : SharePreferencesUtil.getString(getTargetActivity(), "organ_name");
        Log.e("initData: ", mOrganName);

        setTxlTitleAdapter();

        setTxlYgAdapter();
        setTxlRyAdapter();
        setTxlNewBmAdapter();
        setTxlBmAdapter();
        doGet();
        getTxlDatas();
        refresh();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles string events. push_new reloads the tree. push_lizhi resets the directory when
     * organ_id is "0" and switches the host to its first tab. NewConstans.EVENTBUS_ORGAN rebuilds
     * the breadcrumb with the newly stored organ name and reloads.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("push_new")) {
            getTxlDatas();
        }

        if (event.equals("push_lizhi")) {
            if ("0".equals(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"))) {
                // A plain @Subscribe is delivered on the posting thread, so the view changes are
                // moved to the UI thread.
                getTargetActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txl_title.clear();
                        txlTitleAdapter.setNewData(null);
                        mOrganName = "未加入企业";
                        if (txlTitleModel == null) {
                            txlTitleModel = new TxlTitleModel();
                        }
                        txlTitleModel.setId("-1");
                        txlTitleModel.setTitle(mOrganName);

                        mTxlBumenAdapter.setNewData(null);
                        txlNewBumenAdapter.setNewData(null);
                        mTxlYgAdapter.setNewData(null);
                        mTxlRyAdapter.setNewData(null);

                        doGet();
                    }
                });
            }
            // Only when the host is MainActivity: selects the first bottom tab and shows its
            // fragment.
            if (getActivity() instanceof MainActivity) {
                Log.e("onEvent: ", "111");
                ((MainActivity) getActivity()).mBottomBarLayout.setCurrentItem(0);
                ((MainActivity) getActivity()).changeFragment(0);
            }
        }
        if (event.equals(NewConstans.EVENTBUS_ORGAN)) {
            txl_title.clear();
            txlTitleAdapter.setNewData(null);
            // The stored name is used as is, with no fallback label.
            mOrganName = SharePreferencesUtil.getString(getTargetActivity(), "organ_name");
            if (txlTitleModel == null) {
                txlTitleModel = new TxlTitleModel();
            }
            txlTitleModel.setId("-1");
            txlTitleModel.setTitle(mOrganName);

            mTxlBumenAdapter.setNewData(null);
            txlNewBumenAdapter.setNewData(null);
            mTxlYgAdapter.setNewData(null);
            mTxlRyAdapter.setNewData(null);

            doGet();
            getTxlDatas();
        }
    }

    /**
     * Department members. A tap reads the tapped RenyuanBean's mobile, normalizes it with
     * checkStringBlank and hands it to callTel.
     */
    private void setTxlYgAdapter() {
        mRvYg.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mTxlYgAdapter = new Txl2Adapter(getTargetActivity(), true);
        mTxlYgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TxlbumenModel.DataBean.RenyuanBean x = (TxlbumenModel.DataBean.RenyuanBean) mTxlYgAdapter.getData().get(position);
                tel = StringUtil.checkStringBlank(x.getMobile());
                callTel(tel);
            }
        });
        mRvYg.setAdapter(mTxlYgAdapter);
    }

    /**
     * A blank number only shows a toast. Otherwise CALL_PHONE is requested through PermissionX,
     * with a rationale dialog before the request and a settings dialog for permanent denial. Only
     * when every permission is granted does a CallTelDialog confirm the number, and its SelCall
     * callback places the call and dismisses the dialog. A denial ends without further feedback.
     */
    private void callTel(String tel) {
        if (StringUtil.isBlank(tel)) {
            showToast("暂无联系方式");
            return;
        }
        PermissionX.init(this)
                .permissions("android.permission.CALL_PHONE")
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "允许访问才能拨打电话", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "允许访问才能拨打电话", "去设置", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // The dialog is kept in a field so the SelCall callback can dismiss
                            // it.
                            mCallTelDialog = new CallTelDialog(getTargetActivity(), tel);
                            mCallTelDialog.show();
                            mCallTelDialog.setOnCall(new CallTelDialog.OnCall() {
                                @Override
                                public void SelCall(String mobile) {
                                    call(mobile);
                                    mCallTelDialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    CallTelDialog mCallTelDialog;

    //网络请求获取通讯录
    private void getTxlDatas() {
        // Without a connection, only a toast is shown and no request is made.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The request is keyed by the stored organ_id. TongxunluSuccess is the view callback that
        // receives the department list.
        prsenter.postallBumenList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
    }

    /**
     * Sub-group members. Taps place calls the same way as in the department member list.
     */
    private void setTxlRyAdapter() {
        mRvRy.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mTxlRyAdapter = new TxlYgAdapter(getTargetActivity(), true);

        mTxlRyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX x = mTxlRyAdapter.getData().get(position);
                tel = StringUtil.checkStringBlank(x.getMobile());
                callTel(tel);
            }
        });
        mRvRy.setAdapter(mTxlRyAdapter);
    }

    /**
     * Prepares the root entry (id "-1", label mOrganName) for the next doGet and lays the
     * breadcrumb out horizontally.
     */
    private void setTxlTitleAdapter() {
        if (txlTitleModel == null) {
            txlTitleModel = new TxlTitleModel();
        }
        txlTitleModel.setId("-1");
        txlTitleModel.setTitle(mOrganName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getTargetActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyTitle.setLayoutManager(linearLayoutManager);
        txlTitleAdapter = new TxlTitleAdapter(getTargetActivity());
        txlTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the entries after the tapped one. Example: with [root, A, B], a tap on A
                // (position 1) gives subList(0, 2) = [root, A].
                txl_title = txl_title.subList(0, position + 1);
                txlTitleAdapter.setNewData(txl_title);
                TxlTitleModel model = txlTitleAdapter.getData().get(position);
                // The root entry reloads from the server. Any other entry is looked up among the
                // cached top-level departments by dp_id, and its sub-groups and members are shown
                // without a request.
                if (model.getId().equals("-1")) {
                    mTxlBumenAdapter.setNewData(null);
                    txlNewBumenAdapter.setNewData(null);
                    mTxlYgAdapter.setNewData(null);
                    mTxlRyAdapter.setNewData(null);
                    getTxlDatas();
                } else {
                    TxlbumenModel.DataBean data = null;
                    for (TxlbumenModel.DataBean dataBean : txl_bumen) {
                        if (dataBean.getDp_id().equals(model.getId())) {
                            data = dataBean;
                            break;
                        }
                    }
                    // An id that matches no top-level department leaves the lists as they are;
                    // only the breadcrumb is shortened.
                    if (data == null) {
                        return;
                    }
                    mTxlBumenAdapter.setNewData(null);
                    txlNewBumenAdapter.setNewData(null);
                    mTxlYgAdapter.setNewData(null);
                    mTxlRyAdapter.setNewData(null);
                    if (data.getFenzu() != null && data.getFenzu().size() > 0) {

                        txlNewBumenAdapter.setNewData(data.getFenzu());
                    }
                    if (data.getRenyuan() != null && data.getRenyuan().size() > 0) {

                        mTxlYgAdapter.setNewData(data.getRenyuan());
                    }
                }
            }
        });
        mRecyTitle.setAdapter(txlTitleAdapter);
        if (txlTitleModel == null) {
            txlTitleModel = new TxlTitleModel();
        }
    }

    //一级部门
    private void setTxlBmAdapter() {
        mRvBm1.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mTxlBumenAdapter = new TxlBumenAdapter(getTargetActivity());

        mTxlBumenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before setNewData(null) clears the adapter's data.
                TxlbumenModel.DataBean x = mTxlBumenAdapter.getData().get(position);
                mTxlBumenAdapter.setNewData(null);
                if (txlTitleModel == null) {
                    txlTitleModel = new TxlTitleModel();
                }
                txlTitleModel.setId(x.getDp_id());
                txlTitleModel.setTitle(x.getName());
                doGet();
                if (x.getFenzu() != null && x.getFenzu().size() > 0) {
                    txlNewBumenAdapter.setNewData(x.getFenzu());
                }
                if (x.getRenyuan() != null && x.getRenyuan().size() > 0) {
                    mVYg.setVisibility(View.VISIBLE);
                    mTxlYgAdapter.setNewData(x.getRenyuan());
                } else {
                    mVYg.setVisibility(View.GONE);
                }
            }
        });
        mRvBm1.setAdapter(mTxlBumenAdapter);

    }

    //二级部门
    private void setTxlNewBmAdapter() {
        mRvBm.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        txlNewBumenAdapter = new TxlNewBumenAdapter(getTargetActivity());

        txlNewBumenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the adapter is cleared, as in the top-level list.
                TxlbumenModel.DataBean.FenzuBean x = txlNewBumenAdapter.getData().get(position);
                txlNewBumenAdapter.setNewData(null);
                mTxlYgAdapter.setNewData(null);
                if (txlTitleModel == null) {
                    txlTitleModel = new TxlTitleModel();
                }
                txlTitleModel.setId(x.getDp_id());
                txlTitleModel.setTitle(x.getName());
                doGet();
                if (x.getRenyuan() != null && x.getRenyuan().size() > 0) {
                    mVYg.setVisibility(View.VISIBLE);
                    mTxlRyAdapter.setNewData(x.getRenyuan());
                } else {
                    mVYg.setVisibility(View.GONE);
                }
            }
        });
        mRvBm.setAdapter(txlNewBumenAdapter);
    }

    /**
     * Appends whatever txlTitleModel holds and then resets it, so every caller must set
     * txlTitleModel first. A second call without that step appends null.
     */
    private void doGet() {//把当前标题加入导航栏
        txl_title.add(txlTitleModel);
        txlTitleModel = null;
        txlTitleAdapter.setNewData(txl_title);
    }


    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. The SecurityException thrown when that
     * permission is missing is caught and only printed.
     */
    private void call(String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null data leaves the cache and the screen untouched. Any non-null list replaces txl_bumen. A
     * non-empty list hides the empty view, and an empty list shows it. hideProgress runs in every
     * case.
     */
    @Override
    public void TongxunluSuccess(TxlbumenModel model) {
        if (model.getData() != null) {
            txl_bumen = model.getData();
            if (txl_bumen.size() > 0) {
                // The top-level list is shown only while the breadcrumb is at the root.
                if (txl_title.size() <= 1) {
                    mTxlBumenAdapter.setNewData(txl_bumen);
                }
                mRlQueShengYe.setVisibility(View.GONE);

            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }

        hideProgress();
    }


}
