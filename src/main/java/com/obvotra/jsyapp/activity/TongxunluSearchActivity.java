/*
 * Searches the user's organization staff by name and lets the user dial a listed person's mobile.
 * initView reads the launch flags, creates the presenter and reads "organ_id" from shared
 * preferences. It then sets up the title, the list adapter and the keyboard search action, in that
 * order. A search press checks the input and connectivity, shows progress and hands the query to
 * the presenter, which answers through postsearchOrganStaffSuccess. Tapping a row's call action
 * requests CALL_PHONE through PermissionX, and a confirmation dialog then places the call.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TxlSearchYgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TongxunluSearchModel;
import com.obvotra.jsyapp.contract.TongxunluSearchContract;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.presenter.TongxunluSearchPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TongxunluSearchActivity extends
        BaseTitleActivity<TongxunluSearchContract.TongxunluSearchPresenter> implements TongxunluSearchContract.TongxunluSearchView<TongxunluSearchContract.TongxunluSearchPresenter> {

    private RecyclerView mRvSearchTxl;
    private ClearEditText mCetSearchTxl;
    private TxlSearchYgAdapter txlSearchYgAdapter;
    private String mOrganId = "";
    private String mTel = "";
    private String mTitle = "";
    private boolean mIsCallTel = false;
    private RelativeLayout mRlQueShengYe;

    public static String TO_TYPE = "TO_TYPE";
    public static String TITLE = "TITLE";

    /**
     * Builds the launch intent: isCallTel is later handed to the list adapter, and title is
     * appended to a fixed prefix in the title bar.
     */
    public static Intent newIntents(Context context, boolean isCallTel, String title) {
        Intent intent = new Intent(context, TongxunluSearchActivity.class);
        intent.putExtra(TO_TYPE, isCallTel);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if(intent != null){
            // Defaults to false when the extra is absent, so a plain launch behaves as if calling
            // were not requested.
            mIsCallTel = intent.getBooleanExtra(TO_TYPE, false);
            mTitle = intent.getStringExtra(TITLE);
        }
        // The presenter must exist before search() installs its listener, because a search press
        // calls presenter.postsearchOrganStaff directly.
        presenter = new TongxunluSearchPresenter(this);
        mCetSearchTxl = findViewById(R.id.cet_search_txl);
        mRvSearchTxl = findViewById(R.id.rv_search_txl);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        // Read once here; every later search in this screen sends this same organization id.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        title();
        // The adapter has to be set up before any result can arrive, since
        // postsearchOrganStaffSuccess writes into txlSearchYgAdapter without a null check.
        adapter();
        search();
    }

    /**
     * Kept as a field so the SelCall callback can dismiss the dialog after dialing; each granted
     * request replaces it with a new dialog.
     */
    CallTelDialog mCallTelDialog;

    /**
     * A blank number only shows a toast and never triggers a permission request. Otherwise
     * CALL_PHONE is requested, and the call dialog appears only when the permission is fully
     * granted.
     */
    private void callTel(final String tel) {
        if (StringUtil.isBlank(tel)) {
            showToast("暂无联系方式");
        } else {
            PermissionX.init(this)
                    .permissions(
                            Manifest.permission.CALL_PHONE
                    )
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(@NotNull ExplainScope scope, @NotNull List<String> deniedList, boolean beforeRequest) {
                            // The reason dialog is shown only before the first system prompt
                            // (beforeRequest true), not again after a denial.
                            if(beforeRequest)
                                scope.showRequestReasonDialog(deniedList, "允许访问才能拨打联系电话", "我已明白");
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NotNull ForwardScope scope, @NotNull List<String> deniedList) {
                            // Reached when the permission has been denied in a way the app cannot
                            // re-ask, so the user is offered the system settings screen instead.
                            scope.showForwardToSettingsDialog(deniedList, "允许访问才能拨打联系电话", "去设置", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                            if(allGranted){
                                mCallTelDialog = new CallTelDialog(getTargetActivity(), tel);
                                mCallTelDialog.show();
                                mCallTelDialog.setOnCall(new CallTelDialog.OnCall() {
                                    @Override
                                    public void SelCall(String tel) {
                                        // Dials first, then closes the dialog; the number passed
                                        // in comes from the dialog, which was built with the
                                        // tapped row's number.
                                        call(tel);
                                        mCallTelDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }
    }

    private void adapter() {
        mRvSearchTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        txlSearchYgAdapter = new TxlSearchYgAdapter(TongxunluSearchActivity.this, new TxlSearchYgAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(TongxunluSearchModel.DataBean bean) {
                // The normalized mobile is stored in mTel and passed on, so callTel's blank check
                // decides whether anything is requested.
                mTel = StringUtil.checkStringBlank(bean.getMobile());
                callTel(mTel);
            }
        }, mIsCallTel);
        mRvSearchTxl.setAdapter(txlSearchYgAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * ACTION_CALL places the call without opening the dialer. If the permission is missing at this
     * moment, the SecurityException is only logged and no call happens.
     */
    private void call(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void search() {
        mCetSearchTxl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed (returns true); any other editor action is
                // left to the default handling.
                boolean isclick=false;
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The keyboard is hidden before validation, so even a blank query closes it.
                    Utils.HideKeyboard(mCetSearchTxl);
                    String name = v.getText().toString();
                    if (StringUtil.isBlank(name)) {
                        showToast("请输入要搜索的姓名");
                    } else {
                        // When offline, no request is sent and progress is never shown, which
                        // matters because hideProgress is called only from the success callback.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            presenter.postsearchOrganStaff(mOrganId, v.getText().toString());
                        }
                    }
                    isclick = true;
                }
                return isclick;
            }
        });


    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_tongxunlu;
    }

    @Override
    public void postsearchOrganStaffSuccess(TongxunluSearchModel model) {
        // Null data leaves the list and the empty view as they were. An empty list shows the
        // empty-state layout and clears earlier results from the adapter.
        if(model.getData() != null){
            if(model.getData().size() > 0){
                mRlQueShengYe.setVisibility(View.GONE);
                txlSearchYgAdapter.newsItems(model.getData());
            }else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
                txlSearchYgAdapter.newsItems(model.getData());
            }
        }
        // Runs after both branches and also when getData() is null, so the progress indicator from
        // the search press is always dismissed on a successful response.
        hideProgress();
    }

    private void title() {
        setLeft();
        // mTitle comes from the TITLE extra, so a screen launched for a given role shows that role
        // after the fixed prefix.
        setTitle("选择" + mTitle);
    }

}
