/*
 * Shows an organisation's financial summary as six tappable cards and fills them from a presenter.
 * initData creates the DatacenterPresenter and puts "0.00 元" in the amount views. When NetUtils
 * reports a connection, it also requests data for the organ_id stored in shared preferences. It
 * then registers pull-to-refresh, which repeats the same request. getDataCenterSuccess parses each
 * amount into a BigDecimal, writes it with the 元 unit, keeps the data bean for card clicks, and
 * ends both the refresh animation and the progress indicator. onClick opens detail screens,
 * passing either a title or the receivable or payable balance from the last loaded data.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DatacenterModel;
import com.obvotra.jsyapp.contract.DatacenterContract;
import com.obvotra.jsyapp.presenter.DatacenterPresenter;
import com.obvotra.jsyapp.textview.TextItem;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyp.cardview.YcCardView;

import java.math.BigDecimal;

/**
 * Acts as the View side of DatacenterContract: the presenter created in initData calls
 * getDataCenterSuccess back with the model, and the activity itself handles clicks on all six
 * cards.
 */
public class ThedatacenterActivity extends BaseTitleActivity<DatacenterContract.DatacenterPresenter> implements DatacenterContract.DatacenterView<DatacenterContract.DatacenterPresenter>, View.OnClickListener {
    private YcCardView mCvXszk;//销售统计卡片
    private TextView mTvMlrCurrent; // 单月毛利润
    private TextView mTvJlrCurrent; // 单月净利润
    private TextView mTvXsE; // 单月销售额
    private YcCardView mCvJhzk;//进货统计卡片
    private TextView mTvJhByueMoney;//本月进货
    private TextView mTvJhByearMoney;//本年进货
    private YcCardView mCvKczk;//库存统计卡片
    private TextView mTvKcMoney;
    private YcCardView mCvCwzk;//财务统计卡片
    private TextView mTvCunkuanYh;//存款银行
    private TextView mTvBeiYongJin;//备用金
    private TextView mTvXianJin;//现金
    private TextView mTvHeJi;//合计
    private YcCardView mCvYsye;
    private TextView mTvYsMoney;//应收余额
    private YcCardView mCvYfye;
    private TextView mTvYfMoney;//应付余额
    /**
     * Text shown in the amount views before a response arrives or when a response has no data. It
     * is also the balance passed on by the receivable and payable cards while mDataBean is still
     * null.
     */
    String ling = "0.00"; // 无数据暂时用０代替
    //单月毛利润
    BigDecimal mlrCurrentBigDecimal;
    /**
     * These hold the last values parsed in getDataCenterSuccess; they are only written there and
     * stay null until a response with data arrives.
     */
    BigDecimal jlrCurrentBigDecimal;
    BigDecimal xsEBigDecimal;
    BigDecimal jhByueBigDecimal;
    BigDecimal jhByearBigDecimal;
    BigDecimal kcMoneyBigDecimal;
    BigDecimal cunkuanYhBigDecimal;
    BigDecimal beiYongJinBigDecimal;
    BigDecimal xianJinBigDecimal;
    BigDecimal hejiBigDecimal;
    BigDecimal ysMoneyBigDecimal;
    BigDecimal yfMoneyBigDecimal;
    /**
     * Data part of the latest response whose getData() was non-null; a later response with null
     * data leaves it unchanged, so onClick keeps passing the older balances.
     */
    DatacenterModel.DataBean mDataBean;
    private RefreshLayout mRefreshLayout;

