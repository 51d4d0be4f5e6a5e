/*
 * Shows a membership-card dashboard: initView binds the views and creates the presenter, and
 * initData sets the title, loads the grid items, reads the organ id, wires pull-to-refresh, builds
 * the grid and requests today's figures. getData sends the organ id and today's date to the
 * presenter, which answers through hfwgethuiyuankaInfoSuccess; that callback fills the counters
 * and amount fields. initData's order matters: mHuiyuankaList must be filled before
 * huiYuanKaAdapter hands it to the adapter, and mOrganId must be set before getData runs. Grid
 * items with alias huiyuan_manager or zhika open their own screens, and of the four amount rows
 * only the unsettled-platform row navigates.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingYongGridAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaHomeBean;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.HfwHuiyuankaContract;
import com.obvotra.jsyapp.presenter.HfwHuiyuankaPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description:会员卡
 */
public class HfwHuiyuankaActivity extends BaseTitleActivity<HfwHuiyuankaContract.HfwHuiyuankaPresenter> implements HfwHuiyuankaContract.HfwHuiyuankaView<HfwHuiyuankaContract.HfwHuiyuankaPresenter>, View.OnClickListener {
    private TextView tvMoney;//当日收入
    private TextView tvCzNum;//充值人数
    private TextView tvHuiyuanNum;//会员数
    private TextView tvCzcsNum;//充值次数
    private RecyclerView rvHuiyuanka;
    private SmartRefreshLayout refreshLayout;
    /**
     * getHuiyuankaList replaces this empty list before the adapter receives it, so the empty list
     * is only ever shown if that order changes.
     */
    List<YingYongModel> mHuiyuankaList = new ArrayList<>();
    private YingYongGridAdapter mHuiyuankaAdapter;
    private LinearLayout llXianshangCzJine;
    private TextView tvXianshangCzJine;
    private LinearLayout llXianxiaCzJine;
    private TextView tvXianxiaCzJine;
    private LinearLayout llShouruZJine;
    private TextView tvShouruZJine;
    private LinearLayout llPingtaiWjsJine;
    private TextView tvPingtaiWjsJine;
    private String mOrganId;
    /**
     * Rebuilt from the clock on every getData call, so a refresh after midnight asks for the new
     * day.
     */
    private String mCreateTime;

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        tvMoney = findViewById(R.id.tv_money);
        tvCzNum = findViewById(R.id.tv_cz_num);
        tvHuiyuanNum = findViewById(R.id.tv_huiyuan_num);
        tvCzcsNum = findViewById(R.id.tv_czcs_num);
        rvHuiyuanka = findViewById(R.id.rv_huiyuanka);
        llXianshangCzJine = findViewById(R.id.ll_xianshang_cz_jine);
        tvXianshangCzJine = findViewById(R.id.tv_xianshang_cz_jine);
        llXianxiaCzJine = findViewById(R.id.ll_xianxia_cz_jine);
        tvXianxiaCzJine = findViewById(R.id.tv_xianxia_cz_jine);
        llShouruZJine = findViewById(R.id.ll_shouru_z_jine);
        tvShouruZJine = findViewById(R.id.tv_shouru_z_jine);
        llPingtaiWjsJine = findViewById(R.id.ll_pingtai_wjs_jine);
        tvPingtaiWjsJine = findViewById(R.id.tv_pingtai_wjs_jine);
        StringUtil.setTextBold(tvXianshangCzJine, (float) 0.7);
        StringUtil.setTextBold(tvXianxiaCzJine, (float) 0.7);
        StringUtil.setTextBold(tvShouruZJine, (float) 0.7);
        StringUtil.setTextBold(tvPingtaiWjsJine, (float) 0.7);

