/*
 * Checks the rules the detail screens follow beyond a plain approval. These cover which detail
 * statuses hide the approval bar and which stamp then shows, how a server answer with code 0
 * reaches the user as a toast, and how an empty project item value still lets the rest render. A
 * last test checks that a decision removes its own row after a push has reloaded the pending list.
 * Three tests build their screen directly with screen(), carrying relation 501 and task 901; only
 * the last goes through the pending tab, so its list can be checked.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.push.RemoteMessage;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoSunSpDetailActivity;
import com.obvotra.jsyapp.activity.JinHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.JinHuoTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.RwBugSbSpDetailActivity;
import com.obvotra.jsyapp.activity.XiangmuHeSuanSpDetailActivity;
import com.obvotra.jsyapp.activity.XiaoShouTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.YingFuSpDetailActivity;
import com.obvotra.jsyapp.activity.YingShouSpDetailActivity;
import com.obvotra.jsyapp.push.hw.HuaweiPushService;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the approval screens rest on: which requests offer a decision, and refusals by the server. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalRulesTest extends ApprovalTestBase {

    /** A decided (or overdue) request shows its stamp, or nothing, and no approval bar. */
    @Test
    public void decidedRequestsOfferNoDecision() {
        // Each row holds the screen class, the detail endpoint, the data object it answers with,
        // and the stamp drawable expected, where 0 means no stamp at all.
        Object[][] table = {
                {JinHuoSpDetailActivity.class, "v4/newxtjcgetcwrukudetail", "{\"status\":\"7\",\"ruku_info\":[]}", R.mipmap.ic_jysp_jujue},
                {YingFuSpDetailActivity.class, "v4/newxtjcgetyingfusqdetail", "{\"status\":8}", R.mipmap.ic_jysp_tongyi},
                {XiangmuHeSuanSpDetailActivity.class, "v4/newxtjcgetsubcbdetail", "{\"status\":4}", R.mipmap.ic_jysp_tongyi},
                {XiangmuHeSuanSpDetailActivity.class, "v4/newxtjcgetsubcbdetail", "{\"status\":5}", R.mipmap.ic_jysp_jujue},
                {JinHuoTuiHuoSpDetailActivity.class, "v4/newxtjcgettuihuodetail", "{\"tuihuo_info\":[{\"status\":\"5\"}]}", R.mipmap.ic_jysp_tongyi},
                {XiaoShouTuiHuoSpDetailActivity.class, "v4/newxtjcgettuihuodetail", "{\"status\":9,\"tuihuo_info\":[]}", R.mipmap.ic_jysp_tongyi},
                {BaoSunSpDetailActivity.class, "v4/newxtjcgetmainbaosunmsg", "{\"status\":7,\"baosun_info\":[]}", R.mipmap.ic_jysp_jujue},
                {RwBugSbSpDetailActivity.class, "newgetbugdetail", "{\"status\":\"1\",\"is_chao\":\"0\"}", R.mipmap.ic_caina_on},
                {RwBugSbSpDetailActivity.class, "newgetbugdetail", "{\"status\":\"0\",\"is_chao\":\"1\",\"username\":\"赵六\"}", 0},
        };
        for (Object[] row : table) {
            String what = row[0] + " " + row[2];
            // The data is wrapped with code 1, so every row stands for a successful answer.
            server.give((String) row[1], "{\"code\":1,\"data\":" + row[2] + "}");
            // The cast is unchecked, and every row's first cell is an Activity subclass.
            Activity screen = screen((Class<? extends Activity>) row[0]);
            ImageView stamp = screen.findViewById(R.id.iv_statue);
            int res = (int) row[3];
            // The last row shows no stamp, so the wait also ends once its username appears;
            // otherwise it would wait on a stamp that never shows.
            StandInServer.idleUntil(() -> stamp.getVisibility() == View.VISIBLE || text(screen).contains("赵六"));
            assertEquals(what, View.GONE, screen.findViewById(R.id.ll_bom).getVisibility());
            assertEquals(what, res == 0 ? View.GONE : View.VISIBLE, stamp.getVisibility());
            if (res != 0) {
                // getCreatedFromResId tells which drawable resource the stamp was set from.
                assertEquals(what, res, shadowOf(stamp.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** The server's refusal reaches the user as its message; a refused decision keeps the screen. */
    @Test
    public void serverRefusalsAreShown() {
        // A code of 0 carries its msg into the toast, and the approval bar stays hidden.
        server.give("v4/newxtjcgetyingfusqdetail", "{\"code\":0,\"msg\":\"单据不存在\"}");
        Activity missing = screen(YingFuSpDetailActivity.class);
        StandInServer.idleUntil(() -> "单据不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.findViewById(R.id.ll_bom).getVisibility());

        // Status 4 makes the bar appear, so there is a decision to tap, which the server then
        // refuses.
        server.give("v4/newxtjcgethuikuansqdetail", "{\"code\":1,\"data\":{\"status\":4}}");
        server.give("v4/newxtjcbosscheckhksq", "{\"code\":0,\"msg\":\"无审批权限\"}");
        Activity sp = screen(YingShouSpDetailActivity.class);
        StandInServer.idleUntil(() -> sp.findViewById(R.id.ll_bom).getVisibility() == View.VISIBLE);
        decide(sp, R.id.tv_tongyi);
        StandInServer.idleUntil(() -> "无审批权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sp.isFinishing());
    }

    /** A project's date item left empty shows blank beside its name; the rest of the request still shows. */
    @Test
    public void emptyProjectDateShowsBlank() {
        // The date item carries a base_id and an empty value. The next item still has a value, so
        // waiting on its text shows that the empty one did not stop the list.
        server.give("v4/newxtjcgetsubcbdetail", "{\"code\":1,\"data\":{\"status\":2,\"configsubmsg\":["
                + "{\"name\":\"开工日期\",\"base_id\":\"1\",\"value\":\"\"},{\"name\":\"项目名称\",\"value\":\"东区改造\"}],\"configchengbenmsg\":[]}}");
        Activity sp = screen(XiangmuHeSuanSpDetailActivity.class);
        StandInServer.idleUntil(() -> text(sp).contains("东区改造"));
        RecyclerView items = sp.findViewById(R.id.rv_xmxx);
        assertEquals("开工日期", ((TextView) items.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The empty value shows as an empty string beside its name, not as any placeholder.
        assertEquals("", ((TextView) items.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    /** A task pushed in while a request is open: deciding it takes away its own row, not the new one. */
    @Test
    public void decidedRowLeavesAfterAPushedTask() {
        server.give("v4/newxtjcgetyingfusqdetail", "{\"code\":1,\"data\":{\"status\":4}}");
        server.give("v4/newxtjcbosscheckyfsq", "{\"code\":1}");
        Intent opened = openPending(36, "王五的应付申请");
        Activity sp = open(YingFuSpDetailActivity.class, opened);
        StandInServer.idleUntil(() -> sp.findViewById(R.id.ll_bom).getVisibility() == View.VISIBLE);
        // The reloaded list puts the open task 901 between two leave tasks, so index 0, where the
        // tap landed, now holds task 903.
        server.give("v2/gzNewTaskList", "{\"code\":1,\"data\":[{\"type\":2,\"task_id\":\"903\",\"qj_id\":\"78\",\"username\":\"赵六\"},"
                + "{\"type\":36,\"task_id\":\"901\",\"relation_id\":\"501\",\"content\":\"王五的应付申请\"},"
                + "{\"type\":2,\"task_id\":\"902\",\"qj_id\":\"77\",\"username\":\"李四\"}]}");
        Bundle push = new Bundle();
        // A push with msgtype 2 and a badge increment makes the pending tab reload, and the wait
        // below ends once the newly listed task is drawn.
        push.putString("data", "{\"android\":{\"msgtype\":\"2\",\"badge\":{\"add_num\":1}}}");
        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(new RemoteMessage(push));
        StandInServer.idleUntil(() -> text(list).contains("赵六"));
        decide(sp, R.id.tv_tongyi);
        StandInServer.idleUntil(sp::isFinishing);
        // The result goes back with the code the screen itself set, under the intent the tab
        // started.
        shadowOf(main).receiveResult(opened, shadowOf(sp).getResultCode(), null);
        pass(10);
        assertTrue(text(list).contains("赵六"));
        // Task 903 at the old index stays and the decided task's title is gone, so the row was
        // removed by its task and not by the position where it was tapped.
        assertFalse(text(list).contains("王五的应付申请"));
    }

    /**
     * Builds the screen straight from relation 501 and task 901 as extras, skipping the pending
     * tab and the parcel copy. Because of that, main and list are never set and no row check can
     * follow.
     */
    private Activity screen(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("ID", "501").putExtra("rw_task_id", "901")).setup().get();
    }
}