    @Override
    public void initView() {
        this.setLeft();
        this.setTitle("数据中心");
        mCvXszk = (YcCardView) this.findViewById(R.id.cv_xszk);
        mTvMlrCurrent = (TextView) this.findViewById(R.id.tv_mlr_current);
        mTvJlrCurrent = (TextView) this.findViewById(R.id.tv_jlr_current);
        mTvXsE = (TextView) this.findViewById(R.id.tv_xs_e);
        mCvJhzk = (YcCardView) this.findViewById(R.id.cv_jhzk);
        mTvJhByueMoney = (TextView) this.findViewById(R.id.tv_jh_byue_money);
        mTvJhByearMoney = (TextView) this.findViewById(R.id.tv_jh_byear_money);
        mCvKczk = (YcCardView) this.findViewById(R.id.cv_kczk);
        mTvKcMoney = (TextView) this.findViewById(R.id.tv_kc_money);
        mCvCwzk = (YcCardView) this.findViewById(R.id.cv_cwzk);
        mTvCunkuanYh = (TextView) this.findViewById(R.id.tv_cunkuan_yh);
        mTvBeiYongJin = (TextView) this.findViewById(R.id.tv_bei_yong_jin);
        mTvXianJin = (TextView) this.findViewById(R.id.tv_xian_jin);
        mTvHeJi = (TextView) this.findViewById(R.id.tv_he_ji);
        mCvYsye = (YcCardView) this.findViewById(R.id.cv_ysye);
        mTvYsMoney = (TextView) this.findViewById(R.id.tv_ys_money);
        mCvYfye = (YcCardView) this.findViewById(R.id.cv_yfye);
        mTvYfMoney = (TextView) this.findViewById(R.id.tv_yf_money);
        mRefreshLayout = (RefreshLayout) this.findViewById(R.id.refreshLayout);
        // Every card uses the activity as its listener, and onClick tells them apart by view id.
        mCvXszk.setOnClickListener(this);
        mCvJhzk.setOnClickListener(this);
        mCvKczk.setOnClickListener(this);
        mCvCwzk.setOnClickListener(this);
        mCvYsye.setOnClickListener(this);
        mCvYfye.setOnClickListener(this);
    }
    @Override
    public void initData() {
        // The presenter must exist before the request below and before any pull-to-refresh, since
        // both call presenter.getDataCenter.
        presenter = new DatacenterPresenter(this);
        // Without a connection only a toast is shown and no request is made, so the placeholders
        // set below stay on screen until a refresh succeeds.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The progress indicator shown here is hidden in getDataCenterSuccess.
            showProgress();
            presenter.getDataCenter(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
        // Placeholders are written after the request is started; each shows "0.00" followed by the
        // 元 unit, formatted by StringUtil.setBottomAlignment.
        mTvMlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvJlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvXsE.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvJhByueMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvJhByearMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvKcMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvBeiYongJin.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvXianJin.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvHeJi.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvYsMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        mTvYfMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        // Only registers the pull-to-refresh handler; the first load was already requested above.
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no connection the refresh is ended at once, because getDataCenterSuccess,
                // which normally calls finishRefresh, will not run.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    refreshLayout.finishRefresh();
                    return;
                }
                // Same request as initData but without showProgress; the refresh header is ended
                // in getDataCenterSuccess.
                presenter.getDataCenter(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
            }
        });
    }

    @Override
    public int setContentView() {

        return R.layout.activity_date_center;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        // Navigation happens only when Utils.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {

                // The sales, purchase and stock cards all open DataxszkActivity and differ only in
                // the "title" extra.
                case R.id.cv_xszk:
                    bundle.putString("title", "销售状况");
                    startActivity(DataxszkActivity.class, bundle);
                    break;
                case R.id.cv_jhzk:
                    bundle.putString("title", "进货状况");
                    startActivity(DataxszkActivity.class, bundle);
                    break;
                case R.id.cv_kczk:
                    bundle.putString("title", "库存状况");
                    startActivity(DataxszkActivity.class, bundle);
                    break;
                // The finance card opens DatacwzkActivity with no extras.
                case R.id.cv_cwzk:
                    startActivity(DatacwzkActivity.class);
                    break;
                case R.id.cv_ysye:
                    // Passes the receivable balance as the raw string from the bean, not the
                    // parsed BigDecimal; before any data has arrived the value is "0.00".
                    bundle.putString("jyzk_ys_yu_money", mDataBean == null ? ling : mDataBean.getYs_money());
                    startActivity(YingsouyueActivity.class, bundle);
                    break;
                case R.id.cv_yfye:
                    bundle.putString("jyzk_yf_yu_money", mDataBean == null ? ling : mDataBean.getYf_money());
                    startActivity(YingfuyueActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public void getDataCenterSuccess(DatacenterModel model) {
        // A response without data resets every amount to "0.00" instead of keeping the previous
        // values.
        if (model.getData() != null) {
            mDataBean = model.getData();
            mlrCurrentBigDecimal = StringUtil.getBigDecimal(mDataBean.getSingleProfit());// 单月毛利润
            // Concatenating with an empty string yields the BigDecimal's toString, so the scale
            // returned by StringUtil.getBigDecimal decides how many decimals are shown.
            mTvMlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(mlrCurrentBigDecimal + "" + "", "元")));
            jlrCurrentBigDecimal = StringUtil.getBigDecimal(mDataBean.getEarn_money());// 单月净利润
            mTvJlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(jlrCurrentBigDecimal + "" + "", "元")));
            xsEBigDecimal = StringUtil.getBigDecimal(mDataBean.getTotal_money());//单月销售额
            mTvXsE.setText(StringUtil.setBottomAlignment(new TextItem(xsEBigDecimal + "" + "", "元")));
            jhByueBigDecimal = StringUtil.getBigDecimal(mDataBean.getMonth_money());//本月进货
            mTvJhByueMoney.setText(StringUtil.setBottomAlignment(new TextItem(jhByueBigDecimal + "" + "", "元")));
            jhByearBigDecimal = StringUtil.getBigDecimal(mDataBean.getYear_money());//年度进货
            mTvJhByearMoney.setText(StringUtil.setBottomAlignment(new TextItem(jhByearBigDecimal + "" + "", "元")));
            kcMoneyBigDecimal = StringUtil.getBigDecimal(mDataBean.getKucun_money());//库存资金
            mTvKcMoney.setText(StringUtil.setBottomAlignment(new TextItem(kcMoneyBigDecimal + "" + "", "元")));
            cunkuanYhBigDecimal = StringUtil.getBigDecimal(mDataBean.getBank_money());//存款银行
            mTvCunkuanYh.setText(StringUtil.setBottomAlignment(new TextItem(cunkuanYhBigDecimal + "" + "", "元")));
            beiYongJinBigDecimal = StringUtil.getBigDecimal(mDataBean.getStore_money());//备用金
            mTvBeiYongJin.setText(StringUtil.setBottomAlignment(new TextItem(beiYongJinBigDecimal + "" + "", "元")));
            xianJinBigDecimal = StringUtil.getBigDecimal(mDataBean.getCash_money());//现金
            mTvXianJin.setText(StringUtil.setBottomAlignment(new TextItem(xianJinBigDecimal + "" + "", "元")));
            // The total is recomputed from the bank, reserve and cash strings rather than read
            // from the three fields above. If they parse to 100.50, 20 and 3.25, the result is
            // 123.75, because BigDecimal addition keeps the larger scale.
            hejiBigDecimal = StringUtil.getBigDecimal(mDataBean.getBank_money()).add(StringUtil.getBigDecimal(mDataBean.getStore_money())).add(StringUtil.getBigDecimal(mDataBean.getCash_money()));//合计
            mTvHeJi.setText(StringUtil.setBottomAlignment(new TextItem(hejiBigDecimal + "" + "", "元")));
            ysMoneyBigDecimal = StringUtil.getBigDecimal(mDataBean.getYs_money());//应收余额
            mTvYsMoney.setText(StringUtil.setBottomAlignment(new TextItem(ysMoneyBigDecimal + "" + "", "元")));
            yfMoneyBigDecimal = StringUtil.getBigDecimal(mDataBean.getYf_money());//应付余额
            mTvYfMoney.setText(StringUtil.setBottomAlignment(new TextItem(yfMoneyBigDecimal + "" + "", "元")));
        } else {
            mTvCunkuanYh.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvMlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvJlrCurrent.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvXsE.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvJhByueMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvJhByearMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvKcMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvBeiYongJin.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvXianJin.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvHeJi.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvYsMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
            mTvYfMoney.setText(StringUtil.setBottomAlignment(new TextItem(ling, "元")));
        }
        // Runs on both branches, so the pull-to-refresh header and the progress indicator from
        // initData are cleared whether or not data came back.
        mRefreshLayout.finishRefresh();
        hideProgress();
    }
}
