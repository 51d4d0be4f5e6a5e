/*
 * Exercises fuel claims from OA grid cell 4. openForm queues the per-kilometre rate and waits
 * until the form shows it, so amounts typed afterwards are priced with it. A full claim picks a
 * voucher image, uploads it with the qiniu helper's setup, and sends oilApply, whose imgs field
 * must equal uploadedKey. The newer records list and its details, the older records screen's
 * revoke, the validation order, and an edit whose failed update is retried are covered as well.
 */
package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiayouInfoActivity;
import com.obvotra.jsyapp.activity.JiayouInfoNewActivity;
import com.obvotra.jsyapp.activity.JiayousqActivity;
import com.obvotra.jsyapp.activity.JiayousqjiluActivity;
import com.obvotra.jsyapp.activity.JiayousqjiluNewActivity;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A fuel claim from the OA grid, and the fuel records. */
@RunWith(RobolectricTestRunner.class)
public class FuelTest extends OaTestBase {

    /**
     * Queues a rate of 0.8 and opens the form. Waiting for the rate label means later amount
     * checks use that rate, not one still in flight.
     */
    private JiayousqActivity openForm() {
        server.give("newoil_getpricebili", "{\"code\":1,\"data\":\"0.8\"}");
        JiayousqActivity form = fromOaGrid(4);
        StandInServer.idleUntil(() -> text(form, R.id.t_m_bz).equals("（1公里=0.8元）"));
        return form;
    }

    /** Places, distance (priced by the enterprise's rate), reason and a voucher reach oilApply. */
    @Test
    public void applyForFuel() {
        JiayousqActivity form = openForm();
        assertEquals("1", server.request("newoil_getpricebili").form.get("organ_id"));
        type(form, R.id.et_jiayou_cf_area, "公司");
        type(form, R.id.et_jiayou_md_area, "工地");
        // The km field takes focus before its text is set, as typing would. 100 km at 0.8 per km
        // gives the 80.00 asserted next.
        EditText km = form.findViewById(R.id.et_jiayou_km_num);
        km.requestFocus();
        km.setText("100");
        assertEquals("80.00", text(form, R.id.tv_jiayou_money));
        type(form, R.id.et_jiayou_reason, "巡检");
        // Row 0 of the image grid is the add slot. Tapping it and then pickPicture chooses a
        // voucher, and qiniu() is called before submitting so the upload can complete.
        tap(row(form.findViewById(R.id.rc_img), 0).findViewById(R.id.fiv));
        pickPicture(form);
        qiniu();
        server.give("oilApply", "{\"code\":1,\"msg\":\"申请成功\"}");
        tap(form, R.id.tv_jiayou_submit);

        StandInServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        StandInServer.Request sent = server.request("oilApply");
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("公司", sent.form.get("chufa"));
        assertEquals("工地", sent.form.get("destination"));
        assertEquals("100", sent.form.get("km"));
        assertEquals("巡检", sent.form.get("reason"));
        // imgs carries the key of the uploaded voucher.
        assertEquals(uploadedKey(), sent.form.get("imgs"));
        assertEquals("申请成功", toast());
        // A successful claim toasts the server's message and starts the newer records screen.
        assertEquals(JiayousqjiluNewActivity.class.getName(), startedClass(form));
    }

    /** Each empty field, then the missing voucher, shows its message; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        JiayousqActivity form = openForm();
        // Five messages but four fields. After each of the first four toasts the matching field is
        // filled with "1", and the fifth toast is the missing voucher; i == 4 skips filling
        // because fields.length is 4.
        String[] messages = {"请输入出发地点", "请输入目的地", "请输入公里数", "请输入事由", "请上传凭证"};
        int[] fields = {R.id.et_jiayou_cf_area, R.id.et_jiayou_md_area, R.id.et_jiayou_km_num, R.id.et_jiayou_reason};
        for (int i = 0; i < messages.length; i++) {
            tap(form, R.id.tv_jiayou_submit);
            assertEquals(messages[i], toast());
            if (i < fields.length) {
                type(form, fields[i], "1");
            }
        }
        pass(1000);
        // No getToken request either, so a failed check never starts a voucher upload.
        assertNull(server.request("getToken"));
        assertNull(server.request("oilApply"));
    }

    /** The records from the form's title bar, one without an oil type; an addition row opens its details. */
    @Test
    public void viewFuelRecords() {
        // Row o1 has oil_type 1 and shows +80.00 with status 0 as 待审批. Row o2 has type 2 and shows
        // -20.00. Row o3 has an empty oil_type, and its status column reads 详情.
        server.give("newoil_getpriceyue", "{\"code\":1,\"data\":{\"list\":[{\"oil_id\":\"o1\",\"oil_type\":\"1\",\"price\":\"80.00\",\"prcieyue\":\"580.00\",\"status\":\"0\",\"create_time\":1797000000},"
                + "{\"oil_id\":\"o2\",\"oil_type\":\"2\",\"price\":\"20.00\",\"prcieyue\":\"500.00\",\"status\":\"2\",\"create_time\":1796900000},"
                + "{\"oil_id\":\"o3\",\"oil_type\":\"\",\"price\":\"5.00\",\"prcieyue\":\"500.00\",\"status\":\"2\",\"create_time\":1796800000}]}}");
        server.give("new_getoildetail", "{\"code\":1,\"data\":{\"oil_id\":\"o1\",\"username\":\"张三\",\"create_time\":1797000000,\"chufa\":\"公司\",\"destination\":\"工地\","
                + "\"km\":\"100\",\"price\":\"80.00\",\"reason\":\"巡检\",\"imgs\":\"oil/p1.jpg\",\"status\":\"0\"}}");
        JiayousqActivity form = openForm();
        tapRight(form);
        JiayousqjiluNewActivity records = follow(form);
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("10001", server.request("newoil_getpriceyue").form.get("user_id"));
        assertEquals("+80.00", text(row(list, 0), R.id.tv_money_add_jiayou));
        assertEquals("-20.00", text(row(list, 1), R.id.tv_money_add_jiayou));
        assertEquals("待审批", text(row(list, 0), R.id.tv_statue_jiayou));
        assertEquals("详情", text(row(list, 2), R.id.tv_statue_jiayou));

        // Row 0 opens the details of o1, which is requested as oil_id o1 from new_getoildetail.
        click(list, 0);
        JiayouInfoNewActivity info = follow(records);
        StandInServer.idleUntil(() -> "工地".equals(text(info, R.id.tv_jiayou_md_area)));
        assertEquals("o1", server.request("new_getoildetail").form.get("oil_id"));
        assertEquals("巡检", text(info, R.id.tv_jiayou_reason));
    }

