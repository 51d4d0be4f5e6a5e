/*
 * Robolectric tests for seal, leave and fuel requests reached from the pending tab. Each test sets
 * the detail and decision replies, opens the row and checks the displayed fields. Rejections pass
 * through the shared reject form, so results are handed back twice: from the form to the detail,
 * then from the detail to the list, which drops the row. The last test covers the form's own
 * empty-reason check on its own.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GzjujueActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seal, leave and fuel requests approved or rejected from the pending list. */
@RunWith(RobolectricTestRunner.class)
public class SealLeaveFuelTest extends TaskTestBase {

    /** A seal request rejected with a reason; the row leaves the pending list. */
    @Test
    public void sealRequestIsRejected() {
        // gaizhang_status "0" is shown as "待审批".
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"9\",\"gaizhang_title\":\"合同盖章\",\"gaizhang_status\":\"0\",\"username\":\"张三\",\"gz_names\":\"公章\"}}");
        server.give("v2/updateTaskStatus", "{\"code\":1,\"msg\":\"ok\"}");
        // Two rows with the seal first, so removing it leaves only the leave row.
        MainActivity main = pendingTab(TaskListTest.SEAL, TaskListTest.LEAVE);
        Activity seal = openRow(main, 0);
        StandInServer.idleUntil(() -> "公章".equals(text(seal, R.id.tv_gz_names)));
        assertEquals("待审批", text(seal, R.id.tv_gz_status));

        click(seal, R.id.tv_gz_jujue_click);
        Activity reject = follow(seal);
        assertTrue(reject instanceof GzjujueActivity);
        type(reject, R.id.et_fankui, "材料不全");
        click(reject, R.id.tv_tijiao);
        StandInServer.idleUntil(reject::isFinishing);
        StandInServer.Request sent = server.request("v2/updateTaskStatus");
        assertEquals("9", sent.form.get("gz_id"));
        // A seal rejection is sent as type 1 with gz_id 9 from the detail.
        assertEquals("1", sent.form.get("type"));
        assertEquals("材料不全", sent.form.get("reason"));

        giveBack(seal, reject);
        // Handing the form's result back closes the seal screen.
        assertTrue(seal.isFinishing());
        giveBack(main, seal);
        // Handing the seal screen's result back leaves one row, the leave request.
        assertEquals(1, rows(main).getAdapter().getItemCount());
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的请假申请"));
    }

    /** A pending leave request is approved: type 2 goes to the server, the screen closes. */
    @Test
    public void leaveRequestIsApproved() {
        // tianshu "2" is shown as "2天" and status "0" as "审批中".
        server.give("v2/LeaveDetails", "{\"code\":1,\"data\":{\"qingjia_id\":\"5\",\"shenqing_name\":\"王小明\",\"bumen_name\":\"研发部\","
                + "\"qingjiatype\":\"事假\",\"starttime\":\"2024-01-02\",\"endtime\":\"2024-01-03\",\"tianshu\":\"2\",\"status\":\"0\",\"shenpi_name\":\"李四\"}}");
        server.give("v2/InfoRead", "{\"code\":1,\"data\":1}");
        server.give("v2/Approve", "{\"code\":1,\"msg\":\"ok\"}");
        MainActivity main = pendingTab(TaskListTest.LEAVE);
        Activity leave = openRow(main, 0);
        StandInServer.idleUntil(() -> "研发部".equals(text(leave, R.id.tv_shenpi_bumen)));
        assertEquals("事假", text(leave, R.id.tv_shenpi_qingjia_leixing));
        assertEquals("2天", text(leave, R.id.tv_shenpi_qingjia_shichang));
        assertEquals("审批中", text(leave, R.id.status_shenpi_txt));
        assertVisible(leave, R.id.ll_tongyi);
        // Marking the task read sets result 24 first, with task 71 from the leave row. Waiting for
        // it means the later approval's code 23 replaces a known value.
        StandInServer.idleUntil(() -> shadowOf(leave).getResultCode() == 24);
        assertEquals("71", server.request("v2/InfoRead").form.get("task_id"));

        click(leave, R.id.ll_tongyi);
        StandInServer.idleUntil(leave::isFinishing);
        assertEquals("5", server.request("v2/Approve").form.get("qingjia_id"));
        // An approval is sent as type 2 with the leave's qingjia_id 5.
        assertEquals("2", server.request("v2/Approve").form.get("type"));
        assertEquals(23, shadowOf(leave).getResultCode());
    }

    /** A pending fuel request is rejected with a reason; the row leaves the list. */
    @Test
    public void fuelRequestIsRejected() {
        server.give("oilDetail", "{\"code\":1,\"data\":{\"oil_id\":\"3\",\"username\":\"赵六\",\"chufa\":\"北京\",\"destination\":\"天津\","
                + "\"km\":\"120\",\"price\":\"300\",\"reason\":\"送货\",\"imgs\":\"{base}img/jy.png\",\"status\":\"0\"}}");
        server.give("v2/InfoRead", "{\"code\":1,\"data\":1}");
        server.give("oilRefuse", "{\"code\":1,\"msg\":\"ok\"}");
        // Type 4 with task 72 and relation 3. The row text joins the route and distance fields
        // with "|".
        MainActivity main = pendingTab(task(4, "72", "3", ",\"oil_id\":\"3\",\"chufa\":\"北京\",\"destination\":\"天津\",\"km\":\"120\""));
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的加油申请|北京|天津|120"));
        Activity fuel = openRow(main, 0);
        StandInServer.idleUntil(() -> "300".equals(text(fuel, R.id.tv_jiayou_money)));
        assertEquals("送货", text(fuel, R.id.tv_jiayou_reason));
        assertVisible(fuel, R.id.ll_jysp_cz);
        // The fuel detail is fetched by task_id, not by oil_id.
        assertEquals("72", server.request("oilDetail").form.get("task_id"));

        click(fuel, R.id.ll_jujue);
        Activity reject = follow(fuel);
        type(reject, R.id.et_fankui, "超出预算");
        click(reject, R.id.tv_tijiao);
        StandInServer.idleUntil(reject::isFinishing);
        StandInServer.Request sent = server.request("oilRefuse");
        assertEquals("3", sent.form.get("oil_id"));
        assertEquals("72", sent.form.get("task_id"));
        assertEquals("10001", sent.form.get("user_id"));
        // The reason is sent as refuse_reason along with the oil, task and user ids.
        assertEquals("超出预算", sent.form.get("refuse_reason"));
        giveBack(fuel, reject);
        assertTrue(fuel.isFinishing());
        giveBack(main, fuel);
        // After both results are handed back, the list is empty.
        assertTrue(((BaseQuickAdapter<?, ?>) rows(main).getAdapter()).getData().isEmpty());
    }

    /** The reject form's own check: no reason, its toast, nothing sent. */
    @Test
    public void rejectWithoutReasonSendsNothing() {
        // The form is opened directly from task 70 and id 9, with the last two arguments empty.
        Activity reject = open(GzjujueActivity.startIntent(context, "70", "9", "", ""));
        click(reject, R.id.tv_tijiao);
        assertEquals("内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v2/updateTaskStatus"));
        // The form stays open after failing its check, so the user can still type a reason.
        assertTrue(!reject.isFinishing());
    }
}
