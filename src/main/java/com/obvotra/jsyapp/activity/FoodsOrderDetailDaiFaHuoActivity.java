/*
 * Shows one order's details, lets the user confirm it as shipped, and prints a receipt on a paired
 * Bluetooth printer. initData reads order_id, title and a position po from the extras, then loads
 * the order through the presenter, whose foodsOrderDetailSuccess callback fills the views and
 * stores the model. The ship button opens a confirm dialog whose onSure calls
 * presenter.foodsFahuo; on success foodsFahuoSuccess hands po back to the caller under
 * Constants.FA_HUO and closes. The print button lists bonded devices in a choice dialog, and a
 * choice runs Print1 against the stored model.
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
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.FoodsOrderDetailContract;
import com.obvotra.jsyapp.dialog.LanYaDialog;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.presenter.FoodsOrderDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class FoodsOrderDetailDaiFaHuoActivity extends BaseTitleActivity<FoodsOrderDetailContract.FoodsOrderDetailPresenter> implements FoodsOrderDetailContract.FoodsOrderDetailView<FoodsOrderDetailContract.FoodsOrderDetailPresenter>, TwoButtonDialog.OnSureListener ,View.OnClickListener{
    private RecyclerView mRcShop;
    private TextView mTvOrderPrice;
    private TextView mTvBeizhu;
    private TextView mTvOrderBianhao;
    private RelativeLayout mRlXiadanTime;
    private TextView mTvOrderXiadanTime;
    private LinearLayout mLlBottom;
    private TextView mTvFahuo;
    private TextView mTvDayin;
    private TextView mTextView1;
    private RelativeLayout mRlProgress;
    private TextView mTvShopName;
    private TwoButtonDialog twoButtonDialog;

    private String order_id = "";
    private String title = "";
    /**
     * Overwritten from the extras and returned unchanged in the result intent; it stays -1 when
     * the caller passed none.
     */
    private int po=-1;
    private FoodsOrderDetailAdapter foodsOrderDetailAdapter;
    /**
     * Replaced by foodsOrderDetailSuccess; until then its data is null, which Print1 checks before
     * printing.
     */
    private FoodsOrderDetailModel model = new FoodsOrderDetailModel();
    private LanYaDialog lanYaDialog;
    /**
     * Bound to this activity when the instance is created; Print1 connects and disconnects it
     * around each print.
     */
    zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(this);
    /**
     * Cleared and refilled on each print tap with one map per bonded device, keyed DeviceName and
     * BDAddress.
     */
    final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    /**
     * Static, so the last adapter looked up is shared by every instance of this class.
     */
    public static BluetoothAdapter myBluetoothAdapter;

    @Override
    public void initView() {
        mTvShopName = (TextView) findViewById(R.id.tv_shop_name);
        mRcShop = (RecyclerView) findViewById(R.id.rc_shop);
        mTvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        mTvBeizhu = (TextView) findViewById(R.id.tv_beizhu);
        mTvOrderBianhao = (TextView) findViewById(R.id.tv_order_bianhao);
        mRlXiadanTime = (RelativeLayout) findViewById(R.id.rl_xiadan_time);
        mTvOrderXiadanTime = (TextView) findViewById(R.id.tv_order_xiadan_time);
        mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTvFahuo = (TextView) findViewById(R.id.tv_fahuo);
        mTvDayin = (TextView) findViewById(R.id.tv_dayin);
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mTextView1 = (TextView) findViewById(R.id.textView1);
        mTvFahuo.setOnClickListener(this);
        mTvDayin.setOnClickListener(this);
        setLeft();
        setTitle("详情");
        presenter = new FoodsOrderDetailPresenter(this);
        foodsOrderDetailAdapter = new FoodsOrderDetailAdapter(this);
        mRcShop.setLayoutManager(new LinearLayoutManager(FoodsOrderDetailDaiFaHuoActivity.this.getTargetActivity()));
        mRcShop.setAdapter(foodsOrderDetailAdapter);
        // Created once and reused for every ship tap; its confirm button calls onSure on this
        // activity.
        twoButtonDialog = new TwoButtonDialog(FoodsOrderDetailDaiFaHuoActivity.this.getTargetActivity());
        twoButtonDialog.setOnSureListener(this);
        mRlProgress.setVisibility(View.GONE);

        // Code 0 cancels and hides the overlay, code 1 closes the dialog and prints to the address
        // in dage, and other codes are ignored.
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
        Bundle bundle = getIntent().getExtras();
        order_id = bundle.getString("order_id");
        title = bundle.getString("title");
        // The default of -1 applies when the caller sends no position.
        po = bundle.getInt("po",-1);
        // Offline, only a toast is shown and nothing is requested, so the views stay empty.
        if (!NetUtils.isConnected(FoodsOrderDetailDaiFaHuoActivity.this.getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.foodsOrderDetail(order_id);
        }
    }


    @Override
    public void foodsOrderDetailSuccess(FoodsOrderDetailModel model) {
        // Kept so that Print1 prints the same data that is shown.
        this.model = model;
        mTvShopName.setText(title);
        mTvOrderPrice.setText("￥" + StringUtil.checkStringBlank(model.getData().getOrder_price()));
        mTvBeizhu.setText(StringUtil.checkStringBlank(model.getData().getRemark()));
        mTvOrderBianhao.setText(StringUtil.checkStringBlank(model.getData().getOrder_no()));
        // Only the order time is shown here; this layout has no ship-time or receive-time rows.
        mTvOrderXiadanTime.setText(StringUtil.times(StringUtil.checkStringBlank(model.getData().getCreate_time())));
        foodsOrderDetailAdapter.newsItems(model.getData().getGoods());

        hideProgress();
    }

    @Override
    public void foodsFahuoSuccess(BaseBean bean) {
        // The result code FA_HUO together with the po extra tells the opening screen that this
        // order was shipped.
        Intent it=new Intent();
        it.putExtra("po",po);
        setResult(Constants.FA_HUO,it);
        finish();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_foods_order_detail_dai_fahuo;
    }


    @Override
    public void onSure() {
        // Offline, only a toast is shown and the confirm dialog stays open for a retry; online,
        // the request is sent, the progress is shown until the presenter calls back, and the
        // dialog is dismissed.
        if (!NetUtils.isConnected(FoodsOrderDetailDaiFaHuoActivity.this.getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.foodsFahuo(order_id);
            twoButtonDialog.dismiss();
        }
    }

    /**
     * Prints the loaded order to the printer at dage. It needs the model from
     * foodsOrderDetailSuccess, because the goods count sizes the page. Before that has loaded it
     * only hides the progress.
     */
    public void Print1(String dage) {
        if (model.getData() == null) {
            mRlProgress.setVisibility(View.GONE);
            return;
        }
        boolean isopen = zpSDK.connect(dage);
        if (!isopen) {
            Toast.makeText(FoodsOrderDetailDaiFaHuoActivity.this, "连接失败------", Toast.LENGTH_LONG).show();
            mRlProgress.setVisibility(View.GONE);
            return;
        } else {

            // Height is 40 per goods line plus two lines for the separator and the total, over a
            // fixed 220 for the header; two goods give 40*(2+2)+220 = 380.
            zpSDK.pageSetup(660, (40 * (model.getData().getGoods().size() + 2)) + 220);
            zpSDK.drawText(10, 20, title, 2, 0, 0, false, false);//店铺名称
            zpSDK.drawText(10, 60, "日期：" + StringUtil.times(StringUtil.checkStringBlank(model.getData().getCreate_time())), 2, 0, 0, false, false);//时间
            zpSDK.drawText(10, 100, "订单编号：" + StringUtil.checkStringBlank(model.getData().getOrder_no()), 2, 0, 0, false, false);//订单号
            zpSDK.drawText(10, 140, "----------------------------------", 2, 0, 0, false, false);
            // Goods rows start one step (40) below the separator at y=140, so two goods sit at 180
            // and 220.
            int i = 1;
            for (FoodsOrderDetailModel.DataBean.GoodsBean it : model.getData().getGoods()) {
                // A blank price or count counts as 0. A non-numeric one throws NumberFormatException
                // out of Print1 while the printer is still connected.
                int goods_num = Integer.parseInt(StringUtil.checkStringBlank0(it.getGoods_num()));
                // Computed exactly as a decimal. A price of "2.5" with a count of "3" prints 7.5.
                BigDecimal money = new BigDecimal(StringUtil.checkStringBlank0(it.getGoods_price())).multiply(BigDecimal.valueOf(goods_num));
                String s = StringUtil.checkStringBlank(it.getGoods_name()) + "  ￥" +
                        StringUtil.checkStringBlank(it.getGoods_price()) + "x" +
                        StringUtil.checkStringBlank(it.getGoods_num()) + "  ￥" + money.toPlainString();

                zpSDK.drawText(10, 140 + (i * 40), s, 2, 0, 0, false, false);//商品名字
                i++;
            }

            // i is now one past the last goods row: with two goods the separator lands at 260 and
            // the total at 300, within the 380 page.
            zpSDK.drawText(10, 140 + (i * 40), "----------------------------------", 2, 0, 0, false, false);
            zpSDK.drawText(10, 140 + ((i + 1) * 40), "合计：￥" + StringUtil.checkStringBlank(model.getData().getOrder_price()), 2, 0, 0, false, false);//订单金额

            // Sends the page and releases the link before hiding the overlay.
            zpSDK.print(0, 0);
            zpSDK.disconnect();
            mRlProgress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        // A tap is handled only when Utils.isFastClick returns true; otherwise both buttons ignore
        // it entirely.
        if(Utils.isFastClick()){
            switch (v.getId()) {
                case R.id.tv_fahuo://确认发货
                    // The text is set on each opening, right after show, so the dialog always asks
                    // to confirm shipping with a confirm button.
                    if (twoButtonDialog != null && !twoButtonDialog.isShowing()) {
                        twoButtonDialog.show();
                        twoButtonDialog.setContent("确认发货吗？","确定");
                    }
                    break;
                case R.id.tv_dayin:
                    // Clearing first keeps devices from earlier taps out of the dialog.
                    list.clear();
                    mRlProgress.setVisibility(View.VISIBLE);
                    myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // 如果没有找到蓝牙适配器
                    if (myBluetoothAdapter == null) {
                        Toast.makeText(FoodsOrderDetailDaiFaHuoActivity.this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
                        mRlProgress.setVisibility(View.GONE);
                        return;
                    }
                    //未开启蓝牙
                    if (!myBluetoothAdapter.isEnabled()) {
                        //请求开启蓝牙
                        mRlProgress.setVisibility(View.GONE);
                        // Requests that Bluetooth be enabled under request code 2 and returns
                        // without listing devices, so the user has to tap print again.
                        startActivityForResult(new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
                        return;
                    }

                    // 获得已配对的蓝牙设备
                    Set<BluetoothDevice> devices = myBluetoothAdapter.getBondedDevices();
                    // 如果没有已配对设备
                    if (devices.size() <= 0) {
                        mRlProgress.setVisibility(View.GONE);
                        Toast.makeText(FoodsOrderDetailDaiFaHuoActivity.this, "请将蓝牙进行配对", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Every bonded device is offered, whatever its type; the user chooses the
                    // printer in the dialog.
                    for (BluetoothDevice device : devices) {
                        // 添加到列表
                        Map<String, String> listItem = new HashMap<String, String>();
                        listItem.put("DeviceName", device.getName());
                        listItem.put("BDAddress", device.getAddress());
                        list.add(listItem);
                    }

                    // The dialog is shown only when it is not already showing, but its list is
                    // refreshed on every tap.
                    if (lanYaDialog != null && !lanYaDialog.isShowing()) {
                        lanYaDialog.show();
                    }
                    lanYaDialog.setmData(list);
                    break;
            }
        }
    }
}
