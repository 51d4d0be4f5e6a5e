package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.RwBugSbSelRenActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pending-task approvals: the pending tab (tab 2 of the main screen, from the start) lists a task
 * of the job's type, with relation 501 and task 901, above a leave task; a tap opens the job's
 * screen, which is started as the device would start it, on the default window.
 */
public abstract class ApprovalTestBase extends ShellTestBase {
    protected MainActivity main;
    protected RecyclerView list;
    private Intent opened;

    /** Two departments with three people, as v2/getUserByOrgan answers them. */
    protected static final String DEPARTMENTS = "{\"code\":1,\"data\":["
            + "{\"depart_id\":\"d1\",\"name\":\"研发部\",\"userList\":[{\"user_id\":\"7\",\"username\":\"张研发\",\"depart_id\":\"d1\"},"
            + "{\"user_id\":\"8\",\"username\":\"陈开发\",\"depart_id\":\"d1\"}]},"
            + "{\"depart_id\":\"d2\",\"name\":\"测试部\",\"userList\":[{\"user_id\":\"12\",\"username\":\"王测试\",\"depart_id\":\"d2\"}]}]}";

    /** The pending tab showing a task of this type titled title; the intent its tap starts. */
    protected Intent openPending(int type, String title) {
        server.give("v2/gzNewTaskList", "{\"code\":1,\"data\":[{\"type\":" + type + ",\"task_id\":\"901\","
                + "\"relation_id\":\"501\",\"content\":\"" + title + "\",\"content1\":\"经手人 王五\"},"
                + "{\"type\":2,\"task_id\":\"902\",\"qj_id\":\"77\",\"username\":\"李四\",\"gaizhang_title\":\"事假\"}]}");
        main = startFromSplash(new Intent().putExtra("po", "2"));
        list = shown(main).getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        pass(10);
        String shown = text(list);
        assertTrue(shown, shown.contains(title) && shown.contains("李四的请假申请"));
        tappable(list.getChildAt(0)).performClick();
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("501", opened.getStringExtra("ID"));
        assertEquals("901", opened.getStringExtra("rw_task_id"));
        return opened;
    }

    /** The screen the intent names, started through a parcel as on a device. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, parcelled(intent)).setup().get();
    }

    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Intent> requests = new HashMap<>();

    /** The next screen this one started for a result. */
    protected static Intent startedForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The screen this one starts for a result with its next tap, started as on a device. */
    protected <T extends Activity> T openFrom(Activity caller, Class<T> screen) {
        Intent request = startedForResult(caller);
        T opened = open(screen, request);
        callers.put(opened, caller);
        requests.put(opened, request);
        return opened;
    }

    /** Hands the closed screen's result, through a parcel, back to the screen that started it. */
    protected void giveBack(Activity closed) {
        assertTrue(closed.isFinishing());
        Intent data = shadowOf(closed).getResultIntent();
        shadowOf(callers.get(closed)).receiveResult(requests.get(closed), shadowOf(closed).getResultCode(),
                data == null ? null : parcelled(data));
        pass(10);
    }

    /** Taps the add cell of a people grid; the picker it opens. */
    protected Activity openPicker(Activity fenpei, int grid) {
        View add = ((RecyclerView) fenpei.findViewById(grid)).getChildAt(0).findViewById(R.id.iv_add_sc);
        // until the department list has arrived, the cell only says 暂无数据
        StandInServer.idleUntil(() -> {
            tappable(add).performClick();
            return shadowOf(fenpei).peekNextStartedActivityForResult() != null;
        });
        return openFrom(fenpei, RwBugSbSelRenActivity.class);
    }

    protected static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Taps a button of the approval bar, which shows while the request waits for a decision. */
    protected static void decide(Activity screen, int button) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bom).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_statue).getVisibility());
        tappable(screen.findViewById(button)).performClick();
    }

    /** Waits until the screen closes with RESULT_OK, hands that to the pending tab: the row is gone. */
    protected void assertApprovedAndRowRemoved(Activity screen) {
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        pass(10);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String text(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    protected static String text(Activity screen) {
        return text(screen.getWindow().getDecorView());
    }

    protected static void assertShows(Activity screen, String... texts) {
        String shown = text(screen);
        for (String t : texts) {
            assertTrue(t + " not in:\n" + shown, shown.contains(t));
        }
    }
}
