package com.obvotra.jsyapp.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login screens against the server stand-in: start, type, click, and what comes out. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestBase {
    /** What the stand-in answers for a login: the user the app stores. */
    static final String USER = "{\"code\":1,\"msg\":\"登录成功\",\"data\":{\"user_cenid\":\"20001\",\"uuid\":\"u20001\","
            + "\"mobile\":\"13912345678\",\"is_wanshan\":\"1\",\"xingming\":\"李四\"}}";
    static final String SENT = "{\"code\":1,\"msg\":\"发送成功\"}";
    static final String PHONE = "13912345678";

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Utils.isFastClick keeps the last click time across tests, while the clock starts anew.
        while (!Utils.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the last started intent names, opened from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View view = activity.findViewById(id);
        com.obvotra.jsyapp.shell.ShellTestBase.tappable(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The form the app sent to path (waits for it). */
    Map<String, String> sent(String path) {
        StandInServer.idleUntil(() -> server.request(path) != null);
        return server.request(path).form;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The route every login ends on: the user's fields stored and MainActivity opened on tab 0. */
    static void assertLoggedIn(Activity from) {
        StandInServer.idleUntil(from::isFinishing);
        assertEquals("20001", SharePreferencesUtil.getString(from, "user_cenid"));
        assertEquals("u20001", SharePreferencesUtil.getString(from, "user_uuid"));
        assertEquals(PHONE, SharePreferencesUtil.getString(from, "mobile"));
        assertEquals("李四", SharePreferencesUtil.getString(from, "user_name"));
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getExtras().getInt("po"));
    }
}
