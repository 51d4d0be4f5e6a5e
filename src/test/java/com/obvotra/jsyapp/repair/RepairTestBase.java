package com.obvotra.jsyapp.repair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The repair screens, opened from the intents that start them, against the server stand-in. */
public abstract class RepairTestBase extends ShellTestBase {

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        pass(600);
        return activity;
    }

    /** The screen the activity started last, opened from that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** The form the app sent to path, once it has arrived. */
    protected Map<String, String> sent(String path) {
        StandInServer.idleUntil(() -> server.request(path) != null);
        return server.request(path).form;
    }

    /** Waits until the list shows count rows, laid out in its window as a user sees them. */
    protected static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.requestLayout();
        pass(100);
        return list;
    }

    /** The page of the given type that the screen's pager holds. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View row(RecyclerView list, int position) {
        return com.obvotra.jsyapp.shell.ShellTestBase.holder(list, position).itemView;
    }

    /** The window of the last dialog showing that holds the view id (waits for it). */
    protected static View dialog(int id) {
        View[] found = new View[1];
        StandInServer.idleUntil(() -> {
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(id) != null) {
                    found[0] = shown.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        pass(1100);
        tappable(root.findViewById(id)).performClick();
        pass(600);
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps a tab of the screen's pager (vPager) and lets its page slide in. */
    protected static void tab(Activity screen, int id) {
        click(screen, id);
        settle(screen.findViewById(R.id.vPager));
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** An upload token as Qiniu makes them: access key, signature, policy {"scope":"jsy","deadline":…}. */
    protected static final String TOKEN = "ak:sig:eyJzY29wZSI6ImpzeSIsImRlYWRsaW5lIjo0MTAyNDQ0ODAwfQ==";

    /** Answers the picture picker the app opened with a small PNG made here. */
    protected static void pickPicture(Activity activity) throws Exception {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        java.io.File picture = new java.io.File(activity.getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        pass(600);
    }

    protected static Intent startedIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
