/*
 * Menu screen for food purchasing: three rows open shop management, statistics and the order list,
 * and there is no data to load.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;

public class CaiGouActivity extends BaseTitleActivity implements View.OnClickListener {

    private RelativeLayout mRlShopGuanli;
    private ImageView mIvNext2;
    private RelativeLayout mRlShujuTongji;
    private ImageView mIvNext3;
    private RelativeLayout mRlOrderList;
    private ImageView mIvNext4;

    @Override
    public int setContentView() {
        return R.layout.activity_caigou;
    }

    @Override
    public void initView() {
        mRlShopGuanli = (RelativeLayout) findViewById(R.id.rl_shop_guanli);
        mIvNext2 = (ImageView) findViewById(R.id.iv_next_2);
        mRlShujuTongji = (RelativeLayout) findViewById(R.id.rl_shuju_tongji);
        mIvNext3 = (ImageView) findViewById(R.id.iv_next_3);
        mRlOrderList = (RelativeLayout) findViewById(R.id.rl_order_list);
        mIvNext4 = (ImageView) findViewById(R.id.iv_next_4);
        mRlShopGuanli.setOnClickListener(this);
        mRlShujuTongji.setOnClickListener(this);
        mRlOrderList.setOnClickListener(this);

        setLeft();
        setTitle("食品采购");
    }

    @Override
    public void initData() {

    }

    /**
     * Each row id maps to one screen; taps on views without a listed id do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_guanli://店铺管理
                startActivity(ShopGuanLiActivity.class);
                break;
            case R.id.rl_shuju_tongji://数据统计
                startActivity(ShuJuTongJiActivity.class);
                break;
            case R.id.rl_order_list://订单列表
                startActivity(FoodsOrderActivity.class);
                break;
        }
    }
}
