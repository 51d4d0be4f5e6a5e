/*
 * Drives the asset screens under Robolectric against canned server replies: the school list, one
 * school's assets, and the asset detail, edit and add screens, ending at the QR label. The private
 * helper opens the school list, picks the second school and returns the asset list it leads to,
 * which two of the tests start from. Each test registers replies with give before opening screens,
 * then checks the form or JSON fields sent and what the screens and toasts show. Screens started
 * for a result are opened by hand from the started intent, and their result is fed back through
 * the shadow activity.
 */
package com.obvotra.jsyapp.repair;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErWeiMaZcActivity;
import com.obvotra.jsyapp.activity.XxbxSheBeiQueryActivity;
import com.obvotra.jsyapp.activity.XxbxZiChanAddActivity;
import com.obvotra.jsyapp.activity.XxbxZiChanDetailActivity;
import com.obvotra.jsyapp.activity.XxbxZiChanListActivity;
import com.obvotra.jsyapp.activity.XxbxZiChanUpdateActivity;
import com.obvotra.jsyapp.activity.ZcGlActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Assets per school, and adding one with its QR label. */
@RunWith(RobolectricTestRunner.class)
public class RepairAssetTest extends RepairTestBase {
    /**
     * Two assets in one reply. The tests work on the second row (z2, XL002); the delete step
     * removes the first (z1).
     */
    static final String ASSETS = "{\"code\":1,\"data\":["
            + "{\"zichan_id\":\"z1\",\"xulie_num\":\"XL001\",\"pingzheng_num\":\"PZ1\",\"device_name\":\"投影仪\",\"device_serial\":\"EP-100\",\"weizhi\":\"301\"},"
            + "{\"zichan_id\":\"z2\",\"xulie_num\":\"XL002\",\"pingzheng_num\":\"PZ2\",\"device_name\":\"电脑\",\"device_serial\":\"M1\",\"weizhi\":\"机房\"}]}";
    /**
     * Detail of the second asset. The detail screen shows price with a 元 suffix, so "3999" appears
     * as "3999元".
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"xulie_num\":\"XL002\",\"device_name\":\"电脑\",\"device_serial\":\"M1\",\"price\":\"3999\","
            + "\"gongyingshang\":\"示例企业\",\"caigoufang\":\"一中\",\"caigou_time\":\"1700000000\",\"zhibao_time\":\"1800000000\",\"weizhi\":\"机房\"}}";

    /**
     * Opens the school list, checks it is asked for organ_id 1, taps the second school and checks
     * the asset list is then asked for that school's caigou_id c2. The asset list reply must be
     * registered before the tap, because the list loads as soon as it opens.
     */
    private XxbxZiChanListActivity assetsOfSecondSchool() {
        server.give("qy/v1/xxbxSchoolList", "{\"code\":1,\"data\":[{\"caigou_id\":\"c1\",\"caigoufang\":\"一中\"},{\"caigou_id\":\"c2\",\"caigoufang\":\"二中\"}]}")
                .give("qy/v1/xxbxZiChanList", ASSETS);
        ZcGlActivity schools = open(ZcGlActivity.class, new Intent(context, ZcGlActivity.class));
        assertEquals("1", sent("qy/v1/xxbxSchoolList").get("organ_id"));
        RecyclerView list = rows(schools.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("二中", text(row(list, 1), R.id.tv_name));
        click(row(list, 1), R.id.rl_info);
        XxbxZiChanListActivity assets = follow(schools, XxbxZiChanListActivity.class);
        assertEquals("c2", sent("qy/v1/xxbxZiChanList").get("caigou_id"));
        return assets;
    }

    /** A school's assets: view one, change its place, delete another. */
    @Test
    public void manageAssetsOfASchool() {
        // Detail, update and delete all succeed here, so the edit closes and the delete goes
        // through.
        server.give("qy/v1/xxbxZiChanDetail", DETAIL).give("qy/v1/xxbxZiChanUpdate", "{\"code\":1,\"msg\":\"ok\"}")
                .give("qy/v1/xxbxZiChanDelete", "{\"code\":1,\"msg\":\"ok\"}");
        XxbxZiChanListActivity assets = assetsOfSecondSchool();
        RecyclerView list = rows(assets.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("设备名称：电脑", text(row(list, 1), R.id.tv_name));
        assertEquals("位置：机房", text(row(list, 1), R.id.tv_adress));

        // 查看 on the second row asks for the detail by that row's serial, XL002.
        click(row(list, 1), R.id.tv_chakan);
        XxbxZiChanDetailActivity detail = follow(assets, XxbxZiChanDetailActivity.class);
        assertEquals("XL002", sent("qy/v1/xxbxZiChanDetail").get("xulie_num"));
        // The detail fills in after its reply arrives, so the test waits for the price before it
        // reads the supplier.
        StandInServer.idleUntil(() -> text(detail, R.id.tv_price).equals("3999元"));
        assertEquals("示例企业", text(detail, R.id.tv_gongyingshang));

        // 编辑 starts the editor for a result. Robolectric only records that start, so the test
        // opens the editor from the recorded intent.
        click(row(list, 1), R.id.tv_bianji);
        ShadowActivity.IntentForResult edit = shadowOf(assets).getNextStartedActivityForResult();
        XxbxZiChanUpdateActivity update = open(XxbxZiChanUpdateActivity.class, edit.intent);
        StandInServer.idleUntil(() -> text(update, R.id.tv_weizhi).equals("机房"));
        // A save with the place still equal to the loaded value is refused with a toast. Only the
        // changed place below reaches the server.
        click(update, R.id.tv_baocun);
        assertEquals("您并未作出修改~", toast());
        type(update, R.id.tv_weizhi, "实验楼2层");
        click(update, R.id.tv_baocun);
        // zichan_id z2 comes from the tapped row, not from anything typed.
        Map<String, String> changed = sent("qy/v1/xxbxZiChanUpdate");
        assertEquals("z2", changed.get("zichan_id"));
        assertEquals("实验楼2层", changed.get("weizhi"));
        StandInServer.idleUntil(update::isFinishing);
        // Handing the editor's result back makes the list show the new place in the same row. The
        // row count stays at two.
        shadowOf(assets).receiveResult(edit.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        list = rows(assets.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("位置：实验楼2层", text(row(list, 1), R.id.tv_adress));

        // Delete asks for confirmation first. Only 确定 in the dialog sends z1, after which one row
        // is left.
        click(row(list, 0), R.id.tv_dele);
        click(dialog(R.id.tv_sure), R.id.tv_sure);
        assertEquals("z1", sent("qy/v1/xxbxZiChanDelete").get("zichan_id"));
        list = rows(assets.getWindow().getDecorView(), R.id.rv_list, 1);
        assertEquals("设备名称：电脑", text(row(list, 0), R.id.tv_name));
    }

    /** A change the server refuses shows its word and keeps the editor open. */
    @Test
    public void refusedChangeKeepsTheEditor() {
        // code 0 marks a refusal, and its msg is what the editor should toast.
        server.give("qy/v1/xxbxZiChanDetail", DETAIL).give("qy/v1/xxbxZiChanUpdate", "{\"code\":0,\"msg\":\"无权修改\"}");
        // Opened directly with the two extras that the detail load and the update need, without
        // going through the list.
        XxbxZiChanUpdateActivity update = open(XxbxZiChanUpdateActivity.class, new Intent(context, XxbxZiChanUpdateActivity.class)
                .putExtra("zichan_id", "z2").putExtra("xulie_num", "XL002"));
        StandInServer.idleUntil(() -> text(update, R.id.tv_weizhi).equals("机房"));
        type(update, R.id.tv_weizhi, "实验楼2层");
        click(update, R.id.tv_baocun);
        assertEquals("实验楼2层", sent("qy/v1/xxbxZiChanUpdate").get("weizhi"));
        StandInServer.idleUntil(() -> "无权修改".equals(toast()));
        assertEquals(false, update.isFinishing());
    }

    /** A new asset needs its fields; a device picked, dates and place given, it is added and its QR label shown. */
    @Test
    public void addAssetAndShowItsLabel() throws Exception {
        // Two devices to pick from. The test picks the second (d2, 3999).
        server.give("qy/v1/xxbxSheBeiQuery", "{\"code\":1,\"data\":[{\"shebei_id\":\"d1\",\"device_name\":\"投影仪\",\"device_serial\":\"EP-100\",\"price\":\"2999\"},"
                + "{\"shebei_id\":\"d2\",\"device_name\":\"电脑\",\"device_serial\":\"M1\",\"price\":\"3999\"}]}")
                .give("qy/v1/xxbxZiChanAdd", "{\"code\":1,\"msg\":\"添加成功\"}");
        XxbxZiChanListActivity assets = assetsOfSecondSchool();
        click(assets, R.id.rl_right);
        XxbxZiChanAddActivity add = follow(assets, XxbxZiChanAddActivity.class);
        assertEquals("二中", text(add, R.id.tv_caigoufang));
        assertEquals("示例企业", text(add, R.id.tv_gongyingshang));
        // Save checks fields in a fixed order and toasts the first one missing: serial, device,
        // purchase date, then place. Each click below fills one more field.
        click(add, R.id.tv_baocun);
        assertEquals("请输入序列号~", toast());
        type(add, R.id.tv_xuliehao, "XL003");
        click(add, R.id.tv_baocun);
        assertEquals("请选择设备~", toast());

        click(add, R.id.rl_shebei);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        XxbxSheBeiQueryActivity devices = open(XxbxSheBeiQueryActivity.class, pick.intent);
        assertEquals("1", sent("qy/v1/xxbxSheBeiQuery").get("organ_id"));
        RecyclerView list = rows(devices.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("型号：M1", text(row(list, 1), R.id.tv_xinghao));
        click(row(list, 1), R.id.rl_info);
        // The picker's result carries the chosen device back, filling its name and price on the
        // add screen.
        shadowOf(add).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        assertEquals("电脑", text(add, R.id.tv_name));
        assertEquals("3999", text(add, R.id.tv_price));
        click(add, R.id.tv_baocun);
        assertEquals("请选择采购时间~", toast());
        // Both date rows are set by confirming their picker dialog as it opens, with no date
        // chosen.
        for (int field : new int[]{R.id.rl_time_caigou, R.id.rl_time_zibao}) {
            click(add, field);
            click(dialog(R.id.tv_finish), R.id.tv_finish);
        }
        click(add, R.id.tv_baocun);
        assertEquals("请输入所在位置~", toast());
        type(add, R.id.tv_weizhi, "机房");
        click(add, R.id.tv_baocun);

        // The add request carries a JSON body, not form fields, so it is read from the raw request
        // once it appears.
        StandInServer.idleUntil(() -> server.request("qy/v1/xxbxZiChanAdd") != null);
        JsonObject body = JsonParser.parseString(server.request("qy/v1/xxbxZiChanAdd").body).getAsJsonObject();
        assertEquals("XL003", body.get("xulie_num").getAsString());
        assertEquals("d2", body.get("shebei_id").getAsString());
        assertEquals("c2", body.get("caigou_id").getAsString());
        // gongying_id is not typed in this test; it arrives as 1 together with the prefilled
        // supplier.
        assertEquals("1", body.get("gongying_id").getAsString());
        assertEquals("机房", body.get("weizhi").getAsString());
        assertEquals("3999", body.get("price").getAsString());
        StandInServer.idleUntil(add::isFinishing);
        // After a successful add, the label screen is started for the new asset. Its QR image
        // decodes back to the serial XL003.
        ErWeiMaZcActivity label = follow(add, ErWeiMaZcActivity.class);
        assertEquals("XL003", text(label, R.id.tv_xuliehao));
        assertEquals("电脑", text(label, R.id.tv_name_shebei));
        assertEquals("XL003", RepairXxDeliveryTest.decode(label.findViewById(R.id.iv_er_wei_ma)));

        // With Bluetooth off, 打印 asks the system to enable it rather than printing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(label, R.id.tv_dayin);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(label).getNextStartedActivityForResult().intent.getAction());
    }
}
