package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.GzjujueActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.fragment.DaibanFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the pending-task jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest extends TaskTestBase {

    /** A full page (10) asks for the next one at the list's end; a shorter page ends the list. */
    @Test
    public void pendingListPagesByTen() {
        List<String> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            page.add(task(1, "9" + i, "9", ",\"gz_id\":\"9\",\"gaizhang_title\":\"第" + i + "份\""));
        }
        MainActivity main = pendingTab(page.toArray(new String[0]));
        server.give("v2/gzNewTaskList", list(task(2, "99", "5", ",\"qj_id\":\"5\"")));
        rows(main).scrollToPosition(10);
        StandInServer.idleUntil(() -> "2".equals(server.request("v2/gzNewTaskList").query.get("page")));
        StandInServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rows(main).getAdapter()).getData().size() == 11);
        rows(main).scrollToPosition(11);
        pass(100);
        TextView end = (TextView) rows(main).getLayoutManager().findViewByPosition(11);
        assertEquals("没有更多数据了", end.getText().toString());
    }

    /** A task type with no detail screen opens nothing. */
    @Test
    public void unknownTaskTypeOpensNothing() {
        MainActivity main = pendingTab(task(99, "70", "9", ""));
        // such a type has no row layout either: its row takes no room, so no user can tap it;
        // the list's click handler is asked for it instead
        ((DaibanFragment) shown(main)).onItemClick((BaseQuickAdapter) rows(main).getAdapter(), rows(main).getChildAt(0), 0);
        assertNull(started(main));
    }

    /** Offline, the detail and the reject form only say so and send nothing. */
    @Test
    public void offlineScreensSendNothing() {
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(new Intent(context, LeaveRecordDetailsActivity.class).putExtra("rw_qj_id", "5").putExtra("from_type", "rw"));
        assertEquals("网络链接失败，请检查网络!", ShadowToast.getTextOfLatestToast());
        Activity reject = open(GzjujueActivity.startIntent(context, "70", "9", "", ""));
        type(reject, R.id.et_fankui, "材料不全");
        click(reject, R.id.tv_tijiao);
        assertEquals(2, ShadowToast.shownToastCount());
        pass(100);
        assertEquals(0, server.requests().size());
    }

    /** A decision the server refuses shows its message, and the form stays open to try again. */
    @Test
    public void refusedDecisionKeepsTheForm() {
        server.give("v2/updateTaskStatus", "{\"code\":0,\"msg\":\"该申请已处理\"}");
        Activity reject = open(GzjujueActivity.startIntent(context, "70", "9", "", ""));
        type(reject, R.id.et_fankui, "材料不全");
        click(reject, R.id.tv_tijiao);
        StandInServer.idleUntil(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reject.isFinishing());
    }
    /** The seal detail's other callers: statistics only view it; the applicant's own record is marked read. */
    @Test
    public void sealDetailFitsItsOtherCallers() {
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"9\",\"gaizhang_title\":\"合同盖章\",\"gaizhang_status\":\"2\"}}");
        server.give("v2/gaizhangisread", "{\"code\":1,\"data\":1}");
        Activity stats = Robolectric.buildActivity(MainActivity.class).get();
        GaiZhangInfoActivity.startIntent(stats, "", "9", "gztj");
        Activity viewOnly = follow(stats);
        StandInServer.idleUntil(() -> "审批通过".equals(text(viewOnly, R.id.tv_gz_status)));
        assertEquals(View.GONE, viewOnly.findViewById(R.id.ll_gz_rw_cz).getVisibility());
        assertEquals(View.GONE, viewOnly.findViewById(R.id.ll_gz_sq_cz).getVisibility());

        Activity own = open(new Intent(context, GaiZhangInfoActivity.class).putExtra("rw_gz_id", "9").putExtra("from_type", "gzsq"));
        StandInServer.idleUntil(() -> shadowOf(own).getResultCode() == Activity.RESULT_OK);
        StandInServer.Request read = server.request("v2/gaizhangisread");
        assertEquals("9", read.query.get("gz_id"));
        assertEquals("10001", read.query.get("user_id"));
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("v2/gzDetail")).count());
        assertNull(server.request("v2/InfoRead"));
    }
}
