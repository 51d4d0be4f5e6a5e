/*
 * Shows a status screen of money totals and a count. Each value starts at a zero placeholder and
 * is requested from the presenter with the organ_id stored in shared preferences, but only while
 * the network is connected. Pull-to-refresh repeats the same request. getJYStatusSuccess fills the
 * views, keeps the data for later clicks, and ends both the refresh animation and the progress
 * indicator. Tapping a card opens another screen, and one of them receives the stock amount.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.OperationstateModel;
import com.obvotra.jsyapp.contract.OperationstateContract;
import com.obvotra.jsyapp.presenter.OperationstatePresenter;
import com.obvotra.jsyapp.textview.TextItem;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyp.cardview.YcCardView;

public class OperationStateActivity extends BaseTitleActivity<OperationstateContract.OperationstatePresenter> implements OperationstateContract.OperationstateView<OperationstateContract.OperationstatePresenter>, View.OnClickListener {

    private static final String TAG = "OperationStateActivity";

    private YcCardView mCvJhzk;
    private TextView mTvMonthJhMoney;
    private TextView mTvYearJhMoney;
    private YcCardView mCvKczk;
    private TextView mTvKcMoney;
    private YcCardView mCvKcyj;
    private TextView mTvYjNum;
    private YcCardView mCvYsye;
    private TextView mTvYsMoney;
    private YcCardView mCvYfye;
    private TextView mTvYfMoney;
    private YcCardView mCvXsph;
    private RefreshLayout mRefreshLayout;
    /**
     * Default amount text, shown before data arrives and passed on when no data has loaded.
     */
    String ling = "0.00";
    /**
     * Null until the first getJYStatusSuccess; onClick checks it before reading the stock amount.
     */
    OperationstateModel.DataBean mDataBean;

    @Override
    public int setContentView() {
        return R.layout.activity_operation_state;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("经营状况");
        mCvJhzk = (YcCardView) findViewById(R.id.cv_jhzk);
        mTvMonthJhMoney = (TextView) findViewById(R.id.tv_month_jh_money);
        mTvYearJhMoney = (TextView) findViewById(R.id.tv_year_jh_money);
        mCvKczk = (YcCardView) findViewById(R.id.cv_kczk);
        mTvKcMoney = (TextView) findViewById(R.id.tv_kc_money);
        mCvKcyj = (YcCardView) findViewById(R.id.cv_kcyj);
        mTvYjNum = (TextView) findViewById(R.id.tv_yj_num);
        mCvYsye = (YcCardView) findViewById(R.id.cv_ysye);
        mTvYsMoney = (TextView) findViewById(R.id.tv_ys_money);
        mCvYfye = (YcCardView) findViewById(R.id.cv_yfye);
        mTvYfMoney = (TextView) findViewById(R.id.tv_yf_money);
        mCvXsph = (YcCardView) findViewById(R.id.cv_xsph);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);


        mCvJhzk.setOnClickListener(this);
        mCvKczk.setOnClickListener(this);
        mCvKcyj.setOnClickListener(this);
        mCvYsye.setOnClickListener(this);
        mCvYfye.setOnClickListener(this);
        mCvXsph.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter is created here rather than in initView, so the refresh listener and click
        // handlers depend on initData having run.
        presenter = new OperationstatePresenter(this);
        // When offline no request is made and no progress is shown; only the placeholders below
        // appear.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getJYStatus(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }
        // Each value is paired with its unit in a TextItem and passed through setBottomAlignment,
        // so "0.00" is shown with "元" beside it.
        mTvMonthJhMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + ling , "元")));
        mTvYearJhMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + ling , "元")));
        mTvKcMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + ling , "元")));
        mTvYjNum.setText(StringUtil.setBottomAlignment(new TextItem("0", "个")));
        mTvYsMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + ling , "元")));
        mTvYfMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + ling , "元")));
        refresh();
    }

    /**
     * This only registers the listener; it does not start a refresh.
     */
    private void refresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    // Offline pulls end the refresh animation here, while online pulls rely on
                    // getJYStatusSuccess to end it.
                    refreshlayout.finishRefresh();
                } else {

                    presenter.getJYStatus(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click is acted on only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            // A new bundle is made per click. Only the cv_kczk case fills it; cv_ysye and cv_yfye
            // pass it empty.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.cv_jhzk:
                    startActivity(JinhuostateActivity.class);
                    break;
                case R.id.cv_kczk:
                    // status data may not have loaded yet
                    bundle.putString("jyzk_month_kc_sum", mDataBean == null ? ling : mDataBean.getKucun_money());
                    startActivity(KucunstateActivity.class, bundle);
                    break;
                case R.id.cv_kcyj:
                    startActivity(KucunyujingActivity.class);
                    break;
                case R.id.cv_ysye:
                    startActivity(YingsouyueActivity.class, bundle);
                    break;
                case R.id.cv_yfye:
                    startActivity(YingfuyueActivity.class, bundle);
                    break;
                case R.id.cv_xsph:
                    startActivity(XiaosoupaihangActivity.class);
                    break;
            }
        }
    }

    @Override
    public void getJYStatusSuccess(OperationstateModel operationstateModel) {
        mDataBean = operationstateModel.getData();
        // Money fields go through StringUtil.getBigDecimal before display, while the warning count
        // is shown as received.
        mTvMonthJhMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + StringUtil.getBigDecimal(mDataBean.getMonth_money()), "元")));
        mTvYearJhMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + StringUtil.getBigDecimal(mDataBean.getYear_money()), "元")));
        mTvKcMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + StringUtil.getBigDecimal(mDataBean.getKucun_money()), "元")));
        mTvYjNum.setText(StringUtil.setBottomAlignment(new TextItem(mDataBean.getWarn_count(), "个")));
        mTvYsMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + StringUtil.getBigDecimal(mDataBean.getYs_money()), "元")));
        mTvYfMoney.setText(StringUtil.setBottomAlignment(new TextItem("" + StringUtil.getBigDecimal(mDataBean.getYf_money()), "元")));
        // Called on every success, including the first load, which was not started by a pull.
        mRefreshLayout.finishRefresh();
        hideProgress();
    }


}
