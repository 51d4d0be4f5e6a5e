/*
 * Tests the app shell. Splash leads to the main screen with tab badges taken from the unread
 * counts. The shell also covers the edition update prompt, routing of pushes through the Huawei
 * trampoline HuaweinotActivity, HMS data messages received by HuaweiPushService, HMS token
 * registration and the Umeng notification click. The push service and the main screen share state
 * through SharePreferencesUtil: user_id, organ_id, push_total_no_reading and push_msg_num. Most
 * tests script the server, start from Splash, then wait on requests or views, because loading
 * happens off the main thread.
 */
package com.obvotra.jsyapp.shell;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.RemoteMessage;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiabanrecordActivity;
import com.obvotra.jsyapp.activity.LeaveRecordActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.fragment.DaibanFragment;
import com.obvotra.jsyapp.fragment.GZTFragment;
import com.obvotra.jsyapp.fragment.TongxunluFragment;
import com.obvotra.jsyapp.push.PushHelper;
import com.obvotra.jsyapp.push.hw.HuaweiPushService;
import com.obvotra.jsyapp.push.hw.HuaweinotActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run with the main screen's bottom bar, which has five tabs. Tabs are selected through the
 * po extra, and the workbench's follow-up screens through gzt_type.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends ShellTestBase {

    /** Start → main screen on the workbench tab; the unread counts show as badges. */
    @Test
    public void mainScreenShowsTabsAndUnreadBadges() {
        // count2 (7) goes to the badge of tab 1 and is stored as push_msg_num, while count1 (4)
        // goes to the badge of tab 2.
        server.give("v2/getAllUnreadCounts", "{\"code\":1,\"data\":{\"count1\":4,\"count2\":7,\"newuser_id\":\"10001\",\"organ_id\":\"1\"}}");
        MainActivity main = startFromSplash(null);
        // The badges are filled once the counts request returns, so the test waits for the badge
        // of tab 1.
        StandInServer.idleUntil(() -> "7".equals(badge(main.mBottomBarLayout, 1)));

        assertEquals(5, main.mBottomBarLayout.getChildCount());
        assertTrue(shown(main) instanceof GZTFragment);
        assertEquals("4", badge(main.mBottomBarLayout, 2));
        assertEquals("10001", server.request("v2/getAllUnreadCounts").query.get("user_id"));
        assertEquals(7, SharePreferencesUtil.getInt(context, "push_msg_num"));

        // Tab 2 shows the pending fragment. Opening tab 3, the contacts fragment, requests
        // allbmlist.
        tappable(main.mBottomBarLayout.getChildAt(2)).performClick();
        pass(10);
        assertTrue(shown(main) instanceof DaibanFragment);
        tappable(main.mBottomBarLayout.getChildAt(3)).performClick();
        StandInServer.idleUntil(() -> server.request("allbmlist") != null);
        assertTrue(shown(main) instanceof TongxunluFragment);
    }

    /** Another edition on the server → the update prompt; "立即更新" opens the download. */
    @Test
    public void newEditionIsOfferedForDownload() {
        // The server offers edition 2.0 while the installed edition is 1.0, so the update dialog
        // appears.
        server.give("getEdition", "{\"code\":1,\"data\":{\"edition\":\"2.0\",\"url\":\"http://dl.example/app.apk\",\"content\":\"新功能\"}}");
        MainActivity main = startFromSplash(null);
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("android", server.request("getEdition").query.get("type"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tappable(dialog.findViewById(R.id.tv_sure)).performClick();
        // 立即更新 starts an ACTION_VIEW intent on the download url.
        Intent view = started(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://dl.example/app.apk", view.getDataString());
    }

    /** The installed edition (the manifest's 1.0) gives no prompt. */
    @Test
    public void sameEditionGivesNoPrompt() {
        server.give("getEdition", "{\"code\":1,\"data\":{\"edition\":\"1.0\",\"url\":\"http://dl.example/app.apk\"}}");
        startFromSplash(null);
        // The test waits for the edition request and then gives the reply extra time, so that no
        // dialog can still turn up late.
        StandInServer.idleUntil(() -> server.request("getEdition") != null);
        pass(100);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** An HMS notification about a task → Splash (the trampoline closes) → main screen on the pending tab. */
    @Test
    public void huaweiTaskPushOpensPendingTab() {
        // msgtype and taskid go in as ints. The main screen later reads them as the strings "2"
        // and "55".
        Intent push = new Intent().putExtra("msgtype", 2).putExtra("taskid", 55);
        HuaweinotActivity hw = Robolectric.buildActivity(HuaweinotActivity.class, push).setup().get();
        Intent toSplash = started(hw);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        // The trampoline finishes right after forwarding the push to Splash.
        assertTrue(hw.isFinishing());

        MainActivity main = startFromSplash(toSplash);
        assertTrue(shown(main) instanceof DaibanFragment);
        assertEquals("55", main.getIntent().getStringExtra("taskid"));
        assertEquals("2", main.getIntent().getStringExtra("msgtype"));
        StandInServer.idleUntil(() -> server.request("v2/gzNewTaskList") != null);

        // the app already open: another task push reloads the pending list
        long before = taskListRequests();
        // onNewIntent is called through reflection because Activity declares it protected. po 2
        // and a new taskid must make the pending list load again.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("po", 2).putExtra("taskid", "56")));
        StandInServer.idleUntil(() -> taskListRequests() > before);
    }

    /**
     * Counts every gzNewTaskList request the server has seen so far in the test.
     */
    private long taskListRequests() {
        return server.requests().stream().filter(r -> r.path.equals("v2/gzNewTaskList")).count();
    }

    /** A push about the user's own application (gzt_type) opens its records from the workbench. */
    @Test
    public void applicationPushOpensRecordsFromWorkbench() {
        // msgtype 20 routes to the workbench, which then opens the leave records.
        Intent push = new Intent().putExtra("msgtype", 20);
        MainActivity main = startFromSplash(started(Robolectric.buildActivity(HuaweinotActivity.class, push).setup().get()));
        assertTrue(shown(main) instanceof GZTFragment);
        assertEquals(LeaveRecordActivity.class.getName(), startedClass(main));

        // the app already open (singleTask): the new intent switches tab and hands on gzt_type
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("po", 1)).setup();
        controller.newIntent(new Intent().putExtra("po", 0).putExtra("gzt_type", "jbsq"));
        pass(10);
        assertTrue(shown(controller.get()) instanceof GZTFragment);
        assertEquals(JiabanrecordActivity.class.getName(), startedClass(controller.get()));
    }

    /** HuaweinotActivity's msgtype → po / gzt_type table. */
    @Test
    public void huaweiMsgtypesRouteToTabs() {
        // Each row holds a msgtype, the po and gzt_type it should give, or null where the extra
        // must be missing. For example, 131 gives po "0" with jbsq, 1 gives po "1" alone, and 5
        // gives neither.
        Object[][] table = {{1, "1", null}, {9, "0", null},
                {131, "0", "jbsq"}, {4, "0", "gzsq"}, {103, "0", "sure_lizhi"}, {5, null, null}};
        for (Object[] row : table) {
            Intent push = new Intent().putExtra("msgtype", (int) row[0]).putExtra("taskid", 1);
            Intent next = started(Robolectric.buildActivity(HuaweinotActivity.class, push).setup().get());
            assertEquals("po of " + row[0], row[1], next.getStringExtra("po"));
            assertEquals("gzt_type of " + row[0], row[2], next.getStringExtra("gzt_type"));
        }
    }

    /** A resignation data message switches the user and brings the main screen to tab 0. */
    @Test
    public void resignationMessageSwitchesUserAndGoesToWorkbench() {
        // newuser_id "0" in the counts answer keeps the user as the test set it up before the push
        // switches it.
        server.give("v2/getAllUnreadCounts", "{\"code\":1,\"data\":{\"newuser_id\":\"0\",\"organ_id\":\"1\"}}");
        MainActivity main = startFromSplash(new Intent().putExtra("po", "2"));
        server.give("jsygeucoglist", "{\"code\":1,\"data\":{\"list\":[]}}");
        assertTrue(shown(main) instanceof DaibanFragment);

        // The resignation message (msgtype 103) carries the new user id 20002. The service stores
        // it, sets organ_id to "0" and sends the main screen back to tab 0.
        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(
                message("{\"android\":{\"msgtype\":\"103\",\"newuser_id\":\"20002\"}}"));
        pass(10);
        assertEquals("20002", SharePreferencesUtil.getString(context, "user_id"));
        assertEquals("0", SharePreferencesUtil.getString(context, "organ_id"));
        assertTrue(shown(main) instanceof GZTFragment);
        // Here po arrives as an int extra, unlike the string po the trampoline sends.
        assertEquals(0, started(main).getIntExtra("po", -1));
    }

    /** Another data message adds to the launcher count and the main screen reloads the counts. */
    @Test
    public void dataMessageAddsToBadgeAndReloadsCounts() {
        MainActivity main = startFromSplash(null);
        StandInServer.idleUntil(() -> server.request("v2/getAllUnreadCounts") != null);
        // Requests made before the message are skipped when looking for the reload.
        int before = server.requests().size();
        SharePreferencesUtil.putInt(context, "push_total_no_reading", 5);

        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(
                message("{\"android\":{\"msgtype\":\"2\",\"badge\":{\"add_num\":3}}}"));
        // The stored count 5 plus the message's add_num 3 gives 8.
        assertEquals(8, SharePreferencesUtil.getInt(context, "push_total_no_reading"));
        StandInServer.idleUntil(() -> server.requests().stream().skip(before)
                .anyMatch(r -> r.path.equals("v2/getAllUnreadCounts")));
    }

    /** A data message without a badge part leaves the launcher count as it is. */
    @Test
    public void dataMessageWithoutBadgeKeepsCount() {
        SharePreferencesUtil.putInt(context, "push_total_no_reading", 5);
        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(message("{\"android\":{\"msgtype\":\"2\"}}"));
        assertEquals(5, SharePreferencesUtil.getInt(context, "push_total_no_reading"));
    }

    /** The HMS token is kept and the main screen registers it for the user. */
    @Test
    public void huaweiTokenIsRegistered() {
        // The HUAWEI brand makes the token register with token_type huawei. The token arrives
        // before the main screen exists, so it has to be kept until that screen sends it.
        ShadowBuild.setBrand("HUAWEI");
        Robolectric.setupService(HuaweiPushService.class).onNewToken("hw-tok");
        startFromSplash(null);
        StandInServer.idleUntil(() -> server.request("v3/addTuisongtoken") != null);
        StandInServer.Request r = server.request("v3/addTuisongtoken");
        assertEquals("10001", r.form.get("user_id"));
        assertEquals("hw-tok", r.form.get("token"));
        assertEquals("huawei", r.form.get("token_type"));
    }

    /** A tap on a Umeng notification opens the app at SplashActivity. */
    @Test
    public void umengNotificationClickOpensSplash() throws Exception {
        // Clearing the PushAgent singleton makes PushHelper.init set up a fresh agent for this
        // test.
        ReflectionHelpers.setStaticField(PushAgent.class, "instance", null);
        PushHelper.init(context);
        PushAgent.getInstance(context).click(new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\"}}")));
        Intent last = null;
        // All started activities are drained and the last one is kept. If none was started, last
        // stays null and the assertion fails with an exception. The start comes from the
        // application context, so the intent carries FLAG_ACTIVITY_NEW_TASK.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        assertEquals(SplashActivity.class.getName(), last.getComponent().getClassName());
        assertTrue((last.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Puts the JSON text under the data key of a Bundle and builds the HMS RemoteMessage from it,
     * as the service receives a data message.
     */
    private static RemoteMessage message(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        return new RemoteMessage(bundle);
    }
}
