/*
 * Drives the resignation form opened from item 5 of the OA grid, its signature screen, its
 * approver tree and search, and its records and details, checking what the screens show and the
 * fields each request carries. The apply test keeps a fixed order: the join date loads, the leave
 * date and reason are entered, a signature is drawn and saved, the form is resumed so it reloads
 * the signed state, then two approvers are chosen and the form is sent. pickInTree relies on the
 * DEPARTMENTS reply being registered first. Dates are checked as the epoch seconds that seconds
 * computes.
 */
package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.LiZhiRecordActivity;
import com.obvotra.jsyapp.activity.LizhisqActivity;
import com.obvotra.jsyapp.activity.LizhisqDetailActivity;
import com.obvotra.jsyapp.activity.MyQianziActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A resignation from the OA grid, with approvers and signature, and its records. */
@RunWith(RobolectricTestRunner.class)
public class ResignTest extends OaTestBase {
    /**
     * Department d1 lists two staff, 20002 and 20003; d2 lists none, and pickInTree opens row 0,
     * d1.
     */
    private static final String DEPARTMENTS = "{\"code\":1,\"data\":[{\"dp_id\":\"d1\",\"name\":\"销售部\",\"count\":\"2\",\"renyuan\":["
            + "{\"user_id\":\"20002\",\"username\":\"李四\"},{\"user_id\":\"20003\",\"username\":\"王五\"}]},{\"dp_id\":\"d2\",\"name\":\"总经办\",\"count\":\"1\"}]}";

