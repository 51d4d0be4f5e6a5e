/*
 * Lets the user pick a repair person for a repair record, confirm a price for that person, and
 * then submit the choice. initView reads the unit id from shared preferences and the repair id and
 * type from the launching intent, then requests the unit's repairers. Tapping a row stores that
 * person as pending and requests the unit's price list, and the response opens the price dialog.
 * The dialog's onSure is the only place the pending name and id become the chosen ones. Because of
 * that, the 完成 button submits nothing until a price has been confirmed, and a successful submit
 * closes this screen with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxjdChoosewxrAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxrBean;
import com.obvotra.jsyapp.bean.WxjdwxrpriceBean;
import com.obvotra.jsyapp.contract.WxjdChoosewxrenContract;
import com.obvotra.jsyapp.dialog.WxjdChooseMoneyDialog;
import com.obvotra.jsyapp.presenter.WxjdChoosewxrenPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：选择维修人员
 */

public class WxjdChoosewxrenActivity extends BaseTitleActivity<WxjdChoosewxrenContract.WxjdChoosewxrenPresenter>
        implements WxjdChoosewxrenContract.WxjdChoosewxrenView<WxjdChoosewxrenContract.WxjdChoosewxrenPresenter>, WxjdChooseMoneyDialog.OnSureListener {

    /**
     * Extra keys shared by newIntents, which writes them, and getIntents, which reads them back.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    private static String TYPE = "TYPE";
    private TextView mTvWxyChooseWxjd;
    private RecyclerView mRvWxyChooseWxjd;

    private WxjdChoosewxrAdapter mWxjdChoosewxrAdapter;
    private WxjdChooseMoneyDialog mWxjdChooseMoneyDialog;//选择报价对话框

    private String mServiceUserName = "";//服务人员名字
    private String mServiceUserId = "";//服务人员Id
    /**
     * Kept apart from the chosen person so that tapping another row and dismissing the dialog
     * without confirming leaves the earlier choice and its header text unchanged.
     */
    private String mPendingUserName = "";//待确认报价的服务人员名字
    private String mPendingUserId = "";//待确认报价的服务人员Id
    private String mOrganId = "";//单位Id
    private String mServicePrice = "";//服务人员报价
    private String mBaoxiuId = "";//报修Id
    private String mType = "";//类型
    /**
     * Starts at -1 because no row has been tapped yet. It is set on each tap and passed to the
     * adapter only in onSure, after that tap's price dialog has been confirmed.
     */
    private int selectedPosition = -1;
    List<WxjdwxrBean.DataBean> wxrs = new ArrayList<>();//维修人员集合
    /**
     * Cleared and refilled on each non-empty price response, then handed to the dialog.
     */
    List<String> wxrPrices = new ArrayList<>();//维修人员报价集合

    public static Intent newIntents(Context context, String baoxiuId, String type) {
        Intent mIntent = new Intent(context, WxjdChoosewxrenActivity.class);
        mIntent.putExtra(BAOXIU_ID, baoxiuId);
        mIntent.putExtra(TYPE, type);
        return mIntent;
    }

    @Override
    public void initView() {
        mTvWxyChooseWxjd = (TextView) findViewById(R.id.tv_wxy_choose_wxjd);
        mRvWxyChooseWxjd = (RecyclerView) findViewById(R.id.rv_wxy_choose_wxjd);

        mWxjdChooseMoneyDialog = new WxjdChooseMoneyDialog(getTargetActivity());
        mWxjdChooseMoneyDialog.setOnSureListener(this);

        presenter = new WxjdChoosewxrenPresenter(this);
        // Read before the repairer request below and before any row tap, because the repairer list
        // and every price request use this unit id.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");

        title();
        // Must run before the first tap, since the submit in title() sends the repair id and type
        // read here.
        getIntents();
        adapter();
        presenter.getRepairer(mOrganId);
    }

    @Override
    public void initData() {

    }

    private void getIntents() {
        if (getIntent() != null) {
            mBaoxiuId = getIntent().getStringExtra(BAOXIU_ID);
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    /**
     * 适配器
     */
    private void adapter() {
        mRvWxyChooseWxjd.setLayoutManager(new LinearLayoutManager(getTargetActivity()));

        mWxjdChoosewxrAdapter = new WxjdChoosewxrAdapter(this, new WxjdChoosewxrAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, WxjdwxrBean.DataBean dataBean) {
                selectedPosition = position;
                mPendingUserName = StringUtil.checkStringBlank(dataBean.getUsername());
                mPendingUserId = StringUtil.checkStringBlank(dataBean.getUser_id());
                // Prices are requested per unit, not per person. The tapped person only reaches
                // the dialog as the pending name passed in getRepairPriceSuccess.
                presenter.getRepairPrice(mOrganId);

            }

        });

        mRvWxyChooseWxjd.setAdapter(mWxjdChoosewxrAdapter);

    }

    private void title() {
        setLeft();
        setTitle("选择维修人员");
        setRightText("完成", "#FFFFFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mServiceUserId is set only in onSure, so this blocks a submit until some price
                // has been confirmed.
                if (StringUtil.isBlank(mServiceUserId)) {
                    showToast("请选择维修人员");
                } else {
                    presenter.setRepairer(mBaoxiuId, mServiceUserId, mServiceUserName, mServicePrice,
                            StringUtil.checkStringBlank(mType));
                }
            }
        });
    }

    @Override
    public void onSure(String price) {
        mServiceUserName = mPendingUserName;
        mServiceUserId = mPendingUserId;
        mServicePrice = price;
        String money = "";
        // If the price does not parse as a long, the exception is caught and money stays empty, so
        // the header shows the name followed by " 元". The unparsed string is still kept in
        // mServicePrice and is what gets submitted.
        try {
            money = AmountUtil.changeF2Y(Long.parseLong(mServicePrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvWxyChooseWxjd.setText(mServiceUserName + " " + money + "元");
        // Marks the row that was tapped before this dialog opened as the checked one.
        mWxjdChoosewxrAdapter.ischeck(selectedPosition);
        mWxjdChooseMoneyDialog.dismiss();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_choose_wxr_wxjd;
    }

    @Override
    public void getRepairerSuccess(WxjdwxrBean data) {
        // The assignment inside the condition replaces wxrs whenever the data is non-null. The
        // adapter is only refreshed for a non-empty list, so an empty response leaves the rows
        // already shown.
        if (data.getData() != null && (wxrs = data.getData()).size() > 0) {
            mWxjdChoosewxrAdapter.newsItems(wxrs);
        }

    }

    @Override
    public void getRepairPriceSuccess(WxjdwxrpriceBean data) {

        if (data.getData() != null) {
            if (data.getData().size() > 0) {
                wxrPrices.clear();
                for (WxjdwxrpriceBean.DataBean dataBean : data.getData()) {
                    wxrPrices.add(dataBean.getPrice());
                }
                // While the dialog is already showing, the price list is still rebuilt above, but
                // the dialog is neither refreshed nor shown again.
                if (mWxjdChooseMoneyDialog != null && !mWxjdChooseMoneyDialog.isShowing()) {
                    mWxjdChooseMoneyDialog.newData(wxrPrices, mPendingUserName);
                    mWxjdChooseMoneyDialog.show();
                }
            } else {
                // An empty price list shows the server message instead of the dialog. A null data
                // field does nothing at all.
                showToast(data.getMsg());
            }
        }

    }

    @Override
    public void setRepairerSuccess(BaseBean data) {
        // Result code 2 is what WxjddingdianinfoActivity checks for request code 1 to close itself
        // as well.
        setResult(2);
        closeActivity();
    }
}