    /** The older records screen (opened by its intent; nothing starts it): a new claim's details show its amount and revoke it. */
    @Test
    public void revokeFromOlderRecords() {
        server.give("oilRecord", "{\"code\":1,\"data\":[{\"oil_id\":\"o1\",\"create_time\":1797000000,\"chufa\":\"公司\",\"destination\":\"工地\",\"km\":\"100\","
                + "\"price\":\"80.00\",\"reason\":\"巡检\",\"imgs\":\"oil/p1.jpg\",\"status\":\"0\"},{\"oil_id\":\"o2\",\"create_time\":1796000000,\"chufa\":\"公司\","
                + "\"destination\":\"机场\",\"km\":\"40\",\"price\":\"32.00\",\"reason\":\"接客户\",\"imgs\":\"oil/p2.jpg\",\"status\":\"2\"}]}");
        server.give("dooiloverup", "{\"code\":1,\"msg\":\"已撤销\"}");
        // The older records screen is opened from its own startIntent.
        Activity records = open(JiayousqjiluActivity.startIntent(context));
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("10001", server.request("oilRecord").form.get("user_id"));
        assertEquals("机场", text(row(list, 1), R.id.tv_jiayou_item_md_area));
        click(list, 0);
        JiayouInfoActivity info = follow(records);
        assertEquals("工地", text(info, R.id.tv_jiayou_md_area));
        assertEquals("80.00", text(info, R.id.tv_jiayou_money));
        tap(info, R.id.click_spRevokeClick);
        StandInServer.idleUntil(info::isFinishing);
        // dooiloverup carries a JSON body rather than form fields, so it is parsed from body. A
        // revoke sends the claim's id with status 6.
        JsonObject sent = JsonParser.parseString(server.request("dooiloverup").body).getAsJsonObject();
        assertEquals("o1", sent.get("oil_id").getAsString());
        assertEquals("6", sent.get("status").getAsString());
        // After the details screen finishes and the records screen resumes, row 0 shows 已撤销.
        finishInto(info, records);
        assertEquals("已撤销", text(row(list, 0), R.id.tv_jiayou_record_statue));
    }

    /** A claim edited with one more voucher: when the update fails and is sent again, the claim's earlier voucher stays in it. */
    @Test
    public void editKeepsEarlierVoucherOnRetry() {
        // An existing claim with one earlier voucher, oil/p1.jpg, passed in with a 修改 title as the
        // claim to edit.
        JiayoudetailModel.DataBean claim = new Gson().fromJson("{\"oil_id\":\"o1\",\"create_time\":1797000000,\"chufa\":\"公司\",\"destination\":\"工地\","
                + "\"km\":\"100\",\"price\":\"80.00\",\"reason\":\"巡检\",\"imgs\":\"oil/p1.jpg\",\"status\":\"0\"}", JiayoudetailModel.DataBean.class);
        // The first update answers code 0, so the screen toasts its msg and stays open.
        server.give("newoil_getpricebili", "{\"code\":1,\"data\":\"0.8\"}").give("dooiloverup", "{\"code\":0,\"msg\":\"请稍后再试\"}");
        qiniu();
        JiayousqActivity form = open(new Intent(context, JiayousqActivity.class).putExtra(JiayousqActivity.TITLE, "修改").putExtra(JiayousqActivity.OIL_BEAN, claim));
        // Row 0 of the image grid holds the earlier voucher, so row 1 is the add slot.
        tap(row(form.findViewById(R.id.rc_img), 1).findViewById(R.id.fiv));
        pickPicture(form);
        tap(form, R.id.tv_jiayou_submit);
        StandInServer.idleUntil(() -> "请稍后再试".equals(toast()));
        // The second answer succeeds, and the form finishes.
        server.give("dooiloverup", "{\"code\":1,\"msg\":\"已修改\"}");
        tap(form, R.id.tv_jiayou_submit);
        StandInServer.idleUntil(form::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("dooiloverup").body).getAsJsonObject();
        // The retried update sends the new key first, then the earlier voucher, comma-joined, with
        // oil/p1.jpg present exactly once.
        assertEquals(uploadedKey() + ",oil/p1.jpg", sent.get("imgs").getAsString());
    }
}
