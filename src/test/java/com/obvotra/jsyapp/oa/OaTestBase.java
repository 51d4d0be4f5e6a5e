package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The logged-in user of ShellTestBase, named 张三, on the OA screens. */
public abstract class OaTestBase extends ShellTestBase {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @Before
    public void userName() {
        CONTROLLERS.clear();
        SharePreferencesUtil.putString(context, "user_name", "张三");
    }

    protected MainActivity main;

    /** The app started by a logged-in user (Splash, then Main): the workbench's "my apps". */
    protected RecyclerView workbenchApps() {
        main = startFromSplash(null);
        RecyclerView apps = shown(main).getView().findViewById(R.id.rv_personal);
        StandInServer.idleUntil(() -> apps.getAdapter().getItemCount() == 6);
        return apps;
    }

    /** From the app's start: the workbench's "OA" in my apps, then the screen the OA grid's tile opens. */
    protected <T extends Activity> T fromOaGrid(int tile) {
        click(workbenchApps(), 2);
        FixedActivity oa = follow(main);
        click(oa.findViewById(R.id.rv_oa), tile);
        return follow(oa);
    }

    /** Builds the activity that the given one started last (with its intent). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = started(from);
        assertNotNull("no activity started", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen comes back to the front, as after a child screen closes. */
    protected static void resume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        pass(100);
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    protected static void finishInto(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        pass(100);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the view after the app's fast-click gate has opened. */
    protected static void tap(View view) {
        pass(600);
        tappable(view).performClick();
        pass(100);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The title bar's right-hand action. */
    protected static void tapRight(Activity activity) {
        tap(activity, R.id.rl_right);
    }

    /** The row at position once the list has its answer, scrolled into view as the window lays it out. */
    protected static View row(RecyclerView list, int position) {
        return rowInView(list, position);
    }

    protected static void click(RecyclerView list, int position) {
        tap(row(list, position));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Turns the screen's time picker (held in field) to the date and confirms it. */
    protected static void pickDate(Activity activity, String field, Calendar date) {
        TimePickerView picker = ReflectionHelpers.getField(activity, field);
        picker.setDate(date);
        confirmPicker();
    }

    protected static Calendar date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    protected static String seconds(Calendar date) {
        return String.valueOf(date.getTimeInMillis() / 1000);
    }

    /** The server stand-in hands out an upload token in Qiniu's form; the stand-in also answers the upload. */
    protected void qiniu() {
        server.give("getToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}");
    }

    /** The key of the last picture uploaded to Qiniu with that token (recorded under the path ""). */
    protected String uploadedKey() {
        assertEquals(RdJobsTest.TOKEN, server.request("").form.get("token"));
        return server.request("").form.get("key");
    }

    /** Answers the picture chooser that the screen opened last with one picture. */
    protected static void pickPicture(Activity activity) {
        File picture = new File(activity.getCacheDir(), "picked.png");
        try {
            Files.copy(new File(StandInServer.DATA, "img/logo.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        pass(100);
    }

    /** Idles until a picker dialog with wheels shows (e.g. after the answer that fills it). */
    protected static void awaitPicker() {
        StandInServer.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && hasWheel(dialog.getWindow().getDecorView());
        });
    }

    private static boolean hasWheel(View view) {
        if (view instanceof WheelView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasWheel(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Turns the first wheel of the options picker showing last to index and confirms it. */
    protected static void pickOption(int index) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((WheelView) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setCurrentItem(index);
        confirmPicker();
    }

    /** Confirms the picker dialog showing last (its built-in bar: cancel, space, confirm). */
    protected static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        tappable(bar.getChildAt(2)).performClick();
        pass(100);
    }
}
