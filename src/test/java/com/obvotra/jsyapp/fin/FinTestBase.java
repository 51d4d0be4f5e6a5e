package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.shell.ShellTestBase;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A logged-in user and the server stand-in; opens screens by their intents and reads what they show. */
public abstract class FinTestBase extends ShellTestBase {

    protected <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(context, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text shown under the view, laid out first so that lists bind their rows. */
    protected static String shownText(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row views a list shows. */
    protected static int rows(RecyclerView list) {
        shownText(list.getRootView());
        return list.getChildCount();
    }
}
