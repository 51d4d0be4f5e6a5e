/*
 * Shows one payslip for a user and month. startInstance packs the month and user id into the
 * Intent, and initView reads them back and builds the presenter, the dialog and the list adapter.
 * initData then asks PayslipPresenter for the data once the network check passes. The presenter
 * answers through getZlkGongZiSuccess, which fills the parent adapter, the net-pay total and the
 * empty-state view. Tapping a row's rule item opens GuizeDialog through showGuiZe.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GongziParentAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.contract.PayslipContract;
import com.obvotra.jsyapp.dialog.GuizeDialog;
import com.obvotra.jsyapp.presenter.PayslipPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RsbbPayslipActivity extends BaseTitleActivity<PayslipContract.PayslipPresenter> implements PayslipContract.PayslipView<PayslipContract.PayslipPresenter> {

    /**
     * Intent extra keys. startInstance writes these same keys and initView reads them, so renaming
     * only one side leaves the fields null.
     */
    private static String SEL_TIME = "SEL_TIME";
    private static String USER_ID = "USER_ID";

    private TextView mTvMoneySfje;
    private RecyclerView mRvParent;
    private RelativeLayout mRlQueShengYe;
    GuizeDialog mGuizeDialog;
    private String mSelTime = "";
    private String mUserId = "";

    /**
     * 父适配器
     */
    private GongziParentAdapter mParentAdapter;

    List<GongziModel.DataDTO.DetailDTO> dataBeans = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_payslip_rsbb;
    }

    @Override
    public void initView() {
        mTvMoneySfje = findViewById(R.id.tv_money_sfje);
        mRvParent = findViewById(R.id.rv_parent);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mRvParent = findViewById(R.id.rv_parent);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        presenter = new PayslipPresenter(this);

        setLeft();
        setTitle("工资条");

        if (getIntent() != null) {
            mSelTime = getIntent().getStringExtra(SEL_TIME);
            mUserId = getIntent().getStringExtra(USER_ID);
        }

        mGuizeDialog = new GuizeDialog(getTargetActivity());
        initAdapter();
    }

    public static void startInstance(Activity mActivity, String time, String userId) {
        Intent intent = new Intent(mActivity, RsbbPayslipActivity.class);
        intent.putExtra(SEL_TIME, time);
        intent.putExtra(USER_ID, userId);
        mActivity.startActivity(intent);
    }

    /**
     * 初始化 父适配器
     */
    private void initAdapter() {
        mRvParent.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // The first listener opens the rule dialog with a field name and its remark; the second
        // receives row clicks and ignores them.
        mParentAdapter = new GongziParentAdapter(getTargetActivity(), new GongziParentAdapter.OnItemGuizeListener() {

            @Override
            public void onItemClick(String ziduanming, String beizhu) {
                showGuiZe(ziduanming, beizhu);
            }
        }, new GongziParentAdapter.OnItemListener() {
            @Override
            public void onItemClick(String value){
            }
        });
        mRvParent.setAdapter(mParentAdapter);
    }

    @Override
    public void initData() {
        // With no connection only a toast appears and no request is sent, so the list stays empty
        // until the screen is opened again.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            getData();
        }
    }

    private void getData() {
        presenter.getZlkGongZi(mUserId, mSelTime);
    }

    public void showGuiZe(String title, String content) {
        // Blank remarks fall back to a placeholder text, and the isShowing check keeps a second
        // tap from reopening a dialog that is already up.
        if (StringUtil.isBlank(content)) {
            content = "暂无简介";
        }
        if(mGuizeDialog != null && !mGuizeDialog.isShowing()) {
            mGuizeDialog.setTitle(title).setContent(content).show();
        }
    }

    @Override
    public void getZlkGongZiSuccess(GongziModel listModel) {
        // A null data block leaves the list and total as they were, but the progress indicator is
        // still hidden below.
        if (listModel.getData() != null) {
            dataBeans = listModel.getData().getDetail();
            mParentAdapter.newItems(dataBeans);
            // The net amount passes through checkStringBlank before getBigDecimal, and the
            // empty-string prefix turns the result into text for setText.
            mTvMoneySfje.setText("" + StringUtil.getBigDecimal(StringUtil.checkStringBlank(listModel.getData().getShifa())));
            // The empty-state layout shows only when the detail list has no rows.
            if (dataBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();
    }


}