    /**
     * Parses yyyy-MM-dd as midnight in the default time zone and divides the milliseconds by 1000,
     * giving epoch seconds as a string.
     */
    private static String seconds(String date) throws Exception {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000);
    }

    private static void draw(SignaturePad pad) {
        // Sizes and lays out the pad at exactly 600 by 300 so the strokes below land inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Five events 20 ms apart, down, three moves and up, from (50, 100) to (290, 200): the
            // last is x = 50 + 4 * 60, y = 100 + 4 * 25.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50 + i * 60, 100 + i * 25, 0));
        }
    }

    /** Picks an approver in the organisation tree: department d1, then its staff member at row. */
    private Activity pickInTree(Activity form, int button, int row) {
        tap(form, button);
        Activity tree = follow(form);
        RecyclerView departments = tree.findViewById(R.id.rv_bm1);
        // Departments arrive from allbmlist, so the test waits for them; the staff of d1 are
        // already in its row of the reply, so their count is checked at once.
        StandInServer.idleUntil(() -> departments.getAdapter().getItemCount() == 2);
        click(departments, 0);
        RecyclerView staff = tree.findViewById(R.id.rv_yg);
        assertEquals(2, staff.getAdapter().getItemCount());
        click(staff, row);
        return tree;
    }

    /** Date, reason, signature, and two approvers (from the tree and from its search) reach addLeaveJob. */
    @Test
    public void applyForResignation() throws Exception {
        server.give("getJoinTime", "{\"code\":1,\"data\":{\"rz_time\":\"1735700000\",\"qianzi_img\":\"\"}}");
        server.give("allbmlist", DEPARTMENTS);
        server.give("searchOrganStaff", "{\"code\":1,\"data\":[{\"user_id\":\"20009\",\"username\":\"钱总\"},{\"user_id\":\"20010\",\"username\":\"钱二\"}]}");
        server.give("addLeaveJob", "{\"code\":1,\"msg\":\"提交成功\"}");
        LizhisqActivity form = fromOaGrid(5);
        // The join date appears only after getJoinTime answers, and the later rz_time check reads
        // it back from the screen.
        StandInServer.idleUntil(() -> !text(form, R.id.tv_ruzhi_date).isEmpty());
        assertEquals("10001", server.request("getJoinTime").form.get("user_id"));

        tap(form, R.id.click_selLiZhiDateClick);
        Calendar leave = Calendar.getInstance();
        // Thirty days ahead, formatted like the form's text, so one value serves both the text
        // check and the leave_time check.
        leave.add(Calendar.DAY_OF_MONTH, 30);
        pickDate(form, "pvTime", leave);
        String leaveDate = new SimpleDateFormat("yyyy-MM-dd").format(leave.getTime());
        assertEquals(leaveDate, text(form, R.id.tv_lizhi_date));
        type(form, R.id.et_lizhi_reason, "回老家发展");

        tap(form, R.id.click_qianZiClick);
        MyQianziActivity sign = follow(form);
        draw(sign.findViewById(R.id.signature_qianzi));
        qiniu();
        server.give("jsyappupqianziimg", "{\"code\":1,\"msg\":\"保存成功\"}");
        tap(sign, R.id.tv_baocun);
        StandInServer.idleUntil(sign::isFinishing);
        // The saved signature is sent as the image host's address followed by the upload key.
        assertEquals("https://img.cdn.example/" + uploadedKey(), server.request("jsyappupqianziimg").form.get("qianzi_img"));
        // The form learns it is signed only from getJoinTime, so a reply carrying a signature
        // image is registered before it is resumed.
        server.give("getJoinTime", "{\"code\":1,\"data\":{\"rz_time\":\"1735700000\",\"qianzi_img\":\"https://img.cdn.example/qz/sign.png\"}}");
        finishInto(sign, form);
        resume(form);
        StandInServer.idleUntil(() -> "已签字".equals(text(form, R.id.tv_qianzhi)));

        // Row 0 of d1 is 20002, which must come back as leader_id.
        finishInto(pickInTree(form, R.id.click_selBmjlClick, 0), form);
        assertEquals("李四", text(form, R.id.tv_bmjl_uname));
        tap(form, R.id.click_selZjlClick);
        Activity tree = follow(form);
        tap(tree, R.id.ll_search);
        Activity search = follow(tree);
        EditText name = search.findViewById(R.id.cet_search_txl);
        name.setText("钱");
        // The search runs from the keyboard's search action; tapping row 0's call icon then picks
        // 20009, and search and tree finish back into the form in turn.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_search_txl);
        StandInServer.idleUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("钱", server.request("searchOrganStaff").form.get("name"));
        tap(row(found, 0).findViewById(R.id.iv_txl_call));
        finishInto(search, tree);
        finishInto(tree, form);
        assertEquals("钱总", text(form, R.id.tv_zjl_uname));

        tap(form, R.id.click_submitLiZhiClick);
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("addLeaveJob");
        // The expected rz_time is midnight of the displayed join date, not the raw seconds from
        // the reply.
        assertEquals(seconds(text(form, R.id.tv_ruzhi_date)), sent.form.get("rz_time"));
        assertEquals(seconds(leaveDate), sent.form.get("leave_time"));
        assertEquals("回老家发展", sent.form.get("reason"));
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("20002", sent.form.get("leader_id"));
        assertEquals("20009", sent.form.get("ceo_id"));
    }

    /** Missing date, reason, signature, approvers each show their message; nothing is sent. */
    @Test
    public void missingPartsSendNothing() {
        server.give("getJoinTime", "{\"code\":1,\"data\":{\"rz_time\":\"1735700000\",\"qianzi_img\":\"\"}}");
        server.give("allbmlist", DEPARTMENTS);
        LizhisqActivity form = fromOaGrid(5);
        StandInServer.idleUntil(() -> !text(form, R.id.tv_ruzhi_date).isEmpty());
        // Each tap stops at the first missing part, in the order date, reason, signature,
        // department manager, general manager.
        tap(form, R.id.click_submitLiZhiClick);
        assertEquals("请选择离职日期", toast());
        tap(form, R.id.click_selLiZhiDateClick);
        pickDate(form, "pvTime", Calendar.getInstance());
        tap(form, R.id.click_submitLiZhiClick);
        assertEquals("请输入离职原因", toast());
        type(form, R.id.et_lizhi_reason, "回老家发展");
        tap(form, R.id.click_submitLiZhiClick);
        assertEquals("请签字", toast());

        tap(form, R.id.click_qianZiClick);
        MyQianziActivity sign = follow(form);
        // Saving an untouched pad is refused with a warning.
        tap(sign, R.id.tv_baocun);
        assertEquals("您还没有签字哦~", toast());

        // Instead of drawing, a reply already holding a signature image marks the form as signed
        // once it is resumed.
        server.give("getJoinTime", "{\"code\":1,\"data\":{\"rz_time\":\"1735700000\",\"qianzi_img\":\"qz/sign.png\"}}");
        resume(form);
        StandInServer.idleUntil(() -> "已签字".equals(text(form, R.id.tv_qianzhi)));
        tap(form, R.id.click_submitLiZhiClick);
        assertEquals("请选择部门经理", toast());
        Activity tree = pickInTree(form, R.id.click_selBmjlClick, 0);
        finishInto(tree, form);
        tap(form, R.id.click_submitLiZhiClick);
        assertEquals("请选择部总经理", toast());
        // Row 0 of d1 again is the department manager already chosen, so it is refused as a
        // repeat.
        pickInTree(form, R.id.click_selZjlClick, 0);
        assertEquals("不能重复选择审批人", toast());
        // Time passes so a late getToken or addLeaveJob request would be recorded before the null
        // checks.
        pass(1000);
        assertNull(server.request("getToken"));
        assertNull(server.request("addLeaveJob"));
    }

    /** The records from the form's title bar; a row opens its details. */
    @Test
    public void viewResignations() {
        server.give("getJoinTime", "{\"code\":1,\"data\":{\"rz_time\":\"1735700000\",\"qianzi_img\":\"\"}}");
        server.give("getleavejoblist", "{\"code\":1,\"data\":{\"list\":[{\"lizhi_id\":\"z1\",\"create_time\":1797000000,\"rz_time\":1735700000,\"leave_time\":1799600000,\"reason\":\"回老家发展\",\"status\":\"0\"},"
                + "{\"lizhi_id\":\"z2\",\"create_time\":1790000000,\"rz_time\":1735700000,\"leave_time\":1792000000,\"reason\":\"进修\",\"status\":\"2\",\"refuse\":\"\"}]}}");
        server.give("getljdetail", "{\"code\":1,\"data\":{\"id\":\"z2\",\"username\":\"张三\",\"dep_name\":\"销售部\",\"rz_time\":\"1735700000\",\"leave_time\":\"1792000000\",\"reason\":\"进修\",\"status\":\"2\"}}");
        LizhisqActivity form = fromOaGrid(5);
        tapRight(form);
        LiZhiRecordActivity records = follow(form);
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("10001", server.request("getleavejoblist").form.get("user_id"));
        // Row 1 is z2, so the details request must carry z2 as lizhi_id.
        click(list, 1);
        LizhisqDetailActivity details = follow(records);
        StandInServer.idleUntil(() -> "进修".equals(text(details, R.id.tv_lizhi_reason)));
        assertEquals("z2", server.request("getljdetail").form.get("lizhi_id"));
        assertEquals("销售部", text(details, R.id.tv_bm_name));
    }
}
