/*
 * Drives the main screen's pending tab and its handled list, checking the request each list sends,
 * what its rows show and which detail screen a tapped row opens. Both tests start through
 * pendingTab, which queues a gzNewTaskList answer, starts on tab 2 and waits until the adapter
 * holds one item per given row. The rows, texts, openRow and follow helpers then read the list and
 * step into the next screen. Each screen loads asynchronously, so its request is awaited before
 * its fields are read.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.YibanActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pending and the handled task lists. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends TaskTestBase {

    /**
     * A seal task of type 1 with task id 70 and relation id 9. Its gz_id of 9 is the value the
     * seal detail screen is expected to receive.
     */
    static final String SEAL = task(1, "70", "9", ",\"gz_id\":\"9\",\"gaizhang_title\":\"合同盖章\"");
    /**
     * A leave task of type 2 with task id 71 and leave id 5. The row must print the start and end
     * dates, and the detail screen must receive both ids.
     */
    static final String LEAVE = task(2, "71", "5", ",\"qj_id\":\"5\",\"gaizhang_title\":\"事假\",\"starttime\":\"2024-01-02\",\"endtime\":\"2024-01-03\"");

    /** The pending tab lists the user's tasks; a row opens its detail screen. */
    @Test
    public void pendingTasksAreListedAndOpened() {
        MainActivity main = pendingTab(SEAL, LEAVE);
        assertEquals("10001", server.request("v2/gzNewTaskList").query.get("user_id"));
        assertEquals("1", server.request("v2/gzNewTaskList").query.get("type"));
        // texts ends each non-empty text with "|", so this string requires the applicant title and
        // the subject to be adjacent texts in row 0. Rows keep the order they were given to
        // pendingTab.
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的盖章申请|盖章主题 : 合同盖章"));
        // (?s) lets . match line breaks, so the leave row only needs the name, the type and the
        // start date in that order, with anything between them.
        assertTrue(texts(rows(main).getChildAt(1)).matches("(?s).*张三的请假申请.*请假类型 : 事假.*开始时间 : 2024-01-02.*"));
        assertFalse("暂无数据 under a listed task", main.findViewById(R.id.rl_que_sheng_ye).isShown());
        // the leave's start and end times each on a line of their own, read whole
        TextView start = rows(main).getChildAt(1).findViewById(R.id.tv_start_time_qj_rw);
        TextView end = rows(main).getChildAt(1).findViewById(R.id.tv_end_time_qj_rw);
        // If the two times sat side by side, the end's top would lie above the start's bottom;
        // when stacked, it sits at or below it.
        assertTrue("end time beside the start time", end.getTop() >= start.getBottom());
        for (TextView time : new TextView[] {start, end}) {
            assertEquals(1, time.getLayout().getLineCount());
            assertEquals(time.getText() + " cut", 0, time.getLayout().getEllipsisCount(0));
        }
        assertEquals("结束时间 : 2024-01-03", end.getText().toString());

        Activity leave = openRow(main, 1);
        assertTrue(leave instanceof LeaveRecordDetailsActivity);
        assertEquals("5", leave.getIntent().getStringExtra("rw_qj_id"));
        assertEquals("71", leave.getIntent().getStringExtra("rw_task_id"));
        assertEquals("rw", leave.getIntent().getStringExtra("from_type"));
        // Without this wait, the LeaveDetails request may not exist yet and the next line would
        // read null.
        StandInServer.idleUntil(() -> server.request("v2/LeaveDetails") != null);
        assertEquals("5", server.request("v2/LeaveDetails").form.get("qingjia_id"));
    }

    /** "已办" opens the handled list (type 2); its rows open their detail screens. */
    @Test
    public void handledTasksAreListedAndOpened() {
        MainActivity main = pendingTab(SEAL);
        // The second answer lists LEAVE before SEAL, unlike the first. The order of the handled
        // rows therefore proves they came from this answer.
        server.give("v2/gzNewTaskList", list(LEAVE, SEAL));
        click(main, R.id.rl_right);
        Activity handled = follow(main);
        assertTrue(handled instanceof YibanActivity);
        StandInServer.idleUntil(() -> rows(handled).getChildCount() == 2);
        assertEquals("2", server.request("v2/gzNewTaskList").query.get("type"));
        assertTrue(texts(rows(handled).getChildAt(0)).contains("张三的请假申请"));
        assertTrue(texts(rows(handled).getChildAt(1)).contains("张三的盖章申请"));
        assertFalse("暂无数据 under a handled task", handled.findViewById(R.id.rl_que_sheng_ye).isShown());

        // Row 1 is SEAL, because the second answer put LEAVE first.
        Activity seal = openRow(handled, 1);
        assertTrue(seal instanceof GaiZhangInfoActivity);
        assertEquals("9", seal.getIntent().getStringExtra("rw_gz_id"));
        StandInServer.idleUntil(() -> server.request("v2/gzDetail") != null);
        assertEquals("9", server.request("v2/gzDetail").query.get("gaizhang_id"));
    }
}
