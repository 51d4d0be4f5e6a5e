/*
 * Exercises the Xx delivery screens under Robolectric against a scripted server: the device label
 * with its QR code and Bluetooth printing, the delivery form with parts taken from a picker
 * screen, the checks on the form and on the voucher upload, the submitted payload, and the
 * read-only voucher and repair-data screens. Each test scripts its answers with server.give before
 * opening a screen, so the screen's first request finds its response. Child screens are opened by
 * hand from the captured intent, and their result is handed back with receiveResult, because
 * Robolectric records started activities without running them.
 */
package com.obvotra.jsyapp.repair;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErWeiMaXxActivity;
import com.obvotra.jsyapp.activity.FixTiJiaoXxActivity;
import com.obvotra.jsyapp.activity.PeiJianLieBiaoXxActivity;
import com.obvotra.jsyapp.activity.PingZhengXxActivity;
import com.obvotra.jsyapp.activity.UploadVoucherXxActivity;
import com.obvotra.jsyapp.activity.WxXinXiXxActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The device's QR label printed over Bluetooth, the repair delivery, its voucher and data ('Xx'). */
@RunWith(RobolectricTestRunner.class)
public class RepairXxDeliveryTest extends RepairTestBase {

    /**
     * Reads the code back out of the ImageView, so the test checks what the image encodes and not
     * only that an image is there. The drawable must be a BitmapDrawable, or the cast throws.
     * Pixels are copied row by row, with the stride equal to the width, into one int array.
     * RGBLuminanceSource turns them into luminance, HybridBinarizer thresholds that, and
     * MultiFormatReader throws if it finds no code, which fails the test.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Builds the extras shared by the label, delivery, voucher and data screens: device number
     * SN9, device id 9, repair id 21 and zaibao 0. Every value is a string, so a screen reading
     * them with getStringExtra gets them back. The tests then assert that these same strings reach
     * request forms, for example baoxiu_id 21 in xxgetWXPingzheng and device_id 9 in
     * xxgetDeviceParts.
     */
    static Intent label(Class<?> screen) {
        return new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), screen).putExtra("device_number", "SN9")
                .putExtra("device_id", "9").putExtra("baoxiu_id", "21").putExtra("zaibao", "0");
    }

    /** The label shows the device's QR code; printing lists the paired printers, and a failed connection says so. */
    @Test
    public void printDeviceLabel() throws Exception {
        ErWeiMaXxActivity screen = open(ErWeiMaXxActivity.class, label(ErWeiMaXxActivity.class));
        assertEquals("SN9", text(screen, R.id.tv_number));
        assertEquals("SN9", decode(screen.findViewById(R.id.iv_er_wei_ma)));
        // The permission is granted before any print tap, so that reading the adapter's paired
        // devices is not refused for a missing permission.
        shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // The adapter is enabled but has no bonded devices yet, so the tap is expected to give the
        // pairing toast rather than a list.
        click(screen, R.id.tv_dayin);
        assertEquals("请将蓝牙进行配对", toast());

        // A single bonded device named ZP-450 makes the chooser dialog, found through its tv_close
        // view, list exactly one row.
        BluetoothDevice printer = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("ZP-450");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
        click(screen, R.id.tv_dayin);
        RecyclerView list = rows(dialog(R.id.tv_close), R.id.rv_list, 1);
        assertEquals("ZP-450", text(row(list, 0), R.id.tv_name));
        // The test expects the connection to the printer to fail here, and the screen to report it
        // in a toast.
        click(row(list, 0), R.id.ll_name);
        assertEquals("连接失败------", toast());

        // tv_fangan starts the delivery form for a result, passing on the repair id 21 and device
        // id 9 it received in the label extras.
        click(screen, R.id.tv_fangan);
        Intent delivery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FixTiJiaoXxActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals("21", delivery.getStringExtra("baoxiu_id"));
        assertEquals("9", delivery.getStringExtra("device_id"));
    }

    /** A part of the device added to the delivery; without a fault text or a fault picture nothing is sent. */
    @Test
    public void deliveryWithAPartAndItsChecks() {
        // Two parts are scripted so that the picker shows two rows. The test checks that row 1 is
        // the second part before it picks row 0.
        server.give("qy/v1/xxgetDeviceParts", "{\"code\":1,\"data\":{\"list\":[{\"parts_id\":41,\"parts_name\":\"硒鼓\",\"parts_price\":85.5},"
                + "{\"parts_id\":42,\"parts_name\":\"搓纸轮\",\"parts_price\":20}]}}");
        FixTiJiaoXxActivity delivery = open(FixTiJiaoXxActivity.class, label(FixTiJiaoXxActivity.class));
        // rl_add opens a dialog, and that dialog's tv_peijian entry starts the parts picker for a
        // result.
        click(delivery, R.id.rl_add);
        click(dialog(R.id.tv_peijian), R.id.tv_peijian);
        ShadowActivity.IntentForResult pick = shadowOf(delivery).getNextStartedActivityForResult();
        PeiJianLieBiaoXxActivity parts = open(PeiJianLieBiaoXxActivity.class, pick.intent);
        assertEquals("9", sent("qy/v1/xxgetDeviceParts").get("device_id"));
        RecyclerView list = rows(parts.getWindow().getDecorView(), R.id.rv_order_list, 2);
        assertEquals("搓纸轮", text(row(list, 1), R.id.tv_name));
        click(row(list, 0), R.id.rl_peijian);
        // Handing the picker's result code and intent back to the form adds the chosen part. With
        // that one part, the total tv_zongjia equals its price, 85.5.
        shadowOf(delivery).receiveResult(pick.intent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        RecyclerView added = rows(delivery.getWindow().getDecorView(), R.id.rv_peijian, 1);
        assertEquals("硒鼓", text(row(added, 0), R.id.tv_name));
        assertEquals("85.5", text(delivery, R.id.tv_zongjia));

        // rl_right submits. The fault text is checked before the fault picture, so each toast
        // names the first check that fails.
        click(delivery, R.id.rl_right);
        assertEquals("请填写故障描述~", toast());
        type(delivery, R.id.ed_gz_info, "硒鼓漏粉");
        click(delivery, R.id.rl_right);
        assertEquals("请选择故障图片~", toast());
        // The voucher screen runs its own checks in order: content first, then pictures.
        UploadVoucherXxActivity voucher = open(UploadVoucherXxActivity.class, label(UploadVoucherXxActivity.class));
        click(voucher, R.id.rl_right);
        assertEquals("请输入内容", toast());
        type(voucher, R.id.ed_context, "发票一张");
        click(voucher, R.id.rl_right);
        assertEquals("请上传图片", toast());
        // Every submit above stopped at a check, so no upload token was ever requested.
        assertNull(server.request("qy/v1/getToken"));
    }

    /** The delivery submitted: fault text and picture, a part; the picture's Qiniu key and the part reach xxfixPayInfo. */
    @Test
    public void submitDelivery() throws Exception {
        // Three answers are scripted: the part list, the upload token (TOKEN) and the submit
        // endpoint xxfixPayInfo.
        server.give("qy/v1/xxgetDeviceParts", "{\"code\":1,\"data\":{\"list\":[{\"parts_id\":41,\"parts_name\":\"硒鼓\",\"parts_price\":85.5}]}}")
                .give("qy/v1/getToken", "{\"code\":1,\"data\":{\"token\":\"" + TOKEN + "\"}}")
                .give("qy/v1/xxfixPayInfo", "{\"code\":1,\"msg\":\"ok\"}");
        FixTiJiaoXxActivity delivery = open(FixTiJiaoXxActivity.class, label(FixTiJiaoXxActivity.class));
        click(delivery, R.id.rl_add);
        click(dialog(R.id.tv_peijian), R.id.tv_peijian);
        ShadowActivity.IntentForResult pick = shadowOf(delivery).getNextStartedActivityForResult();
        PeiJianLieBiaoXxActivity parts = open(PeiJianLieBiaoXxActivity.class, pick.intent);
        click(row(rows(parts.getWindow().getDecorView(), R.id.rv_order_list, 1), 0), R.id.rl_peijian);
        shadowOf(delivery).receiveResult(pick.intent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        type(delivery, R.id.ed_gz_info, "硒鼓漏粉");
        // A tap on the fiv view of the first fault-picture row, followed by pickPicture, attaches
        // one picture.
        click(row(rows(delivery.getWindow().getDecorView(), R.id.rc_url_guzhang, 1), 0), R.id.fiv);
        pickPicture(delivery);
        click(delivery, R.id.rl_right);
        // With text and picture present, the submit is still refused while the part row's old and
        // new codes are empty.
        assertEquals("请添加项目~", toast());
        View part = row(rows(delivery.getWindow().getDecorView(), R.id.rv_peijian, 1), 0);
        // Each pair holds a field id and a tag: 1 stands for the old code and 2 for the new one.
        // The field gets focus before its text is set, in the same order a user typing would
        // produce.
        for (int[] field : new int[][]{{R.id.ed_biaohao_old, 1}, {R.id.ed_biaohao_new, 2}}) {
            TextView code = part.findViewById(field[0]);
            code.requestFocus();
            code.setText(field[1] == 1 ? "OLD-1" : "NEW-1");
        }
        click(delivery, R.id.rl_right);
        // The submit runs asynchronously: the picture is uploaded first and xxfixPayInfo is sent
        // after that. The test therefore waits until that request shows up.
        StandInServer.idleUntil(() -> server.request("qy/v1/xxfixPayInfo") != null);
        // The form field info carries a JSON object. Its guzhang_img must end in "/" plus the key
        // sent with the upload, which ties the payload to the picture that was actually uploaded.
        JsonObject info = JsonParser.parseString(server.request("qy/v1/xxfixPayInfo").body)
                .getAsJsonObject().getAsJsonObject("info");
        assertEquals("21", info.get("baoxiu_id").getAsString());
        assertEquals("硒鼓漏粉", info.get("guzhang_content").getAsString());
        // paymoney is 85.5 because the single part is the whole total.
        assertEquals("85.5", info.get("paymoney").getAsString());
        assertEquals(TOKEN, server.request("").form.get("token"));
        assertEquals(true, info.get("guzhang_img").getAsString().endsWith("/" + server.request("").form.get("key")));
        // parts is itself a JSON string, so the new code is matched as text inside it.
        assertEquals(true, info.get("parts").getAsString().contains("\"part_code\":\"NEW-1\""));
        // After a successful submit the form finishes with result code 666, which is the code its
        // caller receives.
        StandInServer.idleUntil(delivery::isFinishing);
        assertEquals(666, shadowOf(delivery).getResultCode());
    }

    /** The vouchers of a repair and its delivery data. */
    @Test
    public void voucherAndRepairData() {
        // The second voucher has a reason, so its row shows the rejection line with the prefix
        // 拒绝理由: in front of the reason.
        server.give("qy/v1/xxgetWXPingzheng", "{\"code\":1,\"data\":[{\"voucher\":\"发票一张\",\"voucher_imgurls\":\"\"},"
                + "{\"voucher\":\"收据\",\"voucher_imgurls\":\"\",\"reason\":\"不清晰\"}]}")
                .give("qy/v1/xxgetWxData", "{\"code\":1,\"data\":{\"guzhang_content\":\"硒鼓漏粉\",\"tiaoshi\":\"已调试\","
                        + "\"parts\":[{\"parts_name\":\"硒鼓\",\"part_price\":85.5}],\"srevices\":[{\"services_name\":\"上门\",\"services_price\":30}]}}");
        PingZhengXxActivity vouchers = open(PingZhengXxActivity.class, label(PingZhengXxActivity.class));
        assertEquals("21", sent("qy/v1/xxgetWXPingzheng").get("baoxiu_id"));
        RecyclerView list = rows(vouchers.getWindow().getDecorView(), R.id.rv_order_list, 2);
        assertEquals("收据", text(row(list, 1), R.id.tv_title_pingzheng));
        assertEquals("拒绝理由:不清晰", text(row(list, 1), R.id.tv_jujue_liyou));
        // The empty-state view rl_que_sheng_ye has to stay hidden once the list holds rows.
        assertFalse("暂无数据 under listed vouchers", vouchers.findViewById(R.id.rl_que_sheng_ye).isShown());

        // The data screen reads the same baoxiu_id extra and fills itself from xxgetWxData, whose
        // key srevices is used as it stands.
        WxXinXiXxActivity data = open(WxXinXiXxActivity.class, label(WxXinXiXxActivity.class));
        assertEquals("21", sent("qy/v1/xxgetWxData").get("baoxiu_id"));
        // The data arrives asynchronously, so the test waits for the fault text before it checks
        // the other fields.
        StandInServer.idleUntil(() -> text(data, R.id.tv_gz_info).equals("硒鼓漏粉"));
        assertEquals("已调试", text(data, R.id.tv_tiaoshi));
        assertEquals("85.5", text(data, R.id.tv_heji_peijian));
        // The service price 30 is shown as "30.0", so the total is rendered from a double. The
        // parts total shows 85.5.
        assertEquals("30.0", text(data, R.id.tv_heji_xiangmu));
    }

    /** A part's price typed from its decimal point: the lone "." is no number yet, ".5" then counts. */
    @Test
    public void partPriceTypedFromItsPoint() {
        server.give("qy/v1/xxgetDeviceParts", "{\"code\":1,\"data\":{\"list\":[{\"parts_id\":41,\"parts_name\":\"硒鼓\",\"parts_price\":85.5}]}}");
        FixTiJiaoXxActivity delivery = open(FixTiJiaoXxActivity.class, label(FixTiJiaoXxActivity.class));
        click(delivery, R.id.rl_add);
        click(dialog(R.id.tv_peijian), R.id.tv_peijian);
        ShadowActivity.IntentForResult pick = shadowOf(delivery).getNextStartedActivityForResult();
        PeiJianLieBiaoXxActivity parts = open(PeiJianLieBiaoXxActivity.class, pick.intent);
        click(row(rows(parts.getWindow().getDecorView(), R.id.rv_order_list, 1), 0), R.id.rl_peijian);
        shadowOf(delivery).receiveResult(pick.intent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        TextView price = row(rows(delivery.getWindow().getDecorView(), R.id.rv_peijian, 1), 0).findViewById(R.id.ed_money);
        price.requestFocus();
        price.setText(".");
        // After the lone "." has passed, ".5" is read as 0.5. Since the edited part is the only
        // one, the total drops from 85.5 to 0.5.
        price.setText(".5");
        assertEquals("0.5", text(delivery, R.id.tv_zongjia));
    }
}
