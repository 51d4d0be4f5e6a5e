/*
 * Robolectric tests for approving and rejecting resignations and for approving overtime. A
 * resignation approval first looks up the user's stored signature. A non-empty answer sends the
 * leader's approval at once, while an empty one starts the signing screen, whose save uploads the
 * drawing and stores its address before the approval is sent. assertApprovedAsLeader() checks the
 * sent fields and the result code for both paths. A rejection goes through the shared reject form
 * and carries its reason.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GzjujueActivity;
import com.obvotra.jsyapp.activity.LizhispDetailActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MyQianziActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resignation (with the signature check) and overtime requests. */
@RunWith(RobolectricTestRunner.class)
public class ResignOvertimeTest extends TaskTestBase {

    /**
     * Type 10 with task 73 and relation 6, plus the lizhi_id and reason fields the row uses.
     */
    static final String RESIGN = task(10, "73", "6", ",\"lizhi_id\":\"6\",\"lz_reason\":\"回老家\"");

    /**
     * The signature argument is the lookup's reply. An empty string takes the signing path.
     */
    private Activity openResignation(String signature) {
        server.give("getljdetail", "{\"code\":1,\"data\":{\"id\":\"6\",\"username\":\"孙七\",\"dep_name\":\"销售部\",\"rz_time\":\"1600000000\","
                + "\"leave_time\":\"1700000000\",\"reason\":\"回老家\",\"status\":\"0\",\"leader_id\":\"10001\",\"ceo_id\":\"10002\"}}");
        server.give("jsyappgetqianziimg", "{\"code\":1,\"data\":\"" + signature + "\"}");
        server.give("leaderCheckleavejob", "{\"code\":1,\"msg\":\"ok\"}");
        MainActivity main = pendingTab(RESIGN);
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的离职申请"));
        Activity resign = openRow(main, 0);
        StandInServer.idleUntil(() -> "销售部".equals(text(resign, R.id.tv_bm_name)));
        // The detail is requested by lizhi_id 6 from the task fields.
        assertEquals("6", server.request("getljdetail").form.get("lizhi_id"));
        assertEquals("回老家", text(resign, R.id.tv_lizhi_reason));
        assertVisible(resign, R.id.ll_sp);
        // Agreeing first looks up the signature for user 10001 instead of sending the decision.
        click(resign, R.id.click_greenAndQianZiClick);
        StandInServer.idleUntil(() -> server.request("jsyappgetqianziimg") != null);
        assertEquals("10001", server.request("jsyappgetqianziimg").form.get("user_id"));
        return resign;
    }

    private void assertApprovedAsLeader(Activity resign) {
        StandInServer.idleUntil(resign::isFinishing);
        StandInServer.Request sent = server.request("leaderCheckleavejob");
        assertEquals("6", sent.form.get("lizhi_id"));
        assertEquals("1", sent.form.get("status"));
        assertEquals("10001", sent.form.get("leader_id"));
        // Approval closes the screen with result code 63.
        assertEquals(63, shadowOf(resign).getResultCode());
    }

    /** The leader approves; the stored signature lets it go straight to the server. */
    @Test
    public void resignationIsApproved() {
        assertApprovedAsLeader(openResignation("{base}img/logo.png"));
    }

