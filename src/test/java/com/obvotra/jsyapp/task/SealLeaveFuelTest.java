package com.obvotra.jsyapp.task;

import android.app.Activity;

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

/** TASK-3 … TASK-5: seal, leave and fuel requests approved or rejected from the pending list. */
@RunWith(RobolectricTestRunner.class)
public class SealLeaveFuelTest extends TaskTestBase {

    /** TASK-3: a seal request rejected with a reason; the row leaves the pending list. */
    @Test
    public void sealRequestIsRejected() {
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"9\",\"gaizhang_title\":\"合同盖章\",\"gaizhang_status\":\"0\",\"username\":\"张三\",\"gz_names\":\"公章\"}}");
        server.give("v2/updateTaskStatus", "{\"code\":1,\"msg\":\"ok\"}");
        MainActivity main = pendingTab(TaskListTest.SEAL, TaskListTest.LEAVE);
        StandInServer.idleUntil(() -> rows(main).getChildCount() == 2);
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
        assertEquals("1", sent.form.get("type"));
        assertEquals("材料不全", sent.form.get("reason"));

        giveBack(seal, reject);
        assertTrue(seal.isFinishing());
        giveBack(main, seal);
        assertEquals(1, rows(main).getAdapter().getItemCount());
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的请假申请"));
    }

    /** The reject form's own check: no reason, its toast, nothing sent. */
    @Test
    public void rejectWithoutReasonSendsNothing() {
        Activity reject = open(GzjujueActivity.startIntent(context, "70", "9", "", ""));
        click(reject, R.id.tv_tijiao);
        assertEquals("内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v2/updateTaskStatus"));
        assertTrue(!reject.isFinishing());
    }
}
