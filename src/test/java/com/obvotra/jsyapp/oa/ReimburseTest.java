/*
 * Drives the reimbursement form, its records list and its details screen under Robolectric,
 * checking both what the screens show and the fields of each request the server receives. Each
 * test registers a reply with give before the tap that sends the request, and sets up qiniu()
 * before any submit that uploads a receipt. openForm and chooseType are the shared steps:
 * chooseType needs an open form and registers its own type list. Amounts are typed in yuan and
 * travel in hundredths.
 */
package com.obvotra.jsyapp.oa;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaozhangActivity;
import com.obvotra.jsyapp.activity.BaozhangRecordActivity;
import com.obvotra.jsyapp.activity.BzInfoActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A reimbursement (the form from 报销 in my apps), its records and details. */
@RunWith(RobolectricTestRunner.class)
public class ReimburseTest extends OaTestBase {
    /**
     * Details of claim b2: status 3 with a refusal reason, money 1250 hundredths, type bt2 and one
     * stored image key.
     */
    private static final String DETAIL = "{\"code\":1,\"data\":{\"status\":3,\"type\":\"1\",\"type_id\":\"bt2\",\"type_name\":\"差旅\",\"refuse_reason\":\"缺发票\",\"username\":\"张三\","
            + "\"create_time\":\"1797000000\",\"depart_name\":\"销售部\",\"money\":\"1250\",\"reason\":\"出差\",\"imgs\":\"bz/p1.jpg\"}}";

    /** From the app's start: 报销 in the workbench's my apps. */
    private BaozhangActivity openForm() {
        // Item 1 of the workbench's my-apps list opens the form; follow(main) returns the activity
        // started from the main screen.
        click(workbenchApps(), 1);
        return follow(main);
    }

    /** Picks 差旅 from the types the server gives for leibie (1 income, 2 expense). */
    private void chooseType(BaozhangActivity form, String leibie) {
        server.give("getBZType", "{\"code\":1,\"data\":[{\"type_id\":\"bt1\",\"type_name\":\"办公\"},{\"type_id\":\"bt2\",\"type_name\":\"差旅\"}]}");
        tap(form, R.id.rl_bz_sel_type);
        // The dialog shows only after the type list comes back, so this waits for one that holds
        // the list instead of taking the latest dialog at once.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_bz_type) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(R.id.rv_bz_type), 1);
        assertEquals("差旅", text(form, R.id.tv_bz_lx));
        // leibie must match the switch: type is 1 on a fresh form and 2 after one tap on 收入/支出.
        assertEquals(leibie, server.request("getBZType").query.get("type"));
    }

    /** Type, amount, reason and a receipt uploaded through Qiniu reach BZApply; the form closes. */
    @Test
    public void submitReimbursement() {
        server.give("BZApply", "{\"code\":1,\"msg\":\"提交成功\"}");
        BaozhangActivity form = openForm();
        assertEquals("张三", text(form, R.id.tv_bz_ren));
        chooseType(form, "1");
        type(form, R.id.et_money, "12.50");
        type(form, R.id.et_bz_shiyou, "出差");
        // Tapping the picture in the receipt grid's first row starts picking; after pickPicture
        // the receipt count reads 1.
        tap(row(form.findViewById(R.id.rv_scdj), 0).findViewById(R.id.fiv));
        pickPicture(form);
        assertEquals("1", text(form, R.id.tv_bz_djzs));
        qiniu();
        tap(form, R.id.tv_submit);

        // The form finishing marks a successful BZApply, so the request is read only after it.
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("BZApply");
        assertEquals("1", sent.form.get("type"));
        assertEquals("bt2", sent.form.get("type_id"));
        // 12.50 typed is sent as 12.50 * 100 = 1250.0.
        assertEquals("1250.0", sent.form.get("money"));
        assertEquals("出差", sent.form.get("reason"));
        assertEquals(uploadedKey(), sent.form.get("imgs"));
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("提交成功", toast());
    }

    /** Type, amount, reason and receipt are each asked for in turn; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        BaozhangActivity form = openForm();
        tap(form, R.id.tv_submit);
        assertEquals("请选择类型", toast());
        chooseType(form, "1");
        tap(form, R.id.tv_submit);
        assertEquals("请输入金额", toast());
        type(form, R.id.et_money, "12.50");
        tap(form, R.id.tv_submit);
        assertEquals("请输入事由", toast());
        type(form, R.id.et_bz_shiyou, "出差");
        tap(form, R.id.tv_submit);
        assertEquals("请上传单据", toast());
        // Lets time pass so a late upload token or submit request would be recorded before the
        // null checks.
        pass(1000);
        assertNull(server.request("getToken"));
        assertNull(server.request("BZApply"));
    }

    /** One tap on the 收入/支出 switch makes the claim an expense (2), a second one income again. */
    @Test
    public void eachTapSwitchesIncomeAndExpense() {
        BaozhangActivity form = openForm();
        tap(form, R.id.bz_sr_zc);
        chooseType(form, "2");
        tap(form, R.id.bz_sr_zc);
        // The second tap empties the chosen type, and reopening the selector asks for the list
        // with type 1 again.
        assertEquals("", text(form, R.id.tv_bz_lx));
        tap(form, R.id.rl_bz_sel_type);
        StandInServer.idleUntil(() -> "1".equals(server.request("getBZType").query.get("type")));
    }

