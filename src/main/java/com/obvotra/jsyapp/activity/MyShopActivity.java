/*
 * Shows a shop dashboard: tiles that open management screens, plus figures for sales, balance,
 * orders, after-sales and reviews for the current day. initView binds the tiles and routes every
 * tap to onClick, which picks the target screen from the tapped view id. initData reads the branch
 * id saved under "organ_id", formats the current day as yyyy-MM-dd and asks MyShopPresenter for
 * the shop index. The presenter answers through hfwgetshopindexSuccess, which fills the figures
 * and closes the pull-to-refresh indicator, so a refresh started in onRefresh ends there or in its
 * offline branch.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.ShopindexModel;
import com.obvotra.jsyapp.contract.MyShopContract;
import com.obvotra.jsyapp.presenter.MyShopPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyShopActivity extends BaseTitleActivity<MyShopContract.MyShopPresenter> implements MyShopContract.MyShopView<MyShopContract.MyShopPresenter>,View.OnClickListener {
    private LinearLayout mLlShopClass;
    private LinearLayout mLlShopPinpai;
    private LinearLayout mLlShopDanwei;
    private LinearLayout mLlShopGuige;
    private LinearLayout mLlShopShop;
    private LinearLayout mLlShopOrder;
    private LinearLayout mLlShopShouhou;
    private LinearLayout mLlShopPingjia;
    private LinearLayout mLlShopYouxuan;
    /**
     * Branch id read from shared preferences in initData and sent unchanged with every index
     * request.
     */
    private String organ_id="";//分站id
    /**
     * Current day in yyyy-MM-dd form; it is recomputed on every refresh so each query follows the
     * device clock.
     */
    private String create_time="";//日期
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvMoney;
    private TextView mTvOrderNum;
    private TextView mTvOrderNumShouhou;
    private TextView mTvPingjiaNum;
    private LinearLayout mllShopLeixing;
    private LinearLayout mLlXiaoshouZonger;
    private TextView mTvXiaoshouZonger;
    private LinearLayout mLlShijiYingshou;
    private TextView mTvShijiYingshou;
    private LinearLayout mLlHuodongZonger;
    private TextView mTvHuodongZonger;
    /**
     * Holds the data block of the latest response, including null when the response carried none.
     */
    ShopindexModel.DataBean mDataBean;

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvMoney = findViewById(R.id.tv_money);
        mTvOrderNum = findViewById(R.id.tv_order_num);
        mTvOrderNumShouhou = findViewById(R.id.tv_order_num_shouhou);
        mTvPingjiaNum = findViewById(R.id.tv_pingjia_num);
        mLlShopClass = (LinearLayout) findViewById(R.id.ll_shop_class);
        mLlShopPinpai = (LinearLayout) findViewById(R.id.ll_shop_pinpai);
        mLlShopDanwei = (LinearLayout) findViewById(R.id.ll_shop_danwei);
        mLlShopGuige = (LinearLayout) findViewById(R.id.ll_shop_guige);
        mLlShopShop = (LinearLayout) findViewById(R.id.ll_shop_shop);
        mLlShopOrder = (LinearLayout) findViewById(R.id.ll_shop_order);
        mLlShopShouhou = (LinearLayout) findViewById(R.id.ll_shop_shouhou);
        mLlShopPingjia = (LinearLayout) findViewById(R.id.ll_shop_pingjia);
        mLlShopYouxuan = (LinearLayout) findViewById(R.id.ll_shop_youxuan);
        mllShopLeixing=findViewById(R.id.ll_shop_leixing);

        mLlXiaoshouZonger=findViewById(R.id.ll_xiaoshou_zonger);
        mTvXiaoshouZonger=findViewById(R.id.tv_xiaoshou_zonger);
        mLlShijiYingshou=findViewById(R.id.ll_shiji_yingshou);
        mTvShijiYingshou=findViewById(R.id.tv_shiji_yingshou);
        mLlHuodongZonger=findViewById(R.id.ll_huodong_zonger);
        mTvHuodongZonger=findViewById(R.id.tv_huodong_zonger);

        mllShopLeixing.setOnClickListener(this);
        mLlShopClass.setOnClickListener(this);
        mLlShopPinpai.setOnClickListener(this);
        mLlShopDanwei.setOnClickListener(this);
        mLlShopGuige.setOnClickListener(this);
        mLlShopShop.setOnClickListener(this);
        mLlShopOrder.setOnClickListener(this);
        mLlShopShouhou.setOnClickListener(this);
        mLlShopPingjia.setOnClickListener(this);
        mLlShopYouxuan.setOnClickListener(this);
        mLlXiaoshouZonger.setOnClickListener(this);
        mLlShijiYingshou.setOnClickListener(this);
        mLlHuodongZonger.setOnClickListener(this);

        presenter=new MyShopPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // One bundle carrying type "shop" is built for every tap, but only the category, brand,
        // unit and goods screens receive it; the other screens start without extras.
        Bundle bundle = new Bundle();
        bundle.putString("type", "shop");
        // Dispatch is on the view id alone, so a tapped view whose id has no case does nothing.
        switch (view.getId()){
            case R.id.ll_shop_leixing:
                startActivity(ShopLeiXingActivity.class);
                break;
            case R.id.ll_shop_class://  商品分类
                startActivity(CatelistActivity.class, bundle);
                break;
            case R.id.ll_shop_pinpai://  商品品牌
                startActivity(PinpailistActivity.class, bundle);
                break;
            case R.id.ll_shop_danwei://  商品单位
                startActivity(DanweilistActivity.class, bundle);
                break;
            case R.id.ll_shop_guige://  商品规格
                break;
            case R.id.ll_shop_shop://  商品设置
                startActivity(GoodslistActivity.class, bundle);
                break;
            case R.id.ll_shop_order://  订单列表
                startActivity(ShopOrderActivity.class);
                break;
            case R.id.ll_shop_shouhou://  售后管理
                startActivity(ShopShouHouActivity.class);
                break;
            case R.id.ll_shop_pingjia://  商品评价
                startActivity(PingJialistActivity.class);
                break;
            case R.id.ll_shop_youxuan://  优选商家列表
                startActivity(YouXuanListActivity.class);
                break;

            case R.id.ll_xiaoshou_zonger:// 销售总额
                startActivity(ShopZongErActivity.class);
                break;
            case R.id.ll_shiji_yingshou:// 店铺余额
                startActivity(ShopYingShouActivity.class);
                break;
            case R.id.ll_huodong_zonger:
                startActivity(HuoDongTongJiActivity.class);
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initData() {
        setTitle("我的店铺");
        setLeft();
        organ_id= SharePreferencesUtil.getString( getTargetActivity(), "organ_id");
        // The current time in milliseconds is formatted with the device locale into day-only text,
        // so the time of day is dropped.
        create_time= TimeUtils.milliseconds2String(System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        presenter=new MyShopPresenter(this);

        // Pull-up load-more stays off while the content does not fill the screen; onLoadMore below
        // only closes the footer.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // One listener handles both gestures: refresh re-queries the index, while load-more has
        // nothing to page and only closes its footer.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is posted 500 ms after the pull on the layout's view; the indicator
                // keeps spinning until hfwgetshopindexSuccess or the offline branch calls
                // finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            refreshLayout.finishRefresh();
                            return;
                        }
                        // The date is rebuilt here so a page left open past midnight asks for the
                        // new day rather than the one computed in initData.
                        create_time= TimeUtils.milliseconds2String(System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                        presenter.hfwgetshopindex(organ_id,StringUtil.getTime(create_time,"yyyy-MM-dd"));
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        // The first load runs without the network check and delay that refresh uses.
        presenter.hfwgetshopindex(organ_id,StringUtil.getTime(create_time,"yyyy-MM-dd"));
    }

    @Override
    public void hfwgetshopindexSuccess(ShopindexModel model) {
        mDataBean=model.getData();
        // With null data no tile changes; the refresh indicator is still finished.
        if(null == mDataBean) {
            mRefreshLayout.finishRefresh();
            return;
        }
        // Amounts go through StringUtil.getBigDecimal and get a ￥ prefix, while the order,
        // after-sales and review counts go through checkStringBlank0 with no prefix.
        mTvMoney.setText("￥"+StringUtil.getBigDecimal(mDataBean.getXiaoshou_price()));

        mTvXiaoshouZonger.setText("￥"+StringUtil.getBigDecimal(mDataBean.getTotal_money()));
        mTvShijiYingshou.setText("￥"+StringUtil.getBigDecimal(mDataBean.getShengyu_money()));
        mTvOrderNum.setText(StringUtil.checkStringBlank0(mDataBean.getDingdan_order()));
        mTvOrderNumShouhou.setText(StringUtil.checkStringBlank0(mDataBean.getShouhou_order()));
        mTvPingjiaNum.setText(StringUtil.checkStringBlank0(mDataBean.getPingjia_num()));
        // Closing the indicator here is what ends a pull started in onRefresh when the device was
        // online.
        mRefreshLayout.finishRefresh();
    }

}
