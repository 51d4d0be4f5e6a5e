/*
 * Exercises the repairer's v3 task screens: the to-do and done lists, a rejected task's detail,
 * scanning and binding a device, writing a plan of parts, services or debugging, and viewing or
 * uploading proofs. Each test queues JSON answers by path on the shared server, opens a screen
 * from its real intent, taps views and checks both what is shown and the form or JSON body the app
 * sent. Screens started for a result are opened by the test and their result passed back through
 * receiveResult. Prices in this data are whole numbers shown divided by 100, so "15000" appears as
 * ¥ 150.00.
 */
package com.obvotra.jsyapp.repair;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dc.zxinglibrary.encode.CodeCreator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxrwActivity;
import com.obvotra.jsyapp.activity.WxrwaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwddaddfanganActivity;
import com.obvotra.jsyapp.activity.WxrwddinfoActivity;
import com.obvotra.jsyapp.activity.WxrwfuwulistActivity;
import com.obvotra.jsyapp.activity.WxrwpeijianlistActivity;
import com.obvotra.jsyapp.activity.WxrwpzinfoActivity;
import com.obvotra.jsyapp.activity.WxrwscpzActivity;
import com.obvotra.jsyapp.activity.WxrwtsActivity;
import com.obvotra.jsyapp.activity.WxrwwxinfoActivity;
import com.obvotra.jsyapp.activity.WxrwzichaninfoActivity;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.fragment.WxrwdwcFragment;
import com.obvotra.jsyapp.fragment.WxrwywcFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.zxing.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repairer's tasks (v3): lists, details, binding a device, the plan and the proof. */
@RunWith(RobolectricTestRunner.class)
public class RepairTaskTest extends RepairTestBase {
    /**
     * Two tasks: b1 of type 0 and status 1, and b2 of type 2 and status 4 with a rejection reason;
     * the to-do and done lists both get this same answer.
     */
    static final String TASKS = "{\"code\":1,\"data\":["
            + "{\"baoxiu_id\":\"b1\",\"type\":\"0\",\"status\":\"1\",\"school_name\":\"一中\",\"describe\":\"空调不制冷\",\"create_time\":1700000000},"
            + "{\"baoxiu_id\":\"b2\",\"type\":\"2\",\"status\":\"4\",\"school_name\":\"二中\",\"describe\":\"投影仪黑屏\",\"create_time\":1700000000,"
            + "\"review_reject_reason\":\"报价太高\"}]}";
    /**
     * Detail of the rejected task b2; its school_id s1 and mobile are what binding and dialing
     * later send.
     */
    static final String TASK = "{\"code\":1,\"data\":{\"baoxiu_id\":\"b2\",\"status\":4,\"school_id\":\"s1\",\"school_name\":\"二中\","
            + "\"user_truename\":\"张老师\",\"mobile\":\"13900000001\",\"describe\":\"投影仪黑屏\",\"review_reject_reason\":\"报价太高\"}}";
    /**
     * Review data; review_organ_id o9 must travel into the plan body once this is parsed into the
     * bean.
     */
    static final String REVIEW = "{\"code\":1,\"data\":{\"review_organ_id\":\"o9\",\"status\":\"1\",\"push_user_id\":\"p1\",\"school_id\":\"s1\"}}";


