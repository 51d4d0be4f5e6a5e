/*
 * Robolectric tests that build the message screen, the seal-task screen and the main screen for
 * the logged-in user that ShellTestBase stores. Each test first scripts server answers with give,
 * then starts the screen and waits on the main looper with StandInServer.idleUntil until something
 * visible changes. Only after that wait does it read the recorded request's form fields, the
 * stored counters or the latest toast. Reading earlier could find the request not yet sent,
 * because the screens send it after they start.
 */
package com.obvotra.jsyapp.shell;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.MsgInfoActivity;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the tabs open that were missing (MsgInfoActivity, GaiZhangInfoActivity), and the
 * workbench's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest extends ShellTestBase {

    /** An unread message is marked read on the server and the message count goes down. */
    @Test
    public void unreadMessageIsMarkedRead() {
        server.give("updataMsg", "{\"code\":1,\"msg\":\"ok\"}");
        // The count starts at 3 so that one read message brings it to exactly 2, which the last
        // assertion checks.
        SharePreferencesUtil.putInt(context, "push_msg_num", 3);
        MsgModel.DataBean bean = new Gson().fromJson("{\"id\":\"88\",\"username\":\"张三\",\"content\":\"开会\",\"create_time\":0}", MsgModel.DataBean.class);
        Activity msg = Robolectric.buildActivity(MsgInfoActivity.class, MsgInfoActivity.starIntent(context, bean, "unread")).setup().get();

        assertEquals("开会", ((TextView) msg.findViewById(R.id.tv_content)).getText().toString());
        // The wait ends once the screen has set result code 61, and the update request has been
        // recorded by then.
        StandInServer.idleUntil(() -> shadowOf(msg).getResultCode() == 61);
        assertEquals("88", server.request("updataMsg").form.get("msg_id"));
        // The user id is the "user_id" that ShellTestBase stored, which shows the screen reads it
        // from preferences.
        assertEquals("10001", server.request("updataMsg").form.get("user_id"));
        assertEquals(2, SharePreferencesUtil.getInt(context, "push_msg_num"));
    }

    /** A pending seal task shows agree / reject; agreeing sends type 2 and returns RESULT_OK. */
    @Test
    public void sealTaskIsAgreed() {
        // The detail answer is scripted before the screen is built because the screen asks for it
        // while starting; its status value is the one this test expects to show the agree/reject
        // row.
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"9\",\"gaizhang_title\":\"合同盖章\",\"gaizhang_status\":\"0\",\"username\":\"李四\"}}");
        server.give("v2/updateTaskStatus", "{\"code\":1,\"msg\":\"已同意\"}");
        Intent intent = new Intent(context, GaiZhangInfoActivity.class).putExtra("rw_gz_id", "9")
                .putExtra("rw_task_id", "70").putExtra("from_type", "rw");
        Activity gz = Robolectric.buildActivity(GaiZhangInfoActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> gz.findViewById(R.id.ll_gz_rw_cz).getVisibility() == View.VISIBLE);
        assertEquals("合同盖章", ((TextView) gz.findViewById(R.id.tv_gz_title)).getText().toString());
        // The applicant's action row stays hidden, so only the task row's buttons can be tapped.
        assertEquals(View.GONE, gz.findViewById(R.id.ll_gz_sq_cz).getVisibility());

        // tappable first checks that the agree button is shown, has a size inside the window and
        // has text.
        tappable(gz.findViewById(R.id.tv_gz_tongyi)).performClick();
        StandInServer.idleUntil(gz::isFinishing);
        StandInServer.Request r = server.request("v2/updateTaskStatus");
        assertEquals("9", r.form.get("gz_id"));
        assertEquals("2", r.form.get("type"));
        assertEquals(Activity.RESULT_OK, shadowOf(gz).getResultCode());
        // Agreeing also reports the task as read with the rw_task_id extra, "70".
        assertEquals("70", server.request("v2/InfoRead").form.get("task_id"));
    }

    /** A toast the workbench asks for off the main thread is shown, and the asking thread goes on. */
    @Test
    public void workbenchToastFromAWorkerThread() throws InterruptedException {
        // The first shown tab fragment after the splash is the workbench, and BaseFragment gives
        // it showToast.
        BaseFragment workbench = (BaseFragment) shown(startFromSplash(null));
        Thread worker = new Thread(() -> workbench.showToast("已保存"));
        worker.start();
        // The join is bounded, so a showToast that blocked the worker fails the next assertion
        // instead of hanging the test.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast is posted to the main looper, and it only appears once the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    /** Offline, the workbench only says so and sends nothing. */
    @Test
    public void offlineWorkbenchSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        // With no active network info, the app treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        startFromSplash(null);
        pass(100);
        assertEquals("网络链接失败，请检查网络!", ShadowToast.getTextOfLatestToast());
        // The enterprise list, which the workbench asks for first when online, was never
        // requested.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("jsygeucoglist")));
    }

    /** A server error on the home list reaches the user as its message. */
    @Test
    public void homeListErrorIsShown() {
        server.give("homeList", "{\"code\":0,\"msg\":\"无权限\"}");
        startFromSplash(null);
        StandInServer.idleUntil(() -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