        // Created here because initData, which runs getData, needs the presenter to exist.
        presenter = new HfwHuiyuankaPresenter(this);
        // All four rows use this activity as listener, but onClick only acts on
        // ll_pingtai_wjs_jine; clicks on the other three do nothing.
        llXianshangCzJine.setOnClickListener(this);
        llXianxiaCzJine.setOnClickListener(this);
        llShouruZJine.setOnClickListener(this);
        llPingtaiWjsJine.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("会员卡");
        getHuiyuankaList();
        // Read before refresh and getData so every request, including pull-to-refresh ones,
        // carries the same organ id.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        refresh();
        huiYuanKaAdapter();
        getData();
    }

    private void huiYuanKaAdapter() {
        // Five columns per row, so seven items would lay out as a row of 5 and a row of 2.
        rvHuiyuanka.setLayoutManager(new GridLayoutManager(getTargetActivity(), 5));
        mHuiyuankaAdapter = new YingYongGridAdapter(getTargetActivity());
        mHuiyuankaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Aliases other than the two cases below fall through the switch and do nothing.
                String appAlias = mHuiyuankaAdapter.getData().get(position).getApp_alias();
                switch (appAlias) {
                    case "huiyuan_manager":
                        startActivity(HfwHuiYuanManagerActivity.class);
                        break;

                    case "zhika":
                        startActivity(HfwHuiYuanKaZhiKaActivity.class);
                        break;
                }
            }
        });

        rvHuiyuanka.setAdapter(mHuiyuankaAdapter);
        // 不滚动
        rvHuiyuanka.setNestedScrollingEnabled(false);
        rvHuiyuanka.setHasFixedSize(true);

        mHuiyuankaAdapter.setNewData(mHuiyuankaList);
    }

    private void getHuiyuankaList() {
        mHuiyuankaList = YingYongModel.getHuiYuanKaData();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more stays off when the content does not fill the screen; only pull-to-refresh is
        // used.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                getData();
                // The spinner stops as soon as the request is started, before any response; the
                // success callback calls finishRefresh again.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getData() {
        //当前日期
        mCreateTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // The date text is passed through StringUtil.getTime with the same pattern, and that
        // result is what the presenter sends.
        presenter.hfwgethuiyuankaInfo(mOrganId, StringUtil.getTime(mCreateTime, "yyyy-MM-dd"));
    }

    /**
     * Holds the data part of the latest response; it is only replaced when a non-null bean
     * arrives.
     */
    HfwHuiYuanKaHomeBean.DataDTO mDataBean;

    @Override
    public void hfwgethuiyuankaInfoSuccess(HfwHuiYuanKaHomeBean bean) {
        // A null bean leaves the previous figures on screen and skips the finishRefresh call
        // below.
        if (bean != null) {
            mDataBean = bean.getData();
            // Today's income goes to changeF2Y as returned, while the four amounts below first
            // pass through checkStringBlank.
            tvMoney.setText("￥" + AmountUtil.changeF2Y(mDataBean.getTodaymoney()));
            tvCzNum.setText(StringUtil.checkStringBlank(mDataBean.getCzuser()));
            tvHuiyuanNum.setText(StringUtil.checkStringBlank(mDataBean.getHuiyuancount()));
            tvCzcsNum.setText(StringUtil.checkStringBlank(mDataBean.getCzcishu()));
            tvXianshangCzJine.setText("¥" + AmountUtil.changeF2Y(StringUtil.checkStringBlank(mDataBean.getXianshang_money())));
            tvXianxiaCzJine.setText("¥" + AmountUtil.changeF2Y(StringUtil.checkStringBlank(mDataBean.getXianxia_money())));
            tvShouruZJine.setText("¥" + AmountUtil.changeF2Y(StringUtil.checkStringBlank(mDataBean.getTotal_money())));
            tvPingtaiWjsJine.setText("¥" + AmountUtil.changeF2Y(StringUtil.checkStringBlank(mDataBean.getShengyu_money())));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the unsettled-platform amount row has a case; it opens the receivables screen.
        switch (v.getId()) {
            case R.id.ll_pingtai_wjs_jine://平台未结算金额
                startActivity(HuiYuanKaYingShouActivity.class);
                break;

        }
    }

    @Override
    public int setContentView() {
        // Layout resource the base class inflates for this screen.
        return R.layout.activity_huiyuanka_hfw;
    }


}
