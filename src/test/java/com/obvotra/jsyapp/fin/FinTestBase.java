package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import com.contrarywind.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A logged-in user and the server stand-in; opens screens by their intents and reads what they show. */
public abstract class FinTestBase extends ShellTestBase {

    protected <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(context, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text shown under the view, laid out first so that lists bind their rows. */
    protected static String shownText(View root) {
        int left = root.getLeft(), top = root.getTop(), width = root.getWidth(), height = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        if (width > 0) {
            // laid out again at its own size, so what a user taps is where the window shows it
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(left, top, left + width, top + height);
        }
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

    /** Turns the first wheel of the picker dialog showing to the given row and confirms it. */
    protected static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        shownText(root);
        find(root, WheelView.class).setCurrentItem(row);
        for (TextView text : all(root, TextView.class)) {
            if (text.getText().toString().equals("确定")) {
                tappable(text).performClick();
            }
        }
    }

    /** Picks a picture from the gallery the app opened (a small PNG made here). */
    protected static void pickPicture(Activity activity, String name) throws IOException {
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
    }

    protected static <V extends View> V find(View root, Class<V> type) {
        List<V> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    protected static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Idles until the screen shows the text and the list of its pager's first page has rows (the pages may share one answer); that list. */
    protected static RecyclerView firstPage(Activity screen, String text) {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        StandInServer.idleUntil(() -> shownText(screen.getWindow().getDecorView()).contains(text) && filled(find(pager.getChildAt(0), RecyclerView.class)));
        return find(pager.getChildAt(0), RecyclerView.class);
    }

    protected static boolean filled(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Idles until the form's account list has come (the answer the account dialog shows). */
    protected static void accountsLoaded(Activity form) {
        StandInServer.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(form, "mZhtypeModelList")).isEmpty());
    }

    /** The view of the screen's fragment of the given class (a page of its pager). */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The view of a list's row, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        return rowInView(list, position);
    }

    /** The texts of all the list's rows, each scrolled to and laid out. */
    protected static String rowsText(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(row(list, i), texts);
            out.append(String.join("|", texts)).append("\n");
        }
        return out.toString();
    }

    /** The row views a list shows. */
    protected static int rows(RecyclerView list) {
        shownText(list.getRootView());
        return list.getChildCount();
    }
}