    /** With no signature stored the user signs first (uploaded, then saved), then the approval is sent. */
    @Test
    public void resignationWithoutSignatureAsksToSignFirst() {
        Activity resign = openResignation("");
        StandInServer.idleUntil(() -> shadowOf(resign).peekNextStartedActivity() != null);
        // No approval is sent before the user has signed.
        assertNull(server.request("leaderCheckleavejob"));
        Activity sign = follow(resign);
        assertTrue(sign instanceof MyQianziActivity);
        // an upload token in Qiniu's form: access key, signature, policy {"scope":"jsy","deadline":…}
        server.give("getToken", "{\"code\":1,\"data\":\"ak:sig:eyJzY29wZSI6ImpzeSIsImRlYWRsaW5lIjo0MTAyNDQ0ODAwfQ==\"}");
        server.give("jsyappupqianziimg", "{\"code\":1,\"msg\":\"保存成功\"}");
        View pad = sign.findViewById(R.id.signature_qianzi);
        // Five events at 20 ms intervals draw a stroke: down at (10,10), moves to (40,25), (70,40)
        // and (100,55), up at (130,70).
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 10 + i * 30, 10 + i * 15, 0));
        }
        // Saving needs the token and save replies given above.
        click(sign, R.id.tv_baocun);
        StandInServer.idleUntil(sign::isFinishing);
        // The upload is recorded under the empty path. Its key appended to the fixed image host is
        // what is saved as qianzi_img.
        assertEquals("https://img.cdn.example/" + server.request("").form.get("key"), server.request("jsyappupqianziimg").form.get("qianzi_img"));
        giveBack(resign, sign);
        // Once the signing result is handed back, the approval is sent exactly as on the signed
        // path.
        assertApprovedAsLeader(resign);
    }

    /** Rejecting sends status -1 with the reason. */
    @Test
    public void resignationIsRejected() {
        // This reply has no descriptive fields, because rejecting needs no signature lookup.
        server.give("getljdetail", "{\"code\":1,\"data\":{\"id\":\"6\",\"status\":\"0\",\"leader_id\":\"10001\",\"ceo_id\":\"10002\"}}");
        server.give("leaderCheckleavejob", "{\"code\":1,\"msg\":\"ok\"}");
        Activity resign = open(new android.content.Intent(context, LizhispDetailActivity.class).putExtra("rw_lz_id", "6"));
        StandInServer.idleUntil(() -> resign.findViewById(R.id.ll_sp).getVisibility() == android.view.View.VISIBLE);
        // Rejecting opens the shared reject form rather than sending anything.
        click(resign, R.id.click_ungreenClick);
        Activity reject = follow(resign);
        assertTrue(reject instanceof GzjujueActivity);
        type(reject, R.id.et_fankui, "交接未完成");
        click(reject, R.id.tv_tijiao);
        StandInServer.idleUntil(reject::isFinishing);
        StandInServer.Request sent = server.request("leaderCheckleavejob");
        // A leader's rejection sends status -1, with the typed reason as refuse.
        assertEquals("-1", sent.form.get("status"));
        assertEquals("交接未完成", sent.form.get("refuse"));
        assertEquals("10001", sent.form.get("leader_id"));
        giveBack(resign, reject);
        // The detail closes after the form's result is handed back.
        assertTrue(resign.isFinishing());
    }

    /** A pending overtime request is approved with its task and applicant. */
    @Test
    public void overtimeRequestIsApproved() {
        // The times are 7200 s apart. The staff array is shown joined with "、" as "周八、吴九".
        server.give("v2/getOvertimeInfo", "{\"code\":1,\"data\":{\"apply_user_id\":\"10005\",\"username\":\"周八\",\"start_time\":1700000000,"
                + "\"end_time\":1700007200,\"reason\":\"上线\",\"status\":\"0\",\"staff\":[\"周八\",\"吴九\"]}}");
        server.give("v2/approveOvertime", "{\"code\":1,\"msg\":\"ok\"}");
        // Type 13 with task 74 and relation 8. The row text joins content, content1 and content2
        // with "|".
        MainActivity main = pendingTab(task(13, "74", "8", ",\"content\":\"2024-01-02 18:00\",\"content1\":\"2024-01-02 20:00\",\"content2\":\"2小时\""));
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的加班申请|2024-01-02 18:00|2024-01-02 20:00|2小时"));
        Activity overtime = openRow(main, 0);
        StandInServer.idleUntil(() -> "周八".equals(text(overtime, R.id.tv_sqr_jb_info)));
        // The relation id 8 is used as overtime_id.
        assertEquals("8", server.request("v2/getOvertimeInfo").form.get("overtime_id"));
        assertEquals("周八、吴九", text(overtime, R.id.tv_jbr_jb_info));
        assertEquals("2小时", text(overtime, R.id.tv_sc_jb_info));
        assertVisible(overtime, R.id.ll_sp_method);

        click(overtime, R.id.tv_agree);
        StandInServer.idleUntil(overtime::isFinishing);
        StandInServer.Request sent = server.request("v2/approveOvertime");
        assertEquals("1", sent.form.get("status"));
        assertEquals("8", sent.form.get("overtime_id"));
        assertEquals("74", sent.form.get("task_id"));
        // The applicant id comes from the detail reply, not from the task row.
        assertEquals("10005", sent.form.get("apply_user_id"));
        // Approval closes the screen with result code 53.
        assertEquals(53, shadowOf(overtime).getResultCode());
    }
}
