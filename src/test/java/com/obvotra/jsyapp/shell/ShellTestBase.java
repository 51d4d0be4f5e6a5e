package com.obvotra.jsyapp.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in user (agreement stored, user 10001 of enterprise 1) and the server stand-in.
 */
public abstract class ShellTestBase {
    protected StandInServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Utils.isFastClick keeps the last click time across tests, while the clock starts anew
        while (!Utils.isFastClick()) {
            pass(1000);
        }
        pass(600);
        context = ApplicationProvider.getApplicationContext();
        MyPreferences.getInstance(context).setAgreePrivacyAgreement(true);
        SharePreferencesUtil.putString(context, "user_cenid", "c1");
        SharePreferencesUtil.putString(context, "user_id", "10001");
        SharePreferencesUtil.putString(context, "organ_id", "1");
        SharePreferencesUtil.putString(context, "organ_name", "示例企业");
    }

    @After
    public void stopServer() {
        server.stop();
        // screens of this test stay registered on the bus otherwise
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** SplashActivity started with these extras, then the MainActivity it starts. */
    protected MainActivity startFromSplash(Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(context, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String startedClass(Activity activity) {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The tab fragment MainActivity shows. */
    protected static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The badge of a bottom tab: its text, or "" while hidden. */
    protected static String badge(BottomBarLayout bar, int index) {
        ViewGroup iconBox = (ViewGroup) ((ViewGroup) bar.getChildAt(index)).getChildAt(0);
        TextView badge = (TextView) iconBox.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * The holder of a list's row, once the list has taken in its pending change: an answer that
     * has just arrived is laid out on the next pass, so the list is laid out until the row is there.
     */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        for (int attempt = 0; holder == null && attempt < 50; attempt++) {
            ShadowLooper.idleMainLooper();
            list.requestLayout();
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder;
    }

    /** The view of a list's row, scrolled into view as a user scrolls to it, the list laid out again in its window. */
    public static View rowInView(RecyclerView list, int position) {
        holder(list, position);
        list.scrollToPosition(position);
        pass(100);
        return holder(list, position).itemView;
    }

    /**
     * Lets a pager that a tab has just moved slide onto its page: it moves in its frames'
     * computeScroll, which the test's window does not draw, so the frames run here.
     */
    public static void settle(ViewPager pager) {
        for (int frame = 0; frame < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); frame++) {
            pass(16);
            pager.computeScroll();
        }
    }

    /**
     * The view, once a user could tap it: shown, with a size inside its window (a scrolling
     * parent first brings it into view) and, where it is a bare text, a word to read;
     * where it is a picture, something drawn.
     */
    public static <V extends View> V tappable(V view) {
        assertNotNull("no such view", view);
        ShadowLooper.idleMainLooper();
        // a view a library numbers itself (a swipe menu's items: 0, 1, …) has no resource name
        String name = view.toString();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException unnamed) {
            // keeps view.toString()
        }
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect seen = new Rect();
        assertTrue(name + " has no size inside the window",
                view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        if (view instanceof TextView && !(view instanceof EditText) && view.getBackground() == null) {
            TextView text = (TextView) view;
            boolean drawn = false;
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) {
                drawn |= drawable != null;
            }
            assertTrue(name + " shows no word", drawn || text.getText().length() > 0 || !android.text.TextUtils.isEmpty(text.getHint()));
        }
        if (view instanceof android.widget.ImageView) {
            assertTrue(name + " shows no picture", ((android.widget.ImageView) view).getDrawable() != null || view.getBackground() != null);
        }
        return view;
    }

    /** Lets the main looper and the clock run, e.g. past the fast-click guard. */
    protected static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
