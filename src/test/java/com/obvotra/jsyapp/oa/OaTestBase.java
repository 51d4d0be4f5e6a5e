package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.shell.ShellTestBase;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertNotNull;

/** The logged-in user of ShellTestBase, named 张三, on the OA screens. */
public abstract class OaTestBase extends ShellTestBase {

    @Before
    public void userName() {
        SharePreferencesUtil.putString(context, "user_name", "张三");
    }

    /** The OA grid (FixedActivity "OA", as the workbench opens it), then the screen its tile opens. */
    protected <T extends Activity> T fromOaGrid(int tile) {
        FixedActivity oa = Robolectric.buildActivity(FixedActivity.class, FixedActivity.startFixed(context, "OA")).setup().get();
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
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
        view.performClick();
        pass(100);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The title bar's right-hand action. */
    protected static void tapRight(Activity activity) {
        tap(activity, R.id.rl_right);
    }

    /** Lays the list out and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    /** Confirms the picker dialog showing last (its built-in bar: cancel, space, confirm). */
    protected static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
        pass(100);
    }
}
