/*
 * Builds a five-column grid of app entries whose list and title depend on a type string carried by
 * the launching Intent, and opens another screen for each tapped entry according to its app alias.
 * startFixed puts that string under "to_fixed_type". initData reads it back, prepares the dialog,
 * fills getData and the title in getList, and only then installs the adapter in setAdapter, so the
 * adapter receives the chosen list. Every click first checks the stored "organ_id" preference, and
 * a value of "0" shows the dialog instead of routing. The dialog's confirm callback opens
 * ZcQiYeActivity, and a result code of 2 for request 1 calls closeActivity.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingYongGridAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FixedActivity extends BaseTitleActivity implements ZhuxiaoDialog.OnSureListener {

    private RecyclerView mRvOa;
    /**
     * Starts as an empty list, so when fromType matches none of the known values the adapter still
     * gets an empty list rather than null.
     */
    List<YingYongModel> getData = new ArrayList<>();
    private YingYongGridAdapter mAdapter;
    String fromType;
    private ZhuxiaoDialog zhuxiaoDialog;

    /**
     * Only builds the Intent; the caller must start it. A null or unknown fromType makes getList
     * match no branch.
     */
    public static Intent startFixed(Context context, String fromType) {
        Intent intent = new Intent(context, FixedActivity.class);
        intent.putExtra("to_fixed_type", fromType);

        return intent;
    }

    @Override
    public void initView() {
        mRvOa = (RecyclerView) findViewById(R.id.rv_oa);
    }

    @Override
    public void initData() {
        fromType = getIntent().getStringExtra("to_fixed_type");

        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
        mRvOa.setLayoutManager(new GridLayoutManager(this, 5));

        getList();
        setAdapter();

    }

    /**
     * Stays null when fromType is none of "OA", "xz_manage" or "ziliaoku", and that null is then
     * passed on to setTitle.
     */
    String title;
    private void getList() {
        if ("OA".equals(fromType)) {
            title = "OA";
            getData = YingYongModel.getOAData();
        } else if ("xz_manage".equals(fromType)) {
            title = "行政设置";
            getData =YingYongModel.getXzManageData();
        } else if ("ziliaoku".equals(fromType)) {
            title = "资料库";
            showV10(true);
            getData = YingYongModel.getDatabase();
        }
        title(title);
    }


    private void setAdapter() {
        mAdapter = new YingYongGridAdapter(getTargetActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData filled from
                // getData at the end of setAdapter.
                YingYongModel bean = mAdapter.getData().get(position);
                String appAlias = StringUtil.checkStringBlank(bean.getApp_alias());
                // This check runs before any alias is looked at, so a "0" organ_id blocks every
                // entry. The dialog is shown only if it is not already showing, but the method
                // returns either way.
                if (SharePreferencesUtil.getString(getTargetActivity(),"organ_id").equals("0")){
                    if (zhuxiaoDialog!=null&&!zhuxiaoDialog.isShowing()){
                        zhuxiaoDialog.show();
                        // The message and button text are set right after show, on the same dialog
                        // instance every time.
                        zhuxiaoDialog.setContent("加入企业才可使用此功能","立即加入");
                    }
                    return;
                }
                // Aliases are compared in order against fixed strings; an alias that matches none
                // of them makes the tap do nothing.
                if ("wai_chu_sq".equals(appAlias)) {
                    startActivity(WaichuActivity.class);
                } else if ("gai_zang_sq".equals(appAlias)) {
                    GzsqActivity.starts(getTargetActivity(), StringUtil.checkStringBlank(bean.getApp_name()), null);
                } else if ("qing_jia".equals(appAlias)) {
                    startActivity(QingjiaActivity.class);
                } else if ("yong_che_sq".equals(appAlias)) {
                    startActivity(YongcesqActivity.class);
                } else if ("jia_you_sq".equals(appAlias)) { // 加油申请
                    JiayousqActivity.starts(getTargetActivity(), StringUtil.checkStringBlank(bean.getApp_name()), null);
                } else if ("li_zhi_sq".equals(appAlias)) { // 离职申请
                    startActivity(LizhisqActivity.class);
                } else if (appAlias.equals("da_ka_new")) {//签到
                    startActivity(DakaWebActivity.class);
                } else if ("xz_manage_yc".equals(appAlias)) {
                    startActivity(YcmanagerActivity.startIntent(FixedActivity.this));
                } else if ("xz_manage_jy".equals(appAlias)) {
                    // Request code 1 is the one onActivityResult checks, so only this launch can
                    // close the grid on return.
                    startActivityForResult(JymanagerActivity.startIntent(mContext), 1);
                } else if ("personal_file".equals(appAlias)) {//入职档案
                    RuzhiDanganPersonActivity.startActivity(getTargetActivity());
                } else if ("personnel_contract".equals(appAlias)) {//人事合同
                    PersonnelContractActivity.startInstance(getTargetActivity());
                } else if ("job_responsibilities".equals(appAlias)) {//岗位职责
                    JobResponsibilitiesActivity.startInstance(getTargetActivity());
                } else if ("rules_and_regulations".equals(appAlias)) {//规章制度
                    RulesAndRegulationsActivity.startInstance(getTargetActivity());
                } else if ("workflow".equals(appAlias)) {//工作流程
                    WorkflowActivity.startInstance(getTargetActivity());
                }
            }
        });
        mRvOa.setAdapter(mAdapter);
        mAdapter.setNewData(getData);
    }

    private void title(String para) {
        setTitle(para);
        setLeft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is left to the superclass only, and the grid stays
        // open.
        if (requestCode == 1 && resultCode == 2) {
            closeActivity();
        }
    }


    @Override
    public int setContentView() {
        return R.layout.activity_o_a;
    }

    @Override
    public void onSure() {
        // Opens ZcQiYeActivity with the flag false, then dismisses the dialog that was shown by
        // the organ_id check.
        ZcQiYeActivity.setActivity(getTargetActivity(), false);
        zhuxiaoDialog.dismiss();
    }
}