    /** The records from the form's title bar; a row opens its details. */
    @Test
    public void viewReimbursements() {
        server.give("getBZList", "{\"code\":1,\"data\":[{\"id\":\"b1\",\"status\":0,\"type\":1,\"type_name\":\"办公\",\"update_time\":\"1797000000\",\"username\":\"张三\",\"money\":\"3000\"},"
                + "{\"id\":\"b2\",\"status\":3,\"type\":1,\"type_name\":\"差旅\",\"update_time\":\"1796000000\",\"username\":\"张三\",\"money\":\"1250\"}]}");
        server.give("BZDetail", DETAIL);
        BaozhangActivity form = openForm();
        tapRight(form);
        BaozhangRecordActivity records = follow(form);
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("10001", server.request("getBZList").form.get("user_id"));
        // Row 1 is b2 with money 1250, shown as 1250 / 100 with two decimals.
        assertEquals("金额：¥ 12.50", text(row(list, 1), R.id.tv_bz_money));
        click(list, 1);
        BzInfoActivity info = follow(records);
        StandInServer.idleUntil(() -> text(info, R.id.tv_bz_shi_you).equals("事由：出差"));
        // Row 1 opened b2, so the details request carries it as bz_id.
        assertEquals("b2", server.request("BZDetail").form.get("bz_id"));
        assertEquals("拒绝理由：缺发票", text(info, R.id.tv_bz_jjly));
    }

    /** A rejected claim's details open the form filled from it; the change goes to updateBZ and the details reload. */
    @Test
    public void editRejectedReimbursement() {
        server.give("BZDetail", DETAIL);
        server.give("updateBZ", "{\"code\":1,\"msg\":\"修改成功\"}");
        qiniu();
        // Opens the details screen straight away with bz_id b2, skipping the list.
        BzInfoActivity info = open(new Intent(context, BzInfoActivity.class).putExtra("bz_id", "b2").putExtra("type", "bz"));
        StandInServer.idleUntil(() -> text(info, R.id.tv_bz_shi_you).equals("事由：出差"));
        tap(info, R.id.tv_update);
        BaozhangActivity form = follow(info);
        assertEquals("差旅", text(form, R.id.tv_bz_lx));
        // Filled from DETAIL, money 1250 shows here as 12.5, without the trailing zero the list
        // row shows.
        assertEquals("12.5", text(form, R.id.et_money));
        type(form, R.id.et_bz_shiyou, "出差（补发票）");
        tap(form, R.id.tv_submit);
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("updateBZ");
        assertEquals("b2", sent.form.get("bz_id"));
        assertEquals("bt2", sent.form.get("type_id"));
        assertEquals("出差（补发票）", sent.form.get("reason"));
        // No new receipt was picked, so imgs keeps the stored key from DETAIL, not an uploaded
        // one, though qiniu() is set up.
        assertEquals("bz/p1.jpg", sent.form.get("imgs"));
        assertNull(server.request(""));
        finishInto(form, info);
        // Returning to the details screen loads them again, so BZDetail is requested a second
        // time.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("BZDetail")).count() == 2);
    }

    /** 1.15 yuan is sent as 115 hundredths, a whole number. */
    @Test
    public void amountIsSentInWholeHundredths() {
        server.give("BZApply", "{\"code\":1,\"msg\":\"提交成功\"}");
        BaozhangActivity form = openForm();
        chooseType(form, "1");
        type(form, R.id.et_money, "1.15");
        type(form, R.id.et_bz_shiyou, "出差");
        tap(row(form.findViewById(R.id.rv_scdj), 0).findViewById(R.id.fiv));
        pickPicture(form);
        qiniu();
        tap(form, R.id.tv_submit);
        StandInServer.idleUntil(form::isFinishing);
        // In double arithmetic 1.15 * 100 is 114.99999999999999, so 115.0 shows the amount is
        // rounded to whole hundredths before sending.
        assertEquals("115.0", server.request("BZApply").form.get("money"));
    }
}
