/*
 * Lets the user pick an outside company and a price for one repair record, then submits that
 * choice. initView reads organ_id from shared preferences and the record id from the intent,
 * builds the list, and asks the presenter for the companies. Tapping a company stores it as
 * pending and requests prices; getOutPriceSuccess then opens WxjdChooseMoneyDialog with them.
 * onSure, the dialog's callback, promotes the pending company to the chosen one along with the
 * picked price. The title-bar button sends that choice through presenter.setOutCompany, and
 * setOutCompanySuccess then sets result 2 and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxjdChoosewxorganAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxjdwxorganBean;
import com.obvotra.jsyapp.bean.WxjdwxorganpriceBean;
import com.obvotra.jsyapp.contract.WxjdChoosewxorganContract;
import com.obvotra.jsyapp.dialog.WxjdChooseMoneyDialog;
import com.obvotra.jsyapp.presenter.WxjdChoosewxorganPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WxjdChoosewxorganActivity extends BaseTitleActivity<WxjdChoosewxorganContract.WxjdChoosewxorganPresenter> implements WxjdChoosewxorganContract.WxjdChoosewxorganView<WxjdChoosewxorganContract.WxjdChoosewxorganPresenter>, WxjdChooseMoneyDialog.OnSureListener {


    /**
     * The extra key written by newIntents and read back in getIntents.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    private TextView mTvWxyChooseWxjd;
    private RecyclerView mRvWxyChooseWxjd;
    private WxjdChoosewxorganAdapter mWxjdChoosewxorganAdapter;
    private WxjdChooseMoneyDialog mWxjdChooseMoneyDialog;

    /**
     * The mOut* fields hold the confirmed choice that gets submitted. The mPending* fields hold
     * the last tapped company until onSure copies them over.
     */
    private String mBaoxiuId = "";
    private String mOutCompanyId = "";
    private String mOutCompanyName = "";
    private String mOutPrice = "";
    private String mPendingCompanyId = "";
    private String mPendingCompanyName = "";
    private String mOrganId = "";
    /**
     * Index of the last tapped row. It stays -1 until a row is tapped and is passed to the
     * adapter's ischeck when a price is confirmed.
     */
    private int po = -1;
    public static Intent newIntents(Context context, String baoxiuId) {
        Intent intent = new Intent(context, WxjdChoosewxorganActivity.class);
        intent.putExtra(BAOXIU_ID, baoxiuId);
        return intent;
    }


    @Override
    public int setContentView() {
        return R.layout.activity_choose_wxr_wxjd;
    }


    @Override
    public void initView() {
        mTvWxyChooseWxjd = (TextView) findViewById(R.id.tv_wxy_choose_wxjd);
        mRvWxyChooseWxjd = (RecyclerView) findViewById(R.id.rv_wxy_choose_wxjd);

        // The dialog is created once and reused for every price pick, with this activity as its
        // OnSureListener.
        mWxjdChooseMoneyDialog = new WxjdChooseMoneyDialog(getTargetActivity());
        mWxjdChooseMoneyDialog.setOnSureListener(this);

        presenter = new WxjdChoosewxorganPresenter(this);

        // organ_id is read before the company request below, which needs it; the same id is also
        // sent when fetching prices.
        mOrganId = (SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        title();
        getIntents();
        // The adapter is attached before the company request starts, so the reply has a list to
        // fill.
        adapter();
        presenter.getOutCompanies(mOrganId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            mBaoxiuId = getIntent().getStringExtra(BAOXIU_ID);
        }
    }

    private void adapter() {
        mRvWxyChooseWxjd.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mWxjdChoosewxorganAdapter = new WxjdChoosewxorganAdapter(this, new WxjdChoosewxorganAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, WxjdwxorganBean.DataBean dataBean) {
                // The company tapped is kept apart until its price is confirmed in the dialog.
                po = position;
                mPendingCompanyName = StringUtil.checkStringBlank(dataBean.getOut_company_name());
                mPendingCompanyId = StringUtil.checkStringBlank(dataBean.getOut_company_id());
                // Prices are requested with mOrganId on every tap; the tapped company's id is not
                // sent.
                presenter.getOutPrice(mOrganId);
            }
        });
        mRvWxyChooseWxjd.setAdapter(mWxjdChoosewxorganAdapter);
    }

    private void title() {
        setLeft();
        setTitle("选择外包公司");
        setRightText("完成", "#FFFFFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOutCompanyId is set only in onSure, so submitting needs a price confirmed in
                // the dialog, not just a tapped row.
                if (StringUtil.isBlank(mOutCompanyId)) {
                    showToast("请选择外包公司");
                    return;
                }
                presenter.setOutCompany(mBaoxiuId, mOutCompanyId, mOutCompanyName, mOutPrice);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Holds the latest company list from the server; each reply replaces it rather than merging.
     */
    List<WxjdwxorganBean.DataBean> wxorgans = new ArrayList<>();
    List<String> wxorganPrices = new ArrayList<>();
    @Override
    public void getOutCompaniesSuccess(WxjdwxorganBean wxjdwxorganBean) {
        // Null data does nothing. An empty list shows the server message and leaves the current
        // rows in place.
        if (wxjdwxorganBean.getData() != null) {
            wxorgans = wxjdwxorganBean.getData();
            if (wxorgans.size() > 0) {
                mWxjdChoosewxorganAdapter.newsItems(wxorgans);
            } else {
                showToast(wxjdwxorganBean.getMsg());
            }
        }
    }

    @Override
    public void getOutPriceSuccess(WxjdwxorganpriceBean wxjdwxorganpriceBean) {
        if (wxjdwxorganpriceBean.getData() != null) {
            if (wxjdwxorganpriceBean.getData().size() > 0) {
                // The list is cleared first, so repeated taps do not pile up prices from earlier
                // requests.
                wxorganPrices.clear();
               for (WxjdwxorganpriceBean.DataBean dataBean : wxjdwxorganpriceBean.getData()) {
                   wxorganPrices.add(dataBean.getOut_price());
               }

                // If the dialog is already open, the new prices are collected but not shown. Null
                // or empty data opens nothing and keeps the previous choice.
                if (mWxjdChooseMoneyDialog != null && !mWxjdChooseMoneyDialog.isShowing()) {
                    mWxjdChooseMoneyDialog.newData(wxorganPrices,mPendingCompanyName);
                    mWxjdChooseMoneyDialog.show();
                }

            }
        }
    }

    @Override
    public void setOutCompanySuccess(BaseBean baseBean) {
        ToastUtils.showCenter(getTargetActivity(), baseBean.getMsg());
        // Result code 2 tells the caller that the company was set.
        setResult(2);
        closeActivity();
    }

    /**
     * Called with the price picked in the dialog. It commits the pending company and the price
     * together, so the submitted id, name and price come from the same pick.
     */
    @Override
    public void onSure(String outPrice) {
        mOutCompanyName = mPendingCompanyName;
        mOutCompanyId = mPendingCompanyId;
        mOutPrice = outPrice;
        String p = "";
        // outPrice is kept raw for submission; only the label uses the converted value. If it does
        // not parse, as with "abc", p stays empty and the label shows just the name, a space and
        // 元.
        try {
            p = AmountUtil.changeF2Y(Long.parseLong(outPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvWxyChooseWxjd.setText(mOutCompanyName +" "+p+ "元");
        mWxjdChoosewxorganAdapter.ischeck(po);
        mWxjdChooseMoneyDialog.dismiss();
    }
}