    /** To-do and done lists of the repairer; a row's 详情 opens the detail of its type. */
    @Test
    public void myTasksToDoAndDone() {
        server.give("v3/getRepairListForRepairer", TASKS);
        WxrwActivity screen = open(WxrwActivity.class, new Intent(context, WxrwActivity.class));
        assertEquals("维修任务", text(screen, R.id.tv_title));
        // The to-do page is found among the pager's fragments and must show both tasks.
        RecyclerView todo = rows(page(screen, WxrwdwcFragment.class), R.id.rv_order_list, 2);
        assertEquals("二中", text(row(todo, 1), R.id.tv_school));
        assertEquals("报价太高", text(row(todo, 1), R.id.tv_jujue));
        assertEquals("填写方案", text(row(todo, 0), R.id.tv_fangan));
        // The row with status 4 and a rejection reason gets the resubmit label, while row 0 gets
        // the plain one.
        assertEquals("重新提交方案", text(row(todo, 1), R.id.tv_fangan));
        click(row(todo, 1), R.id.tv_info);
        // Row 1 is of type 2, and its detail opens the asset-info screen keyed by WXJD_BAOXIU_ID.
        Intent detail = startedIntent(screen);
        assertEquals(WxrwzichaninfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2", detail.getStringExtra("WXJD_BAOXIU_ID"));
        click(row(todo, 0), R.id.tv_fangan);
        // Filling a plan for row 0 starts the bind form straight away, with no request first.
        assertEquals(WxrwddaddfanganActivity.class.getName(), startedIntent(screen).getComponent().getClassName());
        // Resubmitting first asks the server, so the answers are queued before the tap.
        server.give("v3/getRepairInfoForRepairer", TASK).give("v3/isHavingReview", REVIEW);
        click(row(todo, 1), R.id.tv_fangan);
        assertEquals("b2", sent("v3/isHavingReview").get("baoxiu_id"));
        // The plan form starts only after the review answer arrives, hence the wait for a started
        // activity.
        StandInServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(WxrwaddfanganActivity.class.getName(), startedIntent(screen).getComponent().getClassName());
        // The done list is taken before its tab is tapped; tab then lets the pager slide that page
        // into view.
        RecyclerView done = rows(page(screen, WxrwywcFragment.class), R.id.rv_order_list, 2);
        tab(screen, R.id.tab_yiwancheng);
        click(rowInView(done, 0), R.id.tv_info);
        assertEquals(WxrwddinfoActivity.class.getName(), startedIntent(screen).getComponent().getClassName());
        // Any list request must carry user_id 10001; status "100" marks the to-do request and "5"
        // the done one, and both must have been sent.
        boolean todoSent = false, doneSent = false;
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("v3/getRepairListForRepairer")) {
                assertEquals("10001", r.form.get("user_id"));
                todoSent |= "100".equals(r.form.get("status"));
                doneSent |= "5".equals(r.form.get("status"));
            }
        }
        assertTrue(todoSent && doneSent);
    }

    /** A rejected plan's detail shows the reason; 重新填写 opens the plan form with the review data. */
    @Test
    public void rejectedTaskDetailReopensThePlan() {
        server.give("v3/getRepairInfoForRepairer", TASK).give("v3/isHavingReview", REVIEW);
        WxrwddinfoActivity detail = open(WxrwddinfoActivity.class, WxrwddinfoActivity.newIntents(context, "b2"));
        // The rejection reason appearing shows the detail answer has been applied.
        StandInServer.idleUntil(() -> text(detail, R.id.tv_jujue_reason).equals("报价太高"));
        assertEquals("b2", sent("v3/getRepairInfoForRepairer").get("baoxiu_id"));
        assertEquals("张老师", text(detail, R.id.tv_name_zbsm_info_wxjd));
        assertEquals("重新填写维修方案", text(detail, R.id.tv_next));
        click(detail, R.id.tv_next);
        assertEquals("b2", sent("v3/isHavingReview").get("baoxiu_id"));
        // The plan form opens for a result only once the review query has been answered.
        StandInServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent plan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(WxrwaddfanganActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("b2", plan.getStringExtra("BAOXIU_ID"));
        // The phone icon dials the mobile from the task detail without placing the call.
        click(detail, R.id.ivtel);
        Intent dial = startedIntent(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    /** Scan the device's QR code, its data fills the form, bind it, then the plan form opens. */
    @Test
    public void scanAndBindDevice() {
        server.give("v3/getRepairInfoForRepairer", TASK).give("v3/isHavingReview", REVIEW)
                .give("v3/getDeviceInfo", "{\"code\":1,\"data\":{\"position\":\"3楼301\",\"device_name\":\"投影仪\",\"device_serial\":\"EP-100\"}}")
                .give("v3/bindQrcode", "{\"code\":1,\"data\":{}}");
        // Permissions are granted beforehand, since the scan button is expected to start the
        // scanner directly.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        WxrwddaddfanganActivity form = open(WxrwddaddfanganActivity.class, WxrwddaddfanganActivity.newIntents(context, "b2"));
        // Waits for the task detail so the form holds school_id before binding.
        sent("v3/getRepairInfoForRepairer");
        click(form, R.id.tv_next);
        // Next is refused while no device has been scanned.
        assertEquals("请输入设备信息", toast());
        click(form, R.id.rl_sm_get_sb);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The QR image is set as the capture screen's camera frame before setup so it decodes
        // DEV-0001; the static is cleared right after so it can't reach later tests.
        com.dc.zxinglibrary.android.CaptureActivity.cameraFrame = CodeCreator.createQRCode("DEV-0001", 300, 300, null);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        com.dc.zxinglibrary.android.CaptureActivity.cameraFrame = null;
        // The decoded text is what the device lookup sends as qr_code.
        assertEquals("DEV-0001", sent("v3/getDeviceInfo").get("qr_code"));
        StandInServer.idleUntil(() -> text(form, R.id.tv_sb_name).equals("投影仪"));
        assertTrue(scanner.isFinishing());
        assertEquals("DEV-0001", text(form, R.id.tv_xl_bh));
        click(form, R.id.tv_next);
        // The bind form merges the scanned code, the looked-up position and serial, school_id s1
        // from the task and the task id.
        Map<String, String> bind = sent("v3/bindQrcode");
        assertEquals("DEV-0001", bind.get("code"));
        assertEquals("3楼301", bind.get("position"));
        assertEquals("EP-100", bind.get("device_serial"));
        assertEquals("s1", bind.get("school_id"));
        assertEquals("b2", bind.get("baoxiu_id"));
        // After binding, the review query runs and only its answer opens the plan form.
        assertEquals("b2", sent("v3/isHavingReview").get("baoxiu_id"));
        StandInServer.idleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        assertEquals(WxrwaddfanganActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The plan: nothing added refuses; a part picked from the list is sent with the review data. */
    @Test
    public void writeRepairPlanWithAPart() throws Exception {
        // Prices are in hundredths: 15000 shows as 150.00 and 3000 as 30.00.
        server.give("v3/getPartsList", "{\"code\":1,\"data\":[{\"parts_id\":\"p1\",\"parts_name\":\"灯泡\",\"parts_price\":\"15000\"},"
                + "{\"parts_id\":\"p2\",\"parts_name\":\"滤网\",\"parts_price\":\"3000\"}]}")
                .give("v3/getServiceList", "{\"code\":1,\"data\":[{\"services_id\":\"s1\",\"services_name\":\"上门\",\"services_price\":\"3000\"}]}")
                .give("v3/addRepairPlan", "{\"code\":1,\"msg\":\"提交成功\"}");
        // The review JSON is parsed into the bean that the plan intent carries.
        Intent intent = WxrwaddfanganActivity.newIntents(context, "b2",
                new Gson().fromJson(REVIEW, WxrwisscfanganBean.class));
        WxrwaddfanganActivity plan = open(WxrwaddfanganActivity.class, intent);
        submit(plan);
        // An empty plan is refused with a toast.
        assertEquals("请添加项目", toast());

        click(plan, R.id.iv_add_pj);
        ShadowActivity.IntentForResult forResult = shadowOf(plan).getNextStartedActivityForResult();
        WxrwpeijianlistActivity parts = open(WxrwpeijianlistActivity.class, forResult.intent);
        RecyclerView list = rows(parts.getWindow().getDecorView(), R.id.rv_order_list, 2);
        assertEquals("滤网", text(row(list, 1), R.id.tv_name));
        assertEquals("1", sent("v3/getPartsList").get("company_id"));
        // Tapping 灯泡 (15000) returns it as the result and closes the list.
        tappable(row(list, 0)).performClick();
        assertTrue(parts.isFinishing());
        shadowOf(plan).receiveResult(forResult.intent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        // One part at 15000 gives 15000 / 100 = ¥ 150.00.
        assertEquals("¥ 150.00", text(plan, R.id.tv_sum_price));
        click(plan, R.id.tv_add_xm);
        click(dialog(R.id.tv_fuwu), R.id.tv_fuwu);
        forResult = shadowOf(plan).getNextStartedActivityForResult();
        WxrwfuwulistActivity services = open(WxrwfuwulistActivity.class, forResult.intent);
        tappable(row(rows(services.getWindow().getDecorView(), R.id.rv_order_list, 1), 0)).performClick();
        shadowOf(plan).receiveResult(forResult.intent, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        // Adding the 3000 service: 15000 + 3000 = 18000, shown as ¥ 180.00.
        assertEquals("¥ 180.00", text(plan, R.id.tv_sum_price));

        submit(plan);
        StandInServer.idleUntil(() -> server.request("v3/addRepairPlan") != null);
        JsonObject body = JsonParser.parseString(server.request("v3/addRepairPlan").body).getAsJsonObject();
        assertEquals("b2", body.get("baoxiu_id").getAsString());
        assertEquals("o9", body.get("review_organ_id").getAsString());
        assertEquals("p1", body.getAsJsonArray("parts_list").get(0).getAsJsonObject().get("parts_id").getAsString());
        assertEquals("s1", body.getAsJsonArray("services_list").get(0).getAsJsonObject().get("services_id").getAsString());
        // The price is sent unscaled as 18000, the sum of the two picked items.
        assertEquals("18000", body.get("price").getAsString());
        StandInServer.idleUntil(plan::isFinishing);
        // Result code 2 is what this plan screen returns after a successful submit.
        assertEquals(2, shadowOf(plan).getResultCode());
    }

    /** A plan of debugging alone: its text and photo come from the debug screen, the photo goes up to Qiniu, its key is sent with the plan. */
    @Test
    public void planOfDebuggingWithAPhoto() throws Exception {
        // Here getToken answers with the token as a bare string, unlike the data object of the
        // qy/v1 path.
        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}")
                .give("v3/addRepairPlan", "{\"code\":1,\"msg\":\"提交成功\"}");
        WxrwaddfanganActivity plan = open(WxrwaddfanganActivity.class, WxrwaddfanganActivity.newIntents(context, "b2",
                new Gson().fromJson(REVIEW, WxrwisscfanganBean.class)));
        click(plan, R.id.tv_add_xm);
        // The dialog's debugging option opens the debug screen for a result.
        click(dialog(R.id.tv_tiaoshi), R.id.tv_tiaoshi);
        ShadowActivity.IntentForResult forResult = shadowOf(plan).getNextStartedActivityForResult();
        WxrwtsActivity debug = open(WxrwtsActivity.class, forResult.intent);
        type(debug, R.id.et_content, "重新调试投影参数");
        click(debug, R.id.tv_sure);
        // Text alone is refused until a picture is added.
        assertEquals("请添加图片", toast());
        click(row(rows(debug.getWindow().getDecorView(), R.id.rv_ts_img, 1), 0), R.id.iv_add);
        pickPicture(debug);
        click(debug, R.id.tv_sure);
        shadowOf(plan).receiveResult(forResult.intent, shadowOf(debug).getResultCode(), shadowOf(debug).getResultIntent());
        assertEquals("重新调试投影参数", text(plan, R.id.tv_ts_content));
        submit(plan);
        StandInServer.idleUntil(() -> server.request("v3/addRepairPlan") != null);
        JsonObject body = JsonParser.parseString(server.request("v3/addRepairPlan").body).getAsJsonObject();
        assertEquals(TOKEN, server.request("").form.get("token"));
        // The upload's key goes into debug.img_url as it is, with no URL prefix.
        assertEquals(server.request("").form.get("key"), body.getAsJsonObject("debug").get("img_url").getAsString());
        assertEquals("重新调试投影参数", body.getAsJsonObject("debug").get("content").getAsString());
        StandInServer.idleUntil(plan::isFinishing);
    }

    /**
     * Submitting takes two taps: 提交, then the confirm button of the dialog that holds
     * tv_dialog_content.
     */
    private static void submit(WxrwaddfanganActivity plan) {
        click(plan, R.id.tv_tijiao);
        click(dialog(R.id.tv_dialog_content), R.id.tv_sure);
    }

    /** The plan and the proofs of a task; uploading a proof needs a text and a picture. */
    @Test
    public void viewPlanAndProofUploadRules() {
        // Plan totals: one part at 15000 and one service at 3000 give 18000.
        server.give("v3/getServicePlan", "{\"code\":1,\"data\":{\"price\":\"18000\",\"parts_list\":[{\"parts_name\":\"灯泡\",\"parts_price\":\"15000\"}],"
                + "\"services_list\":[{\"services_name\":\"上门\",\"services_price\":\"3000\"}]}}")
                .give("v3/getProof", "{\"code\":1,\"data\":[{\"done_content\":\"已更换灯泡\",\"img_url\":\"\"},"
                        + "{\"done_content\":\"初次上传\",\"pass_reject_reason\":\"照片不清\",\"img_url\":\"\"}]}");
        WxrwwxinfoActivity planView = open(WxrwwxinfoActivity.class, WxrwwxinfoActivity.newIntents(context, "b2"));
        // The plan view is loaded once its total shows 180.00; parts and services are also summed
        // separately.
        StandInServer.idleUntil(() -> text(planView, R.id.tv_sum_price).contains("180.00"));
        assertEquals("b2", sent("v3/getServicePlan").get("baoxiu_id"));
        assertEquals("¥ 150.00", text(planView, R.id.tv_hj_pj));
        assertEquals("¥ 30.00", text(planView, R.id.tv_hj_fw));

        WxrwpzinfoActivity proofs = open(WxrwpzinfoActivity.class, WxrwpzinfoActivity.newIntents(context, "b2"));
        RecyclerView list = rows(proofs.getWindow().getDecorView(), R.id.rv_pz_list, 2);
        assertEquals("已更换灯泡", text(row(list, 0), R.id.tv_content));
        // A rejected proof's reason is shown after the 拒绝理由： prefix.
        assertEquals("拒绝理由：照片不清", text(row(list, 1), R.id.tv_jujue_reason));

        WxrwscpzActivity upload = open(WxrwscpzActivity.class, WxrwscpzActivity.newIntents(context, "b2"));
        click(upload, R.id.tv_sure);
        assertEquals("请输入内容", toast());
        type(upload, R.id.et_content, "已修好");
        click(upload, R.id.tv_sure);
        assertEquals("请添加图片", toast());
        // Neither refusal fetches an upload token, so no upload begins until both text and picture
        // exist.
        assertNull(server.request("getToken"));
    }

    /** A proof with a picture: the picture goes up to Qiniu, its key and the text reach addProof, the screen closes. */
    @Test
    public void uploadProof() throws Exception {
        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}").give("v3/addProof", "{\"code\":1,\"msg\":\"ok\"}");
        WxrwscpzActivity upload = open(WxrwscpzActivity.class, WxrwscpzActivity.newIntents(context, "b2"));
        type(upload, R.id.et_content, "已更换灯泡");
        click(row(rows(upload.getWindow().getDecorView(), R.id.rv_ts_img, 1), 0), R.id.iv_add);
        pickPicture(upload);
        // After a picture is picked the image list grows from one slot to two.
        rows(upload.getWindow().getDecorView(), R.id.rv_ts_img, 2);
        click(upload, R.id.tv_sure);
        Map<String, String> proof = sent("v3/addProof");
        assertEquals(TOKEN, server.request("").form.get("token"));
        assertEquals(server.request("").form.get("key"), proof.get("img_url"));
        assertEquals("b2", proof.get("baoxiu_id"));
        assertEquals("已更换灯泡", proof.get("done_content"));
        StandInServer.idleUntil(upload::isFinishing);
        // Result code 2 is returned once the proof is accepted.
        assertEquals(2, shadowOf(upload).getResultCode());
    }

    /** A device whose data has no position: the position typed, refused for want of a serial, corrected: the corrected one is bound. */
    @Test
    public void bindDeviceWithCorrectedPosition() {
        // The device answer lacks position and serial, so both must be typed by hand.
        server.give("v3/getRepairInfoForRepairer", TASK).give("v3/isHavingReview", REVIEW)
                .give("v3/getDeviceInfo", "{\"code\":1,\"data\":{\"device_name\":\"投影仪\"}}")
                .give("v3/bindQrcode", "{\"code\":1,\"data\":{}}");
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        WxrwddaddfanganActivity form = open(WxrwddaddfanganActivity.class, WxrwddaddfanganActivity.newIntents(context, "b2"));
        click(form, R.id.rl_sm_get_sb);
        com.dc.zxinglibrary.android.CaptureActivity.cameraFrame = CodeCreator.createQRCode("DEV-0001", 300, 300, null);
        Robolectric.buildActivity(CaptureActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup();
        com.dc.zxinglibrary.android.CaptureActivity.cameraFrame = null;
        StandInServer.idleUntil(() -> text(form, R.id.tv_sb_name).equals("投影仪"));
        type(form, R.id.tv_gz_position, "3楼302");
        click(form, R.id.tv_next);
        // A position without a serial is still refused.
        assertEquals("请输入设备信息", toast());
        type(form, R.id.tv_gz_position, "3楼301");
        type(form, R.id.tv_sb_xh, "EP-100");
        click(form, R.id.tv_next);
        // Only the corrected position reaches the bind request.
        assertEquals("3楼301", sent("v3/bindQrcode").get("position"));
    }

    /** The first upload of a proof refused (a token naming no scope); the second try uploads the picture and sends its key. */
    @Test
    public void uploadProofAgainAfterAFailedUpload() throws Exception {
        // The first token queued is one the upload refuses, so the first tap does not deliver the
        // picture.
        server.give("getToken", "{\"code\":1,\"data\":\"ak:sig:eyJkZWFkbGluZSI6NDEwMjQ0NDgwMH0=\"}").give("v3/addProof", "{\"code\":1,\"msg\":\"ok\"}");
        WxrwscpzActivity upload = open(WxrwscpzActivity.class, WxrwscpzActivity.newIntents(context, "b2"));
        type(upload, R.id.et_content, "已更换灯泡");
        click(row(rows(upload.getWindow().getDecorView(), R.id.rv_ts_img, 1), 0), R.id.iv_add);
        pickPicture(upload);
        rows(upload.getWindow().getDecorView(), R.id.rv_ts_img, 2);
        click(upload, R.id.tv_sure);
        // Waits for the first token request before swapping the answer, so the second tap fetches
        // the good TOKEN.
        sent("getToken");
        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}");
        click(upload, R.id.tv_sure);
        Map<String, String> proof = sent("v3/addProof");
        // The key of the last upload is the one addProof carries.
        assertEquals(server.request("").form.get("key"), proof.get("img_url"));
    }

    /** A service the list gives no price: the plan is sent with it, at 0. */
    @Test
    public void planWithAServiceOfNoPrice() {
        // The only service has no price field.
        server.give("v3/getServiceList", "{\"code\":1,\"data\":[{\"services_id\":\"s2\",\"services_name\":\"咨询\"}]}")
                .give("v3/addRepairPlan", "{\"code\":1,\"msg\":\"提交成功\"}");
        WxrwaddfanganActivity plan = open(WxrwaddfanganActivity.class, WxrwaddfanganActivity.newIntents(context, "b2",
                new Gson().fromJson(REVIEW, WxrwisscfanganBean.class)));
        click(plan, R.id.tv_add_xm);
        click(dialog(R.id.tv_fuwu), R.id.tv_fuwu);
        ShadowActivity.IntentForResult forResult = shadowOf(plan).getNextStartedActivityForResult();
        WxrwfuwulistActivity services = open(WxrwfuwulistActivity.class, forResult.intent);
        tappable(row(rows(services.getWindow().getDecorView(), R.id.rv_order_list, 1), 0)).performClick();
        shadowOf(plan).receiveResult(forResult.intent, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        submit(plan);
        StandInServer.idleUntil(() -> server.request("v3/addRepairPlan") != null);
        JsonObject body = JsonParser.parseString(server.request("v3/addRepairPlan").body).getAsJsonObject();
        assertEquals("s2", body.getAsJsonArray("services_list").get(0).getAsJsonObject().get("services_id").getAsString());
        // A missing service price counts as 0, giving a total of "0".
        assertEquals("0", body.get("price").getAsString());
    }

    /** 重新提交方案 on a task whose info comes back empty: the loading spinner closes. */
    @Test
    public void resubmitPlanOfATaskWithNoInfo() {
        // The info answer has null data, so the resubmit flow has nothing to open.
        server.give("v3/getRepairListForRepairer", TASKS).give("v3/getRepairInfoForRepairer", "{\"code\":1,\"data\":null}");
        WxrwActivity screen = open(WxrwActivity.class, new Intent(context, WxrwActivity.class));
        RecyclerView todo = rows(page(screen, WxrwdwcFragment.class), R.id.rv_order_list, 2);
        click(row(todo, 1), R.id.tv_fangan);
        // The dialog shown right after the tap is the loading spinner; the test passes once it is
        // dismissed.
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("b2", sent("v3/getRepairInfoForRepairer").get("baoxiu_id"));
        StandInServer.idleUntil(() -> !spinner.isShowing());
    }
}
