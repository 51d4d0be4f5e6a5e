package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.fragment.DaibanFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pending-task list (tab 2 of the main screen) and the detail screens it opens, against the
 * server stand-in, on the default window as every other module's tests.
 */
public abstract class TaskTestBase extends ShellTestBase {

    /** A task row of the list answer: type, task id, relation id and the type's own fields. */
    protected static String task(int type, String taskId, String relationId, String fields) {
        return "{\"type\":" + type + ",\"task_id\":\"" + taskId + "\",\"relation_id\":\"" + relationId
                + "\",\"username\":\"张三\",\"create_time\":1700000000,\"update_time\":1700000000" + fields + "}";
    }

    protected static String list(String... rows) {
        return "{\"code\":1,\"msg\":\"ok\",\"data\":[" + String.join(",", rows) + "]}";
    }

    /** Start → main screen on the pending tab, its list shown from the stand-in's answer. */
    protected MainActivity pendingTab(String... rows) {
        server.give("v2/gzNewTaskList", list(rows));
        MainActivity main = startFromSplash(new Intent().putExtra("po", "2"));
        assertTrue(shown(main) instanceof DaibanFragment);
        StandInServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rows(main).getAdapter()).getData().size() == rows.length);
        pass(10);
        return main;
    }

    protected static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    /** Clicks row i of the screen's list and opens the screen it starts, as Android would. */
    protected static Activity openRow(Activity list, int i) {
        pass(1000);
        tappable(rows(list).getChildAt(i)).performClick();
        return follow(list);
    }

    /** The screen that the given one started last, built from that intent. */
    protected static Activity follow(Activity from) {
        Intent next = started(from);
        // every start is logged in both lists: only the plain one is read, the other kept empty
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            continue;
        }
        return open(next);
    }

    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            pass(10);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void giveBack(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        pass(10);
    }

    protected static void click(Activity screen, int id) {
        pass(1000);
        assertTrue("clickable " + screen.getResources().getResourceEntryName(id), tappable(screen.findViewById(id)).performClick());
        pass(10);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** All the words a view shows, in order, each followed by "|" (empty texts and nesting left out). */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    protected static void assertVisible(Activity screen, int id) {
        assertEquals(screen.getResources().getResourceEntryName(id) + " shown", View.VISIBLE, screen.findViewById(id).getVisibility());
    }
}
