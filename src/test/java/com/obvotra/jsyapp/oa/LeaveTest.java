/*
 * Drives the leave screens under Robolectric against StandInServer. Each test sets JSON answers
 * per path with server.give, walks the UI with the base class's tap, follow and finishInto
 * helpers, then reads back the form fields the app posted through server.request. The leave form
 * is reached from tile 2 of the OA grid, while the records screen is opened straight from its
 * intent. RECORDS and DETAILS are shared answers: the list holds q1 and q2, and the details are
 * those of q1, so the list, revoke and modify tests all see the same record.
 */
package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.LeaveRecordActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.activity.QingjiaActivity;
import com.obvotra.jsyapp.dialog.LoopView;
import com.obvotra.jsyapp.server.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A leave request from the OA grid, and the leave records. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends OaTestBase {
    /**
     * Two records: q1 has status "0", which the details screen shows as 审批中, and q2 has status
     * "2". The dates put two spaces before the half-day, the same form that pickHalfDay builds.
     */
    private static final String RECORDS = "{\"code\":1,\"data\":[{\"qingjia_id\":\"q1\",\"shenqingren_name\":\"张三\",\"qingjiatype\":\"病假\",\"starttime\":\"2026-12-21  上午\",\"endtime\":\"2026-12-21  下午\",\"status\":\"0\"},"
            + "{\"qingjia_id\":\"q2\",\"shenqingren_name\":\"张三\",\"qingjiatype\":\"年假\",\"starttime\":\"2026-11-02  上午\",\"endtime\":\"2026-11-03  下午\",\"status\":\"2\"}]}";
    /**
     * Details of q1. Its approver 20002 and copy 20003 are what the modify test expects the
     * refilled form to show and send back.
     */
    private static final String DETAILS = "{\"code\":1,\"data\":{\"qingjia_id\":\"q1\",\"bianhao\":\"QJ001\",\"shenqing_name\":\"张三\",\"bumen_name\":\"销售部\",\"qingjiatype\":\"病假\","
            + "\"starttime\":\"2026-12-21  上午\",\"endtime\":\"2026-12-21  下午\",\"tianshu\":\"1\",\"status\":\"0\",\"shenpiren_id\":\"20002\",\"shenpi_name\":\"李四\",\"chaosongren_id\":\"20003\",\"chaosongren_name\":\"王五\"}}";

    /** Today's date with the half-day picked in the leave form's date dialog. */
    private static String pickHalfDay(Activity form, int row, int halfDay) {
        // Tapping the row opens the half-day date dialog, so the latest dialog is the one just
        // shown.
        tap(form, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_shangwu)).setCurrentItem(halfDay);
        // The wheel is set before tx_finish is tapped, so finishing reports that half-day.
        tap(dialog.findViewById(R.id.tx_finish));
        // Rebuilds the text the form should now hold: today's date, two spaces, then 上午 for
        // halfDay 0 or 下午 for any other value.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "  " + (halfDay == 0 ? "上午" : "下午");
    }

    /** Type, half-days, length, approver and copy reach v2/NoteForLeave; the form closes. */
    @Test
    public void applyForLeave() {
        // qj_count 2 should make the form say this is the 3rd request this month, which the wait
        // below checks.
        server.give("v2/qjCount", "{\"code\":1,\"data\":{\"qj_count\":2}}");
        // Two approvers are offered. Row 0, with id 20002, is picked later.
        server.give("v2/ApproverList", "{\"code\":1,\"data\":[{\"user_id\":\"20002\",\"username\":\"李四\"},{\"user_id\":\"20003\",\"username\":\"王五\"}]}");
        // Copy candidates come from the address book. Row 1, 赵六 with id 20004, is picked and later
        // sent as chaosongren_id.
        server.give("allTongxunluList", "{\"code\":1,\"data\":[{\"id\":\"20003\",\"username\":\"王五\"},{\"id\":\"20004\",\"username\":\"赵六\"}]}");
        server.give("v2/NoteForLeave", "{\"code\":1,\"msg\":\"提交成功\"}");
        QingjiaActivity form = fromOaGrid(2);
        StandInServer.idleUntil(() -> text(form, R.id.times_leave).equals("这是本月第3次提交请假申请"));

        tap(form, R.id.lay_leave_class);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rey_bottom);
        // Row 1 of the type dialog is the type later sent as 病假.
        tap(row(types, 1).findViewById(R.id.leave_click));
        String start = pickHalfDay(form, R.id.lay_time_start, 0);
        String end = pickHalfDay(form, R.id.lay_time_end, 1);
        // The duration is typed straight into the field rather than derived from the half-days.
        type(form, R.id.txt_time_total, "1");
        tap(form, R.id.head_shenpiren);
        // follow builds the approver screen the form started. finishInto below hands the chosen
        // person back to the form.
        Activity approvers = follow(form);
        RecyclerView approverList = approvers.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> approverList.getAdapter().getItemCount() == 2);
        tap(row(approverList, 0).findViewById(R.id.ll_spr));
        finishInto(approvers, form);
        tap(form, R.id.head_csr);
        Activity copies = follow(form);
        RecyclerView copyList = copies.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> copyList.getAdapter().getItemCount() == 2);
        tap(row(copyList, 1).findViewById(R.id.txl_click));
        finishInto(copies, form);
        assertEquals("赵六", text(form, R.id.txt_csr));
        tap(form, R.id.leave_submit);

        // The form finishing marks a successful submit, so the request is only read after it.
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("v2/NoteForLeave");
        // 10001 is the logged-in user's id set up by the base classes.
        assertEquals("10001", sent.form.get("shenqingren_id"));
        assertEquals("病假", sent.form.get("qingjiatype"));
        assertEquals(start, sent.form.get("starttime"));
        assertEquals(end, sent.form.get("endtime"));
        assertEquals("1", sent.form.get("tianshu"));
        assertEquals("20002", sent.form.get("shenpiren_id"));
        assertEquals("20004", sent.form.get("chaosongren_id"));
        assertEquals("提交成功", toast());
    }

    /** Each empty field shows its message in form order, oneself can't approve; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        QingjiaActivity form = fromOaGrid(2);
        // No answer is given for v2/qjCount here, so the test first waits for the toast about that
        // path. Otherwise that toast could be mistaken for the first field check.
        StandInServer.idleUntil(() -> "stand-in: no data for v2/qjCount".equals(toast()));
        // Each submit shows the message of the first empty field in form order. Filling that field
        // moves the check on to the next one.
        tap(form, R.id.leave_submit);
        assertEquals("请选择请假类型", toast());
        tap(form, R.id.lay_leave_class);
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rey_bottom), 0).findViewById(R.id.leave_click));
        tap(form, R.id.leave_submit);
        assertEquals("请选择开始时间", toast());
        pickHalfDay(form, R.id.lay_time_start, 0);
        tap(form, R.id.leave_submit);
        assertEquals("请选择结束时间", toast());
        pickHalfDay(form, R.id.lay_time_end, 1);
        tap(form, R.id.leave_submit);
        assertEquals("请填写时长", toast());
        type(form, R.id.txt_time_total, "1");
        tap(form, R.id.leave_submit);
        assertEquals("请选择审批人", toast());
        // Row 0 carries the user's own id 10001.
        server.give("v2/ApproverList", "{\"code\":1,\"data\":[{\"user_id\":\"10001\",\"username\":\"张三\"},{\"user_id\":\"20002\",\"username\":\"李四\"}]}");
        tap(form, R.id.head_shenpiren);
        Activity approvers = follow(form);
        RecyclerView approverList = approvers.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> approverList.getAdapter().getItemCount() == 2);
        tap(row(approverList, 0).findViewById(R.id.ll_spr));
        // Picking oneself is refused with a toast, and the approver screen stays open.
        assertEquals("不能选自己", toast());
        assertFalse(approvers.isFinishing());
        // The wait gives any late request time to arrive before asserting that none was sent.
        pass(1000);
        assertNull(server.request("v2/NoteForLeave"));
    }

    /**
     * Waits for both RECORDS rows and checks that row 1 is q2 (年假). It then opens row 0 and waits
     * until its number QJ001 shows, confirming that the details request named q1.
     */
    private LeaveRecordDetailsActivity openFirstRecord(LeaveRecordActivity records) {
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("年假", text(row(list, 1), R.id.class_leave));
        tap(row(list, 0).findViewById(R.id.ll_info));
        LeaveRecordDetailsActivity details = follow(records);
        StandInServer.idleUntil(() -> "QJ001".equals(text(details, R.id.tv_shenpi_bianhao)));
        assertEquals("q1", server.request("v2/LeaveDetails").form.get("qingjia_id"));
        return details;
    }

    /** The records from the form's title bar, a record's details, and revoking it. */
    @Test
    public void viewAndRevokeLeave() {
        server.give("v2/LeaveRecord", RECORDS);
        server.give("v2/LeaveDetails", DETAILS);
        server.give("v2/Approve", "{\"code\":1,\"msg\":\"已撤销\"}");
        QingjiaActivity form = fromOaGrid(2);
        // The title bar's right action opens the records, which are asked for by the applicant's
        // id.
        tapRight(form);
        LeaveRecordActivity records = follow(form);
        assertEquals("10001", server.request("v2/LeaveRecord").form.get("shenqingren_id"));
        LeaveRecordDetailsActivity details = openFirstRecord(records);
        assertEquals("审批中", text(details, R.id.status_shenpi_txt));
        // tianshu "1" in DETAILS shows as 1天.
        assertEquals("1天", text(details, R.id.tv_shenpi_qingjia_shichang));

        tap(details, R.id.ll_cexiao);
        StandInServer.idleUntil(details::isFinishing);
        // Revoking goes through v2/Approve with type "3", and the details screen closes on
        // success.
        assertEquals("3", server.request("v2/Approve").form.get("type"));
        finishInto(details, records);
        // Once the result reaches the records screen, row 0's status reads 已撤销.
        assertEquals("已撤销", text(row(records.findViewById(R.id.rv_list), 0), R.id.status_shenqing_leave));
    }

    /** Modifying a record opens the form filled from it and sends v2/LeaveModification. */
    @Test
    public void modifyLeave() {
        server.give("v2/LeaveRecord", RECORDS);
        server.give("v2/LeaveDetails", DETAILS);
        server.give("v2/LeaveModification", "{\"code\":1,\"msg\":\"修改成功\"}");
        // Here the records screen is opened directly from its intent, not through the form.
        LeaveRecordActivity records = open(new android.content.Intent(context, LeaveRecordActivity.class));
        LeaveRecordDetailsActivity details = openFirstRecord(records);
        tap(details, R.id.ll_qj_update);
        QingjiaActivity form = follow(details);
        assertEquals("病假", text(form, R.id.txt_leave_class));
        assertEquals("李四", text(form, R.id.txt_shenpiren));
        // Only the duration changes. Every other sent field comes from DETAILS, such as copy
        // 20003.
        type(form, R.id.txt_time_total, "0.5");
        tap(form, R.id.leave_submit);
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("v2/LeaveModification");
        assertEquals("q1", sent.form.get("qingjia_id"));
        assertEquals("0.5", sent.form.get("tianshu"));
        assertEquals("20003", sent.form.get("chaosongren_id"));

        // Closing the refilled form also finishes the details screen.
        finishInto(form, details);
        assertTrue(details.isFinishing());
        finishInto(details, records);
        // Returning to the records reloads them, so v2/LeaveRecord has now been asked twice.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v2/LeaveRecord")).count() == 2);
    }

    /** A further page, then a refresh, answered without data end their spinners; the next page asked for is the same again. */
    @Test
    public void pageWithoutDataEndsSpinner() {
        // Builds ten minimal records, q0 to q9, with status "0".
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i > 0 ? "," : "").append("{\"qingjia_id\":\"q").append(i).append("\",\"status\":\"0\"}");
        }
        server.give("v2/LeaveRecord", "{\"code\":1,\"data\":[" + rows + "]}");
        LeaveRecordActivity records = open(new android.content.Intent(context, LeaveRecordActivity.class));
        StandInServer.idleUntil(() -> ((RecyclerView) records.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 10);
        // Every later answer carries data null.
        server.give("v2/LeaveRecord", "{\"code\":1,\"data\":null}");
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        // Expected page for each action. Both load-mores ask for page 2, because an empty answer
        // does not move the page on. The refresh then asks for page 1.
        String[] pages = {"2", "2", "1"};
        for (int i = 0; i < pages.length; i++) {
            if (i < 2) {
                refresh.autoLoadMore();
            } else {
                refresh.autoRefresh();
            }
            pass(1000);
            // The first load is request 1, so after action i the count is i + 2. For example, the
            // refresh at i = 2 is request 4.
            int sent = i + 2;
            StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v2/LeaveRecord")).count() == sent);
            assertEquals(pages[i], server.request("v2/LeaveRecord").form.get("page"));
            // pass runs inside the wait so the spinner can finish closing until its state is None.
            StandInServer.idleUntil(() -> {
                pass(100);
                return refresh.getState() == RefreshState.None;
            });
        }
    }

    /** A pending record refused by the next refresh shows its reason row. */
    @Test
    public void refusedRecordShowsReasonRow() {
        server.give("v2/LeaveRecord", RECORDS);
        LeaveRecordActivity records = open(new android.content.Intent(context, LeaveRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Only q1 has status "0", so the replacement turns q1 to status "1", shown as 拒绝.
        server.give("v2/LeaveRecord", RECORDS.replace("\"status\":\"0\"", "\"status\":\"1\""));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        pass(1000);
        StandInServer.idleUntil(() -> "拒绝".equals(text(row(list, 0), R.id.status_shenqing_leave)));
        // A refused record also shows its reason row.
        assertTrue(row(list, 0).findViewById(R.id.ll_jujue_liyou).isShown());
    }
}
