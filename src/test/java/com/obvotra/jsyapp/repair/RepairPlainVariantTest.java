/*
 * Drives the repair request screens on the qy/v1 and qy/v2 paths under Robolectric, opening each
 * screen from the intent the previous one started. Answers are queued by path on the shared server
 * before a screen loads, and each test then reads back the form or JSON body the app sent. Child
 * screens started for a result are opened by the test itself, and their result code and intent are
 * handed back through receiveResult. Waits poll until a request arrives, a view shows loaded text
 * or a screen finishes.
 */
package com.obvotra.jsyapp.repair;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuXinXiBuChongActivity;
import com.obvotra.jsyapp.activity.ChooseWxActivity;
import com.obvotra.jsyapp.activity.DaiFenPeiInfoActivity;
import com.obvotra.jsyapp.activity.ErWeiMaActivity;
import com.obvotra.jsyapp.activity.FixTiJiaoActivity;
import com.obvotra.jsyapp.activity.XiangMuLieBiaoActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The same flows on the non-'Xx' paths, from the intents that start their screens. */
@RunWith(RobolectricTestRunner.class)
public class RepairPlainVariantTest extends RepairTestBase {
    /**
     * Detail answer used by both tests: basicData fills the detail screen, so 张老师 is the name the
     * first test waits for.
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"basicData\":{\"content\":\"门锁坏了\",\"school\":\"一中\",\"name\":\"张老师\","
            + "\"mobile\":\"13900000001\",\"device_id\":0,\"zaibao\":0}}}";

    /** A request assigned to an engineer; its detail screen closes with the chooser. */
    @Test
    public void assignFromRequestDetail() {
        // The chooser lists two engineers; picking row 1 (赵六, user_id 6) is why binding must carry
        // user_ids "6".
        server.give("qy/v1/baoxiuDetails", DETAIL).give("qy/v1/binding", "{\"code\":1,\"msg\":\"ok\"}")
                .give("qy/v1/findwxUser", "{\"code\":1,\"data\":[{\"user_id\":5,\"user_name\":\"王五\"},{\"user_id\":6,\"user_name\":\"赵六\"}]}");
        DaiFenPeiInfoActivity detail = open(DaiFenPeiInfoActivity.class,
                new Intent(context, DaiFenPeiInfoActivity.class).putExtra("baoxiu_id", "11").putExtra("zaibao", "0"));
        assertEquals("11", sent("qy/v1/baoxiuDetails").get("baoxiu_id"));
        // Choosing only starts once the detail answer has filled the name, so the tap below acts
        // on a loaded screen.
        StandInServer.idleUntil(() -> text(detail, R.id.tv_bx_name).equals("张老师"));
        click(detail, R.id.tv_choose);
        // Keeps the intent with its request code so the chooser's result can be routed back to
        // this screen at the end.
        ShadowActivity.IntentForResult choose = shadowOf(detail).getNextStartedActivityForResult();
        ChooseWxActivity chooser = open(ChooseWxActivity.class, choose.intent);
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_order_list, 2);
        assertEquals("赵六", text(row(people, 1), R.id.tv_name));
        click(row(people, 1), R.id.rl_choose_user);
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("qy/v1/binding");
        assertEquals("11", form.get("baoxiu_id"));
        assertEquals("6", form.get("user_ids"));
        StandInServer.idleUntil(chooser::isFinishing);
        // Results don't flow between activities the test built separately, so the chooser's code
        // and intent are delivered by hand; the detail must then finish.
        shadowOf(detail).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    /** A device found by its serial number completes the request; its QR label leads to the delivery, sent with a service and a fault photo. */
    @Test
    public void deviceBySerialThenLabel() throws Exception {
        server.give("qy/v1/getToken", "{\"code\":1,\"data\":{\"token\":\"" + TOKEN + "\"}}")
                .give("qy/v1/fixPayInfo", "{\"code\":1,\"msg\":\"ok\"}")
                .give("qy/v1/getServicesList", "{\"code\":1,\"data\":[{\"services_id\":1,\"services_name\":\"上门\",\"services_price\":30},"
                        + "{\"services_id\":2,\"services_name\":\"更换背光\",\"services_price\":45}]}");
        // Device lookup answers with device_id "9" and 机房, values the add-device request must echo
        // back.
        server.give("qy/v1/baoxiuDetails", DETAIL)
                .give("qy/v2/getDetailDeviceData", "{\"code\":1,\"data\":{\"device_id\":\"9\",\"device_number\":\"SN9\",\"device_name\":\"电脑\","
                        + "\"device_serial\":\"联想M1\",\"position\":\"机房\"}}")
                .give("qy/v2/detailAddDevice", "{\"code\":1,\"data\":{\"device_number\":\"SN9\"}}");
        BaoXiuXinXiBuChongActivity form = open(BaoXiuXinXiBuChongActivity.class,
                new Intent(context, BaoXiuXinXiBuChongActivity.class).putExtra("baoxiu_id", "11"));
        // Waits for the detail request so the form is loaded before Next is tapped.
        sent("qy/v1/baoxiuDetails");
        click(form, R.id.tv_next);
        // With the serial empty, Next is refused with a toast and nothing is sent.
        assertEquals("请输入序列号", toast());
        EditText serial = form.findViewById(R.id.ed_bx_xlh);
        serial.setText("SN9");
        // The keyboard's search action is what triggers the serial lookup.
        serial.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("SN9", sent("qy/v2/getDetailDeviceData").get("device_number"));
        StandInServer.idleUntil(() -> text(form, R.id.tv_shebei_xh).equals("联想M1"));
        click(form, R.id.tv_next);
        Map<String, String> added = sent("qy/v2/detailAddDevice");
        assertEquals("9", added.get("device_id"));
        assertEquals("机房", added.get("position"));
        assertEquals("11", added.get("baoxiu_id"));
        StandInServer.idleUntil(form::isFinishing);
        ErWeiMaActivity label = follow(form, ErWeiMaActivity.class);
        // SN9 on the label comes from detailAddDevice's answer, not from the typed text.
        assertEquals("SN9", text(label, R.id.tv_number));
        click(label, R.id.tv_fangan);
        Intent delivery = shadowOf(label).getNextStartedActivityForResult().intent;
        assertEquals(FixTiJiaoActivity.class.getName(), delivery.getComponent().getClassName());
        FixTiJiaoActivity fix = open(FixTiJiaoActivity.class, delivery);
        click(fix, R.id.rl_right);
        // Submitting before any fault text is refused.
        assertEquals("请填写故障描述~", toast());

        click(fix, R.id.rl_add);
        // rl_add opens a dialog; its service option starts the service list for a result.
        click(dialog(R.id.tv_fuwu), R.id.tv_fuwu);
        ShadowActivity.IntentForResult pick = shadowOf(fix).getNextStartedActivityForResult();
        XiangMuLieBiaoActivity services = open(XiangMuLieBiaoActivity.class, pick.intent);
        assertEquals("1", sent("qy/v1/getServicesList").get("company_id"));
        // Row 1 is 更换背光 at 45, so the total becomes 45 and the 30 of row 0 is not included.
        click(row(rows(services.getWindow().getDecorView(), R.id.rv_order_list, 2), 1), R.id.rl_peijian);
        shadowOf(fix).receiveResult(pick.intent, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        type(fix, R.id.ed_gz_info, "屏幕不亮");
        // The only row of the fault-photo list is the add slot; tapping it opens the picker that
        // pickPicture answers.
        click(row(rows(fix.getWindow().getDecorView(), R.id.rc_url_guzhang, 1), 0), R.id.fiv);
        pickPicture(fix);
        click(fix, R.id.rl_right);
        StandInServer.idleUntil(() -> server.request("qy/v1/fixPayInfo") != null);
        JsonObject info = JsonParser.parseString(server.request("qy/v1/fixPayInfo").body).getAsJsonObject().getAsJsonObject("info");
        assertEquals("11", info.get("baoxiu_id").getAsString());
        assertEquals("屏幕不亮", info.get("guzhang_content").getAsString());
        // Only the picked service counts: paymoney is 45 written as a decimal, "45.0".
        assertEquals("45.0", info.get("paymoney").getAsString());
        assertTrue(info.get("services").getAsString().contains("\"services_name\":\"更换背光\""));
        // The upload request is recorded under the empty path; the photo URL sent must end in "/"
        // plus that upload's key.
        assertTrue(info.get("guzhang_img").getAsString().endsWith("/" + server.request("").form.get("key")));
        StandInServer.idleUntil(fix::isFinishing);
    }
}
