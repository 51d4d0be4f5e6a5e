/*
 * Lists the staff of one department group that arrives in the launch intent under "second_bm",
 * with the group's name as the title. Tapping a person requests CALL_PHONE through PermissionX and
 * then dials their mobile after a confirmation dialog. No network request is made: the list is
 * taken entirely from the intent's bean. initView only looks up views, and initData reads the
 * bean, builds the adapter with its click handling and loads the people.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TxlYgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.utils.StringUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TxlygActivity extends BaseTitleActivity {

    private EditText etSearchTxl;
    private RecyclerView rvTxl;
    private RelativeLayout rlQueShengYe;
    private TxlYgAdapter txlAdapter;
    CallTelDialog mCallTelDialog;
    private View v1;
    private String tel = "";
    /**
     * Set from the "second_bm" extra in initData; both its id and name are read from it there.
     */
    TxlbumenModel.DataBean.FenzuBean mDataBean;
    String bumenId = "";
    String bumenName = "";

    @Override
    public void initView() {
        etSearchTxl = findViewById(R.id.et_search_txl);
        rvTxl = findViewById(R.id.rv_txl);
        rlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        v1 = findViewById(R.id.v1);
    }

    @Override
    public void initData() {
        setLeft();
        // This shared layout's v1 view is hidden on this screen.
        v1.setVisibility(View.GONE);
        // The extra must be present, because the next lines read fields from the bean straight
        // away.
        mDataBean = (TxlbumenModel.DataBean.FenzuBean) getIntent().getSerializableExtra("second_bm");
        bumenId = StringUtil.checkStringBlank(mDataBean.getDp_id());
        bumenName = StringUtil.checkStringBlank(mDataBean.getName());
        setTitle(bumenName);
        // The true flag is passed to the adapter's constructor unchanged.
        txlAdapter = new TxlYgAdapter(getTargetActivity(), true);
        txlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds RenyuanBeanX items (the list set below from getRenyuan()), so
                // the clicked position maps straight to a person.
                TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX dataBean = (TxlbumenModel.DataBean.FenzuBean.RenyuanBeanX) txlAdapter.getData().get(position);
                tel = StringUtil.checkStringBlank(dataBean.getMobile());
                callTel(tel);
            }
        });
        rvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        rvTxl.setAdapter(txlAdapter);
        // Replaces the adapter's whole list with the group's people in the order the bean supplies
        // them.
        txlAdapter.setNewData(mDataBean.getRenyuan());
        search();
    }

    /**
     * The same permission-then-confirm flow as the staff search screen: a blank number only shows
     * a toast, and the call dialog appears only when CALL_PHONE is fully granted.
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
                            // The explanation is offered only before the first system prompt, not
                            // after a denial.
                            if(beforeRequest)
                                scope.showRequestReasonDialog(deniedList, "允许访问才能拨打电话", "我已明白");
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NotNull ForwardScope scope, @NotNull List<String> deniedList) {
                            // Used once the permission can no longer be requested directly, to
                            // send the user to the system settings screen.
                            scope.showForwardToSettingsDialog(deniedList, "允许访问才能拨打电话", "去设置", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                            if(allGranted){
                                // Built with the tapped person's number; the field keeps the
                                // reference so the callback below can dismiss it.
                                mCallTelDialog = new CallTelDialog(getTargetActivity(), tel);
                                mCallTelDialog.show();
                                mCallTelDialog.setOnCall(new CallTelDialog.OnCall() {
                                    @Override
                                    public void SelCall(String tel) {
                                        // Dials before closing the dialog, using the number the
                                        // dialog reports back.
                                        call(tel);
                                        mCallTelDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }
    }


    private void search() {
        etSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard search action is consumed (returns true) without filtering the list; other
        // actions fall through.
        etSearchTxl.setOnEditorActionListener(((v, actionId, event) -> {
            boolean isclick=false;
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                isclick = true;
            }
            return isclick;
        }));
    }

    /**
     * ACTION_CALL dials immediately. A missing permission at this point is caught and only logged,
     * so no call is placed.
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

    @Override
    public int setContentView() {
        // Views looked up in initView, including v1 and the empty-state layout, come from this
        // layout.
        return R.layout.fragment_txl;
    }
}
