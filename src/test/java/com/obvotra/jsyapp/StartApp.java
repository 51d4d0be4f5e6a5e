package com.obvotra.jsyapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import static com.obvotra.jsyapp.shell.ShellTestBase.tappable;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as Android does (the manifest's MyApplication, then the launcher
 * SplashActivity) against the server stand-in, follows the screens it opens, prints each one and
 * saves a screenshot of the last (README: "Start the program").
 * -Dstart.agree=true taps "同意" on the first-launch privacy dialog; -Dstart.user=ID starts as a
 * logged-in user; -Dstart.shot=FILE names the PNG (default start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the native graphics' first decode sets up its JNI class table: do it here on the main
        // thread, not on one of Glide's decode threads, where it aborts the JVM
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        StandInServer server = StandInServer.start();
        try {
            String user = System.getProperty("start.user", "");
            if (!user.isEmpty()) {
                MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
                SharePreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_cenid", "c" + user);
                SharePreferencesUtil.putString(RuntimeEnvironment.getApplication(), "user_id", user);
            }
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int hops = 0; hops < 5; hops++) {
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && Boolean.getBoolean("start.agree")) {
                    tappable(dialog.findViewById(R.id.tv_agree)).performClick();
                    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                System.out.println("screen: " + screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("screen showing: " + screen.getClass().getName()
                    + (dialogShown ? " with dialog \"" + title(dialog) + "\"" : ""));
            File shot = new File(System.getProperty("start.shot", "start.png"));
            save(screen.getWindow().getDecorView(), dialogShown ? dialog.getWindow().getDecorView() : null, shot);
            System.out.println("screenshot: " + shot.getAbsolutePath());
            System.out.println("requests to the server stand-in: " + server.requests().size());
        } finally {
            server.stop();
        }
    }

    private static String title(Dialog dialog) {
        View title = dialog.findViewById(R.id.tv_title);
        return title instanceof TextView ? ((TextView) title).getText().toString() : dialog.getClass().getSimpleName();
    }

    /** Draws the screen, dims it and draws the dialog over its middle when one is showing. */
    private static void save(View root, View dialog, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
