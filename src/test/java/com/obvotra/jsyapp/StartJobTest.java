/*
 * Drives SplashActivity through the privacy dialogs under Robolectric and checks what each answer
 * starts. A single test follows the order: the first dialog's links, then disagreeing, which
 * leaves the preference unset and starts nothing. Agreeing then sets the preference, lets the
 * app's setup install its push click handler, and opens LoginVerificationCodeActivity. A second
 * launch then reaches the same screen with no dialog. startsOnNotificationClick tells whether that
 * setup has run by counting the screens a simulated push click starts.
 */
package com.obvotra.jsyapp;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.activity.WebsActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static com.obvotra.jsyapp.shell.ShellTestBase.tappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch asks for the privacy agreement; later launches go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstLaunchAsksForAgreementThenOpensSmsLogin() {
        MyPreferences preferences = MyPreferences.getInstance(RuntimeEnvironment.getApplication());
        // This clears PushAgent's cached singleton so the getInstance calls below build a fresh
        // one. A click handler set earlier in the same JVM therefore cannot make the first count
        // 2.
        ReflectionHelpers.setStaticField(PushAgent.class, "instance", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("个人信息保护指引", title(first));

        // 《用户协议》 and 《隐私政策》 open their pages
        TextView content = first.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Following the second span must start WebsActivity. That page is then created from the
        // same intent to check that its WebView loaded the "url" extra.
        links[1].onClick(tappable(content));
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebsActivity.class.getName(), page.getComponent().getClassName());
        WebsActivity web = Robolectric.buildActivity(WebsActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        tappable(first.findViewById(R.id.tv_disagree)).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals("温馨提示", title(second));
        assertFalse(preferences.hasAgreePrivacyAgreement());
        // A second of main-looper time gives any delayed start the chance to run, so the null
        // check below means nothing was started at all.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A count of 1 means the click opened only what push opens by itself, without the app's
        // handler.
        assertEquals(1, startsOnNotificationClick());
        assertNull(shadowOf(splash).getNextStartedActivity());

        tappable(second.findViewById(R.id.tv_agree)).performClick();
        assertTrue(preferences.hasAgreePrivacyAgreement());
        // MyApplication.init() runs: on its own thread, push gets the app's notification handler
        StandInServer.idleUntil(() -> startsOnNotificationClick() == 2);
        // The splash only moves on once the looper has run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(LoginVerificationCodeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // the next launch shows no dialog
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The same object is still the latest dialog, so the second launch created no dialog.
        assertTrue(ShadowDialog.getLatestDialog() == second);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(LoginVerificationCodeActivity.class.getName(), next(again));
    }

    /** How many screens a tap on a push notification starts (the app's handler adds SplashActivity). */
    private static int startsOnNotificationClick() {
        // Screens already queued are drained first, so only starts caused by this click are
        // counted.
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        try {
            // The message is a notification whose after_open is go_app. A JSONException can only
            // come from this literal, and it is rethrown as an AssertionError so the helper needs
            // no throws clause.
            PushAgent.getInstance(app).click(new UMessage(new JSONObject("{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\"}}")));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        int started = 0;
        while (shadowOf(app).getNextStartedActivity() != null) {
            started++;
        }
        return started;
    }

    /**
     * This expects a TextView with id tv_title in the dialog; without one it throws and fails the
     * test.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * This returns the class of the next queued start. If nothing was started, the null intent
     * throws and fails the test.
     */
    private static String next(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
