/*
 * Tests the engineer's Xx task lists and the form that completes a request's device data. TASKS
 * holds two requests. Request 21 has no device (device_id 0); request 22 has device SN9 and was
 * rejected with a reason. A tap on a task's info opens the device-data form for request 21 and the
 * detail screen for request 22. The form fills itself from a scanned code or from name and model
 * pickers, then submits and hands over to the QR label screen. Scanning runs through
 * CaptureActivity, whose static cameraFrame is set to a generated QR image just before the scanner
 * opens.
 */
package com.obvotra.jsyapp.repair;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dc.zxinglibrary.android.CaptureActivity;
import com.dc.zxinglibrary.encode.CodeCreator;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuXinXiBuChongXxActivity;
import com.obvotra.jsyapp.activity.DaiWanChengInfoXxActivity;
import com.obvotra.jsyapp.activity.UploadVoucherXxActivity;
import com.obvotra.jsyapp.activity.ErWeiMaXxActivity;
import com.obvotra.jsyapp.activity.SheBeiListXxActivity;
import com.obvotra.jsyapp.activity.WxRwXxActivity;
import com.obvotra.jsyapp.fragment.DaiWanChengXxFragment;
import com.obvotra.jsyapp.fragment.YiWanChengXxFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 'Xx' repair tasks and completing a request's device data. */
@RunWith(RobolectricTestRunner.class)
public class RepairXxTaskTest extends RepairTestBase {
    /**
     * Request 22 is marked rejected (isjujue 1) and carries a reason. paymoney is a string that
     * the done tab shows as 维修金额：￥120元.
     */
    static final String TASKS = "{\"code\":1,\"data\":["
            + "{\"baoxiu_id\":21,\"device_id\":0,\"content\":\"电脑蓝屏\",\"school\":\"一中\",\"create_time\":1700000000,\"status\":2,\"isjujue\":0,\"paymoney\":\"80\"},"
            + "{\"baoxiu_id\":22,\"device_id\":9,\"device_number\":\"SN9\",\"content\":\"打印机卡纸\",\"school\":\"二中\",\"create_time\":1700000000,"
            + "\"status\":4,\"isjujue\":1,\"jujue_reason\":\"凭证不全\",\"paymoney\":\"120\"}]}";
    /**
     * device_id 0 in the details marks a request that has no device yet.
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"basicData\":{\"content\":\"电脑蓝屏\",\"school\":\"一中\",\"name\":\"张老师\","
            + "\"mobile\":\"13900000001\",\"device_id\":0,\"zaibao\":0}}}";

    /** To-do and done lists; a request with no device opens the device-data form. */
    @Test
    public void myXxTasks() {
        server.give("qy/v1/xxqueryRecordWeixiuren", TASKS);
        WxRwXxActivity screen = open(WxRwXxActivity.class, new Intent(context, WxRwXxActivity.class));
        RecyclerView todo = rows(page(screen, DaiWanChengXxFragment.class), R.id.rv_order_list, 2);
        assertEquals("电脑蓝屏", text(row(todo, 0), R.id.tv_context));
        // Row 1 is the rejected request, so its action reads 上传凭证 and tv_jujue shows the reason.
        assertEquals("上传凭证", text(row(todo, 1), R.id.tv_fangan));
        assertEquals("凭证不全", text(row(todo, 1), R.id.tv_jujue));
        RecyclerView done = rows(page(screen, YiWanChengXxFragment.class), R.id.rv_order_list, 2);
        assertEquals("维修金额：￥120元", text(row(done, 1), R.id.tv_jiner));
        tab(screen, R.id.tab_yiwancheng);
        // After the tab switch the row is looked up among the views on screen. The info tap here
        // starts a screen without asking for a result.
        click(rowInView(done, 1), R.id.tv_info);
        Intent info = startedIntent(screen);
        assertEquals(DaiWanChengInfoXxActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("22", info.getStringExtra("baoxiu_id"));
        tab(screen, R.id.tab_daiwancheng);
        // As on the dispatch screen, the two tabs request type 0 and type 1 for user 10001.
        boolean[] types = new boolean[2];
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("qy/v1/xxqueryRecordWeixiuren")) {
                assertEquals("10001", r.form.get("user_id"));
                types[Integer.parseInt(r.form.get("type"))] = true;
            }
        }
        assertTrue(types[0] && types[1]);
        // Request 21 has device_id 0, so its info tap opens the device-data form for a result.
        click(row(todo, 0), R.id.tv_info);
        Intent form = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BaoXiuXinXiBuChongXxActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("21", form.getStringExtra("baoxiu_id"));

