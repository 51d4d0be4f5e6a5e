package com.obvotra.jsyapp.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user of ShellTestBase, plus helpers to read and tap the rows of the screens' lists.
 */
public abstract class MsgTestBase extends ShellTestBase {

    /** The view of the row at position, as the list lays it out in its window. */
    protected static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** Taps a row and lets the click guard's time pass. */
    protected static void tap(View view) {
        tappable(view).performClick();
        pass(600);
    }

    /** The texts a view shows, its children's included. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
