/*
 * Renders a QR code from the device number in the launching intent, prints it on a chosen paired
 * Bluetooth printer, and opens a follow-up form. initView reads the extras and wires up the picker
 * dialog. initData builds the bitmap that both the screen and the label use. The print tap lists
 * bonded devices, and choosing one runs Print1. A 666 reply from the form is returned to this
 * screen's caller, and this screen then finishes.
 */
package com.obvotra.jsyapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dc.zxinglibrary.encode.CodeCreator;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.dialog.LanYaDialog;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class ErWeiMaXxActivity extends BaseTitleActivity implements View.OnClickListener {

    private ImageView mIvErWeiMa;
    private TextView mTvNumber;
    private TextView mTvDayin;
    private TextView mTvFangan;
    private String device_id = "";
    private String device_number = "";
    private String baoxiu_id = "";

    /**
     * Defaults to "0" until initView copies in the "zaibao" extra, which may be null if that key
     * is absent.
     */
    private String zaibao = "0";
    /**
     * 蓝牙打印
     */
    LanYaDialog lanYaDialog;
    Bitmap bitmap;
    /**
     * The printer is built once with this activity and is connected and disconnected inside every
     * Print1 call.
     */
    zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(this);
    // 用来保存所有提供打印服务的蓝牙设备的单元的数组
    final List<Map<String, String>> list = new ArrayList<>();
    /**
     * Static field, but it is reset from getDefaultAdapter on each print tap.
     */
    public static BluetoothAdapter myBluetoothAdapter;
    private RelativeLayout mRlProgress;
    private TextView mTextView1;

    @Override
    public void initView() {
        mIvErWeiMa = findViewById(R.id.iv_er_wei_ma);
        mTvNumber = findViewById(R.id.tv_number);
        mTvDayin = findViewById(R.id.tv_dayin);
        mTvFangan = findViewById(R.id.tv_fangan);
        mRlProgress = findViewById(R.id.rl_progress);
        mTextView1 = findViewById(R.id.textView1);
        mTvDayin.setOnClickListener(this);
        mTvFangan.setOnClickListener(this);
        // Giving the overlay a click listener makes it clickable, so it absorbs taps while
        // visible; onClick has no case for its id, so those taps do nothing.
        mRlProgress.setOnClickListener(this);
        setTitle("二维码");
        setLeft(true);
        // The intent must carry extras; getExtras returns null otherwise, and the getString calls
        // then fail.
        Bundle bundle = getIntent().getExtras();
        device_id = bundle.getString("device_id");
        baoxiu_id = bundle.getString("baoxiu_id");
        device_number = bundle.getString("device_number");
        zaibao = bundle.getString("zaibao");
        mRlProgress.setVisibility(View.GONE);
        lanYaDialog = new LanYaDialog(this, new LanYaDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String bdDevice, int num) {
                // A num of 0 just hides the overlay, and 1 closes the dialog and prints to the
                // chosen device; other values are ignored.
                if (num == 0) {
                    mRlProgress.setVisibility(View.GONE);
                }else if (num == 1) {
                    lanYaDialog.dismiss();
                    Print1(bdDevice);
                }
            }
        });
    }

    @Override
    public void initData() {
        mTvNumber.setText(device_number);
        // The encoded text is device_number at 200x200; Print1 reuses this bitmap.
        bitmap = CodeCreator.createQRCode(device_number, 200, 200, null);
        mIvErWeiMa.setImageBitmap(bitmap);

    }

    //第一个打印
    public void Print1(String bdDevice) {
        // A failed connection shows a toast, hides the overlay and returns before any drawing.
        boolean isConnected = zpSDK.connect(bdDevice);
        if (!isConnected) {
            Toast.makeText(ErWeiMaXxActivity.this, "连接失败------", Toast.LENGTH_LONG).show();
            mRlProgress.setVisibility(View.GONE);
            return;
        }
        // -----1.初始化标签纸：标签宽度,标签高度
        zpSDK.pageSetup(660, 300);
        // -----3.二维码
        zpSDK.drawGraphic(90, 48, 200, 200, bitmap);
        zpSDK.print(0, 0);
        /**
         * -----打印结束----
         */
        zpSDK.disconnect();
        // Disconnecting before this means the next print starts with a fresh connection.
        mRlProgress.setVisibility(View.GONE);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_er_wei_ma;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results of the enable-Bluetooth request (code 2) are not handled, so printing needs
            // a new tap once Bluetooth is on.
            case Constants.ER_WEI_MA_FANG_AN:
                // Only 666 is forwarded, with an empty intent, before this screen finishes.
                if (666 == resultCode) {
                    setResult(666, new Intent());
                    finish();
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Taps for which isFastClick returns false are ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_dayin:
                    // Clearing first stops devices from repeating across taps.
                    list.clear();
                    // The overlay is shown first; the null-adapter, disabled and no-device paths
                    // each hide it again.
                    mRlProgress.setVisibility(View.VISIBLE);
                    myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//返回本地蓝牙适配器的一个实例
                    if (myBluetoothAdapter == null) {
                        Toast.makeText(ErWeiMaXxActivity.this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
                        mRlProgress.setVisibility(View.GONE);
                        return;
                    }
                    if (!myBluetoothAdapter.isEnabled()) {//蓝牙开关是否打开
                        mRlProgress.setVisibility(View.GONE);
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The system enable prompt is launched with request code 2, and this tap
                        // does nothing further.
                        startActivityForResult(enableBtIntent, 2);
                        return;
                    } else {
                        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
                        if (pairedDevices.size() > 0) {               // 把所有配对的设备绑定到数组中
                            for (BluetoothDevice device : pairedDevices) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("DeviceName", device.getName());
                                map.put("BDAddress", device.getAddress());
                                list.add(map);
                            }
                            // The dialog is shown only when hidden, and it receives the refilled
                            // list each time.
                            if (lanYaDialog != null && !lanYaDialog.isShowing()) {
                                lanYaDialog.show();
                            }
                            lanYaDialog.setmData(list);
                        } else {                                        // 没有检测到配对的设备，提示
                            mRlProgress.setVisibility(View.GONE);
                            Toast.makeText(ErWeiMaXxActivity.this, "请将蓝牙进行配对", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.tv_fangan:
                    Bundle bundle = new Bundle();
                    // Concatenation with "" passes a null baoxiu_id on as the text "null".
                    bundle.putString("baoxiu_id", "" + baoxiu_id);
                    bundle.putString("device_id", device_id);
                    bundle.putString("zaibao", zaibao);
                    // Using ER_WEI_MA_FANG_AN as the request code routes the form's reply to
                    // onActivityResult.
                    startActivityForResult(FixTiJiaoXxActivity.class, bundle, Constants.ER_WEI_MA_FANG_AN);
                    break;
            }
        }
    }

}