        // The details are scripted just before the tap, because the detail screen requests them as
        // it opens.
        server.give("qy/v1/xxbaoxiuDetails", DETAIL);
        click(row(todo, 1), R.id.tv_info);
        DaiWanChengInfoXxActivity detail = open(DaiWanChengInfoXxActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        assertEquals("22", sent("qy/v1/xxbaoxiuDetails").get("baoxiu_id"));
        StandInServer.idleUntil(() -> text(detail, R.id.tv_bx_name).equals("张老师"));
        // Request 22 was rejected, so the detail's action is the voucher upload, which opens for
        // request 22.
        assertEquals("上传凭证", text(detail, R.id.tv_choose));
        click(detail, R.id.tv_choose);
        Intent voucher = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(UploadVoucherXxActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("22", voucher.getStringExtra("baoxiu_id"));
    }

    /** The device's code scanned fills the form; submitted, the QR label screen opens. */
    @Test
    public void scanCompletesDeviceData() {
        // The purchase and warranty times are strings, and the test expects them to come back
        // unchanged in the submit.
        server.give("qy/v1/xxbaoxiuDetails", DETAIL)
                .give("qy/v2/xxgetDetailDeviceData", "{\"code\":1,\"data\":{\"device_id\":\"9\",\"device_number\":\"SN9\",\"device_name\":\"电脑\","
                        + "\"device_serial\":\"联想M1\",\"position\":\"机房\",\"caigou_time\":\"1600000000\",\"zhibao_time\":\"1800000000\"}}")
                .give("qy/v2/xxdetailAddDevice", "{\"code\":1,\"data\":{\"device_number\":\"SN9\"}}");
        // Camera and storage are granted so that the scanner can start without a permission
        // prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaoXiuXinXiBuChongXxActivity form = open(BaoXiuXinXiBuChongXxActivity.class,
                new Intent(context, BaoXiuXinXiBuChongXxActivity.class).putExtra("baoxiu_id", "21"));
        assertEquals("21", sent("qy/v1/xxbaoxiuDetails").get("baoxiu_id"));
        StandInServer.idleUntil(() -> text(form, R.id.tv_bx_name).equals("张老师"));
        // Submitting before any device is set stops with the serial-number toast.
        click(form, R.id.tv_next);
        assertEquals("请输入序列号", toast());

        // rl_right starts the scanner with request code 999, which is the code the form's result
        // handling receives back.
        click(form, R.id.rl_right);
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(999, scan.requestCode);
        // The generated 300 by 300 QR image of SN9 is placed in the static field before the
        // scanner opens, and cleared right after, so later tests do not see it.
        CaptureActivity.cameraFrame = CodeCreator.createQRCode("SN9", 300, 300, null);
        CaptureActivity scanner = open(CaptureActivity.class, scan.intent);
        CaptureActivity.cameraFrame = null;
        // The scanned SN9 is handed back and used to look up the device's data.
        shadowOf(form).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("SN9", sent("qy/v2/xxgetDetailDeviceData").get("device_number"));
        StandInServer.idleUntil(() -> text(form, R.id.tv_shebei_xh).equals("联想M1"));
        assertEquals("电脑", text(form, R.id.tv_shebei_name));

        // Submitting sends the looked-up fields together with the request id 21 from the form's
        // extras.
        click(form, R.id.tv_next);
        Map<String, String> sent = sent("qy/v2/xxdetailAddDevice");
        assertEquals("9", sent.get("device_id"));
        assertEquals("SN9", sent.get("device_number"));
        assertEquals("21", sent.get("baoxiu_id"));
        assertEquals("机房", sent.get("position"));
        assertEquals("1600000000", sent.get("caigou_time"));
        assertEquals("1800000000", sent.get("zhibao_time"));
        // Once the device is added, the form finishes and starts the label screen with SN9 and
        // request 21.
        StandInServer.idleUntil(form::isFinishing);
        Intent label = startedIntent(form);
        assertEquals(ErWeiMaXxActivity.class.getName(), label.getComponent().getClassName());
        assertEquals("SN9", label.getStringExtra("device_number"));
        assertEquals("21", label.getStringExtra("baoxiu_id"));
    }

    /** A model needs a device name first; the name comes from the device list, the model from its models. */
    @Test
    public void deviceNameThenModel() {
        server.give("qy/v1/xxbaoxiuDetails", DETAIL)
                .give("qy/v2/xxgetDetailDeviceList", "{\"code\":1,\"data\":[{\"device_name\":\"电脑\"},{\"device_name\":\"打印机\"}]}")
                .give("qy/v2/xxgetDetailDeviceSerialList", "{\"code\":1,\"data\":[{\"device_id\":\"31\",\"device_serial\":\"惠普P1\"},{\"device_id\":\"32\",\"device_serial\":\"惠普P2\"}]}");
        BaoXiuXinXiBuChongXxActivity form = open(BaoXiuXinXiBuChongXxActivity.class,
                new Intent(context, BaoXiuXinXiBuChongXxActivity.class).putExtra("baoxiu_id", "21"));
        sent("qy/v1/xxbaoxiuDetails");
        // Picking a model before any device name only gives a toast, and no model list is
        // requested.
        click(form, R.id.rl_xinghao);
        assertEquals("请先选择设备名称", toast());
        assertEquals(null, server.request("qy/v2/xxgetDetailDeviceSerialList"));

        click(form, R.id.rl_name);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SheBeiListXxActivity names = open(SheBeiListXxActivity.class, pick.intent);
        EditText search = names.findViewById(R.id.ed_search);
        // The IME search action sends the typed text as the key of the device-list request.
        search.setText("打");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("打", sent("qy/v2/xxgetDetailDeviceList").get("key"));
        RecyclerView list = rows(names.getWindow().getDecorView(), R.id.rv_list, 2);
        // Row 1 is 打印机, and its name returns to the form through the picker's result.
        click(row(list, 1), R.id.ll_name);
        shadowOf(form).receiveResult(pick.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("打印机", text(form, R.id.tv_shebei_name));

        // The model list is requested for the chosen name. Its dialog is found through tv_close,
        // and tv_sure confirms the row selected in it.
        click(form, R.id.rl_xinghao);
        assertEquals("打印机", sent("qy/v2/xxgetDetailDeviceSerialList").get("device_name"));
        View models = dialog(R.id.tv_close);
        click(row(rows(models, R.id.rv_list, 2), 1), R.id.ll_name);
        click(models, R.id.tv_sure);
        assertEquals("惠普P2", text(form, R.id.tv_shebei_xh));
    }
}
