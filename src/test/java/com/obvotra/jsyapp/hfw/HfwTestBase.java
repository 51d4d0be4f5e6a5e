package com.obvotra.jsyapp.hfw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's screens, started by their intents as user 10001 of enterprise 1, against the server
 * stand-in.
 */
public abstract class HfwTestBase extends ShellTestBase {

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text a view shows, in order, joined by '|'. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row at a position, laid out as the screen would. */
    protected static View row(RecyclerView list, int position) {
        return rowInView(list, position);
    }

    protected static int count(RecyclerView list) {
        // a quick adapter with no data shows its empty view as its one row
        if (list.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            return 0;
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static void click(View view) {
        tappable(view).performClick();
        pass(600);
    }

    /** The server stand-in hands out an upload token in Qiniu's form; the stand-in also answers the uploads. */
    protected void qiniu() {
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}");
    }

    /** The keys of the pictures uploaded to Qiniu with that token, in order (recorded under the path ""). */
    protected List<String> uploadedKeys() {
        List<String> keys = new ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.path.isEmpty()) {
                org.junit.Assert.assertEquals(RdJobsTest.TOKEN, r.form.get("token"));
                keys.add(r.form.get("key"));
            }
        }
        return keys;
    }

    /** Answers the picture chooser that the screen opened last with one picture. */
    protected static void pickPicture(Activity activity) throws IOException {
        File picture = new File(activity.getCacheDir(), "picked.png");
        Files.copy(new File(StandInServer.DATA, "img/logo.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        pass(100);
    }
}
