package com.obvotra.jsyapp.hr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The administration and HR screens: opened from the workbench of a logged-in user as the app
 * leads there, or from the intent that starts them, against the server stand-in.
 */
public abstract class HrTestBase extends ShellTestBase {
    protected MainActivity main;

    /** The workbench of the app's start, once the stand-in's data has arrived. */
    protected View workbench() {
        main = startFromSplash(null);
        View gzt = shown(main).getView();
        StandInServer.idleUntil(() -> ((RecyclerView) gzt.findViewById(R.id.rv_xztj)).getAdapter().getItemCount() > 0
                && ((RecyclerView) gzt.findViewById(R.id.rv_fenlei)).getAdapter().getItemCount() > 0);
        pass(600);
        screenText(gzt);
        return gzt;
    }

    /** Workbench → 资料库 (my apps) → the library entry at index. */
    protected <T extends Activity> T fromLibrary(int index, Class<T> screen) {
        View gzt = workbench();
        tapRow(gzt.findViewById(R.id.rv_personal), 4, 0);
        com.obvotra.jsyapp.activity.FixedActivity library = follow(main, com.obvotra.jsyapp.activity.FixedActivity.class);
        tapRow(library.findViewById(R.id.rv_oa), index, 0);
        return follow(library, screen);
    }

    /** Turns the wheel of the picker showing last to index and confirms with 确定. */
    protected static void pick(int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((android.widget.NumberPicker) wheel(root)).setValue(index);
        tappable(found.get(0)).performClick();
        pass(100);
    }

    private static View wheel(View view) {
        if (view instanceof com.contrarywind.view.WheelView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
        pass(100);
        return activity;
    }

    /** The screen the last intent started from names, opened from that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Taps the list's row (or the view id in it, when not 0), scrolled into view as the window lays it out. */
    protected static void tapRow(RecyclerView list, int position, int id) {
        View row = rowInView(list, position);
        tappable(id == 0 ? row : row.findViewById(id)).performClick();
        pass(600);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view once a user could, after the app's fast-click gate has opened. */
    protected static void tap(View view) {
        pass(1000);
        tappable(view).performClick();
        pass(100);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the app's request to path and gives its form. */
    protected java.util.Map<String, String> sent(String path) {
        StandInServer.idleUntil(() -> server.request(path) != null);
        return server.request(path).form;
    }

    /** Waits for the app's request to path whose form has key = value and gives its form. */
    protected java.util.Map<String, String> sent(String path, String key, String value) {
        StandInServer.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(path) && value.equals(r.form.get(key))));
        return server.requests().stream().filter(r -> r.path.equals(path) && value.equals(r.form.get(key))).reduce((a, b) -> b).get().form;
    }

    /** The date as the app sends it: Unix seconds of the text in the pattern, local time. */
    protected static String seconds(String pattern, String text) throws Exception {
        return String.valueOf(new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).parse(text).getTime() / 1000);
    }

    protected static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date());
    }

    /** Every text the screen shows once laid out, joined by "|"; then the window lays it out again. */
    protected static String screenText(View root) {
        lay(root);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        root.requestLayout();
        pass(20);
        return out.toString();
    }

    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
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
}
