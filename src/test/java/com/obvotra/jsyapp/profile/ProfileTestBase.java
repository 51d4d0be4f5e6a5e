package com.obvotra.jsyapp.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MyDangAnActivity;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.shell.ShellTestBase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screens, reached from the app's start through the 我的 tab, and the enterprise
 * screens, opened by their intents, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProfileTestBase extends ShellTestBase {

    /** The server stand-in's answer handing out an upload token in Qiniu's form. */
    static final String TOKEN = "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}";
    /** My card, as newchakangrxxByid answers it. */
    static final String ME = "{\"uuid\":\"JSY10001\",\"xingming\":\"张三丰\",\"sex\":\"1\",\"id_card\":\"110101199001011234\","
            + "\"minzu\":\"汉族\",\"mobile\":\"13912345678\",\"xueli\":\"本科\",\"zhengzhi\":\"群众\",\"address\":\"北京市东城区\","
            + "\"head_img\":\"\",\"shengri\":\"631152000\"}";

    protected MainActivity main;

    /** The app's start, then the 我的 tab once the stand-in's answer (my card ME) shows on it. */
    View myTab() {
        server.give("newchakangrxxByid", "{\"code\":1,\"data\":" + ME + "}");
        main = startFromSplash(null);
        click(main.mBottomBarLayout.getChildAt(4));
        View my = shown(main).getView();
        StandInServer.idleUntil(() -> ((TextView) my.findViewById(R.id.tv_name)).length() > 0);
        return my;
    }

    /** The 我的 tab's grid entry at index (from the start, the first time), and the screen it opens. */
    <T extends Activity> T fromMy(int index, Class<T> screen) {
        View my = main == null ? myTab() : shown(main).getView();
        click(row(my.findViewById(R.id.rv_tools), index));
        return follow(main, screen);
    }

    /** 我的 → 我的档案 → the entry id, and the screen it opens. */
    <T extends Activity> T fromArchive(int id, Class<T> screen) {
        MyDangAnActivity archive = fromMy(0, MyDangAnActivity.class);
        click(archive, id);
        return follow(archive, screen);
    }

    /** The picker the screen opened answers with a small picture. */
    static void pickPicture(Activity screen) throws Exception {
        Intent picker = started(screen);
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        pass(10);
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClassName("com.obvotra.jsyapp", screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the last started intent names, opened from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void giveBack(Activity from, Intent request, Activity done) {
        shadowOf(from).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(View view) {
        pass(1000);
        tappable(view).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker showing to these indexes and confirms. */
    static void pick(int... indexes) {
        pickAndPress("确定", indexes);
    }

    /** Turns the wheels of the picker showing to these indexes and presses the button so named. */
    static void pickAndPress(String button, int... indexes) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collect(root, WheelView.class, wheels);
        for (int i = 0; i < indexes.length; i++) {
            int old = wheels.get(i).getCurrentItem();
            wheels.get(i).setCurrentItem(indexes[i]);
            // as a turn of the wheel: linked wheels follow
            NumberPicker.OnValueChangeListener turned = ReflectionHelpers.getField(wheels.get(i), "mOnValueChangeListener");
            if (turned != null) {
                turned.onValueChange(wheels.get(i), old, indexes[i]);
            }
        }
        click(withText(root, button));
    }

    /** Presses the confirm button of the dialog showing. */
    static void confirm(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    static View withText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    static <V> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The form the app sent to path (waits for it). */
    Map<String, String> sent(String path) {
        StandInServer.idleUntil(() -> server.request(path) != null);
        return server.request(path).form;
    }

    /** The key of the last picture uploaded to Qiniu (through the server stand-in). */
    String uploadedKey() {
        return server.request("").form.get("key");
    }

    /** Idles until the screen's list field (filled by a server answer) holds size items. */
    static void loaded(Activity screen, String listField, int size) {
        StandInServer.idleUntil(() -> ((List<?>) ReflectionHelpers.getField(screen, listField)).size() == size);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void toastIs(String text) {
        StandInServer.idleUntil(() -> text.equals(toast()));
    }
}
