/*
 * Shows an asset QR code built from the serial number plus its school, name, model and purchase
 * date, all taken from the launching intent, and prints them as one label on a chosen paired
 * Bluetooth printer. initView reads the five extras and creates the picker dialog, and initData
 * fills the text views and builds the bitmap. The print tap collects bonded devices into list and
 * opens the dialog. Selecting a device runs Print1, which lays out the code and five text lines,
 * prints, and disconnects.
 */
package com.obvotra.jsyapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dc.zxinglibrary.encode.CodeCreator;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.dialog.LanYaDialog;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class ErWeiMaZcActivity extends BaseTitleActivity implements View.OnClickListener {

    private ImageView mIvErWeiMa;
    private TextView mTvNameSchool;
    private TextView mTvNameShebei;
    private TextView mTvXinghaoShebei;
    private TextView mTvXuliehao;
    private TextView mTvCaigouTime;
    private TextView mTvDayin;
    private String caigoufang = "";
    private String name = "";
    private String xinghao = "";
    private String xulie_num = "";
    private String caigou_time = "";
    /**
     * 蓝牙打印
     */
    LanYaDialog lanYaDialog;
    Bitmap bitmap;
    /**
     * Created once with this activity; Print1 connects and disconnects it around each label.
     */
    zpBluetoothPrinter zpSDK = new zpBluetoothPrinter(this);
    // 用来保存所有提供打印服务的蓝牙设备的单元的数组
    final List<Map<String, String>> list = new ArrayList<>();
    /**
     * Static, but overwritten by getDefaultAdapter every time print is tapped.
     */
    public static BluetoothAdapter myBluetoothAdapter;
    private RelativeLayout mRlProgress;
    private TextView mTextView1;
    private LinearLayout mLlErweima;

    @Override
    public void initView() {
        mLlErweima = findViewById(R.id.ll_erweima);
        mIvErWeiMa = findViewById(R.id.iv_er_wei_ma);
        mTvNameSchool = findViewById(R.id.tv_name_school);
        mTvNameShebei = findViewById(R.id.tv_name_shebei);
        mTvXinghaoShebei = findViewById(R.id.tv_xinghao_shebei);
        mTvXuliehao = findViewById(R.id.tv_xuliehao);
        mTvCaigouTime = findViewById(R.id.tv_caigou_time);
        mTvDayin = findViewById(R.id.tv_dayin);
        mRlProgress = findViewById(R.id.rl_progress);
        mTextView1 = findViewById(R.id.textView1);
        mTvDayin.setOnClickListener(this);
        setTitle("二维码");
        setLeft(true);
        // Without extras on the intent, getExtras returns null and the reads below throw; each
        // missing key leaves its field null.
        Bundle bundle = getIntent().getExtras();
        caigoufang = bundle.getString("caigoufang");
        name = bundle.getString("name");
        xinghao = bundle.getString("xinghao");
        xulie_num = bundle.getString("xulie_num");
        caigou_time = bundle.getString("caigou_time");
        mRlProgress.setVisibility(View.GONE);
        lanYaDialog = new LanYaDialog(this, new LanYaDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String bdDevice, int num) {
                // A num of 0 clears the overlay, and 1 dismisses the dialog and prints to
                // bdDevice; other values change nothing.
                if (num == 0) {
                    mRlProgress.setVisibility(View.GONE);
                } else if (num == 1) {
                    lanYaDialog.dismiss();
                    Print1(bdDevice);
                }
            }
        });
    }

    @Override
    public void initData() {
        mTvXuliehao.setText(xulie_num);
        mTvNameSchool.setText(caigoufang);
        mTvNameShebei.setText(name);
        mTvXinghaoShebei.setText(xinghao);
        mTvCaigouTime.setText(caigou_time);
        // The QR content is the serial number alone; the other fields appear only as text on
        // screen and on the label.
        bitmap = CodeCreator.createQRCode(xulie_num, 200, 200, null);
        mIvErWeiMa.setImageBitmap(bitmap);

    }

    //第一个打印
    public void Print1(String bdDevice) {
        boolean isConnected = zpSDK.connect(bdDevice);
        // When connecting fails, the user sees a toast and the overlay is hidden before anything
        // is drawn.
        if (!isConnected) {
            Toast.makeText(ErWeiMaZcActivity.this, "连接失败------", Toast.LENGTH_LONG).show();
            mRlProgress.setVisibility(View.GONE);
            return;
        }
        // -----1.初始化标签纸：标签宽度,标签高度
        zpSDK.pageSetup(660, 500);
        // The code occupies y 20–220, leaving a gap before the first text line at y 260.
        zpSDK.drawGraphic(90, 20, 200, 200, bitmap);
        // The text lines are 40 apart, at y 260, 300, 340, 380 and 420, all starting at x 50 and
        // printed in this order.
        zpSDK.drawText(50, 260, "学校名称：" + caigoufang, 2, 0, 0, false, false);
        zpSDK.drawText(50, 300, "设备名称：" + name, 2, 0, 0, false, false);
        zpSDK.drawText(50, 340, "设备型号：" + xinghao, 2, 0, 0, false, false);
        zpSDK.drawText(50, 380, "序列号：" + xulie_num, 2, 0, 0, false, false);
        zpSDK.drawText(50, 420, "采购日期：" + caigou_time, 2, 0, 0, false, false);
        zpSDK.print(0, 0);
        /**
         * -----打印结束----
         */
        zpSDK.disconnect();
        // Once printing and disconnection finish, the overlay is hidden.
        mRlProgress.setVisibility(View.GONE);
    }


    @Override
    public int setContentView() {
        return R.layout.activity_er_wei_ma_zc;
    }


    @Override
    public void onClick(View v) {
        // If isFastClick returns false, the tap is skipped.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_dayin:
                    // Clearing keeps earlier taps' devices out of the new list.
                    list.clear();
                    // The overlay appears before any check, and each failing branch below hides
                    // it.
                    mRlProgress.setVisibility(View.VISIBLE);
                    myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//返回本地蓝牙适配器的一个实例
                    if (myBluetoothAdapter == null) {
                        Toast.makeText(ErWeiMaZcActivity.this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
                        mRlProgress.setVisibility(View.GONE);
                        return;
                    }
                    if (!myBluetoothAdapter.isEnabled()) {//蓝牙开关是否打开
                        mRlProgress.setVisibility(View.GONE);
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The enable prompt uses request code 2; this screen handles no result for
                        // it, so the user taps print again afterwards.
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
                            // The dialog is shown only if not already showing, then is given the
                            // current list.
                            if (lanYaDialog != null && !lanYaDialog.isShowing()) {
                                lanYaDialog.show();
                            }
                            lanYaDialog.setmData(list);
                        } else {                                        // 没有检测到配对的设备，提示
                            mRlProgress.setVisibility(View.GONE);
                            // With no bonded devices, the overlay is cleared and the user is asked
                            // to pair first.
                            Toast.makeText(ErWeiMaZcActivity.this, "请将蓝牙进行配对", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }
    }
}
