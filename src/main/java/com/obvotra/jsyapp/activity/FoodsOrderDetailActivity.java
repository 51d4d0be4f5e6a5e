/*
 * Shows one order's details and prints a receipt for it on a paired Bluetooth printer. initView
 * wires the views, the presenter and a device-choice dialog. initData reads order_id and title
 * from the intent extras and asks the presenter for the order, which calls back
 * foodsOrderDetailSuccess to fill the views and keep the model. Tapping print lists the bonded
 * devices in the dialog, and choosing one runs Print1, which connects, lays out the receipt from
 * the stored model and disconnects. mRlProgress is shown when printing starts and hidden again
 * once the attempt ends or the dialog is cancelled.
 */
package com.obvotra.jsyapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FoodsOrderDetailAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.FoodsOrderDetailModel;
import com.obvotra.jsyapp.contract.FoodsOrderDetailContract;
import com.obvotra.jsyapp.dialog.LanYaDialog;
import com.obvotra.jsyapp.presenter.FoodsOrderDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class FoodsOrderDetailActivity extends BaseTitleActivity<FoodsOrderDetailContract.FoodsOrderDetailPresenter> implements FoodsOrderDetailContract.FoodsOrderDetailView<FoodsOrderDetailContract.FoodsOrderDetailPresenter> ,View.OnClickListener{
    private RecyclerView mRcShop;
    private TextView mTvOrderPrice;
    private TextView mTvBeizhu;
    private TextView mTvOrderBianhao;
    private RelativeLayout mRlXiadanTime;
    private TextView mTvOrderXiadanTime;
    private RelativeLayout mRlFahuoTime;
    private TextView mTvOrderFahuoTime;
    private RelativeLayout mRlShouhuoTime;
    private TextView mTvOrderShouhuoTime;
    private LinearLayout mLlBottom;
    private TextView mTvFahuo;
    private TextView mTvDayin;
    private TextView mTextView1;
    private RelativeLayout mRlProgress;
    private String order_id="";
    private String title="";
    private FoodsOrderDetailAdapter foodsOrderDetailAdapter;
    /**
     * Starts as an empty instance and is replaced by foodsOrderDetailSuccess; Print1 reads it, so
     * a receipt can only be built once the detail has loaded.
     */
    private FoodsOrderDetailModel model=new FoodsOrderDetailModel();
    private TextView mTvShopName;
    private LanYaDialog lanYaDialog;
    /**
     * The printer client is bound to this activity when the instance is created; Print1 opens and
     * closes a connection on it for each print.
     */
    zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(this);
    /**
     * Reused across taps: it is cleared and refilled with one map per bonded device, keyed
     * DeviceName and BDAddress, then handed to the dialog.
     */
    final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    /**
     * Static, so the adapter looked up last is shared by every instance of this class.
     */
    public static BluetoothAdapter myBluetoothAdapter;

    @Override
    public void initView() {
        mTvShopName = (TextView)findViewById(R.id.tv_shop_name);
        mRcShop = (RecyclerView)findViewById(R.id.rc_shop);
        mTvOrderPrice = (TextView)findViewById(R.id.tv_order_price);
        mTvBeizhu = (TextView)findViewById(R.id.tv_beizhu);
        mTvOrderBianhao = (TextView)findViewById(R.id.tv_order_bianhao);
        mRlXiadanTime = (RelativeLayout)findViewById(R.id.rl_xiadan_time);
        mTvOrderXiadanTime = (TextView)findViewById(R.id.tv_order_xiadan_time);
        mRlFahuoTime = (RelativeLayout)findViewById(R.id.rl_fahuo_time);
        mTvOrderFahuoTime = (TextView)findViewById(R.id.tv_order_fahuo_time);
        mRlShouhuoTime = (RelativeLayout)findViewById(R.id.rl_shouhuo_time);
        mTvOrderShouhuoTime = (TextView)findViewById(R.id.tv_order_shouhuo_time);
        mLlBottom = (LinearLayout)findViewById(R.id.ll_bottom);
        mTvFahuo = (TextView)findViewById(R.id.tv_fahuo);
        mTvDayin = (TextView)findViewById(R.id.tv_dayin);
        mRlProgress = (RelativeLayout)findViewById(R.id.rl_progress);
        mTextView1 = (TextView)findViewById(R.id.textView1);
        mTvDayin.setOnClickListener(this);
        setLeft();
        setTitle("详情");
        presenter=new FoodsOrderDetailPresenter(this);
        foodsOrderDetailAdapter=new FoodsOrderDetailAdapter(this);
        mRcShop.setLayoutManager(new LinearLayoutManager(FoodsOrderDetailActivity.this.getTargetActivity()));
        mRcShop.setAdapter(foodsOrderDetailAdapter);
        // The overlay stays hidden until a print is started from onClick.
        mRlProgress.setVisibility(View.GONE);

        // The dialog passes the chosen address as dage and an action code as po: 0 cancels and
        // hides the overlay, 1 closes the dialog and prints to that address, and any other code
        // does nothing.
        lanYaDialog = new LanYaDialog(this, new LanYaDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String dage, int po) {
                if (po == 0) {
                    mRlProgress.setVisibility(View.GONE);
                } else if (po == 1) {
                    lanYaDialog.dismiss();
                    Print1(dage);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The extras must carry order_id and title; title is shown as the shop name and printed as
        // the receipt header.
        Bundle bundle=getIntent().getExtras();
        order_id=bundle.getString("order_id");
        title=bundle.getString("title");
        // Offline, only a toast is shown and no request is made, so the views stay empty and the
        // model keeps its empty initial value.
        if (!NetUtils.isConnected(FoodsOrderDetailActivity.this.getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            presenter.foodsOrderDetail(order_id);
        }
    }
    @Override
    public void foodsOrderDetailSuccess(FoodsOrderDetailModel model) {
        // Kept so that Print1 builds the receipt from the same data that is on screen.
        this.model=model;
        mTvShopName.setText(title);
        mTvOrderPrice.setText("￥"+ StringUtil.checkStringBlank(model.getData().getOrder_price()));//价格
        mTvBeizhu.setText(StringUtil.checkStringBlank(model.getData().getRemark()));//备注
        mTvOrderBianhao.setText(StringUtil.checkStringBlank(model.getData().getOrder_no()));//订单编号

        // Each time is passed through checkStringBlank first and then formatted for display by
        // StringUtil.times.
        mTvOrderXiadanTime.setText(StringUtil.times(StringUtil.checkStringBlank(model.getData().getCreate_time())));//下单时间
        mTvOrderFahuoTime.setText(StringUtil.times(StringUtil.checkStringBlank(model.getData().getFahuo_time())));//发货时间
        mTvOrderShouhuoTime.setText(StringUtil.times(StringUtil.checkStringBlank(model.getData().getShouhuo_time())));//收货时间
        // The receive-time row is shown only when the status is exactly "2"; any other status,
        // blank included, hides it.
        if (StringUtil.checkStringBlank(model.getData().getOrder_status()).equals("2")){
            mRlShouhuoTime.setVisibility(View.VISIBLE);
        }else {
            mRlShouhuoTime.setVisibility(View.GONE);
        }
        foodsOrderDetailAdapter.newsItems(model.getData().getGoods());
        hideProgress();


    }

    @Override
    public void foodsFahuoSuccess(BaseBean bean) {
        // Closes the screen once the presenter reports that the ship call succeeded.
        finish();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_foods_order_detail;
    }


    public void Print1(String dage){
        boolean isopen = zpSDK.connect(dage);
        if (!isopen) {
            Toast.makeText(FoodsOrderDetailActivity.this, "连接失败------", Toast.LENGTH_LONG).show();
            mRlProgress.setVisibility(View.GONE);
            return;
        } else {

            // The height grows by 40 for each goods line plus two more lines for the closing
            // separator and the total, on top of a fixed 220 for the header. With three goods:
            // 40*(3+2)+220 = 420.
            zpSDK.pageSetup(660, (40 * (model.getData().getGoods().size() + 2)) + 220);
            zpSDK.drawText(10, 20, title, 2, 0, 0, false, false);//店铺名称
            zpSDK.drawText(10, 60, "日期："+ StringUtil.times(StringUtil.checkStringBlank(model.getData().getCreate_time())), 2, 0, 0, false, false);//时间
            zpSDK.drawText(10, 100, "订单编号："+StringUtil.checkStringBlank(model.getData().getOrder_no()), 2, 0, 0, false, false);//订单号
            zpSDK.drawText(10, 140, "----------------------------------", 2, 0, 0, false, false);
            // i counts rows below the separator at y=140, each 40 lower, so three goods land at
            // 180, 220 and 260.
            int i = 1;
            for (FoodsOrderDetailModel.DataBean.GoodsBean it : model.getData().getGoods()){
                int goods_num = Integer.parseInt(StringUtil.checkStringBlank(it.getGoods_num()));
                // Computed exactly as a decimal and appended in plain form. For example, a price of
                // "2.5" with a count of "3" prints 7.5.
                BigDecimal money = new BigDecimal(StringUtil.checkStringBlank(it.getGoods_price())).multiply(BigDecimal.valueOf(goods_num));
                String s = StringUtil.checkStringBlank(it.getGoods_name()) + "  ￥" +
                        StringUtil.checkStringBlank(it.getGoods_price())+ "x" +
                        StringUtil.checkStringBlank(it.getGoods_num())+ "  ￥" + money.toPlainString();

                zpSDK.drawText(10, 140+(i*40), s, 2, 0, 0, false, false);//商品名字
                i++;
            }

            // After the loop i is one past the last goods row, so with three goods the separator
            // goes at 300 and the total at 340, inside the 420 page.
            zpSDK.drawText(10, 140+(i*40), "----------------------------------", 2, 0, 0, false, false);
            zpSDK.drawText(10, 140+((i+1)*40), "合计：￥"+StringUtil.checkStringBlank(model.getData().getOrder_price()), 2, 0, 0, false, false);//订单金额

            // The page is sent before the link is released, and the overlay is hidden only after
            // both have run.
            zpSDK.print(0, 0);
            zpSDK.disconnect();
            mRlProgress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the print view has this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.tv_dayin:
                // Clearing first stops devices from earlier taps from piling up in the dialog.
                list.clear();
                mRlProgress.setVisibility(View.VISIBLE);
                myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                // 如果没有找到蓝牙适配器
                if (myBluetoothAdapter == null) {
                    Toast.makeText(FoodsOrderDetailActivity.this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
                    mRlProgress.setVisibility(View.GONE);
                    return;
                }
                //未开启蓝牙
                if (!myBluetoothAdapter.isEnabled()) {
                    //请求开启蓝牙
                    mRlProgress.setVisibility(View.GONE);
                    // Asks the system to turn Bluetooth on under request code 2 and returns
                    // without listing devices, so the user has to tap print again afterwards.
                    startActivityForResult(new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
                    return;
                }

                // 获得已配对的蓝牙设备
                Set<BluetoothDevice> devices = myBluetoothAdapter.getBondedDevices();
                // 如果没有已配对设备
                if (devices.size() <= 0) {
                    mRlProgress.setVisibility(View.GONE);
                    Toast.makeText(FoodsOrderDetailActivity.this, "请将蓝牙进行配对", Toast.LENGTH_LONG).show();
                    return;
                }

                // Every bonded device is offered, not only printers; the user picks the target in
                // the dialog.
                for (BluetoothDevice device : devices) {
                    // 添加到列表
                    Map<String, String> listItem = new HashMap<String, String>();
                    listItem.put("DeviceName", device.getName());
                    listItem.put("BDAddress", device.getAddress());
                    list.add(listItem);
                }

                // The dialog is shown only if it is not already showing, but its data is always
                // refreshed, so a repeat tap while it is open just updates the list.
                if (lanYaDialog != null && !lanYaDialog.isShowing()) {
                    lanYaDialog.show();
                }
                lanYaDialog.setmData(list);
                break;
        }
    }
}
